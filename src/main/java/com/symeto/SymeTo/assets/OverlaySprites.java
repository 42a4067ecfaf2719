/*
 * Plain holder of public sprite slots and SpritePool fields that other code fills and reads; with
 * no methods or constructor logic, every field except the eagerly built bulletSprites starts as
 * null.
 */
package com.symeto.SymeTo.assets;

public final class OverlaySprites {
    /** Entries the stages, menus and panels read under these names; see ContentSets. */
    public final ContentSets.OverlayBulletSprites bulletSprites = new ContentSets.OverlayBulletSprites();
    /**
     * burstBig, burstMedium and burstSmall are separate slots; nothing here keeps them in step.
     */
    public com.badlogic.gdx.graphics.g2d.o burstBig;
    /** Effect pools the spell cards take sparks and bursts from; set by ContentSets.loadShots. */
    public com.symeto.SymeTo.sound.SpritePool hitSpark, bulletSpark, burst;
    public com.badlogic.gdx.graphics.g2d.o burstMedium;
    public com.badlogic.gdx.graphics.g2d.o burstSmall;
    public com.badlogic.gdx.graphics.g2d.o defaultImage;
    /**
     * hitCount and hitCountOverlay are set independently; assigning one leaves the other as it
     * was.
     */
    public com.badlogic.gdx.graphics.g2d.o hitCount;
    public com.badlogic.gdx.graphics.g2d.o hitCountOverlay;
    public com.badlogic.gdx.graphics.g2d.o primary;
    /**
     * spriteA to spriteZ are 26 slots reached only by name; the class has no array or index over
     * them.
     */
    public com.badlogic.gdx.graphics.g2d.o spriteA;
    public com.badlogic.gdx.graphics.g2d.o spriteB;
    public com.badlogic.gdx.graphics.g2d.o spriteC;
    public com.badlogic.gdx.graphics.g2d.o spriteD;
    public com.badlogic.gdx.graphics.g2d.o spriteE;
    public com.badlogic.gdx.graphics.g2d.o spriteF;
    public com.badlogic.gdx.graphics.g2d.o spriteG;
    public com.badlogic.gdx.graphics.g2d.o spriteH;
    public com.badlogic.gdx.graphics.g2d.o spriteI;
    public com.badlogic.gdx.graphics.g2d.o spriteJ;
    public com.badlogic.gdx.graphics.g2d.o spriteK;
    public com.badlogic.gdx.graphics.g2d.o spriteL;
    public com.badlogic.gdx.graphics.g2d.o spriteM;
    public com.badlogic.gdx.graphics.g2d.o spriteN;
    public com.badlogic.gdx.graphics.g2d.o spriteO;
    public com.badlogic.gdx.graphics.g2d.o spriteP;
    public com.badlogic.gdx.graphics.g2d.o spriteQ;
    public com.badlogic.gdx.graphics.g2d.o spriteR;
    public com.badlogic.gdx.graphics.g2d.o spriteS;
    public com.badlogic.gdx.graphics.g2d.o spriteT;
    public com.badlogic.gdx.graphics.g2d.o spriteU;
    public com.badlogic.gdx.graphics.g2d.o spriteV;
    public com.badlogic.gdx.graphics.g2d.o spriteW;
    public com.badlogic.gdx.graphics.g2d.o spriteX;
    public com.badlogic.gdx.graphics.g2d.o spriteY;
    public com.badlogic.gdx.graphics.g2d.o spriteZ;

    /**
     * Sits apart from the lettered slots and, like them, is null until assigned.
     */
    public com.badlogic.gdx.graphics.g2d.o overlayA;
}
