/*
 * Fires one streak per row, after a waitFrames(60) on the builder that the burst task in
 * BossPatternBuilder$1$1 does not have. Each streak's width, colour, length and speed are blended
 * from a progress value that runs from 0 at the first row to 1 at the last.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.Easing;
import com.symeto.UserAtlas;
import com.symeto.content.patterns.bullets.Streak;

import java.util.Iterator;

final class BossPatternBuilder$1$2 implements Runnable {
    private BossPatternBuilder$1 owner;

    BossPatternBuilder$1$2(BossPatternBuilder$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int index = 0;
        // This is a float, so index / lastIndex below is float division. With rows.b at 5,
        // lastIndex is 4, and indices 0, 2 and 4 give progress 0, 0.5 and 1.
        final float lastIndex = owner.rows.b - 1;
        owner.outer.waitFrames(60);
        final Iterator rowIterator = owner.rows.j();
        while (rowIterator.hasNext()) {
            final a_2 row = (a_2) rowIterator.next();
            final float progress = index / lastIndex;
            final Streak.Style style = new Streak.Style();
            // Math.ceil rounds the blended value up before the int cast, so a blend of 17.2
            // becomes width 18.
            style.width = (int) Math.ceil(Interpolation.e.apply(10.0f, 40.0f, progress));
            final float shade = Interpolation.f.apply(0.4f, 0.0f, progress);
            // Red and green both take shade while blue and alpha stay at 1. A shade of 0.4 gives a
            // paler blue, and a shade of 0 gives pure blue.
            style.color = new com.badlogic.gdx.graphics.Color(shade, shade, 1.0f, 1.0f);
            style.sprite = UserAtlas.trailSprite;
            final BossPatternBuilder.SpawnConfig spawnConfig = new BossPatternBuilder.SpawnConfig((byte) 0);
            spawnConfig.row = row;
            spawnConfig.count = 1;
            spawnConfig.length = (int) Math.ceil(Interpolation.f.apply(50.0f, 10.0f, progress));
            spawnConfig.speed = Interpolation.k_2.apply(10.0f, 4.0f, progress);
            spawnConfig.delay = 30;
            spawnConfig.lifetime = 30;
            spawnConfig.fadeTime = 10;
            spawnConfig.style = style;
            BossPatternBuilder.access$3500(owner.outer, spawnConfig);
            owner.outer.waitStaggered(30, index++, owner.rows.b, Easing.standard);
        }
    }
}
