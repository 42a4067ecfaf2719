/*
 * Drives a two-step confirmation before wiping progress: the tab's callback pauses the game and
 * shows the first dialog, whose first choice hands over to a second dialog once the first has
 * hidden, and the second's first choice shows a frame timer. Showing the timer starts a worker
 * thread that clears transitions, saves and resets unlocks, then sets resetDone; the timer waits
 * on that flag before completing, hiding and resetting the stage. The second choice of either
 * dialog installs an empty hide listener and clears the popups, ending the flow.
 */
package com.symeto.SymeTo.ui.tabs;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.i;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.callbacks.Trigger;
import com.symeto.SymeTo.ui.character.OthersTab;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.FrameAnimationActor;
import com.symeto.SymeTo.ui.LabelRenderer;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameScreen;

/**
 * A button for showing the reset app data confirmation dialog.
 */
public final class ResetAppTab extends TabItem {
    ConfirmDialog confirmDialog;
    ConfirmDialog secondDialog;
    FrameAnimationActor timer;
  boolean resetDone = false;
  final GameScreen app;
  final OthersTab screen;
    public ResetAppTab(
            final GameScreen app, final OthersTab screen, LabelRenderer labelRenderer) {
        super(
                app,
                screen,
                app.loader.strings.bundle.a("othersTab-resetApp"),
                labelRenderer);
      this.app = app;
      this.screen = screen;

        // These callbacks read confirmDialog, secondDialog and timer only when they run, after the
        // constructor below has assigned all three.
        this.callback = new Action() {
            @Override
            public void run() {
                screen.stage.pauseGame(0.8f);
                screen.stage.show(confirmDialog);
                confirmDialog.show();
            }
        };

        // Setting up sub dialogs.
        LayoutTable titleText = GameUtils.buildText(
                app,
                app.loader.strings.bundle.a("othersTab-areYouSureReset1"),
                app.loader.strings.bundle.a("break-line"),
                new h.a_2(app.loader.fonts.titleFont, com.badlogic.gdx.graphics.Color.a));

        LayoutTable bodyText = GameUtils.buildText(
                app,
                app.loader.strings.bundle.a(
                    "othersTab-areYouSureReset1Explanation"),
                app.loader.strings.bundle.a("break-line"),
                new h.a_2(
                    app.loader.fonts.bodyFont,
                    com.badlogic.gdx.graphics.Color.a));

        LayoutTable content = new LayoutTable(app);
        content.add(titleText);
        content.row();
        content.add(bodyText).pad(10f);

        confirmDialog = new ConfirmDialog(app, content, false);
        confirmDialog.firstChoice.callback = new Action() {
          @Override public void run() {
            // The hide listener is replaced before each animate call, so the choice picked last
            // decides what happens once the dialog is gone.
            confirmDialog.hideListener = new Action() {
              @Override public void run() {
                screen.stage.show(secondDialog);
                secondDialog.animate(0.25f, true);
              }
            };
            confirmDialog.animate(0.25f);
          }
        };
        confirmDialog.secondChoice.callback = new Action() {
          @Override public void run() {
            // The empty listener overrides any that an earlier first choice left, so cancelling
            // never opens the second dialog.
            confirmDialog.hideListener = new Action() {
              @Override public void run() {}
            };
            screen.stage.clearPopups();
            confirmDialog.animate(0.25f);
          }
        };

        secondDialog = new ConfirmDialog(
            app, app.loader.strings.bundle.a("othersTab-areYouSureReset2"), false);
        secondDialog.firstChoice.callback = new Action() {
          @Override public void run() {
            secondDialog.hideListener = new Action() {
              @Override public void run() {
                LayoutTable table = new LayoutTable(app);
                table.add(timer).width(100f);
                screen.stage.show(table);
                timer.animate(0.25f, false);
              }
            };
            secondDialog.animate(0.25f);
          }
        };
        secondDialog.secondChoice.callback = new Action() {
          @Override public void run() {
            secondDialog.hideListener = new Action() {
              @Override public void run() {}
            };
            screen.stage.clearPopups();
            secondDialog.animate(0.25f);
          }
        };

        // A timer that also act as an indicator showing the reset is actually being executed.
        this.timer = new FrameAnimationActor(app, app.loader.atlas.regions.frames);
        // Frames 0 and 12 are held; the 3000f wait condition keeps the timer from finishing until
        // resetDone turns true.
        timer.holdFrame(0);
        timer.holdFrame(12);
        timer.setWaitCondition(3000f, new FrameAnimationActor.Condition() {
          @Override public boolean isMet() {
            return resetDone;
          }
        });
        timer.onComplete = new Trigger() {
          @Override public void run() {
            timer.animate(0.25f);
          }
        };
        timer.hideListener = new Action() {
          @Override public void run() {
            // After the completion animation hides the timer, the stage is reset.
            screen.stage.reset();
          }
        };
        timer.showListener = new Action() {
          @Override public void run() {
            // The save and reset work runs off the calling thread; resetDone is set by a runnable
            // posted through i.a.postRunnable rather than from the worker itself.
            new Thread(new Runnable() {
              @Override public void run() {

                app.clearTransitions();
                app.saveManager.save();
                app.unlocks.reset();
                i.a.postRunnable(new Runnable() {
                  @Override public void run() {
                    resetDone = true;
                  }
                });
              }
            }).start();
          }
        };
    }
}
