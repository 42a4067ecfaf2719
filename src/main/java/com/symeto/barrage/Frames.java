package com.symeto.barrage;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.utils.a_2;

/** The frame lists BulletPattern's shooter is drawn with. */
final class Frames {

    static final class Sprites {
        /** The shooter's frames and its second set; both start empty. */
        static final a_2<o> shooterFrames = new a_2<>();
        static final a_2<o> shooterAltFrames = new a_2<>();
    }
}
