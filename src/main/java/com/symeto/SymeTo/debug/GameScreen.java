package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.i;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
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
import com.symeto.SymeTo.input.BackKeyInput;
import com.symeto.SymeTo.input.ControllerBackListener;
import com.symeto.SymeTo.input.ControllerInput;
import com.symeto.SymeTo.input.ControllerPauseListener;
import com.symeto.SymeTo.input.ControllerResetListener;
import com.symeto.SymeTo.input.DebugKeyInput;
import com.symeto.SymeTo.input.PauseInput;
import com.symeto.SymeTo.screens.Transition;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.ui.AnchorFollower;
import com.symeto.SymeTo.ui.AttachHintRunnable;
import com.symeto.SymeTo.ui.HideHintRunnable;
import com.symeto.SymeTo.ui.MessageWidget;
import com.symeto.SymeTo.ui.ProgressBar;
import com.symeto.SymeTo.ui.CenterChartRunnable;
import com.symeto.SymeTo.ui.FinishRunnable;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.LoaderFlagRunnable;
import com.symeto.SymeTo.ui.PauseMenu;
import com.symeto.SymeTo.ui.ReplaySlotPanel;
import com.symeto.SymeTo.ui.ResultPanel;
import com.symeto.SymeTo.ui.ReadyRunnable;
import com.symeto.SymeTo.ui.ResultWindow;
import com.symeto.SymeTo.ui.ShowHintRunnable;
import com.symeto.SymeTo.ui.TutorialEnemyIndicator;
import com.symeto.SymeTo.ui.TutorialTipWindow;
import com.symeto.SymeTo.ui.ShowButtonsRunnable;
import com.symeto.SymeTo.Utils.effects.AnimationGroup;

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
 * The HUD (TutorialScreen) is drawn over the world as ReplayScreen draws it; the back key, the
 * HUD's pause button and a pad's pause button hold the play under the pause menu (update2).
 * Not hosted: the debug menu (DebugStage) that ReplayScreen draws over its world.
 */
public final class GameScreen extends Transition implements Updatable {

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
    /**
     * The replay-save navigator opened from the result and lose panels; built at the first
     * resize, as it is sized by the stage's viewport.
     */
    public ReplaySlotPanel tutorialNav;
    /** Runs the navigator's sweep animations (a save ends with its sweep), each frame. */
    private final AnimationGroup slotAnimations = new AnimationGroup();
    /** The pause menu's panel over the held play, which ResetTask takes off; null until a pause. */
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

    /** The HUD over the play, as ReplayScreen hosts it. */
    final TutorialScreen hud;
    /** Hands the keys, touches and pad of the play to the steered ship. */
    private final ControllerInput controllerInput;
    /** The input of the running play, and that of the held play under the pause menu. */
    private final com.badlogic.gdx.m playInput;
    private final com.badlogic.gdx.m pauseInput;
    /** The controller listeners while the pause menu is up: the pad's pause button resumes. */
    private final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.controllers.d> pauseControllers =
            new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.controllers.d>();
    /** The pause menu and the full-screen panel it lies in while it is up. */
    public final PauseMenu pauseMenu;
    private final LayoutTable pausePanel;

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
        // A boss practice skips the stage's regular waves, which its onStart lays out.
        this.gameWorld.bossPractice = practice;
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
        // The stage's finish (its end hooks, once its script is done) shows the result window;
        // the tutorial stage's end is the tutorial's own.
        if (!stage.description.equals(com.symeto.SymeTo.StageRegistry.TUTORIAL_KEY)) {
            this.gameWorld.renderHooks.a(new com.symeto.SymeTo.callback.ValueListener() {
                @Override
                public void onValue(GameStage world) {
                    showResultWindow();
                }
            });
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
        this.hud = new TutorialScreen(game, viewport, stage, gameWorld, false);
        hud.addPauseListener(new com.badlogic.gdx.h.a.c.e() {
            @Override
            public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                update2();
            }
        });
        this.pausePanel = new LayoutTable(game);
        pausePanel.modal = true;
        pausePanel.setTouchable(com.badlogic.gdx.h.a.i.childrenOnly);
        this.stage.a(pausePanel);
        this.pauseMenu = new PauseMenu(game);
        pauseMenu.resumeButton.callback = new com.symeto.SymeTo.action.Action() {
            @Override
            public void run2() {
                startCountdown();
            }
        };
        pauseMenu.tryAgainButton.callback = new HomeAction(this);
        pauseMenu.returnMenuButton.callback = new LeaveAction(this);
        // Settings swaps the pause menu for the options panel in the same place, as in ReplayScreen.
        final com.symeto.SymeTo.ui.ReplayOptionsPanel options = new com.symeto.SymeTo.ui.ReplayOptionsPanel(game);
        pauseMenu.settingsButton.callback = new com.symeto.SymeTo.action.Action() {
            @Override
            public void run2() {
                pausePanel.clearContent(true);
                pausePanel.setContent(options).expand();
                options.fadeIn(0.25f, true);
            }
        };
        options.backButton.callback = new com.symeto.SymeTo.action.Action() {
            @Override
            public void run2() {
                pausePanel.clearContent(true);
                pausePanel.setContent(pauseMenu);
                pauseMenu.fadeIn(0.25f, true);
            }
        };
        // The ship that ControllerInput steers is set each frame: the next ship takes over when
        // one falls.
        this.controllerInput = new ControllerInput(game);
        this.playInput = new com.badlogic.gdx.m();
        if (GameConstants.DEBUG) {
            playInput.a(new DebugKeyInput(game, this));
        }
        playInput.a(new BackKeyInput(game, this));
        playInput.a(this.stage);
        playInput.a(hud.stage);
        playInput.a(controllerInput);
        this.pauseInput = new com.badlogic.gdx.m(new PauseInput(), this.stage);
        controllers.a(controllerInput);
        controllers.a(new ControllerPauseListener(this, game.controllerManager));
        controllers.a(new ControllerBackListener(this, game.controllerManager));
        pauseControllers.a(new ControllerResetListener(this, game.controllerManager));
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
        replay.score = totalScore;
        return replay;
    }

    /** Starts the same stage again, with the same loadout and difficulty. */
    public final void retryStage() {
        game.startStage(stageConfig, stageData, difficulty, tutorialEnabled, false);
    }

    /**
     * Moves stageConfig on to the stage after it in its set (the tutorial set for a tutorial
     * stage, the boss-rush set for a boss-rush entry, else the real one). After the last stage it
     * stays, so the last stage is played again.
     */
    public final void advanceOrExit() {
        StageSet set = game.stageRegistry.getGroup(stageConfig.tutorial ? "tutorial"
                : stageConfig.pattern instanceof com.symeto.SymeTo.rule.BossRushRule ? "bossRush" : "real");
        for (int n = 0; n < set.stages.b - 1; n++) {
            if (set.stages.a(n) == stageConfig) {
                stageConfig = set.stages.a(n + 1);
                return;
            }
        }
    }

    /**
     * The play is lost (stageFailed): the world is held and the lose panel comes up over it, its
     * buttons saving the replay (SaveReplayAction), starting the stage again (HomeAction) and
     * going back to the menu (MenuAction).
     */
    public final void showLoseWindow() {
        stageFailed = true;
        paused = true;
        recordPlay(false);
        loseWindowPanel = new ResultPanel(game, stageConfig, difficulty, stageData);
        loseWindowPanel.saveReplayButton.callback = new SaveReplayAction(this);
        loseWindowPanel.tryAgainButton.callback = new HomeAction(this);
        loseWindowPanel.returnButton.callback = new MenuAction(this);
        // The panel covers the screen: its backdrop dims the play, its content stands centred.
        loseWindowPanel.setFillParent(true);
        tapBlocker.setActive(true);
        tapBlocker.push(loseWindowPanel);
        loseWindowPanel.show();
        playLoseIntro(loseWindowPanel);
    }

    /**
     * The lose panel's intro: the game-over sound, the banner unfolding from its middle, then the
     * panel's rows open (each cell from 0 to its content's height), the backdrop darkens and the
     * buttons take taps.
     */
    private static void playLoseIntro(final ResultPanel panel) {
        panel.chartPanel.setScale(1f, 0f);
        panel.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                com.badlogic.gdx.h.a.a.a_2.a(new LoaderFlagRunnable(panel)),
                com.badlogic.gdx.h.a.a.a_2.a(new CenterChartRunnable(panel)),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        panel.chartPanel.addAction(com.badlogic.gdx.h.a.a.a_2.c(0f, 1f, 0.3f, Interpolation.f));
                    }
                }),
                com.badlogic.gdx.h.a.a.a_2.a(0.3f),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        panel.graphCell.c(20f);
                        panel.summaryCell.c(panel.summaryLabel.getPrefHeight());
                        panel.midSpacerCell.c(40f);
                        panel.buttonRowCell.c(panel.buttonRow.getPrefHeight());
                        panel.rewardSpacerCell.c(40f);
                        panel.rewardCell.c(panel.rewardPanel.getPrefHeight());
                        panel.bottomSpacerCell.c(20f);
                        panel.noteCell.c(panel.noteList.getPrefHeight());
                        panel.buttonRow.invalidateHierarchy();
                    }
                }),
                com.badlogic.gdx.h.a.a.a_2.a(new FinishRunnable(panel)),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        panel.buttonRow.setTouchable(com.badlogic.gdx.h.a.i.enabled);
                    }
                })));
    }

    /**
     * The back and pause step (back key, the HUD's pause button, a pad's pause button, a pad
     * lost): the play is held under the pause menu. A play already held (a window up, the menu
     * up) takes no second pause.
     */
    @Override
    public final void update2() {
        if (!paused) {
            paused = true;
            progressBar = pausePanel;
            stage.a(pausePanel);
            game.dim(30, Interpolation.d);
            pausePanel.clearContent(true);
            pausePanel.setContent(pauseMenu);
            pauseMenu.fadeIn(0.25f, true);
            game.switchInput(pauseInput, pauseControllers);
        }
    }

    /**
     * Resume (the pause menu's button, a pad's pause button while held): the menu fades out, then
     * ResetTask puts the held play back into play (the panel off, the play's input, the dim lifted).
     */
    public final void startCountdown() {
        pauseMenu.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        pauseMenu.fadeOut(0.25f);
        pausePanel.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.25f, com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            @Override
            public void run() {
                pausePanel.clearContent(true);
                new ResetTask(GameScreen.this).run();
            }
        })));
    }

    /** Debug key n: the play on world ends lost at once. */
    public final void enterStage(GameStage world) {
        showLoseWindow();
    }

    /** Debug key m: the play on world ends as the world ends it, through its finish listener. */
    public final void setStage(GameStage world) {
        world.finishListener.onValue(world);
    }

    /** The play's score, the total the result window counts up to, and its coins; set as the stage ends. */
    public int score, totalScore, coins;

    /**
     * The play's records, as it ends won or lost: the last game's end, the statistics (kills, dealt
     * damage, ships lost, the failed stage or the killed boss and cleared stage). A won play that
     * is no practice (a boss practice gives no reward) also records the stage's clear (and the flag
     * its events' tips read), its best score and a clear without a miss, and pays its coins into
     * the wallet. The result is whether the total is the stage's new best score.
     */
    final boolean recordPlay(boolean won) {
        com.symeto.SymeTo.Persistence.PersistenceManager save = game.saveManager;
        int shipsLost = 0;
        for (int n = 0; n < gameWorld.characters.b; n++) {
            if (gameWorld.characters.a(n).dead) {
                shipsLost++;
            }
        }
        save.statistics.addKilledEnemies(gameWorld.killCounter);
        save.statistics.addDealtDamage(gameWorld.playerDamage);
        save.statistics.addPlayersKilled(shipsLost);
        if (!won) {
            save.statistics.addFailedStages(1);
            return false;
        }
        save.gameEvent.record(com.symeto.SymeTo.types.StatisticEvent.WON);
        save.statistics.addKilledBosses(1);
        if (tutorialEnabled) {
            return false;
        }
        save.statistics.addClearedStage(difficulty);
        String stage = stageConfig.description;
        // As around startStage's first-run record: the registry reports the levels this clear
        // unlocks, first clears or clears on a harder difficulty, and the unlocks the characters
        // it makes available, for the menus to show as new.
        game.stageRegistry.beginUpdate();
        game.unlockManager.suspendSaves();
        save.levelsCleared.setCleared(stage, difficulty);
        save.others.setFlag(stage);
        if (shipsLost == 0) {
            for (int n = 0; n < stageData.characters.b; n++) {
                save.levelsPerfectCleared.addPerfectClear(stage, stageData.characters.a(n).key, difficulty);
            }
        }
        game.unlockManager.resumeSaves();
        game.stageRegistry.endUpdate();
        save.wallet.addCoins(coins);
        return save.highScores.setScore(stage, totalScore);
    }

    /**
     * The stage is cleared (stageFinished): the world is held, the play's records are kept and the
     * result window comes up over it, counting the coins, the score (the damage the player's shots
     * dealt), the graze bonus (2500 a graze), the multipliers for the ships still standing (0.1
     * each) and for the difficulty, and the total; then it shows the party and its buttons: play
     * again (HomeAction, or ReplayAction for a practice, which pays for it again), the next stage
     * (ContinueAction), double the coins (StartAction), save the replay (PauseAction) and back to
     * the menu (MenuAction).
     */
    public final void showResultWindow() {
        stageFinished = true;
        paused = true;
        int standing = 0;
        for (int n = 0; n < gameWorld.characters.b; n++) {
            if (!gameWorld.characters.a(n).dead) {
                standing++;
            }
        }
        int graze = gameWorld.stats.grazeCount * 2500;
        int heroTenths = 10 + standing;
        int difficultyTenths = (int) (difficulty.getMultiplier() * 10.0F) + 10;
        score = gameWorld.playerDamage;
        totalScore = (int) ((long) (score + graze) * heroTenths * difficultyTenths / 100L);
        coins = tutorialEnabled ? 0 : gameWorld.coins;
        boolean newBest = recordPlay(true);
        resultPanel = new ResultWindow(game, difficulty);
        resultPanel.characterList = stageData;
        resultPanel.newBestScore = newBest;
        resultPanel.setCoinCount(coins);
        resultPanel.scoreCounter.target = score;
        resultPanel.grazeCounter.target = graze;
        resultPanel.heroCounter.target = heroTenths;
        resultPanel.totalCounter.target = totalScore;
        resultPanel.playAgainButton.callback = tutorialEnabled ? new ReplayAction(this) : new HomeAction(this);
        resultPanel.nextStageButton.callback = new ContinueAction(this);
        resultPanel.coinRewardButton.callback = new StartAction(this);
        resultPanel.saveReplayButton.callback = new PauseAction(this);
        resultPanel.returnButton.callback = new MenuAction(this);
        addExtraCharacterOffer();
        tapBlocker.setActive(true);
        tapBlocker.push(resultPanel);
        resultPanel.playIntro();
        resultPanel.show(0.25F, true);
        resultStep = 0;
    }

    /** How far the result window's sequence is: 0 its title, 1 its counters, 2 its party, 3 its buttons. */
    private int resultStep;

    /**
     * Moves the result window's sequence on, once a frame: when the title has landed the score block
     * opens and fades in (ReadyRunnable then lets the counters run); the counters roll up one after
     * the other; when the last is done the party opens (the window reveals it), and when every
     * party panel is shown the buttons open and can be tapped (ShowButtonsRunnable).
     */
    private void updateResultWindow() {
        ResultWindow window = resultPanel;
        if (resultStep == 0 && window.introFinished) {
            resultStep = 1;
            window.messageCell.height(window.messageLabel.getPrefHeight());
            window.scoreCell.height(window.scoreWrapper.getPrefHeight());
            window.messageLabel.invalidateHierarchy();
            window.scoreWrapper.invalidateHierarchy();
            window.mainTable.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.b(0.3F,
                    com.badlogic.gdx.math.Interpolation.d), com.badlogic.gdx.h.a.a.a_2.a(new ReadyRunnable(window))));
        } else if (resultStep == 1 && window.ready) {
            if (window.finishedCount < window.counters.b) {
                com.symeto.SymeTo.ui.CounterLabel counter = window.counters.a(window.finishedCount);
                counter.setVisible(true);
                counter.update();
            } else {
                resultStep = 2;
                window.bulletCell.height(window.bulletTable.getPrefHeight());
                window.bulletTable.invalidateHierarchy();
            }
        } else if (resultStep == 2 && window.remainingCoins <= 0) {
            resultStep = 3;
            window.buttonCell.height(window.buttonTable.getPrefHeight());
            window.buttonTable.invalidateHierarchy();
            window.buttonTable.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.b(0.3F,
                    com.badlogic.gdx.math.Interpolation.d), com.badlogic.gdx.h.a.a.a_2.a(new ShowButtonsRunnable(window))));
            window.buttonTable.setTouchable(com.badlogic.gdx.h.a.i.enabled);
        } else if (resultStep == 3) {
            // The coin counter counts on to the doubled coins that the coin offer sets.
            window.coinCounter.update();
        }
    }

    /**
     * The extra character's offer, the last row of the result window's buttons (RewardAction): the
     * ad watched to its end keeps the reward for the next play (one more party slot) and the offer
     * gives way to the reward's label; an ad that fails shows the error window over the result.
     */
    private void addExtraCharacterOffer() {
        LayoutTable offer = new LayoutTable(game);
        com.symeto.SymeTo.ui.HighlightButton button = new com.symeto.SymeTo.ui.HighlightButton(game,
                com.symeto.SymeTo.ui.HighlightButton.ClickMode.ANIMATED, game.resources.audio.sounds.button,
                game.resources.drawables.buttons.primary);
        com.badlogic.gdx.h.a.b.h.a_2 style = new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.buttonFont,
                com.badlogic.gdx.graphics.Color.a);
        button.add(new com.badlogic.gdx.h.a.b.h(game.resources.localization.bundle.a("chooseCharacterTab-rewardValue"), style));
        button.addListener(resultPanel.buttonListener);
        offer.add(button).height(50.0F).expandX().fillX();
        com.badlogic.gdx.h.a.b.h reward = new com.badlogic.gdx.h.a.b.h(
                game.resources.localization.bundle.a("chooseCharacterTab-reward", Integer.valueOf(1)), style);
        reward.setVisible(false);
        final com.symeto.SymeTo.ui.ErrorWindow error = new com.symeto.SymeTo.ui.ErrorWindow(game);
        error.button.callback = new com.symeto.SymeTo.action.Action() {
            @Override
            public void run2() {
                windowStack.setLocked(false);
                error.zoomOut(0.25F);
            }
        };
        button.callback = new RewardAction(this, reward, offer, resultPanel, error);
        com.badlogic.gdx.h.a.b.p stack = new com.badlogic.gdx.h.a.b.p();
        stack.a(reward);
        stack.a(offer);
        resultPanel.buttonTable.row();
        resultPanel.buttonTable.add(stack).height(50.0F).expandX().fillX().pad(20.0F).colspan(2);
    }

    /** Keeps the label that showExtraCharacterReward shows the reward on. */
    public final void setTarget(com.badlogic.gdx.h.a.b.h target) {
        this.rewardTarget = target;
    }

    /** Shows the extra character's reward on the label setTarget kept, where its offer stood. */
    public final void showExtraCharacterReward() {
        rewardTarget.setVisible(true);
    }

    @Override
    public final void a() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Showing...");
        hud.a();
        gameWorld.show();
        // The touches the windows and the HUD over the play leave go to the ship the player
        // steers; the pad steers it too.
        controllerInput.delegate = gameWorld.activeCharacter;
        controllerInput.setEnabled(true);
        gameWorld.actorGroup = playInput;
        game.setInputProcessor(playInput, controllers);
    }

    @Override
    public final void a(final float delta) {
        // The world runs one frame per getFrameDelta seconds. The time kept is capped at three
        // frames, so a long frame does not cause a burst of updates.
        controllerInput.delegate = gameWorld.activeCharacter;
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
                hud.update(0.016666668f);
                stepTimer -= step;
            }
        }
        i.g.a(0.0f, 0.0f, 0.0f, 1.0f);
        i.g.c(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        this.drawStage(delta);
        slotAnimations.update();
        gameWorld.setupCamera();
        gameWorld.drawStage(true);
        hud.a(delta);
        // The world camera again after the HUD pass, before the objects are drawn.
        gameWorld.setupCamera();
        gameWorld.drawObjects();
        this.stageViewport.a(false);
        // Clamps the step to 1/30 s, as the other screens do.
        if (stageFinished && resultPanel != null) {
            updateResultWindow();
        }
        this.stage.a(Math.min(delta, 0.033333335f));
        this.stage.a();
    }

    @Override
    public final void a(final int width, final int height) {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Resizing...");
        super.a(width, height);
        this.viewport.a(width, height, true);
        gameWorld.resize(width, height);
        hud.a(width, height);
        this.stageViewport.a(width, height, true);
        if (tutorialNav == null) {
            tutorialNav = new ReplaySlotPanel(game, this, stageViewport, slotAnimations);
            tutorialNav.setFillParent(true);
        }
        // The blockers cover the whole stage.
        tapBlocker.setSize(stageViewport.b, stageViewport.c);
        windowStack.setSize(stageViewport.b, stageViewport.c);
    }

    @Override
    public final void b() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Pausing...");
        // The app paused holds the play under the pause menu.
        update2();
        hud.b();
        gameWorld.pause();
    }

    @Override
    public final void c() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Resuming...");
        hud.c();
        gameWorld.resume();
    }

    @Override
    public final void d() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Hiding...");
        hud.d();
        gameWorld.hide();
    }

    @Override
    public final void e() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Disposing...");
        super.e();
        hud.e();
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
