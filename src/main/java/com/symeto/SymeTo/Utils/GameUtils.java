/*
 * Shared helpers for bullet patterns, hit effects and UI: spacing a number of shots across a span
 * or angle, bouncing and cycling indices, seeded Halton samples inside a rectangle and along its
 * edge, circle and line crossings, and building labels, animations and images from an atlas. Much
 * of the work is plain arithmetic on the arguments. Methods taking a Vector2 ref put their answer
 * in it rather than returning a new vector. Three static scratch vectors are shared by aimAtTarget
 * and isPointBetween. Many methods lower down are one-line aliases that forward to another helper
 * under the name a caller uses.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.geometry.PointGenerator;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.assets.ServiceHub;
import com.rafaskoberg.gdx.typinglabel.TypingLabel;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;

public final class GameUtils {

    /**
     * Scratch vector for aimAtTarget. Like tmpVecB and tmpVecC it is static, so two threads in
     * these helpers at once would overwrite each other's values.
     */
    private static com.badlogic.gdx.math.Vector2 tmpVecA = new com.badlogic.gdx.math.Vector2();

    /**
     * Scratch vectors for isPointBetween, overwritten on every call to it and so on every
     * segmentCircleIntersections call that reaches it.
     */
    private static com.badlogic.gdx.math.Vector2 tmpVecB = new com.badlogic.gdx.math.Vector2();

    private static com.badlogic.gdx.math.Vector2 tmpVecC = new com.badlogic.gdx.math.Vector2();

    /**
     * Derives an offset in tmpVecA from e's and target's world positions and e's heading. It then
     * moves a to target's position plus that offset and turns it to the cached angle for the
     * rounded g() value.
     */
    public static void aimAtTarget(ManagedEntity e, PatternEnemy target, EffectActor a) {
        tmpVecA.a(e.worldPosition).b(target.worldPosition);
        float d = tmpVecA.f();
        float ee = e.heading.f();
        // A heading whose f() is exactly 0 is taken as 90.
        if (ee == 0f) {
            ee = 90f;
        }
        // Raising d by 360 when it is below ee keeps diff from going negative: d 30 and ee 300
        // give dd 390 and diff 90.
        float dd = d < ee ? d + 360f : d;
        float diff = dd - ee;
        // Only differences near 0 or 360 are corrected, and the correction is doubled. Diff 300
        // passes -60 to tmpVecA.f and diff 60 passes 60. Anything from 90 to 270 inclusive leaves
        // tmpVecA as it was.
        if (diff > 270f) {
            float delta = diff - 270f;
            tmpVecA.f(-delta * 2f);
        } else if (diff < 90f) {
            tmpVecA.f((90f - diff) * 2f);
        }
        a.followPlayer = true;
        a.moveTo(target.worldPosition.a + tmpVecA.a, target.worldPosition.b + tmpVecA.b);
        a.setAngle(AngleCache.getAngle(Math.round(tmpVecA.g())));
    }

    /** aimAtTarget under the names the hit handlers call: the effect goes to where e meets target. */
    public static void alignEffect(ManagedEntity e, PatternEnemy target, EffectActor a) {
        aimAtTarget(e, target, a);
    }

    /**
     * Same as alignEffect: forwards straight to aimAtTarget.
     */
    public static void placeAtContact(ManagedEntity e, PatternEnemy target, EffectActor a) {
        aimAtTarget(e, target, a);
    }

    /**
     * placeAtContact for a hit told as HitInfo: an entity hitting a pattern enemy puts the effect
     * where the two meet; any other hit puts it on the enemy.
     */
    public static void placeAtHit(com.symeto.SymeTo.bullet.hit.HitInfo hit, com.symeto.SymeTo.enemy.attack.EnemyBase enemy, EffectActor a) {
        // Both instanceof checks guard the casts, since aimAtTarget takes only a ManagedEntity and
        // a PatternEnemy.
        if (hit instanceof ManagedEntity && enemy instanceof PatternEnemy) {
            aimAtTarget((ManagedEntity) hit, (PatternEnemy) enemy, a);
        } else {
            a.moveTo(enemy.worldPosition.a, enemy.worldPosition.b);
        }
    }

    /** The index-th whole step up from low, kept within low..high (index 0..4 over -2..2 gives -2..2). */
    public static float indexToRange(int index, float low, float high) {
        return Math.max(low, Math.min(high, low + index));
    }

    /**
     * Splits progress f5 at f4. Up to f4, interpolation runs from f to f2 over f5 / f4; past it,
     * interpolation2 runs from f2 to f3 over what remains. With f4 0.25 and f5 0.5, interpolation2
     * gets alpha 0.25 / 0.75 = 1/3, and f5 equal to f4 still takes the first branch with alpha 1.
     */
    public static float lerpPiecewise(com.badlogic.gdx.math.Interpolation interpolation, com.badlogic.gdx.math.Interpolation interpolation2, float f, float f2, float f3, float f4, float f5) {
        return f5 > f4 ? interpolation2.apply(f2, f3, (f5 - f4) / (1.0f - f4)) : interpolation.apply(f, f2, f5 / f4);
    }

    /**
     * Fills b2's fields J, K, L and M by interpolating from b toward b1 by f. b2 may be b or b1,
     * because each field is read before it is written.
     */
    public static void lerpColor(com.badlogic.gdx.math.Interpolation interpolation, com.badlogic.gdx.graphics.Color b, com.badlogic.gdx.graphics.Color b1, com.badlogic.gdx.graphics.Color b2, float f) {
        b2.J = interpolation.apply(b.J, b1.J, f);
        b2.K = interpolation.apply(b.K, b1.K, f);
        b2.L = interpolation.apply(b.L, b1.L, f);
        b2.M = interpolation.apply(b.M, b1.M, f);
    }

    /**
     * Spaces count values across spread, centred on base. The first sits at base - spread/2 (base
     * + spread/2 when reverse) and the last at the far end, with interp shaping the steps between.
     * For count 5, spread 60, base 90 and linear interp, indices 0, 2 and 4 give 60, 90 and 120,
     * and reverse gives 120, 90 and 60. A single item sits on base.
     */
    public static float spreadPosition(int count, int index, float spread, float base, boolean reverse, com.badlogic.gdx.math.Interpolation interp) {
        if (count == 1) {
            return base;
        }
        float a = reverse ? base + spread/2  : base - spread/2;
        float lerpCurve = interp.apply(0, spread, index/(float)(count - 1));
        a += reverse ? -lerpCurve : lerpCurve;
        return a;
    }

    /**
     * The same spacing as spreadPosition around 0 instead of base, for callers that add their own
     * base: count 3 over spread 20 gives -10, 0 and 10.
     */
    public static float spreadOffset(int count, int index, float spread, boolean reverse, com.badlogic.gdx.math.Interpolation interp) {
        if (count == 1) {
            return 0;
        }
        float a = reverse ? 0 + spread/2  : 0 - spread/2;
        float lerpCurve = interp.apply(0, spread, index/(float)(count - 1));
        a += reverse ? -lerpCurve : lerpCurve;
        return a;
    }

    /**
     * The fraction handed to ref.b is 0.5 for a single item. Otherwise it is index / (count - 1)
     * shaped by interp, running from 0 at index 0 to 1 at the last index; count 3 with linear
     * interp gives 0, 0.5 and 1.
     */
    public static void scaleBetweenVectors(int count, int index, com.badlogic.gdx.math.Vector2 start, com.badlogic.gdx.math.Vector2 end, com.badlogic.gdx.math.Interpolation interp, com.badlogic.gdx.math.Vector2 ref) {
        ref.a(end).b(start);
        if (count == 1) {
            ref.b(0.5f);
        }
        else {
            ref.b(interp.apply(0, 1, index/(float)(count - 1)));
        }
        ref.c(start);
    }

    /**
     * Bounces i between o and s: one pass of i1 steps runs up from o, the next runs down from s,
     * and reverse swaps which pass comes first. With o 0, s 3 and trueForInclusive false (i1 = 3),
     * i from 0 gives 0, 1, 2, 3, 2, 1, 0, 1, 2. Inclusive (i1 = 4) gives 0, 1, 2, 3, 3, 2, 1, 0,
     * holding each end twice.
     */
    public static int cycleIndex(int i, int o, int s, boolean reverse, boolean trueForInclusive) {
        // s equal to o with trueForInclusive false makes i1 zero, and the division below then
        // throws ArithmeticException.
        final int i1 = s - o + (trueForInclusive ? 1 : 0);
        final int div = i / i1;
        int out;
        if (!reverse ? div % 2 == 1 : div % 2 == 0) {
            out = s - (i % i1);
        }
        else {
            out = o + (i % i1);
        }
        return out;
    }

    /**
     * Folds f back and forth inside min..max by counting how many whole spans of max - min it
     * passes. An odd count measures back from max, an even one forward from min. With min 0 and
     * max 10, f 25 gives 5 going up and f 15 gives 5 going down, while f of exactly 10 stays 10. A
     * negative f skips the loop and comes back below min.
     */
    public static float pingPong(float f, float min, float max) {
        float i = max - min;
        int count = 0;
        while (f > i) {
            count += 1;
            f -= i;
        }
        if (count % 2 == 1) {
            f = max - f;
        }
        else {
            f = min + f;
        }
        return f;
    }

    /**
     * Repeats pointBuffer.generate until outputVec lies at a squared distance from source of at
     * least 10000 and at most 1000000, that is between 100 and 1000 units away. The loop has no
     * attempt limit, so it returns only once the generator yields such a point.
     */
    public static void findSpawnPoint(GameScreen screen, Bullet2 source, PointGenerator pointBuffer, com.badlogic.gdx.math.Vector2 outputVec) {
        while (true) {
            outputVec.a(pointBuffer.generate(screen.inputHandler, false));
            double dist = ReflectionCalculator.squaredVectorDistance(source.worldPosition, outputVec);
            if (!(dist < 10000 || dist > 1000000)) {
                break;
            }
        }
    }

    /**
     * Walks i from array.b - 1 down to 0 and swaps each slot of array.a with the one picked by
     * randomRange(0, i), a Fisher–Yates shuffle. The draws come from screen.inputHandler, so the
     * order follows that source's sequence.
     */
    public static void shuffleArray(com.badlogic.gdx.utils.a_2 array, GameScreen screen) {
        final Object[] items = array.a;
        for(int i = array.b - 1; i >= 0; --i) {
            final int ii = screen.inputHandler.randomRange(0, i);
            final Object temp = items[i];
            items[i] = items[ii];
            items[ii] = temp;
        }
    }

    // Radical inverse of the index in bases 2 and 3
    public static void haltonSample(final com.badlogic.gdx.math.Vector2 ref, final int factor, final int seed) {
        // The sample number is factor + seed + 1 with the sign bit masked off, so it is never
        // negative. A factor + seed of -1 gives index 0 and the sample (0, 0).
        int index = ((factor + seed + 1) & 0x7FFFFFFF);
        int a = index % 2;
        int b = index % 3;

        int den = 2;
        int core;
        // Each pass appends the next base-2 digit of index to a while den doubles, so a/den
        // mirrors the digits about the point. Index 6 (110 in base 2) ends with a 3 and den 8,
        // giving 0.375.
        for (; den <= index; den = core) {
            core = den << 1;
            a = (a << 1) + (index % core) / den;
        }

        int den3 = 3;
        int core3;
        // The same in base 3: index 6 (20 in base 3) ends with b 2 and den3 9, giving about 0.222.
        // Index 6 therefore yields (0.375, 0.222).
        for (; den3 <= index; den3 = core3) {
            core3 = den3 * 3;
            b = b * 3 + (index % core3) / den3;
        }

        ref.a(a/(float)den, b/(float)den3);
    }

    /**
     * Maps a Halton sample from 0..1 onto gen: subtracting 0.5 centres it, scaling by width and
     * height sizes it, and adding centerX and centerY places it. The sample (0.375, 0.222) on a
     * 100 by 90 rect centred at (0, 0) gives (-12.5, -25). Consecutive values of factor + seed
     * give evenly spread points, not clumped ones.
     */
    public static void sampleInRect(RectGenerator gen, com.badlogic.gdx.math.Vector2 ref, final int factor, final int seed) {
        haltonSample(ref, factor, seed);
        ref.a -= .5f;
        ref.b -= .5f;
        ref.a *= gen.width;
        ref.b *= gen.height;
        ref.a += gen.centerX;
        ref.b += gen.centerY;
    }

    /**
     * Builds a new list with one new o for each AtlasRegion that atlas.b(path) returns, in that
     * list's iteration order.
     */
    public static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.o> loadRegions(com.badlogic.gdx.graphics.g2d.TextureAtlas atlas, String path) {
        final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion> regions = atlas.b(path);
        final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.o> ret = new com.badlogic.gdx.utils.a_2<>();
        final Iterator<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion> it = regions.j();
        while (it.hasNext()) {
            final com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion r = it.next();
            ret.a(new com.badlogic.gdx.graphics.g2d.o(r));
        }
        return ret;
    }

    /** The frames named path as a plain list, in index order; the same as loadRegions. */
    public static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.o> loadRegionList(com.badlogic.gdx.graphics.g2d.TextureAtlas atlas, String path) {
        return loadRegions(atlas, path);
    }

    /**
     * buildTextWithSplit with no split marker, no TypingLabel and no wrap, so each part of path is
     * a plain h row.
     */
    public static com.symeto.SymeTo.ui.LayoutTable buildText(GameScreen screen, String path, String separator, com.badlogic.gdx.h.a.b.h.a_2 skin) {
        return buildTextWithSplit(screen, path, separator, skin, null, null, false, false);
    }

    /**
     * Cuts path on separator and makes each part a row of container. Both separator and
     * splitCondition go to String.split, so they are regular expressions: a separator of "|" would
     * have to be escaped.
     */
    public static com.symeto.SymeTo.ui.LayoutTable buildTextWithSplit(GameScreen screen, String path, String separator, com.badlogic.gdx.h.a.b.h.a_2 skin, String splitCondition, com.badlogic.gdx.h.a.b_2 splitWith, boolean useTypingLabel, boolean wrap) {
        final String[] split = path.split(separator);
        final com.symeto.SymeTo.ui.LayoutTable container = new com.symeto.SymeTo.ui.LayoutTable(screen);
        for (int i = 0; i < split.length; i++) {
            final String s = split[i];
            if (splitCondition != null && s.contains(splitCondition)) {
                // With splitCondition ":" the part "Lives:3" becomes "Lives", splitWith, "3".
                // "Lives:" gives one piece because String.split drops the empty tail, so only
                // "Lives" and splitWith are added. A part that is only the marker splits into no
                // pieces, hence the empty-text fallback.
                final String[] split2 = s.split(splitCondition);
                final com.symeto.SymeTo.ui.LayoutTable container2 = new com.symeto.SymeTo.ui.LayoutTable(screen);
                container2.c(new com.badlogic.gdx.h.a.b.h(split2.length > 0 ? split2[0] : "", skin));
                container2.c(splitWith);
                if (split2.length == 2) {
                    container2.c(new com.badlogic.gdx.h.a.b.h(split2[1], skin));
                }
                container.c(container2);
            }
            else {
                com.badlogic.gdx.h.a.b.h actor;
                if (useTypingLabel) {
                    // skipToTheEnd makes the text appear complete at once instead of being typed
                    // out.
                    actor = new TypingLabel(s, skin);
                    ((TypingLabel)actor).skipToTheEnd();
                }
                else {
                    actor = new com.badlogic.gdx.h.a.b.h(s, skin);
                }
                if (wrap) {
                    container.c(actor).k();
                }
                else {
                    container.c(actor);
                }
            }
            if (i < split.length - 1) {
                container.o();
            }
        }
        return container;
    }

    /**
     * Finds where the infinite line through p1 and p2 meets the circle at c. Points on the line
     * are p1 plus t times (dx, dy); b and det come from the quadratic in t, divided through by a,
     * the squared length of (dx, dy). It returns 0 for det below 0, 1 for det of exactly 0 (a
     * tangent), else 2. For p1 (0, 0), p2 (1, 0), c (5, 0) and radius 2: b is 5, det 4, and the
     * points are (3, 0) and (7, 0).
     */
    public static int circleLineIntersect(final com.badlogic.gdx.math.Vector2  p1, final com.badlogic.gdx.math.Vector2  p2, final com.badlogic.gdx.math.Vector2  refv1, final com.badlogic.gdx.math.Vector2  refv2, final com.badlogic.gdx.math.Vector2  c, final float radius)
    {
        final float dx = p2.a - p1.a;
        final float dy = p2.b - p1.b;
        final float cx = c.a - p1.a;
        final float cy = c.b - p1.b;

        final float a = dx * dx + dy * dy;
        final float b = (dx * cx + dy * cy) / a;
        final float det = b * b - (cx * cx + cy * cy - radius * radius) / a;
        if (det < 0)
        {
            return 0;
        }
        final float root = (float) Math.sqrt(det);
        final float nb = -b;
        final float t1 = nb + root;
        final float t2 = nb - root;
        // t1 is subtracted from p1, so refv1 is at parameter b - root and refv2 at b + root, and
        // refv1 has the smaller t.
        refv1.a(p1.a - dx * t1, p1.b - t1 * dy);
        if (det == 0)
        {
            // One solution.
            refv2.a(refv1);
            return 1;
        }
        // Two solutions.
        refv2.a(p1.a - dx * t2, p1.b - dy * t2);
        return 2;
    }

    // Only counts intersections that lie on the segment p1 -> p2, not elsewhere on the line through them
    public static int segmentCircleIntersections(final com.badlogic.gdx.math.Vector2  p1, final com.badlogic.gdx.math.Vector2  p2, final com.badlogic.gdx.math.Vector2  refv1, final com.badlogic.gdx.math.Vector2  refv2, final com.badlogic.gdx.math.Vector2  c, final float radius)
    {
        final float dx = p2.a - p1.a;
        final float dy = p2.b - p1.b;
        final float cx = c.a - p1.a;
        final float cy = c.b - p1.b;

        final float a = dx * dx + dy * dy;
        final float b = (dx * cx + dy * cy) / a;
        final float det = b * b - (cx * cx + cy * cy - radius * radius) / a;

        if (det < 0)
        {
            return 0;
        }
        final float root = (float) Math.sqrt(det);
        final float nb = -b;
        final float t1 = nb + root;
        final float t2 = nb - root;
        refv1.a(p1.a - dx * t1, p1.b - t1 * dy);
        if (det == 0)
        {
            // One solution.
            refv2.a(refv1);
            if (isPointBetween(p1, p2, refv1)) {
                return 1;
            }
            return 0;
        }
        // Two solutions.
        refv2.a(p1.a - dx * t2, p1.b - dy * t2);
        // When isPointBetween accepts just one of the two points, that point goes into both refs
        // and 1 is returned, so refv1 holds a valid point whenever the count is positive. With p2
        // at (4, 0) in the circleLineIntersect example, only (3, 0) is on the segment and the
        // result is 1.
        boolean b1 = isPointBetween(p1, p2, refv1);
        boolean b2 = isPointBetween(p1, p2, refv2);
        if (b1 && b2) {
            return 2;
        }
        else if (b1) {
            refv2.a(refv1);
            return 1;
        }
        else if (b2) {
            refv1.a(refv2);
            return 1;
        }
        return 0;
    }

    /**
     * Converts frames to seconds at 60 per second, formats the result with decimalFormat and fills
     * it into the "widget-decimal-seconds" text. 90 frames with pattern "0.0" supply "1.5".
     */
    public static String buildTextFormatSeconds(GameScreen screen, int frames, DecimalFormat decimalFormat) {
        return screen.loader.services.sharedList.format("widget-decimal-seconds", decimalFormat.format(framesToSeconds(frames)));
    }

    // Compares squared lengths measured from l2 to decide whether point lies between l1 and l2
    private static boolean isPointBetween(final com.badlogic.gdx.math.Vector2 l1, final com.badlogic.gdx.math.Vector2 l2, final com.badlogic.gdx.math.Vector2 point) {
        tmpVecB.a(l1).b(l2);
        tmpVecC.a(point).b(l2);
        final float lSquared = tmpVecB.d();
        if (tmpVecC.d() > lSquared) {
            return false;
        }
        return lSquared <= tmpVecB.c(tmpVecC).d();
    }

    /**
     * Draws image into fbo at w and h, ten times image.h.C and image.h.D, and returns a new n
     * built from a copy of those pixels. The copy is read with createFromFrameBuffer before fbo
     * and batch are disposed. pix is disposed only after the m built from it exists. Each call
     * makes and disposes its own batch and buffer.
     */
    public static com.badlogic.gdx.h.a.c.n snapshotTexture(com.badlogic.gdx.h.a.c.n image) {
        com.badlogic.gdx.graphics.g2d.m batch = new com.badlogic.gdx.graphics.g2d.m();
        com.badlogic.gdx.graphics.j cam = new com.badlogic.gdx.graphics.j();

        int w = image.h.C * 10;
        int h = image.h.D * 10;
        com.badlogic.gdx.graphics.glutils.c fbo = new com.badlogic.gdx.graphics.glutils.c(com.badlogic.gdx.graphics.k.c.RGBA8888, w, h, false);
        cam.a(true, w, h);

        fbo.c();

        com.badlogic.gdx.i.g.a(0.0F, 0.0F, 0.0F, 0.0F);
        com.badlogic.gdx.i.g.c(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);

        batch.a(cam.f);
        batch.a();

        batch.a(image.h, 0, 0, 0, 0, w, h, 1, 1, 0);

        batch.b();

        batch.e();

        com.badlogic.gdx.graphics.k pix = com.badlogic.gdx.graphics.k.createFromFrameBuffer(0, 0, w, h);
        com.badlogic.gdx.graphics.glutils.c.d();

        fbo.dispose();
        batch.dispose();

        com.badlogic.gdx.h.a.c.n result = new com.badlogic.gdx.h.a.c.n(new com.badlogic.gdx.graphics.m(pix));
        pix.dispose();
        return result;
    }

    /**
     * Builds one animation per direction from atlas frames named name plus a suffix: _t, _rt, _r,
     * _rd, _d, _ld, _l, _lt, going clockwise from TOP. Each gets 60f as its first argument and the
     * same a_3.e mode, so name "fairy" reads "fairy_rd" for BOTTOM_RIGHT.
     */
    public static HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> buildDirectionalAnimations(com.badlogic.gdx.graphics.g2d.TextureAtlas atlas, String name) {
        HashMap frames = new HashMap<>();
        float playbackSpeed = 60f;
        frames.put(Direction.TOP, new com.badlogic.gdx.graphics.g2d.a_2<>(playbackSpeed, atlas.b(name + "_t"), com.badlogic.gdx.graphics.g2d.a_2.a_3.e));
        frames.put(Direction.TOP_RIGHT, new com.badlogic.gdx.graphics.g2d.a_2<>(playbackSpeed, atlas.b(name + "_rt"), com.badlogic.gdx.graphics.g2d.a_2.a_3.e));
        frames.put(Direction.RIGHT, new com.badlogic.gdx.graphics.g2d.a_2<>(playbackSpeed, atlas.b(name + "_r"), com.badlogic.gdx.graphics.g2d.a_2.a_3.e));
        frames.put(Direction.BOTTOM_RIGHT, new com.badlogic.gdx.graphics.g2d.a_2<>(playbackSpeed, atlas.b(name + "_rd"), com.badlogic.gdx.graphics.g2d.a_2.a_3.e));
        frames.put(Direction.BOTTOM, new com.badlogic.gdx.graphics.g2d.a_2<>(playbackSpeed, atlas.b(name + "_d"), com.badlogic.gdx.graphics.g2d.a_2.a_3.e));
        frames.put(Direction.BOTTOM_LEFT, new com.badlogic.gdx.graphics.g2d.a_2<>(playbackSpeed, atlas.b(name + "_ld"), com.badlogic.gdx.graphics.g2d.a_2.a_3.e));
        frames.put(Direction.LEFT, new com.badlogic.gdx.graphics.g2d.a_2<>(playbackSpeed, atlas.b(name + "_l"), com.badlogic.gdx.graphics.g2d.a_2.a_3.e));
        frames.put(Direction.TOP_LEFT, new com.badlogic.gdx.graphics.g2d.a_2<>(playbackSpeed, atlas.b(name + "_lt"), com.badlogic.gdx.graphics.g2d.a_2.a_3.e));
        return frames;
    }

    /**
     * Shortens only exact multiples. Outside Japanese, 3000 becomes "3" plus the
     * number-thousand-suffix text, while 2500 stays "2500". In Japanese the unit is ten thousand,
     * so 20000 becomes "2" plus its suffix and 5000 stays "5000". Zero and negative counts always
     * print in full.
     */
    public static String formatCount(GameScreen screen, int bulletCount) {
        if (!isJapanese(screen.loader.services)) {
            if (bulletCount >= 1000 && bulletCount % 1000 == 0) {
                return (bulletCount / 1000) + screen.loader.services.sharedList.format("number-thousand-suffix");
            }
        }
        else {
            if (bulletCount >= 10000 && bulletCount % 10000 == 0) {
                return (bulletCount / 10000) + screen.loader.services.sharedList.format("number-ten-thousand-suffix");
            }
        }
        return String.valueOf(bulletCount);
    }

    public static boolean isJapanese(ServiceHub services) {
        // Matches only a locale whose text form is exactly "ja".
        return services.sharedList.locale.toString().equals("ja");
    }

    /**
     * isJapanese under the name the screen-proportion tip calls: the tip's icon carries text, so
     * it picks the Japanese image when this returns true.
     */
    public static boolean isScaled(ServiceHub services) {
        return isJapanese(services);
    }

    public static boolean isScaled(Bullet bullet) {
        // Both scales must be above 1. A bullet scaled up on one axis only, or a null bullet,
        // counts as not scaled.
        return bullet != null && bullet.getScaleX() > 1f && bullet.getScaleY() > 1f;
    }

    // Generates a pseudorandom value between the range specified through two seeds instead of a single seed and without having
    // to instantiate a pseudorandom number generator.
    public static float seededLerp(float low, float high, final int factor1, final int factor2) {
        // Uses the base-2 half of haltonSample: index is factor1 + factor2 + 1 with the sign bit
        // masked, and a/den is its radical inverse in 0..1. Factors 2 and 3 give index 6 and
        // fraction 0.375, so with low 0 and high 10 the result is 3.75. Only the sum counts, so
        // swapping the factors gives the same value.
        int index = ((factor1 + factor2 + 1) & 0x7FFFFFFF);
        int a = index % 2;

        int den = 2;
        int core;
        for (; den <= index; den = core) {
            core = den << 1;
            a = (a << 1) + (index % core) / den;
        }
        return (high - low) * (a/(float)den) + low;
    }

    public static float framesToSeconds(int frames) {
        // One frame is 1/60 of a second, so 120 frames give 2 seconds.
        return frames * .016666666666666666666666666666667f;
    }

    /** spreadPosition under the names the patterns call, for angles spread around base. */
    public static float spreadAngle(int count, int index, float spread, float base, boolean reverse, com.badlogic.gdx.math.Interpolation interp) {
        return spreadPosition(count, index, spread, base, reverse, interp);
    }

    public static float arcPoint(int count, int index, float spread, float base, boolean reverse, com.badlogic.gdx.math.Interpolation interp) {
        return spreadPosition(count, index, spread, base, reverse, interp);
    }

    /** seededLerp under the name the spell cards call: index and seed pick a shuffled point between low and high. */
    public static float shuffledPosition(float low, float high, int index, int seed) {
        return seededLerp(low, high, index, seed);
    }

    /**
     * A point on the edge of path into ref, the index-th of a shuffled walk round it (seededLerp
     * over the perimeter): from the bottom-left corner along the bottom, up the right, back along the
     * top and down the left side.
     */
    public static void pointOnPath(RectGenerator path, com.badlogic.gdx.math.Vector2 ref, final int index, final int seed) {
        // With w 100 and h 50 the perimeter is 300. A d of 120 falls on the right side and gives
        // (maxX, minY + 20); a d of 260 falls on the left side and gives (minX, maxY - 10).
        float w = path.maxX - path.minX;
        float h = path.maxY - path.minY;
        float d = seededLerp(0f, 2f * (w + h), index, seed);
        if (d < w) {
            ref.a(path.minX + d, path.minY);
        } else if (d < w + h) {
            ref.a(path.maxX, path.minY + (d - w));
        } else if (d < 2f * w + h) {
            ref.a(path.maxX - (d - w - h), path.maxY);
        } else {
            ref.a(path.minX, path.maxY - (d - 2f * w - h));
        }
    }

    /** sampleInRect under the name the ring spells call: a shuffled point of gen into ref. */
    public static void shuffleArray(RectGenerator gen, com.badlogic.gdx.math.Vector2 ref, final int factor, final int seed) {
        sampleInRect(gen, ref, factor, seed);
    }

    /** shuffleArray under the name the spell cards call. */
    public static void shuffle(com.badlogic.gdx.utils.a_2 array, GameScreen screen) {
        shuffleArray(array, screen);
    }

    /** buildText under the name the panels call. */
    public static com.symeto.SymeTo.ui.LayoutTable createTitleTable(GameScreen screen, String path, String separator, com.badlogic.gdx.h.a.b.h.a_2 skin) {
        return buildText(screen, path, separator, skin);
    }

    /** True while enemy stands inside its stage's play field. */
    public static boolean isInBounds(PatternEnemy enemy) {
        return enemy.stage6.bounds.contains(enemy.worldPosition);
    }

    // The helpers above under the names the spell cards and stages call them by.
    public static float spreadAround(int count, int index, float spread, float base, boolean reverse, com.badlogic.gdx.math.Interpolation interp) {
        return spreadPosition(count, index, spread, base, reverse, interp);
    }

    public static float spread(int count, int index, float spread, boolean reverse, com.badlogic.gdx.math.Interpolation interp) {
        return spreadOffset(count, index, spread, reverse, interp);
    }

    public static int wrap(int i, int o, int s, boolean reverse, boolean trueForInclusive) {
        return cycleIndex(i, o, s, reverse, trueForInclusive);
    }

    public static float noise(float low, float high, int factor1, int factor2) {
        return seededLerp(low, high, factor1, factor2);
    }

    public static void interpolate(int count, int index, com.badlogic.gdx.math.Vector2 start, com.badlogic.gdx.math.Vector2 end, com.badlogic.gdx.math.Interpolation interp, com.badlogic.gdx.math.Vector2 ref) {
        scaleBetweenVectors(count, index, start, end, interp, ref);
    }

    public static void pointIn(RectGenerator gen, com.badlogic.gdx.math.Vector2 ref, int factor, int seed) {
        sampleInRect(gen, ref, factor, seed);
    }

    /** The Japanese texts take the compact title layout. */
    public static boolean usesCompactTitle(ServiceHub services) {
        return isJapanese(services);
    }

    /** True once the object has been taken off its stage. */
    public static boolean isRemoved(Bullet2 bullet) {
        return bullet.removed;
    }

    /** spreadPosition under the name SpellSpreadStage spreads its rounds by. */
    public static float sweepAngle(int count, int index, float spread, float base, boolean reverse, com.badlogic.gdx.math.Interpolation interp) {
        return spreadPosition(count, index, spread, base, reverse, interp);
    }

    /** spreadPosition under the pattern5 shooters' name (count, index, spread, base, reverse, interp). */
    public static float seededLerp(int count, int index, float spread, float base, boolean reverse, com.badlogic.gdx.math.Interpolation interp) {
        return spreadPosition(count, index, spread, base, reverse, interp);
    }

    /** value held within min and max. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** shuffledPosition under the laser spells' name for a shuffled angle between low and high. */
    public static float shuffledAngle(float low, float high, int index, int seed) {
        return shuffledPosition(low, high, index, seed);
    }

	/**
	 * step walks from min up to max and back down again, one per step (0, 1, ..., max, max - 1,
	 * ..., min, min + 1, ...). With rising false the walk starts at max going down. The last flag
	 * is not read.
	 */
	public static int pingPong(int step, int min, int max, boolean rising, boolean unused) {
		int span = max - min;
		// A span of zero or less would make the modulo divide by zero, so min is returned at once.
		if (span <= 0) return min;
		// The double modulo keeps t in 0 .. 2*span - 1 even for negative steps. With min 0 and max
		// 3, step -1 gives t 5 and value 1, and rising false mirrors that to 2.
		int t = ((step % (2 * span)) + 2 * span) % (2 * span);
		int value = t <= span ? min + t : max - (t - span);
		return rising ? value : max + min - value;
	}

	/** circleLineIntersect under the name the laser's hit handler calls it by. */
	public static int lineCircleIntersections(final com.badlogic.gdx.math.Vector2 p1, final com.badlogic.gdx.math.Vector2 p2, final com.badlogic.gdx.math.Vector2 refv1, final com.badlogic.gdx.math.Vector2 refv2, final com.badlogic.gdx.math.Vector2 c, final float radius) {
		return circleLineIntersect(p1, p2, refv1, refv2, c, radius);
	}
}
