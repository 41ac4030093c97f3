/*
 * Holds the mod's user settings as public static fields that Forge's @Config system binds to the
 * MODID configuration, each with the comment shown to users and, for the scan limit, a 0–4 range.
 */
package com.selrorio.lootrworkaround;

import net.minecraftforge.common.config.Config;

@Config(modid = SelrorioLootrMod.MODID)
public final class SelrorioLootrConfig {
    @Config.Comment("Shows a small action-bar message when a supported container opens as private loot.")
    public static boolean showPrivateChestMessage = true;

    @Config.Comment("Shows the exact loot table id used by the private loot chest, or NO LOOT TABLE if none exists.")
    public static boolean showLootSourceInMessage = true;

    @Config.Comment("Limits deferred chunk scans per world tick. Set to 0 to disable background scanning and convert generated chests lazily on first open.")
    @Config.RangeInt(min = 0, max = 4)
    public static int maxChunkScansPerWorldTick = 0;

    /**
     * Never instantiated; the settings are read through the static fields.
     */
    private SelrorioLootrConfig() {
    }
}
