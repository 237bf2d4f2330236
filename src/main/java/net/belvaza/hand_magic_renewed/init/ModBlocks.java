/*
 * Declares forty blocks in a deferred block registry and pairs each with a plain block item of the
 * same name in ModItems.ITEMS. Every registration happens in static field initializers, so the
 * first use of the class, including the register call, queues all entries before BLOCKS is
 * attached to the bus. registerBlock is the only path used, which keeps block and item names
 * identical. The fields hand out RegistryObject handles whose get() only works after registration
 * has run.
 */
package net.belvaza.hand_magic_renewed.init;

import java.util.function.Supplier;

import net.belvaza.hand_magic_renewed.block.ChalkIopBlock;
import net.belvaza.hand_magic_renewed.block.ChalkYoeBlock;
import net.belvaza.hand_magic_renewed.block.ChalkZarBlock;
import net.belvaza.hand_magic_renewed.block.DarknessChalkIopBlock;
import net.belvaza.hand_magic_renewed.block.DarknessChalkYoeBlock;
import net.belvaza.hand_magic_renewed.block.DarknessChalkZarBlock;
import net.belvaza.hand_magic_renewed.block.EarthChalkIopBlock;
import net.belvaza.hand_magic_renewed.block.EarthChalkYoeBlock;
import net.belvaza.hand_magic_renewed.block.EarthChalkZarBlock;
import net.belvaza.hand_magic_renewed.block.EndChalkIopBlock;
import net.belvaza.hand_magic_renewed.block.EndChalkYoeBlock;
import net.belvaza.hand_magic_renewed.block.EndChalkZarBlock;
import net.belvaza.hand_magic_renewed.block.FireChalkIopBlock;
import net.belvaza.hand_magic_renewed.block.FireChalkYoeBlock;
import net.belvaza.hand_magic_renewed.block.FireChalkZarBlock;
import net.belvaza.hand_magic_renewed.block.LifeChalkIopBlock;
import net.belvaza.hand_magic_renewed.block.LifeChalkYoeBlock;
import net.belvaza.hand_magic_renewed.block.LifeChalkZarBlock;
import net.belvaza.hand_magic_renewed.block.LightChalkIopBlock;
import net.belvaza.hand_magic_renewed.block.LightChalkYoeBlock;
import net.belvaza.hand_magic_renewed.block.LightChalkZarBlock;
import net.belvaza.hand_magic_renewed.block.LightningChalkIopBlock;
import net.belvaza.hand_magic_renewed.block.LightningChalkYoeBlock;
import net.belvaza.hand_magic_renewed.block.LightningChalkZarBlock;
import net.belvaza.hand_magic_renewed.block.ManaFernPlantBlock;
import net.belvaza.hand_magic_renewed.block.ManaFernPlantFullGrownBlock;
import net.belvaza.hand_magic_renewed.block.RitualBerry0Block;
import net.belvaza.hand_magic_renewed.block.RitualBerry1Block;
import net.belvaza.hand_magic_renewed.block.RitualBerry2Block;
import net.belvaza.hand_magic_renewed.block.RitualBerry3Block;
import net.belvaza.hand_magic_renewed.block.RitualBerry4Block;
import net.belvaza.hand_magic_renewed.block.RitualBerry5Block;
import net.belvaza.hand_magic_renewed.block.RitualBerry6Block;
import net.belvaza.hand_magic_renewed.block.RitualCenterBlock;
import net.belvaza.hand_magic_renewed.block.WaterChalkIopBlock;
import net.belvaza.hand_magic_renewed.block.WaterChalkYoeBlock;
import net.belvaza.hand_magic_renewed.block.WaterChalkZarBlock;
import net.belvaza.hand_magic_renewed.block.WindChalkIopBlock;
import net.belvaza.hand_magic_renewed.block.WindChalkYoeBlock;
import net.belvaza.hand_magic_renewed.block.WindChalkZarBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Must stay declared above the block fields: static initializers run top to bottom, and
     * registerBlock reading BLOCKS before this line runs would hit null.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "hand_magic_renewed");

    /**
     * Calling this loads the class first, so every static field below has already queued its entry
     * by the time BLOCKS is attached; the bus passed must be the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

    /**
     * Registers the block under the given name, then an item under the same name in
     * ModItems.ITEMS; a name used twice would clash in both registries.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> reg = BLOCKS.register(name, block);
        // The item supplier calls reg.get() lazily, so it only works when items are created after
        // blocks are registered; each item gets default Item.Properties.
        ModItems.ITEMS.register(name, () -> new BlockItem(reg.get(), new Item.Properties()));
        // Only the block handle is returned; the item handle is not kept, so callers find the item
        // by its registry name.
        return reg;
    }

    /**
     * Typed as Block although registerBlock is generic, so callers needing RitualCenterBlock
     * methods must cast; ModBlockEntities.RITUAL_CENTER binds its block entity type to this block.
     */
    public static final RegistryObject<Block> RITUAL_CENTER = registerBlock("ritual_center", RitualCenterBlock::new);
    /**
     * Seven ritual berry blocks numbered 0 to 6, each backed by its own class, with the number
     * carried in the registry name, for example ritual_berry_3.
     */
    public static final RegistryObject<Block> RITUAL_BERRY_0 = registerBlock("ritual_berry_0", RitualBerry0Block::new);
    public static final RegistryObject<Block> RITUAL_BERRY_1 = registerBlock("ritual_berry_1", RitualBerry1Block::new);
    public static final RegistryObject<Block> RITUAL_BERRY_2 = registerBlock("ritual_berry_2", RitualBerry2Block::new);
    public static final RegistryObject<Block> RITUAL_BERRY_3 = registerBlock("ritual_berry_3", RitualBerry3Block::new);
    public static final RegistryObject<Block> RITUAL_BERRY_4 = registerBlock("ritual_berry_4", RitualBerry4Block::new);
    public static final RegistryObject<Block> RITUAL_BERRY_5 = registerBlock("ritual_berry_5", RitualBerry5Block::new);
    public static final RegistryObject<Block> RITUAL_BERRY_6 = registerBlock("ritual_berry_6", RitualBerry6Block::new);
    /**
     * Base chalk trio; the same three suffixes iop, yoe and zar repeat for each element below,
     * each suffix with its own block class.
     */
    public static final RegistryObject<Block> CHALK_IOP = registerBlock("chalk_iop", ChalkIopBlock::new);
    public static final RegistryObject<Block> CHALK_YOE = registerBlock("chalk_yoe", ChalkYoeBlock::new);
    public static final RegistryObject<Block> CHALK_ZAR = registerBlock("chalk_zar", ChalkZarBlock::new);
    /**
     * Nine element sets follow, three blocks each, which with the base trio gives thirty chalk
     * blocks.
     */
    public static final RegistryObject<Block> WIND_CHALK_IOP = registerBlock("wind_chalk_iop", WindChalkIopBlock::new);
    public static final RegistryObject<Block> WIND_CHALK_YOE = registerBlock("wind_chalk_yoe", WindChalkYoeBlock::new);
    public static final RegistryObject<Block> WIND_CHALK_ZAR = registerBlock("wind_chalk_zar", WindChalkZarBlock::new);
    public static final RegistryObject<Block> FIRE_CHALK_IOP = registerBlock("fire_chalk_iop", FireChalkIopBlock::new);
    public static final RegistryObject<Block> FIRE_CHALK_YOE = registerBlock("fire_chalk_yoe", FireChalkYoeBlock::new);
    public static final RegistryObject<Block> FIRE_CHALK_ZAR = registerBlock("fire_chalk_zar", FireChalkZarBlock::new);
    public static final RegistryObject<Block> EARTH_CHALK_IOP = registerBlock("earth_chalk_iop", EarthChalkIopBlock::new);
    public static final RegistryObject<Block> EARTH_CHALK_YOE = registerBlock("earth_chalk_yoe", EarthChalkYoeBlock::new);
    public static final RegistryObject<Block> EARTH_CHALK_ZAR = registerBlock("earth_chalk_zar", EarthChalkZarBlock::new);
    public static final RegistryObject<Block> END_CHALK_IOP = registerBlock("end_chalk_iop", EndChalkIopBlock::new);
    public static final RegistryObject<Block> END_CHALK_YOE = registerBlock("end_chalk_yoe", EndChalkYoeBlock::new);
    public static final RegistryObject<Block> END_CHALK_ZAR = registerBlock("end_chalk_zar", EndChalkZarBlock::new);
    public static final RegistryObject<Block> LIFE_CHALK_IOP = registerBlock("life_chalk_iop", LifeChalkIopBlock::new);
    public static final RegistryObject<Block> LIFE_CHALK_YOE = registerBlock("life_chalk_yoe", LifeChalkYoeBlock::new);
    public static final RegistryObject<Block> LIFE_CHALK_ZAR = registerBlock("life_chalk_zar", LifeChalkZarBlock::new);
    /**
     * Registry names are matched whole, so lightning_chalk_iop and light_chalk_iop are distinct
     * entries despite the shared prefix.
     */
    public static final RegistryObject<Block> LIGHTNING_CHALK_IOP = registerBlock("lightning_chalk_iop", LightningChalkIopBlock::new);
    public static final RegistryObject<Block> LIGHTNING_CHALK_YOE = registerBlock("lightning_chalk_yoe", LightningChalkYoeBlock::new);
    public static final RegistryObject<Block> LIGHTNING_CHALK_ZAR = registerBlock("lightning_chalk_zar", LightningChalkZarBlock::new);
    public static final RegistryObject<Block> LIGHT_CHALK_IOP = registerBlock("light_chalk_iop", LightChalkIopBlock::new);
    public static final RegistryObject<Block> LIGHT_CHALK_YOE = registerBlock("light_chalk_yoe", LightChalkYoeBlock::new);
    public static final RegistryObject<Block> LIGHT_CHALK_ZAR = registerBlock("light_chalk_zar", LightChalkZarBlock::new);
    public static final RegistryObject<Block> DARKNESS_CHALK_IOP = registerBlock("darkness_chalk_iop", DarknessChalkIopBlock::new);
    public static final RegistryObject<Block> DARKNESS_CHALK_YOE = registerBlock("darkness_chalk_yoe", DarknessChalkYoeBlock::new);
    public static final RegistryObject<Block> DARKNESS_CHALK_ZAR = registerBlock("darkness_chalk_zar", DarknessChalkZarBlock::new);
    /**
     * Adding another element means three new block classes and three registerBlock lines, each of
     * which adds both a block and an item.
     */
    public static final RegistryObject<Block> WATER_CHALK_IOP = registerBlock("water_chalk_iop", WaterChalkIopBlock::new);
    public static final RegistryObject<Block> WATER_CHALK_YOE = registerBlock("water_chalk_yoe", WaterChalkYoeBlock::new);
    public static final RegistryObject<Block> WATER_CHALK_ZAR = registerBlock("water_chalk_zar", WaterChalkZarBlock::new);
    /**
     * Two separate blocks rather than one block with a state, so code moving between them must
     * replace the block itself.
     */
    public static final RegistryObject<Block> MANA_FERN_PLANT = registerBlock("mana_fern_plant", ManaFernPlantBlock::new);
    /**
     * Last of the forty registrations: one center, seven berries, thirty chalks and two ferns.
     */
    public static final RegistryObject<Block> MANA_FERN_PLANT_FULL_GROWN = registerBlock("mana_fern_plant_full_grown", ManaFernPlantFullGrownBlock::new);
}
