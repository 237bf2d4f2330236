/*
 * Subclass of ChalkRuneBlock with no members of its own; all behaviour is inherited.
 */
package net.belvaza.hand_magic_renewed.block;

public class WaterChalkZarBlock extends ChalkRuneBlock {
}
