/*
 * Shows a frame timer while purchases are restored, then reports the outcome. The tab's callback
 * posts a runnable that pauses the game and shows the timer; showing it installs error and restore
 * handlers on app.playerLoader and then starts the restore. Either handler sets the hide listener
 * for its outcome and enables a shared flag, which lets the timer's wait condition pass.
 */
package com.symeto.SymeTo.ui.tabs;

import com.badlogic.gdx.g.m;
import com.badlogic.gdx.h.a.b.h;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.billing.ErrorCallback;
import com.symeto.SymeTo.billing.RestoreHandler;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.callbacks.Trigger;
import com.symeto.SymeTo.ui.character.OthersTab;
import com.symeto.SymeTo.ui.FrameAnimationActor;
import com.symeto.SymeTo.ui.LabelRenderer;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.GameScreen;

/**
 * Restore IAP purchases from the billing system.
 */
public final class RestorePurchasesTab extends TabItem {
    public RestorePurchasesTab(
            final GameScreen app,
            final OthersTab screen,
            final LabelRenderer labelRenderer) {
        super(
                app,
                screen,
                app.loader.strings.bundle.a("othersTab-restorePurchases"),
                labelRenderer);

        this.callback = new Action() {
            @Override
            public void run() {
                // The runnable reads the timer field when it runs, so it picks up the actor most
                // recently built by setupTimer.
                screen.stage.postRunnable(new Runnable() {
                  @Override public void run() {
                    screen.stage.pauseGame(0.8f);
                    LayoutTable table = new LayoutTable(app);
                    table.add(timer).width(100f);
                    screen.stage.show(table);
                    timer.animate(0.25f, false);
                  }
                });
            }
        };
        // app must be assigned before setupTimer runs, since setupTimer reads it.
        this.app = app;
        this.screen = screen;

        setupTimer();
    }

    private void setupTimer() {
      // A fresh flag per timer; it starts false, so the 2000f wait condition holds the timer until
      // a handler enables it.
      final BooleanState state = new BooleanState(false);
      timer = new FrameAnimationActor(app, app.loader.atlas.regions.frames);
      timer.holdFrame(0);
      timer.holdFrame(12);
      timer.setWaitCondition(2000f, new FrameAnimationActor.Condition() {
        @Override public boolean isMet() {
          return state.enabled;
        }
      });
      timer.onComplete = new Trigger() {
        @Override public void run() {
          timer.animate(0.25f);
          // Rebuilds the timer and its flag after each run, so the next tap starts with a cleared
          // flag and no leftover hide listener.
          setupTimer();
        }
      };
      timer.showListener = new Action() {
        @Override public void run() {
          app.playerLoader.errorCallback = new ErrorCallback() {
            @Override public void onError(Throwable error) {
              timer.hideListener = new Action() {
                @Override public void run() {
                  screen.stage.restart(null, null);
                }
              };
              state.setEnabled(true);
            }
          };

          app.playerLoader.restoreHandler = new RestoreHandler() {
            @Override public void onRestored(m[] transactions) {
              boolean restored = false;
              for (m transaction : transactions) {
                // restored turns true at the first transaction whose a field isPurchased accepts
                // and then stays true; not-purchased, purchased, not-purchased gives false, true,
                // true, and an empty array leaves it false.
                if (!app.saveManager.inAppPurchase.isPurchased(transaction.a) && !restored) {
                  restored = false;
                } else {
                  restored = true;
                }
              }
              final boolean restoredNow = restored;

              timer.hideListener = new Action() {
                @Override public void run() {
                  if (restoredNow) {
                    screen.stage.show(app.loader.strings.bundle.a("othersTab-restoredIAPAndRestart"));
                  } else {
                    LayoutTable table = GameUtils.buildText(
                        app,
                        app.loader.strings.bundle.a("othersTab-nothingRestoreIAP"),
                        app.loader.strings.bundle.a("break-line"),
                        new h.a_2(app.loader.fonts.titleFont, com.badlogic.gdx.graphics.Color.a));

                    final MessageDialog dialog = new MessageDialog(app, table);
                    dialog.button.callback = new Action() {
                      @Override public void run() {
                        screen.stage.clearPopups();
                        dialog.animate(0.25f);
                      }
                    };
                    screen.stage.show(dialog);
                    dialog.animate(0.25f, true);
                  }
                }
              };
              state.setEnabled(true);
            }
          };
          // Both handlers are installed before the restore starts, so any callback it makes finds
          // them.
          app.playerLoader.purchases.start();
        }
      };
    }

    FrameAnimationActor timer;
    final GameScreen app;
    OthersTab screen;
}
