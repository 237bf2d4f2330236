/*
 * Gives a ritual scroll item a random ritual. It draws a page number, loads every JSON file under
 * rituals_hand_magic from all server data packs, and looks for entries whose Scroll Page Number
 * matches. A matching entry that can be found in a scroll piece writes its name and research
 * symbol into the item's tag. A matching entry that cannot triggers a fresh draw. Nothing is
 * loaded outside a ServerLevel, and if no entry matches, the item is left unchanged.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class TryAgainRitualLostPageProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double randomlyselectedone = 0;
		JsonObject object = new JsonObject();
		// Mth.m_216271_ picks an int between 0 and max_ritual_pages inclusive, from a new
		// RandomSource on each call.
		randomlyselectedone = Mth.m_216271_(RandomSource.m_216327_(), 0,
				(int) (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HandMagicRenewedModVariables.PlayerVariables()).max_ritual_pages));
		if (world instanceof ServerLevel _worldserver) {
			List<JsonObject> jsons = new ArrayList<>();
			// Collects each resource it is handed as a parsed JSON object. The whole stream is
			// read as UTF-8 text, and a file that fails to read or parse is printed and skipped
			// without stopping the scan.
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
										new InputStreamReader(inputStream, StandardCharsets.UTF_8)).lines()
												.collect(Collectors.joining("\n")),
										JsonObject.class);
						jsonObjects.add(jsonObject);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
			}
			Output output = new Output(jsons);
			ResourceManager resourceManager = _worldserver.m_7654_().m_177941_();
			// Each pack and each of its server-data namespaces is scanned, so entries from all
			// loaded data packs end up in jsons.
			resourceManager.m_7536_().forEach((p) -> {
				for (String namespace : p.m_5698_(PackType.SERVER_DATA)) {
					output.setPackResources(p);
					p.m_8031_(PackType.SERVER_DATA, namespace, "rituals_hand_magic", output);
				}
			});
			for (JsonObject jsoniterator : jsons) {
				object = jsoniterator;
				// Both numbers pass through the same "##" format, so a page number of 4.0 and a
				// pick of 4 both become "4" and match.
				if (new DecimalFormat("##").format(object.get("Scroll Page Number").getAsDouble())
						.equals((new DecimalFormat("##").format(randomlyselectedone)))) {
					if (object.get("Can be found in Ritual Scroll Piece").getAsBoolean()) {
						itemstack.m_41784_().m_128359_("ritual_name", object.get("Ritual Name").getAsString());
						itemstack.m_41784_().m_128359_("ritual_symbol",
								object.get("Ritual Research Symbol").getAsString());
					} else {
						// An entry not available from scroll pieces starts a new random draw by
						// recursion. The outer loop then continues over the remaining entries.
						execute(world, entity, itemstack);
					}
				}
			}
		}
	}
}
