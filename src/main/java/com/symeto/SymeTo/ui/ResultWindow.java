/*
 * Builds and runs the stage-clear popup. The constructor lays out a title made of letter images,
 * six rolling counters, a block of buttons and an empty character area; the title, score,
 * character and button cells all start at height zero. playIntro must run after characterList and
 * singleReward are set. It resets the flags and cell heights, queues the letter fly-in and the
 * confetti, and fills the character area with preview panels. Each counter's finish listener
 * increments finishedCount. When it matches counters.b, onCountersFinished pulses the letters,
 * starts the best-score label on a new best, and queues a CoinSequenceRunnable on every panel.
 * Those runnables count down remainingCoins and, outside single-reward mode, pass each panel to
 * scheduleSlide.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Utils.Easing;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.GameConstants;
import com.rafaskoberg.gdx.typinglabel.TypingLabel;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Result window shown after a stage is cleared: an animated title, rolling score counters,
 * the collected characters and the follow-up buttons.
 */
public final class ResultWindow extends PopupActor {
    /**
     * Assigned only in the single-reward branch of playIntro, where it holds the perfect-clear
     * table's cell, added at width 0.
     */
    public Cell perfectClearCell;
    public HashMap<String, Integer> statValues;
    /**
     * Set to false by playIntro; ReadyRunnable sets it to true.
     */
    public boolean ready;
    /**
     * Set to false by playIntro and to true by the titleFinished action, in the same step that
     * adds the confetti.
     */
    public boolean introFinished;
    /**
     * Set to true by ShowButtonsRunnable after its two sounds start; playIntro sets it back to
     * false.
     */
    public boolean buttonsShown;
    public boolean rewardShown;
    public boolean rewardFinished;
    public boolean closed;
    /**
     * Rebuilt by each playIntro call. It holds one panel per character entry, or only entry 0 in
     * single-reward mode, and onCountersFinished and scheduleSlide take their timings from
     * bulletPanels.b.
     */
    com.badlogic.gdx.utils.a_2<BulletPreviewPanel> bulletPanels;
    public CharacterList characterList;
    /**
     * Number of counters that have finished rolling up; once it reaches the counter count
     * the title pulse and the character reveal start.
     */
    public int finishedCount = 0;
    /**
     * Read when the counters finish; if true, the best-score label resumes typing and the record
     * sound plays.
     */
    public boolean newBestScore = false;
    /**
     * Chooses playIntro's layout. True builds one panel for entry 0 with the difficulty panel and
     * the perfect-clear label; false builds a grid of every entry. When it is true,
     * CoinSequenceRunnable also skips scheduleSlide.
     */
    public boolean singleReward = false;
    /**
     * Every counter's finish listener sets this back to 0.
     */
    public int animStep = 0;
    public int pendingScore = 0;
    public int pendingCoins = 0;
    /**
     * playIntro sets it to 2 in single-reward mode and to characterList.rewards.b otherwise. Each
     * CoinSequenceRunnable and DecrementRunnable run lowers it by one.
     */
    public int remainingCoins = 0;
    private final float outerPadding;
    private final float innerPadding;
    public final GameScreen game;
    public final com.badlogic.gdx.utils.l bundle;
    /**
     * Viewport width minus 80. It sizes the content, character and button cells, and, halved and
     * reduced by 10, each of the two top buttons. For a viewport 720 wide it is 640, and each top
     * button is 310 wide.
     */
    private final float contentWidth;
    public final LayoutTable mainTable;
    /**
     * Holds the title's letter images, not chart bars. playIntro and onCountersFinished walk its
     * barList and animate only the entries for which lineList.a(letter, false) is false.
     */
    private final BarChart statsTable;
    public final TypingLabel messageLabel;
    private final LayoutTable coinTable;
    public final CounterLabel coinCounter;
    public final CounterLabel scoreCounter;
    private final TypingLabel bestScoreLabel;
    public final CounterLabel totalCounter;
    public final CounterLabel grazeCounter;
    public final CounterLabel heroCounter;
    private final CounterLabel difficultyCounter;
    /**
     * Order: coin, score, graze, hero, difficulty, total. idleListeners gives every entry the
     * finish listener that counts toward onCountersFinished.
     */
    public final com.badlogic.gdx.utils.a_2<CounterLabel> counters;
    public HighlightButton saveReplayButton;
    public HighlightButton playAgainButton;
    /** Starts the next stage of the cleared stage's set (the play screen's ContinueAction). */
    public HighlightButton nextStageButton;
    public HighlightButton returnButton;
    public HighlightButton coinRewardButton;
    /**
     * Buttons are laid out here, but the table starts with Colors.clearWhite as its colour and
     * with touch disabled.
     */
    public final LayoutTable buttonTable;
    public final LayoutTable perfectClearTable;
    public final TypingLabel perfectClearLabel;
    public final DifficultyPanel difficultyPanel;
    public final LayoutTable bulletTable;
    public final LayoutTable scoreWrapper;
    public final LayoutTable titleTable;
    private final Cell titleTopCell;
    public final Cell messageCell;
    private final LayoutTable effectTable;
    public final LayoutTable contentTable;
    public final LayoutTable emptyTable;
    public final LayoutTable scrollContent;
    public final ScrollPane scrollPane;
    /**
     * Together with titleTopCell, these cells are kept as fields so playIntro can set their
     * heights back to 0 each time it runs.
     */
    public final Cell scrollTopCell;
    public final Cell scoreCell;
    public final Cell spacerCell;
    public final Cell bulletCell;
    public final Cell bottomSpacerCell;
    public final Cell buttonCell;

    /**
     * Builds the whole widget tree once. The difficulty argument supplies the difficulty line's
     * colour and name, the difficulty counter's target, and the state of the difficulty panel.
     */
    public ResultWindow(GameScreen game, GameStage.Difficulty difficulty) {
        super(game);
        outerPadding = 40.0F;
        innerPadding = 20.0F;
        this.game = game;
        bundle = game.resources.localization.bundle;
        // With a viewport 720 wide this leaves 640 for the content column; the title row below
        // uses width minus 100 instead.
        contentWidth = GameConstants.VIEWPORT_WIDTH - 80.0F;
        mainTable = new LayoutTable(game);
        com.badlogic.gdx.h.a.b.h.a_2 titleStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.titleFont,
                com.badlogic.gdx.graphics.Color.a);
        com.badlogic.gdx.h.a.b.h.a_2 warningStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.titleFont,
                new com.badlogic.gdx.graphics.Color(-34124801));
        com.badlogic.gdx.h.a.b.h.a_2 bodyStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.bodyFont,
                com.badlogic.gdx.graphics.Color.a);
        com.badlogic.gdx.h.a.b.h.a_2 smallStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.bodyFont,
                com.badlogic.gdx.graphics.Color.a);
        com.badlogic.gdx.h.a.b.h.a_2 headingStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.valueFont,
                com.badlogic.gdx.graphics.Color.a);
        com.badlogic.gdx.h.a.b.h.a_2 coinStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.bodyFont,
                ColorScheme.coin.main);
        com.badlogic.gdx.h.a.b.h.a_2 captionStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.highlightFont,
                new com.badlogic.gdx.graphics.Color(-291585));
        com.badlogic.gdx.h.a.b.h.a_2 itemStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.bannerFont,
                com.badlogic.gdx.graphics.Color.a);
        // Only this style takes its colour from the difficulty, so the difficulty name is drawn in
        // that colour and every other label uses a fixed colour.
        com.badlogic.gdx.h.a.b.h.a_2 objectiveTextStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.valueFont,
                difficulty.getColor());
        statsTable = new BarChart(game);
        // The title is built from separate letter images, laid out differently per localization.
        if (GameUtils.usesCompactTitle(game.resources.localization)) {
            // Compact title: seven parts, four before newLine and three after, all with 0 as the
            // second addBar argument and a gap of 2.
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.alternatePart1), 0.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.alternatePart2), 0.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.alternatePart3), 0.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.alternatePart4), 0.0F);
            statsTable.newLine();
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.alternatePart5), 0.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.alternatePart6), 0.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.alternatePart7), 0.0F);
            statsTable.setGap(2.0F);
        } else {
            // Standard title: autoSpacing is off and each letter gets its own second addBar
            // argument, such as -14 after letter4. The letter3 image appears on both lines, with
            // -5 each time.
            statsTable.autoSpacing = false;
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.letter1), -4.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.letter2), -4.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.letter3), -5.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.letter4), -14.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.letter5), 0.0F);
            statsTable.newLine();
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.letter6), 0.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.letter7), -10.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.letter3), -5.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.letter8), -5.0F);
            statsTable.addBar(new com.badlogic.gdx.h.a.b.e(game.resources.images.resultTitle.letter9), 0.0F);
            statsTable.setGap(10.0F);
        }
        // Starts empty. Its cell in titleTable is created at height 0, and playIntro restarts and
        // pauses it.
        messageLabel = new TypingLabel("", titleStyle);
        LayoutTable messageTable = new LayoutTable(game);
        messageTable.add(messageLabel);
        com.badlogic.gdx.h.a.b.h coinCountText = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-coin"), coinStyle);
        coinTable = new LayoutTable(game);
        coinTable.add(coinCountText);
        // The diamond icon takes the rest of the row, left-aligned, so the coin note that
        // showCoinReward appends later lands after it.
        coinTable.add(new DiamondIcon(game, 10.0F)).padLeft(15.0F).expand().left().padTop(3.0F);
        // All counters start hidden, right-aligned. Coin, score, graze and total use speed 10, and
        // the two multiplier counters use 20.
        coinCounter = new CounterLabel(smallStyle, 1, game.formatter, game);
        coinCounter.setDigits(16);
        coinCounter.setVisible(false);
        coinCounter.speed = 10;
        com.badlogic.gdx.h.a.b.h scoreText = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-score"), bodyStyle);
        scoreCounter = new CounterLabel(smallStyle, 1, game.formatter, game);
        scoreCounter.setDigits(16);
        scoreCounter.setVisible(false);
        scoreCounter.speed = 10;
        com.badlogic.gdx.h.a.b.h totalText = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-total"), titleStyle);
        LayoutTable totalTable = new LayoutTable(game);
        // The markup wraps the localized text in SLOW and JUMP effects. playIntro pauses the
        // label, and only onCountersFinished resumes it, and only on a new best score.
        bestScoreLabel = new TypingLabel("{SLOW} {JUMP=0.3;10;1;2}"
                + game.resources.localization.bundle.a("winWindow-bestScore") + "{ENDJUMP}", captionStyle);
        totalCounter = new CounterLabel(warningStyle, 1, game.formatter, game);
        totalCounter.setDigits(16);
        totalCounter.setVisible(false);
        totalCounter.speed = 10;
        com.badlogic.gdx.h.a.b.h grazeLabel = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-grazeScore-label",
                new Object[0]), bodyStyle);
        // The graze value text is formatted with the fixed number 2500, and the hero value below
        // with 0.1; neither depends on the run just played.
        com.badlogic.gdx.h.a.b.h grazeValue = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-grazeScore-value",
                Integer.valueOf(2500)), headingStyle);
        LayoutTable grazeTable = new LayoutTable(game);
        grazeTable.add(grazeLabel);
        grazeTable.add(grazeValue).padLeft(15.0F);
        grazeCounter = new CounterLabel(smallStyle, 1, game.formatter, game);
        grazeCounter.setDigits(16);
        grazeCounter.setVisible(false);
        grazeCounter.speed = 10;
        com.badlogic.gdx.h.a.b.h heroLabel = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-heroScore-label",
                new Object[0]), bodyStyle);
        com.badlogic.gdx.h.a.b.h heroValue = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-heroScore-multiply-value",
                Float.valueOf(0.1F)), headingStyle);
        LayoutTable heroTable = new LayoutTable(game);
        heroTable.add(heroLabel);
        heroTable.add(heroValue).padLeft(15.0F);
        heroCounter = new CounterLabel(smallStyle, 1, game.formatter, game);
        heroCounter.setDigits(16);
        heroCounter.setVisible(false);
        heroCounter.speed = 20;
        // Both multiplier counters show the localized multiplier word and a space as a prefix in
        // front of the rolling number.
        heroCounter.enablePrefix();
        heroCounter.setPrefix(game.resources.localization.bundle.a("winWindow-multiplier") + " ");
        com.badlogic.gdx.h.a.b.h difficultyPrefix = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-difficulty-prefix",
                new Object[0]), bodyStyle);
        com.badlogic.gdx.h.a.b.h difficultyPrefix2 = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-difficulty-prefix2",
                new Object[0]), headingStyle);
        com.badlogic.gdx.h.a.b.h difficultyName = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-difficulty-difficulty",
                difficulty.getName(game)), objectiveTextStyle);
        com.badlogic.gdx.h.a.b.h difficultySuffix = new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-difficulty-suffix",
                new Object[0]), headingStyle);
        LayoutTable difficultyTable = new LayoutTable(game);
        difficultyTable.add(difficultyPrefix);
        difficultyTable.add(difficultyPrefix2).padLeft(15.0F);
        difficultyTable.add(difficultyName);
        difficultyTable.add(difficultySuffix);
        difficultyCounter = new CounterLabel(smallStyle, 1, game.formatter, game);
        difficultyCounter.setDigits(16);
        difficultyCounter.setVisible(false);
        difficultyCounter.speed = 20;
        difficultyCounter.enablePrefix();
        difficultyCounter.setPrefix(game.resources.localization.bundle.a("winWindow-multiplier") + " ");
        // The multiplier times ten is cast to int before 10 is added, so the cast truncates. A
        // multiplier of 0.5 gives 5 + 10 = 15, and 1.25 gives 12 + 10 = 22.
        difficultyCounter.target = (int) (difficulty.getMultiplier() * 10.0F) + 10;
        counters = new com.badlogic.gdx.utils.a_2<>();
        counters.a(coinCounter);
        counters.a(scoreCounter);
        counters.a(grazeCounter);
        counters.a(heroCounter);
        counters.a(difficultyCounter);
        counters.a(totalCounter);
        // All six counters share the same click sound in their timer field.
        coinCounter.timer = game.resources.audio.sounds.click;
        scoreCounter.timer = game.resources.audio.sounds.click;
        grazeCounter.timer = game.resources.audio.sounds.click;
        heroCounter.timer = game.resources.audio.sounds.click;
        difficultyCounter.timer = game.resources.audio.sounds.click;
        totalCounter.timer = game.resources.audio.sounds.click;
        // Two-column grid: a left-aligned label and a 200-wide right-aligned counter on each row.
        // The two separators and the total row span both columns.
        mainTable.add(coinTable).left().expandX();
        mainTable.add(coinCounter).right().width(200.0F);
        mainTable.row();
        mainTable.add(new com.badlogic.gdx.h.a.b.e(game.resources.drawables.separators.line)).colspan(2).expandX()
                .fillX().height(6.0F).padBottom(10.0F).padTop(10.0F);
        mainTable.row();
        mainTable.add(scoreText).left().expandX();
        mainTable.add(scoreCounter).right().width(200.0F);
        mainTable.row().expandX();
        mainTable.add(grazeTable).left().expandX();
        mainTable.add(grazeCounter).right().width(200.0F);
        mainTable.row();
        mainTable.add(heroTable).left().expandX();
        mainTable.add(heroCounter).right().width(200.0F);
        mainTable.row();
        mainTable.add(difficultyTable).left().expandX();
        mainTable.add(difficultyCounter).right().width(200.0F);
        mainTable.row();
        mainTable.add(new com.badlogic.gdx.h.a.b.e(game.resources.drawables.separators.line)).colspan(2).expandX()
                .fillX().height(6.0F).padBottom(10.0F).padTop(10.0F);
        mainTable.row();
        totalTable.add(totalText);
        // expandX on the best-score label pushes the total counter to the right edge of the total
        // row, with the label just before it.
        totalTable.add(bestScoreLabel).expandX().right().padRight(10.0F);
        totalTable.add(totalCounter);
        mainTable.add(totalTable).colspan(2).expandX().fillX();
        // Must come after the six counters.a calls above, because idleListeners only walks what
        // counters already holds.
        idleListeners();
        saveReplayButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED,
                game.resources.audio.sounds.button, game.resources.drawables.buttons.primary);
        saveReplayButton.add(new com.badlogic.gdx.h.a.b.h(bundle.a("window-saveReplay"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.buttonFont, com.badlogic.gdx.graphics.Color.a)));
        playAgainButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED,
                game.resources.audio.sounds.button, game.resources.drawables.buttons.primary);
        playAgainButton.add(new com.badlogic.gdx.h.a.b.h(bundle.a("window-playOneMoreTime"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.buttonFont, com.badlogic.gdx.graphics.Color.a)));
        nextStageButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED,
                game.resources.audio.sounds.button, game.resources.drawables.buttons.primary);
        nextStageButton.add(new com.badlogic.gdx.h.a.b.h(bundle.a("window-nextStage"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.buttonFont, com.badlogic.gdx.graphics.Color.a)));
        returnButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED,
                game.resources.audio.sounds.button, game.resources.drawables.buttons.secondary);
        returnButton.add(new com.badlogic.gdx.h.a.b.h(bundle.a("window-returnToMenu"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.largeButtonFont, com.badlogic.gdx.graphics.Color.a)));
        coinRewardButton = new CoinMultiplierRewardPanel(game);
        coinRewardButton.prepare();
        // Play-again and the coin-reward button share the first row at half of contentWidth minus
        // 10 each. Save-replay, next-stage and return each span both columns, and return is 70
        // high instead of 50.
        buttonTable = new LayoutTable(game);
        buttonTable.add(playAgainButton).height(50.0F).width(contentWidth / 2.0F - 10.0F).pad(20.0F);
        buttonTable.add(coinRewardButton).height(50.0F).width(contentWidth / 2.0F - 10.0F).pad(20.0F);
        buttonTable.row();
        buttonTable.add(saveReplayButton).height(50.0F).expandX().fillX().pad(20.0F).colspan(2);
        buttonTable.row();
        buttonTable.add(nextStageButton).height(50.0F).expandX().fillX().pad(20.0F).colspan(2);
        buttonTable.row();
        buttonTable.add(returnButton).height(70.0F).expandX().fillX().pad(20.0F).colspan(2);
        buttonTable.setColor(Colors.clearWhite);
        buttonTable.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        // Field initializers run after super(game) and before this body, so buttonListener already
        // holds the touchGuard value here even though it is declared further down. It goes on the
        // four action buttons but not on coinRewardButton.
        returnButton.addListener(buttonListener);
        saveReplayButton.addListener(buttonListener);
        playAgainButton.addListener(buttonListener);
        nextStageButton.addListener(buttonListener);
        // One shared listener instance whose override plays the click sound; it is added to the
        // same four buttons.
        com.badlogic.gdx.h.a.c.e clickSound = new com.badlogic.gdx.h.a.c.e() {
            @Override
            public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                game.resources.audio.sounds.click.play();
            }
        };
        returnButton.addListener(clickSound);
        saveReplayButton.addListener(clickSound);
        playAgainButton.addListener(clickSound);
        nextStageButton.addListener(clickSound);
        perfectClearTable = new LayoutTable(game);
        // The perfect-clear text gets SLOW and JUMP markup. playIntro restarts and pauses this
        // label along with the other two typing labels.
        perfectClearLabel = new TypingLabel("{SLOW}{JUMP=0.2;4;1;}"
                + game.resources.localization.bundle.a("winWindow-perfectClear"), itemStyle);
        difficultyPanel = new DifficultyPanel(game, true);
        // The panel is configured here but placed only in single-reward mode, when playIntro puts
        // it into the single panel's overlay.
        difficultyPanel.setDifficulty(difficulty);
        perfectClearTable.add(perfectClearLabel).padLeft(40.0F).padRight(-20.0F);
        bulletTable = new LayoutTable(game);
        scoreWrapper = new LayoutTable(game);
        // mainTable sits inside scoreWrapper with 30 padding on every side, so transform changes
        // on the wrapper cover the whole score grid.
        scoreWrapper.add(mainTable).grow().pad(30.0F);
        titleTable = new LayoutTable(game);
        titleTable.clipChildren = true;
        titleTable.setBackground(game.resources.images.window.background);
        // Empty cell above the letters, kept as titleTopCell; the letters sit in a 140-high row
        // that is 100 narrower than the viewport.
        titleTopCell = titleTable.add().height(0.0F);
        titleTable.row();
        titleTable.add(statsTable).height(140.0F).width(GameConstants.VIEWPORT_WIDTH - 100.0F);
        titleTable.row();
        // The message row starts at height 0 with -20 top padding, so it takes no space until its
        // height is changed.
        messageCell = titleTable.add(messageTable).height(0.0F).padTop(-20.0F).padBottom(20.0F);
        com.badlogic.gdx.h.a.b.p rootStack = new com.badlogic.gdx.h.a.b.p();
        effectTable = new LayoutTable(game);
        // effectTable, which the titleFinished action later fills with the confetti actor, is
        // added to rootStack before layout.
        rootStack.a(effectTable);
        LayoutTable layout = new LayoutTable(game);
        contentTable = new LayoutTable(game);
        emptyTable = new LayoutTable(game);
        scrollContent = new LayoutTable(game);
        scrollContent.add(contentTable).width(contentWidth);
        scrollPane = new ScrollPane(scrollContent);
        // Scrolling and touch are both disabled on the pane, so it only frames scrollContent at
        // contentWidth.
        scrollPane.setScrollEnabled(false);
        scrollPane.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        // Vertical order of layout: title, spacer cell, scroll pane (score, spacer, characters),
        // bottom spacer, buttons. Every spacer and content cell starts at height 0.
        layout.add(titleTable).expandX().fillX();
        layout.row();
        scrollTopCell = layout.add().height(0.0F);
        layout.row();
        layout.add(scrollPane).expandX().fillX();
        scoreCell = contentTable.add(scoreWrapper).height(0.0F).width(contentWidth);
        contentTable.row();
        spacerCell = contentTable.add().height(0.0F);
        contentTable.row();
        bulletCell = contentTable.add(bulletTable).height(0.0F).width(contentWidth);
        layout.row();
        bottomSpacerCell = layout.add().height(0.0F);
        layout.row();
        buttonCell = layout.add(buttonTable).height(0.0F).width(contentWidth);
        rootStack.a(layout);
        add(rootStack).grow();
    }

    /**
     * Gives each counter its own listener. Every finish increments finishedCount and sets animStep
     * to 0, and only the finish that makes finishedCount equal to counters.b calls
     * onCountersFinished.
     */
    private void idleListeners() {
        Iterator iterator = counters.j();
        while (iterator.hasNext()) {
            ((CounterLabel) iterator.next()).onFinished = new CounterLabel.Listener() {
                @Override
                public final void finished() {
                    finishedCount++;
                    animStep = 0;
                    if (finishedCount == counters.b) {
                        onCountersFinished(ResultWindow.this);
                    }
                }
            };
        }
    }

    /**
     * Starts the result sequence over. characterList must be set before the call because both
     * branches read it, and singleReward decides which branch builds the character area.
     */
    public final void playIntro() {
        ready = false;
        introFinished = false;
        buttonsShown = false;
        rewardShown = false;
        rewardFinished = false;
        remainingCoins = 0;
        pendingScore = 0;
        pendingCoins = 0;
        titleTopCell.height(0.0F);
        scrollTopCell.height(0.0F);
        spacerCell.height(0.0F);
        bottomSpacerCell.height(0.0F);
        buttonCell.height(0.0F);
        scoreCell.height(0.0F);
        bulletCell.height(0.0F);
        mainTable.getColor().M = 0.0F;
        bulletTable.getColor().M = 0.0F;
        difficultyPanel.getColor().M = 0.0F;
        // A new array on each call, so the panel count used by onCountersFinished and
        // scheduleSlide reflects only the panels built below.
        bulletPanels = new com.badlogic.gdx.utils.a_2<>();
        scoreWrapper.setTransformEnabled(true);
        perfectClearTable.setTransformEnabled(true);
        bulletTable.setTransformEnabled(true);
        // Each typing label is restarted and then paused at once, so its text waits;
        // onCountersFinished resumes bestScoreLabel.
        messageLabel.restart();
        messageLabel.pause();
        bestScoreLabel.restart();
        bestScoreLabel.pause();
        perfectClearLabel.restart();
        perfectClearLabel.pause();
        titleTable.setVisible(false);
        // The origin is set inside a Runnable action rather than here, so it uses titleTable's
        // preferred height at the time the action runs. The table is then scaled to 1 by 0 before
        // the remaining steps.
        titleTable.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            @Override
            public final void run() {
                titleTable.setOriginY(titleTable.getPrefHeight() / 2.0F);
            }
        }), com.badlogic.gdx.h.a.a.a_2.scaleTo(1.0F, 0.0F), com.badlogic.gdx.h.a.a.a_2.a(true),
                com.badlogic.gdx.h.a.a.a_2.c(0.0F, 1.0F, 0.3F, com.badlogic.gdx.math.Interpolation.f)));
        // Runs once every title letter has landed.
        Runnable titleFinished = new Runnable() {
            @Override
            public final void run() {
                // Set only here, after the last letter's timing plus a hold; see the delay sum
                // below.
                introFinished = true;
                EffectActor effect = new EffectActor(game.resources.effects.confetti.obtain());
                effectTable.add(effect).expand().fill();
            }
        };
        // delay builds up across letters: the first waits 0.2 and each later one adds
        // Interpolation.a.apply(0.05F, 0.05F, t). Interpolation's apply(start, end, a) is start +
        // (end - start) * apply(a), so equal ends give 0.05 for any t. The third animated letter
        // therefore starts at 0.2 + 0.05 + 0.05 = 0.3.
        Iterator iterator = statsTable.barList.j();
        float delay = 0.0F;
        int index = 0;
        while (iterator.hasNext()) {
            com.badlogic.gdx.h.a.b.e letter = (com.badlogic.gdx.h.a.b.e) iterator.next();
            if (!statsTable.lineList.a(letter, false)) {
                if (index == 0) {
                    delay += 0.2F;
                } else {
                    delay += com.badlogic.gdx.math.Interpolation.a.apply(0.05F, 0.05F, (float) index / (statsTable.rowCount - 1));
                }
                float position = index;
                // For the same reason duration is 0.35, scale 3 and lift 90 for every letter. Only
                // slide has different ends, -400 and 400, and varies with the letter's index over
                // rowCount - 1.
                float duration = com.badlogic.gdx.math.Interpolation.a.apply(0.35F, 0.35F, position / (statsTable.rowCount - 1));
                float scale = com.badlogic.gdx.math.Interpolation.a.apply(3.0F, 3.0F, position / (statsTable.rowCount - 1));
                float lift = com.badlogic.gdx.math.Interpolation.a.apply(90.0F, 90.0F, position / (statsTable.rowCount - 1));
                float slide = com.badlogic.gdx.math.Interpolation.a.apply(-400.0F, 400.0F, position / (statsTable.rowCount - 1));
                // Each letter starts hidden at 0 on getColor().M. The three actions below all
                // begin from the same delay, and the third shows the letter, so letters appear one
                // by one.
                letter.setVisible(false);
                letter.setOrigin(1);
                letter.getColor().M = 0.0F;
                letter.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(delay),
                        com.badlogic.gdx.h.a.a.a_2.a(0.0F, lift, duration * 0.3F, com.badlogic.gdx.math.Interpolation.f),
                        com.badlogic.gdx.h.a.a.a_2.a(0.0F, -lift, 0.7F * duration, com.badlogic.gdx.math.Interpolation.d)));
                letter.addAction(com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(delay / 2.0F,
                        com.badlogic.gdx.h.a.a.a_2.a(slide, 0.0F, 0.0F, null)),
                        com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(delay),
                        com.badlogic.gdx.h.a.a.a_2.a(-slide, 0.0F, duration, com.badlogic.gdx.math.Interpolation.d))));
                com.badlogic.gdx.h.a.a.o scaleUp = com.badlogic.gdx.h.a.a.a_2.c(scale, scale, delay, com.badlogic.gdx.math.Interpolation.a);
                com.badlogic.gdx.h.a.a.t show = com.badlogic.gdx.h.a.a.a_2.a(true);
                float shrink = -scale;
                letter.addAction(com.badlogic.gdx.h.a.a.a_2.a(scaleUp,
                        com.badlogic.gdx.h.a.a.a_2.b(show,
                        com.badlogic.gdx.h.a.a.a_2.c(shrink, shrink, duration, com.badlogic.gdx.math.Interpolation.d),
                        com.badlogic.gdx.h.a.a.a_2.d(1.0F, duration, com.badlogic.gdx.math.Interpolation.d))));
                index++;
            }
        }
        // delay now holds the last letter's start; 0.35 covers its duration and 0.4 is an extra
        // wait. With ten animated letters delay is 0.2 + 9 × 0.05 = 0.65, so titleFinished runs at
        // 1.4.
        statsTable.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(delay + 0.35F + 0.4F),
                com.badlogic.gdx.h.a.a.a_2.a(titleFinished)));
        if (!singleReward) {
            // Outside single-reward mode, the coin count comes from characterList.rewards while
            // the panels come from characterList.entries.
            remainingCoins = characterList.rewards.b;
            int total = characterList.entries.b;
            float totalCount = total;
            // Spread the panels over rows of at most five, balanced per row.
            int perRow = (int) Math.round(Math.ceil(totalCount / (int) Math.round(Math.ceil(totalCount / 5.0F))));
            BulletPreviewPanel firstPanel = null;
            int next;
            // start steps by perRow, and end clamps the last row to total, so a short final row
            // holds only the remaining entries.
            for (int start = 0; start < total; start = next) {
                LayoutTable rowTable = new LayoutTable(game);
                next = start + perRow;
                int end = Math.min(next, total);
                for (int i = start; i < end; i++) {
                    CharacterDef character = characterList.entries.a(i);
                    BulletPreviewPanel panel = new BulletPreviewPanel(game);
                    panel.onShow = game.resources.audio.sounds.reveal;
                    panel.previousSource = character;
                    bulletPanels.a(panel);
                    // Only the very first panel is kept. The first row's cells expand and fill,
                    // while later rows set their width from firstPanel through y.a(1.0F,
                    // firstPanel).
                    if (i == 0 && start == 0) {
                        firstPanel = panel;
                    }
                    if (start == 0) {
                        rowTable.add(panel).expand().fillX().height(100.0F).center().padBottom(40.0F);
                    } else {
                        rowTable.add(panel).expandY().height(100.0F).center()
                                .width(com.badlogic.gdx.h.a.b.y.a(1.0F, firstPanel)).padBottom(40.0F);
                    }
                    panel.setTouchable(com.badlogic.gdx.h.a.i.enabled);
                    // Each panel gets its own listener that calls animateSlide(0) on it, the same
                    // call that ResetCoinRunnable makes on a schedule.
                    panel.addListener(new com.badlogic.gdx.h.a.c.e() {
                        @Override
                        public final void a(com.badlogic.gdx.h.a.f event, float x, float y, int pointer,
                                com.badlogic.gdx.h.a.b_2 fromActor) {
                            panel.animateSlide(0.0F);
                        }
                    });
                }
                rowTable.row();
                bulletTable.add(rowTable).height(80.0F).expand().fillX();
                bulletTable.row();
            }
            // Returning here keeps the single-reward setup below from running in grid mode.
            return;
        }
        // Single-reward mode: remainingCoins is fixed at 2 whatever characterList.rewards holds,
        // and only entry 0 is read.
        remainingCoins = 2;
        LayoutTable rowTable = new LayoutTable(game);
        CharacterDef character = characterList.entries.a(0);
        BulletPreviewPanel panel = new BulletPreviewPanel(game);
        panel.onShow = game.resources.audio.sounds.reveal;
        panel.previousSource = character;
        bulletPanels.a(panel);
        rowTable.add(panel).expand().fillX().height(100.0F).center().padBottom(30.0F);
        // This cell is 50 wide, not contentWidth, leaving room for the perfect-clear cell added at
        // the end.
        bulletTable.add(rowTable).height(80.0F).width(50.0F);
        LayoutTable difficultyWrapper = new LayoutTable(game);
        difficultyWrapper.add(difficultyPanel).padTop(-20.0F).padLeft(-50.0F);
        // The difficulty panel sits in the panel's overlay, offset by negative top and left
        // padding.
        panel.overlay.a(difficultyWrapper);
        panel.setTouchable(com.badlogic.gdx.h.a.i.enabled);
        panel.addListener(new com.badlogic.gdx.h.a.c.e() {
            @Override
            public final void a(com.badlogic.gdx.h.a.f event, float x, float y, int pointer,
                    com.badlogic.gdx.h.a.b_2 fromActor) {
                panel.animateSlide(0.0F);
            }
        });
        // Added at width 0, so the perfect-clear label takes no space until perfectClearCell's
        // width is changed.
        perfectClearCell = bulletTable.add(perfectClearTable).width(0.0F);
    }

    /**
     * Marks the coin reward as earned. It appends a note formatted with 2 to the coin row,
     * highlights the reward button, adds the earned text to it, then disables touch and sets
     * locked. Each call appends new labels rather than replacing the earlier ones.
     */
    public final void showCoinReward() {
        com.badlogic.gdx.h.a.b.h coinRewardText = new com.badlogic.gdx.h.a.b.h(
                game.resources.localization.bundle.a("winWindow-coinMultiplierReward", Integer.valueOf(2)),
                new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.bodyFont, com.badlogic.gdx.graphics.Color.a));
        coinTable.add(coinRewardText).padLeft(10.0F);
        coinRewardButton.setHighlighted(true);
        coinRewardButton.add(new com.badlogic.gdx.h.a.b.h(bundle.a("winWindow-earnedCoinReward"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.resources.fonts.buttonFont, com.badlogic.gdx.graphics.Color.c)));
        coinRewardButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        coinRewardButton.locked = true;
    }

    /** The popup's touch guard, under the name the window's buttons take it by. */
    public final com.badlogic.gdx.h.a.g buttonListener = touchGuard;

    /** showCoinReward under the name the coin offer marks its paid double by. */
    public final void showReward() {
        showCoinReward();
    }

    public final void setCoinCount(int coins) {
        // Only sets the counter's target; the rolling toward it and the final finish callback
        // belong to CounterLabel.
        coinCounter.target = coins;
    }

    /** setCoinCount under the name the coin offer shows the doubled coins by. */
    public final void setScore(int coins) {
        setCoinCount(coins);
    }

    /**
     * Starts the title pulse, reveals the character panels and, on a new best score,
     * the best score label.
     */
    static void onCountersFinished(ResultWindow window) {
        BarChart title = window.statsTable;
        Iterator iterator = title.barList.j();
        int panelIndex = 0;
        int letterIndex = 0;
        // Pulse timing: letters start 0.1 apart, so the fourth animated letter starts at 0.3. Each
        // pulse steps by 0.3 and then -0.3, 0.25 each, followed by a 2.5 step.
        float delay = 0.0F;
        while (iterator.hasNext()) {
            com.badlogic.gdx.h.a.b.e letter = (com.badlogic.gdx.h.a.b.e) iterator.next();
            if (!title.lineList.a(letter, false)) {
                if (letterIndex != 0) {
                    delay += 0.1F;
                }
                letter.setOrigin(1);
                letter.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(delay),
                        com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.c(0.3F,
                        0.3F, 0.25F, com.badlogic.gdx.math.Interpolation.d),
                        com.badlogic.gdx.h.a.a.a_2.c(-0.3F, -0.3F, 0.25F, com.badlogic.gdx.math.Interpolation.d),
                        com.badlogic.gdx.h.a.a.a_2.a(2.5F)))));
                letterIndex++;
            }
        }
        if (window.newBestScore) {
            // Transform is switched off on scoreWrapper before the best-score label resumes and
            // the record sound plays.
            window.scoreWrapper.setTransformEnabled(false);
            window.bestScoreLabel.resume();
            window.game.resources.audio.sounds.record.play(true);
        }
        window.bulletTable.addAction(com.badlogic.gdx.h.a.a.a_2.b(0.2F, com.badlogic.gdx.math.Interpolation.d));
        window.bulletTable.setTransformEnabled(false);
        Iterator panels = window.bulletPanels.j();
        while (panels.hasNext()) {
            BulletPreviewPanel panel = (BulletPreviewPanel) panels.next();
            Easing.Curve curve = Easing.standard;
            // spread grows with the panel count: 0.13 per panel plus 0.2. panelIndex is
            // incremented before use, so t runs from 1 / (n + 1) to n / (n + 1). With
            // bulletPanels.b at 5, spread is 0.85 and t goes from 1/6 to 5/6, so no panel waits
            // the full 0 or the full spread.
            float spread = window.bulletPanels.b * 0.13F + 0.2F;
            panelIndex++;
            // After its eased wait, each panel runs a CoinSequenceRunnable, which lowers
            // remainingCoins and, outside single-reward mode, calls scheduleSlide.
            panel.addAction(com.badlogic.gdx.h.a.a.a_2.a(curve.apply(0.0F, spread, (float) panelIndex / (window.bulletPanels.b + 1)),
                    com.badlogic.gdx.h.a.a.a_2.a(new CoinSequenceRunnable(window, panel))));
        }
    }

    /**
     * Called only from CoinSequenceRunnable, and only when singleReward is false. The first wait
     * is bulletPanels.b × 0.1 + 1, for example 1.5 when it is 5. A wrapper then holds a
     * ResetCoinRunnable followed by a 3.0 step.
     */
    static void scheduleSlide(ResultWindow window, BulletPreviewPanel panel) {
        panel.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(window.bulletPanels.b * 0.1F + 1.0F),
                com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(new ResetCoinRunnable(window, panel)),
                com.badlogic.gdx.h.a.a.a_2.a(3.0F)))));
    }
}
