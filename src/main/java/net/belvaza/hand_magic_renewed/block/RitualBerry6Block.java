/*
 * Last ritual berry stage: with a null successor it never random ticks.
 */
package net.belvaza.hand_magic_renewed.block;

public class RitualBerry6Block extends PlantStageBlock {
	public RitualBerry6Block() {
		super(null);
	}
}
