/*
 * Builds a fixed set of Vector2 positions from a viewport's height and width and exposes them as
 * named fields. The constructor stores the viewport, fills four rows of 101 points each (top,
 * right, bottom, left), one for every whole percent from -50 to +50, then calls namePoints and
 * nameScriptPoints and finally sets the four side corners. Both naming methods mostly copy
 * references, so one Vector2 often sits under many names, and changing it through any name changes
 * it for all of them. The at and of methods build fresh points on demand from the stored viewport,
 * and namePoints relies on at, so the viewport must be stored first.
 */
package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.debug.ViewportSize;

/**
 * Spawn positions lying 100 units outside each edge of the viewport,
 * one for every percent step along that edge, from -50% to +50% of its span.
 */
public final class SpawnPoints {

    // top edge
    public Vector2 topNeg50;
    /**
     * Points are public or private line by line. A private point is reachable from outside only
     * when namePoints or the constructor gives the same object a public name. For example, the
     * private topNeg46 is read as top2 and the private rightPos50 as rightTop.
     */
    private Vector2 topNeg49;
    public Vector2 topNeg48;
    private Vector2 topNeg47, topNeg46;
    public Vector2 topNeg45;
    private Vector2 topNeg44, topNeg43, topNeg42, topNeg41;
    public Vector2 topNeg40;
    private Vector2 topNeg39;
    public Vector2 topNeg38;
    private Vector2 topNeg37, topNeg36;
    public Vector2 topNeg35;
    private Vector2 topNeg34, topNeg33;
    public Vector2 topNeg32;
    private Vector2 topNeg31;
    public Vector2 topNeg30;
    private Vector2 topNeg29, topNeg28, topNeg27;
    public Vector2 topNeg26, topNeg25;
    private Vector2 topNeg24, topNeg23, topNeg22, topNeg21;
    public Vector2 topNeg20;
    /**
     * Nine private points from -19% to -11%. No name in namePoints refers to any of them, so they
     * are held here but not exposed.
     */
    private Vector2 topNeg19, topNeg18, topNeg17, topNeg16, topNeg15, topNeg14,
        topNeg13, topNeg12, topNeg11;
    /**
     * The public top points here mostly fall on 5% steps: -50, -45, -40, -35, -30, -25, -20, -10,
     * -5, 0 and the mirrored positive values. The exceptions are -48, -38, -32 and -26 and their
     * mirrors.
     */
    public Vector2 topNeg10;
    private Vector2 topNeg9, topNeg8, topNeg7, topNeg6;
    public Vector2 topNeg5;
    private Vector2 topNeg4, topNeg3, topNeg2, topNeg1;
    /**
     * topCenter carries more names than any other point: fourteen more, among them top, bossSpawn,
     * chase, aimTop, sweepStartA and sweepEndB. Moving any one of those moves topCenter and all
     * the rest.
     */
    public Vector2 topCenter;
    private Vector2 topPos1, topPos2, topPos3, topPos4;
    public Vector2 topPos5;
    private Vector2 topPos6, topPos7, topPos8, topPos9;
    public Vector2 topPos10;
    private Vector2 topPos11, topPos12, topPos13, topPos14;
    public Vector2 topPos15;
    private Vector2 topPos16, topPos17, topPos18, topPos19;
    public Vector2 topPos20;
    private Vector2 topPos21, topPos22, topPos23, topPos24;
    public Vector2 topPos25, topPos26;
    private Vector2 topPos27, topPos28, topPos29;
    public Vector2 topPos30;
    private Vector2 topPos31;
    public Vector2 topPos32;
    private Vector2 topPos33, topPos34;
    public Vector2 topPos35;
    private Vector2 topPos36, topPos37;
    public Vector2 topPos38;
    private Vector2 topPos39;
    public Vector2 topPos40;
    private Vector2 topPos41, topPos42, topPos43, topPos44;
    public Vector2 topPos45;
    private Vector2 topPos46, topPos47;
    public Vector2 topPos48;
    private Vector2 topPos49;
    /**
     * topPos50 mirrors topNeg50 across x = 0. With a viewport of height 600 they sit at x = 300
     * and x = -300, the widest pair on the top row. No name in namePoints refers to topPos50.
     */
    public Vector2 topPos50;

    // right edge
    private Vector2 rightNeg50, rightNeg49,
        rightNeg48, rightNeg47, rightNeg46, rightNeg45, rightNeg44, rightNeg43,
        rightNeg42, rightNeg41, rightNeg40, rightNeg39;
    /**
     * rightNeg38 is the only public right-edge point below the centre. With width 800 its y is 800
     * × -38 / 100 = -304.
     */
    public Vector2 rightNeg38;
    private Vector2 rightNeg37,
        rightNeg36, rightNeg35, rightNeg34, rightNeg33, rightNeg32, rightNeg31,
        rightNeg30, rightNeg29, rightNeg28, rightNeg27, rightNeg26, rightNeg25,
        rightNeg24, rightNeg23, rightNeg22, rightNeg21, rightNeg20, rightNeg19,
        rightNeg18, rightNeg17, rightNeg16, rightNeg15, rightNeg14, rightNeg13,
        rightNeg12, rightNeg11, rightNeg10, rightNeg9,  rightNeg8,  rightNeg7,
        rightNeg6,  rightNeg5,  rightNeg4,  rightNeg3,  rightNeg2,  rightNeg1;
    /**
     * rightCenter is public and also read as rightEdge. With height 600 it is (400, 0).
     */
    public Vector2 rightCenter;
    private Vector2 rightPos1, rightPos2, rightPos3, rightPos4;
    public Vector2 rightPos5;
    private Vector2 rightPos6, rightPos7, rightPos8, rightPos9;
    public Vector2 rightPos10;
    private Vector2 rightPos11, rightPos12, rightPos13, rightPos14;
    public Vector2 rightPos15;
    private Vector2 rightPos16, rightPos17, rightPos18, rightPos19;
    public Vector2 rightPos20;
    private Vector2 rightPos21, rightPos22, rightPos23, rightPos24;
    public Vector2 rightPos25;
    private Vector2 rightPos26, rightPos27, rightPos28, rightPos29;
    public Vector2 rightPos30;
    private Vector2 rightPos31, rightPos32, rightPos33, rightPos34;
    public Vector2 rightPos35;
    private Vector2 rightPos36, rightPos37, rightPos38, rightPos39;
    public Vector2 rightPos40;
    private Vector2 rightPos41, rightPos42, rightPos43, rightPos44, rightPos45, rightPos46,
        rightPos47;
    /**
     * rightPos48 is public while rightPos45, rightPos49 and rightPos50 are private. rightPos45 and
     * rightPos50 still reach outside code through rightHigh and rightTop, which share those
     * objects.
     */
    public Vector2 rightPos48;
    private Vector2 rightPos49, rightPos50;

    // bottom edge
    private Vector2 bottomNeg50, bottomNeg49,
        bottomNeg48, bottomNeg47, bottomNeg46, bottomNeg45, bottomNeg44, bottomNeg43,
        bottomNeg42, bottomNeg41;
    public Vector2 bottomNeg40;
    private Vector2 bottomNeg39, bottomNeg38, bottomNeg37,
        bottomNeg36, bottomNeg35, bottomNeg34, bottomNeg33, bottomNeg32, bottomNeg31,
        bottomNeg30, bottomNeg29, bottomNeg28, bottomNeg27, bottomNeg26, bottomNeg25,
        bottomNeg24, bottomNeg23, bottomNeg22, bottomNeg21, bottomNeg20, bottomNeg19,
        bottomNeg18, bottomNeg17, bottomNeg16, bottomNeg15, bottomNeg14, bottomNeg13,
        bottomNeg12, bottomNeg11, bottomNeg10, bottomNeg9,  bottomNeg8,  bottomNeg7,
        bottomNeg6,  bottomNeg5,  bottomNeg4,  bottomNeg3,  bottomNeg2,  bottomNeg1;
    /**
     * bottomCenter is shared by bottom, shipStart, sweepEndA and sweepStartB. The ship's start and
     * one end of each vertical sweep are therefore a single object.
     */
    public Vector2 bottomCenter;
    private Vector2 bottomPos1, bottomPos2, bottomPos3, bottomPos4, bottomPos5, bottomPos6,
        bottomPos7, bottomPos8, bottomPos9, bottomPos10, bottomPos11, bottomPos12,
        bottomPos13, bottomPos14, bottomPos15, bottomPos16, bottomPos17, bottomPos18,
        bottomPos19, bottomPos20, bottomPos21, bottomPos22, bottomPos23, bottomPos24,
        bottomPos25, bottomPos26, bottomPos27, bottomPos28, bottomPos29, bottomPos30,
        bottomPos31, bottomPos32, bottomPos33, bottomPos34, bottomPos35, bottomPos36,
        bottomPos37, bottomPos38, bottomPos39;
    /**
     * Only three bottom-row points are public: bottomNeg40, bottomCenter and bottomPos40.
     * namePoints names no bottom point other than bottomCenter.
     */
    public Vector2 bottomPos40;
    private Vector2 bottomPos41, bottomPos42,
        bottomPos43, bottomPos44, bottomPos45, bottomPos46, bottomPos47, bottomPos48,
        bottomPos49, bottomPos50;

    // left edge
    private Vector2 leftNeg50, leftNeg49,
        leftNeg48, leftNeg47, leftNeg46, leftNeg45, leftNeg44, leftNeg43,
        leftNeg42, leftNeg41, leftNeg40, leftNeg39, leftNeg38, leftNeg37,
        leftNeg36, leftNeg35, leftNeg34, leftNeg33, leftNeg32, leftNeg31,
        leftNeg30, leftNeg29, leftNeg28, leftNeg27, leftNeg26, leftNeg25,
        leftNeg24, leftNeg23, leftNeg22, leftNeg21, leftNeg20, leftNeg19,
        leftNeg18, leftNeg17, leftNeg16, leftNeg15, leftNeg14, leftNeg13,
        leftNeg12, leftNeg11, leftNeg10, leftNeg9,  leftNeg8,  leftNeg7,
        leftNeg6,  leftNeg5,  leftNeg4,  leftNeg3,  leftNeg2,  leftNeg1;
    /**
     * leftCenter, also read as leftEdge, has y = 0. The public left points above it step by 5% up
     * to leftPos45, and every left point below the centre is private.
     */
    public Vector2 leftCenter;
    private Vector2 leftPos1, leftPos2, leftPos3, leftPos4;
    public Vector2 leftPos5;
    private Vector2 leftPos6, leftPos7, leftPos8, leftPos9;
    public Vector2 leftPos10;
    private Vector2 leftPos11, leftPos12, leftPos13, leftPos14;
    public Vector2 leftPos15;
    private Vector2 leftPos16, leftPos17, leftPos18, leftPos19;
    public Vector2 leftPos20;
    private Vector2 leftPos21, leftPos22, leftPos23, leftPos24;
    public Vector2 leftPos25;
    private Vector2 leftPos26, leftPos27, leftPos28, leftPos29;
    public Vector2 leftPos30;
    private Vector2 leftPos31, leftPos32, leftPos33, leftPos34;
    public Vector2 leftPos35;
    private Vector2 leftPos36, leftPos37, leftPos38, leftPos39;
    public Vector2 leftPos40;
    private Vector2 leftPos41, leftPos42, leftPos43, leftPos44;
    public Vector2 leftPos45;
    private Vector2 leftPos46, leftPos47, leftPos48,
        leftPos49, leftPos50;
    /** The outer ends of the side edges (+50 is the top, -50 the bottom), as the boss stages name them. */
    public Vector2 leftTop, leftBottom, rightTop, rightBottom;

    /**
     * Builds all 404 edge points from the viewport, then names them. Every row point is its own
     * new Vector2, so no two row points share an object; sharing comes only from the naming steps
     * at the end. A null viewport throws NullPointerException at the first top-row line. A
     * zero-sized viewport collapses each row: with height 0 and width 0 every top point is (0,
     * 100) and every right point is (100, 0).
     */
    public SpawnPoints(ViewportSize theViewport) {
        // The viewport must be stored before namePoints runs, because namePoints calls at, which
        // reads size. If this line moved below that call, at would dereference a null size and the
        // constructor would throw NullPointerException.
        this.size = theViewport;

        // top row
        this.topNeg50 = new Vector2((theViewport.height * -50.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        // Every top-row point has x = height × p / 100 and y = width / 2 + 100 for its percent p,
        // so x follows the viewport's height and y its width. With height 600 and width 800,
        // topNeg49 is (-294, 500). The row ends at x = ±height / 2, which is 100 units inside the
        // side rows' x of ±(height / 2 + 100), so the top row does not reach the side columns.
        this.topNeg49 = new Vector2((theViewport.height * -49.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg48 = new Vector2((theViewport.height * -48.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg47 = new Vector2((theViewport.height * -47.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg46 = new Vector2((theViewport.height * -46.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg45 = new Vector2((theViewport.height * -45.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg44 = new Vector2((theViewport.height * -44.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg43 = new Vector2((theViewport.height * -43.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg42 = new Vector2((theViewport.height * -42.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg41 = new Vector2((theViewport.height * -41.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg40 = new Vector2((theViewport.height * -40.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg39 = new Vector2((theViewport.height * -39.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg38 = new Vector2((theViewport.height * -38.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg37 = new Vector2((theViewport.height * -37.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg36 = new Vector2((theViewport.height * -36.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg35 = new Vector2((theViewport.height * -35.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg34 = new Vector2((theViewport.height * -34.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg33 = new Vector2((theViewport.height * -33.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg32 = new Vector2((theViewport.height * -32.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg31 = new Vector2((theViewport.height * -31.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg30 = new Vector2((theViewport.height * -30.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg29 = new Vector2((theViewport.height * -29.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg28 = new Vector2((theViewport.height * -28.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg27 = new Vector2((theViewport.height * -27.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg26 = new Vector2((theViewport.height * -26.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg25 = new Vector2((theViewport.height * -25.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg24 = new Vector2((theViewport.height * -24.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg23 = new Vector2((theViewport.height * -23.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg22 = new Vector2((theViewport.height * -22.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg21 = new Vector2((theViewport.height * -21.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg20 = new Vector2((theViewport.height * -20.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg19 = new Vector2((theViewport.height * -19.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg18 = new Vector2((theViewport.height * -18.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg17 = new Vector2((theViewport.height * -17.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg16 = new Vector2((theViewport.height * -16.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg15 = new Vector2((theViewport.height * -15.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg14 = new Vector2((theViewport.height * -14.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg13 = new Vector2((theViewport.height * -13.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg12 = new Vector2((theViewport.height * -12.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg11 = new Vector2((theViewport.height * -11.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg10 = new Vector2((theViewport.height * -10.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg9 = new Vector2((theViewport.height * -9.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg8 = new Vector2((theViewport.height * -8.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg7 = new Vector2((theViewport.height * -7.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg6 = new Vector2((theViewport.height * -6.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg5 = new Vector2((theViewport.height * -5.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg4 = new Vector2((theViewport.height * -4.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg3 = new Vector2((theViewport.height * -3.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg2 = new Vector2((theViewport.height * -2.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topNeg1 = new Vector2((theViewport.height * -1.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        // p = 0 gives x = 0, so topCenter lies straight above the origin. With width 800 it is (0,
        // 500).
        this.topCenter = new Vector2((theViewport.height * 0.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos1 = new Vector2((theViewport.height * 1.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos2 = new Vector2((theViewport.height * 2.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos3 = new Vector2((theViewport.height * 3.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos4 = new Vector2((theViewport.height * 4.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos5 = new Vector2((theViewport.height * 5.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos6 = new Vector2((theViewport.height * 6.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos7 = new Vector2((theViewport.height * 7.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos8 = new Vector2((theViewport.height * 8.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos9 = new Vector2((theViewport.height * 9.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos10 = new Vector2((theViewport.height * 10.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos11 = new Vector2((theViewport.height * 11.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos12 = new Vector2((theViewport.height * 12.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos13 = new Vector2((theViewport.height * 13.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos14 = new Vector2((theViewport.height * 14.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos15 = new Vector2((theViewport.height * 15.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos16 = new Vector2((theViewport.height * 16.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos17 = new Vector2((theViewport.height * 17.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos18 = new Vector2((theViewport.height * 18.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos19 = new Vector2((theViewport.height * 19.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos20 = new Vector2((theViewport.height * 20.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos21 = new Vector2((theViewport.height * 21.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos22 = new Vector2((theViewport.height * 22.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos23 = new Vector2((theViewport.height * 23.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos24 = new Vector2((theViewport.height * 24.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos25 = new Vector2((theViewport.height * 25.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos26 = new Vector2((theViewport.height * 26.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos27 = new Vector2((theViewport.height * 27.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos28 = new Vector2((theViewport.height * 28.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos29 = new Vector2((theViewport.height * 29.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos30 = new Vector2((theViewport.height * 30.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos31 = new Vector2((theViewport.height * 31.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos32 = new Vector2((theViewport.height * 32.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos33 = new Vector2((theViewport.height * 33.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos34 = new Vector2((theViewport.height * 34.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos35 = new Vector2((theViewport.height * 35.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos36 = new Vector2((theViewport.height * 36.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos37 = new Vector2((theViewport.height * 37.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos38 = new Vector2((theViewport.height * 38.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos39 = new Vector2((theViewport.height * 39.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos40 = new Vector2((theViewport.height * 40.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos41 = new Vector2((theViewport.height * 41.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos42 = new Vector2((theViewport.height * 42.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos43 = new Vector2((theViewport.height * 43.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos44 = new Vector2((theViewport.height * 44.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos45 = new Vector2((theViewport.height * 45.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos46 = new Vector2((theViewport.height * 46.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos47 = new Vector2((theViewport.height * 47.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos48 = new Vector2((theViewport.height * 48.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        this.topPos49 = new Vector2((theViewport.height * 49.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);
        // Each row line multiplies before dividing. With height 600 this point is 600 × 50 =
        // 30000, then 30000 / 100 = 300, giving (300, 500) with width 800.
        this.topPos50 = new Vector2((theViewport.height * 50.0F) / 100.0F, (theViewport.width / 2.0F) + 100.0F);

        // right row
        this.rightNeg50 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -50.0F) / 100.0F);
        // The right row swaps the roles: x is fixed at height / 2 + 100 and y = width × p / 100
        // runs along the edge. With height 600 and width 800, rightNeg49 is (400, -392). The ends
        // rightNeg50 and rightPos50 are (400, -400) and (400, 400), the objects rightBottom and
        // rightTop later share.
        this.rightNeg49 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -49.0F) / 100.0F);
        this.rightNeg48 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -48.0F) / 100.0F);
        this.rightNeg47 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -47.0F) / 100.0F);
        this.rightNeg46 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -46.0F) / 100.0F);
        this.rightNeg45 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -45.0F) / 100.0F);
        this.rightNeg44 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -44.0F) / 100.0F);
        this.rightNeg43 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -43.0F) / 100.0F);
        this.rightNeg42 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -42.0F) / 100.0F);
        this.rightNeg41 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -41.0F) / 100.0F);
        this.rightNeg40 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -40.0F) / 100.0F);
        this.rightNeg39 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -39.0F) / 100.0F);
        this.rightNeg38 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -38.0F) / 100.0F);
        this.rightNeg37 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -37.0F) / 100.0F);
        this.rightNeg36 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -36.0F) / 100.0F);
        this.rightNeg35 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -35.0F) / 100.0F);
        this.rightNeg34 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -34.0F) / 100.0F);
        this.rightNeg33 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -33.0F) / 100.0F);
        this.rightNeg32 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -32.0F) / 100.0F);
        this.rightNeg31 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -31.0F) / 100.0F);
        this.rightNeg30 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -30.0F) / 100.0F);
        this.rightNeg29 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -29.0F) / 100.0F);
        this.rightNeg28 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -28.0F) / 100.0F);
        this.rightNeg27 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -27.0F) / 100.0F);
        this.rightNeg26 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -26.0F) / 100.0F);
        this.rightNeg25 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -25.0F) / 100.0F);
        this.rightNeg24 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -24.0F) / 100.0F);
        this.rightNeg23 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -23.0F) / 100.0F);
        this.rightNeg22 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -22.0F) / 100.0F);
        this.rightNeg21 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -21.0F) / 100.0F);
        this.rightNeg20 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -20.0F) / 100.0F);
        this.rightNeg19 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -19.0F) / 100.0F);
        this.rightNeg18 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -18.0F) / 100.0F);
        this.rightNeg17 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -17.0F) / 100.0F);
        this.rightNeg16 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -16.0F) / 100.0F);
        this.rightNeg15 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -15.0F) / 100.0F);
        this.rightNeg14 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -14.0F) / 100.0F);
        this.rightNeg13 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -13.0F) / 100.0F);
        this.rightNeg12 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -12.0F) / 100.0F);
        this.rightNeg11 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -11.0F) / 100.0F);
        this.rightNeg10 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -10.0F) / 100.0F);
        this.rightNeg9 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -9.0F) / 100.0F);
        this.rightNeg8 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -8.0F) / 100.0F);
        this.rightNeg7 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -7.0F) / 100.0F);
        this.rightNeg6 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -6.0F) / 100.0F);
        this.rightNeg5 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -5.0F) / 100.0F);
        this.rightNeg4 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -4.0F) / 100.0F);
        this.rightNeg3 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -3.0F) / 100.0F);
        this.rightNeg2 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -2.0F) / 100.0F);
        this.rightNeg1 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * -1.0F) / 100.0F);
        // rightCenter has y = width × 0 / 100 = 0, level with center. With height 600 it is (400,
        // 0), 400 to the right of center.
        this.rightCenter = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 0.0F) / 100.0F);
        this.rightPos1 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 1.0F) / 100.0F);
        this.rightPos2 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 2.0F) / 100.0F);
        this.rightPos3 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 3.0F) / 100.0F);
        this.rightPos4 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 4.0F) / 100.0F);
        this.rightPos5 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 5.0F) / 100.0F);
        this.rightPos6 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 6.0F) / 100.0F);
        this.rightPos7 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 7.0F) / 100.0F);
        this.rightPos8 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 8.0F) / 100.0F);
        this.rightPos9 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 9.0F) / 100.0F);
        this.rightPos10 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 10.0F) / 100.0F);
        this.rightPos11 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 11.0F) / 100.0F);
        this.rightPos12 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 12.0F) / 100.0F);
        this.rightPos13 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 13.0F) / 100.0F);
        this.rightPos14 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 14.0F) / 100.0F);
        this.rightPos15 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 15.0F) / 100.0F);
        this.rightPos16 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 16.0F) / 100.0F);
        this.rightPos17 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 17.0F) / 100.0F);
        this.rightPos18 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 18.0F) / 100.0F);
        this.rightPos19 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 19.0F) / 100.0F);
        this.rightPos20 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 20.0F) / 100.0F);
        this.rightPos21 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 21.0F) / 100.0F);
        this.rightPos22 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 22.0F) / 100.0F);
        this.rightPos23 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 23.0F) / 100.0F);
        this.rightPos24 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 24.0F) / 100.0F);
        this.rightPos25 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 25.0F) / 100.0F);
        this.rightPos26 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 26.0F) / 100.0F);
        this.rightPos27 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 27.0F) / 100.0F);
        this.rightPos28 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 28.0F) / 100.0F);
        this.rightPos29 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 29.0F) / 100.0F);
        this.rightPos30 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 30.0F) / 100.0F);
        this.rightPos31 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 31.0F) / 100.0F);
        this.rightPos32 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 32.0F) / 100.0F);
        this.rightPos33 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 33.0F) / 100.0F);
        this.rightPos34 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 34.0F) / 100.0F);
        this.rightPos35 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 35.0F) / 100.0F);
        this.rightPos36 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 36.0F) / 100.0F);
        this.rightPos37 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 37.0F) / 100.0F);
        this.rightPos38 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 38.0F) / 100.0F);
        this.rightPos39 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 39.0F) / 100.0F);
        this.rightPos40 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 40.0F) / 100.0F);
        this.rightPos41 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 41.0F) / 100.0F);
        this.rightPos42 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 42.0F) / 100.0F);
        this.rightPos43 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 43.0F) / 100.0F);
        this.rightPos44 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 44.0F) / 100.0F);
        this.rightPos45 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 45.0F) / 100.0F);
        this.rightPos46 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 46.0F) / 100.0F);
        this.rightPos47 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 47.0F) / 100.0F);
        this.rightPos48 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 48.0F) / 100.0F);
        this.rightPos49 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 49.0F) / 100.0F);
        this.rightPos50 = new Vector2((theViewport.height / 2.0F) + 100.0F, (theViewport.width * 50.0F) / 100.0F);

        // bottom row
        this.bottomNeg50 = new Vector2((theViewport.height * -50.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        // The bottom row reuses the top row's x values and negates the whole y sum, -(width / 2 +
        // 100), so each bottom point mirrors the top point of the same percent across y = 0. With
        // height 600 and width 800, bottomNeg49 is (-294, -500) against topNeg49's (-294, 500).
        this.bottomNeg49 = new Vector2((theViewport.height * -49.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg48 = new Vector2((theViewport.height * -48.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg47 = new Vector2((theViewport.height * -47.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg46 = new Vector2((theViewport.height * -46.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg45 = new Vector2((theViewport.height * -45.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg44 = new Vector2((theViewport.height * -44.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg43 = new Vector2((theViewport.height * -43.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg42 = new Vector2((theViewport.height * -42.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg41 = new Vector2((theViewport.height * -41.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg40 = new Vector2((theViewport.height * -40.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg39 = new Vector2((theViewport.height * -39.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg38 = new Vector2((theViewport.height * -38.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg37 = new Vector2((theViewport.height * -37.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg36 = new Vector2((theViewport.height * -36.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg35 = new Vector2((theViewport.height * -35.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg34 = new Vector2((theViewport.height * -34.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg33 = new Vector2((theViewport.height * -33.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg32 = new Vector2((theViewport.height * -32.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg31 = new Vector2((theViewport.height * -31.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg30 = new Vector2((theViewport.height * -30.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg29 = new Vector2((theViewport.height * -29.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg28 = new Vector2((theViewport.height * -28.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg27 = new Vector2((theViewport.height * -27.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg26 = new Vector2((theViewport.height * -26.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg25 = new Vector2((theViewport.height * -25.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg24 = new Vector2((theViewport.height * -24.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg23 = new Vector2((theViewport.height * -23.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg22 = new Vector2((theViewport.height * -22.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg21 = new Vector2((theViewport.height * -21.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg20 = new Vector2((theViewport.height * -20.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg19 = new Vector2((theViewport.height * -19.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg18 = new Vector2((theViewport.height * -18.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg17 = new Vector2((theViewport.height * -17.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg16 = new Vector2((theViewport.height * -16.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg15 = new Vector2((theViewport.height * -15.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg14 = new Vector2((theViewport.height * -14.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg13 = new Vector2((theViewport.height * -13.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg12 = new Vector2((theViewport.height * -12.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg11 = new Vector2((theViewport.height * -11.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg10 = new Vector2((theViewport.height * -10.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg9 = new Vector2((theViewport.height * -9.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg8 = new Vector2((theViewport.height * -8.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg7 = new Vector2((theViewport.height * -7.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg6 = new Vector2((theViewport.height * -6.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg5 = new Vector2((theViewport.height * -5.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg4 = new Vector2((theViewport.height * -4.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg3 = new Vector2((theViewport.height * -3.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg2 = new Vector2((theViewport.height * -2.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomNeg1 = new Vector2((theViewport.height * -1.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        // bottomCenter lies straight below topCenter, at (0, -500) with width 800. The sweep from
        // sweepStartA to sweepEndA is therefore a vertical line of length width + 200, here 1000.
        this.bottomCenter = new Vector2((theViewport.height * 0.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos1 = new Vector2((theViewport.height * 1.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos2 = new Vector2((theViewport.height * 2.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos3 = new Vector2((theViewport.height * 3.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos4 = new Vector2((theViewport.height * 4.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos5 = new Vector2((theViewport.height * 5.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos6 = new Vector2((theViewport.height * 6.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos7 = new Vector2((theViewport.height * 7.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos8 = new Vector2((theViewport.height * 8.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos9 = new Vector2((theViewport.height * 9.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos10 = new Vector2((theViewport.height * 10.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos11 = new Vector2((theViewport.height * 11.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos12 = new Vector2((theViewport.height * 12.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos13 = new Vector2((theViewport.height * 13.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos14 = new Vector2((theViewport.height * 14.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos15 = new Vector2((theViewport.height * 15.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos16 = new Vector2((theViewport.height * 16.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos17 = new Vector2((theViewport.height * 17.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos18 = new Vector2((theViewport.height * 18.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos19 = new Vector2((theViewport.height * 19.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos20 = new Vector2((theViewport.height * 20.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos21 = new Vector2((theViewport.height * 21.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos22 = new Vector2((theViewport.height * 22.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos23 = new Vector2((theViewport.height * 23.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos24 = new Vector2((theViewport.height * 24.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos25 = new Vector2((theViewport.height * 25.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos26 = new Vector2((theViewport.height * 26.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos27 = new Vector2((theViewport.height * 27.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos28 = new Vector2((theViewport.height * 28.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos29 = new Vector2((theViewport.height * 29.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos30 = new Vector2((theViewport.height * 30.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos31 = new Vector2((theViewport.height * 31.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos32 = new Vector2((theViewport.height * 32.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos33 = new Vector2((theViewport.height * 33.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos34 = new Vector2((theViewport.height * 34.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos35 = new Vector2((theViewport.height * 35.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos36 = new Vector2((theViewport.height * 36.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos37 = new Vector2((theViewport.height * 37.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos38 = new Vector2((theViewport.height * 38.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos39 = new Vector2((theViewport.height * 39.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos40 = new Vector2((theViewport.height * 40.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos41 = new Vector2((theViewport.height * 41.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos42 = new Vector2((theViewport.height * 42.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos43 = new Vector2((theViewport.height * 43.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos44 = new Vector2((theViewport.height * 44.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos45 = new Vector2((theViewport.height * 45.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos46 = new Vector2((theViewport.height * 46.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos47 = new Vector2((theViewport.height * 47.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos48 = new Vector2((theViewport.height * 48.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos49 = new Vector2((theViewport.height * 49.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));
        this.bottomPos50 = new Vector2((theViewport.height * 50.0F) / 100.0F, -((theViewport.width / 2.0F) + 100.0F));

        // left row
        this.leftNeg50 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -50.0F) / 100.0F);
        // The left row negates the right row's x and keeps its y, so each left point mirrors the
        // right point of the same percent across x = 0. With height 600 and width 800, leftNeg49
        // is (-400, -392) and leftPos50, later leftTop, is (-400, 400).
        this.leftNeg49 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -49.0F) / 100.0F);
        this.leftNeg48 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -48.0F) / 100.0F);
        this.leftNeg47 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -47.0F) / 100.0F);
        this.leftNeg46 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -46.0F) / 100.0F);
        this.leftNeg45 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -45.0F) / 100.0F);
        this.leftNeg44 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -44.0F) / 100.0F);
        this.leftNeg43 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -43.0F) / 100.0F);
        this.leftNeg42 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -42.0F) / 100.0F);
        this.leftNeg41 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -41.0F) / 100.0F);
        this.leftNeg40 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -40.0F) / 100.0F);
        this.leftNeg39 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -39.0F) / 100.0F);
        this.leftNeg38 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -38.0F) / 100.0F);
        this.leftNeg37 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -37.0F) / 100.0F);
        this.leftNeg36 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -36.0F) / 100.0F);
        this.leftNeg35 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -35.0F) / 100.0F);
        this.leftNeg34 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -34.0F) / 100.0F);
        this.leftNeg33 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -33.0F) / 100.0F);
        this.leftNeg32 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -32.0F) / 100.0F);
        this.leftNeg31 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -31.0F) / 100.0F);
        this.leftNeg30 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -30.0F) / 100.0F);
        this.leftNeg29 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -29.0F) / 100.0F);
        this.leftNeg28 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -28.0F) / 100.0F);
        this.leftNeg27 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -27.0F) / 100.0F);
        this.leftNeg26 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -26.0F) / 100.0F);
        this.leftNeg25 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -25.0F) / 100.0F);
        this.leftNeg24 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -24.0F) / 100.0F);
        this.leftNeg23 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -23.0F) / 100.0F);
        this.leftNeg22 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -22.0F) / 100.0F);
        this.leftNeg21 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -21.0F) / 100.0F);
        this.leftNeg20 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -20.0F) / 100.0F);
        this.leftNeg19 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -19.0F) / 100.0F);
        this.leftNeg18 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -18.0F) / 100.0F);
        this.leftNeg17 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -17.0F) / 100.0F);
        this.leftNeg16 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -16.0F) / 100.0F);
        this.leftNeg15 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -15.0F) / 100.0F);
        this.leftNeg14 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -14.0F) / 100.0F);
        this.leftNeg13 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -13.0F) / 100.0F);
        this.leftNeg12 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -12.0F) / 100.0F);
        this.leftNeg11 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -11.0F) / 100.0F);
        this.leftNeg10 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -10.0F) / 100.0F);
        this.leftNeg9 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -9.0F) / 100.0F);
        this.leftNeg8 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -8.0F) / 100.0F);
        this.leftNeg7 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -7.0F) / 100.0F);
        this.leftNeg6 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -6.0F) / 100.0F);
        this.leftNeg5 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -5.0F) / 100.0F);
        this.leftNeg4 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -4.0F) / 100.0F);
        this.leftNeg3 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -3.0F) / 100.0F);
        this.leftNeg2 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -2.0F) / 100.0F);
        this.leftNeg1 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * -1.0F) / 100.0F);
        // leftCenter is (-400, 0) with height 600. Its distance to rightCenter is height + 200,
        // here 800.
        this.leftCenter = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 0.0F) / 100.0F);
        this.leftPos1 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 1.0F) / 100.0F);
        this.leftPos2 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 2.0F) / 100.0F);
        this.leftPos3 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 3.0F) / 100.0F);
        this.leftPos4 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 4.0F) / 100.0F);
        this.leftPos5 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 5.0F) / 100.0F);
        this.leftPos6 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 6.0F) / 100.0F);
        this.leftPos7 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 7.0F) / 100.0F);
        this.leftPos8 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 8.0F) / 100.0F);
        this.leftPos9 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 9.0F) / 100.0F);
        this.leftPos10 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 10.0F) / 100.0F);
        this.leftPos11 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 11.0F) / 100.0F);
        this.leftPos12 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 12.0F) / 100.0F);
        this.leftPos13 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 13.0F) / 100.0F);
        this.leftPos14 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 14.0F) / 100.0F);
        this.leftPos15 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 15.0F) / 100.0F);
        this.leftPos16 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 16.0F) / 100.0F);
        this.leftPos17 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 17.0F) / 100.0F);
        this.leftPos18 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 18.0F) / 100.0F);
        this.leftPos19 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 19.0F) / 100.0F);
        this.leftPos20 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 20.0F) / 100.0F);
        this.leftPos21 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 21.0F) / 100.0F);
        this.leftPos22 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 22.0F) / 100.0F);
        this.leftPos23 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 23.0F) / 100.0F);
        this.leftPos24 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 24.0F) / 100.0F);
        this.leftPos25 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 25.0F) / 100.0F);
        this.leftPos26 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 26.0F) / 100.0F);
        this.leftPos27 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 27.0F) / 100.0F);
        this.leftPos28 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 28.0F) / 100.0F);
        this.leftPos29 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 29.0F) / 100.0F);
        this.leftPos30 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 30.0F) / 100.0F);
        this.leftPos31 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 31.0F) / 100.0F);
        this.leftPos32 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 32.0F) / 100.0F);
        this.leftPos33 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 33.0F) / 100.0F);
        this.leftPos34 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 34.0F) / 100.0F);
        this.leftPos35 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 35.0F) / 100.0F);
        this.leftPos36 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 36.0F) / 100.0F);
        this.leftPos37 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 37.0F) / 100.0F);
        this.leftPos38 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 38.0F) / 100.0F);
        this.leftPos39 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 39.0F) / 100.0F);
        this.leftPos40 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 40.0F) / 100.0F);
        this.leftPos41 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 41.0F) / 100.0F);
        this.leftPos42 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 42.0F) / 100.0F);
        this.leftPos43 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 43.0F) / 100.0F);
        this.leftPos44 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 44.0F) / 100.0F);
        this.leftPos45 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 45.0F) / 100.0F);
        this.leftPos46 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 46.0F) / 100.0F);
        this.leftPos47 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 47.0F) / 100.0F);
        this.leftPos48 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 48.0F) / 100.0F);
        this.leftPos49 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 49.0F) / 100.0F);
        // This is the last row point. From here on every row field is set, which namePoints
        // depends on.
        this.leftPos50 = new Vector2(-((theViewport.height / 2.0F) + 100.0F), (theViewport.width * 50.0F) / 100.0F);
        // namePoints must follow the four rows. It copies row fields by reference, so a row still
        // unset would be copied as null. Building topCenterHigh also reads topCenter's values,
        // which would throw NullPointerException on a null topCenter.
        namePoints();
        // nameScriptPoints must follow namePoints, because it reads center, which namePoints sets.
        // If the two calls swapped, backdrop, aimSlow, aimBig and aimSpread would all be null.
        nameScriptPoints();
        // The side corners are set last and share the row ends, so mutating leftTop also moves
        // leftPos50. With height 600 and width 800, leftTop is (-400, 400) and leftBottom is
        // (-400, -400).
        this.leftTop = this.leftPos50; this.leftBottom = this.leftNeg50;
        // rightTop and rightBottom share the private rightPos50 and rightNeg50, at (400, 400) and
        // (400, -400) with height 600 and width 800. These names are the only public way to read
        // those two objects.
        this.rightTop = this.rightPos50; this.rightBottom = this.rightNeg50;
    }
    /**
     * Kept by reference for at and of. Row points were computed once in the constructor, while at
     * reads height and width on every call. If the viewport's values changed after construction,
     * at would follow the new values and the rows would keep the old ones.
     */
    private ViewportSize size;

    /**
     * A point at percentages of the viewport, scaled like PositionCalculator.toPosition: x by
     * height and y by width, so at(-30, 25) on an 800 by 600 viewport is (-240, 150).
     */
    public final Vector2 at(int x, int y) {
        // x × height is an int times a float, so it is done in float before the division by 100f.
        // at(50, -50) with height 600 and width 800 gives (300, -400). Each call returns a new
        // Vector2, so a caller can change the result without moving any named point. Percents
        // beyond ±50 are not clamped: at(60, 0) gives x = 360 with height 600.
        return new Vector2(x * this.size.height / 100f, y * this.size.width / 100f);
    }

    /**
     * Returns at(x, y) unchanged. Each call still makes a new object, so two calls with the same
     * numbers are equal in value but are different objects.
     */
    public final Vector2 of(int x, int y) {
        return at(x, y);
    }

    // Named points that the scripts read. Each is one of the edge points above (the same
    // object, not a copy), or a point inside the play area for the few named after one.
    public Vector2 center, centerPoint, target, topCenterHigh;
    /**
     * Every name here is filled by namePoints and stays null until it runs. Most are top-row
     * points named in left and right pairs that share one percent: the left name takes the
     * negative point and the right name the positive point.
     */
    public Vector2 topCenterLeft, topCenterRight, innerLeft, innerRight, midLeft, midRight,
        topLeftInner, topRightInner, topRangeStart, topRangeEnd, arrow, burst, targetPoint,
        altTargetPoint, topLeft, topRight, topQuarterLeft, topQuarterRight, entryPoint,
        altEntryPoint, firstSpawn, secondSpawn, orbitLeft, orbitRight, fan, wisp, lateCloverFrom,
        lateCloverTo, circleLeft, circleRight, outerLeft, outerRight, origin, offset, waveStart,
        waveEnd, rayFrom, rayTo, diamond, ring, spinnerLeft, spinnerRight, upperLeft, upperRight,
        rune, rod, chaserLeft, chaserRight, farLeft, farRight, topLeftOuter, topRightOuter,
        topLeft1, topRight1, star, spark, altEdgePoint, edgePoint, finalCloverFrom, finalCloverTo,
        cloverFrom, cloverTo, rightCloverFrom, rightCloverTo, topLeft2, topRight2, wideLeft,
        wideRight, topFarLeft, topFarRight, wideRangeStart, wideRangeEnd, wideRayFrom, wideRayTo,
        cornerInner, gradualLeft, gradualRight, topEdgeLeft, cornerLeft, top, topPoint, bossStart,
        bossSpawn, spawnPoint, pellet, droplet, lance;
    /**
     * Numbered top slots; only ten of the numbers are declared. Slot N is the top point at -50 + 4
     * × (N - 1) percent, so top5 is at -34% and top24 at +42%. Slots N and 27 - N mirror each
     * other across x = 0.
     */
    public Vector2 top1, top2, top3, top4, top5, top7, top13, top20, top22, top24;
    /**
     * Right-edge slot N is the right point at 50 - 4 × (N - 1) percent, so side9 is rightPos18.
     * Left-edge slot N is the left point at 4 × N - 54 percent, so side20 is leftPos26. Slots N
     * and 27 - N sit at the same percent on opposite edges.
     */
    public Vector2 side5, side7, side9, side18, side20, side22;
    /**
     * Side-edge names, each sharing leftCenter, rightCenter or a positive side point. None refers
     * to a point below y = 0, so even the names ending in Low sit above the centre.
     */
    public Vector2 leftEdge, rightEdge, leftLow, rightLow, sideLeftLow, sideRightLow, shard, flame,
        leftLower, rightLower, leftLane, rightLane, left2, right2, left, right, leftSide,
        rightSide, sideLeft, sideRight, leftMiddle, rightMiddle, sideLeftMid, sideRightMid, orb,
        bolt, leftUpper, rightUpper, sideLeftHigh, sideRightHigh, left1, right1, leftHigh,
        rightHigh;
    /**
     * bottom and shipStart share bottomCenter. playerStart takes whatever
     * PositionOffsets.shipEntry refers to when namePoints runs.
     */
    public Vector2 bottom, shipStart, playerStart;

    /**
     * Assigns every name from center through secondRowEnd. Three values are not copied references:
     * center is a new point from at(0, 0), topCenterHigh is a new Vector2 built from topCenter,
     * and playerStart comes from PositionOffsets.shipEntry. Every other assignment copies a
     * reference to a row point or to center, so no new point is made and one object can appear
     * under many names.
     */
    private void namePoints() {
        // the screen centre, at 0% on both axes
        this.center = at(0, 0);
        // centerPoint and target share center's object. It is (0, 0) for any viewport size,
        // because at scales 0 on both axes.
        this.centerPoint = this.center;
        // target is the centre, whereas targetPoint and altTargetPoint below are top-row points.
        this.target = this.center;
        // above topCenter by another 100 units, so it enters from higher up
        this.topCenterHigh = new Vector2(this.topCenter.a, this.topCenter.b + 100.0F);
        // top row: same y as topCenter, named by where along the top edge they sit
        this.topCenterLeft = this.topNeg10;
        // Left and right names that pair up take the same percent on opposite sides. topCenterLeft
        // is topNeg10 and topCenterRight is topPos10, which with height 600 lie at x = -60 and x =
        // 60.
        this.topCenterRight = this.topPos10;
        // innerLeft and topCenterLeft are one object, so code that moves one moves the other. The
        // same holds for every name below that repeats a row point.
        this.innerLeft = this.topNeg10;
        this.innerRight = this.topPos10;
        // The 20% pair lies at x = ±120 with height 600. Six left names share topNeg20: midLeft,
        // leftLane, topLeftInner, topRangeStart, arrow and targetPoint.
        this.midLeft = this.topNeg20;
        this.midRight = this.topPos20;
        // the meteor stage's lanes, whose shooters come down from the top
        this.leftLane = this.topNeg20;
        // rightLane is the top-row point topPos20, not a point on the right edge. Its y is width /
        // 2 + 100 like the rest of the top row.
        this.rightLane = this.topPos20;
        this.topLeftInner = this.topNeg20;
        this.topRightInner = this.topPos20;
        // The range spans -20% to +20%, which is 40% of the height: 240 units wide with height
        // 600.
        this.topRangeStart = this.topNeg20;
        this.topRangeEnd = this.topPos20;
        // arrow and burst form a mirrored pair by value, at x = -120 and x = 120 with height 600.
        this.arrow = this.topNeg20;
        this.burst = this.topPos20;
        // targetPoint and altTargetPoint lie on the top row at ∓20%, not at the centre that target
        // holds.
        this.targetPoint = this.topNeg20;
        this.altTargetPoint = this.topPos20;
        // The 25% pair lies at x = ±150 with height 600. Seven left names share topNeg25 and seven
        // right names share topPos25.
        this.topLeft = this.topNeg25;
        this.topRight = this.topPos25;
        this.topQuarterLeft = this.topNeg25;
        this.topQuarterRight = this.topPos25;
        this.entryPoint = this.topNeg25;
        this.altEntryPoint = this.topPos25;
        this.firstSpawn = this.topNeg25;
        this.secondSpawn = this.topPos25;
        this.orbitLeft = this.topNeg25;
        this.orbitRight = this.topPos25;
        this.fan = this.topNeg25;
        this.wisp = this.topPos25;
        this.lateCloverFrom = this.topNeg25;
        this.lateCloverTo = this.topPos25;
        // The 26% pair lies at x = ±156 with height 600, six units outside the 25% pair.
        this.circleLeft = this.topNeg26;
        this.circleRight = this.topPos26;
        // The 30% pair lies at x = ±180 with height 600. topLeft2, topRight2 and the second star
        // row share the same two objects.
        this.outerLeft = this.topNeg30;
        this.outerRight = this.topPos30;
        // origin and offset are top-row points at ∓30%, not (0, 0). With height 600 and width 800,
        // origin is (-180, 500).
        this.origin = this.topNeg30;
        this.offset = this.topPos30;
        this.waveStart = this.topNeg30;
        this.waveEnd = this.topPos30;
        this.rayFrom = this.topNeg30;
        this.rayTo = this.topPos30;
        this.diamond = this.topNeg30;
        this.ring = this.topPos30;
        // The 32% pair lies at x = ±192 with height 600.
        this.spinnerLeft = this.topNeg32;
        this.spinnerRight = this.topPos32;
        // The 35% pair lies on the top row, at x = ±210 with height 600. leftUpper and rightUpper
        // below use 35% on the side edges instead.
        this.upperLeft = this.topNeg35;
        this.upperRight = this.topPos35;
        this.rune = this.topNeg35;
        this.rod = this.topPos35;
        // The 38% pair lies at x = ±228 with height 600. topNeg38 and topPos38 are both public as
        // well.
        this.chaserLeft = this.topNeg38;
        this.chaserRight = this.topPos38;
        // The 40% pair lies at x = ±240 with height 600. Eight left names share topNeg40, counting
        // cloverFrom and firstRowStart.
        this.farLeft = this.topNeg40;
        this.farRight = this.topPos40;
        this.topLeftOuter = this.topNeg40;
        this.topRightOuter = this.topPos40;
        this.topLeft1 = this.topNeg40;
        this.topRight1 = this.topPos40;
        this.star = this.topNeg40;
        this.spark = this.topPos40;
        this.altEdgePoint = this.topNeg40;
        this.edgePoint = this.topPos40;
        this.finalCloverFrom = this.topNeg40;
        this.finalCloverTo = this.topPos40;
        // cloverFrom to cloverTo runs from -40% to -10%, all on the left half. rightCloverFrom to
        // rightCloverTo mirrors it from +10% to +40%. finalCloverFrom to finalCloverTo crosses the
        // centre from -40% to +40%.
        this.cloverFrom = this.topNeg40;
        this.cloverTo = this.topNeg10;
        this.rightCloverFrom = this.topPos10;
        this.rightCloverTo = this.topPos40;
        // The numbered left names are not in order of percent: topLeft is at 25%, topLeft1 at 40%
        // and topLeft2 at 30%.
        this.topLeft2 = this.topNeg30;
        this.topRight2 = this.topPos30;
        // The 45% pair lies at x = ±270 with height 600, 30 units inside the row's ends.
        this.wideLeft = this.topNeg45;
        this.wideRight = this.topPos45;
        this.topFarLeft = this.topNeg45;
        this.topFarRight = this.topPos45;
        this.wideRangeStart = this.topNeg45;
        this.wideRangeEnd = this.topPos45;
        this.wideRayFrom = this.topNeg45;
        this.wideRayTo = this.topPos45;
        // cornerInner has no right-hand counterpart among these names.
        this.cornerInner = this.topNeg45;
        // The 48% pair lies at x = ±288 with height 600.
        this.gradualLeft = this.topNeg48;
        this.gradualRight = this.topPos48;
        // topEdgeLeft and cornerLeft share topNeg50, at x = -height / 2, which is -300 with height
        // 600. No name refers to topPos50.
        this.topEdgeLeft = this.topNeg50;
        this.cornerLeft = this.topNeg50;
        // These eight names and the later sweep and script names all share topCenter, (0, 500)
        // with width 800.
        this.top = this.topCenter;
        this.topPoint = this.topCenter;
        this.bossStart = this.topCenter;
        this.bossSpawn = this.topCenter;
        this.spawnPoint = this.topCenter;
        this.pellet = this.topCenter;
        this.droplet = this.topCenter;
        this.lance = this.topCenter;
        // numbered top slots: 26 slots 4% apart from -50% (top1) to +50% (top26)
        this.top1 = this.topNeg50;
        // top2 is -50 + 4 × 1 = -46%, x = -276 with height 600.
        this.top2 = this.topNeg46;
        this.top3 = this.topNeg42;
        this.top4 = this.topNeg38;
        this.top5 = this.topNeg34;
        // top7 is -50 + 4 × 6 = -26%; no field exists for slot 6.
        this.top7 = this.topNeg26;
        // top13 is -50 + 4 × 12 = -2%. Steps of 4% from -50 pass -2 and +2, so no numbered slot
        // lands on 0%.
        this.top13 = this.topNeg2;
        // top20 is -50 + 4 × 19 = +26%, the mirror of top7 (7 + 20 = 27).
        this.top20 = this.topPos26;
        this.top22 = this.topPos34;
        this.top24 = this.topPos42;
        // numbered side slots, the same 4% steps going round: 1-13 down the right edge, 14-26 up the left
        this.side5 = this.rightPos34;
        // side7 is 50 - 4 × 6 = 26%, the right point at y = 208 with width 800.
        this.side7 = this.rightPos26;
        this.side9 = this.rightPos18;
        // side18 is 4 × 18 - 54 = 18%, the left point at y = 144 with width 800. side5 and side22
        // both sit at 34%, on opposite edges.
        this.side18 = this.leftPos18;
        this.side20 = this.leftPos26;
        this.side22 = this.leftPos34;
        // side rows: same x as leftCenter / rightCenter, named by height
        this.leftEdge = this.leftCenter;
        // leftEdge and rightEdge share the side centres, (∓400, 0) with height 600.
        this.rightEdge = this.rightCenter;
        // The Low names sit at +5%, y = 40 with width 800, above the centre.
        this.leftLow = this.leftPos5;
        this.rightLow = this.rightPos5;
        this.sideLeftLow = this.leftPos10;
        this.sideRightLow = this.rightPos10;
        // shard and flame share the same 10% objects as sideLeftLow and sideRightLow, at y = 80
        // with width 800.
        this.shard = this.leftPos10;
        this.flame = this.rightPos10;
        // The 15% pair sits at y = 120 with width 800.
        this.leftLower = this.leftPos15;
        this.rightLower = this.rightPos15;
        // left2 and right2 are at 20% (y = 160 with width 800), below left1 and right1 at 40%.
        this.left2 = this.leftPos20;
        this.right2 = this.rightPos20;
        // Six left names share leftPos25 and six right names share rightPos25, at y = 200 with
        // width 800. The Middle and Mid names are at 25%, not at y = 0.
        this.left = this.leftPos25;
        this.right = this.rightPos25;
        this.leftSide = this.leftPos25;
        this.rightSide = this.rightPos25;
        this.sideLeft = this.leftPos25;
        this.sideRight = this.rightPos25;
        this.leftMiddle = this.leftPos25;
        this.rightMiddle = this.rightPos25;
        this.sideLeftMid = this.leftPos25;
        this.sideRightMid = this.rightPos25;
        this.orb = this.leftPos25;
        this.bolt = this.rightPos25;
        // leftUpper and rightUpper use 35% on the side edges, y = 280 with width 800.
        this.leftUpper = this.leftPos35;
        this.rightUpper = this.rightPos35;
        // The 40% side pair sits at y = 320 with width 800. left1 and right1 share the same
        // objects.
        this.sideLeftHigh = this.leftPos40;
        this.sideRightHigh = this.rightPos40;
        this.left1 = this.leftPos40;
        this.right1 = this.rightPos40;
        // The 45% pair sits at y = 360 with width 800. rightPos45 is private, so rightHigh is its
        // public name.
        this.leftHigh = this.leftPos45;
        this.rightHigh = this.rightPos45;
        // bottom row
        this.bottom = this.bottomCenter;
        // shipStart is the same object as bottom, (0, -500) with width 800.
        this.shipStart = this.bottomCenter;
        // where the ship starts its play (it comes in from shipStart to there): the happy swamp
        // stage's burst and spread casters start by it and cross the field at their angle
        this.playerStart = PositionOffsets.shipEntry;
        // The magic bomb's points: a vertical sweep enters from the top heading down (A) or from
        // the bottom heading up (B) and ends across the field; the star rows run along the top
        // edge, the second row's four stars falling between the first row's five.
        this.sweepStartA = this.topCenter;
        // Sweep A runs from topCenter down to bottomCenter, a straight vertical line at x = 0.
        this.sweepEndA = this.bottomCenter;
        // Sweep B reverses sweep A over the same two objects, so sweepEndA and sweepStartB are one
        // object and so are sweepStartA and sweepEndB.
        this.sweepStartB = this.bottomCenter;
        this.sweepEndB = this.topCenter;
        // The first star row spans -40% to +40% of the top row, x from -240 to 240 with height
        // 600.
        this.firstRowStart = this.topNeg40;
        this.firstRowEnd = this.topPos40;
        // The second row spans -30% to +30%, 10% inside each end of the first row: x from -180 to
        // 180 with height 600.
        this.secondRowStart = this.topNeg30;
        this.secondRowEnd = this.topPos30;
    }

    /**
     * Declared after namePoints, which assigns them. Java does not require a field to be declared
     * before a method that uses it, and these fields hold null until namePoints runs.
     */
    public Vector2 sweepStartA, sweepEndA, sweepStartB, sweepEndB;
    /**
     * The row ends share top-row objects: topNeg40, topPos40, topNeg30 and topPos30.
     */
    public Vector2 firstRowStart, firstRowEnd, secondRowStart, secondRowEnd;

    /**
     * The points the wave scripts place and aim their shooters by: the boss's start point (backdrop,
     * the centre), the chasers' and circlers' start (top centre), and the shooters' aim pairs, from
     * the top centre (aimTop, aimDirected) towards the centre of the field.
     */
    public Vector2 backdrop, chase, circle, aimTop, aimDirected, aimSlow, aimBig, aimSpread;

    /** Names the script points above; called in the constructor after namePoints. */
    private void nameScriptPoints() {
        // backdrop shares center, the (0, 0) object made by at in namePoints.
        this.backdrop = this.center;
        // chase and circle both share topCenter, (0, 500) with width 800.
        this.chase = this.topCenter;
        this.circle = this.topCenter;
        // aimTop and aimDirected share topCenter as well, so each aim pair starts at the top
        // centre.
        this.aimTop = this.topCenter;
        this.aimDirected = this.topCenter;
        // aimSlow, aimBig and aimSpread share center. An aim from aimTop to aimSlow therefore goes
        // from (0, 500) to (0, 0) with width 800, straight down by 500.
        this.aimSlow = this.center;
        this.aimBig = this.center;
        this.aimSpread = this.center;
    }

    /** The stage's script steps (the stage's spawn system's StageScript), set by the stage. */
    public com.symeto.SymeTo.systems.spawning.StageScript sequence;
    /** The boss's theme, as the boss spell cards play it. */
    public com.symeto.SymeTo.Utils.NamedAlpha bossTheme = com.symeto.GameConstants.BOSS_THEME;
    /** The spawner steps of the stage's script, set by the stage with sequence. */
    public com.symeto.SymeTo.systems.spawning.StageScript spawner;
    /** How the bosses move once spawned: hovering in place. */
    public com.symeto.SymeTo.movement.Mover behavior = com.symeto.SymeTo.defs.Behaviors.Movement.hover;
    /** Where in its track a spell's music starts; from the start. */
    public float elapsed;
    /** The sprite drawn over the ship's body; none unless a stage sets one. */
    public com.badlogic.gdx.graphics.g2d.o bodySprite;
}
