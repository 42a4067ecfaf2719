package com.symeto.SymeTo.settings;

import com.badlogic.gdx.h.a.b.h;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.callback.ItemListener;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MpViewerPanel;
import com.symeto.SymeTo.ui.ToggleWidget;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.stage.aimed.BossStage;

/** Special overlay menu
 *  for users to play around with their current upgrades/ship settings during a boss fight.
 */
public final class TryCharacterTab extends MenuPage {
	/** Buffer for the stage height */
	private float[] stageHeight = new float[1];
	/** Instance of the game */
	private GameScreen game;
	/** Current instance of the boss fight */
	public BossStage stage4;
	/** Whether the stat display is refreshed after the countdown */
	public boolean active;
	/** Delay before the stat display is refreshed */
	public float countdown;
	
	/** Constructor
	 *  @param game		Instance of the game the tab belongs to.
	 *  @param stage4 	Current instance of the boss fight */
	public TryCharacterTab(final GameScreen game, final BossStage stage4) {
		super(game);
		this.game = game;
		this.stage4 = stage4;
		active = false;
		countdown = 0.0F;
		
		// Use the overlay theme and make the page modal
		theme = game.loader.themes.overlay;
		modal = true;
		
		// Create all widgets
		final ToggleWidget toggle = new ToggleWidget(game, game.loader.styles.toggles.standard, game.loader.sounds.menu.toggle, false); // Final since it is used in the listener below
		LayoutTable toggleTable = new LayoutTable(game);
		toggleTable.c(toggle);
		h.a_2 labelStyle = new h.a_2(game.loader.fonts.labelFont, Colors.white);
		final h allUpgrades = new h(game.loader.localization.bundle.a("tryCharacterTab-allUpgrades"), labelStyle);
		LayoutTable upgradeTable = new LayoutTable(game);
		upgradeTable.addListener(new com.badlogic.gdx.h.a.c.e() {
			@Override
			public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
				// Clicks are ignored while the player is disabled or frozen (entering or leaving
				// the field). facingLeft is read from toggle.checked after the toggle call, so
				// swapping these two lines changes the stored value.
				if (stage4.player.enabled && !stage4.player.frozen) {
					toggle.b(true);
					stage4.facingLeft = toggle.checked;
					
					// Update display
					stage4.player.updateStats();
				}
			}
		});
		upgradeTable.c(toggleTable).c(50.0F).q().m().j().i(10.0F);
		upgradeTable.c(allUpgrades);

		final MpViewerPanel mpViewerPanel = new MpViewerPanel(game, stage4.player) {
            @Override
            public void act(float delta) {
                // The countdown only drains while active is set. Once it reaches zero or below,
                // updateDisplay runs on every act, not just once, until active is cleared. For
                // example, a countdown of 0.5 at 60 fps starts refreshing after about 30 frames.
                if(active) {
                    if(countdown <= 0.0F) {
                        updateDisplay();
                    }else {
                        countdown -= delta;
                    }
                }
                super.act(delta);
            }
        };
		// This replaces any listener already set on the boss stage, so the panel follows whichever
		// ship is passed in.
		stage4.playerListener = new ItemListener() {
            @Override
            public void onItem(PlayerShip ship) {
                mpViewerPanel.stats = ship;
            }
        };
        // The panel is filled once here, so it has content before active is set.
        mpViewerPanel.updateDisplay();
		
		LayoutTable statViewer = new LayoutTable(game);
		if(game.saveManager.settings.invertUI.enabled) {
			statViewer.c(mpViewerPanel).q().m().c(300.0F);
		}else {
			statViewer.c(mpViewerPanel).q().k().c(300.0F);
		}
		LayoutTable mainTable = new LayoutTable(game);
		mainTable.c(upgradeTable).b(GameConstants.tableAlign).f(35.0F).q().j();
		mainTable.o();
		mainTable.c(statViewer).b(GameConstants.tableAlign).h(55.0F).q().l();
		setContent(mainTable);
		
		// This undoes onShow's hideOverlayOut and hands input back to the stage multiplexer before
		// winding the fight down. Bullets flagged deleted are skipped. Setting active to false
		// stops the panel's timed refresh.
		onBack = new Runnable() {
            @Override
            public void run() {
                stage.showOverlayIn();
                stage.controller.setInputProcessor(stage.inputMultiplexer, null);
                stage4.fireBurst(13.0F, null);
                stage4.resetBoss(stage4.boss);
                stage4.setBossEffect(false);
                stage4.setSpellActive(false);
                for (Bullet2 bullet : stage4.bulletList) {
                    if (!bullet.deleted) {
                        stage4.shootFrom(bullet, 13.0F, null);
                    }
                }
                stage4.bulletList.clear();
                stage4.addAction(stage4.actions.motionFactory.spawnColorTween(stage4, stage4.speedScale, 60, com.badlogic.gdx.math.Interpolation.d));
                active = false;
            }
        };
		addElement((com.badlogic.gdx.h.a.b_2) statViewer);
	}

	@Override
	public final void updateStageHeight() {
		stageHeight[0] = getRoot().getStage().b.c;
	}

	@Override
	public final float[] getStageHeight() {
		return stageHeight;
	}

	@Override
	public final void onShow() {
		// Paired with showOverlayIn in onBack.
		stage.hideOverlayOut();
	}
	
}
