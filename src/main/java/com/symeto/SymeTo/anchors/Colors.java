/*
 * Holds the game's named colors as static libGDX Color objects. They are given three ways: as
 * float RGBA components, as packed RGBA8888 integers, and as role names that point back at fields
 * declared earlier. All fields are assigned once, in declaration order, during class
 * initialization. Aliases such as SHOT or Palette.TEXT store a reference to an existing object,
 * not a copy. Color's components are public and mutable, so a change made through any name shows
 * through every name sharing that object. The nested classes regroup these references by use, and
 * PastelColors and BlueGrays also build a few new instances of their own.
 */
package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.graphics.Color;

/**
 * Final, with only static members, so it serves purely as a namespace. Field order is
 * load-bearing: an initializer that names another field by its simple name must come after that
 * field's declaration, so new aliases belong below their targets.
 */
public final class Colors {
    //Some alpha whites
    private static Color defaultWhite = new Color(1f,1f,1f,1f);
    /**
     * Components are red, green, blue and alpha in the range 0 to 1. Only alpha varies among these
     * whites: 0.5 draws white at half opacity, and clearWhite at 0 draws nothing, which is why
     * TRANSPARENT reuses it.
     */
    public static Color halfWhite = new Color(1f,1f,1f,.5f);
    private static Color mostlyWhite = new Color(1f, 1f, 1f, .8f);
    public static Color clearWhite = new Color(1f,1f,1f,0f);
    //Standard grayscale
    public static final Color white = new Color(1f, 1f, 1f, 1f);
    /**
     * Grays set all three channels equal, so brightness is the single value. lightGray at 0.7 is
     * darker than silver at 0.8, so choose by the number rather than by the name.
     */
    public static final Color lightGray = new Color(0.7f, 0.7f, 0.7f, 1f);
    public static final Color silver = new Color(0.8f, 0.8f, 0.8f, 1f);
    private static Color paleGray = new Color(0.9f, 0.9f, 0.9f, 1f);
    public static final Color darkGray = new Color(0.4f, 0.4f, 0.4f, 1f);
    public static final Color black = new Color(0f, 0f, 0f, 1f);
    private static Color halfBlack = new Color(0f,0f,0f,.5f);

    //Colored magentas
    public static final Color lightPink = new Color(1f,.7f,1f,1f);
    /**
     * Each hue run steps from light to dark. Lighter shades raise the missing channels toward 1,
     * as lightPink lifts green to 0.7. Darker shades scale the full channels down, as darkMagenta
     * drops to 0.8 and purple to 0.5.
     */
    public static final Color pink = new Color(1f,.5f,1f,1f);
    public static final Color magenta = new Color(1f,0f,1f,1f);
    public static final Color darkMagenta = new Color(.8f, 0f,.8f,1f);
    public static final Color purple = new Color(.5f, 0f, .5f, 1f);

    //Colored cyans
    public static final Color paleCyan = new Color(.8f,1f,1f,1f);
    public static final Color lightCyan = new Color(.5f,1f,1f,1f);
    public static final Color cyan = new Color(0f,1f,1f,1f);
    public static final Color darkCyan = new Color(0f,.8f,.8f,1f);
    public static final Color teal = new Color(0f, .5f, .5f, 1f);

    //Colored reds
    public static final Color lightRed = new Color(1f,.7f,.7f,1f);
    public static final Color salmon = new Color(1f,.5f,.5f,1f);
    public static final Color red = new Color(1f,0f,0f,1f);
    public static final Color darkRed = new Color(.8f,0f,0f,1f);
    public static final Color maroon = new Color(.5f,0f,0f,1f);

    //Colored blues
    public static final Color lightBlue = new Color(.8f,.8f,1f,1f);
    /**
     * Half red, half green and full blue. This one instance is what spellTint, SPELL, GLOW, glow,
     * banner, flash, shadow, spark and primary all hold.
     */
    public static final Color cornflowerBlue = new Color(.5f,.5f,1f,1f);
    public static final Color blue = new Color(0f,0f,1f,1f);

    //Colored greens
    public static final Color paleGreen = new Color(.8f,1f,.8f,1f);
    public static final Color lightGreen = new Color(.5f,1f,.5f,1f);
    public static final Color green = new Color(0f,1f,0f,1f);

    //Colored yellows
    public static final Color paleYellow = new Color(1f,1f,.8f,1f);
    public static final Color lightYellow = new Color(1f,1f,.5f,1f);
    /**
     * Pure red plus green at full strength. REWARD, pellet and RANDOM_DANMAKU share this instance,
     * and through REWARD so do both Palette.Drops colors.
     */
    public static final Color yellow = new Color(1f,1f,0f,1f);

    // Packed RGBA8888 colors
    public static final Color skyBlue = new Color(0xFFA2D1FF);
    /**
     * Color(int) reads the value as RGBA8888: one byte per channel in red, green, blue, alpha
     * order, each divided by 255. Every value in this run ends in FF, so alpha is 255/255 = 1 and
     * all are fully opaque.
     */
    public static final Color slateBlue = new Color(0xFF69B4FF);
    public static final Color violet = new Color(0xFFBA44FF);
    public static final Color deepViolet = new Color(0xFF7400FF);
    public static final Color indigo = new Color(0xFE61D2FF);
    public static final Color deepIndigo = new Color(0xFF31C6FF);
    public static final Color turquoise = new Color(0xFF00B9FF);
    public static final Color mediumTurquoise = new Color(0xFF00B8FF);

    /**
     * The alpha prefix does not mean translucent: each packed value from here through alphaSilver
     * ends in FF, so alpha is 1. Some names share a packed value, such as alphaGold and
     * alphaAmberDeep, yet each is a separate object. Comparing them with == reports them as
     * different, while equals compares components and finds them equal.
     */
    public static final Color alphaRose = new Color(0xD10097FF);
    public static final Color alphaCoral = new Color(0xD27BF4FF);
    public static final Color alphaPeach = new Color(0xC34EF1FF);
    public static final Color alphaAmber = new Color(0xB526EEFF);
    public static final Color alphaUmber = new Color(0xA908E9FF);
    public static final Color alphaLime = new Color(0x8603B9FF);
    public static final Color alphaOlive = new Color(0xB082F4FF);
    public static final Color alphaKhaki = new Color(0x9556F2FF);
    public static final Color alphaMint = new Color(0x7D30EFFF);
    public static final Color alphaSeafoam = new Color(0x6810EAFF);
    public static final Color alphaAqua = new Color(0x5006BCFF);
    public static final Color alphaSky = new Color(0x748CFDFF);
    public static final Color alphaIndigo = new Color(0x4A6AFFFF);
    public static final Color alphaViolet = new Color(0x1F47FFFF);
    public static final Color alphaLavender = new Color(0x0834FFFF);
    public static final Color alphaNavy = new Color(0x0124C5FF);
    public static final Color alphaBurgundy = new Color(0xADC6FFFF);
    public static final Color alphaIvory = new Color(0x7FA6FFFF);
    public static final Color alphaPlum = new Color(0x1A60FFFF);
    public static final Color alphaForest = new Color(0x002C91FF);
    public static final Color alphaEmerald = new Color(0x002270FF);
    public static final Color alphaRuby = new Color(0x83A5F4FF);
    public static final Color alphaPearl = new Color(0x5987F1FF);
    public static final Color alphaMoss = new Color(0x336CEEFF);
    public static final Color alphaPistachio = new Color(0x1354E9FF);
    public static final Color alphaJade = new Color(0x073EBAFF);
    public static final Color alphaCrimson = new Color(0xA9DAFFFF);
    public static final Color alphaIce = new Color(0x79C5FFFF);
    public static final Color alphaSlate = new Color(0x1097FFFF);
    public static final Color alphaCobalt = new Color(0x004F8BFF);
    public static final Color alphaMidnight = new Color(0x003D6BFF);
    public static final Color alphaCherry = new Color(0xA4FFE1FF);
    public static final Color alphaSpring = new Color(0x70FFD0FF);
    public static final Color alphaGoldenrod = new Color(0x00FFABFF);
    public static final Color alphaSunflower = new Color(0x009061FF);
    public static final Color alphaCanary = new Color(0x006F4BFF);
    public static final Color alphaCeladon = new Color(0x76F4C8FF);
    public static final Color alphaTaupe = new Color(0x47F1B5FF);
    public static final Color alphaSepia = new Color(0x1DEEA5FF);
    public static final Color alphaCharcoal = new Color(0x00E997FF);
    public static final Color alphaAzure = new Color(0x00BA79FF);
    public static final Color alphaMauve = new Color(0xADE4CAFF);
    public static final Color alphaFuchsia = new Color(0xA6D5AEFF);
    public static final Color alphaSienna = new Color(0x8FBC8EFF);
    public static final Color alphaOcean = new Color(0x64A466FF);
    public static final Color alphaFern = new Color(0x2E8B56FF);
    public static final Color alphaCopper = new Color(0x88D969FF);
    public static final Color alphaBronze = new Color(0x88D969FF);
    public static final Color alphaPeriwinkle = new Color(0x46CB18FF);
    public static final Color alphaTangerine = new Color(0x06A10BFF);
    public static final Color alphaMarine = new Color(0x1D800EFF);
    public static final Color alphaGrape = new Color(0xCAF3A0FF);
    public static final Color alphaBeige = new Color(0xAFEA73FF);
    public static final Color alphaAuburn = new Color(0x93D84CFF);
    public static final Color alphaSage = new Color(0x78C42BFF);
    public static final Color alphaLeaf = new Color(0x599D13FF);
    public static final Color alphaButter = new Color(0xFFF7A8FF);
    public static final Color alphaLemon = new Color(0xFFF27DFF);
    public static final Color alphaBlush = new Color(0xF0E155FF);
    public static final Color alphaCoffee = new Color(0xDAC92FFF);
    public static final Color alphaMagenta2 = new Color(0xAE9F15FF);
    public static final Color alphaSaffron = new Color(0xFFE048FF);
    public static final Color alphaVermilion = new Color(0xFFD713FF);
    public static final Color alphaGold = new Color(0xFFD300FF);
    public static final Color alphaAmberDeep = new Color(0xFFD300FF);
    public static final Color alphaSteel = new Color(0xC5A300FF);
    public static final Color alphaPink2 = new Color(0xFFBC7CFF);
    public static final Color alphaWine = new Color(0xFFA34BFF);
    public static final Color alphaHoney = new Color(0xFF8C1FFF);
    public static final Color alphaRaspberry = new Color(0xFF7C00FF);
    public static final Color alphaFlamingo = new Color(0xFF7C00FF);
    public static final Color alphaTurmeric = new Color(0xFFB667FF);
    public static final Color alphaCinnamon = new Color(0xFFA13AFF);
    public static final Color alphaRust = new Color(0xFF8A0AFF);
    public static final Color alphaPine = new Color(0xF98200FF);
    public static final Color alphaBrick = new Color(0xC06400FF);
    public static final Color alphaBrass = new Color(0xFFB667FF);
    public static final Color alphaSmoke = new Color(0xFF714BFF);
    public static final Color alphaFog = new Color(0xFF4E1FFF);
    public static final Color alphaDusk = new Color(0xFF3500FF);
    public static final Color alphaMulberry = new Color(0xFF3500FF);
    public static final Color alphaOrchid = new Color(0xFF8467FF);
    public static final Color alphaLilac = new Color(0xFF603AFF);
    public static final Color alphaWisteria = new Color(0xFF390AFF);
    public static final Color alphaHeather = new Color(0xF93000FF);
    public static final Color alphaClover = new Color(0xC02500FF);
    public static final Color alphaTomato = new Color(0xFFB3A4FF);
    public static final Color alphaCardinal = new Color(0xFF8970FF);
    public static final Color alphaSapphire = new Color(0xFF2C00FF);
    public static final Color alphaTwilight = new Color(0xD92600FF);
    public static final Color alphaEbony = new Color(0xA71D00FF);
    public static final Color alphaRaven = new Color(0xFB7AA1FF);
    public static final Color alphaPewter = new Color(0xFB4A7FFF);
    public static final Color alphaAsh = new Color(0xFA1E61FF);
    public static final Color alphaDove = new Color(0xF8004BFF);
    public static final Color alphaSlateDeep = new Color(0xE90047FF);
    public static final Color alphaGunmetal = new Color(0xE65A8EFF);
    public static final Color alphaGraphite = new Color(0xE03272FF);
    public static final Color alphaOnyx = new Color(0xDE0052FF);
    public static final Color alphaCoal = new Color(0xAB003FFF);
    public static final Color alphaJet = new Color(0x870032FF);
    private static Color alphaSilver = new Color(0xA9988FFF);

    //Browns
    public static final Color brownRed = new Color(.45098039f,.2627451f,.2627451f, 1f);
    /**
     * The browns are byte values written as fractions of 255. For brownRed, .45098039 is 115/255
     * and .2627451 is 67/255. For brown, the channels are 116, 90 and 54 over 255.
     */
    public static final Color brown = new Color(.45490196f,.35294118f,.21176471f,1f);
    /**
     * Same RGB as brown with alpha 0.5. It is a separate instance, so changing its components
     * leaves brown untouched.
     */
    public static final Color brownTranslucent = new Color(.45490196f,.35294118f,.21176471f,.5f);

    public static final Color alphaCharcoal2 = new Color(0x8A6207FF);
    /**
     * Unlike its neighbours, this packed value ends in 0x77, so alpha is 119/255, about 0.47, and
     * it draws partly see-through.
     */
    public static final Color alphaCream = new Color(0x6E572377);
    public static final Color alphaSand = new Color(0xD64B2CFF);

    public static Color honeydew = new Color(0xFFF993FF);
    private static Color defaultYellow = yellow;

    public static Color sharedYellow = Color.E;
    public static Color alphaCyanLight = new Color(0x7FFF7FFF);
    public static Color alphaMagentaLight = new Color(0xEF89FFFF);


    // The three packed five-step runs above, from light to dark, are the slots of ColorScheme's
    // PALETTE_F2, PALETTE_G2 and PALETTE_H2; alphaUmber is the fourth step of PALETTE_P.
    public static final Color alphaYellowGreen = alphaUmber;
    /**
     * Each role name holds the same object as its packed field. Within each palette, Core takes
     * the first step of the run, Outline the second, Glow the third, Shadow the fourth and
     * Highlight the fifth.
     */
    public static final Color paletteF2Core = alphaTomato;
    public static final Color paletteF2Outline = alphaCardinal;
    public static final Color paletteF2Glow = alphaSapphire;
    public static final Color paletteF2Shadow = alphaTwilight;
    public static final Color paletteF2Highlight = alphaEbony;
    public static final Color paletteG2Core = alphaRaven;
    public static final Color paletteG2Outline = alphaPewter;
    public static final Color paletteG2Glow = alphaAsh;
    public static final Color paletteG2Shadow = alphaDove;
    public static final Color paletteG2Highlight = alphaSlateDeep;
    public static final Color paletteH2Core = alphaGunmetal;
    public static final Color paletteH2Outline = alphaGraphite;
    public static final Color paletteH2Glow = alphaOnyx;
    public static final Color paletteH2Shadow = alphaCoal;
    public static final Color paletteH2Highlight = alphaJet;

    // Names the content uses for the same shared instances. Flashes, fades and plain tints are
    // white; the tints passed with a spell's intro position are cornflowerBlue, as the calls that
    // name a color there use.
    public static final Color WHITE = white;
    /**
     * Every line here copies a reference, so WHITE, DEFAULT, OPAQUE and the rest are the very
     * object stored in white. Reading any of them is equivalent, and setting components through
     * one changes them all.
     */
    public static final Color DEFAULT = white;
    public static final Color PLAIN = white;
    public static final Color OPAQUE = white;
    public static final Color TARGET = white;
    public static final Color PRIMARY = white;
    public static final Color HIGHLIGHT = white;
    public static final Color highlight = white;
    /**
     * clearWhite is not final, so this captures whatever object clearWhite held when this line
     * ran. Reassigning clearWhite later does not move TRANSPARENT.
     */
    public static final Color TRANSPARENT = clearWhite;
    public static final Color GRAY = lightGray;
    public static final Color DISABLED = darkGray;
    public static final Color spellTint = cornflowerBlue;
    public static final Color SPELL = cornflowerBlue;
    public static final Color SECONDARY = cornflowerBlue;
    public static final Color banner = cornflowerBlue;
    public static final Color flash = cornflowerBlue;
    public static final Color shadow = cornflowerBlue;
    public static final Color spark = cornflowerBlue;
    public static final Color GLOW = cornflowerBlue;
    public static final Color primary = cornflowerBlue;
    public static final Color REWARD = yellow;
    public static final Color lilac = violet;
    public static final Color backdrop = black;
    public static final Color bossTint = white;
    public static final Color barrageTint = white;
    public static final Color impactTint = white;
    public static final Color shipTint = white;
    public static final Color NEUTRAL = white;
    public static final Color NORMAL = white;
    public static final Color SPAWN = white;
    /**
     * A chained alias: GLOW already points at cornflowerBlue, so glow ends up as that same
     * instance. GLOW must stay declared above this line for it to compile.
     */
    public static final Color glow = GLOW;
    // Bullet colors named by role
    public static final Color SHOT = red;
    public static final Color light = lightRed;
    public static final Color accent = salmon;
    public static final Color secondary = cyan;
    public static final Color deep = darkRed;
    /**
     * SOFT and DEEP alias the aliases just above, so they resolve to lightRed and darkRed. The
     * whole plain-shot family stays in the red run: SHOT and shotTint are red, light is lightRed,
     * and deep is darkRed.
     */
    public static final Color SOFT = light;
    public static final Color DEEP = deep;
    public static final Color shotTint = SHOT;
    public static final Color pellet = yellow;
    public static final Color ring = magenta;
    public static final Color ringDefault = magenta;
    public static final Color ringAlt = cyan;
    /**
     * ring is magenta, so orbTint, ring, ringDefault and SPIRAL_DANMAKU are one object.
     */
    public static final Color orbTint = ring;
    public static final Color laser = lightBlue;
    public static final Color aura = pink;
    public static final Color lineTint = lightCyan;
    public static final Color pairShot = blue;
    /**
     * The four pattern colors reuse the pure full-strength hues: green, yellow, cyan and magenta.
     */
    public static final Color ARC_DANMAKU = green;
    public static final Color RANDOM_DANMAKU = yellow;
    public static final Color STAR_DANMAKU = cyan;
    public static final Color SPIRAL_DANMAKU = magenta;

    /**
     * The stage backdrop tint.
     */
    public static final class Mode {
        /**
         * backdrop has no field of the same name in Mode to shadow it, so it resolves to
         * Colors.backdrop, which is the black instance.
         */
        public static final Color BACKDROP = backdrop;
    }

    /**
     * A warm and a cool bullet tint.
     */
    public static final class Palette {
        /**
         * warm points at a packed opaque color, and cool at the half-strength-red cyan from the
         * cyan run.
         */
        public static final Color warm = alphaHoney;
        public static final Color cool = lightCyan;
        // The same shared colors under the names the content gives them. Text, titles and
        // flashes are white; a spell card's declaration takes the spell tint; bullets take the
        // role colors above.
        public static final Color white = Colors.white;
        public static final Color lightGray = Colors.lightGray;
        /**
         * Inside Palette, an unqualified white or lightGray means Palette's own field, which holds
         * the same object as the Colors field. Where the name on the right equals the field being
         * declared, as with highlight, HIGHLIGHT and SHOT, the Colors prefix is needed; without it
         * the initializer would refer to itself and fail to compile. Names Palette does not
         * declare, such as accent, ring, laser and GLOW, resolve to the outer fields directly.
         */
        public static final Color TEXT = white, title = white, TITLE = white, notice = white,
                counterText = white, highlight = Colors.highlight, HIGHLIGHT = Colors.HIGHLIGHT,
                ACCENT = accent, CORE_FLASH = white, HIT = impactTint, CARD = spellTint, BASE = GLOW,
                AURA = aura, SPIRAL = SPIRAL_DANMAKU, RING = ring, LASER = laser, SHOT = Colors.SHOT,
                TURRET_SHOT = Colors.SHOT, CHAIN_SHOT = Colors.secondary, WAVE = Colors.secondary,
                FAN = pellet, BULLET_BASE = Colors.SHOT, BULLET_ACCENT = accent, BULLET_STRONG = deep;

        /**
         * Colors of the pickups that enemies drop.
         */
        public static final class Drops {
            /**
             * Neither Drops nor Palette declares REWARD, so the lookup reaches Colors.REWARD, the
             * yellow instance, and both drop kinds share it.
             */
            public static final Color TURRET = REWARD;
            public static final Color FAIRY = REWARD;
        }
    }

    /**
     * Pastels built by raising each missing channel to 0.7, or higher for lavenderPink, apricot
     * and softGray. The directly constructed ones are new objects, not outer aliases: orchidPink
     * matches lightPink's values and peachPink matches lightRed's, but each is a separate
     * instance.
     */
    public static final class PastelColors {
        private static Color peachPink = new Color(1f, 0.7f, 0.7f, 1f);
        private static Color mintGreen = new Color(0.7f, 1f, 0.7f, 1f);
        private static Color periwinkleBlue = new Color(0.7f, 0.7f, 1f, 1f);
        public static final Color lemonCream = new Color(1f, 1f, 0.7f, 1f);
        public static final Color orchidPink = new Color(1f, 0.7f, 1f, 1f);
        private static Color lavenderPink = new Color(1f, 0.8f, 1f, 1f);
        public static final Color apricot = new Color(1f, 0.85f, 0.7f, 1f);
        public static final Color aquaPale = new Color(0.7f, 1f, 1f, 1f);
        private static Color softGray = new Color(0.8f, 0.8f, 0.8f, 1f);
        public static final Color secondaryTint = aquaPale;
        /**
         * Exposes the private softGray object under a public name. Its value equals silver's 0.8
         * gray, but it is a different instance.
         */
        public static final Color MUTED = softGray;
    }

    /**
     * Blue-tinted grays: in each slate step, blue sits 0.1 above red and green, as in slateDark's
     * 0.4, 0.4, 0.5. silverGray is neutral at 0.8 on every channel.
     */
    public static final class BlueGrays {
        private static Color pureWhite = new Color(1f, 1f, 1f, 1f);
        public static final Color silverGray = new Color(0.8f, 0.8f, 0.8f, 1f);
        public static final Color slateLight = new Color(0.7f, 0.7f, 0.8f, 1f);
        public static final Color slateMid = new Color(0.6f, 0.6f, 0.7f, 1f);
        public static final Color slateDark = new Color(0.4f, 0.4f, 0.5f, 1f);
        public static final Color slateDeep = new Color(0.3f, 0.3f, 0.4f, 1f);
        /**
         * An alias of slateMid, so both names share one object. It has to follow slateMid's
         * declaration for the simple-name reference to compile.
         */
        public static final Color slate = slateMid;
    }
}
