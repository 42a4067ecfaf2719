/*
 * setColor sets up a ring caster and then, inside its sequence, queues 4 × count volleys 2 frames
 * apart by calling loop directly. count is 15, 20, 24, 30 or 35 by difficulty, so the fewest is 60
 * volleys across 120 frames of waits. A single anonymous volley object keeps an index across
 * calls, picks a slot in a count + 1 spread, and sends a burst along that angle while a separate
 * speed change runs. Each burst feeds aimTask, whose shots accelerate toward a random angle and
 * aim at the player after 60 frames. The end callback unsuspends the caster, plays music, and
 * queues a shake and the caster's despawn.
 */
package com.symeto.spellcard3;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;
import com.symeto.effects.ScaledBurstEffect;

// Fires lasers in a sweeping fan; each laser releases shots along its path that accelerate
// in random directions and then aim at the player.

final class RingBurstSpell extends PatternEnemy {

    private int color;

    RingBurstSpell(GameScreen screen, GameStage stage){super(screen,stage);}

    public final void setColor(final ColorScheme pattern)
    {
        setStage(SpawnTables.RING_BURST);
        Circle circle = this.game.gameStateLoader.clock.createCircle(this);
        circle.radius = 15.0F;
        this.pattern = circle;
        this.clearPattern();
        this.setSprite(this.assets.textures.enemies.ringCaster);
        this.setSpeedScale(3.9F);
        this.speedScale = 20.0F;
        this.color = GameConstants.ENEMY_LAYER;
        layer = color;

        this.homing = true;
        this.fireSpreadSmall();
        this.setColor(pattern.glow);
        this.setColorRgba(Colors.NEUTRAL, Interpolation.f);
        this.fireDualLasers();

        final AimedShot.AimedParams aimed = new AimedShot.AimedParams();
        aimed.speed = 8.0F; aimed.color = pattern.glow; aimed.layer = GameConstants.SHOT_LAYER;
        final ScaledBurstEffect.Settings settings = new ScaledBurstEffect.Settings();
        settings.count=8; settings.tint = pattern.glow; settings.lifetime = GameConstants.LASER_LAYER; settings.angle = 10F;

        final int count = (Integer) this.stage.pickByDifficulty(15, 20, 24, 30, 35);
        // Four passes over the count slots; for example, count 20 gives 80 volleys.
        final int total = 4 * count;
        final RingBurstSpell self = this;
        final UpdateTask aimTask = new UpdateTask() {
            @Override
            public void update(TransformActor actor) {
                AimedShot aimedShot = self.game.charSelect.obtain(self.game, self.stage).create(aimed);
                aimedShot.setPosition(actor.position);
                // Here the acceleration is added before beginSequence, while FanSpreadSpell adds
                // it after endSequence; each shot gets its own random angle from 0 to 360.
                aimedShot.addAction(self.spawnRegistry.motion.accelerate(aimedShot, 0.2F, AngleCache.getAngle(self.game.random.range(0, 360))));
                aimedShot.beginSequence();
                aimedShot.waitFrames(60);
                aimedShot.addAction(self.spriteFactory.commands.aimAtPlayer(aimedShot));
                aimedShot.endSequence();
                spawn((Bullet) aimedShot);
            }
        };
        final PooledItem volley = new PooledItem() {
            // These fields live on the single volley instance, so index keeps growing across all
            // total calls.
            private int index = 0;
            private float speed = 6.0F;
            private float step = 0.1F;
            private float offset = 7.0F;
            private Vector2 vector = new Vector2(6.0F,0.0F);

            @Override
            public void init() {
                // cycleIndex reduces the growing index against 0 and count, and the spread then
                // has count + 1 slots with 120 and 90 as its spread arguments.
                int index1 = GameUtils.cycleIndex(this.index, 0, count, false, false);
                float angle = GameUtils.spreadPosition(count + 1, index1, 120.0F, 90.0F, true, Interpolation.a);
                ScaledBurstEffect burst = self.game.pauseMenu.obtain(self.game, self.stage).create(settings);
                burst.setPosition(self.position);
                // vector starts as (6, 0) and is reused for every call; its d call takes the angle
                // before vector.b is read.
                vector.d(angle);
                // f is the target speed and also sets the duration: v is f / 0.1 truncated, with a
                // floor of 1. With f = 7 that is 70 frames; a value under 0.1, or a negative one,
                // truncates to 0 or below and is raised to 1.
                float f = vector.b + this.offset;
                int v = Math.max((int) (f / this.step), 1);
                // For 30 frames the burst moves at speed 6 along angle, while the speed change
                // from 0 to f with a FIXED angle runs over v frames.
                burst.addAction(self.spawnRegistry.motion.moveAtAngle(burst, 6F, 6F, angle, 30, Interpolation.a));
                burst.addAction(self.spawnRegistry.motion.changeSpeed(burst, 0F, f, AngleCache.FIXED, v, Interpolation.a));
                burst.addAction(self.spawnRegistry.hooks.forEachNode(burst, aimTask, 3));
                spawn(burst);
                spawn(self.game.titleMenu.effects.largeFlash.spawn(self.game, self.stage, self, pattern.glow, self.game.loader.bulletSystem.audio.spawnSound));
                // Incremented after use, so the first volley reads index 0.
                this.index++;
            }
        };
        final Runnable loop = new Runnable() {
            @Override
            public void run() {
                for(int i=0;i<total;i++){
                    self.addAction(self.spriteFactory.tasks.wrap(volley));
                    self.waitFrames(2); }
            }
        };

        this.setDirection(270.0F);
        this.beginSequence();
        this.disposeCurrentScreen();
        // loop runs right here, so all of its wrap and wait actions are added between
        // beginSequence and endSequence while the sequence is being built.
        loop.run();
        this.runOnReset();
        this.endSequence();
        this.pauseFrame();
        this.addEffectAt(pattern.glow, 200F);
        this.addEffectAt(pattern.glow, 300F);
        this.setSuspended(this.assets.enabled.activated);
        this.setPhase(this.stage.phase);
        // Same end handling as the other spells, with a shake of 10F and 10.
        this.addCallback(new EnemyBase.Callback() {
            @Override
            public void onEvent(EnemyBase enemy) {
                self.stage.flagged = 2;
                self.setSuspended(false);
                self.game.loader.bulletSystem.audio.bgm.play(self.stage.soundVolume);
                self.stage.addAction(self.spawnRegistry.screen.shake(self.stage,10F,10));
                self.stage.addAction(self.spawnRegistry.hooks.despawn(self));
            }
        });
    }
}
