package com.symeto.SymeTo.bullet;

/**
 * An object other bullets are hung on (the bosses' guards take one): every Bullet2 is a host, and
 * addLayer keeps the bullet among the host's children.
 */
public interface BulletHost {
    void addLayer(Bullet2 child);
}
