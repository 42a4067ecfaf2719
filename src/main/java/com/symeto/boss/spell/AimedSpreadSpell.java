package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;
import com.symeto.bullets.enemy.shots.SparkShot;
import com.symeto.spell.shot.SpawnTables;

/**
 * Aimed Spread — rings riding a swaying anchor, each firing sparks.
 */
final class AimedSpreadSpell extends PatternEnemy {
    private int kind;

    AimedSpreadSpell(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /** The set-up under the name DanmakuStage's pool calls it by. */
    public final void spawnSpread(ColorScheme scheme) {
        computeAspectScale(scheme);
    }

    /**
     * Sets up the body and look, then queues entry, an endless sway, the wave loop, the cast, the
     * exit and the defeat handling.
     */
    public final void computeAspectScale(final ColorScheme scheme) {
        setSprite(SpawnTables.AIMED_SPREAD);
        final Circle hbComp = game.physics.hitboxes.create(this);
        hbComp.radius = 15.0F;
        setHitbox(hbComp);
        clearPattern();
        setSpriteScale(assets.textures.enemies.spreadCaster);
        setSpeed(3.8999999F);
        cullLeft = 20.0F;
        spriteId = this.kind = GameConstants.SPRITE_DEFAULT;
        setModeC();
        visible = true;
        fireSpreadSmall();
        setTint(scheme.color);
        setColorRgba(Colors.OPAQUE, Interpolation.f);
        stopWithin();
        // Shared with every wave. The rings bind to it, and the cancel callback waits on it.
        final BooleanState stop = new BooleanState(false);
        // Shared sway angle. Each wave's anchor tweens it, and every spark reads it when fired, so
        // one value steers all sparks.
        final FloatState angle = new FloatState(0.0F);
        final SparkShot.SparkParams params = new SparkShot.SparkParams();
        params.size = 15.0F;
        params.tint = scheme.color;
        params.colorIndex = GameConstants.COLOR_TERTIARY;
        final RingEffect.Options rs = new RingEffect.Options();
        rs.size = 15.0F;
        rs.tint = scheme.color;
        rs.colorIndex = GameConstants.COLOR_QUATERNARY;
        rs.fadeTime = 30;
        rs.alpha = 0.75F;
        rs.additive = false;
        rs.rotates = false;
        final PooledItem wave = new AimedSpreadSpell$1(this, angle, rs, stop, params);
        final AimedSpreadSpell self = this;
        final Runnable spawn = new Runnable() {
            @Override
            public final void run() {
                self.addAction(self.actionsBy.tasks.loop(wave));
            }
        };
        final Runnable cancel = new Runnable() {
            @Override
            public final void run() {
                self.addAction(self.actionsBy.states.waitUntil(stop));
            }
        };
        setAngle(270.0F);
        // After entering, the caster sways left then right for 30 frames each. One full sway takes
        // 60 frames and repeats until the loop ends.
        addAction(actionsTo.paths.enterFrom(this, 25.0F, 30, Interpolation.d));
        beginLoop();
        addAction(actionsBy.paths.swayLeft(this, 15.0F, 30, Interpolation.i_3));
        delay(30);
        addAction(actionsBy.paths.swayRight(this, 15.0F, 30, Interpolation.i_3));
        delay(30);
        endLoop();
        beginSequence();
        // Run directly, not passed to the cast, so the wave loop is queued before commit.
        spawn.run();
        commit();
        // The cast callback only waits until stop becomes true.
        scripts.spell.cast(this, true, 3, AngleCache.CURVED, false, cancel);
        addAction(actionsBy.paths.leave((TransformActor) this));
        finishPhase();
        endSequence();
        waitAll();
        burst(scheme.color, 200.0F);
        burst(scheme.color, 300.0F);
        setDeathSound(assets.sounds.defeat);
        attach(stage.layer);
        onDefeat(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                self.stage.phase = 2;
                self.setSuspended(false);
                self.game.audio.effects.shots.spellChannel.play(self.stage.drawCharacterInfo);
                self.stage.queue(self.actionsTo.drops.spawn(self.stage, 10.0F, 10));
                self.stage.queue(self.actionsTo.lifecycle.despawn(self));
            }
        });
    }
}
