/*
 * Builds the replay page: one `ReplayDetailPanel` per saved replay slot, stacked in a scroll pane.
 * A slot holding a replay is checked against the current stage version, `majorVersion` 1 and each
 * recorded character version. Watchable entries slide their neighbours away and then start the
 * replay through a fade and a ZOOM transition. Entries that fail the check open
 * `unableToReplayPanel` instead, and empty slots get no handlers. `build` refills a random one- or
 * two-value `alpha` array for `getVertices`, and `onExit` re-lays out the list and redraws each
 * panel's replay.
 */
package com.symeto.SymeTo.ui.character;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.c.e;
import com.badlogic.gdx.h.a.f;
import com.badlogic.gdx.h.a.i;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.Utils.RandomUtils;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screens.Transition;
import com.symeto.SymeTo.screen.ScreenPage;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.ReplayDetailPanel;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class ReplayTab extends ScreenPage {
	/**
	 * Replaced on every `build` with a new array of length 1 or 2, so `getVertices` returns
	 * whichever array the last `build` made.
	 */
	private float[] alpha;
	
	final MessageDialog unableToReplayPanel;
	
	/**
	 * Holds one panel per replay entry, empty slots included, in the order of `replayEntries`; the
	 * slide animation and `onExit` both rely on this order.
	 */
	final a_2<ReplayDetailPanel> replayItems;
	
	private final LayoutTable replayList;
	
	final ScrollPane scrollPane;
	
	public ReplayTab(final GameScreen game){
		final a_2<Replay> replays = game.saveManager.replayPrefs.replayEntries;
		
		theme = game.loader.themes.replay;
		
		final h.a_2 labelStyle = 
    			new h.a_2(game.loader.fonts.title, Colors.white);

		final LayoutTable root = new LayoutTable(game);
		root.add(
				new h(game.loader.locale.strings.get("replayTab-title"), labelStyle));
		root.pad(0);
		contentRoot = root;
		
		title = game.loader.locale.strings.get("replayTab-title");
		background = game.loader.skin.backgrounds.replay;
		style = game.loader.skin.tabStyles.replay;
		
		final LayoutTable panel = new LayoutTable(game);
		panel.add(
				new h(
						game.loader.locale.strings.get("replayTab-unableToReplay_1"),
						new h.a_2(
								game.loader.fonts.message, 
								com.badlogic.gdx.graphics.Color.a)));
		final String info2 = 
				game.loader.locale.strings.get("replayTab-unableToReplay_2");
		// The second message line is added on its own row only when its localized text is
		// non-empty.
		if (info2.length() > 0) {
			final h info2Label =
					new h(
							info2,
							new h.a_2(
									game.loader.fonts.message, 
									com.badlogic.gdx.graphics.Color.a));
			panel.row();
			panel.add(info2Label);
		}
		
		unableToReplayPanel = new MessageDialog(game, panel);
		// Closing the dialog pops it from the stage and fades it out over 0.25.
		unableToReplayPanel.button.callback = new Action(){
			@Override
			public void invoke(){
				stage.pop();
				unableToReplayPanel.fadeOut(0.25f);
			}
		};
		
		replayItems = new a_2<ReplayDetailPanel>();
		for (Iterator<Replay> iter = replays.j(); iter.hasNext(); ){
			final Replay replay = iter.next();
			
			final ReplayDetailPanel panelTab = new ReplayDetailPanel(
					game, HighlightButton.ClickMode.ANIMATED, 
					game.loader.sounds.menu.select);
			
			replayItems.a(panelTab);
			
			if (replay.isSaved){
				panelTab.showReplay(replay);
				
				// Check whether the user can watch the replay
				boolean canWatch;
					// 1. stage version and major version
				canWatch = 
					replay.stageVersion == 
					game.stageMap.get(replay.stageKey, true).version &&
					replay.majorVersion == 1;
					// 2. character versions
				final a_2<String> keys = replay.characterKeys;
				final a_2<Integer> versions = replay.characterVersions;
				// Stops at the first mismatch. A character key missing from `stageManager`, or a
				// version that differs, makes the replay unwatchable; for example, recorded
				// versions [2, 3] against current [2, 4] give false.
				for (int j = 0; j < keys.b && canWatch; j ++){
					final String key = keys.a(j);
					final Integer version = versions.a(j);
					if (game.stageManager.contains(key))
						canWatch &= version == 
							game.stageManager.get(key).version;
					else {
						canWatch = false;
					}
				}
				
				if (canWatch){
					panelTab.addListener(new e(){
						@Override
						public void a(final f event, float x, float y){
							stage.pulse(5);
						}
					});
					
					panelTab.callback
						= new Action(){
						@Override
						public void invoke(){
							scrollPane.stopScroll();
							
							// Slide the entries above and below away from the chosen one
							final Vector2 org = new Vector2(0, 0), 
										 dest = new Vector2(0, 0);
							// Entries before the chosen one in `replayItems` aim 1000 to one side
							// of the pane's centre and entries after it aim 1000 to the other
							// side, while the chosen entry aims at the centre itself.
							boolean reachCurrent = false;
							for (Iterator<ReplayDetailPanel> iter
								= replayItems.j();
								iter.hasNext(); ){
								final LayoutTable chart = iter.next();
								if (chart == panelTab){
									reachCurrent = true;
									org.a(
											chart.getWidth() / 2,
											chart.getHeight() / 2);
									dest.a(
											scrollPane.getWidth() / 2,
											scrollPane.getHeight() / 2);
								} else if (!reachCurrent){
									org.a(
											chart.getWidth() / 2,
											chart.getHeight() / 2);
									dest.a(
											scrollPane.getWidth() / 2,
											scrollPane.getHeight() / 2
												+ 1000);
								} else {
									org.a(
											chart.getWidth() / 2,
											chart.getHeight() / 2);
									dest.a(
											scrollPane.getWidth() / 2,
											scrollPane.getHeight() / 2
												- 1000);
								}
								// Both centres are turned into stage coordinates, so the offset
								// taken from their `b` components is measured in one frame
								// whatever the scroll position.
								chart.localToStageCoordinates(org);
								scrollPane.localToStageCoordinates(dest);
								final float offset = dest.b - org.b;
								
								// Each entry moves by that offset from its current position over
								// 0.1.
								chart.addAction(
										com.badlogic.gdx.h.a.a.a_2.moveTo
													(chart.getX(), chart.getY() + offset, 0.1f,
															com.badlogic.gdx.math.Interpolation.d));
							}
							
							// The chosen panel gets an action built from 0.8 and a Runnable. That
							// Runnable fades the game out over 30 and starts `replay`, captured
							// from the loop, inside a ZOOM transition.
							panelTab.addAction(
									com.badlogic.gdx.h.a.a.a_2.a
									(0.8f, 
											com.badlogic.gdx.h.a.a.a_2.a
												(new Runnable()
												{
													@Override
													public void run() {
														game.fadeOutThen
														(30, com.badlogic.gdx.math.Interpolation.d, 
																null);
											    			
										    			stage.transition(
										    					Transition.Kind.ZOOM, 
										    					new Runnable(){
										    						@Override
										    						public void run() {
										    							game.startReplay(replay);
										    						}
										    					});
													}
												})));
						}
					};
				} else {
					// Unwatchable entries pulse the stage with `slotOffset +
					// GameConstants.baseOffset`, and their callback pushes the dialog, dims the
					// stage to 0.8 and pops the dialog in.
					panelTab.addListener(new e(){
						@Override
						public void a(final f event, float x, float y){
							stage.pulse(
									panelTab.slotOffset
									+ GameConstants.baseOffset);
						}
					});
					panelTab.callback
						= new Action(){
						@Override
						public void invoke(){
							stage.push(unableToReplayPanel);
							stage.dim(0.8f);
							unableToReplayPanel.popIn();
						}
					};
				}
				
			} else {
				// Slot holds no saved replay
				panelTab.showEmptySlot();
				// Empty slots get neither a listener nor a callback, and their touchability is set
				// from `i.disabled`.
				panelTab.setTouchable(i.disabled);
			}
		}
		
    	replayList = new LayoutTable(game);
    	
    	final int padding = game.loader.skin.metrics.padding;
    	// Cells grow by twice the skin padding. With a padding of 4, the offset is 8 and each cell
    	// is `itemWidth + 8` by 136.
    	final int offset = padding * 2;
    	for (int i = 0, size = replayItems.b; i < size; i ++){
    		final ReplayDetailPanel curr = replayItems.a(i);
    		// The first entry gets 35 − padding above and below, the last gets 55 − padding below,
    		// and middle entries get 35 − offset below (31, 51 and 27 with a padding of 4). With a
    		// single entry only the first-entry branch runs.
    		if (i == 0)
    			replayList.add(curr)
    				.padBottom(35 - padding)
					.padTop(35 - padding)
    				.size(GameConstants.itemWidth + offset, 128 + offset);
    		else if (i == size - 1)
    			replayList.add(curr)
					.padBottom(55 - padding)
					.size(GameConstants.itemWidth + offset, 128 + offset);
    		else
    			replayList.add(curr)
				.padBottom(35 - offset)
				.size(GameConstants.itemWidth + offset, 128 + offset);
    		replayList.row();
    	}
		
		// Same scroll set-up as the other menu tabs: padding of 35 and 55, vertical only,
		// overscroll, hidden bars and a scroll sound.
		scrollPane = new ScrollPane(
			replayList, game.loader.skin.scrollStyles.standard);
		scrollPane.bottomPadding = 55;
		scrollPane.topPadding = 35;
		scrollPane.disableHorizontalScroll();
		scrollPane.setOverscroll(true);
		scrollPane.hideScrollBars();
    	scrollPane.setScrollSound(game.loader.sounds.menu.scroll);
		
		setRoot(scrollPane);
		
		for (Iterator<ReplayDetailPanel> iter = replayItems.j();
				iter.hasNext(); ){
			setRoot(iter.next());
		}
	}
	
	@Override
	public void build(){
		// A random bit picks the shape. One value lies anywhere in 0 to `b.c`; two values lie in
		// the lowest and highest fifths. With `b.c` at 100 that gives one value in 0–100, or
		// values in 0–20 and 80–100.
		if (RandomUtils.nextBit() == 1) {
			alpha = new float[1];
	    	alpha[0] = RandomUtils.nextFloat(0, getRoot().getStage().b.c);
		} else {
			alpha = new float[2];
	    	alpha[0] = 
	    			RandomUtils.nextFloat(
	    					0, getRoot().getStage().b.c / 5);
	    	alpha[1] = 
	    			RandomUtils.nextFloat(
	    					getRoot().getStage().b.c * 4 / 5, 
	    					getRoot().getStage().b.c);
		}
    }

    @Override
    public float[] getVertices(){
    	return alpha;
    }
	
	@Override
	public void onExit(){
		// The list is validated first, then the pane that contains it, then the scroll is updated
		// and reset to `GameConstants.baseOffset`.
		replayList.invalidateLayout();
		replayList.validateLayout();
		scrollPane.invalidateLayout();
		scrollPane.validateLayout();
		scrollPane.updateScroll();
		scrollPane.scrollTo(GameConstants.baseOffset);
		
		// Each panel revalidates its root, and only panels still holding a replay re-run
		// `showReplay`, so empty slots are left as they are.
		for (Iterator<ReplayDetailPanel> iter = replayItems.j();
				iter.hasNext(); ){
			final ReplayDetailPanel panel = iter.next();
			panel.root.validate();
			if (panel.replay != null)
				panel.showReplay(panel.replay);
		}
	}
}
