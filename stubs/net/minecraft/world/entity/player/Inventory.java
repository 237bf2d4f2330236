// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    private final List<List<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() {
        return f_35974_.get(f_35977_);
    }

    // puts the stack in: first onto equal stacks, then into empty slots; the given stack keeps what did not fit
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_())
            return false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack here = f_35974_.get(i);
                if (pass == 0 && !here.m_41619_() && ItemStack.m_150942_(here, stack)) {
                    int move = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                    here.m_41769_(move);
                    stack.m_41774_(move);
                } else if (pass == 1 && here.m_41619_()) {
                    f_35974_.set(i, stack.m_41777_());
                    stack.m_41764_(0);
                }
            }
        }
        return stack.m_41619_();
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        for (List<ItemStack> c : compartments) {
            if (slot < c.size())
                return slot >= 0 ? c.get(slot) : ItemStack.f_41583_;
            slot -= c.size();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        for (List<ItemStack> c : compartments) {
            if (slot < c.size()) {
                c.set(slot, stack);
                return;
            }
            slot -= c.size();
        }
    }

    /**
     * Passes a running slot number from 0 to 40 across all compartments, whereas Minecraft passes
     * each stack's index within its own compartment.
     */
    public void m_36068_() {
        int slot = 0;
        for (List<ItemStack> c : compartments)
            for (ItemStack stack : c) {
                if (!stack.m_41619_())
                    stack.m_41720_().m_6883_(stack, f_35978_.m_9236_(), f_35978_, slot, slot == f_35977_);
                slot++;
            }
    }
}
