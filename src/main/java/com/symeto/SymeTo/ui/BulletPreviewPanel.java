/*
 * Shows an animated preview of a CharacterDef's sprite sets in two layers: a pending layer for the
 * newest source and a current layer for the source it replaced. setSource hands the pending sets
 * over to the current slot and gives both layers scale actions, and the primary and secondary
 * icons follow the same steps. act advances two frame counters in fixed 1/60 s steps and then
 * calls refreshIcons. refreshIcons picks each icon's frame from the sprite maps for the one shared
 * direction. Ten icons are built per layer, and any slot past a source's entries shows blankImage.
 * cycleDirection turns that shared facing, and animateSlide plays a one-off move on the pending
 * group.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.direction.Direction;

import java.util.HashMap;
import java.util.Iterator;

public final class BulletPreviewPanel extends LayoutTable {
    CharacterDef previousSource;
    public CharacterDef source;
    /**
     * Sprite sets of the latest source, drawn in pendingGroup at secondaryFrame; null after
     * setSource(null).
     */
    private com.badlogic.gdx.utils.a_2<HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>>> pendingSource;
    /**
     * Sets handed over from pendingSource by a non-immediate setSource, drawn in currentGroup at
     * frameIndex; setSource replaces this value and nothing here clears it.
     */
    private com.badlogic.gdx.utils.a_2<HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>>> currentSource;
    /**
     * Frame counter for the current layer and the secondary icon.
     */
    private int frameIndex;
    /**
     * Frame counter for the pending layer and the primary icon.
     */
    private int secondaryFrame;
    private float elapsed;
    private GameScreen game;
    private Direction direction;
    /**
     * Amount added to both frame counters on each 1/60 s step; 3 by default.
     */
    public int speed;
    /**
     * Colour stored by setColor; refreshIcons applies it to each group while that group's source
     * is non-empty.
     */
    private com.badlogic.gdx.graphics.Color tint;
    private com.badlogic.gdx.h.a.c.n blankImage;
    private HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> defaultIcons;
    private com.badlogic.gdx.h.a.c.n primaryImage;
    private DrawableImage primaryIcon;
    private com.badlogic.gdx.h.a.c.n secondaryImage;
    private DrawableImage secondaryIcon;
    private final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.c.n> pendingImages;
    private com.badlogic.gdx.h.a.b.p pendingGroup;
    public final com.badlogic.gdx.utils.a_2<DrawableImage> pendingIcons;
    private final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.c.n> currentImages;
    private com.badlogic.gdx.h.a.b.p currentGroup;
    private final com.badlogic.gdx.utils.a_2<DrawableImage> currentIcons;
    private final int iconCount;
    private LayoutTable iconRow;
    public com.badlogic.gdx.h.a.b.p root;
    /** root under the name the result window draws the difficulty badge in; set with it. */
    public com.badlogic.gdx.h.a.b.p overlay;
    /** How many facings cycleDirection goes through: 8, or 4 to skip the diagonals. */
    public int directionCount = 8;
    public SoundPlayer onShow;
    public SoundPlayer onHide;
    /**
     * True while animateSlide's action is running.
     */
    boolean animating;
    /**
     * pendingGroup's y when the slide began, put back if setSource cuts the slide short.
     */
    private float slideBaseY;
    /**
     * When true, setSource keeps the handed-over sprites on the same frame and gives the new
     * pending layer a random start frame.
     */
    public boolean wasEmpty;

    public BulletPreviewPanel(GameScreen game, float padding) {
        super(game);
        this.frameIndex = 0;
        this.secondaryFrame = 0;
        this.elapsed = 0.0F;
        this.direction = Direction.BOTTOM;
        this.animating = false;
        this.speed = 3;
        this.wasEmpty = false;
        this.iconCount = 10;
        this.game = game;
        this.blankImage = new com.badlogic.gdx.h.a.c.n(game.loader.textures.empty);
        this.defaultIcons = game.loader.sprites.common.animations;
        this.primaryImage = new com.badlogic.gdx.h.a.c.n();
        // Both single icons start blank at halfWhite. refreshIcons fills them only once their
        // source has entries.
        this.primaryIcon = new DrawableImage(this.blankImage, com.badlogic.gdx.utils.ah.e, 4);
        this.primaryIcon.setColor(Colors.halfWhite);
        this.secondaryImage = new com.badlogic.gdx.h.a.c.n();
        this.secondaryIcon = new DrawableImage(this.blankImage, com.badlogic.gdx.utils.ah.e, 4);
        this.secondaryIcon.setColor(Colors.halfWhite);
        this.pendingImages = new com.badlogic.gdx.utils.a_2<>();
        this.pendingGroup = new com.badlogic.gdx.h.a.b.p();
        this.pendingGroup.b = true;
        this.pendingIcons = new com.badlogic.gdx.utils.a_2<>();

        int iconIndex;
        // The pending slots are ToggleButtons and the current slots below are DrawableImages. Each
        // slot has its own image that refreshIcons re-points at a frame.
        for (iconIndex = 0; iconIndex < 10; ++iconIndex) {
            ToggleButton pendingIcon = new ToggleButton(this.blankImage, com.badlogic.gdx.utils.ah.e);
            this.pendingImages.a(new com.badlogic.gdx.h.a.c.n());
            this.pendingGroup.a(pendingIcon);
            this.pendingIcons.a(new DrawableImage[]{pendingIcon});
        }

        this.currentImages = new com.badlogic.gdx.utils.a_2<>();
        this.currentGroup = new com.badlogic.gdx.h.a.b.p();
        this.currentGroup.b = true;
        this.currentIcons = new com.badlogic.gdx.utils.a_2<>();

        for (iconIndex = 0; iconIndex < 10; ++iconIndex) {
            DrawableImage currentIcon = new DrawableImage(this.blankImage, com.badlogic.gdx.utils.ah.e, 4);
            this.currentImages.a(new com.badlogic.gdx.h.a.c.n());
            this.currentGroup.a(currentIcon);
            this.currentIcons.a(new DrawableImage[]{currentIcon});
        }

        this.iconRow = new LayoutTable(game);
        this.root = new com.badlogic.gdx.h.a.b.p();
        this.overlay = this.root;
        LayoutTable row;
        (row = new LayoutTable(game)).setTouchable(com.badlogic.gdx.h.a.i.disabled);
        row.c(this.iconRow).q().g().l();
        this.root.a(row);
        (row = new LayoutTable(game)).setTouchable(com.badlogic.gdx.h.a.i.disabled);
        row.c(this.primaryIcon).q().g().l();
        this.root.a(row);
        (row = new LayoutTable(game)).setTouchable(com.badlogic.gdx.h.a.i.disabled);
        row.c(this.secondaryIcon).q().g().l();
        this.root.a(row);
        (row = new LayoutTable(game)).setTouchable(com.badlogic.gdx.h.a.i.disabled);
        row.c(this.currentGroup).q().g().f().l();
        this.root.a(row);

        (row = new LayoutTable(game)).setTouchable(com.badlogic.gdx.h.a.i.disabled);
        row.c(this.pendingGroup).q().g().f().l();
        this.root.a(row);

        this.c(this.root).n().h(padding).f(-padding);

        // Both sources are still null here, so this sets all twenty slots to blankImage.
        this.refreshIcons();
    }

    public BulletPreviewPanel(GameScreen game) {
        this(game, 0.0F);
    }

    public final void setSource(CharacterDef newSource, boolean immediate) {
        this.source = newSource;

        // The hand-over runs only when a non-empty pending set exists and the change is animated.
        // With immediate set, the old pending sets are dropped without ever reaching the current
        // layer.
        if (this.pendingSource != null && this.pendingSource.b != 0 && !immediate) {
            if (this.wasEmpty) {
                // The handed-over sprites keep the frame they were drawn at, because from now on
                // they are drawn with frameIndex instead of secondaryFrame.
                this.frameIndex = this.secondaryFrame;
            }

            this.currentSource = this.pendingSource;
            // currentGroup and secondaryIcon are reset to scale 1 with their origin at the bottom
            // centre, and any running actions are cleared before the new 0.3 s action is added.
            this.currentGroup.setScale(1.0F, 1.0F);
            this.currentGroup.setOrigin(this.currentGroup.getWidth() / 2.0F, 0.0F);
            this.currentGroup.clearActions();
            this.currentGroup.addAction(com.badlogic.gdx.h.a.a.a_2.c(-1.0F, -1.0F, 0.3F, com.badlogic.gdx.math.Interpolation.u));
            this.secondaryIcon.setScale(1.0F, 1.0F);
            this.secondaryIcon.setOrigin(this.secondaryIcon.getWidth() / 2.0F, 0.0F);
            this.secondaryIcon.clearActions();
            this.secondaryIcon.addAction(com.badlogic.gdx.h.a.a.a_2.c(-1.0F, -1.0F, 0.3F, com.badlogic.gdx.math.Interpolation.u));
            // onHide is queued as a second action on currentGroup, added only when a player is
            // set.
            if (this.onHide != null) {
                this.currentGroup.addAction(com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    @Override
                    public final void run() {
                        BulletPreviewPanel.this.onHide.playIfReady(true);
                    }
                }));
            }
        }

        if (newSource != null) {
            if (this.wasEmpty) {
                // Random start frame from nextInRange(0, 300), so successive previews are not in
                // step.
                this.secondaryFrame = this.game.random.nextInRange(0, 300);
            }

            this.pendingSource = newSource.sprites;

            if (!immediate) {
                this.pendingGroup.setScale(0.0F, 0.0F);
                this.pendingGroup.setOrigin(this.pendingGroup.getWidth() / 2.0F, 0.0F);
                // clearActions below drops the slide's final runnable, so the y position and the
                // animating flag must be restored here or the group would stay offset and later
                // slides would be ignored.
                if (this.animating) {
                    this.pendingGroup.setY(this.slideBaseY);
                    this.animating = false;
                }
                this.pendingGroup.clearActions();
                // The pending group grows from scale 0 in an action built with 0.15 s and 0.3 s
                // times, and a runnable inside it plays onShow if a player is set.
                this.pendingGroup.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.15F,
                        com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.c(1.0F, 1.0F, 0.3F, com.badlogic.gdx.math.Interpolation.d),
                                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        if (BulletPreviewPanel.this.onShow != null) {
                                            BulletPreviewPanel.this.onShow.playIfReady(true);
                                        }
                                    }
                                }))));
                this.primaryIcon.setScale(0.0F, 0.0F);
                this.primaryIcon.setOrigin(this.primaryIcon.getWidth() / 2.0F, 0.0F);
                this.primaryIcon.clearActions();
                this.primaryIcon.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.15F,
                        com.badlogic.gdx.h.a.a.a_2.c(1.0F, 1.0F, 0.3F, com.badlogic.gdx.math.Interpolation.d)));
            }
        } else {
            // With no source, the pending layer and primary icon are blanked at once. The current
            // layer and secondary icon keep whatever they show.
            this.pendingSource = null;
            Iterator iterator = this.pendingIcons.j();

            while (iterator.hasNext()) {
                DrawableImage icon = (DrawableImage) iterator.next();
                icon.setDrawable(this.blankImage);
            }

            this.primaryIcon.setDrawable(this.blankImage);
        }

        this.refreshIcons();
    }

    @Override
    public final void act(float delta) {
        // As many steps run per call as the elapsed time covers, and the remainder carries over.
        // For example, a delta of 0.05 s advances three steps. With speed 3, each counter gains
        // 180 per second.
        this.elapsed += delta;

        // Advance the animation frames in fixed 1/60 s steps
        while (this.elapsed >= 0.016666668F) {
            this.secondaryFrame += this.speed;
            this.frameIndex += this.speed;
            this.elapsed -= 0.016666668F;
        }

        this.refreshIcons();
        super.act(delta);
    }

    /**
     * Fills the current layer from currentSource at frameIndex, then the pending layer from
     * pendingSource at secondaryFrame. Each sprite map must hold an entry for the current
     * direction. The single icons draw from defaultIcons for the same direction and frame.
     */
    private void refreshIcons() {
        int index = 0;
        Iterator iterator;
        HashMap animations;
        com.badlogic.gdx.h.a.c.n image;
        if (this.currentSource != null) {
            for (iterator = this.currentSource.j(); iterator.hasNext(); ++index) {
                animations = (HashMap) iterator.next();
                image = this.currentImages.a(index);
                image.a((com.badlogic.gdx.graphics.g2d.o) ((com.badlogic.gdx.graphics.g2d.a_2) animations.get(this.direction)).a(this.frameIndex));
                this.currentIcons.a(index).setDrawable(image);
            }
        }

        // index carries on from the loop, so only the slots past the source's entries are blanked.
        // For example, a source with 3 sets blanks slots 3 to 9.
        while (index < 10) {
            this.currentIcons.a(index).setDrawable(this.blankImage);
            ++index;
        }

        // With an empty or null current source, secondaryIcon keeps its last drawable and the tint
        // is not reapplied.
        if (this.currentSource != null && this.currentSource.b != 0) {
            this.secondaryImage.a(this.defaultIcons.get(this.direction).a(this.frameIndex));
            this.secondaryIcon.setDrawable(this.secondaryImage);
            if (this.tint != null) {
                this.currentGroup.setColor(this.tint);
            }
        }

        index = 0;
        if (this.pendingSource != null) {
            for (iterator = this.pendingSource.j(); iterator.hasNext(); ++index) {
                animations = (HashMap) iterator.next();
                image = this.pendingImages.a(index);
                image.a((com.badlogic.gdx.graphics.g2d.o) ((com.badlogic.gdx.graphics.g2d.a_2) animations.get(this.direction)).a(this.secondaryFrame));
                this.pendingIcons.a(index).setDrawable(image);
            }
        }

        while (index < 10) {
            this.pendingIcons.a(index).setDrawable(this.blankImage);
            ++index;
        }

        // Same rule for the pending side: primaryIcon is only updated while pendingSource has
        // entries.
        if (this.pendingSource != null && this.pendingSource.b != 0) {
            this.primaryImage.a(this.defaultIcons.get(this.direction).a(this.secondaryFrame));
            this.primaryIcon.setDrawable(this.primaryImage);
            if (this.tint != null) {
                this.pendingGroup.setColor(this.tint);
            }
        }

    }

    public final void animateSlide(float delay) {
        // Calls are ignored while a slide is running. animating is cleared by the final
        // runnable, or by setSource when it interrupts the slide.
        if (this.source != null && !this.animating) {
            this.animating = true;
            // Saved so setSource can put the group back if it interrupts the slide.
            this.slideBaseY = this.pendingGroup.getY();
            this.pendingGroup.addAction(com.badlogic.gdx.h.a.a.a_2.a(delay,
                    com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(0.0F, 50.0F, 0.15F, com.badlogic.gdx.math.Interpolation.k_2),
                            com.badlogic.gdx.h.a.a.a_2.a(0.0F, -50.0F, 0.15F, com.badlogic.gdx.math.Interpolation.j),
                            com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                @Override
                public final void run() {
                    BulletPreviewPanel.this.animating = false;
                }
            }))));
        }

    }

    // Rotates the facing one step clockwise
    public final void cycleDirection() {
        // One step per 8 / directionCount eighths of a turn, so 4 facings turn 90 degrees a step.
        for (int step = 0; step < 8 / Math.max(1, Math.min(8, this.directionCount)); step++) {
            // directionCount is clamped to 1..8 before the division. A value of 0 or less
            // therefore gives 8 steps, a full turn back to the same facing, and 3 gives 2 steps by
            // integer division.
            cycleDirectionStep();
        }
    }

    /**
     * Does nothing while no source is set. Starting from BOTTOM with directionCount 4,
     * cycleDirection makes two steps: BOTTOM, then BOTTOM_LEFT, then LEFT.
     */
    private void cycleDirectionStep() {
        if (this.source != null) {
            switch (this.direction) {
                case TOP:
                    this.direction = Direction.TOP_RIGHT;
                    return;
                case TOP_RIGHT:
                    this.direction = Direction.RIGHT;
                    return;
                case RIGHT:
                    this.direction = Direction.BOTTOM_RIGHT;
                    return;
                case BOTTOM_RIGHT:
                    this.direction = Direction.BOTTOM;
                    return;
                case BOTTOM:
                    this.direction = Direction.BOTTOM_LEFT;
                    return;
                case BOTTOM_LEFT:
                    this.direction = Direction.LEFT;
                    return;
                case LEFT:
                    this.direction = Direction.TOP_LEFT;
                    return;
                case TOP_LEFT:
                    this.direction = Direction.TOP;
                    return;
                default:
            }
        }
    }

    /**
     * Overrides the panel's own colour: the value is only stored, and refreshIcons, run on every
     * act, applies it to the groups.
     */
    @Override
    public final void setColor(com.badlogic.gdx.graphics.Color color) {
        this.tint = color;
    }

    /**
     * Sets the source with no animation, no hand-over to the current layer and no wasEmpty
     * handling. newSource must be non-null because its sprites are read directly.
     */
    public final void setSourceQuiet(CharacterDef newSource) {
        this.source = newSource;
        this.pendingSource = newSource.sprites;
        this.refreshIcons();
    }
}
