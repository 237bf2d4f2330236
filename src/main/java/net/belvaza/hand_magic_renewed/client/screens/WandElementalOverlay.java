/*
 * Draws a wand element slot below the screen centre on every Pre GUI render event on the client,
 * once a player exists and the wand display procedure allows it. The slot background is always
 * drawn at 28 square. The Wand_Element value then picks one of nine 16-square element textures to
 * draw inside it. Blending is switched on with depth testing off for the draws and reset
 * afterwards.
 */
package net.belvaza.hand_magic_renewed.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.belvaza.hand_magic_renewed.procedures.WandElementalDisplayOverlayIngameProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class WandElementalOverlay {

	// Texture locations
	private static final ResourceLocation SLOT = new ResourceLocation(
			"hand_magic_renewed:textures/screens/wand_slot_new.png");
	/**
	 * Indexed by Wand_Element minus one, so 1 selects wand_wind and 2 selects wand_fire.
	 */
	private static final ResourceLocation[] ELEMENTS = {
			new ResourceLocation("hand_magic_renewed:textures/screens/wand_wind.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/wand_fire.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/wand_earth.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/wand_end.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/wand_life.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/wand_lightning.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/wand_light.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/wand_darkness.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/wand_water.png") };

	@SubscribeEvent
	public static void render(RenderGuiEvent.Pre event) {

		Player player = Minecraft.m_91087_().f_91074_;
		if (player == null)
			return;

		// Check if overlay should display
		if (!WandElementalDisplayOverlayIngameProcedure.execute(player))
			return;

		// Get player variables
		HandMagicRenewedModVariables.PlayerVariables vars = player
				.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HandMagicRenewedModVariables.PlayerVariables());

		// Read once here and checked against 1 to 9 before indexing ELEMENTS.
		int element = (int) vars.Wand_Element;
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();

		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		RenderSystem.setShader(GameRenderer::m_172817_);
		// Colour uses standard alpha blending while the alpha channel keeps the source value (ONE,
		// ZERO).
		RenderSystem.blendFuncSeparate(
				GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
				GlStateManager.SourceFactor.ONE,
				GlStateManager.DestFactor.ZERO);
		RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

		// Render slot background
		event.getGuiGraphics().m_280163_(SLOT, (w / 2) - 13, (h / 2) + 26, 0.0F, 0.0F, 28, 28, 28, 28);

		// Render element in slot
		if (element >= 1 && element <= 9) {
			// The 6-pixel offsets from the slot's corner centre the 16 icon in the 28 slot, since
			// (28 - 16) / 2 = 6; values outside 1 to 9 leave the slot empty.
			event.getGuiGraphics().m_280163_(ELEMENTS[element - 1], (w / 2) - 7, (h / 2) + 32, 0.0F, 0.0F, 16, 16, 16, 16);
		}

		// Restore the depth and blend settings changed above so later GUI drawing is unaffected.
		RenderSystem.depthMask(true);
		RenderSystem.defaultBlendFunc();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
	}
}
