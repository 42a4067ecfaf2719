/*
 * Configures a pooled enemy that fires aimed volleys of ring bullets. Each call to shoot resets
 * its pattern, sprite, level and entrance, then builds a looping action sequence. In that
 * sequence, the aimed entrance behaviour receives the fire Runnable. fire queues the volley
 * PooledItem as an action, so shoot itself creates no bullets. Scale pulses run in a parallel
 * block beside the loop. A death listener moves the stage to phase 2, deactivates the enemy,
 * shakes the camera and drops items.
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

final class RingShot extends PatternEnemy
{
    private int level;

    RingShot(GameScreen screen, GameStage stage)
    {
        super(screen, stage);
    }
    
    public final void shoot(final ColorScheme tint)
    {
        setKind(EnemyKinds.RING_SHOT);
        pattern = screen.patterns.circle.obtain(this);
        pattern.radius = 15f;
        initPattern();
        setSprite(assets.textures.enemies.ringShooter);
        setScale(3f);
        hitRadius = 20;
        // level and startLevel both take the same constant before applyLevel, so a pooled instance
        // starts at the same level on every reuse.
        startLevel = level = GameConstants.ENEMY_LEVEL;
        applyLevel();
        persistent = true;
        setupFloating();
        setupShadow();
        setEntrance(Effect.FADE_IN, Interpolation.f);
        startEntrance();
        final AimedShot.AimedParams config = new AimedShot.AimedParams();
        // stage.pick returns one of the five listed values: a size of 12 for the first choice, 15
        // for the middle three and 20 for the last.
        config.size = stage.pick(12, 15, 15, 15, 20);
        config.color = tint.color;
        config.type = GameConstants.RING_BULLET;
        // Bullets per volley: 1, 3 or 7, captured once per shoot call and reused by every volley.
        final int count = stage.pick(1, 3, 3, 3, 7);
        final PooledItem volley = new PooledItem()
        {
            @Override
            public void execute()
            {
                // The angle is measured from screen.aim to this enemy. A single random offset of
                // up to ±5 degrees is then added, so every bullet in one volley shares the same
                // heading.
                float n = screen.aim.angleTo(RingShot.this);
                n += screen.random.range(-5.0f, 5.0f);
                float speed = stage.pick(3, 3, 4, 6, 13);
                for (int index = 0; index < count; ++index)
                {
                    final AimedShot bullet = screen.bullets.obtain(screen, stage).apply(config);
                    bullet.setPosition(position);
                    bullet.setAngle(n);
                    // The spacing argument grows by 2 per bullet; with 3 bullets it is 10, 12 and
                    // 14. The bullets share position, angle and speed and differ only in this
                    // argument.
                    int spacing = 10 + (index << 1);
                    bullet.addAction(motions.movement.launch(bullet, spacing, speed, ShotMode.STRAIGHT, 60, Interpolation.a));
                    add(bullet);
                }

                flash();

                // The ring effect is anchored to this enemy and uses the tint colour and the burst
                // sound.
                add(screen.spawners.effects.ring.create(screen, stage, RingShot.this, tint.color, screen.assets.sfx.enemy.burst));
            }

        };

        final Runnable fire = new Runnable()
        {
            @Override
            public void run()
            {
                // The volley is queued as an action rather than run inline, so the bullets are
                // created when the action executes.
                addAction(actions.tasks.execute(volley));
            }
        };

        setAngle(270);
        addAction(motions.oscillation.bob(this, 15f, 20, Interpolation.d));
        // The parallel block scales up, waits 30, scales down and waits 30.
        beginParallel();
        addAction(actions.effects.scaleUp(this, 20f, 30, Interpolation.i_3));
        delay(30);
        addAction(actions.effects.scaleDown(this, 20f, 30, Interpolation.i_3));
        delay(30);
        endParallel();
        // The sequence loops the aimed entrance behaviour, a blink and runOnReset.
        beginSequence();
        loop();

        behaviors.entrance.perform(this, true, 3, ShotMode.AIMED, false, fire);
        addAction(actions.effects.blink((Bullet2) this));
        runOnReset();
        endSequence();
        startActions();
        addAura(tint.color, 200.0f);
        setDeathSound(assets.sounds.enemyDeath);
        setBonusCount(stage.bonusCount);

        // The listener is set on every shoot call, so a reused instance carries only the most
        // recent callback.
        this.setDeathListener(new EnemyBase.Callback()
        {
            @Override
            public void onDeath(final EnemyBase enemy)
            {
                stage.phase = 2;
                setActive(false);
                screen.assets.sfx.enemy.explosion.play(stage.volume);
                stage.addAction(motions.camera.shake(stage, 10.0f, 10));
                stage.addAction(motions.spawning.dropItems(RingShot.this));
            }
        });
    }
}
