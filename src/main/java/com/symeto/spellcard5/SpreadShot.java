/*
 * Configures a pooled enemy that fires rotating rings of small bullets. shoot resets sprite,
 * level, tint and entrance, then loops a sequence: queue a charge sound and the volley, wait 60,
 * then run the aimed entrance behaviour. Each volley makes a centre emitter and one or more arm
 * emitters attached to it, and attaches 15 bullets to each arm. After a delay of 60, the centre
 * moves along the aim direction, and the bullets shift their colour, outline and size to the trail
 * tint. The death listener does the same work as RingShot's.
 */
package com.symeto.spellcard5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.style.Effect;
import com.symeto.SymeTo.style.ShotMode;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.effects.AimedShot;
import com.symeto.content.cards.EnemyKinds;

final class SpreadShot extends PatternEnemy
{
    private int level;

    /** Scratch vector for the volley's move target; set fresh before each use. */
    private final com.badlogic.gdx.math.Vector2 tempVector = new com.badlogic.gdx.math.Vector2();

    SpreadShot(GameScreen screen, GameStage stage)
    {
        super(screen, stage);
    }
    
    public final void shoot(final ColorScheme tint, final ColorScheme trailTint)
    {
        setKind(EnemyKinds.SPREAD_SHOT);
        pattern = screen.patterns.circle.obtain(this);
        pattern.radius = 15f;
        initPattern();
        setSprite(assets.textures.enemies.spreadShooter);
        setScale(3.4499998f);
        hitRadius = 20;
        startLevel = level = GameConstants.ENEMY_LEVEL;
        applyLevel();
        persistent = true;
        setupSpinning();
        setTint(tint.color);
        setEntrance(Effect.FADE_IN, Interpolation.f);
        startEntrance();
        final AimedShot.AimedParams config = new AimedShot.AimedParams();
        config.size = 10;
        config.color = tint.color;
        config.type = GameConstants.SMALL_BULLET;
        config.glow = false;
        // Arm count is 1, 3 or 4.
        final int amount = stage.pick(1, 1, 3, 3, 4);
        // The start and offset values feed expandTo as angleStart + angleOffset * n. For the last
        // choice that gives 50, 125, 200 and 275 for four arms; the first choice gives 200 for its
        // single arm.
        final int angleStart = stage.pick(200, 200, 100, 75, 50);
        final int angleOffset = stage.pick(50, 50, 50, 75, 75);
        // Multiplied by each arm's direction to set its spin rate.
        final float height = stage.pick(0.2f, 0.3f, 0.3f, 0.3f, 0.4f);
        final PooledItem volley = new PooledItem()
        {
            @Override
            public void execute()
            {
                final Bullet2 center = screen.emitters.obtain(screen, stage);
                center.setPosition(position);
                // The centre tracks first. After the delay, the call action computes the aim angle
                // at that moment, not when the volley was created.
                center.addAction(motions.movement.track(center));
                center.beginSequence();
                center.delay(60);
                center.addAction(actions.basic.call(center, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        final float aimAngle = screen.aim.angleTo(center);
                        tempVector.a(0.0f, 200.0f);
                        tempVector.f(aimAngle);
                        // The target comes from tempVector, rotated by the aim angle. The centre
                        // is removed once the move's delay of 35 has passed.
                        center.addAction(actions.basic.moveTo(center, tempVector.a, tempVector.b, 40, Interpolation.d, 35));
                        center.delay(35);
                        center.addAction(actions.basic.remove(center));
                    }
                }));
                center.endSequence();
                add(center);
                for (int n = 0; n < amount; ++n)
                {
                    final Bullet2 arm = screen.emitters.obtain(screen, stage);
                    arm.attachTo(center);
                    final int direction;
                    // Even-numbered arms turn +180 and spin positive; odd ones turn -180 and spin
                    // negative. With three arms the pattern is +, -, +.
                    if (n % 2 == 0)
                    {
                        direction = 1;
                    }
                    else
                    {
                        direction = -1;
                    }
                    arm.addAction(motions.movement.rotateBy(arm, direction * 180, 60, Interpolation.f));
                    arm.addAction(motions.movement.spin(arm, direction * height, 0));
                    arm.addAction(motions.movement.track(arm));
                    add(arm);
                    float angle = 0.0f;
                    // 15 bullets at 24-degree steps cover a full circle: angles 0, 24, … 336.
                    for (int k = 0; k < 15; ++k)
                    {
                        final AimedShot bullet = screen.bullets.obtain(screen, stage).apply(config);
                        bullet.attachTo(arm);
                        bullet.setAngle(angle);
                        bullet.addAction(motions.movement.expandTo(bullet, 0.0f, angleStart + angleOffset * n, 60, Interpolation.f));
                        add(bullet);
                        bullet.beginSequence();
                        bullet.delay(60);
                        bullet.addAction(actions.audio.play(stage, screen.assets.sfx.enemy.shot));
                        bullet.addAction(actions.effects.colorTo(bullet, trailTint.color, 40, Interpolation.d));
                        bullet.addAction(actions.outline.tintTo(bullet, trailTint.color, 40, Interpolation.d));
                        // With the configured size of 10, bullets grow to 10 * 2 + 10 = 30.
                        bullet.addAction(actions.size.resizeTo(bullet, config.size * 2.0f + 10.0f, 40, Interpolation.d));
                        bullet.endSequence();
                        // A second sequence releases each bullet after a delay of 300, independent
                        // of the recolouring sequence above.
                        bullet.beginSequence();
                        bullet.delay(300);
                        bullet.addAction(actions.basic.release(bullet, 50.0f));
                        bullet.endSequence();
                        angle += 24.0f;
                    }
                }
            }
        };
        final Runnable fire = new Runnable()
        {
            @Override
            public void run()
            {
                addAction(actions.audio.play(stage, screen.assets.sfx.enemy.charge));
                addAction(actions.tasks.execute(volley));
            }
        };
        setAngle(270);
        beginSequence();
        // After its entry it fires a volley, waits 60 ticks, then runs the aimed entrance behaviour
        // before its exit.
        loop();
        addAction(actions.basic.call(this, fire));
        delay(60);
        // Unlike RingShot, no callback is passed here, because the loop already calls fire
        // directly before the behaviour.
        behaviors.entrance.perform(this, true, 2, ShotMode.AIMED, false, null);
        runOnReset();
        endSequence();
        startActions();
        // Two auras of the same colour are added, at 200 and 300.
        addAura(tint.color, 200.0f);
        addAura(tint.color, 300.0f);
        setDeathSound(assets.sounds.enemyDeath);
        setBonusCount(stage.bonusCount);
        // Set on every shoot call, so a reused instance keeps only the latest listener.
        this.setDeathListener(new EnemyBase.Callback()
        {
            @Override
            public void onDeath(final EnemyBase enemy)
            {
                stage.phase = 2;
                setActive(false);
                screen.assets.sfx.enemy.explosion.play(stage.volume);
                stage.addAction(motions.camera.shake(stage, 10.0f, 10));
                stage.addAction(motions.spawning.dropItems(SpreadShot.this));
            }
        });
    }
}
