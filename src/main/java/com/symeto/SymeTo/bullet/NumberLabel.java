/*
 * Turns an integer, alone or joined to a prefix or suffix text, into the string a label shows and
 * passes it to TextActor.setFont. Strings are cached in static maps shared by every label, so a
 * repeated number reuses one String instead of building a new one. remove marks the label in use,
 * and update, its reset, clears that mark again.
 */
package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

import java.util.HashMap;

public class NumberLabel extends TextActor {
    /**
     * Entries are added on first use and kept for the life of the class.
     */
    private static HashMap<Integer,String> intCache = new HashMap<>();
    /**
     * Outer key is the text placed before the number; each inner map gives the whole label per
     * number.
     */
    private static HashMap<String,HashMap<Integer,String>> prefixCache = new HashMap<>();
    private static HashMap<String,HashMap<Integer,String>> suffixCache = new HashMap<>();
    private static HashMap<String,HashMap<Integer,String>> keyCache = new HashMap<>();
    private GameScreen screen;

    public NumberLabel(ReferencedPool pool, GameScreen screen) {
        super(pool, screen);
        this.screen = screen;
    }

    protected final void drawNumber(BitmapFont font, int number) {
        String numberText = intCache.get(number);
        if(numberText == null) {
            numberText = String.valueOf(number);
            intCache.put(number, numberText);
        }

        super.setFont(font, numberText);
    }

    /**
     * Builds a label only on a cache miss: number 5 with text "x" gives "5x" when suffix is true
     * and "x5" when it is false.
     */
    protected final void drawNumberWithText(BitmapFont font, int number, String text, boolean suffix) {
        HashMap<Integer,String> map;
        String label;
        if(suffix) {
            map = suffixCache.get(text);
        } else {
            map = prefixCache.get(text);
        }

        if(map == null) {
            map = new HashMap<>();
            if(suffix) {
                suffixCache.put(text, map);
            } else {
                prefixCache.put(text, map);
            }
        }

        label = map.get(number);
        if(label == null) {
            // Shares the integer string with drawNumber, so both caches hold the same instance.
            String numberText = intCache.get(number);
            if(numberText == null) {
                numberText = String.valueOf(number);
                intCache.put(number, numberText);
            }

            StringBuilder builder;
            if(suffix) {
                builder = new StringBuilder();
                builder.append(numberText);
                builder.append(text);
                label = builder.toString();
            } else {
                builder = new StringBuilder();
                builder.append(text);
                builder.append(numberText);
                label = builder.toString();
            }

            map.put(number, label);
        }

        super.setFont(font, label);
    }


    /**
     * removed under the popups' name: set when the label leaves the stage, cleared last in their
     * reset (update), which the pool's reset runs here.
     */
    public boolean inUse;

    @Override
    public void t_() {
        this.update();
        // update clears inUse just before this line, so removed ends false.
        this.removed = this.inUse;
    }

    /** The reset of a plain label, the same steps as TextActor's; the popups add their own fields. */
    @Override
    public void update() {
        this.updateChildDepths();
        this.disposeResources();
        this.release2();
        this.resetState();
        this.releaseActions();
        this.inUse = false;
    }

    @Override
    public void remove() {
        super.remove();
        // Set after the base remove has marked the actor removed.
        this.inUse = true;
    }
}
