/*
 * Handles right-clicks with an element crystal: when the stack from m_21205_ is one of nine
 * crystal items, it records that element's one-letter code in the entity's researched_preparations
 * string, unless the letter is already there. onRightClickItem is the Forge event entry point and
 * passes the event's level, position and entity to the private execute, while the public overload
 * runs the same logic without an event. A new unlock shows a message, calls m_41774_(1) on the
 * held stack, plays the hand_magic_renewed:magic sound and prepends the letter to the string. A
 * repeat only shows an "already unlocked" message. The player variables capability is the only
 * state written, and it is marked dirty after each write.
 */
package net.belvaza.hand_magic_renewed.procedures;

import javax.annotation.Nullable;

import net.belvaza.hand_magic_renewed.init.ModItems;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge event bus, so the static onRightClickItem method is called for every
 * PlayerInteractEvent.RightClickItem without any manual registration.
 */
@Mod.EventBusSubscriber
public class ClickedWithElementCrystalProcedure {
    /**
     * Entry point for item right-clicks; it filters by hand and then hands off to the shared
     * execute logic.
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Only the hand equal to the entity's m_7655_() goes on. Without this check, one
        // right-click that fires the event for more than one hand could consume a crystal or show
        // a message more than once.
        if (event.getHand() != event.getEntity().m_7655_())
            return;
        // The event's block position is split into its three integer components, which become the
        // doubles used later as the sound's position.
        execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
    }

    /**
     * Public form for callers that have no event, such as other procedures. It supplies null for
     * the event and otherwise behaves exactly like the event path.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    /**
     * Nine blocks of the same shape follow, one per crystal item, each paired with its own letter:
     * wind v, fire i, earth t, end f, life c, lightning o, light l, darkness u, water a. Because
     * unlock state is tested with a single-character contains, these letters must stay distinct
     * across all elements, and from any other letters stored in researched_preparations. If two
     * elements shared a letter, unlocking one would make the other report "already unlocked".
     */
    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity ends the call before any item or capability lookup, so later code can
        // dereference entity without further checks.
        if (entity == null)
            return;
        // Wind crystal. The held stack is read again in each block, not cached. The blocks are
        // separate ifs rather than else-ifs, so every comparison runs against whatever the entity
        // holds at that moment, even after an earlier block has called m_41774_(1).
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ModItems.WIND_ELEMENT_CRYSTAL.get()) {
            // If the capability is absent, orElse supplies a freshly built PlayerVariables, so
            // this check reads that object's default string and the later write through ifPresent
            // does nothing.
            if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations.contains("v")) {
                // The message is sent only when m_5776_() on the player's m_9236_() is false, so
                // running this on both sides does not show it twice. The text is built by calling
                // getString() on two translation components and joining the results with a space.
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_unlocked").getString() + " " + Component.m_237115_("lost_scroll.hand_magic_renewed.description_ventus").getString()), true);
                (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                // The sound is played only when world is a Level; any other LevelAccessor skips
                // it, but the unlock is still stored.
                if (world instanceof Level _level) {
                    // The two branches use m_5594_ with a BlockPos built from the coordinates and
                    // a null first argument, or m_7785_ with the raw coordinates, depending on
                    // m_5776_(). Both use SoundSource.PLAYERS, volume 0.3 and pitch 0.4.
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F, false);
                    }
                }
                {
                    // The new value is built before the lambda so the lambda captures a final
                    // string. The letter is prepended, so order of unlocking shows from left to
                    // right, newest first: a value of ia becomes via after wind.
                    String _setval = "v" + (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations;
                    // ifPresent writes only when the capability exists; there is no fallback
                    // store, so an entity without it never keeps an unlock.
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.researched_preparations = _setval;
                        // markDirty follows every assignment. Any new write to
                        // researched_preparations needs the same call so the changed value is
                        // flagged like the existing ones.
                        capability.markDirty();
                    });
                }
            } else {
                // Already-unlocked branch: nothing is consumed, no sound plays and the string is
                // unchanged. Only the server-side message is shown.
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_element_already_unlocked").getString()), true);
            }
        }
        // Fire crystal, letter i; same steps as the wind block.
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ModItems.FIRE_ELEMENT_CRYSTAL.get()) {
            // Membership is tested anywhere in the string, not only at its start, so an i left
            // over at any position counts as unlocked.
            if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations.contains("i")) {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_unlocked").getString() + " " + Component.m_237115_("lost_scroll.hand_magic_renewed.description_ignis").getString()), true);
                (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F, false);
                    }
                }
                {
                    // Prepends i, for example v becomes iv.
                    String _setval = "i" + (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations;
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.researched_preparations = _setval;
                        capability.markDirty();
                    });
                }
            } else {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_element_already_unlocked").getString()), true);
            }
        }
        // Earth crystal, letter t; same steps as the wind block.
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ModItems.EARTH_ELEMENT_CRYSTAL.get()) {
            if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations.contains("t")) {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_unlocked").getString() + " " + Component.m_237115_("lost_scroll.hand_magic_renewed.description_terra").getString()), true);
                (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F, false);
                    }
                }
                {
                    // Prepends t to the current string read through the capability, or through a
                    // default instance if it is absent.
                    String _setval = "t" + (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations;
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.researched_preparations = _setval;
                        capability.markDirty();
                    });
                }
            } else {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_element_already_unlocked").getString()), true);
            }
        }
        // End crystal, letter f; same steps as the wind block.
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ModItems.END_ELEMENT_CRYSTAL.get()) {
            if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations.contains("f")) {
                // The description key for this element is appended after the shared show_unlocked
                // text.
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_unlocked").getString() + " " + Component.m_237115_("lost_scroll.hand_magic_renewed.description_finis").getString()), true);
                (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F, false);
                    }
                }
                {
                    String _setval = "f" + (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations;
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.researched_preparations = _setval;
                        capability.markDirty();
                    });
                }
            } else {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_element_already_unlocked").getString()), true);
            }
        }
        // Life crystal, letter c; same steps as the wind block.
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ModItems.LIFE_ELEMENT_CRYSTAL.get()) {
            if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations.contains("c")) {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_unlocked").getString() + " " + Component.m_237115_("lost_scroll.hand_magic_renewed.description_vita").getString()), true);
                (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F, false);
                    }
                }
                {
                    // Prepends c; the string only grows, because this code never removes letters.
                    String _setval = "c" + (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations;
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.researched_preparations = _setval;
                        capability.markDirty();
                    });
                }
            } else {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_element_already_unlocked").getString()), true);
            }
        }
        // Lightning crystal, letter o; same steps as the wind block.
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ModItems.LIGHTNING_ELEMENT_CRYSTAL.get()) {
            if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations.contains("o")) {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_unlocked").getString() + " " + Component.m_237115_("lost_scroll.hand_magic_renewed.description_fulmen").getString()), true);
                (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F, false);
                    }
                }
                {
                    // Prepends o, for example ci becomes oci.
                    String _setval = "o" + (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations;
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.researched_preparations = _setval;
                        capability.markDirty();
                    });
                }
            } else {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_element_already_unlocked").getString()), true);
            }
        }
        // Light crystal, letter l; same steps as the wind block. Light and lightning use different
        // letters, l and o, so each is tracked on its own.
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ModItems.LIGHT_ELEMENT_CRYSTAL.get()) {
            if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations.contains("l")) {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_unlocked").getString() + " " + Component.m_237115_("lost_scroll.hand_magic_renewed.description_lux").getString()), true);
                (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F, false);
                    }
                }
                {
                    // Prepends l to the stored string.
                    String _setval = "l" + (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations;
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.researched_preparations = _setval;
                        capability.markDirty();
                    });
                }
            } else {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_element_already_unlocked").getString()), true);
            }
        }
        // Darkness crystal, letter u; same steps as the wind block.
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ModItems.DARKNESS_ELEMENT_CRYSTAL.get()) {
            if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations.contains("u")) {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_unlocked").getString() + " " + Component.m_237115_("lost_scroll.hand_magic_renewed.description_umbra").getString()), true);
                (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F, false);
                    }
                }
                {
                    // Prepends u to the stored string.
                    String _setval = "u" + (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations;
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.researched_preparations = _setval;
                        capability.markDirty();
                    });
                }
            } else {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_element_already_unlocked").getString()), true);
            }
        }
        // Water crystal, letter a; last of the nine blocks. Any new element block needs its own
        // unused letter, its own description key and the same order of steps: message,
        // m_41774_(1), sound, then the capability write.
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ModItems.WATER_ELEMENT_CRYSTAL.get()) {
            // As in every block, this check and the later write each fetch the capability
            // separately, so the string is read twice before it is stored.
            if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations.contains("a")) {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_unlocked").getString() + " " + Component.m_237115_("lost_scroll.hand_magic_renewed.description_aqua").getString()), true);
                (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:magic")), SoundSource.PLAYERS, 0.3F, 0.4F, false);
                    }
                }
                {
                    // Prepends a; once all nine are unlocked the string holds each of the letters
                    // v, i, t, f, c, o, l, u and a, in the reverse of the order they were
                    // unlocked.
                    String _setval = "a" + (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_preparations;
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.researched_preparations = _setval;
                        // Marked dirty after the assignment, as in the other eight blocks.
                        capability.markDirty();
                    });
                }
            } else {
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_element_already_unlocked").getString()), true);
            }
        }
    }
}
