/*
 * Tutorial popup that holds the target label and flash actor the runnables in this package read
 * and change; on detach it clears the target's actions and removes the flash actor if one is set.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;

// Tutorial popup that flashes a glow behind its target image
public final class FlashEffect extends TutorialPopup
{
    public com.badlogic.gdx.h.a.b.e targetLabel;
    public com.badlogic.gdx.h.a.b.e flashActor;

    // Reused by FlashRunnable
    public com.badlogic.gdx.math.Vector2 tmpVector;
    public GameScreen game;

    public FlashEffect(GameScreen game, BooleanState onDismissCallback)
    {
        super(game, onDismissCallback);
        this.game = game;
    }

    @Override
    final void detachContent()
    {
        targetLabel.clearActions();
        com.badlogic.gdx.h.a.b.e flashActor = this.flashActor;
        // flashActor may never have been assigned, so it is removed only when present.
        if(flashActor != null) flashActor.remove();
    }
}
