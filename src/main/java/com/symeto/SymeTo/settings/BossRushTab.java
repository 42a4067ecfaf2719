package com.symeto.SymeTo.settings;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.utils.l;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.Utils.RandomUtils;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.menu.Navigation;
import com.symeto.SymeTo.screen.PageSource;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.SymeTo.ui.transition.ActorAnchorTransition;
import com.symeto.SymeTo.ui.DifficultyPanel;
import com.symeto.SymeTo.ui.DrawableImage;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.IntroPanel;
import com.symeto.SymeTo.ui.LabelRenderer;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.LevelTabPanel;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.StyledLabel;
import com.symeto.SymeTo.condition.Condition;
import com.symeto.SymeTo.rule.BossRushRule;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

/**
 * A tab that displays a collection of levels / boss rush entries and allows the player to select
 * one.  Each stage configuration represents a stage that is being shown, each stage panel show a stage icon, the
 * title, description, high score and the difficulty of the high score run.
 */
public class BossRushTab extends MenuPage implements PageSource {
	/** The y offset transform to apply across all the panels to provide a sense of movement in the background. */
	private float[] scrollOffset = new float[1];
	
	/** Retrieves some strings from the resources. */
	private l bundle;
	
	/** A reference to the game instance. */
	private GameScreen game;
	
	/** Represents the scroll pane for the levels. */
	final ScrollPane scrollPane;

	/** Represents the list of levels available for a scroll pane. */
	private final LayoutTable levelList;
	
	/** An object to clip the text rendering. */
	private final LabelRenderer clipper;
	
	/** Represents the header of this level tab. */
	public final LevelTabPanel header;
	
	/** Represents the cached levels. */
	final com.badlogic.gdx.utils.a_2<IntroPanel> levelCells;
	
	/**
	 * Constructor.
	 * @param game the main game instance.
	 * @param stages the stages to display.
	 * @param pageStack the stack to navigate.
	 * @param difficultyTab the difficulty tab to apply for the next stage.
	 */
	public BossRushTab(GameScreen game, com.badlogic.gdx.utils.a_2<Stage> stages, final PageStack pageStack,
					  final DifficultyTab difficultyTab) {
		// Every stage gets a panel in levelCells, locked or playable, so the layout loop below
		// places one cell per stage in the order the stages iterate.
		super(game, false);
		
		bundle = game.loader.strings.bundle;
		this.game = game;
		PersistenceManager settings = game.saveManager;

		// clipper
		clipper = new LabelRenderer();
		
		// adds the header
		theme = game.loader.themes.levelTab;
		
		h.a_2 headerLabelStyle = new h.a_2(game.loader.fonts.header, Colors.white);
		LayoutTable header = new LayoutTable(game);
		header.add(new h(game.loader.strings.bundle.a("levelTab-boss-rush-title"), headerLabelStyle)).expandX();
		header.pad(0);
		contentRoot = header;
				
		// sets up the level list
		levelCells = new com.badlogic.gdx.utils.a_2<IntroPanel>();
		// Order: load, then update, and only then read the history, so the auto-advance check
		// below uses the history after both calls.
		game.saveManager.others.load();
		game.saveManager.others.update();
		com.badlogic.gdx.utils.a_2<String> levelHistory = game.saveManager.others.getHistory();
		Iterator<Stage> it = stages.iterator();
		while (it.hasNext()) {
			Stage curGame = it.next();
			IntroPanel panel = new IntroPanel(game, HighlightButton.ClickMode.ANIMATED, game.loader.textures.menu.levelButton);
			levelCells.a(panel);
			// Whether the stage's pattern is met against the saved settings decides the branch:
			// playable panels get content and a callback, locked ones get neither.
			if (curGame.pattern.isMet(settings)) {
				// can play this level
				panel.game = curGame;
				
				// The description is the single key for high scores, the new badge, the recorded
				// difficulty, the records and the history match, so these lookups only agree if
				// stages have distinct descriptions.
				String key = curGame.description;
				
				h.a_2 titleStyle = new h.a_2(panel.app.loader.fonts.levelTitle, Colors.alphaCharcoal2);
				h.a_2 descriptionStyle = new h.a_2(panel.app.loader.fonts.levelDescription, Colors.alphaSand);
				h.a_2 labelStyle = new h.a_2(panel.app.loader.fonts.scoreLabel, Colors.white);
				h.a_2 scoreStyle = new h.a_2(panel.app.loader.fonts.scoreValue, Colors.white);
				h.a_2 boardStyle = new h.a_2(panel.app.loader.fonts.badge, Color.t);
				
				StyledLabel title = new StyledLabel(curGame.label, titleStyle);
				panel.items.a(title);
				
				LayoutTable stageTitle = new LayoutTable(panel.app);
				StyledLabel wsLabel = new StyledLabel(curGame.title, descriptionStyle);
				panel.items.a(wsLabel);
				stageTitle.add(wsLabel);
				
				int score = panel.settings.highScores.getScore(key);
				
				panel.stage = new DrawableImage(panel.app.loader.images.levelPreview);
				LayoutTable highScore = new LayoutTable(panel.app);
				StyledLabel label = new StyledLabel(
						panel.app.loader.strings.bundle.a("levelTab-levelButton-score") + " ", labelStyle);
				panel.items.a(label);
				StyledLabel value = new StyledLabel(panel.app.clock.format(score), scoreStyle);
				panel.items.a(value);
				highScore.add(label).padLeft(10).padTop(10);
				highScore.add(value).expandX().left().padTop(10);

				// makes the right protion
				p boxContent = new p();
				boxContent.a(panel.stage);
				boxContent.a(highScore);

				// sets up the title and the description of the stage
				LayoutTable foreground = new LayoutTable(panel.app);
				// aligns the content to the top
				foreground.align = 2;
				foreground.add(stageTitle).expandX().top().padTop(19);
				foreground.row();
				foreground.add(title).expandX().top().padTop(-2);

				// makes the left side portion
				LayoutTable leftContent = new LayoutTable(panel.app);
				leftContent.add(boxContent).bottom().expand().
					growX().height(25).padBottom(20).left().padLeft(40 * 1).padRight(40 * 1);
				p foregoundContent = new p();
				foregoundContent.a(foreground);
				foregoundContent.a(leftContent);

				// makes the right hand corner additional overlays
				LayoutTable intersects = new LayoutTable(panel.app);
				// The badge is built only for keys still in newLevels; otherwise panel.titleLabel
				// is left as it was.
				if (panel.settings.newLevels.contains(key)) {
					h title2 = new h(panel.app.loader.strings.bundle.a("levelTab-levelButton-new"), boardStyle);
					panel.titleLabel = new LayoutTable(panel.app);
					panel.titleLabel.add(title2);
					// Transform is enabled and the origin centred on the preferred size before the
					// actions are added, so transforms applied to the badge happen about its
					// middle rather than its corner.
					panel.titleLabel.b = true;
					panel.titleLabel.setOrigin(panel.titleLabel.getPrefWidth() / 2, panel.titleLabel.getPrefHeight() / 2);
					panel.titleLabel.addAction(a_2.b(a_2.a(
							a_2.c(0.1f, 0.1f, 0.5f, com.badlogic.gdx.math.Interpolation.d),
							a_2.c(-0.1f, -0.1f, 0.5f, com.badlogic.gdx.math.Interpolation.d))));
					LayoutTable wrappedPanel = new LayoutTable(panel.app);
					wrappedPanel.add(panel.titleLabel).expandY().top().left().padLeft(30).padTop(-15);
					intersects.add(wrappedPanel).expandY().left().top();
				}

				// adds the star difficulty part.
				p difficultyPanels = new p();
				if (panel.settings.levelsCleared.isCleared(key)) {
					Difficulty difficulty = panel.settings.levelsCleared.getDifficulty(key);
					LayoutTable difficultyTable = new LayoutTable(panel.app);
					difficultyPanels.a(difficultyTable);
					// Stars shown: LUNATIC 5, HARD 4, NORMAL 3, EASY 2, EASIEST 1; any other value
					// gives 0 and leaves the table empty.
					int numPieces;
					switch (difficulty) {
					case LUNATIC:
						numPieces = 5;
						break;
					case HARD:
						numPieces = 4;
						break;
					case NORMAL:
						numPieces = 3;
						break;
					case EASY:
						numPieces = 2;
						break;
					case EASIEST:
						numPieces = 1;
						break;
					default:
						numPieces = 0;
						break;
					}
					// Every piece gets the same record and difficulty, and each is drawn at 1.3
					// times its size, e.g. a 20 by 20 panel takes a 26 by 26 cell.
					for (int i =  0; i < numPieces; ++i) {
						DifficultyPanel dp = new DifficultyPanel(
								panel.app, panel.settings.levelsPerfectCleared.getPerfect(key, difficulty));
						panel.panels.a(dp);
						dp.setDifficulty(difficulty);
						dp.rebuild();
						difficultyTable.add(dp).width(dp.width * 1.3f).
								height(dp.height * 1.3f).padLeft(3);
					}
				}				
				// This wrapper is added even when no difficulty is stored, so the right-hand
				// column keeps its padding and alignment with empty content.
				LayoutTable difficultyTable = new LayoutTable(panel.app);
				difficultyTable.add(
						difficultyPanels).expandY().top().right().padRight(
								10).padTop(-20);
				intersects.add(difficultyTable).expandY().right().top();

				// sets up the overlay
				p mix = new p();
				mix.a(foregoundContent);
				mix.a(intersects);
				panel.bar.add(mix).grow();
				// This runs inside the constructor, so the push happens before scrollPane,
				// levelList and header are assigned.
				if (levelHistory.a(curGame.description, false)) {
					// auto advance
					panel.select();
					pageStack.push(new ActorAnchorTransition(pageStack, this, panel));
				}
				
				// registers the labels for the text clipping
				clipper.addLabels(panel.items);
				
				panel.addListener(new com.badlogic.gdx.h.a.c.e() {
					@Override
					public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
						stage.fade(0.85F);
					}
				});
				
				// sets callback
				final IntroPanel panelF = panel;
				final DifficultyTab difficultyTabF = difficultyTab;
				final Stage selectedStage = curGame;
				panel.callback = new Action() {
					@Override
					public void execute() {
						// stops the scrolling
						scrollPane.stopScrolling();
						
						// moves the cells so the selected one is centered and the others leave the pane
						Vector2 targetCoord = new Vector2(0f, 0f);
						Vector2 paneTarget = new Vector2(0f, 0f);
						boolean aboveTarget = true;
						// Cells before the selected one end 1000 above the pane centre and cells
						// after it 1000 below, so only the selected cell stays in view, centred.
						Iterator<IntroPanel> it = levelCells.iterator();
						while (it.hasNext()) {
							LayoutTable cell = it.next();
							if (cell == panelF) {
								aboveTarget = false;
								targetCoord.a(
										cell.getWidth() / 2,
										cell.getHeight() / 2);
								paneTarget.a(
										scrollPane.getWidth() / 2,
										scrollPane.getHeight() / 2);
							} else {
								if (aboveTarget) {
									targetCoord.a(
											cell.getWidth() / 2,
											cell.getHeight() / 2);
									paneTarget.a(
											scrollPane.getWidth() / 2,
											scrollPane.getHeight() / 2 + 1000);
								} else {
									targetCoord.a(
											cell.getWidth() / 2,
											cell.getHeight() / 2);										
									paneTarget.a(
											scrollPane.getWidth() / 2,
											scrollPane.getHeight() / 2 - 1000);
								}
							}
							// localToStageCoordinates converts the vector in place, so every
							// branch above must give both vectors local values again before this
							// point.
							cell.localToStageCoordinates(targetCoord);
							scrollPane.localToStageCoordinates(paneTarget);
							// Both centres are in stage space here; e.g. pane centre at stage y
							// 200 and cell centre at 350 gives delta -150, moving the cell down by
							// 150.
							float delta = paneTarget.b - targetCoord.b;
							float newY = cell.getY() + delta;
							// Only y changes; x stays at the cell's current position.
							cell.addAction(a_2.moveTo(cell.getX(), newY, 0.1f, com.badlogic.gdx.math.Interpolation.d));
						}
						
						// applies the stage to the difficulty tab and opens it after the animation
						panelF.addAction(a_2.a(0.65000004F,
								a_2.a(new Runnable() {
							@Override
							public void run() {
								difficultyTabF.applySettings(selectedStage);
								BossRushTab.this.stage.open(difficultyTabF);
							}
						})));
					}
				};
			} else {
				// can not play this level. Locked.
				panel.game = curGame;
				panel.gauge.setColor(Color.b);
				// Locked panels ignore touch and never get a callback, so they cannot be selected.
				panel.setTouchable(com.badlogic.gdx.h.a.i.disabled);

				// sets the tag to display based on what type of condition this is
				Condition condition = curGame.pattern;
				// Only page range conditions show an unlock hint; a locked stage with any other
				// condition type shows no text.
				if (condition instanceof BossRushRule) {
					// level range
					BossRushRule range = (BossRushRule) condition;
					// Pages are stored from 0 and shown from 1, e.g. firstPage 0 and lastPage 4
					// display as 1 and 5.
					panel.bar.add(new StyledLabel(game.loader.strings.bundle.a(
							"levelTab-levelButton-stageRangeToUnlock",
							range.firstPage + 1,
							range.lastPage + 1), new h.a_2(
									game.loader.fonts.unlockHint, Colors.alphaCream))).expand();
				}
			}
		}

        // the level select panel
        final BossRushTab tab = this;

        levelList = new LayoutTable(game){
            @Override
            public void draw (b_2 batch, float parentAlpha) {
                // Clipping wraps the whole list draw, so every registered label is drawn between
                // begin and end.
                tab.clipper.begin(batch.f());
                super.draw(batch, parentAlpha);
                tab.clipper.end();
            }
        };
        // aligns the content to the top
        levelList.align = 2;

		// sets the spacing for between elements
		int spacing = game.loader.styles.layout.spacing;
		
		// finishes the level list
		for (int i = 0, n =levelCells.b; i < n; ++i) {
			// With a single stage only this branch runs, so that cell gets first-cell padding, not
			// the last-cell bottom pad of 55 - spacing.
			if (i == 0) {
				// first cell
				levelList.add(levelCells.a(i)).padBottom(35 - spacing).padTop(20).size(
						GameConstants.CONTENT_SIZE + (spacing << 1), 16 * 8 + (spacing << 1));
			} else if (i == n - 1) {
				// last cell
				levelList.add(levelCells.a(i)).padBottom(55 - spacing).size(
						GameConstants.CONTENT_SIZE + (spacing << 1), 16 * 8 + (spacing << 1));
			} else {
				// Inner cells use a smaller bottom pad; with spacing 5 this is 25, and each cell
				// is CONTENT_SIZE + 10 wide and 138 high.
				levelList.add(levelCells.a(i)).padBottom(
						35 - (spacing << 1)).size(
								GameConstants.CONTENT_SIZE + (spacing << 1), 16 * 8 + (spacing << 1));
			}
			levelList.row();
		}

		// finishes the scroll pane for the level list
		scrollPane = new ScrollPane(levelList, game.loader.styles.scrollPane.standard);
		scrollPane.paddingTop = 55;
		scrollPane.initScrolling();
		scrollPane.setSmooth(true);
		scrollPane.initScrollBars();
		scrollPane.setScrollBar(game.loader.textures.menu.scrollBar);

		// the header
		this.header = new LevelTabPanel(game, this, false, null, pageStack);
		LayoutTable headerPanel = new LayoutTable(game);
		headerPanel.add(this.header).expandX().growX().padBottom(15).padTop(35).width(GameConstants.CONTENT_SIZE);
		headerPanel.row();
		headerPanel.add(scrollPane).grow();

		// sets the content panel
		setContent (headerPanel);
		com.badlogic.gdx.utils.a_2<Class> leads = new com.badlogic.gdx.utils.a_2<Class>();
		leads.a(LevelSelectTab.class);
		addBinding(new Navigation.Binding(this.header, leads));
	}
	
	@Override
	public ScrollPane getBody() {
		return scrollPane;
	}

	@Override
	public LayoutTable getHeader() {
		return levelList;
	}
	
	@Override
	public void build() {
		// sets background offset
		scrollOffset[0] = RandomUtils.nextFloat(
				0, getRoot().getStage().b.c);
	}

	@Override
	public float[] getVertices() {
		return scrollOffset;
	}

	@Override
	public void onExit() {
		// clears scroll position
		header.updateStatus();
		scrollPane.resetScroll();
		scrollPane.setScrollAmount(GameConstants.SCROLL_AMOUNT);
		levelList.refresh();
	}
}
