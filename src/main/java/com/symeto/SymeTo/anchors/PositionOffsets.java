/*
 * Builds a fixed table of 2D offset vectors once, when the class is initialized, plus named
 * aliases and two angle values that other code reads instead of writing coordinates inline. The
 * table has four directions, each in steps of 10 from 10 to 1000, so the number in a name is its
 * length along one axis: up and right are positive y and x, down and left are the negative ones.
 * Each direction also has a second series, built by calling f with -45 on a new vector of the same
 * size. The aliases at the end share objects with table entries and do not copy them, so the table
 * must be declared before them.
 */
package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.math.Vector2;

/**
 * Every member is static, and each offset is a libGDX Vector2 created in a field initializer, so
 * all of them exist from the first time any non-constant field of this class is read. Java runs
 * those initializers top to bottom in declaration order, and that is why the alias block can read
 * the table fields: each target is already set when its alias is assigned.
 */
public final class PositionOffsets {
	/**
	 * The zero vector (0, 0). center refers to this same object, so adding center to a position
	 * leaves it unchanged, e.g. (120, 45) + (0, 0) stays (120, 45). It is private and not final,
	 * but no code in this class reassigns it.
	 */
	private static Vector2 origin = new Vector2(0f,0f);
	/**
	 * Upward series: each field upN is (0, N) for N = 10, 20, ... 1000, one hundred fields in all,
	 * and each is a separate object made by its own new call. x stays 0, so adding upN to a point
	 * (x, y) gives (x, y + N), e.g. up10 takes (5, 5) to (5, 15).
	 */
	private static Vector2 up10 = new Vector2(0f,10f);
	/**
	 * Public members of each series are static final, so the reference cannot be changed, but
	 * Vector2's x and y are public and its set and add change it in place. A change made through
	 * up20 is therefore seen by every user of up20, including the aliases up, liftOffset and
	 * raiseOffset that point at this object.
	 */
	public static final Vector2 up20 = new Vector2(0f,20f);
	/**
	 * up30, (0, 30), is public but has no alias here, so outside code names it directly. It is 10
	 * more than the lift of 20 and 10 less than the step of 40.
	 */
	public static final Vector2 up30 = new Vector2(0f,30f);
	/**
	 * STEP_OUT refers to this object, so STEP_OUT == up40 is true, and its value (0, 40) exactly
	 * reverses STEP_IN's (0, −40).
	 */
	public static final Vector2 up40 = new Vector2(0f,40f);
	/**
	 * Private members of a series are not final. They can be read only inside this class, and no
	 * code here reassigns any of them. Their values follow the same pattern as their public
	 * neighbours: up50 is (0, 50), halfway between up40 and up60.
	 */
	private static Vector2 up50 = new Vector2(0f,50f);
	public static final Vector2 up60 = new Vector2(0f,60f);
	private static Vector2 up70 = new Vector2(0f,70f);
	private static Vector2 up80 = new Vector2(0f,80f);
	private static Vector2 up90 = new Vector2(0f,90f);
	/**
	 * up100 is (0, 100), ten times up10 and five times up20. Offsets add component by component,
	 * so adding up60 and then up40 to a point moves it as far as adding up100 once.
	 */
	public static final Vector2 up100 = new Vector2(0f,100f);
	private static Vector2 up110 = new Vector2(0f,110f);
	private static Vector2 up120 = new Vector2(0f,120f);
	private static Vector2 up130 = new Vector2(0f,130f);
	private static Vector2 up140 = new Vector2(0f,140f);
	private static Vector2 up150 = new Vector2(0f,150f);
	private static Vector2 up160 = new Vector2(0f,160f);
	private static Vector2 up170 = new Vector2(0f,170f);
	private static Vector2 up180 = new Vector2(0f,180f);
	private static Vector2 up190 = new Vector2(0f,190f);
	/**
	 * up200, (0, 200), and up300, (0, 300), are the largest public upward offsets. The private
	 * entries reach as far as up1000, but only code inside this class can read them.
	 */
	public static final Vector2 up200 = new Vector2(0f,200f);
	private static Vector2 up210 = new Vector2(0f,210f);
	private static Vector2 up220 = new Vector2(0f,220f);
	private static Vector2 up230 = new Vector2(0f,230f);
	private static Vector2 up240 = new Vector2(0f,240f);
	private static Vector2 up250 = new Vector2(0f,250f);
	private static Vector2 up260 = new Vector2(0f,260f);
	private static Vector2 up270 = new Vector2(0f,270f);
	private static Vector2 up280 = new Vector2(0f,280f);
	private static Vector2 up290 = new Vector2(0f,290f);
	/**
	 * up300 has the same size as down300, the ship entry offset, so adding it to the entry
	 * position measured from (0, 0) brings the point back to the centre: (0, −300) + (0, 300) =
	 * (0, 0).
	 */
	public static final Vector2 up300 = new Vector2(0f,300f);
	private static Vector2 up310 = new Vector2(0f,310f);
	private static Vector2 up320 = new Vector2(0f,320f);
	private static Vector2 up330 = new Vector2(0f,330f);
	private static Vector2 up340 = new Vector2(0f,340f);
	private static Vector2 up350 = new Vector2(0f,350f);
	private static Vector2 up360 = new Vector2(0f,360f);
	private static Vector2 up370 = new Vector2(0f,370f);
	private static Vector2 up380 = new Vector2(0f,380f);
	private static Vector2 up390 = new Vector2(0f,390f);
	private static Vector2 up400 = new Vector2(0f,400f);
	private static Vector2 up410 = new Vector2(0f,410f);
	private static Vector2 up420 = new Vector2(0f,420f);
	private static Vector2 up430 = new Vector2(0f,430f);
	private static Vector2 up440 = new Vector2(0f,440f);
	private static Vector2 up450 = new Vector2(0f,450f);
	private static Vector2 up460 = new Vector2(0f,460f);
	private static Vector2 up470 = new Vector2(0f,470f);
	private static Vector2 up480 = new Vector2(0f,480f);
	private static Vector2 up490 = new Vector2(0f,490f);
	/**
	 * Private upward counterpart of down500. The two sum to (0, 0), so adding this to a point
	 * moved by burstOffset returns it to where it was.
	 */
	private static Vector2 up500 = new Vector2(0f,500f);
	private static Vector2 up510 = new Vector2(0f,510f);
	private static Vector2 up520 = new Vector2(0f,520f);
	private static Vector2 up530 = new Vector2(0f,530f);
	private static Vector2 up540 = new Vector2(0f,540f);
	private static Vector2 up550 = new Vector2(0f,550f);
	private static Vector2 up560 = new Vector2(0f,560f);
	private static Vector2 up570 = new Vector2(0f,570f);
	private static Vector2 up580 = new Vector2(0f,580f);
	private static Vector2 up590 = new Vector2(0f,590f);
	private static Vector2 up600 = new Vector2(0f,600f);
	private static Vector2 up610 = new Vector2(0f,610f);
	private static Vector2 up620 = new Vector2(0f,620f);
	private static Vector2 up630 = new Vector2(0f,630f);
	private static Vector2 up640 = new Vector2(0f,640f);
	private static Vector2 up650 = new Vector2(0f,650f);
	private static Vector2 up660 = new Vector2(0f,660f);
	private static Vector2 up670 = new Vector2(0f,670f);
	private static Vector2 up680 = new Vector2(0f,680f);
	private static Vector2 up690 = new Vector2(0f,690f);
	private static Vector2 up700 = new Vector2(0f,700f);
	private static Vector2 up710 = new Vector2(0f,710f);
	private static Vector2 up720 = new Vector2(0f,720f);
	private static Vector2 up730 = new Vector2(0f,730f);
	private static Vector2 up740 = new Vector2(0f,740f);
	private static Vector2 up750 = new Vector2(0f,750f);
	private static Vector2 up760 = new Vector2(0f,760f);
	private static Vector2 up770 = new Vector2(0f,770f);
	private static Vector2 up780 = new Vector2(0f,780f);
	private static Vector2 up790 = new Vector2(0f,790f);
	private static Vector2 up800 = new Vector2(0f,800f);
	private static Vector2 up810 = new Vector2(0f,810f);
	private static Vector2 up820 = new Vector2(0f,820f);
	private static Vector2 up830 = new Vector2(0f,830f);
	private static Vector2 up840 = new Vector2(0f,840f);
	private static Vector2 up850 = new Vector2(0f,850f);
	private static Vector2 up860 = new Vector2(0f,860f);
	private static Vector2 up870 = new Vector2(0f,870f);
	private static Vector2 up880 = new Vector2(0f,880f);
	private static Vector2 up890 = new Vector2(0f,890f);
	private static Vector2 up900 = new Vector2(0f,900f);
	private static Vector2 up910 = new Vector2(0f,910f);
	private static Vector2 up920 = new Vector2(0f,920f);
	private static Vector2 up930 = new Vector2(0f,930f);
	private static Vector2 up940 = new Vector2(0f,940f);
	private static Vector2 up950 = new Vector2(0f,950f);
	private static Vector2 up960 = new Vector2(0f,960f);
	private static Vector2 up970 = new Vector2(0f,970f);
	private static Vector2 up980 = new Vector2(0f,980f);
	private static Vector2 up990 = new Vector2(0f,990f);
	/**
	 * Last upward entry, (0, 1000). The series stops here, so there is no upN for N above 1000 and
	 * none for values that are not multiples of 10, such as 15.
	 */
	private static Vector2 up1000 = new Vector2(0f,1000f);
	/**
	 * Second upward series, one hundred private fields from up10Rotated to up1000Rotated. Each
	 * starts as a (0, N) vector equal in value to its upN partner but built by its own new call; f
	 * is then called on it with -45, and the field holds what f returns. Because the start vector
	 * is a new object, upN itself is never the receiver of that call and keeps (0, N).
	 */
	private static Vector2 up10Rotated = new Vector2(0f,10f).f(-45);
	private static Vector2 up20Rotated = new Vector2(0f,20f).f(-45);
	private static Vector2 up30Rotated = new Vector2(0f,30f).f(-45);
	private static Vector2 up40Rotated = new Vector2(0f,40f).f(-45);
	private static Vector2 up50Rotated = new Vector2(0f,50f).f(-45);
	private static Vector2 up60Rotated = new Vector2(0f,60f).f(-45);
	private static Vector2 up70Rotated = new Vector2(0f,70f).f(-45);
	private static Vector2 up80Rotated = new Vector2(0f,80f).f(-45);
	private static Vector2 up90Rotated = new Vector2(0f,90f).f(-45);
	private static Vector2 up100Rotated = new Vector2(0f,100f).f(-45);
	private static Vector2 up110Rotated = new Vector2(0f,110f).f(-45);
	private static Vector2 up120Rotated = new Vector2(0f,120f).f(-45);
	private static Vector2 up130Rotated = new Vector2(0f,130f).f(-45);
	private static Vector2 up140Rotated = new Vector2(0f,140f).f(-45);
	private static Vector2 up150Rotated = new Vector2(0f,150f).f(-45);
	private static Vector2 up160Rotated = new Vector2(0f,160f).f(-45);
	private static Vector2 up170Rotated = new Vector2(0f,170f).f(-45);
	private static Vector2 up180Rotated = new Vector2(0f,180f).f(-45);
	private static Vector2 up190Rotated = new Vector2(0f,190f).f(-45);
	private static Vector2 up200Rotated = new Vector2(0f,200f).f(-45);
	private static Vector2 up210Rotated = new Vector2(0f,210f).f(-45);
	private static Vector2 up220Rotated = new Vector2(0f,220f).f(-45);
	private static Vector2 up230Rotated = new Vector2(0f,230f).f(-45);
	private static Vector2 up240Rotated = new Vector2(0f,240f).f(-45);
	private static Vector2 up250Rotated = new Vector2(0f,250f).f(-45);
	private static Vector2 up260Rotated = new Vector2(0f,260f).f(-45);
	private static Vector2 up270Rotated = new Vector2(0f,270f).f(-45);
	private static Vector2 up280Rotated = new Vector2(0f,280f).f(-45);
	private static Vector2 up290Rotated = new Vector2(0f,290f).f(-45);
	private static Vector2 up300Rotated = new Vector2(0f,300f).f(-45);
	private static Vector2 up310Rotated = new Vector2(0f,310f).f(-45);
	private static Vector2 up320Rotated = new Vector2(0f,320f).f(-45);
	private static Vector2 up330Rotated = new Vector2(0f,330f).f(-45);
	private static Vector2 up340Rotated = new Vector2(0f,340f).f(-45);
	private static Vector2 up350Rotated = new Vector2(0f,350f).f(-45);
	private static Vector2 up360Rotated = new Vector2(0f,360f).f(-45);
	private static Vector2 up370Rotated = new Vector2(0f,370f).f(-45);
	private static Vector2 up380Rotated = new Vector2(0f,380f).f(-45);
	private static Vector2 up390Rotated = new Vector2(0f,390f).f(-45);
	private static Vector2 up400Rotated = new Vector2(0f,400f).f(-45);
	private static Vector2 up410Rotated = new Vector2(0f,410f).f(-45);
	private static Vector2 up420Rotated = new Vector2(0f,420f).f(-45);
	private static Vector2 up430Rotated = new Vector2(0f,430f).f(-45);
	private static Vector2 up440Rotated = new Vector2(0f,440f).f(-45);
	private static Vector2 up450Rotated = new Vector2(0f,450f).f(-45);
	private static Vector2 up460Rotated = new Vector2(0f,460f).f(-45);
	private static Vector2 up470Rotated = new Vector2(0f,470f).f(-45);
	private static Vector2 up480Rotated = new Vector2(0f,480f).f(-45);
	private static Vector2 up490Rotated = new Vector2(0f,490f).f(-45);
	private static Vector2 up500Rotated = new Vector2(0f,500f).f(-45);
	private static Vector2 up510Rotated = new Vector2(0f,510f).f(-45);
	private static Vector2 up520Rotated = new Vector2(0f,520f).f(-45);
	private static Vector2 up530Rotated = new Vector2(0f,530f).f(-45);
	private static Vector2 up540Rotated = new Vector2(0f,540f).f(-45);
	private static Vector2 up550Rotated = new Vector2(0f,550f).f(-45);
	private static Vector2 up560Rotated = new Vector2(0f,560f).f(-45);
	private static Vector2 up570Rotated = new Vector2(0f,570f).f(-45);
	private static Vector2 up580Rotated = new Vector2(0f,580f).f(-45);
	private static Vector2 up590Rotated = new Vector2(0f,590f).f(-45);
	private static Vector2 up600Rotated = new Vector2(0f,600f).f(-45);
	private static Vector2 up610Rotated = new Vector2(0f,610f).f(-45);
	private static Vector2 up620Rotated = new Vector2(0f,620f).f(-45);
	private static Vector2 up630Rotated = new Vector2(0f,630f).f(-45);
	private static Vector2 up640Rotated = new Vector2(0f,640f).f(-45);
	private static Vector2 up650Rotated = new Vector2(0f,650f).f(-45);
	private static Vector2 up660Rotated = new Vector2(0f,660f).f(-45);
	private static Vector2 up670Rotated = new Vector2(0f,670f).f(-45);
	private static Vector2 up680Rotated = new Vector2(0f,680f).f(-45);
	private static Vector2 up690Rotated = new Vector2(0f,690f).f(-45);
	private static Vector2 up700Rotated = new Vector2(0f,700f).f(-45);
	private static Vector2 up710Rotated = new Vector2(0f,710f).f(-45);
	private static Vector2 up720Rotated = new Vector2(0f,720f).f(-45);
	private static Vector2 up730Rotated = new Vector2(0f,730f).f(-45);
	private static Vector2 up740Rotated = new Vector2(0f,740f).f(-45);
	private static Vector2 up750Rotated = new Vector2(0f,750f).f(-45);
	private static Vector2 up760Rotated = new Vector2(0f,760f).f(-45);
	private static Vector2 up770Rotated = new Vector2(0f,770f).f(-45);
	private static Vector2 up780Rotated = new Vector2(0f,780f).f(-45);
	private static Vector2 up790Rotated = new Vector2(0f,790f).f(-45);
	private static Vector2 up800Rotated = new Vector2(0f,800f).f(-45);
	private static Vector2 up810Rotated = new Vector2(0f,810f).f(-45);
	private static Vector2 up820Rotated = new Vector2(0f,820f).f(-45);
	private static Vector2 up830Rotated = new Vector2(0f,830f).f(-45);
	private static Vector2 up840Rotated = new Vector2(0f,840f).f(-45);
	private static Vector2 up850Rotated = new Vector2(0f,850f).f(-45);
	private static Vector2 up860Rotated = new Vector2(0f,860f).f(-45);
	private static Vector2 up870Rotated = new Vector2(0f,870f).f(-45);
	private static Vector2 up880Rotated = new Vector2(0f,880f).f(-45);
	private static Vector2 up890Rotated = new Vector2(0f,890f).f(-45);
	private static Vector2 up900Rotated = new Vector2(0f,900f).f(-45);
	private static Vector2 up910Rotated = new Vector2(0f,910f).f(-45);
	private static Vector2 up920Rotated = new Vector2(0f,920f).f(-45);
	private static Vector2 up930Rotated = new Vector2(0f,930f).f(-45);
	private static Vector2 up940Rotated = new Vector2(0f,940f).f(-45);
	private static Vector2 up950Rotated = new Vector2(0f,950f).f(-45);
	private static Vector2 up960Rotated = new Vector2(0f,960f).f(-45);
	private static Vector2 up970Rotated = new Vector2(0f,970f).f(-45);
	private static Vector2 up980Rotated = new Vector2(0f,980f).f(-45);
	private static Vector2 up990Rotated = new Vector2(0f,990f).f(-45);
	/**
	 * Last entry of the second upward series, built from (0, 1000) with the same f call and the
	 * same -45 argument as every other entry in it.
	 */
	private static Vector2 up1000Rotated = new Vector2(0f,1000f).f(-45);
	/**
	 * Rightward series: rightN is (N, 0) for N = 10 to 1000 in steps of 10, one hundred fields, so
	 * adding rightN to (x, y) gives (x + N, y). right10 is the smallest public offset on the x
	 * axis and moves a point from (0, 0) to (10, 0).
	 */
	public static final Vector2 right10 = new Vector2(10f,0f);
	private static Vector2 right20 = new Vector2(20f,0f);
	private static Vector2 right30 = new Vector2(30f,0f);
	public static final Vector2 right40 = new Vector2(40f,0f);
	private static Vector2 right50 = new Vector2(50f,0f);
	private static Vector2 right60 = new Vector2(60f,0f);
	/**
	 * The alias right points at right70, and farRight points at right140, exactly twice as far.
	 * The move from right to farRight is therefore right70 again: (140 − 70, 0) = (70, 0).
	 */
	public static final Vector2 right70 = new Vector2(70f,0f);
	/**
	 * right80, (80, 0), sits 10 past the right alias. It is public, so outside code can use it
	 * directly without going through an alias.
	 */
	public static final Vector2 right80 = new Vector2(80f,0f);
	private static Vector2 right90 = new Vector2(90f,0f);
	private static Vector2 right100 = new Vector2(100f,0f);
	private static Vector2 right110 = new Vector2(110f,0f);
	private static Vector2 right120 = new Vector2(120f,0f);
	private static Vector2 right130 = new Vector2(130f,0f);
	/**
	 * farRight points at this object, so farRight == right140 is true by reference, and a change
	 * made to x or y through either name shows through both.
	 */
	public static final Vector2 right140 = new Vector2(140f,0f);
	private static Vector2 right150 = new Vector2(150f,0f);
	private static Vector2 right160 = new Vector2(160f,0f);
	private static Vector2 right170 = new Vector2(170f,0f);
	/**
	 * right180, (180, 0), lies 40 past farRight's 140. It is public and has no alias here.
	 */
	public static final Vector2 right180 = new Vector2(180f,0f);
	private static Vector2 right190 = new Vector2(190f,0f);
	private static Vector2 right200 = new Vector2(200f,0f);
	private static Vector2 right210 = new Vector2(210f,0f);
	private static Vector2 right220 = new Vector2(220f,0f);
	private static Vector2 right230 = new Vector2(230f,0f);
	private static Vector2 right240 = new Vector2(240f,0f);
	private static Vector2 right250 = new Vector2(250f,0f);
	private static Vector2 right260 = new Vector2(260f,0f);
	private static Vector2 right270 = new Vector2(270f,0f);
	private static Vector2 right280 = new Vector2(280f,0f);
	private static Vector2 right290 = new Vector2(290f,0f);
	private static Vector2 right300 = new Vector2(300f,0f);
	private static Vector2 right310 = new Vector2(310f,0f);
	private static Vector2 right320 = new Vector2(320f,0f);
	private static Vector2 right330 = new Vector2(330f,0f);
	private static Vector2 right340 = new Vector2(340f,0f);
	private static Vector2 right350 = new Vector2(350f,0f);
	private static Vector2 right360 = new Vector2(360f,0f);
	private static Vector2 right370 = new Vector2(370f,0f);
	private static Vector2 right380 = new Vector2(380f,0f);
	private static Vector2 right390 = new Vector2(390f,0f);
	private static Vector2 right400 = new Vector2(400f,0f);
	private static Vector2 right410 = new Vector2(410f,0f);
	private static Vector2 right420 = new Vector2(420f,0f);
	private static Vector2 right430 = new Vector2(430f,0f);
	private static Vector2 right440 = new Vector2(440f,0f);
	private static Vector2 right450 = new Vector2(450f,0f);
	private static Vector2 right460 = new Vector2(460f,0f);
	private static Vector2 right470 = new Vector2(470f,0f);
	private static Vector2 right480 = new Vector2(480f,0f);
	private static Vector2 right490 = new Vector2(490f,0f);
	private static Vector2 right500 = new Vector2(500f,0f);
	private static Vector2 right510 = new Vector2(510f,0f);
	private static Vector2 right520 = new Vector2(520f,0f);
	private static Vector2 right530 = new Vector2(530f,0f);
	private static Vector2 right540 = new Vector2(540f,0f);
	private static Vector2 right550 = new Vector2(550f,0f);
	private static Vector2 right560 = new Vector2(560f,0f);
	private static Vector2 right570 = new Vector2(570f,0f);
	private static Vector2 right580 = new Vector2(580f,0f);
	private static Vector2 right590 = new Vector2(590f,0f);
	private static Vector2 right600 = new Vector2(600f,0f);
	private static Vector2 right610 = new Vector2(610f,0f);
	private static Vector2 right620 = new Vector2(620f,0f);
	private static Vector2 right630 = new Vector2(630f,0f);
	private static Vector2 right640 = new Vector2(640f,0f);
	private static Vector2 right650 = new Vector2(650f,0f);
	private static Vector2 right660 = new Vector2(660f,0f);
	private static Vector2 right670 = new Vector2(670f,0f);
	private static Vector2 right680 = new Vector2(680f,0f);
	private static Vector2 right690 = new Vector2(690f,0f);
	private static Vector2 right700 = new Vector2(700f,0f);
	private static Vector2 right710 = new Vector2(710f,0f);
	private static Vector2 right720 = new Vector2(720f,0f);
	private static Vector2 right730 = new Vector2(730f,0f);
	private static Vector2 right740 = new Vector2(740f,0f);
	private static Vector2 right750 = new Vector2(750f,0f);
	private static Vector2 right760 = new Vector2(760f,0f);
	private static Vector2 right770 = new Vector2(770f,0f);
	private static Vector2 right780 = new Vector2(780f,0f);
	private static Vector2 right790 = new Vector2(790f,0f);
	private static Vector2 right800 = new Vector2(800f,0f);
	private static Vector2 right810 = new Vector2(810f,0f);
	private static Vector2 right820 = new Vector2(820f,0f);
	private static Vector2 right830 = new Vector2(830f,0f);
	private static Vector2 right840 = new Vector2(840f,0f);
	private static Vector2 right850 = new Vector2(850f,0f);
	private static Vector2 right860 = new Vector2(860f,0f);
	private static Vector2 right870 = new Vector2(870f,0f);
	private static Vector2 right880 = new Vector2(880f,0f);
	private static Vector2 right890 = new Vector2(890f,0f);
	/**
	 * right900, (900, 0), is the largest public rightward offset. It is matched by left900 in the
	 * opposite direction, and the two sum to (0, 0).
	 */
	public static final Vector2 right900 = new Vector2(900f,0f);
	private static Vector2 right910 = new Vector2(910f,0f);
	private static Vector2 right920 = new Vector2(920f,0f);
	private static Vector2 right930 = new Vector2(930f,0f);
	private static Vector2 right940 = new Vector2(940f,0f);
	private static Vector2 right950 = new Vector2(950f,0f);
	private static Vector2 right960 = new Vector2(960f,0f);
	private static Vector2 right970 = new Vector2(970f,0f);
	private static Vector2 right980 = new Vector2(980f,0f);
	private static Vector2 right990 = new Vector2(990f,0f);
	/**
	 * Last rightward entry, (1000, 0).
	 */
	private static Vector2 right1000 = new Vector2(1000f,0f);
	/**
	 * Second rightward series: each entry starts as a new (N, 0) vector, equal in value to rightN
	 * but a different object, and the field holds what f returns when called on it with -45. All
	 * one hundred follow this pattern from 10 to 1000, and all are private.
	 */
	private static Vector2 right10Rotated = new Vector2(10f,0f).f(-45);
	private static Vector2 right20Rotated = new Vector2(20f,0f).f(-45);
	private static Vector2 right30Rotated = new Vector2(30f,0f).f(-45);
	private static Vector2 right40Rotated = new Vector2(40f,0f).f(-45);
	private static Vector2 right50Rotated = new Vector2(50f,0f).f(-45);
	private static Vector2 right60Rotated = new Vector2(60f,0f).f(-45);
	private static Vector2 right70Rotated = new Vector2(70f,0f).f(-45);
	private static Vector2 right80Rotated = new Vector2(80f,0f).f(-45);
	private static Vector2 right90Rotated = new Vector2(90f,0f).f(-45);
	private static Vector2 right100Rotated = new Vector2(100f,0f).f(-45);
	private static Vector2 right110Rotated = new Vector2(110f,0f).f(-45);
	private static Vector2 right120Rotated = new Vector2(120f,0f).f(-45);
	private static Vector2 right130Rotated = new Vector2(130f,0f).f(-45);
	private static Vector2 right140Rotated = new Vector2(140f,0f).f(-45);
	private static Vector2 right150Rotated = new Vector2(150f,0f).f(-45);
	private static Vector2 right160Rotated = new Vector2(160f,0f).f(-45);
	private static Vector2 right170Rotated = new Vector2(170f,0f).f(-45);
	private static Vector2 right180Rotated = new Vector2(180f,0f).f(-45);
	private static Vector2 right190Rotated = new Vector2(190f,0f).f(-45);
	private static Vector2 right200Rotated = new Vector2(200f,0f).f(-45);
	private static Vector2 right210Rotated = new Vector2(210f,0f).f(-45);
	private static Vector2 right220Rotated = new Vector2(220f,0f).f(-45);
	private static Vector2 right230Rotated = new Vector2(230f,0f).f(-45);
	private static Vector2 right240Rotated = new Vector2(240f,0f).f(-45);
	private static Vector2 right250Rotated = new Vector2(250f,0f).f(-45);
	private static Vector2 right260Rotated = new Vector2(260f,0f).f(-45);
	private static Vector2 right270Rotated = new Vector2(270f,0f).f(-45);
	private static Vector2 right280Rotated = new Vector2(280f,0f).f(-45);
	private static Vector2 right290Rotated = new Vector2(290f,0f).f(-45);
	private static Vector2 right300Rotated = new Vector2(300f,0f).f(-45);
	private static Vector2 right310Rotated = new Vector2(310f,0f).f(-45);
	private static Vector2 right320Rotated = new Vector2(320f,0f).f(-45);
	private static Vector2 right330Rotated = new Vector2(330f,0f).f(-45);
	private static Vector2 right340Rotated = new Vector2(340f,0f).f(-45);
	private static Vector2 right350Rotated = new Vector2(350f,0f).f(-45);
	private static Vector2 right360Rotated = new Vector2(360f,0f).f(-45);
	private static Vector2 right370Rotated = new Vector2(370f,0f).f(-45);
	private static Vector2 right380Rotated = new Vector2(380f,0f).f(-45);
	private static Vector2 right390Rotated = new Vector2(390f,0f).f(-45);
	private static Vector2 right400Rotated = new Vector2(400f,0f).f(-45);
	private static Vector2 right410Rotated = new Vector2(410f,0f).f(-45);
	private static Vector2 right420Rotated = new Vector2(420f,0f).f(-45);
	private static Vector2 right430Rotated = new Vector2(430f,0f).f(-45);
	private static Vector2 right440Rotated = new Vector2(440f,0f).f(-45);
	private static Vector2 right450Rotated = new Vector2(450f,0f).f(-45);
	private static Vector2 right460Rotated = new Vector2(460f,0f).f(-45);
	private static Vector2 right470Rotated = new Vector2(470f,0f).f(-45);
	private static Vector2 right480Rotated = new Vector2(480f,0f).f(-45);
	private static Vector2 right490Rotated = new Vector2(490f,0f).f(-45);
	private static Vector2 right500Rotated = new Vector2(500f,0f).f(-45);
	private static Vector2 right510Rotated = new Vector2(510f,0f).f(-45);
	private static Vector2 right520Rotated = new Vector2(520f,0f).f(-45);
	private static Vector2 right530Rotated = new Vector2(530f,0f).f(-45);
	private static Vector2 right540Rotated = new Vector2(540f,0f).f(-45);
	private static Vector2 right550Rotated = new Vector2(550f,0f).f(-45);
	private static Vector2 right560Rotated = new Vector2(560f,0f).f(-45);
	private static Vector2 right570Rotated = new Vector2(570f,0f).f(-45);
	private static Vector2 right580Rotated = new Vector2(580f,0f).f(-45);
	private static Vector2 right590Rotated = new Vector2(590f,0f).f(-45);
	private static Vector2 right600Rotated = new Vector2(600f,0f).f(-45);
	private static Vector2 right610Rotated = new Vector2(610f,0f).f(-45);
	private static Vector2 right620Rotated = new Vector2(620f,0f).f(-45);
	private static Vector2 right630Rotated = new Vector2(630f,0f).f(-45);
	private static Vector2 right640Rotated = new Vector2(640f,0f).f(-45);
	private static Vector2 right650Rotated = new Vector2(650f,0f).f(-45);
	private static Vector2 right660Rotated = new Vector2(660f,0f).f(-45);
	private static Vector2 right670Rotated = new Vector2(670f,0f).f(-45);
	private static Vector2 right680Rotated = new Vector2(680f,0f).f(-45);
	private static Vector2 right690Rotated = new Vector2(690f,0f).f(-45);
	private static Vector2 right700Rotated = new Vector2(700f,0f).f(-45);
	private static Vector2 right710Rotated = new Vector2(710f,0f).f(-45);
	private static Vector2 right720Rotated = new Vector2(720f,0f).f(-45);
	private static Vector2 right730Rotated = new Vector2(730f,0f).f(-45);
	private static Vector2 right740Rotated = new Vector2(740f,0f).f(-45);
	private static Vector2 right750Rotated = new Vector2(750f,0f).f(-45);
	private static Vector2 right760Rotated = new Vector2(760f,0f).f(-45);
	private static Vector2 right770Rotated = new Vector2(770f,0f).f(-45);
	private static Vector2 right780Rotated = new Vector2(780f,0f).f(-45);
	private static Vector2 right790Rotated = new Vector2(790f,0f).f(-45);
	private static Vector2 right800Rotated = new Vector2(800f,0f).f(-45);
	private static Vector2 right810Rotated = new Vector2(810f,0f).f(-45);
	private static Vector2 right820Rotated = new Vector2(820f,0f).f(-45);
	private static Vector2 right830Rotated = new Vector2(830f,0f).f(-45);
	private static Vector2 right840Rotated = new Vector2(840f,0f).f(-45);
	private static Vector2 right850Rotated = new Vector2(850f,0f).f(-45);
	private static Vector2 right860Rotated = new Vector2(860f,0f).f(-45);
	private static Vector2 right870Rotated = new Vector2(870f,0f).f(-45);
	private static Vector2 right880Rotated = new Vector2(880f,0f).f(-45);
	private static Vector2 right890Rotated = new Vector2(890f,0f).f(-45);
	private static Vector2 right900Rotated = new Vector2(900f,0f).f(-45);
	private static Vector2 right910Rotated = new Vector2(910f,0f).f(-45);
	private static Vector2 right920Rotated = new Vector2(920f,0f).f(-45);
	private static Vector2 right930Rotated = new Vector2(930f,0f).f(-45);
	private static Vector2 right940Rotated = new Vector2(940f,0f).f(-45);
	private static Vector2 right950Rotated = new Vector2(950f,0f).f(-45);
	private static Vector2 right960Rotated = new Vector2(960f,0f).f(-45);
	private static Vector2 right970Rotated = new Vector2(970f,0f).f(-45);
	private static Vector2 right980Rotated = new Vector2(980f,0f).f(-45);
	private static Vector2 right990Rotated = new Vector2(990f,0f).f(-45);
	private static Vector2 right1000Rotated = new Vector2(1000f,0f).f(-45);
	/**
	 * Downward series: downN is (0, −N), the negation of upN, for N = 10 to 1000, one hundred
	 * fields. For any N, adding upN and then downN to (x, y) gives back (x, y); with N = 20, (3,
	 * 7) goes to (3, 27) and back to (3, 7).
	 */
	private static Vector2 down10 = new Vector2(0f,-10f);
	/**
	 * down20 is the object behind down, dropOffset and lowerOffset. Like up20, its x and y can be
	 * changed in place, so a change through any of those names shows through all of them and
	 * through down20.
	 */
	public static final Vector2 down20 = new Vector2(0f,-20f);
	/**
	 * down30, (0, −30), is public and, like up30, has no alias in this class.
	 */
	public static final Vector2 down30 = new Vector2(0f,-30f);
	/**
	 * STEP_IN shares this object. Paired with up40 through STEP_OUT, a step in followed by a step
	 * out nets (0, −40) + (0, 40) = (0, 0).
	 */
	public static final Vector2 down40 = new Vector2(0f,-40f);
	private static Vector2 down50 = new Vector2(0f,-50f);
	private static Vector2 down60 = new Vector2(0f,-60f);
	private static Vector2 down70 = new Vector2(0f,-70f);
	private static Vector2 down80 = new Vector2(0f,-80f);
	private static Vector2 down90 = new Vector2(0f,-90f);
	/**
	 * down100, (0, −100), and up100 sum to zero. Both are public under their own names only.
	 */
	public static final Vector2 down100 = new Vector2(0f,-100f);
	private static Vector2 down110 = new Vector2(0f,-110f);
	private static Vector2 down120 = new Vector2(0f,-120f);
	private static Vector2 down130 = new Vector2(0f,-130f);
	private static Vector2 down140 = new Vector2(0f,-140f);
	private static Vector2 down150 = new Vector2(0f,-150f);
	private static Vector2 down160 = new Vector2(0f,-160f);
	private static Vector2 down170 = new Vector2(0f,-170f);
	private static Vector2 down180 = new Vector2(0f,-180f);
	private static Vector2 down190 = new Vector2(0f,-190f);
	private static Vector2 down200 = new Vector2(0f,-200f);
	private static Vector2 down210 = new Vector2(0f,-210f);
	private static Vector2 down220 = new Vector2(0f,-220f);
	private static Vector2 down230 = new Vector2(0f,-230f);
	private static Vector2 down240 = new Vector2(0f,-240f);
	/**
	 * down250, (0, −250), is public but has no alias here. It is exactly half of down500, which
	 * burstOffset uses.
	 */
	public static final Vector2 down250 = new Vector2(0f,-250f);
	private static Vector2 down260 = new Vector2(0f,-260f);
	private static Vector2 down270 = new Vector2(0f,-270f);
	private static Vector2 down280 = new Vector2(0f,-280f);
	private static Vector2 down290 = new Vector2(0f,-290f);
	/**
	 * One object reached through four public names: down300, shipEntry, START and END. Because
	 * START and END are the same reference, START == END is true, and a check by identity cannot
	 * tell them apart.
	 */
	public static final Vector2 down300 = new Vector2(0f,-300f);
	private static Vector2 down310 = new Vector2(0f,-310f);
	private static Vector2 down320 = new Vector2(0f,-320f);
	private static Vector2 down330 = new Vector2(0f,-330f);
	private static Vector2 down340 = new Vector2(0f,-340f);
	private static Vector2 down350 = new Vector2(0f,-350f);
	private static Vector2 down360 = new Vector2(0f,-360f);
	private static Vector2 down370 = new Vector2(0f,-370f);
	private static Vector2 down380 = new Vector2(0f,-380f);
	private static Vector2 down390 = new Vector2(0f,-390f);
	/**
	 * down400, (0, −400), is the largest downward offset public under its own name; burstOffset
	 * reaches farther, to down500.
	 */
	public static final Vector2 down400 = new Vector2(0f,-400f);
	private static Vector2 down410 = new Vector2(0f,-410f);
	private static Vector2 down420 = new Vector2(0f,-420f);
	private static Vector2 down430 = new Vector2(0f,-430f);
	private static Vector2 down440 = new Vector2(0f,-440f);
	private static Vector2 down450 = new Vector2(0f,-450f);
	private static Vector2 down460 = new Vector2(0f,-460f);
	private static Vector2 down470 = new Vector2(0f,-470f);
	private static Vector2 down480 = new Vector2(0f,-480f);
	private static Vector2 down490 = new Vector2(0f,-490f);
	/**
	 * Private, but burstOffset points at it, so outside this class its value (0, −500) is read as
	 * burstOffset. burstOffset is declared after this field, so initializer order gives it a
	 * non-null value.
	 */
	private static Vector2 down500 = new Vector2(0f,-500f);
	private static Vector2 down510 = new Vector2(0f,-510f);
	private static Vector2 down520 = new Vector2(0f,-520f);
	private static Vector2 down530 = new Vector2(0f,-530f);
	private static Vector2 down540 = new Vector2(0f,-540f);
	private static Vector2 down550 = new Vector2(0f,-550f);
	private static Vector2 down560 = new Vector2(0f,-560f);
	private static Vector2 down570 = new Vector2(0f,-570f);
	private static Vector2 down580 = new Vector2(0f,-580f);
	private static Vector2 down590 = new Vector2(0f,-590f);
	private static Vector2 down600 = new Vector2(0f,-600f);
	private static Vector2 down610 = new Vector2(0f,-610f);
	private static Vector2 down620 = new Vector2(0f,-620f);
	private static Vector2 down630 = new Vector2(0f,-630f);
	private static Vector2 down640 = new Vector2(0f,-640f);
	private static Vector2 down650 = new Vector2(0f,-650f);
	private static Vector2 down660 = new Vector2(0f,-660f);
	private static Vector2 down670 = new Vector2(0f,-670f);
	private static Vector2 down680 = new Vector2(0f,-680f);
	private static Vector2 down690 = new Vector2(0f,-690f);
	private static Vector2 down700 = new Vector2(0f,-700f);
	private static Vector2 down710 = new Vector2(0f,-710f);
	private static Vector2 down720 = new Vector2(0f,-720f);
	private static Vector2 down730 = new Vector2(0f,-730f);
	private static Vector2 down740 = new Vector2(0f,-740f);
	private static Vector2 down750 = new Vector2(0f,-750f);
	private static Vector2 down760 = new Vector2(0f,-760f);
	private static Vector2 down770 = new Vector2(0f,-770f);
	private static Vector2 down780 = new Vector2(0f,-780f);
	private static Vector2 down790 = new Vector2(0f,-790f);
	private static Vector2 down800 = new Vector2(0f,-800f);
	private static Vector2 down810 = new Vector2(0f,-810f);
	private static Vector2 down820 = new Vector2(0f,-820f);
	private static Vector2 down830 = new Vector2(0f,-830f);
	private static Vector2 down840 = new Vector2(0f,-840f);
	private static Vector2 down850 = new Vector2(0f,-850f);
	private static Vector2 down860 = new Vector2(0f,-860f);
	private static Vector2 down870 = new Vector2(0f,-870f);
	private static Vector2 down880 = new Vector2(0f,-880f);
	private static Vector2 down890 = new Vector2(0f,-890f);
	private static Vector2 down900 = new Vector2(0f,-900f);
	private static Vector2 down910 = new Vector2(0f,-910f);
	private static Vector2 down920 = new Vector2(0f,-920f);
	private static Vector2 down930 = new Vector2(0f,-930f);
	private static Vector2 down940 = new Vector2(0f,-940f);
	private static Vector2 down950 = new Vector2(0f,-950f);
	private static Vector2 down960 = new Vector2(0f,-960f);
	private static Vector2 down970 = new Vector2(0f,-970f);
	private static Vector2 down980 = new Vector2(0f,-980f);
	private static Vector2 down990 = new Vector2(0f,-990f);
	/**
	 * Last downward entry, (0, −1000).
	 */
	private static Vector2 down1000 = new Vector2(0f,-1000f);
	/**
	 * Second downward series, one hundred private fields: each entry is a new (0, −N) vector on
	 * which f is called with -45, and the field stores the result. Each start vector is the start
	 * vector of its upNRotated partner with y negated, e.g. (0, −10) against (0, 10).
	 */
	private static Vector2 down10Rotated = new Vector2(0f,-10f).f(-45);
	private static Vector2 down20Rotated = new Vector2(0f,-20f).f(-45);
	private static Vector2 down30Rotated = new Vector2(0f,-30f).f(-45);
	private static Vector2 down40Rotated = new Vector2(0f,-40f).f(-45);
	private static Vector2 down50Rotated = new Vector2(0f,-50f).f(-45);
	private static Vector2 down60Rotated = new Vector2(0f,-60f).f(-45);
	private static Vector2 down70Rotated = new Vector2(0f,-70f).f(-45);
	private static Vector2 down80Rotated = new Vector2(0f,-80f).f(-45);
	private static Vector2 down90Rotated = new Vector2(0f,-90f).f(-45);
	private static Vector2 down100Rotated = new Vector2(0f,-100f).f(-45);
	private static Vector2 down110Rotated = new Vector2(0f,-110f).f(-45);
	private static Vector2 down120Rotated = new Vector2(0f,-120f).f(-45);
	private static Vector2 down130Rotated = new Vector2(0f,-130f).f(-45);
	private static Vector2 down140Rotated = new Vector2(0f,-140f).f(-45);
	private static Vector2 down150Rotated = new Vector2(0f,-150f).f(-45);
	private static Vector2 down160Rotated = new Vector2(0f,-160f).f(-45);
	private static Vector2 down170Rotated = new Vector2(0f,-170f).f(-45);
	private static Vector2 down180Rotated = new Vector2(0f,-180f).f(-45);
	private static Vector2 down190Rotated = new Vector2(0f,-190f).f(-45);
	private static Vector2 down200Rotated = new Vector2(0f,-200f).f(-45);
	private static Vector2 down210Rotated = new Vector2(0f,-210f).f(-45);
	private static Vector2 down220Rotated = new Vector2(0f,-220f).f(-45);
	private static Vector2 down230Rotated = new Vector2(0f,-230f).f(-45);
	private static Vector2 down240Rotated = new Vector2(0f,-240f).f(-45);
	private static Vector2 down250Rotated = new Vector2(0f,-250f).f(-45);
	private static Vector2 down260Rotated = new Vector2(0f,-260f).f(-45);
	private static Vector2 down270Rotated = new Vector2(0f,-270f).f(-45);
	private static Vector2 down280Rotated = new Vector2(0f,-280f).f(-45);
	private static Vector2 down290Rotated = new Vector2(0f,-290f).f(-45);
	private static Vector2 down300Rotated = new Vector2(0f,-300f).f(-45);
	private static Vector2 down310Rotated = new Vector2(0f,-310f).f(-45);
	private static Vector2 down320Rotated = new Vector2(0f,-320f).f(-45);
	private static Vector2 down330Rotated = new Vector2(0f,-330f).f(-45);
	private static Vector2 down340Rotated = new Vector2(0f,-340f).f(-45);
	private static Vector2 down350Rotated = new Vector2(0f,-350f).f(-45);
	private static Vector2 down360Rotated = new Vector2(0f,-360f).f(-45);
	private static Vector2 down370Rotated = new Vector2(0f,-370f).f(-45);
	private static Vector2 down380Rotated = new Vector2(0f,-380f).f(-45);
	private static Vector2 down390Rotated = new Vector2(0f,-390f).f(-45);
	private static Vector2 down400Rotated = new Vector2(0f,-400f).f(-45);
	private static Vector2 down410Rotated = new Vector2(0f,-410f).f(-45);
	private static Vector2 down420Rotated = new Vector2(0f,-420f).f(-45);
	private static Vector2 down430Rotated = new Vector2(0f,-430f).f(-45);
	private static Vector2 down440Rotated = new Vector2(0f,-440f).f(-45);
	private static Vector2 down450Rotated = new Vector2(0f,-450f).f(-45);
	private static Vector2 down460Rotated = new Vector2(0f,-460f).f(-45);
	private static Vector2 down470Rotated = new Vector2(0f,-470f).f(-45);
	private static Vector2 down480Rotated = new Vector2(0f,-480f).f(-45);
	private static Vector2 down490Rotated = new Vector2(0f,-490f).f(-45);
	private static Vector2 down500Rotated = new Vector2(0f,-500f).f(-45);
	private static Vector2 down510Rotated = new Vector2(0f,-510f).f(-45);
	private static Vector2 down520Rotated = new Vector2(0f,-520f).f(-45);
	private static Vector2 down530Rotated = new Vector2(0f,-530f).f(-45);
	private static Vector2 down540Rotated = new Vector2(0f,-540f).f(-45);
	private static Vector2 down550Rotated = new Vector2(0f,-550f).f(-45);
	private static Vector2 down560Rotated = new Vector2(0f,-560f).f(-45);
	private static Vector2 down570Rotated = new Vector2(0f,-570f).f(-45);
	private static Vector2 down580Rotated = new Vector2(0f,-580f).f(-45);
	private static Vector2 down590Rotated = new Vector2(0f,-590f).f(-45);
	private static Vector2 down600Rotated = new Vector2(0f,-600f).f(-45);
	private static Vector2 down610Rotated = new Vector2(0f,-610f).f(-45);
	private static Vector2 down620Rotated = new Vector2(0f,-620f).f(-45);
	private static Vector2 down630Rotated = new Vector2(0f,-630f).f(-45);
	private static Vector2 down640Rotated = new Vector2(0f,-640f).f(-45);
	private static Vector2 down650Rotated = new Vector2(0f,-650f).f(-45);
	private static Vector2 down660Rotated = new Vector2(0f,-660f).f(-45);
	private static Vector2 down670Rotated = new Vector2(0f,-670f).f(-45);
	private static Vector2 down680Rotated = new Vector2(0f,-680f).f(-45);
	private static Vector2 down690Rotated = new Vector2(0f,-690f).f(-45);
	private static Vector2 down700Rotated = new Vector2(0f,-700f).f(-45);
	private static Vector2 down710Rotated = new Vector2(0f,-710f).f(-45);
	private static Vector2 down720Rotated = new Vector2(0f,-720f).f(-45);
	private static Vector2 down730Rotated = new Vector2(0f,-730f).f(-45);
	private static Vector2 down740Rotated = new Vector2(0f,-740f).f(-45);
	private static Vector2 down750Rotated = new Vector2(0f,-750f).f(-45);
	private static Vector2 down760Rotated = new Vector2(0f,-760f).f(-45);
	private static Vector2 down770Rotated = new Vector2(0f,-770f).f(-45);
	private static Vector2 down780Rotated = new Vector2(0f,-780f).f(-45);
	private static Vector2 down790Rotated = new Vector2(0f,-790f).f(-45);
	private static Vector2 down800Rotated = new Vector2(0f,-800f).f(-45);
	private static Vector2 down810Rotated = new Vector2(0f,-810f).f(-45);
	private static Vector2 down820Rotated = new Vector2(0f,-820f).f(-45);
	private static Vector2 down830Rotated = new Vector2(0f,-830f).f(-45);
	private static Vector2 down840Rotated = new Vector2(0f,-840f).f(-45);
	private static Vector2 down850Rotated = new Vector2(0f,-850f).f(-45);
	private static Vector2 down860Rotated = new Vector2(0f,-860f).f(-45);
	private static Vector2 down870Rotated = new Vector2(0f,-870f).f(-45);
	private static Vector2 down880Rotated = new Vector2(0f,-880f).f(-45);
	private static Vector2 down890Rotated = new Vector2(0f,-890f).f(-45);
	private static Vector2 down900Rotated = new Vector2(0f,-900f).f(-45);
	private static Vector2 down910Rotated = new Vector2(0f,-910f).f(-45);
	private static Vector2 down920Rotated = new Vector2(0f,-920f).f(-45);
	private static Vector2 down930Rotated = new Vector2(0f,-930f).f(-45);
	private static Vector2 down940Rotated = new Vector2(0f,-940f).f(-45);
	private static Vector2 down950Rotated = new Vector2(0f,-950f).f(-45);
	private static Vector2 down960Rotated = new Vector2(0f,-960f).f(-45);
	private static Vector2 down970Rotated = new Vector2(0f,-970f).f(-45);
	private static Vector2 down980Rotated = new Vector2(0f,-980f).f(-45);
	private static Vector2 down990Rotated = new Vector2(0f,-990f).f(-45);
	private static Vector2 down1000Rotated = new Vector2(0f,-1000f).f(-45);
	/**
	 * Leftward series: leftN is (−N, 0), the negation of rightN, for N = 10 to 1000, one hundred
	 * fields, and adding leftN to (x, y) gives (x − N, y). left10 is private while right10 is
	 * public, so the public left and right sets do not match one for one.
	 */
	private static Vector2 left10 = new Vector2(-10f,0f);
	/**
	 * left20, (−20, 0), is the smallest public leftward offset. It is the same size as the lift
	 * and drop offsets, but on the x axis.
	 */
	public static final Vector2 left20 = new Vector2(-20f,0f);
	private static Vector2 left30 = new Vector2(-30f,0f);
	public static final Vector2 left40 = new Vector2(-40f,0f);
	private static Vector2 left50 = new Vector2(-50f,0f);
	private static Vector2 left60 = new Vector2(-60f,0f);
	/**
	 * The alias left points at left70, and farLeft points at left140, twice as far. farLeft +
	 * farRight = (−140 + 140, 0) = (0, 0), so a sway from one far side to the other covers 280 in
	 * x.
	 */
	public static final Vector2 left70 = new Vector2(-70f,0f);
	public static final Vector2 left80 = new Vector2(-80f,0f);
	private static Vector2 left90 = new Vector2(-90f,0f);
	private static Vector2 left100 = new Vector2(-100f,0f);
	private static Vector2 left110 = new Vector2(-110f,0f);
	private static Vector2 left120 = new Vector2(-120f,0f);
	private static Vector2 left130 = new Vector2(-130f,0f);
	/**
	 * farLeft points at this object, so the two names are interchangeable and share every change
	 * to x or y.
	 */
	public static final Vector2 left140 = new Vector2(-140f,0f);
	private static Vector2 left150 = new Vector2(-150f,0f);
	private static Vector2 left160 = new Vector2(-160f,0f);
	private static Vector2 left170 = new Vector2(-170f,0f);
	public static final Vector2 left180 = new Vector2(-180f,0f);
	private static Vector2 left190 = new Vector2(-190f,0f);
	private static Vector2 left200 = new Vector2(-200f,0f);
	private static Vector2 left210 = new Vector2(-210f,0f);
	private static Vector2 left220 = new Vector2(-220f,0f);
	private static Vector2 left230 = new Vector2(-230f,0f);
	private static Vector2 left240 = new Vector2(-240f,0f);
	private static Vector2 left250 = new Vector2(-250f,0f);
	private static Vector2 left260 = new Vector2(-260f,0f);
	private static Vector2 left270 = new Vector2(-270f,0f);
	private static Vector2 left280 = new Vector2(-280f,0f);
	private static Vector2 left290 = new Vector2(-290f,0f);
	private static Vector2 left300 = new Vector2(-300f,0f);
	private static Vector2 left310 = new Vector2(-310f,0f);
	private static Vector2 left320 = new Vector2(-320f,0f);
	private static Vector2 left330 = new Vector2(-330f,0f);
	private static Vector2 left340 = new Vector2(-340f,0f);
	private static Vector2 left350 = new Vector2(-350f,0f);
	private static Vector2 left360 = new Vector2(-360f,0f);
	private static Vector2 left370 = new Vector2(-370f,0f);
	private static Vector2 left380 = new Vector2(-380f,0f);
	private static Vector2 left390 = new Vector2(-390f,0f);
	private static Vector2 left400 = new Vector2(-400f,0f);
	private static Vector2 left410 = new Vector2(-410f,0f);
	private static Vector2 left420 = new Vector2(-420f,0f);
	private static Vector2 left430 = new Vector2(-430f,0f);
	private static Vector2 left440 = new Vector2(-440f,0f);
	private static Vector2 left450 = new Vector2(-450f,0f);
	private static Vector2 left460 = new Vector2(-460f,0f);
	private static Vector2 left470 = new Vector2(-470f,0f);
	private static Vector2 left480 = new Vector2(-480f,0f);
	private static Vector2 left490 = new Vector2(-490f,0f);
	private static Vector2 left500 = new Vector2(-500f,0f);
	private static Vector2 left510 = new Vector2(-510f,0f);
	private static Vector2 left520 = new Vector2(-520f,0f);
	private static Vector2 left530 = new Vector2(-530f,0f);
	private static Vector2 left540 = new Vector2(-540f,0f);
	private static Vector2 left550 = new Vector2(-550f,0f);
	private static Vector2 left560 = new Vector2(-560f,0f);
	private static Vector2 left570 = new Vector2(-570f,0f);
	private static Vector2 left580 = new Vector2(-580f,0f);
	private static Vector2 left590 = new Vector2(-590f,0f);
	private static Vector2 left600 = new Vector2(-600f,0f);
	private static Vector2 left610 = new Vector2(-610f,0f);
	private static Vector2 left620 = new Vector2(-620f,0f);
	private static Vector2 left630 = new Vector2(-630f,0f);
	private static Vector2 left640 = new Vector2(-640f,0f);
	private static Vector2 left650 = new Vector2(-650f,0f);
	private static Vector2 left660 = new Vector2(-660f,0f);
	private static Vector2 left670 = new Vector2(-670f,0f);
	private static Vector2 left680 = new Vector2(-680f,0f);
	private static Vector2 left690 = new Vector2(-690f,0f);
	private static Vector2 left700 = new Vector2(-700f,0f);
	private static Vector2 left710 = new Vector2(-710f,0f);
	private static Vector2 left720 = new Vector2(-720f,0f);
	private static Vector2 left730 = new Vector2(-730f,0f);
	private static Vector2 left740 = new Vector2(-740f,0f);
	private static Vector2 left750 = new Vector2(-750f,0f);
	private static Vector2 left760 = new Vector2(-760f,0f);
	private static Vector2 left770 = new Vector2(-770f,0f);
	private static Vector2 left780 = new Vector2(-780f,0f);
	private static Vector2 left790 = new Vector2(-790f,0f);
	private static Vector2 left800 = new Vector2(-800f,0f);
	private static Vector2 left810 = new Vector2(-810f,0f);
	private static Vector2 left820 = new Vector2(-820f,0f);
	private static Vector2 left830 = new Vector2(-830f,0f);
	private static Vector2 left840 = new Vector2(-840f,0f);
	private static Vector2 left850 = new Vector2(-850f,0f);
	private static Vector2 left860 = new Vector2(-860f,0f);
	private static Vector2 left870 = new Vector2(-870f,0f);
	private static Vector2 left880 = new Vector2(-880f,0f);
	private static Vector2 left890 = new Vector2(-890f,0f);
	/**
	 * left900, (−900, 0), mirrors right900 and is the largest public leftward offset.
	 */
	public static final Vector2 left900 = new Vector2(-900f,0f);
	private static Vector2 left910 = new Vector2(-910f,0f);
	private static Vector2 left920 = new Vector2(-920f,0f);
	private static Vector2 left930 = new Vector2(-930f,0f);
	private static Vector2 left940 = new Vector2(-940f,0f);
	private static Vector2 left950 = new Vector2(-950f,0f);
	private static Vector2 left960 = new Vector2(-960f,0f);
	private static Vector2 left970 = new Vector2(-970f,0f);
	private static Vector2 left980 = new Vector2(-980f,0f);
	private static Vector2 left990 = new Vector2(-990f,0f);
	/**
	 * Last leftward entry, (−1000, 0).
	 */
	private static Vector2 left1000 = new Vector2(-1000f,0f);
	/**
	 * Second leftward series: one hundred private fields from left10Rotated to left1000Rotated.
	 * Each entry is a new (−N, 0) vector with f called on it with -45, and the field stores
	 * whatever f returns.
	 */
	private static Vector2 left10Rotated = new Vector2(-10f,0f).f(-45);
	private static Vector2 left20Rotated = new Vector2(-20f,0f).f(-45);
	private static Vector2 left30Rotated = new Vector2(-30f,0f).f(-45);
	private static Vector2 left40Rotated = new Vector2(-40f,0f).f(-45);
	private static Vector2 left50Rotated = new Vector2(-50f,0f).f(-45);
	private static Vector2 left60Rotated = new Vector2(-60f,0f).f(-45);
	private static Vector2 left70Rotated = new Vector2(-70f,0f).f(-45);
	private static Vector2 left80Rotated = new Vector2(-80f,0f).f(-45);
	private static Vector2 left90Rotated = new Vector2(-90f,0f).f(-45);
	private static Vector2 left100Rotated = new Vector2(-100f,0f).f(-45);
	private static Vector2 left110Rotated = new Vector2(-110f,0f).f(-45);
	private static Vector2 left120Rotated = new Vector2(-120f,0f).f(-45);
	private static Vector2 left130Rotated = new Vector2(-130f,0f).f(-45);
	private static Vector2 left140Rotated = new Vector2(-140f,0f).f(-45);
	private static Vector2 left150Rotated = new Vector2(-150f,0f).f(-45);
	private static Vector2 left160Rotated = new Vector2(-160f,0f).f(-45);
	private static Vector2 left170Rotated = new Vector2(-170f,0f).f(-45);
	private static Vector2 left180Rotated = new Vector2(-180f,0f).f(-45);
	private static Vector2 left190Rotated = new Vector2(-190f,0f).f(-45);
	private static Vector2 left200Rotated = new Vector2(-200f,0f).f(-45);
	private static Vector2 left210Rotated = new Vector2(-210f,0f).f(-45);
	private static Vector2 left220Rotated = new Vector2(-220f,0f).f(-45);
	private static Vector2 left230Rotated = new Vector2(-230f,0f).f(-45);
	private static Vector2 left240Rotated = new Vector2(-240f,0f).f(-45);
	private static Vector2 left250Rotated = new Vector2(-250f,0f).f(-45);
	private static Vector2 left260Rotated = new Vector2(-260f,0f).f(-45);
	private static Vector2 left270Rotated = new Vector2(-270f,0f).f(-45);
	private static Vector2 left280Rotated = new Vector2(-280f,0f).f(-45);
	private static Vector2 left290Rotated = new Vector2(-290f,0f).f(-45);
	private static Vector2 left300Rotated = new Vector2(-300f,0f).f(-45);
	private static Vector2 left310Rotated = new Vector2(-310f,0f).f(-45);
	private static Vector2 left320Rotated = new Vector2(-320f,0f).f(-45);
	private static Vector2 left330Rotated = new Vector2(-330f,0f).f(-45);
	private static Vector2 left340Rotated = new Vector2(-340f,0f).f(-45);
	private static Vector2 left350Rotated = new Vector2(-350f,0f).f(-45);
	private static Vector2 left360Rotated = new Vector2(-360f,0f).f(-45);
	private static Vector2 left370Rotated = new Vector2(-370f,0f).f(-45);
	private static Vector2 left380Rotated = new Vector2(-380f,0f).f(-45);
	private static Vector2 left390Rotated = new Vector2(-390f,0f).f(-45);
	private static Vector2 left400Rotated = new Vector2(-400f,0f).f(-45);
	private static Vector2 left410Rotated = new Vector2(-410f,0f).f(-45);
	private static Vector2 left420Rotated = new Vector2(-420f,0f).f(-45);
	private static Vector2 left430Rotated = new Vector2(-430f,0f).f(-45);
	private static Vector2 left440Rotated = new Vector2(-440f,0f).f(-45);
	private static Vector2 left450Rotated = new Vector2(-450f,0f).f(-45);
	private static Vector2 left460Rotated = new Vector2(-460f,0f).f(-45);
	private static Vector2 left470Rotated = new Vector2(-470f,0f).f(-45);
	private static Vector2 left480Rotated = new Vector2(-480f,0f).f(-45);
	private static Vector2 left490Rotated = new Vector2(-490f,0f).f(-45);
	private static Vector2 left500Rotated = new Vector2(-500f,0f).f(-45);
	private static Vector2 left510Rotated = new Vector2(-510f,0f).f(-45);
	private static Vector2 left520Rotated = new Vector2(-520f,0f).f(-45);
	private static Vector2 left530Rotated = new Vector2(-530f,0f).f(-45);
	private static Vector2 left540Rotated = new Vector2(-540f,0f).f(-45);
	private static Vector2 left550Rotated = new Vector2(-550f,0f).f(-45);
	private static Vector2 left560Rotated = new Vector2(-560f,0f).f(-45);
	private static Vector2 left570Rotated = new Vector2(-570f,0f).f(-45);
	private static Vector2 left580Rotated = new Vector2(-580f,0f).f(-45);
	private static Vector2 left590Rotated = new Vector2(-590f,0f).f(-45);
	private static Vector2 left600Rotated = new Vector2(-600f,0f).f(-45);
	private static Vector2 left610Rotated = new Vector2(-610f,0f).f(-45);
	private static Vector2 left620Rotated = new Vector2(-620f,0f).f(-45);
	private static Vector2 left630Rotated = new Vector2(-630f,0f).f(-45);
	private static Vector2 left640Rotated = new Vector2(-640f,0f).f(-45);
	private static Vector2 left650Rotated = new Vector2(-650f,0f).f(-45);
	private static Vector2 left660Rotated = new Vector2(-660f,0f).f(-45);
	private static Vector2 left670Rotated = new Vector2(-670f,0f).f(-45);
	private static Vector2 left680Rotated = new Vector2(-680f,0f).f(-45);
	private static Vector2 left690Rotated = new Vector2(-690f,0f).f(-45);
	private static Vector2 left700Rotated = new Vector2(-700f,0f).f(-45);
	private static Vector2 left710Rotated = new Vector2(-710f,0f).f(-45);
	private static Vector2 left720Rotated = new Vector2(-720f,0f).f(-45);
	private static Vector2 left730Rotated = new Vector2(-730f,0f).f(-45);
	private static Vector2 left740Rotated = new Vector2(-740f,0f).f(-45);
	private static Vector2 left750Rotated = new Vector2(-750f,0f).f(-45);
	private static Vector2 left760Rotated = new Vector2(-760f,0f).f(-45);
	private static Vector2 left770Rotated = new Vector2(-770f,0f).f(-45);
	private static Vector2 left780Rotated = new Vector2(-780f,0f).f(-45);
	private static Vector2 left790Rotated = new Vector2(-790f,0f).f(-45);
	private static Vector2 left800Rotated = new Vector2(-800f,0f).f(-45);
	private static Vector2 left810Rotated = new Vector2(-810f,0f).f(-45);
	private static Vector2 left820Rotated = new Vector2(-820f,0f).f(-45);
	private static Vector2 left830Rotated = new Vector2(-830f,0f).f(-45);
	private static Vector2 left840Rotated = new Vector2(-840f,0f).f(-45);
	private static Vector2 left850Rotated = new Vector2(-850f,0f).f(-45);
	private static Vector2 left860Rotated = new Vector2(-860f,0f).f(-45);
	private static Vector2 left870Rotated = new Vector2(-870f,0f).f(-45);
	private static Vector2 left880Rotated = new Vector2(-880f,0f).f(-45);
	private static Vector2 left890Rotated = new Vector2(-890f,0f).f(-45);
	private static Vector2 left900Rotated = new Vector2(-900f,0f).f(-45);
	private static Vector2 left910Rotated = new Vector2(-910f,0f).f(-45);
	private static Vector2 left920Rotated = new Vector2(-920f,0f).f(-45);
	private static Vector2 left930Rotated = new Vector2(-930f,0f).f(-45);
	private static Vector2 left940Rotated = new Vector2(-940f,0f).f(-45);
	private static Vector2 left950Rotated = new Vector2(-950f,0f).f(-45);
	private static Vector2 left960Rotated = new Vector2(-960f,0f).f(-45);
	private static Vector2 left970Rotated = new Vector2(-970f,0f).f(-45);
	private static Vector2 left980Rotated = new Vector2(-980f,0f).f(-45);
	private static Vector2 left990Rotated = new Vector2(-990f,0f).f(-45);
	/**
	 * Last entry of the table. Every field declared after it is an alias or a float constant, so
	 * none of them creates a new Vector2.
	 */
	private static Vector2 left1000Rotated = new Vector2(-1000f,0f).f(-45);
	// Names the content uses for offsets above. A lift or raise and the drop or lower that
	// undoes it are 20 apart; a sway goes 140 to each side with a bob of 20; a step in goes down
	// 40 and a step out back up.
	public static final Vector2 up = up20;
	/**
	 * Each Vector2 alias is a reference copy: it names a table field that is already built, so no
	 * new vector is made and identity comparison with the target is true. Keeping the aliases
	 * after the table matters, because Java rejects a static initializer that reads a later static
	 * field by simple name, with an illegal forward reference error.
	 */
	public static final Vector2 down = down20;
	/**
	 * liftOffset and raiseOffset are both up20, the same object as up. The three names are
	 * interchangeable, and a change to one changes all three.
	 */
	public static final Vector2 liftOffset = up20;
	/**
	 * dropOffset and lowerOffset share down20 with down. Adding liftOffset and then dropOffset to
	 * (0, 0) gives (0, 20) and then (0, 0).
	 */
	public static final Vector2 dropOffset = down20;
	public static final Vector2 raiseOffset = up20;
	public static final Vector2 lowerOffset = down20;
	/**
	 * farLeft and farRight are left140 and right140, each twice the distance of the plain left and
	 * right aliases; for example, farRight (140, 0) equals right (70, 0) added twice.
	 */
	public static final Vector2 farLeft = left140;
	public static final Vector2 farRight = right140;
	/**
	 * left and right are left70 and right70 and share those objects, so left == left70 holds by
	 * reference.
	 */
	public static final Vector2 left = left70;
	public static final Vector2 right = right70;
	/**
	 * STEP_IN is down40 and STEP_OUT is up40, 40 each in y. That is twice the size of down and up,
	 * which are 20 each.
	 */
	public static final Vector2 STEP_IN = down40;
	public static final Vector2 STEP_OUT = up40;
	/**
	 * burstOffset is the only public name for down500, and it moves a point from (0, 0) to (0,
	 * −500).
	 */
	public static final Vector2 burstOffset = down500;
	/**
	 * center is origin, the zero vector. origin is private, so outside code reads it only as
	 * center.
	 */
	public static final Vector2 center = origin;
	// The ship enters from, and leaves to, 300 below the centre.
	public static final Vector2 shipEntry = down300;
	/**
	 * START and END are both down300, the same object as shipEntry. Moving from START to END is a
	 * displacement of zero: (0, −300) − (0, −300) = (0, 0).
	 */
	public static final Vector2 START = down300;
	/**
	 * END names the same object as START and holds no vector of its own, so the two stay equal by
	 * identity, and a change to the x or y of either changes the other.
	 */
	public static final Vector2 END = down300;
	// The side turns, in degrees.
	public static final float sideLeft = 90f;
	/**
	 * sideLeft and sideRight are float constants, 90 and −90, that sum to 0, so turning by one and
	 * then the other nets no turn. As static final primitives with constant initializers they are
	 * compile-time constants: the compiler copies their values into the code that reads them,
	 * reading them does not initialize this class, and changing a value means recompiling those
	 * callers too.
	 */
	public static final float sideRight = -90f;
}
