package com.symeto.boss.pattern4;

import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.ShotEffect;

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
}
