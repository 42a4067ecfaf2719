/*
 * Builds the HUD drawables from texture atlases and groups them into three inner skins. ButtonSkin
 * and BarSkin read only the general atlas, while FukidashiSkin reads the icon, general and
 * sequence atlases. load creates all three, and loadAtlases forwards to it; until one of them
 * runs, buttons, bars and fukidashi are null and only backdrop exists. The inner classes are
 * non-static, so they are created through an instance of this class, which load does. Callers read
 * the public fields directly after loading.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.b.a_2;
import com.badlogic.gdx.h.a.c.g;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.symeto.SymeTo.ui.PopupWidget;

public final class HudSkin {
    /** Entries the stages, menus and panels read under these names; see ContentSets. */
    public final ContentSets.HudBackdrop backdrop = new ContentSets.HudBackdrop();
    /**
     * Each button holds a_2.a_3 state slots a, b and c. pauseButton fills only a and b, while the
     * two speed buttons fill all three. The pause icon is a new o wrapped in n rather than a
     * nine-patch.
     */
    public final class ButtonSkin {
        public a_2.a_3 pauseButton;
        public a_2.a_3 speedUpButton;
        public a_2.a_3 slowDownButton;

        public ButtonSkin(TextureAtlas atlas) {
            this.pauseButton = new a_2.a_3();
            this.pauseButton.a = new com.badlogic.gdx.h.a.c.n(new o(atlas.findRegion("icon-pause-button-up")));
            this.pauseButton.b = new com.badlogic.gdx.h.a.c.n(new o(atlas.findRegion("icon-pause-button-down"))).a(Color.b);
            this.speedUpButton = new a_2.a_3();
            // With all four splits at 0, the whole region is the stretchable centre, so the image
            // scales as one piece.
            this.speedUpButton.a = new NinePatchDrawable(new NinePatch(atlas.findRegion("speed-up-button-up"), 0,0,0,0));
            this.speedUpButton.b = new NinePatchDrawable(new NinePatch(atlas.findRegion("speed-up-button-down"), 0,0,0,0)).tint(Color.b);
            // Slot c reuses the up region rather than a region of its own, with an 8-pixel bottom
            // split. Drawn 40 pixels tall, the bottom 8 rows keep their height and the other 32
            // stretch. tint returns a new drawable, so the untinted one built here is not kept.
            this.speedUpButton.c = new NinePatchDrawable(new NinePatch(atlas.findRegion("speed-up-button-up"), 0,0,0,8)).tint(Color.c);
            this.slowDownButton = new a_2.a_3();
            this.slowDownButton.a = new NinePatchDrawable(new NinePatch(atlas.findRegion("slow-down-button-up"), 0,0,0,0));
            this.slowDownButton.b = new NinePatchDrawable(new NinePatch(atlas.findRegion("slow-down-button-down"), 0,0,0,0)).tint(Color.b);
            this.slowDownButton.c = new NinePatchDrawable(new NinePatch(atlas.findRegion("slow-down-button-up"), 0,0,0,8)).tint(Color.c);
        }
    }

    /**
     * Bar and panel backgrounds built as nine-patches, with splits given as left, right, top,
     * bottom. The four bars use 4 on every side, so a bar drawn 100 by 12 keeps 4-pixel corners
     * and stretches a 92 by 4 centre.
     */
    public final class BarSkin {
        private g chargeMinBar;
        public g magicMinBar;
        public g magicBarBar;
        public g magicBarBackground;
        public g healthBar;
        public g titleBackground;
        public g winTableBackground;
        public g warningBorderBackground;

        public BarSkin(TextureAtlas atlas) {
            this.chargeMinBar = new NinePatchDrawable(new NinePatch(atlas.findRegion("charge-min-bar"), 4,4,4,4));
            this.magicMinBar = new NinePatchDrawable(new NinePatch(atlas.findRegion("magic-min-bar"), 4,4,4,4));
            this.magicBarBar = new NinePatchDrawable(new NinePatch(atlas.findRegion("magic-bar-bar"), 4,4,4,4));
            this.magicBarBackground = new NinePatchDrawable(new NinePatch(atlas.findRegion("magic-bar-background"), 4,4,4,4));
            this.healthBar = new NinePatchDrawable(new NinePatch(atlas.findRegion("health-bar"), 4,4,4,4));
            this.titleBackground = new NinePatchDrawable(new NinePatch(atlas.findRegion("title-background"), 7,7,7,7));
            // Left and right splits of 0 leave only the top and bottom 7-pixel rows fixed, and the
            // width stretches freely. Drawn 60 tall, those rows stay 7 each and the middle
            // stretches to 46. The warning border below works the same way with 10-pixel rows.
            this.winTableBackground = new NinePatchDrawable(new NinePatch(atlas.findRegion("win-table-background"), 0,0,7,7));
            this.warningBorderBackground = new NinePatchDrawable(new NinePatch(atlas.findRegion("warning-border-background"), 0,0,10,10));
        }
    }

    /**
     * Bubble, letter and overlay images. Most fields hold the region object that findRegion
     * returned. goodIcon, positionIndicator, overlayHole and overlayPatch each wrap theirs in a
     * new o instead.
     */
    public final class FukidashiSkin {
        public o remainingDummy;
        public o goodIcon;
        public o positionIndicator;
        private o overlayHole;
        private o overlayPatch;
        public o suBubble;
        public o teBubble;
        public o eBubble;
        public o jiBubble;
        public o kuBubble;
        public o riBubble;
        public o aBubble;
        public o stageFailJp;
        public o stageFailEn;
        public o letterQBubble;
        public o letterUBubble;
        public o letterEBubble;
        public o letterSBubble;
        public o letterTBubble;
        public o letterCBubble;
        public o letterLBubble;
        public o letterABubble;
        public o letterRBubble;
        public o warningBubble;
        public o customTip1;
        public o customTip2;
        public o customTip3;
        public o customTip4;
        public o customTip5;
        private o customTip6;
        public NinePatchDrawable customBackground;
        public o customCaret;

        public FukidashiSkin(TextureAtlas iconAtlas, TextureAtlas generalAtlas, TextureAtlas sequenceAtlas) {
            // remainingDummy is the only field here taken from the general atlas.
            this.remainingDummy = generalAtlas.findRegion("remaining-dummy");
            this.goodIcon = new o(iconAtlas.findRegion("good-icon"));
            this.positionIndicator = new o(iconAtlas.findRegion("position-indicator"));
            this.overlayHole = new o(sequenceAtlas.findRegion("overlay-hole"));
            this.overlayPatch = new o(sequenceAtlas.findRegion("overlay-patch"));
            // findRegion matches names exactly, so lower-case "e" (eBubble) and upper-case "E"
            // (letterEBubble) are separate regions.
            this.suBubble = sequenceAtlas.findRegion("su");
            this.teBubble = sequenceAtlas.findRegion("te");
            this.eBubble = sequenceAtlas.findRegion("e");
            this.jiBubble = sequenceAtlas.findRegion("ji");
            this.kuBubble = sequenceAtlas.findRegion("ku");
            this.riBubble = sequenceAtlas.findRegion("ri");
            this.aBubble = sequenceAtlas.findRegion("a");
            this.stageFailJp = sequenceAtlas.findRegion("stage-fail-jp");
            this.stageFailEn = sequenceAtlas.findRegion("stage-fail-en");
            this.letterQBubble = sequenceAtlas.findRegion("Q");
            this.letterUBubble = sequenceAtlas.findRegion("U");
            this.letterEBubble = sequenceAtlas.findRegion("E");
            this.letterSBubble = sequenceAtlas.findRegion("S");
            this.letterTBubble = sequenceAtlas.findRegion("T");
            this.letterCBubble = sequenceAtlas.findRegion("C");
            this.letterLBubble = sequenceAtlas.findRegion("L");
            this.letterABubble = sequenceAtlas.findRegion("A");
            this.letterRBubble = sequenceAtlas.findRegion("R");
            this.warningBubble = sequenceAtlas.findRegion("warning");
            // The a calls act on the region objects findRegion returned, and each tip gets a
            // different boolean pair. The pairs are false,false for tips 1 and 6; true,false for
            // 2; false,true for 3 and 5; and true,true for 4.
            this.customTip1 = sequenceAtlas.findRegion("custom-fukidashi-tip-1");
            this.customTip1.a(false, false);
            this.customTip2 = sequenceAtlas.findRegion("custom-fukidashi-tip-2");
            this.customTip2.a(true, false);
            this.customTip3 = sequenceAtlas.findRegion("custom-fukidashi-tip-3");
            this.customTip3.a(false, true);
            this.customTip4 = sequenceAtlas.findRegion("custom-fukidashi-tip-4");
            this.customTip4.a(true, true);
            this.customTip5 = sequenceAtlas.findRegion("custom-fukidashi-tip-5");
            this.customTip5.a(false, true);
            this.customTip6 = sequenceAtlas.findRegion("custom-fukidashi-tip-6");
            this.customTip6.a(false, false);
            // The back image gets 40-pixel splits on every side. PopupWidget.scale is passed as
            // both arguments of a before the patch is wrapped, so the drawable is built from the
            // patch as it stands after that call.
            NinePatch backgroundPatch = new NinePatch(sequenceAtlas.findRegion("custom-fukidashi-back"), 40,40,40,40);
            backgroundPatch.a(PopupWidget.scale, PopupWidget.scale);
            this.customBackground = new NinePatchDrawable(backgroundPatch);
            this.customCaret = iconAtlas.findRegion("custom-fukidashi-caret");
        }
    }

    public ButtonSkin buttons;
    public BarSkin bars;
    public FukidashiSkin fukidashi;

    /**
     * Each call replaces all three skins with new instances from the given atlases. Anything still
     * holding an earlier ButtonSkin, BarSkin or FukidashiSkin keeps the old objects.
     */
    public final void load(TextureAtlas iconAtlas, TextureAtlas generalAtlas, TextureAtlas sequenceAtlas) {
        this.buttons = new ButtonSkin(generalAtlas);
        this.bars = new BarSkin(generalAtlas);
        this.fukidashi = new FukidashiSkin(iconAtlas, generalAtlas, sequenceAtlas);
    }

    /** The name GameAssets loads this by; the same as load. */
    public final void loadAtlases(TextureAtlas iconAtlas, TextureAtlas generalAtlas, TextureAtlas sequenceAtlas) {
        load(iconAtlas, generalAtlas, sequenceAtlas);
    }

    public HudSkin() {}
}
