/*
 * Final mana fern stage: a null next stage stops all random ticking.
 */
package net.belvaza.hand_magic_renewed.block;

public class ManaFernPlantFullGrownBlock extends PlantStageBlock {
	public ManaFernPlantFullGrownBlock() {
		super(null);
	}
}
