/*
 * Yoe rune drawn in plain chalk, with no behaviour beyond ChalkRuneBlock.
 */
package net.belvaza.hand_magic_renewed.block;

public class ChalkYoeBlock extends ChalkRuneBlock {
}
