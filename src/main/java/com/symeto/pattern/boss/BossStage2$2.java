/*
 * Second-phase ring. Each init fires bulletCount shots evenly around the boss, alternating between
 * two shot styles, and then a small flash. Alternate rings start half a gap later, and angleOffset
 * adds one more unit on every call, so the start angle keeps drifting. BossStage2$3 drives it 30
 * times.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossStage2$2 extends PooledItem {

    private BossStage2 boss;
    private AimedShot.AimedParams first;
    private AimedShot.AimedParams second;
    private GameScreen game;
    private GameStage config;
    private int bulletCount = 50;
    private int angleOffset = 0;
    private boolean useFirstStyle = true;

    BossStage2$2(BossStage2 boss, AimedShot.AimedParams first,
                 AimedShot.AimedParams second, GameScreen game, GameStage config) {
        this.boss = boss;
        this.first = first;
        this.second = second;
        this.game = game;
        this.config = config;
    }

    @Override
    public final void init() {
        // every other ring is shifted by half a gap
        float   baseAngle = useFirstStyle
                ? 270.0F
                : 270.0F + 360.0F / (bulletCount << 1);
        // With 50 shots the gap is 7.2 and the half gap 3.6. Call 1 starts at 270, call 2 at 270 +
        // 3.6 + 1 = 274.6, and call 3 at 272.
        baseAngle += angleOffset;
        // The style follows the same flag as the half-gap shift, so each style keeps its own set
        // of angles.
        AimedShot.AimedParams aimed = useFirstStyle ? first : second;
        for(int arm = 0; arm < bulletCount; ++arm) {
            AimedShot shot = game.charSelect.obtain(game, config).configure(aimed);
            shot.setPosition(boss.position);
            shot.setAngle(baseAngle);
            shot.addAction(boss.bulletActions.paths.accelerate(shot, 10.0F, 2.5F, AngleCache.ANGLE_90, 15, Interpolation.a));
            spawn(shot);
            // Each step is 360/50 = 7.2, so the last shot lands one step short of a full turn from
            // the first.
            baseAngle += 360.0F / bulletCount;
        }
        // The flag flips before the flash, but the flash colour is fixed, so only the next call's
        // style and base angle change.
        useFirstStyle = !useFirstStyle;
        spawn(game.titleMenu.flashes.small
                .create(game, config, boss, ColorScheme.PALETTE_T.glow, game.loader.sounds.cues.ring));
        // This is never reset, so over the 30 calls of BossStage2$3 the start drifts by 29 in all.
        ++angleOffset;
    }
}
