/*
 * Builds a particle-layer bullet whose sprite pair is chosen by a color variant of 1 to 4 and
 * whose speed is chosen by a tier of 1 to 3. It then turns the bullet to a random rotation and
 * queues its removal once it is offscreen. The nested holder classes give those ints names.
 * SpeedTier and ColorVariant hold the values and hand out copies of their lists, while SpeedLevel
 * and ColorKind map the content's names onto them, with several names sharing one variant.
 */
package com.symeto.bullet2;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class StyledBullet
extends Bullet {
    public StyledBullet(GameScreen screen, GameStage gameStage, int color, int speedTier) {
        super(screen, gameStage);
        this.setBoundsMargin(100.0f, 4);
        this.enableScale();
        // A color outside 1 to 4 matches no case, and no sprite or overlay is set here.
        switch (color) {
            case 1: {
                this.setSprite(screen.loader.sprites.styledFirst);
                this.setOverlaySprite(screen.loader.sprites.styledFirstOverlay);
                break;
            }
            case 2: {
                this.setSprite(screen.loader.sprites.styledSecond);
                this.setOverlaySprite(screen.loader.sprites.styledSecondOverlay);
                break;
            }
            case 3: {
                this.setSprite(screen.loader.sprites.styledThird);
                this.setOverlaySprite(screen.loader.sprites.styledThirdOverlay);
                break;
            }
            case 4: {
                this.setSprite(screen.loader.sprites.styledFourth);
                this.setOverlaySprite(screen.loader.sprites.styledFourthOverlay);
            }
        }
        // Tiers 1, 2 and 3 give 3, 4 and 5 plus up to 0.2 either way, so tier 2 lands between 3.8
        // and 4.2; any other tier keeps the speed at 0.
        float speed = 0.0f;
        switch (speedTier) {
            case 1: {
                speed = 3.0f + screen.inputHandler.randomFloat(-0.2f, 0.2f);
                break;
            }
            case 2: {
                speed = 4.0f + screen.inputHandler.randomFloat(-0.2f, 0.2f);
                break;
            }
            case 3: {
                speed = 5.0f + screen.inputHandler.randomFloat(-0.2f, 0.2f);
            }
        }
        this.advance(speed);
        this.setRotation(screen.inputHandler.randomInt(0, 360));
        int particleLayer = GameConstants.PARTICLE_LAYER;
        this.layer = particleLayer;
        this.setAlpha(0.9f);
        this.addAction(BulletActions.conditions.removeWhenOffscreen(this));
    }

    public static final class SpeedTier {
        public static final int SLOW;
        public static final int MEDIUM;
        public static final int FAST;
        private static final int[] VALUES;

        static {
            SLOW = 1;
            MEDIUM = 2;
            FAST = 3;
            // The array stays private, and values() returns a clone, so a caller that changes its
            // copy leaves the shared list intact.
            VALUES = new int[]{1, 2, 3};
        }

        public static int[] values() {
            return (int[]) VALUES.clone();
        }

        protected SpeedTier() {
        }
    }

    /**
     * Maps the constructor's color argument: each of 1 to 4 selects one sprite and overlay pair.
     */
    public static final class ColorVariant {
        public static final int FIRST;
        public static final int SECOND;
        public static final int THIRD;
        public static final int FOURTH;
        private static final int[] VALUES;

        static {
            FIRST = 1;
            SECOND = 2;
            THIRD = 3;
            FOURTH = 4;
            VALUES = new int[]{1, 2, 3, 4};
        }

        public static int[] values() {
            return (int[]) VALUES.clone();
        }

        protected ColorVariant() {
        }
    }

    /** The content's name for SpeedTier. */
    public static final class SpeedLevel {
        /**
         * Copied from SpeedTier, so both classes yield the same ints, and either can be passed as
         * speedTier.
         */
        public static final int SLOW = SpeedTier.SLOW;
        public static final int MEDIUM = SpeedTier.MEDIUM;
        public static final int FAST = SpeedTier.FAST;

        private SpeedLevel() {
        }
    }

    /**
     * The content's color names for ColorVariant. Nothing in the tree tells which sprite each
     * name shows; the plain and standard kinds are the first variant, and the named colors take
     * the variants in the order the content lists them.
     */
    public static final class ColorKind {
        /**
         * BLUE shares variant 1 with DEFAULT and STANDARD, and WHITE shares 3 with BRIGHT, so a
         * variant number does not lead back to a single name.
         */
        public static final int DEFAULT = ColorVariant.FIRST;
        public static final int STANDARD = ColorVariant.FIRST;
        public static final int BLUE = ColorVariant.FIRST;
        public static final int RED = ColorVariant.SECOND;
        public static final int WHITE = ColorVariant.THIRD;
        public static final int BRIGHT = ColorVariant.THIRD;
        public static final int DIM = ColorVariant.FOURTH;

        private ColorKind() {
        }
    }


    /** The green kind (spellcard3's BossStage); as ColorKind's named colours, nothing tells its variant, so the first. */
    public static final int GREEN = ColorKind.STANDARD;
}
