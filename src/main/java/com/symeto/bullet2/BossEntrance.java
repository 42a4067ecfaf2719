/*
 * Boss entrance effect bullet. It starts fully transparent, with a y offset of 20, on the boss
 * entrance layer. It then plays a scripted sequence next to a repeating sway loop. The sequence
 * runs timed.spawn to 0.7 over 30 frames while spinning toward the up200 offset over 180 frames.
 * It then runs timed.spawn to 0 over the next 150 frames and ends itself, so the 30 + 150 frames
 * of waits line up with the 180-frame spin.
 */
package com.symeto.bullet2;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class BossEntrance extends Bullet {

    public BossEntrance(GameScreen s, GameStage g, com.badlogic.gdx.utils.a_2<o> sprite) {
        super(s, g);
        
        completed = false;
        setBodyFrames(sprite);
        advance(2.7f);
        offsetY = 20f;
        layer = GameConstants.bossEntranceLayer;
        setAlpha(0f);
        setAnimation(s.loader.textures.bossEntrance);
        setBodyFrames(s.loader.animations.bossEntrance);

        addAction(actions.kinds.entrance(this));
        
        beginSequence();
        {
            addAction(factories.timed.spawn((TransformActor) this, 0.7f, 30, Interpolation.f));
            addAction(factories.moves.spinTo(this, PositionOffsets.up200, 180, Interpolation.f));
            
            waitFrames(30);
            {
                addAction(factories.timed.spawn((TransformActor) this, 0f, 150, Interpolation.e));
            }

            waitFrames(150);
            
            addAction(factories.ends.end(this));
        }
        endSequence();

        beginLoop();
        {
            // Each waitFrames matches the frame count of the spinTo before it, so the three moves
            // run back to back: 40 + 80 + 40 = 160 frames per pass.
            addAction(factories.moves.spinTo(this, PositionOffsets.right10, 40, Interpolation.f));
            waitFrames(40);
            addAction(factories.moves.spinTo(this, PositionOffsets.left20, 80, Interpolation.d));
            waitFrames(80);
            addAction(factories.moves.spinTo(this, PositionOffsets.right10, 40, Interpolation.e));
            waitFrames(40);
        }
        endLoop();
    }
}
