package com.symeto.boss.pattern4;

import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;

/**
 * Picks one of two dual ring bursts at random and declares a spell card with the matching tint.
 */
final class DelayedCross implements Runnable {
    final PetalStage this$0;
    private GameScreen screen;
    private AimedShot.AimedParams aimedParams;
    private GameStage stage;
    private FloatState scale;
    private AimedShot.AimedParams primaryOuter;
    private AimedShot.AimedParams primaryInner;
    private AimedShot.AimedParams secondaryOuter;
    private AimedShot.AimedParams secondaryInner;
    private BurstShot.BurstParams primaryBurst;
    private AimedShot.AimedParams primaryCore;
    private BurstShot.BurstParams secondaryBurst;
    private AimedShot.AimedParams secondaryCore;

    DelayedCross(PetalStage owner, GameScreen screen, AimedShot.AimedParams aimedParams, GameStage stage, FloatState scale, AimedShot.AimedParams primaryOuter, AimedShot.AimedParams primaryInner, AimedShot.AimedParams secondaryOuter, AimedShot.AimedParams secondaryInner, BurstShot.BurstParams primaryBurst, AimedShot.AimedParams primaryCore, BurstShot.BurstParams secondaryBurst, AimedShot.AimedParams secondaryCore) {
        super();
        this.this$0 = owner;
        this.screen = screen;
        this.aimedParams = aimedParams;
        this.stage = stage;
        this.scale = scale;
        this.primaryOuter = primaryOuter;
        this.primaryInner = primaryInner;
        this.secondaryOuter = secondaryOuter;
        this.secondaryInner = secondaryInner;
        this.primaryBurst = primaryBurst;
        this.primaryCore = primaryCore;
        this.secondaryBurst = secondaryBurst;
        this.secondaryCore = secondaryCore;
    }

    @Override
    public final void run() {
        PetalStage$DualRingBurst ringBurst;
        ColorScheme tint;
        // The two branches swap the primary and secondary params, so the chosen side's outer,
        // inner, burst and core params come first. The tint follows the same choice.
        if(this.screen.random.choose(Boolean.TRUE, Boolean.FALSE).booleanValue()) {
            ringBurst = new PetalStage$DualRingBurst(this.this$0, this.primaryOuter, this.primaryInner, this.secondaryOuter, this.secondaryInner, this.primaryBurst, this.primaryCore, this.screen, this.scale, this.stage, this.aimedParams);
            tint = this.this$0.firstCardTint;
        }
        else {
            ringBurst = new PetalStage$DualRingBurst(this.this$0, this.secondaryOuter, this.secondaryInner, this.primaryOuter, this.primaryInner, this.secondaryBurst, this.secondaryCore, this.screen, this.scale, this.stage, this.aimedParams);
            tint = this.this$0.secondCardTint;
        }

        // The burst is scheduled from the declare callback rather than here, so it waits for the
        // declaration.
        DelayedCross$1 onDeclared = new DelayedCross$1(this, ringBurst);
        this.this$0.stage1SpellCards.helper.declare(this.this$0, this.stage, false, 2, AngleCache.ANGLE_270, true, this.screen.assets.textures.spellBackground, tint, this.screen.assets.sounds.enemy.declare, onDeclared);
    }

    /**
     * Declare callback that schedules the chosen dual ring burst once the card is declared.
     */
    static final class DelayedCross$1 implements Runnable {
        private DelayedCross outer;
        private PetalStage$DualRingBurst val$burst;

        DelayedCross$1(DelayedCross outer, PetalStage$DualRingBurst ringBurst) {
            super();
            this.outer = outer;
            this.val$burst = ringBurst;
        }

        @Override
        public final void run() {
            this.outer.this$0.addAction(this.outer.this$0.bullets.builder.schedule(this.val$burst));
        }
    }
}
