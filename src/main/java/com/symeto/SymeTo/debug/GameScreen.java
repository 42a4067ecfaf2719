package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.i;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.graphics.viewport.AdaptiveViewport;
import com.symeto.SymeTo.graphics.viewport.CameraViewport;
import com.symeto.SymeTo.screens.Transition;

/**
 * The play screen for one stage, built by the main GameScreen's startStage. It keeps what
 * startStage hands it (the stage, the loadout, the difficulty and the practice flag) so that the
 * retry and continue actions can start the same stage again, and owns the stage that the screen
 * transitions play on.
 * <p>
 * Not hosted yet: the GameStage world (gameWorld) built from the stage, its HUD (TutorialScreen),
 * the debug menu (DebugStage), the result and lose panels, the tap blocker and the tutorial
 * navigator that the actions in this package use.
 */
public final class GameScreen extends Transition {

    public final com.symeto.GameScreen game;

    /** The stage being played. */
    public final Stage stageConfig;

    /** The characters and upgrades chosen for the play. */
    public final CharacterList stageData;

    public final Difficulty difficulty;

    /** Set for a practice play. */
    public final boolean tutorialEnabled;

    private final CameraViewport viewport;
    private final com.badlogic.gdx.utils.c.d stageViewport;

    /** Holds the transition animations. */
    private final h stage;

    public GameScreen(com.symeto.GameScreen game, CameraViewport viewport, Stage stage, CharacterList loadout,
            Difficulty difficulty, boolean practice) {
        super(game);
        this.game = game;
        this.viewport = viewport;
        this.stageConfig = stage;
        this.stageData = loadout;
        this.difficulty = difficulty;
        this.tutorialEnabled = practice;
        // The transition stage is set here, so startTransition can run right after construction.
        this.stageViewport = new AdaptiveViewport(viewport);
        this.stage = new h(this.stageViewport, game.batch);
        this.setStage(this.stage);
    }

    @Override
    public final void a() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Showing...");
        i.d.a(this.stage);
    }

    @Override
    public final void a(final float delta) {
        i.g.a(0.0f, 0.0f, 0.0f, 1.0f);
        i.g.c(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        this.drawStage(delta);
        this.stageViewport.a(false);
        // Clamps the step to 1/30 s, as the other screens do.
        this.stage.a(Math.min(delta, 0.033333335f));
        this.stage.a();
    }

    @Override
    public final void a(final int width, final int height) {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Resizing...");
        super.a(width, height);
        this.viewport.a(width, height, true);
        this.stageViewport.a(width, height, true);
    }

    @Override
    public final void b() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Pausing...");
    }

    @Override
    public final void c() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Resuming...");
    }

    @Override
    public final void d() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Hiding...");
    }

    @Override
    public final void e() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Disposing...");
        super.e();
        this.stage.dispose();
    }
}
