/*
 * Builds one slot per stored replay entry inside a scrolling message box, with a back button and a
 * confirm dialog layered over it. Empty slots start a save at once. Saved slots first dim the
 * panel and ask through confirmDialog, and only the first choice goes on to save. A save records
 * the screen's current run with createReplay and hands it, together with saveAction, to the slot's
 * playReplay; saveAction writes the recording into the stored entry at the same index, encodes it
 * as JSON under that index and flushes. When the slot reports onFinish, onBack and then onClosed
 * run, and they forward to the owner's onClose and onSaved.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.l;
import com.symeto.SymeTo.Persistence.ReplayPreference;
import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.Replay.ReplayCodedInstance;
import com.symeto.SymeTo.Utils.effects.AnimationGroup;
import com.symeto.SymeTo.Utils.effects.SweepAnimation;
import com.symeto.SymeTo.action.Action;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

// Lets the player pick a replay slot to save into, asking before an existing replay is overwritten.
public final class ReplaySlotPanel extends PopupActor {
    GameScreen game;
    private AnimationGroup style;
    /**
     * clipper and clipActors collect every slot's labels and row images so that slotTable can draw
     * them after its own children.
     */
    LabelRenderer clipper;
    ImageGroup clipActors;
    SweepAnimation slotGrid;
    /**
     * Kept in the same order as replayEntries; the layout loop stacks the slots in this order.
     */
    private a_2<ToggleButton2> slots;
    FadeOverlay loadingOverlay;
    ConfirmDialog confirmDialog;
    /**
     * Assigned at the end of the constructor to forward to onClose; onClosed likewise forwards to
     * onSaved.
     */
    public Runnable onBack;
    LayoutTable contentBar;
    public Runnable onClosed;

    /**
     * screen supplies the recording through createReplay; viewport only sizes the message box.
     */
    public ReplaySlotPanel(final GameScreen game, final com.symeto.SymeTo.debug.GameScreen screen, com.badlogic.gdx.utils.c.d viewport, AnimationGroup style) {
        super(game);
        this.game = game;
        this.style = style;
        final l skin = game.loader.resources.skin;
        ReplayPreference replayPrefs = game.saveManager.replayPrefs;
        a_2<Replay> replays = replayPrefs.replayEntries;
        clipper = new LabelRenderer();
        clipActors = new ImageGroup();
        slotGrid = new SweepAnimation(game.loader.textures.flash, game.loader.shaders.sweep, style);
        slots = new a_2<ToggleButton2>();
        final ReplaySlotPanel self = this;

        // One slot per stored entry, saved or not; replay.index, not the loop position, picks the
        // entry that is written later.
        for (Iterator<Replay> iterator = replays.j(); iterator.hasNext();) {
            final Replay replay = iterator.next();
            final ReplayDetailPanel slot = new ReplayDetailPanel(game, HighlightButton.ClickMode.ANIMATED, game.loader.ui.theme.slotBackground);
            slots.a(slot);
            slot.addListener(touchGuard);

            if (replay.isSaved) {
                slot.showReplay(replay);
                slot.callback = new Action() {
                    @Override
                    public void run2() {
                        // With childrenOnly the panel itself takes no touches but its children
                        // still do, so the dialog's choices keep working.
                        self.setTouchable(com.badlogic.gdx.h.a.i.childrenOnly);
                        self.loadingOverlay.fadeTo(0.8f, 0.25f);
                        // The dialog is added to contentBar on every press of a saved slot.
                        self.contentBar.add(self.confirmDialog).fill();
                        self.confirmDialog.open(0.25f, true);
                        // Both choice callbacks are replaced on each press so they act on this
                        // slot and this replay.
                        self.confirmDialog.firstChoice.callback = new Action() {
                            @Override
                            public void run2() {
                                // Before saving, this slot's labels and row images leave the
                                // shared renderers, so slotTable no longer draws them over it.
                                self.clipper.removeLabels(slot.labels);
                                for (Iterator iterator = slot.rows.j(); iterator.hasNext();) {
                                    self.clipActors.remove((DrawableImage) iterator.next());
                                }

                                // Touch is turned off entirely, unlike childrenOnly above, so
                                // neither the dialog nor any slot reacts during the save.
                                self.setTouchable(com.badlogic.gdx.h.a.i.disabled);
                                self.loadingOverlay.fadeOut(null);
                                self.confirmDialog.hide(0.25f);
                                // The recording is made in the dialog's hideListener rather than
                                // here, so it waits until the dialog runs that listener.
                                self.confirmDialog.hideListener = new Action() {
                                    @Override
                                    public void run2() {
                                        // createReplay is called at save time, so the slot holds
                                        // the run as it stands at that moment.
                                        final Replay recorded = screen.createReplay();

                                        Runnable saveAction = new Runnable() {
                                            public void run() {
                                                // The target entry is looked up by replay.index in
                                                // the preferences' list, and every field of the
                                                // recording is written into it.
                                                int index = replay.index;
                                                ReplayPreference replayPrefs = self.game.saveManager.replayPrefs;
                                                Replay target = replayPrefs.replayEntries.a(index);
                                                target.isSaved = true;
                                                target.seed = recorded.seed;
                                                target.score = recorded.score;
                                                target.date = recorded.date;
                                                target.stageKey = recorded.stageKey;
                                                target.setCharacterKeys(recorded.characterKeys);
                                                target.setCharacterVersions(recorded.characterVersions);
                                                target.setCharacterExperiences(recorded.characterExperiences);
                                                target.setUpgradeKeys(recorded.upgradeKeys);
                                                target.setPositionBytes(recorded.flagData.positions);
                                                target.setTappedFlagBytes(recorded.flagData.tappedFlags);
                                                target.setTouchUpFlagBytes(recorded.flagData.touchUpFlags);
                                                target.setScreenPressedFlagBytes(recorded.flagData.screenPressedFlags);
                                                target.dialogTouchData = recorded.dialogTouchData;
                                                // The version fields are set to fixed values rather
                                                // than copied from the recording, while stageVersion
                                                // does come from the recording.
                                                target.majorVersion = 1;
                                                target.minorVersion = 4;
                                                target.patchVersion = 0;
                                                target.stageVersion = recorded.stageVersion;
                                                target.gameHeight = recorded.gameHeight;
                                                target.gameWidth = recorded.gameWidth;
                                                target.difficulty = recorded.difficulty;
                                                // The index as a decimal string is the preference
                                                // key; slot 3, for example, is stored under "3", so
                                                // saving that slot again replaces its earlier JSON.
                                                String key = String.valueOf(index);
                                                ReplayCodedInstance instance = new ReplayCodedInstance(target);
                                                replayPrefs.preferences.putString(key, replayPrefs.json.a(instance, ReplayCodedInstance.class));
                                                replayPrefs.flush();
                                            }
                                        };

                                        // The slot receives the recording, the save step and the
                                        // shared slotGrid animation; saveAction is not run here.
                                        slot.playReplay(recorded, saveAction, self.slotGrid);
                                        // When the slot finishes, both owner callbacks run, onBack
                                        // first and then onClosed.
                                        slot.onFinish = new Action() {
                                            @Override
                                            public void run2() {
                                                self.onBack.run();
                                                self.onClosed.run();
                                            }
                                        };
                                    }
                                };
                            }
                        };
                        // The second choice cancels: it removes the dimming, hides the dialog and
                        // keeps touch at childrenOnly so the slots can be pressed again.
                        self.confirmDialog.secondChoice.callback = new Action() {
                            @Override
                            public void run2() {
                                self.setTouchable(com.badlogic.gdx.h.a.i.childrenOnly);
                                self.loadingOverlay.fadeOut(null);
                                self.confirmDialog.hide(0.25f);
                            }
                        };
                    }
                };
            } else {
                // Empty slots skip the dialog and save at once; here only the labels leave
                // clipper, and the row images stay in clipActors.
                slot.showEmptySlot();
                slot.callback = new Action() {
                    @Override
                    public void run2() {
                        self.clipper.removeLabels(slot.labels);
                        self.setTouchable(com.badlogic.gdx.h.a.i.disabled);
                        final Replay recorded = screen.createReplay();

                        Runnable saveAction = new Runnable() {
                            public void run() {
                                int index = replay.index;
                                ReplayPreference replayPrefs = self.game.saveManager.replayPrefs;
                                Replay target = replayPrefs.replayEntries.a(index);
                                target.isSaved = true;
                                target.seed = recorded.seed;
                                target.score = recorded.score;
                                target.date = recorded.date;
                                target.stageKey = recorded.stageKey;
                                target.setCharacterKeys(recorded.characterKeys);
                                target.setCharacterVersions(recorded.characterVersions);
                                target.setCharacterExperiences(recorded.characterExperiences);
                                target.setUpgradeKeys(recorded.upgradeKeys);
                                target.setPositionBytes(recorded.flagData.positions);
                                target.setTappedFlagBytes(recorded.flagData.tappedFlags);
                                target.setTouchUpFlagBytes(recorded.flagData.touchUpFlags);
                                target.setScreenPressedFlagBytes(recorded.flagData.screenPressedFlags);
                                target.dialogTouchData = recorded.dialogTouchData;
                                target.majorVersion = 1;
                                target.minorVersion = 4;
                                target.patchVersion = 0;
                                target.stageVersion = recorded.stageVersion;
                                target.gameHeight = recorded.gameHeight;
                                target.gameWidth = recorded.gameWidth;
                                target.difficulty = recorded.difficulty;
                                String key = String.valueOf(index);
                                ReplayCodedInstance instance = new ReplayCodedInstance(target);
                                replayPrefs.preferences.putString(key, replayPrefs.json.a(instance, ReplayCodedInstance.class));
                                replayPrefs.flush();
                            }
                        };

                        slot.playReplay(recorded, saveAction, self.slotGrid);
                        slot.onFinish = new Action() {
                            @Override
                            public void run2() {
                                self.onBack.run();
                                self.onClosed.run();
                            }
                        };
                    }
                };
            }

            // Each slot's labels and rows join the shared renderers as it is built, so they are
            // drawn with slotTable.
            clipper.addLabels(slot.labels);
            clipActors.addAll(slot.rows);
        }

        // The matrices are set from the batch before the children draw, and the collected labels
        // and images are drawn after them, on top of the slots.
        LayoutTable slotTable = new LayoutTable(game) {
            @Override
            public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float par2) {
                self.clipper.setMatrix(batch.f());
                self.clipActors.setMatrix(batch.f());
                super.draw(batch, par2);
                self.clipper.drawContent();
                self.clipActors.drawContent();
            }
        };

        // Every slot gets the same size; all but the last also get bottom spacing, so no gap
        // trails the final row.
        for (int i = 0, n = slots.b; i < n; i++) {
            if (i == n - 1) {
                slotTable.add(slots.a(i)).size(GameConstants.GAP, 128);
            } else {
                slotTable.add(slots.a(i)).spaceBottom(30).size(GameConstants.GAP, 128);
            }
            slotTable.row();
        }

        ScrollPane scroll2 = new ScrollPane(slotTable, game.loader.styles.scroll.standard);
        scroll2.setSmoothScrolling();
        scroll2.setFadeScrollBars(true);
        scroll2.setOverscrollDisabled();
        scroll2.setBackground(game.loader.ui.theme.scrollBackground);
        HighlightButton backButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.ui.theme.buttonBackground, game.loader.styles.button.back);
        backButton.add(new h(skin.a("window-goBack"), new h.a_2(game.loader.textures.goBackIcon, com.badlogic.gdx.graphics.Color.a)));
        backButton.callback = new Action() { @Override public void run2() { self.onBack.run(); } };
        MessageBox messageBox = new MessageBox(game, skin.a("window-chooseReplaySlot"), game.loader.styles.message.standard);
        // The message box gets the same preferred width and height, both taken from the viewport.
        float unit = GameScreen.computeAspectScale(viewport);
        messageBox.setPrefWidth(unit);
        messageBox.setPrefHeight(unit);
        messageBox.footer.add(scroll2).fillX().spaceTop(30).spaceBottom(30);
        messageBox.footer.row();
        messageBox.footer.add(backButton).height(65.0f).expand().fillY().space(30).spaceTop(0);

        loadingOverlay = new FadeOverlay(game);

        contentBar = new LayoutTable(game);
        confirmDialog = new ConfirmDialog(game, skin.a("window-confirmOverWriteReplay"), false);

        // loadingOverlay and contentBar, which holds the dialog, are grouped, and that group is
        // placed after messageBox in overlay.
        p layered = new p();
        layered.a(loadingOverlay);
        layered.a(contentBar);

        p overlay = new p();
        overlay.a(messageBox);
        overlay.a(layered);

        add(overlay).fillX();

        backButton.addListener(touchGuard);

        // The owner's callbacks, under the names it sets them by: back runs onClose, a finished
        // save runs onSaved, and the end of the hide animation runs endListener.
        onBack = new Runnable() {
            @Override
            public void run() {
                // The null checks let the owner leave any of onClose, onSaved or endListener
                // unset.
                if (self.onClose != null) {
                    self.onClose.run();
                }
            }
        };
        onClosed = new Runnable() {
            @Override
            public void run() {
                if (self.onSaved != null) {
                    self.onSaved.run();
                }
            }
        };
        hideListener = new Action() {
            @Override
            public void run2() {
                if (self.endListener != null) {
                    self.endListener.run2();
                }
            }
        };
    }

    /** Run when the panel is closed through its back button. */
    public Runnable onClose;
    /** Run after a replay has been saved to a slot. */
    public Runnable onSaved;
    /** Run when the panel's hide animation ends. */
    public Action endListener;
}
