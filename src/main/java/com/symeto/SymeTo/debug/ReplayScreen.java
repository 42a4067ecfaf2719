/*
 * Plays back a recorded Replay as a screen. The constructor rebuilds the stage, players and world
 * from the replay's data and wires up the pause menu, speed buttons and finish listeners. Then
 * show() feeds the recorded inputs to every ship and to the dialogue. Each a(float) call steps the
 * world in fixed steps scaled by speedPercent, ticks stage3 at 1/60 s, then draws either the live
 * view or the paused view with the overlay. Three flags are shared with the helper classes:
 * update2() sets exiting, frozen and paused to open the pause menu, QuitListener sets exiting, and
 * ResumeRunnable clears all three.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.Replay.ReplayInputReader;
import com.symeto.SymeTo.Replay.ReplayReaderSet;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.Utils.Glow;
import com.symeto.SymeTo.Utils.TimingCache;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.input.BackKeyInput;
import com.symeto.SymeTo.input.PauseInput;
import com.symeto.SymeTo.input.PrioritizedActor;
import com.symeto.SymeTo.input.TouchDragInput;
import com.symeto.SymeTo.progress.Milestone;
import com.symeto.SymeTo.screens.Transition;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.PauseMenu2;
import com.symeto.SymeTo.ui.ReplayOptionsPanel;
import com.symeto.SymeTo.graphics.viewport.AdaptiveViewport;
import com.symeto.SymeTo.graphics.viewport.CameraViewport;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class ReplayScreen extends Transition implements Updatable {
    
    /**
     * Kept so show() can build the input readers and RestartRunnable can start the same recording
     * again.
     */
    final Replay replay;
    
    final GameScreen game8;
    
    private final m batch;
    
    /**
     * Built on the world's buffer stack; it is advanced and drawn only while paused, and update2()
     * and ShowBarRunnable start it in opposite directions.
     */
    final Glow overlay;
    
    private final GameStage world;
    
    /**
     * Wraps the passed camera viewport; stage3 uses it, and a(int, int) resizes it before handing
     * it to the overlay and reading it for the spacer.
     */
    private final com.badlogic.gdx.utils.c.d viewport3;
    
    final PrioritizedActor stage3;
    
    /**
     * Input set used while paused (drag input, pause input and stage3), handed to switchInput by
     * update2().
     */
    private final com.badlogic.gdx.m pauseActors;
    
    private final Stage session;
    
    final TutorialScreen hud;
    private final DebugStage sideMenu;
    
    /**
     * Input set used during playback (back key, HUD stage, side menu stage); installed in show()
     * and restored by ShowBarRunnable.
     */
    final com.badlogic.gdx.m mainActors;
    
    /**
     * Container on stage3 whose content is swapped between controls and confirmDialog, and emptied
     * again by ResumeRunnable.
     */
    LayoutTable pauseButton;
    PauseMenu2 controls;
    ReplayOptionsPanel confirmDialog;
    
    /**
     * exiting halts world stepping and makes update2() do nothing; frozen halts HUD updates;
     * paused selects the paused draw path and overlay advancing.
     */
    boolean exiting = false;
    boolean frozen = false;
    boolean paused = false;
    
    private float stepTimer;
    private float renderTimer;
    
    private final TimingCache effectTimer;
    
    /**
     * Playback speed in percent, changed in steps of speedStep by the HUD buttons; at 0 world
     * stepping stops.
     */
    int speedPercent = 100;
    /**
     * At 140 or 60 the speed buttons call fadeIn; moving back inside, to 120 or 80, calls endFade.
     */
    private final int speedFastLimit = 140;
    private final int speedSlowLimit = 60;
    
    private final int speedStep = 20;
    
    public ReplayScreen(GameScreen game,
            CameraViewport viewport,
            Replay data) {
        super(game);
        replay = data;
        
        //Set replay seed
        game.inputHandler.setSeed(replay.seed);
        
        //Record that a replay was viewed
        game.saveManager.milestones.unlock(Milestone.VIEWED_REPLAY);
        
        //Create stage
        session = game.stageMap.createStage(replay.stageKey, true);
        
        //Load the players
        CharacterList c = new CharacterList(game.stageManager);
        c.loadFromReplay(game.menuHelper, data);
        
        //Create world
        world = session.character.createWorld();
        
        world.utilHelper = new TimingCache();
        
        ViewportSize gameSize2 = new ViewportSize(data.gameHeight, data.gameWidth);
        
        // Uses the replay's recorded difficulty and game size; gameSize2 was given height before
        // width.
        world.initialize(game,
                viewport,
                c.characters, data.difficulty, gameSize2, null, true);
        
        game8 = game;
        
        batch = game8.renderer;
        
        overlay = new Glow(game8, world.bufferStack);
        
        viewport3 = new AdaptiveViewport(viewport);
        stage3 = new PrioritizedActor(viewport3, batch, 2);
        pauseActors = new com.badlogic.gdx.m();
        
        hud = new TutorialScreen(game, viewport,
                session,
                world,
                true);
        
        sideMenu = new DebugStage(game, viewport, world);
        
        // stage3 becomes this transition's stage; it also holds pauseButton and is ticked every
        // frame whether paused or not.
        this.setStage(stage3);
        
        mainActors = new com.badlogic.gdx.m();
        
        mainActors.a(new BackKeyInput(game, this));
        mainActors.a(hud.stage);
        
        mainActors.a(sideMenu.stage);
        
        pauseActors.a(new TouchDragInput(game, stage3));
        pauseActors.a(new PauseInput());
        pauseActors.a(stage3);
        
        pauseButton = new LayoutTable(game);
        pauseButton.modal = true;
        pauseButton.setTouchable(com.badlogic.gdx.h.a.i.enabled);
        
        stage3.a(pauseButton);
        
        controls = new PauseMenu2(game);
        
        confirmDialog = new ReplayOptionsPanel(game);
        
        // Two QuitListeners are registered, one as the world's finish listener and one as a render
        // hook, so both routes end the replay the same way.
        world.setFinishListener(new QuitListener(this));
        // A won play ends with the stage's end hooks (the play screen's result window), not a ship's death.
        world.renderHooks.a(new QuitListener(this));
        
        // Restart zooms into a fresh run of this replay, back fades to startStage, and
        // return-to-replay starts the ShowBarListener chain.
        controls.replayFromBeginningButton.onAction = new RestartListener(this);
        controls.returnToMenuButton.onAction = new BackListener(this);
        controls.returnToReplayButton.onAction = new ShowBarListener(this);
        
        final ReplayScreen reference = this;
        
        // Settings and the dialog's back button swap pauseButton's content between controls and
        // confirmDialog, clearing it first and fading the new panel in over 0.25; settings also
        // refreshes the dialog.
        controls.settingsButton.onAction = new Action() {
            
            @Override
            public void run2() {
                reference.pauseButton.clearContent(true);
                reference.pauseButton.setContent(reference.confirmDialog).expand();
                reference.confirmDialog.fadeIn(0.25f, true);
                
                reference.confirmDialog.refresh();
            }
        };
        
        confirmDialog.backButton.onAction = new Action() {
            
            @Override
            public void run2() {
                reference.pauseButton.clearContent(true);
                reference.pauseButton.setContent(reference.controls);
                reference.controls.fadeIn(0.25f, true);
            }
        };
        
        // A HUD pause event opens the pause menu through update2(), the same path an app pause
        // takes in b().
        hud.addPauseListener(new com.badlogic.gdx.h.a.c.e() {
            
            @Override
            public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                reference.update2();
            }
        });
        
        // The speed buttons are wired only when the HUD has an extra panel; without it
        // speedPercent stays at 100.
        if (hud.extraPanel != null) {
        
            hud.extraPanel.fasterButton.addListener(new com.badlogic.gdx.h.a.c.e() {

                @Override
                public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                    // Rises by 20 while below 200, so from 100 it goes 120, 140, 160, 180, 200 and
                    // stops there; music speed follows as a fraction, e.g. 1.4 at 140.
                    if (reference.speedPercent < 200) {
                        reference.speedPercent += reference.speedStep;

                        reference.game8.loader.music.setSpeed(reference.speedPercent / 100f);
                    }

                    // Reaching 140 on the way up calls fadeIn; reaching 80 from 60 calls endFade,
                    // ending the fade started at the slow limit.
                    if (reference.speedPercent == reference.speedFastLimit) {
                        reference.game8.fadeIn(30, Interpolation.d);
                    }

                    if (reference.speedPercent == reference.speedSlowLimit + reference.speedStep) {
                        reference.game8.endFade(Interpolation.d);
                    }

                    reference.hud.extraPanel.showSpeed(reference.speedPercent / 100f);
                }

            });

            hud.extraPanel.slowerButton.addListener(new com.badlogic.gdx.h.a.c.e() {

                @Override
                public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                    // Falls by 20 while above 0, so it can reach 0, where a(float) stops world
                    // stepping; the panel shows the speed even when it did not change.
                    if (reference.speedPercent > 0) {
                        reference.speedPercent -= reference.speedStep;

                        reference.game8.loader.music.setSpeed(reference.speedPercent / 100f);
                    }

                    // Reaching 60 on the way down calls fadeIn; dropping from 140 to 120 calls
                    // endFade.
                    if (reference.speedPercent == reference.speedSlowLimit) {
                        reference.game8.fadeIn(30, Interpolation.d);
                    }

                    if (reference.speedPercent == reference.speedFastLimit - reference.speedStep) {
                        reference.game8.endFade(Interpolation.d);
                    }

                    reference.hud.extraPanel.showSpeed(reference.speedPercent / 100f);
                }

            });
        }
        
        effectTimer = new TimingCache();
    }

    /**
     * Per frame: speed-scaled world steps, fixed 1/60 s stage3 ticks, the transition update, the
     * world and HUD draw for the current mode, and last stage3's own draw.
     */
    @Override
    public final void a(float delta) {
        boolean drawConnector = GameConstants.UNIVERSAL_RELEASE;

        //Update logic
        {
            stepTimer += delta;
            
            // Each world step costs updateTime divided by the speed fraction: at 50% a step needs
            // 2 × updateTime of real time, at 200% only half.
            if (speedPercent > 0) {
                
                final float updateTime = world.getFrameDelta();
                
                //Cap the accumulated time so a long frame does not cause a burst of updates
                final float maxburst = updateTime * 3f / (speedPercent / 100f);
                
                // maxburst equals three step costs, so a frame runs at most three steps; e.g. at
                // 200% with updateTime u a step costs 0.5u and the cap is 1.5u.
                if (stepTimer > maxburst) {
                    stepTimer = maxburst;
                }
                
                while (stepTimer >= updateTime / (speedPercent / 100f)) {
                    
                    // While exiting (quitting or paused) the world and score are not stepped, but
                    // time is still consumed below so no backlog piles up.
                    if (!exiting) {
                        // A frozen world spends the step counting down its freeze frames instead
                        // of updating the stage.
                        if (world.isFrozen()) {
                    		world.decrementFreezeFrames();
                    	}
                        else {
                            world.updateStage();
                        }
                        
                        if (GameConstants.TRACK_SCORE) {
                            game8.scoreKeeper.update();
                        }
                    }
                    
                    // HUD updates use a fixed 1/60 s whatever the speed, and stop while frozen.
                    if (!frozen) {
                        hud.update(0.016666668f);
                    }
                    
                    
                    stepTimer -= updateTime / (speedPercent / 100f);
                }
            }
            else {
                // At 0% nothing steps and the accumulator is reset, so raising the speed later
                // does not release stored time.
                stepTimer = 0f;
            }
        }
        
        renderTimer += delta;
        
        // The backlog is capped at 0.05 s, which allows at most three 1/60 s stage3 ticks per
        // frame.
        if (renderTimer > 0.050000004f) {
            renderTimer = 0.050000004f;
        }
        
        while (renderTimer >= 0.016666668f) {
        
            if (paused) {
                this.overlay.advance();
            }

            stage3.a(0.016666668f);

            renderTimer -= 0.016666668f;
        }
        
        updateTransition(delta);
        
        // Paused path: the stage, objects and HUD stage are drawn between overlay.render() and
        // overlay.draw(), and drawStage gets false instead of the live path's true.
        if (paused) {
            world.setupCamera();
            hud.clearScreen();
            
            overlay.render();
            
            world.drawStage(false);
            
            world.drawObjects();
            
            hud.drawStage();
            
            overlay.draw();
            
            batch.a(com.badlogic.gdx.graphics.Color.a);
        }
        else {
            world.setupCamera();
            
            world.drawStage(true);

            hud.a(delta);
      
            world.setupCamera();

            world.drawObjects();
        }
        
        if (GameConstants.DEBUG_MENU) {
            sideMenu.a(delta);
        }
        
        // stage3 is drawn last, after the world, HUD and side menu, with its own viewport applied.
        viewport3.a(false);
        batch.a(viewport3.a.f);
        
        if (GameConstants.DIM_PAUSED_UI) {
            // The pause panel's debug outlines are switched on for this draw only.
            pauseButton.setShown(true, true);
            stage3.a();
            pauseButton.setShown(false, true);
        }
        else {
            stage3.a();
        }
    }

    @Override
    public final void a(int width, int height) {
        new StringBuilder().append(getClass().getSimpleName()).append(": Resizing...");
        
        // Each part is resized in turn; the overlay is given viewport3 only after viewport3 has
        // taken the new size.
        super.a(width, height);
        
        world.resize(width, height);

        viewport3.a(width, height, true);
        hud.a(width, height);
        
        sideMenu.a(width, height);
        
        overlay.resize(viewport3);
        
        // g4 divides viewport3.a() by the platform value; when the screen density exceeds it, the
        // difference times viewport3.c becomes the settings spacer's height, otherwise the spacer
        // is 0.
        float g4 = viewport3.a() * 1f / com.badlogic.gdx.i.b.c();
        
        float diff = GameScreen.getScreenDensity() - g4;
        
        confirmDialog.spacer.setHeight(diff > 0f ? viewport3.c * diff : 0f);
    }

    @Override
    public final void e() {
        boolean universalReleaseMode = GameConstants.UNIVERSAL_RELEASE;
        boolean releaseMode = GameConstants.RELEASE;
        
        new StringBuilder().append(getClass().getSimpleName()).append(": Disposing...");
        
        super.e();
        
        hud.e();
        
        sideMenu.e();
        
        world.dispose();
        
        stage3.dispose();
        
        overlay.dispose();
    }

    @Override
    public final void a() {
        new StringBuilder().append(getClass().getSimpleName()).append(": Showing...");
        
        hud.a();
        
        sideMenu.a();
        
        world.show();
        
        // One ReplayReaderSet is shared by every ship in the world, so all players read from the
        // same recording; each element must be a PlayerShip or the cast throws.
        ReplayReaderSet reader = new ReplayReaderSet(replay);
        
        Iterator iterator = world.characters.iterator();
        while (iterator.hasNext()) {
            ((PlayerShip) iterator.next()).player = reader;
        }
        
        // The dialogue gets its own ReplayInputReader on the same replay, separate from the ships'
        // reader.
        ReplayInputReader inputs = new ReplayInputReader(this.replay);
        
        world.dialogue.inputReader = inputs;
        
        // Playback starts with mainActors as input; update2() and ShowBarRunnable switch between
        // this set and pauseActors.
        game8.setInput(mainActors);
        
        game8.saveManager.status.setDescription(session.description);
    }

    @Override
    public final void b() {
        new StringBuilder().append(getClass().getSimpleName()).append(": Pausing...");
        
        // An app pause opens the pause menu first, then pauses HUD and world; c() resumes those
        // two but leaves the menu open.
        this.update2();
        
        hud.b();
        
        world.pause();
    }

    @Override
    public final void c() {
        new StringBuilder().append(getClass().getSimpleName()).append(": Resuming...");
        
        hud.c();
        
        world.resume();
    }

    @Override
    public final void d() {
        new StringBuilder().append(getClass().getSimpleName()).append(": Hiding...");
        
        hud.d();
        
        world.hide();
    }

    @Override
    public final void update2() {
        // Guarded by exiting, so a second pause, or a pause after QuitListener fired, does
        // nothing.
        if (!exiting) {
            game8.fadeIn(30, Interpolation.d);

            // The overlay goes from 0 to 5 over 60 here; ShowBarRunnable runs it from 5 back to 0
            // over 30.
            this.overlay.start(0f, 5f, 60, Interpolation.f);

            pauseButton.clearContent(true);
            pauseButton.setContent(controls);
            controls.fadeIn(0.25f, true);

            // Input moves to pauseActors so the pause panel receives input instead of the HUD.
            game8.switchInput(pauseActors, null);

            paused = true;

            // exiting stops world steps and blocks further pauses, frozen stops HUD updates;
            // ResumeRunnable clears all three flags.
            this.exiting = true;
            this.frozen = true;
        }
    }
}
