/*
 * Plain single-stack item with no behaviour of its own.
 */
package net.belvaza.hand_magic_renewed.item;

public class ChalkCoveredWithEndElementItem extends PlainItem {
}
