/*
 * Shows a localized level prefix next to a counter that follows AttackTimer.segmentIndex(). act
 * pushes the value every frame with argument 10, and refreshLevel pushes it with argument 1. Both
 * labels are built with the same background object, so setBackgroundColor reaches both.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.attack.AttackTimer;

public final class CharacterTab extends LayoutTable {
    public StyledLabel levelLabel;
    public CounterLabel levelTab;

    private com.badlogic.gdx.h.a.b.h.a_2 background;
    private final AttackTimer settings;

    public CharacterTab(GameScreen game, AttackTimer settings) {
        super(game);
        this.settings = settings;
        this.background = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.labelFont, com.badlogic.gdx.graphics.Color.a);
        this.levelTab = new CounterLabel(this.background, 1, game.clock, game);
        this.levelLabel = new StyledLabel(game.loader.localization.strings.get("characterTab-levelPrefix"), this.background);
        this.c(this.levelLabel).c(25.0F).s().j();
        this.c(this.levelTab).c(25.0F).s().j();
        // The counter's value is set directly so it matches the timer before the first act.
        this.levelTab.value = this.settings.segmentIndex();
    }

    /** Tints the level text (setBackgroundColor under the character tab's callers' name). */
    public final void setTint(com.badlogic.gdx.graphics.Color color) {
        setBackgroundColor(color);
    }

    public final void setBackgroundColor(com.badlogic.gdx.graphics.Color color) {
        this.background.b = color;
    }

    @Override
    public final void act(float delta) {
        // Runs every frame, so the counter always follows segmentIndex without callers having to
        // poll it.
        this.levelTab.setValue(this.settings.segmentIndex(), 10);
        super.act(delta);
    }

    public final void refreshLevel() {
        this.levelTab.setValue(this.settings.segmentIndex(), 1);
    }

    @Override
    public final void clear() {
        super.clear();
    }
}
