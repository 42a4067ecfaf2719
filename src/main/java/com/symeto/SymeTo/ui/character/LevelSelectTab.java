/*
 * Builds the level selection page: one LevelTab per Stage, stacked in a LayoutTable inside a
 * scroll pane below a LevelTabPanel. Stages whose condition is met are bound with a listener and a
 * callback, and reveal transitions for newly opened levels, titles or labels are queued on the
 * shared PageStack. The other stages are bound disabled and given notice labels. The callback
 * slides every tab relative to the chosen one, then stores the Stage in the shared DifficultyTab
 * and shows that page. The tab table's draw wraps its children in eight effect layers, and the
 * first onEnter scrolls to the last unlocked tab.
 */
package com.symeto.SymeTo.ui.character;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.i;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Utils.RandomUtils;
import com.symeto.SymeTo.Utils.effects.AnimationGroup;
import com.symeto.SymeTo.Utils.effects.SweepAnimation;
import com.symeto.SymeTo.Utils.effects.ToggleAnimation;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PageSource;
import com.symeto.SymeTo.screen.ScreenPage;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.actions.LabelsRevealAction;
import com.symeto.SymeTo.ui.transition.PanelTouchAction;
import com.symeto.SymeTo.ui.transition.ButtonAnchorTransition;
import com.symeto.SymeTo.ui.listeners.PageListener;
import com.symeto.SymeTo.settings.DifficultyTab;
import com.symeto.SymeTo.settings.BossRushTab;
import com.symeto.SymeTo.condition.Condition;
import com.symeto.SymeTo.rule.CampaignRule;
import com.symeto.SymeTo.rule.ReplayRule;
import com.symeto.SymeTo.ui.ImageGroup;
import com.symeto.SymeTo.ui.LabelRenderer;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.LevelTab;
import com.symeto.SymeTo.ui.LevelTabPanel;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.StyledLabel;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

public class LevelSelectTab extends ScreenPage implements com.badlogic.gdx.utils.h, PageSource {
    /**
     * Cleared on the first onEnter, so the jump to selectedTab happens only once per page
     * instance.
     */
    private boolean firstFrame = true;
    /**
     * Single element, returned by getVertices and refilled by build.
     */
    private float[] stageScaleValues = new float[1];
    public final ScrollPane scrollPane;
    public final LayoutTable tabRow;
    /**
     * onEnter dereferences this, so at least one level whose condition is met must exist before
     * the page is entered.
     */
    private LevelTab selectedTab;
    public final DifficultyTab tabState;
    public final a_2<LevelTab> tabs;

    public final LevelTabPanel levelsView;

    public final ImageGroup backdrop;
    public final ToggleAnimation backdropLayer;

    public final SweepAnimation leftGlow;
    public final SweepAnimation rightGlow;
    public final ImageGroup leftFrame;
    public final ImageGroup rightFrame;

    public final SweepAnimation centerGlow;
    public final LabelRenderer glowGroup;

    public final ImageGroup topFrame;
    public final ImageGroup bottomFrame;

    public final ImageGroup overlayFrame;
    private final LabelRenderer glowPass;

    public LevelSelectTab(
            GameScreen game,
            a_2<Stage> _levels,
            PageStack touchActionDispatcher,
            AnimationGroup shaderActionUpdater,
            BossRushTab levelUnlocker,
            DifficultyTab tabState) {
        super();

        this.tabState = tabState;
        PersistenceManager saveManager = game.saveManager;

        backdrop = new ImageGroup();
        // The same sweep sound is attached to both the start and the end.
        backdropLayer = new ToggleAnimation(game, game.loader.shaders.backdrop, shaderActionUpdater);
        backdropLayer.onStart =  game.loader.audio.sounds.sweep;
        backdropLayer.onEnd = game.loader.audio.sounds.sweep;
        backdrop.set(backdropLayer, game.viewport);

        leftGlow = new SweepAnimation(game.loader.textures.leftGlow, game.loader.shaders.leftGlow, shaderActionUpdater);
        leftGlow.configure(100, 0.2f, false);
        // Both side glows use the leftGlow texture and differ only in shader.
        rightGlow = new SweepAnimation(game.loader.textures.leftGlow, game.loader.shaders.rightGlow, shaderActionUpdater);
        rightGlow.configure(100, 0.2f, false);

        leftFrame = new ImageGroup();
        leftFrame.set(leftGlow, game.viewport);

        rightFrame = new ImageGroup();
        rightFrame.set(rightGlow, game.viewport);

        centerGlow = new SweepAnimation(game.loader.textures.leftGlow, game.loader.shaders.centerGlow, shaderActionUpdater);
        centerGlow.configure(100, 1f, false);
        // Unlike the side glows, the centre glow goes into a LabelRenderer, assigned by field
        // rather than through set.
        glowGroup = new LabelRenderer();
        glowGroup.animation = centerGlow;
        glowGroup.viewport = game.viewport;

        topFrame = new ImageGroup();
        topFrame.set(game.loader.textures.topFrame, game.viewport);

        bottomFrame = new ImageGroup();
        bottomFrame.set(game.loader.textures.bottomFrame, game.viewport);

        // Starts empty; the loop adds the glowPassSource of each tab whose condition is met.
        // overlayFrame gets no content here.
        glowPass = new LabelRenderer();
        overlayFrame = new ImageGroup();

        theme = game.loader.themes.levels;

        // title
        h.a_2 titleStyle = new h.a_2(game.loader.fonts.title, Palette.title);
        LayoutTable title = new LayoutTable(game);
        title.c(new h(game.loader.lang.bundle.a("levelTab-title"), titleStyle)).r();
        title.e(0f);
        contentRoot = title;
        this.title = game.loader.lang.bundle.a("levelTab-title");
        background = game.loader.styles.backgrounds.levels;
        padding = game.loader.styles.paddings.levels;

        // create levelTabs eagerly

        this.tabs = new a_2<>();

        // Each list is read once before the loop and checked by stage name for every unlocked
        // level.
        a_2<String> levelsToReveal = game.saveManager.others.levelsToReveal();
        a_2<String> titlesToReveal = game.saveManager.others.titlesToReveal();
        a_2<String> labelsToReveal = game.saveManager.others.labelsToReveal();

        Iterator it = _levels.j();
        // Alternates per tab: true for the first, false for the second, and so on.
        boolean even = true;
        while(it.hasNext()) {
            final Stage currentLevel = (Stage) it.next();
            final LevelTab levelButton = new LevelTab(
                    game,
                    HighlightButton.ClickMode.ANIMATED,
                    game.loader.audio.sounds.levelTab,
                    even
            );
            even = !even;
            tabs.a(levelButton);

            if (currentLevel.condition.isMet(saveManager)) {
                // A level in levelsToReveal is bound with false and gets only a PanelTouchAction,
                // so the title and label checks below are skipped for it.
                if (levelsToReveal.a(currentLevel.name, false)) {
                    levelButton.bind(currentLevel, this, false);
                    touchActionDispatcher.enqueue(new PanelTouchAction(touchActionDispatcher, this, levelButton));
                } else {
                    levelButton.bind(currentLevel, this);

                    // Title and label reveals are independent, so one level can queue both, with
                    // the title transition first.
                    if (titlesToReveal.a(currentLevel.name, false)) {
                        // hidden until the reveal action runs
                        levelButton.shadowBottom.setVisible(false);
                        touchActionDispatcher.enqueue(new ButtonAnchorTransition(touchActionDispatcher, this, levelButton));
                    }
                    if (labelsToReveal.a(currentLevel.name, false)) {
                        // Every label is hidden before the LabelsRevealAction is queued.
                        for (Iterator<StyledLabel> t_It = levelButton.labels.j(); t_It.hasNext(); ) {
                            t_It.next().setVisible(false);
                        }
                        touchActionDispatcher.enqueue(new LabelsRevealAction(touchActionDispatcher, this, levelButton));
                    }
                }

                glowPass.add(levelButton.glowPassSource);

                // Inside the anonymous listener and Action, this would name those objects, so the
                // page is captured here.
                final LevelSelectTab _this = this;

                levelButton.addListener(new com.badlogic.gdx.h.a.c.e() {
                    @Override
                    public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                        float scrollReset = GameConstants.scrollReset;
                        // The overridden handler fades the page manager out with 0.85f.
                        _this.pageManager.fadeOut(0.85f);
                    }
                });
                levelButton.callback = new Action() {
                    @Override
                    public void run() {
                        final DifficultyTab levelState = tabState;
                        boolean debug = GameConstants.debug;
                        _this.scrollPane.n();

                        // centre the selected tab, move the tabs before it up and the ones after it down
                        Vector2 tp1 = new Vector2(0, 0);
                        Vector2 tp2 = new Vector2(0, 0);
                        boolean before = true;
                        for (final Iterator<LevelTab> tab_It = _this.tabs.j(); tab_It.hasNext(); ) {
                            final LevelTab currentLevelButton = tab_It.next();
                            if (currentLevelButton == levelButton) {
                                before = false;
                                tp1.a(currentLevelButton.getWidth() / 2, currentLevelButton.getHeight() / 2);
                                tp2.a(_this.scrollPane.getWidth() / 2, _this.scrollPane.getHeight() / 2);
                            } else if (before) {
                                tp1.a(currentLevelButton.getWidth() / 2, currentLevelButton.getHeight() / 2);
                                tp2.a(_this.scrollPane.getWidth() / 2, _this.scrollPane.getHeight() / 2 + 1000);
                            } else {
                                tp1.a(currentLevelButton.getWidth() / 2, currentLevelButton.getHeight() / 2);
                                tp2.a(_this.scrollPane.getWidth() / 2, _this.scrollPane.getHeight() / 2 - 1000);
                            }

                            // Both points are put in stage coordinates so they can be compared. If
                            // the pane's converted point has a second component of 400 and the
                            // tab's has 264, yDiff is 136 and the tab moves to its current Y plus
                            // 136 over 0.1 seconds. Tabs before or after the selected one aim 1000
                            // beyond that point instead.
                            currentLevelButton.localToStageCoordinates(tp1);
                            _this.scrollPane.localToStageCoordinates(tp2);
                            final float yDiff = tp2.b - tp1.b;
                            currentLevelButton.addAction(
                                    com.badlogic.gdx.h.a.a.a_2.moveTo(currentLevelButton.getX(), currentLevelButton.getY() + yDiff, 0.1f,
                                            com.badlogic.gdx.math.Interpolation.d));
                        }
                        // Attached only to the selected tab, with 0.65000004f passed alongside.
                        // The runnable sets currentLevel on the shared DifficultyTab before
                        // showing it, so that page opens with the chosen level.
                        levelButton.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.65000004f, com.badlogic.gdx.h.a.a.a_2.a(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // set the level that has been selected
                                        levelState.setLevel(currentLevel);
                                        _this.pageManager.showPage(levelState);
                                    }
                                }
                        )));
                    }
                };
            } else {
                // the level is disabled
                // set it into disabled mode
                levelButton.bind(currentLevel, this, true);
                // The tab is made untouchable after being bound with true; this path sets no
                // listener or callback.
                levelButton.setTouchable(i.disabled);

                // display the appropriate notices
                Condition condition = currentLevel.condition;
                // The two notice checks are separate ifs, so a condition that is both types gets
                // both labels.
                if (condition instanceof ReplayRule) {
                    h.a_2 style = new h.a_2(game.loader.fonts.notice, Palette.notice);
                    levelButton.buttonRow.c(new StyledLabel(game.loader.lang.bundle.a("levelTab-levelButton-inConstruction"), style)).h();
                }
                if (condition instanceof CampaignRule) {
                    h.a_2 style = new h.a_2(game.loader.fonts.notice, Palette.notice);
                    // The remaining-stage notice passes minUnlocked for the current save into the
                    // localized string.
                    levelButton.buttonRow.c(new StyledLabel(
                            game.loader.lang.bundle.a("levelTab-levelButton-remainingStageToUnlock", ((CampaignRule) condition).minUnlocked(saveManager)),
                            style
                    )).h();
                }
            }
        }
        tabRow = new LayoutTable(game) {
            @Override
            public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
                // Each layer's begin gets the same batch.f() value before the children draw, and
                // the layers end in the same order afterwards, so all of them stay open for the
                // whole table draw.
                glowPass.begin(batch.f());
                leftFrame.begin(batch.f());
                rightFrame.begin(batch.f());
                glowGroup.begin(batch.f());
                topFrame.begin(batch.f());
                bottomFrame.begin(batch.f());
                backdrop.begin(batch.f());
                overlayFrame.begin(batch.f());

                super.draw(batch, parentAlpha);

                glowPass.end();
                leftFrame.end();
                rightFrame.end();
                glowGroup.end();
                topFrame.end();
                bottomFrame.end();
                backdrop.end();
                overlayFrame.end();
            }
        };
        tabRow.r = 2;
        // This shadows the padding field. Each tab cell grows by twice the margin: with a margin
        // of 10 the first row passes 25 and 20, and every cell is contentWidth + 20 by 148.
        int padding = game.loader.styles.margins.levelTab;

        int _count = this.tabs.b;
        int i = 0;
        selectedTab = null;
        for (final Iterator<LevelTab> it2 = tabs.j(); it2.hasNext(); ) {

            LevelTab pane = it2.next();
            if (i == 0) {
                tabRow.c(pane).h(35 - padding).f(20).a(GameConstants.contentWidth + (padding << 1), 128 + (padding << 1));
            } else if (i == _count - 1) {
                tabRow.c(pane).h(55 - padding).a(GameConstants.contentWidth + (padding << 1), 128 + (padding << 1));
            } else {
                tabRow.c(pane).h(35 - padding).a(GameConstants.contentWidth + (padding << 1), 128 + (padding << 1));
            }
            tabRow.o();

            // Later met tabs overwrite earlier ones, so the last unlocked tab in list order wins.
            if (pane.levelData.condition.isMet(saveManager)) {
                this.selectedTab = pane;
            }
            i++;
        }

        scrollPane = new ScrollPane(this.tabRow, game.loader.styles.scrollPanes.standard);
        scrollPane.endPadding = 55;
        scrollPane.l();
        scrollPane.b(true);
        scrollPane.m();
        scrollPane.a(game.loader.audio.sounds.scroll);

        // Shares this page, the BossRushTab and the PageStack with the panel, which is placed in
        // the row before the scroll pane.
        levelsView = new LevelTabPanel(game, this, true, levelUnlocker, touchActionDispatcher);

        final LayoutTable body = new LayoutTable(game);
        body.c(levelsView).r().o().h(15).f(35).b(GameConstants.contentWidth);
        body.o();
        body.c(scrollPane).n();
        add(body);

        // add all the tabs
        for(final Iterator<LevelTab> t_It = tabs.j(); t_It.hasNext();) {
            // The tabs are also added to the page directly, in list order.
            add(t_It.next());
        }

        // The listener is given levelsView and a collection holding only BossRushTab.class.
        a_2<Class> classes = new a_2<>();
        classes.a(BossRushTab.class);
        add(new PageListener(levelsView, classes));
    }

    @Override
    public void dispose() {}

    @Override
    public ScrollPane getBody() {
        return scrollPane;
    }

    @Override
    public LayoutTable getHeader() {
        return tabRow;
    }

    @Override
    public void build() {
        // Picks a fresh random value on each build, between 0 and a value read from the stage.
        stageScaleValues[0] = RandomUtils.nextFloat(0, getRoot().getStage().b.c);
    }

    @Override
    public void onEnter() {
        // on the first entry, scroll to the last unlocked level
        if (firstFrame) {
            firstFrame = false;
            // adjustedScrolling is true only across this first jump and is set back to false below
            // on every entry.
            scrollPane.adjustedScrolling = true;
            scrollPane.b_();

            Vector2 t1 = new Vector2(0, 0);
            // The tab's local origin, converted into tabRow coordinates, gives the area to scroll
            // to, sized like the tab.
            selectedTab.localToAscendantCoordinates(tabRow, t1);
            scrollPane.scrollTo(t1.a, t1.b, selectedTab.getWidth(), selectedTab.getHeight());
        }
        scrollPane.i();
        scrollPane.adjustedScrolling = false;
    }

    @Override
    public float[] getVertices() {
        return stageScaleValues;
    }

    @Override
    public void onExit() {
        // Refreshes the level panel, applies GameConstants.scrollReset, and calls b_ on the tab
        // table and on each tab's contentTable and detailTable.
        this.levelsView.updateStatus();
        this.scrollPane.b(GameConstants.scrollReset);
        tabRow.b_();
        for(final Iterator<LevelTab> it = tabs.j(); it.hasNext(); ) {
            LevelTab it_Next = it.next();
            it_Next.contentTable.b_();
            it_Next.detailTable.b_();
        }
    }
}
