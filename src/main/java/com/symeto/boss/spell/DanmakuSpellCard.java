/*
 * Builds and scripts a pooled clover enemy each time spawnPatterns runs: it sets the skin, a hit
 * circle of radius 15 and the draw layer, then queues an entrance, a staggered wait and a
 * repeating attack loop, and finally the steps that run once the script ends. The attack loop
 * decides each round whether to queue the ring callback, and on LUNATIC also the big one. Both
 * callbacks build the same chain of an anchor, a spinning pivot attached to it and three
 * SpeedShots attached to the pivot. After the script, a defeat listener updates the stage's boss
 * phase and bonus.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.entity.ScriptedEntity;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.entity.script.Callback;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.effects.SpeedShot;
import com.symeto.content.boss.EnemySkins;

/**
 * The constructor only passes its arguments up; all per-spawn setup lives in spawnPatterns, which
 * the stage's pool reset calls each time an instance is reused.
 */
final class DanmakuSpellCard extends PatternEnemy {

    DanmakuSpellCard(final GameScreen game, final GameStage stage) {
        super(game, stage);
    }

    /**
     * Receives the same value as drawLayer in spawnPatterns (ENEMY_LAYER).
     */
    private int spellLayer;

    /**
     * The clover's step after its sways, where its siblings take their wave's entry (commit): the
     * wave's drift down and the cull area it leaves the field by.
     */
    @Override
    public void stopMoving() {
        commit();
    }

    /**
     * The clover's step after its script, where its siblings put the ring that clears the field's
     * bullets at death (spawnRing); it keeps the script it follows.
     */
    @Override
    public void clearBullets() {
        spawnRing();
    }

    public final void spawnPatterns(ColorScheme scheme, final ColorScheme fxScheme) {
        setSkin(EnemySkins.CLOVER_SHOOTER);
        // Each call asks the collision system for a new circle owned by this enemy, so a reused
        // instance gets a fresh hit shape rather than keeping the old one.
        Circle hitCircle = game.collision.circles.newCircle(this);
        hitCircle.radius = 15.0F;
        hitShape = hitCircle;
        clearPattern();
        setOverlay(resources.textures.enemies.cloverGlow);
        setDrawScale(3.0F);
        offsetY = 20.0F;
        drawLayer = spellLayer = GameConstants.ENEMY_LAYER;

        initBody();
        persistent = true;
        fireSpreadSmall();
        fireWhiteRing();
        fadeTo(Colors.white, Interpolation.f);
        beginPattern();

        // The two parameter sets differ only in speed (9 against 7) and colour (scheme against
        // fxScheme); ring applies the fast one and big the slow one.
        final SpeedShot.SpeedParams osmFast = new SpeedShot.SpeedParams();
        osmFast.speed = 9.0F;
        osmFast.color = scheme.glow;
        osmFast.layer = GameConstants.SHOT_LAYER;
        osmFast.duration = 100.0F;

        final SpeedShot.SpeedParams osmSlow = new SpeedShot.SpeedParams();
        osmSlow.speed = 7.0F;
        osmSlow.color = fxScheme.glow;
        osmSlow.layer = GameConstants.SHOT_LAYER;
        osmSlow.duration = 100.0F;

        // Threshold the loop's roll must exceed. With the first value 0.80, a roll of 0.9 fires
        // and 0.5 does not, about one round in five; with 0.0, any roll above zero fires.
        final float ringChance = stage.byDifficulty(0.80f, 0.5f, 0.0f, 0.0f, 0.0f);

        // Inside the anonymous classes below, this names the callback or runnable, so the enemy is
        // reached through self.
        final DanmakuSpellCard self = this;

        // Anchor launched from the enemy, with a spinning pivot carrying three shots
        final com.symeto.SymeTo.entity.script.Callback ring = new com.symeto.SymeTo.entity.script.Callback() {

            // A field of the callback, so one vector is shared by every init call instead of being
            // made per launch.
            private Vector2 offset = new Vector2();

            @Override
            public void init() {
                Rotation dir = AngleCache.ANGLE_270;

                Bullet2 anchor = game.anchors.newAnchor(game, stage);
                anchor.addBehavior(behaviors.movement.keepAlive(anchor));
                anchor.setOrigin(position);
                this.accept(anchor);

                // The anchor's speed is drawn per launch between ini and end, for example between
                // 3 and 5 for the first difficulty value and between 7 and 13 for the last.
                int ini = stage.byDifficulty(3, 5, 5, 5, (int) 7);
                int end = stage.byDifficulty(5, 7, 7, 7, (int) 13);
                float speed = game.random.nextFloat((float) ini, (float) end);
                // The ring always travels at the fixed ANGLE_270, unlike big, which aims at the
                // player.
                anchor.addBehavior(behaviors.movement.moveInDirection(anchor, speed, dir, 60, Interpolation.a));

                Bullet2 pivot = game.anchors.newAnchor(game, stage);
                pivot.addBehavior(behaviors.movement.keepAlive(pivot));
                // Anchor, then pivot, then shots: the pivot is attached to the anchor and the
                // shots to the pivot, so the shots are carried by the anchor's travel and the
                // pivot's spin.
                pivot.attachTo(anchor);
                pivot.addBehavior(behaviors.movement.spin(pivot, 1.0F, 0));
                pivot.addBehavior(behaviors.movement.spinTo(pivot, 10.0F, 0.0F, 30, Interpolation.a));
                this.accept(pivot);

                offset.a(0.0F, 9.0F);
                offset.g(game.random.nextFloat(0.0F, 360.0F));

                // Three shots per launch; each takes the value read from offset as its rotation
                // before the next step of 120 is applied.
                for (int i=0; i<3; i++) {
                    SpeedShot osm = game.speedShots.newShot(game, stage).apply(osmFast);
                    osm.attachTo(pivot);
                    osm.setRotation(offset.g());
                    osm.setOffset(this.offset);
                    accept(osm);
                    offset.g(120.0F);
                }
            }
        };

        // Same as the ring, aimed at the player; fires only once
        final com.symeto.SymeTo.entity.script.Callback big = new com.symeto.SymeTo.entity.script.Callback() {

            private Vector2 offset = new Vector2();
            // Set only after a full launch; once true, later init calls return at once. A new
            // callback is made on each spawnPatterns call, so a reused enemy can launch big again.
            private boolean done = false;

            @Override
            public void init() {
                if (done)
                    return;

                // The aim is read once, at launch time, and stays fixed while the anchor moves at
                // speed 5.
                float angle = game.targeting.angleTo(self);
                Bullet2 anchor = game.anchors.newAnchor(game, stage);
                anchor.addBehavior(behaviors.movement.keepAlive(anchor));
                anchor.setOrigin(position);
                this.accept(anchor);
                anchor.addBehavior(behaviors.movement.moveAtAngle(anchor, 5.0F, angle, 60, Interpolation.a));

                Bullet2 pivot = game.anchors.newAnchor(game, stage);
                pivot.addBehavior(behaviors.movement.keepAlive(pivot));
                pivot.attachTo(anchor);
                pivot.addBehavior(behaviors.movement.spin(pivot, 1.0F, 0));
                pivot.addBehavior(behaviors.movement.spinTo(pivot, 10.0F, 0.0F, 30, Interpolation.a));
                this.accept(pivot);

                offset.a(0.0F, 7.0F);
                offset.g(game.random.nextFloat(0.0F, 360.0F));

                for (int i=0; i<3; i++) {
                    SpeedShot osm = game.speedShots.newShot(game, stage).apply(osmSlow);
                    osm.attachTo(pivot);
                    osm.setRotation(offset.g());
                    osm.setOffset(this.offset);
                    accept(osm);
                    offset.g(120.0F);
                }

                done = true;
            }
        };

        final Runnable loop = new Runnable() {
            @Override
            public void run() {
                // Five rounds, each followed by a 60-frame wait, so the loop spans about 300
                // frames whether or not a round fires.
                for (int i=0; i<5; i++) {

                    // fires only when the roll beats the difficulty threshold
                    if (game.random.nextFloat(0.0F, 1.0F) > ringChance) {
                        addAction(actions.sound.play(stage, game.assets.effects.enemy.charge));
                        addAction(actions.moves.flash(self));
                        addAction(actions.scripts.call(ring));

                        // Queued only in rounds where the ring roll succeeded, and the done flag
                        // limits it to one launch per spawn.
                        if (stage.isDifficulty(GameStage.Difficulty.LUNATIC)) {
                            addAction(actions.scripts.call(big));
                        }
                    }
                    waitFrames(60);
                }
            }
        };

        // Entrance: the enemy faces 270, moves forward 25 over 30 frames, then sways left and
        // right for 30 frames each before its hitbox is turned on.
        setAngle(270.0F);
        addAction(behaviors.motion.moveForward(this, 25.0F, 30, Interpolation.d));
        lockPosition();
        addAction(actions.moves.swayLeft(this, 15.0F, 30, Interpolation.i_3));
        waitFrames(30);
        addAction(actions.moves.swayRight(this, 15.0F, 30, Interpolation.i_3));
        waitFrames(30);
        enableHitbox();
        showHealthBar();
        stopMoving();
        // A random wait of up to 60 frames staggers clovers spawned together so their loops do not
        // fire in step.
        int wait = game.random.nextInt(0, 60);
        waitFrames(wait);
        repeater.loop.start(this, true, 1, AngleCache.ANGLE_270, false, loop);
        // Holds the script until the queued actions finish, so endScript and the steps after it
        // come only after the attack loop.
        addAction(actions.moves.waitUntilDone((ScriptedEntity) this));
        endScript();

        // Once the script ends, the hitbox goes off; the remaining bullets are cleared at death.
        disableHitbox();
        clearBullets();
        burst(scheme.glow, 200.0F);
        setDefeatSound(resources.audio.bossExplosion);

        // bossLifeCount is 1 as set by DanmakuStage.onPrepare.
        setLifeCount(stage.bossLifeCount);
        setDefeatListener(new EnemyBase.DefeatListener() {
            @Override
            public void onDefeated(EnemyBase enemy) {
                // On defeat the stage moves to boss phase 2, the enemy is made invulnerable, the
                // stage's boss bonus is added to the defeat counter, and the stage shakes and
                // explodes the enemy.
                stage.bossPhase = 2;
                self.setVulnerable(false);
                game.assets.effects.enemy.defeatCounter.add(stage.bossBonus);
                stage.addAction(behaviors.screen.shake(stage, 10.0F, 10));
                stage.addAction(behaviors.effects.explode(self));
            }
        });
    }
}
