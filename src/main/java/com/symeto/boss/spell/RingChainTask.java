/*
 * Launches one ring effect per run from the boss, trailed by five shrinking follower segments
 * linked to it. When its wait ends, the head ring fires both child tasks and removes itself a
 * frame later. The target is the position vector given to GameUtils.sampleInRect over a stage
 * region. That call gets the seed drawn once in the constructor and an index that grows by one per
 * run, so each run asks for a new sample from the same seed.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class RingChainTask extends PooledItem {
    RingChainTask(BossSpellCard spellCard, GameScreen gameScreen, GameStage gameStage, RingEffect.Options ringOptions, PooledTask firstTask, PooledTask secondTask) {
        super();
        screen = gameScreen;
        stage = gameStage;
        options = ringOptions;
        first = firstTask;
        second = secondTask;
        owner = spellCard;
        seed = this.screen.inputHandler.nextInt(0, 1000000);
    }

    @Override
    public final void init() {
        // n is the distance divided by 10 and truncated: 255.0 gives 25, and a distance under 10
        // gives 0. The same n serves as both the moveTo duration and the script's wait, so the
        // burst fires as the move's frame count runs out.
        int n = (int) (ReflectionCalculator.vectorDistance(this.position, this.owner.position) / 10.0);
        GameUtils.sampleInRect(this.stage.spriteSet.region(50.0f, 50.0f, 100.0f, 400.0f), this.position, this.index, this.seed);
        RingEffect ring = this.screen.resultScreen.obtain(this.screen, this.stage).spawn(this.options);
        ring.setPosition(this.owner.position);
        ring.addMover(this.owner.moves.motion.moveTo(ring, this.position, n, Interpolation.f));
        ring.growIn(50.0f, 15);
        ring.beginScript();
        ring.waitFrames(n);
        ring.addAction(this.owner.actions.audio.playSound(this.stage, this.screen.loader.sounds.spellSounds.burstSound));
        ring.addAction(this.owner.actions.spawns.fireAt(ring, this.first));
        ring.addAction(this.owner.actions.spawns.fireAt(ring, this.second));
        ring.waitFrames(1);
        ring.addAction(this.owner.actions.motions.remove(ring));
        ring.endScript();
        // trailing segments, each a bit smaller and following the one before it
        float f = this.options.size;
        RingEffect previous = ring;
        for (int i = 0; i < 5; ++i) {
            // From a base of 30.0 the segment sizes are 28, 26, 24, 22 and 20. The base is put
            // back after the loop because this options object is the one BossSpellCard built, and
            // every later run reads it.
            this.options.size = f - (float) ((i + 1) * 2);
            RingEffect segment = this.screen.resultScreen.obtain(this.screen, this.stage).spawn(this.options);
            segment.setPosition(this.owner.position);
            segment.addMover(this.owner.moves.motion.follow(segment, previous, 0.5f));
            segment.renderLayer = GameConstants.LAYER_TOP;
            ring.link(segment);
            this.accept(segment);
            previous = segment;
        }
        this.options.size = f;
        this.accept(ring);
        ++this.index;
    }

    private GameScreen screen;
    private GameStage stage;
    private RingEffect.Options options;
    private PooledTask first;
    private PooledTask second;
    private Vector2 position = new Vector2();
    private int seed;
    private int index = 0;
    private BossSpellCard owner;
}
