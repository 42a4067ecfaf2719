package com.symeto.SymeTo.entity;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.SpriteBullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;

/**
 * A plain drawn object (a turret's part, an orb's glow, a fairy's body): the sprite bullet under the
 * name these callers import, made on its own or taken from the game's sprite pool (game.sprites).
 */
public class Sprite extends SpriteBullet {
    public Sprite(ReferencedPool pool, GameScreen game) {
        super(pool, game);
    }

    public Sprite(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /** Moves with its parent but turns on its own (followParent), from when it is activated. */
    public boolean followParent;
    /** The draw layer under the name the spell scripts set it by; -1 keeps layer. */
    public int layerRef = -1;
    /** Drawn added onto what is under it (RenderMode.ADDITIVE), so it glows. */
    public boolean additive;
    /** The frame the animation starts from (so a group does not flap in step) and its speed. */
    public float animOffset, animSpeed;
    /** Degrees turned each update (setSpin). */
    public float spin;

    /** Takes the settings above and starts the sprite (activate), as the turrets and fairies call it. */
    public final void register() {
        activate();
    }

    /** Started, it is a part of the object it is parented to (an orb's glow, a turret's part) and leaves the field with it (spawnEffects). */
    @Override
    public void onActivated() {
        super.onActivated();
        spawnEffects();
        if (followParent) followParent();
        if (layerRef >= 0) layer = layerRef;
        if (additive) renderMode = com.symeto.SymeTo.render.RenderMode.ADDITIVE.ordinal();
        if (animSpeed != 0.0F) frameSpeed = animSpeed;
        animFrame += animOffset;
    }

    /** The sprite is drawn about its centre. */
    public final void centerOrigin() {
        halfWidth = width / 2.0F;
        halfHeight = height / 2.0F;
    }

    public final void setSpin(float degreesPerUpdate) {
        spin = degreesPerUpdate;
    }

    /** setPosition under the name the spell scripts call: the offset from the parent. */
    public final void setPosition2(float x, float y) {
        setPosition(x, y);
    }

    @Override
    public void updateTargetLine() {
        super.updateTargetLine();
        if (spin != 0.0F) rotation.add(spin);
    }
}
