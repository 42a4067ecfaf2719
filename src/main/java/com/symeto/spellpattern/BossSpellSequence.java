/*
 * Scripts a boss spell as a timed chain of enemy groups on this stage panel. onPrepare sets the
 * stage-wide values: frame delta, background effect and colour, bonus, delay and spell sounds.
 * buildExtra creates five pool factories, one per pattern-enemy class, whose reset method
 * configures each reused enemy with a colour scheme, and then fills sequenceBuilder one group at a
 * time. Each group sets a label, entry and exit motions, a spawn factory with its counts, and
 * optional speed and angle curves and a movement range. Then pause and startSequence close it,
 * except the last group, which finishSequence closes.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.RandomFloat;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.bullet2.StyledBullet;

public final class BossSpellSequence extends BasePanel {

    public BossSpellSequence(CharacterFactory gameContent) {
        super(gameContent);
    }

    @Override
    public final void onPrepare() {
        frameDelta = 1.0F;
        // Each addCreator call goes to the overload that matches its argument type: one forwards
        // to showEffect and the other to setBackgroundColor.
        addCreator(game.content.backgrounds.stageBackground);
        addCreator(Colors.BlueGrays.silverGray);
        int aimColor = StyledBullet.ColorKind.BLUE;
        // The enemies built below pass this panel as their stage and read this value back through
        // setBonus(stage.bonus).
        bonus = 3;
        ready = true;
        delay = 0.4F;
        previousSpell = game.content.sounds.spellStart;
        setSpell(game.content.sounds.spellTheme, 35);
    }
    @Override
    public final void buildExtra() {
        final ColorScheme colorA = ColorScheme.PALETTE_B;
        final ColorScheme colorB = ColorScheme.PALETTE_J;
        final ColorScheme colorC = ColorScheme.PALETTE_G2;
        // Inside the anonymous factories `this` is the factory, so the panel is captured here to
        // serve as the game source and the stage of each new enemy.
        final BossSpellSequence self = this;
        
                // The same instance serves both "Top directed shooters" groups, the first and the
                // last, so its alternate field carries over from one group to the other.
                final PoolFactory shotFactory = new PoolFactory() {
                    // Alternates between the two color schemes on each reuse.
                    private boolean alternate = true;
                    @Override
                    public final PatternEnemy newObject() {
                        return new SpiralSpellPattern(self.game, self);
                    }
                    @Override
                    public final void reset(PatternEnemy pattern, int var) {
                        // Because alternate starts true, the first reset gets colorB, the second
                        // colorC, the third colorB again, counting resets across both groups that
                        // use this factory.
                        ColorScheme chosenColor = alternate ? colorB : colorC;
                        ((SpiralSpellPattern) pattern).computeAspectScale(chosenColor);
                        alternate = !alternate;
                    }
                };
                // Every reset of this factory uses colorC.
                final PoolFactory laserFactory = new PoolFactory() {
                    @Override
                    public final PatternEnemy newObject() {
                        return new SpiralAttack(self.game, self);
                    }
                    @Override
                    public final void reset(PatternEnemy pattern, int var) {
                        ((SpiralAttack) pattern).computeAspectScale(colorC);
                    }
                };
                // Each reset passes both colorB and colorC to attackFromBoth instead of choosing
                // one.
                final PoolFactory rayFactory = new PoolFactory() {
                    @Override
                    public final PatternEnemy newObject() {
                        return new DoubleSpiralSpellPattern(self.game, self);
                    }
                    @Override
                    public final void reset(PatternEnemy pattern, int var) {
                        ((DoubleSpiralSpellPattern) pattern).attackFromBoth(colorB, colorC);
                    }
                };
                // Every reset of this factory uses colorB.
                final PoolFactory circularFactory = new PoolFactory() {
                    @Override
                    public final PatternEnemy newObject() {
                        return new RingBurstAttack(self.game, self);
                    }
                    @Override
                    public final void reset(PatternEnemy pattern, int var) {
                        ((RingBurstAttack) pattern).computeAspectScale(colorB);
                    }
                };
                // This factory uses colorA, which no other factory uses; it feeds the three side
                // and top "danmaku" groups.
                final PoolFactory sideFactory = new PoolFactory() {
                    @Override
                    public final PatternEnemy newObject() {
                        return new RingSpellPattern(self.game, self);
                    }
                    @Override
                    public final void reset(PatternEnemy pattern, int var) {
                        ((RingSpellPattern) pattern).computeAspectScale(colorA);
                    }
                };
        // This is called once, before the first group is built.
        resetSpawns();
        sequenceBuilder.label = ("Top directed shooters");
        sequenceBuilder.addEntry(entryFactory.enterAt(0F, 350F, 100, 0x28, Interpolation.f));
        sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 180F, 0x3c, 0x3c,
                Interpolation.e));
        sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 0.0F, 0x3c, 0x3c,
                Interpolation.e));
        // In decimal the arguments are 10, 30, 1 and 0.
        sequenceBuilder.addSpawn(shotFactory, 0xa, 0x1e, 1, 0);
        sequenceBuilder.speedCurve = (new VerticalOffsetVector(game, 50F));
        // The angle curve draws a value between -5 and 5 from the game's random source.
        sequenceBuilder.angleCurve = (new RandomFloat(
                game, -5F, 5F));
        sequenceBuilder.addMovement(tables.topRangeStart, tables.topRangeEnd);
        pause(0x78);
        startSequence();
        // The cyclic list holds the left side, then the right side, and is handed to addEntry
        // below alongside the two mirrored enterAt entries.
        final CyclicList<Vector2> sides = new CyclicList<Vector2>();
                sides.add(tables.leftSide);
                sides.add(tables.rightSide);
        
        sequenceBuilder.label = ("Shoot directed danmaku from sides");
        sequenceBuilder.addEntry(entryFactory.enterAt(-200F, 0.0F, 100, 100,
                Interpolation.f));
        sequenceBuilder.addEntry(entryFactory.enterAt(200F, 0.0F, 100, 100,
                Interpolation.f));
        sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 180F, 0x3c, 0x3c,
                Interpolation.e));
        sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 0.0F, 0x3c, 0x3c,
                Interpolation.e));
        // This group spawns 2, matching the two entries and two exits added above.
        sequenceBuilder.addSpawn(sideFactory, 2, 0, 1, 0);
        sequenceBuilder.speedCurve = (new VerticalOffsetVector(game, 50F));
        sequenceBuilder.addEntry(sides);
        // 0xc8 is 200, longer than the 120 used by the directed-shooter groups.
        pause(0xc8);
        startSequence();
        sequenceBuilder.label = ("Top one directed shooters");
        // No exit is added for this group, unlike the groups around it.
        sequenceBuilder.addEntry(entryFactory.enterSpread(10F, 3F, 270F, 0x1e,
                0x3c));
        sequenceBuilder.addSpawn(laserFactory, 0xf, 0x14, 1, 0);
        sequenceBuilder.speedCurve = (new VerticalOffsetVector(game, 50F));
        sequenceBuilder.angleCurve = (new RandomFloat(
                game, -5F, 5F));
        sequenceBuilder.addMovement(tables.topRangeStart, tables.topRangeEnd);
        pause(0x78);
        startSequence();
        sequenceBuilder.label = ("Shoot directed danmaku from top");
        sequenceBuilder.addEntry(entryFactory.enterAt(0.0F, 400F, 0x3c, 0x3c,
                Interpolation.f));
        sequenceBuilder.addExit(entryFactory.moveVertically(-400F, 0x78, 0x3c,
                Interpolation.e));
        // A single side-pattern enemy is spawned at tables.topCenter, and it leaves through
        // moveVertically rather than moveInDirection.
        sequenceBuilder.addSpawn(sideFactory, 1, 0, 1, 0);
        sequenceBuilder.addEntry(tables.topCenter);
        pause(0xc8);
        startSequence();
        sequenceBuilder.label = ("Many down ray shooters");
        sequenceBuilder.addEntry(entryFactory.enterSpread(10F, 2.5F, 270F, 0x32,
                0x3c));
        sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 180F, 0x3c, 0x3c,
                Interpolation.e));
        // Apart from the spawn arguments, this group matches the ray groups in the loop below.
        // Here the last two arguments are 4 and 60 (0x3c); in the loop they are 1 and 0.
        sequenceBuilder.addSpawn(rayFactory, 0xf, 5, 4, 0x3c);
        sequenceBuilder.speedCurve = (new VerticalOffsetVector(game, 50F));
        sequenceBuilder.angleCurve = (new RandomFloat(
                game, -5F, 5F));
        sequenceBuilder.addMovement(tables.wideRangeStart, tables.wideRangeEnd);
        pause(0x3c);
        startSequence();
        sequenceBuilder.label = ("Fast circular from top");
        sequenceBuilder.addEntry(entryFactory.enterAt(0.0F, 400F, 0x3c, 0x50,
                Interpolation.f));
        // The third argument is 300 here, where the earlier top group uses 0x3c (60).
        sequenceBuilder.addExit(entryFactory.moveVertically(-400F, 0x78, 300,
                Interpolation.e));
        sequenceBuilder.addSpawn(circularFactory, 1, 0, 1, 0);
        sequenceBuilder.addEntry(tables.topCenter);
        // Only this group calls waitForClear before its pause.
        waitForClear();
        pause(0x3c);
        startSequence();
        // Two passes, each a rayFactory group followed by a laserFactory group. Every group but the
        // last is started inside the loop; the last is started by the startSequence after it.
        for (int j = 0; j < 2; j++) {
            sequenceBuilder.label = ("Many down ray shooters");
            sequenceBuilder.addEntry(entryFactory.enterSpread(10F, 2.5F, 270F, 0x32,
                    0x3c));
            sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 180F, 0x3c, 0x3c,
                    Interpolation.e));
            // Each pass spawns with 15, 5, 1 and 0: the same count and spacing as the earlier ray
            // group, without its last two values.
            sequenceBuilder.addSpawn(rayFactory, 0xf, 5, 1, 0);
            sequenceBuilder.speedCurve = (new VerticalOffsetVector(game, 50F));
            sequenceBuilder.angleCurve = (new RandomFloat(game,
                    -5F, 5F));
            sequenceBuilder.addMovement(tables.wideRangeStart, tables.wideRangeEnd);
            pause(0x3c);
            startSequence();
            sequenceBuilder.label = ("Many One shooters");
            sequenceBuilder.addEntry(entryFactory.enterSpread(10F, 2.5F, 270F, 0x32,
                    0x3c));
            sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 180F, 0x3c, 0x3c,
                    Interpolation.e));
            sequenceBuilder.addSpawn(laserFactory, 0xf, 5, 1, 0);
            sequenceBuilder.speedCurve = (new VerticalOffsetVector(game, 50F));
            sequenceBuilder.angleCurve = (new RandomFloat(game,
                    -5F, 5F));
            sequenceBuilder.addMovement(tables.wideRangeStart, tables.wideRangeEnd);
            pause(0x3c);
            if (j == 0) {
                startSequence();
            }
        }

        // On the second pass the laser group was left open, so it gets this second pause(0x3c) on
        // top of the one inside the loop before startSequence starts it.
        pause(0x3c);
        startSequence();
        
        // This is a new list with the same left and right sides as the earlier side group; it is
        // not the earlier list reused.
        final CyclicList<Vector2> finalSides = new CyclicList<Vector2>();
                finalSides.add(tables.leftSide);
                finalSides.add(tables.rightSide);
        
        sequenceBuilder.label = ("Shoot directed danmaku from sides");
        sequenceBuilder.addEntry(entryFactory.enterAt(-200F, 0.0F, 100, 100,
                Interpolation.f));
        
        sequenceBuilder.addEntry(entryFactory.enterAt(200F, 0.0F, 100, 100,
                Interpolation.f));
        
        sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 180F, 0x3c, 0x3c,
                Interpolation.e));
        
        sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 0.0F, 0x3c, 0x3c,
                Interpolation.e));
        
        sequenceBuilder.addSpawn(sideFactory, 2, 0, 1, 0);
        
        sequenceBuilder.speedCurve = (new VerticalOffsetVector(game, 50F));
        sequenceBuilder.addEntry(finalSides);
        // At 300 this is the longest pause in the sequence.
        pause(300);
        startSequence();
        sequenceBuilder.label = ("Top directed shooters");
        sequenceBuilder.addEntry(entryFactory.enterAt(0.0F, 350F, 100, 0x28, Interpolation.f));
        sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 180F, 0x3c, 0x3c,
                Interpolation.e));
        sequenceBuilder.addExit(entryFactory.moveInDirection(5F, 0.0F, 0x3c, 0x3c,
                Interpolation.e));
        sequenceBuilder.addSpawn(shotFactory, 0xa, 0x1e, 1, 0);
        sequenceBuilder.speedCurve = (new VerticalOffsetVector(game, 50F));
        sequenceBuilder.angleCurve = (new RandomFloat(
                game, -5F, 5F));
        sequenceBuilder.addMovement(tables.topRangeStart, tables.topRangeEnd);
        pause(0x78);
        // The final group is closed with finishSequence instead of startSequence.
        finishSequence();
    }

    // ---- this stage's setup names for GameStage's, as SpriteEffect has them ----

    /** Shows the background effects (showEffect). */
    public final void addCreator(com.symeto.SymeTo.Utils.EffectQueue background) {
        showEffect(background);
    }

    /** The background colour (setBackgroundColor). */
    public final void addCreator(com.badlogic.gdx.graphics.Color color) {
        setBackgroundColor(color);
    }
}
