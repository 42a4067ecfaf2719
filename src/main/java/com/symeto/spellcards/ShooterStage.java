/*
 * Scripts a repeating stage of enemy waves on a BasePanel. onPrepare sets the panel's speed,
 * background, color, repeat flag and spawn delay. buildExtra makes five PoolFactory instances,
 * each creating one spell type and giving it a ColorScheme on reset. It then lays out 21 segments
 * in a fixed order. Each segment sets a description, an origin source and a pool spawn, plus,
 * depending on the segment, trajectories, a vertical offset or angle jitter, sprite points and a
 * wait. The last segment closes with finishStage instead of endSegment.
 */
package com.symeto.spellcards;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.RandomFloat;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;

public final class ShooterStage extends BasePanel {
    /**
     * The named spawn points the blocks pass to setSprites, setBulletSprites and setSprite. No
     * table of them stands in the tree: each name is a plain point of its own, spread over the
     * play field.
     */
    static final class Points {
        /**
         * All fifteen points lie within x 40–320 and y 360–600.
         */
        final com.badlogic.gdx.math.Vector2 jade = new com.badlogic.gdx.math.Vector2(60.0F, 560.0F);
        final com.badlogic.gdx.math.Vector2 rose = new com.badlogic.gdx.math.Vector2(300.0F, 560.0F);
        final com.badlogic.gdx.math.Vector2 amber = new com.badlogic.gdx.math.Vector2(120.0F, 520.0F);
        final com.badlogic.gdx.math.Vector2 umber = new com.badlogic.gdx.math.Vector2(240.0F, 520.0F);
        final com.badlogic.gdx.math.Vector2 white = new com.badlogic.gdx.math.Vector2(180.0F, 600.0F);
        final com.badlogic.gdx.math.Vector2 fuchsia = new com.badlogic.gdx.math.Vector2(180.0F, 480.0F);
        final com.badlogic.gdx.math.Vector2 navy = new com.badlogic.gdx.math.Vector2(180.0F, 400.0F);
        final com.badlogic.gdx.math.Vector2 teal = new com.badlogic.gdx.math.Vector2(40.0F, 440.0F);
        final com.badlogic.gdx.math.Vector2 azure = new com.badlogic.gdx.math.Vector2(90.0F, 600.0F);
        final com.badlogic.gdx.math.Vector2 yellow = new com.badlogic.gdx.math.Vector2(270.0F, 600.0F);
        final com.badlogic.gdx.math.Vector2 silver = new com.badlogic.gdx.math.Vector2(320.0F, 440.0F);
        final com.badlogic.gdx.math.Vector2 pink = new com.badlogic.gdx.math.Vector2(60.0F, 360.0F);
        final com.badlogic.gdx.math.Vector2 lilac = new com.badlogic.gdx.math.Vector2(300.0F, 360.0F);
        final com.badlogic.gdx.math.Vector2 crimson = new com.badlogic.gdx.math.Vector2(120.0F, 460.0F);
        final com.badlogic.gdx.math.Vector2 indigo = new com.badlogic.gdx.math.Vector2(240.0F, 460.0F);
    }

    /**
     * One Points object per stage; the same Vector2 objects go to several segments, for example
     * azure in six of them.
     */
    private final Points palette = new Points();
    public ShooterStage(CharacterFactory creatorFactory) {
        super(creatorFactory);
    }

    @Override
    public final void onPrepare() {
        speedScale = 1;
        setBackground(game.loader.backgrounds.starfield);
        setColor(Colors.BlueGrays.slateLight);
        repeating = true;
        spawnDelay = 0.4f;
    }

    @Override
    public final void buildExtra() {
        // Only the directed factory uses DIRECTED_SHOT; the random, circle and down-shooter
        // factories all use SCATTER, and the pop-circle factory switches between POP_MAIN and
        // POP_ACCENT.
        final ColorScheme bulletProjectilesColors = ColorScheme.DIRECTED_SHOT;
        final ColorScheme mainDrop = ColorScheme.POP_MAIN;
        final ColorScheme subDrop = ColorScheme.POP_ACCENT;
        final ColorScheme randomBullets = ColorScheme.SCATTER;

        // Captured by the anonymous factories so that each spell they build is given this panel.
        ShooterStage stage = this;

        PoolFactory directedFactory = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new FanBurstSpell(game, stage);
            }

            @Override
            public final void reset(PatternEnemy obj, int amount) {
                // The cast assumes the object came from this factory's newObject; amount is not
                // read.
                FanBurstSpell burst = (FanBurstSpell) obj;
                burst.computeAspectScale(bulletProjectilesColors);
            }
        };

        PoolFactory randomFactory = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RotatingBurstSpell(game, stage);
            }

            @Override
            public final void reset(PatternEnemy obj, int amount) {
                RotatingBurstSpell spell = (RotatingBurstSpell) obj;
                spell.computeAspectScale(randomBullets);
            }
        };

        PoolFactory circleFactory = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new BurstSpell(game, stage);
            }

            @Override
            public final void reset(PatternEnemy obj, int amount) {
                BurstSpell spell = (BurstSpell) obj;
                spell.computeAspectScale(randomBullets);
            }
        };

        PoolFactory downShooterFactory = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RandomShotSpell(game, stage);
            }

            @Override
            public final void reset(PatternEnemy obj, int amount) {
                RandomShotSpell spell = (RandomShotSpell) obj;
                spell.computeAspectScale(randomBullets);
            }
        };

        PoolFactory popCircleFactory = new PoolFactory() {
            // Lives in the factory, so the count carries on across all three pop-circle segments
            // instead of restarting in each.
            private int count = 0;

            @Override
            public final PatternEnemy newObject() {
                return new RadialSpell(game, stage);
            }

            @Override
            public final void reset(PatternEnemy obj, int amount) {
                RadialSpell spell = (RadialSpell) obj;

                // one circle in five uses the accent scheme
                if (count % 5 == 2)
                    spell.launch(subDrop, true);
                else
                    spell.launch(mainDrop, false);

                // Raised after the choice, so the first reset sees count 0.
                count++;
            }
        };

        // Each segment sets up spawnPlan in the same order (description, origin, optional
        // trajectory, pool spawn, sprites), then waits before the next one starts.
        beginSegment();
            spawnPlan.description = "Directed shooter from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 70, 60));
            spawnPlan.addTrajectory(sourceFactory.createSource(70));
            // Across the directed segments this second argument is 2, 3, 3, 3, 1, 2, 3 and 5 in
            // turn.
            spawnPlan.addPoolSpawn(directedFactory, 2, 0, 1, 0);
            spawnPlan.setSprites(palette.jade, palette.rose);
            waitFrames(100);
        endSegment();

            // Same origin and trajectory as the first segment, with 3 instead of 2 and the
            // amber/umber pair.
            spawnPlan.description = "Directed shooter from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 70, 60));
            spawnPlan.addTrajectory(sourceFactory.createSource(70));
            spawnPlan.addPoolSpawn(directedFactory, 3, 0, 1, 0);
            spawnPlan.setSprites(palette.amber, palette.umber);
            waitFrames(100);
        endSegment();

            spawnPlan.description = "Random direction shooter";
            // The random-direction segments add no trajectory and use setBulletSprites rather than
            // setSprites.
            spawnPlan.setOrigin(sourceFactory.createSource(100, false, 100.0F));
            spawnPlan.addPoolSpawn(randomFactory, 5, 80, 1, 0);
            spawnPlan.setBulletSprites(palette.white, palette.fuchsia);
            waitFrames(100);
        endSegment();

            spawnPlan.description = "Big Circle Creator";
            // Both big-circle segments use this origin and trajectory and wait 300, the longest
            // wait in the stage.
            spawnPlan.setOrigin(sourceFactory.createSource(0.0F, 400.0F, 100, 100, Interpolation.f));
            spawnPlan.addTrajectory(sourceFactory.createSource(-400.0F, 120, 300, Interpolation.e));
            spawnPlan.addPoolSpawn(circleFactory, 1, 0, 1, 0);
            spawnPlan.setSprite(palette.navy);
            waitFrames(300);
        endSegment();

            spawnPlan.description = "Circle that pop creator from the left";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 4.0F, -40.0F, 60, 60));
            spawnPlan.addPoolSpawn(popCircleFactory, 5, 20, 1, 0);
            // Each pop-circle segment assigns a new RandomFloat over [-5, 5] to angleJitter.
            spawnPlan.angleJitter = new RandomFloat(game, -5.0F, 5.0F);
            spawnPlan.setSprite(palette.teal);
            waitFrames(100);
        endSegment();

            spawnPlan.description = "Random direction shooter";
            spawnPlan.setOrigin(sourceFactory.createSource(100, false, 100.0F));
            // Same origin as the third segment, with 2 instead of 5, 0 instead of 80, umber/amber
            // points and a 60 wait.
            spawnPlan.addPoolSpawn(randomFactory, 2, 0, 1, 0);
            spawnPlan.setBulletSprites(palette.umber, palette.amber);
            waitFrames(60);
        endSegment();

            spawnPlan.description = "Down shooters from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 60, 60));
            // Every down-shooter segment adds two rotating trajectories that differ only in their
            // second argument, 180 versus 0.
            spawnPlan.addTrajectory(sourceFactory.createRotatingSource(5.0F, 180.0F, 120, 60, Interpolation.a));
            spawnPlan.addTrajectory(sourceFactory.createRotatingSource(5.0F, 0.0F, 120, 60, Interpolation.a));
            spawnPlan.addPoolSpawn(downShooterFactory, 8, 10, 1, 0);
            // Every down-shooter segment and several directed ones assign a new
            // VerticalOffsetVector of 30 to offset.
            spawnPlan.offset = new VerticalOffsetVector(game, 30.0F);
            spawnPlan.setSprites(palette.azure, palette.yellow);
            waitFrames(100);
        endSegment();

            spawnPlan.description = "Circle that pop creator from the Top right";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 4.0F, 270.0F, 60, 60));
            // This pop-circle segment passes 10 where the other two pass 5 and waits only 30, the
            // shortest wait in the stage.
            spawnPlan.addPoolSpawn(popCircleFactory, 10, 20, 1, 0);
            spawnPlan.angleJitter = new RandomFloat(game, -5.0F, 5.0F);
            spawnPlan.setSprite(palette.silver);
            waitFrames(30);
        endSegment();

            spawnPlan.description = "Down shooters from the top";
            // Repeats the earlier down-shooter segment exactly, down to the azure/yellow points
            // and the 100 wait.
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 60, 60));
            spawnPlan.addTrajectory(sourceFactory.createRotatingSource(5.0F, 180.0F, 120, 60, Interpolation.a));
            spawnPlan.addTrajectory(sourceFactory.createRotatingSource(5.0F, 0.0F, 120, 60, Interpolation.a));
            spawnPlan.addPoolSpawn(downShooterFactory, 8, 10, 1, 0);
            spawnPlan.offset = new VerticalOffsetVector(game, 30.0F);
            spawnPlan.setSprites(palette.azure, palette.yellow);
            waitFrames(100);
        endSegment();

            spawnPlan.description = "Directed shooter from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 70, 60));
            spawnPlan.addTrajectory(sourceFactory.createSource(70));
            // The two directed segments here differ only in their sprite pair, both passing 3 and
            // waiting 60.
            spawnPlan.addPoolSpawn(directedFactory, 3, 0, 1, 0);
            spawnPlan.offset = new VerticalOffsetVector(game, 30.0F);
            spawnPlan.setSprites(palette.azure, palette.lilac);
            waitFrames(60);
        endSegment();

            spawnPlan.description = "Directed shooter from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 70, 60));
            spawnPlan.addTrajectory(sourceFactory.createSource(70));
            spawnPlan.addPoolSpawn(directedFactory, 3, 0, 1, 0);
            spawnPlan.offset = new VerticalOffsetVector(game, 30.0F);
            spawnPlan.setSprites(palette.yellow, palette.pink);
            waitFrames(60);
        endSegment();

            spawnPlan.description = "Down shooters from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 60, 60));
            spawnPlan.addTrajectory(sourceFactory.createRotatingSource(5.0F, 180.0F, 120, 60, Interpolation.a));
            spawnPlan.addTrajectory(sourceFactory.createRotatingSource(5.0F, 0.0F, 120, 60, Interpolation.a));
            spawnPlan.addPoolSpawn(downShooterFactory, 8, 10, 1, 0);
            spawnPlan.offset = new VerticalOffsetVector(game, 30.0F);
            spawnPlan.setSprites(palette.yellow, palette.azure);
            // At 200, this wait is longer than any other except the two big-circle waits.
            waitFrames(200);
        endSegment();

            spawnPlan.description = "Big Circle Creator";
            spawnPlan.setOrigin(sourceFactory.createSource(0.0F, 400.0F, 100, 100, Interpolation.f));
            spawnPlan.addTrajectory(sourceFactory.createSource(-400.0F, 120, 300, Interpolation.e));
            spawnPlan.addPoolSpawn(circleFactory, 1, 0, 1, 0);
            // Repeats the earlier big-circle segment with the jade point in place of navy.
            spawnPlan.setSprite(palette.jade);
            waitFrames(300);
        endSegment();

            spawnPlan.description = "Directed shooter from the top right";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 70, 60));
            spawnPlan.addTrajectory(sourceFactory.createSource(70));
            // Passes 1, the smallest value among the directed segments, with a single silver
            // sprite.
            spawnPlan.addPoolSpawn(directedFactory, 1, 0, 1, 0);
            spawnPlan.offset = new VerticalOffsetVector(game, 30.0F);
            spawnPlan.setSprite(palette.silver);
            waitFrames(60);
        endSegment();

            spawnPlan.description = "Circle that pop creator from the left";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 4.0F, -40.0F, 60, 60));
            // Identical to the earlier left pop-circle segment, teal point included.
            spawnPlan.addPoolSpawn(popCircleFactory, 5, 20, 1, 0);
            spawnPlan.angleJitter = new RandomFloat(game, -5.0F, 5.0F);
            spawnPlan.setSprite(palette.teal);
            waitFrames(100);
        endSegment();

            spawnPlan.description = "Directed shooter from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 70, 60));
            spawnPlan.addTrajectory(sourceFactory.createSource(70));
            // The next two segments repeat the first two segments' settings, sprite pairs and 100
            // waits.
            spawnPlan.addPoolSpawn(directedFactory, 2, 0, 1, 0);
            spawnPlan.setSprites(palette.jade, palette.rose);
            waitFrames(100);
        endSegment();

            spawnPlan.description = "Directed shooter from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 70, 60));
            spawnPlan.addTrajectory(sourceFactory.createSource(70));
            spawnPlan.addPoolSpawn(directedFactory, 3, 0, 1, 0);
            spawnPlan.setSprites(palette.amber, palette.umber);
            waitFrames(100);
        endSegment();

            spawnPlan.description = "Directed shooter from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 70, 60));
            spawnPlan.addTrajectory(sourceFactory.createSource(70));
            // Passes 5, the largest value among the directed segments, and waits 80.
            spawnPlan.addPoolSpawn(directedFactory, 5, 0, 1, 0);
            spawnPlan.setSprites(palette.azure, palette.yellow);
            waitFrames(80);
        endSegment();

            spawnPlan.description = "Down shooters from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 60, 60));
            spawnPlan.addTrajectory(sourceFactory.createRotatingSource(5.0F, 180.0F, 120, 60, Interpolation.a));
            spawnPlan.addTrajectory(sourceFactory.createRotatingSource(5.0F, 0.0F, 120, 60, Interpolation.a));
            // This segment and the final one pass 0 as the third argument where the other
            // down-shooter segments pass 10.
            spawnPlan.addPoolSpawn(downShooterFactory, 8, 0, 1, 0);
            spawnPlan.offset = new VerticalOffsetVector(game, 30.0F);
            spawnPlan.setSprites(palette.azure, palette.yellow);
            waitFrames(60);
        endSegment();

            spawnPlan.description = "Random direction shooter";
            spawnPlan.setOrigin(sourceFactory.createSource(100, false, 100.0F));
            // Repeats the third segment with the same 5, 80 and white/fuchsia points.
            spawnPlan.addPoolSpawn(randomFactory, 5, 80, 1, 0);
            spawnPlan.setBulletSprites(palette.white, palette.fuchsia);
            waitFrames(100);
        endSegment();

            spawnPlan.description = "Down shooters from the top";
            spawnPlan.setOrigin(sourceFactory.createSource(10.0F, 0.0F, 270.0F, 60, 60));
            spawnPlan.addTrajectory(sourceFactory.createRotatingSource(5.0F, 180.0F, 120, 60, Interpolation.a));
            spawnPlan.addTrajectory(sourceFactory.createRotatingSource(5.0F, 0.0F, 120, 60, Interpolation.a));
            // Passes 9, one more than every other down-shooter segment, with the crimson/indigo
            // pair.
            spawnPlan.addPoolSpawn(downShooterFactory, 9, 0, 1, 0);
            spawnPlan.offset = new VerticalOffsetVector(game, 30.0F);
            spawnPlan.setSprites(palette.crimson, palette.indigo);
            waitFrames(100);
        // Ends the stage instead of a segment; across all 21 segments the waitFrames arguments add
        // up to 2310.
        finishStage();
    }
}
