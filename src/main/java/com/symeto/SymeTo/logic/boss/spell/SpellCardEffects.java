package com.symeto.SymeTo.logic.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.geometry.PointGenerator;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.effects.RingEffect;

/**
 * The spell-card effect builders and the settings objects the boss scripts fill in for them.
 */
public final class SpellCardEffects {
    public final com.symeto.GameScreen game;
    /** The action factories the effect scripts queue their steps from. */
    public final com.symeto.SymeTo.actions.ActionFactory2 actionFactory;
    /** actionFactory under the name the curve scripts queue their curves by. */
    public final com.symeto.SymeTo.actions.ActionFactory2 actions;
    public final com.symeto.SymeTo.bullet.factory.FactoryRegistry bullets;

    public SpellCardEffects(com.symeto.GameScreen game, com.symeto.SymeTo.actions.ActionFactory2 actionFactory,
            com.symeto.SymeTo.bullet.factory.FactoryRegistry bullets) {
        this.game = game;
        this.actionFactory = actionFactory;
        this.actions = actionFactory;
        this.bullets = bullets;
    }

    /** How far and how fast a straight move or laser runs. */
    public static class BurstStyle {
        public float speed;
        public float distance;
        public int duration;
        public Interpolation easing;
    }

    /** An orbit around a center, swinging between minAngle and maxAngle. */
    public static class PathPoint {
        public float speed;
        public float radius;
        public Vector2 center;
        public float minAngle;
        public float maxAngle;
        public int duration;
        public Interpolation easing;
        /** Where the path starts, the point and angle it aims at, how many shots and their tint. */
        public float startX, startY;
        public Vector2 position;
        public float angle;
        public int count;
        public Color tint;
    }

    /** The charge aura shown before a sweep or blast: its colors, size, sound and length. */
    public static class BlastParams {
        public ColorScheme scheme;
        public float radius;
        public float speed;
        public int offset;
        public SoundPlayer sound;
        public int duration;
        /** The colours of the shots the blast fires. */
        public ColorScheme colorSet;
        /** The beam's length and thickness and the charge shown before it (boss9's boss). */
        public float length, thickness;
        public com.symeto.SymeTo.sound.SpritePool chargeEffect;
    }

    /**
     * Where and how a spell's shot burst is laid out: its start and size, angle and spacing, the
     * frames it fades in, holds and fades out, and the flag that switches its extra effect.
     */
    public static class SpellParams {
        public float startX, startY, width, height;
        public boolean centered;
        public float angle, spacing, margin;
        public int delay, endDelay, burstLength, fadeIn, holdTime, fadeOut;
        public com.symeto.SymeTo.Utils.BooleanState extraEffect;

        public SpellParams() {
        }

        /** A copy of other, for a burst laid out from a shared template. */
        public SpellParams(SpellParams other) {
            startX = other.startX;
            startY = other.startY;
            width = other.width;
            height = other.height;
            centered = other.centered;
            angle = other.angle;
            spacing = other.spacing;
            margin = other.margin;
            delay = other.delay;
            endDelay = other.endDelay;
            burstLength = other.burstLength;
            fadeIn = other.fadeIn;
            holdTime = other.holdTime;
            fadeOut = other.fadeOut;
            extraEffect = other.extraEffect;
        }
    }

    /** Styles of the boss's and the middle phase's straight moves (drawBlock, drawStyledBlock, drawBlockTail). */
    public final BurstStyle bossStyle = new BurstStyle();
    public final BurstStyle middleStyle = new BurstStyle();

    /** Frames a glow takes to come up and go (drawWithDelay waits them out). */
    public static final int GLOW_FRAMES = 30;

    private void glow(PatternEnemy pe, Color color, int frames) {
        pe.addAction(actionFactory.sceneFactory.createFlash(pe, color, Interpolation.a, Math.max(1, frames), 1));
    }

    /**
     * Waits out frames in pe's open sequence, then lays out next there: the next step is a step of
     * the same sequence (it queues and waits in it, as BossSteps' steps do).
     */
    private void then(PatternEnemy pe, int frames, Runnable next) {
        pe.waitFrames(Math.max(0, frames));
        if (next != null) {
            next.run();
        }
    }

    /** Lights pe up in color and lets it fade again over frames frames. */
    public final void drawGlowOrb(PatternEnemy pe, GameStage stage, Color color, int frames) {
        glow(pe, color, frames);
    }

    /** Waits out the glow queued before (GLOW_FRAMES). */
    public final void drawWithDelay(PatternEnemy pe, GameStage stage) {
        pe.waitFrames(GLOW_FRAMES);
    }

    /** Shows pool's effect where pe stands, with a glow in color over frames. */
    public final void drawOrbAt(PatternEnemy pe, GameStage stage, SpritePool pool, Color color, int frames) {
        com.symeto.SymeTo.view.effect.EffectActor effect = game.titleMenu.obtain(game, stage, pool);
        effect.setPosition(pe.worldPosition.a, pe.worldPosition.b);
        stage.spawner2.add(effect);
        glow(pe, color, frames);
    }

    /** Turns pe once around (clockwise or not) over frames, then runs next. */
    public final void drawRingSpin(PatternEnemy pe, boolean clockwise, int frames, Rotation rotation,
            boolean withBullets, Runnable next) {
        pe.addAction(actionFactory.sceneFactory.createRotateBy(pe, clockwise ? -360f : 360f, Math.max(1, frames), Interpolation.a));
        then(pe, frames, next);
    }

    /** drawRingSpin, after a glow in the scheme's main colour and the sound. */
    public final void drawSpinAndTimed(PatternEnemy pe, GameStage stage, boolean clockwise, int frames,
            Rotation rotation, boolean withBullets, SpriteSequence sprites, ColorScheme scheme, SoundPlayer sound,
            Runnable next) {
        if (sound != null) {
            sound.play(stage.drawCharacterInfo);
        }
        if (scheme != null && scheme.glow != null) {
            glow(pe, scheme.glow, frames);
        }
        drawRingSpin(pe, clockwise, frames, rotation, withBullets, next);
    }

    /** Moves pe to target over frames. */
    public final void drawBurst(PatternEnemy pe, GameStage stage, Vector2 target, int frames) {
        pe.addAction(actionFactory.sceneFactory.createMoveTo(pe, target, Math.max(1, frames), Interpolation.a));
    }

    /** Moves pe to target over frames with easing, shows the ring's halo, then runs next. */
    public final void drawBurstWithRunnable(PatternEnemy pe, GameStage stage, Vector2 target, int frames,
            Interpolation easing, RingEffect.Options ring, Runnable next) {
        pe.addAction(actionFactory.sceneFactory.createMoveTo(pe, target, Math.max(1, frames),
                easing != null ? easing : Interpolation.a));
        if (ring != null) drawHaloStyled(pe, stage, target.a, target.b, ring);
        then(pe, frames, next);
    }

    /** Moves pe to a point of points over frames, fades it by fade, then runs next. */
    public final void drawSweep(PatternEnemy pe, GameStage stage, PointGenerator points, float fade, int frames,
            Runnable next) {
        pe.addAction(actionFactory.sceneFactory.createMoveTo(pe, points.generate(game.random, true),
                Math.max(1, frames), Interpolation.a));
        pe.addAction(actionFactory.sceneFactory.createAlphaTo(pe, fade, Math.max(1, frames), Interpolation.a));
        then(pe, frames, next);
    }

    /** A glow in the ring's tint over its lifetime. */
    public final void drawHaloStyled(PatternEnemy pe, GameStage stage, float x, float y, RingEffect.Options ring) {
        glow(pe, ring.tint != null ? ring.tint : Color.a, ring.lifetime);
    }

    /** Moves pe by (x2 - x, y2 - y) over frames, then runs next. */
    public final void drawCoreRings(PatternEnemy pe, float x, float y, float x2, float y2, int frames, Runnable next) {
        pe.addAction(actionFactory.sceneFactory.createMoveBy(pe, x2 - x, y2 - y, Math.max(1, frames), Interpolation.a));
        then(pe, frames, next);
    }

    /** A white flash over frames. */
    public final void drawFlash(PatternEnemy pe, GameStage stage, float x, float y, int frames) {
        glow(pe, Color.a, frames);
    }

    /** Moves pe to a point of points, at first over second frames. */
    public final void drawFlashBoost(PatternEnemy pe, PointGenerator points, float first, float second) {
        pe.addAction(actionFactory.sceneFactory.createMoveTo(pe, points.generate(game.random, true),
                Math.max(1, (int) second), Interpolation.a));
    }

    /** drawFlashBoost, for a stage's script. */
    public final void drawFlashBoost(PatternEnemy pe, GameStage stage, PointGenerator points, float first, float second) {
        drawFlashBoost(pe, points, first, second);
    }

    /** Moves pe to target over frames. */
    public final void drawFlashVec(PatternEnemy pe, Vector2 target, float frames) {
        pe.addAction(actionFactory.sceneFactory.createMoveTo(pe, target, Math.max(1, (int) frames), Interpolation.a));
    }

    /** shots flashes, interval frames apart. */
    public final void drawTimedBurst(PatternEnemy pe, GameStage stage, int interval, float arc, int shots) {
        pe.addAction(actionFactory.sceneFactory.createFlash(pe, Color.a, Interpolation.a, Math.max(1, interval), Math.max(1, shots)));
    }

    /** Fades pe to scale (as alpha) over frames with curve. */
    public final void stretchRing(PatternEnemy pe, float scale, float sag, int frames, Interpolation curve) {
        pe.addAction(actionFactory.sceneFactory.createAlphaTo(pe, scale, Math.max(1, frames), curve));
    }

    /** Moves pe up by the style's distance over its duration. */
    public final void drawBlock(PatternEnemy pe, BurstStyle style) {
        pe.addAction(actionFactory.sceneFactory.createMoveBy(pe, 0f, style.distance, Math.max(1, style.duration),
                style.easing != null ? style.easing : Interpolation.a));
    }

    public final void drawStyledBlock(PatternEnemy pe, BurstStyle style) {
        drawBlock(pe, style);
    }

    /** drawBlock, with turns full turns over the same frames. */
    public final void drawBlockTail(PatternEnemy pe, BurstStyle style, int turns) {
        drawBlock(pe, style);
        pe.addAction(actionFactory.sceneFactory.createRotateBy(pe, 360f * turns, Math.max(1, style.duration), Interpolation.a));
    }

    /**
     * How a block effect looks: the texture it draws, its start size, the frames it fades and
     * holds, the tint curves at its start and end, and whether its edges fade.
     */
    public static class BlockStyle {
        public com.badlogic.gdx.graphics.g2d.o texture;
        public float startSize;
        public int fade, hold;
        public Interpolation tintStart, tintEnd;
        public boolean fadeEdges = true;

        public BlockStyle() {
        }

        public BlockStyle(com.badlogic.gdx.graphics.g2d.o texture) {
            this.texture = texture;
        }

        /** A copy of other, for a style built from a shared template. */
        public BlockStyle(BlockStyle other) {
            texture = other.texture;
            startSize = other.startSize;
            fade = other.fade;
            hold = other.hold;
            tintStart = other.tintStart;
            tintEnd = other.tintEnd;
            fadeEdges = other.fadeEdges;
        }
    }

    /** Frames the spell-card background takes to fade in and back out. */
    public static final int BACKGROUND_FRAMES = 60;

    /**
     * Washes the play field in color as the spell card starts, and lets it fade back. The bosses
     * call this while their phases are laid out, so the wash is queued on pe's open sequence and
     * comes when that phase starts.
     */
    public final void spellBackground(PatternEnemy pe, GameStage stage, Color color) {
        pe.addAction(actionFactory.sceneFactory.createCall(() -> stage.flash(0.5f, 1, BACKGROUND_FRAMES, 1f, 1, color)));
    }

    /** Raises the stage's spell banner (its warning) when pe's phase starts, with pe lit in color. */
    public final void spellBanner(PatternEnemy pe, GameStage stage, Vector2 position, Color color) {
        pe.addAction(actionFactory.sceneFactory.createCall(stage::showSpellBanner));
        glow(pe, color, GLOW_FRAMES);
    }

    /**
     * The spell's declaration: the sound, a glow in the scheme's main colour, then pe turns once
     * around (clockwise or not) over frames and next runs; pool's effect is not shown here.
     */
    public final void declare(PatternEnemy pe, GameStage stage, boolean clockwise, int frames, Rotation rotation,
            boolean withBullets, SoundPlayer sound, ColorScheme scheme, SpritePool pool, Runnable next) {
        drawSpinAndTimed(pe, stage, clockwise, frames, rotation, withBullets, null, scheme, sound, next);
    }

    /** As declare, as a boss gathers its power before a phase. */
    public final void charge(PatternEnemy pe, GameStage stage, boolean clockwise, int frames, Rotation rotation,
            boolean withBullets, SoundPlayer sound, ColorScheme scheme, SpritePool pool, Runnable next) {
        declare(pe, stage, clockwise, frames, rotation, withBullets, sound, scheme, pool, next);
    }

    /** A spell's declaration with no spin: a white glow while pe gathers its power (as chargeUp). */
    public final void declare(PatternEnemy pe) {
        chargeUp(pe);
    }

    /** A spell's declaration with no spin: pe glows in color over frames. */
    public final void declare(PatternEnemy pe, GameStage stage, int frames, Color color) {
        drawGlowOrb(pe, stage, color, frames);
    }

    /** A white glow on pe while it gathers its power. */
    public final void chargeUp(PatternEnemy pe) {
        glow(pe, Color.a, GLOW_FRAMES);
    }

    /** Marks where pe is about to move: it glows white for frames frames, then the script goes on. */
    public final void telegraph(PatternEnemy pe, GameStage stage, float x, float y, int frames) {
        glow(pe, Color.a, frames);
        pe.waitFrames(Math.max(0, frames));
    }

    /** What a cast spell does with each of its bullets: the bullet, the spell's counter and its area. */
    public abstract static class SpellTask {
        public abstract void update(com.symeto.SymeTo.bullet.Bullet2 bullet, com.symeto.SymeTo.Utils.IntState state,
                com.symeto.SymeTo.geometry.RectGenerator area);

        /** What update puts on the field; the area adds it to its stage after each update. */
        final java.util.ArrayList<com.symeto.SymeTo.bullet.Bullet2> spawned = new java.util.ArrayList<>();

        /** A shot fired by this task. */
        protected final void addShot(com.symeto.SymeTo.bullet.Bullet2 shot) {
            spawned.add(shot);
        }

        /** An effect shown by this task. */
        protected final void addEffect(com.symeto.SymeTo.bullet.Bullet2 effect) {
            spawned.add(effect);
        }
    }

    /** The spell's base under the caster: it glows white while the spell is drawn up (as chargeUp). */
    public final void drawBase(PatternEnemy pe) {
        chargeUp(pe);
    }

    /**
     * Casts a spell over an area: a rectangle params.startX wide and params.startY high, centred on
     * (params.width, params.height) and turned by params.angle. After params.delay and the fade-in,
     * task runs on the area every update while it holds; when it has faded out and params.endDelay
     * has passed, the extra effect's flag is set and the area leaves the stage.
     */
    public final void cast(PatternEnemy caster, GameStage stage, SpellParams params, SpellTask task) {
        stage.spawner2.add(new CastArea(game, stage, params, task));
    }

    /** The area of a cast spell (cast); tasks test points against area in its own turned frame. */
    public static final class CastArea extends com.symeto.SymeTo.bullet.Bullet2 {
        private final SpellParams params;
        private final SpellTask task;
        private final com.symeto.SymeTo.Utils.IntState counter = new com.symeto.SymeTo.Utils.IntState(0);
        private final com.symeto.SymeTo.geometry.RectGenerator area;
        private boolean ended;

        public CastArea(com.symeto.GameScreen game, GameStage stage, SpellParams params, SpellTask task) {
            super(game, stage);
            this.params = new SpellParams(params);
            this.task = task;
            this.area = new com.symeto.SymeTo.geometry.RectGenerator(new Vector2(0.0F, 0.0F), params.startX, params.startY);
            setPosition(params.width, params.height);
            rotation.set(params.angle);
        }

        @Override
        public void updateTargetLine() {
            super.updateTargetLine();
            int frame = age - params.delay;
            if (frame >= params.fadeIn && frame < params.fadeIn + params.holdTime && task != null) {
                task.update(this, counter, area);
                for (com.symeto.SymeTo.bullet.Bullet2 b : task.spawned) stage.spawner2.add(b);
                task.spawned.clear();
                counter.value++;
            }
            if (!ended && frame >= params.fadeIn + params.holdTime + params.fadeOut + params.endDelay) {
                ended = true;
                if (params.extraEffect != null) params.extraEffect.setEnabled(true);
                stage.spawner2.remove(this);
            }
        }
    }

    /**
     * Lays a curve from (startX, startY) to (endX, endY) over length frames in the colour scheme's
     * colorIndex colour; when it has run, then is started (a RingCallback fires its burst).
     */
    public final void scheduleDoubleCurve(com.symeto.SymeTo.bullet.Bullet2 owner, GameStage stage, float startX,
            float startY, float endX, float endY, ColorScheme colors, int colorIndex, int length, BurstStyle style,
            Runnable then) {
        CurveBullet curve = new CurveBullet(this, stage, startX, startY, endX, endY, length, colors, colorIndex, 0, style);
        curve.next = then;
        stage.spawner2.add(curve);
    }

    /** The trail of a dash from (fromX, fromY) to (toX, toY) over frames; then runs when it is drawn. */
    public final void dash(com.symeto.SymeTo.bullet.Bullet2 owner, float fromX, float fromY, float toX, float toY,
            int frames, Runnable then) {
        CurveBullet trail = new CurveBullet(this, owner.stage, fromX, fromY, toX, toY, frames, null, 0, 0, null);
        trail.next = then;
        owner.stage.spawner2.add(trail);
    }

    /**
     * Puts a sweep (SweepEffect) on the field at (x, y), launched with wave and timing; blast's colours
     * tint it when the wave gives none. The caller makes it follow its emitter. delay is not applied
     * (its only caller passes 0).
     */
    public final com.symeto.effects.SweepEffect launch(com.symeto.SymeTo.bullet.Bullet2 owner, GameStage stage, float x,
            float y, int delay, BlastParams blast, com.symeto.effects.SweepEffect.Wave wave,
            com.symeto.effects.SweepEffect.Timing timing) {
        com.symeto.effects.SweepEffect sweep = new com.symeto.effects.SweepEffect(game, stage);
        sweep.setPosition(x, y);
        if (wave.tint == null && blast != null && blast.colorSet != null) wave.tint = blast.colorSet.color;
        sweep.launch(wave, timing);
        stage.spawner2.add(sweep);
        return sweep;
    }

    /** What runs when a curve ends: a burst (BurstShot, from params) at the curve's target. */
    public static final class RingCallback implements Runnable {
        private final SpellCardEffects effects;
        private final GameStage stage;
        private final com.symeto.effects.BurstShot.Params params;

        public RingCallback(SpellCardEffects effects, GameStage stage, com.symeto.effects.BurstShot.Params params) {
            this.effects = effects;
            this.stage = stage;
            this.params = params;
        }

        @Override
        public void run() {
            com.symeto.effects.BurstShot shot = new com.symeto.effects.BurstShot(effects.game, stage).configure(params);
            if (params.target != null) {
                shot.setPosition(params.target.a, params.target.b);
            } else {
                shot.setPosition(params.startX, params.startY);
            }
            stage.spawner2.add(shot);
        }
    }

    /**
     * One segment of a curved laser, from (startX, startY) to (endX, endY) in the colour scheme's
     * colorIndex colour: it runs from its start to its end over length frames (the style's easing),
     * then starts next (the following segment's spawner), if any. checkHit lets it hit the player.
     */
    public static class CurveBullet extends com.symeto.SymeTo.bullet.Bullet2 {
        public final float startX, startY, endX, endY;
        public final ColorScheme colors;
        public final int colorIndex, length, delay;
        public final BurstStyle style;
        public boolean checkHit;
        private Runnable next;

        public CurveBullet(SpellCardEffects effects, GameStage stage, float startX, float startY, float endX,
                float endY, ColorScheme colors, int colorIndex, BurstStyle style, Runnable next) {
            this(effects, stage, startX, startY, endX, endY, style != null ? style.duration : 0, colors, colorIndex, 0,
                    style);
            this.next = next;
        }

        public CurveBullet(SpellCardEffects effects, GameStage stage, float startX, float startY, float endX,
                float endY, int length, ColorScheme colors, int colorIndex, int delay, BurstStyle style) {
            super(effects.game, stage);
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
            this.length = length;
            this.colors = colors;
            this.colorIndex = colorIndex;
            this.delay = delay;
            this.style = style;
            setPosition(startX, startY);
            rotation.set((float) Math.toDegrees(Math.atan2(endY - startY, endX - startX)));
        }

        @Override
        public void updateTargetLine() {
            super.updateTargetLine();
            int frame = age - delay;
            if (frame < 0) return;
            float t = length <= 0 ? 1.0F : Math.min(1.0F, frame / (float) length);
            if (style != null && style.easing != null) t = style.easing.apply(t);
            setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
            if (frame >= length) {
                if (next != null) {
                    Runnable run = next;
                    next = null;
                    run.run();
                }
                stage.spawner2.remove(this);
            }
        }
    }

    /** drawBurst with a colour: pe lights up in color and fades again over frames (drawGlowOrb). */
    public final void drawBurst(PatternEnemy pe, GameStage stage, Color color, int frames) {
        drawGlowOrb(pe, stage, color, frames);
    }
}
