package com.symeto.SymeTo.screen;

import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.i;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.l;
import com.symeto.GameScreen;
import com.symeto.SymeTo.ConfirmTapListener;
import com.symeto.SymeTo.DialogCloseListener;
import com.symeto.SymeTo.DialogOpener;
import com.symeto.SymeTo.DismissAllListener;
import com.symeto.SymeTo.FitDialogCloseListener;
import com.symeto.SymeTo.LevelController;
import com.symeto.SymeTo.LockAndHideListener;
import com.symeto.SymeTo.PendingArrowListener;
import com.symeto.SymeTo.ToggleDismissRunnable;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.effects.AnimationGroup;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.graphics.viewport.AdaptiveViewport;
import com.symeto.SymeTo.graphics.viewport.CameraViewport;
import com.symeto.SymeTo.screens.Transition;
import com.symeto.SymeTo.ui.DirectionArrow;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.ScreenFitDialog;
import com.symeto.SymeTo.ui.ErrorWindow;
import com.symeto.SymeTo.ui.SelectableButton;
import java.util.ArrayDeque;
import java.util.HashSet;
import com.symeto.stage.aimed.BossStage;

/**
 * The main menu. It holds the panels that GameScreen.openMainMenu builds (bonus, achievements,
 * stage, options, character, credits), the title demo that plays behind them, the popup queue and,
 * in the tutorial menu, the tutorial director. Pages reach it through PageBase.stage.
 */
public final class PlayScreen extends Transition {
    /** Position of the panel shown first. GameScreen sets it once, to the stage panel. */
    public static int startPanel;

    public final BossStage demo;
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
    /** The game under the name the pages hand input back through (controller.setInputProcessor). */
    public final GameScreen controller;
    /** The menu's input processor, uiStage, under the name the pages give back to controller. */
    public final h inputMultiplexer;
    private final com.badlogic.gdx.utils.c.d stageViewport;
    /** Time not yet run as demo frames. */
    private float stepTimer;
    /** The panels under the name the transitions read them by (the same list). */
    public final a_2<ScreenPage> stages;
    /** The page on show: a panel, or a page opened over it. */
    public PageBase currentStage;
    /** Pages left by openPage, returned to by exitStage, the last one on top. */
    private final ArrayDeque<PageBase> pageHistory = new ArrayDeque<PageBase>();
    /** Pages already built; a page is built once, when it first shows. */
    private final HashSet<PageBase> builtPages = new HashSet<PageBase>();
    /**
     * Number of input locks held. While it is above 0, inputRoot takes no touch; the popups, on
     * their own layer, still do.
     */
    public int pauseDepth;
    /** Holds the pages; its touch is switched off while input is locked. */
    public final com.badlogic.gdx.h.a.e inputRoot;
    /** The page layer inside inputRoot, zoomed by InputBlockTransition. */
    public final ZoomGroup zoomRoot;
    /**
     * While set, the stage is drawn a second time over a dark shade with only the checked toggles
     * showing, so they stand out (see SelectableButton).
     */
    public boolean drawOverlay;
    /** Darkens the pages behind the popups while the game's dim is on. */
    private final com.badlogic.gdx.h.a.b.e shade;
    /** The popups, above the shade. */
    private final com.badlogic.gdx.h.a.e popupLayer;
    /** Number of pauseGame calls not yet ended, and the shade's alpha at full dim. */
    private int dimDepth;
    private float dimAlpha;

    public PlayScreen(GameScreen game, BossStage demo, CameraViewport control, a_2<ScreenPage> panels,
            LevelController director, PageStack popups, AnimationGroup effectLayer) {
        super(game);
        this.game = game;
        // The menu's own stage: the panels, the popups and the transitions lie on it.
        this.stageViewport = new AdaptiveViewport(control);
        this.uiStage = new SelectableButton(stageViewport, game.batch);
        this.setStage(uiStage);
        this.controller = game;
        this.inputMultiplexer = uiStage;
        this.demo = demo;
        this.control = control;
        this.panels = panels;
        this.stages = panels;
        // Layers, bottom to top: the pages (inside the zoom layer), the shade, the popups.
        inputRoot = new com.badlogic.gdx.h.a.e();
        inputRoot.setTouchable(com.badlogic.gdx.h.a.i.childrenOnly);
        zoomRoot = new ZoomGroup();
        zoomRoot.setTouchable(com.badlogic.gdx.h.a.i.childrenOnly);
        inputRoot.addActor(zoomRoot);
        shade = new com.badlogic.gdx.h.a.b.e(getRegion());
        shade.setFillParent(true);
        shade.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        shade.setColor(0f, 0f, 0f, 0f);
        popupLayer = new com.badlogic.gdx.h.a.e();
        popupLayer.setTouchable(com.badlogic.gdx.h.a.i.childrenOnly);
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
            panels.a(i).host = this;
            panels.a(i).overlay = this;
            panels.a(i).pageManager = this;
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
        splashActive = true;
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
        uiStage.a(inputRoot);
        uiStage.a(shade);
        uiStage.a(popupLayer);
        fitLayers();
        // The bar takes the bottom of the menu; the pages lie above it.
        bar = panelBar();
        bar.setBounds(0f, 0f, uiStage.getWidth(), PANEL_BAR_HEIGHT);
        inputRoot.addActor(bar);
        zoomRoot.setBounds(0f, PANEL_BAR_HEIGHT, uiStage.getWidth(), uiStage.getHeight() - PANEL_BAR_HEIGHT);
        showPage(panels.a(current));
        popups.setActive(true);
        if (director != null) {
            buildTutorial();
        }
    }

    /**
     * The tutorial director's steps, each the actors the player may tap next and what that tap
     * does: the welcome dialog (and, on tall screens, the screen-fit choice), the first tutorial
     * stage, the easiest difficulty, the characters of the party one by one, then Start. While
     * steps remain, the director screens the stage's input before any actor sees it.
     */
    private void buildTutorial() {
        final LevelController steps = director;
        steps.worldView = this;
        steps.stageGroup = uiStage;
        uiStage.getRoot().addCaptureListener(steps);
        com.symeto.SymeTo.ui.LevelTab stageTab = steps.level.tabs.a(0);
        com.symeto.SymeTo.ui.HighlightButton difficulty = steps.board.easiestButton;
        com.symeto.SymeTo.settings.ChooseCharacterTab party = steps.scoreBoard;
        DirectionArrow toStage = new DirectionArrow(game, stageTab, 4);
        DirectionArrow toDifficulty = new DirectionArrow(game, difficulty, 4);
        DirectionArrow toStart = new DirectionArrow(game, party.startButton, 4);
        // One arrow on each of the first available characters, as many as the stage takes.
        java.util.HashMap<com.symeto.SymeTo.ui.HotbarPanel, DirectionArrow> toCharacters = new java.util.HashMap<>();
        a_2<com.badlogic.gdx.h.a.b_2> characters = new a_2<>();
        for (int i = 0; i < party.characterList.items.b && characters.b < stageTab.levelData.width; i++) {
            com.symeto.SymeTo.ui.HotbarPanel card = party.characterList.items.a(i);
            if (card.source.isAvailable(game.saveManager)) {
                toCharacters.put(card, new DirectionArrow(game, card, 4));
                characters.a(card);
            }
        }
        MessageDialog welcome = new MessageDialog(game, GameUtils.buildText(game, bundle.a("tutorial-menu-welcome"),
                bundle.a("break-line"), new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.titleFont,
                        com.badlogic.gdx.graphics.Color.a)));
        // On a tall screen, the welcome is followed by the screen-fit choice.
        ScreenFitDialog screenFit = GameScreen.isTallScreen() ? new ScreenFitDialog(game) : null;
        // The welcome opens over a step that takes no tap; DialogOpener moves past it.
        steps.addActorGroup(null, null);
        steps.addActor(welcome.button, new DialogCloseListener(steps, welcome, screenFit != null, screenFit));
        welcome.button.addListener(steps.tapListener);
        if (screenFit != null) {
            // Its two options take taps too; only its button moves on.
            a_2<com.badlogic.gdx.h.a.b_2> fitChoice = screenFit.newActionList();
            fitChoice.a(screenFit.closeButton);
            steps.addActorGroup(fitChoice, new FitDialogCloseListener(steps, screenFit));
            screenFit.closeButton.addListener(steps.tapListener);
        }
        steps.onExit = new ToggleDismissRunnable(steps, toStage, stageTab);
        steps.addActor(stageTab, new ConfirmTapListener(steps, toStage, toDifficulty, difficulty));
        steps.addActor(difficulty, new DismissAllListener(steps, toDifficulty, toCharacters));
        // The same group for each character: each tap takes the tapped one out of it.
        for (int i = 0; i < characters.b; i++) {
            steps.addActorGroup(characters, new PendingArrowListener(steps, characters, toCharacters, toStart, party.startButton));
        }
        steps.addActor(party.startButton, new LockAndHideListener(steps, toStart));
        stageTab.addListener(steps.tapListener);
        difficulty.addListener(steps.tapListener);
        for (int i = 0; i < characters.b; i++) {
            characters.a(i).addListener(steps.tapListener);
        }
        party.startButton.addListener(steps.tapListener);
        runAfter(0.5f, new DialogOpener(steps, welcome, welcome.button));
    }

    /** The panels' keys, in the order openMainMenu lists them: bonus, achievements, stage, options, character, credits. */
    private static final String[] PANEL_KEYS = {"menu-panel-bonus", "menu-panel-achievements", "menu-panel-stages",
            "menu-panel-options", "menu-panel-characters", "menu-panel-credits"};

    private static final float PANEL_BAR_HEIGHT = 60f;

    /** The panel bar on show, or null before showMenu. */
    private LayoutTable bar;

    /** The bar along the bottom of the menu: one button a panel; a tap shows that panel. */
    private LayoutTable panelBar() {
        LayoutTable bar = new LayoutTable(game);
        com.badlogic.gdx.h.a.b.h.a_2 labelStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.labelFont,
                com.badlogic.gdx.graphics.Color.a);
        for (int i = 0; i < panels.b; i++) {
            final int index = i;
            com.symeto.SymeTo.ui.HighlightButton button = new com.symeto.SymeTo.ui.HighlightButton(game,
                    com.symeto.SymeTo.ui.HighlightButton.ClickMode.INSTANT, null, game.loader.ui.dialogs.linkBackground);
            button.c(new com.badlogic.gdx.h.a.b.h(bundle.a(PANEL_KEYS[i % PANEL_KEYS.length]), labelStyle));
            button.callback = new Action() {
                @Override
                public final void perform() {
                    selectStage(index);
                }
            };
            bar.c(button).n();
        }
        return bar;
    }

    @Override
    public final void a() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Showing...");
        game.setInputProcessor(uiStage);
        // The menu's music (loaded as the music's current track) comes in after the track before it fades out.
        game.playSfxThen(game.loader.music.currentTrack, 30, 30, com.badlogic.gdx.math.Interpolation.a);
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
        // The shade follows the game's dim level: none at 1, dimAlpha at the full dim of 0.2.
        shade.setColor(0f, 0f, 0f, (1f - game.loader.screenFade.dimLevel.value) / 0.8f * dimAlpha);
        uiStage.a();
        if (drawOverlay) {
            drawSpotlight();
        }
    }

    /**
     * Draws a dark shade over the stage, then the stage again as a selected SelectableButton with
     * its root clear: only checked toggles, which draw at full alpha whatever their parent's
     * alpha, show over the shade.
     */
    private void drawSpotlight() {
        com.badlogic.gdx.graphics.g2d.b_2 batch = uiStage.getBatch();
        batch.a();
        batch.a(0f, 0f, 0f, 0.8f);
        batch.draw(getRegion(), 0f, 0f, uiStage.getWidth(), uiStage.getHeight());
        batch.a(1f, 1f, 1f, 1f);
        batch.b();
        ((SelectableButton) uiStage).selected = true;
        uiStage.getRoot().setColor(1f, 1f, 1f, 0f);
        uiStage.a();
        uiStage.getRoot().setColor(1f, 1f, 1f, 1f);
        ((SelectableButton) uiStage).selected = false;
    }

    /** Sizes the layers to the stage, so that pages and popup holders can fill them. */
    private void fitLayers() {
        inputRoot.setSize(uiStage.getWidth(), uiStage.getHeight());
        zoomRoot.setSize(uiStage.getWidth(), uiStage.getHeight() - PANEL_BAR_HEIGHT);
        if (bar != null) {
            bar.setBounds(0f, 0f, uiStage.getWidth(), PANEL_BAR_HEIGHT);
        }
        popupLayer.setSize(uiStage.getWidth(), uiStage.getHeight());
    }

    /** Takes the page on show off the stage and puts page there, building it the first time. */
    private void showPage(PageBase page) {
        if (currentStage != null) {
            currentStage.getRoot().remove();
            currentStage.onExit();
        }
        currentStage = page;
        page.stage = this;
        page.host = this;
        page.overlay = this;
        page.pageManager = this;
        if (page.getRoot() == null) {
            ((ScreenPage) page).setRoot(pageRoot((ScreenPage) page));
        } else if (page instanceof MenuPage && !builtPages.contains(page)) {
            // A sub-page's registered actors that lie in no layout of its own (the difficulty
            // list's scroll pane) are its content.
            for (int i = 0; i < page.listeners.b; i++) {
                if (page.listeners.a(i).getParent() == null) {
                    ((MenuPage) page).setContent((com.badlogic.gdx.h.a.b.aa) page.listeners.a(i));
                }
            }
            // Its title (getContent) stands at the top, over the 140 units its scrolled content
            // leaves free there.
            if (page.getContent() != null && page.getContent().getParent() == null) {
                LayoutTable header = new LayoutTable(game);
                header.add(page.getContent()).height(140f).expandX();
                header.row();
                header.add().expandY();
                page.getRoot().addActor(header);
            }
        }
        // The page measures itself in build(), so it goes on the stage first; it is laid out to
        // the stage's size before, so that it can measure and scroll its actors.
        zoomRoot.addActor(page.getRoot());
        page.getRoot().setSize(zoomRoot.getWidth(), zoomRoot.getHeight());
        page.getRoot().validate();
        if (builtPages.add(page)) {
            page.build();
        }
        page.onEnter();
    }

    /**
     * The root that the menu sets on a panel that has none: the panel's background, its content
     * (the title) on top, then the loose actors the panel added, one row each.
     */
    private LayoutTable pageRoot(ScreenPage page) {
        LayoutTable root = new LayoutTable(game);
        root.fillParent = true;
        if (page.background != null) {
            root.setBackground(new com.badlogic.gdx.h.a.c.o(page.background));
        }
        if (page.getContent() != null) {
            root.c(page.getContent()).r();
            root.o();
        }
        for (int i = 0; i < page.listeners.b; i++) {
            // Actors registered from inside the panel's own layout (the level tabs in their list)
            // stay where they are; only the loose ones get a row.
            if (page.listeners.a(i).getParent() != null) {
                continue;
            }
            root.c(page.listeners.a(i)).n();
            root.o();
        }
        return root;
    }

    // ---- pages ----

    /** Shows the panel at index in place of the page on show; pages opened over it are dropped. */
    public final void selectStage(int index) {
        pageHistory.clear();
        current = index;
        showPage(panels.a(index));
    }

    /** Opens page over the page on show; its back button returns through exitStage. */
    public final void openPage(MenuPage page) {
        if (currentStage != null) {
            pageHistory.push(currentStage);
        }
        showPage((PageBase) page);
        page.onShow();
    }

    public final void push(MenuPage page) {
        openPage(page);
    }

    public final void open(MenuPage page) {
        openPage(page);
    }

    public final void showPage(MenuPage page) {
        openPage(page);
    }

    public final void openTab(MenuPage page) {
        openPage(page);
    }

    /** Leaves the page on show, running its onBack, and shows the page it was opened from. */
    public final void exitStage() {
        if (pageHistory.isEmpty()) {
            return;
        }
        if (currentStage instanceof MenuPage && ((MenuPage) currentStage).onBack != null) {
            ((MenuPage) currentStage).onBack.run();
        }
        showPage(pageHistory.pop());
    }

    // ---- popups ----

    /** Puts popup in the middle of the popup layer, above the shade. */
    public final void showPopup(com.badlogic.gdx.h.a.b_2 popup) {
        LayoutTable holder = new LayoutTable(game);
        holder.setFillParent(true);
        holder.setTouchable(com.badlogic.gdx.h.a.i.childrenOnly);
        holder.c(popup);
        popupLayer.addActor(holder);
    }

    public final void showDialog(com.badlogic.gdx.h.a.b_2 popup) {
        showPopup(popup);
    }

    public final void showPanel(com.badlogic.gdx.h.a.b_2 popup) {
        showPopup(popup);
    }

    public final void showMissionPanel(com.badlogic.gdx.h.a.b_2 popup) {
        showPopup(popup);
    }

    public final void addPopup(com.badlogic.gdx.h.a.b_2 popup) {
        showPopup(popup);
    }

    public final void addOverlay(com.badlogic.gdx.h.a.b_2 popup) {
        showPopup(popup);
    }

    public final void addDialog(com.badlogic.gdx.h.a.b_2 popup) {
        showPopup(popup);
    }

    public final void show(com.badlogic.gdx.h.a.b_2 popup) {
        showPopup(popup);
    }

    public final void push(com.badlogic.gdx.h.a.b_2 popup) {
        showPopup(popup);
    }

    public final void open(com.badlogic.gdx.h.a.b_2 popup) {
        showPopup(popup);
    }

    /**
     * Shows the error window ("an error occurred, try again later") over dimmed pages; its button
     * lifts the dim it took and hides it. onShown and onClosed, either of which may be null,
     * become its show and hide listeners.
     */
    public final void showError(final Action onShown, final Action onClosed) {
        pauseGame(0.8f);
        showPopup(onShown, onClosed);
    }

    /**
     * Shows the error window in the dim that its caller took when the failed request began (the
     * reward and restore requests); its button lifts that dim.
     */
    public final void showPopup(final Action onShown, final Action onClosed) {
        final ErrorWindow window = new ErrorWindow(game);
        window.showListener = onShown;
        window.hideListener = onClosed;
        window.button.callback = new Action() {
            @Override
            public void run() {
                endPause();
                window.zoomOut(0.25f);
            }
        };
        showPopup(window);
        window.zoomIn(0.25f, true);
    }

    public final void restart(Action onShown, Action onClosed) {
        showPopup(onShown, onClosed);
    }

    // ---- dim and input locks ----

    /** Takes one input lock: the pages stop taking touch until every lock is let go. */
    private void lockInput() {
        pauseDepth++;
        if (pauseDepth == 1) {
            inputRoot.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        }
    }

    private void unlockInput() {
        pauseDepth--;
        if (pauseDepth == 0) {
            inputRoot.setTouchable(com.badlogic.gdx.h.a.i.childrenOnly);
        }
    }

    /**
     * Locks the pages' input for duration seconds, so that no other button is taken while a
     * clicked button plays its animation.
     */
    public final void fadeOut(float duration) {
        lockInput();
        runAfter(duration, new Runnable() {
            @Override
            public void run() {
                unlockInput();
            }
        });
    }

    public final void fade(float duration) {
        fadeOut(duration);
    }

    public final void handleClick(float duration) {
        fadeOut(duration);
    }

    public final void onButtonClick(float duration) {
        fadeOut(duration);
    }

    public final void setIndicator(float duration) {
        fadeOut(duration);
    }

    public final void setUiScale(float duration) {
        fadeOut(duration);
    }

    public final void b(float duration) {
        fadeOut(duration);
    }

    public final void pulse(float duration) {
        fadeOut(duration);
    }

    public final void scrollTo(float duration) {
        fadeOut(duration);
    }

    public final void select(float duration) {
        fadeOut(duration);
    }

    /**
     * Locks the pages' input and dims them behind the popups, the shade reaching alpha at full
     * dim. Each call is ended by one endPause.
     */
    public final void pauseGame(float alpha) {
        lockInput();
        if (dimDepth++ == 0) {
            dimAlpha = alpha;
        }
        game.dim(15, com.badlogic.gdx.math.Interpolation.d);
    }

    public final void endPause() {
        unlockInput();
        dimDepth--;
        game.undim(com.badlogic.gdx.math.Interpolation.d);
    }

    public final void dim(float alpha) {
        pauseGame(alpha);
    }

    public final void dimBackground(float alpha) {
        pauseGame(alpha);
    }

    public final void darken(float alpha) {
        pauseGame(alpha);
    }

    public final void beginPause(float alpha) {
        pauseGame(alpha);
    }

    public final void showOverlay(float alpha) {
        pauseGame(alpha);
    }

    /**
     * The try-character page lifts the menu's dim while it is shown (the fight plays behind it)
     * and hands the input back; showOverlayIn puts the same dim back when the page is left.
     */
    public final void hideOverlayOut() {
        endPause();
    }

    public final void showOverlayIn() {
        pauseGame(dimAlpha);
    }

    public final void hideOverlay() {
        endPause();
    }

    public final void clearDim() {
        endPause();
    }

    public final void lighten() {
        endPause();
    }

    public final void restoreBackground() {
        endPause();
    }

    public final void clearPopups() {
        endPause();
    }

    public final void pop() {
        endPause();
    }

    public final void clear() {
        endPause();
    }

    public final void closeDialog() {
        endPause();
    }

    // ---- timing and transitions ----

    /** Runs r on the stage after delay seconds. */
    public final void runAfter(float delay, Runnable r) {
        uiStage.a(com.badlogic.gdx.h.a.a.a_2.a(delay, com.badlogic.gdx.h.a.a.a_2.a(r)));
    }

    public final void schedule(float delay, Runnable r) {
        runAfter(delay, r);
    }

    /** Runs r on the stage's next act, outside the event being handled. */
    public final void postRunnable(Runnable r) {
        uiStage.a(com.badlogic.gdx.h.a.a.a_2.a(r));
    }

    public final void post(Runnable r) {
        postRunnable(r);
    }

    /** Covers the menu with the transition of the given Transition.Kind, then runs r. */
    public final void transition(int kind, Runnable r) {
        transitionTo(kind, r);
    }

    public final void transitionOut(int kind, Runnable r) {
        transitionTo(kind, r);
    }

    @Override
    public final void a(final int width, final int height) {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Resizing...");
        super.a(width, height);
        control.a(width, height, true);
        demo.resize(width, height);
        stageViewport.a(width, height, true);
        fitLayers();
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
        // The menu's music stops as the menu leaves (for a stage, a replay or a new menu).
        game.loader.music.currentTrack.musicB.stop();
    }

    @Override
    public final void e() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Disposing...");
        super.e();
        demo.dispose();
        uiStage.dispose();
    }

    // ---- menu-wide requests ----

    /** The claim popup shown last through a(popup), which showClaim shows again. */
    private com.badlogic.gdx.h.a.b_2 lastClaim;

    /** Shows popup as showPopup does, under the short name the daily missions show a claim by. */
    public final void a(com.badlogic.gdx.h.a.b_2 popup) {
        lastClaim = popup;
        showPopup(popup);
    }

    /**
     * Shows the last claim popup again after a failed reward, so that the player can choose again;
     * the state and page stack stay those it was built with.
     */
    public final void showClaim(com.symeto.SymeTo.Utils.BooleanState state, PageStack pages) {
        if (lastClaim instanceof com.symeto.SymeTo.ui.PopupActor) {
            showPopup(lastClaim);
            ((com.symeto.SymeTo.ui.PopupActor) lastClaim).zoomIn(0.25F, true);
        }
    }

    /**
     * Shows a message over dimmed pages whose button restarts the app, as after restored
     * purchases.
     */
    public final void show(String message) {
        final com.symeto.SymeTo.ui.MessageDialog dialog = new com.symeto.SymeTo.ui.MessageDialog(game,
                com.symeto.SymeTo.Utils.GameUtils.buildText(game, message, game.loader.strings.bundle.a("break-line"),
                        new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.titleFont, com.badlogic.gdx.graphics.Color.a)));
        dialog.button.callback = new Action() {
            @Override
            public void run() {
                restartApp();
            }
        };
        pauseGame(0.8f);
        showPopup(dialog);
        dialog.show(0.25f, true);
    }

    /** Opens the daily quests over the dimmed pages; their close button lifts the dim again. */
    public final void openQuests() {
        final com.symeto.SymeTo.ui.MissionTabPanel quests = new com.symeto.SymeTo.ui.MissionTabPanel(game, this, currentStage, popups, null);
        quests.refreshButton.callback = new Action() {
            @Override
            public void execute() {
                clearDim();
                quests.hide(0.25F);
            }
        };
        quests.refreshTabs();
        dim(0.8F);
        addOverlay(quests);
        quests.show(0.25F, true);
    }

    /** Builds the menu again from the saved data, as after the app data was reset. */
    public final void reset() {
        game.openMainMenu(false, false);
    }

    /** Starts the app over from its splash, as after a purchase that changes what it shows. */
    public final void restartApp() {
        game.openMainMenu(true, false);
    }
}
