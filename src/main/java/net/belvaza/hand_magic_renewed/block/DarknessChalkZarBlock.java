/*
 * Zar rune in darkness chalk, behaving exactly like any ChalkRuneBlock.
 */
package net.belvaza.hand_magic_renewed.block;

public class DarknessChalkZarBlock extends ChalkRuneBlock {
}
