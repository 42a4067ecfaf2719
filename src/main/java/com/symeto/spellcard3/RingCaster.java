package com.symeto.spellcard3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * What spellcard3's four ring casters share: the set-up of the other spellcard3 enemies, their
 * shots' parameters, and the run of volleys followed by the break that ends them.
 */
abstract class RingCaster extends PatternEnemy {

    RingCaster(GameScreen screen, GameStage stage) { super(screen, stage); }

    final void setUp(PatternTimings timing, ColorScheme scheme) {
        setStage(timing);
        Circle circle = this.game.gameStateLoader.clock.createCircle(this);
        circle.radius = 15.0F;
        this.pattern = circle;
        this.clearPattern();
        this.setSprite(this.assets.textures.enemies.ringCaster);
        this.setSpeedScale(3.9F);
        this.offsetY = 20.0F;
        layer = GameConstants.ENEMY_LAYER;
        this.homing = true;
        this.fireSpreadSmall();
        this.setColor(scheme.glow);
        this.setColorRgba(Colors.NEUTRAL, Interpolation.f);
        this.fireDualLasers();
    }

    static AimedShot.AimedParams shotParams(ColorScheme scheme) {
        AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.speed = 8.0F; params.color = scheme.glow; params.layer = GameConstants.SHOT_LAYER;
        return params;
    }

    /** Fires volley volleys times, interval frames apart, then waits for the break. */
    final void fireVolleys(PooledItem volley, int volleys, int interval, ColorScheme scheme) {
        final RingCaster self = this;
        this.setDirection(270.0F);
        this.beginSequence();
        this.disposeCurrentScreen();
        for (int i = 0; i < volleys; i++) {
            this.addAction(this.spriteFactory.tasks.wrap(volley));
            this.waitFrames(interval);
        }
        this.runOnReset();
        this.endSequence();
        this.pauseFrame();
        this.addEffectAt(scheme.glow, 200F);
        this.setSuspended(this.assets.enabled.activated);
        this.setPhase(this.stage.phase);
        // As the other spellcard3 enemies: the stage flag goes to 2, the enemy resumes, the break
        // cue plays, the screen shakes and the enemy is despawned.
        this.addCallback(new EnemyBase.Callback() {
            @Override
            public void onEvent(EnemyBase enemy) {
                self.stage.flagged = 2;
                self.setSuspended(false);
                self.game.loader.bulletSystem.audio.bgm.play(self.stage.soundVolume);
                self.stage.addAction(self.spawnRegistry.screen.shake(self.stage, 10F, 10));
                self.stage.addAction(self.spawnRegistry.hooks.despawn(self));
            }
        });
    }
}
