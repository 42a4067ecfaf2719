package com.symeto.SymeTo.enemy.attack;

import com.badlogic.gdx.graphics.glutils.s;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CollisionChecker;
import com.symeto.SymeTo.Utils.HsvColor;
import com.symeto.SymeTo.Utils.ObjectPool2;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.BulletKind;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.popup.DamagePopup;
import com.symeto.SymeTo.timeline.FrameScheduler;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.bullet2.FollowerBullet;

import java.util.HashMap;
import java.util.Iterator;

abstract public class PatternEnemy
        extends EnemyBase
implements Callbacks, com.symeto.SymeTo.enemy.Controllable, com.symeto.SymeTo.enemy.EnemyUnit,
        com.symeto.SymeTo.entity.ScriptedEntity, com.symeto.SymeTo.entity.Targetable {

    public enum DamageMode {
        INDIRECT_DAMAGE_PATTERN,
        DIRECT_DAMAGE_PATTERNS;
    }

    public static HsvColor util = new HsvColor();
    public static com.badlogic.gdx.graphics.Color tintColor2 = new com.badlogic.gdx.graphics.Color();
    /** The colour index (GameConstants.TINT_COLOR, ...) the enemy is tinted with. */
    public int tintColor;

    public static interface Phase {
        int SINGLE   = 1;
        int MULTIPLE = 2;
    }

    // ------------------------------------------------------------------------- patterns
    final class PatternBuilder {

        private ObjectPool2   info;
        private int                   index;

        PatternBuilder(final ObjectPool2 info, int index) {
            this.info  = info;
            this.index = index;
        }

        final TimelineEvent build(final PatternEnemy enemy, ActionFactory2 actionFactory, final int patternIndex) {
            FrameScheduler scheduler = actionFactory.endFactory.create(info, index);
            return actionFactory.delayFactory.create(enemy, scheduler, patternIndex);
        }
    }

    // ------------------------------------------------------------------------ enemy
    private HashMap<Integer, com.badlogic.gdx.utils.a_2<PatternBuilder>> patternBuilders;

    private HashMap<Integer,DamageMode> damageModes;

    /**
     * Actions run every time a pattern's hit points are depleted
     */
    private com.badlogic.gdx.utils.a_2<Runnable>           hitActions;
    /**
     * Actions run once when the current pattern's hit points are depleted, then cleared
     */
    private com.badlogic.gdx.utils.a_2<Runnable>           clearActions;

    public boolean                                  countsHits = true;
    public boolean scoresKills = true;

    public float startAngle = 45f;
    public float speedScale = 1f, turnAngle = 45f, radius = 6f;

    public boolean dropsItems = true;

    private Runnable onEnd;
    private Runnable onReset;
    private boolean hasOnEnd = false;
    private boolean hasOnReset = false;

    private final float defaultDelay = 80f;

    public GameScreen game10;
    public GameStage stage6;
    /** The stage this enemy was made in, as the effect sequences read it. */
    public GameStage scene;
    private CollisionChecker collisionResources;
    public GameAssets spawner2;

    public Callbacks.SingleArgCallback onUpdate;

    public boolean active = true;

    private boolean patternOpen;

    private DamageMode currentDamageMode;
    private HashMap<Integer, com.badlogic.gdx.utils.a_2<FrameScheduler>> patternBullets;
    public HashMap<Integer, Integer> patternHitPoints;
    /** The status gauge's name for patternHitPoints (the same map). */
    public HashMap<Integer, Integer> thresholds;
    private HashMap<Integer, Integer> patternDelays;

    public int phase, patternIndex, currentPattern;

    /** The number of closed patterns (patternIndex), as the health gauge reads it. */
    public int phaseCount;
    /** Patterns not yet cleared (patternIndex - currentPattern), kept in step where either moves. */
    public int remaining;

    public PatternEnemy(final GameScreen screen, final GameStage stage) {
        super(screen, stage);
        game10 = screen;
        stage6 = stage;
        scene = stage;
        collisionResources = screen.collisionChecker;
        spawner2 = screen.loader;
        gameContent = screen.loader;
        events = hooks = commonActions = spawnRegistry;
        appearances = effectFactory;

        onUpdate = null;
        active = true;
        phase = 0;

        patternIndex = 0;

        patternOpen         = false;
        currentDamageMode   = null;
        currentPattern      = 0;
        // Each kill of an enemy counts on its stage (killCounter), for the play's statistics.
        addDeathCallback(new EnemyKillCallback(this));
    }

    @Override
    public int takeDamage(int damage, int tension, boolean isSpread, final ManagedEntity damageSource, boolean isCounterable) {
        // In a multiple-pattern enemy, an indirect-damage pattern ignores spread hits completely,
        // and they earn nothing.
        if (phase == Phase.MULTIPLE) {
            if (damageModes.get(currentPattern) == DamageMode.INDIRECT_DAMAGE_PATTERN && isSpread)
                return 0;
        }

        // instantKill only applies when debugDamage is off. Then it deals 0 damage with 1 tension.
        // debugDamage instead raises any hit below 500 to 500 for both damage and tension.
        if (!GameConstants.debugDamage)
            if (GameConstants.instantKill) {
                damage = 0;
                tension = 1;
            }
        if (GameConstants.debugDamage) {
            if (damage < 500)
                damage = tension = 500;
        }

        // Damage is capped at the current pattern's remaining threshold, so one hit never spills
        // into the next pattern. For example, with a threshold of 500, 450 already taken and a hit
        // of 120, only 50 is applied.
        if (phase == Phase.MULTIPLE && currentPattern < patternIndex && patternHitPoints.get(currentPattern) <= getDamageTaken() + damage)
            damage = patternHitPoints.get(currentPattern) - getDamageTaken();

        // Read before super.takeDamage so a kill is counted only on the hit that changes dead from
        // false to true.
        boolean wasDead = dead;


        final int earn = super.takeDamage(damage, tension, isSpread,
                damageSource, isCounterable);
        if (damageSource != null && damageSource.spawnTick == BulletKind.PLAYER_SHOT) {
            stage6.playerDamage += tension;
            stage6.addPoints(earn);
        }
        if (countsHits &&  damageSource != null && damageSource.spawnTick == BulletKind.PLAYER_SHOT) {
            if (!wasDead && dead) {
                if (scoresKills)
                    stage6.playerHits++;
            }
        }

        if (phase == Phase.MULTIPLE) {
            // A transition fires only for a pattern closed with endPattern (currentPattern <
            // patternIndex). Once the last pattern is passed, damage is no longer capped and no
            // further transitions run.
            if (currentPattern < patternIndex && patternHitPoints.get(currentPattern) <= getDamageTaken()) {
                if (hitActions != null) {
                    Iterator actions = hitActions.j();
                    while (actions.hasNext())
                        ((Runnable) actions.next()).run();
                }

                if (clearActions != null) {
                    Iterator actions = clearActions.j();
                    while (actions.hasNext())
                        ((Runnable) actions.next()).run();
                    // Clear actions are one-shot. The list is emptied after running, so an action
                    // added later waits for the next pattern clear.
                    clearActions.f();
                }

                int fireTime = patternDelays.get(currentPattern);
                if (fireTime > 0) {
                    fireAimed(fireTime, defaultDelay);
                }

                if (patternBullets.get(currentPattern) != null && eventSequences != null) {
                    eventSequences.addSequence(patternBullets.get(currentPattern), true);
                }

                // Order matters here. Hit and clear actions, the delayed shot and the finished
                // pattern's schedulers all use the old index. Only then does the index advance and
                // the next pattern's schedulers and builders start.
                currentPattern++;
                remaining = patternIndex - currentPattern;

                if (currentPattern < patternIndex) {
                    if (patternBullets.get(currentPattern) != null && eventSequences != null) {
                        eventSequences.addSequence(patternBullets.get(currentPattern));
                        // The enemy is registered again only when the next pattern has schedulers
                        // to run.
                        stage6.objectManager.register(this);
                    }

                    if (patternBuilders.get(currentPattern) != null) {
                        Iterator<PatternBuilder> patterns = patternBuilders.get(currentPattern).j();
                        while(patterns.hasNext())
                            addAction(patterns.next().build(this, spawnRegistry, currentPattern));
                    }
                }
            }
        }

        return earn;
    }

    public final void addAction(final Runnable action, boolean clear) {
        if (clear) {
            if (clearActions == null)
                clearActions = new com.badlogic.gdx.utils.a_2<Runnable>();
            clearActions.a(action);
        } else {
            if (hitActions == null)
                hitActions = new com.badlogic.gdx.utils.a_2<Runnable>();
            hitActions.a(action);
        }
    }

    /**
     * After this call, kills no longer add to playerHits, but points and tension are still
     * credited.
     */
    public final void clearTransitions() {
        countsHits = false;
    }

    /**
     * Should not perform multiple charges of life here
     */
    @Override
    public final void initLife(int health) {
        if (phase == Phase.MULTIPLE)
            throw new Error("Should not set health point in enemies with multiple patters!");
        phase = Phase.SINGLE;
        super.initLife(health);
    }

    public final void setOnEnd(Runnable run) {
        hasOnEnd = true;
        onEnd = run;
    }
    public final void setOnReset(Runnable run) {
        hasOnReset = true;
        onReset = run;
    }
    protected final void runOnEnd() {
        if (onEnd != null) {
            onEnd.run();
        }
    }
    protected final void runOnReset() {
        if (onReset != null) {
            onReset.run();
        }
    }

    /**
     * Shows a damage popup for every damaging hit while listeners are enabled.
     */
    protected final void swapScreenLists() {
        final PatternEnemy enemy = this;
        addAction(new DamageListener() {
            @Override
            public final void onDamage(int damage, int tension, boolean isSpread,
                    ManagedEntity damageSource, boolean isCounterable) {
                if (enemy.notifyListeners)
                    if (tension > 0) {
                        com.badlogic.gdx.graphics.Color cl =
                                damageSource != null ?
                                        damageSource.tint2 : com.badlogic.gdx.graphics.Color.a;
                        DamagePopup pop = enemy.game10.optionsMenu.
                                createPopup(enemy.game10, enemy.stage6, enemy.worldPosition, tension, cl, isCounterable);
                        enemy.stage6.overlayLayer.add(enemy.spawnRegistry.trailFactory.create(pop));
                    }
            } 
        });
    }

    /**
     * Fires an aimed shot when the registered callback is triggered.
     * @param atEnd selects the end callback instead of the regular one
     */
    public final void scheduleEffect(final int playerTier, boolean atEnd) {
        final PatternEnemy self = this;
        Callback call = new Callback() {
            @Override
            public final void onEvent(EnemyBase e) {
                self.fireAimed(playerTier, 0f);
            }
        };
        if (atEnd)
            addEndCallback(call);
        else
            addCallback(call);
    }

    /**
     * Spawns a bullet aimed at the player when the registered callback is triggered.
     */
    public final void scheduleAimedShot(final int speed, boolean atEnd) {
        final PatternEnemy self = this;
        Callback call = new Callback() {
            @Override
            public final void onEvent(EnemyBase e) {
                // The aim tier is read when the callback fires, not when it is scheduled. It uses
                // fixedAim if hasFixedAim is set.
                int tier = self.hasFixedAim ? self.fixedAim : GameStage.getDistanceTier(self.stage6.playerLayer.worldPosition, self.worldPosition); 
                self.stage6.addActor(self.spawnRegistry.motionFactory.create(self.stage6, speed, tier, self.stage6.playerLayer.worldPosition));
            }
        };
        if (atEnd)
            addEndCallback(call);
        else
            addCallback(call);
    }

    /**
     * Sets the update callback to reset the ship it receives.
     */
    public final void clearPattern() {
        // A hitbox set under the content's names hitShape or collider becomes the pattern here.
        if (this.hitShape != null) {
            this.pattern = this.hitShape;
            this.hitShape = null;
        }
        if (this.collider != null) {
            this.pattern = this.collider;
            this.collider = null;
        }
        this.onUpdate = new Callbacks.SingleArgCallback() {
            @Override
            public final void onEvent(PlayerShip arg) {
                arg.reset();
            }
        };
    }


    public final void sinkOut() {
        setSuspended(false);
        clearPatternState();

        active = false;
        // Movement stops and the enemy is marked inactive before being moved to (0, height).
        speedScale = 0f;

        moveTo(0, getHeight());
        getBody().moveTo(0, getBody().getHeight());
    }


    public final void fireSpreadSmall() {
        this.spread(com.badlogic.gdx.graphics.Color.a, Easing.DEFAULT, 20f, 3.0f); 
    }

    public final void fireSpreadWith(int spreadCount, float spreadGap, float spreadSpeed) {
        this.spread(com.badlogic.gdx.graphics.Color.a, Easing.DEFAULT, spreadGap, spreadSpeed, spreadCount);
        
    }

    public final void fireSpreadMedium() {
        this.spread(com.badlogic.gdx.graphics.Color.a, Easing.DEFAULT, 20f, 3.8999999f); 
    }

    public final void fireSpreadLarge() {
        this.spread(com.badlogic.gdx.graphics.Color.a, Easing.DEFAULT,
                20f, 3.4499998f);
    }

    private void spread(com.badlogic.gdx.graphics.Color tint2, int distance, float gap, float speedUnit) {
        spread(tint2, distance, gap, speedUnit, stage6.spreadCount);
    }

    private void spread(com.badlogic.gdx.graphics.Color tint2, int distance, float gap, float speedUnit, int count) {
        if (stage6.shakeOnHit)
            emitFlash(tint2, 100f);
        spawnSpread(gap, count, distance, speedUnit);
        if (stage6.hitEffect != null) {
            emitHitEffect(stage6.hitEffect, 30f);
            clearBulletState();
        }
        if (stage6.flashEffect != null) {
            // The flashInstant flag chooses the list: one-shot clear actions when true, or actions
            // run on every pattern clear when false.
            addAction(stage6.flashEffect, stage6.flashInstant);
            clearBulletState();
        }
    }

    public final void fireDualLasers() {
        FollowerBullet d1 = new FollowerBullet(game10, stage6, this, com.badlogic.gdx.graphics.Color.a, game10.loader.sprites.bullet1, 60f, 4.0f);
        FollowerBullet d2 = new FollowerBullet(game10, stage6, this, com.badlogic.gdx.graphics.Color.a, game10.loader.sprites.bullet2, 60f, -4.0f); 
        d1.speedScale = .4f;
        d2.speedScale = .4f;
        d1.sizeScale = .5f;
        d2.sizeScale = .5f;
        addAction(spawnRegistry.trailFactory.create(d1));
        addAction(spawnRegistry.trailFactory.create(d2));
    }

    public final void fireWhiteRing() {
        this.fireRing(com.badlogic.gdx.graphics.Color.a);
    }

    public final void fireRing(com.badlogic.gdx.graphics.Color tint2) {
        FollowerBullet d1 = new FollowerBullet(game10, stage6, this, tint2, game10.loader.sprites.bullet1, 100f, 4.0f);
        FollowerBullet d2 = new FollowerBullet(game10, stage6, this, tint2, game10.loader.sprites.bullet2, 100f, -4.0f); 
        d1.speedScale = .4f;
        d2.speedScale = .4f;
        d1.sizeScale = .5f;
        d2.sizeScale = .5f;
        addAction(spawnRegistry.trailFactory.create(d1));
        addAction(spawnRegistry.trailFactory.create(d2));
    }

    public final void fireWideRing(com.badlogic.gdx.graphics.Color tint2) {
        FollowerBullet d1 = new FollowerBullet(game10, stage6, this, tint2, game10.loader.sprites.bullet1, 200f, -5.0f);
        FollowerBullet d2 = new FollowerBullet(game10, stage6, this, tint2, game10.loader.sprites.bullet2, 200f, 5.0f); 
        d1.speedScale = .8f;
        d2.speedScale = .8f;
        d1.sizeScale = .5f;
        d2.sizeScale = .5f;
        addAction(spawnRegistry.trailFactory.create(d1));
        addAction(spawnRegistry.trailFactory.create(d2));
    }

    public boolean hasFixedAim = false;
    public int fixedAim = 0;

    public final void fireAimed(int speed, float checkDistance) {
        int tier = hasFixedAim ? fixedAim : GameStage.getDistanceTier(stage6.playerLayer.worldPosition, worldPosition);
        stage6.addActor(spawnRegistry.motionFactory.create(stage6, speed, tier, worldPosition, checkDistance));
    }

    @Override
    public final void draw(s r) {
        super.draw(r);
        r.a(Colors.halfWhite);
        r.a(worldPosition.a, worldPosition.b, 150f);
        r.a(worldPosition.a, worldPosition.b, 300f);
    }

    public final void disableDrops() {
        dropsItems = false;
    }

    protected final void addPattern(ObjectPool2 info, int index) {
        if (!patternOpen)
            throw new Error("Should begin a pattern creation first");

        PatternBuilder builder = new PatternBuilder(info, index);

        if (!patternBuilders.containsKey(patternIndex))
            patternBuilders.put(patternIndex, new com.badlogic.gdx.utils.a_2<PatternBuilder>());
        patternBuilders.get(patternIndex).a(builder);

        // Builders for pattern 0 start immediately. Later ones are only stored and get built by
        // takeDamage when their pattern is reached.
        if (patternIndex == 0)
            addAction(builder.build(this, spawnRegistry, 0));
    }

    /**
     * Registers a scheduler with the current pattern of an enemy with multiple patterns.
     */
    public final void setStage(FrameScheduler scheduler) {
        // Ignored unless the enemy has multiple patterns. The scheduler joins the pattern being
        // played, not the one being built.
        if (phase == Phase.MULTIPLE) {
            if (!patternBullets.containsKey(currentPattern))
                patternBullets.put(currentPattern, new com.badlogic.gdx.utils.a_2<FrameScheduler>());
            patternBullets.get(currentPattern).a(scheduler);
        }
    }

    public final <E extends EnemyBase>
    void attachIndirect(com.badlogic.gdx.utils.a_2<E> enemies) {
        // Set before resize so resize keeps the indirect mode instead of defaulting to direct.
        currentDamageMode = DamageMode.INDIRECT_DAMAGE_PATTERN;

        Iterator members = enemies.j();
        int health = 0;

        while (members.hasNext()) {
            EnemyBase enemy = (EnemyBase) members.next();
            health += enemy.life;

            final PatternEnemy self = this;

            // Each member forwards its damage with zero tension, no spread and no source. So this
            // enemy gets no player points or hit counts from it, and notifyListeners is turned off
            // around the call to suppress its own popups.
            enemy.addAction(new DamageListener() {
                @Override
                public final void onDamage(int damage, int tension, boolean isSpread, ManagedEntity damageSource, boolean isCounterable) {
                    self.notifyListeners = false;
                    self.takeDamage(damage, 0, false, null, false);
                    self.notifyListeners = true;
                }
            });
        }

        // The pattern's hit points are the sum of the members' life. An empty collection gives 0,
        // which makes resize throw. The 10000 is stored as the pattern's delay and passed to
        // fireAimed when the pattern clears.
        resize(health, 10000);
    }

    /**
     * This opens a pattern and adds a sequence whose scene action registers a one-shot clear
     * action. The flag is set at the first pattern clear after that scene has run.
     */
    public final void runThenCallback(int hitpoints, int delay, final BooleanState flag) {
        resize(hitpoints, delay);
        beginSequence();
        final PatternEnemy self = this;
        addAction(spriteFactory.sceneFactory.create(new Runnable() {
            @Override
            public void run() {
                self.addAction(new Runnable() {
                    @Override
                    public void run() {
                        flag.setEnabled(true);
                    }
                }, true);
            }
        }));
        endSequence();
    }

    /**
     * Multiple pattern enemies resize their hitpoints
     * for different pattern schemes
     * this method is used to prepare pattern begin
     */
    public final void resize(final int hitPoint, final int playerTeir) {
        // The mode is reset to null by endPattern, so each pattern defaults to direct damage
        // unless attachIndirect ran first.
        if (currentDamageMode == null)
            currentDamageMode = DamageMode.DIRECT_DAMAGE_PATTERNS;

        if (sequenceState != 0)
            throw new Error("Should end all sequence/loop creations first!");

        if (hitPoint <= 0)
            throw new Error("Pattern hitPoint should be greater than zero");

        // Single-pattern and multiple-pattern setup exclude each other: initLife throws once
        // resize has run, and resize throws once initLife has run.
        if (phase == Phase.SINGLE)
            throw new Error("Should not begin a pattern in enemies with hit points already set!");

        // The first resize switches to multiple patterns and creates the per-pattern maps. Methods
        // that read them are only valid after this call.
        if (phase == 0) { // the first pattern
            phase = Phase.MULTIPLE;
            patternHitPoints = new HashMap<Integer, Integer>();
            thresholds = patternHitPoints;
            patternDelays = new HashMap<Integer, Integer>();
            patternBullets = new HashMap<Integer, com.badlogic.gdx.utils.a_2<FrameScheduler>>();
            damageModes = new HashMap<Integer, DamageMode>();
            patternBuilders = new HashMap<>();
        }

        // Thresholds are cumulative: each pattern stores the life total after adding its own hit
        // points. Patterns of 200 and 300 store 200 and 500, and takeDamage compares them against
        // the total damage taken.
        patternHitPoints.put(patternIndex, life + hitPoint);
        patternDelays.put(patternIndex, playerTeir);

        super.initLife(life + hitPoint);
        patternOpen = true;
    }

    /**
     * Multiple pattern enemies set damageModes
     * on different pattern schemes
     */
    public final void endPattern() {
        if (sequenceState != 0)
            throw new Error("Should end all sequence/loop creations first!");

        if (!patternOpen)
            throw new Error("Should begin a pattern creation first");

        // Closing a pattern records its damage mode under its index and advances patternIndex.
        // Without this call, takeDamage never moves past the pattern.
        damageModes.put(patternIndex, currentDamageMode);
        patternOpen = false;
        currentDamageMode = null;
        patternIndex++;
        phaseCount = patternIndex;
        remaining = patternIndex - currentPattern;
    }

    @Override
    public final FrameScheduler endSequence() {
        // Read before super.endSequence() runs, so the stored scheduler is the one being closed.
        FrameScheduler scheduler = currentSequence;
        FrameScheduler result = super.endSequence();
        schedulers.a(scheduler);
        // From the second pattern on, the scheduler just closed is pulled out of eventSequences so
        // it does not run yet. It is kept under patternIndex and added back by takeDamage once
        // that pattern is reached.
        if (patternOpen && patternIndex > 0 && eventSequences != null)
            eventSequences.removeSequence(scheduler, true);
        if (patternOpen) {
            if (!patternBullets.containsKey(patternIndex))
                patternBullets.put(patternIndex, new com.badlogic.gdx.utils.a_2<FrameScheduler>());
            patternBullets.get(patternIndex).a(scheduler);
        }
        return result;
    }

    @Override
    public final FrameScheduler endLoop() {
        FrameScheduler scheduler = currentSequence;
        FrameScheduler result = super.endLoop();
        schedulers.a(scheduler);
        if (patternOpen && patternIndex > 0 && eventSequences != null)
            eventSequences.removeSequence(scheduler, true);
        if (patternOpen) {
            if (!patternBullets.containsKey(patternIndex))
                patternBullets.put(patternIndex, new com.badlogic.gdx.utils.a_2<FrameScheduler>());
            patternBullets.get(patternIndex).a(scheduler);
        }
        return result;
    }

    @Override
    public final FrameScheduler endLoopRepeat(int repeats) {
        FrameScheduler scheduler = currentSequence;
        FrameScheduler result = super.endLoopRepeat(repeats);
        schedulers.a(scheduler);
        if (patternOpen && patternIndex > 0 && eventSequences != null)
            eventSequences.removeSequence(scheduler, true);
        if (patternOpen) {
            if (!patternBullets.containsKey(patternIndex))
                patternBullets.put(patternIndex, new com.badlogic.gdx.utils.a_2<FrameScheduler>());
            patternBullets.get(patternIndex).a(scheduler);
        }
        return result;
    }

    public static final class PatternTimings {
        public Integer[] timings;
        public Integer[] speeds;
        public Integer[] angles;
        public Integer[] counts;
        public Integer[] amounts;
        public PatternTimings(Integer[] _speeds, Integer[] _angles, Integer[] _counts, Integer[] _amounts) {
            speeds   = _speeds;
            // Timings come only from counts[1], so counts needs at least two entries. All five
            // timing slots get the same value.
            timings  = computeTiming(_counts[1]);
            angles   = _angles;
            counts   = _counts;
            amounts  = _amounts;
        }
        public static Integer[] computeTiming(Integer axis) {
            // The result is axis*30/1000 rounded up to whole seconds, with a minimum of 1000. An
            // axis of 50 gives ceil(1.5) = 2000, and an axis of 10 gives 1000. axis must be
            // non-null, and the product is int arithmetic.
            int time = (int) Math.ceil(Math.max(axis * 30 / 1000f, 1f)) * 1000;
            return new Integer[] { (Integer) time, (Integer) time, (Integer) time, (Integer) time, (Integer) time };
        }
    }

    public final void applyTimings(PatternTimings timing) {
        // This goes through initLife, so applyTimings throws on an enemy already set up with
        // resize.
        initLife   (stage6.selectValue(timing.speeds));
        setExpiry  (stage6.selectValue(timing.angles));
        queueScoreDrop(stage6.selectValue(timing.counts));
        scheduleAimedShot(stage6.selectValue(timing.amounts), false);
        // The selected timing is passed as the shot speed of fireAimed when the callback fires.
        scheduleEffect(stage6.selectValue(timing.timings), false);
    }

    /** Scales the enemy's movement (sinkOut stops it with 0). */
    public final void setSpeedScale(float scale) {
        speedScale = scale;
    }

    /** The scale step after the sprite step (3 to 5), under the enemies' and bosses' names: setScale. */
    public final void setMoveSpeed(float scale) { setScale(scale); }

    public final void setSize(float scale) { setScale(scale); }

    /** The last set-up step: the enemy starts its scripts (activate). */
    public final void beginIntro() { activate(); }

    public final void startBattle() { activate(); }

    /** The spell cards' name for the scale step (pattern7 calls it setMoveSpeed with the same values). */
    public final void setSpeed(float scale) { setScale(scale); }

    /** The automatic move and fire flags the entrance scripts turn off (the movement speed is TransformActor's). */
    public boolean autoMove = true;
    public boolean autoFire = true;

    /** The enemy is its own sprite: scale and sway are read and tweened on it. */
    public final com.symeto.SymeTo.bullet.Bullet getSprite() {
        return this;
    }

    /** Stops the enemy where it is: no speed and no velocity. */
    @Override
    public void resetMotion() {
        speed = 0f;
        velocity.a(0f, 0f);
    }

    /** The task factories' names for clearEvents. */
    public final void clear() {
        clearEvents();
    }

    public final void clearAll() {
        clearEvents();
    }

    /** The stage scripts' names for resize and endPattern: open a pattern with its hit points. */
    public void beginPhase(int hitPoint, int playerTier) {
        resize(hitPoint, playerTier);
    }

    public void endPhase() {
        endPattern();
    }

    /** Flashes the color on critical hits (see addHitFlash). */
    public final void setTint(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) {
        addHitFlash(color, interpolation);
    }

    /** The content's names for addAction(Runnable, boolean). */
    public final void post(Runnable action, boolean clear) {
        addAction(action, clear);
    }

    public final void schedule(Runnable action, boolean clear) {
        addAction(action, clear);
    }

    /**
     * Every sequence and loop the enemy closed, in order; the task factories switch between them
     * (schedulerAt, nextScheduler, defaultScheduler, setScheduler).
     */
    private final com.badlogic.gdx.utils.a_2<FrameScheduler> schedulers = new com.badlogic.gdx.utils.a_2<FrameScheduler>();
    private int schedulerIndex = -1;

    public final FrameScheduler schedulerAt(int index) {
        return index >= 0 && index < schedulers.b ? schedulers.a(index) : null;
    }

    public final FrameScheduler nextScheduler() {
        return schedulerAt(schedulerIndex + 1);
    }

    public final FrameScheduler defaultScheduler() {
        return schedulerAt(0);
    }

    /** Runs scheduler again from its first frame, as the enemy's current one (null does nothing). */
    public final void setScheduler(FrameScheduler scheduler) {
        if (scheduler == null) return;
        schedulerIndex = schedulers.b(scheduler, true);
        scheduler.frameCounter = 0;
        scheduler.currentFrameStart = 0;
        scheduler.nextEventFrame = 0;
        scheduler.frameIterator = null;
        if (eventSequences != null && !eventSequences.a(scheduler, true)) eventSequences.add(scheduler);
    }

    /** The task factories' name for addAction with a creator. */
    public final void addTask(com.symeto.SymeTo.timeline.EventSpawner creator) {
        addAction(creator);
    }

    /** addTask with the event the task factories return (a TextStyle or other TimelineEvent): run the same way, through addAction. */
    public final void addTask(com.symeto.SymeTo.timeline.TimelineEvent event) {
        addAction(event);
    }

    /**
     * The spell enemies' first step inside their entry sequence (the matching last one is
     * runOnReset): the end hook.
     */
    public final void disposeCurrentScreen() {
        runOnEnd();
    }

    /** The spell enemies' names for spawnRing, queued after their entry sequence: the ring at death. */
    public final void prepareDeath() {
        spawnRing();
    }

    public final void enableShadow() {
        spawnRing();
    }

    /** The spell enemies' names for queueScoreDrop: each passes the stage's drop counter. */
    public final void setSpeedFactor(int style) {
        queueScoreDrop(style);
    }

    public final void setAimRate(int style) {
        queueScoreDrop(style);
    }

    public final void setLevel(int style) {
        queueScoreDrop(style);
    }

    public final void setDuration(int style) {
        queueScoreDrop(style);
    }

    /** The same two hooks under the spell attacks' names (beginAttack opens, endAttack and markLoop close). */
    public final void beginAttack() {
        runOnEnd();
    }

    public final void endAttack() {
        runOnReset();
    }

    public final void markLoop() {
        runOnReset();
    }

    /** The ring at death under the spell attacks' names (see prepareDeath). */
    public final void start() {
        spawnRing();
    }

    public final void markForRemoval() {
        spawnRing();
    }

    /** The spell attacks' names for beginSequence and endSequence around their entry. */
    public final void enableShooting() {
        beginSequence();
    }

    public final void disableShooting() {
        endSequence();
    }

    public final void finishSequence() {
        endSequence();
    }

    /** The spell enemies' names for setSpeedScale (the scale the patterns run at). */
    public final void setTimeLimit(float scale) {
        setSpeedScale(scale);
    }

    public final void setDrawScale(float scale) {
        setSpeedScale(scale);
    }

    public final void setSpriteScale(float scale) {
        setSpeedScale(scale);
    }

    /** The enemy's position. */
    public final com.symeto.SymeTo.marker.MarkerItem getPosition() {
        return position;
    }

    /** The enemy's movement settings (speed and the rest) are its own fields. */
    public final PatternEnemy getParams() {
        return this;
    }

    /** The enemy is its own body: moved and measured on itself. */
    public final PatternEnemy getBody() {
        return this;
    }

    /** sinkOut's step: the enemy's scripts and pending actions are dropped (clearEvents). */
    public final void clearPatternState() {
        clearEvents();
    }

    /** The hit effect of the spreads: a fading flash of the color (emitFlash). */
    public final void emitHitEffect(com.badlogic.gdx.graphics.Color color, float strength) {
        emitFlash(color, strength);
    }

    /** The group and count the pattern emitters hand the enemy before its reset hook. */
    public int group;
    public int count;

    public final void setGroup(int group) {
        this.group = group;
        this.bulletGroup = group;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    /** The distance of the enemy's drop-in (the entrance scripts set it with its start height). */
    public float drop;

    public final void setDrop(float distance) {
        drop = distance;
    }

    /** applyTimings' drop: bursts of the given amount when the enemy dies (queueBursts). */
    public final void setExpiry(Integer amount) {
        queueBursts(amount);
    }

    /**
     * The spread's shot and its clean-up step: nothing in the tree tells what they spawn or clear
     * (the stage's spread count, gap, easing and speed are passed in), so they add nothing.
     */
    public final void spawnSpread(float gap, int count, int easing, float speed) {
    }

    public final void clearBulletState() {
    }

    /** The hitbox under the name some enemies set it by before clearPattern, which takes it over. */
    public com.symeto.SymeTo.shape.Circle hitShape, collider;

    /** Set on the enemies that fight as a boss. */
    public boolean bossMode;

    /** The enemies' names for applyTimings: the pattern timings the enemy fires with. */
    public final void setStage(PatternTimings timing) { applyTimings(timing); }
    public final void setSpellId(PatternTimings timing) { applyTimings(timing); }
    public final void setDefinition(PatternTimings timing) { applyTimings(timing); }

    public final void setSprite(PatternTimings timing) { applyTimings(timing); }
    public final void endLoopRepeat(PatternTimings timing) { applyTimings(timing); }
    public void setKind(PatternTimings timing) { applyTimings(timing); }
    public void setType(PatternTimings timing) { applyTimings(timing); }
    public void setSpellType(PatternTimings timing) { applyTimings(timing); }
    public void setProfile(PatternTimings timing) { applyTimings(timing); }
    public void setPattern(PatternTimings timing) { applyTimings(timing); }
    public void setSpawnTable(PatternTimings timing) { applyTimings(timing); }
    public void setBehavior(PatternTimings timing) { applyTimings(timing); }

    /** The set-up step after the sprite (setSpeedScale, 3 to 4 as a rule) under the spell enemies' name. */
    public void setLife(float scale) { setSpeedScale(scale); }

    /**
     * Closes the entry sequence that setupRenderLayer opened (the spells' wait and drift); after a
     * sequence closed by the spell cards themselves it is the step after it (prepareDeath: the ring
     * at death).
     */
    public void finishSetup() {
        if (entryOpen) {
            entryOpen = false;
            endSequence();
        } else {
            spawnRing();
        }
    }

    /** Set between setupRenderLayer and finishSetup. */
    private boolean entryOpen;

    /** The last set-up step (swapScreenLists) under the spell cards' name. */
    public void beginPattern() { swapScreenLists(); }
    public void dim() { swapScreenLists(); }
    public void stopWithin() { swapScreenLists(); }

    /** The ring at death (prepareDeath), right after the entry sequence, under the spell enemies' names. */
    public void startActions() { spawnRing(); }
    public void waitAll() { spawnRing(); }
    public void build() { spawnRing(); }

    /** The first and last steps inside the entry sequence (disposeCurrentScreen, runOnReset). */
    public void beginStep() { disposeCurrentScreen(); }
    public void endStep() { runOnReset(); }
    public void finishPhase() { runOnReset(); }

    /** The entrance sway's group under the spell enemies' names (beginGroup, endGroup). */
    public void sync() { beginGroup(); }
    public void awaitMovement() { endGroup(); }

    /** The white ring step (fireWhiteRing) under the pattern4 enemies' name. */
    public void useDefaultAura() { fireWhiteRing(); }

    /** The spell number the enemies set up with (GameConstants.DEFAULT_SPELL_ID as a rule). */
    public int spellId;

    /** Puts the fixed aim back to the first tier (0); hasFixedAim decides whether it is used. */
    public void fixedAimReset() { fixedAim = 0; }

    /** Queues a timeline event on the enemy (addAction). */
    public final void schedule(TimelineEvent event) { addAction(event); }

    /**
     * The set-up step after fireSpread* under the enemies' names: fireRing with their colour
     * (fireWhiteRing passes white).
     */
    public void setTint(com.badlogic.gdx.graphics.Color color) { fireRing(color); }
    public void setGlowColor(com.badlogic.gdx.graphics.Color color) { fireRing(color); }
    public void setAuraColor(com.badlogic.gdx.graphics.Color color) { fireRing(color); }
    public void setRadiusGlow(com.badlogic.gdx.graphics.Color color) { fireRing(color); }
    public void applyGlow(com.badlogic.gdx.graphics.Color color) { fireRing(color); }
    public void showTintedAura(com.badlogic.gdx.graphics.Color color) { fireRing(color); }

    /** The step after it, setTint(color, interpolation) (the hit flash), under the enemies' names. */
    public void tweenColor(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void tint(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void setColorTint(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void setBaseColor(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void setColorAndFade(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void setMaterial(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }

    /** The set-up step after the sprite under the enemies' names: setSpeedScale (3 to 4 as a rule). */
    public void setRadius(float scale) { setSpeedScale(scale); }
    @Override
    public void setHitRadius(float scale) { setSpeedScale(scale); }

    /** fireRing without a colour: the white ring (fireWhiteRing). */
    public final void fireRing() { fireWhiteRing(); }

    /**
     * In the enemies' set-up the one-colour glow step is the halo ring (fireRing), as in
     * SpellCardPhase ("暈の色"); clearGlow is the white one.
     */
    @Override
    public void setGlow(com.badlogic.gdx.graphics.Color color) { fireRing(color); }
    public final void clearGlow() { fireWhiteRing(); }

    /** The last set-up step under the enemies' names: the damage popups (swapScreenLists). */
    public final void startFlash() { swapScreenLists(); }
    public final void resetCounter() { swapScreenLists(); }
    // ---- More of the subclasses' names for the setup steps, by their place in the constructor.
    // The order, as DelayedVolleySpell writes it: setHitbox, clearPattern, sprite, setSpeedScale,
    // offsetY, layer, homing, fireSpreadSmall, fireWhiteRing, setTint, swapScreenLists.
    /** Right after the hitbox: clearPattern. */
    public void applyHitbox() { clearPattern(); }
    public void registerHitbox() { clearPattern(); }
    /** The scale step: setSpeedScale. */
    public void setHealthScale(float scale) { setSpeedScale(scale); }
    public void setInterval(float scale) { setSpeedScale(scale); }
    /** The table step: applyTimings. */
    public void setHealthTable(PatternTimings timing) { applyTimings(timing); }
    public void setSkin(PatternTimings timing) { applyTimings(timing); }

    /** The value set after offsetY, under the subclasses' names that say what it is. */
    public int health, hitPoints, scoreValue, startLevel, shotColor, lifetimeFrames, colorSlot;
    /** Fills life up to the health just set (initLife). */
    public void refillHealth() { initLife(health); }
    /** Zeroes the enemy's pattern counters. */
    public void resetCounters() { phase = 0; patternIndex = 0; currentPattern = 0; phaseCount = 0; remaining = 0; }
    /**
     * The step some subclasses put between that value and the flag after it. The subclasses that
     * compile (DelayedVolleySpell) have no line there, so these do nothing here; the value stays
     * in the subclass's own field.
     */
    public void applyScore() { }
    public void applyLevel() { }
    public void applyLayer() { }
    public void refreshOutline() { }
    public void initMovement() { }
    public void enableVisibility() { }
    public void resetTiming() { }
    public void advanceSpiralFrames() { }
    public void enableAutoTarget() { }
    /** The flag set after it (homing in DelayedVolleySpell), under the subclasses' names. */
    public boolean hostile, canHit, special;

    /** The death spread step (fireSpreadSmall), and the sized ones under their size names. */
    public void spawnFlags() { fireSpreadSmall(); }
    public void setupHitbox() { fireSpreadSmall(); }
    public void setupFloating() { fireSpreadSmall(); }
    public void setupSpinning() { fireSpreadSmall(); }
    public void setSequenceSpeed() { fireSpreadSmall(); }
    public void prepareSequence() { fireSpreadSmall(); }
    public void setSmallSize() { fireSpreadSmall(); }
    /** The spell patterns' name for the death spread (boss/spell3/SpellCard shows its body instead). */
    public void initBody() { fireSpreadSmall(); }
    public void setMediumSize() { fireSpreadMedium(); }
    public void setLargeSize() { fireSpreadLarge(); }
    /** The death ring step: fireWhiteRing, or fireRing with the colour given. */
    public void setupCollision() { fireWhiteRing(); }
    public void setupShadow() { fireWhiteRing(); }
    public void clearColor() { fireWhiteRing(); }
    public void pickCharacter() { fireWhiteRing(); }
    public void addDirection(com.badlogic.gdx.graphics.Color color) { fireRing(color); }
    /** The hit flash step: setTint(Color, Interpolation). */
    public void setTransition(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void fadeColor(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void setBounds(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    /** The last step, the damage popups: swapScreenLists. */
    public void initPattern() { swapScreenLists(); }
    public void initialize() { swapScreenLists(); }
    public void startEntrance() { swapScreenLists(); }
    public void setupRender() { swapScreenLists(); }
    public void prepareMovement() { swapScreenLists(); }

    /** The drop steps at the end of setup, as EnemyBase's setDropCount and attach(int, boolean). */
    public void setFrameDelay(int style) { queueScoreDrop(style); }
    public void setCooldown(int style, boolean onUpdate) { queueScoreDrop(style, onUpdate); }

    /** The opposite of enableHitbox: the hitbox stops counting and hits do no damage. */
    public void disableHitbox() { collidable = false; damageable = false; }
    /** The content's name for enableHitbox. */
    public void makeVulnerable() { enableHitbox(); }
    /** The glow at death, as setDeathEffect(Color, float): emitFlash. */
    public void setDeathGlow(com.badlogic.gdx.graphics.Color color, float strength) { emitFlash(color, strength); }
    /** Drops the queued actions (clearEvents). */
    public void stopMoving() { clearEvents(); }
    public void clearBullets() { clearEvents(); }
    /**
     * The pattern4 spell attacks' first step inside their entry group (beginGroup ... markLoop), as
     * disposeCurrentScreen in their siblings': the start hook, the entry the emitter handed over.
     */
    @Override
    public void clearActions() { runOnEnd(); }
    /** The value set after the scale (20; offsetY in DelayedVolleySpell), under names that say what it is. */
    public float collisionSize, itemSpread, lifetime;
    /** More names of the value set after it (an int; layer in DelayedVolleySpell). */
    public int fillColor, deathEffect;
    /** The flag after it, and the flash length some subclasses set with it. */
    public boolean flashOnHit;
    public float flashTime;
    public void applyHeavyStyle() { }
    public void applyDefaultStyle() { }
    public void enableVisuals() { }
    /** A flash of the colour at the strength given (emitFlash), as setDeathEffect(Color, float). */
    public void setFlashColor(com.badlogic.gdx.graphics.Color color, float strength) { emitFlash(color, strength); }
    /** The death spread with its gap, count and speed given (spread, as fireSpreadSmall passes them);
     * the second value has no place there. */
    public void setWobble(float gap, float amount, int count, float speed) { fireSpreadWith(count, gap, speed); }
    /** The death spread and ring steps under more names (see above). */
    public void resetOrientation() { fireSpreadSmall(); }
    public void disableAutoAdvance() { fireWhiteRing(); }
    /** The last setup step (swapScreenLists). */
    public void register() { swapScreenLists(); }
    public void prepareShots() { swapScreenLists(); }
    /** After setAngle(270), as the pattern7 spells write it: prepare, then disposeCurrentScreen. */
    public void applyAngle() { prepare(); }
    public void stopRotation() { prepare(); }
    public void startMoving() { disposeCurrentScreen(); }
    public void commit() { disposeCurrentScreen(); }
    /** After the entry sequence, the ring at death (spawnRing, as enableShadow and prepareDeath). */
    public void markSpawned() { spawnRing(); }
    public void idle() { spawnRing(); }
    /** The first step inside the spellcard5 shots' sequence: the entry steps (disposeCurrentScreen). */
    public void loop() { disposeCurrentScreen(); }
    /** The drop counters at the end of setup (queueScoreDrop, as EnemyBase's setDropCount). */
    public void setLifeCount(int style) { queueScoreDrop(style); }
    public void appear(int style, boolean onUpdate) { queueScoreDrop(style, onUpdate); }
    /**
     * The step some shooters call after each volley's shots and before its effect. The subclasses
     * that compile (DelayedVolleySpell) have no line there, so these do nothing here.
     */
    public void finishBurst() { }
    public void finishRing() { }
    public void signalShot() { }
    public void playShotSound() { }

    /** The assets under the midstage shooters' name; set with spawner2. */
    public GameAssets gameContent;
    /** The group under the name the spell patterns hand their shots; kept with group by setGroup. */
    public int bulletGroup;
    /** The flag set after the timings, next to hostile and canHit. */
    public boolean autoAim;
    public final void setOnReset(PatternTimings timing) { applyTimings(timing); }
    public final void setDifficulty(com.symeto.SymeTo.debug.GameStage.Difficulty difficulty) { setDifficulty(difficulty.getLevel()); }

    /** The charge flash before each ring: a short white flash. */
    public final void flashCharge() { flash(com.badlogic.gdx.graphics.Color.a, 1f); }
    /** The spells' name for the opening of their entry sequence, which finishSetup closes. */
    public void setupRenderLayer() {
        beginSequence();
        entryOpen = true;
    }
    /** The spell cards' name for start, their last setup step. */
    public void startTimer() { start(); }

    /** The action factories under the subclasses' names (spawnRegistry; appearances is effectFactory). */
    public com.symeto.SymeTo.actions.ActionFactory2 events, hooks, commonActions, appearances;
    /** The layer the subclasses put their shots on (the enemies' bullet layer). */
    public int bulletLayer = GameConstants.bulletLayer;
    /** The kind the shots are given (setKind). */
    public int bulletKind;
    /** offsetY under the name some spells set it by; prepareDanmaku carries it over. */
    public float yOffset;
    /** The flag set after the layer (homing in DelayedVolleySpell). */
    public boolean stopOnHit;
    /** The step between the layer and that flag; DelayedVolleySpell has no line there. */
    public void activateSpell() { }
    /** The death spread step (fireSpreadSmall). */
    public void setStaticSpellRange() { fireSpreadSmall(); }
    /** The last setup step (swapScreenLists), taking yOffset over as offsetY when it was set. */
    public void prepareDanmaku() {
        if (yOffset != 0f)
            offsetY = yOffset;
        swapScreenLists();
    }
    /** After each volley's shots, before its effect (as finishBurst): nothing here. */
    public void rotateStep() { }
    public void advanceCycle() { }
    /** Opens a sequence (beginSequence), closed by endSequence. */
    public void resetSequence() { beginSequence(); }
    /** Closes the loop opened inside a sequence (endLoop). */
    public void endNestedSequence() { endLoop(); }
    /** Waits the given frames inside a sequence (delay). */
    public void hold(int frames) { delay(frames); }
    /** The death spread steps under the pattern6 spells' names (fireSpreadSmall, Medium, Large). */
    public void presetSmall() { fireSpreadSmall(); }
    public void presetMedium() { fireSpreadMedium(); }
    public void presetLarge() { fireSpreadLarge(); }
    /** The white ring step (fireWhiteRing). */
    public void useDefaultColor() { fireWhiteRing(); }
    /** The last setup step (swapScreenLists). */
    public void enter() { swapScreenLists(); }
    /** The bullet type set after offsetY (with bulletType) in the boss9 spells. */
    public int type;
    /** The step after it, before the flag; DelayedVolleySpell has no line there. */
    public void applyType() { }
    /** The death spread step after the flag (fireSpreadSmall). */
    public void prepareSprite() { fireSpreadSmall(); }
    /** Opens and closes the entrance sway's loop (beginLoop, endLoop). */
    public void beginRepeat() { beginLoop(); }
    public void endRepeat() { endLoop(); }

    // The boss/spellcard and pattern5 spells' names for the setup steps above, by where they stand.
    /** The step between the layer and the flag (as activateSpell): nothing here. */
    public void resetLayer() { }
    /** The death spread step after the flag (fireSpreadSmall). */
    public void initCounters() { fireSpreadSmall(); }
    public void updateCounters() { fireSpreadSmall(); }
    /** The death ring in the colour given (fireRing), as setGlowColor. */
    public void setColorTint(com.badlogic.gdx.graphics.Color color) { fireRing(color); }
    /** The last setup step (swapScreenLists). */
    public void updateLayers() { swapScreenLists(); }
    /** After each volley's shots, before its effect (as finishBurst): nothing here. */
    public void ringStep() { }
    public void stopActions() { }
    /** The first step inside the entry sequence (disposeCurrentScreen). */
    public void resetAll() { disposeCurrentScreen(); }
    /** Opens the entry sequence (beginSequence); resetTimer() is the name pattern5 opens it by. */
    public void resetTimer() { beginSequence(); }
    /** Open and close the entrance sways' sequence (beginSequence, endSequence). */
    public void clearFlags() { beginSequence(); }
    public void lockPosition() { beginSequence(); }
    public void endEntry() { endSequence(); }

    // The bullet/pattern and spellcard5 enemies' names for the setup steps above.
    /** RingPattern's value set after the layer (the horizontal offset, as offsetX in RingSpell). */
    public float timer;
    /** The flag set after the layer (homing in the bullet/pattern spells). */
    public boolean repeating;
    /** The death spread step (fireSpreadSmall). */
    public void resetPhase() { fireSpreadSmall(); }
    public void resetCallbacks() { fireSpreadSmall(); }
    /** The white ring step (fireWhiteRing). */
    public void prepareHooks() { fireWhiteRing(); }
    public void advance() { fireWhiteRing(); }
    /** The ring step in the glow colour (fireRing). */
    public void setFillColor(com.badlogic.gdx.graphics.Color color) { fireRing(color); }
    /** Flashes the color on critical hits (addHitFlash). */
    public void addPattern(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    /** The entrance effect (Effect.FADE_IN): the white flash on critical hits, as setTint. */
    public void setEntrance(int effect, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(Colors.white, interpolation); }
    /** The last setup step (swapScreenLists). */
    public void applyDefaults() { swapScreenLists(); }
    /** Queued after the entry sequence: the ring at death (spawnRing, as finishSetup). */
    public void finishLoop() { spawnRing(); }
    /** After each volley's shots, before its effect (as finishBurst): nothing here. */
    public void finishShots() { }
    /** The entry presets (presets.rings.start): the enemy's actions. */
    public ActionFactory2 presets = actions;
    /** The spell cards' body size, set after the speed (as hitRadius). */
    public float size;
    /** The flag set after the layer (spellcard5). */
    public boolean spellActive;
    /** The step between the layer and that flag (as activateSpell): nothing here. */
    public void showBody() { activateSpell(); }
    /** The direction the enemy faces and moves (setDirection). */
    public void setBaseAngle(float degrees) { setDirection(degrees); }
    /** The short white flash before a ring, and after a volley (flashCharge). */
    public void startRing() { flashCharge(); }
    public void flash() { flashCharge(); }

    /** The action factories under the pattern4 spells' name (actions; their blasts are DropActions). */
    public com.symeto.SymeTo.actions.ActionFactory2 bossPatterns = actions;

    /** Before a ring: the world transform (origin) is brought up to where the enemy stands now. */
    public void resetRing() {
        updateTransform();
    }
    /** The loader (assets) and the action factories (actions) under the names the bosses read them by. */
    public com.symeto.SymeTo.assets.GameAssets content = this.assets;
    public com.symeto.SymeTo.actions.ActionFactory2 routines = this.actions;

    /** The death bursts step (setExpiry) under the spells' and bosses' name; they pass 0. */
    public void setPhase(int count) { setExpiry(count); }

    /** The entrance (moveIn) under the bosses' name: setMotion(20, stage.delay, Easing.DEFAULT, 3f). */
    public void setMotion(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }

    /** The step between the layer and the flag; DelayedVolleySpell has no line there. */
    public void initCollision() { }

    /** The effect played where the boss dies (shootBullet), under the bosses' name. */
    public void setLabel(com.symeto.SymeTo.sound.SpritePool pool) { shootBullet(pool); }

    /** Binds a shot to the boss: it becomes the boss's child where it stands (trackOwner follows it). */
    public final void bindBullet(com.symeto.SymeTo.bullet.Bullet2 bullet) { bullet.attachToParent(this); }
    /** The same step with the flash colour given (EntranceStyle.DEFAULT in the pattern6 spells). */
    public void setEntrance(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }

    /** At the end of each volley, after its effect (the spellpattern spells' name, as finishBurst): nothing here. */
    public void nextPattern() { finishBurst(); }


    /** The step after the layer under the burst spells' name (as applyLayer). */
    public void resetScales() { applyLayer(); }
    /** The first and last steps inside the entry block under the spell cards' names (disposeCurrentScreen, runOnReset). */
    public void markStart() { disposeCurrentScreen(); }
    public void awaitActions() { runOnReset(); }

    /**
     * The last step of a shooter's script: from then on the enemy is removed once it is 100 beyond
     * any edge of the stage, so one that has left the field goes away.
     */
    public final void beginExit() {
        final PatternEnemy enemy = this;
        addAction(actions.sceneFactory.createCall(() -> enemy.setCullArea(100.0F, 15)));
    }

    // The boss/attack2 enemies' names for the setup steps, in DelayedVolleySpell's order.
    /** The table step: applyTimings. */
    public final void applyPattern(PatternTimings timing) { applyTimings(timing); }
    /** The scale step: setSpeedScale. */
    public void setSpeedMultiplier(float scale) { setSpeedScale(scale); }
    /** The step between the layer and the flag (as activateSpell): nothing here. */
    public void initCountdown() { activateSpell(); }
    public void initSprite() { activateSpell(); }
    /** The flag set after the layer (homing in DelayedVolleySpell). */
    public boolean hitEnabled;
    /** The death spread step after the flag (fireSpreadSmall). */
    public void initHooks() { fireSpreadSmall(); }
    /** After each volley's shots, before its effect (as finishBurst): nothing here. */
    public void notifyShot() { finishBurst(); }
    /** The glow at death (emitFlash), as addGlow. */
    public void addColorKey(com.badlogic.gdx.graphics.Color color, float strength) { addGlow(color, strength); }

    // The pattern6 spells' names for the setup steps.
    /** The step between the layer and the flag (as applyLayer): nothing here. */
    public void applyTint() { }
    /** After the entry sequence, the ring at death (spawnRing, as prepareDeath). */
    public void beginDeath() { spawnRing(); }
    /** The effect played where the enemy dies (setDeathEffect). */
    public void setDeathAnimation(com.symeto.SymeTo.sound.SpritePool pool) { setDeathEffect(pool); }

    /** The action factories (actions) under the pattern3 spells' name (paths.moves.advance). */
    public com.symeto.SymeTo.actions.ActionFactory2 paths = this.actions;
    /** The action factories under the pattern6 spells' name (timers.interval). */
    public com.symeto.SymeTo.actions.ActionFactory2 timers = this.actions;

    /** The pattern3 spells' setDuration with a float (3.45 right after setSprite): the sprite scale, as PlayerShip's setDuration(float). */
    public void setDuration(float scale) { setScale(scale); }

    /** The action factories (actions) under the name boss9's spells reach their timer trigger by (triggers.timer). */
    public com.symeto.SymeTo.actions.ActionFactory2 triggers = this.actions;

    /** The sound played when the enemy dies (setDeathSound), under the name the stage enemies give it. */
    public void setSound(com.symeto.SymeTo.Utils.SoundPlayer sound) { setDeathSound(sound); }

    /** A sound group handed as the enemy's sound: its appear cue, as the sibling spells play it (playSound). */
    public void setSound(com.symeto.SymeTo.assets.SoundManager.GameSounds sounds) { setDeathSound(sounds.appear); }

    // The stage/aimed shooters' names for the setup and script steps, in DelayedVolleySpell's order.
    /** The flag set after the layer (homing in DelayedVolleySpell). */
    public boolean solid;
    /** The ring step after the flag (fireWhiteRing, as disableAutoAdvance). */
    public void enableRotation() { fireWhiteRing(); }
    /** The first and last steps around the attack inside the script (markStart and awaitActions). */
    public void holdPosition() { disposeCurrentScreen(); }
    public void releasePosition() { runOnReset(); }
    /** Undoes stopMoving's hold on the automatic movement once the entry sways are queued. */
    public void resumeMoving() { autoMove = true; }
    /** The death bursts after the script (setExpiry: queueBursts). */
    public void fadeOut(int amount) { setExpiry(amount); }
    /** The score popup at death (scheduleAimedShot: 2000 for the small fairies, 5000 for the large). */
    public void setLifetime(int score, boolean atEnd) { scheduleAimedShot(score, atEnd); }
    /** The action factories under the stage/aimed shooters' name (formations.rings.arrange). */
    public com.symeto.SymeTo.actions.ActionFactory2 formations = this.actions;

    // ---- The spell cards' names (spellcard, spellcard3, spellcard4) for the setup steps above.
    /** The table step: applyTimings. */
    public void setSpellCard(PatternTimings timing) { applyTimings(timing); }
    /** The frames a spell card lasts in all, set with the card's own counter. */
    public int totalSpellFrames;
    /** The step after the level (applyLevel, nothing to do here). */
    public void markFinalSpell() { applyLevel(); }
    /** The steps after the homing flag: fireSpreadSmall, then fireWhiteRing. */
    public void hideAura() { fireSpreadSmall(); }
    public void showAura() { fireSpreadSmall(); }
    public void resetAura() { fireWhiteRing(); }
    /** The scale step: setSpeedScale. */
    public void setWaitTime(float scale) { setSpeedScale(scale); }
    /** After the script's sequence ends: spawnRing, as startActions. */
    public void pauseFrame() { spawnRing(); }
    /** The flash left at death in color, strength large (emitFlash). */
    public void addDeathBurst(com.badlogic.gdx.graphics.Color color, float strength) { emitFlash(color, strength); }
    public void setGlowFade(com.badlogic.gdx.graphics.Color color, float strength) { emitFlash(color, strength); }
    public void addEffectAt(com.badlogic.gdx.graphics.Color color, float strength) { emitFlash(color, strength); }
    public void drawRing(com.badlogic.gdx.graphics.Color color, float strength) { emitFlash(color, strength); }
    /** The effect played at death (setDeathEffect). */
    public void setSpellEffect(com.symeto.SymeTo.sound.SpritePool pool) { setDeathEffect(pool); }

    // The pattern3 fairies' names for the setup steps, by where they stand (as DelayedVolleySpell).
    /** The table step (applyTimings). */
    public void setPatternType(PatternTimings timing) { applyTimings(timing); }
    /** The values set after the scale, and after the layer in the large fairies (offsetY's place). */
    public float spriteSize, spriteOffsetY;
    /** The step between the layer and the flag: nothing here. */
    public void applyDefaultOffset() { }
    /** The white ring step (fireWhiteRing); the large fairies' ring is the wide one (fireWideRing, white). */
    public void setupEntrance() { fireWhiteRing(); }
    public void setupLargeEntrance() { fireWideRing(com.badlogic.gdx.graphics.Color.a); }
    /** The last setup step (swapScreenLists). */
    public void show() { swapScreenLists(); }
    /** The first step inside the entry sequence that resetTimer opens (disposeCurrentScreen). */
    public void startIntro() { disposeCurrentScreen(); }
    /** Closes the sequence that resetTimer opened (endSequence). */
    public void waitForAll() { endSequence(); }
    /** The last step of the script: from then on the enemy goes once it has left the field (beginExit). */
    public void leave() { beginExit(); }

    // The pattern5 shooters' names for the setup steps, by where they stand.
    /** The table step (applyTimings). */
    public void spellId(PatternTimings timing) { applyTimings(timing); }
    /** Right after the hitbox (clearPattern). */
    public void startPatternBuilder() { clearPattern(); }
    /** The scale step (setSpeedScale). */
    public void destinationY(float scale) { setSpeedScale(scale); }
    /** The value set after the scale (offsetY's place) and the one set after it (the layer's place). */
    public float offscreenY;
    public int spellValue;
    /** The step between that value and the flag: nothing here. */
    public void startManualScaling() { }
    /** The flag set after it. */
    public boolean isBoss;
    /** The death spread step: small (fireSpreadSmall) or medium (fireSpreadMedium). */
    public void disableAura() { fireSpreadSmall(); }
    public void enableAura() { fireSpreadMedium(); }
    /** The white ring step (fireWhiteRing). */
    public void hideGlow() { fireWhiteRing(); }
    /** The hit flash step (addHitFlash), as setEntrance(Color, Interpolation). */
    public void appear(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    /** After the entry sequence, the ring at death (spawnRing, as prepareDeath). */
    public void resumeMovement() { spawnRing(); }
    /** The glow at death (addExplosion). */
    public void addGlowRing(com.badlogic.gdx.graphics.Color color, float strength) { addExplosion(color, strength); }
    /** The death effect step (setDeathSprite). */
    public void setEnemyType(com.symeto.SymeTo.sound.SpritePool pool) { setDeathSprite(pool); }
    /** The drop counter step (queueScoreDrop, as setSpeedFactor). */
    public void setLifeBar(int style) { queueScoreDrop(style); }
    /** At death the enemy is switched off (setSuspended). */
    public void dropSpellId(boolean enabled) { setSuspended(enabled); }
    /** After each volley's shots, before its effect (as finishBurst): nothing here. */
    public void muzzleFlash() { finishBurst(); }
    /** Open and close the entrance sways' group (beginGroup, endGroup). */
    public void lockMovement() { beginGroup(); }
    public void unlockMovement() { endGroup(); }
    /** Scratch point the pattern3 fairies place their shots with (offset.set, rotate, add); the enemy's own, never pooled. */
    public final com.symeto.SymeTo.marker.MarkerItem offset = new com.symeto.SymeTo.marker.MarkerItem(null);

    // ---- More of the spell cards' names (spellcard, spellcard4) for their steps.
    /** After each burst's shots, before its effect (finishBurst). */
    public void markFired() { finishBurst(); }
    public void endSpread() { finishBurst(); }
    /** The steps after the homing flag (fireSpreadSmall, then fireWhiteRing). */
    public void initPhases() { fireSpreadSmall(); }
    public void resetTimers() { fireWhiteRing(); }
    /** After the script's sequence ends (spawnRing, as startActions). */
    public void finish() { spawnRing(); }
    /** The pattern5 and pattern7 spells' name for it, after their sequence closes. */
    public void startLoop() { spawnRing(); }
    /** The heading the script starts from (setDirection). */
    public void setFacing(float degrees) { setDirection(degrees); }
    /** The effect played at death (setDeathEffect). */
    public void setEffect(com.symeto.SymeTo.sound.SpritePool pool) { setDeathEffect(pool); }
    /** The drop counters at the end of setup (queueScoreDrop). */
    public void setLives(int style) { queueScoreDrop(style); }
    /** The sprite step (setSprite). */
    public void setAppearance(com.symeto.SymeTo.Utils.AtlasHolder holder) { setSprite(holder); }
    /** The flag the fire loop waits on is raised when the sequence reaches this step (bindFlag(done)). */
    public void bindFlag(com.symeto.SymeTo.Utils.BooleanState flag) { addAction(actions.state.raise(flag)); }

    // ---- attack/pattern's boss spells and boss9's patterns: their names for the setup and script
    // steps, by where they stand (as DelayedVolleySpell and pattern7's RingSpell write them).
    /** The table step (applyTimings). */
    public void setSpawnKind(PatternTimings timing) { applyTimings(timing); }
    /** offsetY under the name the boss spells set it by; awaitEntrance carries it over. */
    public float contactRadius;
    /** The step between the layer and the flag (as activateSpell): nothing here. */
    public void persist() { }
    /** The hit flash step (addHitFlash). */
    public void enterFrom(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void setColor(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    /** The last setup step (swapScreenLists), taking contactRadius over as offsetY when it was set. */
    public void awaitEntrance() {
        if (contactRadius != 0f)
            offsetY = contactRadius;
        swapScreenLists();
    }
    public void fireBurst() { swapScreenLists(); }
    public void resetAim() { swapScreenLists(); }
    /** The flags set after the layer (homing in DelayedVolleySpell). */
    public boolean autoAdvance, tracking, keepAngle;
    /** The colour index set after offsetY (with the enemy's own copy), as type in the boss9 spells. */
    public int tintIndex;
    /** The delay set after the scale (the layer's place) in the directed shooters. */
    public int startingY;
    /** The step after the colour index (initMovement): nothing here. */
    public void enableHits() { initMovement(); }
    /** The death spread step after the flag (fireSpreadLarge, as pattern7's RingSpell). */
    public void initMotion() { fireSpreadLarge(); }
    /** The white ring step (fireWhiteRing). */
    public void resetSpread() { fireWhiteRing(); }
    /** The entrance sway's loop (beginLoop, endLoop). */
    public void beginCharge() { beginLoop(); }
    public void endCharge() { endLoop(); }
    /** Opens the spell inside the script (beginAttack), closed by endAttack. */
    public void beginSpell() { beginAttack(); }
    /** After the script's sequence, the ring at death (spawnRing), as attack/pattern's spells close their set-up. */
    public void markDefeated() { spawnRing(); }
    /** After the entry sequence, the ring at death (spawnRing). */
    public void endRoutine() { spawnRing(); }
    /** The flash left at death in color, strength large (emitFlash). */
    public void releaseShockwave(com.badlogic.gdx.graphics.Color color, float strength) { emitFlash(color, strength); }
    public void addGlowEffect(com.badlogic.gdx.graphics.Color color, float strength) { emitFlash(color, strength); }

    // The spell folder's names for the setup steps, in DelayedVolleySpell's order.
    /** The death spread step after the flag (fireSpreadSmall, as resetOrientation). */
    public void resetRotation() { fireSpreadSmall(); }
    /** The glow at death in the colour given, at the strength given (emitFlash, as setRadius). */
    public void setPosition(com.badlogic.gdx.graphics.Color color, float strength) { emitFlash(color, strength); }

    // The pattern3 orbs' (HomingShot) steps.
    /** A projectile enemy: its kill no longer counts as a hit (clearTransitions). */
    public void makeProjectile() { clearTransitions(); }
    /** Cleared when the orb stops at its end (explode). */
    public boolean moving = true;
    /** The enemy the orb's beam aims at: the stage's player, when there is one. */
    public boolean hasTarget() { return stage6.player != null; }
    public PlayerShip getTarget() { return stage6.player; }
    /** Turns the enemy by degrees at once. */
    public void rotateBy(float degrees) { rotation.setAngle(rotation.getAngle() + degrees); }
    /** The per-update hook under the enemies' name: tick runs it each update. */
    public void onUpdate() { }
    @Override
    public void tick() { countPatternTime(); onUpdate(); }

    /** The pattern whose time runs, and the frames it has run on the field. */
    private int timedPattern, patternFrames;

    /**
     * A pattern's time is the second value it was opened with (resize), in milliseconds of play:
     * once the pattern has run that long it ends as if its hit points were spent (they are dealt
     * with no source, so the player earns nothing by them), and the next pattern's time starts.
     */
    private void countPatternTime() {
        if (phase != Phase.MULTIPLE || dead || currentPattern >= patternIndex) return;
        if (timedPattern != currentPattern) {
            timedPattern = currentPattern;
            patternFrames = 0;
        }
        int time = patternDelays.get(currentPattern);
        // a world frame is 1/60 s of play
        if (time > 0 && ++patternFrames * 1000f / 60f >= time) {
            notifyListeners = false;
            takeDamage(patternHitPoints.get(currentPattern) - getDamageTaken(), 0, false, null, false);
            notifyListeners = true;
        }
    }
    /** What a launched shot does when its time is up (lifecycle.onExpire); nothing by default. */
    public void explode() { }
    /** The time a launched shot lives (launch(lifetime, frames)) and the frames of its end. */
    public float launchLife;
    public int launchFrames;
    /** Starts the shot (launch) with its lifetime and end frames kept for onExpire. */
    public void launch(float lifetime, int frames) {
        launchLife = lifetime;
        launchFrames = frames;
        launch();
    }

    /** The effect step after the death flash (shootBullet, as setDeathEffect), under spellcard3's name. */
    public void setSuspended(com.symeto.SymeTo.sound.SpritePool pool) { shootBullet(pool); }

    /** The action factories under spellcard3's name (patternLibrary.rings.fire). */
    public com.symeto.SymeTo.actions.ActionFactory2 patternLibrary = this.actions;
    /** The action factories under the name the directed shooters reach their spawn flash by (spawnEffects.flash). */
    public com.symeto.SymeTo.actions.ActionFactory2 spawnEffects = this.actions;
    /** The drop counter step (queueScoreDrop, as setAimRate), under the directed shooters' name. */
    public void setEnemyType(int style) { queueScoreDrop(style); }

    /** The sprite step under the spell patterns' name (setSprite). */
    public final void endLoopRepeat(com.symeto.SymeTo.Utils.AtlasHolder holder) { setSprite(holder); }

    /** The effect played at death (setDeathEffect), under the spell patterns' name. */
    public void setSpawnDelay(com.symeto.SymeTo.sound.SpritePool pool) { setDeathEffect(pool); }
    /** The sprite step (setSprite with the region), under the name ShotPatternSpell gives it. */
    public void setBulletType(com.badlogic.gdx.graphics.g2d.o region) { setSprite(region); }

    // ---- spellcard.pattern.RingBurstPattern's names for its setup and script steps.
    /** Right after the hitbox (clearPattern). */
    public void initHitbox() { clearPattern(); }
    /** Fills life up to the health just set (refillHealth). */
    public void resetHealth() { refillHealth(); }
    /** The script waits frames (delay). */
    public void sleep(int frames) { delay(frames); }
    /** The first step of the attack inside the script (disposeCurrentScreen, as markStart). */
    public void faceAngle() { disposeCurrentScreen(); }
    /** The steps after the attack's moves: runOnReset, endSequence, then spawnRing (as finishSetup). */
    public void awaitBehaviors() { runOnReset(); }
    public void stopMotion() { endSequence(); }
    public void resetPose() { spawnRing(); }
    /** After each ring's shots and effect (finishBurst). */
    public void recoil() { finishBurst(); }

    // ---- pattern5's SpreadShooter: its names for the setup and script steps, by where they
    // stand (as DelayedVolleySpell and the pattern5 shooters write them).
    /** The scale step (setSpeedScale), given as a float. */
    public void delayFrames(float scale) { setSpeedScale(scale); }
    /** The step between the layer and the flag: nothing here. */
    public void enableSpread() { }
    /** The death spread step (fireSpreadSmall). */
    public void clearShots() { fireSpreadSmall(); }
    /** The hit flash step (addHitFlash). */
    public void addAction(com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation interpolation) { addHitFlash(color, interpolation); }
    /** The last setup step (swapScreenLists). */
    public void flushShots() { swapScreenLists(); }
    /** Opens the script's sequence (beginSequence), closed by endSequence. */
    public void addShotTask() { beginSequence(); }
    /** The first step inside the sequence: the entry hook (disposeCurrentScreen). */
    public void resetShots() { disposeCurrentScreen(); }
    /** An action the script runs (addAction), under SpreadShooter's name. */
    public void addCallback(com.symeto.SymeTo.timeline.TimelineEvent event) { addAction(event); }
    /** The death effect step (setDeathSprite). */
    public void setFlag(com.symeto.SymeTo.sound.SpritePool pool) { setDeathSprite(pool); }
    /** The drop counter step (queueScoreDrop, as setSpeedFactor). */
    public void setAccuracy(int style) { queueScoreDrop(style); }
    /** The callback at death (addDeathCallback, as onExit). */
    public void addEvent(Callback callback) { addDeathCallback(callback); }
}
