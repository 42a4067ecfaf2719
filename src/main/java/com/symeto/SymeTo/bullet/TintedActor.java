/*
 * Gives an actor a pooled colour and a pooled tint sprite obtained from the screen's tint sprites,
 * and keeps the sprite at the actor's world position. applyTint records the colour and scale; the
 * sprite is obtained only once the actor is created, and a tint requested earlier is applied from
 * markCreated. remove, t_ and dispose free the sprite, and t_ and dispose also reset the pooled
 * colour.
 */
package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.graphics.g2d.o;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sprite.PoolSprite;
import com.symeto.SymeTo.sound.color.PooledColor;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

public class TintedActor extends Bullet2 {
    private static final com.badlogic.gdx.graphics.Color defaultColor = new com.badlogic.gdx.graphics.Color();

    public o image;
    public PoolSprite sprite;
    public PooledColor tint;
    public float scale;
    private boolean drawPending;
    public GameScreen screen;

    public TintedActor(ReferencedPool pool, GameScreen screen) {
        super(pool, screen);
        // Must come before resetState2, which reads the default image through screen.
        this.screen = screen;
        this.resetState2();
    }

    public TintedActor(GameScreen screen, GameStage gameStage) {
        super(screen, gameStage);
        this.screen = screen;
        this.resetState2();
        // Only this constructor obtains the pooled colour; a pooled instance has none until
        // addChild.
        this.addChild(screen);
    }

    public final void addChild(GameScreen screen) {
        this.tint = (PooledColor) screen.gameStateLoader.danmakuTextures.obtain();
    }

    @Override
    public void t_() {
        // Frees and resets the pooled objects before resetState2 clears their references.
        this.releaseTint();
        this.disposeResources();
        this.resetState2();
        this.resetState();
        this.finishReset();
        this.removed = false;
    }

    @Override
    public void dispose() {
        super.dispose();
        this.releaseTint();
        this.tint = null;
        this.sprite = null;
    }

    public boolean isVisible() {
        return true;
    }

    @Override
    public void remove() {
        super.remove();
        if (this.sprite != null) {
            this.sprite.free();
            // Cleared so a later applyTint obtains a new sprite instead of updating the freed one.
            this.sprite = null;
        }

    }

    protected final void resetState2() {
        this.sprite = null;
        this.tint = null;
        this.scale = 0.0F;
        this.drawPending = false;
        this.image = this.screen.loader.effectSprites.defaultImage;
    }

    protected final void releaseTint() {
        if (this.tint != null) {
            this.tint.reset();
        }
        if (this.sprite != null) {
            this.sprite.free();
        }

    }

    protected final void releaseAll() {
        this.releaseTint();
    }

    public void applyTint(com.badlogic.gdx.graphics.Color color, float scale) {
        if (this.tint != null) {
            this.tint.setColor(color);
            // The scale is kept even before creation so markCreated can pass it on.
            this.scale = scale;
            this.drawPending = true;
            if(this.created) {
                if (this.sprite == null) {
                    this.sprite = this.screen.tintSprites.obtainSprite(color, scale, this.image, this.stage.tintLayer, this);
                } else {
                    // The sprite keeps the scale in its rotation field; getScale and setScale2
                    // read and write it there.
                    this.sprite.rotation = this.scale;
                    this.sprite.setTint(this.tint);
                }
            }
        }
    }

    public final com.badlogic.gdx.graphics.Color getColor() {
        return this.sprite != null?this.sprite.color:defaultColor;
    }

    public float getScale() {
        return this.sprite != null?this.sprite.rotation:0.0F;
    }

    public final void setBounds(float r, float g, float b, float a) {
        if(this.sprite != null) {
            this.sprite.setColorComponents(r, g, b, a);
        }
    }

    public void setScale2(float scale) {
        if(this.sprite != null) {
            this.sprite.rotation = scale;
        } else {
            // Without a sprite the value is stored and used when markCreated applies the pending
            // tint.
            this.scale = scale;
        }
    }

    @Override
    public void updateTransform() {
        super.updateTransform();
        if(this.sprite != null) {
            // Copied on each transform update so the sprite follows the actor.
            float x = this.worldPosition.a;
            float y = this.worldPosition.b;
            this.sprite.x = x;
            this.sprite.y = y;
        }
    }

    @Override
    public void markCreated() {
        super.markCreated();
        // Apply a tint that was requested before the sprite could be created.
        if(this.drawPending) {
            // Passes this.tint, which already holds the colour given to the earlier applyTint.
            this.applyTint(this.tint, this.scale);
        }

    }
}
