/*
 * Draws a text label centred on the actor's world position, tinted by a pooled main colour and
 * scaled by alpha. The pooled colours and the pooled sprite that holds the laid-out text are
 * obtained only by the stage constructor or an explicit removeBullet call, and renderFront draws
 * nothing until the main tint and that sprite are present. setFont stores the font and string,
 * renderFront draws them each frame, and t_ or dispose return the pooled objects before the
 * references are dropped.
 */
package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.m;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.color.PooledColor;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.SymeTo.sound.sprite.PooledSprite;
import com.symeto.GameScreen;

public class TextActor extends Bullet2 {
    /**
     * Returned by getColor when no main tint is held, so callers always get a non-null colour.
     */
    private static final com.badlogic.gdx.graphics.Color emptyColor = new com.badlogic.gdx.graphics.Color();
    /**
     * Text scale used by renderFront, 1 by default; a value of 0 is drawn at 1e-6 instead.
     */
    public float alpha;
    private PooledSprite labelStyle;
    private BitmapFont font;
    private BitmapFont fontCache2;
    private PooledColor mainTint;
    /**
     * Per-frame copy of the main tint whose alpha is multiplied by the stage's replaySpeed before
     * drawing.
     */
    private PooledColor shadowTint;
    private String text;

    public TextActor(ReferencedPool pool, GameScreen screen) {
        super(pool, screen);
        // Starts with every reference cleared and alpha 1, so a pooled label holds no tints until
        // removeBullet is called.
        this.release2();
    }

    public TextActor(GameScreen screen, GameStage gameStage) {
        super(screen, gameStage);
        this.release2();
        // Only this constructor obtains the pooled objects. updateChildDepths, called from t_ and
        // dispose, resets whichever of the three are present.
        this.removeBullet(screen);
    }

    public final void removeBullet(GameScreen screen) {
        this.mainTint = screen.gameStateLoader.danmakuTextures.obtain2();
        this.shadowTint = screen.gameStateLoader.danmakuTextures.obtain2();
        this.labelStyle = (PooledSprite)screen.gameStateLoader.backgrounds.obtain();
    }

    @Override
    public void t_() {
        // Pooled objects are reset before release2 drops the references; in the other order they
        // would never be returned.
        this.updateChildDepths();
        this.disposeResources();
        this.release2();
        this.resetState();
        this.finishReset();
        this.removed = false;
    }

    @Override
    public void dispose() {
        super.dispose();
        // Resets the pooled objects while the references are still held, then clears them.
        this.updateChildDepths();
        this.mainTint = null;
        this.shadowTint = null;
        this.labelStyle = null;
    }

    protected final void release2() {
        this.alpha = 1.0F;
        this.labelStyle = null;
        this.font = null;
        this.fontCache2 = null;
        this.mainTint = null;
        this.shadowTint = null;
        this.text = null;
    }

    protected final void updateChildDepths() {
        if(this.mainTint != null) {
            this.mainTint.reset();
        }
        if(this.shadowTint != null) {
            this.shadowTint.reset();
        }
        if(this.labelStyle != null) {
            this.labelStyle.reset();
        }
    }

    /**
     * Only stores the font and text; nothing is laid out until renderFront.
     */
    protected final void setFont(BitmapFont font, String text) {
        this.font = font;
        this.text = text;
    }

    @Override
    public void renderFront(m batch) {
        // Drawing is skipped for every label on the stage while its textEnabled flag is off.
        if(!this.stage.textEnabled) {
            return;
        }

        if(this.mainTint != null && this.labelStyle != null) {
            if(this.alpha != 1.0F) {
                // Scale the font temporarily; its data is restored after drawing.
                float savedI = this.font.a.i;
                float savedT = this.font.a.t;
                float savedU = this.font.a.u;
                float savedJ = this.font.a.j;
                float savedK = this.font.a.k;
                float savedL = this.font.a.l;
                float savedM = this.font.a.m;
                float savedH = this.font.a.h;
                float savedF = this.font.a.f;
                float savedE = this.font.a.e;
                float savedG = this.font.a.g;
                float savedO = this.font.a.o;
                float savedP = this.font.a.p;
                BitmapFont.BitmapFontData fontData = this.font.a;
                float fontScale = this.alpha;
                // Zero alpha is replaced by a tiny scale, so the font data is never scaled by
                // zero.
                if(fontScale == 0.0F) {
                    fontScale = 1.0E-6F;
                }

                // The scale changes the font's shared data, which is why the thirteen fields above
                // are saved and written back after drawing.
                fontData.a(fontScale, fontScale);
                this.shadowTint.setComponents(this.mainTint.J, this.mainTint.K, this.mainTint.L, this.mainTint.M * stage.replaySpeed);
                this.labelStyle.setText(this.font, this.text, this.shadowTint, 0.0F, 8, false);
                // Centres the laid-out text: for width 40 and height 10 at world position (100,
                // 200) it draws from x 80, y 205.
                this.font.a(batch, this.labelStyle, this.worldPosition.a - this.labelStyle.width / 2.0F, this.worldPosition.b + this.labelStyle.height / 2.0F);
                this.font.a.i = savedI;
                this.font.a.t = savedT;
                this.font.a.u = savedU;
                this.font.a.j = savedJ;
                this.font.a.k = savedK;
                this.font.a.l = savedL;
                this.font.a.m = savedM;
                this.font.a.h = savedH;
                this.font.a.f = savedF;
                this.font.a.e = savedE;
                this.font.a.g = savedG;
                this.font.a.o = savedO;
                this.font.a.p = savedP;
            } else {
                // At alpha 1 the font is drawn as it is, with no save or restore.
                this.shadowTint.setComponents(this.mainTint.J, this.mainTint.K, this.mainTint.L, this.mainTint.M * stage.replaySpeed);
                this.labelStyle.setText(this.font, this.text, this.shadowTint, 0.0F, 8, false);
                this.font.a(batch, this.labelStyle, this.worldPosition.a - this.labelStyle.width / 2.0F, this.worldPosition.b + this.labelStyle.height / 2.0F);
            }

        }
    }

    public final void setMainRgb(com.badlogic.gdx.graphics.Color color) {
        if(this.mainTint != null) {
            // Keeps the main tint's own alpha; does nothing when no main tint is held.
            this.mainTint.setComponents(color.J, color.K, color.L, this.mainTint.M);
        }

    }

    public final com.badlogic.gdx.graphics.Color getColor() {
        return this.mainTint == null?emptyColor:this.mainTint;
    }

    public final void setMainComponents(float r, float g, float b, float a) {
        if(this.mainTint != null) {
            this.mainTint.setComponents(r, g, b, a);
        }

    }

    public final void setMainColor(com.badlogic.gdx.graphics.Color color) {
        this.setMainComponents(color.J, color.K, color.L, color.M);
    }

    public void setAlpha(float alpha) {
        if(this.mainTint != null) {
            // Writes alpha straight into the main tint; renderFront multiplies it by the stage's
            // replaySpeed.
            this.mainTint.M = alpha;
        }

    }

    /** setMainColor under the name the labels call it by. */
    public void setColor(com.badlogic.gdx.graphics.Color color) {
        this.setMainColor(color);
    }

    /** setMainComponents under the name the colour tweens call it by. */
    public void setColor(float r, float g, float b, float a) {
        this.setMainComponents(r, g, b, a);
    }

    /** The Bullet2 level of setup (initPools) under the name the popups' bindGame calls it by. */
    public final void addPendingChild(GameScreen game) {
        this.initPools(game);
    }

    /** The group level of reset (finishReset), the popups' last reset step before inUse. */
    protected final void releaseActions() {
        this.finishReset();
    }

    /** Tints the text with color, keeping its alpha (the score popups' multiplier highlight). */
    public final void setHighlight(com.badlogic.gdx.graphics.Color color) {
        this.setMainRgb(color);
    }

    /** How the label is shown: its opacity is the main tint's alpha. */
    public static final class Appearance {
        public float opacity;
    }

    private final Appearance appearance = new Appearance();

    public final Appearance getAppearance() {
        // The same Appearance object is reused and overwritten on each call.
        this.appearance.opacity = this.getColor().M;
        return this.appearance;
    }

    /** The text's scale factor (alpha, see renderFront) as the popups size their glow by it; updated each update. */
    public float displayScale = 1.0F;

    @Override
    public void updateTargetLine() {
        super.updateTargetLine();
        // Copies alpha after the base update, so displayScale holds alpha as it stands at the end
        // of that update.
        this.displayScale = this.alpha;
    }
}
