/*
 * Loads ritual definitions from server data and copies the one on the entity's current ritual page
 * into its player variables, then shows that ritual's blocks and items in the open menu. Every
 * JSON file under the rituals_hand_magic folder of each namespace in each pack is parsed into a
 * list. That list raises max_ritual_pages and selects the page, and each field is written through
 * setVar, which syncs the change. Slot filling then reads the stored ids and turns them into
 * one-item stacks. Nothing happens unless the level is a ServerLevel.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.belvaza.hand_magic_renewed.init.ModBlocks;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class RitualScrollCheckerProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When the entity has no player-variables capability, vars is a fresh default object.
		// Reads still work, but setVar then writes nothing.
		final HandMagicRenewedModVariables.PlayerVariables vars = entity
				.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HandMagicRenewedModVariables.PlayerVariables());
		if (world instanceof ServerLevel _level) {
			List<JsonObject> recipes = new ArrayList<>();
			ResourceManager resManager = _level.m_7654_().m_177941_();
			resManager.m_7536_().forEach(packResources -> {
				// Listing is done pack by pack, so a file present in several packs is added once
				// per pack and can appear more than once in recipes.
				for (String namespace : packResources.m_5698_(PackType.SERVER_DATA)) {
					packResources.m_8031_(PackType.SERVER_DATA, namespace, "rituals_hand_magic",
							(resourceLocation, ioSupplier) -> {
								// A file that cannot be opened, read or parsed is dropped
								// silently, so one bad file does not stop the others from loading.
								try (InputStream inputStream = ioSupplier.m_247737_();
										BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
									String json = reader.lines().collect(Collectors.joining("\n"));  
									JsonObject object = new Gson().fromJson(json, JsonObject.class);
									
									recipes.add(object);  
								} catch (Exception ignored) {}
							});
				}
			});
			for (JsonObject object : recipes) {
	        	int ritualPageNumber = object.get("Scroll Page Number").getAsInt();
	        	// max_ritual_pages only ever grows to the largest page number seen. It is written
	        	// straight into vars, with no sync call.
	        	if (vars.max_ritual_pages < ritualPageNumber) {
	        		vars.max_ritual_pages = ritualPageNumber;
	        	}
	        	// Only recipes whose page equals ritual_page are applied. If several match, each
	        	// overwrites the fields and the last in the list wins; if none match, the previous
	        	// values stay.
	        	if (vars.ritual_page != ritualPageNumber) continue;
	        	boolean hasNeededToBeResearched = object.has("Ritual Locked") && object.get("Ritual Locked").getAsBoolean();
	        	boolean hasResearchedRitual = vars.researched_rituals.contains(object.get("Ritual Research Symbol").getAsString());
	        	// A ritual is shown when it has no Ritual Locked flag, when the flag is false, or
	        	// when its Ritual Research Symbol is in researched_rituals. For example, a locked
	        	// ritual with symbol 'x' shows only after 'x' is researched.
	        	if (!hasNeededToBeResearched || hasResearchedRitual) {
	        		setVar(entity, "ritual_name", object.get("Ritual Name").getAsString());
	        		setVar(entity, "ritual_info", object.get("Ritual Info").getAsString());
	        		setVar(entity, "ritual_main_hand", object.get("main_hand_item").getAsString());
	        		setVar(entity, "ritual_left_hand", object.get("offhand_item").getAsString());
	        		setVar(entity, "ritual_item_result", object.get("result_item").getAsString());
	        		setVar(entity, "ritual_block_1", object.get("Left Block").getAsString());
	        		setVar(entity, "ritual_block_2", object.get("Right Block").getAsString());
	        		setVar(entity, "ritual_block_3", object.get("Back Block").getAsString());
	        		setVar(entity, "ritual_block_4", object.get("Straight Block").getAsString());
	        		setVar(entity, "ritual_block_5", object.get("Left-Straight Block").getAsString());
	        		setVar(entity, "ritual_block_6", object.get("Right-Straight Block").getAsString());
	        		setVar(entity, "ritual_block_7", object.get("Left-Back Block").getAsString());
	        		setVar(entity, "ritual_block_8", object.get("Right-Back Block").getAsString());
	        	} else {
	        		// A locked, unresearched ritual gets translated notice text and every id
	        		// blanked, so the slot filling below leaves all slots empty except the center
	        		// slot.
	        		setVar(entity, "ritual_name", Component.m_237115_("ritual_scroll.hand_magic_renewed.description_needs_researched").getString());
					setVar(entity, "ritual_info", Component.m_237115_("ritual_scroll.hand_magic_renewed.description_tip_needs_researched").getString());
					setVar(entity, "ritual_main_hand", "");
					setVar(entity, "ritual_left_hand", "");
					setVar(entity, "ritual_item_result", "");
					setVar(entity, "ritual_block_1", "");
					setVar(entity, "ritual_block_2", "");
					setVar(entity, "ritual_block_3", "");
					setVar(entity, "ritual_block_4", "");
					setVar(entity, "ritual_block_5", "");
					setVar(entity, "ritual_block_6", "");
					setVar(entity, "ritual_block_7", "");
					setVar(entity, "ritual_block_8", "");
					
	        	}
	        }
			
			// Slot filling runs only when the player's f_36096_ is a Supplier whose get returns a
			// Map from slot numbers 0 to 11 to Slot objects.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
			    Object _result = _current.get();
			    
			    if (_result instanceof Map<?, ?> _container) {
			        Map<Integer, String> itemMap = new HashMap<>();
			        itemMap.put(0, vars.ritual_block_1);          // Left Block
			        itemMap.put(1, vars.ritual_block_5);          // Left-Straight Block
			        itemMap.put(2, vars.ritual_block_4);          // Straight Block
			        itemMap.put(3, vars.ritual_block_3);          // Back Block
			        itemMap.put(4, vars.ritual_block_7);          // Left-Back Block
			        itemMap.put(5, vars.ritual_block_6);          // Right-Straight Block
			        itemMap.put(6, vars.ritual_block_2);          // Right Block
			        itemMap.put(7, vars.ritual_block_8);          // Right-Back Block
			        // Slot 8 always shows the ritual center block, whatever the page.
			        itemMap.put(8, ForgeRegistries.BLOCKS.getKey(ModBlocks.RITUAL_CENTER.get()).toString()); // Center Block
			        itemMap.put(9, vars.ritual_item_result);      // Result Item
			        itemMap.put(10, vars.ritual_main_hand);       // Main Hand Item
			        itemMap.put(11, vars.ritual_left_hand);        // Off Hand Item
			
			        for (Map.Entry<Integer, String> entry : itemMap.entrySet()) {
			            int slotID = entry.getKey();
			            String itemString = entry.getValue();
			            ItemStack itemStack = ItemStack.f_41583_;  // Start with an empty ItemStack
			
			            if (itemString != null && !itemString.isBlank()) {
			                try {
			                    // Each id is looked up as an item first, then as a block, using
			                    // the block's item from m_5456_. An id found in neither registry,
			                    // or rejected by ResourceLocation, leaves the stack empty.
			                    ResourceLocation loc = new ResourceLocation(itemString);
			                    if (ForgeRegistries.ITEMS.containsKey(loc)) {
			                        Item item = ForgeRegistries.ITEMS.getValue(loc);
			                        itemStack = new ItemStack(item);
			                    } else if (ForgeRegistries.BLOCKS.containsKey(loc)) {
			                        Block block = ForgeRegistries.BLOCKS.getValue(loc);
			                        itemStack = new ItemStack(block.m_5456_());  // Block -> ItemStack
			                    }
			                } catch (Exception ignored) {}
			            }
			            itemStack.m_41764_(1); // Set size to 1 always
			            ((Slot) _container.get(slotID)).m_5852_(itemStack);
			        }
			
			        // m_38946_ runs once, after all twelve slots are set.
			        _player.f_36096_.m_38946_();
			    }
			}
		}
	}

	/**
	 * Sets one named field on the entity's capability and calls syncInstant, so each call sends
	 * its own sync. An unmatched name changes nothing but still syncs, and an entity without the
	 * capability gets neither.
	 */
	private static void setVar(Entity entity, String name, String value) {
		entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			switch (name) {
				case "ritual_name" -> cap.ritual_name = value;
				case "ritual_info" -> cap.ritual_info = value;
				case "ritual_main_hand" -> cap.ritual_main_hand = value;
				case "ritual_left_hand" -> cap.ritual_left_hand = value;
				case "ritual_item_result" -> cap.ritual_item_result = value;
				case "ritual_block_1" -> cap.ritual_block_1 = value;
				case "ritual_block_2" -> cap.ritual_block_2 = value;
				case "ritual_block_3" -> cap.ritual_block_3 = value;
				case "ritual_block_4" -> cap.ritual_block_4 = value;
				case "ritual_block_5" -> cap.ritual_block_5 = value;
				case "ritual_block_6" -> cap.ritual_block_6 = value;
				case "ritual_block_7" -> cap.ritual_block_7 = value;
				case "ritual_block_8" -> cap.ritual_block_8 = value;
			}
			cap.syncInstant(entity);
		});
	}
}
