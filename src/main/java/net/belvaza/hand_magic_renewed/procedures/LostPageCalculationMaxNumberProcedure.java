/*
 * Finds the highest "Page Number" across all lost page JSON files in the server's data packs. It
 * returns 0 on a client level or when there are no such files.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.LevelAccessor;

public class LostPageCalculationMaxNumberProcedure {
	public static double execute(LevelAccessor world) {
		// A one-element array so the lambdas can update the running maximum.
		double[] max = {0};
		if (world instanceof ServerLevel _level) {
			// The highest "Page Number" among the lost page files of every data pack
			_level.m_7654_().m_177941_().m_7536_().forEach(resource -> {
				for (String namespace : resource.m_5698_(PackType.SERVER_DATA)) {
					// Lists every file under the "lost_page_hand_magic" folder of each namespace
					// in each pack.
					resource.m_8031_(PackType.SERVER_DATA, namespace, "lost_page_hand_magic", (location, ioSupplier) -> {
						try (InputStream inputStream = ioSupplier.m_247737_()) {
							JsonObject object = new Gson().fromJson(new InputStreamReader(inputStream, StandardCharsets.UTF_8), JsonObject.class);
							// Pages 3, 7 and 5 give 7; a file that is malformed or lacks the key
							// throws, and that file is skipped.
							max[0] = Math.max(max[0], object.get("Page Number").getAsDouble());
						} catch (Exception ignored) {
						}
					});
				}
			});
		}
		return max[0];
	}
}
