/*
 * Pooled number label that counts a score up to its total and then removes itself. show sets the
 * total to the multiplier times 5. It then derives a per-update step, picks a font, adds
 * multiplier text and a highlight for multipliers 2 and 3, and queues the fade-in, rise, fade-out
 * and removal. Each updateTargetLine call adds the step to the shown value and redraws it. update
 * and the constructor both call getLoader, so a reused popup starts from a displayed value of 1.
 */
package com.symeto.SymeTo.popup;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.NumberLabel;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public class ScorePopup extends NumberLabel
{
    private GameScreen context2;

    /** Font used to draw the score */
    private com.badlogic.gdx.graphics.g2d.BitmapFont font3;

    private int total;
    /**
     * Value currently shown; 1 after a reset, or the full total when show is called with instant.
     */
    private int displayed;
    /**
     * Values above 1 make the number draw with multiplierText.
     */
    private int multiplier;
    private String multiplierText;

    private int step;
    /**
     * Smallest allowed step; it stops small scores from counting up one point at a time.
     */
    private int threshold;
    /**
     * Divisor for the step, so a count-up spans about 30 updates.
     */
    private int frameDelay;

    public ScorePopup(ReferencedPool pool, GameScreen screen)
    {
        super(pool, screen);
        this.context2 = screen;
        this.threshold = 3;
        this.frameDelay = 30;
        this.getLoader();
    }

    @Override
    public final void bindGame(GameScreen context)
    {
        this.setup(context);
        this.addPendingChild(context);
        this.removeBullet(context);
    }

    @Override
    public final void update()
    {
        this.updateChildDepths();
        this.disposeResources();
        this.getLoader();
        this.release2();
        this.resetState();
        this.releaseActions();
        this.inUse = false;
    }

    /**
     * threshold and frameDelay are set only in the constructor and survive every reset.
     */
    private void getLoader()
    {
        this.font3 = null;
        this.displayed = 1;
        this.total = 0;
        this.multiplier = 0;
        this.multiplierText = null;
        this.step = 0;
    }

    @Override
    public final void updateTargetLine()
    {
        super.updateTargetLine();

        // Example: total 600 gives step 19. displayed goes 1, 20, 39, … and reaches 600 on the
        // 32nd call, where the cap applies.
        this.displayed += this.step;

        if (this.displayed > this.total)
        {
            this.displayed = this.total;
        }

        this.showValue(this.displayed);
    }

    private void showValue(int value)
    {
        if (multiplier > 1)
        {
            // The true flag is passed only along with the multiplier text.
            drawNumberWithText(this.font3, value, this.multiplierText, true);
            return;
        }
        this.drawNumber(this.font3, value);
    }

    public final void show(Vector2 position, GameStage stage, int valueScaleMultiplier, int multiplier, boolean instant)
    {
        this.stage = stage;
        this.multiplier = multiplier;

        this.completed = false;

        int value = valueScaleMultiplier * 5;

        this.total = value;

        if (instant)
        {
            this.displayed = value;
        }

        // Example: a value of 50 gives 50 / 30 = 1, which is raised to 3. A value of 300 gives 10,
        // which the multiple-of-10 check lowers to 9.
        this.step = value / this.frameDelay;

        if (this.step < this.threshold)
        {
            this.step = this.threshold;
        }
        else
        {
            this.step = value / this.frameDelay;

            // Avoid steps that are a multiple of 10
            if (this.step % 10 == 0)
            {
                this.step--;
            }
        }

        // instant takes precedence; otherwise values of 100000 or more use the large score font.
        if (instant)
        {
            this.font3 = this.context2.loader.fonts.scoreInstant;
        }
        else if (value < 100000)
        {
            this.font3 = this.context2.loader.fonts.score;
        }
        else
        {
            this.font3 = this.context2.loader.fonts.scoreLarge;
        }

        if (multiplier > 1)
        {
            this.multiplierText = this.context2.loader.i18n.strings.get("inGame-scoreMultiplier", Integer.toString(multiplier));
        }
        if (multiplier == 2)
        {
            setHighlight(Colors.alphaCyanLight);
        }
        else if (multiplier == 3)
        {
            setHighlight(Colors.alphaMagentaLight);
        }

        // The 20-frame fade-in runs alongside the sequence. The sequence rises over 60 frames,
        // fades out over 5 and removes the popup at frame 65.
        this.addAction(this.spawnRegistry.opacityTweens.fade(this, 0F, 1.0F, 20, com.badlogic.gdx.math.Interpolation.i_3));

        this.beginSequence();
        this.addAction(this.spriteFactory.moves.moveByOffset(this, PositionOffsets.up20, 60, com.badlogic.gdx.math.Interpolation.f));
        this.waitFrames(60);
        this.addAction(this.spriteFactory.fades.fadeFromTo(this, 1, 0F, 5, com.badlogic.gdx.math.Interpolation.e));
        this.waitFrames(5);
        this.addAction(this.spriteFactory.removals.remove(this));
        this.endSequence();

        this.setPosition(position.a, position.b);

        this.layer = GameConstants.popupLayer;

        // Draws the starting value at once, so the label has text before the first
        // updateTargetLine.
        this.showValue(this.displayed);
    }
}
