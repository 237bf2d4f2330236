// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
