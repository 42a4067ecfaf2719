/*
 * Updates its animations together. Animation's constructor adds itself to animations when given
 * this group, and update calls update on each.
 */
package com.symeto.SymeTo.Utils.effects;

import com.badlogic.gdx.utils.a_2;

import java.util.Iterator;

public final class AnimationGroup {
    a_2<Animation> animations = new a_2<>();

    public final void update() {
        Iterator iterator = this.animations.j();

        while(iterator.hasNext()) {
            Animation animation = (Animation)iterator.next();
            animation.update();
        }

    }
}
