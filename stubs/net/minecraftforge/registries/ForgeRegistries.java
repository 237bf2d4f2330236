// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds only eight fixed registries, unlike Forge, which also has entity types, enchantments and
 * more.
 */
public class ForgeRegistries {
    // in the order the game fills them (blocks before items, effects before potions)
    public static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new HashMap<>();

    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", null);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect", null);
    public static final IForgeRegistry<Block> BLOCKS = make("block", "air");
    public static final IForgeRegistry<Item> ITEMS = make("item", "air");
    public static final IForgeRegistry<Potion> POTIONS = make("potion", "empty");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type", null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu", null);

    private static <V> ForgeRegistry<V> make(String name, String defaultKey) {
        ForgeRegistry<V> r = new ForgeRegistry<>(name, defaultKey == null ? null : new ResourceLocation("minecraft", defaultKey));
        ALL.add(r);
        return r;
    }

    // registries named by a vanilla ResourceKey (e.g. the creative tabs), made on first use
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> byKey(ResourceKey<?> key) {
        return (ForgeRegistry<V>) BY_KEY.computeIfAbsent(key, k -> make(k.toString(), null));
    }
}
