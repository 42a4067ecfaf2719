package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.ShotEffect;

/**
 * Pooled spawn that places one ShotEffect at a random point in the spawn area. When the effect
 * finishes, a ring burst starts there.
 */
final class PatternStartMirror$1 extends PooledItem {
    final PatternStartMirror this$1;
    private FloatState scale;
    private GameStage stage;
    private GameScreen screen;
    final BurstShot.BurstParams val$burstParams;
    final AimedShot.AimedParams val$aimedParams;

    PatternStartMirror$1(PatternStartMirror spawner, FloatState scale, GameStage stage, GameScreen screen, BurstShot.BurstParams burstParams, AimedShot.AimedParams aimedParams) {
        super();
        this.this$1 = spawner;
        this.scale = scale;
        this.stage = stage;
        this.screen = screen;
        this.val$burstParams = burstParams;
        this.val$aimedParams = aimedParams;
    }

    @Override
    public final void init() {
        ShotEffect effect = new ShotEffect(this.screen, this.stage);
        PatternStartMirror$1$1 onFinish = new PatternStartMirror$1$1(this, this.scale, this.stage, this.screen, effect);
        Vector2 position = new Vector2();
        // pick a spawn point at least 100 units away from the boss
        do {
            // Rejection sampling: the loop ends only if the spawn area holds points at least 100
            // from the origin.
            position.a(this.stage.spriteSet.spawnArea.randomPoint(this.screen.random, false));
        }
        while(ReflectionCalculator.distance(this.this$1.this$0.origin, position) < 100.0);

        // Color, position and onFinish are set on this new Params object, not on the spawner's
        // template field.
        ShotEffect.Params params = new ShotEffect.Params(this.this$1.val$effectParams);
        params.tint = this.val$burstParams.color;
        params.position = position;
        params.onFinish = onFinish;
        // Likewise, only the new Layout receives the spawner's tint; val$effectLayout keeps its
        // own.
        ShotEffect.Layout layout = new ShotEffect.Layout(this.this$1.val$effectLayout);
        layout.tint = this.this$1.tint;
        effect.launch(params, layout);
        this.accept(effect);
    }
}
