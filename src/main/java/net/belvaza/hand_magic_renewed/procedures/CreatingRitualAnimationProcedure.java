/*
 * Starts a ritual at a block position for the given entity when that position's block entity has
 * its "can_be_used" persistent flag set. On a ServerLevel it reads every JSON file under the
 * rituals_hand_magic data folder of each listed pack. It takes the first definition whose
 * main-hand and offhand requirements match the entity's held items and whose eight surrounding
 * blocks pass CheckingRightBlocksRitualProcedure. That definition's fields go to
 * StartingRitualProcedure. If the definition is locked and its research symbol is not in
 * researched_rituals, a translated message goes to a Player instead.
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
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class CreatingRitualAnimationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// These defaults stay when nothing matches or the level is not a ServerLevel. In that case
		// needs_to_be_researched remains false, so StartingRitualProcedure is still called with
		// empty strings and zeros.
		double distanceofeach = 0;
		double distancespeedeach = 0;
		double afterspintime = 0;
		JsonObject object = new JsonObject();
		String commandresult = "";
		String resultitem = "";
		String mainhandreq = "";
		String offhandreq = "";
		String firstpartic = "";
		String secondpartic = "";
		String finalparticl = "";
		String finalparticleboom = "";
		String startingsound = "";
		String endingsound = "";
		String ritual_research_symbol = "";
		boolean needs_to_be_researched = false;
		if (new Object() {
			// A position without a block entity counts as false, so the procedure then does
			// nothing at all.
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world, BlockPos.m_274561_(x, y, z), "can_be_used")) {
			if (world instanceof ServerLevel _level) {
				// Collect the ritual definitions from every data pack
				List<JsonObject> jsons = new ArrayList<>();
				class Output implements PackResources.ResourceOutput {
					private List<JsonObject> jsonObjects;
					private PackResources packResources;

					public Output(List<JsonObject> jsonObjects) {
						this.jsonObjects = jsonObjects;
					}

					public void setPackResources(PackResources packResources) {
						this.packResources = packResources;
					}

					/**
					 * Each resource is read whole as UTF-8, joined line by line and parsed into a
					 * JsonObject. A file that fails to open or parse is printed and skipped, so
					 * one bad definition does not stop the scan.
					 */
					public void accept(ResourceLocation resourceLocation, IoSupplier<InputStream> ioSupplier) {
						try (InputStream inputStream = ioSupplier.m_247737_()) {
							JsonObject jsonObject = new Gson().fromJson(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n")), JsonObject.class);
							jsonObjects.add(jsonObject);
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
				}
				Output output = new Output(jsons);
				ResourceManager rm = _level.m_7654_().m_177941_();
				// Resources are gathered pack by pack and namespace by namespace, so list order,
				// and with it which definition wins when several match, follows that iteration.
				rm.m_7536_().forEach(resource -> {
					resource.m_5698_(PackType.SERVER_DATA).forEach(namespace -> {
						output.setPackResources(resource);
						resource.m_8031_(PackType.SERVER_DATA, namespace, "rituals_hand_magic", output);
					});
				});
				for (JsonObject jsoniterator : jsons) {
					object = jsoniterator;
					// An item matches by its exact registry id string or by membership in the item
					// tag named by the same lower-cased string; a non-living entity counts as
					// holding empty stacks. JSON keys are passed in the callee's parameter order,
					// so "Left Block" becomes firstblock and "Right-Back Block" becomes
					// eightblock. A definition missing any key used here makes get return null,
					// and getAsString then throws.
					if ((ForgeRegistries.ITEMS.getKey(((entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21205_() : ItemStack.f_41583_)).m_41720_()).toString().equals(object.get("main_hand_item").getAsString()) || (entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation((object.get("main_hand_item").getAsString()).toLowerCase(java.util.Locale.ENGLISH))))) && (ForgeRegistries.ITEMS.getKey(((entity instanceof LivingEntity _livEnt21 ? _livEnt21.m_21206_() : ItemStack.f_41583_)).m_41720_()).toString().equals(object.get("offhand_item").getAsString()) || (entity instanceof LivingEntity _livEnt24 ? _livEnt24.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation((object.get("offhand_item").getAsString()).toLowerCase(java.util.Locale.ENGLISH)))))
							&& CheckingRightBlocksRitualProcedure.execute(world, x, y, z, object.get("Right-Back Block").getAsString(), object.get("Left-Straight Block").getAsString(), object.get("Left Block").getAsString(), object.get("Back Block").getAsString(), object.get("Right Block").getAsString(), object.get("Left-Back Block").getAsString(), object.get("Right-Straight Block").getAsString(), object.get("Straight Block").getAsString())) {
						resultitem = (object.get("result_item")).getAsString();
						ritual_research_symbol = (object.get("Ritual Research Symbol")).getAsString();
						needs_to_be_researched = object.get("Ritual Locked").getAsBoolean();
						commandresult = (object.get("result_command")).getAsString();
						mainhandreq = (object.get("main_hand_item")).getAsString();
						offhandreq = (object.get("offhand_item")).getAsString();
						firstpartic = (object.get("main_hand_item_particles")).getAsString();
						secondpartic = (object.get("offhand_item_particles")).getAsString();
						finalparticl = (object.get("result_item_particles")).getAsString();
						finalparticleboom = (object.get("result_particle_boom")).getAsString();
						startingsound = (object.get("starting_sound")).getAsString();
						endingsound = (object.get("ending_sound")).getAsString();
						distanceofeach = object.get("item_spawn_distance").getAsDouble();
						// A zero or negative decrease speed becomes 0.01; the resulting value
						// fills both speed arguments below.
						if (object.get("item_distance_decrease_speed").getAsDouble() <= 0) {
							distancespeedeach = 0.01;
						} else {
							distancespeedeach = object.get("item_distance_decrease_speed").getAsDouble();
						}
						afterspintime = object.get("result_item_spin_time").getAsDouble();
						// The first match wins; later definitions are not tested.
						break;
					}
				}
			}
			if (!needs_to_be_researched) {
				// The negative spawn distance is built by prefixing "-" to the number's text and
				// parsing it. For example, 1.5 gives "-1.5" and so -1.5, while -2.0 gives "--2.0",
				// which fails to parse and falls back to 0.
				StartingRitualProcedure.execute(world, x, y, z, entity, afterspintime, distanceofeach, new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert("-" + distanceofeach), distancespeedeach, distancespeedeach, commandresult, endingsound, finalparticl, finalparticleboom, firstpartic, mainhandreq, offhandreq, resultitem, secondpartic, startingsound);
			} else {
				// An entity without the capability is checked against a fresh PlayerVariables
				// here.
				if ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_rituals.contains(ritual_research_symbol)) {
					StartingRitualProcedure.execute(world, x, y, z, entity, afterspintime, distanceofeach, new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}.convert("-" + distanceofeach), distancespeedeach, distancespeedeach, commandresult, endingsound, finalparticl, finalparticleboom, firstpartic, mainhandreq, offhandreq, resultitem, secondpartic, startingsound);
				} else if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A74" + Component.m_237115_("text.hand_magic_renewed.show_not_researched_ritual").getString())), true);
			}
		}
	}
}
