/*
 * A party-selection page for a chosen level and difficulty. It keeps a fixed pool of 15 slots that
 * all start out holding the shared placeholder currentCharacter, and a scrolling characterList of
 * items. setLevel rebuilds the page for a stage: it resets every slot, lays out the first
 * getLifeCount slots in rows, and marks which characters are unlocked or perfect-cleared. List
 * clicks call assignCharacter to fill the first slot still holding the placeholder, while slot
 * taps and list deselections call selectSlot to put the placeholder back. Each change ends in
 * refreshState, which sets up the party, start and reward buttons. The start button saves the
 * party and difficulty to preferences before game.startPlay runs.
 */
package com.symeto.SymeTo.settings;

import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.h.a.c.n;
import com.badlogic.gdx.utils.ah;
import com.badlogic.gdx.utils.l;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Persistence.LevelsPerfectClearedPreference;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.TextFormatter;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.attack.AttackTimer;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.direction.Upgrade;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.transition.InputBlockTransition;
import com.symeto.SymeTo.screens.Transition;
import com.symeto.SymeTo.ui.AnimatedSprite;
import com.symeto.SymeTo.ui.BulletPreviewPanel;
import com.symeto.SymeTo.ui.Cell;
import com.symeto.SymeTo.ui.CharacterTab;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.DifficultyPanel;
import com.symeto.SymeTo.ui.DrawableImage;
import com.symeto.SymeTo.ui.HideCallback;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.HotbarPanel;
import com.symeto.SymeTo.ui.ImageGroup;
import com.symeto.SymeTo.ui.ItemList;
import com.symeto.SymeTo.ui.LabelRenderer;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.PopupActor;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.ShowCallback;
import com.symeto.SymeTo.ui.StyledLabel;
import com.symeto.SymeTo.ui.ToggleButton;
import com.symeto.SymeTo.unlock.CharacterUnlockCondition;
import com.symeto.SymeTo.unlock.NeverUnlocked;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.HashMap;
import java.util.Iterator;

public final class ChooseCharacterTab extends MenuPage {
	final GameScreen game;
	
	CharacterDef currentCharacter;
	Stage level;
	Difficulty difficulty;
	boolean bossPractice;

	private final l strings;
	private PageStack screen;
	private boolean fromReplay;
	private final int panelWidth = 150;
	private final int panelHeight = 100;

	/**
	 * Builds every widget once. The page is only usable after setLevel, because level stays null
	 * until then and the slot layout, badges and button states are all filled in there.
	 */
	public ChooseCharacterTab(GameScreen game, PageStack screen, boolean fromReplay) {
		super(game);
		this.game = game;
		currentCharacter = CharacterDef.create(game);
		strings = game.loader.bundle.strings;
		this.screen = screen;
		this.fromReplay = fromReplay;

		modal = true;
		// Restores the difficulty saved by the start callback under "last-played-difficulty",
		// falling back to the NORMAL level when nothing is stored.
		difficulty = Difficulty.fromLevel(game.saveManager.gameEvent.preferences.getInteger("last-played-difficulty", Difficulty.NORMAL.getLevel()));

		// Style definitions
		com.badlogic.gdx.h.a.b.h.a_2 headingStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.normal, Colors.DEFAULT);
		com.badlogic.gdx.h.a.b.h.a_2 subheadingStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.small, Colors.DEFAULT);
		com.badlogic.gdx.h.a.b.h.a_2 header2Style = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.bold, Colors.DEFAULT);
		com.badlogic.gdx.h.a.b.h.a_2 header3Style = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.bold, Colors.DISABLED);

		// Level information section.
		LayoutTable headerTable = new LayoutTable(game);
		
		// Starts empty; setLevel writes the level title into it.
		partyLabel = new com.badlogic.gdx.h.a.b.h("", headingStyle);

		difficultyIcon = new n(game.loader.drawables.levelIcons.easyIcon);
		difficultyIconCell = new com.badlogic.gdx.h.a.b.e(difficultyIcon);
		
		perfectClearedLabel = new DifficultyPanel(game, true);
		
		LayoutTable perfectStack1 = new LayoutTable(game);
		com.badlogic.gdx.h.a.b.e perfectIcon1 = new com.badlogic.gdx.h.a.b.e(game.loader.drawables.levelIcons.easyIcon);
		perfectIcon1.setColor(com.badlogic.gdx.graphics.Color.e);
		perfectStack1.c(perfectIcon1).n().h(-3f).f(3f);
		
		LayoutTable perfectStack2 = new LayoutTable(game);
		com.badlogic.gdx.h.a.b.e perfectIcon2 = new com.badlogic.gdx.h.a.b.e(game.loader.drawables.levelIcons.easyIcon);
		perfectIcon2.setColor(com.badlogic.gdx.graphics.Color.e);
		perfectStack2.c(perfectIcon2).n().h(-3f).f(3f);
		
		LayoutTable normalStack1 = new LayoutTable(game);
		com.badlogic.gdx.h.a.b.e normalIcon1 = new com.badlogic.gdx.h.a.b.e(game.loader.drawables.levelIcons.easyIcon);
		normalIcon1.setColor(com.badlogic.gdx.graphics.Color.e);
		normalStack1.c(normalIcon1).n().h(-3f).f(3f);
		
		LayoutTable normalStack2 = new LayoutTable(game);
		com.badlogic.gdx.h.a.b.e normalIcon2 = new com.badlogic.gdx.h.a.b.e(game.loader.drawables.levelIcons.easyIcon);
		normalIcon2.setColor(com.badlogic.gdx.graphics.Color.e);
		normalStack2.c(normalIcon2).n().h(-3f).f(3f);
				
		// perfectStack and normalStack are the two alternatives setLevel places in difficultyBox.
		// The perfect one carries perfectClearedLabel and the normal one carries
		// difficultyIconCell.
		perfectStack = new p();
		normalStack = new p();
		perfectStack.a(perfectStack1);
		normalStack.a(normalStack1);
		perfectStack.a(perfectClearedLabel);
		normalStack.a(difficultyIconCell);

		// Keeps the cell rather than a widget so setLevel can swap its content between nothing,
		// normalStack and perfectStack.
		difficultyBox = headerTable.c(null).h(8f);
		headerTable.c(partyLabel).d(20f);
		headerTable.e(0.0f);

		contentRoot = headerTable;

		// Slots
		slots = new com.badlogic.gdx.utils.a_2<BulletPreviewPanel>();
		slotPortraits = new HashMap<BulletPreviewPanel, DrawableImage>();
		// Builds the whole pool of 15 up front, and setLevel later lays out only the first
		// getLifeCount of them. Every loop here that indexes slots by life count relies on that
		// count staying within this pool.
		for (int i = 0; i < 15; i++) {
			BulletPreviewPanel slot = new BulletPreviewPanel(game, 10f);
			final BulletPreviewPanel $slot = slot;

			slot.wasEmpty = true;

			slot.onShow = game.loader.skin.buttons.showSound;
			slot.onHide = game.loader.skin.buttons.hideSound;
			
			slots.a(slot);

			// These markers are reassigned on each pass, so the fields end up holding the set made
			// on the last pass, and those are the drawables later used by setDrawable.
			normalMarker = new n(game.loader.drawables.buttonIcons.slotNormal);
			addedMarker = new n(game.loader.drawables.buttonIcons.slotAdded);
			leaderMarker = new n(game.loader.drawables.buttonIcons.slotLeader);
			ToggleButton slotPortrait = new ToggleButton(normalMarker, ah.e);
			slotPortraits.put(slot, slotPortrait);
			
			LayoutTable slotTouch = new LayoutTable(game);
			slotTouch.setTouchable(com.badlogic.gdx.h.a.i.enabled);
			slotTouch.addListener(new com.badlogic.gdx.h.a.c.e() {
				@Override
				public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
					// The toggle sound plays only when the tapped slot holds a real character.
					// selectSlot runs either way: it clears a filled slot, and on a placeholder
					// slot it only refreshes the portrait marker.
					if (($slot.source != currentCharacter))
						game.loader.skin.buttons.toggleSound.playIfReady(true);
					selectSlot($slot);
				}
			});

			LayoutTable layout = new LayoutTable(game);
			layout.c(slotTouch).q().f().c(90f).l();
			slot.root.a(layout);
		}
		
		// Party selection
		String lastPartyValue = game.saveManager.gameEvent.preferences.getString("last-played-characters", "");
		// Null when no party has been saved. The previous-party logic uses that null to keep the
		// party button disabled.
		lastPartyNames = (!lastPartyValue.equals("") ? TextFormatter.parseStrings(lastPartyValue) : null);
		
		// With no saved party the previous-party text uses the style built with Colors.DISABLED.
		com.badlogic.gdx.h.a.b.h.a_2 lastPartyStyle = (lastPartyNames != null ? header2Style : header3Style);
		previousPartyButton = new com.badlogic.gdx.h.a.b.h(strings.a("chooseCharacterTab-previousParty"), lastPartyStyle);
		resetPartyButton = new com.badlogic.gdx.h.a.b.h(strings.a("chooseCharacterTab-resetParty"), header2Style);
		
		partyButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.skin.buttons.defaultStyle, game.loader.drawables.backgrounds.tabBackground);		
		partyButton.addListener(new com.badlogic.gdx.h.a.c.e() {
			@Override
			public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
				// hasUnselectedSlot is true as soon as any active slot holds a real character, so
				// this branch clears every slot and returns. The refill below only runs when all
				// active slots still hold the placeholder.
				if (hasUnselectedSlot()) {
					for (int i = 0; i < slots.b; i++)
						selectSlot(slots.a(i));
					
					return;
				}
				
				host.scrollTo(partyButton.scale);
				
				// Refills slots in saved order. For example, with a life count of 4 and three
				// saved names, slots 0 to 2 get the matching list items and slot 3 only has its
				// portrait refreshed by selectSlot.
				for (int i = 0; i < game.getLifeCount(level, difficulty); i++) {
					if (i < lastPartyNames.b) {
						BulletPreviewPanel slot = slots.a(i);
						HotbarPanel item = null;
						// A linear search by character key, so a saved key with no list item
						// leaves item null. showPreviousPartyButtons disables this button when
						// stageManager lacks any saved name.
						Iterator iterator = characterList.items.j();
						while (iterator.hasNext()) {
							HotbarPanel tab = (HotbarPanel) iterator.next();
							if (tab.source.key.equals(lastPartyNames.a(i))) {
								item = tab;
								break;
							}
						}
					
						assignCharacter(slot, item);
					} else
						selectSlot(slots.a(i));
				}
				
				// One refreshState after the whole refill, because assignCharacter also refreshes
				// on each call.
				refreshState();
			}
		});
		
		rewardIcons = new AnimatedSprite(game.loader.drawables.levelIcons.spinner, 2);
		rewardIcons.setSpeed(4);
		rewardIcons.a(ah.d);
		rewardValueLabel = new com.badlogic.gdx.h.a.b.h(strings.a("chooseCharacterTab-rewardValue"), header2Style);
		remainingRewardLabel = new com.badlogic.gdx.h.a.b.h("", header2Style);
		rewardButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.skin.buttons.defaultStyle, game.loader.drawables.backgrounds.startBackground);
		rewardButton.init();
		rewardButton.addListener(new com.badlogic.gdx.h.a.c.e() {
			@Override
			public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
				host.scrollTo(rewardButton.scale + GameConstants.SCROLL_OFFSET);
			}
		});
		
		com.badlogic.gdx.h.a.b.e rewardSprite = new AnimatedSprite(game.loader.drawables.levelIcons.sparkle, 10);
		rewardSprite.a(ah.d);
		LayoutTable rewardIconTable = new LayoutTable(game);
		rewardIconTable.c(rewardSprite).i(10f).g(10f).b(30f);
				
		// The 3 is passed as a format argument to the localized reward title.
		// GameUtils.buildTextWithSplit then splits the text on the break-line string and inserts
		// rewardIconTable where the icon-token string appears.
		String rewardTitle = strings.a("chooseCharacterTab-reward", Integer.valueOf(3));
		String breakLine = strings.a("break-line");				
		com.badlogic.gdx.h.a.b.h.a_2 titleStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.title, com.badlogic.gdx.graphics.Color.a);
		String token = strings.a("icon-token");
		LayoutTable rewardHeadingTable = GameUtils.buildTextWithSplit(game, rewardTitle, breakLine, titleStyle, token, rewardIconTable, false, false);
		
		LayoutTable rewardLayout = new LayoutTable(game);
		final BulletPreviewPanel rewardPreview = new BulletPreviewPanel(game, 0f);
		CharacterDef rewardSource = new CharacterDef(game.loader.characterAssets.characterPortraits.defaultPortrait);
		rewardSource.refreshSprites();
		rewardPreview.setSourceQuiet(rewardSource);
		// A repeating action that calls cycleDirection on the dialog's preview every 0.2 seconds.
		rewardPreview.addAction(com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(0.2f,
			com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
				@Override
				public void run() {
					rewardPreview.cycleDirection();
				}
			})
		)));
		rewardPreview.speed = 7;
		LayoutTable rewardPreviewLayout = new LayoutTable(game);
		rewardPreviewLayout.c(rewardPreview).c(50f).i(20f);
		rewardPreviewLayout.c(new com.badlogic.gdx.h.a.b.h(strings.a("chooseCharacterTab-rewardValue2"), new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.title, Colors.REWARD)));
		
		rewardLayout.c(rewardHeadingTable).s().g().d(5f);
		rewardLayout.o();
		rewardLayout.c(rewardPreviewLayout).f(5f);

		final ConfirmDialog confirmDialog = new ConfirmDialog(game, rewardLayout, true);
		com.badlogic.gdx.h.a.b.e dialogRewardSprite = new AnimatedSprite(game.loader.drawables.levelIcons.sparkle, 10);
		dialogRewardSprite.a(ah.d);
		confirmDialog.firstCell.a(dialogRewardSprite).b(25f).i(10f);
		
		// rewardButton has two click listeners: the earlier one scrolls the host and this one
		// opens the dialog. The hideListener is cleared after show, so an action left over from a
		// past failure or reward cannot run when the dialog is dismissed.
		rewardButton.addListener(new com.badlogic.gdx.h.a.c.e() {
			@Override
			public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
				host.dim(0.8f);
				host.showDialog(confirmDialog);
				confirmDialog.show(0.25f, true);
				confirmDialog.hideListener = null;
			}
		});
		// The second choice only closes the dialog and never touches replayRecorder.
		confirmDialog.secondChoice.callback = new Action() {
			@Override
			public void invoke() {
				host.closeDialog();
				confirmDialog.hide(0.25f);
			}
		};
		// Registers one handler for each replayRecorder outcome, then pauses music, requests
		// Upgrade.ADDITIONAL_HERO and zeroes gameCount. Every final handler resumes music and
		// clears all six callbacks, so a later request never fires handlers left from this one.
		confirmDialog.firstChoice.callback = new Action() {	
			@Override
			public void invoke() {
				game.replayRecorder.setOnClosed(new Runnable() {
					@Override public void run() {
						game.loader.music.resume();
						game.replayRecorder.setOnClosed(null);
						game.replayRecorder.setOnFailed(null);
						game.replayRecorder.setOnRewarded(null);
						game.replayRecorder.setOnOpened(null);
						game.replayRecorder.setOnError(null);
						game.replayRecorder.setOnRetry((Runnable)null);
						
						host.closeDialog();
						confirmDialog.hide(0.25f);
					}
				});
				
				// On failure, showPopup(null, null) is deferred to the dialog's hideListener so
				// that it runs after the 0.25 second hide.
				game.replayRecorder.setOnFailed(new Runnable() {
					@Override public void run() {
						game.loader.music.resume();
						game.replayRecorder.setOnClosed(null);
						game.replayRecorder.setOnFailed(null);
						game.replayRecorder.setOnRewarded(null);
						game.replayRecorder.setOnOpened(null);
						game.replayRecorder.setOnError(null);
						game.replayRecorder.setOnRetry((Runnable)null);
						
						confirmDialog.hideListener = new Action() {	
							@Override
							public void invoke() {
								host.showPopup(null, null);
							}
						};
						confirmDialog.hide(0.25f);
					}
				});
				
				game.replayRecorder.setOnRewarded(new Runnable() {
					@Override
					public void run() {
						game.onRewardEarned();
						
						// Re-running setLevel with the same arguments rebuilds the slots now that
						// the reward is active. That makes the last active slot the leader slot
						// that the loop below searches for.
						setLevel(level, difficulty, bossPractice);
						
						Iterator iterator = slots.j();
						while (iterator.hasNext()) {
							BulletPreviewPanel slot = (BulletPreviewPanel) iterator.next();
							if (!isLeaderSlot(slot)) continue;
							
							// Copies the leader slot's pendingIcons into a new array. The
							// InputBlockTransition pushed after the dialog hides gets that array
							// as its list of actors.
							final com.badlogic.gdx.utils.a_2 rewardActors = new com.badlogic.gdx.utils.a_2();
							Iterator iconIterator = slot.pendingIcons.j();
							while (iconIterator.hasNext())
								rewardActors.a((DrawableImage) iconIterator.next());
								
							confirmDialog.hideListener = new Action() {
								@Override
								public void invoke() {
									confirmDialog.hideListener = null;								
									screen.push(new InputBlockTransition(screen, null, rewardActors));
									screen.setActive(false);
								}
							};
							
							break;
						}
					
						game.loader.music.resume();
						game.replayRecorder.setOnClosed(null);
						game.replayRecorder.setOnFailed(null);
						game.replayRecorder.setOnRewarded(null);
						game.replayRecorder.setOnOpened(null);
						game.replayRecorder.setOnError(null);
						game.replayRecorder.setOnRetry((Runnable)null);
						
						host.closeDialog();
						confirmDialog.hide(0.25f);
					}
				});
						
				// Error is handled the same way as failure: callbacks are cleared and a popup
				// shows after the dialog hides.
				game.replayRecorder.setOnError(new Runnable() {
					@Override
					public void run() {
						game.loader.music.resume();
						game.replayRecorder.setOnClosed(null);
						game.replayRecorder.setOnFailed(null);
						game.replayRecorder.setOnRewarded(null);
						game.replayRecorder.setOnOpened(null);
						game.replayRecorder.setOnError(null);
						game.replayRecorder.setOnRetry((Runnable)null);

						confirmDialog.hideListener = new Action() {	
							@Override
							public void invoke() {
								host.showPopup(null, null);
							}
						};
						confirmDialog.hide(0.25f);
					}
				});
				
				// Retry repeats the request without clearing any callback, so the other handlers
				// stay registered for the next outcome.
				game.replayRecorder.setOnRetry(new Runnable() {
					@Override
					public void run() { 
						game.loader.music.pause();
						
						game.replayRecorder.request(Upgrade.ADDITIONAL_HERO);
						game.saveManager.gameEvent.gameCount = 0;
					}
				});
				
				game.loader.music.pause();
														
				game.replayRecorder.request(Upgrade.ADDITIONAL_HERO);
				game.saveManager.gameEvent.gameCount = 0;
			}
		};
		
		LayoutTable buttonLayout = new LayoutTable(game);
		// topBarTable holds the party button cell and rewardBarTable holds the cell next to it.
		// setLevel later either fills that second cell with rewardButton or empties it.
		topBarTable = buttonLayout.c(partyButton).a(250f, 50f).q().m().j().f(45f);
		rewardBarTable = buttonLayout.m();
		
		partyTable = new LayoutTable(game);
		
		// Draws the shared marker renderers after super.draw, so the numbering labels and perfect
		// badge images appear above the list items. Both take their transform from the batch
		// first.
		characterList = new ItemList(game, game.stageManager, game.loader.drawables.backgrounds.partyListBackground) {
			@Override
			public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
				slotGroup.setTransform(batch.f());
				tokenGroup.setTransform(batch.f());

				super.draw(batch, parentAlpha);

				slotGroup.render();
				tokenGroup.render();
			}
		};
		characterList.addItemListener(new com.badlogic.gdx.h.a.c.e() {
			@Override
			public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
				host.scrollTo(0.1f);
			}
		});
		// Puts the clicked character into the first active slot still holding the placeholder. If
		// every active slot is filled, the click changes nothing.
		characterList.onSelected = new ItemList.ItemClickHandler() {
			@Override
			public void onItemClicked(HotbarPanel tab, CharacterDef source) {
				for (int i = 0; i < game.getLifeCount(level, difficulty); i++) {
					BulletPreviewPanel slot = slots.a(i);
					if (slot.source != currentCharacter) continue;
					
					assignCharacter(slot, tab);
					return;
				}
			}
		};
		// isCharacterAvailable is true when the character already sits in a slot, so deselecting
		// clears that slot. A character that is in no slot is ignored.
		characterList.onDeselected = new ItemList.ItemClickHandler() {
			@Override
			public void onItemClicked(HotbarPanel tab, CharacterDef source) {
				if (!isCharacterAvailable(tab)) return;

				selectSlot(findSlotFor(tab));
			}
		};
		
		partyPanel = new ScrollPane(characterList, game.loader.drawables.scrollStyles.standard);
		partyPanel.l();
		partyPanel.b(true);
		partyPanel.m();
		partyPanel.a(game.loader.skin.buttons.scrollSound);

		// The number labels and badge icons are rendered through these groups on
		// characterList.topLayer rather than by their own tables.
		slotGroup = new LabelRenderer();
		tokenGroup = new ImageGroup();
		slotGroup.layer = characterList.topLayer;
		tokenGroup.layer = characterList.topLayer;
		
		slotMarkers = new com.badlogic.gdx.utils.a_2<PopupActor>();
		slotMarkerGroups = new com.badlogic.gdx.utils.a_2<LayoutTable>();

		// Builds 10 numbered markers. The marker and group at index i belong to slot i and are
		// used by assignCharacter and selectSlot.
		for (int number = 0; number < 10; number++) {
			StyledLabel numberLabel = new StyledLabel(strings.a("chooseCharacterTab-numberingOrder", Integer.toString(number + 1)), subheadingStyle);
			// This still refers to the slotGroup field. The local LayoutTable of the same name is
			// declared a few lines below and shadows the field for the rest of the loop body.
			slotGroup.addLabel(numberLabel);
			
			final PopupActor popup = new PopupActor(game);
			
			final LayoutTable slotGroup = new LayoutTable(game);
			// Hiding detaches the marker's group from whichever item it was attached to, so a
			// cleared slot leaves no number on the list.
			popup.hideListener = new Action() {				
				@Override
				public void invoke() {
					slotGroup.remove();
					popup.active = false;
				}
			};
			popup.showListener = new Action() {
				@Override
				public void invoke() {
					popup.active = false;
				}
			};
			popup.c(numberLabel);
			slotMarkers.a(popup);
			
			slotGroup.c(popup).q().l().m().c(25f).e(5f);
			slotMarkerGroups.a(slotGroup);
		}
		
		perfectBadges = new com.badlogic.gdx.utils.a_2<LayoutTable>();
		perfectBadgeWidgets = new com.badlogic.gdx.utils.a_2<DifficultyPanel>();

		// Badges are added in the same order as characterList.items. setLevel relies on that order
		// when it reads perfectBadges and perfectBadgeWidgets by item index.
		Iterator badgeIterator = characterList.items.j();
		while (badgeIterator.hasNext()) {
			HotbarPanel item = (HotbarPanel) badgeIterator.next();
			LayoutTable tab = new LayoutTable(game);
			
			DifficultyPanel perfect = new DifficultyPanel(game, true);
			tab.c(perfect).a(perfect.difficultyIcon.m.e(), perfect.difficultyIcon.m.f())
				.q().j().m().i(5f).f(-1f);
						
			tokenGroup.add(perfect.difficultyIcon);
			tokenGroup.add(perfect.animatedPreview);
			
			perfectBadges.a(tab);
			perfectBadgeWidgets.a(perfect);

			item.root.a(tab);
		}
		
		characterGroups = new HashMap<String, LayoutTable>();
		characterWidgets = new HashMap<String, CharacterTab>();
		characterLabelGroup = new LabelRenderer();
		characterLabelGroup.layer = characterList.topLayer;
		Iterator groupIterator = characterList.items.j();
		while (groupIterator.hasNext()) {
			HotbarPanel item = (HotbarPanel) groupIterator.next();
			LayoutTable container = new LayoutTable(game);
			
			String characterKey = item.source.key;
			// Each character's saved experience feeds its CharacterTab. The tab's level label and
			// widget are drawn through characterLabelGroup, and its container is looked up by key
			// in setLevel.
			AttackTimer experience = game.saveManager.experience.get(characterKey);
			
			CharacterTab textWidget = new CharacterTab(game, experience);
			
			item.root.a(container);
			characterGroups.put(characterKey, container);
			characterWidgets.put(characterKey, textWidget);

			characterLabelGroup.addLabel(textWidget.levelLabel);
			characterLabelGroup.addWidget(textWidget.levelTab);
			textWidget.levelTab.update();
		}
		
		startStyleEnabled = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.score, Colors.DEFAULT);
		startStyleDisabled = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.score, Colors.DISABLED);
		startButtonLabel = new com.badlogic.gdx.h.a.b.h(strings.a("chooseCharacterTab-startGame"), startStyleDisabled);
		com.badlogic.gdx.h.a.b.a_2.a_3 startBackground = game.loader.drawables.backgrounds.startBackground;
		startButton = new HighlightButton(game, 1, game.loader.skin.buttons.clickSound, startBackground);
		startButton.c(startButtonLabel);
		startButtonLabel.setTouchable(com.badlogic.gdx.h.a.i.disabled);
		startButton.addListener(new com.badlogic.gdx.h.a.c.e() {
			@Override
			public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
				host.scrollTo(500f);
			}
		});

		// Slides out the filled slots among all 15 with a 0.05 second stagger, then waits for them
		// to finish. For example, with 4 filled slots the fade and zoom start after 4 × 0.05 + 0.3
		// = 0.5 seconds.
		startButton.callback = new Action() {
			@Override
			public void invoke() {
				boolean fastCharacterSelect = GameConstants.FAST_CHARACTER_SELECT;
				int animatedCount = 0;

				// Animate character slots
				Iterator iterator = slots.j();
				while (iterator.hasNext()) {
					BulletPreviewPanel slot = (BulletPreviewPanel) iterator.next();
					if (slot.source != currentCharacter) {
						slot.animateSlide(animatedCount * 0.05f);
						animatedCount++;
					}
				}

				startButton.addAction(com.badlogic.gdx.h.a.a.a_2.a(animatedCount * 0.05f + 0.3f,
					com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
						@Override
						public void run() {

							// Animate fade transition
							game.fadeOutThen(30, com.badlogic.gdx.math.Interpolation.d, null);
							
							host.transition(Transition.Kind.ZOOM, new Runnable() {
								@Override
								public void run() {
									// Boss practice bumps a statistic and spends the level's value
									// for the current difficulty before play starts.
									if (bossPractice) {
										game.saveManager.statistics.incrementBossPracticeTimes();
										game.saveManager.wallet.spend(level.getValueForDifficulty(difficulty));
									}
									
									// Saves the custom party
									CharacterList customParty = new CharacterList(game.stageManager);
									// Only slots below the life count are saved, and placeholder
									// slots are skipped. A party of 3 in a 5-slot level therefore
									// stores three keys.
									for (int i = 0; i < game.getLifeCount(level, difficulty); i++) {
										BulletPreviewPanel slot = slots.a(i);
										CharacterDef source = slot.source;

										if (source == currentCharacter) continue;

										customParty.addByKey(source.key);
									}
									
									// Written here and read back by the constructor as
									// lastPartyNames the next time the page is built.
									game.saveManager.gameEvent.preferences.putString("last-played-characters", TextFormatter.joinStrings(customParty.keys));
									game.saveManager.gameEvent.preferences.flush();
									
									game.saveManager.gameEvent.preferences.putInteger("last-played-difficulty", difficulty.getLevel());
									game.saveManager.gameEvent.preferences.flush();
									
									// An active reward is consumed once it has been used to start
									// this game.
									if (game.saveManager.rewards.isActive())
										game.saveManager.rewards.consume();

									game.startPlay(level, customParty, difficulty, bossPractice, true);
								}
							});
						}
					})));
			}
		};
		// The button starts disabled. refreshState enables it once any active slot is filled.
		disableStartButton();

		LayoutTable startButtonLayout = new LayoutTable(game);
		startButtonLayout.c(startButton).s().g().r().f();

		LayoutTable leftRoot = new LayoutTable(game);
		leftRoot.c(buttonLayout).b(GameConstants.CONTENT_WIDTH).c(140f).r().f();
		leftRoot.o();
		leftRoot.m().p();
		leftRoot.o();
		leftRoot.c(partyTable).b(GameConstants.CONTENT_WIDTH).f(-30f).h(45f);
		leftRoot.o();
		leftRoot.m().p();
		leftRoot.o();
		leftRoot.c(partyPanel).h(35f).o();
		leftRoot.o();
		leftRoot.m().p();
		leftRoot.o();
		leftRoot.c(startButtonLayout).b(GameConstants.CONTENT_WIDTH).c(70f).h(55f).r().f();
		leftRoot.o();
		setContent(leftRoot);
		
		// Registers the three main tables and every list item with the MenuPage.
		registerActor((com.badlogic.gdx.h.a.b_2)partyTable);
		registerActor((com.badlogic.gdx.h.a.b_2)startButtonLayout);
		registerActor((com.badlogic.gdx.h.a.b_2)buttonLayout);
		
		Iterator itemIterator = characterList.items.j();
		while (itemIterator.hasNext()) {
			registerActor((com.badlogic.gdx.h.a.b_2)(HotbarPanel)itemIterator.next());
		}
	}
	
	/**
	 * The third argument sets bossPractice, which changes the start label and makes the start
	 * callback spend currency. The order matters: the difficulty box, item states and badges come
	 * first, then the slots are reset and laid out, then the reward area, and refreshState runs
	 * last.
	 */
	public void setLevel(Stage level, Difficulty difficulty, boolean replay) {
		this.level = level;
		this.difficulty = difficulty;
		this.bossPractice = replay;
		
		String levelKey = level.description;
		PersistenceManager persistenceManager = game.saveManager;
		
		if (replay)
			startButtonLabel.setText(strings.a("chooseCharacterTab-startBossPractice"));
		else
			startButtonLabel.setText(strings.a("chooseCharacterTab-startGame"));
		
		partyLabel.setText(level.title);

		// Empties the box first, so an uncleared level shows no difficulty indicator.
		difficultyBox.a((com.badlogic.gdx.h.a.b_2) null);
		difficultyBox.b(0.0f);
		
		if (persistenceManager.levelsCleared.isCleared(levelKey)) {
			Difficulty clearedDifficulty = persistenceManager.levelsCleared.getDifficulty(levelKey);
			LevelsPerfectClearedPreference perfectClearedLevels =
				persistenceManager.levelsPerfectCleared;

			// The perfect stack is shown only when the best perfect clear is at the same level as
			// the recorded cleared difficulty. Otherwise the plain icon for the cleared difficulty
			// is used, at 1.5 times difficultyIcon.f and difficultyIcon.g.
			if (perfectClearedLevels.hasPerfectClear(levelKey) &&
				perfectClearedLevels.getGreatestPerfectClearedDifficulty(levelKey).
					getLevel() == clearedDifficulty.getLevel()) {

				difficultyBox.a(perfectStack).
					a(difficultyIcon.f * 1.5f, difficultyIcon.g * 1.5f);
				
				perfectClearedLabel.setDifficulty(perfectClearedLevels.
					getGreatestPerfectClearedDifficulty(levelKey));
			} else {
				difficultyBox.a(normalStack).
					a(difficultyIcon.f * 1.5f, difficultyIcon.g * 1.5f);

				switch (clearedDifficulty) {
					case EASIEST:
						difficultyIcon.a(game.loader.drawables.levelIcons.easiestIcon);
						break;
					case EASY:
						difficultyIcon.a(game.loader.drawables.levelIcons.easyIcon);
						break;
					case NORMAL:
						difficultyIcon.a(game.loader.drawables.levelIcons.normalIcon);
						break;
					case HARD:
						difficultyIcon.a(game.loader.drawables.levelIcons.hardIcon);
						break;
					case LUNATIC:
						difficultyIcon.a(game.loader.drawables.levelIcons.lunaticIcon);
						break;
					default: break;
				}
			}
		}
		
		LevelsPerfectClearedPreference perfectClearedLevels =
			persistenceManager.levelsPerfectCleared;
		// Per-level perfect-clear data is stored as JSON under the level description. An empty
		// string yields a fresh PerfectClearedCharacters object.
		String perfectCharactersJson = perfectClearedLevels.preferences.
	    	getString(levelKey, "");

		LevelsPerfectClearedPreference.PerfectClearedCharacters glanceAtCharacters =
			(perfectCharactersJson.equals("") ?
			new LevelsPerfectClearedPreference.PerfectClearedCharacters() :
			perfectClearedLevels.json.fromJson
				(LevelsPerfectClearedPreference.PerfectClearedCharacters.class,
				perfectCharactersJson));

		com.badlogic.gdx.utils.a_2 items = characterList.items;
		int count = items.b;
		int available = 0;

		for (int i = 0; i < count; i++) {
			HotbarPanel item = (HotbarPanel) items.a(i);
			final String key = item.source.key;
			boolean isAvailable = item.source.isAvailable(persistenceManager);

			// Unlocked items are counted in available and made touchable. Locked items are
			// activated, made untouchable, and get an overlay only if their animationSet is a
			// CharacterUnlockCondition or a NeverUnlocked.
			if (isAvailable) {
				available++;
				item.deactivate();
				item.setTouchable(com.badlogic.gdx.h.a.i.enabled);
				item.setTopVisible(true);
				item.setBottomVisible(false);
			} else {
				item.activate(true);
				item.setTouchable(com.badlogic.gdx.h.a.i.disabled);
				item.setTopVisible(false);
				item.setBottomVisible(true);

				boolean unlockByCondition = (item.source.animationSet
					instanceof CharacterUnlockCondition);
				boolean neverUnlock = (item.source.animationSet
					instanceof NeverUnlocked);

				if (unlockByCondition || neverUnlock)
					item.addOverlay(CharacterDef.create(game).getBottomSprite());
			}
			
			// The experience container keyed by this character is shown only for unlocked
			// characters.
			characterGroups.get(key).setVisible(isAvailable);
			
			// Badge index i matches item index i because both were filled from characterList.items
			// in the same order.
			boolean isPerfectCleared = glanceAtCharacters.characterKey.
				a(key, false);
			perfectBadges.a(i).setVisible(isPerfectCleared);
			
			if (isPerfectCleared)
				perfectBadgeWidgets.a(i).setDifficulty(Difficulty.
					fromLevel(glanceAtCharacters.getGreatestPerfectClearedForCharacter(key)));
		}

		// Detaches all slot number markers, since every slot is reset to the placeholder just
		// below.
		Iterator groupIterator = slotMarkerGroups.j();
		while (groupIterator.hasNext())
			((LayoutTable) groupIterator.next()).remove();
			
		partyTable.a(true);

		// Reset state
		Iterator slotIterator = slots.j();
		// Every slot in the pool is reset, including those beyond the life count, so findSlotFor
		// never matches a character left from an earlier level.
		while (slotIterator.hasNext()) {
			BulletPreviewPanel slot = (BulletPreviewPanel) slotIterator.next();
			slot.setSource(currentCharacter, true);
			slotPortraits.get(slot).setDrawable(normalMarker);
		}

		// Splits the slots into rows of at most 5. For a life count of 7, rowCount = ceil(7/5) = 2
		// and sizePerRow = ceil(7/2) = 4, giving rows of 4 and 3. For 12 the rows are 4, 4 and 4.
		int rowCount = (int)Math.round(Math.ceil(game.getLifeCount(level, difficulty) / 5f));
		int sizePerRow = (int)Math.round(Math.ceil((float)game.getLifeCount(level, difficulty) / rowCount));
		for (int characterGroupStart = 0;
			characterGroupStart < game.getLifeCount(level, difficulty);
			characterGroupStart += sizePerRow) {

			LayoutTable characterGroup = new LayoutTable(game);
			int actualRowSize = Math.min(characterGroupStart + sizePerRow, game.getLifeCount(level, difficulty)) -
				characterGroupStart;
			for (int j = characterGroupStart;
				j < characterGroupStart + actualRowSize; j++) {
				BulletPreviewPanel slot = slots.a(j);
				updateSlotPortrait(slot);

				// The first row's cells are sized directly. Later rows take their value from slot
				// 0, so they line up with the first row.
				if (characterGroupStart == 0)
					characterGroup.c(slot).q().f().c(150f).l();
				else
					characterGroup.c(slot).s().c(150f).l().a(com.badlogic.gdx.h.a.b.y.a(1.0f, slots.a(0)));
			}
			characterGroup.o();

			partyTable.c(characterGroup).c(100f).q().f().b(GameConstants.CONTENT_WIDTH);
			partyTable.o();
		}

		// The reward cell is emptied when inAppPurchase.test() passes or when there are no more
		// unlocked characters than the base life count. In either case a bonus slot could not be
		// filled.
		if (game.saveManager.inAppPurchase.test() || available <=
			game.getLifeCountNoBonus(level, difficulty)) {
			topBarTable.i(0f);
			rewardBarTable.a((com.badlogic.gdx.h.a.b_2) null);
			rewardBarTable.b(0f);
		} else {
			topBarTable.i(20f);
			rewardBarTable.a(rewardButton);
			rewardBarTable.a(90f, 50f).m().j().f(45f);

			boolean showedEmphasizedAd = game.saveManager.others.preferences.
				getBoolean("showed-emphasis-on-ads-button", false);
			// The one-time emphasis on the reward button is skipped when the page was opened from
			// a replay, and is recorded in preferences once it has been shown.
			showedEmphasizedAd = showedEmphasizedAd || fromReplay;

			if (!showedEmphasizedAd) {
				com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> inputBlocked = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2>();
				inputBlocked.a(rewardButton);
				
				screen.push(new InputBlockTransition(screen, null, inputBlocked));
				screen.setActive(false);
				
				game.saveManager.others.preferences.putBoolean("showed-emphasis-on-ads-button", true);
				game.saveManager.others.preferences.flush();
			}
		}
		
		refreshState();
	}

	/**
	 * noCharacterSelected is true only when every active slot is filled, and hasUnselectedSlot
	 * when at least one is. So a full party and a partial party both enable start and offer reset,
	 * while an all-placeholder party offers the previous party and disables start.
	 */
	void refreshState() {
		if (noCharacterSelected()) {
			showPartyButtons();
			enableStartButton();
			markAvailableCharacters();
		} else if (hasUnselectedSlot()) {
			showPartyButtons();
			enableStartButton();
			markUnavailableCharacters();
		} else {
			showPreviousPartyButtons();
			disableStartButton();
			markUnavailableCharacters();
		}
		
		if (game.saveManager.rewards.isActive())
			showRemainingReward();
		else
			showRewardButton();
	}

	private void disableStartButton() {
		startButton.resolveDrawable();
		startButton.disabled = true;
		startButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
		startButtonLabel.setStyle(startStyleDisabled);
	}

	/**
	 * Uses init when every active slot is filled and resolveDrawable otherwise, before making the
	 * button touchable with the enabled style.
	 */
	private void enableStartButton() {
		if (noCharacterSelected())
			startButton.init();
		else
			startButton.resolveDrawable();
		
		startButton.disabled = false;
		startButton.setTouchable(com.badlogic.gdx.h.a.i.enabled);
		startButtonLabel.setStyle(startStyleEnabled);
	}
	
	private void showPartyButtons() {
		partyButton.a(true);
		partyButton.c(resetPartyButton);
		partyButton.disabled = false;
		partyButton.setTouchable(com.badlogic.gdx.h.a.i.enabled);
		partyButton.toggleHandler = game.loader.skin.buttons.disabledStyle;
	}
	
	/**
	 * The previous-party button stays disabled when nothing was saved or when any saved key is
	 * unknown to stageManager.
	 */
	private void showPreviousPartyButtons() {
		partyButton.a(true);
		partyButton.c(previousPartyButton);
		partyButton.toggleHandler = game.loader.skin.buttons.defaultStyle;

		boolean noUnknownCharacters = true;
		if (lastPartyNames != null) {
			Iterator iterator = lastPartyNames.j();
			while (iterator.hasNext()) {
				String name = (String) iterator.next();
				if (!game.stageManager.hasCharacter(name)) {
					noUnknownCharacters = false;
					break;
				}
			}
		} else
			noUnknownCharacters = true;
		
		if (lastPartyNames == null || !noUnknownCharacters) {
			partyButton.disabled = true;
			partyButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
		}
	}
	
	/**
	 * Re-adds the spinner and value text. The bar cell is set to 90 here, against 130 in
	 * showRemainingReward, and both apply only when rewardBarTable.b() is true.
	 */
	private void showRewardButton() {
		rewardButton.disabled = false;
		rewardButton.setTouchable(com.badlogic.gdx.h.a.i.enabled);
		rewardButton.a(true);
		rewardButton.c(rewardIcons).b(30f).f(3f).h(3f);
		rewardButton.c(rewardValueLabel).g(5f);
		
		if (rewardBarTable != null && rewardBarTable.b()) rewardBarTable.b(90f);
	}
	
	/**
	 * The remaining count comes from rewards.getRemaining() and is inserted into the localized
	 * text.
	 */
	private void showRemainingReward() {
		rewardButton.disabled = true;
		rewardButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
		rewardButton.a(true);
		remainingRewardLabel.setText(strings.a("chooseCharacterTab-remainingReward", Integer.valueOf(game.saveManager.rewards.getRemaining())));
		rewardButton.c(remainingRewardLabel);
		
		if (rewardBarTable != null && rewardBarTable.b()) rewardBarTable.b(130f);
	}

	/**
	 * Despite its name, this returns true when any slot below the life count holds a real
	 * character rather than the placeholder.
	 */
	final boolean hasUnselectedSlot() {
		for (int i = 0; i < game.getLifeCount(level, difficulty); i++) {
			BulletPreviewPanel slot = slots.a(i);
			if (slot.source != currentCharacter) return true;
		}

		return false;
	}

	/**
	 * Returns true only when no slot below the life count holds the placeholder, that is, when the
	 * whole active party is filled.
	 */
	private boolean noCharacterSelected() {
		for (int i = 0; i < game.getLifeCount(level, difficulty); i++) {
			BulletPreviewPanel slot = slots.a(i);
			if (slot.source == currentCharacter) return false;
		}

		return true;
	}

	/**
	 * True when the tab's character already occupies a slot, not when it is free to pick.
	 */
	final boolean isCharacterAvailable(HotbarPanel tab) {
		return (findSlotFor(tab) != null);
	}
	
	/**
	 * Compares by identity against all 15 slots and returns the first match, or null if there is
	 * none.
	 */
	final BulletPreviewPanel findSlotFor(HotbarPanel tab) {
		Iterator iterator = slots.j();
		while (iterator.hasNext()) {
			BulletPreviewPanel slot = (BulletPreviewPanel) iterator.next();
			if (slot.source == tab.source) return slot;
		}
		
		return null;
	}
	
	private boolean hasRemainingReward() {
		return game.saveManager.rewards.isActive();
	}

	/**
	 * Stores a single stage value in stageScale, which getVertices hands out as the same array
	 * rather than a copy.
	 */
	@Override
	public void build() {
		stageScale[0] = getRoot().getStage().b.c;
	}

	@Override
	public float[] getVertices() {
		return stageScale;
	}

	/**
	 * Refreshes every character's level display and resets the party list's scroll state for the
	 * next visit.
	 */
	@Override
	public void onExit() {
		for (String key : characterWidgets.keySet())
			characterWidgets.get(key).refreshLevel();
		
		partyPanel.b(GameConstants.SCROLL_OFFSET);
		partyPanel.a(0.0f);
		partyPanel.i();
		partyPanel.G = true;
	}

	/**
	 * The slot's index selects its number marker. The marker group is attached to the item, the
	 * popup grows from scale 0 to 1 over 0.2 seconds, and the slot's portrait switches to
	 * addedMarker.
	 */
	final void assignCharacter(BulletPreviewPanel slot, HotbarPanel tab) {
		slot.setSource(tab.source, false);
		int slotIndex = slots.b(slot, true);

		tab.activate(false);
		tab.root.a(slotMarkerGroups.a(slotIndex));

		PopupActor popup = slotMarkers.a(slotIndex);
		popup.active = true;
		popup.setScale(0.0f, 0.0f);
		popup.setColor(Colors.DEFAULT);
		popup.clearActions();
		popup.addAction(com.badlogic.gdx.h.a.a.a_2.a(
			com.badlogic.gdx.h.a.a.a_2.c(1.0f, 1.0f, 0.2f, com.badlogic.gdx.math.Interpolation.d),
			com.badlogic.gdx.h.a.a.a_2.a(new ShowCallback(popup))));

		slotPortraits.get(slot).setDrawable(addedMarker);
		
		refreshState();
	}
	
	/**
	 * Only a filled slot is cleared: its item is deactivated, its marker animates away, and the
	 * placeholder is restored. The portrait is refreshed in every case, so the leader marker can
	 * reappear.
	 */
	final void selectSlot(BulletPreviewPanel slot) {
		if (slot.source != currentCharacter) {
			HotbarPanel tab = characterList.findItem
				(slot.source);
			int index = slots.b(slot, true);
			
			tab.deactivate();
			tab.setSelected(false);
			
			PopupActor popup = slotMarkers.a(index);
			popup.active = true;
			popup.setScale(1.0f, 1.0f);
			popup.clearActions();
			popup.addAction(com.badlogic.gdx.h.a.a.a_2.a(
					com.badlogic.gdx.h.a.a.a_2.c(-1.0f, -1.0f, 0.2f, com.badlogic.gdx.math.Interpolation.d),
					com.badlogic.gdx.h.a.a.a_2.a(new HideCallback(popup))));

			slot.setSource(currentCharacter, false);
	
			refreshState();
		}
		
		updateSlotPortrait(slot);
	}
	
	private void updateSlotPortrait(BulletPreviewPanel slot) {
		if (isLeaderSlot(slot))
			slotPortraits.get(slot).setDrawable(leaderMarker);
		else
			slotPortraits.get(slot).setDrawable(normalMarker);
	}

	/**
	 * With a reward active, the last active slot is the leader. For a life count of 6, that is
	 * slot index 5.
	 */
	final boolean isLeaderSlot(BulletPreviewPanel slot) {
		return hasRemainingReward() && slots.b(slot, true) ==
			game.getLifeCount(level, difficulty) - 1;
	}
	
	/**
	 * Affects only unlocked characters that are in no slot, deactivating them and tinting their
	 * CharacterTab.
	 */
	private void markUnavailableCharacters() {
		Iterator iterator = characterList.items.j();
		while (iterator.hasNext()) {
			HotbarPanel item = (HotbarPanel) iterator.next();
			if (item.source.isAvailable(game.saveManager) && !isCharacterAvailable(item)) {
				item.deactivate();
				characterWidgets.get(item.source.key).setTint(com.badlogic.gdx.graphics.Color.a);
			}
		}
	}
	
	/**
	 * Runs when every active slot is filled. It activates unlocked characters that are in no slot
	 * and gives their CharacterTab the other tint.
	 */
	private void markAvailableCharacters() {
		Iterator iterator = characterList.items.j();
		while (iterator.hasNext()) {
			HotbarPanel item = (HotbarPanel) iterator.next();
			if (item.source.isAvailable(game.saveManager) && !isCharacterAvailable(item)) {
				item.activate(true);
				characterWidgets.get(item.source.key).setTint(com.badlogic.gdx.graphics.Color.c);
			}
		}
	}
	
	public final HighlightButton startButton;
	final HighlightButton partyButton;	
	private final LayoutTable partyTable;
	public final ScrollPane partyPanel;
	public final ItemList characterList;

	final LabelRenderer slotGroup;
	final ImageGroup tokenGroup;
	private final com.badlogic.gdx.utils.a_2<PopupActor> slotMarkers;
	private n normalMarker;
	private n addedMarker;
	private n leaderMarker;
	private final com.badlogic.gdx.utils.a_2<LayoutTable> slotMarkerGroups;
	/**
	 * Null when no party was saved. Otherwise it holds the saved character keys in slot order.
	 */
	final com.badlogic.gdx.utils.a_2<String> lastPartyNames;
	private final com.badlogic.gdx.h.a.b.h previousPartyButton;
	private final com.badlogic.gdx.h.a.b.h resetPartyButton;
	private final n difficultyIcon;
	private final com.badlogic.gdx.h.a.b.e difficultyIconCell;
	private final DifficultyPanel perfectClearedLabel;
	private final p normalStack;
	private final p perfectStack;
	private Cell<HighlightButton> topBarTable;
	private Cell<HighlightButton> rewardBarTable;
	private final com.badlogic.gdx.h.a.b.h partyLabel;
	/**
	 * Always 15 entries, of which the first getLifeCount take part in the current level.
	 */
	final com.badlogic.gdx.utils.a_2<BulletPreviewPanel> slots;
	private final HashMap<BulletPreviewPanel, DrawableImage> slotPortraits;
	/**
	 * Parallel to characterList.items, so entry i belongs to item i.
	 */
	private final com.badlogic.gdx.utils.a_2<LayoutTable> perfectBadges;
	private final com.badlogic.gdx.utils.a_2<DifficultyPanel> perfectBadgeWidgets;
	private final com.badlogic.gdx.h.a.b.h startButtonLabel;
	private final com.badlogic.gdx.h.a.b.h rewardValueLabel;
    final HighlightButton rewardButton;
    private final AnimatedSprite rewardIcons;
    private final com.badlogic.gdx.h.a.b.h remainingRewardLabel;
	/**
	 * Both maps are keyed by character key and are filled once in the constructor for every list
	 * item.
	 */
	private final HashMap<String, LayoutTable> characterGroups;
	private final HashMap<String, CharacterTab> characterWidgets;
	private final com.badlogic.gdx.h.a.b.h.a_2 startStyleEnabled;
	private final com.badlogic.gdx.h.a.b.h.a_2 startStyleDisabled;
	private final Cell difficultyBox;
	private final LabelRenderer characterLabelGroup;
	
	private final float[] stageScale = new float[1];
}
