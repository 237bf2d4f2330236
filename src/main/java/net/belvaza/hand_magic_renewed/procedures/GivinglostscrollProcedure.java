/*
 * Gives a lost page item for the page number in the scroll_page command argument. The number must
 * not exceed what LostPageCalculationMaxNumberProcedure returns. If it fits, a new LOST_PAGE stack
 * gets the number under lost_knowledge, and data pack JSON files are scanned for a matching Page
 * Number whose Spell info goes into spell_info. The stack then goes to the entity named by the
 * player argument. If it does not fit, only the entity passed in, when it is a player and m_5776_
 * is false, gets a message with the refused number.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.belvaza.hand_magic_renewed.init.ModItems;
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

public class GivinglostscrollProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		ItemStack lostpage = ItemStack.f_41583_;
		JsonObject object = new JsonObject();
		// The check is inclusive: with a maximum of 12, page 12 is given and 12.5 is refused.
		if (DoubleArgumentType.getDouble(arguments, "scroll_page") <= LostPageCalculationMaxNumberProcedure.execute(world)) {
			lostpage = new ItemStack(ModItems.LOST_PAGE.get());
			lostpage.m_41784_().m_128347_("lost_knowledge", DoubleArgumentType.getDouble(arguments, "scroll_page"));
			// The spell info scan only runs on a ServerLevel; elsewhere the page is still given,
			// just without spell_info.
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
						// Each file is read whole as UTF-8 and parsed with Gson; any exception
						// from reading or parsing is printed and that file is skipped, so the rest
						// are still collected.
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
				rm.m_7536_().forEach(resource -> {
					for (String namespace : resource.m_5698_(PackType.SERVER_DATA)) {
						output.setPackResources(resource);
						resource.m_8031_(PackType.SERVER_DATA, namespace, "lost_page_hand_magic", output);
					}
				});
				// There is no break, so every file whose Page Number equals the page is applied in
				// turn; the match is exact double equality, so 3 matches 3 or 3.0 but not 3.01.
				for (JsonObject jsoniterator : jsons) {
					object = jsoniterator;
					if (lostpage.m_41784_().m_128459_("lost_knowledge") == object.get("Page Number").getAsDouble())
						lostpage.m_41784_().m_128359_("spell_info", object.get("Spell info").getAsString());
				}
			}
			{
				// The player argument is resolved inside a throwaway object so the checked
				// CommandSyntaxException can be caught; on failure it returns null, which fails
				// the instanceof check below, and no item is given.
				Entity _ent = new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "player");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return null;
					}
				}.getEntity();
				if (_ent instanceof Player _player) {
					ItemStack _setstack = lostpage.m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		} else if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
			// DecimalFormat("##") prints no fraction digits and rounds half to even, so page 14.0
			// shows as 14 and 2.5 as 2.
			_player.m_5661_(
					Component.m_237113_(
							Component.m_237115_("text.hand_magic_renewed.debug_cant_give_lost_scroll").getString() + " " + new DecimalFormat("##")
									.format(DoubleArgumentType.getDouble(arguments, "scroll_page"))),
					(false));
		}
	}
}
