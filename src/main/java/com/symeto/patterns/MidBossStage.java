/*
 * Sets up a level with two boss fights. addCreator registers two alpha values, and onPrepare sets
 * the background, two bars and the settings that BossActor reads. onStart runs the intro with the
 * top bar, then a BossActor fight, a wait for clear, a BossStage fight and the finish, all between
 * beginMainSequence and endMainSequence. Both fights use the bottom bar.
 */
package com.symeto.patterns;

import com.symeto.GameConstants;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.bullet2.StyledBullet;

public final class MidBossStage extends GameStage {
    private MusicVolume topBar;
    private MusicVolume bottomBar;
    /**
     * Registered with the assets in addCreator and passed to addBar in onPrepare.
     */
    private NamedAlpha topColor = GameConstants.TOP_ALPHA;
    private NamedAlpha bottomColor = GameConstants.BOTTOM_ALPHA;

    @Override
    public final void addCreator(GameAssets assets) {
        assets.alphas.register(bottomColor);
        assets.alphas.register(topColor);
    }

    @Override
    public final void onPrepare() {
        frameDelta = 1.0f;

        setBackground(game.content.mapAssets.castle);
        setBackgroundColor(Colors.BlueGrays.slateMid);

        topBar = addBar(topColor);
        bottomBar = addBar(bottomColor);

        int colorKind = StyledBullet.ColorKind.BRIGHT;
        // rank is set to 3 and later copied into unusedCounter, so both end up as 3.
        rank = 3;
        // ready makes BossActor flash on entry, and delay 0.4 is passed to BossActor's
        // setupHealthBar.
        ready = true;
        delay = 0.4f;

        // BossActor turns this into a 30-length trail on the boss.
        previousSpell = game.content.effects.halo;
        setEffect(game.content.effects.sparkle, 35);
        unusedCounter = rank;
    }

    @Override
    public final void onStart() {
        advanceCharacter();

        initCharacterCallbacks();

        updateCharacters();

        beginMainSequence();

        spriteFactory.phases.intro(this, topBar);
        spriteFactory.phases.fight(this, new BossActor(game, this), bottomBar);

        // Sits between the two fights, so the BossStage fight is queued only after this wait.
        waitForClear();

        spriteFactory.phases.fight(this, new BossStage(game, this), bottomBar);
        spriteFactory.phases.finish(this);

        endMainSequence();
    }

    // ---- this stage's setup names for GameStage's (copied over at the end of onPrepare) ----

    /** The stage's rank (unusedCounter). */
    public int rank;

    /** Shows the background effects (showEffect). */
    public final void setBackground(com.symeto.SymeTo.Utils.EffectQueue background) {
        showEffect(background);
    }
}
