package com.symeto.SymeTo.Utils.func;

import com.symeto.SymeTo.bullet.Bullet2;

/** A value read off a bullet each frame (its travelled distance, ...). */
public abstract class BulletValue {
    public abstract float get(Bullet2 bullet);
}
