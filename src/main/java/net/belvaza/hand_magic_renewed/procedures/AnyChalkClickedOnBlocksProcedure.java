/*
 * Turns a right-click on a block into a chalk placement when the entity holds one of ten chalk
 * items. onRightClickBlock is subscribed to Forge's event bus, filters by hand and passes the
 * clicked block's coordinates on to execute. execute matches the held item against each chalk kind
 * and gives ChalkRightclickedOnBlockProcedure that kind's three block default states. Callers
 * without an event can use the public execute overload.
 */
package net.belvaza.hand_magic_renewed.procedures;

import javax.annotation.Nullable;

import net.belvaza.hand_magic_renewed.init.ModBlocks;
import net.belvaza.hand_magic_renewed.init.ModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AnyChalkClickedOnBlocksProcedure {
    /**
     * Forge fires this for each right-click on a block, once per hand. The hand check lets through
     * only the event whose hand equals the entity's m_7655_() value, so a click that fires for
     * both hands runs the placement at most once.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != event.getEntity().m_7655_()) {
            return;
        }
        // The block position's integer coordinates are widened to double to fit execute, so a
        // click on block 10, 64, -3 passes 10.0, 64.0 and -3.0.
        execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(),
                event.getEntity());
    }

    /**
     * Entry point for callers that have no event; it forwards null as the event to the private
     * overload.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    /**
     * Returns early for a null entity. An entity that is not a LivingEntity is treated as holding
     * ItemStack.f_41583_.
     */
    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // Each condition reads the m_21205_() stack again and compares its item by identity with
        // one registered chalk item. The first match wins, and an item that matches none leaves
        // the world untouched.
        if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == ModItems.CHALK.get()) {
            // The three states always go in the order IOP, YOE, ZAR, and every branch keeps that
            // order, so ChalkRightclickedOnBlockProcedure gets the same argument layout for each
            // element.
            ChalkRightclickedOnBlockProcedure.execute(world, x, y, z, ModBlocks.CHALK_IOP.get().m_49966_(),
                    ModBlocks.CHALK_YOE.get().m_49966_(), ModBlocks.CHALK_ZAR.get().m_49966_(), entity);
        } else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == ModItems.CHALK_COVERED_WITH_WIND_ELEMENT.get()) {
            ChalkRightclickedOnBlockProcedure.execute(world, x, y, z, ModBlocks.WIND_CHALK_IOP.get().m_49966_(),
                    ModBlocks.WIND_CHALK_YOE.get().m_49966_(), ModBlocks.WIND_CHALK_ZAR.get().m_49966_(), entity);
        } else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == ModItems.CHALK_COVERED_WITH_FIRE_ELEMENT.get()) {
            ChalkRightclickedOnBlockProcedure.execute(world, x, y, z, ModBlocks.FIRE_CHALK_IOP.get().m_49966_(),
                    ModBlocks.FIRE_CHALK_YOE.get().m_49966_(), ModBlocks.FIRE_CHALK_ZAR.get().m_49966_(), entity);
        } else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == ModItems.CHALK_COVERED_WITH_EARTH_ELEMENT.get()) {
            ChalkRightclickedOnBlockProcedure.execute(world, x, y, z, ModBlocks.EARTH_CHALK_IOP.get().m_49966_(),
                    ModBlocks.EARTH_CHALK_YOE.get().m_49966_(), ModBlocks.EARTH_CHALK_ZAR.get().m_49966_(), entity);
        } else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == ModItems.CHALK_COVERED_WITH_END_ELEMENT.get()) {
            ChalkRightclickedOnBlockProcedure.execute(world, x, y, z, ModBlocks.END_CHALK_IOP.get().m_49966_(),
                    ModBlocks.END_CHALK_YOE.get().m_49966_(), ModBlocks.END_CHALK_ZAR.get().m_49966_(), entity);
        } else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == ModItems.CHALK_COVERED_WITH_LIFE_ELEMENT.get()) {
            ChalkRightclickedOnBlockProcedure.execute(world, x, y, z, ModBlocks.LIFE_CHALK_IOP.get().m_49966_(),
                    ModBlocks.LIFE_CHALK_YOE.get().m_49966_(), ModBlocks.LIFE_CHALK_ZAR.get().m_49966_(), entity);
        } else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == ModItems.CHALK_COVERED_WITH_LIGHTNING_ELEMENT.get()) {
            ChalkRightclickedOnBlockProcedure.execute(world, x, y, z, ModBlocks.LIGHTNING_CHALK_IOP.get().m_49966_(),
                    ModBlocks.LIGHTNING_CHALK_YOE.get().m_49966_(), ModBlocks.LIGHTNING_CHALK_ZAR.get().m_49966_(), entity);
        } else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == ModItems.CHALK_COVERED_WITH_LIGHT_ELEMENT.get()) {
            ChalkRightclickedOnBlockProcedure.execute(world, x, y, z, ModBlocks.LIGHT_CHALK_IOP.get().m_49966_(),
                    ModBlocks.LIGHT_CHALK_YOE.get().m_49966_(), ModBlocks.LIGHT_CHALK_ZAR.get().m_49966_(), entity);
        } else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == ModItems.CHALK_COVERED_WITH_DARKNESS_ELEMENT.get()) {
            ChalkRightclickedOnBlockProcedure.execute(world, x, y, z, ModBlocks.DARKNESS_CHALK_IOP.get().m_49966_(),
                    ModBlocks.DARKNESS_CHALK_YOE.get().m_49966_(), ModBlocks.DARKNESS_CHALK_ZAR.get().m_49966_(), entity);
        } else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == ModItems.CHALK_COVERED_WITH_WATER_ELEMENT.get()) {
            // Water is the last of the ten kinds. A new chalk element needs its own branch that
            // passes its own three block states in the same order.
            ChalkRightclickedOnBlockProcedure.execute(world, x, y, z, ModBlocks.WATER_CHALK_IOP.get().m_49966_(),
                    ModBlocks.WATER_CHALK_YOE.get().m_49966_(), ModBlocks.WATER_CHALK_ZAR.get().m_49966_(), entity);
        }
    }
}
