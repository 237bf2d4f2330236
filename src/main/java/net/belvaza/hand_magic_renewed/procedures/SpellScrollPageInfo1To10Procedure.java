/*
 * Refreshes a player's spell scroll view from the spell JSON files found under spells_hand_magic
 * in every server data pack. A first scan raises the player's max_spell_scroll_pages to the
 * largest page number among the files. A second scan picks the file whose page equals the player's
 * current SpellScrollPage. If that spell has no research symbol, or the player's spells_researched
 * holds the symbol in brackets, its gestures, element, name and description go to
 * SetSpellScrollInfoProcedure and its three prerequisite names become the preparations tip.
 * Otherwise translated "needs research" texts are passed and the tip is cleared.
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
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SpellScrollPageInfo1To10Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// These defaults matter: if the world is not a ServerLevel or no file matches the page,
		// ressymb stays empty, so the first branch below runs with zero gestures, empty texts and
		// a tip of " -  - ".
		JsonObject obj = new JsonObject();
		double gesture2 = 0;
		double gesture1 = 0;
		double gesture3 = 0;
		double spelelem = 0;
		String naming = "";
		String tip = "";
		String ressymb = "";
		String prep_req_1 = "";
		String prep_req_2 = "";
		String prep_req_3 = "";
		if (world instanceof ServerLevel _level) {
			List<JsonObject> jsons = new ArrayList<>();
			// Local collector handed to listResources, which calls accept once per resource found.
			// accept reads the resource whole as UTF-8, parses it into a JsonObject and appends it
			// to the list passed to the constructor. A resource that fails to open or parse is
			// printed and skipped, so the list holds only the files that read.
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
					try (InputStream inputStream = ioSupplier.get()) {
						JsonObject jsonObject = new Gson().fromJson(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n")), JsonObject.class);
						jsonObjects.add(jsonObject);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
			}
			Output output = new Output(jsons);
			ResourceManager rm = _level.getServer().getResourceManager();

			// Walks every pack and each of its server-data namespaces, so files at the same path
			// in different packs or namespaces are all collected rather than one replacing
			// another.
			rm.listPacks().forEach(resource -> {
				for (String namespace : resource.getNamespaces(PackType.SERVER_DATA)) {
					output.setPackResources(resource);
					resource.listResources(PackType.SERVER_DATA, namespace, "spells_hand_magic", output);
				}
			});

			for (JsonObject json : jsons) {
				obj = json;
				// This only ever raises the maximum: with files on pages 1, 4 and 7 and a stored
				// max of 3, the loop ends at 7 whatever the file order. Each file needs a numeric
				// "Spell Scroll Page", because Gson's get returns null for a missing key and
				// getAsDouble then throws.
				if (obj.get("Spell Scroll Page").getAsDouble() > (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).max_spell_scroll_pages) {
					{
						final double _setval = obj.get("Spell Scroll Page").getAsDouble();
						// The write goes through ifPresent, so an entity without the capability is
						// left unchanged, while the read above saw a fresh default object.
						entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.max_spell_scroll_pages = _setval;
							capability.markDirty();
						});
					}
				}
			}
		}
		// The second scan collects the files again. Pages are compared with ==, so a stored page
		// of 2.0 matches a file whose page is written as 2.
		if (world instanceof ServerLevel _level) {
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

				public void accept(ResourceLocation resourceLocation, IoSupplier<InputStream> ioSupplier) {
					try (InputStream inputStream = ioSupplier.get()) {
						JsonObject jsonObject = new Gson().fromJson(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n")), JsonObject.class);
						jsonObjects.add(jsonObject);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
			}
			Output output = new Output(jsons);
			ResourceManager rm = _level.getServer().getResourceManager();

			rm.listPacks().forEach(resource -> {
				for (String namespace : resource.getNamespaces(PackType.SERVER_DATA)) {
					output.setPackResources(resource);
					resource.listResources(PackType.SERVER_DATA, namespace, "spells_hand_magic", output);
				}
			});

			for (JsonObject json : jsons) {
				obj = json;
				if ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).SpellScrollPage == obj.get("Spell Scroll Page").getAsDouble()) {
					gesture1 = obj.get("First Gesture").getAsDouble();
					gesture2 = obj.get("Second Gesture").getAsDouble();
					gesture3 = obj.get("Third Gesture").getAsDouble();
					spelelem = obj.get("Spell Element").getAsDouble();
					naming = obj.get("Name").getAsString();
					tip = obj.get("Description").getAsString();
					ressymb = obj.get("Research Symbol").getAsString();
					prep_req_1 = obj.get("Previous Spell Requirement 1").getAsString();
					prep_req_2 = obj.get("Previous Spell Requirement 2").getAsString();
					prep_req_3 = obj.get("Previous Spell Requirement 3").getAsString();
					// Stops at the first match, so when two files share a page, the one listed
					// first supplies the text.
					break;
				}
			}
		}
		if (ressymb.equals("")) {
			SetSpellScrollInfoProcedure.execute(entity, gesture1, gesture2, spelelem, gesture3, naming, tip);
			// Example: requirements "Fire", "Ice" and "" give the tip "Fire - Ice - ".
			String _setval = prep_req_1 + " - " + prep_req_2 + " - " + prep_req_3;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.preparations_tip_spell_scrol = _setval;
				capability.markDirty();
			});
		} else {
			// Research is checked as a bracketed substring, the same "[name]" form that
			// SpellWritingScrollRightclickedProcedure appends, so a symbol Fire does not match an
			// entry [Fireball].
			if ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).spells_researched.contains("[" + ressymb + "]")) {
				SetSpellScrollInfoProcedure.execute(entity, gesture1, gesture2, spelelem, gesture3, naming, tip);
				String _setval = prep_req_1 + " - " + prep_req_2 + " - " + prep_req_3;
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.preparations_tip_spell_scrol = _setval;
					capability.markDirty();
				});
			} else {
				// An unresearched spell shows zeros for its gestures and element, with translated
				// placeholder name and tip instead of its own.
				SetSpellScrollInfoProcedure.execute(entity, 0, 0, 0, 0, Component.translatable("spell_scroll.hand_magic_renewed.description_needs_researched").getString(), Component.translatable("spell_scroll.hand_magic_renewed.description_tip_needs_researched").getString());
				String _setval = "";
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.preparations_tip_spell_scrol = _setval;
					capability.markDirty();
				});
			}
		}
	}
}
