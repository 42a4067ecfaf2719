package com.symeto.SymeTo.enemy.attack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.glutils.s;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.k;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.AtlasHolder;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.layer.BulletLayerBase;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.sound.pool.PooledItem;
import com.symeto.SymeTo.popup.BurstEffect;
import com.symeto.SymeTo.popup.HitCountEffect;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.shape.NullCircle;
import com.symeto.SymeTo.shape.Shape;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.bullet2.BossEntrance;
import com.symeto.bullet2.FadingBullet;
import com.symeto.bullet2.StyledBullet;

/**
 * An enemy is a Bullet with life, callbacks run on death or on update, damage listeners, and a
 * pattern and an overlay drawn over the base sprite.
 */
public abstract class EnemyBase extends Bullet
{
    /**
     * When queued as a death callback, this runs from takeDamage with the dying enemy as its
     * argument.
     */
    public abstract static class Callback
    {
        public void onEvent(EnemyBase enemy) { onDeath(enemy); onDefeated(enemy); onDefeat(enemy); onFinish(enemy); onFinished(enemy); }

        /** Death, defeat and finish callbacks override the hook under their own name. */
        public void onDeath(EnemyBase enemy) { }

        public void onDefeated(EnemyBase enemy) { }

        public void onFinish(EnemyBase enemy) { }

        public void onDefeat(EnemyBase enemy) { }

        public void onFinished(EnemyBase enemy) { }
    }

    /**
     * Listeners are told about every hit that lowers life, and get the damage after it is clamped
     * to the remaining life.
     */
    public abstract static class DamageListener
    {
        public abstract void onDamage(int damage, int tag, boolean critical, ManagedEntity source, boolean ex);
    }

    private com.badlogic.gdx.utils.a_2<o> labelTexture;
    public int life;
    public int maxLife;
    /** The status gauge's names for maxLife and life, kept in step with them. */
    public int maxValue;
    public float value;
    /** The stages' name for life (the current health), kept in step with it too. */
    public int health;
    public boolean dead;
    public Circle pattern;
    private Circle defaultPattern;
    private Shape overlay;
    public GameStage stage;
    public GameScreen game;
    private PooledItem<Callback> deathCallbacks;
    public PooledItem<Callback> updateCallbacks;
    private PooledItem<DamageListener> damageListeners;
    private int enableDepth = 0;
    boolean notifyListeners = true;
    public boolean enabled;
    public boolean damageable;

    /**
     * clearTransitions nulls stage and the three lists, so stage and the lists must be assigned
     * after it. defaultPattern is set before it and is never cleared.
     */
    public EnemyBase(GameScreen game, GameStage stage)
    {
        super(game, stage);
        this.game = game;
        defaultPattern = new NullCircle();
        clearTransitions();
        this.stage = stage;
        deathCallbacks = game.gameStateLoader.saveManager.obtain();
        updateCallbacks = game.gameStateLoader.saveManager.obtain();
        damageListeners = game.gameStateLoader.stageMap.obtain();
    }

    /**
     * The lists and shapes are reset while still referenced. clearTransitions then drops them, so
     * later add*Callback calls are ignored and draw skips the pattern.
     */
    @Override
    public final void update()
    {
        if (deathCallbacks != null) deathCallbacks.reset();
        if (updateCallbacks != null) updateCallbacks.reset();
        if (damageListeners != null) damageListeners.reset();

        if (pattern != null) pattern.reset();
        if (overlay != null) overlay.reset();

        endSequenceLoop();
        endMainSequence();
        endNestedSequence();
        releaseTransform();

        clearTransitions();

        resetState();
        sequenceLength();
        resetPosition();
        enemyUpdate();
        clearState();

        initialized = false;

    }

    /**
     * The lists and shapes are reset before their references are nulled, because after that
     * nothing in this class can reach them.
     */
    @Override
    public void dispose()
    {
        super.dispose();

        if (deathCallbacks != null) deathCallbacks.reset();
        if (updateCallbacks != null) updateCallbacks.reset();
        if (damageListeners != null) damageListeners.reset();

        if (pattern != null) pattern.reset();
        if (overlay != null) overlay.reset();

        deathCallbacks = null;
        updateCallbacks = null;
        damageListeners = null;
        pattern = null;
        overlay = null;
    }

    /**
     * Restores defaults: no life, not dead, enabled, damageable, and a depth of 0. defaultPattern
     * is left alone, so getPattern still has a fallback.
     */
    private void clearTransitions()
    {
        pattern = null;
        overlay = null;
        stage = null;
        labelTexture = null;
        life = 0;
        maxLife = 0;
        maxValue = 0;
        value = 0;
        health = 0;
        dead = false;
        deathCallbacks = null;
        updateCallbacks = null;
        damageListeners = null;
        enableDepth = 0;
        notifyListeners = true;
        enabled = true;
        damageable = true;
        collidable = true;
        hittable = true;
    }

    /** False keeps the enemy out of hit tests, as collidable does (the bosses clear it as they end). */
    public boolean hittable = true;

    /**
     * Setting both values makes getDamageTaken start at 0. A zero or negative life keeps the
     * previous dead flag.
     */
    public void initLife(int life2)
    {
        life = life2;
        maxLife = life2;
        value = maxValue = life2;
        health = life2;
        if (life2 > 0) dead = false;
    }

    public void resume()
    {
    }

    /** The turrets' names for initLife and queueScoreDrop, called first in their constructors. */
    public void setHealth(int life2) { initLife(life2); }
    public void setReward(int style) { queueScoreDrop(style); }
    public void setReward(int style, boolean onUpdate) { queueScoreDrop(style, onUpdate); }
    /** The player of the stage this enemy is in. */
    public PlayerShip getPlayer() { return stage.getPlayer(); }

    /** Turns the heading toward the player (setHeading by the vector from here to the player). */
    public final void faceTarget() {
        PlayerShip player = getPlayer();
        if (player == null) return;
        setHeading(new com.badlogic.gdx.math.Vector2(player.position.a - position.a, player.position.b - position.b));
    }

    // Enabled while the counter of enable/disable requests stays non-negative
    public final void setEnabled(boolean enable)
    {
        if (enable) enableDepth++;
        else enableDepth--;

        // Starting from 0, the requests false, false, true leave the depth at -1, so the enemy
        // stays disabled. One more true brings it to 0 and enables it.
        if (enableDepth >= 0)
        {
            enabled = true;
        }
        else
        {
            enabled = false;
        }
    }

    // Content's names for setEnabled. The defeat callbacks call it with false at the same place.
    public final void setSuspended(boolean enable) { setEnabled(enable); }
    public final void unregisterStage(boolean enable) { setEnabled(enable); }
    public final void setActive(boolean enable) { setEnabled(enable); }
    public final void setAlive(boolean enable) { setEnabled(enable); }
    public final void setHittable(boolean enable) { setEnabled(enable); }
    public final void setCollidable(boolean enable) { setEnabled(enable); }
    public final void setHostile(boolean enable) { setEnabled(enable); }
    public final void setAttackEnabled(boolean enable) { setEnabled(enable); }

    // Content's names for queueScoreDrop: each passes the stage's drop style (GameStage.unusedCounter
    // and its other names) just before adding its defeat callback.
    public final void setDropCount(int style) { queueScoreDrop(style); }
    public final void setTier(int style) { queueScoreDrop(style); }
    public final void setDifficulty(int style) { queueScoreDrop(style); }
    public final void setBonusPoints(int style) { queueScoreDrop(style); }
    public final void resetTimer(int style) { queueScoreDrop(style); }
    public final void joinGroup(int style) { queueScoreDrop(style); }
    public final void awardBonus(int style) { queueScoreDrop(style); }
    public final void setScore(int style) { queueScoreDrop(style); }
    public final void setSpawnDelay(int style) { queueScoreDrop(style); }
    public final void setStageColor(int style) { queueScoreDrop(style); }
    public final void attach(int style) { queueScoreDrop(style); }
    public final void setScoreValue(int style) { queueScoreDrop(style); }
    public final void setBonus(int style) { queueScoreDrop(style); }
    public final void setBonusCount(int style) { queueScoreDrop(style); }
    public final void setStageBonus(int style) { queueScoreDrop(style); }
    public final void setSubsystem(int style) { queueScoreDrop(style); }
    public final void setDelay(int style) { queueScoreDrop(style); }
    public final void attach(int style, boolean onUpdate) { queueScoreDrop(style, onUpdate); }
    public final void setFlag(int style, boolean onUpdate) { queueScoreDrop(style, onUpdate); }
    public final void setEnabledFor(int style, boolean onUpdate) { queueScoreDrop(style, onUpdate); }
    public final void setAnimation(int style, boolean onUpdate) { queueScoreDrop(style, onUpdate); }
    public final void setAnimationSpeed(int style, boolean onUpdate) { queueScoreDrop(style, onUpdate); }
    public final void subscribe(int style, boolean onUpdate) { queueScoreDrop(style, onUpdate); }
    public final void trackCounter(int style, boolean onUpdate) { queueScoreDrop(style, onUpdate); }

    // setScore(amount, onUpdate) with 100 or 1000: the score popups split into hit-count tiers.
    public final void setScore(int amount, boolean onUpdate) { queueHitCounts(amount, onUpdate); }

    /**
     * Only clearTransitions sets damageable back to true.
     */
    public final void disableDamage()
    {
        damageable = false;
    }

    public final void setPattern(Circle pattern2)
    {
        pattern = pattern2;
    }

    /**
     * Never returns null, because defaultPattern is a NullCircle created in the constructor.
     */
    public final Circle getPattern()
    {
        if (!collidable || !hittable) return defaultPattern;
        if (pattern != null) return pattern;
        return defaultPattern;
    }

    /**
     * An enemy's hit radius is its hit circle (pattern), which the hit tests read and dispose
     * frees: the minions' and turrets' set-up step (setHitRadius(20f)), as the others build theirs
     * (collision.circles.create, radius, pattern).
     */
    @Override
    public void setHitRadius(float radius)
    {
        super.setHitRadius(radius);
        Circle circle = game.collision.circles.create(this);
        circle.radius = radius;
        setPattern(circle);
    }

    /** The bosses' names for setPattern and getPattern: pattern is the enemy's hitbox. */
    public final void setHitbox(Circle hitbox) { setPattern(hitbox); }

    /**
     * A hitbox of another shape (the player ship's rectangle) is kept as the overlay, which the hit
     * tests take when it is set (they take any Shape); the circle stays the pattern (the player
     * ship's graze circle, which the graze test takes).
     */
    public final void setHitbox(Shape hitbox)
    {
        if (hitbox instanceof Circle)
        {
            setPattern((Circle) hitbox);
            return;
        }
        setOverlay(hitbox);
    }

    public final Circle getHitbox() { return getPattern(); }

    public final void setOverlay(Shape shape)
    {
        overlay = shape;
    }

    /**
     * Unlike getPattern, this returns null when no overlay is set.
     */
    public final Shape getOverlay()
    {
        if (overlay != null) return overlay;
        return null;
    }

    /**
     * The callback is silently dropped once the list has been nulled by update, dispose or
     * clearTransitions.
     */
    public final void addDeathCallback(Callback callback)
    {
        if (deathCallbacks != null) deathCallbacks.add(callback);
    }

    /** The content's names for addDeathCallback: each queues one more callback for the death. */
    public final void addDeathListener(Callback callback) { addDeathCallback(callback); }

    public final void addDefeatListener(Callback callback) { addDeathCallback(callback); }

    public final void addFinishListener(Callback callback) { addDeathCallback(callback); }

    public final void addListener(Callback callback) { addDeathCallback(callback); }

    public final void setDeathListener(Callback callback) { addDeathCallback(callback); }

    public final void setOnDeath(Callback callback) { addDeathCallback(callback); }

    public final void setOnFinish(Callback callback) { addDeathCallback(callback); }

    public final void setOnDefeat(Callback callback) { addDeathCallback(callback); }

    public final void addCallback(Callback callback) { addDeathCallback(callback); }

    public final void addActionCallback(Callback callback) { addDeathCallback(callback); }

    public final void setDefeatCallback(Callback callback) { addDeathCallback(callback); }

    public final void onExit(Callback callback) { addDeathCallback(callback); }

    public final void setDeathCallback(Callback callback) { addDeathCallback(callback); }

    public final void addFinishCallback(Callback callback) { addDeathCallback(callback); }

    public final void onDefeat(Callback callback) { addDeathCallback(callback); }

    public final void setCallback(Callback callback) { addDeathCallback(callback); }

    public final void addNotifier(Callback callback) { addDeathCallback(callback); }

    public final void setDefeatHandler(Callback callback) { addDeathCallback(callback); }

    public final void bindEvent(Callback callback) { addDeathCallback(callback); }

    public final void setOnDestroyed(Callback callback) { addDeathCallback(callback); }

    /** The content's name for addUpdateCallback (the callbacks other than the death ones). */
    public final void addEndCallback(Callback callback) { addUpdateCallback(callback); }

    public final void addAction(Callback callback) { addDeathCallback(callback); }

    public final void addUpdateCallback(Callback callback)
    {
        if (updateCallbacks != null) updateCallbacks.add(callback);
    }

    public final void addDamageListener(DamageListener damageListener)
    {
        if (damageListeners != null) damageListeners.add(damageListener);
    }

    /** addDamageListener under the name the content calls it by. */
    public final void addAction(DamageListener damageListener)
    {
        addDamageListener(damageListener);
    }

    public final void applyCharacter(CharacterDef CharacterDef)
    {
        initLife(CharacterDef.sprites);
        labelTexture = CharacterDef.spriteSet.textures;
    }

    /**
     * Uses the atlas when the holder is loaded, otherwise the region map.
     */
    public final void applyData(AtlasHolder holder)
    {
        if (holder.loaded) setPattern(holder.atlas);
        else setPattern(holder.regionMap);
        labelTexture = holder.textures;
    }

    /** The enemy's sprite set: an atlas of animation sets, or one set of animations by direction. */
    public com.symeto.SymeTo.Utils.AtlasList spriteAtlas;
    public java.util.HashMap<com.symeto.SymeTo.direction.Direction, com.badlogic.gdx.graphics.g2d.a_2<o>> directionAnimations;

    /**
     * applyData's sprite-set setters: an atlas (the loaded holder) or a region map by direction.
     * The body is drawn with the set's animations (setAnimations); an atlas gives its first entry.
     */
    public final void setPattern(com.symeto.SymeTo.Utils.AtlasList atlas)
    {
        spriteAtlas = atlas;
        directionAnimations = atlas.entries.a(0).regions;
        setAnimations(directionAnimations);
    }

    public final void setPattern(java.util.HashMap<com.symeto.SymeTo.direction.Direction, com.badlogic.gdx.graphics.g2d.a_2<o>> animations)
    {
        spriteAtlas = null;
        directionAnimations = animations;
        setAnimations(animations);
    }

    /**
     * The set-up's scale step after its sprite step (3 for the ships, 3 to 5 for the enemies and
     * bosses): the scale of the node (its children's offsets, GameUtils.isScaled), and the body
     * drawn at its sprite's size times it (applyScale).
     */
    @Override
    public void setScale(float scale)
    {
        super.setScale(scale);
        applyScale(scale);
    }

    /** The content's name for applyData with an enemy's AtlasHolder. */
    public final void setSpawnTable(AtlasHolder holder) { applyData(holder); }

    /**
     * Only critical hits trigger the flash. Ordinary hits pass through this listener without
     * effect.
     */
    public final void addHitFlash(Color color, Interpolation interpolation)
    {
        final EnemyBase enemy = this;
        final Color flashColor = color;
        final Interpolation flashInterpolation = interpolation;
        addDamageListener(new DamageListener()
        {
            private int duration = 3;

            @Override
            public final void onDamage(int damage, int tag, boolean critical, ManagedEntity source, boolean ex)
            {
                if (critical)
                {
                    enemy.flash(flashColor, flashInterpolation, duration, 1);
                }
            }
        });
    }

    public final void shootBullet(SpritePool pool)
    {
        shootBullet(pool, false);
    }

    /** The sound played when the enemy dies (queued with the other death effects). */
    public void setDeathSound(final com.symeto.SymeTo.Utils.SoundPlayer sound)
    {
        final EnemyBase enemy = this;
        addDeathCallback(new Callback()
        {
            @Override
            public final void onEvent(EnemyBase target)
            {
                sound.play(enemy.stage.sfxVolume);
            }
        });
    }

    public void playSound(com.symeto.SymeTo.Utils.SoundPlayer sound) { setDeathSound(sound); }

    /** The sound played when a hit lowers life, at most once every interval frames. */
    public void setHitSound(final com.symeto.SymeTo.Utils.SoundPlayer sound, final float interval)
    {
        final EnemyBase enemy = this;
        addDamageListener(new DamageListener()
        {
            private int lastPlayed = Integer.MIN_VALUE / 2;

            @Override
            public final void onDamage(int damage, int tag, boolean critical, ManagedEntity source, boolean ex)
            {
                if (enemy.age - lastPlayed >= interval)
                {
                    lastPlayed = enemy.age;
                    sound.play(enemy.stage.sfxVolume);
                }
            }
        });
    }
    public void setAppearSound(com.symeto.SymeTo.Utils.SoundPlayer sound) { setDeathSound(sound); }

    /** The enemies' names for shootBullet: the effect animation played where the enemy dies. */
    public void setDeathSprite(SpritePool pool) { shootBullet(pool); }
    public void bindHud(SpritePool pool) { shootBullet(pool); }
    public void setCardStyle(SpritePool pool) { shootBullet(pool); }

    /**
     * With onUpdate false, the effect spawns on death at the enemy's position on the effects
     * layer.
     */
    public final void shootBullet(SpritePool pool, boolean onUpdate)
    {
        final SpritePool pool2 = pool;
        final EnemyBase enemy = this;
        Callback callback = new Callback()
        {
            @Override
            public final void onEvent(EnemyBase target)
            {
                EffectActor actor = enemy.game.titleMenu.create(
                    enemy.game,
                    enemy.stage,
                    pool2
                );
                actor.layer = GameConstants.LAYER_EFFECTS;
                actor.moveTo(enemy.worldPosition);
                enemy.stage.add(
                    enemy.spawnRegistry.lifecycle.wrap(actor)
                );
            }
        };
        if (onUpdate) addUpdateCallback(callback);
        else addDeathCallback(callback);
    }

    public final void emitFlash(final Color texture, final float strength, boolean onUpdate)
    {
        final EnemyBase enemy = this;
        Callback callback = new Callback()
        {
            @Override
            public final void onEvent(EnemyBase target)
            {
                FadingBullet fadingBullet = new FadingBullet(enemy.game, enemy.stage, texture, strength);
                fadingBullet.moveTo(target.worldPosition);
                enemy.stage.add(
                    enemy.spawnRegistry.lifecycle.wrap(fadingBullet));
            }
        };
        if (onUpdate) addUpdateCallback(callback);
        else addDeathCallback(callback);
    }

    public final void emitFlash(Color texture, float strength)
    {
        emitFlash(texture, strength, false);
    }

    /** The enemies' names for emitFlash: a fading flash of the color and size where the enemy dies. */
    public void burst(Color texture, float strength) { emitFlash(texture, strength); }
    public void addGlow(Color texture, float strength) { emitFlash(texture, strength); }
    public void addHalo(Color texture, float strength) { emitFlash(texture, strength); }
    public void addAura(Color texture, float strength) { emitFlash(texture, strength); }
    public void addDeathRing(Color texture, float strength) { emitFlash(texture, strength); }
    public void emitShockwave(Color texture, float strength) { emitFlash(texture, strength); }
    public void scheduleGlowShot(Color texture, float strength) { emitFlash(texture, strength); }
    public void addGlowAt(Color texture, float strength) { emitFlash(texture, strength); }
    public void fadeGlow(Color texture, float strength) { emitFlash(texture, strength); }
    public void addColorPhase(Color texture, float strength) { emitFlash(texture, strength); }
    public void addExplosion(Color texture, float strength) { emitFlash(texture, strength); }
    public void emitGlow(Color texture, float strength) { emitFlash(texture, strength); }
    public void setDeathEffect(Color texture, float strength) { emitFlash(texture, strength); }
    public void addRing(Color texture, float strength) { emitFlash(texture, strength); }
    public void addGlowLayer(Color texture, float strength) { emitFlash(texture, strength); }

    public void setRadius(Color texture, int strength) { emitFlash(texture, strength); }
    public void pulseTo(Color texture, int strength) { emitFlash(texture, strength); }

    /** The enemies' names for addHitFlash: the tint flash on each hit. */
    public void fadeTo(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void setColorRgba(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void tintTo(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void useDefaultPattern(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void setCoreColor(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void setFadeColor(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }
    public void turn(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }

    /**
     * Does nothing at event time when neither applyCharacter nor applyData has set a label
     * texture.
     */
    public final void queueLabel(boolean onUpdate)
    {
        final EnemyBase enemy = this;
        Callback callback = new Callback()
        {
            @Override
            public final void onEvent(EnemyBase target)
            {
                if (target.labelTexture != null)
                {
                    enemy.spawnAt(enemy.labelTexture, 9f, 13f, 80);
                }
            }
        };
        if (onUpdate) addUpdateCallback(callback);
        else addDeathCallback(callback);
    }

    public final void queueDefaultLabel()
    {
        queueLabel(false);
    }

    /**
     * An amount of 0 queues nothing. The coin spawns only while elevation is below 10, drawn 15
     * units lower.
     */
    public final void queueScoreDrop(int i, boolean onUpdate)
    {
        if (i != 0)
        {
            final int amount = i;
            final EnemyBase enemy = this;
            Callback callback = new Callback()
            {
                @Override
                public final void onEvent(EnemyBase target)
                {
                    if (enemy.getElevation() < 10)
                    {
                        StyledBullet scoreCoin = new StyledBullet(
                            enemy.game,
                            enemy.stage,
                            amount,
                            StyledBullet.SpeedLevel.SLOW
                        );
                        scoreCoin.offsetY = -15;
                        scoreCoin.moveTo(enemy.worldPosition);
                        enemy.stage.add(
                            enemy.spawnRegistry.lifecycle.wrap(scoreCoin));
                    }
                }
            };
            if (onUpdate) addUpdateCallback(callback);
            else addDeathCallback(callback);
        }
    }

    public final void queueScoreDrop(int i)
    {
        queueScoreDrop(i, false);
    }

    public final void spawnBossEntrance()
    {
        final EnemyBase enemy = this;
        addDeathCallback(new Callback()
        {

            @Override
            public final void onEvent(EnemyBase target)
            {
                // The entrance is built from the hitbox as it is when the enemy dies, not when
                // this is queued.
                Bullet bossEntrance = new BossEntrance(
                    enemy.game,
                    enemy.stage,
                    enemy.labelTexture
                );
                bossEntrance.moveTo(enemy.worldPosition);
                enemy.stage.add(
                    enemy.spawnRegistry.lifecycle.wrap(bossEntrance));
            }

        });
    }

    /**
     * The burst grows to 800 by 800, twice the radius. Burst, spread, ramp and fade all use the
     * same 30 segments, so they end together.
     */
    public final void spawnRing()
    {
        final EnemyBase enemy = this;
        addDeathCallback(new Callback()
        {
            private int radius = 400;
            private int segments = 30;
            private Interpolation origin;

            {
                origin = Interpolation.f;
            }

            @Override
            public final void onEvent(EnemyBase target)
            {
                Bullet ring = new Bullet(enemy.game, enemy.stage);
                ring.setRegion(enemy.game.assets.effects.ringRegion);
                ring.setPosition(0, 0);
                ring.setScale(0.5f);
                ring.moveTo(enemy.worldPosition);
                ring.layer = GameConstants.LAYER_FOREGROUND;
                ring.addAction(
                    enemy.spawnRegistry.scaling.createBurst(
                        ring,
                        radius * 2,
                        radius * 2,
                        segments,
                        origin
                    )
                );
                ring.addAction(
                    enemy.spawnRegistry.spreads.createSpread(
                        ring,
                        GameConstants.SHOT_SPEED,
                        0,
                        radius,
                        1,
                        null,
                        segments,
                        origin
                    )
                );
                ring.addAction(
                    enemy.spawnRegistry.scaling.createRampDefault(
                        ring,
                        0,
                        segments,
                        Interpolation.e
                    )
                );
                ring.addAction(
                    enemy.spawnRegistry.lifecycle.spawnFade(
                        ring,
                        segments
                    )
                );
                enemy.stage.add(
                    enemy.spawnRegistry.lifecycle.wrap(ring)
                );
            }
        });
    }

    protected final void queueBursts(int count)
    {
        final int amount = count;
        addDeathCallback(new Callback()
        {
            @Override
            public final void onEvent(EnemyBase target)
            {
                spawnBursts(amount);
            }
        });
    }

    /**
     * The count is drawn once at queue time, so every death of this enemy uses the same number.
     */
    protected final void queueRandomBursts(int count)
    {
        final int randomCount = game.inputHandler.random(count, 10);
        queueBursts(randomCount);
    }

    public final void spawnRandomBursts(int min, int max)
    {
        min = game.inputHandler.random(min, max);
        spawnBursts(min);
    }

    /**
     * Splits the amount greedily into big, medium and small bursts. A remainder below the small
     * count is dropped, and zero or negative spawns nothing.
     */
    public final void spawnBursts(int amount)
    {
        int remaining = amount;
        final float originalStrength = amount;
        while (remaining > 0)
        {
            BurstEffect.BurstSize burstSize = null;
            if (remaining >= BurstEffect.BurstSize.BIG.getCount())
            {
                burstSize = BurstEffect.BurstSize.BIG;
            }
            else if (remaining >= BurstEffect.BurstSize.MEDIUM.getCount())
            {
                burstSize = BurstEffect.BurstSize.MEDIUM;
            }
            else if (remaining >= BurstEffect.BurstSize.SMALL.getCount())
            {
                burstSize = BurstEffect.BurstSize.SMALL;
            }
            else
            {
                remaining = 0;
            }

            BulletLayerBase burstBullet;
            if (burstSize != null)
            {
                remaining -= burstSize.getCount();
                burstBullet = BurstEffect.applyBurstStyle(
                    game.configMenu.obtain(game, stage),
                    game,
                    stage,
                    burstSize
                );

                burstBullet.moveTo(worldPosition);
                // The upper bound is 5 - 4/(amount+2): amount 2 gives 4, amount 38 gives 4.9, so
                // larger drops scatter faster but stay under 5.
                float baseSpeed = game.inputHandler.randomFloat(1f, 2f - 4f / (originalStrength + 2) + 3f);
                Rotation angle = AngleCache.getAngle(game.inputHandler.random(1, 360));
                burstBullet.prepare();
                // The same life drives the move, the lifetime and the scale ramp, so all three
                // finish together.
                int life = k.f(baseSpeed) * 5;
                burstBullet.addAction(
                    spriteFactory.motion.createMove(
                        burstBullet,
                        baseSpeed,
                        0f,
                        angle,
                        life,
                        Interpolation.a
                    )
                );
                burstBullet.setLifetime(life);
                burstBullet.addAction(spriteFactory.motion.createFollowUp(burstBullet));
                burstBullet.activate();
                // Elevation is copied only when positive, and the ramp then runs from that
                // elevation.
                if (getElevation() > 0) burstBullet.setElevation(getElevation());
                burstBullet.addAction(
                    spawnRegistry.scaling.createRampDefault(
                        burstBullet,
                        getElevation(),
                        life,
                        Interpolation.e
                    )
                );
                stage.add(spawnRegistry.lifecycle.wrap(burstBullet));
            }
        }
    }

    protected final void queueHitCounts(int i)
    {
        queueHitCounts(i, false);
    }

    protected final void queueHitCounts(int i, boolean onUpdate)
    {
        final int strength = i;
        final EnemyBase enemy = this;

        Callback callback = new Callback()
        {
            @Override
            public final void onEvent(EnemyBase target)
            {
                enemy.spawnHitCounts(strength);
            }
        };
        if (onUpdate) addUpdateCallback(callback);
        else addDeathCallback(callback);
    }

    /**
     * Nothing spawns while the stage is frozen. Each tier above ONE is taken only when chance()
     * agrees, so the same strength can split differently each time.
     */
    public final void spawnHitCounts(int strength)
    {
        if (stage.frozen) return;
        int remaining = strength;
        while (remaining > 0)
        {
            HitCountEffect.HitCountTier tier = null;
            if (remaining >= HitCountEffect.HitCountTier.THOUSAND.getCount()
                    && game.inputHandler.chance())
            {
                tier = HitCountEffect.HitCountTier.THOUSAND;
            }
            else if (remaining >= HitCountEffect.HitCountTier.FIVE_HUNDRED.getCount()
                    && game.inputHandler.chance())
            {
                tier = HitCountEffect.HitCountTier.FIVE_HUNDRED;
            }
            else if (remaining >= HitCountEffect.HitCountTier.HUNDRED.getCount()
                    && game.inputHandler.chance())
            {
                tier = HitCountEffect.HitCountTier.HUNDRED;
            }
            else if (remaining >= HitCountEffect.HitCountTier.FIFTH.getCount()
                    && game.inputHandler.chance())
            {
                tier = HitCountEffect.HitCountTier.FIFTH;
            }
            else if (remaining >= HitCountEffect.HitCountTier.TEN.getCount()
                    && game.inputHandler.chance())
            {
                tier = HitCountEffect.HitCountTier.TEN;
            }
            else if (remaining >= HitCountEffect.HitCountTier.FIVE.getCount()
                    && game.inputHandler.chance())
            {
                tier = HitCountEffect.HitCountTier.FIVE;
            }
            else if (remaining >= HitCountEffect.HitCountTier.ONE.getCount())
            {
                tier = HitCountEffect.HitCountTier.ONE;
            }
            remaining -= tier.getCount();
            BulletLayerBase hitBullet = HitCountEffect.applyHitCountStyle(
                game.hitCountPool.obtain(game, stage),
                game,
                stage,
                tier
            );
            hitBullet.moveTo(worldPosition);
            // The bound uses the whole strength, not what remains: 7 - 4/(strength+2), so strength
            // 2 gives up to 6 and strength 98 up to 6.96.
            float baseSpeed = game.inputHandler.randomFloat(1f, 2f - 4f / (strength + 2f) + 5f);
            Rotation angle = AngleCache.getAngle(game.inputHandler.random(1, 360));
            hitBullet.prepare();
            int life = k.f(baseSpeed) * 5;
            hitBullet.addAction(
                spriteFactory.motion.createMove(
                    hitBullet,
                    baseSpeed,
                    0f,
                    angle,
                    life,
                    Interpolation.a
                )
            );
            hitBullet.setLifetime(life);
            hitBullet.addAction(spriteFactory.motion.createFollowUp(hitBullet));
            hitBullet.activate();
            if (getElevation() > 0) hitBullet.setElevation(getElevation());
            hitBullet.addAction(
                spawnRegistry.scaling.createRampDefault(
                    hitBullet,
                    getElevation(),
                    life,
                    Interpolation.e
                )
            );
            stage.add(spawnRegistry.lifecycle.wrap(hitBullet));
        }
    }

    /**
     * Returns the damage actually applied, and 0 when the enemy is not damageable or already has
     * no life.
     */
    public int takeDamage(
        int damage,
        int tag,
        boolean critical,
        ManagedEntity source,
        boolean ex
    )
    {
        if (GameConstants.debugInvulnerable)
        {
            if (this instanceof DamageCheckMarker)
            {
                return 0;
            }
        }
        else
        {
            boolean showHitboxes = GameConstants.showHitboxes;
            boolean showDebug = GameConstants.showDebug;
        }

        if (!damageable)
            return 0;

        if (life <= 0)
            return 0;

        // With life 30 and damage 50, only 30 is applied and returned, so life never goes negative
        // here.
        if (damage > life)
            damage = life;

        life -= damage;
        value = life;
        health = life;

        // Listeners run before the death check, so they also hear about the killing hit.
        if (damageListeners != null)
        {
            int listenerCount = damageListeners.size;
            for (int i = 0; i < listenerCount; i++)
            {
                damageListeners.get(i).onDamage(damage, tag, critical, source, ex);
            }
        }

        // life is public, so the dead flag keeps death callbacks to a single run even if life was
        // raised again without initLife.
        if (dead || life > 0)
            return damage;

        // dead is set before the callbacks, so a callback re-entering takeDamage cannot start a
        // second death.
        dead = true;
        die();
        if (deathCallbacks != null)
        {
            // The count is read once, so callbacks added during this loop do not run for this
            // death.
            int callbackCount = deathCallbacks.size;
            for (int i = 0; i < callbackCount; i++)
            {
                deathCallbacks.get(i).onEvent(this);
            }
        }

        endEnemy();
        return damage;
    }

    /**
     * Deals all remaining life as one plain hit. It does nothing when the enemy is not damageable
     * or life is already 0.
     */
    public final void kill()
    {
        notifyListeners = false;
        takeDamage(life, 0, false, null, false);
        notifyListeners = true;
    }

    /**
     * The pattern and overlay are drawn after the base sprite, so they appear on top of it.
     */
    @Override
    public void draw(s batch)
    {
        super.draw(batch);
        if (pattern != null)
        {
            pattern.render(batch);
        }
        if (overlay != null)
        {
            overlay.render(batch);
        }
    }

    /**
     * With maxLife 100 and life 35, this gives 65.
     */
    public final int getDamageTaken()
    {
        return maxLife - life;
    }


    // The boss and spell-card set-up steps under the names the content calls them by. They queue
    // the same death (or, with onUpdate, update) effects as the methods above.

    /** Tints toward color and back, times times, each over frames frames (addHitFlash's flash). */
    public final void flash(Color color, Interpolation interpolation, int frames, int times)
    {
        addAction(actions.tint.flash(this, color, interpolation, frames, times));
    }

    /** The effect from pool at the enemy's position, on death or update (shootBullet). */
    public final void setSprite(SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }

    /** A fading flash of color and strength, on death or update (emitFlash). */
    public final void setAura(Color color, float strength, boolean onUpdate) { emitFlash(color, strength, onUpdate); }

    public final void setAura(Color color, float strength) { emitFlash(color, strength); }

    /** The boss's white flash when the stage is ready: emitFlash on death, as spread does. */
    public final void fadeIn(Color color, float strength) { emitFlash(color, strength); }

    public final void flash(Color color, float strength) { emitFlash(color, strength); }

    /** A score drop of amount, on death or update (queueScoreDrop). */
    public final void setPower(int amount, boolean onUpdate) { queueScoreDrop(amount, onUpdate); }

    /** The flash on critical hits that every boss and enemy set-up ends with (addHitFlash). */
    public final void fadeInEased(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }

    public final void fadeFrom(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }

    public final void fadeIn(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }

    public final void flash(Color color, Interpolation interpolation) { addHitFlash(color, interpolation); }

    /** The content's names for applyData: the sprite set (atlas or region map) from an enemy's or boss's AtlasHolder. */
    public final void setSprite(AtlasHolder holder) { applyData(holder); }
    public void setSpriteScale(AtlasHolder holder) { applyData(holder); }
    public void setPhase(AtlasHolder holder) { applyData(holder); }

    public final void setAtlas(AtlasHolder holder) { applyData(holder); }

    public final void setAnimation(AtlasHolder holder) { applyData(holder); }

    public final void setMode(AtlasHolder holder) { applyData(holder); }

    public final void applyPattern(AtlasHolder holder) { applyData(holder); }

    public final void setTexture(AtlasHolder holder) { applyData(holder); }

    /** Enemies that ignore hits while GameConstants.debugInvulnerable is on. */
    public interface DamageCheckMarker
    {
    }

    /** Cleared at the end of update (the pool reset). */
    public boolean initialized;

    /** The pool resets an enemy through update, which releases and clears every level. */
    @Override
    public void t_()
    {
        update();
        removed = false;
    }

    /** The steps of update under the names it calls them by: releases first, then resets. */
    private void endSequenceLoop()
    {
        releaseSprite();
    }

    private void endMainSequence()
    {
        releaseCollider();
    }

    private void endNestedSequence()
    {
        releaseMotion();
    }

    private void sequenceLength()
    {
        resetTransform();
    }

    private void resetPosition()
    {
        resetState2();
    }

    private void enemyUpdate()
    {
        resetSprite();
    }

    private void clearState()
    {
        resetFlags();
    }

    /** Runs after the death callbacks of the killing hit; the kinds override it. */
    protected void endEnemy()
    {
    }

    /**
     * A short-lived sprite: frames played at (dx, dy) from the enemy's position, removed after
     * duration frames.
     */
    public final void spawnAt(com.badlogic.gdx.utils.a_2<o> frames, float dx, float dy, int duration)
    {
        Bullet label = new Bullet(game, stage);
        label.setBodyFrames(frames);
        label.moveTo(worldPosition.a + dx, worldPosition.b + dy);
        label.beginSequence();
        label.waitFrames(duration);
        label.addAction(label.factories.ends.end(label));
        label.endSequence();
        stage.add(spawnRegistry.lifecycle.wrap(label));
    }

    /** The portrait frames drawn layered for this enemy's life icon (the character's sprite set). */
    public final com.badlogic.gdx.utils.a_2<o> collectFrames()
    {
        return labelTexture != null ? labelTexture : new com.badlogic.gdx.utils.a_2<o>();
    }

    /** The listener is told of every actor that leaves the stage, until this enemy leaves it. */
    public final void addRemovalListener(com.symeto.SymeTo.event.RemovalListener listener)
    {
        stage.objectManager.addRemovalListener(listener, this);
    }

    /** The enemies' names for shootBullet with the death animations the assets now hand over. */
    public void setDeathEffect(SpritePool pool) { shootBullet(pool); }

    /** The trail drawn under the enemy (setTrail), with the size, easing and scale it is drawn at. */
    public int trailRadius, trailEasing;
    public float trailScale;

    public void initTrail(int radius, o region, int easing, float scale) {
        trailRadius = radius;
        trailEasing = easing;
        trailScale = scale;
        setTrail(region);
    }

    /** The stage's two bullet colours: applyPalette tints the enemy with the first and glows with the second. */
    public Color paletteColor, paletteAlt;

    public void setPalette(Color color, Color alt) {
        paletteColor = color;
        paletteAlt = alt;
    }

    public void applyPalette() {
        if (paletteColor != null) tint(paletteColor, 1.0F);
        if (paletteAlt != null) glowColor.a(paletteAlt);
    }

    /** Whether the point lies inside the hitbox circle (its centre is position plus offsetY). */
    public final boolean overlaps(com.badlogic.gdx.math.Vector2 point) {
        Circle hitbox = getPattern();
        if (hitbox == null || hitbox.position == null) return false;
        float dx = point.a - hitbox.position.a;
        float dy = point.b - (hitbox.position.b + hitbox.offsetY);
        return dx * dx + dy * dy < hitbox.radius * hitbox.radius;
    }

    /** The item the enemy leaves by default (the stage's defaultDrops). */
    public com.symeto.SymeTo.common.ItemType drops;

    public void setDrops(com.symeto.SymeTo.common.ItemType type) {
        drops = type;
    }
    public void setDeathTexture(SpritePool pool) { shootBullet(pool); }
    public void setTrigger(SpritePool pool) { shootBullet(pool); }
    public void setStage(SpritePool pool) { shootBullet(pool); }
    public final void setFlag(SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    public final void attach(SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    public final void setPaused(SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }

    /** The enemies' names for applyData: the sprite set by direction from the enemy's AtlasHolder. */
    public void setSpriteId(AtlasHolder holder) { applyData(holder); }
    public void setOverlay(AtlasHolder holder) { applyData(holder); }
    public void setStage(AtlasHolder holder) { applyData(holder); }

    /** setDeathSound under the bosses' name. */
    public void setDefeatSound(com.symeto.SymeTo.Utils.SoundPlayer sound) { setDeathSound(sound); }

    /** The enemy's track (the spell's cue) becomes the stage's current track, keeping its turns. */
    public void playCue(com.symeto.SymeTo.Utils.NamedAlpha track)
    {
        stage.setSpell(track, stage.getSpellTurns());
    }

    /** The overlay image drawn over the sprite; the flag asks for it shown at once (true) or not. */
    public void showOverlay(o region, boolean visible)
    {
        setOverlaySprite(region);
    }

    /** Whether the play field is wider than it is tall. */
    public final boolean isWideScreen()
    {
        return stage.stageSize.width > stage.stageSize.height;
    }

    /** Whether hits lower the enemy's life (damageable); the bosses turn it off while entering. */
    public void setVulnerable(boolean vulnerable)
    {
        damageable = vulnerable;
    }

    /** The enemy can be hit from here on: its hitbox counts and hits do damage. */
    public final void enableHitbox()
    {
        collidable = true;
        damageable = true;
    }

    public final void enableDamage()
    {
        damageable = true;
    }

    /** Set once the enemy's health bar is to be shown (after its entrance). */
    public boolean healthBarShown;

    public void showHealthBar()
    {
        healthBarShown = true;
    }

    /** The content's names for Callback: each runs once with the enemy when it dies. */
    public abstract static class SingleArgCallback extends Callback
    {
    }

    public abstract static class DefeatListener extends Callback
    {
    }

    public abstract static class Listener extends Callback
    {
        public abstract void onDestroyed(EnemyBase enemy);

        @Override
        public void onEvent(EnemyBase enemy) { onDestroyed(enemy); }
    }

    public final void setDefeatListener(Callback callback) { addDeathCallback(callback); }

    @Override
    public boolean isDead()
    {
        return dead;
    }

    /** The death hook: runs once when life reaches 0, before the death callbacks. */
    public void die() { }

    /** register(SpritePool, boolean) under the content's names: the drop or portrait pool given at death. */
    public void setReward(SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    public void setVisible(SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    public void setEnabled(SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    public void addPortrait(SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }

    /**
     * applyCharacter's sprite sets (CharacterDef.sprites, one per atlas entry, sorted): the enemy is
     * drawn with the first, as setPattern(AtlasList) takes the atlas's first entry.
     */
    public final void initLife(com.badlogic.gdx.utils.a_2<java.util.HashMap<com.symeto.SymeTo.direction.Direction, com.badlogic.gdx.graphics.g2d.a_2<o>>> spriteSets)
    {
        if (spriteSets.b > 0) setPattern(spriteSets.a(0));
    }

    /**
     * A halo kept around the enemy (BossSpellPattern's setup): the glow the sprite carries, size
     * across, in color at the given strength; it is drawn with the enemy, so the layer is its own.
     * A stage that gives no halo colour (haloColor) gives its boss no halo.
     */
    public void addHalo(float size, Color color, int layer, float strength) {
        if (color == null) return;
        setGlowRadius(size);
        setGlow(color, strength);
    }


    /** setDeathSound with an effect pool (the midstage shooters' explosion): the effect played where the enemy dies. */
    public void setDeathSound(SpritePool pool) { shootBullet(pool); }

    /** setHitSound with the interval the shooters pass (35 frames), for the spells that give only the sound. */
    public void setHitSound(com.symeto.SymeTo.Utils.SoundPlayer sound) { setHitSound(sound, 35.0F); }

    /** setAnimation with an effect pool (BossSpellSequence's defeat explosion): as shootBullet. */
    public final void setAnimation(SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }

    /** Faces the enemy to the side given (setDirection). */
    public void setFacing(com.symeto.SymeTo.direction.Direction direction) { setDirection(direction); }

    /**
     * Plays the effect animation on the enemy where it stands when the step runs (the petal spell
     * ends' boss flash), on the effects layer.
     */
    public final void addAction(final SpritePool pool) {
        final EnemyBase enemy = this;
        addAction(actions.sceneFactory.createCall(new Runnable() {
            @Override
            public void run() {
                EffectActor actor = enemy.game.titleMenu.create(enemy.game, enemy.stage, pool);
                actor.layer = GameConstants.LAYER_EFFECTS;
                actor.moveTo(enemy.worldPosition);
                enemy.stage.add(enemy.spawnRegistry.lifecycle.wrap(actor));
            }
        }));
    }

    /** The overlay region step of the spell bosses' set-up (attach(textures.spellBackground, false)), as showOverlay. */
    public final void attach(o region, boolean visible) { showOverlay(region, visible); }

    /** The sprite drawn over the body (setOverlay(textures.aura)), as setOverlaySprite. */
    public final void setOverlay(o region) { setOverlaySprite(region); }

    /** The hit circle (getHitbox), as the laser's hit handler reads its radius. */
    public final Circle getHitCircle() { return getHitbox(); }
}
