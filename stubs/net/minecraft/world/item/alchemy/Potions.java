// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion f_43598_ = new Potion();
    public static final Potion f_43602_ = new Potion();
}
