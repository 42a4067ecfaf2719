/*
 * Builds a boss-style spell card attack: an enemy that moves around the stage and, through a wave
 * callback, fires a ring of shots laid out along the stage border. Each border shot later releases
 * an inner shot that homes back towards the enemy. The constructor does all the setup: hitbox,
 * sprite and tint from the stage fields, then the shot parameters, the ring spawner and the wave
 * callback, then two timed phases. Phase one waits on a scheduler holding the wander and orbit
 * calls, and phase two shows the spell card. The stage's ready, delay, previousSpell and tint
 * fields are read only once, here, so they must be set before construction.
 */
package com.symeto.spellcard.ring;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;

public final class RingBulletEnemy extends SpellCardAttack {
    /**
     * Colour scheme whose mainColor tints both kinds of shot.
     */
    private ColorScheme colorType = ColorScheme.PALETTE_H;

    private int initialSpeed;

    public RingBulletEnemy(GameScreen GS, GameStage stage){
        super(GS,stage);
        // The hitbox is created through the loader with this enemy passed in, and it becomes the
        // pattern before setDefaultPattern and resetState run.
        Circle hitbox = GS.gameStateLoader.hitboxes.create(this);
        hitbox.radius = 15;
        pattern=hitbox;
        setDefaultPattern();
        resetState();

        setLayer(shared.area.bounds.playfield);
        setSpeed(5);
        size=40;
        initialSpeed=GameConstants.INITIAL_SPEED;
        currentSpeed=initialSpeed;
        spawnAnimation=false;
        faceMovement=true;

        // The circle sprite is added only when the stage is marked ready; RingSpellCard sets ready
        // in onPrepare, so for that stage it is added.
        if (stage.ready) addCircleSprite(Colors.PLAIN,40);
        // The ring uses the stage's delay, which RingSpellCard sets to 0.4.
        addRing(40,stage.delay, Easing.FADE,5);

        // Both optional blocks call applySprite after changing facing or tint; with neither
        // previousSpell nor tint set, the sprite keeps its earlier setup.
        if (stage.previousSpell!=null){
            setFacing(stage.previousSpell,30);
            applySprite();
        }

        if (stage.tint!=null) {
            combineTints(stage.tint, stage.tintAlpha);
            applySprite();
        }
        addTint(Colors.PLAIN, Interpolation.f);

        prepare();

        // Outer ring shots are not aimed and skip fade-in; their path comes entirely from the
        // moveTo actions added in the ring spawner.
        AimedShot.AimedParams shotParams=new AimedShot.AimedParams();
        shotParams.speed=20;
        shotParams.color=colorType.mainColor;
        shotParams.layer=GameConstants.LAYER_FRONT;
        shotParams.aimed=false;
        shotParams.fadeIn=false;

        // Inner shots use half the outer speed on the back layer; aimed and fadeIn keep whatever
        // defaults AimedParams has.
        AimedShot.AimedParams shotParams2=new AimedShot.AimedParams();
        shotParams2.speed=10;
        shotParams2.color=colorType.mainColor;
        shotParams2.layer=GameConstants.LAYER_BACK;

        a_2 shots = new a_2<>();

        // Its fields are evaluated once, when this constructor builds the item, so the stage size
        // at that moment fixes the ring geometry for every later wave.
        final PooledItem spawnRing = new PooledItem() {
            private float spacing = 3;
            private float maxChunk = 150;
            private float perimeter = stage.stageSize.width*2 + stage.stageSize.height*2;
            // count is how many 150-unit chunks fit in the perimeter, rounded down, and stepLength
            // spreads the shots evenly: on a 600 by 800 stage the perimeter is 2800, count is 18
            // and stepLength about 155.6. A perimeter under 150 gives count 0, so init creates no
            // shots.
            private int count = (int)Math.floor(perimeter/maxChunk);
            private float stepLength = perimeter/count;

            // Full-edge durations are distance over spacing with a floor of 1: for 600 by 800,
            // widthSteps is 200 and heightSteps 266 after the int cast.
            int widthSteps = (int) Math.max(1,stage.stageSize.width/spacing);
            int heightSteps = (int) Math.max(1,stage.stageSize.height/spacing);

            // spreads the shots evenly along the stage border; each one then keeps circling it clockwise
            @Override
            public void init() {
                // step is shot f's distance along the border from the top-left corner; the four
                // branches pick its edge by comparing step with the running edge totals w, w+h and
                // 2w+h.
                for (int f = 0; f < count; f++) {
                    AimedShot shot = new AimedShot(GS, stage).apply(shotParams);
                    shot.type=GameConstants.RING_TYPE;
                    shot.refresh();
                    float step = f * stepLength;
                    // Top edge: the shot starts at x = -w/2 + step and first finishes this edge,
                    // taking (w - step)/spacing so it keeps the same pace as the full-edge moves.
                    if (step< stage.stageSize.width){
                        shot.setPosition(-stage.stageSize.width/2 + step,stage.stageSize.height/2);
                        int length = (int) Math.max(1,(stage.stageSize.width-step)/spacing);
                        shot.addAction(actions.motion.moveTo(shot, stage.stageSize.width/2, stage.stageSize.height/2, length, Interpolation.a));
                        shot.delay(length);
                        // Once the partial edge is done, the Runnable queues the four full edges
                        // in order, ending at the corner where the partial move stopped.
                        shot.addAction(actions.motion.then(shot, new Runnable() {
                            @Override
                            public void run() {
                                shot.addAction(actions.motion.moveTo(shot, stage.stageSize.width / 2, -stage.stageSize.height / 2, heightSteps, Interpolation.a));
                                shot.delay(heightSteps);
                                shot.addAction(actions.motion.moveTo(shot, -stage.stageSize.width / 2, -stage.stageSize.height / 2, widthSteps, Interpolation.a));
                                shot.delay(widthSteps);
                                shot.addAction(actions.motion.moveTo(shot, -stage.stageSize.width / 2, stage.stageSize.height / 2, heightSteps, Interpolation.a));
                                shot.delay(heightSteps);
                                shot.addAction(actions.motion.moveTo(shot, stage.stageSize.width / 2, stage.stageSize.height / 2, widthSteps, Interpolation.a));
                                shot.delay(widthSteps);
                            }
                        }));
                    }
                    else if (step< stage.stageSize.width + stage.stageSize.height){
                        shot.setPosition(stage.stageSize.width/2,stage.stageSize.height/2 - (step - stage.stageSize.width));
                        int length = (int) Math.max(1,(stage.stageSize.width + stage.stageSize.height-step)/spacing);
                        shot.addAction(actions.motion.moveTo(shot, stage.stageSize.width/2, -stage.stageSize.height/2,  length, Interpolation.a));
                        shot.delay(length);
                        shot.addAction(actions.motion.then(shot, new Runnable() {
                            @Override
                            public void run() {
                                shot.addAction(actions.motion.moveTo(shot, -stage.stageSize.width / 2, -stage.stageSize.height / 2, widthSteps, Interpolation.a));
                                shot.delay(widthSteps);
                                shot.addAction(actions.motion.moveTo(shot, -stage.stageSize.width / 2, stage.stageSize.height / 2, heightSteps, Interpolation.a));
                                shot.delay(heightSteps);
                                shot.addAction(actions.motion.moveTo(shot, stage.stageSize.width / 2, stage.stageSize.height / 2, widthSteps, Interpolation.a));
                                shot.delay(widthSteps);
                                shot.addAction(actions.motion.moveTo(shot, stage.stageSize.width / 2, -stage.stageSize.height / 2, heightSteps, Interpolation.a));
                                shot.delay(heightSteps);
                            }
                        }));
                    }
                    else if (step< stage.stageSize.width*2 + stage.stageSize.height){
                        shot.setPosition(stage.stageSize.width/2 - (step - stage.stageSize.width - stage.stageSize.height),-stage.stageSize.height/2);
                        int length = (int) Math.max(1,((stage.stageSize.width*2 + stage.stageSize.height)-step)/spacing);
                        shot.addAction(actions.motion.moveTo(shot, -stage.stageSize.width/2, -stage.stageSize.height/2, length, Interpolation.a));
                        shot.delay(length);
                        shot.addAction(actions.motion.then(shot, new Runnable() {
                            @Override
                            public void run() {
                                shot.addAction(actions.motion.moveTo(shot, -stage.stageSize.width / 2, stage.stageSize.height / 2, heightSteps, Interpolation.a));
                                shot.delay(heightSteps);
                                shot.addAction(actions.motion.moveTo(shot, stage.stageSize.width / 2, stage.stageSize.height / 2, widthSteps, Interpolation.a));
                                shot.delay(widthSteps);
                                shot.addAction(actions.motion.moveTo(shot, stage.stageSize.width / 2, -stage.stageSize.height / 2, heightSteps, Interpolation.a));
                                shot.delay(heightSteps);
                                shot.addAction(actions.motion.moveTo(shot, -stage.stageSize.width / 2, -stage.stageSize.height / 2, widthSteps, Interpolation.a));
                                shot.delay(widthSteps);
                            }
                        }));
                    }
                    else {
                        shot.setPosition(-stage.stageSize.width/2, -stage.stageSize.height/2 + (step - stage.stageSize.width*2 - stage.stageSize.height));
                        int length = (int) Math.max(1,((stage.stageSize.width*2 + stage.stageSize.height*2) - step)/spacing);
                        shot.addAction(actions.motion.moveTo(shot, -stage.stageSize.width/2, stage.stageSize.height/2, length, Interpolation.a));
                        shot.delay(length);
                        shot.addAction(actions.motion.then(shot, new Runnable() {
                            @Override
                            public void run() {
                                shot.addAction(actions.motion.moveTo(shot, stage.stageSize.width / 2, stage.stageSize.height / 2, widthSteps, Interpolation.a));
                                shot.delay(widthSteps);
                                shot.addAction(actions.motion.moveTo(shot, stage.stageSize.width / 2, -stage.stageSize.height / 2, heightSteps, Interpolation.a));
                                shot.delay(heightSteps);
                                shot.addAction(actions.motion.moveTo(shot, -stage.stageSize.width / 2, -stage.stageSize.height / 2, widthSteps, Interpolation.a));
                                shot.delay(widthSteps);
                                shot.addAction(actions.motion.moveTo(shot, -stage.stageSize.width / 2, stage.stageSize.height / 2, heightSteps, Interpolation.a));
                                shot.delay(heightSteps);
                            }
                        }));
                    }
                    shot.start();

                    // A separate item is created for each border shot so that it captures that
                    // shot; when run, it reads the shot's position at that moment, not its spawn
                    // point.
                    PooledItem ringShot = new PooledItem(){
                        @Override
                        public void init() {
                            AimedShot InnerShot = new AimedShot(GS, stage).apply(shotParams2);
                            InnerShot.setPosition(shot.position.a, shot.position.b);
                            // The inner shot turns towards this enemy, keeps following it with
                            // factor 0.1 and accelerates, so it flies inward from the border.
                            InnerShot.addAction(behaviors.bullet.aimAt(InnerShot, RingBulletEnemy.this));
                            InnerShot.addAction(behaviors.bullet.follow(InnerShot, RingBulletEnemy.this,.1f));
                            InnerShot.addAction(behaviors.bullet.accelerate(InnerShot, 2,AngleCache.STRAIGHT));
                            addBullet(InnerShot);
                            addEffect(GS.fx.bullets.spawn.create(GS,stage,InnerShot,shotParams2.color,GS.content.textures.effects.spark));
                        }
                    };
                    // Each border shot gets its own ringShot, scheduled through
                    // behaviors.bullet.after with 50.
                    shot.addAction(behaviors.bullet.after(shot, ringShot,50));
                    shots.a(shot);
                    addBullet(shot);
                    addEffect(GS.fx.bullets.spawn.create(GS,stage,shot,shotParams.color,GS.content.textures.effects.spark));

                }
            }
        };

        // One Bullet2 is built here and passed to spawnBullet on every run of spawnWave, with a
        // sound behavior using 30 and 1 attached.
        final Bullet2 bullet = new Bullet2(GS, stage);
        bullet.setOwner(this);
        bullet.addAction(behaviors.bullet.withSound(bullet,GameConstants.BULLET_SOUND,30,1));
        // self lets the anonymous Runnable reach this enemy, since this inside it would refer to
        // the Runnable.
        final RingBulletEnemy self=this;
        Runnable spawnWave = new Runnable() {
            @Override
            public void run() {
                // Each wave spawns the sound bullet and then the ring pool, whose init creates the
                // border shots.
                self.addAction(self.actions.spawn.spawnBullet(bullet));
                self.addAction(self.actions.spawn.spawnPool(spawnRing));
            }
        };

        DeferredCalls dc = new DeferredCalls(this);
        // The wander pattern receives spawnWave, so the ring waves are fired from within that
        // movement.
        dc.add(patterns.movement.wander(this, stage, true, 2, AngleCache.SPREAD,true, GS.content.sounds.shot, colorType,
                GS.content.textures.effects.trail,spawnWave));

        DeferredCalls dc1 = new DeferredCalls(this);
        // Orbit of radius 100 around the stage centre, with the call repeated 100 times.
        dc1.add(() -> addAction(patterns.movement.orbit(this, stage.points.center, 100,5)));
        dc1.repeat(100);

        RandomScheduler scheduler = new RandomScheduler(GS.random, false);
        // dc is inserted at index 0 so it comes before dc1, which is appended.
        scheduler.insert(0,dc);
        scheduler.add(dc1);

        setProfile(stage.profiles.boss);
        active = false;
        // Phase one: the enemy fades in and the phase waits on the scheduler holding the movement
        // calls.
        setTimeLimit(30000, 10000);
        beginPhase();

        transitions.fade.fadeIn(this);
        addAction(actions.timing.waitFor(this, scheduler));
        endPhase();
        nextPhase();

        // scheduler2 receives no calls before phase two waits on it.
        RandomScheduler scheduler2 = new RandomScheduler(GS.random, false);

        setTimeLimit(3000, 10000);
        beginPhase();

        // The spell name comes from stage.spells.pick with 0 and 25.
        transitions.fade.showSpellCard(this, stage, stage.spells.pick(0,25), Colors.SPELL);

        addAction(actions.timing.waitFor(this, scheduler2));
        endPhase();
        nextPhase();

        Color fadeColor = Color.a;
        // effects played when the attack completes
        setDeathEffects(50, 1000, fadeColor, fadeColor,
                shared.effects.deathBurst, shared.effects.deathFlash);

    }

    /** Opens the phase's sequence; nextPhase closes the pattern afterwards. */
    public final void beginPhase() {
        beginSequence();
    }

    /** Closes the phase's sequence. */
    public final void endPhase() {
        endSequence();
    }
}
