package com.symeto.SymeTo.menus.settings;

import com.badlogic.gdx.h.a.b.h;
import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.screens.settings.SettingsTab;
import com.symeto.SymeTo.ui.FormattedProgressBar;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MissionProgressPanel;
import com.symeto.GameScreen;

/**
 * The options a popup can show outside the settings page: a title (footer, laid out above the
 * scroll pane) and the list of controls (list, laid out inside it). The controls are the sound
 * and music volume sliders, with the settings page's own listeners, so a change is saved at once.
 */
public final class OptionsLayout {
    public final LayoutTable list;
    public final LayoutTable footer;
    /** Whether the page showing the options has a back button of its own (the replay popup's has not). */
    public final boolean withBack;

    public OptionsLayout(GameScreen game, boolean withBack) {
        this.withBack = withBack;
        SettingsManager settings = game.saveManager.settings;
        h.a_2 titleStyle = new h.a_2(game.loader.fonts.header, com.badlogic.gdx.graphics.Color.a);
        h.a_2 labelStyle = new h.a_2(game.loader.fonts.settingLabel, com.badlogic.gdx.graphics.Color.a);
        FormattedProgressBar.Settings sliderStyle = game.loader.styles.slider.standard;

        footer = new LayoutTable(game);
        footer.add(new h(game.loader.strings.bundle.a("settingsTab-title"), titleStyle));

        list = new LayoutTable(game);
        // Volumes run from 0 to 1; the slider starts at the saved value.
        MissionProgressPanel soundSlider = new MissionProgressPanel(0, 1, 0.1F, game, sliderStyle);
        soundSlider.setProgress(settings.soundVolume.value);
        soundSlider.addCaptureListener(SettingsTab.soundVolumeListener(settings, soundSlider));
        soundSlider.markRewarded();
        list.add(new h(game.loader.strings.bundle.a("settingsTab-soundVolume"), labelStyle)).left();
        list.row();
        list.add(soundSlider).expandX().fillX().padTop(10);
        list.row().padTop(10);

        MissionProgressPanel musicSlider = new MissionProgressPanel(0, 1, 0.1F, game, sliderStyle);
        musicSlider.setProgress(settings.musicVolume.value);
        musicSlider.addCaptureListener(SettingsTab.musicVolumeListener(settings, musicSlider));
        musicSlider.markRewarded();
        list.add(new h(game.loader.strings.bundle.a("settingsTab-musicVolume"), labelStyle)).left();
        list.row();
        list.add(musicSlider).expandX().fillX().padTop(10);
    }
}
