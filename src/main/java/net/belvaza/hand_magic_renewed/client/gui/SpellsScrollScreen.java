/*
 * Shows one spell scroll page for the menu's player: a background, up to three gesture icons, an
 * element icon inside a slot frame, a help sign, the spell name, a page number and two page-turn
 * buttons. Every shown value is read from PlayerDataUtil.get(entity) at each call, so the screen
 * holds no spell data of its own. The gesture and element fields are one-based: 0 or below draws
 * nothing, otherwise value minus 1 indexes GESTURES or Elements. Each button sends a
 * SpellsScrollButtonMessage with index 0 or 1 and the menu's x, y, z, runs handleButtonAction on
 * this side with the same values, and is stored in the guistate map shared with SpellsScrollMenu.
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
import net.belvaza.hand_magic_renewed.network.SpellsScrollButtonMessage;
import net.belvaza.hand_magic_renewed.world.inventory.SpellsScrollMenu;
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

public class SpellsScrollScreen extends AbstractContainerScreen<SpellsScrollMenu> {
	/**
	 * Static and the same map object as SpellsScrollMenu.guistate, so button entries put here are
	 * visible through the menu until replaced under the same key.
	 */
	private final static HashMap<String, Object> guistate = SpellsScrollMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	// Konstruktor
	public SpellsScrollScreen(SpellsScrollMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// x, y, z and entity are kept for the button messages and the per-call player data lookup.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 156;
		this.f_97727_ = 203;
	}
	
	

    /**
     * Nine gesture textures; index i holds handsign(i+1), and m_7286_ reads GESTURES[value-1], so
     * a gesture value of 1 picks handsign1.
     */
    private static final ResourceLocation[] GESTURES = new ResourceLocation[] {
        new ResourceLocation("hand_magic_renewed:textures/screens/handsign1.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/handsign2.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/handsign3.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/handsign4.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/handsign5.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/handsign6.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/handsign7.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/handsign8.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/handsign9.png")
    };

    /**
     * Nine element textures in the order wind, fire, earth, end, life, lightning, light, darkness,
     * water; ScrollSpellElement 2 gives index 1, wand_fire.
     */
    private static final ResourceLocation[] Elements = new ResourceLocation[] {
        new ResourceLocation("hand_magic_renewed:textures/screens/wand_wind.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/wand_fire.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/wand_earth.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/wand_end.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/wand_life.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/wand_lightning.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/wand_light.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/wand_darkness.png"),
        new ResourceLocation("hand_magic_renewed:textures/screens/wand_water.png")
    };
	

	/**
	 * Inherited drawing runs first, then up to three hover texts are drawn over it depending on
	 * where the mouse is.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);

		// Fetched on every call, so tips changed by a page turn show up on the next call.
		HandMagicRenewedModVariables.PlayerVariables data = PlayerDataUtil.get(entity);

		Component text = Component.m_237115_("gui.hand_magic_renewed.spells_scroll.help");
		Component tip  = Component.m_237113_(data.text_tip_spell_scroll);

		// With f_96543_ 400 and mouseX 300 the tip wraps at min(150, 80) = 80 and the help text at
		// min(220, 80) = 80.
		int maxWidth = Math.min(150, this.f_96543_ - mouseX - 20);
		int maxWidthHelp = Math.min(220, this.f_96543_ - mouseX - 20);

		int tooltipX = mouseX;
		int tooltipY = mouseY;
		
		List<FormattedCharSequence> tipWrapped = this.f_96547_.m_92923_(tip, maxWidth);
		List<FormattedCharSequence> wrapped = this.f_96547_.m_92923_(text, maxWidthHelp);
		
		// Shared clamp for the two wrapped texts; with f_96544_ 300 and mouseY 280, tooltipY
		// becomes 240.
		if (tooltipX + 150 > this.f_96543_)
			{
				tooltipX = this.f_96543_ - 150;
			}
		
		if (tooltipY + 60 > this.f_96544_)
			{
				tooltipY = this.f_96544_ - 60;
			}
		
		// Strict bounds give a 23x23 region from f_97735_+118 to +140 and f_97736_+102 to +124,
		// where text_tip_spell_scroll is shown.
		if (((mouseX > this.f_97735_ + 117) && (mouseX < this.f_97735_ + 141)) && ((mouseY > this.f_97736_ + 101) && (mouseY < this.f_97736_ + 125))){

			guiGraphics.m_280245_(this.f_96547_,tipWrapped, tooltipX, tooltipY);
					
					
		}

        // This text is neither wrapped nor clamped: preparations_tip_spell_scrol goes to m_280557_
        // at the raw mouse position.
        if (((mouseX > this.f_97735_ + 67) && (mouseX < this.f_97735_ + 91)) && ((mouseY > this.f_97736_ + 18) && (mouseY < this.f_97736_ + 42))){

			guiGraphics.m_280557_(this.f_96547_, Component.m_237113_(data.preparations_tip_spell_scrol),mouseX, mouseY);
					
					
		}

        // Lines up with the 22x22 help sign drawn at f_97735_-25, f_97736_+2 in m_7286_; move both
        // together.
        if (((mouseX > this.f_97735_ -26) && (mouseX < this.f_97735_ -2)) && ((mouseY > this.f_97736_ +0) && (mouseY < this.f_97736_+24))){

			guiGraphics.m_280245_(this.f_96547_,wrapped, tooltipX, tooltipY);
					
					
		}

	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Opaque white shader color and default blending for the textured PNGs; blending is turned
		// off again after the last draw.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// Read once and used for all four icon checks in this pass.
		HandMagicRenewedModVariables.PlayerVariables data = PlayerDataUtil.get(entity);
		
		// Background
		guiGraphics.m_280163_(new ResourceLocation("hand_magic_renewed:textures/screens/spells_scroll.png"), this.f_97735_ + 3, this.f_97736_ - 2, 0, 0, 150, 200, 150, 200);

		//Spell Gestures
        if (((data.ScrollSpellGestureFirst -1) >= 0)) {
			// The cast means a value such as 3.0 picks GESTURES[2]; the three slots follow the
			// same rule at x offsets 22, 71 and 118.
			guiGraphics.m_280163_(GESTURES[(int) (data.ScrollSpellGestureFirst -1)], this.f_97735_ + 22, this.f_97736_ + 49, 0, 0, 16, 16, 16, 16);
		}

        if (((data.ScrollSpellGestureSecond -1) >= 0)){
			guiGraphics.m_280163_(GESTURES[(int) (data.ScrollSpellGestureSecond -1)], this.f_97735_ +71 , this.f_97736_ + 50, 0, 0, 16, 16, 16, 16);
		}

        if ((data.ScrollSpellGestureThird-1) >= 0) {
			guiGraphics.m_280163_(GESTURES[(int) (data.ScrollSpellGestureThird-1)], this.f_97735_ + 118, this.f_97736_ + 50, 0, 0, 16, 16, 16, 16);
		}

		// Spell Element Slot
	    guiGraphics.m_280163_(new ResourceLocation("hand_magic_renewed:textures/screens/empty_paper_slot_big.png"), this.f_97735_ + 36, this.f_97736_ + 89, 0, 0, 28, 28, 28, 28); 
		// The slot frame is always drawn; the 16x16 icon sits 6 pixels inside the 28x28 frame on
		// each side (36+6=42, 89+6=95).
		if (data.ScrollSpellElement -1 >= 0){
			guiGraphics.m_280163_(Elements[(int)(data.ScrollSpellElement -1)], this.f_97735_ + 42, this.f_97736_ + 95, 0, 0, 16, 16, 16, 16);
		}

		// Description Button
		guiGraphics.m_280163_(new ResourceLocation("hand_magic_renewed:textures/screens/help_sign.png"), this.f_97735_ - 25, this.f_97736_ + 2, 0, 0, 22, 22, 22, 22);

	
		// Turned off after the last draw so blending does not carry into later drawing.
		RenderSystem.disableBlend();

	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is consumed with m_6915_ on f_96541_.f_91074_ and true is returned, so super
		// never gets it; other keys fall through.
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
            List<FormattedCharSequence> lines = this.f_96547_.m_92923_(Component.m_237113_(data.SpellNameInScroll), maxWidth);

			// Draws each line of text on a new line
            for (int i = 0; i < lines.size(); i++) {
                // Each line sits f_92710_ below the previous one; the coordinates are not offset
                // by f_97735_ or f_97736_, unlike the texture draws.
                guiGraphics.m_280649_(this.f_96547_, lines.get(i), startX, startY + i * this.f_96547_.f_92710_, color, false);
            }

			// SpellScrollPage is printed as stored, with no +1, and the "##" pattern with US
			// symbols gives plain digits only.
			String pageStr = new DecimalFormat("##", DecimalFormatSymbols.getInstance(Locale.US)).format(data.SpellScrollPage);
			guiGraphics.m_280056_(this.f_96547_, pageStr, 73, 142, color, false);

	}

	@Override
	public void m_7856_() {
		// Both buttons below are 16x8 on a 16x16 texture, with the lower 8 pixels used for the
		// alternate state; the left one sends index 0 and the right one index 1.
		super.m_7856_();

		// Change Page Buttons
		imagebutton_handsign2 = new ImageButton(this.f_97735_ + 10, this.f_97736_ + 144, 16, 8, 0, 0, 8, new ResourceLocation("hand_magic_renewed:textures/screens/atlas/imagebutton_handsign2.png"), 16, 16, e -> {
			HandMagicRenewedMod.NETWORK.sendToServer(new SpellsScrollButtonMessage(0, x, y, z));
			// Runs the same action on this side right after sending the packet, with identical
			// arguments.
			SpellsScrollButtonMessage.handleButtonAction(entity, 0, x, y, z);

		});
		// Put again on every m_7856_ call, replacing any button stored earlier under this key.
		guistate.put("button:imagebutton_handsign2", imagebutton_handsign2);
		this.m_142416_(imagebutton_handsign2);


		// Right-hand button at f_97735_+131, on the same row as the left one.
		imagebutton_handsign1 = new ImageButton(this.f_97735_ + 131, this.f_97736_ + 144, 16, 8, 0, 0, 8, new ResourceLocation("hand_magic_renewed:textures/screens/atlas/imagebutton_handsign1.png"), 16, 16, e -> {
			HandMagicRenewedMod.NETWORK.sendToServer(new SpellsScrollButtonMessage(1, x, y, z));
			SpellsScrollButtonMessage.handleButtonAction(entity, 1, x, y, z);

		});

		guistate.put("button:imagebutton_handsign1", imagebutton_handsign1);
		this.m_142416_(imagebutton_handsign1);

	}

		
	/**
	 * Assigned only in m_7856_, so both fields are null before it runs.
	 */
	ImageButton imagebutton_handsign2;
	ImageButton imagebutton_handsign1;

}
