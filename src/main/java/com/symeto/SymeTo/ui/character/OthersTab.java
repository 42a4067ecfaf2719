package com.symeto.SymeTo.ui.character;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.c.e;
import com.badlogic.gdx.h.a.f;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Utils.InputHandler;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screens.Transition;
import com.symeto.SymeTo.screen.ScreenPage;
import com.symeto.SymeTo.settings.ControllerSettingsTab;
import com.symeto.SymeTo.settings.CopyrightTab;
import com.symeto.SymeTo.settings.CreditsTab;
import com.symeto.SymeTo.screens.settings.SettingsTab;
import com.symeto.SymeTo.settings.StatisticsTab;
import com.symeto.SymeTo.ui.ControllerPromptDialog;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.LabelRenderer;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.tabs.ResetAppTab;
import com.symeto.SymeTo.ui.tabs.RestorePurchasesTab;
import com.symeto.SymeTo.ui.tabs.TabItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.stage.select.TutorialStages;

public final class OthersTab extends ScreenPage {
	/**
	 * One-slot array written by `build` and handed out by `getVertices` as the same array object,
	 * so a caller holding it sees later `build` values.
	 */
	private final float[] alpha = new float[1];
	
	final LabelRenderer clipper = new LabelRenderer();
	
	final SettingsTab settingsPanel;
	final CreditsTab creditsPanel;
	final StatisticsTab statisticsPanel;
	final CopyrightTab copyrightPanel;
    /**
     * Not final because it is assigned only when `GameConstants.controllersEnabled` is set;
     * otherwise it stays null, and every use of it is guarded by the same flag.
     */
    ControllerSettingsTab controllerPanel;
	
    private final ScrollPane scrollPane;
	
    public OthersTab(final GameScreen game){
    	settingsPanel = new SettingsTab(game, true);
    	creditsPanel = new CreditsTab(game);
    	statisticsPanel = new StatisticsTab(game);
    	copyrightPanel = new CopyrightTab(game);
    	if (GameConstants.controllersEnabled)
    		controllerPanel = new ControllerSettingsTab(game);
    	
    	theme = game.loader.themes.others;
    	
    	final LayoutTable root = new LayoutTable(game);
    	final h.a_2 labelStyle = 
    			new h.a_2(game.loader.fonts.title, Colors.white);
    	root.add(
    			new h(game.loader.locale.strings.get("othersTab-title"), labelStyle));
    	root.pad(0);
    	contentRoot = root;
    	
    	title = game.loader.locale.strings.get("othersTab-title");
    	background = game.loader.skin.backgrounds.others;
    	style = game.loader.skin.tabStyles.others;
    	
    	// Each `TabItem` gets this page, a localized label and the shared `clipper`; its callback
    	// pushes the matching panel, built once in the constructor and reused on every click.
    	final HighlightButton selectSettings = 
    			new TabItem(game, this, 
    					game.loader.locale.strings.get
    					("othersTab-settings"), clipper);
    	selectSettings.callback = new Action() {
    		@Override
    		public void invoke(){
    			stage.push(settingsPanel);
    		}
    	};
    	final HighlightButton selectCredits = 
    			new TabItem(game, this, 
    					game.loader.locale.strings.get
    					("othersTab-credits"), clipper);
    	selectCredits.callback = new Action() {
    		@Override
    		public void invoke(){
    			stage.push(creditsPanel);
    		}
    	};
    	final HighlightButton selectStat = 
    			new TabItem(game, this, 
    					game.loader.locale.strings.get
    					("othersTab-statistics"), clipper);
    	selectStat.callback = new Action() {
    		@Override
    		public void invoke(){
    			stage.push(statisticsPanel);
    		}
    	};
    	
    	final HighlightButton selectCopyright = 
    			new TabItem(game, this, 
    					game.loader.locale.strings.get
    					("othersTab-copyright"), clipper);
    	selectCopyright.callback = new Action() {
    		@Override
    		public void invoke(){
    			stage.push(copyrightPanel);
    		}
    	};
    	
    	// Left null when controllers are disabled; both the list layout and the `setRoot` calls
    	// below check the flag again, so the null never reaches them.
    	final HighlightButton selectController;
        if (GameConstants.controllersEnabled){
            selectController = new TabItem(game, this,
                    game.loader.locale.strings.get("othersTab-controllerSettings"), clipper);
            selectController.callback = new Action(){
                @Override
                public void invoke(){
                    // The prompt waits for controller input and hands the chosen controller to
                    // `onInput`, which points `controllerPanel` at it before pushing that panel.
                    final ControllerPromptDialog prompt = new ControllerPromptDialog(
                    		game, stage, new InputHandler(){
                        @Override
                        public void onInput(final com.badlogic.gdx.controllers.b_2 controller) {
                            final ControllerSettingsTab cs = controllerPanel;
                            cs.controller = controller;
                            // `refresh` runs after the controller is assigned and before the
                            // sliders are set, so both sliders end up showing the saved max and
                            // min velocity stored for `controller.a()`.
                            cs.refresh();
                            cs.maxVelocitySlider.setValue(
                                    cs.game.saveManager.controllerPrefs.getMaxVelocity(controller.a()));
                            cs.minVelocitySlider.setValue(
                                    cs.game.saveManager.controllerPrefs.getMinVelocity(controller.a()));
                            stage.push(controllerPanel);
                        }
                    });
                    // The stage is dimmed to 0.8 before the prompt is pushed, then the prompt
                    // zooms in over 0.25.
                    stage.dim(0.8f);
                    stage.push(prompt);
                    prompt.zoomIn(0.25f, true);
                }
            };
        } else
            selectController = null;

    	final HighlightButton playTutorial = 
    			new TabItem(game, this,
    					game.loader.locale.strings.get
    					("othersTab-tutorial"), clipper);
    	// Unlike the other buttons, the tutorial entry reacts through an added listener rather
    	// than `callback`: it pulses the stage with 500, fades the game out over 30 with no
    	// follow-up, and runs the tutorial start inside a ZOOM transition.
    	playTutorial.addListener(new e(){
    		@Override
    		public void a(final f event, float x, float y){
    			stage.pulse(500);
    			
    			game.fadeOutThen(30, Interpolation.d, null);
    			
    			stage.transition(
    					Transition.Kind.ZOOM, new Runnable(){
    						@Override
    						public void run() {
    							// The tutorial team is the characters at indexes 0, 1 and 2 of
    							// `game.stageManager.characters`, in that order.
    							final CharacterList characters = 
    									new CharacterList(game.stageManager);
    							characters.addCharacter(
	        							game.stageManager.characters.a(0));
	        					characters.addCharacter(
	        							game.stageManager.characters.a(1));
	        					characters.addCharacter(
	        							game.stageManager.characters.a(2));
        						// Play starts on stage 0 of a fresh `TutorialStages`, at NORMAL
        						// difficulty, with both trailing flags false.
        						game.startPlay(
        								new TutorialStages(
        										game.stageMap, 
        								game.loader.locale).stages.a(0), 
        								characters, GameStage.Difficulty.NORMAL, 
        										false, false);
    						}
    					});
    		}
    	});
    	
    	final HighlightButton restorePurchases = 
    			new RestorePurchasesTab(game, this, clipper);

    	
    	final HighlightButton resetApp = 
    			new ResetAppTab(game, this, clipper);
    	
    	final LayoutTable list = new LayoutTable(game);

    	list.add(selectSettings).height(90).expandX().fillX();
        if (GameConstants.controllersEnabled){
            list.row().padTop(35); {
                list.add(selectController).height(90).expandX().fillX();
            }
        }
    	list.row().padTop(35); {
    		list.add(selectCredits).height(90).expandX().fillX();
    	}
    	list.row().padTop(35);
    	{
    		list.add(selectStat).height(90).expandX().fillX();
    	}
    	list.row().padTop(35);
    	{
    		list.add(selectCopyright).height(90).expandX().fillX();
    	}
    	list.row().padTop(35);
    	{
    		list.add(restorePurchases).height(90).expandX().fillX();
    	}
    	list.row().padTop(35);
    	{
    		list.add(playTutorial).height(90).expandX().fillX();
    	}
    	list.row().padTop(35);
    	{
    		list.add(resetApp).height(90).expandX().fillX();
    	}
    	
    	// Wraps the list's drawing with the shared `clipper`: `addLabels` gets a value from
    	// `batch.f()` before `super.draw`, and `drawContent` runs after it. Because every button
    	// holds the same `clipper`, one pair of calls covers the whole list.
    	final LayoutTable userBuilt = new LayoutTable(game){
    		@Override
    		public void draw(final com.badlogic.gdx.graphics.g2d.b_2 batch, final float parentAlpha){
    			clipper.addLabels(batch.f());
				super.draw(batch, parentAlpha);
				clipper.drawContent();
    		}
    	};
    	// Top and bottom padding of 35 and 55 match the `topPadding` and `bottomPadding` given to
    	// the scroll pane below.
    	userBuilt.add(list).width(GameConstants.itemWidth).expandY().fillY()
    			.padTop(35).padBottom(55);

    	// Vertical scrolling only, with overscroll, no visible bars and a menu scroll sound.
    	scrollPane = new ScrollPane(
		userBuilt, game.loader.skin.scrollStyles.standard);
		scrollPane.bottomPadding = 55;
		scrollPane.topPadding = 35;
		scrollPane.disableHorizontalScroll();
		scrollPane.setOverscroll(true);
		scrollPane.hideScrollBars();
    	scrollPane.setScrollSound(game.loader.sounds.menu.scroll);
		
		setRoot(scrollPane);
		
		// `setRoot` is called for the scroll pane and then for each button in the same order the
		// buttons appear in the list, skipping the controller button under the same flag.
		setRoot(selectSettings);
        if (GameConstants.controllersEnabled)
            setRoot(selectController);
    	setRoot(selectCredits);
    	setRoot(selectStat);
    	setRoot(selectCopyright);
    	setRoot(restorePurchases);
    	setRoot(playTutorial);
    	setRoot(resetApp);
    }
    
    @Override
    public void build(){
    	// Reads `getRoot().getStage().b.c`, so it needs the root to be attached to a stage when it
    	// is called.
    	alpha[0] = getRoot().getStage().b.c;
    }

    @Override
    public float[] getVertices(){
    	return alpha;
    }
    
    @Override
    public void onExit(){
		// Leaving the page resets the scroll position, so the list reopens at
		// `GameConstants.baseOffset`.
		scrollPane.scrollTo
			(GameConstants.baseOffset);
	}
}
