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
 * A ring caster for spellcard3's BossStage whose rings start at the player: one shot of every
 * ring flies straight at where the player is when the volley fires.
 */
final class AimedRingAttack extends PatternEnemy {

    AimedRingAttack(GameScreen screen, GameStage stage) { super(screen, stage); }

    public final void computeAspectScale(final ColorScheme scheme) {
        setStage(SpawnTables.AIMED_RING);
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

        final int count = this.stage.byDifficulty(8, 12, 16, 20, 24);
        final int volleys = 3;
        final int interval = 20;
        final AimedRingAttack self = this;
        final PooledItem volley = new PooledItem() {
            @Override
            public void init() {
                // The aim is taken when the volley fires, not when the enemy is set up.
                float start = self.game.player.angleFrom(self);
                for (int i = 0; i < count; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(shotParams);
                    shot.setPosition(self.position);
                    shot.setAngle(start + i * 360.0F / count);
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 7.0F, 3.5F, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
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
