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
 * A ring caster for spellcard3's BossStage that scatters: every volley is a ring in the main
 * colour around the caster and shots in the second colour thrown at random angles and speeds.
 */
final class ScatterRingAttack extends PatternEnemy {

    ScatterRingAttack(GameScreen screen, GameStage stage) { super(screen, stage); }

    public final void performAttack(final ColorScheme scheme, final ColorScheme scatterScheme) {
        setStage(SpawnTables.SCATTER_RING);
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

        final AimedShot.AimedParams ringParams = new AimedShot.AimedParams();
        ringParams.speed = 8.0F; ringParams.color = scheme.glow; ringParams.layer = GameConstants.SHOT_LAYER;
        final AimedShot.AimedParams scatterParams = new AimedShot.AimedParams();
        scatterParams.speed = 8.0F; scatterParams.color = scatterScheme.glow; scatterParams.layer = GameConstants.SHOT_LAYER;

        final int count = this.stage.byDifficulty(10, 12, 16, 20, 24);
        final int scattered = this.stage.byDifficulty(5, 8, 10, 12, 15);
        final int volleys = 5;
        final int interval = 30;
        final ScatterRingAttack self = this;
        final PooledItem volley = new PooledItem() {
            @Override
            public void init() {
                float start = self.game.random.range(0.0F, 360.0F);
                for (int i = 0; i < count; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(ringParams);
                    shot.setPosition(self.position);
                    shot.setAngle(start + i * 360.0F / count);
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 5.0F, 3.0F, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                }
                for (int i = 0; i < scattered; i++) {
                    AimedShot shot = self.game.charSelect.obtain(self.game, self.stage).create(scatterParams);
                    shot.setPosition(self.position);
                    shot.setAngle(self.game.random.range(0.0F, 360.0F));
                    shot.addAction(self.spawnRegistry.motion.accelerate(shot, 6.0F, self.game.random.range(1.5F, 4.0F), AngleCache.STANDARD, 60, Interpolation.a));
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
