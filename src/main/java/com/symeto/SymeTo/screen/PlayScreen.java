package com.symeto.SymeTo.screen;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.l;
import com.symeto.GameScreen;
import com.symeto.SymeTo.LevelController;
import com.symeto.SymeTo.Utils.effects.AnimationGroup;
import com.symeto.SymeTo.input.control.Control;
import com.symeto.SymeTo.screens.BaseScreen;
import com.symeto.stages.play.title.TitleDemo;

/**
 * The main menu. It holds the panels that GameScreen.openMainMenu builds (bonus, achievements,
 * stage, options, character, credits), the title demo that plays behind them, the popup queue and,
 * in the tutorial menu, the tutorial director. Pages reach it through PageBase.stage.
 */
public final class PlayScreen extends BaseScreen {
    /** Position of the panel shown first. GameScreen sets it once, to the stage panel. */
    public static int startPanel;

    public final TitleDemo demo;
    public final Control control;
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

    public PlayScreen(GameScreen game, TitleDemo demo, Control control, a_2<ScreenPage> panels,
            LevelController director, PageStack popups, AnimationGroup effectLayer) {
        super(game, control);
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
}
