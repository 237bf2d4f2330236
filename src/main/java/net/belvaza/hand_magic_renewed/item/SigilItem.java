/*
 * Base for sigils: a single-stack item that always shows the enchantment glint and forwards every
 * right-click to a callback given at construction.
 */
package net.belvaza.hand_magic_renewed.item;

import java.util.function.BiConsumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SigilItem extends PlainItem {
	/**
	 * Takes the user and the held stack; it runs on both client and server, so implementations
	 * must check the side themselves.
	 */
	private final BiConsumer<Entity, ItemStack> rightclicked;

	public SigilItem(BiConsumer<Entity, ItemStack> rightclicked) {
		this.rightclicked = rightclicked;
	}

	/**
	 * Glint is drawn for every stack, whatever its NBT; this is client-only rendering.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Passes the stack from the superclass result, meaning the one in the used hand, after the
		// default use logic has already run.
		rightclicked.accept(entity, ar.m_19095_());
		return ar;
	}
}
