/*
 * A player ship's spell that builds its attack from upgrades and queues it through the ship's
 * action system. Upgrade 0 adds orbiters to a base of three, upgrade 1 raises the ring and laser
 * sizes, offsets and speeds, and upgrade 2 lengthens the waits and the pulse. Activating the
 * special runs a handler that plays a warning and runs spawnLoop, which builds a five-gun group of
 * ring shots and lasers. orbitSpawn places the orbiters, each carrying an OrbitBurst kept in a
 * shared TimedSet, and a looped one-frame step fires a linked laser from every tracked burst. A
 * notifier reacts to an EnemyBase event by freezing the stage and turning damage off.
 */
package com.symeto.patterns.spell;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.RingShot;

public final class SpiralSpellCard extends PlayerShip
{
    public SpiralSpellCard(final GameScreen screen, final GameStage stage, CharacterDef characterIn, boolean shotMode)
    {
        super(screen, stage, characterIn, shotMode);

        setPhase(1);
        loadCharacter(characterIn);
        clearTransitions();
        disposeCurrentScreen();
        setCharacter(characterIn);
        setDefaults(characterIn);
        initLife(characterIn);

        advance(3f);

        float groupRadius = 20f;

        this.offsetY = groupRadius;

        this.layer = GameConstants.layerBack;
        this.setTintFor(Color.o, characterIn);

        // For example, two of upgrade 0 give 5 orbiters, and level 2 gives waitFrames of 120 + 60
        // = 180.
        final int orbitCount = this.countUpgrade(0) + 3;
        final boolean expanded = this.hasUpgrade(1);
        final int level = this.countUpgrade(2);
        final int waitFrames = 120 + level * 30;

        this.prepareCharacter(characterIn);
        // waitFrames serves both as the special's length and as each gun's delay before its ring
        // trigger in spawnLoop.
        this.setSpecialAbility(waitFrames);

        RingShot.RingParams r = new RingShot.RingParams();

        r.radius = 30f;
        // expanded raises the ring size from 310 to 430 and, in l below, the laser speed from 20
        // to 28.
        r.size = expanded ? 430f : 310f;
        r.count = 10;
        r.offset = 100000;
        r.innerCount = 60;
        r.curve = Interpolation.a;
        r.innerCurve = Interpolation.a;
        r.color = Color.o;
        r.layer = GameConstants.layerMid;
        r.speed = 65;
        r.delayScale = 0f;

        LaserShot.LaserParams l = new LaserShot.LaserParams();

        l.speed = expanded ? 28f : 20f;
        l.color = Colors.laser;
        l.layer = GameConstants.layerUnder;
        l.count = 0;
        l.width = 0f;
        l.angle = 0.6f;
        l.aimed = false;
        l.glow = false;
        l.fadeOut = false;

        final SpiralSpellCard self = this;

        final PooledItem spawnLoop = new PooledItem()
        {
            // pos and dir are fields of this item, so they persist between init calls. Each init
            // passes fixed numbers to a(...) before the loop, and the loop calls g(72f) on both
            // after every pass (360 / gunCount, with gunCount at 5).
            private Vector2 pos = new Vector2();
            private Vector2 dir = new Vector2();
            private int gunCount = 5;

            @Override
            public void init()
            {
                Bullet2 EmitGroup = screen.scoreBoard.create(screen, stage);

                // The group is attached to the ship first and then placed at the ship's current
                // worldPosition. Its pulse lasts level * 20 + 60 frames, which is 100 at level 2.
                self.attach(EmitGroup);

                EmitGroup.spawnEffects();
                EmitGroup.setPosition(self.worldPosition);
                EmitGroup.addAction(
                    self.actions.delay.createPulse(EmitGroup, 10f, 3f, level * 20 + 60, Interpolation.a));
                EmitGroup.addAction(
                    self.actions.delay.create(EmitGroup, self, 0.2f));

                accept(EmitGroup);

                pos.a(0f, expanded ? 300f : 200f);
                dir.a(0f, expanded ? 80f : 50f);

                // each pass places a ring shot on the inner offset and a laser on the outer one, then turns both
                for (int i = 0; i < gunCount; i++)
                {
                    // Both the ring shot and the laser of each gun wait waitFrames before their
                    // createRing trigger.
                    final RingShot Shot = new RingShot(screen, stage).addAction(r);
                    Shot.setPosition(dir);
                    Shot.setRotationFromDegrees(dir.g());
                    Shot.setParent(EmitGroup);
                    Shot.activate();
                    Shot.beginSequence();
                    Shot.waitFrames(waitFrames);
                    Shot.addAction(self.triggers.delay.createRing(Shot));
                    Shot.endSequence();

                    accept(Shot);

                    LaserShot shot = screen.hudState.createLaser(screen, stage).activateIfMatch(l);
                    shot.setPosition(pos);
                    shot.setRotationFromDegrees(pos.g());
                    shot.setParent(EmitGroup);
                    shot.activate();
                    shot.beginSequence();
                    shot.waitFrames(waitFrames);
                    shot.addAction(self.triggers.delay.createRing(shot));
                    shot.endSequence();

                    accept(shot);

                    pos.g(360f / gunCount);
                    dir.g(360f / gunCount);
                }

            }
        };

        // A Handler argument selects this class's addAction(Handler), so this handler is passed to
        // addSpecialHandler.
        this.addAction(new Handler()
        {
            @Override
            public void run()
            {
                self.beginSpell();
                self.addAction(self.actions.spawn.create(stage, screen.loader.assets.sounds.warning));
                self.addAction(self.actions.shoot.create(self, 360f, 30, Interpolation.a));
                self.addAction(self.actions.shoot.create(self, Color.o, Interpolation.d, 20, 2));
                self.addAction(self.actions.circle.create(spawnLoop));
            }
        });

        LaserShot.LaserParams orbitLaser = new LaserShot.LaserParams();

        orbitLaser.speed = 9f;
        orbitLaser.color = Colors.laser;
        orbitLaser.layer = GameConstants.layerUnder;
        orbitLaser.count = 3;
        orbitLaser.width = 0f;
        orbitLaser.angle = 0.5f;

        // Shared between orbitSpawn, which adds each OrbitBurst, and orbitCollect, which reads
        // them back.
        final TimedSet set = new TimedSet();

        final PooledItem orbitSpawn = new PooledItem()
        {
            private final int count = orbitCount;

            @Override
            public void init()
            {
                // Orbiters start at 90 degrees and are spaced 360 / count apart, so with 3
                // orbiters they sit at 90, 210 and 330.
                float angle = 90f;

                for (int i = 0; i < this.count; i++)
                {
                    Bullet2 Orbiter = screen.scoreBoard.create(screen, stage);
                    Orbiter.addAction(
                        self.actions.delay.createRotation(Orbiter, -5f, 0));
                    Orbiter.setRotationFromDegrees(angle);
                    // Each orbiter carries its own -5 rotation action and has inherited rotation
                    // disabled. Its OrbitBurst is set 70 units out along y.
                    Orbiter.disableInheritRotation();
                    Orbiter.setParent(self);
                    Orbiter.spawnEffects();

                    OrbitBurst OrbitBurst = new OrbitBurst(screen, stage, Color.o);
                    OrbitBurst.setParent(Orbiter);
                    OrbitBurst.setPosition(0f, 70f);
                    OrbitBurst.spawnEffects();

                    accept(Orbiter);
                    accept(OrbitBurst);

                    set.add(OrbitBurst);

                    angle += 360f / this.count;
                }
            }
        };

        this.addAction(actions.circle.create(orbitSpawn));

        final PooledItem orbitCollect = new PooledItem()
        {
            @Override
            public void init()
            {
                // Makes one laser per entry in set. If set is still empty, no laser is made, but
                // the sound below still plays.
                for (Bullet2 orbiter : set)
                {
                    LaserShot lazer = screen.hudState.createLinkedLaser(screen, stage)
                        .activateIfMatch(orbitLaser);
                    // Each laser is turned to 90 degrees and placed at the burst's worldPosition
                    // as it stands when collection runs.
                    lazer.setRotationFromDegrees(90f);
                    lazer.setPosition(orbiter.worldPosition);
                    lazer.addAction(
                        self.actions.delay.create(lazer, 35f, 35f, AngleCache.ANGLE_90, 40, Interpolation.a));
                    accept(lazer);
                }
                screen.loader.assets.sounds.effects.play(stage.drawCharacterInfo);
            }
        };
        
        // The looped body is a one-frame wait followed by orbitCollect, so collection repeats
        // instead of running once.
        this.beginSequenceLoop();
        this.waitFrames(1);
        this.addAction(triggers.circle.create(orbitCollect));
        this.endSequenceLoop();

        this.setInvincible(false);
        this.setFlag(sprites.pulse.halo, false);
        this.setFlag(stage.unusedCounter, false);

        this.startCharge();
        this.resetCharge();

        this.addNotifier(new EnemyBase.Callback()
        {
            @Override
            public void onEvent(EnemyBase source)
            {
                // clearEvents runs before the ship's circle action is added, so that action is
                // queued after the clearing, with damage already turned off.
                stage.freezeFrames = 4;
                self.setSuspended(false);
                self.damageable = false;
                self.clearEvents();
                screen.loader.assets.sounds.player.play(stage.drawCharacterInfo);
                stage.addCondition(self.actions.stageEffects.create(stage, 30f, 15));
                self.addAction(self.actions.circle.create(self));
            }
        });
    }

    // This ship's names for steps of the ships' constructor template (PlayerShip); BossSpellPattern
    // takes the same steps in the same places as applyName, finishSetup and beginPattern.

    /** The action factories under the name the triggers (delay.createRing, circle.create) are read by. */
    final com.symeto.SymeTo.actions.ActionFactory2 triggers = this.actions;

    /** The step just before the special's length: loadSpecialCost. */
    public void prepareCharacter(CharacterDef character)
    {
        loadSpecialCost(character);
    }

    /** Opens the looped sequence (beginLoop). */
    public void beginSequenceLoop()
    {
        beginLoop();
    }

    /** Closes the looped sequence (endLoop). */
    public void endSequenceLoop()
    {
        endLoop();
    }

    /** The next-to-last setup step: finishSetup. */
    public void startCharge()
    {
        finishSetup();
    }

    /** The last setup step: beginPattern. */
    public void resetCharge()
    {
        beginPattern();
    }

    /** A handler run when the special is activated (addSpecialHandler). */
    public void addAction(Handler handler)
    {
        addSpecialHandler(handler);
    }
}
