/*
 * Builds a tab button whose label is registered with the shared LabelRenderer, so that renderer
 * governs how it is drawn, and lays the label out through buildLayout.
 */
package com.symeto.SymeTo.ui.tabs;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.c.e;
import com.badlogic.gdx.h.a.f;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.ui.character.OthersTab;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.LabelRenderer;
import com.symeto.SymeTo.ui.StyledLabel;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * A labelled tab button that scrolls the screen's stage when clicked.
 */
public class TabItem extends HighlightButton {
    public TabItem(
            final GameScreen app,
            final OthersTab screen,
            String text,
            LabelRenderer labelRenderer) {
        super(
                app,
                HighlightButton.ClickMode.ANIMATED,
                app.loader.skins.buttons.normal,
                app.loader.atlas.tabs.tabBackground);

        h.a_2 style = new h.a_2(app.loader.fonts.labelFont, Colors.brownRed);
        StyledLabel label = new StyledLabel(text, style);
        // Registering sets the label's owner, which routes its draw through the renderer rather
        // than straight to the batch.
        labelRenderer.addLabel(label);

        this.buildLayout(app, label);
        this.addListener(new e() {
            @Override
            public void a(f event, float x, float y) {
                // Scrolls to this button's scale plus one GameConstants.SCALE_STEP each time the
                // listener fires.
                screen.stage.scrollTo(TabItem.this.scale + GameConstants.SCALE_STEP);
            }
        });
    }
}
