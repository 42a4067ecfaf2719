package com.symeto.SymeTo.assets;

import com.symeto.SymeTo.direction.Language;

/**
 * The asset manager and language are fixed at construction. bundle starts as null and can be
 * reassigned at any time.
 */
public final class ServiceHub extends com.badlogic.gdx.utils.l {
    /** Entries the stages, menus and panels read under these names; see ContentSets. */
    public final ContentSets.ServiceButtons buttons = new ContentSets.ServiceButtons();
    public final ContentSets.ServiceHud hud = new ContentSets.ServiceHud();
    public final ContentSets.HubPresets presets = new ContentSets.HubPresets();
    public com.symeto.SymeTo.sound.SpritePool resultSubtitle, resultTitle;
    /** The pooled effects under the name the bomb thrower reads them by (resources.textures); the loader's effects. */
    public SoundBank textures;
    public final ContentSets.ServiceProgressBar progressBar = new ContentSets.ServiceProgressBar();
    public final ContentSets.ServiceRankImages rankImages = new ContentSets.ServiceRankImages();
    public final ContentSets.ServiceResources resources = new ContentSets.ServiceResources();
    public com.badlogic.gdx.utils.l skin;
    public final ContentSets.ServiceStandard standard = new ContentSets.ServiceStandard();
    public final com.badlogic.gdx.assets.AssetManager assets;
    public final Language language;
    public com.badlogic.gdx.utils.l bundle;

    /** The bundle under the name some readers use; kept in step with bundle by setBundle. */
    public com.badlogic.gdx.utils.l main;
    /**
     * The locale the chosen language stands for. DEFAULT gives the empty locale, whose string form
     * "" selects the base files (i18n/Strings.properties, i18n/FontStyleChar.properties).
     */
    public final java.util.Locale locale;
    /** Readers reach the lookups through these names; each is this hub itself. */
    public final ServiceHub strings = this, localization = this, sharedList = this;

    /** Base name of the string bundle, queued with the chosen locale. */
    static final String BUNDLE_PATH = "i18n/Strings";

    public ServiceHub(com.badlogic.gdx.assets.AssetManager assetManager, Language settings){
        this.assets = assetManager;
        this.language = settings;
        this.locale = localeOf(settings);
    }

    static java.util.Locale localeOf(Language language) {
        if (language == null) return new java.util.Locale("");
        switch (language) {
            case JAPANESE: return new java.util.Locale("ja");
            case ENGLISH: return new java.util.Locale("en");
            case PORTUGUESE: return new java.util.Locale("pt");
            default: return new java.util.Locale("");
        }
    }

    /** Queues the string bundle for the chosen locale; nothing is loaded here. */
    public final void queue() {
        assets.load(BUNDLE_PATH, com.badlogic.gdx.utils.l.class,
                new com.badlogic.gdx.a.a.f.a_2(locale));
    }

    /** Takes the loaded bundle from the manager; the queue must have finished. */
    public final void resolve() {
        setBundle(assets.get(BUNDLE_PATH, com.badlogic.gdx.utils.l.class));
    }

    public final void setBundle(com.badlogic.gdx.utils.l bundle) {
        this.bundle = bundle;
        this.main = bundle;
    }

    /** The text under key, with any arguments put into its placeholders. */
    public final String get(String key, Object... args) {
        return args.length == 0 ? bundle.a(key) : bundle.a(key, args);
    }

    public final String format(String key, Object... args) {
        return bundle.a(key, args);
    }

    /** The hub read as the string bundle itself (a tab keeps it as its strings): lookups go to the loaded bundle. */
    @Override
    public final String a(String key) {
        return bundle.a(key);
    }

    @Override
    public final String a(String key, Object... args) {
        return bundle.a(key, args);
    }

    @Override
    public final java.util.Locale getLocale() {
        return bundle != null ? bundle.getLocale() : locale;
    }
}
