/*
 * Shows one ritual scroll page for the menu's player: a page texture and a help sign, the ritual
 * name wrapped into lines, a page number and two page-turn buttons. Every shown text and number is
 * read again from PlayerDataUtil.get(entity) on each call, so the screen keeps no copy of the
 * ritual data. Each button sends a RitualScrollGUIButtonMessage with index 0 or 1 and the menu's
 * x, y, z, and also runs handleButtonAction on this side with the same values. Both buttons are
 * stored in the guistate map shared with RitualScrollGUIMenu.
 */
package net.belvaza.hand_magic_renewed.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.belvaza.hand_magic_renewed.HandMagicRenewedMod;
import net.belvaza.hand_magic_renewed.helpers.PlayerDataUtil;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.belvaza.hand_magic_renewed.network.RitualScrollGUIButtonMessage;
import net.belvaza.hand_magic_renewed.world.inventory.RitualScrollGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class RitualScrollGUIScreen extends AbstractContainerScreen<RitualScrollGUIMenu> {
	/**
	 * Static and the same map object as RitualScrollGUIMenu.guistate, so entries put here are
	 * visible through the menu and stay until a later put with the same key replaces them.
	 */
	private final static HashMap<String, Object> guistate = RitualScrollGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	// Konstruktor
	public RitualScrollGUIScreen(RitualScrollGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The copied x, y, z and entity are passed unchanged into every button message and local
		// button action.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 156;
		this.f_97727_ = 203;
	}

	/**
	 * Draws through the inherited steps first, then draws the hover texts on top, so they are
	 * drawn after everything the super call draws.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);

		// Fetched on every call, so a new ritual_info after a page turn is shown on the next call
		// without rebuilding the screen.
		HandMagicRenewedModVariables.PlayerVariables data = PlayerDataUtil.get(entity);

		Component text = Component.m_237115_("gui.hand_magic_renewed.ritual_scroll.help");
		Component tip  = Component.m_237113_(data.ritual_info);

		// Wrap width shrinks near the right edge: with f_96543_ 400 and mouseX 300 it is min(150,
		// 80) = 80, while the help text gets up to 220.
		int maxWidth = Math.min(150, this.f_96543_ - mouseX - 20);
		int maxWidthHelp = Math.min(220, this.f_96543_ - mouseX - 20);

		int tooltipX = mouseX;
		int tooltipY = mouseY;
		
		List<FormattedCharSequence> tipWrapped = this.f_96547_.m_92923_(tip, maxWidth);
		List<FormattedCharSequence> wrapped = this.f_96547_.m_92923_(text, maxWidthHelp);
		
		// Clamps the shared draw position for a block assumed 150 wide and 60 tall; with f_96543_
		// 400 and mouseX 300, tooltipX becomes 250.
		if (tooltipX + 150 > this.f_96543_)
			{
				tooltipX = this.f_96543_ - 150;
			}
		
		if (tooltipY + 60 > this.f_96544_)
			{
				tooltipY = this.f_96544_ - 60;
			}
		
		// Strict comparisons make this a 23x23 region, from f_97735_+125 to +147 and f_97736_+103
		// to +125; only there are the ritual_info lines drawn.
		if (((mouseX > this.f_97735_ + 124) && (mouseX < this.f_97735_ + 148)) && ((mouseY > this.f_97736_ + 102) && (mouseY < this.f_97736_ + 126))){

			guiGraphics.m_280245_(this.f_96547_,tipWrapped, tooltipX, tooltipY);
					
					
		}

		// Lines up with the 22x22 help sign that m_7286_ draws at f_97735_-22, f_97736_+1; move
		// both together.
		if (((mouseX > this.f_97735_ -23) && (mouseX < this.f_97735_ + 1)) && ((mouseY > this.f_97736_ + 1) && (mouseY < this.f_97736_ + 25))){

			guiGraphics.m_280245_(this.f_96547_,wrapped, tooltipX, tooltipY);
					
					
		}

	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader color to opaque white and turns on default blending so the PNG alpha
		// is used; blending is turned off at the end so it does not carry into later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		
		// Background
		guiGraphics.m_280163_(new ResourceLocation("hand_magic_renewed:textures/screens/ritual_scroll.png"), this.f_97735_ + 3, this.f_97736_ - 2, 0, 0, 150, 200, 150, 200);



		// Description Button
		guiGraphics.m_280163_(new ResourceLocation("hand_magic_renewed:textures/screens/help_sign.png"), this.f_97735_ - 22, this.f_97736_ + 1, 0, 0, 22, 22, 22, 22);

	
		RenderSystem.disableBlend();

	}
	
	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is consumed here with m_6915_ on f_96541_.f_91074_ and true is returned, so super
		// never sees it; every other key falls through.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true; 
		}
		return super.m_7933_(key, b, c);
	}
	

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

			HandMagicRenewedModVariables.PlayerVariables data = PlayerDataUtil.get(entity);
      
			int color = -9744839; // Dark brown text color (0xFF6B4E39)
			int maxWidth = 148; // Maximum width of the wrapped lines in pixels
			
			int startX = 8; // X-coordinate where the text will start
			int startY = 5; // Initial Y-coordinate where the first line will be drawn
			
			
            // Splits the text into multiple lines if it exceeds the specified maximum width
            List<FormattedCharSequence> lines = this.f_96547_.m_92923_(Component.m_237113_(data.ritual_name), maxWidth);

			// Draws each line of text on a new line
            for (int i = 0; i < lines.size(); i++) {
                // Each line sits f_92710_ below the previous one; these coordinates are not offset
                // by f_97735_ or f_97736_, unlike the texture draws.
                guiGraphics.m_280649_(this.f_96547_, lines.get(i), startX, startY + i * this.f_96547_.f_92710_, color, false);
            }


			// ritual_page is shown one-based, so page 0 prints "1"; the "##" pattern has no
			// fraction digits and US symbols, so only plain digits appear in any locale.
			String pageStr = new DecimalFormat("##", DecimalFormatSymbols.getInstance(Locale.US)).format(data.ritual_page + 1);
			guiGraphics.m_280056_(this.f_96547_, pageStr, 73, 142, color, false);

	}

	@Override
	public void m_7856_() {
		// Both buttons below are 16x8 and read a 16x16 texture; the 8 after the two zeros selects
		// the lower half of that texture for the alternate state. The left one sends index 0.
		super.m_7856_();
	

		// Change Page Buttons
		imagebutton_handsign2 = new ImageButton(this.f_97735_ + 10, this.f_97736_ + 144, 16, 8, 0, 0, 8, new ResourceLocation("hand_magic_renewed:textures/screens/atlas/imagebutton_handsign2.png"), 16, 16, e -> {
			HandMagicRenewedMod.NETWORK.sendToServer(new RitualScrollGUIButtonMessage(0, x, y, z));
			// The same action runs on this side right after the packet is sent, with identical
			// arguments.
			RitualScrollGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);

		});
		// Put again on every m_7856_ call, replacing the button stored under this key by an
		// earlier call.
		guistate.put("button:imagebutton_handsign2", imagebutton_handsign2);
		this.m_142416_(imagebutton_handsign2);


		// Right-hand button at f_97735_+131, on the same row as the left one; it sends index 1.
		imagebutton_handsign1 = new ImageButton(this.f_97735_ + 131, this.f_97736_ + 144, 16, 8, 0, 0, 8, new ResourceLocation("hand_magic_renewed:textures/screens/atlas/imagebutton_handsign1.png"), 16, 16, e -> {
			HandMagicRenewedMod.NETWORK.sendToServer(new RitualScrollGUIButtonMessage(1, x, y, z));
			RitualScrollGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);

		});

		guistate.put("button:imagebutton_handsign1", imagebutton_handsign1);
		this.m_142416_(imagebutton_handsign1);

	}

	/**
	 * Assigned only in m_7856_, so both fields are null until it has run.
	 */
	ImageButton imagebutton_handsign2;
	ImageButton imagebutton_handsign1;
}
