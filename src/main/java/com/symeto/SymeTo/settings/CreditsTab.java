package com.symeto.SymeTo.settings;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.utils.l;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class CreditsTab extends MenuPage {
    private l bundle;

    private ScrollPane scrollPane;
    private final float[] viewportHeight = new float[1];

    public CreditsTab(GameScreen context){
        super(context);
        bundle = context.loader.localization.bundle;

        LayoutTable contentRoot = new LayoutTable(context);

        h.a_2 titleStyle =  new h.a_2(context.loader.fonts.tabTitle, Colors.white);
        contentRoot.c(new h(bundle.a("othersTab-credits"), titleStyle));

        contentRoot.e(0.0f);

        this.contentRoot = contentRoot;
        LayoutTable cornerLogo = new LayoutTable(context);
        // These map onto CreditsList's constructor in order: headerStyle becomes titleStyle,
        // boxStyle becomes textStyle, titleStyleMain becomes linkStyle and stylePicUrl becomes
        // urlStyle. Names and paragraph text therefore share creditsText in white, while urls use
        // silver.
        h.a_2 headerStyle = new h.a_2(context.loader.fonts.creditsHeader, Colors.lightYellow);
        h.a_2 boxStyle = new h.a_2(context.loader.fonts.creditsText, Colors.white);
        h.a_2 titleStyleMain = new h.a_2(context.loader.fonts.creditsText, Colors.white);
        h.a_2 stylePicUrl = new h.a_2(context.loader.fonts.creditsText, Colors.silver);

        CreditsList list = new CreditsList(this, context, headerStyle, boxStyle, titleStyleMain, stylePicUrl);
        // This first addTitle still sees first as true, so it gets pad 0 and every later block
        // gets 50.
        list.addTitle(bundle.a("credits-programmersTitle"), context.loader.assets.creditIcons.programmers);
        // The null url sends this entry through the name-only branch of addEntry.
        list.addEntry(bundle.a("credits-programmers1"),null);
        // The text under credits-thanks-assets is split at the value of break-line, which split
        // treats as a regex, with the thanks icon added before and after it.
        list.addParagraphs(bundle.a("credits-thanks-assets"),bundle.a("break-line"), context.loader.assets.creditIcons.thanks);

        list.addTitle(bundle.a("credits-musicTitle"), context.loader.assets.creditIcons.music);
        // Entries show in call order, not key order: music2 comes before music1.
        list.addEntry(bundle.a("credits-music2"), bundle.a("credits-music2-url"));
        list.addEntry(bundle.a("credits-music1"), bundle.a("credits-music1-url"));
        list.addEntry(bundle.a("credits-music3"), bundle.a("credits-music3-url"));


        list.addTitle(bundle.a("credits-artTitle"), context.loader.assets.creditIcons.art);
        list.addEntry(bundle.a("credits-art1"), bundle.a("credits-art1-url"));
        list.addEntry(bundle.a("credits-art2"), bundle.a("credits-art2-url"));
        list.addEntry(bundle.a("credits-art3"), bundle.a("credits-art3-url"));
        list.addEntry(bundle.a("credits-art4"), bundle.a("credits-art4-url"));
        list.addEntry(bundle.a("credits-art5"), bundle.a("credits-art5-url"));
        list.addEntry(bundle.a("credits-art6"), bundle.a("credits-art6-url"));
        list.addEntry(bundle.a("credits-art7"), bundle.a("credits-art7-url"));

        list.addTitle(bundle.a("credits-soundTitle"), context.loader.assets.creditIcons.sound);
        list.addEntry(bundle.a("credits-sound1"), bundle.a("credits-sound1-url"));
        list.addEntry(bundle.a("credits-sound2"), bundle.a("credits-sound2-url"));

        list.addTitle(bundle.a("credits-fontTitle"), context.loader.assets.creditIcons.fonts);
        list.addEntry(bundle.a("credits-font1"), bundle.a("credits-font1-url"));
        list.addEntry(bundle.a("credits-font4"), bundle.a("credits-font4-url"));
        list.addEntry(bundle.a("credits-font5"), bundle.a("credits-font5-url"));
        list.addEntry(bundle.a("credits-font6"), bundle.a("credits-font6-url"));

        list.addTitle(bundle.a("credits-specialTitle"), context.loader.assets.creditIcons.special);


        LayoutTable contentTable = new LayoutTable(context);

        contentTable.c(cornerLogo).b(GameConstants.cellPad).c(140.0f).j().r().f();
        contentTable.o();

        // The whole CreditsList occupies a single contentTable slot, so new sections are added
        // through list rather than contentTable.
        contentTable.c(list).b(GameConstants.cellPad);
        contentTable.o();

        contentTable.c(null).c(55.0f);

        scrollPane = new ScrollPane(contentTable, context.loader.assets.scrollPanes.menuStyle);

        scrollPane.E = 55;
        scrollPane.D = 45;
        scrollPane.l();
        scrollPane.b(true);
        scrollPane.m();
        scrollPane.a(context.loader.input.menu.scrollListener);

        setContent(scrollPane);
    }

    @Override
    public void updateSize() {
        // Writes into the existing array, so a reference already returned by getVertices sees the
        // new value.
        viewportHeight[0] = getRoot().getStage().b.c;
    }

    @Override
    public float[] getVertices() {
        return viewportHeight;
    }

    @Override
    public void onExit() {
        scrollPane.b(GameConstants.fadeDuration);
        scrollPane.a(0.0f);
        scrollPane.i();
        scrollPane.G = true;
    }
}
