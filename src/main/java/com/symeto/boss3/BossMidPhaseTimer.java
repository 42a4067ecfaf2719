/*
 * Answers a change event on a BossMidPhase by queuing a shrink to zero size and then the same
 * once-only finish that the phase runs at the end of its lifetime.
 */
package com.symeto.boss3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.group.BulletGroup;
import com.symeto.SymeTo.events.ChangeListener;

final class BossMidPhaseTimer extends ChangeListener {
    final BossMidPhase phase;

    BossMidPhaseTimer(BossMidPhase owner) {
        super();
        phase = owner;
    }

    @Override
    public final void onChange(BulletGroup bullet) {
        phase.beginSequence();
        phase.addAction(phase.bulletFactories.visual.resizeTo(phase, 0, 0, 10, Interpolation.j));
        phase.pause(10);
        phase.addAction(phase.bulletFactories.control.call(new Runnable() {
            @Override
            public final void run() {
                // Reads and sets the phase's shared finished flag, so whichever of this and the
                // lifetime call comes first runs onDefeat and the removal.
                if (!phase.finished) {
                    phase.finished = true;
                    phase.onDefeat.run();
                    phase.owner.addAction(phase.actionFactories.camera.focus(phase.owner, phase.owner.defaultFocus));
                    phase.owner.addAction(phase.actionFactories.lifecycle.remove(phase));
                }
            }
        }));
        phase.endSequence();
    }
}
