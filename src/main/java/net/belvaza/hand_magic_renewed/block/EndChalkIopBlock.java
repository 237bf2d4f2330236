/*
 * Iop rune in end chalk, behaving exactly like any ChalkRuneBlock.
 */
package net.belvaza.hand_magic_renewed.block;

public class EndChalkIopBlock extends ChalkRuneBlock {
}
