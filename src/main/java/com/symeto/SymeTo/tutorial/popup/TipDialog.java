/*
 * Base dialog for tips. It puts an empty content table above a DontShowAgainDialog created with
 * the key "tip", inside one table added to the dialog. Subclasses fill the table returned by
 * getContent from their own constructor. For navigation it lists only the don't-show-again parts,
 * in a fixed order.
 */
package com.symeto.SymeTo.tutorial.popup;

import com.symeto.SymeTo.ui.DontShowAgainDialog;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.GameScreen;

/**
 * A dialog containing a tip/message.
 */
public class TipDialog extends MessageDialog {

    /** Table where the content is added. */
    private LayoutTable content;

    /** Checkbox to disable this dialog. */
    private DontShowAgainDialog tipLabel;

    /**
     * Package-private, so only classes in this package, such as MessageDialogContent, can build a
     * tip dialog.
     */
    TipDialog(final GameScreen game) {
        super(game, game.loader.ui.dialogs.tipBackground);

        LayoutTable table = new LayoutTable(game);
        // Initialize content table
        content = new LayoutTable(game);
        // Initialize checkbox
        tipLabel = new DontShowAgainDialog(game, "tip");
        // The content cell takes the 30 argument and sits above the checkbox row.
        table.c(content).d(30.0F);
        table.o();
        table.c(tipLabel);
        addContent(table);
    }

    /**
     * A new array is built on each call, with the checkbox first, then the DontShowAgainDialog
     * itself, then its label; the tip's own content is never included.
     */
    @Override
    public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> getNavigableActors() {
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> actors = new com.badlogic.gdx.utils.a_2<>();
        actors.a(tipLabel.checkbox);
        actors.a(tipLabel);
        actors.a(tipLabel.label);
        return actors;
    }

    /**
     * Returns the same table each time, and subclasses add their rows to it.
     */
    final LayoutTable getContent() {
        return content;
    }
}
