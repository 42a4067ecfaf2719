package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Persistence.Settings;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.events.ClickCallback;
import com.symeto.SymeTo.screen.PlayScreen;

import java.util.Iterator;

/**
 * Popup that records a controller button for one config slot. Every 0.1 s it
 * removes the slot's existing mapping for the watched controller and asks the
 * mapper to record a new one; once recorded, the mappings are saved and the
 * popup closes.
 *
 * Cancelling restores the mappings captured when the popup was created.
 */
public final class ControllerButtonDialog extends PopupActor {
    private final a.a.a.a.a.b_2 mapper;
    private GameScreen game;
    private final PlayScreen owner;
    /** Mapping id of the button slot being rebound. */
    private final int confId;
    /** Mappings at construction time, restored on cancel. */
    private final com.badlogic.gdx.utils.t snapshot;
    /** Controller being listened to. */
    private final com.badlogic.gdx.controllers.b_2 controller;
    /** "Cancel" button. */
    private HighlightButton button;
    /** Accumulator used to throttle the mapper poll to every 0.1 s. */
    private float elapsed = 0.1f;
    /** {@code true} while we're still polling — cleared once the button has
     *  been recorded or the popup was cancelled. */
    private boolean listening = true;

    /**
     * @param owner       screen whose endPause is called when the popup closes.
     * @param controller  controller the dialog is watching.
     * @param confId      mapper config slot to rebind.
     */
    public ControllerButtonDialog(GameScreen game, final PlayScreen owner,
            com.badlogic.gdx.controllers.b_2 controller, int confId) {
        super(game);
        this.mapper = game.fontCache;
        this.game = game;
        this.owner = owner;
        this.controller = controller;
        this.confId = confId;

        // A pad with no mapping of its own starts from the game's defaults, so a recorded button joins them.
        game.fontCache.recordDefaults(controller);
        // Snapshot the mappings so cancel can roll back any changes made while listening.
        this.snapshot = this.mapper.a();

        LayoutTable layout_table = new LayoutTable(game);
        button = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED,
                game.loader.styles.basic.decline,
                game.loader.images.buttons.decline);
        com.badlogic.gdx.h.a.b.h label = new com.badlogic.gdx.h.a.b.h(game.loader.localization.bundle.a("window-cancel"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.button, com.badlogic.gdx.graphics.Color.a));
        label.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        button.add(label);

        button.callback = new ClickCallback() {
            @Override
            public final void onClick() {
                // Polling stops before the rollback so no later poll rewrites the restored
                // mappings.
                listening = false;
                mapper.a(snapshot);
                owner.endPause();
                zoomOut(0.25f);
            }
        };

        layout_table.add(button).height(60.0f).growX().padBottom(30.0f);

        LayoutTable layout_table2 = GameUtils.buildText(game,
                game.loader.localization.bundle.a("controllerSettingsTab-chooseButton"),
                game.loader.localization.bundle.a("break-line"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.text,
                        com.badlogic.gdx.graphics.Color.a));
        LayoutTable layout_table3 = new LayoutTable(game);
        layout_table3.pad(30.0f);
        Cell c = layout_table3.add(layout_table2).grow();
        c.padBottom(30.0f);
        layout_table3.row();
        layout_table3.add(layout_table).grow();
        com.badlogic.gdx.h.a.b.p panel = new com.badlogic.gdx.h.a.b.p();
        com.badlogic.gdx.h.a.b.e img = new com.badlogic.gdx.h.a.b.e(game.loader.images.frames.dialog);
        panel.a(img);
        panel.a(layout_table3);
        add(panel).grow();
        setBackground(game.loader.images.backgrounds.dialog);
        button.addListener(touchGuard);
    }

    @Override
    public void act(float delta) {
        // elapsed starts at 0.1, so the first frame polls at once; after each poll it restarts at
        // 0, e.g. at 60 fps a poll runs about every 6 to 7 frames.
        elapsed += delta;
        // Once listening is false the mappings are left alone, even though the popup keeps acting
        // while it zooms out.
        if (elapsed >= 0.1f && listening) {
            // Remove this controller's existing mapping for the slot before
            // recording a new one.
            com.badlogic.gdx.utils.t root = mapper.a();
            Iterator iterator = root.o();
            while (iterator.hasNext()) {
                com.badlogic.gdx.utils.t entry = (com.badlogic.gdx.utils.t) iterator.next();
                // Only entries with this controller's name are changed; other controllers keep
                // their mappings for the slot.
                if (entry.a("name").a().equals(controller.a())) {
                    Iterator iterator1 = entry.a("mapping").o();
                    while (iterator1.hasNext()) {
                        com.badlogic.gdx.utils.t mapping = (com.badlogic.gdx.utils.t) iterator1.next();
                        // Every mapping with this confId is unlinked, not just the first one.
                        if (mapping.a("confId").e() == confId) {
                            // Unlink `mapping` from its parent's child list and
                            // decrement the child count.
                            if (mapping.g == null) {
                                throw new IllegalStateException();
                            }
                            if (mapping.i == null) {
                                mapping.g.f = mapping.h;
                                if (mapping.g.f != null) {
                                    mapping.g.f.i = null;
                                }
                            } else {
                                mapping.i.h = mapping.h;
                                if (mapping.h != null) {
                                    mapping.h.i = mapping.i;
                                }
                            }
                            mapping.g.j--;
                        }
                    }
                }
            }
            // The pruned tree is written back before recording, so the slot is empty when the
            // mapper looks for a new button.
            mapper.a(root);

            // Try to record a button for the slot; on success save and close.
            a.a.a.a.a.b_2.f result = mapper.a(controller, confId);
            switch (result) {
                case a:
                    listening = false;
                    Settings preferences = game.storage.settings;
                    // The current mappings are stored as text under the controller-mapping key in
                    // the settings prefs.
                    com.badlogic.gdx.utils.t snapshotCopy = mapper.a();
                    preferences.prefs.putString("controller-mapping", snapshotCopy.toString());
                    preferences.prefs.flush();
                    // Same close steps as cancel, without the rollback.
                    owner.endPause();
                    zoomOut(0.25f);
                    break;
                default:
                    break;
            }
            elapsed = 0.0f;
        }
        super.act(delta);
    }
}
