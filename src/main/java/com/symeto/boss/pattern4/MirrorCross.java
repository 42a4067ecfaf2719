package com.symeto.boss.pattern4;

import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;

/**
 * Picks one of two spiral patterns at random and declares a spell card with the matching tint.
 */
final class MirrorCross implements Runnable {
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

    MirrorCross(PetalStage owner, GameScreen screen, AimedShot.AimedParams aimedParams, GameStage stage, FloatState scale, AimedShot.AimedParams primaryOuter, AimedShot.AimedParams primaryInner, AimedShot.AimedParams secondaryOuter, AimedShot.AimedParams secondaryInner, BurstShot.BurstParams primaryBurst, AimedShot.AimedParams primaryCore, BurstShot.BurstParams secondaryBurst, AimedShot.AimedParams secondaryCore) {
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
        SpiralPattern pattern;
        ColorScheme tint;
        // The two branches swap the primary and secondary params, so the chosen side's outer,
        // inner, burst and core params come first. The tint follows the same choice.
        if(this.screen.random.choose(Boolean.TRUE, Boolean.FALSE).booleanValue()) {
            pattern = new SpiralPattern(this.this$0, this.primaryOuter, this.primaryInner, this.secondaryOuter, this.secondaryInner, this.primaryBurst, this.primaryCore, this.screen, this.scale, this.stage, this.aimedParams);
            tint = this.this$0.firstSpiralTint;
        }
        else {
            pattern = new SpiralPattern(this.this$0, this.secondaryOuter, this.secondaryInner, this.primaryOuter, this.primaryInner, this.secondaryBurst, this.secondaryCore, this.screen, this.scale, this.stage, this.aimedParams);
            tint = this.this$0.secondSpiralTint;
        }

        // The pattern is scheduled from the declare callback rather than here, so it waits for the
        // declaration.
        MirrorCross$1 onDeclared = new MirrorCross$1(this, pattern);
        this.this$0.stage1SpellCards.helper.declare(this.this$0, this.stage, false, 2, AngleCache.ANGLE_270, true, this.screen.assets.textures.spellBackground, tint, this.screen.assets.sounds.enemy.declare, onDeclared);
    }

    /**
     * Declare callback that schedules the chosen spiral pattern once the card is declared.
     */
    static final class MirrorCross$1 implements Runnable {
        private MirrorCross outer;
        private SpiralPattern val$pattern;

        MirrorCross$1(MirrorCross outer, SpiralPattern pattern) {
            super();
            this.outer = outer;
            this.val$pattern = pattern;
        }

        @Override
        public final void run() {
            this.outer.this$0.addAction(this.outer.this$0.bullets.builder.schedule(this.val$pattern));
        }
    }
}
