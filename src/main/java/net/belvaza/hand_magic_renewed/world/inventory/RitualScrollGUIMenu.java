/*
 * Container menu that shows twelve fixed slots over its own 12-stack ItemStackHandler, places them
 * from SLOT_POSITIONS and exposes them by id through get. When the opening sends extra data, the
 * constructor reads the block position from it into x, y and z. Each slot overrides two checks to
 * return false for every player and stack, m_7648_ returns an empty stack and m_6875_ returns true
 * for anyone.
 */
package net.belvaza.hand_magic_renewed.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.belvaza.hand_magic_renewed.init.ModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class RitualScrollGUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	// Slot ids as RitualScrollCheckerProcedure fills them: left, left-straight, straight, back, left-back,
	// right-straight, right, right-back, center (a 3x3 grid), then result, main hand, off hand
	private static final int[][] SLOT_POSITIONS = {{50, 58}, {50, 38}, {70, 38}, {70, 78}, {50, 78}, {90, 38}, {90, 58}, {90, 78}, {70, 58},
			{100, 106}, {30, 106}, {50, 106}};
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Sized to match SLOT_POSITIONS; a longer table would ask for handler indices that do not
	 * exist.
	 */
	private final ItemStackHandler internal = new ItemStackHandler(12);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public RitualScrollGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ModMenus.RITUAL_SCROLL_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Without extra data, x, y and z stay 0.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// Slot id i is both the handler index and the customSlots key, so ids follow the order of
		// the table.
		for (int i = 0; i < SLOT_POSITIONS.length; i++) {
			this.customSlots.put(i, this.m_38897_(new SlotItemHandler(internal, i, SLOT_POSITIONS[i][0], SLOT_POSITIONS[i][1]) {
				@Override
				public boolean m_8010_(Player player) {
					return false;
				}

				@Override
				public boolean m_5857_(ItemStack stack) {
					return false;
				}
			}));
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	@Override
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
