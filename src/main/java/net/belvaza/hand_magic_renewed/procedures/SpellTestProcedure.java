/*
 * Casts the spell matching a player's three stored gestures by running a data-defined server
 * command. Spell JSON files under spells_hand_magic are parsed into a static map keyed by the
 * gesture triple and refilled whenever the server's resource manager changes. A cast passes gates
 * in order: cooldown, non-empty gestures, known spell, previous-spell chain, then mana. Cooldown,
 * chain and mana failures show a dark red message, call a gesture-removal procedure and play the
 * fail sound. A success picks values and texts by mastery tier, wand level and element match,
 * fills them into the command, runs it, then adds the mana cost.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SpellTestProcedure {

	// Simple in-memory cache, keyed by the three gestures
	private static final Map<String, JsonObject> SPELL_CACHE = new HashMap<>();
	/**
	 * Compared by reference, so its null start value forces the first execute call to load the
	 * cache.
	 */
	private static ResourceManager loadedFrom = null; // the data packs the cache was read from
	/**
	 * Uses Java's double-to-string form: gestures 1, 2 and 3 give "1.0_2.0_3.0". JSON integers
	 * read through getAsDouble produce the same form, so keys from files and keys from the player
	 * line up.
	 */
	private static String key(double g1, double g2, double g3) {
		return g1 + "_" + g2 + "_" + g3;
	}

	// Load every spell JSON file into the cache
	private static void loadSpells(ServerLevel level) {
		// Cleared first so spells removed from the packs do not linger after a reload.
		SPELL_CACHE.clear();

		ResourceManager rm = level.getServer().getResourceManager();

		// Lists .json paths under spells_hand_magic across all namespaces through the resource
		// manager's merged view, which yields one entry per location.
		Map<ResourceLocation, Resource> resources =
				rm.listResources("spells_hand_magic",
						rl -> rl.getPath().endsWith(".json"));

		for (Map.Entry<ResourceLocation, Resource> entry : resources.entrySet()) {
			try (InputStream stream = entry.getValue().open()) {

				String json = new BufferedReader(
						new InputStreamReader(stream, StandardCharsets.UTF_8))
						.lines()
						.collect(Collectors.joining("\n"));

				JsonObject obj = new Gson().fromJson(json, JsonObject.class);

				// Files sharing a gesture triple overwrite each other in the map, so only one of
				// them stays castable. A file missing a gesture key throws, is printed and is
				// skipped.
				String k = key(
						obj.get("First Gesture").getAsDouble(),
						obj.get("Second Gesture").getAsDouble(),
						obj.get("Third Gesture").getAsDouble());

				SPELL_CACHE.put(k, obj);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Set after the loop even when some files failed, so a bad file is not read again until
		// the resource manager changes.
		loadedFrom = rm;
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (!(world instanceof ServerLevel level) || entity == null)
			return;

		// When the capability is absent, this is a fresh default object, and the mana added at the
		// end lands on it rather than on the player.
		HandMagicRenewedModVariables.PlayerVariables cap =
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HandMagicRenewedModVariables.PlayerVariables());

		// Load spells once per data pack (re)load
		if (loadedFrom != level.getServer().getResourceManager()) {
			loadSpells(level);
		}

		// =========================
		// ⏱️ COOLDOWN
		// =========================
		if (cap.SpellCooldown > 0) {

			if (entity instanceof Player player && !player.level().isClientSide()) {
				// The §4 prefix is Minecraft's dark red formatting code. The time shown is
				// SpellCooldown divided by cooldownspeed, rounded by DecimalFormat's half-even
				// default, so 90 / 20 = 4.5 shows as 4.
				player.displayClientMessage(
						Component.literal("§4!!!" +
								Component.translatable("text.hand_magic_renewed.show_cooldown").getString() +
								new DecimalFormat("##").format(cap.SpellCooldown / cap.cooldownspeed) + " " +
								Component.translatable("text.hand_magic_renewed.show_cooldown_seconds").getString() + "!!!"),
						true);
			}

			// On cooldown only RemoveGesturesProcedure is called, not the variant named for also
			// removing previous spells.
			RemoveGesturesProcedure.execute(entity);

			if (world instanceof Level lvl) {
				if (!lvl.isClientSide()) {
					// Passing a null player makes the sound audible to every nearby player, the
					// caster included.
					lvl.playSound(null, BlockPos.containing(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("hand_magic_renewed:fail_to_cast")),
							SoundSource.PLAYERS, 0.8f, 0.6f);
				} else {
					lvl.playLocalSound(x, y, z,
							ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("hand_magic_renewed:fail_to_cast")),
							SoundSource.PLAYERS, 0.8f, 0.6f, false);
				}
			}
			return;
		}

		// =========================
		// ✋ EMPTY GESTURES
		// =========================
		if (cap.first_gesture + cap.second_gesture + cap.third_gesture == 0)
			return;

		// =========================
		// 📜 FIND SPELL (CACHED)
		// =========================
		JsonObject spell = SPELL_CACHE.get(
				key(cap.first_gesture, cap.second_gesture, cap.third_gesture));

		// Empty gestures (above) and an unknown gesture triple both return silently, so no
		// message, sound or cost follows.
		if (spell == null)
			return;

		// =========================
		// 🔗 PREVIOUS SPELL CHECK
		// =========================
		String prev1 = spell.get("Previous Spell Requirement 1").getAsString();
		String prev2 = spell.get("Previous Spell Requirement 2").getAsString();
		String prev3 = spell.get("Previous Spell Requirement 3").getAsString();

		// Passes when all three requirements are empty. Otherwise each requirement must exactly
		// equal the remembered name in the same slot: requirements "Fire", "", "" need
		// previous_spell_name "Fire" with the other two names empty.
		boolean prevOk =
				(prev1 + prev2 + prev3).isEmpty() ||
						(cap.previous_spell_name.equals(prev1)
								&& cap.previous_spell_name_2.equals(prev2)
								&& cap.previous_spell_name_3.equals(prev3));

		if (!prevOk) {

			if (entity instanceof Player player && !player.level().isClientSide()) {
				player.displayClientMessage(
						Component.literal("§4!!!" +
								Component.translatable("text.hand_magic_renewed.show_not_right_prep_spell").getString() +
								"!!!"),
						true);
			}

			// Unlike the cooldown and mana failures, this one calls
			// RemoveGesturesAndPreviousSpellsProcedure.
			RemoveGesturesAndPreviousSpellsProcedure.execute(entity);

			if (world instanceof Level lvl) {
				if (!lvl.isClientSide()) {
					lvl.playSound(null, BlockPos.containing(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("hand_magic_renewed:fail_to_cast")),
							SoundSource.PLAYERS, 1f, 1f);
				} else {
					lvl.playLocalSound(x, y, z,
							ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("hand_magic_renewed:fail_to_cast")),
							SoundSource.PLAYERS, 1f, 1f, false);
				}
			}
			return;
		}

		// =========================
		// 🔮 MANA CHECK
		// =========================
		double mana = cap.mana_amount;
		double manaUse = spell.get("Mana Usage").getAsDouble();

		// mana_amount rises by each cast's cost toward max_mana_amount. With 80 used, a cost of 30
		// and a maximum of 100, 110 > 100 fails, while a cost of 20 reaching exactly 100 passes.
		if (mana + manaUse > cap.max_mana_amount) {

			if (entity instanceof Player player && !player.level().isClientSide()) {
				player.displayClientMessage(
						Component.literal("§4!!!" +
								Component.translatable("text.hand_magic_renewed.show_not_enough_mana").getString() +
								"!!!"),
						true);
			}

			RemoveGesturesProcedure.execute(entity);

			if (world instanceof Level lvl) {
				if (!lvl.isClientSide()) {
					lvl.playSound(null, BlockPos.containing(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("hand_magic_renewed:fail_to_cast")),
							SoundSource.PLAYERS, 1f, 1f);
				} else {
					lvl.playLocalSound(x, y, z,
							ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("hand_magic_renewed:fail_to_cast")),
							SoundSource.PLAYERS, 1f, 1f, false);
				}
			}
			return;
		}

		// =========================
		// 🎯 MASTERY + WAND LOGIC
		// =========================
		String name = spell.get("Name").getAsString();
		// NBT getDouble returns 0 when the spell's name key is absent, so a spell never tracked
		// counts as no mastery.
		double mastery = entity.getPersistentData().getDouble(name);

		double m1, m2, m3;

		// Tiers are checked from the top down: at least 50 is Master, at least 25 is Adept, at
		// least 10 is Starter, and anything lower is no mastery. A mastery of 30 therefore takes
		// the Adept values.
		if (mastery >= 50) {
			m1 = spell.get("Master 1").getAsDouble();
			m2 = spell.get("Master 2").getAsDouble();
			m3 = spell.get("Master 3").getAsDouble();
		} else if (mastery >= 25) {
			m1 = spell.get("Adept 1").getAsDouble();
			m2 = spell.get("Adept 2").getAsDouble();
			m3 = spell.get("Adept 3").getAsDouble();
		} else if (mastery >= 10) {
			m1 = spell.get("Starter 1").getAsDouble();
			m2 = spell.get("Starter 2").getAsDouble();
			m3 = spell.get("Starter 3").getAsDouble();
		} else {
			m1 = spell.get("No mastery 1").getAsDouble();
			m2 = spell.get("No mastery 2").getAsDouble();
			m3 = spell.get("No mastery 3").getAsDouble();
		}

		// Truncated to int, so 1.9 becomes 1. Only 2 and 1 pick wand keys, and every other level,
		// including 0, 3 or a negative value, falls to the No wand keys.
		int wandLevel = (int) cap.Wand_Level;

		double w1 = wandLevel == 2 ? spell.get("Master Wand 1").getAsDouble() :
				wandLevel == 1 ? spell.get("Adept Wand 1").getAsDouble() :
						spell.get("No wand 1").getAsDouble();

		double w2 = wandLevel == 2 ? spell.get("Master Wand 2").getAsDouble() :
				wandLevel == 1 ? spell.get("Adept Wand 2").getAsDouble() :
						spell.get("No wand 2").getAsDouble();

		double w3 = wandLevel == 2 ? spell.get("Master Wand 3").getAsDouble() :
				wandLevel == 1 ? spell.get("Adept Wand 3").getAsDouble() :
						spell.get("No wand 3").getAsDouble();

		// Element bonus
		double e1 = 0, e2 = 0, e3 = 0;
		// The bonus numbers here, and the bonus texts below, stay 0 and empty unless the wand
		// element equals the spell element exactly.
		if (cap.Wand_Element == spell.get("Spell Element").getAsDouble()) {
			e1 = spell.get("Element Bonus 1").getAsDouble();
			e2 = spell.get("Element Bonus 2").getAsDouble();
			e3 = spell.get("Element Bonus 3").getAsDouble();
		}
		// Extra numbers
		double ex1 = spell.get("Extra Number 1").getAsDouble();
		double ex2 = spell.get("Extra Number 2").getAsDouble();
		double ex3 = spell.get("Extra Number 3").getAsDouble();

		// =========================
		// 🧠 TEXT PLACEHOLDERS
		// =========================
		String mt1, mt2, mt3;

		// The same thresholds on the same mastery value mean the texts always come from the same
		// tier as the numbers above.
		if (mastery >= 50) {
			mt1 = spell.get("Master Text 1").getAsString();
			mt2 = spell.get("Master Text 2").getAsString();
			mt3 = spell.get("Master Text 3").getAsString();
		} else if (mastery >= 25) {
			mt1 = spell.get("Adept Text 1").getAsString();
			mt2 = spell.get("Adept Text 2").getAsString();
			mt3 = spell.get("Adept Text 3").getAsString();
		} else if (mastery >= 10) {
			mt1 = spell.get("Starter Text 1").getAsString();
			mt2 = spell.get("Starter Text 2").getAsString();
			mt3 = spell.get("Starter Text 3").getAsString();
		} else {
			mt1 = spell.get("No mastery Text 1").getAsString();
			mt2 = spell.get("No mastery Text 2").getAsString();
			mt3 = spell.get("No mastery Text 3").getAsString();
		}

		String wt1, wt2, wt3;

		if (wandLevel == 2) {
			wt1 = spell.get("Master Wand Text 1").getAsString();
			wt2 = spell.get("Master Wand Text 2").getAsString();
			wt3 = spell.get("Master Wand Text 3").getAsString();
		} else if (wandLevel == 1) {
			wt1 = spell.get("Adept Wand Text 1").getAsString();
			wt2 = spell.get("Adept Wand Text 2").getAsString();
			wt3 = spell.get("Adept Wand Text 3").getAsString();
		} else {
			wt1 = spell.get("No wand Text 1").getAsString();
			wt2 = spell.get("No wand Text 2").getAsString();
			wt3 = spell.get("No wand Text 3").getAsString();
		}

		String et1 = "", et2 = "", et3 = "";

		if (cap.Wand_Element == spell.get("Spell Element").getAsDouble()) {
			et1 = spell.get("Element Bonus Text 1").getAsString();
			et2 = spell.get("Element Bonus Text 2").getAsString();
			et3 = spell.get("Element Bonus Text 3").getAsString();
		}

		// =========================
		// ⚡ BUILD & EXECUTE COMMAND
		// =========================
		String command = spell.get("Command").getAsString();

		// Replace placeholders
		command = ReturnEveryPlaceholderProcedure.execute(
				entity,
				e1, e2, e3,
				ex1, ex2, ex3,
				// ✅ MASTERY
				m1, m2, m3,
				// ✅ WAND
				w1, w2, w3,
				// ✅ TEXTS
				command,
				et1, et2, et3,
				mt1, mt2, mt3,
				wt1, wt2, wt3
		);

		// Execute command
		level.getServer().getCommands().performPrefixedCommand(
				new CommandSourceStack(CommandSource.NULL,
						new Vec3(x, y, z),
						Vec2.ZERO,
						level, 4, "", Component.literal(""),
						level.getServer(), null),
				command);

		// =========================
		// 🔧 POST SPELL ACTIONS
		// =========================
		cap.mana_amount += manaUse;

		// Reached after the filled command has run at x, y, z with permission level 4, no entity
		// and a CommandSource.NULL source. The spell's cost has been added to cap, and its
		// Cooldown value now goes to SpellCooldownSpellsProcedure.
		SpellCooldownSpellsProcedure.execute(world, entity,
				spell.get("Cooldown").getAsDouble());

		RemoveGesturesAndPreviousSpellsProcedure.execute(entity);

		if (world instanceof Level lvl) {
			// Success sound, again with a null player so all nearby players hear it.
			lvl.playSound(null, BlockPos.containing(x, y, z),
					ForgeRegistries.SOUND_EVENTS.getValue(
							new ResourceLocation("hand_magic_renewed:magic")),
					SoundSource.PLAYERS, 1f, 1f);
		}
	}
}
