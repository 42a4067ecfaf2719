/*
 * Fires an eight-shot fan from the boss and a large flash on each init. A tick counter runs from 0
 * to 49 and drives both the fan's angle, through GameUtils.spreadPosition over 50 steps, and the
 * two radii given to each arm. When tick wraps back to 0, the rotation flips, and the next cycle
 * takes its colour from the other scheme. BossStage2$17 calls it 50 times in a row, so on a new
 * pattern each run covers one full tick cycle.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossStage2$16 extends PooledItem {

    private BossStage2 boss;
    private AimedShot.AimedParams style;
    private ColorScheme direction;
    private ColorScheme alternate;
    private GameScreen game;
    private GameStage config;
    private int tick;
    private boolean clockwise;

    BossStage2$16(BossStage2 boss, AimedShot.AimedParams style,
                  ColorScheme direction, ColorScheme alternate, GameScreen game, GameStage config) {
        super();
        tick = 0;
        clockwise = true;
        this.boss = boss;
        this.style = style;
        this.direction = direction;
        this.alternate = alternate;
        this.game = game;
        this.config = config;
    }

    @Override
    public final void init() {
        // The sign decides which way the arms step away from the spread angle, and it follows
        // clockwise.
        float sign = clockwise ? 1.0F : -1.0F;

        float spread   = GameUtils.spreadPosition(50, tick, 270.0F, 270.0F, clockwise, Interpolation.f);
        // progress runs from 0 at tick 0 to 1 at tick 49 (49 / 49.0F).
        float progress = tick / 49.0F;
        float innerR   = Interpolation.a.apply(15.0F, 5.0F, progress);
        float outerR   = Interpolation.a.apply(5.0F,  3.0F, progress);

        // The colour is written only on the first tick of a cycle, into the shared style object,
        // so every later configure in that cycle uses it. Because clockwise flips at each wrap,
        // cycles alternate between direction's glow and alternate's glow.
        if(tick == 0) {
            style.color = (clockwise ? direction : alternate).glow;
        }

        for(int arm = 0; arm < 8; ++arm) {
            // t goes from 0 for arm 0 to 1 for arm 7 (7 / 7.0F) and is the third argument to both
            // applies.
            float t = (float) arm / 7.0F;
            float r = Interpolation.a.apply(innerR, outerR, t);
            float s = Interpolation.a.apply(1.5F, 1.3F, t);
            AimedShot shot = game.charSelect.obtain(game, config).configure(style);
            shot.setPosition(boss.position);
            // The arms sit only 1.0F apart; for example, with sign -1, arm 7 sits at spread - 7.
            shot.setAngle(arm * sign + spread);
            shot.addAction(boss.bulletActions.paths.accelerateAfter(shot, r, 0.0F, AngleCache.ANGLE_90, 30, Interpolation.a, 30));
            shot.addAction(boss.bulletActions.paths.setSpeed(shot, s, AngleCache.ANGLE_90));
            spawn(shot);
        }
        spawn(game.titleMenu.flashes.large
                .create(game, config, boss, direction.glow, game.loader.sounds.cues.burst));
        // tick wraps to 0 after 49, and the flip is tied to that wrap, so the direction changes
        // once every 50 calls.
        tick = (tick + 1) % 50;
        if(tick == 0) clockwise = !clockwise;
    }
}
