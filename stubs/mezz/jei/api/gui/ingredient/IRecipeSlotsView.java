// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
