/*
 * Fills in spell_info on a lost page stack from data pack JSON. When its lost_knowledge value is
 * at least 1 and the level is a ServerLevel, every file under the lost_page_hand_magic folder of
 * each pack is parsed. The first file whose Page Number equals lost_knowledge supplies its Spell
 * info. The files are read again on every call.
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

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class LostPageCalculationProcedure {
	public static void execute(LevelAccessor world, ItemStack itemstack) {
		JsonObject object = new JsonObject();
		// Values below 1, including 0, skip the scan and leave the stack untouched.
		if (itemstack.m_41784_().m_128459_("lost_knowledge") >= 1) {
			if (world instanceof ServerLevel _serverworld) {
				List<JsonObject> jsons = new ArrayList<>();
				// Collects every JSON file found under the lost page data folder of all loaded data packs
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
						// A file that cannot be read or parsed is printed and skipped; the other
						// files are still collected.
						try (InputStream inputStream = ioSupplier.m_247737_()) {
							JsonObject jsonObject = new Gson().fromJson(
									new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).lines()
											.collect(Collectors.joining("\n")),
									JsonObject.class);
							jsonObjects.add(jsonObject);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				Output output = new Output(jsons);
				ResourceManager rm = _serverworld.m_7654_().m_177941_();
				// One output is shared by every pack and namespace, so all files land in the
				// single jsons list in the order the packs are listed.
				rm.m_7536_().forEach(resource -> {
					for (String namespace : resource.m_5698_(PackType.SERVER_DATA)) {
						output.setPackResources(resource);
						resource.m_8031_(PackType.SERVER_DATA, namespace, "lost_page_hand_magic", output);
					}
				});
				for (JsonObject jsoniterator : jsons) {
					object = jsoniterator;
					if (itemstack.m_41784_().m_128459_("lost_knowledge") == object.get("Page Number").getAsDouble()) {
						itemstack.m_41784_().m_128359_("spell_info", object.get("Spell info").getAsString());
						// Stopping at the first match means that if two files both have Page
						// Number 3, the one listed first supplies spell_info.
						break;
					}
				}
			}
		}
	}
}
