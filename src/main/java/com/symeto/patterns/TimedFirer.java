/*
 * Pooled item that fires a line of burst shots from its bullet on alternate blocks of 13 init
 * calls. Each line steps outward along the bullet's facing plus 90 until it leaves the spawn
 * bounds. On the first call of each firing block, it draws a random spacing from the shots list
 * that differs from the previous one. It also draws a random start offset of up to half that
 * spacing. Each shot faces the bullet's rotation, waits 199 frames, then destroys itself. The
 * style's color is overwritten with this firer's color before each line.
 */
package com.symeto.patterns;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

final class TimedFirer extends PooledItem {

    TimedFirer(BossStage owner, Bullet2 self,
               Color color,
               a_2 shots,
               GameScreen context,
               BurstShot.BurstParams style,
               GameStage target) {
        this.frame = 0;
        this.firing = true;
        this.lastIndex = -1;
        this.currentIndex = -1;
        this.owner = owner;
        this.self = self;
        this.color = color;
        this.shots = shots;
        this.context = context;
        this.style = style;
        this.target = target;
        this.position = new Vector2();
    }

    @Override
    public final void init() {
        // every other block of 13 calls is a pause
        if (this.frame / 13 % 2 == 1) {
            // Frames 0–12 fire, frames 13–25 pause, and so on in turn. A pause call only re-arms
            // firing so the next block draws new values.
            this.firing = true;
            ++this.frame;
        } else {
            // The random draws happen once per firing block, on its first call.
            if (this.firing) {
                this.firing = false;

                // pick a spacing that differs from the previous one
                int temp;
                // The shots list needs at least one value other than lastIndex, or this loop keeps
                // drawing.
                for (temp = (Integer) this.shots
                    .a(this.context.inputHandler.nextInt(0, this.shots.b - 1));
                     this.lastIndex == temp; temp = (Integer) this.shots
                    .a(this.context.inputHandler.nextInt(0, this.shots.b - 1))) {
                }

                this.lastIndex = temp;
                // The start offset is bounded by lastIndex / 2 in integer division, so a spacing
                // of 31 gives a bound of 15.
                this.currentIndex = this.context.inputHandler.nextInt(0,
                    this.lastIndex / 2);
            }

            this.position.a(this.self.worldPosition);
            // The owner's viewportWidth vector holds (0, currentIndex + 50) turned to the bullet's
            // facing plus 90. That vector is then added to the bullet's position. For example,
            // currentIndex 10 puts the first shot 60 units out.
            this.owner.viewportWidth.a(0.0F, this.currentIndex + 50)
                .d(this.self.rotation.g() + 90.0F);
            this.position.c(this.owner.viewportWidth);
            this.style.color = this.color;

            // The loop ends only when the position leaves the spawn bounds, so it needs a nonzero
            // spacing to get there.
            while (this.target.spriteSet.spawnBounds
                .contains(this.position)) {
                BurstShot bl = (new BurstShot(this.context, this.target))
                    .activateIfMatch(this.style);
                bl.setPosition(this.position);
                bl.setAngle(this.self.rotation.g());
                bl.beginSequence();
                bl.waitFrames(199);
                bl.addAction(this.owner.actions.control
                    .destroy(bl));
                bl.endSequence();
                // Later steps add lastIndex alone. With start offset 10 and spacing 30, shots sit
                // at 60, 90, 120 and so on.
                this.owner.viewportWidth.a(0.0F, this.lastIndex)
                    .d(this.self.rotation.g() + 90.0F);
                this.position.c(this.owner.viewportWidth);
                this.accept(bl);
            }

            ++this.frame;
        }
    }

    private GameScreen context;
    private GameStage target;
    private BurstShot.BurstParams style;
    private a_2 shots;
    private Color color;
    private Bullet2 self;
    private Vector2 position;
    private BossStage owner;
    private int frame;
    private boolean firing;
    private int lastIndex;
    private int currentIndex;
}
