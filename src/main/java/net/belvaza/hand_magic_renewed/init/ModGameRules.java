/*
 * Creates five custom game rule keys, four boolean and one integer, all in the PLAYER category.
 * They are created by static field initializers when the class loads, not by the setup handler.
 */
package net.belvaza.hand_magic_renewed.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "hand_magic_renewed", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModGameRules {

    /**
     * Empty; loading the class to subscribe it already runs the static initializers that create
     * the rules.
     */
    @SubscribeEvent
    public static void registerRules(FMLCommonSetupEvent event) {
    }

    // Custom game rule keys
    public static final GameRules.Key<GameRules.BooleanValue> SPELL_COOLDOWN_USAGE =
            GameRules.m_46189_("spellCooldownUsage", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
    /**
     * Integer rule with default 100, the only non-boolean rule here.
     */
    public static final GameRules.Key<GameRules.IntegerValue> GESTURE_MEMORY_TICKS =
            GameRules.m_46189_("gestureMemoryTicks", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(100));
    public static final GameRules.Key<GameRules.BooleanValue> MANA_USAGE =
            GameRules.m_46189_("manaUsage", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
    public static final GameRules.Key<GameRules.BooleanValue> SHOW_GESTURE_PARTICLES =
            GameRules.m_46189_("showGestureParticles", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
    /**
     * Defaults to false, while the other three boolean rules default to true.
     */
    public static final GameRules.Key<GameRules.BooleanValue> ONLY_EMPTY_OR_WAND_HAND_CASTING =
            GameRules.m_46189_("onlyEmptyOrWandHandCasting", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
}
