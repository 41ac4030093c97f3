/*
 * Declares the mod to Forge and, during initialization, wires one LootChestHandler into Forge's
 * main and terrain-generation event buses and, when present, RecurrentComplex's bus, then installs
 * the chest renderer on the client. Both optional steps go through reflection, and a
 * ReflectiveOperationException is swallowed so initialization carries on without them.
 */
package com.selrorio.lootrworkaround;

import java.lang.reflect.Field;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;

@Mod(
        modid = SelrorioLootrMod.MODID,
        name = SelrorioLootrMod.NAME,
        version = SelrorioLootrMod.VERSION,
        acceptableRemoteVersions = "*",
        acceptedMinecraftVersions = "[1.12.2]"
)
public final class SelrorioLootrMod {
    /**
     * SelrorioLootrConfig binds its settings to this id as well.
     */
    public static final String MODID = "dregoralootr";
    public static final String NAME = "Selrorio Lootr Workaround";
    public static final String VERSION = "1.0.0";

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The same handler object receives events from every bus it is registered on, so any state
        // it keeps is shared across them.
        LootChestHandler handler = new LootChestHandler();
        MinecraftForge.EVENT_BUS.register(handler);
        MinecraftForge.TERRAIN_GEN_BUS.register(handler);
        registerRecurrentComplexBus(handler);
        registerClientRenderer(event);
    }

    private void registerRecurrentComplexBus(Object handler) {
        try {
            Class<?> eventBusClass = Class.forName("ivorius.reccomplex.events.RCEventBus");
            Field instance = eventBusClass.getField("INSTANCE");
            Object bus = instance.get(null);
            // Registers only if INSTANCE holds a Forge EventBus; any other value is skipped
            // without notice.
            if (bus instanceof EventBus) {
                ((EventBus) bus).register(handler);
            }
        } catch (ReflectiveOperationException ignored) {
            // RecurrentComplex is optional.
        }
    }

    private void registerClientRenderer(FMLInitializationEvent event) {
        // Returns on a null event or a non-client side, so dedicated servers never reach the
        // renderer class.
        if (event == null || !event.getSide().isClient()) {
            return;
        }

        try {
            // Reflection keeps any direct reference to the client-only renderer type out of this
            // class.
            Class.forName("com.selrorio.lootrworkaround.ClientLootChestRenderer")
                    .getMethod("register")
                    .invoke(null);
        } catch (ReflectiveOperationException ignored) {
            // The renderer is loaded reflectively; failures leave the vanilla renderer in place.
        }
    }
}
