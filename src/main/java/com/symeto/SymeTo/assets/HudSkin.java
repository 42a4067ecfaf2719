package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.b.a_2;
import com.badlogic.gdx.h.a.c.g;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.symeto.SymeTo.ui.PopupWidget;

/**
 * Holds three skin groups that stay null until load is called.
 */
public final class HudSkin {
    /**
     * This is a non-static inner class, so an instance needs an enclosing HudSkin; load creates
     * it.
     */
    public final class ButtonSkin {
        public a_2.a_3 pauseButton;
        public a_2.a_3 speedUpButton;
        public a_2.a_3 slowDownButton;

        /**
         * The pause button wraps an o in n. The two speed buttons wrap an f with all-zero numbers
         * in j.
         */
        public ButtonSkin(TextureAtlas atlas) {
            this.pauseButton = new a_2.a_3();
            this.pauseButton.a = new com.badlogic.gdx.h.a.c.n(new o(atlas.a("icon-pause-button-up")));
            // The down state is built like the up state, then has a(b_2.b) applied to the result.
            this.pauseButton.b = new com.badlogic.gdx.h.a.c.n(new o(atlas.a("icon-pause-button-down"))).a(Color.b);
            this.speedUpButton = new a_2.a_3();
            this.speedUpButton.a = new NinePatchDrawable(new NinePatch(atlas.a("speed-up-button-up"), 0,0,0,0));
            this.speedUpButton.b = new NinePatchDrawable(new NinePatch(atlas.a("speed-up-button-down"), 0,0,0,0)).tint(Color.b);
            // The third state reuses the up region rather than a region of its own, with 8 as the
            // last f number and b_2.c applied. Changing the up art therefore changes this state
            // too.
            this.speedUpButton.c = new NinePatchDrawable(new NinePatch(atlas.a("speed-up-button-up"), 0,0,0,8)).tint(Color.c);
            this.slowDownButton = new a_2.a_3();
            this.slowDownButton.a = new NinePatchDrawable(new NinePatch(atlas.a("slow-down-button-up"), 0,0,0,0));
            this.slowDownButton.b = new NinePatchDrawable(new NinePatch(atlas.a("slow-down-button-down"), 0,0,0,0)).tint(Color.b);
            this.slowDownButton.c = new NinePatchDrawable(new NinePatch(atlas.a("slow-down-button-up"), 0,0,0,8)).tint(Color.c);
        }
    }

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
            // These are the four numbers passed to f: 4 on every side for the bars, 7 for the
            // title, 0,0,7,7 for the win table and 0,0,10,10 for the warning border.
            this.chargeMinBar = new NinePatchDrawable(new NinePatch(atlas.a("charge-min-bar"), 4,4,4,4));
            this.magicMinBar = new NinePatchDrawable(new NinePatch(atlas.a("magic-min-bar"), 4,4,4,4));
            this.magicBarBar = new NinePatchDrawable(new NinePatch(atlas.a("magic-bar-bar"), 4,4,4,4));
            this.magicBarBackground = new NinePatchDrawable(new NinePatch(atlas.a("magic-bar-background"), 4,4,4,4));
            this.healthBar = new NinePatchDrawable(new NinePatch(atlas.a("health-bar"), 4,4,4,4));
            this.titleBackground = new NinePatchDrawable(new NinePatch(atlas.a("title-background"), 7,7,7,7));
            this.winTableBackground = new NinePatchDrawable(new NinePatch(atlas.a("win-table-background"), 0,0,7,7));
            this.warningBorderBackground = new NinePatchDrawable(new NinePatch(atlas.a("warning-border-background"), 0,0,10,10));
        }
    }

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

        /**
         * Unlike goodIcon or positionIndicator, remainingDummy, the kana, the letters and the tips
         * are stored as the lookup returns them, not wrapped in a new o.
         */
        public FukidashiSkin(TextureAtlas iconAtlas, TextureAtlas generalAtlas, TextureAtlas sequenceAtlas) {
            this.remainingDummy = generalAtlas.a("remaining-dummy");
            this.goodIcon = new o(iconAtlas.a("good-icon"));
            this.positionIndicator = new o(iconAtlas.a("position-indicator"));
            this.overlayHole = new o(sequenceAtlas.a("overlay-hole"));
            this.overlayPatch = new o(sequenceAtlas.a("overlay-patch"));
            this.suBubble = sequenceAtlas.a("su");
            this.teBubble = sequenceAtlas.a("te");
            this.eBubble = sequenceAtlas.a("e");
            this.jiBubble = sequenceAtlas.a("ji");
            this.kuBubble = sequenceAtlas.a("ku");
            this.riBubble = sequenceAtlas.a("ri");
            this.aBubble = sequenceAtlas.a("a");
            this.stageFailJp = sequenceAtlas.a("stage-fail-jp");
            this.stageFailEn = sequenceAtlas.a("stage-fail-en");
            this.letterQBubble = sequenceAtlas.a("Q");
            this.letterUBubble = sequenceAtlas.a("U");
            this.letterEBubble = sequenceAtlas.a("E");
            this.letterSBubble = sequenceAtlas.a("S");
            this.letterTBubble = sequenceAtlas.a("T");
            this.letterCBubble = sequenceAtlas.a("C");
            this.letterLBubble = sequenceAtlas.a("L");
            this.letterABubble = sequenceAtlas.a("A");
            this.letterRBubble = sequenceAtlas.a("R");
            this.warningBubble = sequenceAtlas.a("warning");
            this.customTip1 = sequenceAtlas.a("custom-fukidashi-tip-1");
            // Tip flags are 1 (false,false), 2 (true,false), 3 (false,true), 4 (true,true), 5
            // (false,true) and 6 (false,false). Each call acts on the stored object itself, so any
            // other reference to that same object sees the change.
            this.customTip1.a(false, false);
            this.customTip2 = sequenceAtlas.a("custom-fukidashi-tip-2");
            this.customTip2.a(true, false);
            this.customTip3 = sequenceAtlas.a("custom-fukidashi-tip-3");
            this.customTip3.a(false, true);
            this.customTip4 = sequenceAtlas.a("custom-fukidashi-tip-4");
            this.customTip4.a(true, true);
            this.customTip5 = sequenceAtlas.a("custom-fukidashi-tip-5");
            this.customTip5.a(false, true);
            this.customTip6 = sequenceAtlas.a("custom-fukidashi-tip-6");
            this.customTip6.a(false, false);
            // The f gets 40 on every side. a(PopupWidget.scale, PopupWidget.scale) runs before the
            // j is built, so the j wraps the already-changed f; moving that call after the j
            // changes what the j was built from.
            NinePatch backgroundPatch = new NinePatch(sequenceAtlas.a("custom-fukidashi-back"), 40,40,40,40);
            backgroundPatch.a(PopupWidget.scale, PopupWidget.scale);
            this.customBackground = new NinePatchDrawable(backgroundPatch);
            // The caret comes from iconAtlas, unlike the other custom pieces, which come from
            // sequenceAtlas.
            this.customCaret = iconAtlas.a("custom-fukidashi-caret");
        }
    }

    public ButtonSkin buttons;
    public BarSkin bars;
    public FukidashiSkin fukidashi;

    /**
     * Buttons and bars read only generalAtlas, and fukidashi reads all three atlases. All three
     * must be ready before this call.
     */
    public final void load(TextureAtlas iconAtlas, TextureAtlas generalAtlas, TextureAtlas sequenceAtlas) {
        this.buttons = new ButtonSkin(generalAtlas);
        this.bars = new BarSkin(generalAtlas);
        this.fukidashi = new FukidashiSkin(iconAtlas, generalAtlas, sequenceAtlas);
    }

    public HudSkin() {}
}
