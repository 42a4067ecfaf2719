/*
 * A menu page that lists five difficulty choices for one Stage and opens a shared
 * character-selection page when a choice is clicked. The level tab calls setLevel, which forwards
 * to applySettings; this must run before any click, because the callbacks and the practice
 * listener read the stored settings. applySettings resets the five selectors, fills in their
 * values, and either locks HARD and LUNATIC with an icon or labels them, based on the best
 * recorded clear. A boss-practice row puts every selector into practice mode, and the difficulty
 * callbacks read that same toggle when deciding whether to open the next page.
 */
package com.symeto.SymeTo.settings;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.q;
import com.badlogic.gdx.utils.ah;
import com.badlogic.gdx.utils.l;
import com.symeto.SymeTo.Persistence.OthersPreference;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.OptionSelector;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.ToggleWidget;
import com.symeto.SymeTo.ui.BulletPreviewPanel;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.GameScreen;
import com.symeto.GameConstants;

public final class DifficultyTab extends MenuPage {
    final GameScreen game;
    /**
     * Single-element array, so getState can hand out the same array that saveState later
     * overwrites with the current scroll value.
     */
    private final float[] scrollOffset = new float[1];
    /**
     * Stays null until applySettings runs; difficultyAction and the practice listener both read
     * settings.description, so they depend on that call having happened.
     */
    Stage settings;
    public final OptionSelector easiestButton;
    final OptionSelector easyButton;
    final OptionSelector normalButton;
    final OptionSelector hardButton;
    final OptionSelector lunaticButton;

    /**
     * Set by each applySettings call; leaving practice mode deselects HARD and LUNATIC only when
     * these are true, so locked buttons keep the selection applySettings gave them.
     */
    boolean additional1Unlocked, additional2Unlocked;

    private final l strings;

    final ToggleWidget bossPracticeToggle;
    private final LayoutTable bossPracticeTable;
    private final h bossPracticeLabel;

    /**
     * One page reused for every difficulty; difficultyAction reconfigures it with setLevel before
     * each push.
     */
    public final ChooseCharacterTab bossPracticeStarter;


    public DifficultyTab(final GameScreen game, final PageStack stack, boolean onTop) {
        super(game);
        this.game = game;

        h.a_2 difficultyTabTitleStyle = new h.a_2(game.assets.fonts.large, Palette.TEXT);
        strings = game.assets.localization.bundle;

        // Built with the same stack and onTop arguments as this page.
        bossPracticeStarter = new ChooseCharacterTab(game, stack, onTop);

        this.modal = true;

        LayoutTable root = new LayoutTable(game);
        root.c(new h(game.assets.localization.bundle.a("difficultyTab-title"), difficultyTabTitleStyle));
        root.e( 0.0F);
        this.contentRoot = root;


        // Each selector gets a localized label, an index from 1 to 5, its Difficulty, and a
        // callback for the same Difficulty; EASIEST and EASY share style 0, and the rest use
        // styles 1 to 3.
        easiestButton = new OptionSelector(game, this, strings.a("difficulty-easiest"),  1, Difficulty.EASIEST);
        this.easiestButton.callback = difficultyAction(game, Difficulty.EASIEST);
        easiestButton.applyStyle(game,0);

        easyButton = new OptionSelector(game, this, strings.a("difficulty-easy"), 2, Difficulty.EASY);
        this.easyButton.callback = difficultyAction(game, Difficulty.EASY);
        easyButton.applyStyle(game,0);

        normalButton = new OptionSelector(game, this, strings.a("difficulty-normal"), 3, Difficulty.NORMAL);
        this.normalButton.callback = difficultyAction(game, Difficulty.NORMAL);
        normalButton.applyStyle(game,1);

        hardButton = new OptionSelector(game, this, strings.a("difficulty-hard"), 4, Difficulty.HARD);
        this.hardButton.callback = difficultyAction(game, Difficulty.HARD);
        hardButton.applyStyle(game,2);

        lunaticButton = new OptionSelector(game, this, strings.a("difficulty-lunatic"), 5, Difficulty.LUNATIC);
        this.lunaticButton.callback = difficultyAction(game, Difficulty.LUNATIC);
        lunaticButton.applyStyle(game,3);

        LayoutTable difficultyTable = new LayoutTable(game);
        difficultyTable.applyStyle(game,4);

        difficultyTable.c(easiestButton).c(90.0F).r().f();
        difficultyTable.o().f( 35.0F);
        difficultyTable.c(easyButton).c(90.0F).r().f();
        difficultyTable.o().f( 35.0F);
        difficultyTable.c(normalButton).c(90.0F).r().f();
        difficultyTable.o().f( 35.0F);
        difficultyTable.c(hardButton).c(90.0F).r().f();
        difficultyTable.o().f( 35.0F);
        difficultyTable.c(lunaticButton).c(90.0F).r().f();

        ToggleWidget.ToggleImages toggleImages = game.assets.skin.toggles.checkbox;
        SoundPlayer soundPlayer = game.assets.sounds.menu.toggle;
        bossPracticeToggle = new ToggleWidget(game, toggleImages, soundPlayer, false);


        bossPracticeTable = new LayoutTable(game);
        bossPracticeTable.c(bossPracticeToggle);

        final h.a_2 bossPracticeTabStyle = new h.a_2(game.assets.fonts.medium, Palette.TEXT);
        bossPracticeLabel = new h(game.assets.localization.bundle.a("difficultyTab-boss-practice"), bossPracticeTabStyle);

        LayoutTable bossPracticeButton = new LayoutTable(game);
        // The listener sits on the row that holds both the toggle and its label, so a click
        // anywhere on the row flips the toggle.
        bossPracticeButton.addListener(new com.badlogic.gdx.h.a.c.e() {
            @Override
            public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                // The toggle flips first, so the checked test further down sees the new state.
                bossPracticeToggle.toggle(true);
                // The explanation is shown only once: the flag is stored and flushed before the
                // dialog opens, so it does not appear again on later clicks.
                if (!game.persistence.others.preferences.getBoolean("boss-practice-explanation", false)) {
                    OthersPreference others = game.persistence.others;
                    others.preferences.putBoolean("boss-practice-explanation", true);
                    others.preferences.flush();

                    GameScreen gameRef = game;
                    LayoutTable text = GameUtils.buildText(gameRef, gameRef.assets.localization.bundle.a("difficultyTab-noRewardBossPractice"),
                            game.assets.localization.bundle.a("break-line"), new h.a_2(game.assets.fonts.dialog, com.badlogic.gdx.graphics.Color.a));

                    final MessageDialog dialog = new MessageDialog(game, text);
                    // The background is dimmed before the dialog is pushed; the dialog's button
                    // callback undoes this and hides the dialog over 0.25.
                    stage.dimBackground(0.8F);
                    stage.push(dialog);
                    dialog.show();

                    dialog.button.callback = new Action() {
                        @Override
                        public void execute() {
                            stage.restoreBackground();
                            dialog.hide( 0.25F);
                        }
                    };
                }

                // Every selector enters practice mode, then each difficulty not yet cleared on
                // this stage is selected. For example, if only EASY has been cleared, EASIEST,
                // NORMAL, HARD and LUNATIC are selected and EASY is left alone.
                if (bossPracticeToggle.checked) {
                    easiestButton.enterPracticeMode();
                    easyButton.enterPracticeMode();
                    normalButton.enterPracticeMode();
                    hardButton.enterPracticeMode();
                    lunaticButton.enterPracticeMode();
                    DifficultyTab that = DifficultyTab.this;

                    if (!that.game.persistence.clears.isCleared(that.settings.description, Difficulty.EASIEST)) {
                        that.easiestButton.select();
                    }
                    if (!that.game.persistence.clears.isCleared(that.settings.description, Difficulty.EASY)) {
                        that.easyButton.select();
                    }
                    if (!that.game.persistence.clears.isCleared(that.settings.description, Difficulty.NORMAL)) {
                        that.normalButton.select();
                    }
                    if (!that.game.persistence.clears.isCleared(that.settings.description, Difficulty.HARD)) {
                        that.hardButton.select();
                    }
                    if (!that.game.persistence.clears.isCleared(that.settings.description, Difficulty.LUNATIC)) {
                        that.lunaticButton.select();
                    }
                } else {
                    // Leaving practice always deselects the first three buttons; HARD and LUNATIC
                    // are deselected only if applySettings unlocked them.
                    easiestButton.exitPracticeMode();
                    easyButton.exitPracticeMode();
                    normalButton.exitPracticeMode();
                    hardButton.exitPracticeMode();
                    lunaticButton.exitPracticeMode();
                    DifficultyTab that = DifficultyTab.this;

                    that.easiestButton.deselect();
                    that.easyButton.deselect();
                    that.normalButton.deselect();
                    if (that.additional1Unlocked) {
                        that.hardButton.deselect();
                    }
                    if (that.additional2Unlocked) {
                        that.lunaticButton.deselect();
                    }
                }
            }
        });

        bossPracticeButton.c(bossPracticeTable).c( 50.0F).q().m().j().f( 45.0F).i( 10.0F);
        bossPracticeButton.c(bossPracticeLabel);

        LayoutTable root2 = new LayoutTable(game);
        // The practice row sits above the difficulty table, and both are CONTENT_WIDTH wide.
        root2.c(bossPracticeButton).b(GameConstants.CONTENT_WIDTH).c( 140.0F).j().r().f();
        root2.o();
        root2.c(difficultyTable).b( GameConstants.CONTENT_WIDTH).j().q();

        // The pane wraps root2 and is added as the page's first element; the five selectors are
        // added after it as separate elements.
        scrollPane = new ScrollPane(root2, game.assets.skin.scrollPanes.menuStyle);
        scrollPane.E = ( 55.0F);
        scrollPane.D = ( 35.0F);
        scrollPane.l();
        scrollPane.b(true);
        scrollPane.m();
        scrollPane.a(game.assets.sounds.menu.scroll);

        this.addElement(scrollPane);

        this.addElement((com.badlogic.gdx.h.a.b_2) this.easiestButton);
        this.addElement((com.badlogic.gdx.h.a.b_2) this.easyButton);
        this.addElement((com.badlogic.gdx.h.a.b_2) this.normalButton);
        this.addElement((com.badlogic.gdx.h.a.b_2) this.hardButton);
        this.addElement((com.badlogic.gdx.h.a.b_2) this.lunaticButton);

    }

    /**
     * The returned callback reads settings and the toggle when it runs, not when it is built, so
     * later applySettings calls and toggling take effect. In practice mode a difficulty not
     * cleared on this stage does nothing. Otherwise the starter receives the stage, the difficulty
     * and the practice flag, and is pushed.
     */
    private Action difficultyAction(final GameScreen game, final Difficulty difficulty) {
        return new Action() {
            @Override
            public void execute() {
                //we should see if the player have cleared this level.
                if (bossPracticeToggle.checked && !game.persistence.clears.isCleared(settings.description, difficulty)) {
                    return;
                }
                bossPracticeStarter.setLevel(settings, difficulty, bossPracticeToggle.checked);

                stage.push(bossPracticeStarter);
            }
        };
    }

    private final ScrollPane scrollPane;

    /** applySettings under the name the level tab calls before opening this tab. */
    public final void setLevel(Stage settings) {
        applySettings(settings);
    }

    public final void applySettings(Stage settings) {
        // Buttons are reset before the new stage is stored, so each one starts from resetState
        // before this stage's values, locks and labels are added.
        resetButtons();
        this.settings = settings;

        // When settings.enabled is false, the practice toggle and its label are hidden; the row
        // and its listener remain.
        boolean onlyMain = settings.enabled;

        bossPracticeLabel.setVisible(onlyMain);
        bossPracticeTable.setVisible(onlyMain);

        this.easiestButton.setValue(settings.getValueForDifficulty(Difficulty.EASIEST));
        this.easyButton.setValue(settings.getValueForDifficulty(Difficulty.EASY));
        this.normalButton.setValue(settings.getValueForDifficulty(Difficulty.NORMAL));
        this.hardButton.setValue(settings.getValueForDifficulty(Difficulty.HARD));
        this.lunaticButton.setValue(settings.getValueForDifficulty(Difficulty.LUNATIC));


        // Best difficulty cleared on this stage's description, or null if none has been cleared.
        Difficulty clearBest = this.game.persistence.bestClears.getBest(settings.description);

        // HARD unlocks once the best clear's level reaches NORMAL, and LUNATIC once it reaches
        // HARD, unless UNLOCK_ALL is set. Examples: best NORMAL leaves HARD unlocked and LUNATIC
        // locked; null locks both.
        if (!GameConstants.UNLOCK_ALL && (clearBest == null || clearBest.getLevel() < Difficulty.NORMAL.getLevel())) {
            additional1Unlocked = false;
            hardButton.lockContent();
            com.badlogic.gdx.h.a.b.e warnIcon = new com.badlogic.gdx.h.a.b.e(
                    game.assets.skin.icons.hardLock);
            warnIcon.a(ah.d);
            LayoutTable iconLayout = new LayoutTable(game);
            iconLayout.c(warnIcon).b( 30.0F);
            // A locked button is selected and gets the lock icon as extra content.
            this.hardButton.select();
            this.hardButton.addContent(iconLayout);
        } else {
            // An unlocked button is deselected and gets an animated preview label in place of the
            // icon.
            additional1Unlocked = true;
            this.hardButton.deselect();
            hardButton.lockContent();
            this.hardButton.addContent(createAdditionalLabel("difficultyTab-additional-1")).q().m().j()
                    .i(-30.0F).f( -17.0F); //TODO: magic numbers
        }
        if (!GameConstants.UNLOCK_ALL && (clearBest == null || clearBest.getLevel() < Difficulty.HARD.getLevel())) {
            additional2Unlocked = false;
            lunaticButton.lockContent();
            com.badlogic.gdx.h.a.b.e warnIcon = new com.badlogic.gdx.h.a.b.e(
                    game.assets.skin.icons.lunaticLock);

            warnIcon.a(ah.d);
            LayoutTable iconLayout = new LayoutTable(game);
            iconLayout.c(warnIcon).b( 30.0F);
            this.lunaticButton.select();
            this.lunaticButton.addContent(iconLayout);
            // Returning here skips the unlocked LUNATIC setup below.
            return;
        }
        additional2Unlocked = true;
        this.lunaticButton.deselect();
        lunaticButton.lockContent();
        this.lunaticButton.addContent(createAdditionalLabel("difficultyTab-additional-2")).q().m().j()
                .i(-30.0F).f( -17.0F); //TODO: magic values
    }

    /**
     * Builds a group with a bullet preview driven by a fresh CharacterDef from the preview data,
     * followed by a small accent-coloured localized title looked up from text. A new preview is
     * built on every call, so each applySettings call on an unlocked stage creates new ones.
     */
    private q createAdditionalLabel(String text) {

        final BulletPreviewPanel preview = new BulletPreviewPanel(game, 0.0F);
        CharacterDef source = new CharacterDef(game.assets.data.characters.preview);
        // init runs before the definition is passed to the preview.
        source.init();

        preview.setSourceQuiet(source);
        // The attached action wraps a Runnable that calls cycleDirection on this preview, with
        // 0.2F passed alongside it.
        preview.addAction(com.badlogic.gdx.h.a.a.a_2.b(
                com.badlogic.gdx.h.a.a.a_2.a(0.2F, com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        preview.cycleDirection();
                    }
                }))
        ));

        // The preview is sized 32 by 40 inside its own container before being grouped with the
        // title.
        preview.speed = 4;
        q image = new q();
        image.c(preview).a(32f).b(40f);


        q group = new q();
        group.c(image);
        h.a_2 titleStyle = new h.a_2(game.assets.fonts.small, Palette.ACCENT);
        h title = new h(this.game.assets.localization.bundle.a(text), titleStyle);
        group.c(title);
        return group;
    }

    /**
     * Calls resetState on all five selectors, in order from EASIEST to LUNATIC.
     */
    private void resetButtons() {
        this.easiestButton.resetState();
        this.easyButton.resetState();
        this.normalButton.resetState();
        this.hardButton.resetState();
        this.lunaticButton.resetState();
    }

    @Override
    public final void saveState() {
        // Overwrites the array that getState returns, so a caller holding that array sees the new
        // value.
        scrollOffset[0] = this.getView().getStage().b.c;
    }

    @Override
    public final float[] getState() {
        return scrollOffset;
    }

    @Override
    public final void onShow() {
        // Each time the page is shown, the pane scrolls to INITIAL_SCROLL; saveState does not
        // affect this.
        scrollPane.b( GameConstants.INITIAL_SCROLL);
    }

    @Override
    public final void onHide() {
        // Practice mode is switched off when the page is hidden, so the page is not in practice
        // mode when it next opens; the toggle is changed only if it was checked.
        if (bossPracticeToggle.checked) {
            bossPracticeToggle.toggle(false);
        }
    }
}
