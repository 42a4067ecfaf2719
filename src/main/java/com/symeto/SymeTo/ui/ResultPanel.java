/*
 * Builds the result popup as a backdrop with a content column stacked over it, and draws it
 * between the clipper's begin and end calls. The column alternates spacer cells with the chart
 * banner and the level-and-difficulty summary. It then holds a row of three buttons, the score and
 * coin comparisons, a grid of character bullet previews and a menu panel. Every cell is created
 * with c(0.0F) and kept in a public field. Three runnables in this package act on its state: one
 * sets chartPanel's origin, one sets finished and adds a backdrop action, and one calls the
 * game-over sound.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class ResultPanel extends PopupActor {
    public final com.badlogic.gdx.h.a.b.h headerLabel;
    public final LayoutTable rewardPanel;
    public final ComparisonRow scoreTable;
    public GameScreen game;
    public HighlightButton tryAgainButton;
    public HighlightButton returnButton;
    public HighlightButton saveReplayButton;
    public final ComparisonRow coinTable;
    public final LayoutTable buttonRow;
    public final LayoutTable menuPanel;
    public final com.badlogic.gdx.h.a.b.h summaryLabel;
    private ImageGroup clipper;
    public int selectedIndex = 0;
    public final LayoutTable noteList;
    /**
     * Package-visible; FinishRunnable adds its half-white color action to it.
     */
    final LayoutTable backdrop;
    public final LayoutTable chartPanel;
    /**
     * Width shared by the three buttons, the note grid cell and the menu cell.
     */
    private int panelWidth = 350;
    public com.badlogic.gdx.utils.l strings;
    private final LayoutTable contentPanel;
    /**
     * Set to true by FinishRunnable; this class only declares it.
     */
    public boolean finished;
    
    public final Cell topSpacerCell;
    public final Cell graphCell;
    public final Cell summaryCell;
    public final Cell midSpacerCell;
    public final Cell buttonRowCell;
    public final Cell rewardSpacerCell;
    public final Cell rewardCell;
    public final Cell bottomSpacerCell;
    public final Cell noteCell;
    public final Cell actionCell;
    public final Cell footerSpacerCell;

    private final com.badlogic.gdx.h.a.b.p rootStack;

    public ResultPanel(GameScreen game, Stage levelData, Difficulty difficulty, CharacterList playerList) {
        super(game);
        this.game = game;
        this.strings = game.loader.language.bundle;
        this.menuPanel = new LayoutTable(game);
        this.saveReplayButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.sounds.menu.select, game.loader.skin.buttons.window);

        this.saveReplayButton.c(new com.badlogic.gdx.h.a.b.h(this.strings.a("window-saveReplay"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.button, com.badlogic.gdx.graphics.Color.a)));
        this.returnButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.sounds.menu.select, game.loader.skin.buttons.window);

        this.returnButton.c(new com.badlogic.gdx.h.a.b.h(this.strings.a("window-returnToMenu"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.button, com.badlogic.gdx.graphics.Color.a)));
        this.tryAgainButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.sounds.menu.select, game.loader.skin.buttons.window);

        this.tryAgainButton.c(new com.badlogic.gdx.h.a.b.h(this.strings.a("window-tryAgain"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.button, com.badlogic.gdx.graphics.Color.a)));
        this.scoreTable = new ComparisonRow(game, false, false, false, false, false);
        this.coinTable = new ComparisonRow(game, false, false, false, false, false);
        this.rewardPanel = new LayoutTable(game);
        this.rewardPanel.c(this.scoreTable);
        // Starts with empty text in salmon; nothing in this class sets its text.
        this.headerLabel = new com.badlogic.gdx.h.a.b.h("", new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.result, Colors.salmon));
        com.badlogic.gdx.h.a.b.h coinResultLabel = new com.badlogic.gdx.h.a.b.h(game.loader.language.bundle.a("loseWindow-coin-result"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.result, Colors.white));
        this.rewardPanel.c(this.headerLabel).g(10.0F);
        this.rewardPanel.c(coinResultLabel).g(20.0F);
        this.rewardPanel.c(this.coinTable).g(20.0F);
        this.buttonRow = new LayoutTable(game);
        // The three buttons are stacked one per row, each cell getting the same 65 and panelWidth
        // arguments.
        this.buttonRow.c(this.saveReplayButton).c(65.0F).b(this.panelWidth).d(30.0F);
        this.buttonRow.o();
        this.buttonRow.c(this.tryAgainButton).c(65.0F).b(this.panelWidth).d(30.0F);
        this.buttonRow.o();
        this.buttonRow.c(this.returnButton).c(65.0F).b(this.panelWidth).d(30.0F);
        // The row starts untouchable, and each button also carries the inherited touchGuard
        // listener; nothing here makes the row touchable again.
        this.buttonRow.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        this.returnButton.addListener(this.touchGuard);
        this.saveReplayButton.addListener(this.touchGuard);
        this.tryAgainButton.addListener(this.touchGuard);
        com.badlogic.gdx.h.a.b.e chartIcon;
        if (GameUtils.isJapanese(game.loader.language)) {
            chartIcon = new com.badlogic.gdx.h.a.b.e(game.loader.textures.results.bannerJapanese);
        } else {
            chartIcon = new com.badlogic.gdx.h.a.b.e(game.loader.textures.results.banner);
        }
        chartIcon.a(com.badlogic.gdx.utils.ah.b);
        com.badlogic.gdx.h.a.b.h.a_2 summaryStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.title, Colors.silver);
        // Joins the level title and the localized difficulty name with two spaces.
        this.summaryLabel = new com.badlogic.gdx.h.a.b.h(levelData.title + "  " + difficulty.getLocalizedName(game), summaryStyle);
        this.chartPanel = new LayoutTable(game);
        this.chartPanel.b = true;
        // Holds the banner; CenterChartRunnable later sets its origin Y to half its preferred
        // height.
        this.chartPanel.c(chartIcon).c(130.0F).b(GameConstants.viewportWidth - 130.0F);
        this.backdrop = new LayoutTable(game);
        this.backdrop.a(new com.badlogic.gdx.h.a.c.n(game.loader.skin.regions.backdrop));
        // Starts clear white; FinishRunnable later moves it toward half white.
        this.backdrop.setColor(Colors.clearWhite);
        this.noteList = new LayoutTable(game);
        this.clipper = new ImageGroup();
        this.clipper.setup(game.loader.effects.resultOverlay, game.renderer);
        int characterCount = playerList.characters.b;
        float countValue = characterCount;
        // Split the characters into at most five evenly filled rows
        int columnCount = (int) Math.round(Math.ceil(countValue / (int) Math.round(Math.ceil(countValue / 5.0F))));
        BulletPreviewPanel firstBulletPreview = null;
        // Rows are ceil(count/5) and columns ceil(count/rows), so 7 characters give 2 rows of 4
        // and 3, and 12 give 3 rows of 4. With 0 characters the division yields NaN, which rounds
        // to a column count of 0, but this loop never runs.
        for (int startIndex = 0; startIndex < characterCount; startIndex += columnCount) {
            LayoutTable noteRow = new LayoutTable(game);
            for (int i = startIndex; i < Math.min(startIndex + columnCount, characterCount); i++) {
                CharacterDef character = playerList.characters.a(i);
                BulletPreviewPanel previewPanel = new BulletPreviewPanel(game);
                previewPanel.setColor(Colors.lightGray);
                previewPanel.speed = 1;
                previewPanel.setSourceQuiet(character);
                // Only the very first character's preview is kept; later rows reference it, so it
                // must be assigned while row one is built.
                if (i == 0 && startIndex == 0) {
                    firstBulletPreview = previewPanel;
                }
                // First-row cells use q().f(), while later rows size through y.a(1.0F,
                // firstBulletPreview) so they follow that first preview.
                if (startIndex == 0) {
                    noteRow.c(previewPanel).q().f().c(100.0F).l().h(30.0F);
                } else {
                    noteRow.c(previewPanel).s().c(100.0F).l().a(com.badlogic.gdx.h.a.b.y.a(1.0F, firstBulletPreview)).h(30.0F);
                }
            }
            noteRow.o();
            this.noteList.c(noteRow).c(80.0F).q().f();
            this.noteList.o();
        }
        this.contentPanel = new LayoutTable(game);
        // Cells are added top to bottom, each row started with o(), so this order is the column's
        // visual order.
        this.topSpacerCell = contentPanel.m().c(0.0F);
        contentPanel.o();
        contentPanel.c(this.chartPanel).r().f();
        contentPanel.o();
        this.graphCell = contentPanel.m().c(0.0F);
        contentPanel.o();
        this.summaryCell = contentPanel.c(this.summaryLabel).r().i().c(0.0F);
        contentPanel.o();
        this.midSpacerCell = contentPanel.m().c(0.0F);
        contentPanel.o();
        this.buttonRowCell = contentPanel.c(this.buttonRow).c(0.0F);
        contentPanel.o();
        this.rewardSpacerCell = contentPanel.m().c(0.0F);
        contentPanel.o();
        this.rewardCell = contentPanel.c(this.rewardPanel).c(0.0F);
        contentPanel.o();
        this.bottomSpacerCell = contentPanel.m().c(0.0F);
        contentPanel.o();
        this.noteCell = contentPanel.c(this.noteList).b(this.panelWidth).c(0.0F);
        contentPanel.o();
        this.actionCell = contentPanel.c(this.menuPanel).b(this.panelWidth).c(0.0F);
        contentPanel.o();
        this.footerSpacerCell = contentPanel.m().c(0.0F);
        rootStack = new com.badlogic.gdx.h.a.b.p();
        rootStack.a(this.backdrop);
        rootStack.a(this.contentPanel);
        c(this.rootStack).n();
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        // The clipper begins with batch.f() before the inherited draw and ends after it, so every
        // child of the panel is drawn between the two calls.
        this.clipper.begin(batch.f());
        super.draw(batch, parentAlpha);
        this.clipper.end();
    }
}
