/*
 * Queues the mod's two menu types on a deferred registry in the hand_magic_renewed namespace.
 * Forge creates them during registration, once register(bus) has attached the registry to the mod
 * event bus.
 */
package net.belvaza.hand_magic_renewed.init;

import net.belvaza.hand_magic_renewed.world.inventory.RitualScrollGUIMenu;
import net.belvaza.hand_magic_renewed.world.inventory.SpellsScrollMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "hand_magic_renewed");
	/**
	 * IForgeMenuType.create wraps a factory that takes a window id, the player inventory and a
	 * packet buffer. This lets the client rebuild the menu from extra data the server writes when
	 * it opens it.
	 */
	public static final RegistryObject<MenuType<SpellsScrollMenu>> SPELLS_SCROLL = REGISTRY.register("spells_scroll", () -> IForgeMenuType.create(SpellsScrollMenu::new));
	public static final RegistryObject<MenuType<RitualScrollGUIMenu>> RITUAL_SCROLL_GUI = REGISTRY.register("ritual_scroll_gui", () -> IForgeMenuType.create(RitualScrollGUIMenu::new));

	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}
}
