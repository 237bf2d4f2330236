/*
 * Client-only registration that links each mod menu type to the screen class shown for it. It runs
 * during client setup through enqueueWork, on the main thread, because MenuScreens registration is
 * not made for the parallel setup threads. A menu opened by the server then finds its matching
 * screen here.
 */
package net.belvaza.hand_magic_renewed.init;

import net.belvaza.hand_magic_renewed.client.gui.RitualScrollGUIScreen;
import net.belvaza.hand_magic_renewed.client.gui.SpellsScrollScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(ModMenus.SPELLS_SCROLL.get(), SpellsScrollScreen::new);
			MenuScreens.m_96206_(ModMenus.RITUAL_SCROLL_GUI.get(), RitualScrollGUIScreen::new);
		});
	}
}
