/*
 * A command action that marks every ritual found in the server's data packs as researched for the
 * player named by the "player_entity" argument. It first empties that player's researched_rituals.
 * Then it lists every file under rituals_hand_magic in each pack namespace, parses each one as
 * JSON, and appends its "Ritual Research Symbol" string, syncing after every write. The target is
 * resolved again from the command arguments each time through a small anonymous helper. Finally
 * the entity running the action is told whose rituals were granted.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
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
import net.minecraft.world.level.LevelAccessor;

public class ResearchAllRitualsProcedureProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// This value is only a placeholder; the loop below replaces it with each parsed file.
		JsonObject object = new JsonObject();
		String researchedRituals = "";
		{
			// Clearing first means a repeat run rebuilds the string instead of doubling every
			// symbol.
			String _setval = (researchedRituals);
			new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "player_entity");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
						return null;
					}
				}
			}.getEntity().getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.researched_rituals = _setval;
				capability.syncInstant(new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "player_entity");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity());
			});
		}
		// Pack resources are only scanned on a server level; anywhere else the list is just
		// cleared and the message is still sent.
		if (world instanceof ServerLevel server) {
			List<JsonObject> jsons = new ArrayList<>();
			// Collects every JSON file found under rituals_hand_magic in the server data packs
			class Output implements PackResources.ResourceOutput {
				/**
				 * The shared list this collector fills; it is the same list as jsons, which the
				 * loop below reads.
				 */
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
					// accept runs once per listed file; a read or parse failure is printed and
					// that file is skipped, so the other files still load.
					try (InputStream inputStream = ioSupplier.m_247737_()) {
						// The whole file is joined line by line with "\n" and parsed as one JSON
						// object.
						JsonObject jsonObject = new Gson().fromJson(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n")), JsonObject.class);
						this.jsonObjects.add(jsonObject);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			;
			Output output = new Output(jsons);
			ResourceManager rm = server.m_7654_().m_177941_();
			// Every namespace of every pack is searched, and nothing checks for repeats, so a
			// symbol found in two files is appended twice.
			rm.m_7536_().forEach(resource -> {
				for (String namespace : resource.m_5698_(PackType.SERVER_DATA)) {
					// The current pack is recorded before its files are listed.
					output.setPackResources(resource);
					resource.m_8031_(PackType.SERVER_DATA, namespace, "rituals_hand_magic", output);
				}
			});
			// Symbols are concatenated in listing order; starting from "", files with symbols "A"
			// then "B" leave researched_rituals as "AB".
			for (JsonObject jsoniterator : jsons) {
				object = jsoniterator;
				String updatedRituals = (new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "player_entity");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity().getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_rituals
						+ object.get("Ritual Research Symbol").getAsString();
				{
					// Each symbol is written and synced on its own, so the client sees the string
					// grow one step at a time.
					String _setval = (updatedRituals);
					new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "player_entity");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity().getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.researched_rituals = _setval;
						capability.syncInstant(new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "player_entity");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
									return null;
								}
							}
						}.getEntity());
					});
				}
			}
		}
		// The message goes to the entity passed in, not the command's target, and ends with the
		// target's display name.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_((Component.m_237115_("text.hand_magic_renewed.debug_all_rituals_researched").getString() + " "
					+ new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "player_entity");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity().m_5446_().getString())),
					false);
	}
}
