package com.symeto.actor.shot.common;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;

/**
 * A small round shot left on the field (RingSpell drops one where each outline flash lands), of a
 * given size and kind; placed with setOrigin and spawned by its owner.
 */
public class Pellet extends Bullet {

    /** How large the pellet is drawn: its width and height. */
    public enum Size {
        MEDIUM(20f);

        public final float diameter;

        Size(float diameter) {
            this.diameter = diameter;
        }
    }

    /** Which look the pellet takes. */
    public enum Kind {
        DEFAULT
    }

    public final Size size;
    public final Kind kind;

    public Pellet(GameScreen game, GameStage stage, Size size, Kind kind) {
        super(game, stage);
        this.size = size;
        this.kind = kind;
        setSize(size.diameter, size.diameter);
    }
}
