/*
 * load builds thirteen SpriteSequence entries from two atlases and sets a weight on each. Each
 * entry gets either an overlay/back sprite pair or two blendWith calls. The first three come from
 * mahoujinAtlas, whose names read "<kind>-mahoujin-overlay"; the rest come from
 * extraMahoujinAtlas, whose names read "mahoujin-<kind>-overlay". Every field is null until load
 * runs, and a second call replaces them all.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.o;
import com.symeto.SymeTo.Utils.SpriteSequence;

public final class MahoujinSet {
    public SpriteSequence smallSixStarMahoujin;
    public SpriteSequence smallFiveStarMahoujin;
    public SpriteSequence bigMahoujin;
    public SpriteSequence smallRingMahoujin;
    public SpriteSequence smallHexStarMahoujin;
    public SpriteSequence smallCombinedMahoujin;
    public SpriteSequence bigRingMahoujin;
    public SpriteSequence bigPentagonMahoujin;
    public SpriteSequence bigCombinedMahoujin;

    public SpriteSequence danmakuKeshi1Mahoujin;
    public SpriteSequence danmakuKeshi2Mahoujin;
    public SpriteSequence danmakuKeshi3Mahoujin;
    public SpriteSequence danmakuKeshi4Mahoujin;

    public final void load(TextureAtlas mahoujinAtlas, TextureAtlas extraMahoujinAtlas) {
        // For each plain entry, fromSprite takes the "-overlay" region and toSprite the "-back"
        // region, each wrapped in a new o.
        this.smallSixStarMahoujin = new SpriteSequence();
        // Weights by group: 150 for the two small star entries; 400 for bigMahoujin; 358 for the
        // small ring, hex-star and combined entries; 800 for the big ring, pentagon and combined
        // entries; and 720 for the four danmaku-keshi entries.
        this.smallSixStarMahoujin.weight = 150.0F;
        this.smallSixStarMahoujin.fromSprite = new o(mahoujinAtlas.findRegion("small-six-star-mahoujin-overlay"));
        this.smallSixStarMahoujin.toSprite = new o(mahoujinAtlas.findRegion("small-six-star-mahoujin-back"));
        this.smallFiveStarMahoujin = new SpriteSequence();
        this.smallFiveStarMahoujin.weight = 150.0F;
        this.smallFiveStarMahoujin.fromSprite = new o(mahoujinAtlas.findRegion("small-five-star-mahoujin-overlay"));
        this.smallFiveStarMahoujin.toSprite = new o(mahoujinAtlas.findRegion("small-five-star-mahoujin-back"));
        this.bigMahoujin = new SpriteSequence();
        this.bigMahoujin.weight = 400.0F;
        this.bigMahoujin.fromSprite = new o(mahoujinAtlas.findRegion("big-mahoujin-overlay"));
        this.bigMahoujin.toSprite = new o(mahoujinAtlas.findRegion("big-mahoujin-back"));
        this.smallRingMahoujin = new SpriteSequence();
        this.smallRingMahoujin.weight = 358.0F;
        this.smallRingMahoujin.fromSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-small-ring-overlay"));
        this.smallRingMahoujin.toSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-small-ring-back"));
        this.smallHexStarMahoujin = new SpriteSequence();
        this.smallHexStarMahoujin.weight = 358.0F;
        this.smallHexStarMahoujin.fromSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-small-hex-star-overlay"));
        this.smallHexStarMahoujin.toSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-small-hex-star-back"));
        // The combined entry sets no sprites of its own. Instead it takes the two sequences built
        // just above through blendWith, so smallRingMahoujin and smallHexStarMahoujin must be
        // assigned first. If these calls were moved above them, they would receive null on a first
        // load, or the previous load's objects on a later one.
        this.smallCombinedMahoujin = new SpriteSequence();
        // It carries the same 358 weight as the two sequences it blends.
        this.smallCombinedMahoujin.weight = 358.0F;
        this.smallCombinedMahoujin.blendWith(this.smallRingMahoujin);
        this.smallCombinedMahoujin.blendWith(this.smallHexStarMahoujin);
        this.bigRingMahoujin = new SpriteSequence();
        this.bigRingMahoujin.weight = 800.0F;
        this.bigRingMahoujin.fromSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-big-ring-overlay"));
        this.bigRingMahoujin.toSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-big-ring-back"));
        this.bigPentagonMahoujin = new SpriteSequence();
        this.bigPentagonMahoujin.weight = 800.0F;
        this.bigPentagonMahoujin.fromSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-big-pentagon-overlay"));
        this.bigPentagonMahoujin.toSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-big-pentagon-back"));
        // Same pattern at 800: bigRingMahoujin and bigPentagonMahoujin must exist before these
        // blendWith calls.
        this.bigCombinedMahoujin = new SpriteSequence();
        this.bigCombinedMahoujin.weight = 800.0F;
        this.bigCombinedMahoujin.blendWith(this.bigRingMahoujin);
        this.bigCombinedMahoujin.blendWith(this.bigPentagonMahoujin);

        // The four danmaku-keshi entries differ only by the digit in their region names, and all
        // use weight 720.
        this.danmakuKeshi1Mahoujin = new SpriteSequence();
        this.danmakuKeshi1Mahoujin.weight = 720.0F;
        this.danmakuKeshi1Mahoujin.fromSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-danmaku-keshi-1-overlay"));
        this.danmakuKeshi1Mahoujin.toSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-danmaku-keshi-1-back"));
        this.danmakuKeshi2Mahoujin = new SpriteSequence();
        this.danmakuKeshi2Mahoujin.weight = 720.0F;
        this.danmakuKeshi2Mahoujin.fromSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-danmaku-keshi-2-overlay"));
        this.danmakuKeshi2Mahoujin.toSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-danmaku-keshi-2-back"));
        this.danmakuKeshi3Mahoujin = new SpriteSequence();
        this.danmakuKeshi3Mahoujin.weight = 720.0F;
        this.danmakuKeshi3Mahoujin.fromSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-danmaku-keshi-3-overlay"));
        this.danmakuKeshi3Mahoujin.toSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-danmaku-keshi-3-back"));
        this.danmakuKeshi4Mahoujin = new SpriteSequence();
        this.danmakuKeshi4Mahoujin.weight = 720.0F;
        this.danmakuKeshi4Mahoujin.fromSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-danmaku-keshi-4-overlay"));
        this.danmakuKeshi4Mahoujin.toSprite = new o(extraMahoujinAtlas.findRegion("mahoujin-danmaku-keshi-4-back"));
    }

    public MahoujinSet() {}
}
