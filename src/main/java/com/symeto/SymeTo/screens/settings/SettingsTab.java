package com.symeto.SymeTo.screens.settings;

import com.symeto.GameScreen;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.ui.LabelRenderer;

/**
 * The settings page that the others tab opens. Its controls' listeners are the SettingsTab$N
 * classes of this package; they reach the page's stage (overlay, popups, UI scale) and the
 * clipper that SettingsTab$25 draws its content between.
 */
public final class SettingsTab extends MenuPage {

    final LabelRenderer clipper = new LabelRenderer();
    /** One element, so getVertices hands out one stable array that build updates in place. */
    private final float[] vertices = new float[1];

    public SettingsTab(GameScreen game, boolean withBack) {
        super(game, withBack);
    }

    @Override
    public void build() {
        vertices[0] = getRoot().getStage().b.c;
    }

    @Override
    public float[] getVertices() {
        return vertices;
    }

    @Override
    public void onExit() {
    }

    /** The page's sound-volume slider listener (SettingsTab$1), for option lists built elsewhere. */
    public static com.badlogic.gdx.h.a.c.d soundVolumeListener(com.symeto.SymeTo.Persistence.SettingsManager settings,
            com.symeto.SymeTo.ui.MissionProgressPanel slider) {
        return new SettingsTab$1(null, settings, slider);
    }

    /** The page's music-volume slider listener (SettingsTab$12), for option lists built elsewhere. */
    public static com.badlogic.gdx.h.a.c.d musicVolumeListener(com.symeto.SymeTo.Persistence.SettingsManager settings,
            com.symeto.SymeTo.ui.MissionProgressPanel slider) {
        return new SettingsTab$12(null, settings, slider);
    }
}
