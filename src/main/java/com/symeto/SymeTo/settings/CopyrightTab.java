/*
 * Builds a menu page that lists licence texts for libGDX, Noto CJK JP and TypingLabel under a
 * localized heading. The constructor keeps the heading in contentRoot and stacks an empty
 * cornerLogo table plus three heading and licence pairs from makeSection and readLicence in
 * contentTable. It then wraps contentTable in a ScrollPane and passes that to setContent.
 * updateSize and getVertices share the one-element viewportHeight array, and onExit acts on the
 * scrollPane built here.
 */
package com.symeto.SymeTo.settings;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.h.a.c.n;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.utils.l;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class CopyrightTab extends MenuPage {
    private ScrollPane scrollPane;
    private l bundle;
    private h.a_2 textStyle;


    private float[] viewportHeight = new float[1];
    private GameScreen context;

    public CopyrightTab(GameScreen context) {
        super(context);
        bundle = context.loader.localization.bundle;
        textStyle = new h.a_2(context.loader.fonts.text, Color.a);

        // readLicence and makeSection read both context and textStyle, so both must be set before
        // the section calls below.
        this.context = context;
        LayoutTable contentRoot1 = new LayoutTable(context);

        h.a_2 titleStyle =  new h.a_2(context.loader.fonts.tabTitle, Colors.white);
        contentRoot1.c(new h(bundle.a("copyrightTab-title"), titleStyle));

        contentRoot1.e(0.0f);

        this.contentRoot = contentRoot1;

        LayoutTable cornerLogo = new LayoutTable(context);
        // Each section is one makeSection and one readLicence call, added to contentTable below in
        // the same order it appears on screen.
        LayoutTable libgdxTitle = makeSection("libGDX");
        LayoutTable libgdxLicence = readLicence("licences/libgdxLicence.txt");
        LayoutTable notoCJKTitle = makeSection("Noto CJK JP");
        LayoutTable notoCJKLicence = readLicence("licences/notoLicence.txt");
        LayoutTable typingLabelTitle = makeSection("TypingLabel");
        LayoutTable typingLabelLicence = readLicence("licences/typingLabelLicence.txt");

        LayoutTable contentTable = new LayoutTable(context);

        contentTable.c(cornerLogo).b(GameConstants.cellPad).c(140.0f).j().r().f();
        contentTable.o();

        contentTable.c(libgdxTitle).b(GameConstants.cellPad);
        contentTable.o();
        contentTable.c(libgdxLicence).b(GameConstants.cellPad);
        contentTable.o();

        contentTable.c(notoCJKTitle).b(GameConstants.cellPad).f(30.0f);
        contentTable.o();
        contentTable.c(notoCJKLicence).b(GameConstants.cellPad);
        contentTable.o();

        contentTable.c(typingLabelTitle).b(GameConstants.cellPad).f(30.0f);
        contentTable.o();
        contentTable.c(typingLabelLicence).b(GameConstants.cellPad).h(20.0f);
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


    /**
     * Each line of the string obtained for path becomes its own wrapped h in textStyle. The split
     * accepts both LF and CRLF endings: "A\r\nB\n\nC" yields "A", "B", "" and "C", so an inner
     * blank line still adds an empty entry, while String.split drops trailing empty strings, so
     * blank lines at the end add none.
     */
    private LayoutTable readLicence(String path) {
        String licence = com.badlogic.gdx.i.e.b(path).m();
        String[] arr = licence.split("\\r?\\n");

        LayoutTable licenceTable = new LayoutTable(context);

        for (int i = 0; i < arr.length; i++) {
            h label = new h(arr[i], textStyle);
            label.setWrap(true);

            licenceTable.c(label).b(GameConstants.cellPad);
            licenceTable.o();
        }

        return licenceTable;
    }


    /**
     * Adds leftSubTable, the label and rightSubTable to root in that order, with o() between them;
     * each subtable holds its own n made from the same separator texture.
     */
    private LayoutTable makeSection(String text) {
        LayoutTable root = new LayoutTable(context);

        h label = new h(text, textStyle);

        LayoutTable leftSubTable = new LayoutTable(context);
        LayoutTable rightSubTable = new LayoutTable(context);

        n leftSeparator = new n(context.loader.textures.separator);
        n rightSeparator = new n(context.loader.textures.separator);
        leftSubTable.a(leftSeparator);
        rightSubTable.a(rightSeparator);

        root.c(leftSubTable).r().f().c(3.0f);
        root.o();

        root.c(label).k().d(20.0f);
        root.o();

        root.c(rightSubTable).r().f().c(3.0f).h(20.0f);

        return root;
    }

    @Override
    public void updateSize() {
        // Overwrites the element rather than the array, so a caller that kept the reference from
        // getVertices reads the new value.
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
