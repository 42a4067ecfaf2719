/*
 * Keeps the asset manager from its constructor beside a settable context path and an enemy content
 * set built with the holder.
 */
package com.symeto.SymeTo.assets;

import com.symeto.SymeTo.Utils.SplinePath;

public final class ResourceHolder {
    public SplinePath context;
    public final ContentSets.HolderEnemy enemy = new ContentSets.HolderEnemy();
    final com.badlogic.gdx.assets.AssetManager assetManager;

    public ResourceHolder(com.badlogic.gdx.assets.AssetManager assetManager){
        this.assetManager = assetManager;
    }
}
