/*
 * Returns the screen to play: removes the progress bar, resets the portrait view, sets the game's
 * screen to the actor group with the controllers, ends the fade, plays the sound players and
 * clears the paused, finished and failed flags.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.Utils.SoundPlayer;

import java.util.Iterator;

final class ResetTask implements Runnable {
    private GameScreen screen;

    ResetTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.progressBar.remove();
        this.screen.gameWorld.portraitView.reset();
        this.screen.game.setScreenWithControllers(this.screen.gameWorld.actorGroup, this.screen.controllers);
        this.screen.game.endFade(com.badlogic.gdx.math.Interpolation.d);
        // The game's tracks (the players without a sound) play on.
        Iterator iterator = this.screen.game.loader.sounds.gameSounds.activeSounds.iterator();
        while (iterator.hasNext()) {
            SoundPlayer player = (SoundPlayer) iterator.next();
            if (player.sound == null) {
                player.play();
            }
        }
        // The three flags are cleared last, once the view, fade and sounds have been restored.
        this.screen.paused = false;
        this.screen.stageFinished = false;
        this.screen.stageFailed = false;
    }
}
