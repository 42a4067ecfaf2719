/*
 * Builds the game's UI skin from a UI texture atlas and an animation atlas: nine-patch drawables,
 * atlas regions wrapped in o and n objects, button, toggle, scrollbar, slider, selector, switch
 * and frame styles, icons and frame animations, grouped into inner classes by where they are used.
 * load constructs every group in a fixed order, because DifficultyStyles reads iconAtlas,
 * TabStyles reads buttonStyles and ButtonSet reads the finished button styles. It then points
 * several alias fields at those same group objects, so each reader can use its own name. useFonts
 * and useSounds fill in fonts and click sounds afterwards. useSounds writes into buttonStyles, so
 * load has to run before it. The groups are inner classes tied to the SkinAtlas instance that
 * builds them.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.h.a.c.g;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.h.a.c.n;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.ui.FormattedProgressBar;
import com.symeto.SymeTo.ui.MessageBox;
import com.symeto.SymeTo.ui.PagedSelector;
import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.SymeTo.ui.ToggleWidget;

/**
 * Every group field stays null until load runs, and the font and sound fields stay null until
 * useFonts and useSounds run. Only the final ContentSets fields exist from construction.
 */
public final class SkinAtlas
{
	/** Entries the stages, menus and panels read under these names; see ContentSets. */
	public final ContentSets.UiActors actors = new ContentSets.UiActors();
	public final ContentSets.UiAtlas atlas = new ContentSets.UiAtlas();
	/** The glow at the centre of a ring burst; set by ContentSets.load. */
	public com.symeto.SymeTo.sound.SpritePool centerStyle;
	public final ContentSets.UiCommon common = new ContentSets.UiCommon();
	public final ContentSets.UiDialogs dialogs = new ContentSets.UiDialogs();
	public final ContentSets.UiLayout layout = new ContentSets.UiLayout();
	public final ContentSets.UiMargins margins = new ContentSets.UiMargins();
	public final ContentSets.UiMenu menu = new ContentSets.UiMenu();
	public final ContentSets.UiMetrics metrics = new ContentSets.UiMetrics();
	public final ContentSets.UiPaddings paddings = new ContentSets.UiPaddings();
	public final ContentSets.UiRegions regions = new ContentSets.UiRegions();
	public final ContentSets.UiSlider slider = new ContentSets.UiSlider();
	public final ContentSets.UiTables tables = new ContentSets.UiTables();
	public final ContentSets.UiTheme theme = new ContentSets.UiTheme();
	/**
	 * Set by load and null before it. The alias fields further down hold these same objects, so a
	 * change made through any one name shows through all of them.
	 */
	public CheckboxStyles checkboxStyles;
	public ButtonStyles buttonStyles;
	public ScrollbarStyles scrollbarStyles;
	public ButtonDrawables buttonDrawables;
	public ButtonTiles buttonTiles;
	public MenuBorders menuBorders;
	public SliderStyles sliderStyles;
	public SelectionBoxStyles selectionBoxStyles;
	public SwitchStyles switchStyles;
	public FrameStyles frameStyles;
	public SolidTextures solidTextures;
	public IconAtlas iconAtlas;
	public LoadingAnimations loadingAnimations;
	public ClickIcons clickIcons;
	public TipIcons tipIcons;
	/** The icon group under the name the character tab reads it by; the same as iconAtlas. */
	public IconAtlas levelIcons;
	/** The groups above under the names the menus, tabs and popups read them by. */
	public ScrollbarStyles scrollStyles, scrollPanes, scrollPane, scroll;
	/**
	 * Once load has run, this is the same object as checkboxStyles.
	 */
	public CheckboxStyles toggles;
	/**
	 * Both names hold frameStyles itself.
	 */
	public FrameStyles messageBox, message;
	/**
	 * The same object as iconAtlas and levelIcons.
	 */
	public IconAtlas icons;
	/**
	 * This is a reference to buttonStyles, not a copy, so changes made through either name show in
	 * both.
	 */
	public ButtonStyles buttons;
	/** The button group as the shop's retry button reads it: itself the plain (normal) button style, with back and mapping. */
	public ButtonSet button;
	public com.badlogic.gdx.h.a.b.a_2.a_3 page;
	public final ContentSets.SkinSeparators separators = new ContentSets.SkinSeparators();
	/** Groups the menus, tabs and popups read that the groups above do not hold. */
	public DifficultyStyles difficultyStyles;
	public Backgrounds backgrounds;
	public TabStyles tabStyles;
	public Panels panels;
	public Highlights highlights;
	public ButtonIcons buttonIcons;
	public Animations animations;
	public Labels labels;
	public Sprites sprites;
	/** Shadow strip drawn above and below the results panel. */
	public o shade;
	/** The label fonts the menus build their label styles from; set by useFonts. */
	public com.badlogic.gdx.graphics.g2d.BitmapFont font, buttonFont, titleFont, bodyFont, smallFont;
	/** Button click sounds under the names the menus and dialogs read them by; set by useSounds. */
	public ButtonSounds colors, basic;

	/** Takes the label fonts from the font group; call after the fonts are assigned. */
	public void useFonts(FontLoader fonts)
	{
		// Each font reference is read off the loader when this runs. A font assigned to the loader
		// afterwards is not picked up unless this is called again.
		this.font = fonts.defaultFont;
		this.buttonFont = fonts.buttonFont;
		this.titleFont = fonts.titleFont;
		this.bodyFont = fonts.bodyFont;
		this.smallFont = fonts.smallFont;
	}

	/** Takes the button sounds from the UI sound group; call after load and after the UI sounds are loaded. */
	public void useSounds(SoundManager.UiSounds ui)
	{
		// A single ButtonSounds object serves both names. A new one is built on every call, and it
		// reads ui's players only at that moment.
		this.colors = this.basic = new ButtonSounds(ui);
		// This dereferences buttonStyles, which is null until load has run. Calling useSounds
		// first therefore throws a NullPointerException at this line.
		this.buttonStyles.showSound = ui.showCharacter;
		this.buttonStyles.hideSound = ui.hideCharacter;
		this.buttonStyles.toggleSound = ui.characterSelect;
		this.buttonStyles.clickSound = ui.clickSound;
		// defaultStyle and normal both get the neutral click, and disabledStyle gets the negative
		// one. normal has its own field, so it is set separately from defaultStyle.
		this.buttonStyles.defaultStyle = ui.buttonClickNeutral;
		this.buttonStyles.normal = ui.buttonClickNeutral;
		this.buttonStyles.disabledStyle = ui.buttonClickNegative;
	}

	/** Click sounds: neutral by default, positive to accept, negative to decline, the number tick for emphasis. */
	public final class ButtonSounds
	{
		public com.symeto.SymeTo.Utils.SoundPlayer defaultStyle, accept, decline, emphasis;

		/**
		 * The four players are copied out of ui here. Reassigning ui's fields later does not
		 * change this object.
		 */
		public ButtonSounds(SoundManager.UiSounds ui)
		{
			this.defaultStyle = ui.buttonClickNeutral;
			this.accept = ui.buttonClickPositive;
			this.decline = ui.buttonClickNegative;
			this.emphasis = ui.incrementalNumberTick;
		}
	}

	/**
	 * Builds every group from the atlases in dependency order: iconAtlas before DifficultyStyles,
	 * and buttonStyles before TabStyles and ButtonSet. themeColors supplies the label fonts for
	 * sliders, selectors, switches and frames. strings supplies the slider suffixes and the
	 * language check. Each call builds new groups and re-points all the aliases at them. When a
	 * region name is absent, TextureAtlas.findRegion returns null, and that null is passed on
	 * unchanged to the constructors.
	 */
	public void load(
			TextureAtlas uiTextureAtlas,
			TextureAtlas animationAtlas,
			SpriteSheet themeColors,
			ServiceHub strings)
	{
		this.checkboxStyles = new CheckboxStyles(uiTextureAtlas);
		this.buttonDrawables = new ButtonDrawables(uiTextureAtlas);
		// This must stay ahead of TabStyles and ButtonSet further down, which read
		// othersTabButton, normalButton, back and mapping from it. Moved after them, those reads
		// would hit a null buttonStyles.
		this.buttonStyles = new ButtonStyles(uiTextureAtlas);
		this.scrollbarStyles = new ScrollbarStyles(uiTextureAtlas);
		this.buttonTiles = new ButtonTiles(uiTextureAtlas);
		this.menuBorders = new MenuBorders(uiTextureAtlas);
		// This is the only group that takes the strings service, for its suffixes and its
		// Japanese-language checks.
		this.sliderStyles = new SliderStyles(uiTextureAtlas, themeColors, strings);
		this.selectionBoxStyles = new SelectionBoxStyles(uiTextureAtlas, themeColors);
		this.switchStyles = new SwitchStyles(uiTextureAtlas, themeColors);
		this.frameStyles = new FrameStyles(uiTextureAtlas, themeColors);
		this.solidTextures = new SolidTextures(uiTextureAtlas);
		// Built before DifficultyStyles, whose constructor copies the difficulty icons out of
		// iconAtlas. Reordering the two would throw inside that constructor.
		this.iconAtlas = new IconAtlas(uiTextureAtlas, animationAtlas);
		this.levelIcons = this.iconAtlas;
		this.loadingAnimations = new LoadingAnimations(uiTextureAtlas);
		this.clickIcons = new ClickIcons(uiTextureAtlas, animationAtlas);
		this.tipIcons = new TipIcons(uiTextureAtlas);
		// In this chained assignment, scrollbarStyles and all four names end up holding one
		// object.
		this.scrollStyles = this.scrollPanes = this.scrollPane = this.scroll = this.scrollbarStyles;
		this.toggles = this.checkboxStyles;
		this.messageBox = this.message = this.frameStyles;
		this.icons = this.iconAtlas;
		this.buttons = this.buttonStyles;
		// A new ButtonSet is made on each load. It is based on normalButton and carries the back
		// and mapping styles.
		this.button = new ButtonSet(this.buttonStyles);
		// Its constructor reads the enclosing iconAtlas field, so this line has to stay after the
		// IconAtlas line.
		this.difficultyStyles = new DifficultyStyles(uiTextureAtlas);
		this.backgrounds = new Backgrounds(uiTextureAtlas);
		// Its constructor reads buttonStyles.othersTabButton, so this line has to stay after
		// ButtonStyles is built.
		this.tabStyles = new TabStyles(uiTextureAtlas);
		this.panels = new Panels(uiTextureAtlas);
		this.highlights = new Highlights(uiTextureAtlas);
		this.buttonIcons = new ButtonIcons(uiTextureAtlas);
		this.animations = new Animations(uiTextureAtlas);
		this.labels = new Labels(uiTextureAtlas);
		this.sprites = new Sprites(uiTextureAtlas);
		// Looked up directly from the atlas rather than through one of the groups.
		this.shade = new o(uiTextureAtlas.findRegion("shade"));
	}

	/**
	 * A button style in the way of the common coloured buttons: name-up and name-down regions with
	 * an 8 px fixed strip, the down state tinted with Color.b and the disabled one with Color.c.
	 */
	static com.badlogic.gdx.h.a.b.a_2.a_3 upDownStyle(TextureAtlas atlas, String name)
	{
		com.badlogic.gdx.h.a.b.a_2.a_3 style = new com.badlogic.gdx.h.a.b.a_2.a_3();
		style.a = new NinePatchDrawable(new NinePatch(atlas.findRegion(name + "-up"), 0, 0, 0, 8));
		style.b = new NinePatchDrawable(new NinePatch(atlas.findRegion(name + "-down"), 0, 0, 8, 0)).tint(Color.b);
		style.c = new NinePatchDrawable(new NinePatch(atlas.findRegion(name + "-up"), 0, 0, 0, 8)).tint(Color.c);
		return style;
	}

	/** Difficulty images: the five difficulty icons, the level image and its frame animation. */
	public final class DifficultyStyles
	{
		/**
		 * The five difficulty fields are the same objects as iconAtlas's star icons, not newly
		 * wrapped regions.
		 */
		public o easiest, easy, normal, hard, lunatic, levelImage;
		public a_2<o> frames;

		public DifficultyStyles(TextureAtlas uiTextureAtlas)
		{
			// These read the enclosing iconAtlas field, which must already be set when this
			// constructor runs.
			this.easiest = iconAtlas.easiestIcon;
			this.easy = iconAtlas.easyIcon;
			this.normal = iconAtlas.normalIcon;
			this.hard = iconAtlas.hardIcon;
			this.lunatic = iconAtlas.lunaticIcon;
			this.levelImage = new o(uiTextureAtlas.findRegion("difficulty-level-image"));
			// Built with the same 60f and a_2.a_3.c arguments as the other looping frame sets in
			// this class.
			this.frames = new a_2<>(60f, uiTextureAtlas.b("difficulty-frame"), a_2.a_3.c);
		}
	}

	/** Page backgrounds (regions) and the button styles used as backgrounds of party and start buttons. */
	public final class Backgrounds
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 tabBackground, startBackground, partyListBackground;
		public o others, replay, achievements, levels, missionTab;

		public Backgrounds(TextureAtlas uiTextureAtlas)
		{
			// Each of these three is a full button style with slots a, b and c, built from the
			// "-up" and "-down" regions of its name, for example "tab-background-up".
			this.tabBackground = upDownStyle(uiTextureAtlas, "tab-background");
			this.startBackground = upDownStyle(uiTextureAtlas, "start-background");
			this.partyListBackground = upDownStyle(uiTextureAtlas, "party-list-background");
			// These five are single regions with no states. Their names add the "-background"
			// suffix.
			this.others = new o(uiTextureAtlas.findRegion("others-background"));
			this.replay = new o(uiTextureAtlas.findRegion("replay-background"));
			this.achievements = new o(uiTextureAtlas.findRegion("achievements-background"));
			this.levels = new o(uiTextureAtlas.findRegion("levels-background"));
			this.missionTab = new o(uiTextureAtlas.findRegion("mission-tab-background"));
		}
	}

	/** Tab button styles; others is the others-tab button of ButtonStyles. */
	public final class TabStyles
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 others, replay;

		public TabStyles(TextureAtlas uiTextureAtlas)
		{
			// This is the same object as buttonStyles.othersTabButton, so a change to one shows in
			// both.
			this.others = buttonStyles.othersTabButton;
			this.replay = new com.badlogic.gdx.h.a.b.a_2.a_3();
			// Three patches are made from one region, each with 90 px fixed on the left and right
			// and nothing on top or bottom. This matches othersTabButton's largePadding. b and c
			// differ from a only by their tint.
			this.replay.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("replay-tab-button"), 90, 90, 0, 0));
			this.replay.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("replay-tab-button"), 90, 90, 0, 0)).tint(Color.b);
			this.replay.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("replay-tab-button"), 90, 90, 0, 0)).tint(Color.c);
		}
	}

	/** Window, option and popup panel styles. */
	public final class Panels
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 window, option, background;

		public Panels(TextureAtlas uiTextureAtlas)
		{
			// Built through upDownStyle, so each name needs both an up and a down region, for
			// example "window-panel-up" and "window-panel-down".
			this.window = upDownStyle(uiTextureAtlas, "window-panel");
			this.option = upDownStyle(uiTextureAtlas, "option-panel");
			this.background = upDownStyle(uiTextureAtlas, "popup-panel");
		}
	}

	/** Highlighted button styles of the pause menu and dialogs. */
	public final class Highlights
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 windowStyle, dialogStyle;

		public Highlights(TextureAtlas uiTextureAtlas)
		{
			// Same pattern as the panels, for example "window-highlight-button-up" and
			// "window-highlight-button-down".
			this.windowStyle = upDownStyle(uiTextureAtlas, "window-highlight-button");
			this.dialogStyle = upDownStyle(uiTextureAtlas, "dialog-highlight-button");
		}
	}

	/** Party slot markers. */
	public final class ButtonIcons
	{
		public o slotNormal, slotAdded, slotLeader;

		public ButtonIcons(TextureAtlas uiTextureAtlas)
		{
			// Three separate regions. Nothing in this class chooses between them.
			this.slotNormal = new o(uiTextureAtlas.findRegion("slot-normal"));
			this.slotAdded = new o(uiTextureAtlas.findRegion("slot-added"));
			this.slotLeader = new o(uiTextureAtlas.findRegion("slot-leader"));
		}
	}

	/** UI animations. */
	public final class Animations
	{
		/** Entries the stages, menus and panels read under these names; see ContentSets. */
		public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> menuIcon;
		public a_2<o> coin;

		public Animations(TextureAtlas uiTextureAtlas)
		{
			// The only frame set in Animations that is built here. It uses the same 60f and
			// a_2.a_3.c arguments as the star highlight.
			this.coin = new a_2<>(60f, uiTextureAtlas.b("coin-animation"), a_2.a_3.c);
		}
	}

	/** Label decorations. */
	public final class Labels
	{
		public o icon;

		public Labels(TextureAtlas uiTextureAtlas)
		{
			this.icon = new o(uiTextureAtlas.findRegion("label-icon"));
		}
	}

	/** Small UI sprites. */
	public final class Sprites
	{
		public o dot;

		public Sprites(TextureAtlas uiTextureAtlas)
		{
			this.dot = new o(uiTextureAtlas.findRegion("dot"));
		}
	}

	public final class CheckboxStyles
	{
		/**
		 * Holds the enclosing SkinAtlas that built this group. The same line appears in each of
		 * the other inner groups.
		 */
		private SkinAtlas skinAtlas = SkinAtlas.this;

		public ToggleWidget.ToggleImages standardToggle;
		public ToggleWidget.ToggleImages smallToggle;
		/** The standard toggle under the names the settings tabs read it by. */
		public ToggleWidget.ToggleImages checkbox, standard, images;

		public CheckboxStyles(TextureAtlas uiTextureAtlas)
		{
			// Both toggles use the "checkbox-check" region and a 6 px border on every side. They
			// differ only in their border region.
			this.standardToggle = new ToggleWidget.ToggleImages();
			this.standardToggle.border = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("checkbox-border"), 6, 6, 6, 6));
			this.standardToggle.check = new n(uiTextureAtlas.findRegion("checkbox-check"));

			this.smallToggle = new ToggleWidget.ToggleImages();
			this.smallToggle.border = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("checkbox-border-small"), 6, 6, 6, 6));
			this.smallToggle.check = new n(uiTextureAtlas.findRegion("checkbox-check"));
			// checkbox, standard and images all hold standardToggle. smallToggle has no alias.
			this.checkbox = this.standard = this.images = this.standardToggle;
		}
	}

	/**
	 * Most styles here fill slots a, b and c from a pair of "-up" and "-down" regions. The menu
	 * and character buttons also set d, and backButton sets only a and b.
	 */
	public final class ButtonStyles
	{
		/** Entries the stages, menus and panels read under these names; see ContentSets. */
		public com.symeto.SymeTo.Utils.SoundPlayer scrollSound;
		public com.badlogic.gdx.h.a.b.a_2.a_3 primary, secondary;
		private SkinAtlas skinAtlas = SkinAtlas.this;

		private Color tintColor = new Color();

		public com.badlogic.gdx.h.a.b.a_2.a_3 menuButton1;
		public com.badlogic.gdx.h.a.b.a_2.a_3 menuButton2;
		public com.badlogic.gdx.h.a.b.a_2.a_3 menuButton3;
		public com.badlogic.gdx.h.a.b.a_2.a_3 menuButton4;
		public com.badlogic.gdx.h.a.b.a_2.a_3 backButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 characterButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 characterButtonYellow;
		public com.badlogic.gdx.h.a.b.a_2.a_3 redButton;
		private com.badlogic.gdx.h.a.b.a_2.a_3 cyanButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 greenButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 smallGreenButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 whiteButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 normalButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 yellowButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 yellowButtonTinted;
		public com.badlogic.gdx.h.a.b.a_2.a_3 orangeButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 purpleButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 twitterButton;
		public com.badlogic.gdx.h.a.b.a_2.a_3 othersTabButton;
		/** Styles under the names the menus read them by; back is backButton. */
		public com.badlogic.gdx.h.a.b.a_2.a_3 back, claim, bossRush, quest, menuReady, menuIdle, window, dialog, mapping;
		/** Sounds the character tab's buttons play; set by SkinAtlas.useSounds. */
		public com.symeto.SymeTo.Utils.SoundPlayer showSound, hideSound, toggleSound, clickSound, defaultStyle, disabledStyle;
		/** The click the daily missions' buttons play (buttonStyles.normal); the neutral click, set with defaultStyle. */
		public com.symeto.SymeTo.Utils.SoundPlayer normal;

		public ButtonStyles(TextureAtlas uiTextureAtlas)
		{
			// smallPadding is the fixed strip of the common coloured buttons, and largePadding is
			// the fixed side width of othersTabButton. smallGreenButton writes 4 directly instead.
			final int smallPadding = 8;
			final int largePadding = 90;

			//	////    MenuButtons    ////
			this.menuButton1 = new com.badlogic.gdx.h.a.b.a_2.a_3();
			// All four menu buttons share the same b and a patches: 28 px left and right, 10 px
			// top and 20 px bottom. They differ only in the region used for d, from
			// "menu-button-border-selected-1" to "menu-button-border-selected-4".
			this.menuButton1.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border-down"), 28, 28, 10, 20));
			this.menuButton1.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border"), 28, 28, 10, 20));
			this.menuButton1.d = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border-selected-1"), 28, 28, 10, 20));

			this.menuButton2 = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.menuButton2.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border-down"), 28, 28, 10, 20));
			this.menuButton2.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border"), 28, 28, 10, 20));
			this.menuButton2.d = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border-selected-2"), 28, 28, 10, 20));

			this.menuButton3 = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.menuButton3.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border-down"), 28, 28, 10, 20));
			this.menuButton3.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border"), 28, 28, 10, 20));
			this.menuButton3.d = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border-selected-3"), 28, 28, 10, 20));

			this.menuButton4 = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.menuButton4.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border-down"), 28, 28, 10, 20));
			this.menuButton4.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border"), 28, 28, 10, 20));
			this.menuButton4.d = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("menu-button-border-selected-4"), 28, 28, 10, 20));

			//	////    BackButtons    ////
			this.backButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			// Only a and b are set. The up patch keeps 5 px at the top and 15 px at the bottom,
			// and the down patch keeps 10 px and 5 px. Both keep 20 px on each side.
			this.backButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("back-button-up"), 20, 20, 5, 15));
			this.backButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("back-button-down"), 20, 20, 10, 5));

			//	////    CharacterImageButtons    ////
			this.characterButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			// characterButton and characterButtonYellow match in a, b and c, all built from
			// "character-button" with 10 px on every side. Only the region behind d differs.
			this.characterButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("character-button"), 10, 10, 10, 10));
			this.characterButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("character-button"), 10, 10, 10, 10)).tint(Color.b);
			this.characterButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("character-button"), 10, 10, 10, 10)).tint(Color.c);
			this.characterButton.d = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("character-button-selected"), 10, 10, 10, 10));

			this.characterButtonYellow = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.characterButtonYellow.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("character-button"), 10, 10, 10, 10));
			this.characterButtonYellow.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("character-button"), 10, 10, 10, 10)).tint(Color.b);
			this.characterButtonYellow.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("character-button"), 10, 10, 10, 10)).tint(Color.c);
			this.characterButtonYellow.d = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("character-button-selected-yellow"), 10, 10, 10, 10));

			//	////    CommonButtons    ////
			this.redButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			// Every common button follows this pattern: the up patch keeps smallPadding (8 px) at
			// the bottom, the down patch keeps it at the top, and c reuses the up region. These
			// are the same patches and tints that upDownStyle builds for a name.
			this.redButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("red-button-up"), 0, 0, 0, smallPadding));
			this.redButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("red-button-down"), 0, 0, smallPadding, 0)).tint(Color.b);
			this.redButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("red-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);

			this.cyanButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.cyanButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("cyan-button-up"), 0, 0, 0, smallPadding));
			this.cyanButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("cyan-button-down"), 0, 0, smallPadding, 0)).tint(Color.b);
			this.cyanButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("cyan-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);

			this.greenButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.greenButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("green-button-up"), 0, 0, 0, smallPadding));
			this.greenButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("green-button-down"), 0, 0, smallPadding, 0)).tint(Color.b);
			this.greenButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("green-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);

			this.smallGreenButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			// Same pattern as the other coloured buttons, but with a 4 px strip instead of
			// smallPadding.
			this.smallGreenButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("small-green-button-up"), 0, 0, 0, 4));
			this.smallGreenButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("small-green-button-down"), 0, 0, 4, 0)).tint(Color.b);
			this.smallGreenButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("small-green-button-up"), 0, 0, 0, 4)).tint(Color.c);

			this.whiteButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.whiteButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("white-button-up"), 0, 0, 0, smallPadding));
			this.whiteButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("white-button-down"), 0, 0, smallPadding, 0)).tint(Color.b);
			this.whiteButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("white-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);

			this.normalButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.normalButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("normal-button-up"), 0, 0, 0, smallPadding));
			this.normalButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("normal-button-down"), 0, 0, smallPadding, 0)).tint(Color.b);
			this.normalButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("normal-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);

			this.yellowButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.yellowButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("yellow-button-up"), 0, 0, 0, smallPadding));
			this.yellowButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("yellow-button-down"), 0, 0, smallPadding, 0)).tint(Color.b);
			this.yellowButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("yellow-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);

			this.yellowButtonTinted = new com.badlogic.gdx.h.a.b.a_2.a_3();
			// Unlike yellowButton, a and b also get Color.c here, so all three slots share one
			// tint.
			this.yellowButtonTinted.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("yellow-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);
			this.yellowButtonTinted.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("yellow-button-down"), 0, 0, smallPadding, 0)).tint(Color.c);
			this.yellowButtonTinted.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("yellow-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);

			this.orangeButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.orangeButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("orange-button-up"), 0, 0, 0, smallPadding));
			this.orangeButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("orange-button-down"), 0, 0, smallPadding, 0)).tint(Color.b);
			this.orangeButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("orange-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);

			this.purpleButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.purpleButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("purple-button-up"), 0, 0, 0, smallPadding));
			this.purpleButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("purple-button-down"), 0, 0, smallPadding, 0)).tint(Color.b);
			this.purpleButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("purple-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);

			this.twitterButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.twitterButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("twitter-button-up"), 0, 0, 0, smallPadding));
			this.twitterButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("twitter-button-down"), 0, 0, smallPadding, 0)).tint(Color.b);
			this.twitterButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("twitter-button-up"), 0, 0, 0, smallPadding)).tint(Color.c);

			//	////    Others    ////
			this.othersTabButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			// 90 px is fixed on both sides, so at any drawn width the two end caps take 180 px and
			// only the rest stretches.
			this.othersTabButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("others-tab-button"), largePadding, largePadding, 0, 0));
			this.othersTabButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("others-tab-button"), largePadding, largePadding, 0, 0)).tint(Color.b);
			this.othersTabButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("others-tab-button"), largePadding, largePadding, 0, 0)).tint(Color.c);

			// An alias, not a copy: back and backButton are one object.
			this.back = this.backButton;
			// Each of these is built by upDownStyle from the "-up" and "-down" regions of its
			// name. ButtonSet later reads mapping and back from here.
			this.claim = upDownStyle(uiTextureAtlas, "claim-button");
			this.bossRush = upDownStyle(uiTextureAtlas, "boss-rush-button");
			this.quest = upDownStyle(uiTextureAtlas, "quest-button");
			this.menuReady = upDownStyle(uiTextureAtlas, "menu-ready-button");
			this.menuIdle = upDownStyle(uiTextureAtlas, "menu-idle-button");
			this.window = upDownStyle(uiTextureAtlas, "window-button");
			this.dialog = upDownStyle(uiTextureAtlas, "dialog-button");
			this.mapping = upDownStyle(uiTextureAtlas, "mapping-button");
		}
	}

	public final class ScrollbarStyles
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;

		public com.badlogic.gdx.h.a.b.k.a_2 scrollbar;
		/** The scrollbar under the names the scroll panes read it by. */
		public com.badlogic.gdx.h.a.b.k.a_2 standard, defaultStyle, menuStyle;

		public ScrollbarStyles(TextureAtlas uiTextureAtlas)
		{
			this.scrollbar = new com.badlogic.gdx.h.a.b.k.a_2();
			// The knob and track are both n objects built from o wrappers. The track reuses
			// "black-texture", the same region that SolidTextures loads separately.
			this.scrollbar.b = new n(new o(uiTextureAtlas.findRegion("scrollbar-knob")));
			this.scrollbar.b.e(6f);
			this.scrollbar.b.f(150f);
			this.scrollbar.a = new n(new o(uiTextureAtlas.findRegion("black-texture"))).a(Colors.halfWhite);
			this.scrollbar.a.e(6f);
			// scrollbar and all three alias names refer to one style object.
			this.standard = this.defaultStyle = this.menuStyle = this.scrollbar;
		}
	}

	public final class ButtonDrawables
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;

		private g buttonBackground;

		public g topMenuTile;
		public g bottomMenuTile;
		public g screenBackgroundTile;

		private g subTabTitleBackground;
		public g levelButtonBackground;
		public g levelButtonWantedBackground;
		public g achievementButtonBackground;
		public g achievementRewardBackground;
		public int achievementRewardPadding;
		public g replayButtonBackground;
		public int replayButtonPadding;
		public g promptBackground;
		public g windowBase;
		public g infoBackground;
		public g separator;

		public ButtonDrawables(TextureAtlas uiTextureAtlas)
		{
			final int tabButtonPadding = 7;

			// These four use the o type from com.badlogic.gdx.h.a.c, which is a different class
			// from the imported g2d o.
			this.buttonBackground = new com.badlogic.gdx.h.a.c.o(new o(uiTextureAtlas.findRegion("button-background")));
			this.topMenuTile = new com.badlogic.gdx.h.a.c.o(new o(uiTextureAtlas.findRegion("top-menu-tile")));
			this.bottomMenuTile = new com.badlogic.gdx.h.a.c.o(new o(uiTextureAtlas.findRegion("bottom-menu-tile")));
			this.screenBackgroundTile = new com.badlogic.gdx.h.a.c.o(new o(uiTextureAtlas.findRegion("screen-background-tile")));

			// The bottom inset is tabButtonPadding + 5. That gives 7 px on three sides and 12 px
			// at the bottom.
			this.subTabTitleBackground = new NinePatchDrawable(new NinePatch(
					uiTextureAtlas.findRegion("sub-tab-title-background"),
					tabButtonPadding,
					tabButtonPadding,
					tabButtonPadding,
					tabButtonPadding + 5));

			// Both level backgrounds keep 50 px on every side, so 100 px of each dimension is
			// taken by the fixed caps.
			this.levelButtonBackground = new NinePatchDrawable(new NinePatch(
					uiTextureAtlas.findRegion("level-button-background"),
					50, 50, 50, 50));
			this.levelButtonWantedBackground = new NinePatchDrawable(new NinePatch(
					uiTextureAtlas.findRegion("level-button-wanted-background"),
					50, 50, 50, 50));

			// The achievement button keeps 30 px on each side, while its reward background keeps
			// 10 px. The reward background is paired with a 2 px padding value.
			this.achievementButtonBackground = new NinePatchDrawable(new NinePatch(
					uiTextureAtlas.findRegion("achievement-button-background"),
					30, 30, 30, 30));
			this.achievementRewardBackground = new NinePatchDrawable(new NinePatch(
					uiTextureAtlas.findRegion("achievement-reward-background"),
					10, 10, 10, 10));
			this.achievementRewardPadding = 2;

			// 34 px is fixed on every side. The 6 px padding is stored in its own int field.
			this.replayButtonBackground = new NinePatchDrawable(new NinePatch(
					uiTextureAtlas.findRegion("replay-button-background"),
					34, 34, 34, 34));
			this.replayButtonPadding = 6;

			// Only 2 px at the top and 2 px at the bottom are fixed, so the whole width stretches.
			this.promptBackground = new NinePatchDrawable(new NinePatch(
					uiTextureAtlas.findRegion("prompter-background"),
					0, 0, 2, 2));

			// Unlike the nine-patches around it, this is an n built from an o wrapper, with no
			// fixed insets.
			this.windowBase = new n(new o(uiTextureAtlas.findRegion("window-base")));

			this.infoBackground = new NinePatchDrawable(new NinePatch(
					uiTextureAtlas.findRegion("info-background"),
					10, 10, 10, 10));

			// A 3 px fixed strip at the bottom only.
			this.separator = new NinePatchDrawable(new NinePatch(
					uiTextureAtlas.findRegion("separator"),
					0, 0, 0, 3));
		}
	}

	public final class MenuBorders
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;


		public g topMenuBorder;
		public g bottomMenuBorder;
		public g windowBorder;

		public MenuBorders(TextureAtlas uiTextureAtlas)
		{
			// The top border fixes only 11 px at the bottom. The bottom border fixes 20 px on
			// every side, and the window border fixes 6 px on every side.
			this.topMenuBorder = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("top-menu-border"), 0, 0, 0, 11));
			this.bottomMenuBorder = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("bottom-menu-border"), 20, 20, 20, 20));
			this.windowBorder = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("window-border"), 6, 6, 6, 6));
		}
	}

	public final class SliderStyles
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;

		public FormattedProgressBar.Settings baseSettings;
		public FormattedProgressBar.Settings percentSettings;
		public FormattedProgressBar.Settings multiplierSettings;
		public FormattedProgressBar.Settings secondsSettings;

		/**
		 * baseSettings is the template. The other three are built by passing it to the Settings
		 * constructor, and then only their suffix, displayScale, decimalPlaces and viewerWidth are
		 * changed.
		 */
		public SliderStyles(TextureAtlas uiTextureAtlas, SpriteSheet themeColors, ServiceHub strings)
		{
			//	////    Slider    ////
			this.baseSettings = new FormattedProgressBar.Settings();
			// The slider background comes from "transparent-texture" with 3 px fixed on every
			// side.
			this.baseSettings.background = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("transparent-texture"), 3, 3, 3, 3));

			BaseDrawable knob = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("slider-knob"), 6, 6, 9, 9));
			knob.g = 40f;
			knob.f = 20f;
			this.baseSettings.knob = knob;

			this.baseSettings.viewerBackground = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("slider-viewer-background"), 11, 11, 11, 11));
			this.baseSettings.labelStyle = new h.a_2(themeColors.valueFont, Color.a);
			this.baseSettings.sliderHeight = 50f;
			this.baseSettings.viewerWidth = 100f;
			this.baseSettings.viewerHeight = 70f;

			// The suffix text comes from the bundle key "settingsTab-percentSymbol". The base
			// pairs it with scale 100 and 0 decimals.
			this.baseSettings.suffix = strings.bundle.a("settingsTab-percentSymbol");
			this.baseSettings.displayScale = 100f;
			this.baseSettings.decimalPlaces = 0;

			this.percentSettings = new FormattedProgressBar.Settings(this.baseSettings);
			// The percent variant drops the suffix entirely, uses scale 1, and narrows the viewer
			// to 90 px from the base's 100 px.
			this.percentSettings.suffix = "";
			this.percentSettings.displayScale = 1f;
			this.percentSettings.viewerWidth = 90f;

			this.multiplierSettings = new FormattedProgressBar.Settings(this.baseSettings);
			// The multiplier variant takes its own symbol from the bundle and shows 1 decimal at
			// scale 1.
			this.multiplierSettings.suffix = strings.bundle.a("settingsTab-multiplierSymbol");
			this.multiplierSettings.displayScale = 1f;
			this.multiplierSettings.decimalPlaces = 1;
			this.multiplierSettings.viewerWidth = 90f;

			this.secondsSettings = new FormattedProgressBar.Settings(this.baseSettings);
			// Worked example: with a non-Japanese bundle, the suffix is a space followed by the
			// seconds symbol and the viewer is 220 px wide. With a Japanese bundle, it is the
			// symbol alone and the viewer is 130 px wide. isJapanese is evaluated separately on
			// each of these two lines.
			this.secondsSettings.suffix = (!GameUtils.isJapanese(strings) ? " " : "") + strings.bundle.a("settingsTab-secondsSymbol");
			// Scale 0.001 with 3 decimals, against the base's 100 and 0.
			this.secondsSettings.displayScale = 0.001f;
			this.secondsSettings.decimalPlaces = 3;
			this.secondsSettings.viewerWidth = GameUtils.isJapanese(strings) ? 130f : 220f;
		}
	}

	public final class SelectionBoxStyles
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;

		public PagedSelector.Style selectionBox;

		public SelectionBoxStyles(TextureAtlas uiTextureAtlas, SpriteSheet themeColors)
		{
			this.selectionBox = new PagedSelector.Style();
			// The label pairs themeColors.selectionFont with Colors.white, and the border keeps 6
			// px all round.
			this.selectionBox.labelStyle = new h.a_2(themeColors.selectionFont, Colors.white);
			this.selectionBox.border = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("selection-box-border"), 6, 6, 6, 6));

			this.selectionBox.previousButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			// The previous and next buttons have zero insets, so their whole region stretches.
			// Each uses its up region, then its down region tinted with Color.b, then its up
			// region tinted with Color.c.
			this.selectionBox.previousButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("previous-button-up"), 0, 0, 0, 0));
			this.selectionBox.previousButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("previous-button-down"), 0, 0, 0, 0)).tint(Color.b);
			this.selectionBox.previousButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("previous-button-up"), 0, 0, 0, 0)).tint(Color.c);

			this.selectionBox.nextButton = new com.badlogic.gdx.h.a.b.a_2.a_3();
			this.selectionBox.nextButton.a = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("next-button-up"), 0, 0, 0, 0));
			this.selectionBox.nextButton.b = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("next-button-down"), 0, 0, 0, 0)).tint(Color.b);
			this.selectionBox.nextButton.c = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("next-button-up"), 0, 0, 0, 0)).tint(Color.c);
		}
	}

	public final class SwitchStyles
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;

		public SlideToggle.SlideToggleStyle switchStyle;

		public SwitchStyles(TextureAtlas uiTextureAtlas, SpriteSheet themeColors)
		{
			this.switchStyle = new SlideToggle.SlideToggleStyle();
			// The knob keeps 11 px at the bottom and 5 px on the other sides. The on and off
			// backgrounds are separate regions with equal 10 px insets.
			this.switchStyle.knob = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("switch-knob"), 5, 5, 5, 11));
			this.switchStyle.labelStyle = new h.a_2(themeColors.valueFont, Colors.white);
			this.switchStyle.onBackground = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("switch-on-background"), 10, 10, 10, 10));
			this.switchStyle.offBackground = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("switch-off-background"), 10, 10, 10, 10));
			this.switchStyle.border = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("switch-border"), 6, 6, 6, 6));
		}
	}

	public final class FrameStyles
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;

		public MessageBox.Style titledFrame;
		public MessageBox.Style titledFrameWide;
		public MessageBox.Style cleanFrame;
		/** The titled frame under the name the message boxes read it by. */
		public MessageBox.Style standard;

		public FrameStyles(TextureAtlas uiTextureAtlas, SpriteSheet themeColors)
		{
			this.titledFrame = new MessageBox.Style();
			// The titled frame keeps 15 px at the bottom of its border and 10 px on the other
			// sides. Its title background keeps 15 px all round.
			this.titledFrame.background = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("titled-frame-border-background"), 10, 10, 10, 15));
			this.titledFrame.titleBackground = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("titled-frame-title-background"), 15, 15, 15, 15));
			this.titledFrame.titleLabelStyle = new h.a_2(themeColors.titleFont, Colors.white);
			this.titledFrame.titleHeight = 50;

			// Identical to titledFrame except for the larger title font and a title height of 70
			// instead of 50.
			this.titledFrameWide = new MessageBox.Style();
			this.titledFrameWide.background = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("titled-frame-border-background"), 10, 10, 10, 15));
			this.titledFrameWide.titleBackground = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("titled-frame-title-background"), 15, 15, 15, 15));
			this.titledFrameWide.titleLabelStyle = new h.a_2(themeColors.largeTitleFont, Colors.white);
			this.titledFrameWide.titleHeight = 70;

			this.cleanFrame = new MessageBox.Style();
			// Uses "titled-frame-clean-background" with 10 px on every side. It keeps the titled
			// frame's title background, the large title font and the 70 px title height.
			this.cleanFrame.background = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("titled-frame-clean-background"), 10, 10, 10, 10));
			this.cleanFrame.titleBackground = new NinePatchDrawable(new NinePatch(uiTextureAtlas.findRegion("titled-frame-title-background"), 15, 15, 15, 15));
			this.cleanFrame.titleLabelStyle = new h.a_2(themeColors.largeTitleFont, Colors.white);
			this.cleanFrame.titleHeight = 70;
			// standard holds titledFrame itself, not the wide or the clean frame.
			this.standard = this.titledFrame;
		}
	}

	public final class SolidTextures
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;

		public o whiteTexture;
		public o blackTexture;

		public SolidTextures(TextureAtlas uiTextureAtlas)
		{
			// The scrollbar track builds its own wrapper around the same "black-texture" region.
			this.whiteTexture = new o(uiTextureAtlas.findRegion("white-texture"));
			this.blackTexture = new o(uiTextureAtlas.findRegion("black-texture"));
		}
	}

	public final class IconAtlas
	{
		/** Entries the stages, menus and panels read under these names; see ContentSets. */
		public com.badlogic.gdx.graphics.g2d.o reward;
		private SkinAtlas skinAtlas = SkinAtlas.this;

		public o levelTabIcon;
		public o characterTabIcon;
		public o replayTabIcon;
		public o settingTabIcon;
		public o achievementsTabIcon;
		public o shopTabIcon;
		public a_2<o> starIconHighlight;
		public a_2<o> characterIcon;
		public o starIcon;
		public o musicIcon;
		public o soundIcon;
		public o artIcon;
		public o programmerIcon;
		public o thanksIcon;
		public o fontIcon;
		public a_2<o> videoIcon;
		public o starIconBack;
		public o starIconEasiest;
		public o starIconEasy;
		public o starIconNormal;
		public o starIconHard;
		public o starIconLunatic;
		public o twitterIcon;
		public o downArrowIcon;
		private o pylonIcon;
		public o moneyIcon;
		public o coinIcon;
		private o easiestLockIcon;
		public o easyLockIcon;
		public o normalLockIcon;
		public o hardLockIcon;
		public o lunaticLockIcon;
		public o noAdsIcon;
		public o allCharactersIcon;
		public o muchMoneyIcon;
		public o checkboxCheck;
		public o treasure1Closed;
		public o treasure1Open;
		public o treasure1Empty;
		public o treasure2Closed;
		public o treasure2Open;
		public o treasure2Empty;
		public o treasure3Closed;
		public o treasure3Open;
		public o treasure3Empty;
		public o achievementCharacter;
		public a_2<o> treasure3Animation;
		/** The star icons by difficulty and the star highlight, under the character tab's names. */
		public o easiestIcon, easyIcon, normalIcon, hardIcon, lunaticIcon;
		public com.badlogic.gdx.graphics.g2d.a_2<o> sparkle;
		/** Lock icons under the names the difficulty tab reads them by, and icons the dialogs and mission tab read. */
		public o hardLock, lunaticLock, claimed, title, separatorIcon;
		public g closeIcon;
		public a_2<o> spinner;

		public IconAtlas(TextureAtlas uiTextureAtlas, TextureAtlas animationAtlas)
		{
			this.levelTabIcon = new o(uiTextureAtlas.findRegion("level-tab-icon"));
			this.characterTabIcon = new o(uiTextureAtlas.findRegion("character-tab-icon"));
			this.replayTabIcon = new o(uiTextureAtlas.findRegion("replay-tab-icon"));
			this.settingTabIcon = new o(uiTextureAtlas.findRegion("setting-tab-icon"));
			this.achievementsTabIcon = new o(uiTextureAtlas.findRegion("achievements-tab-icon"));
			this.shopTabIcon = new o(uiTextureAtlas.findRegion("shop-tab-icon"));
			// Frame sets here take frames through the atlas's b method with a 60f argument.
			// characterIcon is the only one that passes a_2.a_3.e instead of a_2.a_3.c.
			this.starIconHighlight = new a_2<>(60f, uiTextureAtlas.b("star-icon-highlight"), a_2.a_3.c);
			this.characterIcon = new a_2<>(60f, uiTextureAtlas.b("character-icon"), a_2.a_3.e);
			this.starIcon = new o(uiTextureAtlas.findRegion("star-icon"));
			this.musicIcon = new o(uiTextureAtlas.findRegion("music-icon"));
			this.soundIcon = new o(uiTextureAtlas.findRegion("sound-icon"));
			this.artIcon = new o(uiTextureAtlas.findRegion("art-icon"));
			this.programmerIcon = new o(uiTextureAtlas.findRegion("programmer-icon"));
			this.thanksIcon = new o(uiTextureAtlas.findRegion("thanks-icon"));
			this.fontIcon = new o(uiTextureAtlas.findRegion("font-icon"));
			this.videoIcon = new a_2<>(60f, uiTextureAtlas.b("video-icon"), a_2.a_3.c);
			this.starIconBack = new o(uiTextureAtlas.findRegion("star-icon-back"));
			this.starIconEasiest = new o(uiTextureAtlas.findRegion("star-icon-easiest"));
			this.starIconEasy = new o(uiTextureAtlas.findRegion("star-icon-easy"));
			this.starIconNormal = new o(uiTextureAtlas.findRegion("star-icon-normal"));
			this.starIconHard = new o(uiTextureAtlas.findRegion("star-icon-hard"));
			this.starIconLunatic = new o(uiTextureAtlas.findRegion("star-icon-lunatic"));
			// Read from animationAtlas rather than the UI atlas. ClickIcons.logo is the only other
			// region taken from there.
			this.twitterIcon = new o(animationAtlas.findRegion("twitter-icon"));
			this.downArrowIcon = new o(uiTextureAtlas.findRegion("down-arrow-icon"));
			this.pylonIcon = new o(uiTextureAtlas.findRegion("pylon-icon"));
			this.moneyIcon = new o(uiTextureAtlas.findRegion("money-icon"));
			this.coinIcon = new o(uiTextureAtlas.findRegion("coin-icon"));
			this.easiestLockIcon = new o(uiTextureAtlas.findRegion("easiest-lock-icon"));
			this.easyLockIcon = new o(uiTextureAtlas.findRegion("easy-lock-icon"));
			this.normalLockIcon = new o(uiTextureAtlas.findRegion("normal-lock-icon"));
			this.hardLockIcon = new o(uiTextureAtlas.findRegion("hard-lock-icon"));
			this.lunaticLockIcon = new o(uiTextureAtlas.findRegion("lunatic-lock-icon"));
			// Aliases of the lock icons, assigned right after them. The easiest, easy and normal
			// locks get no alias.
			this.hardLock = this.hardLockIcon;
			this.lunaticLock = this.lunaticLockIcon;
			this.claimed = new o(uiTextureAtlas.findRegion("claimed-icon"));
			this.title = new o(uiTextureAtlas.findRegion("title-icon"));
			this.separatorIcon = new o(uiTextureAtlas.findRegion("separator-icon"));
			// Declared with type g but built as an n directly from the region, with no o wrapper
			// in between.
			this.closeIcon = new n(uiTextureAtlas.findRegion("close-icon"));
			this.spinner = new a_2<>(60f, uiTextureAtlas.b("spinner"), a_2.a_3.c);
			this.noAdsIcon = new o(uiTextureAtlas.findRegion("no-ads-icon"));
			this.allCharactersIcon = new o(uiTextureAtlas.findRegion("all-characters-icon"));
			this.muchMoneyIcon = new o(uiTextureAtlas.findRegion("much-money-icon"));
			// Uses the same region name as CheckboxStyles' check drawable, wrapped separately
			// here.
			this.checkboxCheck = new o(uiTextureAtlas.findRegion("checkbox-check"));
			this.treasure1Closed = new o(uiTextureAtlas.findRegion("treasure-1-closed"));
			this.treasure1Open = new o(uiTextureAtlas.findRegion("treasure-1-open"));
			this.treasure1Empty = new o(uiTextureAtlas.findRegion("treasure-1-empty"));
			this.treasure2Closed = new o(uiTextureAtlas.findRegion("treasure-2-closed"));
			this.treasure2Open = new o(uiTextureAtlas.findRegion("treasure-2-open"));
			this.treasure2Empty = new o(uiTextureAtlas.findRegion("treasure-2-empty"));
			this.treasure3Closed = new o(uiTextureAtlas.findRegion("treasure-3-closed"));
			this.treasure3Open = new o(uiTextureAtlas.findRegion("treasure-3-open"));
			this.treasure3Empty = new o(uiTextureAtlas.findRegion("treasure-3-empty"));
			this.achievementCharacter = new o(uiTextureAtlas.findRegion("achievement-character"));

			// Alternates between the closed and the open third treasure
			com.badlogic.gdx.utils.a_2<o> frames = new com.badlogic.gdx.utils.a_2<>();
			// Order matters here: the closed frame is added first and the open frame second.
			frames.a(this.treasure3Closed);
			frames.a(this.treasure3Open);
			this.treasure3Animation = new a_2<>(60f, frames, a_2.a_3.c);
			// The difficulty icons and the highlight under the names the character tab reads them by.
			this.easiestIcon = this.starIconEasiest;
			this.easyIcon = this.starIconEasy;
			this.normalIcon = this.starIconNormal;
			this.hardIcon = this.starIconHard;
			this.lunaticIcon = this.starIconLunatic;
			// sparkle holds starIconHighlight itself, so both names share one animation object.
			this.sparkle = this.starIconHighlight;
		}
	}

	public final class ClickIcons
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;

		public o clickIconL;
		public o clickIconR;
		public o clickIconT;
		public o clickIconTReverse;
		public o clickIconB;
		public o newCharacterHighlight;

		public o characterPlatformYellow;
		public o characterPlatformGray;
		public o characterPlatformGreen;
		public o logo;
		public o clearStamp;

		public ClickIcons(TextureAtlas uiTextureAtlas, TextureAtlas animationAtlas)
		{
			// The five click icons, the highlight and the platforms come from the UI atlas. Only
			// logo comes from animationAtlas.
			this.clickIconL = new o(uiTextureAtlas.findRegion("click-icon-l"));
			this.clickIconR = new o(uiTextureAtlas.findRegion("click-icon-r"));
			this.clickIconT = new o(uiTextureAtlas.findRegion("click-icon-t"));
			this.clickIconTReverse = new o(uiTextureAtlas.findRegion("click-icon-t-reverse"));
			this.clickIconB = new o(uiTextureAtlas.findRegion("click-icon-b"));
			this.newCharacterHighlight = new o(uiTextureAtlas.findRegion("new-character-highlight"));

			this.characterPlatformYellow = new o(uiTextureAtlas.findRegion("character-platform-yellow"));
			this.characterPlatformGray = new o(uiTextureAtlas.findRegion("character-platform-gray"));
			this.characterPlatformGreen = new o(uiTextureAtlas.findRegion("character-platform-green"));
			this.logo = new o(animationAtlas.findRegion("logo"));

			this.clearStamp = new o(uiTextureAtlas.findRegion("clear-stamp"));
		}
	}

	public final class ButtonTiles
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;

		private n emptyButtonTile;
		public n stage1ButtonTile;
		public n buttonTile1;
		public n buttonTile2;
		public n buttonTile3;

		public ButtonTiles(TextureAtlas uiTextureAtlas)
		{
			// Create TextureRegionDrawable instances for each tile
			TextureAtlas.AtlasRegion emptyRegion = uiTextureAtlas.findRegion("emptyButtonTile");
			// Each tile is built straight from its region. If a name is absent, findRegion's null
			// goes into the constructor.
			this.emptyButtonTile = new n(emptyRegion);

			TextureAtlas.AtlasRegion stage1Region = uiTextureAtlas.findRegion("stage1ButtonTile");
			this.stage1ButtonTile = new n(stage1Region);

			TextureAtlas.AtlasRegion region1 = uiTextureAtlas.findRegion("buttonTile1");
			this.buttonTile1 = new n(region1);

			TextureAtlas.AtlasRegion region2 = uiTextureAtlas.findRegion("buttonTile2");
			this.buttonTile2 = new n(region2);

			TextureAtlas.AtlasRegion region3 = uiTextureAtlas.findRegion("buttonTile3");
			this.buttonTile3 = new n(region3);
		}
	}

	public final class LoadingAnimations
	{
		private SkinAtlas skinAtlas = SkinAtlas.this;

		private a_2<o> cubes;
		public a_2<o> hourglass;

		public LoadingAnimations(TextureAtlas uiTextureAtlas)
		{
			// Two separate frame sets, "loading_cubes" with 5f and "loading_hourglass" with 1.5f.
			// Both pass a_2.a_3.c.
			this.cubes = new a_2<>(5f, uiTextureAtlas.b("loading_cubes"), a_2.a_3.c);
			this.hourglass = new a_2<>(1.5f, uiTextureAtlas.b("loading_hourglass"), a_2.a_3.c);
		}
	}

	public final class TipIcons
	{
		/** Entries the stages, menus and panels read under these names; see ContentSets. */
		public com.badlogic.gdx.graphics.g2d.o screenProportionOff;
		public com.badlogic.gdx.graphics.g2d.o screenProportionOn;
		private SkinAtlas skinAtlas = SkinAtlas.this;

		public o movementProportion;
		public o nearEnemyDefeatBonus;
		public o grazeMpRecover;
		public o canChangeScreenProportionJa;
		public o screenProportionHeightFitJa;
		public o screenProportionWidthFitJa;
		public o canChangeScreenProportionEn;
		public o screenProportionHeightFitEn;
		public o screenProportionWidthFitEn;
		/** Tips under the names the tutorial popups read them by. */
		public o graze, movement, nearEnemy;

		public TipIcons(TextureAtlas uiTextureAtlas)
		{
			// The Japanese and English versions of the screen-proportion tips are separate regions
			// with _JA and _EN suffixes. This class loads both versions and picks neither.
			this.movementProportion = new o(uiTextureAtlas.findRegion("tip-movement-proportion"));
			this.nearEnemyDefeatBonus = new o(uiTextureAtlas.findRegion("tip-near-enemy-defeat-bonus"));
			this.grazeMpRecover = new o(uiTextureAtlas.findRegion("tip-graze-mp-recover"));
			this.canChangeScreenProportionJa = new o(uiTextureAtlas.findRegion("tip-can-change-screen-proportion_JA"));
			this.screenProportionHeightFitJa = new o(uiTextureAtlas.findRegion("tip-screen-proportion-height-fit_JA"));
			this.screenProportionWidthFitJa = new o(uiTextureAtlas.findRegion("tip-screen-proportion-width-fit_JA"));
			this.canChangeScreenProportionEn = new o(uiTextureAtlas.findRegion("tip-can-change-screen-proportion_EN"));
			this.screenProportionHeightFitEn = new o(uiTextureAtlas.findRegion("tip-screen-proportion-height-fit_EN"));
			this.screenProportionWidthFitEn = new o(uiTextureAtlas.findRegion("tip-screen-proportion-width-fit_EN"));
			// graze, movement and nearEnemy are aliases of the three gameplay tips. The proportion
			// tips have no short names.
			this.graze = this.grazeMpRecover;
			this.movement = this.movementProportion;
			this.nearEnemy = this.nearEnemyDefeatBonus;
		}
	}

	/** The plain button style (normal-button) that also carries the back and mapping styles its readers take from it. */
	public static final class ButtonSet extends com.badlogic.gdx.h.a.b.a_2.a_3
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 back, mapping;

		/**
		 * Being a static nested class, it takes ButtonStyles as an argument. It has to be built
		 * after that object has set back and mapping, which load guarantees.
		 */
		ButtonSet(ButtonStyles styles)
		{
			// Passes normalButton to the superclass constructor. back and mapping are kept as
			// references to the same style objects held by ButtonStyles.
			super(styles.normalButton);
			this.back = styles.back;
			this.mapping = styles.mapping;
		}
	}
}
