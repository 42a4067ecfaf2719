package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Column pattern. Each init lines up 19 shots spread between left and right, and the first offset
 * step lifts the middle shot furthest. Each shot then waits longer the further it is from the
 * middle, runs a callback that moves it out and back, and finally speeds up. The actions fall into
 * two groups: the first holds the offsets, the distance-based wait and the callback, and the
 * second holds a 30-frame wait and the speed-up. A large flash follows the row, and BossStage2$21
 * activates the pattern after each boss move.
 */
final class BossStage2$20 extends PooledItem {

    final BossStage2 owner;
    private GameScreen game;
    private GameStage config;
    private AimedShot.AimedParams style;
    private ColorScheme primary;
    private Vector2 target;
    private Vector2 left;
    private Vector2 right;
    private int wave;

    BossStage2$20(BossStage2 owner, GameScreen game, GameStage config,
                  AimedShot.AimedParams style, ColorScheme primary) {
        // target is a scratch vector reused for every row; scaleBetweenVectors fills it, and the
        // next line overwrites its b component.
        target = new Vector2();
        left = new Vector2(-30.0F, 0.0F);
        right = new Vector2(30.0F,  0.0F);
        wave = 0;
        this.owner = owner;
        this.game = game;
        this.config = config;
        this.style = style;
        this.primary = primary;
    }

    @Override
    public final void init() {
        for(int row = 0; row < 19; ++row) {
            final AimedShot shot = game.charSelect.obtain(game, config).configure(style);
            shot.setPosition(owner.position);
            shot.setAngle(270.0F);

            GameUtils.scaleBetweenVectors(19, row, left, right, Interpolation.a, target);
            // distance is 9 at either end and 0 at row 9, so distance / 9 runs 1, then 0, then 1
            // across the row.
            float distance = Math.abs(row - 9.0F);
            // the middle column rises highest
            target.b = Interpolation.a.apply(150.0F, 0.0F, distance / 9.0F);

            // The first offset goes to the row's spread position over 10 frames; the next line
            // then moves to 150 - wave * 20 over 30.
            shot.addAction(owner.bulletActions.paths.offsetTo(shot, target.a, target.b, 10, Interpolation.f));
            shot.addAction(owner.bulletActions.paths.offsetTo(shot, 0.0F, 150 - wave * 20, 30, Interpolation.f));
            // The value is copied into a local so the anonymous Runnable keeps this row's value,
            // because target is overwritten by the next row long before the callback runs.
            float yOffset = target.a;
            shot.beginGroup();

            // The wait is three frames per row away from the middle: row 0 waits 27, row 9 waits
            // 0, and row 12 waits 9.
            int totalBursts = (int) (distance * 3.0F);
            shot.waitFrames(totalBursts);
            shot.addAction(owner.actions.motion.callOn(shot,
                    new Runnable() {
                        // This holds the enclosing pattern so run can reach owner's actions
                        // through it.
                        private BossStage2$20 self;
                        {
                            self = BossStage2$20.this;
                        }
                        @Override
                        public final void run() {
                            // The two moves use -2 and +2 times yOffset over 30 frames each, so
                            // they add up to no net displacement after 60 frames.
                            shot.addAction(self.owner.actions.motion.moveBy(
                                    shot, -2.0F * yOffset, 0.0F, 30, Interpolation.f));
                            shot.waitFrames(30);
                            shot.addAction(self.owner.actions.motion.moveBy(
                                    shot,  2.0F * yOffset, 0.0F, 30, Interpolation.f));
                            shot.waitFrames(30);
                        }
                    }));

            shot.endGroup();
            // The second group begins with a 30-frame wait before the speed-up to 10.0F over 100.
            shot.beginGroup();
            shot.waitFrames(30);
            shot.addAction(owner.actions.motion.speedUp(
                    shot, 0.0F, 10.0F, AngleCache.ANGLE_90, 100, Interpolation.a));
            shot.endGroup();
            spawn(shot);
        }
        ++wave;
        wave = 0;
        spawn(game.titleMenu.flashes.large
                .create(game, config, owner, primary.glow, game.loader.sounds.cues.burst));
    }
}
