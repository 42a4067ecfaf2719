/*
 * Holds fonts as public mutable fields with no logic of its own. Every field starts null until
 * something outside this class assigns it, so any reader must run after the fonts are set.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class SpriteSheet {

    /**
     * Ninety-nine numbered font slots of the same type as the role fonts below. Nothing in this
     * class ties a number to a role, and a slot left unassigned stays null.
     */
    public BitmapFont sprite01, sprite02, sprite03, sprite04, sprite05, sprite06, sprite07, sprite08, sprite09, sprite10,
    			 sprite11, sprite12, sprite13, sprite14, sprite15, sprite16, sprite17, sprite18, sprite19, sprite20,
    			 sprite21, sprite22, sprite23, sprite24, sprite25, sprite26, sprite27, sprite28, sprite29, sprite30,
    			 sprite31, sprite32, sprite33, sprite34, sprite35, sprite36, sprite37, sprite38, sprite39, sprite40,
    			 sprite41, sprite42, sprite43, sprite44, sprite45, sprite46, sprite47, sprite48, sprite49, sprite50,
    			 sprite51, sprite52, sprite53, sprite54, sprite55, sprite56, sprite57, sprite58, sprite59, sprite60,
    			 sprite61, sprite62, sprite63, sprite64, sprite65, sprite66, sprite67, sprite68, sprite69, sprite70,
    			 sprite71, sprite72, sprite73, sprite74, sprite75, sprite76, sprite77, sprite78, sprite79, sprite80,
    			 sprite81, sprite82, sprite83, sprite84, sprite85, sprite86, sprite87, sprite88, sprite89, sprite90,
    			 sprite91, sprite92, sprite93, sprite94, sprite95, sprite96, sprite97, sprite98, sprite99;

    /** The fonts read by role (SkinAtlas's sliders, selectors, switches and frames, the dialogs); GameAssets sets them with the label fonts. */
    public BitmapFont valueFont, selectionFont, titleFont, largeTitleFont, bodyFont, linkFont;
}
