/*
 * True exactly when the main-hand item has a mana filling recipe output that is not empty.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ManaFillingCheckingSpecialProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		return !ManaFillingSpecialProcedure.execute(world, entity).m_41619_();
	}
}
