/*
 * Builds a pooled small enemy with the same setup and death steps as the aimed fan enemy, but it
 * fires bursts of separately aimed shots instead of fans. The setup fixes a larger hitbox and a
 * start angle, then scripts bursts that each queue one anonymous ShotTask. Each shot in a burst
 * gets its own random angle near the aim and a speed chosen by the setting. The burst count is
 * zero on all but the fifth setting, so on the others the sequence only sets the direction and
 * ends. The death listener may first add a bullet clear that turns cleared bullets into small
 * shots, and then runs the usual death steps.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.entity.task.EntityTask;
import com.symeto.SymeTo.entity.task.ShotTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.style.SpeedMode;
import com.symeto.SymeTo.style.Tint;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

/// <summary>
/// Small enemy that fires aimed bursts. On the two hardest difficulties its
/// remaining bullets turn into falling follow-up shots when it is destroyed.
/// </summary>
final class BurstShotSpell extends PatternEnemy {

    private int count;

    BurstShotSpell(GameScreen app, GameStage scene) { super(app, scene); }

    /**
     * The stage calls this from its pool reset with the primary scheme; colors is final because
     * the anonymous task and the death listener read colors.glow later.
     */
    public final void build(final ColorScheme colors) {
        setPattern(SpawnTables.BURST_SHOT);
        Circle box = this.app.gameStateLoader.clock.obtain(this);
        box.radius = 25f;
        setHitbox(box);
        applyHitbox();
        setSpriteId(assets.enemies.fairies.red);
        setRadius(3f);
        turnAngle = 12f;
        hitPoints = count = GameConstants.ZAKO_HIT_POINTS;
        startAngle = 27f;
        resetCounters();
        hasFixedAim = true;
        spawnFlags();
        activate();
        setColorRgba(Tint.FLASH, Interpolation.f);
        disableDrops();

        // All burst shots share these params; the follow-up shots on death use a separate params
        // object with the small sprite.
        final AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.radius = 15f;
        params.color = colors.glow;
        params.sprite = GameConstants.BULLET_SPRITE_MAIN;

        // A burst has three shots only on the fifth setting and one on the others.
        final int shotsPerBurst = scene.pick(1, 1, 1, 1, 3);
        final BurstShotSpell self = this;

        final ShotTask task = new ShotTask() {
            @Override public final void execute() {
                for (int n = 0; n < shotsPerBurst; n++) {
                    // Unlike the fan, each shot draws its own offset between -5 and 5 degrees
                    // around randomAngle, so a 3-shot burst scatters instead of forming an even
                    // fan.
                    float angle = self.app.sceneFactory.randomAngle(self) + self.app.random.between(-5f, 5f);
                    // The speed is picked again inside the loop, but the pick does not change
                    // between shots, so all shots in a burst get the same value: 3, 3, 4, 6 or 10
                    // by setting.
                    float speed = self.scene.pick(3, 3, 4, 6, 10);
                    AimedShot shot = self.app.aimedFactory.create(self.app, self.scene).configure(params);
                    shot.setPosition(self.position);
                    shot.setDirection(angle);
                    shot.addMotion(self.spawner.speedChanges.create(shot, 10f, speed,
                            SpeedMode.ABSOLUTE, 60, Interpolation.a));
                    add(shot);
                }
                self.signalShot();
                add(self.app.particles.effects.flashes.create(self.app, self.scene, self, colors.glow,
                        self.app.assets.sounds.effects.burstShot));
            }
        };

        // Each run wraps the same task instance in a new shot task and queues it on the spell.
        final Runnable run = new Runnable() {
            @Override public void run() { self.addTask(self.tasks.shots.create(task)); }
        };

        // On the first four settings bursts is 0, so the loop body never runs and this enemy fires
        // nothing while alive; on the fifth, 5 bursts give 4 waits of 30 frames, 120 frames in
        // total.
        int bursts = scene.pick(0, 0, 0, 0, 5);
        setDirection(270f);
        beginSequence();
        disposeCurrentScreen();
        for (int n = 0; n < bursts; n++) {
            motion.stops.schedule(this, true, 3, SpeedMode.RELATIVE, false, run);
            if (n != bursts - 1) waitFrames(30);
        }
        runOnReset();
        endSequence();
        disableInheritRotation();
        setDeathEffect(colors.glow, 200f);
        setDeathTexture(assets.textures.explosion);
        setLevel(scene.level);

        // On death: optional follow-up bullets, then the explosion
        addDeathListener(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase source) {
                // Only on the two hardest difficulties
                if (self.scene.pick(false, false, false, true, true)) {
                    // The follow-up params are rebuilt on each death, with the small sprite and
                    // the same radius and glow as the burst shots.
                    final AimedShot.AimedParams followUp = new AimedShot.AimedParams();
                    followUp.radius = 15f;
                    followUp.color = colors.glow;
                    followUp.sprite = GameConstants.BULLET_SPRITE_SMALL;

                    // This bullet clear carries an EntityTask: for each Bullet2 passed to
                    // dispatch, it spawns a new shot at that bullet's position, heading 270
                    // degrees, with a speed change built from 5f, 4f and 20.
                    self.scene.addEffect(self.spawner.bulletClears.create(self, new EntityTask() {
                        @Override
                        public final void dispatch(Bullet2 entity) {
                            AimedShot shot = self.app.aimedFactory.create(self.app, self.scene).configure(followUp);
                            shot.setPosition(entity.position);
                            shot.setDirection(270f);
                            shot.addMotion(self.spawner.speedChanges.create(shot, 5f, 4f,
                                    SpeedMode.ABSOLUTE, 20, Interpolation.a));
                            add(shot);
                        }
                    }));
                }

                // These steps run on every death whatever the setting; when a follow-up clear was
                // added, the plain bullet clear at the end comes after it.
                self.scene.phase = 2;
                self.setActive(false);
                self.app.assets.sounds.effects.explosion.play(self.scene.explosionVolume);
                self.scene.addEffect(self.spawner.shakes.create(self.scene, 10f, 10));
                self.scene.addEffect(self.spawner.bulletClears.create(self));
            }
        });
    }
}
