/*
 * Iop rune in lightning chalk, behaving exactly like any ChalkRuneBlock.
 */
package net.belvaza.hand_magic_renewed.block;

public class LightningChalkIopBlock extends ChalkRuneBlock {
}
