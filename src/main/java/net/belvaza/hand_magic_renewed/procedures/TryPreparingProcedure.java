/*
 * Tries to prepare a spell from the player's three current gestures. If SpellCooldown has run out,
 * it loads every JSON file under preparations_hand_magic from the server data packs and takes the
 * first entry whose three gesture values equal the player's. A match with no research symbol, or
 * with one the player has researched, is passed by name to MovePreviousSpellProcedure. The
 * gestures are then cleared, a hit sound plays, and the three previous spell names are shown. An
 * unresearched match, or an active cooldown, shows a warning, clears the gestures and plays an
 * extinguish sound.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class TryPreparingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// objecttest walks the loaded entries while obj keeps the chosen one. If nothing matches,
		// obj stays an empty object and the three gesture values stay 0.
		JsonObject objecttest = new JsonObject();
		JsonObject obj = new JsonObject();
		double gesture2 = 0;
		double gesture1 = 0;
		double gesture3 = 0;
		// A cooldown above zero skips the lookup entirely and goes to the cooldown message at the
		// end.
		if (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HandMagicRenewedModVariables.PlayerVariables()).SpellCooldown <= 0) {
			if (world instanceof ServerLevel _worldserver) {
				List<JsonObject> jsons = new ArrayList<>();
				// Collects each resource it is handed as a parsed JSON object. The whole stream is
				// read as UTF-8, and a file that fails is printed and skipped.
				class Output implements PackResources.ResourceOutput {

					private List<JsonObject> jsonObjects;

					public Output(List<JsonObject> jsonObjects) {
						this.jsonObjects = jsonObjects;
					}

					private PackResources packResources;

					public void setPackResources(PackResources packResources) {
						this.packResources = packResources;
					}

					@Override
					public void accept(ResourceLocation resourceLocation, IoSupplier<InputStream> ioSupplier) {
						try (InputStream inputStream = ioSupplier.m_247737_()) {
							JsonObject jsonObject = new Gson()
									.fromJson(new BufferedReader(
											new InputStreamReader(inputStream, StandardCharsets.UTF_8))
													.lines().collect(Collectors.joining("\n")),
											JsonObject.class);
							jsonObjects.add(jsonObject);
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
				}
				Output output = new Output(jsons);
				ResourceManager resourceManager = _worldserver.m_7654_().m_177941_();
				// Each pack and each of its server-data namespaces is scanned, so preparations
				// from every loaded data pack are considered.
				resourceManager.m_7536_().forEach((p) -> {
					for (String namespace : p.m_5698_(PackType.SERVER_DATA)) {
						output.setPackResources(p);
						p.m_8031_(PackType.SERVER_DATA, namespace, "preparations_hand_magic", output);
					}
				});
				for (JsonObject jsoniterator : jsons) {
					objecttest = jsoniterator;
					// An entry is kept only when all three gesture fields equal the player's
					// current gestures exactly, compared as doubles.
					if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables()).first_gesture == objecttest
									.get("First Gesture").getAsDouble())
							|| !(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HandMagicRenewedModVariables.PlayerVariables()).second_gesture == objecttest
											.get("Second Gesture").getAsDouble())
							|| !(entity
									.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
											new HandMagicRenewedModVariables.PlayerVariables()).third_gesture == objecttest
													.get("Third Gesture").getAsDouble())) {
						continue;
					}
					// The matched gestures are copied out so the check after the loop can tell a
					// real match from the zero defaults.
					gesture1 = objecttest.get("First Gesture").getAsDouble();
					gesture2 = objecttest.get("Second Gesture").getAsDouble();
					gesture3 = objecttest.get("Third Gesture").getAsDouble();
					obj = objecttest;
					// the first matching preparation wins
					break;
				}
			}
			// The non-zero sum rules out the all-zero state. With no match the defaults are 0, so
			// only a player at 0, 0, 0 could pass the equality test, and obj would then be empty
			// and its Research Symbol lookup would fail. Outside a ServerLevel no search runs, so
			// for non-zero gestures this block is skipped and nothing happens.
			if (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new HandMagicRenewedModVariables.PlayerVariables()).first_gesture
					+ entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables()).second_gesture
					+ entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables()).third_gesture != 0
					&& entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables()).first_gesture == gesture1
					&& entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables()).second_gesture == gesture2
					&& entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables()).third_gesture == gesture3) {
				// An empty Research Symbol marks a preparation that needs no research, so it goes
				// through at once.
				if (obj.get("Research Symbol").getAsString().equals("")) {
					MovePreviousSpellProcedure.execute(entity, obj.get("Name").getAsString());
					RemoveGesturesProcedure.execute(entity);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// On the server the sound is played at x, y, z with no excluded
							// player. On the client it plays locally with no distance delay.
							// Volume is 1 and pitch 0.6.
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.froglight.hit")),
									SoundSource.PLAYERS, 1, 0.6f);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.froglight.hit")),
									SoundSource.PLAYERS, 1, 0.6f, false);
						}
					}
					// The action-bar status joins the translated prefix and the three
					// previous_spell_name fields with " - ". The names are read after the name
					// hand-off and the gesture reset.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(Component
								.m_237115_("text.hand_magic_renewed.show_current_preparation").getString()
								+ entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new HandMagicRenewedModVariables.PlayerVariables()).previous_spell_name
								+ " - "
								+ entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new HandMagicRenewedModVariables.PlayerVariables()).previous_spell_name_2
								+ " - "
								+ entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new HandMagicRenewedModVariables.PlayerVariables()).previous_spell_name_3),
								true);
				} else {
					// A researched symbol takes exactly the same steps as the empty-symbol case:
					// name hand-off, gesture reset, hit sound and status message.
					if (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables()).researched_preparations
									.contains((obj.get("Research Symbol").getAsString()))) {
						MovePreviousSpellProcedure.execute(entity, obj.get("Name").getAsString());
						RemoveGesturesProcedure.execute(entity);
						if (world instanceof Level _level2) {
							if (!_level2.m_5776_()) {
								_level2.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("block.froglight.hit")),
										SoundSource.PLAYERS, 1, 0.6f);
							} else {
								_level2.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("block.froglight.hit")),
										SoundSource.PLAYERS, 1, 0.6f, false);
							}
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(Component
									.m_237115_("text.hand_magic_renewed.show_current_preparation").getString()
									+ entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).orElse(new HandMagicRenewedModVariables.PlayerVariables()).previous_spell_name
									+ " - "
									+ entity
											.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new HandMagicRenewedModVariables.PlayerVariables()).previous_spell_name_2
									+ " - "
									+ entity
											.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new HandMagicRenewedModVariables.PlayerVariables()).previous_spell_name_3),
									true);
					} else {
						// An unresearched preparation is refused with the §4-prefixed not-unlocked
						// warning. The name is not handed on, but the gestures are still cleared.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("§4!!!"
									+ Component.m_237115_("text.hand_magic_renewed.show_preparation_not_unlocked")
											.getString()
									+ "!!!"), true);
						RemoveGesturesProcedure.execute(entity);
						if (world instanceof Level _level3) {
							// The refusal uses the extinguish sound at volume 0.8, on the same
							// server or client split as the success sound.
							if (!_level3.m_5776_()) {
								_level3.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("block.fire.extinguish")),
										SoundSource.PLAYERS, 0.8f, 0.6f);
							} else {
								_level3.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("block.fire.extinguish")),
										SoundSource.PLAYERS, 0.8f, 0.6f, false);
							}
						}
					}
				}
			}
		} else {
			// The remaining time shown is SpellCooldown divided by cooldownspeed, formatted with
			// "##": 45 and 20 give 2.25, shown as "2".
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("§4!!!"
						+ Component.m_237115_("text.hand_magic_renewed.show_cooldown").getString()
						+ new DecimalFormat("##").format(
								entity
										.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new HandMagicRenewedModVariables.PlayerVariables()).SpellCooldown
										/ entity
												.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new HandMagicRenewedModVariables.PlayerVariables()).cooldownspeed)
						+ " " + Component.m_237115_("text.hand_magic_renewed.show_cooldown_seconds").getString()
						+ "!!!"), true);
			// Gestures are cleared even when the cast is refused for cooldown, so the combination
			// must be entered again.
			RemoveGesturesProcedure.execute(entity);
			if (world instanceof Level _level4) {
				if (!_level4.m_5776_()) {
					_level4.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")),
							SoundSource.PLAYERS, 0.8f, 0.6f);
				} else {
					_level4.m_7785_(x, y, z,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")),
							SoundSource.PLAYERS, 0.8f, 0.6f, false);
				}
			}
		}
	}
}
