package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.i;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.Replay.ReplayOutputBuffer;
import com.symeto.SymeTo.Replay.ReplayWriterSet;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.Upgrade;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.graphics.viewport.AdaptiveViewport;
import com.symeto.SymeTo.graphics.viewport.CameraViewport;
import com.symeto.SymeTo.screens.Transition;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.ui.AnchorFollower;
import com.symeto.SymeTo.ui.AttachHintRunnable;
import com.symeto.SymeTo.ui.HideHintRunnable;
import com.symeto.SymeTo.ui.MessageWidget;
import com.symeto.SymeTo.ui.ProgressBar;
import com.symeto.SymeTo.ui.ReplaySlotPanel;
import com.symeto.SymeTo.ui.ResultPanel;
import com.symeto.SymeTo.ui.ResultWindow;
import com.symeto.SymeTo.ui.ShowHintRunnable;
import com.symeto.SymeTo.ui.TutorialEnemyIndicator;
import com.symeto.SymeTo.ui.TutorialTipWindow;

/**
 * The play screen for one stage, built by the main GameScreen's startStage. It keeps what
 * startStage hands it (the stage, the loadout, the difficulty and the practice flag) so that the
 * retry and continue actions can start the same or the next stage, builds the stage's world
 * (gameWorld) from the stage's renderer factory and runs it one fixed frame at a time, and owns
 * the stage that the screen transitions and the windows over the play (tapBlocker, windowStack)
 * lie on.
 * <p>
 * startStage has queued the stage's assets (addCreator) and waited for the loader before building
 * this screen, so the world is set up here at once.
 * <p>
 * Not hosted yet: the HUD (TutorialScreen) and the debug menu (DebugStage) that ReplayScreen
 * draws over its world.
 */
public final class GameScreen extends Transition {

    public final com.symeto.GameScreen game;

    /** The stage being played; advanceOrExit moves it on to the next stage of its set. */
    public Stage stageConfig;

    /** The characters and upgrades chosen for the play. */
    public final CharacterList stageData;

    public final Difficulty difficulty;

    /** Set for a practice play. */
    public final boolean tutorialEnabled;

    /** The stage's world, built by the stage's renderer factory and run by render. */
    public final GameStage gameWorld;

    /** Set while the play is held: the world takes no steps. */
    public boolean paused;
    public boolean stageFinished;
    public boolean stageFailed;

    /** Set while an enemy pattern is counted; frameCount then counts its frames. */
    public boolean replaying;
    public int frameCount;
    /** Patterns counted to their end. */
    public int retryCount;

    /** Blocks the taps on the play while a window is up; the windows are pushed on it. */
    public final WindowStack tapBlocker;
    /** Holds the reward windows. */
    public final WindowStack windowStack;

    /** The result window of a cleared stage; null until the stage is cleared. */
    public ResultWindow resultPanel;
    /** The lose panel; null until the stage is lost. */
    public ResultPanel loseWindowPanel;
    /** The replay-save navigator opened from the result and lose panels; null until then. */
    public ReplaySlotPanel tutorialNav;
    /** The progress bar shown over the play while it is held; null when none is up. */
    public b_2 progressBar;
    /** The controller listeners that steer the play, handed to the game with the world's input. */
    public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.controllers.d> controllers =
            new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.controllers.d>();
    /** The label the extra-character reward is shown on; set by setTarget. */
    com.badlogic.gdx.h.a.b.h rewardTarget;

    private final CameraViewport viewport;
    private final com.badlogic.gdx.utils.c.d stageViewport;

    /** Holds the transition animations and the windows over the play. */
    private final h stage;

    /** Time not yet run as world frames. */
    private float stepTimer;

    /** Records the ships' input (all ships share it, as ReplayScreen's readers are shared). */
    public final ReplayWriterSet recorder;
    /** Records the taps on the stage's dialogue box. */
    public final ReplayOutputBuffer dialogRecorder;
    /** The play's start as a replay keeps it; createReplay adds the recorded input. */
    private final Replay replayStart;

    public GameScreen(com.symeto.GameScreen game, CameraViewport viewport, Stage stage, CharacterList loadout,
            Difficulty difficulty, boolean practice) {
        super(game);
        this.game = game;
        this.viewport = viewport;
        this.stageConfig = stage;
        this.stageData = loadout;
        this.difficulty = difficulty;
        this.tutorialEnabled = practice;
        // The stage's random (game.random) starts from a seed kept for the replay, which
        // ReplayScreen sets again before it builds the world.
        final long seed = game.inputHandler.random.nextLong();
        game.inputHandler.setSeed(seed);
        // A new world for each play; its assets were loaded by startStage. The world tells its
        // finish listener when the last ship is down: the lose panel comes up.
        this.gameWorld = stage.character.createRenderer();
        this.gameWorld.initialize(game, viewport, loadout.characters, difficulty, new ViewportSize(),
                new com.symeto.SymeTo.callback.ValueListener() {
                    @Override
                    public void onValue(GameStage world) {
                        showLoseWindow();
                    }
                }, false);
        leadTutorial();
        // The ships are built by the stage's onStart, so they stand now and record from the
        // first frame.
        this.recorder = new ReplayWriterSet();
        for (int n = 0; n < gameWorld.characters.b; n++) {
            gameWorld.characters.a(n).recorder = recorder;
            // The ships read their touches on the play's viewport.
            gameWorld.characters.a(n).dragTracker = viewport;
        }
        this.dialogRecorder = new ReplayOutputBuffer();
        gameWorld.dialogBox.replayData = dialogRecorder;
        this.replayStart = recordStart(seed);
        // The transition stage is set here, so startTransition can run right after construction.
        this.stageViewport = new AdaptiveViewport(viewport);
        this.stage = new h(this.stageViewport, game.batch);
        this.setStage(this.stage);
        this.tapBlocker = new WindowStack();
        this.windowStack = new WindowStack();
        this.gameWorld.portraitView = this.tapBlocker;
        this.stage.a(this.tapBlocker);
        this.stage.a(this.windowStack);
    }

    /**
     * What CharacterList.loadFromReplay and ReplayScreen need to start the same play: the seed,
     * the stage, the difficulty, the field's size and each character as it is before the play.
     */
    private Replay recordStart(long seed) {
        Replay replay = new Replay();
        replay.seed = seed;
        replay.stageKey = stageConfig.description;
        replay.stageVersion = stageConfig.version;
        replay.difficulty = difficulty;
        // ReplayScreen builds the field as new ViewportSize(gameHeight, gameWidth), whose
        // arguments are (width, height).
        replay.gameHeight = gameWorld.stageSize.width;
        replay.gameWidth = gameWorld.stageSize.height;
        for (int n = 0; n < stageData.characters.b; n++) {
            CharacterDef character = stageData.characters.a(n);
            replay.characterKeys.a(character.key);
            replay.characterVersions.a(Integer.valueOf(character.version));
            replay.characterExperiences.a(Integer.valueOf(character.experience.elapsed));
            // loadFromReplay finds the upgrades again by their tooltip.
            com.badlogic.gdx.utils.a_2<String> upgradeKeys = new com.badlogic.gdx.utils.a_2<String>();
            for (Upgrade upgrade : character.getEquipment().j()) {
                upgradeKeys.a(upgrade.tooltip);
            }
            replay.upgradeKeys.a(upgradeKeys);
        }
        return replay;
    }

    /**
     * The play as a replay the replay slots can save: its start with the input recorded so far,
     * dated now.
     */
    public final Replay createReplay() {
        Replay replay = replayStart;
        replay.date = System.currentTimeMillis();
        replay.setPositionBytes(recorder.positionBuffer.toByteArray());
        replay.setTappedFlagBytes(recorder.tappedBuffer.toByteArray());
        replay.setTouchUpFlagBytes(recorder.touchUpBuffer.toByteArray());
        replay.setScreenPressedFlagBytes(recorder.screenPressedBuffer.toByteArray());
        replay.dialogTouchData = dialogRecorder.buffer.toByteArray();
        return replay;
    }

    /** Starts the same stage again, with the same loadout and difficulty. */
    public final void retryStage() {
        game.startStage(stageConfig, stageData, difficulty, tutorialEnabled, false);
    }

    /**
     * Moves stageConfig on to the stage after it in its set (the tutorial set for a tutorial
     * stage, else the real one). After the last stage it stays, so the last stage is played again.
     */
    public final void advanceOrExit() {
        StageSet set = game.stageRegistry.getGroup(stageConfig.tutorial ? "tutorial" : "real");
        for (int n = 0; n < set.stages.b - 1; n++) {
            if (set.stages.a(n) == stageConfig) {
                stageConfig = set.stages.a(n + 1);
                return;
            }
        }
    }

    /**
     * The play is lost (stageFailed): the world is held and the lose panel comes up over it, its
     * buttons saving the replay (SaveReplayAction), starting the stage again (RetryAction) and
     * going back to the menu (MenuAction).
     */
    public final void showLoseWindow() {
        stageFailed = true;
        paused = true;
        loseWindowPanel = new ResultPanel(game, stageConfig, difficulty, stageData);
        loseWindowPanel.saveReplayButton.callback = new SaveReplayAction(this);
        loseWindowPanel.tryAgainButton.callback = new RetryAction(this);
        loseWindowPanel.returnButton.callback = new MenuAction(this);
        tapBlocker.setActive(true);
        tapBlocker.push(loseWindowPanel);
        loseWindowPanel.show();
    }

    /** Keeps the label that showExtraCharacterReward shows the reward on. */
    public final void setTarget(com.badlogic.gdx.h.a.b.h target) {
        this.rewardTarget = target;
    }

    /** Brings the result window back with the extra character's reward on it. */
    public final void showExtraCharacterReward() {
        tapBlocker.setActive(true);
        tapBlocker.push(resultPanel);
        resultPanel.showReward();
    }

    @Override
    public final void a() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Showing...");
        gameWorld.show();
        // The touches the windows over the play leave go to the ship the player steers.
        game.setInputProcessor(new com.badlogic.gdx.m(this.stage, shipInput), controllers);
    }

    /** Hands the touches on to the world's active ship (touch down, up and drag). */
    private final com.badlogic.gdx.l shipInput = new com.badlogic.gdx.l() {
        @Override
        public boolean a(int screenX, int screenY, int pointer, int button) {
            return gameWorld.activeCharacter != null && gameWorld.activeCharacter.a(screenX, screenY, pointer, button);
        }

        @Override
        public boolean b(int screenX, int screenY, int pointer, int button) {
            return gameWorld.activeCharacter != null && gameWorld.activeCharacter.b(screenX, screenY, pointer, button);
        }

        @Override
        public boolean a(int screenX, int screenY, int pointer) {
            return gameWorld.activeCharacter != null && gameWorld.activeCharacter.a(screenX, screenY, pointer);
        }
    };

    @Override
    public final void a(final float delta) {
        // The world runs one frame per getFrameDelta seconds. The time kept is capped at three
        // frames, so a long frame does not cause a burst of updates.
        if (!paused) {
            final float step = gameWorld.getFrameDelta();
            stepTimer = Math.min(stepTimer + delta, step * 3f);
            while (stepTimer >= step) {
                // A hit-stop holds the world: its frames are counted down instead of run.
                if (gameWorld.isFrozen()) {
                    gameWorld.decrementFreezeFrames();
                } else {
                    gameWorld.updateStage();
                }
                stepTimer -= step;
            }
        }
        i.g.a(0.0f, 0.0f, 0.0f, 1.0f);
        i.g.c(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        this.drawStage(delta);
        gameWorld.setupCamera();
        gameWorld.drawStage(true);
        gameWorld.drawObjects();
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
        gameWorld.resize(width, height);
        this.stageViewport.a(width, height, true);
        // The blockers cover the whole stage.
        tapBlocker.setSize(stageViewport.b, stageViewport.c);
        windowStack.setSize(stageViewport.b, stageViewport.c);
    }

    @Override
    public final void b() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Pausing...");
        gameWorld.pause();
    }

    @Override
    public final void c() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Resuming...");
        gameWorld.resume();
    }

    @Override
    public final void d() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Hiding...");
        gameWorld.hide();
    }

    @Override
    public final void e() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Disposing...");
        super.e();
        gameWorld.dispose();
        this.stage.dispose();
    }

    // ---- the tutorial ----

    /**
     * The world shows the tutorial's tips through this screen (quitHandler). The tutorial stage's
     * end (renderHooks) leads to the menu, now the regular one: the first run was completed as the
     * stage started.
     */
    private void leadTutorial() {
        gameWorld.quitHandler = this;
        if (!stageConfig.description.equals(com.symeto.SymeTo.StageRegistry.TUTORIAL_KEY)) {
            return;
        }
        gameWorld.renderHooks.a(new com.symeto.SymeTo.callback.ValueListener() {
            @Override
            public void onValue(GameStage world) {
                transitionTo(Transition.Kind.FADE, new Runnable() {
                    @Override
                    public void run() {
                        game.openMainMenu(false, false);
                    }
                });
            }
        });
    }

    /** Types the tip under "tutorial-" and step over the play; done is set once it has faded. */
    private void showTip(String step, BooleanState done) {
        MessageWidget tip = new MessageWidget(game, done, game.loader.localization.bundle.a("tutorial-" + step));
        tip.buildLabel();
        tip.setFillParent(true);
        gameWorld.dialogBox.a(tip);
    }

    public final void intro(BooleanState done) {
        showTip("intro", done);
    }

    public final void basics(BooleanState done) {
        showTip("basics", done);
    }

    /**
     * The hint window: its tip, the pointer with a glow blinking at its tip (the hint), and a bar
     * that fills with the distance the ship is moved (ProgressTask); once full it closes and sets
     * done.
     */
    public final void movement(BooleanState done) {
        final TutorialTipWindow tip = new TutorialTipWindow(game, done);
        tip.titleLabel = new com.badlogic.gdx.h.a.b.e(game.loader.textures.tutorial.pointer);
        tip.anchorTarget = new ProgressBar(game, 0f, 1f);
        tip.hintLabel = new AnchorFollower(tip, game.loader.images.glow, game.loader.images.glow);
        tip.hintLabel.setColor(Colors.yellow);
        tip.c(new com.badlogic.gdx.h.a.b.h(game.loader.localization.bundle.a("tutorial-movement"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.tutorial, com.badlogic.gdx.graphics.Color.a)));
        tip.o();
        tip.c(tip.titleLabel).f(20f);
        tip.o();
        tip.c(tip.anchorTarget).b(300f).c(20f).f(20f);
        tip.setFillParent(true);
        gameWorld.dialogBox.a(tip);
        tip.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(new AttachHintRunnable(tip)),
                com.badlogic.gdx.h.a.a.a_2.a(new HideHintRunnable(tip)), com.badlogic.gdx.h.a.a.a_2.a(new ProgressTask(this, tip)),
                com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(new ShowHintRunnable(tip)),
                        com.badlogic.gdx.h.a.a.a_2.a(0.5f), com.badlogic.gdx.h.a.a.a_2.a(new HideHintRunnable(tip)),
                        com.badlogic.gdx.h.a.a.a_2.a(0.5f)))));
    }

    public final void focus(BooleanState done) {
        showTip("focus", done);
    }

    public final void shooting(BooleanState done) {
        showTip("shooting", done);
    }

    public final void dodging(BooleanState done) {
        showTip("dodging", done);
    }

    public final void grazing(BooleanState done) {
        showTip("grazing", done);
    }

    public final void bombing(BooleanState done) {
        showTip("bombing", done);
    }

    public final void scoring(BooleanState done) {
        showTip("scoring", done);
    }

    public final void outro(BooleanState done) {
        showTip("outro", done);
    }

    /** Points an indicator at each target; done is set as they close. */
    public final void targets(BooleanState done, com.badlogic.gdx.utils.a_2<Bullet2> targets) {
        for (int n = 0; n < targets.b; n++) {
            gameWorld.dialogBox.a(new TutorialEnemyIndicator(game, done, gameWorld.viewport.camera, gameWorld.dialogBox,
                    targets.a(n)));
        }
    }
}
