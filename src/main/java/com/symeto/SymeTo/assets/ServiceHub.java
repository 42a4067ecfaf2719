package com.symeto.SymeTo.assets;

import com.symeto.SymeTo.direction.Language;

/**
 * The asset manager and language are fixed at construction. bundle starts as null and can be
 * reassigned at any time.
 */
public final class ServiceHub {
    public final com.badlogic.gdx.assets.AssetManager assets;
    public final Language language;
    public com.badlogic.gdx.utils.l bundle;

    public ServiceHub(com.badlogic.gdx.assets.AssetManager assetManager, Language settings){
        this.assets = assetManager;
        this.language = settings;
    }
}
