/*
 * Sets up the mod's item registry and queues the items below on it under the hand_magic_renewed
 * namespace. Each static field holds a RegistryObject handle. Forge runs the handle's supplier
 * once during item registration, after register(bus) has attached ITEMS to the mod event bus.
 * Calling get() on a handle before that throws, so code elsewhere reaches the items only through
 * these fields once registration is done. registerBlockItem gives block code the same kind of lazy
 * handle for a BlockItem that wraps a block.
 */
package net.belvaza.hand_magic_renewed.init;

import net.belvaza.hand_magic_renewed.item.AdeptWandItem;
import net.belvaza.hand_magic_renewed.item.AmethystAppleItem;
import net.belvaza.hand_magic_renewed.item.AmethystCarrotItem;
import net.belvaza.hand_magic_renewed.item.ChalkCoveredWithDarknessElementItem;
import net.belvaza.hand_magic_renewed.item.ChalkCoveredWithEarthElementItem;
import net.belvaza.hand_magic_renewed.item.ChalkCoveredWithEndElementItem;
import net.belvaza.hand_magic_renewed.item.ChalkCoveredWithFireElementItem;
import net.belvaza.hand_magic_renewed.item.ChalkCoveredWithLifeElementItem;
import net.belvaza.hand_magic_renewed.item.ChalkCoveredWithLightElementItem;
import net.belvaza.hand_magic_renewed.item.ChalkCoveredWithLightningElementItem;
import net.belvaza.hand_magic_renewed.item.ChalkCoveredWithWaterElementItem;
import net.belvaza.hand_magic_renewed.item.ChalkCoveredWithWindElementItem;
import net.belvaza.hand_magic_renewed.item.ChalkItem;
import net.belvaza.hand_magic_renewed.item.ChalkPowderItem;
import net.belvaza.hand_magic_renewed.item.DarknessElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.DarknessSigilItem;
import net.belvaza.hand_magic_renewed.item.EarthElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.EarthSigilItem;
import net.belvaza.hand_magic_renewed.item.ElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.EndElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.EndSigilItem;
import net.belvaza.hand_magic_renewed.item.ExecutionMemorySigilItem;
import net.belvaza.hand_magic_renewed.item.FireElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.FireSigilItem;
import net.belvaza.hand_magic_renewed.item.LifeElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.LifeSigilItem;
import net.belvaza.hand_magic_renewed.item.LightElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.LightSigilItem;
import net.belvaza.hand_magic_renewed.item.LightningElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.LightningSigilItem;
import net.belvaza.hand_magic_renewed.item.LostPageItem;
import net.belvaza.hand_magic_renewed.item.ManaAmethystClusterItem;
import net.belvaza.hand_magic_renewed.item.ManaFernItem;
import net.belvaza.hand_magic_renewed.item.ManaFernSeedItem;
import net.belvaza.hand_magic_renewed.item.ManaFilledElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.MasterWandItem;
import net.belvaza.hand_magic_renewed.item.MemoryShardItem;
import net.belvaza.hand_magic_renewed.item.MemorySigilItem;
import net.belvaza.hand_magic_renewed.item.PreparationMemorySigilItem;
import net.belvaza.hand_magic_renewed.item.RitualBerryItem;
import net.belvaza.hand_magic_renewed.item.RitualBerrySeedsItem;
import net.belvaza.hand_magic_renewed.item.RitualScrollItem;
import net.belvaza.hand_magic_renewed.item.RitualScrollPieceItem;
import net.belvaza.hand_magic_renewed.item.SpellScrollItem;
import net.belvaza.hand_magic_renewed.item.SpellWritingScrollItem;
import net.belvaza.hand_magic_renewed.item.TheAloneNightItem;
import net.belvaza.hand_magic_renewed.item.WaterElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.WaterSigilItem;
import net.belvaza.hand_magic_renewed.item.WindElementCrystalItem;
import net.belvaza.hand_magic_renewed.item.WindSigilItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
	/**
	 * Has to run while the mod is being built, before the registry events fire. Calling this
	 * static method first initializes the class, which runs every field initializer below, so all
	 * item entries are queued before ITEMS is handed to the bus.
	 */
	public static void register(IEventBus bus) {
		ITEMS.register(bus);
	}
	/**
	 * This is the shared queue for every item entry, and it is declared before the item fields
	 * because static initializers run top to bottom. A field above it would call register on null
	 * and fail class loading. Names get the hand_magic_renewed namespace, so "adept_wand" becomes
	 * hand_magic_renewed:adept_wand.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "hand_magic_renewed");

	/**
	 * Queues a plain BlockItem for a block that is held in another register. The name must be
	 * unique within ITEMS, because DeferredRegister rejects a repeated name with an exception. The
	 * call must also come before registration runs, since the register no longer accepts entries
	 * after that.
	 */
	public static RegistryObject<Item> registerBlockItem(String name, RegistryObject<Block> block) {
		// block.get() sits inside the supplier so it runs during item registration, after Forge
		// has registered blocks. Calling it here directly would throw, because the block handle is
		// still empty at this point. Default Properties give a stack size of 64.
		return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
	}

	// WANDS
	public static final RegistryObject<Item> ADEPT_WAND = ITEMS.register("adept_wand", AdeptWandItem::new);
	/**
	 * Each ::new reference serves as the Supplier, so the item class needs a no-argument
	 * constructor that sets up its own properties. Forge calls it once, and every stack of that
	 * item shares the single instance it creates.
	 */
	public static final RegistryObject<Item> MASTER_WAND = ITEMS.register("master_wand", MasterWandItem::new);

	// CRYSTALS
	public static final RegistryObject<Item> MANA_AMETHYST_CLUSTER = ITEMS.register("mana_amethyst_cluster", ManaAmethystClusterItem::new);
	/**
	 * Names are resource paths: only lowercase letters, digits and _ - . / are allowed. A name
	 * outside that set throws as soon as this line runs, which breaks loading of the whole class.
	 */
	public static final RegistryObject<Item> MEMORY_SHARD = ITEMS.register("memory_shard", MemoryShardItem::new);

	// FOOD
	public static final RegistryObject<Item> AMETHYST_CARROT = ITEMS.register("amethyst_carrot", AmethystCarrotItem::new);
	/**
	 * Food behaviour such as nutrition or effects has to live in the item class itself, because
	 * this line only supplies the constructor.
	 */
	public static final RegistryObject<Item> AMETHYST_APPLE = ITEMS.register("amethyst_apple", AmethystAppleItem::new);

	// BOOKS
	public static final RegistryObject<Item> SPELL_SCROLL = ITEMS.register("spell_scroll", SpellScrollItem::new);
	/**
	 * Registry names are separate from field names. Saved worlds and recipes refer to the string,
	 * such as spell_writing_scroll, so renaming the string breaks existing references while
	 * renaming the field does not.
	 */
	public static final RegistryObject<Item> SPELL_WRITING_SCROLL = ITEMS.register("spell_writing_scroll", SpellWritingScrollItem::new);
	public static final RegistryObject<Item> RITUAL_SCROLL = ITEMS.register("ritual_scroll", RitualScrollItem::new);
	public static final RegistryObject<Item> RITUAL_SCROLL_PIECE = ITEMS.register("ritual_scroll_piece", RitualScrollPieceItem::new);
	public static final RegistryObject<Item> LOST_PAGE = ITEMS.register("lost_page", LostPageItem::new);

	// SIGILS
	public static final RegistryObject<Item> WIND_SIGIL = ITEMS.register("wind_sigil", WindSigilItem::new);
	/**
	 * The sigil, element crystal and chalk groups each hold one entry for the same nine elements
	 * in the same order: wind, fire, earth, water, lightning, light, darkness, life, end. An
	 * element added to one group has no counterpart in the others unless it is added there as
	 * well.
	 */
	public static final RegistryObject<Item> FIRE_SIGIL = ITEMS.register("fire_sigil", FireSigilItem::new);
	public static final RegistryObject<Item> EARTH_SIGIL = ITEMS.register("earth_sigil", EarthSigilItem::new);
	public static final RegistryObject<Item> WATER_SIGIL = ITEMS.register("water_sigil", WaterSigilItem::new);
	public static final RegistryObject<Item> LIGHTNING_SIGIL = ITEMS.register("lightning_sigil", LightningSigilItem::new);
	public static final RegistryObject<Item> LIGHT_SIGIL = ITEMS.register("light_sigil", LightSigilItem::new);
	public static final RegistryObject<Item> DARKNESS_SIGIL = ITEMS.register("darkness_sigil", DarknessSigilItem::new);
	public static final RegistryObject<Item> LIFE_SIGIL = ITEMS.register("life_sigil", LifeSigilItem::new);
	public static final RegistryObject<Item> END_SIGIL = ITEMS.register("end_sigil", EndSigilItem::new);
	/**
	 * The three memory sigils have no matching entry among the element crystals or the covered
	 * chalks.
	 */
	public static final RegistryObject<Item> MEMORY_SIGIL = ITEMS.register("memory_sigil", MemorySigilItem::new);
	public static final RegistryObject<Item> EXECUTION_MEMORY_SIGIL = ITEMS.register("execution_memory_sigil", ExecutionMemorySigilItem::new);
	public static final RegistryObject<Item> PREPARATION_MEMORY_SIGIL = ITEMS.register("preparation_memory_sigil", PreparationMemorySigilItem::new);

	// ELEMENT CRYSTALS
	public static final RegistryObject<Item> ELEMENT_CRYSTAL = ITEMS.register("element_crystal", ElementCrystalItem::new);
	/**
	 * This starts the nine per-element crystals. The plain element_crystal above and
	 * mana_filled_element_crystal at the end are not tied to any element.
	 */
	public static final RegistryObject<Item> WIND_ELEMENT_CRYSTAL = ITEMS.register("wind_element_crystal", WindElementCrystalItem::new);
	public static final RegistryObject<Item> FIRE_ELEMENT_CRYSTAL = ITEMS.register("fire_element_crystal", FireElementCrystalItem::new);
	public static final RegistryObject<Item> EARTH_ELEMENT_CRYSTAL = ITEMS.register("earth_element_crystal", EarthElementCrystalItem::new);
	public static final RegistryObject<Item> WATER_ELEMENT_CRYSTAL = ITEMS.register("water_element_crystal", WaterElementCrystalItem::new);
	public static final RegistryObject<Item> LIGHTNING_ELEMENT_CRYSTAL = ITEMS.register("lightning_element_crystal", LightningElementCrystalItem::new);
	public static final RegistryObject<Item> LIGHT_ELEMENT_CRYSTAL = ITEMS.register("light_element_crystal", LightElementCrystalItem::new);
	public static final RegistryObject<Item> DARKNESS_ELEMENT_CRYSTAL = ITEMS.register("darkness_element_crystal", DarknessElementCrystalItem::new);
	public static final RegistryObject<Item> LIFE_ELEMENT_CRYSTAL = ITEMS.register("life_element_crystal", LifeElementCrystalItem::new);
	public static final RegistryObject<Item> END_ELEMENT_CRYSTAL = ITEMS.register("end_element_crystal", EndElementCrystalItem::new);
	/**
	 * This entry ends the element crystal group. It still draws from the same ITEMS queue, so its
	 * name must differ from every other entry in this class.
	 */
	public static final RegistryObject<Item> MANA_FILLED_ELEMENT_CRYSTAL = ITEMS.register("mana_filled_element_crystal", ManaFilledElementCrystalItem::new);

	// CHALK
	public static final RegistryObject<Item> CHALK = ITEMS.register("chalk", ChalkItem::new);
	/**
	 * Chalk and chalk_powder come first, followed by one covered chalk for each of the nine
	 * elements, in the same element order as the sigils.
	 */
	public static final RegistryObject<Item> CHALK_POWDER = ITEMS.register("chalk_powder", ChalkPowderItem::new);
	public static final RegistryObject<Item> CHALK_COVERED_WITH_WIND_ELEMENT = ITEMS.register("chalk_covered_with_wind_element", ChalkCoveredWithWindElementItem::new);
	public static final RegistryObject<Item> CHALK_COVERED_WITH_FIRE_ELEMENT = ITEMS.register("chalk_covered_with_fire_element", ChalkCoveredWithFireElementItem::new);
	public static final RegistryObject<Item> CHALK_COVERED_WITH_EARTH_ELEMENT = ITEMS.register("chalk_covered_with_earth_element", ChalkCoveredWithEarthElementItem::new);
	public static final RegistryObject<Item> CHALK_COVERED_WITH_WATER_ELEMENT = ITEMS.register("chalk_covered_with_water_element", ChalkCoveredWithWaterElementItem::new);
	public static final RegistryObject<Item> CHALK_COVERED_WITH_LIGHTNING_ELEMENT = ITEMS.register("chalk_covered_with_lightning_element", ChalkCoveredWithLightningElementItem::new);
	public static final RegistryObject<Item> CHALK_COVERED_WITH_LIGHT_ELEMENT = ITEMS.register("chalk_covered_with_light_element", ChalkCoveredWithLightElementItem::new);
	public static final RegistryObject<Item> CHALK_COVERED_WITH_DARKNESS_ELEMENT = ITEMS.register("chalk_covered_with_darkness_element", ChalkCoveredWithDarknessElementItem::new);
	public static final RegistryObject<Item> CHALK_COVERED_WITH_LIFE_ELEMENT = ITEMS.register("chalk_covered_with_life_element", ChalkCoveredWithLifeElementItem::new);
	public static final RegistryObject<Item> CHALK_COVERED_WITH_END_ELEMENT = ITEMS.register("chalk_covered_with_end_element", ChalkCoveredWithEndElementItem::new);

	/**
	 * Entries below the grouped sections still share the one ITEMS queue and the same namespace,
	 * so their names must not collide with any name above.
	 */
	public static final RegistryObject<Item> MANA_FERN = ITEMS.register("mana_fern", ManaFernItem::new);
	public static final RegistryObject<Item> MANA_FERN_SEED = ITEMS.register("mana_fern_seed", ManaFernSeedItem::new);
	public static final RegistryObject<Item> RITUAL_BERRY = ITEMS.register("ritual_berry", RitualBerryItem::new);
	public static final RegistryObject<Item> RITUAL_BERRY_SEEDS = ITEMS.register("ritual_berry_seeds", RitualBerrySeedsItem::new);

	/**
	 * New entries can go anywhere below ITEMS. Placing one above that field would hit the
	 * still-null register during class initialization.
	 */
	public static final RegistryObject<Item> THE_ALONE_NIGHT = ITEMS.register("the_alone_night", TheAloneNightItem::new);
}
