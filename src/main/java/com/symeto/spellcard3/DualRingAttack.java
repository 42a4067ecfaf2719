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
 * A caster of two rings at once for spellcard3's BossStage, one in each colour, their starts
 * turning opposite ways from volley to volley.
 */
final class DualRingAttack extends PatternEnemy {

    DualRingAttack(GameScreen screen, GameStage stage) { super(screen, stage); }

    public final void performAttack(final ColorScheme scheme, final ColorScheme secondScheme) {
        setStage(SpawnTables.DUAL_RING);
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

        final AimedShot.AimedParams firstParams = new AimedShot.AimedParams();
        firstParams.speed = 8.0F; firstParams.color = scheme.glow; firstParams.layer = GameConstants.SHOT_LAYER;
        final AimedShot.AimedParams secondParams = new AimedShot.AimedParams();
        secondParams.speed = 8.0F; secondParams.color = secondScheme.glow; secondParams.layer = GameConstants.SHOT_LAYER;

        final int count = this.stage.byDifficulty(6, 8, 10, 12, 14);
        final int volleys = 8;
        final int interval = 15;
        final DualRingAttack self = this;
        // One instance serves every volley, so both starts keep turning between them.
        final PooledItem volley = new PooledItem() {
            private float start = 270.0F;

            @Override
            public void init() {
                for (int i = 0; i < count; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(firstParams);
                    shot.setPosition(self.position);
                    shot.setAngle(this.start + i * 360.0F / count);
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 5.0F, 3.0F, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
                for (int i = 0; i < count; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(secondParams);
                    shot.setPosition(self.position);
                    shot.setAngle(-this.start + i * 360.0F / count);
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 4.0F, 2.5F, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
                this.start += 10.0F;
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
