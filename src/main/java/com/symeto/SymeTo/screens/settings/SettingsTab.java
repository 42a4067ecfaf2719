/*
 * Builds a scrolling settings page: a header, then titled groups of labeled sliders, selectors and
 * toggles, each set from SettingsManager before its listener or callback is attached. The private
 * helpers box, slider, label and the row methods do all the layout, and every title and label they
 * create is registered with clipper. The constructor has to create every control before the reset
 * ConfirmDialog, because that dialog's first-choice callback is handed them. The content goes into
 * a page table with a 140-high spacer on top, and that table goes into a ScrollPane that becomes
 * the page content. onExit scrolls it back, build refreshes the one-element array that getVertices
 * returns, and two static methods make the volume listeners with no page behind them.
 */
package com.symeto.SymeTo.screens.settings;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.utils.l;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.direction.Language;
import com.symeto.SymeTo.direction.SpecialActivation;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.ui.Cell;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.FormattedProgressBar;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.LabelRenderer;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageBox;
import com.symeto.SymeTo.ui.MissionProgressPanel;
import com.symeto.SymeTo.ui.PagedSelector;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.SymeTo.ui.StyledLabel;

/**
 * The settings page that the others tab opens. Each control starts at the saved value and writes
 * every change through its listener (the SettingsTab$N classes of this package) to the save data:
 * the sound group (volumes), the controls group (movement, tap sensitivity, special activation,
 * back button), the display group (light, opacity and the show toggles), the language group, the
 * test toggles of a debug build, and the reset button with its confirm dialog.
 */
public final class SettingsTab extends MenuPage {

    /**
     * Collects each group title and row label, test rows included, because box and label are the
     * only places that create them and both call addLabel.
     */
    final LabelRenderer clipper = new LabelRenderer();
    /** One element, so getVertices hands out one stable array that build updates in place. */
    private final float[] vertices = new float[1];

    /**
     * Kept so the helper methods can build tables and controls after the constructor has assigned
     * it.
     */
    private final GameScreen game;
    private final l bundle;
    /**
     * The style for every row label; label() reads it, so it has to be assigned before the first
     * row is added.
     */
    private final h.a_2 labelStyle;
    private final LayoutTable contentTable;
    private final ScrollPane scrollPane;

    /**
     * These controls are public and final; the reset dialog's first-choice callback gets fifteen
     * of them as constructor arguments.
     */
    public final MissionProgressPanel soundVolumeSlider;
    public final MissionProgressPanel musicVolumeSlider;
    public final MissionProgressPanel proportionMovementSlider;
    public final MissionProgressPanel tapSensitivitySlider;
    public final PagedSelector<SpecialActivation> specialActivationSelector;
    public final MissionProgressPanel backgroundLightSlider;
    public final MissionProgressPanel allyDanmakuOpacitySlider;
    public final SlideToggle goBackButtonPauseToggle;
    public final SlideToggle screenShakeToggle;
    public final SlideToggle showDamageToggle;
    public final SlideToggle showDeadPartsToggle;
    public final SlideToggle showCoinsToggle;
    public final SlideToggle showHealthBarToggle;
    public final SlideToggle bossPositionIndicatorToggle;
    public final SlideToggle forceGameStageWidthToggle;
    public final SlideToggle invertUIToggle;
    public final SlideToggle shareAppUsageDataToggle;
    public final PagedSelector<Language> languageSelector;
    public final HighlightButton resetButton;

    /**
     * withBack is only passed on to MenuPage. The groups are filled in the order sound, controls,
     * display, language and data, and then the optional tests.
     */
    public SettingsTab(final GameScreen game, boolean withBack) {
        super(game, withBack);
        this.game = game;
        bundle = game.loader.strings.bundle;
        SettingsManager settings = game.saveManager.settings;

        // the header
        LayoutTable header = new LayoutTable(game);
        h.a_2 headerLabelStyle = new h.a_2(game.loader.fonts.header, Colors.white);
        header.add(new h(bundle.a("settingsTab-title"), headerLabelStyle));
        header.pad(0);
        // The header table becomes contentRoot, while the scroll pane built at the end is passed
        // to setContent.
        contentRoot = header;

        labelStyle = new h.a_2(game.loader.fonts.settingLabel, Colors.white);
        MessageBox.Style boxStyle = game.loader.styles.messageBox.standard;
        SlideToggle.SlideToggleStyle toggleStyle = game.loader.ui.switchStyles.switchStyle;
        PagedSelector.Style selectorStyle = game.loader.ui.selectionBoxStyles.selectionBox;

        // sound: the volumes run from 0 to 1 and show as percents
        MessageBox sound = box("settingsTab-soundTitle", boxStyle);
        // From 0 to 1 by 0.05 is 20 steps. The capture listener is added only after slider() has
        // set the saved value.
        soundVolumeSlider = slider(game, 0, 1, 0.05F, game.loader.ui.sliderStyles.baseSettings, settings.soundVolume.value);
        soundVolumeSlider.addCaptureListener(new SettingsTab$1(this, settings, soundVolumeSlider));
        // gapAbove is false for the first slider of a group and true for the second, so only the
        // second gets 10 of padding above its label.
        sliderRow(sound, "settingsTab-soundVolume", soundVolumeSlider, false);
        musicVolumeSlider = slider(game, 0, 1, 0.05F, game.loader.ui.sliderStyles.baseSettings, settings.musicVolume.value);
        musicVolumeSlider.addCaptureListener(new SettingsTab$12(this, settings, musicVolumeSlider));
        sliderRow(sound, "settingsTab-musicVolume", musicVolumeSlider, true);

        // controls: SettingsManager clamps the movement to [0.5, 2] and the sensitivity to [50, 300]
        MessageBox controls = box("settingsTab-controlsTitle", boxStyle);
        // From 0.5 to 2 by 0.1 is 15 steps. The multiplier style is used here, while the volume
        // sliders use the base style.
        proportionMovementSlider = slider(game, 0.5F, 2, 0.1F, game.loader.ui.sliderStyles.multiplierSettings,
                settings.proportionMovement.value);
        proportionMovementSlider.addCaptureListener(new SettingsTab$23(this, settings, proportionMovementSlider));
        sliderRow(controls, "settingsTab-proportionMovement", proportionMovementSlider, false);
        // From 50 to 300 by 10 is 25 steps. The percent style is used for this slider.
        tapSensitivitySlider = slider(game, 50, 300, 10, game.loader.ui.sliderStyles.percentSettings,
                settings.tapSensitivity.value);
        tapSensitivitySlider.addCaptureListener(new SettingsTab$27(this, settings, tapSensitivitySlider));
        sliderRow(controls, "settingsTab-tapSensitivity", tapSensitivitySlider, true);
        // The three items are added in this order before select runs, so the saved state is picked
        // from a selector that is already complete.
        specialActivationSelector = new PagedSelector<SpecialActivation>(game, selectorStyle);
        specialActivationSelector.addItem(bundle.a("settingsTab-specialActivationSingleTap"),
                SpecialActivation.SPECIAL_ACTIVATION_SINGLE_TAP);
        specialActivationSelector.addItem(bundle.a("settingsTab-specialActivationDoubleTap"),
                SpecialActivation.SPECIAL_ACTIVATION_DOUBLE_TAP);
        specialActivationSelector.addItem(bundle.a("settingsTab-specialActivationSecondTap"),
                SpecialActivation.SPECIAL_ACTIVATION_SECOND_TAP);
        specialActivationSelector.select(settings.specialActivation.state);
        // The listener is assigned after select, so the initial selection happens while listener
        // is still unset.
        specialActivationSelector.listener = new SettingsTab$28(this, settings);
        selectorRow(controls, "settingsTab-specialActivation", specialActivationSelector);
        // Each toggle starts from its saved enabled flag, and its callback is set afterwards.
        goBackButtonPauseToggle = new SlideToggle(game, settings.goBackButtonPause.enabled, toggleStyle);
        goBackButtonPauseToggle.callback = new SettingsTab$29(this, settings);
        toggleRow(controls, "settingsTab-goBackButtonPause", goBackButtonPauseToggle);

        // display
        MessageBox display = box("settingsTab-displayTitle", boxStyle);
        backgroundLightSlider = slider(game, 0, 1, 0.05F, game.loader.ui.sliderStyles.baseSettings,
                settings.backgroundLight.value);
        backgroundLightSlider.addCaptureListener(new SettingsTab$8(this, settings, backgroundLightSlider));
        sliderRow(display, "settingsTab-backgroundLight", backgroundLightSlider, false);
        allyDanmakuOpacitySlider = slider(game, 0, 1, 0.05F, game.loader.ui.sliderStyles.baseSettings,
                settings.allyDanmakuOpacity.value);
        allyDanmakuOpacitySlider.addCaptureListener(new SettingsTab$9(this, settings, allyDanmakuOpacitySlider));
        sliderRow(display, "settingsTab-allyDanmakuOpacity", allyDanmakuOpacitySlider, true);
        screenShakeToggle = new SlideToggle(game, settings.screenShake.enabled, toggleStyle);
        screenShakeToggle.callback = new SettingsTab$31(this, settings);
        toggleRow(display, "settingsTab-screenShake", screenShakeToggle);
        showDamageToggle = new SlideToggle(game, settings.showDamage.enabled, toggleStyle);
        showDamageToggle.callback = new SettingsTab$3(this, settings);
        toggleRow(display, "settingsTab-showDamage", showDamageToggle);
        showDeadPartsToggle = new SlideToggle(game, settings.showDeadParts.enabled, toggleStyle);
        showDeadPartsToggle.callback = new SettingsTab$32(this, settings);
        toggleRow(display, "settingsTab-showDeadParts", showDeadPartsToggle);
        showCoinsToggle = new SlideToggle(game, settings.showCoins.enabled, toggleStyle);
        showCoinsToggle.callback = new SettingsTab$2(this, settings);
        toggleRow(display, "settingsTab-showCoins", showCoinsToggle);
        showHealthBarToggle = new SlideToggle(game, settings.showHealthBar.enabled, toggleStyle);
        showHealthBarToggle.callback = new SettingsTab$4(this, settings);
        toggleRow(display, "settingsTab-showHealthBar", showHealthBarToggle);
        bossPositionIndicatorToggle = new SlideToggle(game, settings.bossPositionIndicator.enabled, toggleStyle);
        bossPositionIndicatorToggle.callback = new SettingsTab$5(this, settings);
        toggleRow(display, "settingsTab-bossPositionIndicator", bossPositionIndicatorToggle);
        forceGameStageWidthToggle = new SlideToggle(game, settings.forceGameStageWidth.enabled, toggleStyle);
        // This is the only toggle callback that also receives game.
        forceGameStageWidthToggle.callback = new SettingsTab$6(this, settings, game);
        toggleRow(display, "settingsTab-forceGameStageWidth", forceGameStageWidthToggle);
        invertUIToggle = new SlideToggle(game, settings.invertUI.enabled, toggleStyle);
        invertUIToggle.callback = new SettingsTab$7(this, settings);
        toggleRow(display, "settingsTab-invertUI", invertUIToggle);

        // language and data
        MessageBox others = box("settingsTab-othersTitle", boxStyle);
        // The language is read once here and passed to SettingsTab$30, so that listener gets the
        // language as it was when the page was built.
        Language language = settings.getGameLanguage();
        languageSelector = new PagedSelector<Language>(game, selectorStyle);
        // Only DEFAULT is always added, and each of the other three depends on its GameConstants
        // flag.
        languageSelector.addItem(bundle.a("settingsTab-languageDefault"), Language.DEFAULT);
        if (GameConstants.englishEnabled)
            languageSelector.addItem(bundle.a("settingsTab-languageEnglish"), Language.ENGLISH);
        if (GameConstants.japaneseEnabled)
            languageSelector.addItem(bundle.a("settingsTab-languageJapanese"), Language.JAPANESE);
        if (GameConstants.portugueseEnabled)
            languageSelector.addItem(bundle.a("settingsTab-languagePortuguese"), Language.PORTUGUESE);
        languageSelector.select(language);
        languageSelector.listener = new SettingsTab$30(this, settings, language, game);
        selectorRow(others, "settingsTab-language", languageSelector);
        // This toggle, languageSelector and goBackButtonPauseToggle are not among the controls
        // handed to the reset dialog.
        shareAppUsageDataToggle = new SlideToggle(game, settings.shareAppUsageData.enabled, toggleStyle);
        shareAppUsageDataToggle.callback = new SettingsTab$10(this, settings);
        toggleRow(others, "settingsTab-shareAppUsageData", shareAppUsageDataToggle);

        // the reset button asks first; yes puts the controls above back to their defaults
        resetButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED,
                game.loader.textures.menu.button, game.loader.styles.button.mapping);
        resetButton.add(new StyledLabel(bundle.a("settingsTab-resetDefaults"), new h.a_2(
                game.loader.fonts.buttonLabel, Colors.white))).padLeft(10).padRight(10).center();
        // The button gets both a listener (SettingsTab$22) and a callback (SettingsTab$24), and
        // only the callback receives the dialog.
        resetButton.addListener(new SettingsTab$22(this, resetButton));
        ConfirmDialog resetDialog = new ConfirmDialog(game, bundle.a("settingsTab-areYouSureReset"), false);
        // The fifteen controls are passed in the order they were created: the four sliders, the
        // selector, the two display sliders and then the eight display toggles.
        resetDialog.firstChoice.callback = new SettingsTab$20(this, resetDialog, soundVolumeSlider, musicVolumeSlider,
                proportionMovementSlider, tapSensitivitySlider, specialActivationSelector, backgroundLightSlider,
                allyDanmakuOpacitySlider, screenShakeToggle, showDamageToggle, showDeadPartsToggle, showCoinsToggle,
                showHealthBarToggle, bossPositionIndicatorToggle, forceGameStageWidthToggle, invertUIToggle);
        // The second choice gets only the dialog, not the controls.
        resetDialog.secondChoice.callback = new SettingsTab$21(this, resetDialog);
        resetButton.callback = new SettingsTab$24(this, resetDialog);

        // finishes the page
        contentTable = new SettingsTab$25(this, game);
        contentTable.add(sound).expandX().fillX();
        // Every group after the first, and the reset button, starts a new row with 35 of padding
        // above it.
        contentTable.row().padTop(35);
        contentTable.add(controls).expandX().fillX();
        contentTable.row().padTop(35);
        contentTable.add(display).expandX().fillX();
        contentTable.row().padTop(35);
        contentTable.add(others).expandX().fillX();
        // The test switches write GameConstants directly and show only in a debug build.
        if (GameConstants.DEBUG) {
            MessageBox tests = box("settingsTab-testTitle", boxStyle);
            testRow(tests, "B", new SettingsTab$11(this), GameConstants.optionB, toggleStyle);
            testRow(tests, "C", new SettingsTab$13(this), GameConstants.optionC, toggleStyle);
            testRow(tests, "E", new SettingsTab$14(this), GameConstants.optionE, toggleStyle);
            testRow(tests, "X", new SettingsTab$15(this), GameConstants.optionX, toggleStyle);
            testRow(tests, "I", new SettingsTab$16(this), GameConstants.optionI, toggleStyle);
            testRow(tests, "J", new SettingsTab$17(this), GameConstants.optionJ, toggleStyle);
            testRow(tests, "K", new SettingsTab$18(this), GameConstants.optionK, toggleStyle);
            testRow(tests, "L", new SettingsTab$19(this), GameConstants.optionL, toggleStyle);
            contentTable.row().padTop(35);
            contentTable.add(tests).expandX().fillX();
        }
        contentTable.row().padTop(35);
        // The reset button gets a fixed height of 70 and is not stretched across the width like
        // the groups.
        contentTable.add(resetButton).height(70);

        // leftPadding is empty. Its cell only reserves a 140-high strip, cellPad wide, above the
        // content.
        LayoutTable leftPadding = new LayoutTable(game);
        LayoutTable pageTable = new LayoutTable(game);
        pageTable.add(leftPadding).width(GameConstants.cellPad).height(140).expandX().fillX();
        pageTable.row();
        // top() and expandY keep the content at the top of the page table, with 55 of padding
        // below it.
        pageTable.add(contentTable).width(GameConstants.cellPad).top().expandY().padBottom(55);
        scrollPane = new ScrollPane(pageTable, game.loader.styles.scrollPane.standard);
        // 55 of padding at the top and 45 at the bottom are set before initScrolling and
        // initScrollBars are called.
        scrollPane.paddingTop = 55;
        scrollPane.paddingBottom = 45;
        scrollPane.initScrolling();
        scrollPane.setSmooth(true);
        scrollPane.initScrollBars();
        scrollPane.setScrollBar(game.loader.textures.menu.scrollBar);
        setContent(scrollPane);
    }

    /** A titled group whose title draws through the clipper; its rows span the group. */
    private MessageBox box(String titleKey, MessageBox.Style style) {
        // The group title is registered with clipper, just like the row labels.
        MessageBox box = new MessageBox(game, bundle.a(titleKey), style);
        clipper.addLabel(box.label);
        // Every row the helpers add to the footer is indented by 40.
        box.footer.indent(40);
        // MessageBox adds its footer expand() without fill; the footer's cell (d: getCell) fills the width
        ((Cell<?>) box.d(box.footer)).fillX();
        return box;
    }

    /** A slider from min to max by step, set to value before any listener can hear it. */
    private static MissionProgressPanel slider(GameScreen game, float min, float max, float step,
            FormattedProgressBar.Settings style, float value) {
        // The value is set and markRewarded is called before the panel is returned, so nothing
        // attached later can see this initial setup.
        MissionProgressPanel slider = new MissionProgressPanel(min, max, step, game, style);
        slider.setProgress(value);
        slider.markRewarded();
        return slider;
    }

    /**
     * Every row label goes through this method, so all of them share labelStyle and are all added
     * to clipper.
     */
    private StyledLabel label(String text) {
        StyledLabel label = new StyledLabel(text, labelStyle);
        clipper.addLabel(label);
        return label;
    }

    /** The label, then the slider under it across the group. */
    private void sliderRow(MessageBox box, String labelKey, MissionProgressPanel slider, boolean gapAbove) {
        // The label sits on its own row, left-aligned, and the slider takes the next row with 10
        // of padding above.
        if (gapAbove)
            box.footer.row().padTop(10);
        box.footer.add(label(bundle.a(labelKey))).left();
        box.footer.row();
        box.footer.add(slider).expandX().fillX().padTop(10);
    }

    /** The label, then the selector under it across the group. */
    private void selectorRow(MessageBox box, String labelKey, PagedSelector<?> selector) {
        // Unlike sliderRow, this method always adds 10 of padding before the label row, and the
        // selector gets a fixed height of 70.
        box.footer.row().padTop(10);
        box.footer.add(label(bundle.a(labelKey))).left();
        box.footer.row();
        box.footer.add(selector).expandX().fillX().height(70).padTop(10);
    }

    /** The label on the left and the toggle on the right of one row. */
    private void toggleRow(MessageBox box, String labelKey, SlideToggle toggle) {
        // Every toggle row, including the first one in a group, starts a new footer row with 20 of
        // padding above it.
        box.footer.row().padTop(20);
        LayoutTable row = new LayoutTable(game);
        row.add(label(bundle.a(labelKey))).expandX().left();
        // The toggle is fixed at 150 by 60, and expandX on the label pushes it to the right edge.
        row.add(toggle).width(150).height(60).right();
        box.footer.add(row).expandX().fillX();
    }

    /**
     * This method lays out the row the same way as toggleRow, but it creates the toggle itself and
     * uses name as the label text directly.
     */
    private void testRow(MessageBox box, String name, SlideToggle.ToggleCallback callback,
            boolean value, SlideToggle.SlideToggleStyle style) {
        SlideToggle toggle = new SlideToggle(game, value, style);
        toggle.callback = callback;
        box.footer.row().padTop(20);
        LayoutTable row = new LayoutTable(game);
        row.add(label(name)).expandX().left();
        row.add(toggle).width(150).height(60).right();
        box.footer.add(row).expandX().fillX();
    }

    @Override
    public void build() {
        // The value is read again on every call and written into the same array, so anyone holding
        // the array from getVertices sees the new value.
        vertices[0] = getRoot().getStage().b.c;
    }

    @Override
    public float[] getVertices() {
        // The same instance is returned on every call, never a copy.
        return vertices;
    }

    @Override
    public void onExit() {
        // each visit starts at the top
        scrollPane.setScrollAmount(GameConstants.SCROLL_AMOUNT);
        scrollPane.setScrollY(0);
        scrollPane.resetScroll();
        scrollPane.pendingReset = true;
    }

    /** The page's sound-volume slider listener (SettingsTab$1), for option lists built elsewhere. */
    public static com.badlogic.gdx.h.a.c.d soundVolumeListener(com.symeto.SymeTo.Persistence.SettingsManager settings,
            com.symeto.SymeTo.ui.MissionProgressPanel slider) {
        // null takes the place that the constructor fills with this, so the listener has no page
        // instance.
        return new SettingsTab$1(null, settings, slider);
    }

    /** The page's music-volume slider listener (SettingsTab$12), for option lists built elsewhere. */
    public static com.badlogic.gdx.h.a.c.d musicVolumeListener(com.symeto.SymeTo.Persistence.SettingsManager settings,
            com.symeto.SymeTo.ui.MissionProgressPanel slider) {
        // This works like soundVolumeListener, with SettingsTab$12 and a null page.
        return new SettingsTab$12(null, settings, slider);
    }
}
