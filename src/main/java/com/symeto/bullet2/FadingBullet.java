/*
 * Builds a short-lived bullet drawn through the alpha shader, whose uniforms two render hooks set.
 * The constructor sizes the bullet square from the given angle plus a random offset of up to 30
 * either way. It then queues a pulse, a 100-frame wait and removal, and installs the hooks.
 * colorUpdater moves the shared alpha state along an easing from -0.2 to 0.97 over 60 frames,
 * adding a growing drift after frame 40. alphaUpdater passes that value to the shader as
 * reference_alpha together with a color.
 */
package com.symeto.bullet2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class FadingBullet
extends Bullet {
    /**
     * Written by colorUpdater and read by alphaUpdater; it starts at 0.
     */
    private final FloatState alpha = new FloatState(0.0f);
    private final Color color = new Color(1.0f, 0.0f, 0.0f, 1.0f);
    private final Runnable alphaUpdater;
    private final Runnable colorUpdater;

    public FadingBullet(GameScreen game, GameStage stage, Color color, float angle) {
        super(game, stage);
        this.setShader(game.loader.shaders.alphaShader);
        this.color.a(color);
        // The same value sets both width and height, so an angle of 40 gives a side between 10 and
        // 70.
        angle += game.inputHandler.randomFloat(-30.0f, 30.0f);
        this.setFromSlots(game.loader.slots.fadingBullet);
        this.setSize(angle, angle);
        this.layer = GameConstants.FADING_LAYER;
        this.beginSequence();
        this.addAction(SequenceActions.control.pulse(this, 7.0f, 2.0f, 40, Interpolation.a));
        this.waitFrames(100);
        this.addAction(SequenceActions.lifecycle.remove(this));
        this.endSequence();
        final FadingBullet self = this;
        this.alphaUpdater = new Runnable(){

            @Override
            public final void run() {
                game.loader.shaders.alphaShader.setUniformf("reference_alpha", self.alpha.value);
                // The first render group that carries a color takes precedence over this bullet's own color
                Iterator iterator = stage.objectManager.bullets.groupIterator();
                boolean found = false;
                while (iterator.hasNext()) {
                    BulletManager.RenderGroup attackGroup = (BulletManager.RenderGroup) iterator.next();
                    if (attackGroup.color == null) continue;
                    game.loader.shaders.alphaShader.setUniformf("color", attackGroup.color);
                    found = true;
                    break;
                }
                if (!found) {
                    game.loader.shaders.alphaShader.setUniformf("color", self.color);
                }
            }
        };
        this.colorUpdater = new Runnable(){
            private int frame = 0;
            private float startValue = -0.2f;
            private float endValue = 0.97f;
            private float offset = 0.0f;

            @Override
            public final void run() {
                // frameAlpha reaches 1 at frame 60 and stays there, so the eased value holds at
                // 0.97 apart from the offset.
                float frameAlpha = Math.min((float)this.frame / 60.0f, 1.0f);
                float result = Interpolation.n.apply(this.startValue, this.endValue, frameAlpha);
                // From frame 41 the offset grows by 0.005 each run, so by frame 60 it adds 0.1,
                // and it keeps climbing for as long as the hook runs.
                if (this.frame > 40) {
                    this.offset += 0.005f;
                    result += this.offset;
                }
                self.alpha.setValue(result);
                ++this.frame;
            }
        };
        this.setRenderHooks(this.alphaUpdater, this.colorUpdater);
    }
}
