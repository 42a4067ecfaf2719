/*
 * Scripts a boss stage as one section of timed phases. onPrepare sets the stage's timing, look and
 * sound. buildExtra builds the spawn-point table, then five enemy pools, then the phase list. Each
 * pool pairs a factory that creates one enemy kind with a reset that reconfigures a reused enemy
 * from the shared palettes. Every phase drives the shared emitter in the same order: a label,
 * movement hooks, a spawn from a pool, then a sink and a bullet-style choice, closed by waitFrames
 * and advancePhase, except the last, which ends with endSection.
 */
package com.symeto.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.HorizontalOffsetVector;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.bullet2.StyledBullet;

/**
 * <b>PatternBoss</b> — wave script that spawns five pooled enemy kinds
 * in a fixed sequence.
 */
public final class PatternBoss extends BasePanel {

    /**
     * No fields are set here, so bulletTypes stays null until buildExtra runs.
     */
    public PatternBoss(CharacterFactory _app) { super(_app); }

    @Override
    public void onPrepare() {
        timeScale = 1.f;
        setTextura(screen.assets.textures.stageBackground) ;
        setBackground(Colors.BlueGrays.slateLight) ;
        int bulletColor = StyledBullet.ColorKind.BLUE;
        // SpreadShooter reads accuracyLevel from its stage, which is this panel, when a pool
        // resets it, so the value must be in place before any shooter is configured.
        accuracyLevel = 3;
        ready = true;
        delay = 0.4f;
        previousSound = screen.assets.audio.alert ;
        setMusic(screen.assets.audio.theme, 35) ;
    }

    @Override
    public final void buildExtra() {
        // Built first because StylePoints reads spawnPoints in its field initializers. Every phase
        // below reads bulletTypes, so moving this line later would throw a NullPointerException at
        // the first style call.
        bulletTypes = new StylePoints();
        final ColorScheme paletteN = ColorScheme.PALETTE_N;
        final ColorScheme paletteZ = ColorScheme.PALETTE_Z;
        final ColorScheme paletteG = ColorScheme.PALETTE_G;
        // Inside the anonymous factories `this` means the factory itself, so the outer panel is
        // captured here and passed to each new enemy as its stage.
        final PatternBoss self = this;
        // Pool for the trail enemies: every reset reconfigures a reused SpreadShooter with palette
        // N as primary and palette G as secondary.
        final PoolFactory po = new PoolFactory() {
             
            @Override public PatternEnemy newObject() { return new SpreadShooter (screen, self); }
            @Override public void reset(PatternEnemy enemy, int index) {
                ((SpreadShooter) enemy).configure(paletteN, paletteG);
            }
        };

        final PoolFactory po1  = new PoolFactory() {
          
            @Override public PatternEnemy newObject() { return new WaveBurst(screen, self); }
            @Override public void reset(PatternEnemy enemy, int index) { ((WaveBurst) enemy).computeAspectScale(paletteN); }
            
        };

        // The flag lives in this one factory instance, and both "Circle ray from sides" phases
        // draw from po2. Its value therefore carries over from the first of those phases into the
        // last instead of restarting at false.
        final PoolFactory po2 = new PoolFactory() {
            // Alternates on every reset.
            private boolean flag = false;
           
            @Override public PatternEnemy newObject() { return new RingBurst(screen, self); }
            @Override public void reset(PatternEnemy enemy, int index) {
                ((RingBurst) enemy).shootRing(paletteZ, flag);
                flag = !flag;
            }
        };

        final PoolFactory po3  = new PoolFactory() {
        
            @Override public PatternEnemy newObject() { return new SpreadBurst(screen, self); }
            @Override public void reset(PatternEnemy enemy, int index) {
                ((SpreadBurst) enemy).shootSpread(paletteZ, paletteN, paletteG);
               }
        };

        final PoolFactory po4 = new PoolFactory() {
           
            @Override public PatternEnemy newObject() { return new AimedSpread(screen, self); }
            @Override public void reset(PatternEnemy enemy, int index) {
                ((AimedSpread) enemy).computeAspectScale(paletteG);
                 
            }
        };

        // Opens the section that endSection closes at the bottom; every phase below sits between
        // these two calls.
        beginSection();

        
        emitter.label = ("Trail creator from top");
        emitter.addStartHook(shapes.enter( 10f, 5f, 270f, 40, 30));
        // byDifficulty takes one value per difficulty entry, five in all, so this spawns 3 trail
        // enemies on the first entry and up to 9 on the fifth.
        emitter.spawn(po, byDifficulty(3, 4, 5, 7, 9), 30, 1, 0) ;
        emitter.mixStyles(bulletTypes.trailStyle, bulletTypes.trailAltStyle);
        
        waitFrames(100);
        advancePhase();
        
        
        emitter.label = ("Circle ray from sides");
        emitter.addStartHook( shapes.moveTo(0f, 350f, 120, 90, Interpolation.f)); 
        emitter.addEndHook(shapes.leave(5, 270f, 120, 0, Interpolation.a));
        // Uses the flag-toggling po2 pool, so the ring enemies it resets receive alternating flag
        // values.
        emitter.spawn(po2,  2 , 100, 1, 0) ;
         
        emitter.alternateStyles(bulletTypes.rayStyle, bulletTypes.rayAltStyle);
        
        waitFrames(100);
        advancePhase();
        
        
        emitter.label = ("Directed Shooter from left");
        
        emitter.addStartHook(shapes.enter(10f, 5f, 10f, 40, 30));
        // The left and right shooter phases share the po1 pool and differ only in entry angle, 10
        // against 170 degrees, and in their style point.
        emitter.spawn(po1, 10 , 20, 1, 0) ;
        emitter.sink = new VerticalOffsetVector(screen, 30f);
        emitter.setStyle(bulletTypes.leftShooterStyle);
        
        waitFrames(100);
        advancePhase();
        
        
        emitter.label = ("Directed Shooter from right");
        emitter.addStartHook(shapes.enter(10f, 5f, 170f, 40, 30));
        emitter.spawn(po1, 10 , 20, 1, 0) ;
        emitter.sink = new VerticalOffsetVector(screen, 30f);
        emitter.setStyle(bulletTypes.rightShooterStyle);
        
        waitFrames(100);
        advancePhase();
        
        
        emitter.label = ("Directed Shooter from right");
        // The two start hooks mirror each other across the vertical axis: 180 - 205 = -25, so one
        // enemy leans in from each side.
        emitter.addStartHook(shapes.enter(10f, 3f, 180f + 25f, 40, 60));
        emitter.addStartHook(shapes.enter(10f, 3f, -25f, 40, 60));
         emitter.addEndHook(shapes.leave(5,90,120,0, Interpolation.a));
        emitter.spawn(po4, 20 , 20, 1, 0) ;
        emitter.sink = new VerticalOffsetVector(screen, 50f);
        
        final CyclicList<Vector2> list = new CyclicList<Vector2>() ;
        
        // The list cycles crossStyle then crossAltStyle, which are the same objects as rightUpper
        // and leftUpper.
        list.add(bulletTypes.crossStyle) ;
        list.add(bulletTypes.crossAltStyle) ;
        emitter.cycleStyles(list);
        waitFrames(100);
        advancePhase();
        
        emitter.label = ("Directed Shooter from top");
        emitter.addStartHook(shapes.moveTo(0f, 300f, 60, 60, Interpolation.f));
        emitter.addStartHook(shapes.moveTo(0f, 350f, 60, 60, Interpolation.f));
         // The two exits split 20 degrees to either side of 270, giving 290 and 250.
         emitter.addEndHook(shapes.leave(5f, 270f + 20f, 60, 0, Interpolation.a));
         emitter.addEndHook(shapes.leave(5f, 270f -20f, 60, 0, Interpolation.a));
        
        emitter.spawn(po1, 6, 0, 2, 120) ;
        emitter.sink = new VerticalOffsetVector(screen, 30f);
        emitter.alternateStyles(bulletTypes.topStyle, bulletTypes.topAltStyle);
        waitFrames(80);
        advancePhase();
        
        
        emitter.label = ("Trail creators from top");
        // This trail phase has start hooks but no end hook, unlike the top shooter phases on
        // either side of it.
        emitter.addStartHook(shapes.moveTo(0f, 300f, 60, 60, Interpolation.f));
        emitter.addStartHook(shapes.moveTo(0f, 350f, 60, 60, Interpolation.f));
        emitter.spawn(po, byDifficulty(3, 4, 5, 7, 9), 0, 1, 0) ;
        emitter.sink = new VerticalOffsetVector(screen, 30f);
        emitter.alternateStyles(bulletTypes.topStyle, bulletTypes.topAltStyle);
        waitFrames(80);
        advancePhase();
        
        
        
        emitter.label = ("Directed Shooter from top");
        // Repeats the earlier top shooter phase with the same hooks, spawn and styles; only the
        // wait grows from 80 to 120 frames.
        emitter.addStartHook(shapes.moveTo(0f, 300f, 60, 60, Interpolation.f));
        emitter.addStartHook(shapes.moveTo(0f, 350f, 60, 60, Interpolation.f));
         emitter.addEndHook(shapes.leave(5f, 270f + 20f, 60, 0, Interpolation.a));
         emitter.addEndHook(shapes.leave(5f, 270f -20f, 60, 0, Interpolation.a));
        
        emitter.spawn(po1, 6, 0, 2, 120) ;
        emitter.sink = new VerticalOffsetVector(screen, 30f);
        emitter.alternateStyles(bulletTypes.topStyle, bulletTypes.topAltStyle);
        waitFrames(120);
        advancePhase();
        
        
        
        emitter.label = ("Circle that transform from top right");
        emitter.addStartHook( shapes.moveTo(0f, 350f, 60, 60, Interpolation.f)); 
        emitter.addEndHook(shapes.leave(5, 270f, 60, 0, Interpolation.a));
        emitter.spawn(po3,  3 , 120, 1, 0) ;
        // These transform phases use a horizontal offset sink, while every other phase that sets a
        // sink uses a vertical one.
        emitter.sink = new HorizontalOffsetVector(screen, 50f);
        emitter.alternateStyles(bulletTypes.rayStyle, bulletTypes.rayAltStyle);
        
        waitFrames(70);
        advancePhase();
        
        
        emitter.label = ("Trail creators from top");
        emitter.addStartHook(shapes.moveTo(0f, 300f, 60, 60, Interpolation.f));
        emitter.addStartHook(shapes.moveTo(0f, 350f, 60, 60, Interpolation.f));
        emitter.spawn(po, byDifficulty(3, 4, 5, 7, 9), 0, 1, 0) ;
        emitter.sink = new VerticalOffsetVector(screen, 30f);
        emitter.alternateStyles(bulletTypes.topStyle, bulletTypes.topAltStyle);
        
        // Waits 80 frames on the first four difficulty entries and doubles to 160 only on the
        // fifth.
        waitFrames(byDifficulty(80,80,80,80,160));
        advancePhase();
        
        
        
        emitter.label = ("Directed Shooter from right");
        emitter.addStartHook(shapes.enter(10f, 3f, 180f + 25f, 40, 60));
        emitter.addStartHook(shapes.enter(10f, 3f, -25f, 40, 60));
         emitter.addEndHook(shapes.leave(5,90,120,0, Interpolation.a));
        emitter.spawn(po4, 20 , 20, 1, 0) ;
        emitter.sink = new VerticalOffsetVector(screen, 50f);
        
        // A second, separate list with the same two points; the earlier list is not reused.
        final CyclicList<Vector2> list1 = new CyclicList<>() ;
        
        list1.add(bulletTypes.crossStyle) ;
        list1.add(bulletTypes.crossAltStyle) ;
        emitter.cycleStyles(list1);
        waitFrames(100);
        advancePhase();
        
        
        
        
        emitter.label = ("Circle that transform from top right");
        emitter.addStartHook( shapes.moveTo(0f, 350f, 60, 60, Interpolation.f)); 
        emitter.addEndHook(shapes.leave(5, 270f, 60, 0, Interpolation.a));
        emitter.spawn(po3,  3 , 120, 1, 0) ;
        emitter.sink = new HorizontalOffsetVector(screen, 50f);
        // Same setup as the earlier transform phase, but the two ray points are passed in swapped
        // order and the wait is 120 frames instead of 70.
        emitter.alternateStyles(bulletTypes.rayAltStyle, bulletTypes.rayStyle);
        waitFrames(120);
        advancePhase();
        
        
        emitter.label = ("Circle ray from sides");
        // The start hook's fourth argument is 120 here, against 90 in the first ray phase; the end
        // hook and spawn match that phase.
        emitter.addStartHook( shapes.moveTo(0f, 350f, 120, 120, Interpolation.f)); 
        
        emitter.addEndHook(shapes.leave(5, 270f, 120, 0, Interpolation.a));
        emitter.spawn(po2,  2 , 100, 1, 0) ;
         
        emitter.alternateStyles(bulletTypes.lateRayStyle, bulletTypes.lateRayAltStyle);
        
        waitFrames(70);
            
        // No advancePhase follows the final 70-frame wait; endSection closes the last phase
        // instead.
        endSection();
        
    }

    /**
     * The spawn points (spawnPoints) under the names buildExtra emits at; spawnPoints is built in
     * init, so these are taken when buildExtra starts. Trails spread over the top between the far
     * points; the rays come in pairs near the top corners, the later pair wider; the left and right
     * shooters enter from the upper sides; the crossing pair enters at 205 and -25 degrees, so the
     * first from the right and the second from the left.
     */
    private StylePoints bulletTypes;

    /**
     * A non-static inner class, so its initializers can read the panel's spawnPoints. Its fields
     * hold the same Vector2 objects rather than copies: crossStyle is rightShooterStyle, and
     * crossAltStyle is leftShooterStyle.
     */
    private final class StylePoints {
        final Vector2 trailStyle = spawnPoints.farLeft, trailAltStyle = spawnPoints.farRight;
        final Vector2 rayStyle = spawnPoints.rayFrom, rayAltStyle = spawnPoints.rayTo;
        final Vector2 lateRayStyle = spawnPoints.wideRayFrom, lateRayAltStyle = spawnPoints.wideRayTo;
        final Vector2 leftShooterStyle = spawnPoints.leftUpper, rightShooterStyle = spawnPoints.rightUpper;
        final Vector2 crossStyle = spawnPoints.rightUpper, crossAltStyle = spawnPoints.leftUpper;
        final Vector2 topStyle = spawnPoints.topRight, topAltStyle = spawnPoints.topLeft;
    }
}
