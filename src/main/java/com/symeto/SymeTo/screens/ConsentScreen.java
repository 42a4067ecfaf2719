package com.symeto.SymeTo.screens;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.h.a.c.o;
import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.i;
import com.badlogic.gdx.utils.c.d;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.graphics.viewport.AdaptiveViewport;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.GameScreen;

/**
 * The 'Consent' screen is used to
 * get the consent from the player
 * to the terms and the privacy policy.
 */
public final class ConsentScreen extends Transition {

    /** Agree message. */
    MessageDialog agreePopup;

    /**
     * The stage's primary/root table.
     */
    private LayoutTable buttonTable;

    /** Callback after agreeing. */
    public Runnable onAgreed;

    /** Settings. */
    PersistenceManager settings;

    /**
     * The stage's main container.
     */
    private h stage;
    private final m batch;
    private final d stageViewport;
    private final d viewport;
    private final GameAssets resources;
    private final GameScreen game;

    public ConsentScreen(final GameScreen game, m batch,
    d viewport, GameAssets resources,
    PersistenceManager settings) {
        super(game);
        this.game = game;
        // stageViewport wraps the given viewport; resize updates both with the same width and
        // height.
        this.stageViewport = new AdaptiveViewport(viewport);
        this.viewport = viewport;
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Creating...");
        this.resources = resources;
        this.batch = batch;
        this.settings = settings;
        this.resetDuration();
    }

    /**
     * This must run before render or dispose, since stage is only assigned here and both
     * dereference it.
     */
    public final void prepare() {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Initializing...");
        // Initialize stage
        this.setStage(this.stage = new h(this.stageViewport, this.batch));
        this.buttonTable = new LayoutTable(this.game);
        this.buttonTable.e = true;
        this.buttonTable.a(new o(this.game.loader.animations.background));
        this.stage.a(this.buttonTable);
        this.game.registerStage(this.stage);
        // Trigger fade-out animation
        this.playOut(Transition.Kind.FADE);
        // Build content

        // Text style
        com.badlogic.gdx.h.a.b.h.a_2 textStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader
                .labelStyles.bodyFont, com.badlogic.gdx.graphics.Color.a);
        // Link style
        com.badlogic.gdx.h.a.b.h.a_2 linkStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader
                .labelStyles.linkFont, com.badlogic.gdx.graphics.Color.a);

        // Process description to add line breaks if needed
        LayoutTable consentText = GameUtils.buildText(game,
                game.loader.skins.strings.get("consent-privacy-policy-content"),
                game.loader.skins.strings.get("break-line"),
                textStyle
        );
        HighlightButton termsButton = new HighlightButton(game,
                HighlightButton.ClickMode.INSTANT, null,
                game.loader.ui.dialogs.linkBackground);
        termsButton.c(new com.badlogic.gdx.h.a.b.h(game.loader.skins.strings
                .get("consent-terms-conditions-button"), linkStyle));

        termsButton.callback = new Action() {
            @Override
            public final void perform() {
                // Open hyperlink
                i.f.a(
                        "https://app-policies.example/terms.html"
                );
            }
        };
        HighlightButton privacyPolicyButton = new HighlightButton(game,
                HighlightButton.ClickMode.INSTANT, null,
                game.loader.ui.dialogs.linkBackground);
        privacyPolicyButton.c(new com.badlogic.gdx.h.a.b.h(game.loader.skins
                .strings.get("consent-privacy-policy-button"), linkStyle));
        privacyPolicyButton.callback = new Action() {
            @Override
            public final void perform() {
                // Open hyperlink
                i.f.a(
                        "https://app-policies.example/privacy.html"
                );
            }
        };

        // Build
        LayoutTable content = new LayoutTable(this.game);
        content.c(consentText);
        content.o();
        // Both link buttons get the same 400 and 45 values so they match; only the trailing values
        // differ (30 here, 20 and 20 below).
        content.c(termsButton)
                .b(400).c(45).f(30);
        content.o();
        content.c(privacyPolicyButton)
                .b(400).c(45).f(20).h(20);

        // Show popup
        this.agreePopup = new MessageDialog(this.game, content);
        this.agreePopup.setMessage(game.loader.skins.strings.get("consent-agree"));
        // The hide listener is installed only inside the agree callback, right before zoomOut, so
        // the flags are stored and the fade starts only after an agree press.
        this.agreePopup.button.callback = new Action() {
            @Override
            public final void perform() {
                // Close-up listener
                agreePopup.hideListener = new Action() {
                    @Override
                    public final void perform() {
                        // Activate consent flags
                        settings.consent.setPrivacyConsent(true);
                        settings.consent.setTermsConsent(true);
                        settings.consent.setDataConsent(true);

                        // Continue
                        transitionTo(Kind.FADE, new Runnable() {
                            @Override
                            public final void run() {
                                // onAgreed must be set before the player agrees; it is run without
                                // a null check and only after the fade-in ends.
                                onAgreed.run();
                            }
                        });
                    }
                };
                // Hide
                agreePopup.zoomOut(0.1f);
            }
        };

        // Show popup
        MessageDialog popup = this.agreePopup;
        this.buttonTable.clear();
        this.buttonTable.c(popup)
                .q().i();
        // Zoom-in popup
        this.agreePopup.zoomIn(0.1f, true);
    }

    @Override
    public final void a() {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Showing Stage...");
    }

    @Override
    public final void a(float delta) {
        i.g.a(0f, 0f, 0f, 1f);
        i.g.c(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        // drawStage gets the raw delta, but the value passed to stage.a is capped at 1/30 s. For
        // example, a 0.2 s stall advances by about 0.033 s.
        this.drawStage(delta);
        // Update STAGE viewport
        this.stageViewport.a(false);
        this.stage.a(
                java.lang.Math.min(delta, 1f / 30f)
        );
        this.stage.a();
    }

    @Override
    public final void a(int width, int height) {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Resizing Stage...");
        // super.resize runs first, then both viewports get the same size.
        super.a(width, height);
        // Update viewports and ratio
        this.viewport.a(width, height, true);
        this.stageViewport.a(width, height, true);
    }

    @Override
    public final void b() {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Pausing Stage...");
    }

    @Override
    public final void c() {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Resuming Stage...");
    }

    @Override
    public final void d() {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Hiding Stage...");
    }

    @Override
    public final void e() {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Disposing Stage...");
        super.e();
        // Throws NullPointerException if initialize was never called, since stage is still unset.
        this.stage.dispose();
    }
}
