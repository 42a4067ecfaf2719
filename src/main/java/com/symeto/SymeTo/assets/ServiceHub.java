package com.symeto.SymeTo.assets;

import com.symeto.SymeTo.direction.Language;

/**
 * The asset manager and settings are fixed at construction. sharedList starts as null and can be
 * reassigned at any time.
 */
public final class ServiceHub {
    public final com.badlogic.gdx.assets.AssetManager assetManager;
    public final Language settings;
    public com.badlogic.gdx.utils.l sharedList;

    public ServiceHub(com.badlogic.gdx.assets.AssetManager assetManager, Language settings){
        this.assetManager = assetManager;
        this.settings = settings;
    }
}
