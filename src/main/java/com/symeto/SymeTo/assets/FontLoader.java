/*
 * Queues the game's FreeType font styles on one AssetManager and then exposes the loaded fonts
 * under role names. loadFontStyles reads a per-locale properties file that maps each style key to
 * a character string. It then builds a fresh parameter for each style, setting the source font
 * file, its numeric settings and the shared packer, and passes it to loadFont. loadFont attaches
 * the matching characters and queues the load. Once the manager has finished loading, the slot
 * fields are filled from it through assetManager. assignNamedFonts then copies those slot
 * references into the role-named fields. The calls must run in that order: constructor,
 * loadFontStyles, loading on the manager, slot filling, assignNamedFonts.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.m.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader.FreeTypeFontLoaderParameter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Every font is a public mutable field that starts as null, and nothing here checks for that, so
 * any name read before it is assigned yields null.
 */
public final class FontLoader
{
	/**
	 * No slot is assigned in this class, and assignNamedFonts reads only fontSlotW, fontSlotT,
	 * fontSlotU, fontSlotD and fontSlotJ from this list.
	 */
	public BitmapFont
		fontSlotA,fontSlotB,fontSlotC,fontSlotD,fontSlotE,fontSlotF,fontSlotG,fontSlotH,fontSlotI,fontSlotJ,fontSlotK,fontSlotL,
		fontSlotBLower,fontSlotCLower,fontSlotDLower,fontSlotELower,fontSlotFLower,fontSlotGLower,fontSlotHLower,fontSlotILower,fontSlotJLower,fontSlotKLower,fontSlotLLower,
		fontSlotM,fontSlotN,fontSlotO,fontSlotP,fontSlotQ,fontSlotR,fontSlotS,fontSlotT,fontSlotU,fontSlotV,fontSlotW,fontSlotX,fontSlotY,fontSlotZ,
		fontSlotC3,fontSlotI3,fontSlotK2,fontSlotM2;
	/** Fonts the result window reads under these names; set in load from the slots above. */
	public BitmapFont bannerFont, highlightFont, largeButtonFont;
	/** The shop page's background scene, read with the fonts (ShopScreen); set by ContentSets.load. */
	public com.symeto.SymeTo.Utils.EffectQueue shopTheme;
	/** The title screen's fonts: the tap-to-start line (Bold 30 shadow) and the version line (Bold 15 shadow). */
	public BitmapFont menuFont, versionFont;
	/**
	 * The fonts under the names the screens read them by. Each is one of the loaded slots above,
	 * picked by its role (titles, buttons, numbers, body text); assignNamedFonts sets them after loading.
	 */
	public BitmapFont badge, creditsHeader, damageLarge, header, large, levelTitle, optionTitle, result, scoreLarge, subtitleFont, tabTitle, title, titleFont, warning;
	/**
	 * assignNamedFonts points each of these at fontSlotT, so all of them are the same BitmapFont
	 * object.
	 */
	public BitmapFont body, bodyFont, captionFont, counterSmall, creditsText, damageSmall, dayLabel, hint, hintFont, indicator, levelDescription, normal, settingLabel, small, smallFont, statFont, statsFont, text, textFont, twitter, unlockHint, upgradeDescription;
	/**
	 * assignNamedFonts points each of these at fontSlotU, so all of them share one object.
	 */
	public BitmapFont bold, boldFont, button, buttonFont, buttonLabel, defaultFont, dialog, dialogFont, iconFont, labelFont, main, medium, message, notice, tab, tutorial, typingFont, upgradeName;
	/**
	 * assignNamedFonts points each of these at fontSlotD, so all of them share one object.
	 */
	public BitmapFont countFont, counter, damageMedium, doubleFont, hud, maxMp, newFont, reward, score, scoreFont, scoreInstant, scoreLabel, scoreValue, upgradeCost, valueFont;
	/**
	 * The only name bound to fontSlotJ.
	 */
	public BitmapFont damageHuge;
	/**
	 * The manager on which loadFontStyles queues every style; the constructor stores the same
	 * reference here and in assetManager, so both fields reach one queue.
	 */
	AssetManager assets;
	/** The same manager as assets; GameAssets fetches the loaded fonts through it. */
	final AssetManager assetManager;
	/**
	 * Created once per loader and handed to every style in loadFontStyles, so all fonts queued by
	 * one loader refer to this single instance.
	 */
	private final i packer;
	/**
	 * Takes the manager that will later load and serve the fonts, since loadFontStyles queues on
	 * it and assetManager is the handle used to fetch them back.
	 */
	public FontLoader(AssetManager assets)
	{
		this.assets = assets;
		this.assetManager = assets;
		// Must be built here, before any style is queued, because loadFontStyles reads this field
		// for every parameter it creates.
		packer = new i(1024, 1024, k.c.RGBA8888, 1, false);
	}
	/** Points every named font at its loaded slot; the slots must be fetched first. */
	public final void assignNamedFonts() {
		// Bold 30 shadow
		badge = fontSlotW;
		creditsHeader = fontSlotW;
		damageLarge = fontSlotW;
		header = fontSlotW;
		headerFont = fontSlotW;
		large = fontSlotW;
		levelTitle = fontSlotW;
		optionTitle = fontSlotW;
		result = fontSlotW;
		scoreLarge = fontSlotW;
		subtitleFont = fontSlotW;
		tabTitle = fontSlotW;
		title = fontSlotW;
		titleFont = fontSlotW;
		warning = fontSlotW;
		// Bold 15 shadow
		body = fontSlotT;
		bodyFont = fontSlotT;
		captionFont = fontSlotT;
		counterSmall = fontSlotT;
		creditsText = fontSlotT;
		damageSmall = fontSlotT;
		dayLabel = fontSlotT;
		hint = fontSlotT;
		hintFont = fontSlotT;
		indicator = fontSlotT;
		levelDescription = fontSlotT;
		normal = fontSlotT;
		settingLabel = fontSlotT;
		small = fontSlotT;
		smallFont = fontSlotT;
		statFont = fontSlotT;
		statsFont = fontSlotT;
		text = fontSlotT;
		textFont = fontSlotT;
		twitter = fontSlotT;
		unlockHint = fontSlotT;
		upgradeDescription = fontSlotT;
		// Bold 20 shadow
		bold = fontSlotU;
		boldFont = fontSlotU;
		button = fontSlotU;
		buttonFont = fontSlotU;
		buttonLabel = fontSlotU;
		defaultFont = fontSlotU;
		dialog = fontSlotU;
		dialogFont = fontSlotU;
		iconFont = fontSlotU;
		labelFont = fontSlotU;
		main = fontSlotU;
		medium = fontSlotU;
		message = fontSlotU;
		notice = fontSlotU;
		tab = fontSlotU;
		tutorial = fontSlotU;
		typingFont = fontSlotU;
		upgradeName = fontSlotU;
		// Black 25 shadow
		countFont = fontSlotD;
		counter = fontSlotD;
		damageMedium = fontSlotD;
		doubleFont = fontSlotD;
		hud = fontSlotD;
		maxMp = fontSlotD;
		newFont = fontSlotD;
		reward = fontSlotD;
		score = fontSlotD;
		scoreFont = fontSlotD;
		scoreInstant = fontSlotD;
		scoreLabel = fontSlotD;
		scoreValue = fontSlotD;
		upgradeCost = fontSlotD;
		valueFont = fontSlotD;
		// Black 40 shadow border
		damageHuge = fontSlotJ;
	}

	/**
	 * Only queues loads, so no font is usable until the manager has finished. The first style
	 * whose key is missing from the character map throws an Error from loadFont, and the styles
	 * queued before it stay in the manager.
	 */
	public final void loadFontStyles(ServiceHub strings){
		// The string form of the locale picks the file: a value of ja gives
		// i18n/FontStyleChar_ja.properties, while an empty string falls back to
		// i18n/FontStyleChar.properties.
		String ctryCode = strings.localization.locale.toString();
		HashMap<String,String> chars;
		if(!ctryCode.equals("")){
			chars = readProperties("i18n/FontStyleChar_" + ctryCode + ".properties");
		}
		else{
			chars = readProperties("i18n/FontStyleChar.properties");
		}

		// Reassigned to a new object before every style rather than reused.
		FreeTypeFontLoaderParameter fontParameter;

		//BOLD
		fontParameter = new FreeTypeFontLoaderParameter();
		// Bold border group, at 15, 20, 25, 30 and 35, each with f = 2 and g set to black at 0.4
		// alpha. The value put in field a matches the number after _t_ in each asset name.
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.f = 2;
		fontParameter.fontParameters.g = new Color(0,0,0,0.4f);
		fontParameter.fontParameters.a = 15;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		// The asset name acts as a key, not a path, because the font is read from fontFileName.
		// This lets one source file be queued several times under different names with different
		// settings.
		loadFont("NotoSansCJKjp_Bold_t_15_border.otf",fontParameter,chars,assets);

		// A fresh parameter is needed for each style because the manager keeps the object passed
		// to load with the queued asset. Mutating a shared one would change the settings,
		// including the characters loadFont writes, of fonts already queued.
		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.f = 2;
		fontParameter.fontParameters.g = new Color(0,0,0,0.4f);
		fontParameter.fontParameters.a = 20;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_20_border.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.f = 2;
		fontParameter.fontParameters.g = new Color(0,0,0,0.4f);
		fontParameter.fontParameters.a = 25;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_25_border.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.f = 2;
		fontParameter.fontParameters.g = new Color(0,0,0,0.4f);
		fontParameter.fontParameters.a = 30;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_30_border.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.f = 2;
		fontParameter.fontParameters.g = new Color(0,0,0,0.4f);
		fontParameter.fontParameters.a = 35;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_35_border.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		// Bold shadow group, at 15, 20, 25 and 30: instead of f and g, these set j to Color.e and
		// i to 3, and their asset names end in _d_shadow.
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 3;
		fontParameter.fontParameters.a = 15;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_15_d_shadow.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 3;
		fontParameter.fontParameters.a = 20;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_20_d_shadow.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 3;
		fontParameter.fontParameters.a = 25;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_25_d_shadow.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 3;
		fontParameter.fontParameters.a = 30;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_30_d_shadow.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		// Plain Bold styles, at 15, 18, 20, 25, 30 and 35, set none of f, g, i or j, so those
		// fields keep the defaults of the parameter class.
		fontParameter.fontParameters.a = 15;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_15.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.a = 18;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_18.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.a = 20;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_20.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.a = 25;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_25.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.a = 30;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_30.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Bold.otf";
		fontParameter.fontParameters.a = 35;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Bold_t_35.otf",fontParameter,chars,assets);

		//BLACK
		fontParameter = new FreeTypeFontLoaderParameter();
		// Black styles read NotoSansCJKjp_Black.otf; this one and the 35 after it set only the
		// fields common to every style.
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.a = 25;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_25.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.a = 35;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_35.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 3;
		fontParameter.fontParameters.a = 25;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_25_d_shadow.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 3;
		fontParameter.fontParameters.a = 30;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_30_d_shadow.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 3;
		fontParameter.fontParameters.a = 35;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_35_d_shadow.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.j = Color.e;
		// The only style that sets i to 4; every other style here that sets i uses 2 or 3.
		fontParameter.fontParameters.i = 4;
		fontParameter.fontParameters.a = 40;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_40_d_shadow_3.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 3;
		fontParameter.fontParameters.a = 15;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_15_d_shadow.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		// Black shadow-border group, at 15, 25, 30, 35 and 40, combines both kinds of setting: f =
		// 1 with opaque black g, and j = Color.e with i = 2. It also sets k = -1, which no other
		// style sets.
		fontParameter.fontParameters.f = 1;
		fontParameter.fontParameters.g = new Color(0,0,0,1);
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 2;
		fontParameter.fontParameters.k = -1;
		fontParameter.fontParameters.a = 15;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_15_d_shadow_border.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.f = 1;
		fontParameter.fontParameters.g = new Color(0,0,0,1);
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 2;
		fontParameter.fontParameters.k = -1;
		fontParameter.fontParameters.a = 25;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_25_d_shadow_border.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.f = 1;
		fontParameter.fontParameters.g = new Color(0,0,0,1);
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 2;
		fontParameter.fontParameters.k = -1;
		fontParameter.fontParameters.a = 30;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_30_d_shadow_border.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.f = 1;
		fontParameter.fontParameters.g = new Color(0,0,0,1);
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 2;
		fontParameter.fontParameters.k = -1;
		fontParameter.fontParameters.a = 35;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_35_d_shadow_border.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.f = 1;
		fontParameter.fontParameters.g = new Color(0,0,0,1);
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 2;
		fontParameter.fontParameters.k = -1;
		fontParameter.fontParameters.a = 40;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_40_d_shadow_border.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		fontParameter.fontParameters.j = Color.e;
		fontParameter.fontParameters.i = 3;
		fontParameter.fontParameters.a = 40;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_40_d_shadow_4.otf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/NotoSansCJKjp_Black.otf";
		// Unlike the other bordered styles, this one sets g to Color.e rather than a constructed
		// colour, with f = 3, the largest f used in this method.
		fontParameter.fontParameters.g = Color.e;
		fontParameter.fontParameters.f = 3;
		fontParameter.fontParameters.a = 27;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("NotoSansCJKjp_Black_t_27_border.otf",fontParameter,chars,assets);

		//OTHER
		fontParameter = new FreeTypeFontLoaderParameter();
		// OtsutomeFont_Ver3.ttf styles, at 18, 22, 25, 28 and 30; only the 28 style sets f (to 2),
		// and it sets no g.
		fontParameter.fontFileName = "fonts/OtsutomeFont_Ver3.ttf";
		fontParameter.fontParameters.a = 18;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("OtsutomeFont_Ver3_t_18.ttf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/OtsutomeFont_Ver3.ttf";
		fontParameter.fontParameters.a = 22;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("OtsutomeFont_Ver3_t_22.ttf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/OtsutomeFont_Ver3.ttf";
		fontParameter.fontParameters.a = 25;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("OtsutomeFont_Ver3_t_25.ttf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/OtsutomeFont_Ver3.ttf";
		fontParameter.fontParameters.f = 2;
		fontParameter.fontParameters.a = 28;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("OtsutomeFont_Ver3_t_28_border.ttf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/OtsutomeFont_Ver3.ttf";
		fontParameter.fontParameters.a = 30;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("OtsutomeFont_Ver3_t_30.ttf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		// Jiyucho.ttf styles at 14 and 12; their keys in the character file must be Jiyucho_t_14
		// and Jiyucho_t_12.
		fontParameter.fontFileName = "fonts/Jiyucho.ttf";
		fontParameter.fontParameters.a = 14;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("Jiyucho_t_14.ttf",fontParameter,chars,assets);

		fontParameter = new FreeTypeFontLoaderParameter();
		fontParameter.fontFileName = "fonts/Jiyucho.ttf";
		fontParameter.fontParameters.a = 12;
		fontParameter.fontParameters.n = packer;
		fontParameter.fontParameters.o = true;
		fontParameter.fontParameters.q = TextureFilter.Linear;
		fontParameter.fontParameters.p = TextureFilter.MipMapLinearLinear;
		loadFont("Jiyucho_t_12.ttf",fontParameter,chars,assets);


		// Queued directly rather than through loadFont, so it takes no parameter and needs no
		// entry in the character map. The manager reads it as a prebuilt .fnt file with the glyphs
		// that file already holds.
		assets.load("fonts/perfectFont_35.fnt", BitmapFont.class);
	}

	/**
	 * Parses a minimal key=value format, not java.util.Properties, so comments, escapes, trimming
	 * and continuation lines get no special handling. Each line is split at its first '=': a=b=c
	 * maps key a to b=c, and k= maps k to an empty string. Lines without '=' are skipped, and a
	 * repeated key keeps its last value.
	 */
	private static HashMap<String,String> readProperties(String fileName){
		com.badlogic.gdx.c.a_2 propertyFile = com.badlogic.gdx.i.e.b(fileName);
		String charString = null;
		try{
			// Decoded as UTF-8 so that non-Latin characters in the values come through intact.
			charString = new String(propertyFile.readBytes(),"UTF-8");
		}
		catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		StringReader sreader = new StringReader(charString);
		BufferedReader reader = new BufferedReader(sreader);

		// loadFont matches these keys exactly, so case and any spaces around '=' in the file
		// become part of the key or value.
		HashMap<String,String> propertyMap = new HashMap<>();
		try{
			while(true){
				// readLine accepts \n, \r or \r\n endings and strips them, so files saved with
				// either convention parse the same.
				String line = reader.readLine();
				if(line == null){
					// End of input is the normal exit; the return after the catch is reached only
					// when reading fails.
					return propertyMap;
				}
				if(line.contains("=")) {
					String key[] = line.split("=",2);
					if(key.length>1){
						propertyMap.put(key[0],key[1].replace("\n",""));
					}
				}
			}
		}
		catch(IOException e){
			// On a read error the trace is printed and the entries gathered so far are returned,
			// so later styles can then fail in loadFont for lack of a key.
			e.printStackTrace();
		}
		return propertyMap;
	}

	// The character set for a style is looked up by the style's file name without extension.
	private static void loadFont(String fontFile,FreeTypeFontLoaderParameter fontParam, HashMap<String,String> chars,AssetManager assets){
		// Keeps the text before the first dot, so NotoSansCJKjp_Black_t_40_d_shadow_3.otf looks up
		// NotoSansCJKjp_Black_t_40_d_shadow_3; a name without a dot is used whole.
		String fontName = fontFile.split("\\.")[0];
		if(chars.containsKey(fontName)) {
			// The character string is written into the caller's parameter before queuing, which is
			// another reason every style gets its own parameter object.
			fontParam.fontParameters.l = chars.get(fontName);
			assets.load(fontFile, BitmapFont.class, fontParam);
		}
		else{
			// An Error rather than an exception, so ordinary catch (Exception) blocks do not
			// intercept it; the message gives the full asset name, extension included.
			throw new Error("Could not find chars for font style " + fontFile);
		}
	}
	/** The result window's name for the Bold 30 header font; set with the others in assignNamedFonts. */
	public BitmapFont headerFont;
}
