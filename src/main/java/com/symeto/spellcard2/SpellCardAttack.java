package com.symeto.spellcard2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.graphics.g2d.o;
import com.symeto.GameConstants;
import com.symeto.SymeTo.bullet.spawn.GameContext;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.actions.sequence.visual.VisualActions;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.entities.Effect;
import com.symeto.SymeTo.entities.Transformable;
import com.symeto.SymeTo.entities.enemies.Boss;
import com.symeto.SymeTo.entities.enemies.Enemy;
import com.symeto.SymeTo.entities.enemies.Enemy.Enemy$5;
import com.symeto.SymeTo.entities.enemies.Enemy.Enemy$9;
import com.symeto.SymeTo.entities.minions.Minion;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.level.Level;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.bullet2.LineBullet;

import java.util.Iterator;

/**
 * Boss whose spell card is wired up by setupSpellCard, which sets its stats, an opening sequence
 * of spin, minions and ring bullets, and an ending burst.
 */
public class SpellCardAttack extends Boss {

    private final com.badlogic.gdx.utils.a_2<Runnable> pendingTasks2 = new com.badlogic.gdx.utils.a_2<>();
    public Color color;
    public Color secondaryColor;
    public boolean spawnExtras = true;
    public final Runnable runPendingTasks;
    /** The action factories (actions) under the name the ring bursts below read them by. */
    public final com.symeto.SymeTo.actions.ActionFactory2 sequenceActions = actions;
    /** What the intro queues last (SpellAttacks.intro): the tasks left by showLoading. */
    public final Runnable onFinish;
    /** The game's assets under the name the bosses read them by (game.content). */
    public final com.symeto.SymeTo.assets.GameAssets content;
    /** The same assets under the name RingBulletEnemy reads them by. */
    public final com.symeto.SymeTo.assets.GameAssets shared;
    /** The action factories (actions) under the name RingBulletEnemy's phase steps read them by. */
    public final com.symeto.SymeTo.actions.ActionFactory2 transitions = actions;
    /** The game's loader (GameScreen.loader) under the names BossAttackPattern and trial/BossPattern read it by. */
    public final com.symeto.SymeTo.assets.GameAssets loader, config;
    /**
     * The action factories (actions) under the names the bosses' scripts read them by:
     * casts.common and presentation.standard (pattern4/BossSpellPattern), routines.common and
     * routines.arcs (boss/spell/BossSpellCard), links.follow (BossSpellPattern$10),
     * spellLibrary.scripts (spellcard5/SpellcardPattern), waves.steps (boss9/BossEnemy).
     */
    public final com.symeto.SymeTo.actions.ActionFactory2 casts = actions, presentation = actions, routines = actions,
            links = actions, spellLibrary = actions, waves = actions;
    /** The boss its shots are handed to (setOwner(pattern.owner)): the boss itself. */
    public final SpellCardAttack owner = this;
    /** The stage effects' factories under patterns/BossStage's name (boss.fx.burstEffects). */
    public final com.symeto.SymeTo.actions.ActionFactory2 fx = actions;

    public SpellCardAttack(com.symeto.GameScreen victim, com.symeto.SymeTo.debug.GameStage caster) {
        super(victim, caster);
        runPendingTasks = () -> {
            Iterator iterator = pendingTasks2.j();
            while (iterator.hasNext()) {
                ((Runnable) iterator.next()).run();
            }
        };
        onFinish = runPendingTasks;
        content = victim.content;
        shared = content;
        loader = victim.loader;
        config = loader;
    }

    /**
     * active is cleared inside the scheduled task, not at the moment restart is called.
     */
    protected final void restart() {
        schedule(() -> {
            active = false;
        }, false);
    }

    public final void showLoading(Runnable runnable) {
        pendingTasks2.a(runnable);
    }

    /**
     * All setters take true as their last argument. The start and end callbacks registered here
     * run in addition to Enemy$5 and Enemy$9.
     */
    protected final void setupSpellCard(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        // Same object as SpellCardAttack.this. The anonymous Spawner and callbacks below reach
        // fields through this name.
        final SpellCardAttack attack = this;
        this.color = mainColor;
        this.secondaryColor = secondaryColor;
        onStart(new Enemy$5(this));
        setActive(true);
        setPower(power, true);
        // Health comes from the table entry for this power, then scaled by the level.
        setHealth(level.scaleHealth(Boss.healthTable.get(Integer.valueOf(power))).intValue(), true);
        setDamage(damage, true);
        setAura(mainColor, 600f, true);
        setSprite(vanillaSpriteFactory, true);
        setTheme(level.theme, true);
        onEnd(new Enemy$9(this, mainColor));

        onStart(new Enemy.Callback() {
            @Override
            public final void invoke(Enemy enemy) {
                clearActions();
                setVulnerable(false);
                aimed = true;
                aimAngle = Level.angleBetween(level.player.position, position);
                // Phase is assigned directly, so it changes as soon as the start callback runs,
                // before any queued action.
                level.phase = 1;
                game.assets.audio.sfx.spellStart.play(level.sfxVolume);

                level.addAction(actions.stage.track(level, (Bullet2) null, 5));
                level.addAction(actions.stage.track(level, null, 5));
                level.addAction(actions.stage.shake(level, 30f, 20));
                level.scrollSpeed = 4f;
                level.addAction(actions.stage.fadeIn(level, 1f, 30, Interpolation.a));

                Rotation direction = AngleCache.get(game.random.nextInt(45, 135));

                // The spin direction depends on which side of 90 degrees the travel angle lies.
                final int spinDirection = direction.getDegrees() > 90 ? 1 : -1;

                setRotation(180f);
                addAction(actions.transform.stop((Transformable) SpellCardAttack.this));
                addAction(actions.transform.stop(SpellCardAttack.this));
                // 360 * 5 = 1800 degrees, five full turns over 60, clockwise or not depending on
                // spinDirection.
                addAction(actions.motion.rotateBy(SpellCardAttack.this, spinDirection * 360 * 5, 60, Interpolation.f));
                addAction(actions.motion.slide(SpellCardAttack.this, 3f, 0f, direction, 60, Interpolation.f));

                // Spawns a minion at a random offset around the attack.
                PooledItem minionSpawner = new PooledItem() {
                    @Override
                    public final void spawn() {
                        Minion minion = attack.game.minions.create(attack.game, attack.level, spriteFactory);
                        minion.kind = GameConstants.MINION;
                        // Offsets are drawn separately per axis, so minions land in a 100 by 100
                        // square centred on the attack.
                        minion.setPosition(attack.position.a + attack.game.random.nextFloat(-50f, 50f),
                                attack.position.b + attack.game.random.nextFloat(-50f, 50f));
                        minion.addAction(attack.actions.minions.attack(attack.target, attack.game.assets.audio.sfx.minionSpawn));
                        emit(minion);
                    }
                };

                // One flag shared by this sequence and every ring bullet. It starts false and is
                // set once, at the step below.
                BooleanState isStedyShot = new BooleanState(false);

                spawnRingBursts(SpellCardAttack.this, isStedyShot);

                beginSequence();
                VisualActions visual = sequenceActions.visual;
                VisualActions.ColorFlash flash = visual.colorFlashes.obtain();
                flash.game = visual.game;
                flash.target = SpellCardAttack.this;
                flash.color = secondaryColor;
                flash.interpolation = Interpolation.a;
                flash.duration = 110;
                flash.repeats = 3;
                flash.restoreColor = true;
                addAction(flash);
                delay(30);
                // Ten minions, spaced by 5 plus a small random shift, after a 30 delay that
                // overlaps the colour flash.
                for (int n = 0; n < 10; n++) {
                    addAction(sequenceActions.spawning.spawnFrom(minionSpawner));
                    delay(5 + game.random.nextInt(-1, 1));
                }
                endSequence();
                beginSequence();

                delay(30);
                // Both size targets are computed when this callback runs, so the 12/10 target
                // below is relative to the original size, not to the 11/10 size. For a width of 40
                // that gives 44, then 48.
                addAction(sequenceActions.visual.sizeTo(SpellCardAttack.this,
                        getWidth() * 11f / 10f,
                        getHeight() * 11f / 10f,
                        50,
                        Interpolation.d
                ));
                // This wait matches the 50-long resize. With the 10 after it, the flag is set 90
                // after this sequence begins.
                delay(50);
                delay(10);
                // The ring bullets registered this flag as their trigger, so their lengthen and
                // brighten step is tied to this moment, just before the attack grows and shrinks
                // to zero.
                addAction(sequenceActions.flags.set(isStedyShot, true));
                addAction(sequenceActions.visual.sizeTo(SpellCardAttack.this,
                        getWidth() * 12f / 10f,
                        getHeight() * 12f / 10f,
                        10,
                        Interpolation.f
                ));
                delay(13);
                addAction(sequenceActions.visual.sizeTo(SpellCardAttack.this, 0f, 0f, 5, Interpolation.e));
                delay(5);

                addAction(sequenceActions.scripts.run(new Runnable() {
                    @Override
                    public final void run() {
                        Enemy self = SpellCardAttack.this;
                        if (self.endCallbacks != null) {
                            // The count is read once, so callbacks registered while this loop runs
                            // are not invoked here. A null list skips the loop.
                            int count = self.endCallbacks.b;
                            for (int index = 0; index < count; index++) {
                                self.endCallbacks.a(index).invoke(self);
                            }
                        }
                    }
                }));

                endSequence();
            }
        });

        onEnd(new Enemy.Callback() {
            @Override
            public final void invoke(Enemy enemy) {
                // When spawnExtras is false, only the shake, sound, despawn and phase change
                // happen.
                if (attack.spawnExtras) {
                    Effect nuke = new Effect(attack.game, attack.level);
                    nuke.texture = attack.game.assets.textures.glow;

                    nuke.setColor(attack.secondaryColor, 0f);

                    nuke.moveTo(attack.position);
                    nuke.addAction(attack.actions.effects.scaleTo(nuke, 6000f, 60, Interpolation.f));
                    nuke.addAction(attack.actions.effects.colorTo(nuke, Color.e, 60, Interpolation.a));
                    nuke.addAction(attack.actions.stage.tintTo(attack.level, attack.color, 60, Interpolation.a));

                    attack.level.addAction(attack.actions.stage.fadeOut(attack.level, 1f, 30, Interpolation.d));
                    attack.level.addAction(attack.actions.spawning.spawn(nuke));
                }

                attack.level.addAction(attack.actions.stage.shake(attack.level, 100f, 80));
                attack.game.assets.audio.sfx.spellEnd.play(attack.level.sfxVolume);
                attack.level.addAction(attack.actions.spawning.despawn(attack));
                // Set at once, while the despawn above is only queued.
                attack.level.phase = 4;
            }
        });
    }

    /** The bosses' names for setupSpellCard: the defeat sequence, set up last in their constructors. */
    protected final void addDefeatSequence(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }

    protected final void finishBattle(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }

    protected final void defeat(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }

    protected final void setDeathEffect(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }

    /**
     * The death step with a texture set's spark sequence and trace atlas (RingSpell) in place of the
     * two effect pools. Those are drawn frames, not particle pools, so the step takes the effect
     * bank's own spark pool and the standard death flash (as TimedEnemy's death): the stats, aura,
     * opening and ending are the same.
     */
    protected final void setDeathEffect(int power, int damage, Color mainColor, Color secondaryColor, com.symeto.SymeTo.Utils.SpriteSequence sprites, com.symeto.SymeTo.Utils.AtlasHolder atlas) {
        setupSpellCard(power, damage, mainColor, secondaryColor, content.effects.spark, content.effects.deathFlash);
    }

    protected final void setDeathEffects(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }

    protected final void setLayout(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }

    protected final void addFinale(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }

    // Builds two rings of line bullets around counter-rotating anchors and releases them in random order.
    private static void spawnRingBursts(SpellCardAttack attack, BooleanState isStedyShot) {
        float angle1 = attack.game.random.nextFloat(0f, 360f);
        float angle2 = attack.game.random.nextFloat(0f, 360f);
        // The same list holds the first ring, then the second.
        com.badlogic.gdx.utils.a_2 bullets = new com.badlogic.gdx.utils.a_2<>();

        Bullet2 anchor1 = attack.game.anchors.create(attack.game, attack.level);
        anchor1.setPosition(0f, 20f);
        anchor1.attachTo(attack);
        anchor1.hide();
        anchor1.pin();
        // The two anchors spin at equal rates in opposite directions, so the rings counter-rotate.
        anchor1.addAction(attack.actions.motion.spin(anchor1, -0.1f, 0));

        Bullet2 anchor2 = attack.game.anchors.create(attack.game, attack.level);
        anchor2.setPosition(0f, 20f);
        anchor2.attachTo(attack);
        anchor2.hide();
        anchor2.pin();
        anchor2.addAction(attack.actions.motion.spin(anchor2, 0.1f, 0));

        for (int n = 0; n < 10; n++) {
            // The base angle steps by 36 regardless of the jitter: 10 * 36 = 360 gives an even
            // ring with up to 20 degrees of jitter per bullet.
            float angle = angle1 + attack.game.random.nextInt(0, 20);
            LineBullet bullet = new LineBullet(attack.game, attack.level, angle, attack, anchor1);
            float to = bullet.context.random.nextFloat(20f, 100f);
            float speed = bullet.context.random.nextFloat(0.5f, 0.7f);
            bullet.addAction(bullet.actions.transform.lengthTo(bullet, to, 5, Interpolation.f));
            bullet.addAction(bullet.actions.transform.alphaTo(bullet, speed, 30, Interpolation.s));
            bullet.beginSequence();
            bullet.setTrigger(isStedyShot);
            bullet.addAction(bullet.sequenceActions.visual.lengthTo(bullet, to + 20f, 18, Interpolation.f));
            // Capped at 1. Here the value is at most 0.7 + 0.2 = 0.9, so the cap does not apply.
            // In the second ring, 0.9 + 0.2 = 1.1 becomes 1.
            bullet.addAction(bullet.sequenceActions.visual.alphaTo(bullet, Math.min(speed + 0.2f, 1f), 18, Interpolation.f));
            bullet.endSequence();
            bullets.a(bullet);
            angle1 += 36f;
        }

        // Shuffling changes only the order in which bullets appear. Their angles were fixed above.
        GameUtils.shuffle(bullets, attack.game);
        attack.beginSequence();
        // The anchor is spawned 20 before any bullet that is attached to it.
        attack.addAction(attack.sequenceActions.spawning.spawn(anchor1));
        attack.delay(20);
        Iterator iterator = bullets.j();
        while (iterator.hasNext()) {
            Bullet bullet = (Bullet) iterator.next();
            attack.addAction(attack.sequenceActions.spawning.spawn(bullet));
            attack.delay(attack.game.random.nextInt(2, 5));
        }
        attack.endSequence();

        bullets.f();

        for (int n = 0; n < 5; n++) {
            float angle = angle2 + attack.game.random.nextInt(0, 20);
            LineBullet bullet = new LineBullet(attack.game, attack.level, angle, attack, anchor2);
            float to = bullet.context.random.nextFloat(10f, 20f);
            float speed = bullet.context.random.nextFloat(0.8f, 0.9f);
            bullet.addAction(bullet.actions.transform.lengthTo(bullet, to, 5, Interpolation.f));
            bullet.addAction(bullet.actions.transform.alphaTo(bullet, speed, 30, Interpolation.s));
            bullet.beginSequence();
            bullet.setTrigger(isStedyShot);
            bullet.addAction(bullet.sequenceActions.visual.lengthTo(bullet, to + 20f, 18, Interpolation.f));
            bullet.addAction(bullet.sequenceActions.visual.alphaTo(bullet, Math.min(speed + 0.2f, 1f), 18, Interpolation.f));
            bullet.endSequence();
            bullets.a(bullet);
            // 5 * 72 = 360, so the five bullets also cover a full ring.
            angle2 += 72f;
        }

        GameUtils.shuffle(bullets, attack.game);
        attack.beginSequence();
        attack.addAction(attack.sequenceActions.spawning.spawn(anchor2));
        attack.delay(20);
        Iterator secondIterator = bullets.j();
        while (secondIterator.hasNext()) {
            Bullet bullet = (Bullet) secondIterator.next();
            attack.addAction(attack.sequenceActions.spawning.spawn(bullet));
            attack.delay(attack.game.random.nextInt(2, 5));
        }
        attack.endSequence();

        bullets.f();
    }

    // The cards built on this class open and close their patterns and sequences under their own
    // names; each name below stands for the PatternEnemy call beside it.

    /** Opens a pattern of hitPoint more life; delay is what its clear passes on (resize). */
    public final void startPhase(int hitPoint, int delay) {
        resize(hitPoint, delay);
    }

    public final void setPhase(int hitPoint, int delay) {
        resize(hitPoint, delay);
    }

    public final void beginPhase(int hitPoint, int delay) {
        resize(hitPoint, delay);
    }

    public final void addPhase(int hitPoint, int delay) {
        resize(hitPoint, delay);
    }

    public final void beginNonSpell(int hitPoint, int delay) {
        resize(hitPoint, delay);
    }

    /** As startPhase, with done set at the first pattern clear after the pattern has started. */
    public final void startPhase(int hitPoint, int delay, BooleanState done) {
        runThenCallback(hitPoint, delay, done);
    }

    public final void startPhaseUntil(int hitPoint, int delay, BooleanState done) {
        runThenCallback(hitPoint, delay, done);
    }

    public final void beginPhase(int hitPoint, int delay, BooleanState done) {
        runThenCallback(hitPoint, delay, done);
    }

    public final void beginTrackedPhase(int hitPoint, int delay, BooleanState done) {
        runThenCallback(hitPoint, delay, done);
    }

    public final void addPhase(int hitPoint, int delay, BooleanState done) {
        runThenCallback(hitPoint, delay, done);
    }

    public final void addPhaseUntil(int hitPoint, int delay, BooleanState done) {
        runThenCallback(hitPoint, delay, done);
    }

    public final void beginSpellCard(int hitPoint, int delay, BooleanState done) {
        runThenCallback(hitPoint, delay, done);
    }

    /** Closes the open pattern (endPattern). */
    public final void nextPhase() {
        endPattern();
    }

    public final void addPhase() {
        endPattern();
    }

    /** Opens and closes a sequence of the open pattern (beginSequence, endSequence). */
    public final void beginParallel() {
        beginSequence();
    }

    public final void endParallel() {
        endSequence();
    }

    // The bosses' set-up steps under their names, in the order their constructors call them.

    /** The first set-up step, as clearPattern for the other enemies; also resetBoss, initialize. */
    public final void initPatterns() {
        clearPattern();
    }

    public final void resetBoss() { initPatterns(); }

    public final void initialize() { initPatterns(); }

    /** Files the boss under layer id (the other enemies set layer and apply it here). */
    public final void setSprite(int id) {
        setLayer(id);
    }

    /**
     * The stage's previous track and the boss's own track with its turns are passed to these, but
     * no dialogue system stands anywhere in the tree: they do nothing, and add no frames to the
     * script, so its timing is kept as it is.
     */
    public final void showDialogue(com.symeto.SymeTo.Utils.NamedAlpha track, float frames) {
    }

    public final void showSpellDialogue(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) {
    }

    public final void endDialogue() {
    }

    public final void playDialog(com.symeto.SymeTo.Utils.NamedAlpha track, float frames) { showDialogue(track, frames); }

    public final void playCutscene(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) { showSpellDialogue(track, turns); }

    public final void playScene(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) { showSpellDialogue(track, turns); }

    public final void waitForDialog() { endDialogue(); }

    // ---- The bosses' constructor template under each boss's own names ----
    // Every boss built on this class sets itself up in the same order: a hitbox; the two first
    // set-up steps (initPatterns, restart); sprite and size; a few flags; a flash of size 40 when
    // the stage is ready; the entrance (moveIn(40, delay, easing, 5)); the previous and current
    // spell's dialogue, each closed by its own step; a fade from white; the start of the intro
    // (beginIntro); then per phase: its hit points and time (resize), a sequence
    // (beginSequence ... endSequence) and the pattern's close (endPattern); last the defeat
    // (setupSpellCard). The names below are those steps as each boss calls them.

    /** Script factories under the names magicbomb's boss reads them by (setup.entrance, deferred.steps). */
    public final com.symeto.SymeTo.actions.ActionFactory2 setup = actions, deferred = actions;
    /** The charge-up cues boss3's stage queues (telegraphs.chargeUp). */
    public final com.symeto.SymeTo.actions.ActionFactory2 telegraphs = actions;
    /** The aura and charge steps under enemy/spellcard's SpellCardBoss names (visuals.aura, cues.charge). */
    public final com.symeto.SymeTo.actions.ActionFactory2 visuals = actions, cues = actions;

    /** The first two set-up steps (initPatterns, restart) under the bosses' names. */
    public void initIdle() { initPatterns(); }
    public void initReaction() { restart(); }
    public void prepareStats() { initPatterns(); }
    public void prepareMotion() { restart(); }
    public void applyHitbox() { initPatterns(); }
    public void makeSolid() { initPatterns(); }
    public void makeTargetable() { restart(); }
    public void setupSprite() { initPatterns(); }
    public void setupShadow() { restart(); }
    public void initSprite() { initPatterns(); }
    public void initHealthBar() { restart(); }
    public void setDefaultPattern() { initPatterns(); }
    public void clearTimers() { restart(); }
    public void spawn() { restart(); }

    /** The sprite step with an atlas (RingSpell's setPhase). */
    public void setPhase(com.symeto.SymeTo.Utils.AtlasHolder holder) { setSprite(holder); }

    /** The size step (setSize(5) in the other bosses): setScale. */
    public void setOrientation(float scale) { setScale(scale); }
    public void setBaseSpeed(float scale) { setScale(scale); }
    public void setStartRadius(float scale) { setScale(scale); }
    public void setRadius(float scale) { setScale(scale); }
    public void setFireRate(float scale) { setScale(scale); }

    /** The palette a boss's patterns are drawn from (spellpattern's first set-up step after restart). */
    public com.symeto.SymeTo.anchors.ColorScheme colors;
    public void setColors(com.symeto.SymeTo.anchors.ColorScheme scheme) { colors = scheme; }
    /** The sprite step under BossSpellPattern's and BossActor's names (palettes.boss): setSprite. */
    public void setColors(com.symeto.SymeTo.Utils.AtlasHolder holder) { setSprite(holder); }
    public void setColor(com.symeto.SymeTo.Utils.AtlasHolder holder) { setSprite(holder); }

    // The set-up flags and sizes the bosses set on themselves (40 is the aura size, 5 the scale).
    public float moveSpeed, turnSpeed, floatHeight, hoverHeight, auraSize, spriteSize, contactRadius,
            starCallSpawnRadius, fadeDistance, spawnHeight, finalScoreValue, maxSpeed, size, currentSpeed;
    public int direction, currentInterval, skin, bulletSpeed, activeBulletStyle, auraColor, tintColor;
    public boolean autoSpeed, lockDirection, facingDown = true, autoRemove = true, isBoss, showHealth = true,
            showHealthBar = true, drawShadow = true, invincible, invulnerable, canCollide = true, collides = true,
            persistent, clipped = true, contactDamage = true, shielded, mirrored, cancellable, interruptible = true,
            autoAdvance = true, countDownTimer = true, leaveDeathOrbs = true, spawnAnimation = true,
            faceMovement, removeOffscreen = true, collidable = true, bossMode, boss;
    /** The boss's life as the bosses write it before the first phase (resize adds each phase's). */
    public int health, maxHealth;
    /** The sprite the boss is drawn with, as an id (RingSpell sets it from its sprite index). */
    public int spriteId;
    /** The hitbox under the bosses' names; setHitbox is what the others call with it. */
    public com.symeto.SymeTo.shape.Circle collider, hitShape;

    /** The opening flash when the stage is ready (flash(color, 40) in the other bosses). */
    public void placeOnScreen(int anchor, float strength) { flash(Color.a, strength); }
    public void flashColor(Color color, float strength) { flash(color, strength); }
    public void summonInstantly(Color color, float strength) { flash(color, strength); }
    public void attachEffect(Color color, float strength) { flash(color, strength); }
    public void addCircleSprite(Color color, int strength) { flash(color, strength); }

    /** The entrance: moveIn(frames, delay, easing, settle). */
    public void aimEntry(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }
    public void enterStage(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }
    public void setEntrance(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }
    public void setGrowth(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }
    public void enterFrom(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }
    public void setTiming(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }
    public void setupHealthBar(int frames, float delay, int easing, int settle) { moveIn(frames, delay, easing, settle); }
    public void addRing(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }
    public void pulse(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }

    /** The dialogue steps and their closing steps (showDialogue, showSpellDialogue, endDialogue). */
    public void playIntro(com.symeto.SymeTo.Utils.NamedAlpha track, float frames) { showDialogue(track, frames); }
    public void announce(com.symeto.SymeTo.Utils.NamedAlpha track, float frames) { showDialogue(track, frames); }
    public void addSpellCard(com.symeto.SymeTo.Utils.NamedAlpha track, float frames) { showDialogue(track, frames); }
    public void showMessage(com.symeto.SymeTo.Utils.NamedAlpha track, float frames) { showDialogue(track, frames); }
    public void setTrail(com.symeto.SymeTo.Utils.NamedAlpha track, int frames) { showDialogue(track, frames); }
    public void setFacing(com.symeto.SymeTo.Utils.NamedAlpha track, int frames) { showDialogue(track, frames); }
    public void summonStarCall(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) { showSpellDialogue(track, turns); }
    public void setSpell(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) { showSpellDialogue(track, turns); }
    public void setSpellCard(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) { showSpellDialogue(track, turns); }
    public void playDialogue(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) { showSpellDialogue(track, turns); }
    public void playEffect(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) { showSpellDialogue(track, turns); }
    public void playDialogue(com.symeto.SymeTo.debug.GameStage.Dialogue dialogue, int side) { endDialogue(); }
    public void waitUntilDone() { endDialogue(); }
    public void updateHud() { endDialogue(); }
    public void refresh() { endDialogue(); }
    public void refreshAura() { endDialogue(); }
    public void refreshEffects() { endDialogue(); }
    public void applySprite() { endDialogue(); }
    public void applyDecorations() { endDialogue(); }
    public void finishOrbit() { endDialogue(); }

    /**
     * The same two dialogue steps where the stage's fields for them are typed as a texture or a
     * tint (SpiralBoss, BossSpellPattern, RingSpell, RingBulletEnemy pass the stage's overlay, trail
     * or tint with 30 frames or the turns): like showDialogue they add nothing to the script.
     */
    public void setOverlay(o region, float frames) { }
    public void addOverlay(o region, float frames) { }
    public void setupOrbit(o region, float frames) { }
    public void moveLinear(o region, int turns) { }
    public void addTrail(o region, int turns) { }
    public void combineTints(Color tint, float turns) { }

    /** The fade from white that closes the entrance (fadeFrom). */
    public void placeEased(int anchor, Interpolation interpolation) { fadeFrom(Color.a, interpolation); }
    public void transition(Color color, Interpolation interpolation) { fadeFrom(color, interpolation); }
    public void addTint(Color color, Interpolation interpolation) { fadeFrom(color, interpolation); }
    public void setFlash(Color color, Interpolation interpolation) { fadeFrom(color, interpolation); }
    public void setGlow(Color color, Interpolation interpolation) { fadeFrom(color, interpolation); }
    public void setAura(Color color, Interpolation interpolation) { fadeFrom(color, interpolation); }

    /** The start of the intro (beginIntro): the scripts run from here. */
    public void beginEntrance() { beginIntro(); }
    public void convertStarCalls() { beginIntro(); }
    public void begin() { beginIntro(); }
    public void beginFight() { beginIntro(); }
    public void startPattern() { beginIntro(); }
    public void show() { beginIntro(); }
    public void setupRender() { beginIntro(); }
    public void applyLayout() { beginIntro(); }
    public void startIdle() { beginIntro(); }
    public void setupHealthBar() { beginIntro(); }

    /** The intro's own sequence after the float-in: opened and closed as a sequence. */
    public void beginApproach() { beginSequence(); }
    public void nextIntroStep() { beginSequence(); }
    public void endEntrance() { endSequence(); }
    public void endIntro() { endSequence(); }

    /**
     * BossAttackPattern's two dialogue steps, each closed by awaitMove: the stage's previous one
     * for 30 frames and its current one for its turns (SpellStage.setEntry keeps the turns as
     * entryFrames). Like showDialogue they add nothing to the script.
     */
    public void moveToward(com.symeto.SymeTo.Utils.ExportedPoints point, float frames) {
    }
    public void moveTo(com.badlogic.gdx.math.Vector2 point, int turns) {
    }
    public void awaitMove() { endDialogue(); }

    /** Where the boss returns to between its moves. */
    public final com.badlogic.gdx.math.Vector2 home = new com.badlogic.gdx.math.Vector2();
    public void setHome(com.badlogic.gdx.math.Vector2 point) { if (point != null) home.a(point.a, point.b); }
    public void setSpawn(com.badlogic.gdx.math.Vector2 point) { if (point != null) setPosition(point.a, point.b); }
    /** setHome under the names the bosses give the step before their first phase (a stage preset point). */
    public void setAction(com.badlogic.gdx.math.Vector2 point) { setHome(point); }
    public void applyPreset(com.badlogic.gdx.math.Vector2 point) { setHome(point); }
    /** How the boss moves once placed: the stage spawn system's behaviour, taken up after its intro. */
    public com.symeto.SymeTo.movement.Mover mover;
    public void applySpawnBehavior(com.symeto.SymeTo.movement.Mover behavior) { mover = behavior; }
    /** Stops the boss where it stands before it is placed (resetMotion). */
    public void resetPosition() { resetMotion(); }

    /** The point the boss's shots and copies come from: the boss itself (as getBody). */
    public SpellCardAttack getAnchor() { return this; }

    /** Puts a bullet on the field at once, as the boss's own spawn (actions.spawning.spawn). */
    public void spawn(Bullet2 bullet) { addAction(actions.spawning.spawn(bullet)); }
    public void emit(Bullet2 bullet) { spawn(bullet); }
    public void addBullet(Bullet2 bullet) { spawn(bullet); }
    public void addEffect(Bullet2 bullet) { spawn(bullet); }

    /** The pattern timings the boss fires with (applyTimings). */
    public void setProfile(com.symeto.SymeTo.enemy.attack.PatternEnemy.PatternTimings timings) { applyTimings(timings); }

    // ---- Phases: hit points and time, a sequence, and the close ----

    /** Opens a phase of hitPoint more life (resize), as startPhase. */
    public void setPhaseTimes(int hitPoint, int delay) { resize(hitPoint, delay); }
    public void setPhaseTime(int hitPoint, int delay) { resize(hitPoint, delay); }
    public void setTimeLimit(int hitPoint, int delay) { resize(hitPoint, delay); }
    public void setTimeLimits(int hitPoint, int delay) { resize(hitPoint, delay); }
    public void waitUntilOffscreen(int hitPoint, int delay) { resize(hitPoint, delay); }
    public void setSpellTimer(int hitPoint, int delay, BooleanState done) { runThenCallback(hitPoint, delay, done); }
    public void setRandomInterval(int hitPoint, int delay, BooleanState done) { runThenCallback(hitPoint, delay, done); }

    /** The phase's sequence, opened after its hit points are set and closed before the phase ends. */
    public void beginPhase() { beginSequence(); }
    public void newPhase() { beginSequence(); }
    public void setupRenderLayer() { beginSequence(); }
    public void enableHealthBar() { beginSequence(); }
    @Override
    public void endPhase() { endSequence(); }
    public void closePhase() { endSequence(); }
    public void finishSetup() { endSequence(); }
    public void enableTimer() { endSequence(); }

    /** Closes the phase's pattern (endPattern), as nextPhase. */
    public void finishPhase() { endPattern(); }
    public void advancePhase() { endPattern(); }
    public void awaitPhase() { endPattern(); }
    public void finishPattern() { endPattern(); }
    public void finishRender() { endPattern(); }

    // The script steps below are also defined by spell3/SpellCard, pattern4/PetalStage and
    // pattern6/BossPatternBuilder for themselves; those copies must be public too.

    /**
     * Comes in: glides to point over frames (eased with Easing.SMOOTH, else linearly) and stays
     * settle frames more before the rest of the script.
     */
    /** SpiralEnemy's names for two template steps: the glow entrance (moveIn) and the tint set once shown. */
    public void startHover(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }
    /** TimedEnemy's name for the same entrance. */
    public void appear(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }
    public void setBounds(Color color) { setColor(color); }

    public void moveIn(float frames, com.badlogic.gdx.math.Vector2 point, int easing, float settle) {
        beginScript();
        perform(actions.motion.moveTo(this, point, (int) frames, easing == com.symeto.SymeTo.direction.Easing.SMOOTH ? Interpolation.d : Interpolation.a));
        delay((int) (frames + settle));
        endScript();
    }

    /** Waits for the dialogue shown before the fight (no dialogue system stands: nothing to wait). */
    public void awaitDialogue() { endDialogue(); }

    /** Fades the boss's tint to color along path. */
    public void fadeTint(Color color, Interpolation path) { flash(color, path); }
    public void fadeColor(Color color, Interpolation path) { flash(color, path); }

    /**
     * Sets track as the boss's theme (setTheme), the step pattern4's boss takes at the same place
     * of its set-up. It is called while the boss is built, which a stage does before its script
     * runs, so nothing is played here: the stage's spawner and the boss sequence play the boss's
     * own track, which they queued to load.
     */
    public void playMusic(com.symeto.SymeTo.Utils.NamedAlpha track) {
        setTheme(track);
    }

    public void setMusic(com.symeto.SymeTo.Utils.NamedAlpha track) { playMusic(track); }

    /** The defeat sequence (setupSpellCard) under the names the bosses' last step takes. */
    public void setDefeatEffect(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }

    public void finish(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }

    /** Phases under SpellcardPattern's names: a spell card ends with done set (runThenCallback). */
    public void startSpellCard(int hitPoint, int delay, BooleanState done) { runThenCallback(hitPoint, delay, done); }
    public void startNonSpell(int hitPoint, int delay) { resize(hitPoint, delay); }

    /** Queues a wait (waits.untilRemoved, ...) in the open sequence, as addAction does. */
    public void addCondition(com.symeto.SymeTo.timeline.TimelineEvent event) { addAction(event); }

    /**
     * Waits step index of count of a cycle that lasts frames in all: each step gets its share of
     * frames along interpolation, so the shares add up to frames over the cycle.
     */
    public void waitStep(int frames, int index, int count, Interpolation interpolation) {
        float from = interpolation.apply(index / (float) count);
        float to = interpolation.apply((index + 1) / (float) count);
        delay(Math.round(frames * to) - Math.round(frames * from));
    }

    /** Waits frames in the open script (delay), under boss3's name. */
    public void sleep(int frames) { delay(frames); }

    /** Keeps bullet among the boss's children (addChild), as the spell enemies' emitters are kept. */
    public void register(Bullet2 bullet) { addChild(bullet); }

    // SpiralEnemy's names for the constructor template's steps, in its order: the two set-up
    // steps, the dialogue steps with a texture and their closes, the fade from white, a phase
    // (its hit points and time with a flag, the sequence, the close) and the pattern's close.
    public float collisionRadius;
    public void initState() { initPatterns(); }
    public void initHitbox() { restart(); }
    public void playSpawnEffect(o region, float frames) { }
    /** The intro track (stage.introEffect, a NamedAlpha as SpiralPattern sets it): the opening dialogue slot. */
    public void playSpawnEffect(com.symeto.SymeTo.Utils.NamedAlpha track, float frames) { showDialogue(track, frames); }
    public void addEffect(o region, float frames) { }
    public void applyEffects() { endDialogue(); }
    public void fadeEffect(Color color, Interpolation interpolation) { fadeFrom(color, interpolation); }
    public void scheduleToggle(int hitPoint, int delay, BooleanState done) { runThenCallback(hitPoint, delay, done); }
    public void enable() { beginSequence(); }
    public void enter() { endPattern(); }

    /**
     * The HUD parts a boss reaches by name (SpiralEnemy: ui.healthBar.attach(this), at the start of its
     * phase): attach hangs the health bar on the boss, that is, shows the boss's bar.
     */
    public static final class Hud {
        public static final class HealthBar {
            public void attach(com.symeto.SymeTo.enemy.attack.EnemyBase boss) { boss.showHealthBar(); }
        }

        public final HealthBar healthBar = new HealthBar();
    }

    public final Hud ui = new Hud();

    /**
     * The same step under RingSpell's (groups.targets.add(this)) and TimedEnemy's
     * (registry.bosses.add(this)) names: the boss joins the bosses whose bar the HUD shows.
     */
    public static final class BossList {
        public void add(com.symeto.SymeTo.enemy.attack.EnemyBase boss) { boss.showHealthBar(); }
    }

    public static final class BossGroups {
        public final BossList targets = new BossList(), bosses = targets;
    }

    public final BossGroups groups = new BossGroups(), registry = groups;

    /**
     * trial/BossPattern's name for the same step (setSpawner(stage.spawnManager.spawner), right after
     * beginIntro): the boss joins the stage's script, whose bar the HUD shows.
     */
    public void setSpawner(com.symeto.SymeTo.systems.spawning.StageScript script) { showHealthBar(); }

    // spellcard/pattern/SpellCardBoss's names for the template's steps: the set-up flags (40 the
    // aura size, the sprite id, no turning, the entry not skippable once set up), the entrance,
    // the dialogue and its close (waitForEvent), and the sequence's close (end, after sync).
    public float lifeTime;
    public int spriteColor;
    public boolean rotates, skippable = true;
    public void enter(int frames, com.badlogic.gdx.math.Vector2 point, int easing, int settle) { moveIn(frames, point, easing, settle); }
    public void say(com.symeto.SymeTo.debug.GameStage.Dialogue dialogue, int frames) { }
    public void waitForEvent() { endDialogue(); }
    public void end() { endSequence(); }

    // boss9/BossEnemy's names: the dialogue's close (waitIntro), a set-up flag, and each attack's
    // sequence (prepareAttack ... finishAttack) and the pattern's close (awaitAttack).
    public boolean movable = true;
    public void waitIntro() { endDialogue(); }
    public void prepareAttack() { beginSequence(); }
    public void finishAttack() { endSequence(); }
    public void awaitAttack() { endPattern(); }
    /** boss/pattern2/SpiralBoss's name for the entrance (40 frames, the stage's delay, easing, 5 to settle). */
    public void setGlow(float frames, float delay, int easing, float settle) { moveIn(frames, delay, easing, settle); }

    /** The defeat, under the last names the bosses give setupSpellCard. */
    protected final void showResult(int power, int damage, Color mainColor, Color secondaryColor, SpritePool spriteFactory, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }
    /** The sprite step (setSprite) under trial/BossPattern's name. */
    public void setAttackMode(com.symeto.SymeTo.Utils.AtlasHolder holder) { setSprite(holder); }

    /** A phase whose end sets done (runThenCallback), under spellcard.pattern.SpellCardBoss's name. */
    public final void beginFlaggedPhase(int hitPoint, int delay, BooleanState done) { runThenCallback(hitPoint, delay, done); }
    /**
     * The defeat with a sound in place of the first effect pool: a sound is not a pool, so the step
     * takes the standard spark there (as setDeathEffect's texture form).
     */
    public void finish(int power, int damage, Color mainColor, Color secondaryColor, com.symeto.SymeTo.Utils.SoundPlayer sound, SpritePool vanillaSpriteFactory) {
        setupSpellCard(power, damage, mainColor, secondaryColor, content.effects.spark, vanillaSpriteFactory);
    }

    // More of boss9/BossEnemy's names: an attack's start with its life and time (startPhase), the
    // entrance, and the sprite data.
    public final void beginAttack(int hitPoint, int delay) { startPhase(hitPoint, delay); }
    public final void beginTimedAttack(int hitPoint, int delay, BooleanState done) { startPhase(hitPoint, delay, done); }
    public void slideIn(float frames, com.badlogic.gdx.math.Vector2 point, int easing, float settle) { moveIn(frames, point, easing, settle); }
    /** The track shown before the fight (showDialogue) over frames. */
    public void showCutin(com.symeto.SymeTo.Utils.NamedAlpha track, float frames) { showDialogue(track, frames); }
    /** The boss's spell track with its turns, shown before the fight (showDialogue). */
    public void attachSpellCard(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) { showSpellDialogue(track, turns); }
    /** The sprite data (setMode). */
    public void setSpriteSet(com.symeto.SymeTo.Utils.AtlasHolder holder) { setMode(holder); }
    /** The boss's tint eases to color over frames. */
    public void fadeTo(Color color, int frames) { addAction(actions.sceneFactory.tween(this, color, frames, Interpolation.a)); }
}
