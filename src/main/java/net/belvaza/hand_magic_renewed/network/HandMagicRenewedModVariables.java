/*
 * Keeps a per-player set of gesture, wand, mana, element, spell-scroll and ritual values as a
 * Forge capability, saves it with the player and mirrors it to that player's client. Provider
 * attaches one PlayerVariables to each non-fake player and saves or loads it through writeNBT and
 * readNBT. On the server, SyncHandler sends the whole state as a SyncPlayerVariablesPacket at the
 * end of each tick when it is marked dirty, and every 50 ticks regardless. Login and player
 * cloning also trigger a send. On the client the packet's tag is read back into the player's copy,
 * so state changed only on the client is overwritten by the next server send.
 */
package net.belvaza.hand_magic_renewed.network;

import java.util.function.Supplier;

import net.belvaza.hand_magic_renewed.HandMagicRenewedMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Capability registration listens on the MOD bus; the nested subscribers without a bus argument
 * listen on the default Forge bus instead.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HandMagicRenewedModVariables {
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registering the type here lets PLAYER_VARIABLES_CAPABILITY resolve; before that, lookups
		// against it find nothing.
		event.register(PlayerVariables.class);
	}

	/**
	 * Resolved from the generic type; getCapability compares against it by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	public static class Provider implements ICapabilitySerializable<Tag> {
		/**
		 * One PlayerVariables per provider, and the LazyOptional always hands back this same
		 * object, so edits made through the capability are exactly what serializeNBT later saves.
		 */
		private final PlayerVariables vars = new PlayerVariables();
		private final LazyOptional<PlayerVariables> optional = LazyOptional.of(() -> vars);

		@SubscribeEvent
		public static void attach(AttachCapabilitiesEvent<Entity> event) {
			// Fake players get no provider, so capability lookups on them return empty and every
			// ifPresent block in this file skips them.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("hand_magic_renewed", "vars"), new Provider());
		}

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability yields empty; the side argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? optional.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return vars.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			vars.readNBT(nbt);
		}
	}

	/**
	 * Fields are public and are changed directly by other code; a change reaches the client only
	 * through sync, markDirty or the periodic resend.
	 */
	public static class PlayerVariables {
		/**
		 * Set by markDirty and cleared after a send; it is not written to the tag, so it never
		 * persists.
		 */
		public boolean dirty = false;
		public double first_gesture = 0;
		public double second_gesture = 0;
		public double third_gesture = 0;
		public boolean show_gestures = true;
		public double Gesture_Timer = 0;
		public double Wand_Level = 0;
		public double Wand_Element = 0;
		public double SpellCooldown = 0;
		public String previous_spell_name = "";
		public boolean show_wand_element = true;
		public double cooldownspeed = 20d;
		public double mana_amethysts_consumed = 0;
		public double mana_amount = 0;
		public double max_mana_amount = 500;
		public double mana_overlay_placement = 0;
		public boolean show_mana_overlay = true;
		public boolean wind_unlocked = false;
		public boolean fire_unlocked = false;
		public boolean earth_unlocked = false;
		public boolean end_unlocked = false;
		public boolean life_unlocked = false;
		public boolean lightning_unlocked = false;
		public boolean light_unlocked = false;
		public boolean darkness_unlocked = false;
		public boolean water_unlocked = false;
		public String previous_spell_name_2 = "";
		public String previous_spell_name_3 = "";
		public double memory_sigils_number = 0;
		/**
		 * Many string fields start as two quote characters rather than an empty string, unlike the
		 * previous_spell_name fields above.
		 */
		public String spells_researched = "\"\"";
		public String SpellNameInScroll = "\"\"";
		public double ScrollSpellGestureFirst = 0;
		public double ScrollSpellGestureSecond = 0;
		public double ScrollSpellGestureThird = 0;
		public double SpellScrollPage = 0;
		public double ScrollSpellElement = 0;
		public String text_tip_spell_scroll = "\"\"";
		public String destroying_tag = "\"\"";
		public String ritual_name = "\"\"";
		public String ritual_info = "\"\"";
		public double ritual_page = 0;
		public String ritual_block_1 = "\"\"";
		public String ritual_block_2 = "\"\"";
		public String ritual_block_3 = "\"\"";
		public String ritual_block_4 = "\"\"";
		public String ritual_block_5 = "\"\"";
		public String ritual_block_6 = "\"\"";
		public String ritual_block_7 = "\"\"";
		public String ritual_block_8 = "\"\"";
		public String ritual_item_result = "\"\"";
		public double max_ritual_pages = 0;
		public String researched_rituals = "\"\"";
		public String ritual_main_hand = "\"\"";
		public String ritual_left_hand = "\"\"";
		public String researched_preparations = "\"\"";
		public double max_spell_scroll_pages = 0;
		public String preparations_tip_spell_scrol = "\"\"";

		/**
		 * Sends a full writeNBT snapshot only to this player; for any entity that is not a
		 * ServerPlayer, including client-side players, nothing is sent.
		 */
		public void sync(Entity entity) {
			if (entity instanceof ServerPlayer player)
				HandMagicRenewedMod.NETWORK.send(PacketDistributor.PLAYER.with(() -> player), new SyncPlayerVariablesPacket(writeNBT()));
		}

		/**
		 * Sends now and clears the dirty flag, so the next tick does not send the same state
		 * again; syncCooldown is left as it is.
		 */
		public void syncInstant(Entity entity) {
			sync(entity);
			dirty = false;
		}

		/**
		 * Counts server ticks since the last periodic send; not saved, so a fresh object restarts
		 * at 0.
		 */
		public int syncCooldown = 0;

		public void markDirty() {
			dirty = true;
		}

		/**
		 * Keys match the field names one for one, and readNBT reads the same keys; a new field
		 * must be added to both methods or it will neither persist nor reach the client.
		 */
		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("first_gesture", first_gesture);
			nbt.m_128347_("second_gesture", second_gesture);
			nbt.m_128347_("third_gesture", third_gesture);
			nbt.m_128379_("show_gestures", show_gestures);
			nbt.m_128347_("Gesture_Timer", Gesture_Timer);
			nbt.m_128347_("Wand_Level", Wand_Level);
			nbt.m_128347_("Wand_Element", Wand_Element);
			nbt.m_128379_("show_wand_element", show_wand_element);
			nbt.m_128347_("SpellCooldown", SpellCooldown);
			nbt.m_128359_("previous_spell_name", previous_spell_name);
			nbt.m_128359_("previous_spell_name_2", previous_spell_name_2);
			nbt.m_128359_("previous_spell_name_3", previous_spell_name_3);
			nbt.m_128347_("mana_amethysts_consumed", mana_amethysts_consumed);
			nbt.m_128347_("mana_amount", mana_amount);
			nbt.m_128347_("max_mana_amount", max_mana_amount);
			nbt.m_128347_("mana_overlay_placement", mana_overlay_placement);
			nbt.m_128379_("show_mana_overlay", show_mana_overlay);
			nbt.m_128379_("wind_unlocked", wind_unlocked);
			nbt.m_128379_("fire_unlocked", fire_unlocked);
			nbt.m_128379_("earth_unlocked", earth_unlocked);
			nbt.m_128379_("end_unlocked", end_unlocked);
			nbt.m_128379_("life_unlocked", life_unlocked);
			nbt.m_128379_("lightning_unlocked", lightning_unlocked);
			nbt.m_128379_("light_unlocked", light_unlocked);
			nbt.m_128379_("darkness_unlocked", darkness_unlocked);
			nbt.m_128379_("water_unlocked", water_unlocked);
			nbt.m_128347_("ScrollSpellGestureFirst", ScrollSpellGestureFirst);
			nbt.m_128347_("ScrollSpellGestureSecond", ScrollSpellGestureSecond);
			nbt.m_128347_("ScrollSpellGestureThird", ScrollSpellGestureThird);
			nbt.m_128347_("SpellScrollPage", SpellScrollPage);
			nbt.m_128347_("ScrollSpellElement", ScrollSpellElement);
			nbt.m_128359_("SpellNameInScroll", SpellNameInScroll);
			nbt.m_128359_("text_tip_spell_scroll", text_tip_spell_scroll);
			nbt.m_128347_("max_spell_scroll_pages", max_spell_scroll_pages);
			nbt.m_128359_("preparations_tip_spell_scrol", preparations_tip_spell_scrol);
			nbt.m_128359_("ritual_name", ritual_name);
			nbt.m_128359_("ritual_info", ritual_info);
			nbt.m_128347_("ritual_page", ritual_page);
			nbt.m_128359_("ritual_block_1", ritual_block_1);
			nbt.m_128359_("ritual_block_2", ritual_block_2);
			nbt.m_128359_("ritual_block_3", ritual_block_3);
			nbt.m_128359_("ritual_block_4", ritual_block_4);
			nbt.m_128359_("ritual_block_5", ritual_block_5);
			nbt.m_128359_("ritual_block_6", ritual_block_6);
			nbt.m_128359_("ritual_block_7", ritual_block_7);
			nbt.m_128359_("ritual_block_8", ritual_block_8);
			nbt.m_128359_("ritual_item_result", ritual_item_result);
			nbt.m_128347_("max_ritual_pages", max_ritual_pages);
			nbt.m_128359_("ritual_main_hand", ritual_main_hand);
			nbt.m_128359_("ritual_left_hand", ritual_left_hand);
			nbt.m_128359_("researched_rituals", researched_rituals);
			nbt.m_128359_("researched_preparations", researched_preparations);
			nbt.m_128347_("memory_sigils_number", memory_sigils_number);
			nbt.m_128359_("spells_researched", spells_researched);
			nbt.m_128359_("destroying_tag", destroying_tag);
			nbt.m_128347_("cooldownspeed", cooldownspeed);
			return nbt;
		}

		/**
		 * A tag that is not a CompoundTag is ignored and every field keeps its current value.
		 * dirty and syncCooldown are never read from the tag.
		 */
		public void readNBT(Tag tag) {
			if (tag instanceof CompoundTag nbt) {
				first_gesture = nbt.m_128459_("first_gesture");
				second_gesture = nbt.m_128459_("second_gesture");
				third_gesture = nbt.m_128459_("third_gesture");
				show_gestures = nbt.m_128471_("show_gestures");
				Gesture_Timer = nbt.m_128459_("Gesture_Timer");
				Wand_Level = nbt.m_128459_("Wand_Level");
				Wand_Element = nbt.m_128459_("Wand_Element");
				show_wand_element = nbt.m_128471_("show_wand_element");
				SpellCooldown = nbt.m_128459_("SpellCooldown");
				previous_spell_name = nbt.m_128461_("previous_spell_name");
				previous_spell_name_2 = nbt.m_128461_("previous_spell_name_2");
				previous_spell_name_3 = nbt.m_128461_("previous_spell_name_3");
				mana_amethysts_consumed = nbt.m_128459_("mana_amethysts_consumed");
				mana_amount = nbt.m_128459_("mana_amount");
				max_mana_amount = nbt.m_128459_("max_mana_amount");
				mana_overlay_placement = nbt.m_128459_("mana_overlay_placement");
				show_mana_overlay = nbt.m_128471_("show_mana_overlay");
				wind_unlocked = nbt.m_128471_("wind_unlocked");
				fire_unlocked = nbt.m_128471_("fire_unlocked");
				earth_unlocked = nbt.m_128471_("earth_unlocked");
				end_unlocked = nbt.m_128471_("end_unlocked");
				life_unlocked = nbt.m_128471_("life_unlocked");
				lightning_unlocked = nbt.m_128471_("lightning_unlocked");
				light_unlocked = nbt.m_128471_("light_unlocked");
				darkness_unlocked = nbt.m_128471_("darkness_unlocked");
				water_unlocked = nbt.m_128471_("water_unlocked");
				ScrollSpellGestureFirst = nbt.m_128459_("ScrollSpellGestureFirst");
				ScrollSpellGestureSecond = nbt.m_128459_("ScrollSpellGestureSecond");
				ScrollSpellGestureThird = nbt.m_128459_("ScrollSpellGestureThird");
				SpellScrollPage = nbt.m_128459_("SpellScrollPage");
				ScrollSpellElement = nbt.m_128459_("ScrollSpellElement");
				SpellNameInScroll = nbt.m_128461_("SpellNameInScroll");
				text_tip_spell_scroll = nbt.m_128461_("text_tip_spell_scroll");
				max_spell_scroll_pages = nbt.m_128459_("max_spell_scroll_pages");
				preparations_tip_spell_scrol = nbt.m_128461_("preparations_tip_spell_scrol");
				ritual_name = nbt.m_128461_("ritual_name");
				ritual_info = nbt.m_128461_("ritual_info");
				ritual_page = nbt.m_128459_("ritual_page");
				ritual_block_1 = nbt.m_128461_("ritual_block_1");
				ritual_block_2 = nbt.m_128461_("ritual_block_2");
				ritual_block_3 = nbt.m_128461_("ritual_block_3");
				ritual_block_4 = nbt.m_128461_("ritual_block_4");
				ritual_block_5 = nbt.m_128461_("ritual_block_5");
				ritual_block_6 = nbt.m_128461_("ritual_block_6");
				ritual_block_7 = nbt.m_128461_("ritual_block_7");
				ritual_block_8 = nbt.m_128461_("ritual_block_8");
				ritual_item_result = nbt.m_128461_("ritual_item_result");
				max_ritual_pages = nbt.m_128459_("max_ritual_pages");
				ritual_main_hand = nbt.m_128461_("ritual_main_hand");
				ritual_left_hand = nbt.m_128461_("ritual_left_hand");
				researched_rituals = nbt.m_128461_("researched_rituals");
				researched_preparations = nbt.m_128461_("researched_preparations");
				memory_sigils_number = nbt.m_128459_("memory_sigils_number");
				spells_researched = nbt.m_128461_("spells_researched");
				destroying_tag = nbt.m_128461_("destroying_tag");
				cooldownspeed = nbt.m_128459_("cooldownspeed");
			}
		}
	}

	@Mod.EventBusSubscriber
	public static class SyncHandler {
		@SubscribeEvent
		public static void tick(TickEvent.ServerTickEvent event) {
			// Only the END phase is used, so each player is handled once per server tick, after
			// that tick's changes.
			if (event.phase == TickEvent.Phase.END) {
				// Players without the capability, such as fake players, are skipped by ifPresent.
				for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
					player.getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
						// full resync every 50 ticks, otherwise only when changed
						cap.syncCooldown++;
						// Example: from 0, ticks 1 to 49 send only if dirty; on tick 50 the
						// counter reaches 50, resets to 0 and sends regardless. This branch does
						// not clear dirty, so a change flagged just before it is sent again on the
						// next tick.
						if (cap.syncCooldown >= 50) {
							cap.syncCooldown = 0;
							cap.sync(player);
						} else if (cap.dirty) {
							// Cleared before sending, so a markDirty made after this point during
							// the same tick leads to another send on the next tick.
							cap.dirty = false;
							cap.sync(player);
						}
					});
				}
			}
		}
	}

	@Mod.EventBusSubscriber
	public static class Events {
		@SubscribeEvent
		public static void login(PlayerEvent.PlayerLoggedInEvent e) {
			// Sends right away at login so the client does not wait for a change or for the
			// 50-tick resend.
			e.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> cap.sync(e.getEntity()));
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original player is revived first so its capability can be looked up again here.
			event.getOriginal().revive();
			// If either player lacks the capability a fresh default object is used; for the clone
			// this means the copy lands in a throwaway object and is lost.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// The tag round trip copies every saved field; dirty and syncCooldown are not copied.
			clone.readNBT(original.writeNBT());
			// Marked dirty so the next server tick sends the copied state to the new player's
			// client.
			clone.markDirty();
		}
	}

	/**
	 * Carries the full variable tag in one message; no partial updates exist.
	 */
	public static class SyncPlayerVariablesPacket {
		private final CompoundTag data;

		public SyncPlayerVariablesPacket(CompoundTag data) {
			this.data = data;
		}

		public static void encode(SyncPlayerVariablesPacket message, FriendlyByteBuf buffer) {
			// A null tag is replaced by an empty one, so the buffer always carries a tag.
			if (message.data == null)
				buffer.m_130079_(new CompoundTag());
			else
				buffer.m_130079_(message.data);
		}

		public static SyncPlayerVariablesPacket decode(final FriendlyByteBuf buffer) {
			CompoundTag data = buffer.m_130260_();
			// A null read becomes an empty tag, so readNBT on the client then changes no fields.
			if (data == null)
				data = new CompoundTag();
			return new SyncPlayerVariablesPacket(data);
		}

		public static void handle(SyncPlayerVariablesPacket message, final Supplier<NetworkEvent.Context> contextSupplier) {
			final NetworkEvent.Context context = contextSupplier.get();
			// The work is queued to run on the main game thread instead of the network thread.
			context.enqueueWork(() -> {
				// Applied only when the packet arrives on the client; a copy received on the
				// server side is dropped.
				if (context.getDirection().getReceptionSide().isClient())
					ClientHandler.applyToLocalPlayer(message.data);
			});
			// Marked handled at once, before the queued work has run.
			context.setPacketHandled(true);
		}

		/**
		 * Keeps the reference to the client's Minecraft class in its own class, used only from the
		 * client branch of handle.
		 */
		public static class ClientHandler {
			public static void applyToLocalPlayer(CompoundTag data) {
				Minecraft mc = Minecraft.m_91087_();
				// If this field is still null the packet's data is dropped; nothing retries it, so
				// the client waits for the next send.
				if (mc.f_91074_ != null) {
					// The capability copy is overwritten from the tag; a player without the
					// capability ignores the packet.
					mc.f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> cap.readNBT(data));
				}
			}
		}
	}
}
