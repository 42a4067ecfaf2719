/*
 * Asks the player whether to double their coins by watching a video. The content is a localized
 * prompt with an animated coin above a comparison row of the coin count against twice that count.
 * setupButtons builds the yes and no choices. No runs onDismiss directly. Yes registers listeners
 * on game.replayRecorder and then shows the DOUBLE_COIN video. The caller must set both public
 * Runnables before a choice can be made, because the callbacks invoke them directly.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.direction.Upgrade;

public final class ConfirmDoubleCoinWindow extends ConfirmDialog {
    /**
     * Closes the flow: runs on No and at the end of every finishing video outcome.
     */
    public Runnable onDismiss;
    /**
     * Runs only when the video reports a reward, and only after onDismiss.
     */
    public Runnable onConfirm;

    public ConfirmDoubleCoinWindow(final GameScreen game, int coins) {
        super(game);
        AnimatedSprite coinFrame = new AnimatedSprite(game.loader.drawables.animations.coin, 10);
        coinFrame.a(com.badlogic.gdx.utils.ah.d);
        LayoutTable coinGroup = new LayoutTable(game);
        coinGroup.c(coinFrame).i(10.0F).g(10.0F).b(30.0F);
        String prefix = game.loader.localization.bundle.a("winWindow-coinMultiplierReward-text");
        String suffix = game.loader.localization.bundle.a("break-line");
        LayoutTable rewardLabel = GameUtils.buildTextWithSplit(
            game,
            prefix,
            suffix,
            new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.body, com.badlogic.gdx.graphics.Color.a),
            game.loader.localization.bundle.a("icon-token"),
            coinGroup,
            false,
            false
        );
        LayoutTable contentTable = new LayoutTable(game);
        ComparisonRow numberGroup = new ComparisonRow(game, true, false, false, false, false);
        numberGroup.setLeftValues(coins, 1);
        // The shift doubles the count: 35 gives 70. Above half of Integer.MAX_VALUE it overflows
        // to a negative number.
        numberGroup.setRightValue(coins << 1);
        LayoutTable valueGroup = new LayoutTable(game);
        valueGroup.c(numberGroup);
        contentTable.c(rewardLabel).s().g().d(5.0F);
        contentTable.o();
        contentTable.c(valueGroup).f(5.0F);
        String confirmLabel = game.loader.localization.bundle.a("window-yes");
        String cancelLabel = game.loader.localization.bundle.a("window-no");
        // firstCell, firstChoice and secondChoice are read only after this call.
        setupButtons(contentTable, confirmLabel, cancelLabel, 200, true);
        AnimatedSprite extraCoinFrame = new AnimatedSprite(game.loader.drawables.animations.coin, 10);
        extraCoinFrame.a(com.badlogic.gdx.utils.ah.d);
        // A second coin animation goes into firstCell, so that cell also carries a coin.
        this.firstCell.a(extraCoinFrame).b(25.0F).i(10.0F);
        // No closes the window without any video or reward.
        secondChoice.callback = new Action() {
            @Override
            public final void perform() {
                onDismiss.run();
            }
        };
        // All listeners are registered before show is called, so whatever outcome the recorder
        // reports already has a handler in place.
        firstChoice.callback = new Action() {
            @Override
            public final void perform() {
                // each finishing listener resumes the music and clears all listeners first
                game.replayRecorder.setOnClosed(new Runnable() {
                    @Override
                    public final void run() {
                        game.loader.music.resume();
                        game.replayRecorder.setOnClosed(null);
                        game.replayRecorder.setOnFailed(null);
                        game.replayRecorder.setOnRewarded(null);
                        game.replayRecorder.setOnStarted(null);
                        game.replayRecorder.setOnSkipped(null);
                        game.replayRecorder.setOnRetry(null);
                        // Every listener is cleared before onDismiss runs, so the recorder keeps
                        // no reference to this window's callbacks afterward.
                        onDismiss.run();
                    }
                });
                game.replayRecorder.setOnFailed(new Runnable() {
                    @Override
                    public final void run() {
                        game.loader.music.resume();
                        game.replayRecorder.setOnClosed(null);
                        game.replayRecorder.setOnFailed(null);
                        game.replayRecorder.setOnRewarded(null);
                        game.replayRecorder.setOnStarted(null);
                        game.replayRecorder.setOnSkipped(null);
                        game.replayRecorder.setOnRetry(null);
                        onDismiss.run();
                    }
                });
                // This is the one outcome that reaches onConfirm, and the window is dismissed
                // first.
                game.replayRecorder.setOnRewarded(new Runnable() {
                    @Override
                    public final void run() {
                        game.loader.music.resume();
                        game.replayRecorder.setOnClosed(null);
                        game.replayRecorder.setOnFailed(null);
                        game.replayRecorder.setOnRewarded(null);
                        game.replayRecorder.setOnStarted(null);
                        game.replayRecorder.setOnSkipped(null);
                        game.replayRecorder.setOnRetry(null);
                        onDismiss.run();
                        onConfirm.run();
                    }
                });
                game.replayRecorder.setOnSkipped(new Runnable() {
                    @Override
                    public final void run() {
                        game.loader.music.resume();
                        game.replayRecorder.setOnClosed(null);
                        game.replayRecorder.setOnFailed(null);
                        game.replayRecorder.setOnRewarded(null);
                        game.replayRecorder.setOnStarted(null);
                        game.replayRecorder.setOnSkipped(null);
                        game.replayRecorder.setOnRetry(null);
                        onDismiss.run();
                    }
                });
                // Retry clears nothing. It pauses the music again and shows the same video, so the
                // listeners above stay registered for the next attempt.
                game.replayRecorder.setOnRetry(new Runnable() {
                    @Override
                    public final void run() {
                        game.loader.music.pause();
                        game.replayRecorder.show(Upgrade.DOUBLE_COIN);
                    }
                });
                // The music stays paused for the video; each finishing listener resumes it.
                game.loader.music.pause();
                game.replayRecorder.show(Upgrade.DOUBLE_COIN);
            }
        };
    }
}
