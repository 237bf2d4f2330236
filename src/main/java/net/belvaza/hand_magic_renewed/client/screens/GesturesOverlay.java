/*
 * Draws up to three hand-sign icons in a row below the screen centre on every Pre GUI render
 * event, on the client only. render first checks that a player exists and that the display
 * procedure allows the overlay. It then reads the three gesture slots from the player's capability
 * variables, sets alpha blending with depth testing off, and hands each slot to renderGesture.
 * renderGesture maps a value of 1 to 9 onto one of nine textures and ignores anything else.
 */
package net.belvaza.hand_magic_renewed.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.belvaza.hand_magic_renewed.procedures.GesturesDisplayOverlayIngameProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class GesturesOverlay {

	// All gesture textures
	private static final ResourceLocation[] GESTURES = {
			new ResourceLocation("hand_magic_renewed:textures/screens/handsign1.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/handsign2.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/handsign3.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/handsign4.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/handsign5.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/handsign6.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/handsign7.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/handsign8.png"),
			new ResourceLocation("hand_magic_renewed:textures/screens/handsign9.png") };

	@SubscribeEvent
	public static void render(RenderGuiEvent.Pre event) {

		Player player = Minecraft.m_91087_().f_91074_;
		// No player exists yet, for example before a world is joined, so there is nothing to read.
		if (player == null)
			return;

		// Check if overlay should display
		if (!GesturesDisplayOverlayIngameProcedure.execute(player))
			return;

		// Get player variables
		HandMagicRenewedModVariables.PlayerVariables vars = player
				.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HandMagicRenewedModVariables.PlayerVariables());

		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();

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

		// Render 3 gesture slots at following positions
		renderGesture(event, (int) vars.first_gesture, (w / 2) - 31, (h / 2) + 14);
		renderGesture(event, (int) vars.second_gesture, (w / 2) - 7, (h / 2) + 14);
		renderGesture(event, (int) vars.third_gesture, (w / 2) + 17, (h / 2) + 14);

		// Undo the blend and depth changes so later GUI drawing sees the default state.
		RenderSystem.depthMask(true);
		RenderSystem.defaultBlendFunc();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
	}

	private static void renderGesture(RenderGuiEvent.Pre event, int gesture, int x, int y) {
		// Zero and any value outside 1 to 9 leave the slot empty instead of indexing past the
		// array.
		if (gesture < 1 || gesture > 9)
			return;

		event.getGuiGraphics().m_280163_(
				GESTURES[gesture - 1],
				x, y, 0.0F, 0.0F, 16, 16, 16, 16);
	}
}
