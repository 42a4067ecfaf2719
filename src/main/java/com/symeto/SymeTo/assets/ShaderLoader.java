/*
 * Loads twelve shader programs in two phases over one asset manager: loadShaders queues each
 * program under a key with its vertex and fragment sources, and compileShaders, which needs the
 * manager to have finished loading, fetches them into fields and gives some of them starting
 * uniforms. The mask textures, backdrop, defaultShader, thresholdShader and glow are assigned
 * outside these two phases. Callers run loadShaders, let the manager load, then run
 * compileShaders; running them out of order fails at the first fetch.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public final class ShaderLoader {
    /** Entries the stages, menus and panels read under these names; see ContentSets. */
    public com.badlogic.gdx.graphics.m backdrop;
    /** The mask textures the level select and replay slot sweeps bind on unit 1; set by ContentSets.load. */
    public com.badlogic.gdx.graphics.m centerGlow, leftGlow, rightGlow, sweep;
    /**
     * Neither defaultShader nor thresholdShader is set by loadShaders or compileShaders; both stay
     * null unless assigned from outside.
     */
    public com.badlogic.gdx.graphics.glutils.ShaderProgram defaultShader;
    public com.badlogic.gdx.graphics.glutils.ShaderProgram thresholdShader;
    /**
     * Both phases go through this one manager, so the keys queued in loadShaders are the keys
     * compileShaders reads back.
     */
    private com.badlogic.gdx.assets.AssetManager assetManager;

    public ShaderProgram blurShader;
    /** blurShader under the name the glow pass reads it by; set with it. */
    public ShaderProgram blur;
    /**
     * alphaShader gets two-component starting values for alpha and dark in compileShaders.
     */
    public ShaderProgram alphaShader;
    /**
     * Private, so other code cannot reach the program this field holds.
     */
    private ShaderProgram customLightShader;
    public ShaderProgram damageShader;
    public ShaderProgram greyScaleShader;
    /**
     * icyScaleShader is queued last but fetched midway through compileShaders; the fetch order
     * need not follow the queue order once loading has finished.
     */
    public ShaderProgram icyScaleShader;
    public ShaderProgram brownScaleShader;
    public ShaderProgram brownHiddenShader;
    public ShaderProgram brownScaleTextureCutShader;
    public ShaderProgram colorAnimationShader;
    public ShaderProgram textureCutShader;
    public ShaderProgram showProxAlphaShader;

    /**
     * No loading starts here; the manager is only stored.
     */
    public ShaderLoader(com.badlogic.gdx.assets.AssetManager assetManager){
        this.assetManager = assetManager;
    }

    /**
     * Queues twelve programs and returns at once; nothing is compiled or fetched until the manager
     * loads them and compileShaders runs.
     */
    public final void loadShaders(){
        // Each block builds a fresh parameter, names both sources, then queues the program; copy
        // all three steps together when adding a shader.
        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter blurParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        blurParameter.fragmentFile = "shaders/blur.frag";
        blurParameter.vertexFile = "shaders/blur.vert";
        // The key blur.shader is only a name in the manager; the parameter's vertexFile and
        // fragmentFile name the files actually read, and compileShaders must fetch with the same
        // key.
        assetManager.load("blur.shader", ShaderProgram.class, blurParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter alphaParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        alphaParameter.fragmentFile = "shaders/alpha.frag";
        alphaParameter.vertexFile = "shaders/alpha.vert";
        assetManager.load("alpha.shader", ShaderProgram.class, alphaParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter customLightParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        customLightParameter.fragmentFile = "shaders/custom-light.frag";
        customLightParameter.vertexFile = "shaders/custom-light.vert";
        assetManager.load("custom-light.shader", ShaderProgram.class, customLightParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter damageParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        damageParameter.fragmentFile = "shaders/damage.frag";
        damageParameter.vertexFile = "shaders/damage.vert";
        assetManager.load("damage.shader", ShaderProgram.class, damageParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter greyScaleParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        greyScaleParameter.fragmentFile = "shaders/grey-scale.frag";
        greyScaleParameter.vertexFile = "shaders/grey-scale.vert";
        assetManager.load("grey-scale.shader", ShaderProgram.class, greyScaleParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter brownScaleParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        brownScaleParameter.fragmentFile = "shaders/brown-scale.frag";
        brownScaleParameter.vertexFile = "shaders/brown-scale.vert";
        assetManager.load("brown-scale.shader", ShaderProgram.class, brownScaleParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter brownHiddenParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        brownHiddenParameter.fragmentFile = "shaders/brown-hidden.frag";
        brownHiddenParameter.vertexFile = "shaders/brown-hidden.vert";
        assetManager.load("brown-hidden.shader", ShaderProgram.class, brownHiddenParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter brownScaleTextureCutParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        brownScaleTextureCutParameter.fragmentFile = "shaders/brown-scale-with-texture-cut.frag";
        brownScaleTextureCutParameter.vertexFile = "shaders/brown-scale-with-texture-cut.vert";
        // The key and both source names share one stem, so renaming the source files means
        // changing three strings in this block.
        assetManager.load("brown-scale-with-texture-cut.shader", ShaderProgram.class, brownScaleTextureCutParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter colorAnimationParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        colorAnimationParameter.fragmentFile = "shaders/color-animation.frag";
        colorAnimationParameter.vertexFile = "shaders/color-animation.vert";
        assetManager.load("color-animation.shader", ShaderProgram.class, colorAnimationParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter textureCutParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        textureCutParameter.fragmentFile = "shaders/texture-cut.frag";
        textureCutParameter.vertexFile = "shaders/texture-cut.vert";
        assetManager.load("texture-cut.shader", ShaderProgram.class, textureCutParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter showProxAlphaParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        showProxAlphaParameter.fragmentFile = "shaders/show-prox-alpha.frag";
        showProxAlphaParameter.vertexFile = "shaders/show-prox-alpha.vert";
        assetManager.load("show-prox-alpha.shader", ShaderProgram.class, showProxAlphaParameter);

        com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter icyScaleParameter = new com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter();
        icyScaleParameter.fragmentFile = "shaders/icy-scale.frag";
        icyScaleParameter.vertexFile = "shaders/icy-scale.vert";
        assetManager.load("icy-scale.shader", ShaderProgram.class, icyScaleParameter);
    }

    /**
     * Must run after the manager has loaded every key queued by loadShaders; AssetManager.get
     * throws for a key that is not loaded, so an early call stops at blur.shader and assigns no
     * field.
     */
    public final void compileShaders(){
        blurShader = assetManager.get("blur.shader", ShaderProgram.class);
        // blur and blurShader hold the same object, so a uniform set through either is seen
        // through both.
        blur = blurShader;
        // The uniforms below are set after the program's b() call; keep any new setUniform calls
        // after it.
        blurShader.b();
        blurShader.setUniformf("dir", 0f, 0f);
        // Starting values: dir (0, 0), resolution 1024 and radius 1, each sent as floats.
        blurShader.setUniformf("resolution", 1024f);
        blurShader.setUniformf("radius", 1f);

        alphaShader = assetManager.get("alpha.shader", ShaderProgram.class);
        alphaShader.b();
        // alpha and dark are both sent as two floats, (0, 0).
        alphaShader.setUniformf("alpha", 0f, 0f);
        alphaShader.setUniformf("dark", 0f, 0f);

        // The next six programs are only fetched, with no compile check and no starting uniforms.
        customLightShader = assetManager.get("custom-light.shader", ShaderProgram.class);

        damageShader = assetManager.get("damage.shader", ShaderProgram.class);

        greyScaleShader = assetManager.get("grey-scale.shader", ShaderProgram.class);

        brownScaleShader = assetManager.get("brown-scale.shader", ShaderProgram.class);

        icyScaleShader = assetManager.get("icy-scale.shader", ShaderProgram.class);

        brownHiddenShader = assetManager.get("brown-hidden.shader", ShaderProgram.class);

        brownScaleTextureCutShader = assetManager.get("brown-scale-with-texture-cut.shader", ShaderProgram.class);
        // From here on, each fetched program's a is tested first; when it is false, a
        // GdxRuntimeException with the program's getLog() text is thrown, so a failure at this
        // shader leaves colorAnimationShader, textureCutShader and showProxAlphaShader unassigned.
        if (!brownScaleTextureCutShader.a) throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't compile shader: " + brownScaleTextureCutShader.getLog());
        brownScaleTextureCutShader.b();
        // u_mask gets 1, matching unit 1, which the mask fields' comment names for binding.
        brownScaleTextureCutShader.setUniformi("u_mask", 1);

        colorAnimationShader = assetManager.get("color-animation.shader", ShaderProgram.class);
        if (!colorAnimationShader.a) throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't compile shader: " + colorAnimationShader.getLog());
        colorAnimationShader.b();
        // Same setup as brownScaleTextureCutShader: checked, then u_mask set to 1.
        colorAnimationShader.setUniformi("u_mask", 1);

        textureCutShader = assetManager.get("texture-cut.shader", ShaderProgram.class);
        if (!textureCutShader.a) throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't compile shader: " + textureCutShader.getLog());
        textureCutShader.b();
        // Also set to 1, so all three masked programs read the same unit.
        textureCutShader.setUniformi("u_mask", 1);

        showProxAlphaShader = assetManager.get("show-prox-alpha.shader", ShaderProgram.class);
        if (!showProxAlphaShader.a) throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't compile shader: " + showProxAlphaShader.getLog());
        showProxAlphaShader.b();
        // reference_alpha starts at 0.5 and is sent as a float, unlike the integer u_mask above.
        showProxAlphaShader.setUniformf("reference_alpha", 0.5f);
    }

    /**
     * The glow pass the time freezer's spinning fairy draws with (shaders/flash.*: a white band
     * where the mask crosses threshold). No load phase queues it yet, so it stays null and the
     * fairy draws unshaded until loadShaders and compileShaders take flash in.
     */
    public ShaderProgram glow;
}
