/*
 * Iop rune in light chalk, behaving exactly like any ChalkRuneBlock.
 */
package net.belvaza.hand_magic_renewed.block;

public class LightChalkIopBlock extends ChalkRuneBlock {
}
