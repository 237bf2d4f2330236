/*
 * Resolves the "spell_name" command argument to a research symbol and passes it to
 * ResearchSpellProcedProcedure.execute, which toggles it for the target player. On a ServerLevel
 * it parses every JSON file under "spells_hand_magic" in each pack's SERVER_DATA namespaces. It
 * then looks for the first file whose "Name" equals the argument. If none matches, or the world is
 * not a ServerLevel, the executing player gets a "no spell" message instead.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ResearchSpellProcedureGeneralProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		JsonObject obj = new JsonObject();
		String name = "";
 // The labeled block lets the loop leave both itself and the ServerLevel branch at the first
 // match, so a later file with the same name is never used.
 search: {
 if (world instanceof ServerLevel serverLevel) {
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
	         @Override
	         public void accept(ResourceLocation resourceLocation, IoSupplier<InputStream> ioSupplier) {
	            // Each file is parsed as one UTF-8 JsonObject; a file that fails to read or parse
	            // is printed and skipped.
	            try (InputStream inputStream = ioSupplier.m_247737_()) {
	               JsonObject jsonObject = new Gson().fromJson(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n")), JsonObject.class);
	               jsonObjects.add(jsonObject);
	            } catch (Exception e) {
	               e.printStackTrace();
                   }
	         }
	   }
	   Output output = new Output(jsons);
	   ResourceManager rm = serverLevel.m_7654_().m_177941_();
	   rm.m_7536_().forEach(resource -> {
		        for (String namespace : resource.m_5698_(PackType.SERVER_DATA)) {
		            output.setPackResources(resource);
		            resource.m_8031_(PackType.SERVER_DATA, namespace, "spells_hand_magic", output);
		        }
                        });
	   // Every file compared needs a string "Name", and the matching one also needs a "Research
	   // Symbol", since get returns null for a missing key.
	   for (JsonObject json : jsons) {
	         obj = json;
	         if (StringArgumentType.getString(arguments, "spell_name").equals(obj.get("Name").getAsString())) {
	            // name is set before delegating so the check below knows a match happened. Because
	            // the delegate toggles, running the same command again removes the symbol.
	            name = obj.get("Name").getAsString();
	            ResearchSpellProcedProcedure.execute(arguments, entity, obj.get("Research Symbol").getAsString());
	            break search;
	         }
	   }
 }
 }
		// An empty name means no file matched.
		if (name.equals("")) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(
						Component.m_237115_("text.hand_magic_renewed.debug_no_spell_with_this_name").getString() + " "
								+ StringArgumentType.getString(arguments, "spell_name")),
						false);
		}
	}
}
