/*
 * Builds the daily reward tab from the characters whose animationSet is an ItemCondition. The
 * constructor collects them once, buildActor shows them as a row of animated previews under a
 * description, and buildPopup offers them as options in a MessageDialog. Picking an option passes
 * the tab key to game.coinShop.markClaimed, stores a daily-reward flag for that character and,
 * when the dialog hides, opens the character's panel on the page stack. When every character
 * passes isAvailable, a second button adds coinReward coins instead, and the dialog's own button
 * returns to the mission panel without a claim. Each option and button built there is pushed onto
 * the page stack.
 */
package com.symeto.SymeTo.dailymission;

import com.symeto.SymeTo.mission.dailymission.MissionTab;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.q;
import com.badlogic.gdx.h.a.b.y;
import com.badlogic.gdx.h.a.c.e;
import com.badlogic.gdx.h.a.i;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Persistence.RewardPreference;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.conditions.ItemCondition;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.character.CharacterTab;
import com.symeto.SymeTo.ui.transition.PanelShowAction;
import com.symeto.SymeTo.ui.BulletPreviewPanel;
import com.symeto.SymeTo.ui.DiamondIcon;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.HotbarPanel;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.PopupActor;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.HashMap;
import java.util.Iterator;

public final class DailyMissionTab extends MissionTab {
    /**
     * Characters offered as rewards, in the order stageManager.keys yields them; private and
     * filled only by the constructor, so every entry's animationSet is an ItemCondition.
     */
    private com.badlogic.gdx.utils.a_2<CharacterDef> missions;
    GameScreen game;
    /**
     * Coins granted by the coin button, also passed as the format argument of that button's second
     * label.
     */
    int coinReward = 500000;

    public DailyMissionTab(GameScreen gameScreen, String key) {
        super(key);
        this.game = gameScreen;
        // All chars
        HashMap<String, CharacterDef> characters = game.stageManager.characters;
        missions = new com.badlogic.gdx.utils.a_2<>();
        // keep only the characters given as daily rewards
        Iterator iterator = gameScreen.stageManager.keys.j();
        while (iterator.hasNext()) {
            CharacterDef character = characters.get((String) iterator.next());
            if (character.animationSet instanceof ItemCondition) {
                missions.a(character);
            }
        }
    }

    /**
     * @return a {@link q} to be added in the table
     */
    @Override
    public final com.badlogic.gdx.h.a.b_2 buildActor() {
        q contents;
        contents = new q();
        q table;
        table = new q();
        // One preview per mission, in missions order.
        Iterator iterator = this.missions.j();
        while (iterator.hasNext()) {
            CharacterDef missionChar = (CharacterDef) iterator.next();

            BulletPreviewPanel panel = new BulletPreviewPanel(game, 0f);
            // Sprites are refreshed first, so the panel is given the character with its current
            // sprites.
            missionChar.refreshSprites();
            panel.setSourceQuiet(missionChar);
            // change animations while displaying
            panel.addAction(com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(.2f,
                    com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                @Override
                public final void run() {
                    // Each run turns the preview to its next direction, which gives the cycling
                    // display.
                    panel.cycleDirection();
                }
            }))));
            panel.speed = 4;

            // 44.8 wide and 56 high: the ten choices and their pads fill the row's 494
            contents.c(panel).a(44.8f).c(56f);
        }

        // description text at top

        h tableDescription = new h(game.loader.locale.bundle.a("dailyMissionTab-chooseOne"),
                new h.a_2(game.loader.fonts.boldFont, Colors.white));

        // The description takes its own cell in the outer table; the preview row goes into a
        // second cell below it.
        com.badlogic.gdx.h.a.b.b_2 constraints = table.c(tableDescription).r();
        // align the description left
        if (constraints.t == null) {
            constraints.t = com.badlogic.gdx.h.a.b.b_2.c;
        } else {
            constraints.t = (constraints.t.intValue() | 8) & ~0x10;
        }
        // Negative spacing, set on the field: the library version in use refuses it in spaceBottom().
        constraints.spaceBottom = y.a_2.a(-10f);
        constraints.e(10f);
        table.f();

        com.badlogic.gdx.h.a.b.b_2 constraints2;
        (constraints2 = table.c(contents)).spaceBottom = y.a_2.a(-15f);
        constraints2.q = y.a_2.a(3f);
        constraints2.o = y.a_2.a(3f);

        // Returns the outer table; contents is nested inside it, not returned on its own.
        return table;
    }

    /**
     * @return a {@link PopupActor} object to be shown; its buttons are added to the page stack.
     */
    @Override
    public final PopupActor buildPopup(PlayScreen screen,
                                 MissionTabPanel panel,
                                 BooleanState flag, PageStack pageStack) {

        q table;
        table = new q();

        MessageDialog dialog;

        // The dialog wraps table, which receives the title, the option grid and, when shown, the
        // coin button.
        dialog = new MessageDialog(game, table, this.game.loader.skins.standard.dialogStyle);

        // build a choice list of missions as hotbar panels

        q choices;
        choices = new q();

        LayoutTable descriptionTable;

        descriptionTable = GameUtils.buildText(game, game.loader.locale.bundle.a("dailyMissionTab-chooseOneTitle"),
                game.loader.locale.bundle.a("break-line"),
                new h.a_2(game.loader.fonts.titleFont, Colors.alphaButter));

        SoundPlayer clickSound = this.game.loader.audio.sfx.clickSound;
        SoundPlayer errorSound = this.game.loader.audio.sfx.errorSound;

        HighlightButton.ClickMode mode = HighlightButton.ClickMode.ANIMATED;

        // Starts at -1 so the first increment gives index 0 for the first mission.
        int redLineIndex = -1;
        // One fifth of baseWidth less 16, e.g. a baseWidth of 480 gives 96 - 16 = 80; the same
        // value goes into all six size fields below.
        float width = GameConstants.baseWidth / 5f - 16f;
        // Stays true only if every mission character passes isAvailable; a single failure leaves
        // out the coin button.
        boolean isAvailable = true;
        Iterator iterator = this.missions.j();
        while (iterator.hasNext()) {
            CharacterDef missionChar = (CharacterDef) iterator.next();
            redLineIndex++;

            HighlightButton option;

            option = new HotbarPanel(game,
                    clickSound,
                    errorSound,
                    missionChar,
                    game.loader.skins.standard.hotbarStyle);
            // Characters failing isAvailable get the top view and stay clickable; those passing
            // get the bottom view and touch set to i.disabled, so only the former can be picked by
            // touch.
            if (!missionChar.isAvailable(game.saveManager)) {
                ((HotbarPanel) option).showTop();
                isAvailable = false;
            } else {
                ((HotbarPanel) option).showBottom();
                option.setTouchable(i.disabled);
            }

            option.addListener(new e() {
                @Override
                public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                    // The listener only calls screen.fadeOut with the option's scale; the claim
                    // work sits in callback below.
                    screen.fadeOut(option.scale);
                }
            });
            // The hide listener is assigned before zoomOut, so it is already in place when the
            // dialog closes.
            option.callback = new Action() {
                @Override
                public final void run2() {
                    // Looked up when the callback runs, not when the popup is built, and kept for
                    // the hide listener.
                    CharacterTab characterTab = (CharacterTab) screen.getPage(CharacterTab.class);
                    game.coinShop.markClaimed(key);
                    // Always true here, since the constructor keeps only ItemCondition characters.
                    if (missionChar.animationSet instanceof ItemCondition) {
                        RewardPreference pref = game.saveManager.rewards;
                        String $v$DailyRewardCondition$key = ((ItemCondition) missionChar.animationSet).characterKey;
                        // String.valueOf turns a null characterKey into the text "null", so
                        // building the flag name does not throw.
                        pref.preferences.putBoolean("daily-reward-".concat(String.valueOf($v$DailyRewardCondition$key)), true);
                        pref.preferences.flush();
                    }

                    // define panel flow
                    ((MessageDialog) dialog).hideListener = new Action() {
                        @Override
                        public final void run2() {
                            // flag is optional; null skips re-enabling it.
                            if (flag != null) flag.setEnabled(true);

                            HotbarPanel panels;

                            // A fresh panel for the chosen character comes from the character
                            // tab's grid, is wrapped in PanelShowAction and pushed; the page stack
                            // is then set inactive.
                            panels = characterTab.characterGrid.createPanel(missionChar);

                            PanelShowAction action;
                            action = new PanelShowAction(game, pageStack, characterTab, panels);

                            pageStack.pushPage(action);
                            pageStack.setActive(false);
                        }
                    };

                    // The pause ends before the dialog zooms out.
                    screen.endPause();
                    ((MessageDialog) dialog).zoomOut(.25f);
                }
            };

            // Every option is pushed, including those with touch disabled.
            pageStack.push(option);

            com.badlogic.gdx.h.a.b.b_2 constraints2;
            constraints2 = choices.c(option);
            y.a_2 size = y.a_2.a(width);
            // Checked once, because the same size object is then written to six fields.
            if (size == null) {
                throw new IllegalArgumentException("size cannot be null.");
            }
            constraints2.d = size;
            constraints2.e = size;
            constraints2.f = size;
            constraints2.g = size;
            constraints2.h = size;
            constraints2.i_3 = size;
            constraints2.c(20f);
            // choices.f() runs once, after the option at index missions.b / 2 - 1: with missions.b
            // = 10 that is index 4, splitting the options five and five; with 7 it is index 2,
            // three then four; with 1 it is -1 and never matches.
            if (redLineIndex == this.missions.b / 2 - 1) choices.f();
        }

        // construct everything

        table.c(descriptionTable).e(30f);
        // new line for the question
        table.f();

        table.c(choices);
        // add a button to receive coins instead
        if (isAvailable) {
            HighlightButton receiveAtomical;

            receiveAtomical = new HighlightButton(this.game, mode,
                    this.game.loader.audio.sfx.tapSound,
                    this.game.loader.skins.standard.dialogStyle);

            String text = game.loader.locale.bundle.a("dailyMissionTab-button-receive-coin-instead-1");
            h description1 = new h(text,
                    new h.a_2(game.loader.fonts.bodyFont, com.badlogic.gdx.graphics.Color.a));

            // coinReward fills the placeholder of the second label, 500000 with the field's
            // initial value.
            h description2 = new h(game.loader.locale.bundle.a("dailyMissionTab-button-receive-coin-instead-2", coinReward),
                    new h.a_2(game.loader.fonts.bodyFont, com.badlogic.gdx.graphics.Color.a));

            DiamondIcon diamond;

            diamond = new DiamondIcon(game, 10f);

            // The labels and the diamond ignore touches, so clicks reach receiveAtomical itself.
            description1.setTouchable(i.disabled);
            description2.setTouchable(i.disabled);
            diamond.setTouchable(i.disabled);

            // An empty first string leaves description1 out, so the button holds only the diamond
            // and the second label.
            if (!text.equals("")) {
                com.badlogic.gdx.h.a.b.b_2 constraints4;
                constraints4 = receiveAtomical.c(description1).i(10f);
                constraints4.g(10f);
            }

            receiveAtomical.c(diamond);
            com.badlogic.gdx.h.a.b.b_2 constraints6;
            constraints6 = receiveAtomical.c(description2).i(10f);
            constraints6.g(10f);

            receiveAtomical.addListener(new e() {
                @Override
                public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                    screen.fadeOut(receiveAtomical.scale);
                }
            });

            // Claims the tab with coins in place of a character: the key is marked claimed, but no
            // daily-reward flag is written and no character panel opens; on hide the mission panel
            // is refreshed and shown again.
            receiveAtomical.callback = new Action() {
                @Override
                public final void run2() {
                    game.coinShop.markClaimed(key);
                    // add missions coins
                    game.saveManager.wallet.addCoins(coinReward);

                    ((MessageDialog) dialog).hideListener = new Action() {
                        @Override
                        public final void run2() {
                            panel.refreshListeners();
                            panel.refreshTabs();
                            screen.showMissionPanel(panel);
                            panel.zoomIn(.25f, true);
                        }
                    };
                    // finish
                    ((MessageDialog) dialog).zoomOut(.25f);
                }
            };

            table.f();

            com.badlogic.gdx.h.a.b.b_2 constraints7;
            constraints7 = table.c(receiveAtomical).b(40f);
            constraints7 = constraints7.r();
            constraints7.r = com.badlogic.gdx.h.a.b.b_2.a;
            constraints7.c(30f);
            // Pushed after all options and before dialog.button.
            pageStack.push(receiveAtomical);
        }
        // summarize everything
        dialog.setMessage(game.loader.locale.bundle.a("dailyMissionTab-button"));

        // The dialog's own button leaves without a claim: it neither marks the key nor ends the
        // pause, and on hide returns to the mission panel.
        dialog.button.callback = new Action() {
            @Override
            public final void run2() {
                dialog.zoomOut(.25f);
                ((MessageDialog) dialog).hideListener = new Action() {
                    @Override
                    public final void run2() {
                        // do zoom
                        panel.refreshListeners();
                        panel.refreshTabs();
                        screen.showMissionPanel(panel);
                        panel.zoomIn(.25f, true);
                    }
                };
            }
        };

        // Pushed last, after every option and the coin button.
        pageStack.push(dialog.button);

        return dialog;
    }

    /**
     * Empty: claims are recorded by the popup's callbacks, not here.
     */
    @Override
    public final void onClaim(MissionTabPanel panel) {

    }

    @Override
    public final boolean canShow() {
        // Always offered, and with isClosable false and isAutoClaim true the tab cannot be
        // dismissed and is claimed automatically.
        return true;
    }

    @Override
    public final boolean isClosable() {
        return false;
    }

    @Override
    public final boolean isAutoClaim() {
        return true;
    }
}
