/*
 * Defines a pooled enemy that fires rings of curved shots. computeAspectScale runs when the
 * panel's factory resets the enemy and takes a colour scheme; it rebuilds the enemy's hit circle,
 * timing, glow colours, script and death callback. The fade appearance is given startLoop, which
 * repeats a volley followed by a wait of volleyDelay frames. Each volley fires count shots spread
 * evenly around a full circle from a random start angle. After waitFrames(1000) a one-off
 * pulseFlag runs, then the enemy leaves. Any volley that runs while the shared flag is enabled
 * fires nothing.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

final class RingBurstAttack extends PatternEnemy {

    private int colorId;

    RingBurstAttack(GameScreen game, GameStage stage) {
        super(game, stage);
    }
    public final void computeAspectScale(ColorScheme colors) {
        setSpawnTable(SpawnTables.RING_BURST);
        // The hit circle has a radius of 25.
        Circle hitShape = game.active.hitCircleFactory.createCircle(this);
        hitShape.radius = 25.0F;
        this.pattern = hitShape;
        clearPattern();
        setOnReset(spawner.spawnData.speeds.ringSpeed);
        // The interval is 2 × 1.95 = 3.9.
        setInterval(2F * 1.95F);
        this.offsetY = 20.0F;
        this.startAngle = 70.0F;
        this.turnAngle = 70.0F;
        // The chained assignment sets both layer and colorId to LAYER_MAIN.
        this.layer = this.colorId = GameConstants.LAYER_MAIN;
        resetTiming();
        
        this.autoAim = true;
        fireSpreadMedium();
        setGlowColor(colors.glow);
        fadeColor(Colors.NORMAL, Interpolation.f);
        prepareMovement();
        // byDifficulty picks one of five values: 20, 30, 35, 40 or 50 shots per ring.
        final int count = stage.byDifficulty(1 * 20, (1+1) * 15, 35, 2 * 20, 2 * 25).intValue();
        // The gap between volleys is 25, 20, 20, 20 or 10, shrinking at the hardest setting.
        final int volleyDelay = stage.byDifficulty(25, 2 * 10, 2 * 10, 2 * 10, 5 * 2).intValue();
        // The flag starts false and is shared by the volley and by pulseFlag, so both must stay
        // final captures of the same object.
        final BooleanState flag = new BooleanState(false);
        final AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.radius = 16.0F;
        params.color = colors.glow;
        params.layer = GameConstants.LAYER_GLOW;
        final RingBurstAttack self = this;
        // Fires a ring of shots from a random start angle unless the flag is set.
        final PooledItem volley = new PooledItem() {
            @Override
            public final void init() {
                if (flag.enabled) {
                    return;
                }
                // Despite its name, angleStep starts as a random angle from 0 to 360 and then
                // serves as the running angle of each shot.
                float angleStep = self.game.random.range(0.0F, 360F);
                for (int index = 0; index < count; index++) {
                    AimedShot shot = self.game.shots.pool(self.game, self.stage).obtain(params);
                    shot.setPosition(self.position);
                    shot.setDirection(angleStep);
                    // The speed is 5, 6, 8, 10 or 12 by difficulty. It is recomputed for every
                    // shot but is the same for all of them.
                    float speed = self.stage.byDifficulty(5, 6, 4 * 2, 10, 3 * 4).intValue();
                    shot.setMotion(self.behaviors.motion.curved(shot, 15F, speed, angleStep, 10, Interpolation.a));
                    addAction(shot);
                    // Adding 360/count after each shot closes the circle. With count 20 the shots
                    // sit 18 degrees apart; with 35 they sit about 10.29 degrees apart.
                    angleStep += 360F / (float)count;
                }

                // One flash is added per volley, after all of its shots.
                addAction(self.game.effects.shots.ringFlash.create(self.game, self.stage, self, colors.glow,
                        self.game.content.particles.explosions.flash));
            }
        };
        Runnable startLoop = new Runnable(){
            @Override
            public final void run(){
                // Each iteration of the loop runs one volley and then waits volleyDelay frames
                // before the next.
                self.runAction(self.actions.runs.loop(self, new Runnable() {
                    @Override
                    public final void run() {
                        self.runAction(self.actions.scripts.wrap(volley));
                        self.waitFrames(volleyDelay);
                    }
                }));
            }
        };
        // Toggles the flag twice, one frame apart.
        Runnable pulseFlag = new Runnable() {
            @Override
            public final void run() {
                self.runAction(self.actions.flags.toggle(flag));
                self.waitFrames(1);
                self.runAction(self.actions.flags.toggle(flag));
            }
        };
        setRotationFromDegrees(270F);
        beginSequence();
        disposeCurrentScreen();
        appearances.fade.play(this, true, 3, AngleCache.VERTICAL, false, startLoop);
        // The wait comes before pulseFlag and leave, so both run only after 1000 frames of
        // looping.
        waitFrames(1000);
        runAction(actions.runs.once(this, pulseFlag));
        runAction(actions.moves.leave(((TransformActor) (this))));
        endSequence();
        enableDamage();
        showHealthBar();
        // Glows are added at three radii: 200, 300 and 450.
        addGlowAt(colors.glow, 200F);
        addGlowAt(colors.glow, 300F);
        addGlowAt(colors.glow, 450F);
        setDeathSound(spawner.sounds.enemyDeath);
        setBonus(stage.bonus);
        // On the callback the stage phase becomes 2 and this enemy is disabled. A burst is emitted
        // at the stage's effect level, and shake and removal effects are queued on the stage.
        setCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                RingBurstAttack.this.stage.phase = 2;
                RingBurstAttack.this.setEnabled(false);
                RingBurstAttack.this.game.content.particles.explosions.burst.emit(RingBurstAttack.this.stage.effectLevel);
                RingBurstAttack.this.stage.addEffect(RingBurstAttack.this.behaviors.shake.create(RingBurstAttack.this.stage, 10F, 10));
                RingBurstAttack.this.stage.addEffect(RingBurstAttack.this.behaviors.removal.create(RingBurstAttack.this));
            }
        });
    }
}
