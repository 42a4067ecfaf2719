/*
 * A menu option button for one difficulty. A title label sits above two layers sharing the same
 * space: a row of DifficultyPanel icons (activeGroup) and a ComparisonRow path row. A customGroup
 * is laid over everything for extra content. showSelected and showIdle start actions with opposite
 * targets 1 and 0 on the two layers, so one replaces the other; showIdle does nothing while the
 * option is selected. select and deselect switch the locked look by toggling input, swapping label
 * and row styles, and recolouring the icons. resetState restores the deselected look and sets the
 * layer values directly.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.screen.MenuPage;

public final class OptionSelector extends HighlightButton {
    /**
     * Each DifficultyPanel in the icon row, kept so that select and deselect can recolour every
     * one.
     */
    private final com.badlogic.gdx.utils.a_2<DifficultyPanel> items;
    private final com.badlogic.gdx.h.a.b.h.a_2 normalStyle;
    private final com.badlogic.gdx.h.a.b.h.a_2 selectedStyle;
    private final com.badlogic.gdx.h.a.b.h label;
    private final ComparisonRow path;
    private final LayoutTable activeGroup;
    private final LayoutTable customGroup;
    /**
     * True from select until deselect. showIdle checks it so a selected option keeps its current
     * layers.
     */
    private boolean selected2;

    public OptionSelector(final GameScreen game, MenuPage menuPage, String text, int icons, GameStage.Difficulty difficulty) {
        super(game, ClickMode.ANIMATED, game.loader.sounds.ui.optionSelect, game.loader.drawables.panels.option);
        final OptionSelector self = this;
        items = new com.badlogic.gdx.utils.a_2<>();

        // Each time this listener fires, the menu page's stage receives this option's scale plus
        // GameConstants.OPTION_OFFSET.
        this.addListener(new com.badlogic.gdx.h.a.c.e() {
            @Override
            public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                menuPage.stage.b(self.scale + GameConstants.OPTION_OFFSET);
            }
        });

        normalStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.optionTitle, Colors.brownRed);
        // The selected style gets its own Color, built from brownRed, silver and halfWhite, so the
        // shared Colors constants stay untouched.
        com.badlogic.gdx.graphics.Color c2 = new com.badlogic.gdx.graphics.Color();
        c2.a(Colors.brownRed);
        c2.b(Colors.silver);
        c2.b(Colors.halfWhite);
        selectedStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.optionTitle, c2);
        label = new com.badlogic.gdx.h.a.b.h(text, normalStyle);
        // The label ignores touch, so presses on it land on the button itself.
        label.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        path = new ComparisonRow(game, false, true, false, false, false);
        // The path row starts with M 0, the same value resetState restores.
        path.getColor().M = 0.0F;
        LayoutTable pathGroup = new LayoutTable(game);
        pathGroup.c(path).c(25.0F).b(130.0F).q().m();
        f(45.0F);
        d(40.0F);

        com.badlogic.gdx.h.a.b.p stack = new com.badlogic.gdx.h.a.b.p();
        LayoutTable coinGroup = new LayoutTable(game);
        // The icons ignore touch, so presses on them reach the button.
        coinGroup.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        // With icons at 0 the loop adds nothing and items stays empty, so select and deselect have
        // nothing to recolour.
        for (int i = 0; i < icons; i++) {
            DifficultyPanel frame = new DifficultyPanel(game, false);
            frame.setDifficulty(difficulty);
            coinGroup.c(frame).g(5.0F).f(-15.0F).c(frame.width * 1.2F).b(frame.height * 1.2F);
            items.a(frame);
        }
        LayoutTable activeGroup = new LayoutTable(game);
        activeGroup.c(coinGroup).q().m();
        this.activeGroup = activeGroup;
        stack.a(this.activeGroup);
        stack.a(pathGroup);
        LayoutTable divider = new LayoutTable(game);
        divider.c(label).q().k();
        divider.c(stack);
        customGroup = new LayoutTable(game);
        com.badlogic.gdx.h.a.b.p p = new com.badlogic.gdx.h.a.b.p();
        p.a(divider);
        p.a(customGroup);
        c(p).n();
    }

    /**
     * Puts mod on the path row's left side, with 1 as the second value, the same pairing
     * ConfirmDoubleCoinWindow uses.
     */
    public final void setMode(int mod) {
        path.setLeftValues(mod, 1);
    }

    /** Shows value, the stage's figure for this option's difficulty, on the path row. */
    public final void setValue(int value) {
        setMode(value);
    }

    /**
     * Boss practice on: the path row shows in place of the icons, except on an option that is
     * selected (a locked tier), which keeps its look.
     */
    public final void enterPracticeMode() {
        showIdle();
    }

    /** Boss practice off: every option shows its icons again. */
    public final void exitPracticeMode() {
        showSelected();
    }

    /**
     * Returns the new cell so the caller can size and place the added actor.
     */
    public final Cell addContent(com.badlogic.gdx.h.a.b_2 actor) {
        return customGroup.c(actor);
    }

    public final void lockContent() {
        customGroup.a(true);
    }

    public final void showIdle() {
        if (!selected2) {
            path.clearActions();
            path.addAction(com.badlogic.gdx.h.a.a.a_2.d(1.0F, 0.1F, null));
            activeGroup.clearActions();
            activeGroup.addAction(com.badlogic.gdx.h.a.a.a_2.d(0.0F, 0.1F, null));
        }

    }

    /**
     * This method has no selected2 guard, so it also affects a selected option.
     */
    public final void showSelected() {
        activeGroup.clearActions();
        activeGroup.addAction(com.badlogic.gdx.h.a.a.a_2.d(1.0F, 0.1F, null));
        path.clearActions();
        path.addAction(com.badlogic.gdx.h.a.a.a_2.d(0.0F, 0.1F, null));
    }

    public final void select() {
        selected2 = true;
        for (DifficultyPanel f : this.items) {
            // The icons take Color.b with M lowered to 0.3. deselect's setColor replaces all four
            // components, M included, so no separate alpha reset is needed.
            f.difficultyIcon.setColor(com.badlogic.gdx.graphics.Color.b);
            f.difficultyIcon.getColor().M = 0.3F;
        }

        // The disabled flag and Touchable.disabled both apply, so a selected option takes no
        // input.
        this.disabled = true;
        this.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        this.label.setStyle(this.selectedStyle);
        ComparisonRow r = this.path;
        // Only the first three components change; the current M is kept because showIdle and
        // showSelected control it.
        r.setColor(com.badlogic.gdx.graphics.Color.c.J, com.badlogic.gdx.graphics.Color.c.K, com.badlogic.gdx.graphics.Color.c.L, r.getColor().M);
        r.leftValue.applyStyle(r.highlightStyle);
        r.icon.applyDisabledColor();
        // rightValue can be null for a row without a right side; divider is restyled only together
        // with it.
        if (r.rightValue != null) {
            r.rightValue.applyStyle(r.highlightStyle);
            r.divider.setStyle(r.highlightStyle);
        }

    }

    public final void deselect() {
        selected2 = false;
        for (DifficultyPanel f : this.items) {
            f.difficultyIcon.setColor(com.badlogic.gdx.graphics.Color.a);
        }

        this.disabled = false;
        this.setTouchable(com.badlogic.gdx.h.a.i.enabled);
        this.label.setStyle(this.normalStyle);
        ComparisonRow r = this.path;
        r.setColor(com.badlogic.gdx.graphics.Color.a.J, com.badlogic.gdx.graphics.Color.a.K, com.badlogic.gdx.graphics.Color.a.L, r.getColor().M);
        r.leftValue.applyStyle(r.normalStyle);
        // The icon is reset by hand to Color.t on primary and, when present, secondary. This is
        // the counterpart of applyDisabledColor in select.
        DiamondIcon i = r.icon;
        i.primary.setColor(com.badlogic.gdx.graphics.Color.t);
        if (i.secondary != null) {
            i.secondary.setColor(com.badlogic.gdx.graphics.Color.t);
        }

        if (r.rightValue != null) {
            r.rightValue.applyStyle(r.normalStyle);
            r.divider.setStyle(r.normalStyle);
        }

    }

    /**
     * Actions are cleared before the layer values are set, so no pending showIdle or showSelected
     * action can override them on the next frame.
     */
    @Override
    public final void resetState() {
        this.deselect();
        this.path.clearActions();
        this.activeGroup.clearActions();
        this.path.getColor().M = 0.0F;
        this.activeGroup.getColor().M = 1.0F;
    }
}
