/*
 * Accumulates the blocks CreditsTab requests, one addTitle, addEntry or addParagraphs call at a
 * time, each ending with o(). The constructor's four styles divide the work: titleStyle for
 * titles, textStyle for paragraph lines, linkStyle for names and urlStyle for urls. addTitle and
 * addParagraphs share the first flag to choose a pad of 0 or 50.
 */
package com.symeto.SymeTo.settings;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameScreen;

// Credit sections: a decorated title per section followed by name / link rows.
final class CreditsList extends LayoutTable {
    private  CreditsTab owner;

    h.a_2 titleStyle;
    h.a_2 textStyle;
    private h.a_2 linkStyle;
    private h.a_2 urlStyle;
    /**
     * Only addTitle clears this; addParagraphs reads it but leaves it set, so a paragraph block
     * added before any title also gets pad 0.
     */
    boolean first = true;

    GameScreen context;

    CreditsList(CreditsTab owner, GameScreen context, h.a_2 titleStyle, h.a_2 textStyle, h.a_2 linkStyle, h.a_2 urlStyle){
        super(context);
        this.owner = owner;
        this.titleStyle = titleStyle;
        this.textStyle = textStyle;
        this.linkStyle = linkStyle;
        this.urlStyle = urlStyle;
        this.context = context;
    }

    /**
     * A non-null url adds the name and then the url; a null url adds only the name, chained with
     * a(2) like the title and paragraph blocks.
     */
    void addEntry(String name, String url){
        if (url != null){
            this.c(new h(name, linkStyle)).i(20.0f).m();
            this.c(new h(url, urlStyle)).k();
        }
        else
            this.c(new h(name, linkStyle)).a(2);

        this.o();
    }

    void addTitle(String title, o pic){
        LayoutTable table = new LayoutTable(context);

        e pic1 = new e(pic);
        e pic2 = new e(pic);
        pic1.a(ah.b);
        pic2.a(ah.b);

        table.c(pic1).a(30.0f);
        table.c(new h(title, titleStyle)).d(20.0f);
        table.c(pic2).a(30.0f);

        // no top padding before the first section
        int pad = 50;
        if (first)  pad = 0;
        this.c(table).f(pad).a(2);

        first = false;
        this.o();
    }

    // Splits the text at each separator and shows the parts as separate lines.
    void addParagraphs(String paragraphs, String target, o pic){
        // split treats target as a regular expression. With target ";" the text "a;b;c" gives
        // three parts, and o() runs after "a" and "b" but not after "c".
        String[] temp = paragraphs.split(target);
        LayoutTable table = new LayoutTable(context);
        LayoutTable label = new LayoutTable(context);

        for (int i = 0; i < temp.length; ++i)  {
            String paragraph = temp[i];
            label.c(new h(paragraph, textStyle));
            if (i < temp.length - 1)  label.o();
        }

        if (pic != null) {
            e pic1 = new e(pic);
            e pic2 = new e(pic);
            table.c(pic1).a(30.0f);
            table.c(label).d(30.0f);
            table.c(pic2).a(30.0f);
        } else {
            table.c(label);
        }

        int pad = 50;
        if (first)  pad = 0;
        this.c(table).f(pad).a(2);

        this.o();
    }
}
