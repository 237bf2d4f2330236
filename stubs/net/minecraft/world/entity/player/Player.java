// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public AbstractContainerMenu f_36096_;
    public final List<String> standInShown = new ArrayList<>();

    public Player(Level level, String name) {
        super(level);
        standInName = name;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND)
            inventory.f_35974_.set(inventory.f_35977_, stack);
        else
            inventory.f_35976_.set(0, stack);
    }

    /**
     * Records the text in standInShown instead of sending it to a client.
     */
    public void m_5661_(Component message, boolean actionBar) {
        standInShown.add((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        m_5661_(message, actionBar);
    }

    public void m_213846_(Component message) {
        m_5661_(message, false);
    }

    /**
     * Sets the menu to null, whereas Minecraft falls back to the player's inventory menu.
     */
    public void m_6915_() {
        f_36096_ = null;
    }

    /**
     * Spawns the item entity with no pickup delay or throw motion, unlike Minecraft's drop.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        if (stack.m_41619_())
            return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    /**
     * Always deals 1 damage, with no attack-damage attribute, criticals or knockback.
     */
    public void m_5706_(Entity target) {
        if (target instanceof LivingEntity living)
            living.m_6469_(new DamageSource("player", this), 1);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
        inventory.m_36068_();
    }
}
