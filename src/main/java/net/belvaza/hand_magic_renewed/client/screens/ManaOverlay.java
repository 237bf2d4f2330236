/*
 * Draws one mana icon whose texture shows how full the player's mana is, on every Pre GUI render
 * event on the client. render reads the player's capability variables and stops when
 * show_mana_overlay is off. It then asks getPosition for an x, y and square size from the
 * placement setting, and asks getManaTexture for the icon matching mana_amount over
 * max_mana_amount. Blending is set up before the draw and reset afterwards, as in the other
 * overlays.
 */
package net.belvaza.hand_magic_renewed.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ManaOverlay {

	// Texture locations
	private static final ResourceLocation EMPTY = new ResourceLocation(
			"hand_magic_renewed:textures/screens/empty_mana.png");
	private static final ResourceLocation M25 = new ResourceLocation(
			"hand_magic_renewed:textures/screens/25_mana.png");
	private static final ResourceLocation M50 = new ResourceLocation(
			"hand_magic_renewed:textures/screens/50_mana.png");
	private static final ResourceLocation M75 = new ResourceLocation(
			"hand_magic_renewed:textures/screens/75_mana.png");
	private static final ResourceLocation M100 = new ResourceLocation(
			"hand_magic_renewed:textures/screens/100_mana.png");

	@SubscribeEvent
	public static void render(RenderGuiEvent.Pre event) {

		Player player = Minecraft.m_91087_().f_91074_;
		if (player == null)
			return;

		// Get player variables
		HandMagicRenewedModVariables.PlayerVariables vars = player
				.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HandMagicRenewedModVariables.PlayerVariables());

		// Check mana overlay visibility
		if (!vars.show_mana_overlay)
			return;

		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		int mana_over = (int) vars.mana_overlay_placement;

		// Determine position and size based on placement value (0-8)
		int[] pos = getPosition(mana_over, w, h);
		// getPosition returns a three-element array: x, y, then the square size used for both
		// drawn width and height.
		int x = pos[0];
		int y = pos[1];
		int size = pos[2];

		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.blendFuncSeparate(
				GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
				GlStateManager.SourceFactor.ONE,
				GlStateManager.DestFactor.ZERO);
		RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

		ResourceLocation texture = getManaTexture(player);
		// A null texture means the maximum is zero or below, so nothing is drawn that frame.
		if (texture != null) {
			event.getGuiGraphics().m_280163_(texture, x, y, 0.0F, 0.0F, size, size, size, size);
		}

		RenderSystem.depthMask(true);
		RenderSystem.defaultBlendFunc();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
	}

	private static ResourceLocation getManaTexture(Player player) {
		HandMagicRenewedModVariables.PlayerVariables vars = player
				.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HandMagicRenewedModVariables.PlayerVariables());

		double mana = vars.mana_amount;
		double max = vars.max_mana_amount;

		// Guards the division below; a maximum of zero or less yields no icon.
		if (max <= 0)
			return null;

		double percent = mana / max;

		// Bands are half-open: 45 mana of 100 gives 0.45, which fails < 0.25 and passes < 0.5, so
		// M25 is chosen; a ratio of 0.9 or more, including mana above the maximum, falls through
		// to M100.
		if (percent < 0.25)
			return EMPTY;
		if (percent < 0.5)
			return M25;
		if (percent < 0.75)
			return M50;
		if (percent < 0.9)
			return M75;
		return M100;
	}

	private static int[] getPosition(int placement, int w, int h) {
		// Placements 0 to 4 use a 16 icon and 5 to 8 a 32 icon; with w = 320 and h = 240,
		// placement 1 gives x 298, y 221, size 16.
		switch (placement) {
			case 0:
				return new int[] { (w / 2) + 94, h - 19, 16 }; // Next to hotbar
			case 1:
				return new int[] { w - 22, h - 19, 16 }; // Bottom-right
			case 2:
				return new int[] { 6, h - 19, 16 }; // Bottom-left
			case 3:
				return new int[] { 3, 3, 16 }; // Top-left
			case 4:
				return new int[] { w - 21, 3, 16 }; // Top-right
			case 5:
				return new int[] { w - 34, h - 34, 32 }; // Bottom-right
			case 6:
				return new int[] { 6, h - 34, 32 }; // Bottom-left
			case 7:
				return new int[] { 3, 3, 32 }; // Top-left
			case 8:
				return new int[] { w - 35, 3, 32 }; // Top-right
			default:
				// Any other placement, negative included, reuses the hotbar position of case 0 but
				// with size 32.
				return new int[] { (w / 2) + 94, h - 19, 32 }; // Default next to hotbar
		}
	}
}
