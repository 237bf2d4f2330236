// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

    public LivingEntity(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public InteractionHand m_7655_() {
        return usedItemHand;
    }

    public void m_6672_(InteractionHand hand) {
        usedItemHand = hand;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_()
                || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_()) {
            effects.put(effect.m_19544_(), effect);
            return true;
        }
        return false;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    /**
     * Always 20 in this stub, unlike Minecraft, which reads the max-health attribute.
     */
    public float m_21233_() {
        return 20;
    }

    /**
     * Subtracts the event's amount directly, with no armour, resistance, invulnerability ticks or
     * death handling as Minecraft has.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (level.m_5776_() || health <= 0)
            return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event))
            return false;
        m_21153_(health - event.getAmount());
        return true;
    }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    /**
     * Only takes one item from the stack; Minecraft's eat also applies food effects and plays a
     * sound.
     */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        stack.m_41774_(1);
        return stack;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!level.m_5776_())
            for (MobEffectInstance e : effects.values().toArray(new MobEffectInstance[0]))
                if (!e.m_19552_(this))
                    effects.remove(e.m_19544_(), e);
    }
}
