package com.symeto.SymeTo.ui;

/**
 * The scroll pane that the menu tabs put their content in: libGDX's ScrollPane over one content
 * actor, drawn with one of the loader's scroll-pane styles.
 */
public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {

    public ScrollPane(com.badlogic.gdx.h.a.b_2 content) {
        super(content);
    }

    public ScrollPane(com.badlogic.gdx.h.a.b_2 content,
            com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle style) {
        super(content, style);
    }
}
