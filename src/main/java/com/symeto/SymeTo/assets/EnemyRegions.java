package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.o;
import com.symeto.SymeTo.Utils.AtlasHolder;

/**
 * The enemy sprites the minions and spell enemies read as assets.enemies.X: the fairy's regions
 * (normal, upgraded and its halo) and the coloured fairies. Set by ContentSets.load.
 */
public final class EnemyRegions {
    public final Fairy fairy = new Fairy();
    public final Fairies fairies = new Fairies();

    /** A fairy's body, the stronger (upgraded) body and the halo drawn around it. */
    public static final class Fairy {
        public o normal, strong, halo;
    }

    public static final class Fairies {
        public AtlasHolder blue, red;
        /** The spell fairies of the boss spell cards: the glowing (blue) and the bursting (red) one. */
        public AtlasHolder spellGlow, spellBurst;
    }


    /** The spell casters' bodies (spellcard4's RingBurstSpell); set by ContentSets.loadShots. */
    public final Casters casters = new Casters();

    public static final class Casters {
        public AtlasHolder ringBurst;
    }
}
