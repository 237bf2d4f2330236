/*
 * Registers the ritual center block entity type with Forge's deferred registry and ties it to the
 * ritual center block from ModBlocks.
 */
package net.belvaza.hand_magic_renewed.init;

import net.belvaza.hand_magic_renewed.block.entity.RitualCenterBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES,
                    "hand_magic_renewed");

    /**
     * The supplier runs only when the registry fires, so ModBlocks.RITUAL_CENTER.get() is read
     * after blocks are registered; reading it earlier fails.
     */
    public static final RegistryObject<BlockEntityType<RitualCenterBlockEntity>> RITUAL_CENTER =
            BLOCK_ENTITIES.register("ritual_center",
                    () -> BlockEntityType.Builder.m_155273_(
                            RitualCenterBlockEntity::new,
                            new Block[]{ModBlocks.RITUAL_CENTER.get()}
                    ).m_58966_(null)
            );

    /**
     * Must receive the mod event bus so the entry is registered during the registry events.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
