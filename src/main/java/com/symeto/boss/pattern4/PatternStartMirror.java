package com.symeto.boss.pattern4;

import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.ShotEffect;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ReflectionCalculator;

/**
 * Builds one left and one right spawn item from the shared params. Running it launches the
 * left-right-left sequence.
 */
final class PatternStartMirror implements Runnable {
    final PetalStage this$0;
    private BurstShot.BurstParams burstParams;
    private AimedShot.AimedParams aimedParams;
    private GameScreen screen;
    private GameStage stage;
    private FloatState scale;
    final ShotEffect.Params val$effectParams;
    final ShotEffect.Layout val$effectLayout;
    ColorScheme tint;
    PooledItem left;
    PooledItem right;

    PatternStartMirror(PetalStage owner, ColorScheme leftTint, ColorScheme rightTint, ColorScheme tint, BurstShot.BurstParams burstParams, AimedShot.AimedParams aimedParams, GameScreen screen, GameStage stage, FloatState scale, ShotEffect.Params effectParams, ShotEffect.Layout effectLayout) {
        super();
        this.this$0 = owner;
        this.burstParams = burstParams;
        this.aimedParams = aimedParams;
        this.screen = screen;
        this.stage = stage;
        this.scale = scale;
        this.val$effectParams = effectParams;
        this.val$effectLayout = effectLayout;
        this.tint = tint;
        // Each side gets its own params objects, so the glow colors can differ while burstParams
        // and aimedParams keep theirs.
        BurstShot.BurstParams leftBurst = new BurstShot.BurstParams(this.burstParams);
        leftBurst.color = leftTint.glow;
        BurstShot.BurstParams rightBurst = new BurstShot.BurstParams(this.burstParams);
        rightBurst.color = rightTint.glow;
        AimedShot.AimedParams leftAimed = new AimedShot.AimedParams(this.aimedParams);
        leftAimed.color = leftTint.glow;
        AimedShot.AimedParams rightAimed = new AimedShot.AimedParams(this.aimedParams);
        rightAimed.color = rightTint.glow;
        this.left = this.makeLeft(leftBurst, leftAimed);
        // makeLeft builds either side; the side is decided only by the params passed in.
        this.right = this.makeLeft(rightBurst, rightAimed);
    }

    private PooledItem makeLeft(BurstShot.BurstParams burstParams, AimedShot.AimedParams aimedParams) {
        return new PatternStartMirror$1(this, this.scale, this.stage, this.screen, burstParams, aimedParams);
    }

    @Override
    public final void run() {
        // The sequence is handed to the spawner launcher rather than run inline, so its frame
        // waits run there.
        this.this$0.addAction(this.this$0.bullets.spawner.launch(this.this$0, new PatternStartMirror$2(this)));
    }

    /**
     * Pooled spawn that places one ShotEffect at a random point in the spawn area. When the effect
     * finishes, a ring burst starts there.
     */
    static final class PatternStartMirror$1 extends PooledItem {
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

    /**
     * Finish callback for a spawn effect. It starts a ring burst centred on that effect.
     */
    static final class PatternStartMirror$1$1 implements Runnable {
        private PatternStartMirror$1 spawn;
        private FloatState scale;
        private GameStage stage;
        private GameScreen screen;
        private ShotEffect effect;

        PatternStartMirror$1$1(PatternStartMirror$1 spawn, FloatState scale, GameStage stage, GameScreen screen, ShotEffect effect) {
            super();
            this.spawn = spawn;
            this.scale = scale;
            this.stage = stage;
            this.screen = screen;
            this.effect = effect;
        }

        @Override
        public final void run() {
            PetalStage$1RingBurst ringBurst = new PetalStage$1RingBurst(this.spawn.this$1.this$0, this.spawn.val$burstParams, this.spawn.val$aimedParams, this.screen, this.stage, this.scale);
            // The anchor must be set before scheduling, because RingBurst.init reads
            // anchor.worldPosition for every shot it places.
            ringBurst.anchor = this.effect;
            // The scheduled burst is accepted by the effect that spawned it.
            this.effect.accept(this.spawn.this$1.this$0.bullets.builder.schedule(ringBurst));
        }
    }

    /**
     * Schedules left, right, then left again, ten frames apart, so the left side fires twice per run.
     */
    static final class PatternStartMirror$2 implements Runnable {
        private PatternStartMirror spawner;

        PatternStartMirror$2(PatternStartMirror spawner) {
            super();
            this.spawner = spawner;
        }

        @Override
        public final void run() {
            this.spawner.this$0.addAction(this.spawner.this$0.bullets.builder.schedule(this.spawner.left));
            this.spawner.this$0.waitFrames(10);
            this.spawner.this$0.addAction(this.spawner.this$0.bullets.builder.schedule(this.spawner.right));
            this.spawner.this$0.waitFrames(10);
            this.spawner.this$0.addAction(this.spawner.this$0.bullets.builder.schedule(this.spawner.left));
        }
    }
}
