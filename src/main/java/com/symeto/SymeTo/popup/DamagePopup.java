/*
 * Pooled number label that shows a damage value which rises, drifts sideways and then removes
 * itself. show derives the value as the multiplier times 5. From the value it picks a font, layer,
 * colour, glow size and animation style, then queues fade or scale sequences, a rise-then-fall
 * move and a final removal. Each updateTargetLine call counts the shown number up toward the
 * target when the popup is animated. renderFront draws a glow behind critical hits, but only while
 * the showDamage setting is on. getLoader resets the per-show state both in the constructor and in
 * update, so a reused popup starts clean.
 */
package com.symeto.SymeTo.popup;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.RandomUtils;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.NumberLabel;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public class DamagePopup
    extends NumberLabel {
    private static int count = 0;
    /** Glow texture drawn behind critical hits */
    private o texture;
    /** Final damage value shown */
    private int targetValue;
    /** Counts the shown value up to the final value */
    private boolean animated;
    /** Critical hit */
    private boolean critical;
    /** Scale pop animation (damage of 100 or more) */
    private boolean stretch;
    /** Fade animation */
    private boolean fade;
    /**
     * Currently shown number while counting up; starts at 0 and is capped at targetValue.
     */
    private int frame;
    /** Glow size */
    private float baseSize;
    /** Glow X offset */
    private float baseX;
    /**
     * Added to frame on each updateTargetLine call; set in show as value / interval.
     */
    private int step;
    /**
     * Localised text from the key inGame-damagePrefix, passed with every number drawn.
     */
    private String damageText;
    /** Font used to draw the damage */
    private com.badlogic.gdx.graphics.g2d.BitmapFont font2;
    /**
     * Number of updates the count-up is spread over: 15 for medium values, 20 for larger ones.
     */
    private int interval;
    /**
     * The showDamage setting; it gates both the critical glow and the parent's front drawing.
     */
    private BooleanState displayConfig;

    /**
     * The texture, setting and text are read once here and kept for the object's lifetime;
     * getLoader does not clear them.
     */
    public DamagePopup(ReferencedPool pool, GameScreen screen) {
        super(pool, screen);
        this.texture = screen.loader.glowSprites.damageGlow;
        this.displayConfig = screen.saveManager.settings.showDamage;
        this.damageText = screen.loader.i18n.strings.get("inGame-damagePrefix");
        getLoader();
    }

    @Override
    public final void bindGame(GameScreen context) {
        setup(context);
        addPendingChild(context);
        removeBullet(context);
    }

    /**
     * getLoader runs between the dispose and release calls, and inUse is cleared only after every
     * reset step has run.
     */
    @Override
    public final void update() {
        updateChildDepths();
        disposeResources();
        getLoader();
        release2();
        resetState();
        releaseActions();
        inUse = false;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    private void getLoader() {
        this.targetValue = 0;
        this.animated = false;
        this.critical = false;

        this.stretch = false;

        this.fade = false;
        this.frame = 0;

        this.baseSize = 0;
        this.baseX = 0;

        this.step = 0;
        this.font2 = null;
        this.interval = 0;
    }

    /**
     * Example: value 510 with interval 20 gives step 25. frame climbs 25, 50, … to 500 after 20
     * calls, and the 21st call caps it at 510. Non-animated popups keep the text drawn once in
     * show.
     */
    @Override
    public final void updateTargetLine() {
        super.updateTargetLine();

        if (this.animated) {
            this.frame += this.step;
            if (this.frame > this.targetValue) {
                this.frame = this.targetValue;
            }

            drawNumberWithText(this.font2, this.frame, this.damageText, false);
        }
    }

    /**
     * The last value passed to the batch is opacity × 0.6 × stage.replaySpeed.
     */
    @Override
    public final void renderFront(m batch) {
        batch.a(1.0F, 0.3F, 0.3F, getAppearance().opacity * 0.6F * this.stage.replaySpeed);

        // The glow is a square of baseSize × displayScale, placed half its size left and down from
        // worldPosition and shifted by baseX. For example, medium gives baseSize 40 and baseX 5;
        // at scale 1, drawX is worldPosition.a − 15.
        if (this.critical) {
            float width = this.baseSize * this.displayScale;
            float height = this.baseSize * this.displayScale;

            float halfWidth = width / 2;
            float halfHeight = height / 2;

            float drawX = this.baseX + this.worldPosition.a - halfWidth;
            float drawY = this.worldPosition.b - halfHeight;

            if (this.displayConfig.enabled) {
                batch.a(this.texture, drawX, drawY, halfWidth, halfHeight, width, height, 1.0F, 1.0F, 0.0F);
            }
        }
    }

    @Override
    public final void renderBack(m batch) {
        // The parent's back drawing always runs, but the parent's front drawing depends on the
        // showDamage setting.
        super.renderBack(batch);

        if (this.displayConfig.enabled) {
            super.renderFront(batch);
        }
    }

    /**
     * Tiers by value: under 100 is small, 100 to 250 is medium, 251 to 999 is large, and 1000 and
     * up uses the huge font on the large layer. A null color falls back to the scheme colour of
     * the tier.
     */
    public final void show(GameScreen context, GameStage stage, Vector2 position, int valueScaleMultiplier, com.badlogic.gdx.graphics.Color color, boolean isCritical) {
        this.stage = stage;

        boolean flag = GameConstants.popupFlag;

        this.completed = false;

        int value = valueScaleMultiplier * 5;

        this.critical = isCritical;
        this.targetValue = value;

        float scale = 0;
        float speed = 0;

        com.badlogic.gdx.math.Interpolation.l rise = null;

        if (value < 100) {
            font2 = context.loader.fonts.damageSmall;
            // Small values are drawn at full value at once since they never count up. The other
            // tiers start the text at 1 and count up in updateTargetLine.
            drawNumberWithText(this.font2, value, this.damageText, false);

            this.layer = GameConstants.smallDamageLayer;

            this.setColor(color != null ? color : ColorScheme.damageText.normal);
            this.animated = false;
            rise = com.badlogic.gdx.math.Interpolation.k_2;
            this.fade = true;

            this.baseSize = 30;
            this.baseX = this.baseSize / 6F;

            // The parameter is reused from here on as the total animation length in frames: 20, 35
            // or 40, plus 20 for a critical hit.
            valueScaleMultiplier = 20;
            speed = 40;
        } else {
            if (value <= 250) {
                font2 = context.loader.fonts.damageMedium;

                drawNumberWithText(this.font2, 1, this.damageText, false);
                this.layer = GameConstants.mediumDamageLayer;

                valueScaleMultiplier = 35;
                scale = 1.5F;

                this.setColor(color != null ? color : ColorScheme.damageText.strong);
                this.animated = true;
                this.interval = 15;
                rise = com.badlogic.gdx.math.Interpolation.k_2;
                this.stretch = true;
                this.fade = true;

                this.baseSize = 40;
                this.baseX = this.baseSize / 8F;

            } else {
                if (value < 1000) {
                    this.font2 = context.loader.fonts.damageLarge;
                    this.layer = GameConstants.largeDamageLayer;
                    scale = 1.5F;
                    drawNumberWithText(this.font2, 1, this.damageText, false);

                    this.setColor(color != null ? color : ColorScheme.damageText.strong);

                    this.animated = true;
                    this.interval = 20;
                    rise = com.badlogic.gdx.math.Interpolation.k_2;

                    this.stretch = true;
                    this.fade = true;

                    this.baseSize = 45;
                    this.baseX = this.baseSize / 9F;

                } else {
                    this.font2 = context.loader.fonts.damageHuge;
                    this.layer = GameConstants.largeDamageLayer;
                    scale = 1.5F;
                    drawNumberWithText(this.font2, 1, this.damageText, false);

                    this.setColor(color != null ? color : ColorScheme.damageText.strong);

                    this.animated = true;
                    this.interval = 20;
                    rise = com.badlogic.gdx.math.Interpolation.k_2;

                    this.stretch = true;
                    this.fade = true;

                    this.baseSize = 45;
                    this.baseX = this.baseSize / 9F;

                }

                valueScaleMultiplier = 40;
            }
            speed = 60;
        }

        if (this.critical) {
            valueScaleMultiplier += 20;
        }

        if (this.animated) {
            // Integer division; for example, 120 / 15 gives step 8 and 300 / 20 gives 15.
            this.step = value / this.interval;
        }

        // Only fade-only popups start transparent and fade in; stretch popups get the 0 → scale →
        // 1 → 0 sequence below instead.
        if (this.fade && !this.stretch) {
            this.setAlpha(0);
        }

        // The length splits into half rising, a fifth fading out, and the rest holding. For
        // example, 40 splits into 20, 8 and 12, which sum back to 40.
        int timeUp = valueScaleMultiplier / 2;
        int timeDown = valueScaleMultiplier / 5;
        int wait = valueScaleMultiplier - timeUp - timeDown;

        if (this.fade) {
            beginSequence();

            // After the optional fade-in, the sequence holds until frame timeUp + wait and then
            // fades out over timeDown.
            if (!this.stretch) {
                this.addAction(spriteFactory.fades.fadeTo(this, 1.0F, timeUp, com.badlogic.gdx.math.Interpolation.f));
            }

            waitFrames(timeUp + wait);

            this.addAction(spriteFactory.fades.fadeTo(this, 0.0F, timeDown, com.badlogic.gdx.math.Interpolation.e));

            waitFrames(timeDown);

            endSequence();
        }

        if (this.stretch) {
            beginSequence();

            // The 7-frame settle runs inside the following wait. The waits total 5 + (timeUp +
            // wait − 5) = timeUp + wait, so the fade-out starts at the same frame as in the fade
            // sequence; for 40 that is frame 32.
            this.addAction(spriteFactory.fades.fadeFromTo(this, 0.0F, scale, 5, com.badlogic.gdx.math.Interpolation.k_2));
            waitFrames(5);
            this.addAction(spriteFactory.fades.fadeFromTo(this, scale, 1.0F, 7, com.badlogic.gdx.math.Interpolation.j));
            waitFrames(timeUp + wait - 5);
            this.addAction(spriteFactory.fades.fadeFromTo(this, 1.0F, 0F, timeDown, com.badlogic.gdx.math.Interpolation.e));
            waitFrames(timeDown);

            endSequence();
        }

        // The sign of the random horizontal offset decides the drift direction, so a popup placed
        // right of the hit drifts right.
        float x = RandomUtils.nextFloat(-30, 30);

        this.setPosition(position.a + x, position.b + RandomUtils.nextFloat(10, 50));

        this.velocity.a(speed, 0);

        this.velocity.d(context.inputHandler.randomBetween(40, 140));

        // The drift lasts the whole animation length, valueScaleMultiplier frames.
        this.addAction(this.spawnRegistry.drifts.drift(this, x > 0 ? Math.abs(this.velocity.a) : -Math.abs(this.velocity.a), 0, valueScaleMultiplier, com.badlogic.gdx.math.Interpolation.a));

        this.beginSequence();
        // The popup moves up by velocity.b, then drops back two thirds of that, and is removed
        // after 2 × timeUp frames.
        this.addAction(this.spriteFactory.moves.moveBy(this, 0, this.velocity.b, timeUp, rise));
        this.waitFrames(timeUp);
        this.addAction(this.spriteFactory.moves.moveBy(this, 0, -this.velocity.b * 2F / 3F, timeUp, com.badlogic.gdx.math.Interpolation.e));
        this.waitFrames(timeUp);
        this.addAction(this.spriteFactory.removals.remove(this));
        this.endSequence();
    }
}
