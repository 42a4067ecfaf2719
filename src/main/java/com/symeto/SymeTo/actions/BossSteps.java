package com.symeto.SymeTo.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.sound.SpritePool;

/**
 * A boss's script steps (boss, aura ...). The boss steps are Runnables for a DeferredCalls queue:
 * each one, when run, queues its actions and waits on the boss. The aura shows a glow colour on
 * the boss.
 */
public final class BossSteps {
    final ActionFactory2 actions;

    BossSteps(ActionFactory2 actions) {
        this.actions = actions;
    }

    /** Moves the boss to point over duration frames, easing out, and waits pause frames after arriving. */
    public final Runnable moveTo(final Bullet2 boss, final Vector2 point, final float duration, final float pause) {
        return () -> {
            boss.addAction(actions.sceneFactory.createMoveTo(boss, point, (int) duration, Interpolation.f));
            boss.waitFrames((int) duration + (int) pause);
        };
    }

    /** Moves the boss to point over 60 frames; awaitArrival then waits those frames out. */
    public final Runnable wanderTo(final Bullet2 boss, final Vector2 point) {
        return () -> boss.addAction(actions.sceneFactory.createMoveTo(boss, point, 60, Interpolation.f));
    }

    public final Runnable awaitArrival(final Bullet2 boss) {
        return () -> boss.waitFrames(60);
    }

    /** Flashes the boss in color over frames while it charges, and waits the charge out. */
    public final Runnable charge(final TintedActor boss, GameStage stage, final Color color, final int frames) {
        return () -> {
            boss.addAction(actions.sceneFactory.createFlash(boss, color, Interpolation.a, frames, 1));
            boss.waitFrames(frames);
        };
    }

    /**
     * A cast: the sound plays, the boss flashes in the scheme's glow colour for 30 frames, then
     * the attack runs (none when null). mirrored, count, direction, loop and the animation are
     * the attack's own settings, which the attack Runnable already carries.
     */
    public final Runnable cast(final TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, final com.symeto.SymeTo.Utils.SoundPlayer sound, final com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.sound.SpritePool animation, final Runnable attack) {
        return () -> {
            if (sound != null) sound.play();
            boss.addAction(actions.sceneFactory.createFlash(boss, colors.glow, Interpolation.a, 30, 1));
            boss.waitFrames(30);
            if (attack != null) attack.run();
        };
    }

    /** cast with the animation given first and the sound last (spellCircle). */
    public final Runnable cast(TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, com.symeto.SymeTo.sound.SpritePool animation, com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.Utils.SoundPlayer sound, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, sound, colors, animation, attack);
    }

    /** casts.charge: a cast, arguments in spellCircle's order. */
    public final Runnable charge(TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, com.symeto.SymeTo.sound.SpritePool animation, com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.Utils.SoundPlayer sound, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, sound, colors, animation, attack);
    }

    /** chargeUp.charge: a cast, arguments in cast's order (sound, colors, animation). */
    public final Runnable charge(TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, com.symeto.SymeTo.Utils.SoundPlayer sound, com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.sound.SpritePool animation, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, sound, colors, animation, attack);
    }

    /** Moves the boss to a random point of the region over duration frames and waits there. */
    public final Runnable roam(final Bullet2 boss, final com.symeto.SymeTo.geometry.PointGenerator region, final float duration) {
        return () -> {
            boss.addAction(actions.sceneFactory.createMoveTo(boss, region.generate(actions.sceneFactory.random, true), (int) duration, Interpolation.f));
            boss.waitFrames((int) duration);
        };
    }

    /** A silent cast whose charge shows the aura animation (charge.channel). */
    public final Runnable channel(TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, com.symeto.SymeTo.sound.SpritePool aura, com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.sound.SpritePool animation, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, (com.symeto.SymeTo.Utils.SoundPlayer) null, colors, animation, attack);
    }

    // The boss scripts' names for the steps above and a few more (Scripts.spell, Effects.intro).
    public final Runnable chargeThen(TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, com.symeto.SymeTo.Utils.SoundPlayer sound, com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.sound.SpritePool animation, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, sound, colors, animation, attack);
    }

    /** The boss spins for 30 frames, then runs the loop (none when null). */
    public final Runnable spinThen(final Bullet2 boss, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction, boolean loop, final Runnable then) {
        return () -> {
            boss.addAction(actions.sceneFactory.createSpin(boss, mirrored ? -12f : 12f, 30));
            boss.waitFrames(30);
            if (then != null) then.run();
        };
    }

    /** The boss moves times times to a random point of the region, 60 frames each, then runs then. */
    public final Runnable wanderThen(final Bullet2 boss, GameStage stage, final com.symeto.SymeTo.geometry.PointGenerator region, final int times, final Runnable then) {
        return () -> {
            for (int i = 0; i < times; i++) {
                boss.addAction(actions.sceneFactory.createMoveTo(boss, region.generate(actions.sceneFactory.random, true), 60, Interpolation.f));
                boss.waitFrames(60);
            }
            if (then != null) then.run();
        };
    }

    public final Runnable moveTo(final Bullet2 boss, GameStage stage, final Vector2 point) {
        return () -> {
            boss.addAction(actions.sceneFactory.createMoveTo(boss, point, 60, Interpolation.f));
            boss.waitFrames(60);
        };
    }

    public final Runnable moveToPoint(final Bullet2 boss, final float x, final float y, final int frames, final Interpolation path) {
        return () -> {
            boss.addAction(actions.sceneFactory.createMoveTo(boss, new Vector2(x, y), frames, path));
            boss.waitFrames(frames);
        };
    }

    /** Moves to point at speed units per frame. */
    public final Runnable glideTo(final Bullet2 boss, final Vector2 point, final float speed, final Interpolation path) {
        return () -> {
            float dx = point.a - boss.position.a, dy = point.b - boss.position.b;
            int frames = Math.max(1, (int) (Math.sqrt(dx * dx + dy * dy) / speed));
            boss.addAction(actions.sceneFactory.createMoveTo(boss, point, frames, path));
            boss.waitFrames(frames);
        };
    }

    /** Flashes the boss in color for 30 frames; to is the tint it keeps afterwards. */
    public final Runnable flash(final TintedActor boss, GameStage stage, final Color color, final Color to) {
        return () -> {
            boss.addAction(actions.sceneFactory.createFlash(boss, color, Interpolation.a, 30, 1));
            boss.waitFrames(30);
            boss.addAction(actions.spriteActionFactory.newColorFadeAction(boss, to, 1, Interpolation.a));
        };
    }

    /** The boss speeds away along its course until the stage culls it. */
    public final Runnable leave(final Bullet2 boss, com.symeto.SymeTo.direction.Direction direction) {
        return () -> boss.addAction(actions.sceneFactory.createLeave(boss));
    }

    public final void play(TintedActor boss, GameStage stage, Color color) { show(boss, stage, color); }

    public final void aura(TintedActor boss, GameStage stage, Color color) { show(boss, stage, color); }

    /** The boss fades in over 30 frames. */
    public final void appear(TintedActor boss) { boss.addAction(actions.sceneFactory.createAlphaTo(boss, 1f, 30, Interpolation.a)); }

    /** A charge step: the boss flashes in color over frames (charge.gather). */
    public final Runnable gather(TintedActor boss, GameStage stage, Color color, int frames) { return charge(boss, stage, color, frames); }

    public final Runnable chargeAndRun(Bullet2 boss, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction, boolean loop, Runnable then) {
        return spinThen(boss, mirrored, count, direction, loop, then);
    }

    /** The boss's scale wobbles by amplitude at speed. */
    public final void wobble(TintedActor boss, float amplitude, float speed, int count, Interpolation path) {
        boss.addAction(actions.spriteActionFactory.newWobbleAction(boss, amplitude, speed));
    }

    public final void playAt(Bullet2 boss, GameStage stage, Vector2 point, Color color) { showAt(boss, stage, point, color); }

    /** Tints the boss to its aura colour over 20 frames. */
    public final void show(TintedActor boss, GameStage stage, Color color) {
        boss.addAction(actions.spriteActionFactory.newColorFadeAction(boss, color, 20, Interpolation.a));
    }

    /** Moves the boss to point over 20 frames while its aura shows. */
    public final void showAt(Bullet2 boss, GameStage stage, Vector2 point, Color color) {
        boss.addAction(actions.sceneFactory.createMoveTo(boss, point, 20, Interpolation.f));
        show((TintedActor) boss, stage, color);
    }

    /** Takes the aura colour off (back to white) over 20 frames. */
    public final void hide(TintedActor boss) {
        boss.addAction(actions.spriteActionFactory.newColorFadeAction(boss, Color.a, 20, Interpolation.a));
    }

    // ---- Spell-card steps under the content's names, done by the spell-card effects ----
    // (PatternEnemy steps: each queues its actions on the caster and waits on it.)

    private com.symeto.SymeTo.logic.boss.spell.SpellCardEffects fx() { return actions.spellEffects; }

    /** The block style a spell starts from (HomingSpiralSpell copies it). */
    public final com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlockStyle baseStyle =
            new com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlockStyle();

    /** The caster turns once around over count frames, then next runs (looped, entrance, stops). */
    public final void start(PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) {
        fx().drawRingSpin(pe, clockwise, count, rotation, withBullets, next);
    }

    public final void perform(PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) {
        start(pe, clockwise, count, rotation, withBullets, next);
    }

    public final void schedule(PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) {
        start(pe, clockwise, count, rotation, withBullets, next);
    }

    /**
     * A cast: sound, a glow in the scheme's colour, the turn, then next (windup, dash, helper,
     * spellCards); the steps are queued when the returned Runnable runs (calls.queue(...),
     * scheduler.add(...), create(...).run()).
     */
    public final Runnable create(final PatternEnemy pe, final GameStage stage, final boolean clockwise, final int count, final Rotation rotation,
            final boolean withBullets, final SoundPlayer sound, final ColorScheme scheme, SpritePool sprites, final Runnable next) {
        return () -> fx().drawSpinAndTimed(pe, stage, clockwise, count, rotation, withBullets, null, scheme, sound, next);
    }

    public final Runnable dash(PatternEnemy pe, GameStage stage, boolean clockwise, int count, Rotation rotation, boolean withBullets,
            SoundPlayer sound, ColorScheme scheme, SpritePool sprites, Runnable next) {
        return create(pe, stage, clockwise, count, rotation, withBullets, sound, scheme, sprites, next);
    }

    public final void declare(PatternEnemy pe, GameStage stage, boolean clockwise, int count, Rotation rotation, boolean withBullets,
            com.badlogic.gdx.graphics.g2d.o background, ColorScheme scheme, SoundPlayer sound, Runnable next) {
        fx().drawSpinAndTimed(pe, stage, clockwise, count, rotation, withBullets, null, scheme, sound, next);
    }

    /** castAt: the bomb's cast, its sound and turn, then next. */
    public final void castAt(PatternEnemy pe, GameStage stage, boolean clockwise, int count, Rotation rotation, boolean withBullets,
            com.badlogic.gdx.graphics.g2d.o background, com.symeto.SymeTo.constants.BombSpec spec, SoundPlayer sound, Runnable next) {
        fx().drawSpinAndTimed(pe, stage, clockwise, count, rotation, withBullets, null, null, sound, next);
    }

    /** The caster moves to target over frames. */
    public final void chargeAt(PatternEnemy pe, GameStage stage, Vector2 target, int frames) {
        fx().drawBurst(pe, stage, target, frames);
    }

    /** The spell card's background wash in color (common.applyTheme). */
    public final void applyTheme(PatternEnemy pe, GameStage stage, Color color) { fx().spellBackground(pe, stage, color); }

    /** The spell banner, the caster lit in color (applyCell, beginAt, showRange). */
    public final void applyCell(PatternEnemy pe, GameStage stage, Vector2 position, Color color) { fx().spellBanner(pe, stage, position, color); }

    /** The spell card's name: the stage's spell banner, with pe lit in color. */
    public final void showName(PatternEnemy pe, GameStage stage, Color color) { fx().spellBanner(pe, stage, pe.position, color); }

    /** The spell card's background: the field washed in color (the position is not used). */
    public final void showBackground(PatternEnemy pe, GameStage stage, Vector2 position, Color color) { fx().spellBackground(pe, stage, color); }

    /** No portrait exists in the tree; pe gathers its power with a white glow, as declare(pe). */
    public final void showPortrait(PatternEnemy pe) { fx().declare(pe); }

    public final void beginAt(PatternEnemy pe, GameStage stage, Vector2 position, Color color) { fx().spellBanner(pe, stage, position, color); }

    public final void showRange(PatternEnemy pe, GameStage stage, Vector2 position, Color color) { fx().spellBanner(pe, stage, position, color); }

    /** A white glow while the caster gathers its power (applyDefaults, begin, show, declare, shadow). */
    public final void applyDefaults(PatternEnemy pe) { fx().chargeUp(pe); }

    public final void begin(PatternEnemy pe) { fx().chargeUp(pe); }

    public final void show(PatternEnemy pe) { fx().chargeUp(pe); }

    public final void declare(PatternEnemy pe) { fx().chargeUp(pe); }

    public final void shadow(PatternEnemy pe) { fx().chargeUp(pe); }

    /** The banner over the caster, then the script waits frames. */
    public final void declareTitled(PatternEnemy pe, GameStage stage, Vector2 position, int frames) {
        fx().spellBanner(pe, stage, position, Color.a);
        pe.waitFrames(frames);
    }

    /** A glow in color over frames (particles). */
    public final void particles(PatternEnemy pe, GameStage stage, int frames, Color color) { fx().drawGlowOrb(pe, stage, color, frames); }

    /** The caster shows the pool's effect where it stands (appearAt); the render mode is the effect's own. */
    public final void appearAt(PatternEnemy pe, GameStage stage, Vector2 position, com.symeto.SymeTo.render.RenderMode mode) {
        fx().drawBurst(pe, stage, position, 1);
    }

    /** A block in the style (applyStyle): the caster moves by the style's start size over its fade and hold. */
    public final void applyStyle(PatternEnemy pe, com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlockStyle style) {
        pe.waitFrames(style.fade + style.hold);
    }

    /** A step: move to point over moveFrames, then a silent cast of castFrames with the aura, then next. */
    public final Runnable moveAndChannel(final PatternEnemy pe, final GameStage stage, final Vector2 point, final int moveFrames,
            final int castFrames, float speed, SpritePool aura, final ColorScheme scheme, final Runnable next) {
        return () -> {
            fx().drawBurst(pe, stage, point, moveFrames);
            pe.waitFrames(moveFrames);
            fx().drawSpinAndTimed(pe, stage, true, castFrames, null, false, null, scheme, null, next);
        };
    }

    /** A step: the caster moves to a point of the area over frames (patrol). */
    public final Runnable patrol(final PatternEnemy pe, final com.symeto.SymeTo.geometry.PointGenerator area, final float frames, final float pause) {
        return () -> {
            fx().drawFlashVec(pe, area.generate(actions.sceneFactory.random, true), frames);
            pe.waitFrames((int) frames + (int) pause);
        };
    }

    /** drift.start: to a point of the area over frames, fading by fade, then next. */
    public final void start(PatternEnemy pe, GameStage stage, com.symeto.SymeTo.geometry.PointGenerator area, float fade, int frames, Runnable next) {
        fx().drawSweep(pe, stage, area, fade, frames, next);
    }

    /** Turns the owner by degrees over frames (animations.spinBy). */
    public final com.symeto.SymeTo.l.style.TextStyle spinBy(Bullet2 owner, float degrees, float unused, int frames, Interpolation path) {
        return actions.sceneFactory.createRotateBy(owner, degrees, frames, path);
    }

    /** Moves down by distance over frames (entrance.descend). */
    public final com.symeto.SymeTo.timeline.TimelineEvent descend(Bullet2 owner, float distance, int frames, Interpolation path) {
        return actions.sceneFactory.createMoveBy(owner, 0f, -distance, frames, path);
    }

    /** Scale tweens to size (aura.expand). */
    public final com.symeto.SymeTo.l.style.TextStyle expand(TintedActor target, float size, int frames, Interpolation path) {
        return actions.alpha.expand(target, size, frames, path);
    }

    /** Fades the target's colour to color over frames (common.tint(shot, color, 30, path)). */
    public final com.symeto.SymeTo.l.style.TextStyle tint(TintedActor target, Color color, int frames, Interpolation path) {
        return actions.sceneFactory.tint(target, color, frames, path);
    }

    // common: run a pooled item once, take a bullet off, put an effect on the spawner.
    public final com.symeto.SymeTo.l.style.CircleStyle runOnce(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return actions.trailFactory.run(item); }

    public final com.symeto.SymeTo.l.style.CircleStyle remove(Bullet2 bullet) { return actions.trailFactory.remove(bullet); }

    public final com.symeto.SymeTo.l.style.CircleStyle spawn(Bullet2 bullet) { return actions.trailFactory.spawn(bullet); }

    // anchors: a bullet host follows its anchor point; a carried entity is put on the spawner
    // and follows; detach takes the owner off.
    public final com.symeto.SymeTo.l.style.TextStyle attach(final Bullet2 host, final Vector2 anchor, Object unused, Object unused2) {
        return actions.run.everyFrame(host, () -> host.setPosition(anchor.a, anchor.b));
    }

    public final com.symeto.SymeTo.l.style.CircleStyle carry(Bullet2 entity) { return actions.trailFactory.follow(entity); }

    public final com.symeto.SymeTo.l.style.CircleStyle detach(Bullet2 owner) { return actions.trailFactory.remove(owner); }

    /** minions.attack: the sound plays as the minion turns on its target. */
    public final com.symeto.SymeTo.l.style.TextStyle attack(final Bullet2 target, final SoundPlayer sound) {
        return actions.sceneFactory.createCall(() -> { if (sound != null) sound.play(); });
    }

    // ---- Deferred steps (steps): Runnables for an ActionSequence, and escorts ----

    /** Moves down by distance over frames (entrance.enter). */
    public final com.symeto.SymeTo.timeline.TimelineEvent enter(Bullet2 owner, float distance, int frames, Interpolation path) {
        return descend(owner, distance, frames, path);
    }

    /** A step: to a point of the area over frames, then pause frames more (steps.wanderIn). */
    public final Runnable wanderIn(PatternEnemy pe, com.symeto.SymeTo.geometry.PointGenerator area, float frames, float pause) {
        return patrol(pe, area, frames, pause);
    }

    /** A step: the caster's turn in place, then next (steps.castSelf). */
    public final Runnable castSelf(final PatternEnemy pe, final boolean clockwise, final int count, final Rotation rotation,
            final boolean withBullets, final Runnable next) {
        return () -> start(pe, clockwise, count, rotation, withBullets, next);
    }

    /** A step: to target over frames (steps.chargeTo). */
    public final Runnable chargeTo(final PatternEnemy pe, final GameStage stage, final Vector2 target, final int frames) {
        return () -> chargeAt(pe, stage, target, frames);
    }

    /** A step: the bomb's cast (steps.castTo). */
    public final Runnable castTo(final PatternEnemy pe, final GameStage stage, final boolean clockwise, final int count,
            final Rotation rotation, final boolean withBullets, final com.badlogic.gdx.graphics.g2d.o background,
            final com.symeto.SymeTo.constants.BombSpec spec, final SoundPlayer sound, final Runnable next) {
        return () -> castAt(pe, stage, clockwise, count, rotation, withBullets, background, spec, sound, next);
    }

    /** An escort joins the stage beside its owner (escorts.spawn). */
    public final com.symeto.SymeTo.l.style.CircleStyle spawn(Bullet2 owner, Bullet2 escort, float distance) {
        return actions.trailFactory.spawn(escort);
    }

    // ---- Script steps the boss scripts queue (common, cards, spell) and aura shows; the
    // visual assets they pass (textures, circles, cut-ins) belong to the effects drawn elsewhere ----

    /** A cast with its sound and a glow in the scheme's colour, then next (common.chargeWithSound). */
    public final Runnable chargeWithSound(final PatternEnemy pe, final GameStage stage, final boolean clockwise, final int count,
            final Rotation rotation, final boolean withBullets, Object texture, final ColorScheme scheme, final SoundPlayer sound,
            final Runnable next) {
        return () -> fx().drawSpinAndTimed(pe, stage, clockwise, count, rotation, withBullets, null, scheme, sound, next);
    }

    /** A cast with its sound and a glow in color, then next (cards.charged). */
    public final Runnable charged(final PatternEnemy pe, final GameStage stage, final boolean clockwise, final int count,
            final Rotation rotation, final boolean withBullets, final SoundPlayer sound, final Color color, Object circle,
            final Runnable next) {
        return () -> {
            if (sound != null) sound.play(stage.drawCharacterInfo);
            fx().drawGlowOrb(pe, stage, color, count);
            fx().drawRingSpin(pe, clockwise, count, rotation, withBullets, next);
        };
    }

    /** Moves to point over moveFrames, then a cast of castFrames in the scheme's colour, then next (common.chargeAndCast). */
    public final Runnable chargeAndCast(final PatternEnemy pe, final GameStage stage, final Vector2 point, final int moveFrames,
            final int castFrames, float speed, Object texture, final ColorScheme scheme, final Runnable next) {
        return () -> {
            fx().drawBurst(pe, stage, point, moveFrames);
            pe.waitFrames(moveFrames);
            fx().drawSpinAndTimed(pe, stage, true, castFrames, null, false, null, scheme, null, next);
        };
    }

    /** Moves to point over frames, then next runs (cards.moveAndFire). */
    public final Runnable moveAndFire(final PatternEnemy pe, final GameStage stage, final Vector2 point, float speed, final int frames,
            final Interpolation path, Object params, final Runnable next) {
        return () -> {
            pe.addAction(actions.sceneFactory.createMoveTo(pe, point, Math.max(1, frames), path));
            pe.waitFrames(frames);
            if (next != null) next.run();
        };
    }

    /** Glides to point over 60 frames, then next runs (cards.glideAndFire). */
    public final Runnable glideAndFire(PatternEnemy pe, GameStage stage, Vector2 point, Interpolation path, Object params, Runnable next) {
        return moveAndFire(pe, stage, point, 0f, 60, path, params, next);
    }

    /** To point over 60 frames (common.goTo). */
    public final Runnable goTo(final PatternEnemy pe, final Vector2 point) {
        return () -> {
            pe.addAction(actions.sceneFactory.createMoveTo(pe, point, 60, Interpolation.f));
            pe.waitFrames(60);
        };
    }

    /** To a point within radius of point over 60 frames, then pause frames (common.goNear). */
    public final Runnable goNear(final PatternEnemy pe, final Vector2 point, final float radius, final float pause) {
        return () -> {
            Vector2 to = new Vector2(point.a + actions.sceneFactory.random.nextFloat(-radius, radius),
                    point.b + actions.sceneFactory.random.nextFloat(-radius, radius));
            pe.addAction(actions.sceneFactory.createMoveTo(pe, to, 60, Interpolation.f));
            pe.waitFrames(60 + (int) pause);
        };
    }

    /** The caster's turn, then next (spell.wander). */
    public final Runnable wander(PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) {
        return castSelf(pe, clockwise, count, rotation, withBullets, next);
    }

    /** The spell card's announcement: its sound, the turn, then next (spell.announce). */
    public final void announce(PatternEnemy pe, GameStage stage, boolean clockwise, int count, Rotation rotation, boolean withBullets,
            Object cutIn, Object mode, SoundPlayer sound, Runnable next) {
        fx().drawSpinAndTimed(pe, stage, clockwise, count, rotation, withBullets, null, null, sound, next);
    }

    /** The caster moves to target over frames (spell.shockwave). */
    public final void shockwave(PatternEnemy pe, Vector2 target, float frames, float pause) {
        fx().drawFlashVec(pe, target, frames);
        pe.waitFrames((int) frames + (int) pause);
    }

    /** A white glow (aura.showPlain) or a glow in color over frames (aura.showRing). */
    public final void showPlain(PatternEnemy pe) { fx().chargeUp(pe); }

    public final void showRing(PatternEnemy pe, GameStage stage, int frames, Color color) { fx().drawGlowOrb(pe, stage, color, frames); }

    /** The caster's turn, then next (cast without a sound or colours). */
    public final void cast(PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) {
        start(pe, clockwise, count, rotation, withBullets, next);
    }

    /** Slides down by distance over frames (entrance.slideIn). */
    public final com.symeto.SymeTo.timeline.TimelineEvent slideIn(Bullet2 owner, float distance, int frames, Interpolation path) {
        return descend(owner, distance, frames, path);
    }

    /**
     * A sweep laser at (x, y) on the stage (owner.spellCards.sweeps.create in the boss stage's
     * sweeps), as the lasers' sweep: it grows, fires and shrinks by the wave and timing given.
     */
    public final com.symeto.effects.SweepEffect create(Bullet2 boss, GameStage stage, float x, float y,
            com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlastParams blast,
            com.symeto.effects.SweepEffect.Config config, com.symeto.effects.SweepEffect.Params params) {
        return actions.lasers.create(boss, stage, x, y, 0, blast, config, params);
    }

    /**
     * The stage's HUD anchor point is put on the stage's focus point when the step runs
     * (hud.attach(stage, bossPanel.anchor)); the owner is not passed, so the focus stands for it.
     */
    public final com.symeto.SymeTo.l.style.TextStyle attach(final com.symeto.SymeTo.debug.GameStage stage, final Vector2 anchor) {
        return actions.sceneFactory.createCall(() -> { if (stage.defaultFocus != null) { anchor.a = stage.defaultFocus.a; anchor.b = stage.defaultFocus.b; } });
    }

    /** The boss moves to point while its aura shows (charge.play(this, stage, point, color)), as playAt. */
    public final void play(Bullet2 boss, GameStage stage, Vector2 point, Color color) { showAt(boss, stage, point, color); }

    /** cast with a texture region for the animation (common.cast(this, stage, true, 2, aimed, false, textures.cast, colors, sound, next)); the region is not read, as the sprite pool is not. */
    public final Runnable cast(TintedActor boss, GameStage stage, boolean mirrored, int count, Rotation direction,
            boolean loop, com.badlogic.gdx.graphics.g2d.o unusedRegion, ColorScheme colors, SoundPlayer sound, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, sound, colors, (com.symeto.SymeTo.sound.SpritePool) null, attack);
    }

    /** The caster's turn as a deferred call, then next (common.charge(this, true, 1, REVERSE, false, chain)), as cast(pe, ...). */
    public final Runnable charge(final PatternEnemy pe, final boolean clockwise, final int count, final Rotation rotation, final boolean withBullets, final Runnable next) {
        return () -> cast(pe, clockwise, count, rotation, withBullets, next);
    }
    /** The caster's turn (start) under the name SpiralBoss sweeps by. */
    public final void sweep(PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) {
        start(pe, clockwise, count, rotation, withBullets, next);
    }


    /** create with the sprites before the scheme and the sound (enemy/spellcard SpellCardBoss's charges). */
    public final Runnable create(PatternEnemy pe, GameStage stage, boolean clockwise, int count, Rotation rotation, boolean withBullets,
            SpritePool sprites, ColorScheme scheme, SoundPlayer sound, Runnable next) {
        return create(pe, stage, clockwise, count, rotation, withBullets, sound, scheme, sprites, next);
    }

    /** The burst emitters' name for start (emitters.bursts.fire): the turn, then next. */
    public final void fire(PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) {
        start(pe, clockwise, count, rotation, withBullets, next);
    }

    /**
     * Turns the enemy by degrees over frames, then holds it for wait frames (the attack2 enemies
     * turn three times, 1080 degrees, over 40 frames and then hold for 30).
     */
    public final void spin(PatternEnemy pe, GameStage stage, int frames, float degrees, int wait) {
        pe.addAction(actions.sceneFactory.spin(pe, degrees, frames, Interpolation.a));
        pe.waitFrames(frames + wait);
    }
    /** The enemy's removal at death (remove), under the attack2 enemies' name. */
    public final com.symeto.SymeTo.l.style.CircleStyle explosion(Bullet2 bullet) { return remove(bullet); }

    /** The caster turns once around over count frames, then next runs (entrance.play), as start. */
    public final void play(PatternEnemy pe, boolean clockwise, int count, Rotation rotation, boolean withBullets, Runnable next) {
        start(pe, clockwise, count, rotation, withBullets, next);
    }

    /** spin under the name boss9's patterns turn by (effects.spiral.spawnSpread). */
    public final void spawnSpread(PatternEnemy pe, GameStage stage, int frames, float degrees, int wait) { spin(pe, stage, frames, degrees, wait); }
    /** The enemy's removal at death (remove), under boss9's patterns' name (actions.defeat.trigger). */
    public final com.symeto.SymeTo.l.style.CircleStyle trigger(Bullet2 bullet) { return remove(bullet); }

    /** The spell declaration in the block style (spells.declare(self, choreo)), as applyStyle. */
    public final void declare(PatternEnemy pe, com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlockStyle style) { applyStyle(pe, style); }

    /** The spell charges' cast with a background texture in place of the sprites (presets.charge.create(..., textures.glow, scheme, sound, next).run()): declare, when run. */
    public final Runnable create(final PatternEnemy pe, final GameStage stage, final boolean clockwise, final int count, final Rotation rotation, final boolean withBullets,
            final com.badlogic.gdx.graphics.g2d.o background, final ColorScheme scheme, final SoundPlayer sound, final Runnable next) {
        return () -> declare(pe, stage, clockwise, count, rotation, withBullets, background, scheme, sound, next);
    }


    // ---- spellcard.pattern.SpellCardBoss's names (effects.aura, sequenced.common, behaviors.boss).
    /** The caster glows in color for the glow's frames (drawGlowOrb). */
    public final void chargeUp(PatternEnemy pe, GameStage stage, Color color) {
        fx().drawGlowOrb(pe, stage, color, com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.GLOW_FRAMES);
    }
    /** The flash where the caster stands, held for the glow's frames (shockwave at its position). */
    public final void shockwave(PatternEnemy pe) {
        shockwave(pe, pe.position, com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.GLOW_FRAMES, 0f);
    }
    /** The caster glows in color and moves to target, both over the glow's frames (drawGlowOrb, chargeAt). */
    public final void chargeAt(PatternEnemy pe, GameStage stage, Vector2 target, Color color) {
        fx().drawGlowOrb(pe, stage, color, com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.GLOW_FRAMES);
        chargeAt(pe, stage, target, com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.GLOW_FRAMES);
    }
    /** The caster leaves the field toward direction (BulletFactory.exitTo). */
    public final com.symeto.SymeTo.l.style.TextStyle exit(PatternEnemy pe, com.symeto.SymeTo.direction.Direction direction) {
        return actions.sceneFactory.exitTo(pe, direction);
    }
    /** The boss's spin, then the attack (spinThen). */
    public final Runnable attack(PatternEnemy pe, boolean mirrored, int count, Rotation direction, boolean loop, Runnable then) {
        return spinThen(pe, mirrored, count, direction, loop, then);
    }
    /** The cast with its charge effect, colours and sound, then the attack (cast). */
    public final Runnable chargedAttack(PatternEnemy pe, GameStage stage, boolean mirrored, int count, Rotation direction, boolean loop,
            SpritePool animation, ColorScheme colors, SoundPlayer sound, Runnable attack) {
        return cast(pe, stage, mirrored, count, direction, loop, sound, colors, animation, attack);
    }
    /** The boss moves to point over frames along path and waits the move out. */
    public final Runnable moveTo(final Bullet2 boss, final Vector2 point, final int frames, final Interpolation path) {
        return () -> {
            boss.addAction(actions.sceneFactory.createMoveTo(boss, point, Math.max(1, frames), path));
            boss.waitFrames(Math.max(1, frames));
        };
    }
    /** The boss moves to a random point of the area over frames and waits the move out. */
    public final Runnable wander(final Bullet2 boss, final com.symeto.SymeTo.geometry.PointGenerator area, final int frames) {
        return () -> {
            boss.addAction(actions.sceneFactory.createMoveTo(boss, area.generate(actions.sceneFactory.random, true), Math.max(1, frames), Interpolation.f));
            boss.waitFrames(Math.max(1, frames));
        };
    }

    // boss9/BossEnemy's names (waves.steps, spellEffects.aura).
    /** cast, arguments in spellCircle's order (waves.steps.chargeAndFire). */
    public final Runnable chargeAndFire(TintedActor boss, GameStage stage, boolean mirrored, int count, Rotation direction,
            boolean loop, com.symeto.SymeTo.sound.SpritePool animation, ColorScheme colors, SoundPlayer sound, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, animation, colors, sound, attack);
    }
    /** The boss moves to a random point of the area over frames and waits the move out, then then runs. */
    public final Runnable wander(final Bullet2 boss, GameStage stage, final com.symeto.SymeTo.geometry.PointGenerator area, final int frames, final Runnable then) {
        final Runnable move = wander(boss, area, frames);
        return () -> {
            move.run();
            if (then != null) then.run();
        };
    }
    /** The boss's aura in color (show), as spellEffects.aura.glow. */
    public final void glow(TintedActor boss, GameStage stage, Color color) { show(boss, stage, color); }
    /** The boss's charge-up glow (show, fx().chargeUp), as spellEffects.aura.clear. */
    public final void clear(PatternEnemy pe) { show(pe); }
    /** The spell card's background in color (fx().spellBackground), as spellEffects.aura.burst; point is not read. */
    public final void burst(PatternEnemy pe, GameStage stage, Vector2 unusedPoint, Color color) { fx().spellBackground(pe, stage, color); }
}
