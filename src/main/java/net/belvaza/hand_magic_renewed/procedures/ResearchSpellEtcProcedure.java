/*
 * Grants a research scroll built from a translated name and a symbol, plays the spell research
 * sound, and then clears the entity's gestures and previous spells.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class ResearchSpellEtcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String name, String symbol) {
		if (entity == null || name == null || symbol == null)
			return;
		if (entity instanceof Player _player)
			ItemHandlerHelper.giveItemToPlayer(_player, GiveresearchscrollcheckingProcedure.execute(Component.m_237115_(name).getString(), symbol));
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// On the server the sound is played with no excluded player, so everyone nearby
				// hears it, the researcher included.
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:spell_research")), SoundSource.PLAYERS, 1, 1);
			} else {
				// On the client the sound plays only locally, at the given position.
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hand_magic_renewed:spell_research")), SoundSource.PLAYERS, 1, 1, false);
			}
		}
		// Runs for any non-null entity, even one that is not a player and received no scroll.
		RemoveGesturesAndPreviousSpellsProcedure.execute(entity);
	}
}
