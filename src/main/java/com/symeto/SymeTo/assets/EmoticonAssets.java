/*
 * Holds the bubble and emoticon images that loadEmoticons pulls out of one TextureAtlas. Every
 * field starts null and is filled only by loadEmoticons, so callers must run it before reading any
 * field. A second call replaces every field with new objects built from the atlas passed in.
 * Bubble fields are a_2<o> values built from atlas.b with names starting "fukidashi-". Each
 * numbered emoticon field is a new o around the region that findRegion returns for
 * "pipoya-emoicon-NNN".
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.o;

public final class EmoticonAssets {
    /**
     * Nine bubble fields: the first two are private and the other seven public, and all are set
     * inside loadEmoticons.
     */
    private a_2<o> questionBubble;
    private a_2<o> surprisedBubble;
    public a_2<o> exclamationBubble;
    public a_2<o> heartBubble;
    public a_2<o> angryBubble;
    public a_2<o> scaredBubble;
    public a_2<o> skullBubble;
    public a_2<o> impatienceBubble;
    public a_2<o> evilBubble;

    /**
     * The emoticon numbering starts at 004, after the three leading bubbles, and skips 009, 015,
     * 020, 033, 039 and 043. loadEmoticons puts a bubble assignment at each of those gaps, for
     * example heartBubble between 008 and 010.
     */
    private o emoticon004;
    private o emoticon005;
    private o emoticon006;
    private o emoticon007;
    private o emoticon008;
    private o emoticon010;
    private o emoticon011;
    private o emoticon012;
    private o emoticon013;
    private o emoticon014;
    private o emoticon016;
    private o emoticon017;
    private o emoticon018;
    private o emoticon019;
    private o emoticon021;
    private o emoticon022;
    private o emoticon023;
    private o emoticon024;
    private o emoticon025;
    private o emoticon026;
    private o emoticon027;
    private o emoticon028;
    private o emoticon029;
    private o emoticon030;
    private o emoticon031;
    private o emoticon032;
    private o emoticon034;
    private o emoticon035;
    private o emoticon036;
    private o emoticon037;
    private o emoticon038;
    private o emoticon040;
    private o emoticon041;
    private o emoticon042;
    private o emoticon044;
    private o emoticon045;
    private o emoticon046;
    private o emoticon047;
    private o emoticon048;
    private o emoticon049;
    private o emoticon050;

    /**
     * No step reads a field set by another, so each line stands alone. The region names must match
     * the atlas entries exactly, including the "pipoya-emoicon-" spelling.
     */
    public final void loadEmoticons(TextureAtlas atlas) {
        // The first constructor argument is 3.0F for the exclamation, question, surprised, heart,
        // angry and scared bubbles, and 2.0F for skull, impatience and evil. The third argument is
        // a_2.a_3.e only for exclamation and scared, and a_2.a_3.c for the rest.
        this.exclamationBubble = new a_2<>(3.0F, atlas.b("fukidashi-exclamation"), a_2.a_3.e);
        this.questionBubble = new a_2<>(3.0F, atlas.b("fukidashi-question"), a_2.a_3.c);
        this.surprisedBubble = new a_2<>(3.0F, atlas.b("fukidashi-surprised"), a_2.a_3.c);
        // Each emoticon gets its own new o wrapping the region, so no two fields share one o
        // instance.
        this.emoticon004 = new o(atlas.findRegion("pipoya-emoicon-004"));
        this.emoticon005 = new o(atlas.findRegion("pipoya-emoicon-005"));
        this.emoticon006 = new o(atlas.findRegion("pipoya-emoicon-006"));
        this.emoticon007 = new o(atlas.findRegion("pipoya-emoicon-007"));
        this.emoticon008 = new o(atlas.findRegion("pipoya-emoicon-008"));
        this.heartBubble = new a_2<>(3.0F, atlas.b("fukidashi-heart"), a_2.a_3.c);
        this.emoticon010 = new o(atlas.findRegion("pipoya-emoicon-010"));
        this.emoticon011 = new o(atlas.findRegion("pipoya-emoicon-011"));
        this.emoticon012 = new o(atlas.findRegion("pipoya-emoicon-012"));
        this.emoticon013 = new o(atlas.findRegion("pipoya-emoicon-013"));
        this.emoticon014 = new o(atlas.findRegion("pipoya-emoicon-014"));
        this.angryBubble = new a_2<>(3.0F, atlas.b("fukidashi-angry"), a_2.a_3.c);
        this.emoticon016 = new o(atlas.findRegion("pipoya-emoicon-016"));
        this.emoticon017 = new o(atlas.findRegion("pipoya-emoicon-017"));
        this.emoticon018 = new o(atlas.findRegion("pipoya-emoicon-018"));
        this.emoticon019 = new o(atlas.findRegion("pipoya-emoicon-019"));
        this.scaredBubble = new a_2<>(3.0F, atlas.b("fukidashi-scared"), a_2.a_3.e);
        this.emoticon021 = new o(atlas.findRegion("pipoya-emoicon-021"));
        this.emoticon022 = new o(atlas.findRegion("pipoya-emoicon-022"));
        this.emoticon023 = new o(atlas.findRegion("pipoya-emoicon-023"));
        this.emoticon024 = new o(atlas.findRegion("pipoya-emoicon-024"));
        this.emoticon025 = new o(atlas.findRegion("pipoya-emoicon-025"));
        this.emoticon026 = new o(atlas.findRegion("pipoya-emoicon-026"));
        this.emoticon027 = new o(atlas.findRegion("pipoya-emoicon-027"));
        this.emoticon028 = new o(atlas.findRegion("pipoya-emoicon-028"));
        this.emoticon029 = new o(atlas.findRegion("pipoya-emoicon-029"));
        this.emoticon030 = new o(atlas.findRegion("pipoya-emoicon-030"));
        this.emoticon031 = new o(atlas.findRegion("pipoya-emoicon-031"));
        this.emoticon032 = new o(atlas.findRegion("pipoya-emoicon-032"));
        this.skullBubble = new a_2<>(2.0F, atlas.b("fukidashi-skull"), a_2.a_3.c);
        this.emoticon034 = new o(atlas.findRegion("pipoya-emoicon-034"));
        this.emoticon035 = new o(atlas.findRegion("pipoya-emoicon-035"));
        this.emoticon036 = new o(atlas.findRegion("pipoya-emoicon-036"));
        this.emoticon037 = new o(atlas.findRegion("pipoya-emoicon-037"));
        this.emoticon038 = new o(atlas.findRegion("pipoya-emoicon-038"));
        this.impatienceBubble = new a_2<>(2.0F, atlas.b("fukidashi-impatience"), a_2.a_3.c);
        this.emoticon040 = new o(atlas.findRegion("pipoya-emoicon-040"));
        this.emoticon041 = new o(atlas.findRegion("pipoya-emoicon-041"));
        this.emoticon042 = new o(atlas.findRegion("pipoya-emoicon-042"));
        this.evilBubble = new a_2<>(2.0F, atlas.b("fukidashi-evil"), a_2.a_3.c);
        this.emoticon044 = new o(atlas.findRegion("pipoya-emoicon-044"));
        this.emoticon045 = new o(atlas.findRegion("pipoya-emoicon-045"));
        this.emoticon046 = new o(atlas.findRegion("pipoya-emoicon-046"));
        this.emoticon047 = new o(atlas.findRegion("pipoya-emoicon-047"));
        this.emoticon048 = new o(atlas.findRegion("pipoya-emoicon-048"));
        this.emoticon049 = new o(atlas.findRegion("pipoya-emoicon-049"));
        // emoticon050 is the highest number loaded. Adding another needs a new field plus a line
        // here, because nothing loops over region names.
        this.emoticon050 = new o(atlas.findRegion("pipoya-emoicon-050"));
    }

    public EmoticonAssets() {}
}
