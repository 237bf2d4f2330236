/*
 * Yoe rune in fire chalk, behaving exactly like any ChalkRuneBlock.
 */
package net.belvaza.hand_magic_renewed.block;

public class FireChalkYoeBlock extends ChalkRuneBlock {
}
