/*
 * Loads and holds the sprite data for enemies, bosses, stage icons and bullet overlays, all looked
 * up by region-name prefix in one libGDX TextureAtlas. Four inner groups (humans, monsters,
 * animals, shadows) and three casts (enemies, bosses, boss) build their entries in their
 * constructors. Most entries are an AtlasHolder wrapping GameUtils.buildDirectionalAnimations for
 * a prefix, with death regions from GameUtils.loadRegions for that prefix plus a suffix. loadNamed
 * creates the three casts, then fills the stage-icon holders and the bullet and line region
 * fields. The inner classes are non-static, so each is built against one EnemySprites instance,
 * while the plain effect fields get no value anywhere in this class.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.o;
import com.symeto.SymeTo.Utils.AtlasEntry;
import com.symeto.SymeTo.Utils.AtlasHolder;
import com.symeto.SymeTo.Utils.AtlasList;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.direction.Direction;

import java.util.HashMap;

/**
 * One instance holds every group and is also reachable under its own alias sprites, so all readers
 * share the same objects. Its state fills in stages. The final ContentSets groups exist once the
 * instance is constructed. humans, monsters, animals and shadows are assigned from outside the
 * class. enemies, bosses, boss and the named icon and region fields appear only after loadNamed.
 * The remaining plain fields read null until some other code sets them.
 */
public final class EnemySprites {
	/** Entries the stages, menus and panels read under these names; see ContentSets. */
	public final ContentSets.EnemyArrows arrows = new ContentSets.EnemyArrows();
	/**
	 * Not assigned anywhere in this class, so it reads null until outside code sets it; going by
	 * the note on left and right, those two are set together with bullet1 and bullet2, so the two
	 * pairs should change together.
	 */
	public com.symeto.SymeTo.Utils.SpriteSequence bullet1;
	public com.symeto.SymeTo.Utils.SpriteSequence bullet2;
	/** bullet1 and bullet2 under the names the bomb thrower pairs them by; set with them. */
	public com.symeto.SymeTo.Utils.SpriteSequence left, right;
	/**
	 * Like arrows, common and the groups through lifeSprites are built while the instance is
	 * constructed, before any loadNamed call, so references to them can be taken as soon as an
	 * EnemySprites exists, whatever the load order.
	 */
	public final ContentSets.EnemyCommon common = new ContentSets.EnemyCommon();
	public final ContentSets.EnemyDrones drones = new ContentSets.EnemyDrones();
	public final ContentSets.EnemyFamiliars familiars = new ContentSets.EnemyFamiliars();
	public final ContentSets.EnemyItems items = new ContentSets.EnemyItems();
	public final ContentSets.EnemyLayers layers = new ContentSets.EnemyLayers();
	public final ContentSets.EnemyLifeSprites lifeSprites = new ContentSets.EnemyLifeSprites();
	/**
	 * line, shotUnderlay, spawnLine, white and trail hold o instances but get no value in this
	 * class, unlike the o fields that loadNamed fills from atlas regions, so they read null until
	 * assigned elsewhere.
	 */
	public com.badlogic.gdx.graphics.g2d.o line;
	public com.badlogic.gdx.graphics.g2d.o shotUnderlay;
	public com.badlogic.gdx.graphics.g2d.o spawnLine;
	public final ContentSets.EnemyStriker striker = new ContentSets.EnemyStriker();
	public com.badlogic.gdx.graphics.g2d.o white;
	/**
	 * backgrounds, bullets, hud, laser, orb, overlays and pulse are further final ContentSets
	 * groups created at construction; orb here is a ContentSets group, distinct both from orbs
	 * above and from enemies.orb, which is an AtlasHolder in EnemyCast.
	 */
	public final ContentSets.EnemySpritesBackgrounds backgrounds = new ContentSets.EnemySpritesBackgrounds();
	public final ContentSets.EnemySpritesBullets bullets = new ContentSets.EnemySpritesBullets();
	/**
	 * Nothing in this class assigns chargeFrames; it shares its SpritePool type with the pools
	 * declared next, but it is a separate field with its own value.
	 */
	public com.symeto.SymeTo.sound.SpritePool chargeFrames;
	/** Effect pools, orbs and boss parts the boss patterns read; set by ContentSets.loadShots. */
	public com.symeto.SymeTo.sound.SpritePool hitSpark, chargeFlare, burstGlow, burstCore, auraGlow, auraCore, spellTitle, bossCutin;
	public final ContentSets.EnemyOrbs orbs = new ContentSets.EnemyOrbs();
	/**
	 * These four sequences, and petal, spark, streak and wisp further down, are SpriteSequence
	 * fields left unassigned here, so readers see null until other code fills them; body here is a
	 * different field from BossCast.body and BossForms.body.
	 */
	public com.symeto.SymeTo.Utils.SpriteSequence body, innerRing, middleRing, outerRing;
	public final ContentSets.EnemySpritesHud hud = new ContentSets.EnemySpritesHud();
	public final ContentSets.EnemySpritesLaser laser = new ContentSets.EnemySpritesLaser();
	public final ContentSets.EnemySpritesOrb orb = new ContentSets.EnemySpritesOrb();
	public final ContentSets.EnemySpritesOverlays overlays = new ContentSets.EnemySpritesOverlays();
	public com.symeto.SymeTo.Utils.SpriteSequence petal, spark, streak, wisp;
	public final ContentSets.EnemySpritesPulse pulse = new ContentSets.EnemySpritesPulse();
	public com.badlogic.gdx.graphics.g2d.o trail;

    /**
     * Non-static inner class, so creating it needs an enclosing EnemySprites, as in sprites.new
     * HumanSprites(atlas); the constructor loads every character in one pass. Most characters pair
     * per-direction animations under a prefix with death regions under the same prefix plus
     * "-death". usagi is the layered exception, and blueHairRogueNoRobe gets no death regions.
     */
    public final class HumanSprites {
        /**
         * Holds the EnemySprites this object was created under, captured when field initializers
         * run, before the constructor body; AnimalSprites, MonsterSprites and ShadowSprites repeat
         * the same field.
         */
        private EnemySprites owner = EnemySprites.this;
        /**
         * Each public holder below is assigned exactly once, in the constructor, so after
         * construction none of them is null; their textures field can be, as it is for
         * blueHairRogueNoRobe.
         */
        public AtlasHolder miko;
        public AtlasHolder usagi;
        public AtlasHolder pinkHairMage;
        public AtlasHolder ninja;
        public AtlasHolder blondeCapeHero;
        public AtlasHolder redTwinTail;
        public AtlasHolder silverHairKing;
        public AtlasHolder greenHairPlant;
        public AtlasHolder yellowHorn;
        public AtlasHolder yellowMaid;
        public AtlasHolder pinkHairFairy;
        public AtlasHolder blueHatAngel;
        public AtlasHolder redDevil;
        public AtlasHolder blueHairGlasses;
        public AtlasHolder sister;
        public AtlasHolder eskimo;
        public AtlasHolder purpleWarriorMantle;
        public AtlasHolder blueHairRogue;
        public AtlasHolder blueHairRogueNoRobe;
        public AtlasHolder blueHairFairy;
        public AtlasHolder blackUsako;
        public AtlasHolder redHairCat;
        public AtlasHolder icyMessenger;
        public AtlasHolder yellowBlackRobe;
        public AtlasHolder greenMagician;
        public AtlasHolder lanceWarrior;
        public AtlasHolder emeraldHairMagician;

        /**
         * Each character is built independently of the others, so the order of the blocks does not
         * change what is loaded, and adding one means a new field plus its own block here. The
         * only input is atlas, and whatever GameUtils returns for a prefix absent from the atlas
         * goes straight into the holder.
         */
        public HumanSprites(TextureAtlas atlas) {
            // Example: the prefix "miko" feeds buildDirectionalAnimations, and the death frames
            // are looked up under "miko-death"; most characters below follow this two-line shape
            // with their own prefix.
            this.miko = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "miko"));
            this.miko.textures = GameUtils.loadRegions(atlas, "miko-death");

            // Layered sprite: body, robe, head, ear and tail drawn in this order
            AtlasList tmp = new AtlasList();
            // The first AtlasEntry argument counts from 0 to 4 in the same order as the add calls,
            // so list position and number agree, and a new layer should keep the two in step; the
            // body layer uses the shared "woman-body" prefix, while the other four use "usako-".
            tmp.add(new AtlasEntry(0, GameUtils.buildDirectionalAnimations(atlas, "woman-body")));
            tmp.add(new AtlasEntry(1, GameUtils.buildDirectionalAnimations(atlas, "usako-robe")));
            tmp.add(new AtlasEntry(2, GameUtils.buildDirectionalAnimations(atlas, "usako-head")));
            tmp.add(new AtlasEntry(3, GameUtils.buildDirectionalAnimations(atlas, "usako-ear")));
            tmp.add(new AtlasEntry(4, GameUtils.buildDirectionalAnimations(atlas, "usako-tail")));
            
            // Unlike the other characters, this holder is built from the AtlasList of layers
            // rather than from a single direction map, so usagi goes through the AtlasList
            // constructor of AtlasHolder.
            this.usagi = new AtlasHolder(tmp);
            // The death regions use "usagi-death", not the "usako-" prefix of the layers, so
            // renaming either set in the atlas needs the matching string changed here.
            this.usagi.textures = GameUtils.loadRegions(atlas, "usagi-death");

            this.pinkHairMage = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "pink-hair-mage"));
            this.pinkHairMage.textures = GameUtils.loadRegions(atlas, "pink-hair-mage-death");

            this.ninja = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "ninja"));
            this.ninja.textures = GameUtils.loadRegions(atlas, "ninja-death");

            this.blondeCapeHero = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blonde-cape-hero"));
            this.blondeCapeHero.textures = GameUtils.loadRegions(atlas, "blonde-cape-hero-death");

            this.redTwinTail = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-twin-tail"));
            this.redTwinTail.textures = GameUtils.loadRegions(atlas, "red-twin-tail-death");

            this.silverHairKing = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "silver-hair-king"));
            this.silverHairKing.textures = GameUtils.loadRegions(atlas, "silver-hair-king-death");

            this.greenHairPlant = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-hair-plant"));
            this.greenHairPlant.textures = GameUtils.loadRegions(atlas, "green-hair-plant-death");

            this.yellowHorn = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "yellow-horn"));
            this.yellowHorn.textures = GameUtils.loadRegions(atlas, "yellow-horn-death");

            this.yellowMaid = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "yellow-maid"));
            this.yellowMaid.textures = GameUtils.loadRegions(atlas, "yellow-maid-death");

            this.pinkHairFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "pink-hair-fairy"));
            this.pinkHairFairy.textures = GameUtils.loadRegions(atlas, "pink-hair-fairy-death");

            this.blueHatAngel = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-hat-angel"));
            this.blueHatAngel.textures = GameUtils.loadRegions(atlas, "blue-hat-angel-death");

            this.redDevil = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-devil"));
            this.redDevil.textures = GameUtils.loadRegions(atlas, "red-devil-death");

            this.blueHairGlasses = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-hair-glasses"));
            this.blueHairGlasses.textures = GameUtils.loadRegions(atlas, "blue-hair-glasses-death");

            this.sister = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "sister"));
            this.sister.textures = GameUtils.loadRegions(atlas, "sister-death");

            this.eskimo = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "eskimo"));
            this.eskimo.textures = GameUtils.loadRegions(atlas, "eskimo-death");

            this.purpleWarriorMantle = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "purple-warrior-mantle"));
            this.purpleWarriorMantle.textures = GameUtils.loadRegions(atlas, "purple-warrior-mantle-death");

            this.blueHairRogue = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-hair-rogue"));
            this.blueHairRogue.textures = GameUtils.loadRegions(atlas, "blue-hair-rogue-death");

            this.blueHairRogueNoRobe = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-hair-rogue-no-robe"));
            // No death regions are loaded for this variant: textures is set to null, so any code
            // that reads blueHairRogueNoRobe.textures must handle null. Its direction animations
            // still come from its own prefix, separate from those of blueHairRogue.
            this.blueHairRogueNoRobe.textures = null;

            this.blueHairFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-hair-fairy"));
            this.blueHairFairy.textures = GameUtils.loadRegions(atlas, "blue-hair-fairy-death");

            this.blackUsako = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "black-usako"));
            this.blackUsako.textures = GameUtils.loadRegions(atlas, "black-usako-death");

            this.redHairCat = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-hair-cat"));
            this.redHairCat.textures = GameUtils.loadRegions(atlas, "red-hair-cat-death");

            this.icyMessenger = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "icy-messenger"));
            this.icyMessenger.textures = GameUtils.loadRegions(atlas, "icy-messenger-death");

            this.yellowBlackRobe = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "yellow-black-robe"));
            this.yellowBlackRobe.textures = GameUtils.loadRegions(atlas, "yellow-black-robe-death");

            this.greenMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-magician"));
            this.greenMagician.textures = GameUtils.loadRegions(atlas, "green-magician-death");

            this.lanceWarrior = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "lance-warrior"));
            this.lanceWarrior.textures = GameUtils.loadRegions(atlas, "lance-warrior-death");

            this.emeraldHairMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "emerald-hair-magician"));
            this.emeraldHairMagician.textures = GameUtils.loadRegions(atlas, "emerald-hair-magician-death");
        }
    }

    /**
     * Also a non-static inner class, but each animal is stored as the bare direction map from
     * buildDirectionalAnimations, with no AtlasHolder around it, so animals have no textures slot
     * and no death regions.
     */
    public final class AnimalSprites {
        private EnemySprites owner = EnemySprites.this;
        /**
         * Keys are Direction values, and each value is whatever buildDirectionalAnimations built
         * for that direction under the animal's prefix.
         */
        public HashMap<Direction, a_2<o>> rabbitWhite;
        public HashMap<Direction, a_2<o>> dogShiba;
        public HashMap<Direction, a_2<o>> dogBeagle;
        public HashMap<Direction, a_2<o>> dogWhite;
        public HashMap<Direction, a_2<o>> penguinChild;
        public HashMap<Direction, a_2<o>> penguin;
        public HashMap<Direction, a_2<o>> blueBird;
        public HashMap<Direction, a_2<o>> crowCyan;
        public HashMap<Direction, a_2<o>> crowWhite;

        /**
         * Nine fields, nine calls, one prefix each; each field name is the camel-case form of its
         * dash-case prefix, so dogShiba comes from "dog-shiba" and penguinChild from
         * "penguin-child".
         */
        public AnimalSprites(TextureAtlas atlas) {
            this.rabbitWhite = GameUtils.buildDirectionalAnimations(atlas, "rabbit-white");
            this.dogShiba = GameUtils.buildDirectionalAnimations(atlas, "dog-shiba");
            this.dogBeagle = GameUtils.buildDirectionalAnimations(atlas, "dog-beagle");
            this.dogWhite = GameUtils.buildDirectionalAnimations(atlas, "dog-white");
            this.penguinChild = GameUtils.buildDirectionalAnimations(atlas, "penguin-child");
            this.penguin = GameUtils.buildDirectionalAnimations(atlas, "penguin");
            this.blueBird = GameUtils.buildDirectionalAnimations(atlas, "blue-bird");
            this.crowCyan = GameUtils.buildDirectionalAnimations(atlas, "crow-cyan");
            this.crowWhite = GameUtils.buildDirectionalAnimations(atlas, "crow-white");
        }
    }

    /**
     * Same shape as HumanSprites, applied to the monster roster, with two differences: some
     * holders get null textures, and a few death prefixes end in "-dead" instead of "-death".
     */
    public final class MonsterSprites {
        private EnemySprites owner = EnemySprites.this;
        /**
         * Every holder here, public or private, is assigned in the constructor below, so none
         * stays null after construction.
         */
        public AtlasHolder enemy1;
        public AtlasHolder orcGreen1;
        public AtlasHolder orcGreen2;
        public AtlasHolder greenPlant1;
        public AtlasHolder greenPlant2;
        public AtlasHolder succubusIce;
        public AtlasHolder lightBlueFairy;
        public AtlasHolder evilBlueFairy;
        public AtlasHolder plantManGreen;
        public AtlasHolder plantManYellow;
        public AtlasHolder plantManRed;
        public AtlasHolder frogman;
        public AtlasHolder purpleMagician;
        public AtlasHolder blackPurpleMagician;
        public AtlasHolder purpleMagicianRod;
        public AtlasHolder smallGhost;
        public AtlasHolder greenSnakeGirl;
        public AtlasHolder slime;
        public AtlasHolder greenWhiteGirl;
        public AtlasHolder whiteWizard;
        public AtlasHolder heavyWarrior;
        public AtlasHolder heavyWarriorWithoutHelmet;
        public AtlasHolder heavyWarriorRedHair;
        public AtlasHolder yellowElf;
        public AtlasHolder purpleShortHair;
        public AtlasHolder purpleShortHairYellow;
        public AtlasHolder purpleShortHairYellowHat;
        public AtlasHolder redMaid;
        public AtlasHolder mochiSlimeRed;
        public AtlasHolder orangeMaid;
        public AtlasHolder yellowBlackMaid;
        public AtlasHolder cyanHairGirl;
        public AtlasHolder yukiusagiGreenEar;
        public AtlasHolder purpleYukiWoman;
        public AtlasHolder icyYukiWoman;
        public AtlasHolder kappaRobePink;
        public AtlasHolder shortYellowHair;
        public AtlasHolder shortYellowHairHat;
        public AtlasHolder orcBrown1;
        public AtlasHolder orcGreen3;
        public AtlasHolder greenEarRanger;
        public AtlasHolder greenFairy;
        public AtlasHolder blueFairy;
        public AtlasHolder purplePlantMagician;
        public AtlasHolder evilPurpleEye;
        public AtlasHolder blueHairScientist;
        public AtlasHolder greenHairRobe;
        public AtlasHolder blackRedMagician;
        public AtlasHolder redOnePieceMagician;
        public AtlasHolder purpleCrystal;
        public AtlasHolder redPurpleMagician;
        public AtlasHolder yellowAngelMessenger;
        public AtlasHolder deathWhite;
        public AtlasHolder orangeSpearCape;
        public AtlasHolder longRedHairBlackAngel;
        public AtlasHolder skull;
        public AtlasHolder blackFairy;
        public AtlasHolder blackKigurumi;
        public AtlasHolder whiteKigurumi;
        public AtlasHolder kappaRobeBlue;
        public AtlasHolder blueHairEskimo;
        public AtlasHolder blackEskimo;
        /**
         * Private, so only code inside EnemySprites and its nested classes can read it, though the
         * constructor still loads its animations and death regions; greenHatBoy is declared the
         * same way.
         */
        private AtlasHolder blueHairEyePatchRogue;
        public AtlasHolder rabbitManGreen;
        public AtlasHolder greenRanger;
        public AtlasHolder rabbitManBlue;
        public AtlasHolder redRanger;
        public AtlasHolder grassMagician;
        private AtlasHolder greenHatBoy;
        public AtlasHolder heavyWarriorStatue;
        public AtlasHolder shortHairWarrior;
        public AtlasHolder redMagician;
        public AtlasHolder redWitchWing;
        public AtlasHolder redCapeWarrior;
        public AtlasHolder redMushroom;
        public AtlasHolder mandrakeWhite;
        public AtlasHolder redMagicianWing;
        public AtlasHolder poisonMagician;
        public AtlasHolder redYellowPlantGirl;
        public AtlasHolder blueWhiteQueen;
        public AtlasHolder takoman;
        public AtlasHolder mermaidBlue;
        public AtlasHolder mermaidPurple;
        public AtlasHolder blueMant;
        public AtlasHolder brownCowboy;
        public AtlasHolder stoneGolem;
        public AtlasHolder whiteHatGunner;
        public AtlasHolder blackMagician;
        public AtlasHolder flowerHeadWings;
        public AtlasHolder redHairPlantMan;
        public AtlasHolder redRibbonGirl;
        public AtlasHolder bigHatFairy;
        public AtlasHolder orangeDangoGirl;
        public AtlasHolder dragonRed;
        public AtlasHolder dragonBlack;
        public AtlasHolder lilith;
        public AtlasHolder redBlackFairy;
        public AtlasHolder armoredBlueAngel;
        public AtlasHolder harpyWhite;
        public AtlasHolder harpyRed;
        public AtlasHolder redHairHornDevil;
        public AtlasHolder ghostWhite;
        public AtlasHolder redFairy;
        public AtlasHolder devilman;
        public AtlasHolder baphomet;

        /**
         * Every holder is built as in HumanSprites. The cases that differ are the nine that set
         * textures to null (enemy1 and the eight from greenPlant1 through plantManRed) and the
         * three whose death prefix ends in "-dead" (orcGreen1, orcGreen2 and skull).
         */
        public MonsterSprites(TextureAtlas atlas) {
            this.enemy1 = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy1"));
            // enemy1 loads no death regions, so its textures is null and code reading
            // enemy1.textures must check for null first.
            this.enemy1.textures = null;

            this.orcGreen1 = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "orc-green-1"));
            // This death prefix is "orc-green-1-dead", not "-death"; orcGreen2 and skull use the
            // same suffix, so their atlas regions must be named to match.
            this.orcGreen1.textures = GameUtils.loadRegions(atlas, "orc-green-1-dead");

            this.orcGreen2 = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "orc-green-2"));
            this.orcGreen2.textures = GameUtils.loadRegions(atlas, "orc-green-2-dead");

            this.greenPlant1 = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-plant-1"));
            // From greenPlant1 through plantManRed, eight holders in a row set textures to null,
            // so none of them carries death regions.
            this.greenPlant1.textures = null;

            this.greenPlant2 = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-plant-2"));
            this.greenPlant2.textures = null;

            this.succubusIce = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "succubus-ice"));
            this.succubusIce.textures = null;

            this.lightBlueFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "light-blue-fairy"));
            this.lightBlueFairy.textures = null;

            this.evilBlueFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "evil-blue-fairy"));
            this.evilBlueFairy.textures = null;

            this.plantManGreen = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "plant-man-green"));
            this.plantManGreen.textures = null;

            this.plantManYellow = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "plant-man-yellow"));
            this.plantManYellow.textures = null;

            this.plantManRed = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "plant-man-red"));
            this.plantManRed.textures = null;

            // From frogman to the end of this constructor, every holder loads death regions, under
            // its prefix plus "-death", except skull.
            this.frogman = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "frogman"));
            this.frogman.textures = GameUtils.loadRegions(atlas, "frogman-death");

            this.purpleMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "purple-magician"));
            this.purpleMagician.textures = GameUtils.loadRegions(atlas, "purple-magician-death");

            this.blackPurpleMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "black-purple-magician"));
            this.blackPurpleMagician.textures = GameUtils.loadRegions(atlas, "black-purple-magician-death");

            this.purpleMagicianRod = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "purple-magician-rod"));
            this.purpleMagicianRod.textures = GameUtils.loadRegions(atlas, "purple-magician-rod-death");

            this.smallGhost = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "small-ghost"));
            this.smallGhost.textures = GameUtils.loadRegions(atlas, "small-ghost-death");

            this.greenSnakeGirl = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-snake-girl"));
            this.greenSnakeGirl.textures = GameUtils.loadRegions(atlas, "green-snake-girl-death");

            this.slime = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "slime"));
            this.slime.textures = GameUtils.loadRegions(atlas, "slime-death");

            this.greenWhiteGirl = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-white-girl"));
            this.greenWhiteGirl.textures = GameUtils.loadRegions(atlas, "green-white-girl-death");

            this.whiteWizard = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "white-wizard"));
            this.whiteWizard.textures = GameUtils.loadRegions(atlas, "white-wizard-death");

            this.heavyWarrior = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "heavy-warrior"));
            this.heavyWarrior.textures = GameUtils.loadRegions(atlas, "heavy-warrior-death");

            this.heavyWarriorWithoutHelmet = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "heavy-warrior-without-helmet"));
            this.heavyWarriorWithoutHelmet.textures = GameUtils.loadRegions(atlas, "heavy-warrior-without-helmet-death");

            this.heavyWarriorRedHair = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "heavy-warrior-red-hair"));
            this.heavyWarriorRedHair.textures = GameUtils.loadRegions(atlas, "heavy-warrior-red-hair-death");

            this.yellowElf = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "yellow-elf"));
            this.yellowElf.textures = GameUtils.loadRegions(atlas, "yellow-elf-death");

            this.purpleShortHair = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "purple-short-hair"));
            this.purpleShortHair.textures = GameUtils.loadRegions(atlas, "purple-short-hair-death");

            this.purpleShortHairYellow = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "purple-short-hair-yellow"));
            this.purpleShortHairYellow.textures = GameUtils.loadRegions(atlas, "purple-short-hair-yellow-death");

            this.purpleShortHairYellowHat = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "purple-short-hair-yellow-hat"));
            this.purpleShortHairYellowHat.textures = GameUtils.loadRegions(atlas, "purple-short-hair-yellow-hat-death");

            this.redMaid = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-maid"));
            this.redMaid.textures = GameUtils.loadRegions(atlas, "red-maid-death");

            this.mochiSlimeRed = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "mochi-slime-red"));
            this.mochiSlimeRed.textures = GameUtils.loadRegions(atlas, "mochi-slime-red-death");

            this.orangeMaid = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "orange-maid"));
            this.orangeMaid.textures = GameUtils.loadRegions(atlas, "orange-maid-death");

            this.yellowBlackMaid = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "yellow-black-maid"));
            this.yellowBlackMaid.textures = GameUtils.loadRegions(atlas, "yellow-black-maid-death");

            this.cyanHairGirl = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "cyan-hair-girl"));
            this.cyanHairGirl.textures = GameUtils.loadRegions(atlas, "cyan-hair-girl-death");

            this.yukiusagiGreenEar = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "yukiusagi-green-ear"));
            this.yukiusagiGreenEar.textures = GameUtils.loadRegions(atlas, "yukiusagi-green-ear-death");

            this.purpleYukiWoman = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "purple-yuki-woman"));
            this.purpleYukiWoman.textures = GameUtils.loadRegions(atlas, "purple-yuki-woman-death");

            this.icyYukiWoman = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "icy-yuki-woman"));
            this.icyYukiWoman.textures = GameUtils.loadRegions(atlas, "icy-yuki-woman-death");

            this.kappaRobePink = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "kappa-robe-pink"));
            this.kappaRobePink.textures = GameUtils.loadRegions(atlas, "kappa-robe-pink-death");

            this.shortYellowHair = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "short-yellow-hair"));
            this.shortYellowHair.textures = GameUtils.loadRegions(atlas, "short-yellow-hair-death");

            this.shortYellowHairHat = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "short-yellow-hair-hat"));
            this.shortYellowHairHat.textures = GameUtils.loadRegions(atlas, "short-yellow-hair-hat-death");

            this.orcBrown1 = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "orc-brown-1"));
            this.orcBrown1.textures = GameUtils.loadRegions(atlas, "orc-brown-1-death");

            this.orcGreen3 = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "orc-green-3"));
            this.orcGreen3.textures = GameUtils.loadRegions(atlas, "orc-green-3-death");

            this.greenEarRanger = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-ear-ranger"));
            this.greenEarRanger.textures = GameUtils.loadRegions(atlas, "green-ear-ranger-death");

            this.greenFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-fairy"));
            this.greenFairy.textures = GameUtils.loadRegions(atlas, "green-fairy-death");

            this.blueFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-fairy"));
            this.blueFairy.textures = GameUtils.loadRegions(atlas, "blue-fairy-death");

            this.purplePlantMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "purple-plant-magician"));
            this.purplePlantMagician.textures = GameUtils.loadRegions(atlas, "purple-plant-magician-death");

            this.evilPurpleEye = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "evil-purple-eye"));
            this.evilPurpleEye.textures = GameUtils.loadRegions(atlas, "evil-purple-eye-death");

            this.blueHairScientist = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-hair-scientist"));
            this.blueHairScientist.textures = GameUtils.loadRegions(atlas, "blue-hair-scientist-death");

            this.greenHairRobe = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-hair-robe"));
            this.greenHairRobe.textures = GameUtils.loadRegions(atlas, "green-hair-robe-death");

            this.blackRedMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "black-red-magician"));
            this.blackRedMagician.textures = GameUtils.loadRegions(atlas, "black-red-magician-death");

            this.redOnePieceMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-one-piece-magician"));
            this.redOnePieceMagician.textures = GameUtils.loadRegions(atlas, "red-one-piece-magician-death");

            this.purpleCrystal = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "purple-crystal"));
            this.purpleCrystal.textures = GameUtils.loadRegions(atlas, "purple-crystal-death");

            this.redPurpleMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-purple-magician"));
            this.redPurpleMagician.textures = GameUtils.loadRegions(atlas, "red-purple-magician-death");

            this.yellowAngelMessenger = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "yellow-angel-messenger"));
            this.yellowAngelMessenger.textures = GameUtils.loadRegions(atlas, "yellow-angel-messenger-death");

            this.deathWhite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "death-white"));
            this.deathWhite.textures = GameUtils.loadRegions(atlas, "death-white-death");

            this.orangeSpearCape = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "orange-spear-cape"));
            this.orangeSpearCape.textures = GameUtils.loadRegions(atlas, "orange-spear-cape-death");

            this.longRedHairBlackAngel = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "long-red-hair-black-angel"));
            this.longRedHairBlackAngel.textures = GameUtils.loadRegions(atlas, "long-red-hair-black-angel-death");

            this.skull = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "skull"));
            // Another "-dead" case: skull's death regions are looked up under "skull-dead", while
            // its animations use "skull".
            this.skull.textures = GameUtils.loadRegions(atlas, "skull-dead");

            this.blackFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "black-fairy"));
            this.blackFairy.textures = GameUtils.loadRegions(atlas, "black-fairy-death");

            this.blackKigurumi = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "black-kigurumi"));
            this.blackKigurumi.textures = GameUtils.loadRegions(atlas, "black-kigurumi-death");

            this.whiteKigurumi = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "white-kigurumi"));
            this.whiteKigurumi.textures = GameUtils.loadRegions(atlas, "white-kigurumi-death");

            this.kappaRobeBlue = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "kappa-robe-blue"));
            this.kappaRobeBlue.textures = GameUtils.loadRegions(atlas, "kappa-robe-blue-death");

            this.blueHairEskimo = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-hair-eskimo"));
            this.blueHairEskimo.textures = GameUtils.loadRegions(atlas, "blue-hair-eskimo-death");

            this.blackEskimo = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "black-eskimo"));
            this.blackEskimo.textures = GameUtils.loadRegions(atlas, "black-eskimo-death");

            this.blueHairEyePatchRogue = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-hair-eye-patch-rogue"));
            // Loaded exactly like the public holders, even though the field is private.
            this.blueHairEyePatchRogue.textures = GameUtils.loadRegions(atlas, "blue-hair-eye-patch-rogue-death");

            this.rabbitManGreen = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "rabbit-man-green"));
            this.rabbitManGreen.textures = GameUtils.loadRegions(atlas, "rabbit-man-green-death");

            this.greenRanger = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-ranger"));
            this.greenRanger.textures = GameUtils.loadRegions(atlas, "green-ranger-death");

            this.rabbitManBlue = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "rabbit-man-blue"));
            this.rabbitManBlue.textures = GameUtils.loadRegions(atlas, "rabbit-man-blue-death");

            this.redRanger = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-ranger"));
            this.redRanger.textures = GameUtils.loadRegions(atlas, "red-ranger-death");

            this.grassMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "grass-magician"));
            this.grassMagician.textures = GameUtils.loadRegions(atlas, "grass-magician-death");

            this.greenHatBoy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "green-hat-boy"));
            this.greenHatBoy.textures = GameUtils.loadRegions(atlas, "green-hat-boy-death");

            this.heavyWarriorStatue = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "heavy-warrior-statue"));
            this.heavyWarriorStatue.textures = GameUtils.loadRegions(atlas, "heavy-warrior-statue-death");

            this.shortHairWarrior = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "short-hair-warrior"));
            this.shortHairWarrior.textures = GameUtils.loadRegions(atlas, "short-hair-warrior-death");

            this.redMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-magician"));
            this.redMagician.textures = GameUtils.loadRegions(atlas, "red-magician-death");

            this.redWitchWing = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-witch-wing"));
            this.redWitchWing.textures = GameUtils.loadRegions(atlas, "red-witch-wing-death");

            this.redCapeWarrior = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-cape-warrior"));
            this.redCapeWarrior.textures = GameUtils.loadRegions(atlas, "red-cape-warrior-death");

            this.redMushroom = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-mushroom"));
            this.redMushroom.textures = GameUtils.loadRegions(atlas, "red-mushroom-death");

            this.mandrakeWhite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "mandrake-white"));
            this.mandrakeWhite.textures = GameUtils.loadRegions(atlas, "mandrake-white-death");

            this.redMagicianWing = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-magician-wing"));
            this.redMagicianWing.textures = GameUtils.loadRegions(atlas, "red-magician-wing-death");

            this.poisonMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "poison-magician"));
            this.poisonMagician.textures = GameUtils.loadRegions(atlas, "poison-magician-death");

            this.redYellowPlantGirl = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-yellow-plant-girl"));
            this.redYellowPlantGirl.textures = GameUtils.loadRegions(atlas, "red-yellow-plant-girl-death");

            this.blueWhiteQueen = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-white-queen"));
            this.blueWhiteQueen.textures = GameUtils.loadRegions(atlas, "blue-white-queen-death");

            this.takoman = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "takoman"));
            this.takoman.textures = GameUtils.loadRegions(atlas, "takoman-death");

            this.mermaidBlue = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "mermaid-blue"));
            this.mermaidBlue.textures = GameUtils.loadRegions(atlas, "mermaid-blue-death");

            this.mermaidPurple = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "mermaid-purple"));
            this.mermaidPurple.textures = GameUtils.loadRegions(atlas, "mermaid-purple-death");

            this.blueMant = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "blue-mant"));
            this.blueMant.textures = GameUtils.loadRegions(atlas, "blue-mant-death");

            this.brownCowboy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "brown-cowboy"));
            this.brownCowboy.textures = GameUtils.loadRegions(atlas, "brown-cowboy-death");

            this.stoneGolem = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "stone-golem"));
            this.stoneGolem.textures = GameUtils.loadRegions(atlas, "stone-golem-death");

            this.whiteHatGunner = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "white-hat-gunner"));
            this.whiteHatGunner.textures = GameUtils.loadRegions(atlas, "white-hat-gunner-death");

            this.blackMagician = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "black-magician"));
            this.blackMagician.textures = GameUtils.loadRegions(atlas, "black-magician-death");

            this.flowerHeadWings = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "flower-head-wings"));
            this.flowerHeadWings.textures = GameUtils.loadRegions(atlas, "flower-head-wings-death");

            this.redHairPlantMan = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-hair-plant-man"));
            this.redHairPlantMan.textures = GameUtils.loadRegions(atlas, "red-hair-plant-man-death");

            this.redRibbonGirl = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-ribbon-girl"));
            this.redRibbonGirl.textures = GameUtils.loadRegions(atlas, "red-ribbon-girl-death");

            this.bigHatFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "big-hat-fairy"));
            this.bigHatFairy.textures = GameUtils.loadRegions(atlas, "big-hat-fairy-death");

            this.orangeDangoGirl = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "orange-dango-girl"));
            this.orangeDangoGirl.textures = GameUtils.loadRegions(atlas, "orange-dango-girl-death");

            this.dragonRed = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "dragon-red"));
            this.dragonRed.textures = GameUtils.loadRegions(atlas, "dragon-red-death");

            this.dragonBlack = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "dragon-black"));
            this.dragonBlack.textures = GameUtils.loadRegions(atlas, "dragon-black-death");

            this.lilith = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "lilith"));
            this.lilith.textures = GameUtils.loadRegions(atlas, "lilith-death");

            this.redBlackFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-black-fairy"));
            this.redBlackFairy.textures = GameUtils.loadRegions(atlas, "red-black-fairy-death");

            this.armoredBlueAngel = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "armored-blue-angel"));
            this.armoredBlueAngel.textures = GameUtils.loadRegions(atlas, "armored-blue-angel-death");

            this.harpyWhite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "harpy-white"));
            this.harpyWhite.textures = GameUtils.loadRegions(atlas, "harpy-white-death");

            this.harpyRed = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "harpy-red"));
            this.harpyRed.textures = GameUtils.loadRegions(atlas, "harpy-red-death");

            this.redHairHornDevil = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-hair-horn-devil"));
            this.redHairHornDevil.textures = GameUtils.loadRegions(atlas, "red-hair-horn-devil-death");

            this.ghostWhite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "ghost-white"));
            this.ghostWhite.textures = GameUtils.loadRegions(atlas, "ghost-white-death");

            this.redFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "red-fairy"));
            this.redFairy.textures = GameUtils.loadRegions(atlas, "red-fairy-death");

            this.devilman = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "devilman"));
            this.devilman.textures = GameUtils.loadRegions(atlas, "devilman-death");

            this.baphomet = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "baphomet"));
            this.baphomet.textures = GameUtils.loadRegions(atlas, "baphomet-death");
        }
    }

    /**
     * Keeps three bare direction maps as AnimalSprites does, but wraps hatena in an AtlasHolder,
     * so hatena is the only entry in this group with a textures slot.
     */
    public final class ShadowSprites {
        private EnemySprites owner = EnemySprites.this;
        public HashMap<Direction, a_2<o>> shadowRegular;
        public HashMap<Direction, a_2<o>> shadowBig;
        public HashMap<Direction, a_2<o>> wolf;
        public AtlasHolder hatena;

        public ShadowSprites(TextureAtlas atlas) {
            // shadowRegular and shadowBig come from "shadow-regular" and "shadow-big"; as bare
            // maps they have no death regions.
            this.shadowRegular = GameUtils.buildDirectionalAnimations(atlas, "shadow-regular");
            this.shadowBig = GameUtils.buildDirectionalAnimations(atlas, "shadow-big");
            // The field is called wolf but its prefix is "wolfarl"; the atlas lookup goes by the
            // prefix string, so renaming the field changes nothing in what is loaded.
            this.wolf = GameUtils.buildDirectionalAnimations(atlas, "wolfarl");
        
            // hatena gets no textures assignment here, so its textures field keeps whatever the
            // AtlasHolder constructor leaves there; the stage-icon holders in loadNamed are built
            // the same way.
            this.hatena = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "hatena"));
        }
    }

    /**
     * The four groups get no value anywhere in this class, so they are null until outside code
     * builds them. Because each is a non-static inner class, that code has to create it through an
     * EnemySprites instance, as in sprites.new MonsterSprites(atlas).
     */
    public HumanSprites humans;
    public MonsterSprites monsters;
    public AnimalSprites animals;
    public ShadowSprites shadows;
    


    /**
     * The holders that gameplay code reads as sprites.enemies.X. Each prefix is "enemy-" plus the
     * field name written in lowercase with hyphens, with death frames under that prefix plus "-death".
     */
    public final class EnemyCast {
        /**
         * Each of these holders is assigned once in the constructor below, with both its direction
         * animations and its death regions; none is set to null there, unlike the null-texture
         * cases in MonsterSprites.
         */
        public AtlasHolder aimedRing, beamFairy, boss, bossAlternate, bossDefault, burstFairy, caster, fairy, large, largeFairy, orb, orbiter, radialFairy, ring, ringBoss, ringFairy, scatter, scatterFairy, small, smallFairy, spiral, spiralBoss, spirit, sweep, wave, waveFairy;

        /**
         * Built by loadNamed as new EnemyCast(atlas), which binds the enclosing instance
         * implicitly. Adding a holder needs a field, the two assignments, and atlas regions under
         * the matching prefix and its "-death" form.
         */
        public EnemyCast(TextureAtlas atlas) {
            this.aimedRing = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-aimed-ring"));
            this.aimedRing.textures = GameUtils.loadRegions(atlas, "enemy-aimed-ring-death");
            this.beamFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-beam-fairy"));
            this.beamFairy.textures = GameUtils.loadRegions(atlas, "enemy-beam-fairy-death");
            this.boss = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-boss"));
            this.boss.textures = GameUtils.loadRegions(atlas, "enemy-boss-death");
            // Worked example of the naming rule: bossAlternate becomes "enemy-boss-alternate" for
            // the animations and "enemy-boss-alternate-death" for the death regions.
            this.bossAlternate = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-boss-alternate"));
            this.bossAlternate.textures = GameUtils.loadRegions(atlas, "enemy-boss-alternate-death");
            this.bossDefault = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-boss-default"));
            this.bossDefault.textures = GameUtils.loadRegions(atlas, "enemy-boss-default-death");
            this.burstFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-burst-fairy"));
            this.burstFairy.textures = GameUtils.loadRegions(atlas, "enemy-burst-fairy-death");
            this.caster = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-caster"));
            this.caster.textures = GameUtils.loadRegions(atlas, "enemy-caster-death");
            this.fairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-fairy"));
            this.fairy.textures = GameUtils.loadRegions(atlas, "enemy-fairy-death");
            this.large = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-large"));
            this.large.textures = GameUtils.loadRegions(atlas, "enemy-large-death");
            this.largeFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-large-fairy"));
            this.largeFairy.textures = GameUtils.loadRegions(atlas, "enemy-large-fairy-death");
            this.orb = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-orb"));
            this.orb.textures = GameUtils.loadRegions(atlas, "enemy-orb-death");
            this.orbiter = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-orbiter"));
            this.orbiter.textures = GameUtils.loadRegions(atlas, "enemy-orbiter-death");
            this.radialFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-radial-fairy"));
            this.radialFairy.textures = GameUtils.loadRegions(atlas, "enemy-radial-fairy-death");
            this.ring = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-ring"));
            this.ring.textures = GameUtils.loadRegions(atlas, "enemy-ring-death");
            this.ringBoss = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-ring-boss"));
            this.ringBoss.textures = GameUtils.loadRegions(atlas, "enemy-ring-boss-death");
            this.ringFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-ring-fairy"));
            this.ringFairy.textures = GameUtils.loadRegions(atlas, "enemy-ring-fairy-death");
            this.scatter = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-scatter"));
            this.scatter.textures = GameUtils.loadRegions(atlas, "enemy-scatter-death");
            this.scatterFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-scatter-fairy"));
            this.scatterFairy.textures = GameUtils.loadRegions(atlas, "enemy-scatter-fairy-death");
            this.small = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-small"));
            this.small.textures = GameUtils.loadRegions(atlas, "enemy-small-death");
            this.smallFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-small-fairy"));
            this.smallFairy.textures = GameUtils.loadRegions(atlas, "enemy-small-fairy-death");
            this.spiral = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-spiral"));
            this.spiral.textures = GameUtils.loadRegions(atlas, "enemy-spiral-death");
            this.spiralBoss = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-spiral-boss"));
            this.spiralBoss.textures = GameUtils.loadRegions(atlas, "enemy-spiral-boss-death");
            this.spirit = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-spirit"));
            this.spirit.textures = GameUtils.loadRegions(atlas, "enemy-spirit-death");
            this.sweep = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-sweep"));
            this.sweep.textures = GameUtils.loadRegions(atlas, "enemy-sweep-death");
            this.wave = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-wave"));
            this.wave.textures = GameUtils.loadRegions(atlas, "enemy-wave-death");
            this.waveFairy = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "enemy-wave-fairy"));
            this.waveFairy.textures = GameUtils.loadRegions(atlas, "enemy-wave-fairy-death");
        }
    }

    /**
     * The holders that gameplay code reads as sprites.bosses.X. Each prefix is "boss-" plus the
     * field name written in lowercase with hyphens, with death frames under that prefix plus "-death".
     */
    public final class BossCast {
        /**
         * Fifteen holders, each filled in the constructor with animations and death regions. body,
         * large, main and small also exist on BossForms, and caster, large and small on EnemyCast,
         * but those load different prefixes.
         */
        public AtlasHolder blue, body, bossImage, bossSprite, caster, large, main, mainForm, red, ringSprite, small, spinner, spiralSprite, spreadForm, waveForm;

        /**
         * Same two-line pattern as EnemyCast, run from loadNamed right after the enemy cast is
         * built.
         */
        public BossCast(TextureAtlas atlas) {
            this.blue = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-blue"));
            this.blue.textures = GameUtils.loadRegions(atlas, "boss-blue-death");
            this.body = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-body"));
            this.body.textures = GameUtils.loadRegions(atlas, "boss-body-death");
            // The "boss-" prefix is added even when the field name already starts with boss, so
            // bossImage reads "boss-boss-image" with death frames "boss-boss-image-death", and
            // bossSprite does the same.
            this.bossImage = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-boss-image"));
            this.bossImage.textures = GameUtils.loadRegions(atlas, "boss-boss-image-death");
            this.bossSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-boss-sprite"));
            this.bossSprite.textures = GameUtils.loadRegions(atlas, "boss-boss-sprite-death");
            this.caster = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-caster"));
            this.caster.textures = GameUtils.loadRegions(atlas, "boss-caster-death");
            this.large = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-large"));
            this.large.textures = GameUtils.loadRegions(atlas, "boss-large-death");
            this.main = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-main"));
            this.main.textures = GameUtils.loadRegions(atlas, "boss-main-death");
            this.mainForm = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-main-form"));
            this.mainForm.textures = GameUtils.loadRegions(atlas, "boss-main-form-death");
            this.red = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-red"));
            this.red.textures = GameUtils.loadRegions(atlas, "boss-red-death");
            this.ringSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-ring-sprite"));
            this.ringSprite.textures = GameUtils.loadRegions(atlas, "boss-ring-sprite-death");
            this.small = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-small"));
            this.small.textures = GameUtils.loadRegions(atlas, "boss-small-death");
            this.spinner = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-spinner"));
            this.spinner.textures = GameUtils.loadRegions(atlas, "boss-spinner-death");
            this.spiralSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-spiral-sprite"));
            this.spiralSprite.textures = GameUtils.loadRegions(atlas, "boss-spiral-sprite-death");
            this.spreadForm = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-spread-form"));
            this.spreadForm.textures = GameUtils.loadRegions(atlas, "boss-spread-form-death");
            this.waveForm = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-wave-form"));
            this.waveForm.textures = GameUtils.loadRegions(atlas, "boss-wave-form-death");
        }
    }

    /**
     * The holders that gameplay code reads as sprites.boss.X. Each prefix is "boss-form-" plus the
     * field name written in lowercase with hyphens, with death frames under that prefix plus "-death".
     */
    public final class BossForms {
        /**
         * Five holders for the boss forms. body, large, main and small share names with BossCast
         * fields but load "boss-form-" regions, so sprites.boss.body and sprites.bosses.body are
         * different holders.
         */
        public AtlasHolder body, idle, large, main, small;

        /**
         * Built third in loadNamed; as in the other casts, each field gets both animations and
         * death regions.
         */
        public BossForms(TextureAtlas atlas) {
            // Example: body loads "boss-form-body" and "boss-form-body-death", separate from
            // BossCast's "boss-body".
            this.body = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-form-body"));
            this.body.textures = GameUtils.loadRegions(atlas, "boss-form-body-death");
            this.idle = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-form-idle"));
            this.idle.textures = GameUtils.loadRegions(atlas, "boss-form-idle-death");
            this.large = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-form-large"));
            this.large.textures = GameUtils.loadRegions(atlas, "boss-form-large-death");
            this.main = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-form-main"));
            this.main.textures = GameUtils.loadRegions(atlas, "boss-form-main-death");
            this.small = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "boss-form-small"));
            this.small.textures = GameUtils.loadRegions(atlas, "boss-form-small-death");
        }
    }

    /** The whole set under the name gameplay code reads it by, as in danmakuTextures.sprites.X. */
    public EnemySprites sprites = this;
    /**
     * Null until loadNamed runs. Each call to loadNamed builds a fresh EnemyCast, BossCast and
     * BossForms and replaces the old ones, so references taken earlier keep pointing at the
     * previous objects.
     */
    public EnemyCast enemies;
    public BossCast bosses;
    /**
     * Mind the near-identical names: boss holds BossForms ("boss-form-" regions), while bosses
     * holds BossCast ("boss-" regions).
     */
    public BossForms boss;

    /** Stage-icon holders, read as danmakuTextures.sprites.X; the prefix is the field name in dash case. */
    public AtlasHolder bigDanmakuSprite, cloverSprite, fishSprite, gravitySprite, happySprite, hardSprite, illusionSprite, laserSprite, lightSprite, meteorSprite, pinkSprite, planetarySprite, poisonSprite, rockSprite, snakeSprite, sniperSprite, starSprite, swampSprite, tintBlue, tintGreen, tintRed, winterSprite;

    /** Bullet and line regions read as loader.sprites.X; each region is the field name in dash case. */
    public o boxedOverlay, boxedRegion, compactLineOverlay, compactLineRegion, highlightedRegion, largeLineOverlay, largeLineRegion, lineOverlay, lineRegion, markedRegion, outlinedOverlay, outlinedRegion, reversedOverlay, reversedRegion, scaledOverlay, scaledRegion, shadowedOverlay, shadowedRegion, smallOverlay, smallRegion, strokedOverlay, strokedRegion, styledFirst, styledFirstOverlay, styledFourth, styledFourthOverlay, styledSecond, styledSecondOverlay, styledThird, styledThirdOverlay, wideLineOverlay, wideLineRegion, wideOverlay, wideRegion;

    /**
     * Builds the groups and fields above from the in-game atlas. Run after the four groups, from
     * GameAssets.initialize.
     */
    public void loadNamed(TextureAtlas atlas) {
        // The three casts are built first, each through the implicit enclosing instance this;
        // their constructors read only atlas, so their relative order does not change what they
        // load.
        enemies = new EnemyCast(atlas);
        bosses = new BossCast(atlas);
        boss = new BossForms(atlas);
        // Stage icons get only direction animations and no textures assignment. For example,
        // bigDanmakuSprite loads "big-danmaku-sprite", while tintBlue, tintGreen and tintRed have
        // no "-sprite" part and load "tint-blue", "tint-green" and "tint-red".
        bigDanmakuSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "big-danmaku-sprite"));
        cloverSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "clover-sprite"));
        fishSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "fish-sprite"));
        gravitySprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "gravity-sprite"));
        happySprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "happy-sprite"));
        hardSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "hard-sprite"));
        illusionSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "illusion-sprite"));
        laserSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "laser-sprite"));
        lightSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "light-sprite"));
        meteorSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "meteor-sprite"));
        pinkSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "pink-sprite"));
        planetarySprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "planetary-sprite"));
        poisonSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "poison-sprite"));
        rockSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "rock-sprite"));
        snakeSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "snake-sprite"));
        sniperSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "sniper-sprite"));
        starSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "star-sprite"));
        swampSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "swamp-sprite"));
        tintBlue = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "tint-blue"));
        tintGreen = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "tint-green"));
        tintRed = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "tint-red"));
        winterSprite = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, "winter-sprite"));
        // Each region is looked up with TextureAtlas.findRegion, which returns the first region
        // with that name, or null when there is none. That null goes straight into the o
        // constructor, so a misspelled name is not detected by this method itself. Example:
        // boxedOverlay uses "boxed-overlay".
        boxedOverlay = new o(atlas.findRegion("boxed-overlay"));
        boxedRegion = new o(atlas.findRegion("boxed-region"));
        compactLineOverlay = new o(atlas.findRegion("compact-line-overlay"));
        compactLineRegion = new o(atlas.findRegion("compact-line-region"));
        // highlightedRegion, like markedRegion below, has no matching overlay field, so code that
        // pairs regions with overlays has to treat these two as base-only.
        highlightedRegion = new o(atlas.findRegion("highlighted-region"));
        largeLineOverlay = new o(atlas.findRegion("large-line-overlay"));
        largeLineRegion = new o(atlas.findRegion("large-line-region"));
        lineOverlay = new o(atlas.findRegion("line-overlay"));
        lineRegion = new o(atlas.findRegion("line-region"));
        markedRegion = new o(atlas.findRegion("marked-region"));
        outlinedOverlay = new o(atlas.findRegion("outlined-overlay"));
        outlinedRegion = new o(atlas.findRegion("outlined-region"));
        reversedOverlay = new o(atlas.findRegion("reversed-overlay"));
        reversedRegion = new o(atlas.findRegion("reversed-region"));
        scaledOverlay = new o(atlas.findRegion("scaled-overlay"));
        scaledRegion = new o(atlas.findRegion("scaled-region"));
        shadowedOverlay = new o(atlas.findRegion("shadowed-overlay"));
        shadowedRegion = new o(atlas.findRegion("shadowed-region"));
        smallOverlay = new o(atlas.findRegion("small-overlay"));
        smallRegion = new o(atlas.findRegion("small-region"));
        strokedOverlay = new o(atlas.findRegion("stroked-overlay"));
        strokedRegion = new o(atlas.findRegion("stroked-region"));
        // The four styled pairs each have a base and an overlay region; for example, styledSecond
        // reads "styled-second" and styledSecondOverlay reads "styled-second-overlay". Unlike most
        // base names here, these have no "-region" suffix.
        styledFirst = new o(atlas.findRegion("styled-first"));
        styledFirstOverlay = new o(atlas.findRegion("styled-first-overlay"));
        styledFourth = new o(atlas.findRegion("styled-fourth"));
        styledFourthOverlay = new o(atlas.findRegion("styled-fourth-overlay"));
        styledSecond = new o(atlas.findRegion("styled-second"));
        styledSecondOverlay = new o(atlas.findRegion("styled-second-overlay"));
        styledThird = new o(atlas.findRegion("styled-third"));
        styledThirdOverlay = new o(atlas.findRegion("styled-third-overlay"));
        wideLineOverlay = new o(atlas.findRegion("wide-line-overlay"));
        wideLineRegion = new o(atlas.findRegion("wide-line-region"));
        wideOverlay = new o(atlas.findRegion("wide-overlay"));
        wideRegion = new o(atlas.findRegion("wide-region"));
    }
    /** The boss stage's track and its spell's track, as boss9's stage reads them off the sprites. */
    public com.symeto.SymeTo.Utils.NamedAlpha bossTheme = com.symeto.GameConstants.BOSS_THEME, bossFrame = com.symeto.GameConstants.BOSS_THEME;

    /** The spellcard pattern shooters' bodies (sprites.bodies.X): standard, heavy and alternate; set by ContentSets.loadShots. */
    public final Bodies bodies = new Bodies();

    /**
     * Static, unlike the other nested classes, so a Bodies can be created without an EnemySprites
     * and holds no reference back to one.
     */
    public static final class Bodies {
        /**
         * Three plain holders with no loading code in this class, so they read null until
         * assigned. The bodies reference that holds them is final and created with the instance,
         * so sprites.bodies itself exists from construction on.
         */
        public AtlasHolder standard, heavy, alternate;
    }
}
