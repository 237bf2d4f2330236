/*
 * Defines the mod's creative mode tab in a deferred registry and lists which mod items it
 * contains. The tab is built lazily by the registry supplier. That supplier sets a title from a
 * translation key and an icon made from the adept wand. It also supplies a lambda that passes each
 * listed item from ModItems to the tab's output. Calling register with the mod event bus attaches
 * the registry, so every ModItems entry must also be registered by the time the tab's contents are
 * built.
 */
package net.belvaza.hand_magic_renewed.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModTabs {
	/**
	 * The generic type ties this register to CreativeModeTab entries in the hand_magic_renewed
	 * namespace.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister
			.create(Registries.f_279569_, "hand_magic_renewed");
	/**
	 * The builder chain takes the title component from the item_group key, and an icon supplier
	 * that makes a new ADEPT_WAND stack each time it is asked. It also takes a contents lambda and
	 * finishes with the built tab that the supplier returns. The lambda ignores its parameters
	 * argument, so the tab shows the same items whatever those parameters hold.
	 */
	public static final RegistryObject<CreativeModeTab> HAND_MAGIC_RENEWED = REGISTRY.register("hand_magic_renewed",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.hand_magic_renewed.hand_magic_renewed")).m_257737_(() -> new ItemStack(ModItems.ADEPT_WAND.get())).m_257501_((parameters, tabData) -> {
				// Items are passed to tabData in the order they are listed here, so moving a line
				// changes where that call happens. Each get() needs the item to be registered
				// already.
				tabData.m_246326_(ModItems.SPELL_SCROLL.get());
				tabData.m_246326_(ModItems.RITUAL_SCROLL.get());
				tabData.m_246326_(ModItems.LOST_PAGE.get());
				tabData.m_246326_(ModItems.SPELL_WRITING_SCROLL.get());
				tabData.m_246326_(ModItems.RITUAL_SCROLL_PIECE.get());
				tabData.m_246326_(ModItems.ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.MANA_FILLED_ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.ADEPT_WAND.get());
				tabData.m_246326_(ModItems.MASTER_WAND.get());
				tabData.m_246326_(ModItems.MEMORY_SIGIL.get());
				tabData.m_246326_(ModItems.PREPARATION_MEMORY_SIGIL.get());
				tabData.m_246326_(ModItems.EXECUTION_MEMORY_SIGIL.get());
				tabData.m_246326_(ModItems.WIND_SIGIL.get());
				tabData.m_246326_(ModItems.FIRE_SIGIL.get());
				tabData.m_246326_(ModItems.EARTH_SIGIL.get());
				tabData.m_246326_(ModItems.END_SIGIL.get());
				tabData.m_246326_(ModItems.LIFE_SIGIL.get());
				tabData.m_246326_(ModItems.LIGHTNING_SIGIL.get());
				tabData.m_246326_(ModItems.LIGHT_SIGIL.get());
				tabData.m_246326_(ModItems.DARKNESS_SIGIL.get());
				tabData.m_246326_(ModItems.WATER_SIGIL.get());
				// The element crystals repeat the same nine-element order as the sigils above:
				// wind, fire, earth, end, life, lightning, light, darkness and water.
				tabData.m_246326_(ModItems.WIND_ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.FIRE_ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.EARTH_ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.END_ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.LIFE_ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.LIGHTNING_ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.LIGHT_ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.DARKNESS_ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.WATER_ELEMENT_CRYSTAL.get());
				tabData.m_246326_(ModItems.CHALK.get());
				// The covered chalk variants use the same nine-element order again. A new element
				// has to be added in all three groups to stay consistent.
				tabData.m_246326_(ModItems.CHALK_COVERED_WITH_WIND_ELEMENT.get());
				tabData.m_246326_(ModItems.CHALK_COVERED_WITH_FIRE_ELEMENT.get());
				tabData.m_246326_(ModItems.CHALK_COVERED_WITH_EARTH_ELEMENT.get());
				tabData.m_246326_(ModItems.CHALK_COVERED_WITH_END_ELEMENT.get());
				tabData.m_246326_(ModItems.CHALK_COVERED_WITH_LIFE_ELEMENT.get());
				tabData.m_246326_(ModItems.CHALK_COVERED_WITH_LIGHTNING_ELEMENT.get());
				tabData.m_246326_(ModItems.CHALK_COVERED_WITH_LIGHT_ELEMENT.get());
				tabData.m_246326_(ModItems.CHALK_COVERED_WITH_DARKNESS_ELEMENT.get());
				tabData.m_246326_(ModItems.CHALK_COVERED_WITH_WATER_ELEMENT.get());
				tabData.m_246326_(ModItems.CHALK_POWDER.get());
				tabData.m_246326_(ModItems.MANA_AMETHYST_CLUSTER.get());
				tabData.m_246326_(ModItems.AMETHYST_APPLE.get());
				tabData.m_246326_(ModItems.AMETHYST_CARROT.get());
				tabData.m_246326_(ModItems.THE_ALONE_NIGHT.get());
				tabData.m_246326_(ModItems.MEMORY_SHARD.get());
				tabData.m_246326_(ModItems.RITUAL_BERRY.get());
				tabData.m_246326_(ModItems.MANA_FERN_SEED.get());
				tabData.m_246326_(ModItems.RITUAL_BERRY_SEEDS.get());
				// MANA_FERN is the last item added, so it is the final call made in the lambda.
				tabData.m_246326_(ModItems.MANA_FERN.get());
			}).m_257652_());

	/**
	 * Call this with the mod event bus. Without it the tab above is never created.
	 */
	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}
}
