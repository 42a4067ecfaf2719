package com.symeto.SymeTo.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.o;

/**
 * The packed atlases that queueSounds puts in the queue, taken from the manager by resolve once
 * loading has finished, and the single-region icons cut from them. Every field is null until
 * resolve runs.
 */
public final class AtlasSet {
    /** Entries the stages, menus and panels read under these names; see ContentSets. */
    public final ContentSets.AtlasEnemies enemies = new ContentSets.AtlasEnemies();
    final AssetManager assetManager;

    public TextureAtlas ui, ingame, ingame2, ingame3, ingame4, linearUi;

    public final TitleSprites titleSprites = new TitleSprites();
    public final StageIcons stageIcons = new StageIcons();

    /** One region found by name in an atlas. */
    public static final class Icon {
        public o region;
    }

    public static final class TitleSprites {
        public final Icon logo = new Icon();
    }

    public static final class StageIcons {
        public final Icon bossRush = new Icon();
    }

    public AtlasSet(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /**
     * findRegion gives null for a name that is not in the atlas, so every region below must exist
     * in the UI atlas.
     */
    public final void resolve() {
        ui = assetManager.get("images/UI.pack.atlas", TextureAtlas.class);
        ingame = assetManager.get("images/INGAME.pack.atlas", TextureAtlas.class);
        ingame2 = assetManager.get("images/INGAME2.pack.atlas", TextureAtlas.class);
        ingame3 = assetManager.get("images/INGAME3.pack.atlas", TextureAtlas.class);
        ingame4 = assetManager.get("images/INGAME4.pack.atlas", TextureAtlas.class);
        linearUi = assetManager.get("images/linearUI.pack.atlas", TextureAtlas.class);
        titleSprites.logo.region = ui.findRegion("logo");
        stageIcons.bossRush.region = ui.findRegion("boss-rush-icon");
    }
}
