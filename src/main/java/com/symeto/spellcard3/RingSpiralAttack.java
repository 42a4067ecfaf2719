package com.symeto.spellcard3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

/**
 * A caster of spiralling rings for spellcard3's BossStage: every volley is a ring whose start turns
 * a step further, the positive way or the other as the stage alternates its enemies.
 */
final class RingSpiralAttack extends PatternEnemy {

    RingSpiralAttack(GameScreen screen, GameStage stage) { super(screen, stage); }

    public final void performAttack(final ColorScheme scheme, final boolean clockwise) {
        setStage(SpawnTables.RING_SPIRAL);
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

        final AimedShot.AimedParams shotParams = new AimedShot.AimedParams();
        shotParams.speed = 8.0F; shotParams.color = scheme.glow; shotParams.layer = GameConstants.SHOT_LAYER;

        final int count = this.stage.byDifficulty(8, 10, 12, 14, 16);
        final int volleys = 30;
        final int interval = 4;
        final float step = clockwise ? -7.0F : 7.0F;
        final RingSpiralAttack self = this;
        // One instance serves every volley, so the start angle keeps turning between them.
        final PooledItem volley = new PooledItem() {
            private float start = 270.0F;

            @Override
            public void init() {
                for (int i = 0; i < count; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(shotParams);
                    shot.setPosition(self.position);
                    shot.setAngle(this.start + i * 360.0F / count);
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 6.0F, 3.0F, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
                this.start += step;
            }
        };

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
