/*
 * Builds one level button for the level-select page and plays its star entrance. The constructor
 * makes two stacked panels: the left holds a backdrop, the level icon and root, and the right
 * holds scoreGroup, in an order set by leftFirst. setLevel, reached through bind, fills root with
 * the level's labels, high score, clear badge, NEW badge and difficulty stars, all looked up in
 * persistence by the stage's description. buildBestRank puts the level's own image into
 * scoreGroup. The nested runnables hand the tab's widgets to the page's frames, glows and
 * backdrop, and then run the tab's open or close callback.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class LevelTab extends TabBase implements com.badlogic.gdx.utils.h {
    public p rightPanel;
    private LayoutTable bestRankGroup;
    public LayoutTable scoreGroup;
    public DrawableImage leftWidget;
    public DrawableImage rightWidget;
    public DrawableImage scoreWidget;
    public p leftPanel;
    public final LayoutTable root;
    public Stage levelData;
    private final e background;
    public e levelIcon;
    /**
     * Every StyledLabel that setLevel makes, five per call; LevelTab$1 hands this list to the
     * page's glowGroup.
     */
    public a_2<StyledLabel> labels;
    /**
     * The difficulty indicators of a cleared level, in order; playEntrance animates them one after
     * another.
     */
    public a_2<LayoutTable> stars;
    public LayoutTable newBadge;
    private GameScreen app;
    public PersistenceManager persistence;
    /**
     * Run by the last action of playEntrance; set through setOnFinished.
     */
    private Runnable onFinished;

    public Runnable onTabOpened;
    public Runnable onTabClosed;
    /** Run by the reveal's end (LevelTabRevealEnd) once the tab is fully revealed. */
    public Runnable callback2;
    /** The clear badge (rightWidget) under the name the level select hides it by before its reveal. */
    public DrawableImage shadowBottom;
    /** The tab's labels under the name the level select feeds its glow pass with; set with labels. */
    public final a_2<StyledLabel> glowPassSource;
    /** root under the name the level select writes its notices in and resets on exit. */
    public final LayoutTable buttonRow;
    public final LayoutTable contentTable;
    /** scoreGroup under the name the level select resets on exit. */
    public LayoutTable detailTable;

    /** The click mode as the enum (ANIMATED is 1, INSTANT 2). */
    public LevelTab(GameScreen screen, HighlightButton.ClickMode mode, SoundPlayer sound, boolean leftFirst) {
        this(screen, mode.ordinal() + 1, sound, leftFirst);
    }

    public LevelTab(GameScreen screen, int index, SoundPlayer sound, boolean leftFirst) {
        super(screen, index, sound);
        this.app = screen;
        this.persistence = screen.saveManager;
        this.labels = new a_2<>();
        this.stars = new a_2<>();
        // The same list object as labels, so labels added later show up under both names.
        this.glowPassSource = this.labels;
        a(new com.badlogic.gdx.h.a.b.a_2.a_3());

        this.root = new LayoutTable(screen);
        // buttonRow and contentTable are both root itself, not separate tables.
        this.buttonRow = this.root;
        this.contentTable = this.root;

        this.background = new e();
        this.background.a(ah.d);
        this.background.a(2);
        LayoutTable backdropCell = new LayoutTable(screen);
        backdropCell.i(true);
        backdropCell.c(this.background).n();

        // ── Level icon cell (left panel only) ──
        LayoutTable iconCell = new LayoutTable(screen);
        this.levelIcon = new e(screen.loader.icons.set.levelIcon);
        iconCell.c(this.levelIcon).n().h(-1.0F);

        // ── Assemble left panel: backdrop → icon → root (highest z) ──
        this.leftPanel = new p();
        leftPanel.a(backdropCell);
        leftPanel.a(iconCell);
        leftPanel.a(root);

        // ── Blank group (right panel, scoreGroup present but empty initially) ──
        this.scoreGroup = new LayoutTable(screen);
        scoreGroup.a(screen.loader.icons.set.blank);

        this.rightPanel = new p();
        rightPanel.a(scoreGroup);
        // detailTable is scoreGroup under another name, in the same way.
        this.detailTable = this.scoreGroup;

        // leftFirst only decides which panel takes the first cell; each panel keeps the same size
        // settings either way.
        if (leftFirst) {
            c(this.leftPanel).n().c(128.0F);
            c(this.rightPanel).b(120.0F).c(150.0F);
        } else {
            c(this.rightPanel).b(120.0F).c(150.0F);
            c(this.leftPanel).n().c(128.0F);
        }
        // The left panel and everything it holds take no touches.
        this.leftPanel.setTouchable(com.badlogic.gdx.h.a.i.disabled);
    }

    public final void setLevel(Stage stage, LevelSelectTab page) {
        this.levelData = stage;
        // The stage's description is the key for every persistence lookup below: high score,
        // cleared, new, difficulty and perfect state.
        String key = stage.description;
        h.a_2 labelStyle = new h.a_2(this.app.loader.fonts.titleFont, Colors.alphaCharcoal2);
        h.a_2 subtitleStyle = new h.a_2(this.app.loader.fonts.subtitleFont, Colors.alphaCharcoal2);
        h.a_2 nameStyle = new h.a_2(this.app.loader.fonts.subtitleFont, Colors.alphaSand);
        h.a_2 scoreLabelStyle = new h.a_2(this.app.loader.fonts.scoreFont, Colors.white);
        h.a_2 scoreValueStyle = new h.a_2(this.app.loader.fonts.valueFont, Colors.white);
        h.a_2 newStyle = new h.a_2(this.app.loader.fonts.newFont, Color.t);

        StyledLabel levelLabel = new StyledLabel(stage.label, labelStyle);
        this.labels.a(levelLabel);

        LayoutTable nameRow = new LayoutTable(this.app);
        StyledLabel nameLabel = new StyledLabel(stage.title, nameStyle);
        StyledLabel subtitleLabel = new StyledLabel(this.app.loader.strings.bundle.a("levelTab-levelButton-subtitle", stage.name),
                subtitleStyle);
        this.labels.a(nameLabel);
        this.labels.a(subtitleLabel);
        nameRow.c(nameLabel);
        nameRow.c(subtitleLabel).g(10.0F);

        int highScore = this.persistence.highScores.getScore(key);
        this.scoreWidget = new DrawableImage(this.app.loader.textures.scoreIcon);
        LayoutTable scoreRow = new LayoutTable(this.app);
        StyledLabel scoreLabel = new StyledLabel(this.app.loader.strings.bundle.a("levelTab-levelButton-score") + " ", scoreLabelStyle);
        this.labels.a(scoreLabel);
        // The high score is shown through the clock's formatter.
        StyledLabel scoreValue = new StyledLabel(this.app.clock.format(highScore), scoreValueStyle);
        this.labels.a(scoreValue);
        scoreRow.c(scoreLabel).g(10.0F).f(10.0F);
        scoreRow.c(scoreValue).r().k().f(10.0F);

        p scoreContainer = new p();
        scoreContainer.a(this.scoreWidget);
        scoreContainer.a(scoreRow);

        LayoutTable labelCell = new LayoutTable(this.app);
        labelCell.alignMode = 2;
        labelCell.c(nameRow).r().j().f(19.0F);
        labelCell.o();
        labelCell.c(levelLabel).r().j().f(2.0F);
        // Called with false, so the level image goes to the page's topFrame.
        this.buildBestRank(stage, page, false);

        LayoutTable scoreCell = new LayoutTable(this.app);
        scoreCell.c(scoreContainer).l().q().o().c(25.0F).h(20.0F).k().g(40.0F).i(40.0F);
        p infoPanel = new p();
        infoPanel.a(labelCell);
        infoPanel.a(scoreCell);
        // The clear badge is built only for a cleared level; otherwise this call leaves
        // rightWidget and shadowBottom unset, and LevelTab$2 hands over whatever they hold.
        if (this.persistence.levelsCleared.isCleared(key)) {
            LayoutTable badgeCell = new LayoutTable(this.app);
            LayoutTable badgeImage = new LayoutTable(this.app);
            this.rightWidget = new DrawableImage(this.app.loader.textures.clearBadge);
            this.shadowBottom = this.rightWidget;
            page.overlayFrame.a(this.rightWidget);
            this.rightWidget.a(ah.d);
            badgeImage.c(this.rightWidget).b(70.0F).s().g();
            badgeCell.c(badgeImage).s().g().b(80.0F).h(22.0F).f(24.0F).g(5.0F);
            // This is the rightPanel field, next to scoreGroup; the local variable of the same
            // name declared further down is a different group that goes into root.
            this.rightPanel.a(badgeCell);
        }

        LayoutTable stationCell = new LayoutTable(this.app);
        // The NEW badge and its cell are built only for a level marked new; otherwise stationCell
        // holds just the star cell.
        if (this.persistence.newStage.isNew(key)) {
            // A plain label rather than a StyledLabel, so it stays out of labels and the glow
            // pass.
            h newLabel = new h(this.app.loader.strings.bundle.a("levelTab-levelButton-new"), newStyle);
            this.newBadge = new LayoutTable(this.app);
            this.newBadge.c(newLabel);
            this.newBadge.animated = true;
            // The origin sits at the middle of the preferred size, so the action added next works
            // about the badge's centre.
            this.newBadge.setOrigin(this.newBadge.getPrefWidth() / 2.0F, this.newBadge.getPrefHeight() / 2.0F);
            this.newBadge.addAction(
                    com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(
                            com.badlogic.gdx.h.a.a.a_2.c(0.1F, 0.1F, 0.5F, Interpolation.d),
                            com.badlogic.gdx.h.a.a.a_2.c(-0.1F, -0.1F, 0.5F, Interpolation.d))));
            LayoutTable numberCell = new LayoutTable(this.app);
            numberCell.c(this.newBadge).q().j().k().g(30.0F).f(-15.0F);
        stationCell.c(numberCell).q().k().j(); }
        p difficultyPanel = new p();
        if (this.persistence.levelsCleared.isCleared(key)) {
            Difficulty diff = this.persistence.levelsCleared.getDifficulty(key);
            LayoutTable difficultyCell = new LayoutTable(this.app);
            difficultyPanel.a(difficultyCell);
            int starCount = 0;
            // The star count follows the difficulty the level was cleared on, from EASIEST with 1
            // up to LUNATIC with 5; any other value gives none.
            switch (diff) {
                case LUNATIC:
                    starCount = 5;
                    break;
                case HARD:
                    starCount = 4;
                    break;
                case NORMAL:
                    starCount = 3;
                    break;
                case EASY:
                    starCount = 2;
                    break;
                case EASIEST:
                    starCount = 1;
                    break;
                default:
                    starCount = 0;
                    break;
            }
            for (int i = 0; i < starCount; ++i) {
                // Each star gets the perfect-clear flag for this key and difficulty, so all stars
                // of one level share it.
                DifficultyPanel indicator = new DifficultyPanel(this.app, this.persistence.levelsPerfectCleared.getPerfect(key, diff));
                this.stars.a(indicator);
                indicator.setDifficulty(diff);
                indicator.addLevelIcon();
                // Each cell is sized at 1.3 times the indicator's own height and width.
                difficultyCell.c(indicator).c(indicator.height * 1.3F).b(indicator.width * 1.3F).g(3.0F);
            }
        }

        LayoutTable starCell = new LayoutTable(this.app);
        starCell.c(difficultyPanel).q().j().m().i(10.0F).f(-20.0F);
        stationCell.c(starCell).q().m().j();
        // A new local that shadows the rightPanel field; it holds the info and station groups and
        // fills root.
        p rightPanel = new p();
        rightPanel.a(infoPanel);
        rightPanel.a(stationCell);
        root.c(rightPanel).n();
    }

    private void buildBestRank(Stage data, LevelSelectTab page, boolean placeInFrame) {
        // Each call makes a fresh group and adds it to scoreGroup, and leftWidget then refers to
        // the newest image.
        this.bestRankGroup = new LayoutTable(this.app);
        LayoutTable imageCell = new LayoutTable(this.app);
        this.leftWidget = new DrawableImage(data.actor);
        this.leftWidget.a(ah.d);
        // placeInFrame chooses the page's bottomFrame (true when update resets) or its topFrame
        // (false when setLevel calls).
        if (placeInFrame)
            page.bottomFrame.a(this.leftWidget);
        else
            page.topFrame.a(this.leftWidget);
        imageCell.c(this.leftWidget).b(90.0F).s().g();
        this.bestRankGroup.c(imageCell).s().g().b(80.0F).h(30.0F);
        this.scoreGroup.c(this.bestRankGroup);
    }

    public final void update(Stage data, LevelSelectTab page, boolean resetWidget) {
        this.levelData = data;
        this.levelIcon.setColor(Color.b);

        // Only a reset rebuilds the level image, this time registered with the bottom frame.
        if (resetWidget) {
            this.buildBestRank(data, page, true);
        }
    }

    @Override
    public final void playEntrance() {
        // Star k starts after a delay of 0.2 * k seconds. With three stars the delays are 0, 0.2
        // and 0.4, and onFinished runs after 0.4 + 0.3 + 0.1 = 0.8 s. With no stars the delay
        // stays 0 and onFinished runs after 0.4 s.
        Iterator iterator = stars.j();
        int starIndex = 0;
        float delay = 0.0F;
        while (iterator.hasNext()) {
            LayoutTable element = (LayoutTable) iterator.next();
            if (starIndex != 0) {
                delay += 0.2F;
            }
            // Align value 1 is the centre, so the star's steps below act about its middle.
            element.setOrigin(1);
            element.getColor().M = 0;
            final LevelTab self = this;
            // A final copy of the index for the runnable, because starIndex moves on before the
            // action runs.
            final int index = starIndex;
            element.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                    com.badlogic.gdx.h.a.a.a_2.a(delay),
                    com.badlogic.gdx.h.a.a.a_2.a(0.0F, 90.0F, 0.09F, Interpolation.f),
                    com.badlogic.gdx.h.a.a.a_2.a(0.0F, -90.0F, 0.21000001F, Interpolation.d),
                    com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                        @Override
                        public void run() {
                            // Indexes 0 to 3 set the first to fourth star flags; any higher index,
                            // which with at most five stars can only be 4, sets fifthStar.
                            if (index == 0) {
                                self.app.loader.unlockFlags.starFlags.firstStar.setEnabled(true);
                            } else if (index == 1) {
                                self.app.loader.unlockFlags.starFlags.secondStar.setEnabled(true);
                            } else if (index == 2) {
                                self.app.loader.unlockFlags.starFlags.thirdStar.setEnabled(true);
                            } else if (index == 3) {
                                self.app.loader.unlockFlags.starFlags.fourthStar.setEnabled(true);
                            } else {
                                self.app.loader.unlockFlags.starFlags.fifthStar.setEnabled(true);
                            }
                        }
                    })));
            element.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                    com.badlogic.gdx.h.a.a.a_2.c(3.0F, 3.0F, delay, Interpolation.a),
                    com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(true),
                            com.badlogic.gdx.h.a.a.a_2.c(-3.0F, -3.0F, 0.3F, Interpolation.d),
                            com.badlogic.gdx.h.a.a.a_2.d(1.0F, 0.3F, Interpolation.d))));
            ++starIndex;
        }
        // This action is built now, so it keeps the onFinished value of this moment; a later
        // setOnFinished call does not reach it.
        this.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                com.badlogic.gdx.h.a.a.a_2.a(delay + 0.3F + 0.1F),
                com.badlogic.gdx.h.a.a.a_2.a(this.onFinished)));
    }

    @Override
    public final void setOnFinished(Runnable callback) {
        this.onFinished = callback;
    }

    @Override
    public final void dispose() {
    }

    /** Binds an unlocked tab to its level: fills the whole tab (setLevel). */
    public final void bind(Stage stage, LevelSelectTab page) {
        setLevel(stage, page);
    }

    /**
     * Binds a tab whose content is not shown yet. A locked tab (locked true) keeps the grey locked
     * look (update); an unlocked one waiting for its reveal keeps its level and hides its content
     * until the reveal action fills it (PanelTouchAction).
     */
    public final void bind(Stage stage, LevelSelectTab page, boolean locked) {
        // A locked tab only records the stage and tints the icon through update without a reset;
        // nothing is built in root.
        if (locked) {
            update(stage, page, false);
        } else {
            this.levelData = stage;
            // An unlocked tab records the stage but builds nothing yet, and root and scoreGroup
            // are both set unrevealed.
            this.root.setRevealed(false);
            this.scoreGroup.setRevealed(false);
        }
    }

    /**
     * Run when the backdrop has faded in over a tab whose title is revealed: plays the tab's
     * entrance, then lets the backdrop go and closes the tab (onTabClosed).
     */
    public static final class Opener implements Runnable {
        private final LevelTab tab;
        private final LevelSelectTab page;

        public Opener(LevelTab tab, LevelSelectTab page) {
            this.tab = tab;
            this.page = page;
        }

        @Override
        public void run() {
            final LevelTab tab = this.tab;
            final LevelSelectTab page = this.page;
            // The callback has to be set before playEntrance, because playEntrance reads
            // onFinished when it builds its closing action.
            tab.setOnFinished(new Runnable() {
                @Override
                public void run() {
                    // When the entrance ends, the page's backdrop layer is marked inactive before
                    // onTabClosed runs.
                    page.backdropLayer.active = false;
                    if (tab.onTabClosed != null) {
                        tab.onTabClosed.run();
                    }
                }
            });
            tab.playEntrance();
        }
    }

    public static final class LevelTab$1 implements Runnable {
        private LevelTab tab;
        private LevelSelectTab page;

        public LevelTab$1(LevelTab tab, LevelSelectTab page) {
            this.tab = tab;
            this.page = page;
        }

        @Override
        public final void run() {
            // Relies on setLevel having run: leftWidget comes from buildBestRank and scoreWidget
            // from setLevel.
            this.page.leftFrame.attach(this.tab.leftWidget);
            this.page.rightFrame.attach(this.tab.scoreWidget);
            this.page.glowGroup.attach(this.tab.labels);
            this.page.topFrame.a(this.tab.leftWidget);
            this.page.leftGlow.enabled = false;
            this.page.leftGlow.start();
            this.page.rightGlow.enabled = false;
            this.page.rightGlow.start();
            this.page.centerGlow.enabled = false;
            this.page.centerGlow.start();
            // onTabOpened runs last, after the widgets are handed over and the three glows are
            // started.
            if (this.tab.onTabOpened != null) {
                this.tab.onTabOpened.run();
            }

        }
    }

    public static final class LevelTab$2 implements Runnable {
        private LevelTab tab;
        private LevelSelectTab page;

        public LevelTab$2(LevelTab tab, LevelSelectTab page) {
            this.tab = tab;
            this.page = page;
        }

        @Override
        public final void run() {
            this.page.backdropLayer.enabled = false;
            this.page.backdropLayer.start();
            // rightWidget is only set by setLevel for a cleared level, so this hands the clear
            // badge to the backdrop and overlay.
            this.page.backdrop.attach(this.tab.rightWidget);
            this.page.overlayFrame.a(this.tab.rightWidget);
            if (this.tab.onTabClosed != null) {
                this.tab.onTabClosed.run();
            }

        }
    }
}
