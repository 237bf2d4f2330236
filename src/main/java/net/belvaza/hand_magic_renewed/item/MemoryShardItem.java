/*
 * Plain single-stack item with no behaviour of its own.
 */
package net.belvaza.hand_magic_renewed.item;

public class MemoryShardItem extends PlainItem {
}
