/*
 * Pairs a FormattedProgressBar with a ProgressBar indicator, both made from the same x and y.
 * Whenever the slider's capture listeners fire, the indicator's targetValue is set to the slider's
 * c. addCaptureListener is overridden to register on the slider, so every capture listener added
 * through the panel hears the slider, including the panel's own and the ones markRewarded adds.
 * setValue and setProgress both reach the slider through a.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

public final class MissionProgressPanel extends com.badlogic.gdx.h.a.b.p {
    private ProgressBar indicator;
    public FormattedProgressBar progressBar;
    private GameScreen game;

    public MissionProgressPanel(float x, float y, float width, GameScreen game, FormattedProgressBar.Settings config) {
        this.game = game;
        final MissionProgressPanel self = this;
        // Flags touch-down events on the slider without handling them
        final com.badlogic.gdx.h.a.g touchFlagger = new com.badlogic.gdx.h.a.g() {
            @Override
            public final boolean a(com.badlogic.gdx.h.a.f event, float eventX, float eventY, int pointer, int button) {
                (event).g=true;
                return false;
            }
        };
        this.progressBar = new FormattedProgressBar(this.game, x, y, width, config);
        // The flagging listener is added to the slider itself, so only touches on the slider set
        // g.
        this.progressBar.addListener(touchFlagger);

        this.indicator=new ProgressBar(this.game, x, y);

        this.indicator.smoothing = 1F;
        this.indicator.d(4F).f(4F);

        LayoutTable indicatorTable = new LayoutTable(this.game);

        indicatorTable.c(indicator).o().r().c(10F);
        a(indicatorTable);
        a(progressBar);

        // Keeps the indicator's target in step with the slider value
        addCaptureListener(new com.badlogic.gdx.h.a.c.d() {
            @Override
            public final void a(com.badlogic.gdx.h.a.c.d.a_2 event, com.badlogic.gdx.h.a.b_2 actor) {
                self.indicator.targetValue = self.progressBar.c;
            }
        });
    }

    @Override
    public final boolean addCaptureListener(com.badlogic.gdx.h.a.d listener) {
        return this.progressBar.addCaptureListener(listener);
    }

    /** Moves the slider to the value (setProgress under the settings tabs' name). */
    public final void setValue(int value) {
        // The int widens to float, so setValue(3) and setProgress(3F) do the same thing.
        setProgress(value);
    }

    public final void setProgress(float progress) {
        this.progressBar.a(progress);
    }

    public final void markRewarded() {
        final MissionProgressPanel self = this;
        // Each call adds one more listener, so calling markRewarded twice plays the slider sound
        // twice per event.
        addCaptureListener(new com.badlogic.gdx.h.a.c.d() {
            @Override
            public final void a(com.badlogic.gdx.h.a.c.d.a_2 event, com.badlogic.gdx.h.a.b_2 actor) {
                self.game.loader.audio.sounds.slider.play(true);
            }
        });
    }
}
