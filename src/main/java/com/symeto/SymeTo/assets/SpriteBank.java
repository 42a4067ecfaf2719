/*
 * Bare holder of public slots: twenty-two lettered spriteE to spriteZ, twelve effectA to effectL,
 * one list and three grouped collections; with no methods or constructor logic, every field stays
 * null until other code assigns it.
 */
package com.symeto.SymeTo.assets;

public final class SpriteBank {
    /**
     * The lettering starts at E; this class has no spriteA to spriteD.
     */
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
     * effectA to effectL are independent of spriteList and the groups; setting one does not add it
     * to any collection.
     */
    public com.badlogic.gdx.graphics.g2d.o effectA;
    public com.badlogic.gdx.graphics.g2d.o effectB;
    public com.badlogic.gdx.graphics.g2d.o effectC;
    public com.badlogic.gdx.graphics.g2d.o effectD;
    public com.badlogic.gdx.graphics.g2d.o effectE;
    public com.badlogic.gdx.graphics.g2d.o effectF;
    public com.badlogic.gdx.graphics.g2d.o effectG;
    public com.badlogic.gdx.graphics.g2d.o effectH;
    public com.badlogic.gdx.graphics.g2d.o effectI;
    public com.badlogic.gdx.graphics.g2d.o effectJ;
    public com.badlogic.gdx.graphics.g2d.o effectK;
    public com.badlogic.gdx.graphics.g2d.o effectL;

    /**
     * Not created here, so adding to it before it is assigned throws a NullPointerException.
     */
    public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.o> spriteList;
    /**
     * The three groups use the a_2 type from the g2d package, not the utils a_2 that spriteList
     * uses.
     */
    public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> spriteGroupA;
    public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> spriteGroupB;
    public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> spriteGroupC;


}
