package com.symeto.barrage;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Callbacks.DualArgCallback;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

/**
 * Ring wave: waveCount heads, each with a pelletCount-segment trail.
 */
final class BossSpellCard$7 extends PooledItem {
    final BossSpellCard this$0;
    final GameScreen screen;
    final GameStage stage;

    private CharacterDef character;
    private LaserParams ringStyle;
    private LaserParams trailStyle;

    private int waveCount = 2,
            pelletCount = 10;

    private DualArgCallback ringListener = new BossSpellCard$7$1(this);

    BossSpellCard$7(BossSpellCard this$0, GameScreen screen, GameStage stage, CharacterDef character, LaserParams ringStyle, LaserParams trailStyle) {
        this.this$0 = this$0;
        this.screen = screen;
        this.stage = stage;
        this.character = character;
        this.ringStyle = ringStyle;
        this.trailStyle = trailStyle;
    }

    @Override
    public void init() {
        for(int wave = 0; wave < waveCount; wave++) {
            LaserShot parent = screen.hudState.curveShots(screen, stage).create(ringStyle);
            // Spread over waveCount heads with the given arguments. The value is truncated to an
            // int before the AngleCache lookup.
            float facing3 = GameUtils.spreadAngle(waveCount, wave, 180, 90, true, Interpolation.q);
            parent.setAngle(90);
            parent.setPosition(this$0.worldPosition);
            // Steer toward the spread angle, wait 15, then steer to DEFAULT and boost, all in one
            // sequence.
            parent.beginSequence();
            parent.addMotion(this$0.timeline.motion.steer(parent, 15.0f, 0.0f, AngleCache.get((int)facing3), 15, Interpolation.a));
            parent.delay(15);
            parent.addMotion(this$0.timeline.motion.steer(parent, 30.0f, 15.0f, AngleCache.DEFAULT, 10, Interpolation.a));
            parent.addMotion(this$0.timeline.motion.boostFor(parent, 1000.0f, 2.0f, 300));
            parent.endSequence();
            accept(parent);
            // The callback goes only on the head. After the loop, parent points to the last
            // segment.
            parent.setOnHit(ringListener); /** @see #ringListener */
            for (int j2 = 0; j2 < pelletCount; ++j2) {
                // The float cast keeps the fraction from falling to 0 under integer division. With
                // 10 pellets it runs 0.1, 0.2, up to 1.0.
                trailStyle.speed = Interpolation.e.apply(ringStyle.speed, 4, (j2+1)/(float)pelletCount);
                LaserShot child = screen.hudState.curveShots(screen, stage).create(trailStyle);
                child.thickness = 2.0f;
                child.collides = false;
                child.setPosition(this$0.worldPosition);
                child.hideHead();
                child.addMotion(this$0.actions.motion.follow(child, parent, 0.8f));
                parent.link(child);
                accept(child);
                // Each next segment follows the one just made, not the head.
                parent = child;
            }
        }
        // Played once for the whole wave, after all heads have been created.
        screen.loader.audio.sfx.wave.play(stage.sfxVolume);
    }

}
