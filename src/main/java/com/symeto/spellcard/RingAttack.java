/*
 * Fires a fan of large lasers from the card and plays one shot sound. There are ringSize = count +
 * 4 shots, with angles from GameUtils.spreadAngle around 90 and a spacing of 25 + 6.25 * count.
 * When mirrored is set, each shot also gets a home action after its acceleration.
 */
package com.symeto.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class RingAttack extends PooledItem {
    private BossSpellCard outer;
    private int count;
    private GameScreen stage;
    private GameStage actor;
    private CharacterDef anchor;
    private LaserShot.LaserParams bulletSpec;
    private boolean mirrored;
    private int ringSize;

    RingAttack(BossSpellCard owner, int upgradeCount, GameScreen screen, GameStage gameStage, CharacterDef def,
            LaserShot.LaserParams params, boolean homing) {
        outer = owner;
        count = upgradeCount;
        stage = screen;
        actor = gameStage;
        anchor = def;
        bulletSpec = params;
        // BossSpellCard passes its colorFlag here, so upgrade 1 turns on homing for every shot in
        // the ring.
        mirrored = homing;
        ringSize = upgradeCount + 4;
    }

    @Override
    public final void init() {
        // With count 0 this gives a spacing of 25 and 4 shots; with count 4 it gives 50 and 8
        // shots.
        float spacing = count * 6.25f + 25f;
        for (int index = 0; index < ringSize; index++) {
            float angle = GameUtils.spreadAngle(ringSize, index, spacing, 90f, true, Interpolation.a);
            LaserShot bullet = stage.hudState.large(stage, actor).build(bulletSpec);
            bullet.setAngle(angle);
            bullet.setOrigin(outer.position);
            bullet.addAction(outer.bulletFactory.shake.accelerate(bullet, 30f, 25f, AngleCache.initial, 10, Interpolation.a));
            if (mirrored) {
                bullet.addAction(outer.bulletFactory.shake.home(bullet, 300f, 2f));
            }
            accept(bullet);
        }
        stage.loader.sounds.effects.shotSound.playAt(actor.anchor);
    }
}
