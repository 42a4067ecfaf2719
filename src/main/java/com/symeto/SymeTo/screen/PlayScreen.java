package com.symeto.SymeTo.screen;

import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.i;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.l;
import com.symeto.GameScreen;
import com.symeto.SymeTo.LevelController;
import com.symeto.SymeTo.Utils.effects.AnimationGroup;
import com.symeto.SymeTo.graphics.viewport.AdaptiveViewport;
import com.symeto.SymeTo.graphics.viewport.CameraViewport;
import com.symeto.SymeTo.screens.Transition;
import com.symeto.stages.play.title.TitleDemo;

/**
 * The main menu. It holds the panels that GameScreen.openMainMenu builds (bonus, achievements,
 * stage, options, character, credits), the title demo that plays behind them, the popup queue and,
 * in the tutorial menu, the tutorial director. Pages reach it through PageBase.stage.
 */
public final class PlayScreen extends Transition {
    /** Position of the panel shown first. GameScreen sets it once, to the stage panel. */
    public static int startPanel;

    public final TitleDemo demo;
    public final CameraViewport control;
    public final a_2<ScreenPage> panels;
    /** Null outside the tutorial menu. */
    public final LevelController director;
    public final PageStack popups;
    /** Updates the menu's animations; effects built for the menu join it. */
    public final AnimationGroup effectLayer;
    public final l bundle;
    /** Set while the tap-to-start splash is up, before the panels are shown. */
    public boolean splashActive;
    /** Set when this menu counts as a play toward the ad threshold. */
    public boolean trackPlay;
    /** Position of the panel on show. */
    int current;
    public final GameScreen game;
    /** The menu's stage, holding the panels, the popups and the transitions. */
    public final h uiStage;
    private final com.badlogic.gdx.utils.c.d stageViewport;
    /** Time not yet run as demo frames. */
    private float stepTimer;

    public PlayScreen(GameScreen game, TitleDemo demo, CameraViewport control, a_2<ScreenPage> panels,
            LevelController director, PageStack popups, AnimationGroup effectLayer) {
        super(game);
        this.game = game;
        // The menu's own stage: the panels, the popups and the transitions lie on it.
        this.stageViewport = new AdaptiveViewport(control);
        this.uiStage = new h(stageViewport, game.batch);
        this.setStage(uiStage);
        this.demo = demo;
        this.control = control;
        this.panels = panels;
        this.director = director;
        this.popups = popups;
        // The queue plays its transitions on this menu and screens the stage's input.
        popups.context = this;
        this.effectLayer = effectLayer;
        this.bundle = game.loader.localization.bundle;
        this.current = defaultPanelIndex();
        // Every page of the menu reaches the menu through stage.
        for (int i = 0; i < panels.b; i++) {
            panels.a(i).stage = this;
        }
    }

    /** The first panel of the given class, or null. */
    public final ScreenPage getPage(Class<? extends ScreenPage> type) {
        for (int i = 0; i < panels.b; i++) {
            if (type.isInstance(panels.a(i))) {
                return panels.a(i);
            }
        }
        return null;
    }

    public static int defaultPanelIndex() {
        return startPanel;
    }

    /** Readies the menu to open behind the tap-to-start splash instead of showing its panels. */
    public final void prepareIntro() {
        splashActive = false;
    }

    /** Clears the menu's stage so that the splash actors are the only ones on it. */
    public final void prepareSplash() {
        uiStage.clear();
    }

    /** Shows the current panel and starts the popups queued for this menu. */
    public final void showMenu() {
        splashActive = false;
        uiStage.clear();
        uiStage.a(popups);
        ScreenPage panel = panels.a(current);
        panel.build();
        uiStage.a(panel.getRoot());
        panel.onEnter();
        popups.setActive(true);
    }

    @Override
    public final void a() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Showing...");
        game.setInputProcessor(uiStage);
    }

    @Override
    public final void a(final float delta) {
        // The title demo and the menu's animations run one frame per getFrameDelta seconds, with
        // at most three frames kept, as in the play screen.
        final float step = demo.getFrameDelta();
        stepTimer = Math.min(stepTimer + delta, step * 3f);
        while (stepTimer >= step) {
            if (demo.isFrozen()) {
                demo.decrementFreezeFrames();
            } else {
                demo.updateStage();
            }
            effectLayer.update();
            stepTimer -= step;
        }
        i.g.a(0.0f, 0.0f, 0.0f, 1.0f);
        i.g.c(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        this.drawStage(delta);
        demo.setupCamera();
        demo.drawStage(true);
        demo.drawObjects();
        stageViewport.a(false);
        // Clamps the step to 1/30 s, as the other screens do.
        uiStage.a(Math.min(delta, 0.033333335f));
        uiStage.a();
    }

    @Override
    public final void a(final int width, final int height) {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Resizing...");
        super.a(width, height);
        control.a(width, height, true);
        demo.resize(width, height);
        stageViewport.a(width, height, true);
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
        demo.dispose();
        uiStage.dispose();
    }
}
