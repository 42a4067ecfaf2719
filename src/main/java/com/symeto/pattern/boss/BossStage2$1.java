/*
 * Spawns three rows of RandomScatterSpell objects on each init call, laid out between the start
 * and end vectors, with each row starting later in time than the one before. Every position is
 * worked out in the owner's shared tmpPosition vector and then handed to a spell, so that one
 * vector is reused for every spawn. The reversed flag flips after each call, so successive calls
 * walk the row in opposite directions. The index and seed fields persist across calls and feed a
 * seeded offset.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossStage2$1 extends PooledItem {

    private BossStage2 owner;
    private GameScreen game;
    private int count;
    private Vector2 start;
    private Vector2 end;
    private GameStage config;
    private ColorScheme target;
    private boolean reversed = false;
    private int index = 0;
    private int seed;

    BossStage2$1(BossStage2 owner, GameScreen game, int count, Vector2 start, Vector2 end,
                 GameStage config, ColorScheme target) {
        this.owner = owner;
        this.game = game;
        this.count = count;
        this.start = start;
        this.end = end;
        this.config = config;
        this.target = target;
        // The seed is drawn once per pattern, so every later call offsets positions from the same
        // random sequence, indexed by index.
        seed = game.inputHandler.randomInt(0, 1000000);
    }

    @Override
    public final void init() {
        for(int ring = 0; ring < 3; ++ring) {
            for(int shot = 0; shot < count; ++shot) {
                // The flag is read per shot but only changes after all three rings, so every ring
                // of one call runs the same way.
                boolean flipped = reversed;
                GameUtils.scaleBetweenVectors(
                        count, shot,
                        flipped ? start : end,
                        flipped ? end : start,
                        Interpolation.a, owner.tmpPosition);
                // The offset uses index, which keeps counting across rings and across init calls,
                // so each spell takes a new sample; each ring also adds 200, for example 400 for
                // ring 2.
                owner.tmpPosition.b += GameUtils.seededLerp(-100.0F, 100.0F, index, seed) + (ring * 200);
                RandomScatterSpell spell = new RandomScatterSpell(game, config);
                spell.setPosition(owner.tmpPosition);
                // The delay grows by 5 per shot and 20 per ring: shot 3 of ring 1 waits 3*5 + 1*20
                // = 35.
                spell.setMotion(owner.spawners.timings.delayed(
                        spell, shot * 5 + ring * 20, Interpolation.e, 10));
                spell.setColorScheme(target);
                spawn(spell);
                ++index;
            }
        }
        // This is toggled once per init, so the next call swaps which vector comes first in
        // scaleBetweenVectors.
        reversed = !reversed;
    }
}
