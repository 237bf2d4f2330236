/*
 * Looks up spell definitions stored as JSON files under "spells_hand_magic" in every server data
 * pack, then checks whether the entity's three most recent spell names match one definition's
 * three research slots. On the first match it passes that definition's name and research symbol to
 * ResearchSpellEtcProcedure. If nothing matches, or the world is not a ServerLevel and so nothing
 * is loaded, it shows an unknown-research warning, clears gestures and previous spells, and plays
 * an extinguish sound. The JSON files are reread and parsed on every call.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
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

public class TryResearchSpellProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both strings start empty, and they stay empty unless a match is found; the failure
		// branch below depends on that.
		JsonObject obj = new JsonObject();
		String spellresearc = "";
		String spell_symbol = "";
		{
			if (world instanceof ServerLevel _level) {
				List<JsonObject> jsons = new ArrayList<>();

				// Collects one parsed JsonObject per listed resource into the shared jsons list.
				// The list is filled as a side effect of the pack listing calls below.
				class Output implements PackResources.ResourceOutput {
					private List<JsonObject> jsonObjects;
					private PackResources packResources;

					public Output(List<JsonObject> jsonObjects) {
						this.jsonObjects = jsonObjects;
					}

					public void setPackResources(PackResources packResources) {
						this.packResources = packResources;
					}

					public void accept(ResourceLocation resourceLocation, IoSupplier<InputStream> ioSupplier) {
						// Each resource is read whole as UTF-8 text and parsed. Any read or parse
						// error is printed and that file is skipped, so one bad file does not stop
						// the rest from loading.
						try (InputStream inputStream = ioSupplier.m_247737_()) {
							JsonObject jsonObject = (new Gson().fromJson((new BufferedReader(
									new InputStreamReader(inputStream, StandardCharsets.UTF_8)))
											.lines().collect(Collectors.joining("\n")), JsonObject.class));
							jsonObjects.add(jsonObject);
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
				}

				Output output = new Output(jsons);
				ResourceManager rm = _level.m_7654_().m_177941_();
				// Every pack is visited for each namespace it declares, so jsons ends up in pack
				// order and then namespace order. That order decides which definition wins when
				// several match.
				rm.m_7536_().forEach(resource -> {
					for (String namespace : resource.m_5698_(PackType.SERVER_DATA)) {
						output.setPackResources(resource);
						resource.m_8031_(PackType.SERVER_DATA, namespace, "spells_hand_magic", output);
					}
				});

				// Find the spell whose three research slots match the last three cast spells
				for (JsonObject json : jsons) {
					obj = json;
					// If all three previous spell names are empty, matching is skipped. An entity
					// with no cast history never matches, even a definition whose slots are all
					// empty.
					if (!((entity
							.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name
									+ (entity
											.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name_2
									+ (entity
											.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name_3)
													.equals("")) {
						// The slots must match in order. For example, previous names A, B, C match
						// only Research Slot 1 = A, 2 = B and 3 = C, not C, B, A.
						if ((entity
								.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name
										.equals(obj.get("Research Slot 1").getAsString())
								&& (entity
										.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name_2
												.equals(obj.get("Research Slot 2").getAsString())
								&& (entity
										.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name_3
												.equals(obj.get("Research Slot 3").getAsString())) {
							spellresearc = obj.get("Name").getAsString();
							spell_symbol = obj.get("Research Symbol").getAsString();
							ResearchSpellEtcProcedure.execute(world, x, y, z, entity, spellresearc, spell_symbol);
							// Only the first matching definition is researched.
							break;
						}
					}
				}
			}
		}
		// Both strings are still empty only when no definition matched (or nothing was loaded), so
		// this is the failure path.
		if (spell_symbol.equals("") && spellresearc.equals("")) {
			// The warning is sent only on the server side, with red text framed by "!!!".
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A74!!!" + (Component.m_237115_("text.hand_magic_renewed.show_unknown_research").getString() + "!!!")), true);
			RemoveGesturesAndPreviousSpellsProcedure.execute(entity);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// On the server, the extinguish sound is played at the given position at
					// volume 0.8 and pitch 0.6. On the client, the same sound is played locally
					// instead.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.PLAYERS, 0.8f, 0.6f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.PLAYERS, 0.8f,
							0.6f, false);
				}
			}
		}
	}
}
