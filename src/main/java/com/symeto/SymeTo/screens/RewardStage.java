/*
 * Runs the screen shown around a rewarded ad and pays out its reward. The constructor only stores
 * references, and prepare builds the root table, starts a fade-out and hands a callback to
 * replayRecorder before calling onAdStart and stop. When the callback runs, its locked flag picks
 * the branch: either credit 10000 coins and show a reward popup whose button fades the stage out,
 * or fade out at once. Both branches end by running onClosed, and onAdEnd is then reported in
 * either case.
 */
package com.symeto.SymeTo.screens;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.h.a.c.o;
import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.i;
import com.badlogic.gdx.utils.ah;
import com.badlogic.gdx.utils.c.d;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.callbacks.LockableRunnable;
import com.symeto.SymeTo.graphics.viewport.AdaptiveViewport;
import com.symeto.SymeTo.ui.ComparisonRow;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.GameScreen;

/**
 * The stage which shows the
 * upcoming reward for watching
 * an ad.
 */
public final class RewardStage extends Transition {

    /** The stage's primary/root table. */
    LayoutTable buttons;

    /** Interstitial-Ad reward popup. */
    MessageDialog rewardPopup;

    /**
     * Run as the very last step of both callback branches with no null check, so the caller must
     * set it before the ad callback can fire.
     */
    public Runnable onClosed;

    /**
     * Only stores references and wraps the given viewport in an AdaptiveViewport for the stage;
     * resetDuration is called last, once the fields are set.
     */
    public RewardStage(final GameScreen game, m batch,
    d viewport, GameAssets resources) {
        super(game);
        this.game = game;
        this.stageViewport = new AdaptiveViewport(viewport);
        this.viewport = viewport;
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Creating...");
        this.resources = resources;
        this.batch = batch;
        this.resetDuration();
    }

    /**
     * Must run before rendering, resizing or disposing, because stage is only created here.
     */
    public final void prepare() {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Initializing...");
        // Initialize stage
        this.setStage(this.stage = new h(this.stageViewport, this.batch));
        // The root table gets the background and is later cleared to hold the reward popup, which
        // also makes it the popup's parent.
        this.buttons = new LayoutTable(this.game);
        this.buttons.e = true;
        this.buttons.a(new o(this.resources.animations.background));
        this.stage.a(this.buttons);
        // The stage is registered with the game right after it gets its root table.
        this.game.registerStage(this.stage);
        // Trigger fade-out animation
        this.playOut(Kind.FADE);

        // The ad-end callback is installed before onAdStart and the show, so it is already in place
        // when the recorder calls it.
        this.game.replayRecorder.setCallback(
                new LockableRunnable() {
                    // Runs on the recorder's side after prepare has returned, so it reads the
                    // stage's fields as they are at that time, including onClosed.
                    @Override
                    public void run() {
                        // Reward the player if ad was watched
                        if (this.locked) {
                            // Add reward
                            RewardStage.this.game.saveManager.wallet.addCoins(10000);

                            // Kept as a local so the nested Action and Runnable below can reach
                            // the stage's fields through one name.
                            RewardStage self = RewardStage.this;

                            // Reward image
                            com.badlogic.gdx.h.a.b.e img = new com.badlogic.gdx.h.a.b.e
                                    (self.game.loader.ui.icons.reward);
                            img.a(ah.e);

                            // Description
                            LayoutTable description = GameUtils.buildText(self.game,
                                    self.game.loader.skins.strings.get("popup-reward-interstitial"),
                                    self.game.loader.skins.strings.get("break-line"),
                                    new com.badlogic.gdx.h.a.b.h.a_2(self.game.loader.labelStyles.titleFont,
                                            com.badlogic.gdx.graphics.Color.a)
                            );
                            // All five flags are passed as false.
                            ComparisonRow comparison = new ComparisonRow(
                                    self.game, false, false, false,
                                    false, false
                            );

                            // The first value is the same 10000 just added to the wallet, so the
                            // popup shows the amount that was credited.
                            comparison.setValues(10000, 1);
                            // Table
                            LayoutTable table = new LayoutTable (self.game);
                            // Rows are added in order, with a row break between each: the
                            // description, then the reward image, then the comparison row.
                            table.c(description).h(30);
                            table.o();
                            table.c(img).c(70).h(30);
                            table.o();
                            table.c(comparison).h(-5).h(10);

                            // Display ad reward
                            self.rewardPopup = new MessageDialog(
                                    self.game, table
                            );
                            self.rewardPopup.setMessage(
                                    self.game.loader.skins.strings.get("popup-reward-receive"));

                            // The button does not close the stage directly: it installs the hide
                            // listener first and then starts the 0.1 second zoomOut, and that
                            // listener does the fade and then runs onClosed.
                            self.rewardPopup.button.callback = new Action() {
                                @Override
                                public void perform() {
                                    // Setup completion listener
                                    self.rewardPopup.hideListener = new Action() {
                                        @Override
                                        public void perform() {
                                            // Continue
                                            self.transitionTo(Kind.FADE, new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Complete!
                                                    self.onClosed.run();
                                                }
                                            });
                                        }
                                    };

                                    // Hide
                                    self.rewardPopup.zoomOut(0.1f);
                                }
                            };

                            // Show reward popup
                            MessageDialog popup = self.rewardPopup;
                            // Clearing first leaves the popup as the only child of the root table,
                            // replacing the background.
                            self.buttons.clear();
                            self.buttons.c(popup).q().i();
                            self.rewardPopup.zoomIn(0.1f, true);
                        } else {
                            // No popup and no coins here; the stage fades straight out and hands
                            // control back through onClosed.
                            transitionTo(Kind.FADE, new Runnable() {
                                @Override
                                public void run() {
                                    // Complete!
                                    onClosed.run();
                                }
                            });
                        }

                        // Placed after the if/else, so onAdEnd follows onAdStart in both branches.
                        RewardStage.this.game.loader.stageData.onAdEnd();
                    }
                }
        );
        // onAdStart is called before the show, so it precedes the onAdEnd issued from the callback.
        this.game.loader.stageData.onAdStart();
        // Play ad
        this.game.replayRecorder.stop();
    }

    @Override
    public final void a() {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Showing Stage...");
    }

    /**
     * Each frame clears to opaque black, draws, updates the stage viewport, then advances the
     * stage. The step is capped at 1/30 second: a 0.1 second frame advances it by about 0.0333,
     * and a 0.01 second frame keeps 0.01.
     */
    @Override
    public final void a(float delta) {
        i.g.a(0f, 0f, 0f, 1f);
        i.g.c(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        this.drawStage(delta);
        // Update STAGE viewport
        this.stageViewport.a(false);
        this.stage.a(
                java.lang.Math.min(delta, 1f / 30f)
        );
        this.stage.a();
    }

    /**
     * Both viewports get the same new width and height after the parent has handled the resize.
     */
    @Override
    public final void a(int width, int height) {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Resizing Stage...");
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

    /**
     * The parent's cleanup runs before the stage is disposed; stage is only assigned in prepare,
     * so prepare must have run first.
     */
    @Override
    public final void e() {
        new StringBuilder().append(this.getClass().getSimpleName())
                .append(": Disposing Stage...");
        super.e();
        this.stage.dispose();
    }

    /**
     * The stage's main container.
     */
    private h stage;
    /**
     * These references are set once in the constructor and shared by every method, including the
     * ad callback.
     */
    private final m batch;
    private final d stageViewport;
    private final d viewport;
    private final GameAssets resources;
    final GameScreen game;
}
