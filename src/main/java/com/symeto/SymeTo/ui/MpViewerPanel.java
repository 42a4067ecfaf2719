/*
 * Shows the player's power, taken as 0 to 100, as a counter and as a vertical meter of three
 * segments: a background bar, a power bar and a special-cost bar, with heights scaled against the
 * first. updateDisplay reads stats and sets the counter. It eases colors toward targets chosen by
 * whether power is full or covers the special cost. It also smooths the two displayed values
 * before resizing the segments. The counter's onIncrement callback pops the label box whenever the
 * value rises. Colors and heights change only in steps, so updateDisplay needs repeated calls to
 * settle.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.GameScreen;

public class MpViewerPanel extends LayoutTable {
    public PlayerShip stats;
    
    
    private CounterLabel bar;
    private com.badlogic.gdx.h.a.b.h.a_2 fillDrawable;
    private LayoutTable firstSegment;
    private LayoutTable secondSegment;
    private com.badlogic.gdx.h.a.b.e secondImage;
    private LayoutTable thirdSegment;
    private com.badlogic.gdx.h.a.b.e thirdImage;
    
    
    /**
     * Mirrors the -15 passed to barBox.c below; its negation becomes the pop's origin Y, so both
     * must change together.
     */
    private int labelOffset;
    private LayoutTable barBox;
    private LayoutTable segmentsBox;
    private EffectActor overlayLabel;
    
    /**
     * Smoothed values actually drawn; they trail stats.power and stats.specialCost and move toward
     * them on each updateDisplay call.
     */
    private float displayedMain;
    private float displayedUsage;
    
    /**
     * True once the overlay's full-power action is queued, so that action and its reverse are each
     * added once per transition rather than on every call.
     */
    private boolean glowing = false;
    private com.badlogic.gdx.graphics.Color normalColor = Colors.cyan;
    private com.badlogic.gdx.graphics.Color lowColor = Colors.lightCyan;
    private com.badlogic.gdx.graphics.Color baseColor;
    private com.badlogic.gdx.graphics.Color highlightColor;
    private com.badlogic.gdx.graphics.Color flashColor;
    /**
     * Counts updateDisplay calls at full power to pace the power bar's teal flash; reset to 0
     * whenever power is not full.
     */
    private int flashCounter = 0;
    
    
    public MpViewerPanel(GameScreen game, PlayerShip stats) {
    	super(game);
        this.baseColor = this.normalColor;
        this.highlightColor = new com.badlogic.gdx.graphics.Color(this.baseColor).b(com.badlogic.gdx.graphics.Color.c);
        this.flashColor = com.badlogic.gdx.graphics.Color.c;
        this.stats = stats;
        this.fillDrawable = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.counter, new com.badlogic.gdx.graphics.Color(this.lowColor));
        this.bar = new CounterLabel(this.fillDrawable, 1, game.clock, game);
        String maxText = game.loader.language.bundle.a("inGame-maxMpViewer");
        this.bar.showFixed = true;
        this.bar.fixedValue = 100;
        this.bar.prefix = maxText;
        this.bar.setDigits(1);
        final MpViewerPanel panel = this;
        // Pop the counter whenever the value goes up
        this.bar.onIncrement = new Runnable() {
            @Override
			public final void run() {
                panel.fillDrawable.b.a(panel.normalColor);
                // Clearing first keeps a running pop from stacking with the new one; the origin
                // becomes the box's horizontal middle and a Y of 15, the negated label offset.
                panel.barBox.clearActions();
                panel.barBox.setOriginY((float) (-panel.labelOffset));
                panel.barBox.setOriginX(panel.barBox.getWidth() / 2.0F);
                panel.barBox.setScale(1.3F, 1.3F);
                panel.barBox.addAction(com.badlogic.gdx.h.a.a.a_2.c(-0.3F, -0.3F, 0.2F, com.badlogic.gdx.math.Interpolation.e));
            }
        };
        this.firstSegment = new LayoutTable(game);
        com.badlogic.gdx.h.a.b.e firstImage = new com.badlogic.gdx.h.a.b.e(game.loader.textures.meter.bar);
        this.firstSegment.c(firstImage).n();
        this.secondSegment = new LayoutTable(game);
        this.secondImage = new com.badlogic.gdx.h.a.b.e(game.loader.textures.meter.bar);
        this.secondSegment.c(this.secondImage).n();
        this.thirdSegment = new LayoutTable(game);
        this.thirdImage = new com.badlogic.gdx.h.a.b.e(game.loader.textures.meter.usage);
        this.thirdSegment.c(this.thirdImage).n();
        // The three segments are added in this order: background bar, power bar, usage bar. Each
        // is a table wrapping one image, so updateDisplay can set its height.
        com.badlogic.gdx.h.a.b.p segmentStack = new com.badlogic.gdx.h.a.b.p();
        segmentStack.a(this.firstSegment);
        segmentStack.a(this.secondSegment);
        segmentStack.a(this.thirdSegment);
        this.segmentsBox = new LayoutTable(game);
        this.segmentsBox.c(segmentStack).n();
        this.segmentsBox.b(2.0F);
        this.segmentsBox.a(game.loader.textures.meter.frame);
        this.segmentsBox.setColor(this.flashColor);
        this.barBox = new LayoutTable(game);
        this.barBox.c(this.bar).r();
        this.barBox.b = true;
        this.labelOffset = -15;
        this.barBox.c(-15);
        this.overlayLabel = new EffectActor(game.loader.particles.maxMp.b());
        this.overlayLabel.getColor().M = 0.0F;
        this.overlayLabel.fadeWithParent = true;
        c(this.barBox).r().k().c(20.0F).b(15.0F);
        o();
        c(this.overlayLabel);
        o();
        c(this.segmentsBox).s().g().k().b(15.0F);
        this.barBox.toFront();
        // firstImage is tinted with preset color d and not stored, so updateDisplay never recolors
        // it.
        firstImage.setColor(com.badlogic.gdx.graphics.Color.d);
    }

    public final void updateDisplay() {
        int power = this.stats.power;
        int specialCost = this.stats.specialCost;
        // A locked power reads as 0 for the counter, the colors and the bar heights.
        if (this.stats.powerLocked) {
            power = 0;
        }
        this.bar.setValue(power, 10);
        // Full means exactly 100; any other value, including one above 100, takes the else branch.
        if (power == 100) {
            // Ease the counter color toward full white
            com.badlogic.gdx.graphics.Color color = this.fillDrawable.b;
            // Each channel moves 10% of its distance to 1.0 per call, so 0.5 becomes 0.55, then
            // 0.595.
            color.J += (1.0F - color.J) * 0.1F;
            color.K += (1.0F - color.K) * 0.1F;
            color.L += (1.0F - color.L) * 0.1F;
            color.M += (1.0F - color.M) * 0.1F;
            color.a();
            if (!this.glowing) {
                this.glowing = true;
                this.overlayLabel.addAction(com.badlogic.gdx.h.a.a.a_2.d(0.3F, 0.1F, com.badlogic.gdx.math.Interpolation.a));
            }
            // From a reset the cycle is 16 calls. For the first six the bar keeps its color, for
            // the next ten it eases toward teal, then it snaps back to the base color and the
            // count restarts.
            if (this.flashCounter > 5) {
                this.secondImage.getColor().a(Colors.teal, 0.1F);
            }
            this.flashCounter++;
            if (this.flashCounter > 15) {
                this.flashCounter = 0;
                this.secondImage.getColor().a(this.baseColor);
            }
            this.segmentsBox.getColor().a(com.badlogic.gdx.graphics.Color.a, 0.1F);
            if (specialCost == 0) {
                this.thirdImage.getColor().a(Colors.clearWhite, 0.1F);
            } else {
                this.thirdImage.getColor().a(com.badlogic.gdx.graphics.Color.d, 0.1F);
            }
        } else {
            this.fillDrawable.b.a(this.lowColor, 0.1F);
            if (this.glowing) {
                this.glowing = false;
                this.overlayLabel.addAction(com.badlogic.gdx.h.a.a.a_2.d(0.0F, 0.1F, com.badlogic.gdx.math.Interpolation.a));
            }
            this.flashCounter = 0;
            // When power covers the cost, the power bar eases to the base color and the frame to
            // preset a. Otherwise the power bar eases to the highlight color, the frame to the
            // flash color and the usage bar to preset a.
            if (specialCost <= power) {
                this.secondImage.getColor().a(this.baseColor, 0.1F);
                this.segmentsBox.getColor().a(com.badlogic.gdx.graphics.Color.a, 0.1F);
                if (specialCost == 0) {
                    this.thirdImage.getColor().a(Colors.clearWhite, 0.1F);
                } else {
                    this.thirdImage.getColor().a(com.badlogic.gdx.graphics.Color.d, 0.1F);
                }
            } else {
                this.secondImage.getColor().a(this.highlightColor, 0.1F);
                this.segmentsBox.getColor().a(this.flashColor, 0.1F);
                this.thirdImage.getColor().a(com.badlogic.gdx.graphics.Color.a, 0.1F);
            }
        }

        // Closes a third of the gap per call and snaps once within 1: going from 0 to 60 gives 20,
        // then 33.3, then 42.2.
        if (this.displayedMain != ((float) power)) {
            float mainDiff = ((float) power) - this.displayedMain;
            if (Math.abs(mainDiff) < 1.0F) {
                this.displayedMain = (float) power;
            } else {
                this.displayedMain += mainDiff / 3.0F;
            }
        }
        // Height is the displayed fraction of the background bar's height: 50 shown against a
        // 200-high bar gives 100.
        this.secondSegment.setHeight((this.displayedMain / 100.0F) * this.firstSegment.getHeight());
        if (this.displayedMain <= 0.0F) {
            this.secondImage.setVisible(false);
        } else {
            this.secondImage.setVisible(true);
        }
        if (this.displayedUsage != ((float) specialCost)) {
            // Closes a twentieth of the gap per call with no snap, so it slows as it nears the
            // cost: going from 0 toward 20 gives 1.0, then 1.95.
            this.displayedUsage += (((float) specialCost) - this.displayedUsage) / 20.0F;
        }
        this.thirdSegment.setHeight((this.displayedUsage / 100.0F) * this.firstSegment.getHeight());
    }
}
