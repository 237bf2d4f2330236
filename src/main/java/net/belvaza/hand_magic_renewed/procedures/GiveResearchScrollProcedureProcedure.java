/*
 * Handles a command that looks up a spell by name among the data-pack JSON files and gives the
 * player named by the player_entity argument one spell writing scroll for it. Every JSON under the
 * spells_hand_magic directory of each pack and namespace is parsed into a list. The list is
 * searched for an entry whose Name equals the spell_name argument, and the scroll is built by
 * GiveresearchscrollcheckingProcedure. When no match is found, the entity running the command gets
 * a message instead.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

public class GiveResearchScrollProcedureProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String spellname = "";
		JsonObject obj = new JsonObject();
		// Resources are read only when the level is a ServerLevel; otherwise spellname stays empty
		// and the not-found message is sent.
		if (world instanceof ServerLevel srvlvl_) {
			List<JsonObject> jsons = new ArrayList<>();

			// Collects every spell JSON found in the loaded data packs
			class Output implements PackResources.ResourceOutput {
				private List<JsonObject> jsonObjects;
				@SuppressWarnings("unused")
				private PackResources packResources;

				public Output(List<JsonObject> jsonObjects) {
					this.jsonObjects = jsonObjects;
				}

				public void setPackResources(PackResources packResources) {
					this.packResources = packResources;
				}

				@Override
				public void accept(ResourceLocation resourceLocation, IoSupplier<InputStream> ioSupplier) {
					// A file that fails to read or parse is printed and skipped, so one bad file
					// does not stop the others from being collected.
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
			ResourceManager rm = srvlvl_.m_7654_().m_177941_();
			rm.m_7536_().forEach(resource -> {
				for (String namespace : resource.m_5698_(PackType.SERVER_DATA)) {
					output.setPackResources(resource);
					resource.m_8031_(PackType.SERVER_DATA, namespace, "spells_hand_magic", output);
				}
			});
			for (JsonObject jsoniterator : jsons) {
				obj = jsoniterator;
				// The comparison is exact and case-sensitive, and the break below makes the first
				// matching file in pack iteration order win over any duplicates.
				if (StringArgumentType.getString(arguments, "spell_name").equals(obj.get("Name").getAsString())) {
					spellname = obj.get("Name").getAsString();
					if ((new Object() {
						public Entity getEntity() {
							try {
								// If the player_entity argument cannot be resolved, the null fails
								// the Player test and nothing is given, yet spellname is already
								// set, so no message follows either.
								return EntityArgument.m_91452_(arguments, "player_entity");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity()) instanceof Player _player) {
						// The stored Name goes through Component.m_237115_ and getString before it
						// is written onto the scroll, together with the entry's Research Symbol
						// string.
						ItemStack _setstack = (GiveresearchscrollcheckingProcedure
								.execute(Component.m_237115_(spellname).getString(), (obj.get("Research Symbol").getAsString()))).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					break;
				}
			}
		}
		if (spellname.equals("")) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(
						Component.m_237113_(
								(Component.m_237115_("text.hand_magic_renewed.debug_no_spell_with_this_name").getString() + " " + StringArgumentType.getString(
										arguments, "spell_name"))),
						false);
		}
	}
}
