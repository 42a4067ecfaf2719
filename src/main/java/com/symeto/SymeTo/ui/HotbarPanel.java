/*
 * A HighlightButton card that shows one cropped 18x18 icon per sprite set of a CharacterDef, in a
 * top row and a bottom row tinted Color.c. act rebuilds both rows when source.version changes.
 * Because rebuild creates new icons, act then reapplies the remembered colour, flip and visibility
 * states. activate and deactivate swap the top-row colours and the toggleHandler sound player. The
 * nested runnables fade out fadingActor, switch back to the top row and restore icons after
 * addOverlay, or reset the flips and run callback2.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.direction.Direction;

import java.util.HashMap;

public final class HotbarPanel extends HighlightButton {
    public final CharacterDef source;
    public GameScreen game;

    public com.badlogic.gdx.h.a.b_2 fadingActor;
    public Runnable callback2;
    private SoundPlayer normalDisplay;
    private SoundPlayer altDisplay;

    /**
     * Set by addOverlay. HotbarPanel$2 then puts the top icons back to their own images.
     */
    boolean attached;

    com.badlogic.gdx.utils.a_2<DrawableImage> topIcons;

    com.badlogic.gdx.utils.a_2<DrawableImage> bottomIcons;
    /**
     * One image per sprite set holding the same crop as the top icons; HotbarPanel$2 uses it to
     * undo addOverlay.
     */
    com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.c.n> iconActors;

    /**
     * Sprite sets read from source at construction; rebuild takes its entries from here.
     */
    private final com.badlogic.gdx.utils.a_2<HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>>> iconCache;

    private final com.badlogic.gdx.h.a.b.p topGroup;

    public final com.badlogic.gdx.h.a.b.p root;
    /** root under the name the reveal transition lays its flash over the card in. */
    public final com.badlogic.gdx.h.a.b.p overlay;

    /**
     * source.version seen at the last rebuild; act compares against it.
     */
    private int lastVersion;

    /**
     * Number of icons per row, set by rebuild from iconCache. Every per-icon loop stops at this
     * count.
     */
    int count;
    boolean isDefault;
    /**
     * True while the top icons use Color.a, false while they use Color.c, so a rebuild can restore
     * the right one.
     */
    private boolean highlighted2;
    /**
     * The four fields below remember the last flip and visibility set on each row, so act can
     * reapply them to freshly built icons.
     */
    private boolean topFlip;
    private boolean topVisible;
    private boolean bottomFlip;
    private boolean bottomVisible;

    private HotbarPanel(GameScreen game, SoundPlayer soundPlayer, CharacterDef source, com.badlogic.gdx.h.a.b.a_2.a_3 style) {
        super(game, 1, soundPlayer);
        this.isDefault = true;
        this.highlighted2 = true;
        this.topFlip = false;
        this.topVisible = true;
        this.bottomFlip = false;
        this.bottomVisible = true;
        this.game = game;
        this.source = source;
        this.a(style);
        this.b(0.0F);
        this.iconCache = source.sprites;
        this.topGroup = new com.badlogic.gdx.h.a.b.p();
        this.root = new com.badlogic.gdx.h.a.b.p();
        this.overlay = this.root;
        this.root.a(this.topGroup);
        // rebuild runs before lastVersion is recorded, so the first act finds the versions equal
        // and does not build a second time.
        this.rebuild();
        this.lastVersion = source.version;
        this.c(this.root).n();
        // root and the icons inside it take no touch input.
        this.root.setTouchable(com.badlogic.gdx.h.a.i.disabled);
    }

    public HotbarPanel(GameScreen game, SoundPlayer normalDisplay, SoundPlayer altDisplay, CharacterDef source, com.badlogic.gdx.h.a.b.a_2.a_3 style) {
        // normalDisplay is also handed to the base constructor as its sound player.
        this(game, normalDisplay, source, style);
        this.game = game;
        this.normalDisplay = normalDisplay;
        this.altDisplay = altDisplay;
        this.attached = false;
    }

    @Override
    public final void act(float delta) {
        if (this.source.version != this.lastVersion) {
            this.lastVersion = this.source.version;
            this.rebuild();
            if (this.highlighted2) {
                this.applyNormalColors();
            } else {
                this.applyHighlightColors();
            }

            this.setTopFlip(this.topFlip);
            this.setTopVisible(this.topVisible);
            this.setBottomFlip(this.bottomFlip);
            this.setBottomVisible(this.bottomVisible);
        }

        super.act(delta);
    }

    /**
     * Shows one shared image in every icon of both rows. The image is cropped the same way as
     * rebuild's icons. attached records that the top row must later be restored.
     */
    public final void addOverlay(com.badlogic.gdx.graphics.g2d.o sprite) {
        this.attached = true;
        com.badlogic.gdx.graphics.g2d.o scaled = new com.badlogic.gdx.graphics.g2d.o(sprite);
        // Crop to an 18x18 square, centered horizontally and 7 pixels in from the region's y
        scaled.a(scaled.h() + (scaled.C - 18) / 2, scaled.i() + 7, 18, 18);
        com.badlogic.gdx.h.a.c.n img = new com.badlogic.gdx.h.a.c.n(scaled);

        for (int i = 0; i < this.count; ++i) {
            this.topIcons.a(i).setDrawable(img);
            this.bottomIcons.a(i).setDrawable(img);
        }

    }

    /**
     * Clears topGroup and builds fresh top and bottom rows from frame 61.0F of each set's BOTTOM
     * animation, replacing all icon lists. Earlier colour, flip and visibility settings are lost,
     * which is why act reapplies them.
     */
    private void rebuild() {
        this.topGroup.clear();
        this.count = this.iconCache.b;
        com.badlogic.gdx.h.a.b.p iconRow = new com.badlogic.gdx.h.a.b.p();
        this.iconActors = new com.badlogic.gdx.utils.a_2<>();
        this.topIcons = new com.badlogic.gdx.utils.a_2<>();

        int index;
        DrawableImage icon;
        for (index = 0; index < this.count; ++index) {
            com.badlogic.gdx.graphics.g2d.o region = new com.badlogic.gdx.graphics.g2d.o(this.iconCache.a(index).get(Direction.BOTTOM).a(61.0F));
            // Crop example: with C at 32, x moves 7 past h(), so (32 - 18) / 2 = 7 and the crop
            // covers the middle 18 columns.
            region.a(region.h() + (region.C - 18) / 2, region.i() + 7, 18, 18);
            icon = new DrawableImage(region);
            icon.setScaling(com.badlogic.gdx.utils.ah.b);
            this.iconActors.a(new com.badlogic.gdx.h.a.c.n(region));
            this.topIcons.a(icon);
            iconRow.a(icon);
        }

        LayoutTable topInner;
        (topInner = new LayoutTable(this.game)).c(iconRow).n();
        LayoutTable topOuter;
        (topOuter = new LayoutTable(this.game)).c(topInner).a(com.badlogic.gdx.h.a.b.y.a(0.9F, this), com.badlogic.gdx.h.a.b.y.b(0.9F, this));
        this.topGroup.a(topOuter);
        iconRow = new com.badlogic.gdx.h.a.b.p();
        this.bottomIcons = new com.badlogic.gdx.utils.a_2<>();

        for (index = 0; index < this.count; ++index) {
            com.badlogic.gdx.graphics.g2d.o region = new com.badlogic.gdx.graphics.g2d.o(this.iconCache.a(index).get(Direction.BOTTOM).a(61.0F));
            region.a(region.h() + (region.C - 18) / 2, region.i() + 7, 18, 18);
            icon = new DrawableImage(region);
            // The bottom row is tinted Color.c, the same colour applyHighlightColors gives the top
            // row.
            icon.setColor(com.badlogic.gdx.graphics.Color.c);
            icon.setScaling(com.badlogic.gdx.utils.ah.b);
            this.bottomIcons.a(icon);
            iconRow.a(icon);
        }

        LayoutTable bottomInner;
        (bottomInner = new LayoutTable(this.game)).c(iconRow).n();
        LayoutTable bottomOuter;
        (bottomOuter = new LayoutTable(this.game)).c(bottomInner).a(com.badlogic.gdx.h.a.b.y.a(0.9F, this), com.badlogic.gdx.h.a.b.y.b(0.9F, this));
        this.topGroup.a(bottomOuter);
    }

    /**
     * showTop and showBottom make exactly one row visible; the state is remembered for rebuilds.
     */
    public final void showTop() {
        this.setTopVisible(true);
        this.setBottomVisible(false);
    }

    public final void showBottom() {
        this.setTopVisible(false);
        this.setBottomVisible(true);
    }

    /**
     * With greyOut, the q flag is set and the top icons switch to Color.c. Otherwise h(true) is
     * called and the colours stay as they are. In both cases the alternate sound player takes over
     * when one was given.
     */
    public final void activate(boolean greyOut) {
        if (greyOut) {
            this.q = true;
        } else {
            this.h(true);
        }

        if (greyOut) {
            this.applyHighlightColors();
        }

        if (this.altDisplay != null) {
            this.toggleHandler = this.altDisplay;
        }

        this.isDefault = false;
    }

    /** Checks or unchecks the panel, as activate and deactivate do. */
    public final void setSelected(boolean selected) {
        this.h(selected);
    }

    /**
     * Undoes activate: clears q, calls h(false), restores Color.a on the top row and switches back
     * to the normal sound player if one was given.
     */
    public final void deactivate() {
        this.q = false;
        this.h(false);
        this.applyNormalColors();
        if (this.normalDisplay != null) {
            this.toggleHandler = this.normalDisplay;
        }

        this.isDefault = true;
    }

    private void applyNormalColors() {
        this.highlighted2 = true;

        for (int i = 0; i < this.count; ++i) {
            this.topIcons.a(i).setColor(com.badlogic.gdx.graphics.Color.a);
        }

    }

    private void applyHighlightColors() {
        this.highlighted2 = false;

        for (int i = 0; i < this.count; ++i) {
            this.topIcons.a(i).setColor(com.badlogic.gdx.graphics.Color.c);
        }

    }

    /**
     * The flip value is written to each top icon's skipCache field and remembered for rebuilds;
     * setBottomFlip does the same for the bottom row.
     */
    public final void setTopFlip(boolean flip) {
        this.topFlip = flip;

        for (int i = 0; i < this.count; ++i) {
            this.topIcons.a(i).skipCache = flip;
        }

    }

    public final void setTopVisible(boolean visible) {
        this.topVisible = visible;

        for (int i = 0; i < this.count; ++i) {
            this.topIcons.a(i).setVisible(visible);
        }

    }

    public final void setBottomFlip(boolean flip) {
        this.bottomFlip = flip;

        for (int i = 0; i < this.count; ++i) {
            this.bottomIcons.a(i).skipCache = flip;
        }

    }

    public final void setBottomVisible(boolean visible) {
        this.bottomVisible = visible;

        for (int i = 0; i < this.count; ++i) {
            this.bottomIcons.a(i).setVisible(visible);
        }
    }

    public static final class HotbarPanel$1 implements Runnable {
        private HotbarPanel panel;

        public HotbarPanel$1(HotbarPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void run() {
            HotbarPanel panel = this.panel;
            if (panel.fadingActor != null) {
                // fadingActor gets an action built with 0.0 and 0.5 values, and the field is then
                // dropped. A second run therefore does nothing until a new actor is set.
                panel.fadingActor.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.d(0.0F, 0.5F, null),
                        com.badlogic.gdx.h.a.a.a_2.b()));
                panel.fadingActor = null;
            }

        }
    }

    public static final class HotbarPanel$2 implements Runnable {
        private HotbarPanel panel;
        private Runnable callback;

        public HotbarPanel$2(HotbarPanel panel, Runnable callback) {
            this.panel = panel;
            this.callback = callback;
        }

        @Override
        public final void run() {
            // Switches back to the top row before running the callback. If addOverlay was used,
            // the top icons then get their own cropped images back from iconActors. attached is
            // not cleared here.
            this.panel.setTopVisible(true);
            this.panel.setBottomVisible(false);
            if (this.callback != null) {
                this.callback.run();
            }

            if (this.panel.attached) {
                for (int i = 0; i < this.panel.count; ++i) {
                    this.panel.topIcons.a(i).setDrawable((com.badlogic.gdx.h.a.c.g) this.panel.iconActors.a(i));
                }
            }

        }
    }

    public static final class HotbarPanel$3 implements Runnable {
        private HotbarPanel panel;

        public HotbarPanel$3(HotbarPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void run() {
            // Clears the flip on both rows, then runs callback2 if one is set.
            this.panel.setTopFlip(false);
            this.panel.setBottomFlip(false);
            if (this.panel.callback2 != null) {
                this.panel.callback2.run();
            }

        }
    }
}
