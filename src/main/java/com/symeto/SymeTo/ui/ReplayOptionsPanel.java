package com.symeto.SymeTo.ui;

import com.badlogic.gdx.h.a.b.h;
import com.symeto.SymeTo.menus.settings.OptionsLayout;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

// Settings list in a scroll pane with a back button below it.
public final class ReplayOptionsPanel extends PopupActor {
    public HighlightButton backButton;
    private final ScrollPane scroller;
    public Cell replayList;

    public ReplayOptionsPanel(GameScreen game) {
        super(game);
        OptionsLayout options = new OptionsLayout(game, false);
        LayoutTable optionsList = options.list;
        // The wrapper pads the list by GAP at the bottom so the last option does not sit flush
        // against the scroll edge.
        LayoutTable temp = new LayoutTable(game);
        temp.add(optionsList).padBottom(GameConstants.GAP).expandX().expandY();
        backButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.ui.theme.buttonBackground, game.loader.styles.button.back);
        backButton.add(new h(game.loader.resources.skin.a("window-goBack"), new h.a_2(game.loader.textures.goBackIcon, com.badlogic.gdx.graphics.Color.a)));
        scroller = new ScrollPane(temp, game.loader.styles.scroll.standard);
        scroller.setSmoothScrolling();
        scroller.setFadeScrollBars(true);
        scroller.setOverscrollDisabled();
        scroller.setBackground(game.loader.ui.theme.scrollBackground);
        replayList = createReplayList();
        row();
        add(options.footer).space(30);
        row();
        add(scroller).expand().fillY().expandX().expandY();
        row();
        add(backButton).height(70).padBottom(GameConstants.GAP).padTop(30).spaceBottom(30);
        backButton.addListener(touchGuard);
    }

    /**
     * Jumps straight to the top. updateVisualScroll syncs the drawn position at once instead of
     * letting smooth scrolling animate there.
     */
    public final void resetScroll() {
        scroller.setFadeDuration(0.25F);
        scroller.setScrollY(0.0F);
        scroller.updateVisualScroll();
        scroller.scrollRestored = true;
    }

    /**
     * Empty space above the options whose height the replay screen sets from the screen density;
     * the cell follows its height.
     */
    public final com.badlogic.gdx.h.a.b_2 spacer = new com.badlogic.gdx.h.a.b_2();

    /** The cell of the spacer at the top of the panel (replayList). */
    private Cell createReplayList() {
        Cell cell = add(spacer);
        cell.height(new com.badlogic.gdx.h.a.b.y() {
            @Override
            public float get(com.badlogic.gdx.h.a.b_2 context) {
                return spacer.getHeight();
            }
        });
        return cell;
    }

    /** Shows the options from the top again, as when the panel is opened. */
    public final void refresh() {
        resetScroll();
    }
}
