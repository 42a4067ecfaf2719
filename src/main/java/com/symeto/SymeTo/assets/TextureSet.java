package com.symeto.SymeTo.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * The title flash: a sweep shader and the mask texture it sweeps over. queue only fills the
 * manager's queue; resolve takes both from the manager after loading and hands the mask to the
 * sound group, which the title screen reads it from.
 */
public final class TextureSet {
    final AssetManager assetManager;

    public ShaderProgram flash;

    static final String FLASH_SHADER = "shaders/flash.vert";
    static final String FLASH_MASK = "images/masks/flash-mask.png";

    public TextureSet(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /** ShaderProgramLoader takes the .frag file of the same name next to the .vert file. */
    public final void queue() {
        assetManager.load(FLASH_SHADER, ShaderProgram.class);
        assetManager.load(FLASH_MASK, m.class);
    }

    public final void resolve(SoundManager sounds) {
        flash = assetManager.get(FLASH_SHADER, ShaderProgram.class);
        sounds.flash = assetManager.get(FLASH_MASK, m.class);
    }
}
