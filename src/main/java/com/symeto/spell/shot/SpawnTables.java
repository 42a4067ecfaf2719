/*
 * Builds, during class initialization, fixed rows of five Integer entries (indexes 0 to 4, one per
 * tier) that other classes read by field name. Four private helpers each turn one base number into
 * a row, and every numbered PatternTimings is built from four such rows, passed in the order
 * Speeds, Timings, Angles, Counts. The spawn rows are either literals or scaledValues results, and
 * spawn84 onward pass one third of an earlier scaled row's index 1 to
 * PatternTimings.computeTiming. The closing block gives many rows and patterns second names that
 * share the same objects, and since static fields initialize in textual order, each row must be
 * declared above its readers.
 */
package com.symeto.spell.shot;

import com.symeto.SymeTo.enemy.attack.PatternEnemy.PatternTimings;
import com.symeto.content.stages.ValueKey;

/** Tiered value tables and pattern timings, five values per tier. */
public final class SpawnTables {

    // pattern 0
    private static Integer[] pattern0Speeds = tierValues(30000);
    /**
     * Five 2s; repeatedValues applies no scaling, so this row holds the same number in every tier.
     */
    private static Integer[] pattern0Timings = repeatedValues(2);
    /**
     * scaledValues(50) yields 30, 50, 60, 70, 90, that is 0.6, 1, 1.2, 1.4 and 1.8 times 50, each
     * cast down to int.
     */
    private static Integer[] pattern0Angles = scaledValues(50);
    /**
     * defaultValues takes no argument, so every Counts row in this class starts as five 100s, and
     * each call returns a new array rather than a shared one.
     */
    private static Integer[] pattern0Counts = defaultValues();
    /**
     * Its Speeds row, from tierValues(30000), is 30000, 30000, 36000, 36000, 42000, far above
     * every later pattern, whose largest base is 3000 (pattern95); pattern0 has no second name in
     * the alias block at the end.
     */
    public static final PatternTimings pattern0 = new PatternTimings(pattern0Speeds, pattern0Timings, pattern0Angles, pattern0Counts);

    /**
     * spawn00 through spawn14 hold the same five numbers, but each initializer creates its own
     * array, so writing an entry of one row leaves the others unchanged.
     */
    public static final Integer[] spawn00 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn01 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn02 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn03 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn04 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn05 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn06 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn07 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn08 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn09 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn10 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn11 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn12 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn13 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    public static final Integer[] spawn14 = new Integer[] { 6000, 7000, 9000, 12000, 14000 };
    /**
     * From spawn15 the first two entries rise to 7000 and 8000 while entries 2 to 4 keep 9000,
     * 12000 and 14000; spawn15 through spawn23 hold these values.
     */
    public static final Integer[] spawn15 = new Integer[] { 7000, 8000, 9000, 12000, 14000 };
    public static final Integer[] spawn16 = new Integer[] { 7000, 8000, 9000, 12000, 14000 };
    public static final Integer[] spawn17 = new Integer[] { 7000, 8000, 9000, 12000, 14000 };
    public static final Integer[] spawn18 = new Integer[] { 7000, 8000, 9000, 12000, 14000 };
    public static final Integer[] spawn19 = new Integer[] { 7000, 8000, 9000, 12000, 14000 };
    public static final Integer[] spawn20 = new Integer[] { 7000, 8000, 9000, 12000, 14000 };
    public static final Integer[] spawn21 = new Integer[] { 7000, 8000, 9000, 12000, 14000 };
    public static final Integer[] spawn22 = new Integer[] { 7000, 8000, 9000, 12000, 14000 };
    public static final Integer[] spawn23 = new Integer[] { 7000, 8000, 9000, 12000, 14000 };
    /**
     * spawn24 through spawn34, and again spawn36 through spawn41, hold 9000, 10000, 11000, 12000,
     * 14000: the first three entries step by 1000 and the last two match the groups above.
     */
    public static final Integer[] spawn24 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn25 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn26 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn27 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn28 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn29 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn30 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn31 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn32 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn33 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn34 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    /**
     * spawn35 differs from both neighbours: 12000, 15000, 18000, 22000, 28000, each entry above
     * the 14000 that tops the rows around it.
     */
    public static final Integer[] spawn35 = new Integer[] { 12000, 15000, 18000, 22000, 28000 };
    public static final Integer[] spawn36 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn37 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn38 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn39 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn40 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    public static final Integer[] spawn41 = new Integer[] { 9000, 10000, 11000, 12000, 14000 };
    /**
     * spawn42 through spawn62 hold 10000, 12000, 13000, 14000, 16000; like every literal row here,
     * the entries rise strictly from index 0 to 4.
     */
    public static final Integer[] spawn42 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn43 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn44 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn45 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn46 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn47 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn48 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn49 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn50 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn51 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn52 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn53 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn54 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn55 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn56 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn57 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn58 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn59 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn60 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn61 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    public static final Integer[] spawn62 = new Integer[] { 10000, 12000, 13000, 14000, 16000 };
    // pattern 1
    private static Integer[] pattern1Speeds = tierValues(300);
    private static Integer[] pattern1Timings = repeatedValues(5);
    private static Integer[] pattern1Angles = scaledValues(150);
    private static Integer[] pattern1Counts = defaultValues();
    /**
     * Speeds 300, 300, 360, 360, 420; Timings 5 each; Angles 90, 150, 180, 210, 270; Counts 100
     * each.
     */
    public static final PatternTimings pattern1 = new PatternTimings(pattern1Speeds, pattern1Timings, pattern1Angles, pattern1Counts);

    // pattern 2
    private static Integer[] pattern2Speeds = tierValues(300);
    private static Integer[] pattern2Timings = repeatedValues(5);
    private static Integer[] pattern2Angles = scaledValues(100);
    private static Integer[] pattern2Counts = defaultValues();
    /**
     * Same Speeds and Timings as pattern1, but Angles come from base 100: 60, 100, 120, 140, 180.
     */
    public static final PatternTimings pattern2 = new PatternTimings(pattern2Speeds, pattern2Timings, pattern2Angles, pattern2Counts);

    // pattern 3
    private static Integer[] pattern3Speeds = tierValues(225);
    private static Integer[] pattern3Timings = repeatedValues(2);
    private static Integer[] pattern3Angles = scaledValues(100);
    private static Integer[] pattern3Counts = defaultValues();
    /**
     * Speeds 225, 225, 270, 270, 310, since 1.4 × 225 = 315 loses its units digit in tierValues;
     * Timings 2 each; Angles 60, 100, 120, 140, 180.
     */
    public static final PatternTimings pattern3 = new PatternTimings(pattern3Speeds, pattern3Timings, pattern3Angles, pattern3Counts);

    // pattern 4
    private static Integer[] pattern4Speeds = tierValues(75);
    private static Integer[] pattern4Timings = repeatedValues(2);
    private static Integer[] pattern4Angles = scaledValues(50);
    private static Integer[] pattern4Counts = defaultValues();
    /**
     * Speeds 75, 75, 90, 90, 100 (1.4 × 75 = 105 is cut to 100); Timings 2 each; Angles 30, 50,
     * 60, 70, 90.
     */
    public static final PatternTimings pattern4 = new PatternTimings(pattern4Speeds, pattern4Timings, pattern4Angles, pattern4Counts);

    // pattern 5
    private static Integer[] pattern5Speeds = tierValues(75);
    private static Integer[] pattern5Timings = repeatedValues(2);
    private static Integer[] pattern5Angles = scaledValues(50);
    private static Integer[] pattern5Counts = defaultValues();
    /**
     * Built from the same bases as pattern4, yet each helper call returns new arrays, so pattern4
     * and pattern5 are separate objects holding equal numbers.
     */
    public static final PatternTimings pattern5 = new PatternTimings(pattern5Speeds, pattern5Timings, pattern5Angles, pattern5Counts);

    // pattern 6
    private static Integer[] pattern6Speeds = tierValues(700);
    /**
     * The first Timings row of 20, the largest constant in this class's Timings rows; pattern17,
     * pattern22, pattern71, pattern95 and pattern108 use it too.
     */
    private static Integer[] pattern6Timings = repeatedValues(20);
    private static Integer[] pattern6Angles = scaledValues(300);
    private static Integer[] pattern6Counts = defaultValues();
    /**
     * Speeds 700, 700, 840, 840, 980; Angles 180, 300, 360, 420, 540; Counts 100 each.
     */
    public static final PatternTimings pattern6 = new PatternTimings(pattern6Speeds, pattern6Timings, pattern6Angles, pattern6Counts);

    // pattern 7
    private static Integer[] pattern7Speeds = tierValues(175);
    private static Integer[] pattern7Timings = repeatedValues(2);
    private static Integer[] pattern7Angles = scaledValues(50);
    private static Integer[] pattern7Counts = defaultValues();
    /**
     * Speeds 175, 175, 210, 210, 240, where 1.4 × 175 = 245 becomes 240 after the divide-by-10
     * cast; Timings 2 each; Angles 30, 50, 60, 70, 90.
     */
    public static final PatternTimings pattern7 = new PatternTimings(pattern7Speeds, pattern7Timings, pattern7Angles, pattern7Counts);

    // spawn63
    public static final Integer[] spawn63 = scaledValues(1000);
    // pattern 8
    private static Integer[] pattern8Speeds = tierValues(350);
    private static Integer[] pattern8Timings = repeatedValues(2);
    private static Integer[] pattern8Angles = scaledValues(100);
    private static Integer[] pattern8Counts = defaultValues();
    /**
     * Speeds 350, 350, 420, 420, 490; Timings 2 each; Angles 60, 100, 120, 140, 180.
     */
    public static final PatternTimings pattern8 = new PatternTimings(pattern8Speeds, pattern8Timings, pattern8Angles, pattern8Counts);

    // pattern 9
    private static Integer[] pattern9Speeds = tierValues(350);
    private static Integer[] pattern9Timings = repeatedValues(2);
    private static Integer[] pattern9Angles = scaledValues(100);
    private static Integer[] pattern9Counts = defaultValues();
    /**
     * Equal numbers to pattern8 in all four rows, but a distinct object with its own arrays.
     */
    public static final PatternTimings pattern9 = new PatternTimings(pattern9Speeds, pattern9Timings, pattern9Angles, pattern9Counts);

    // pattern 10
    private static Integer[] pattern10Speeds = tierValues(350);
    private static Integer[] pattern10Timings = repeatedValues(5);
    private static Integer[] pattern10Angles = scaledValues(150);
    private static Integer[] pattern10Counts = defaultValues();
    /**
     * Speeds as in pattern8 (350 base), Timings 5 each, and Angles from 150: 90, 150, 180, 210,
     * 270.
     */
    public static final PatternTimings pattern10 = new PatternTimings(pattern10Speeds, pattern10Timings, pattern10Angles, pattern10Counts);

    // pattern 11
    private static Integer[] pattern11Speeds = tierValues(250);
    private static Integer[] pattern11Timings = repeatedValues(2);
    private static Integer[] pattern11Angles = scaledValues(100);
    private static Integer[] pattern11Counts = defaultValues();
    /**
     * Speeds 250, 250, 300, 300, 350; Timings 2 each; Angles 60, 100, 120, 140, 180.
     */
    public static final PatternTimings pattern11 = new PatternTimings(pattern11Speeds, pattern11Timings, pattern11Angles, pattern11Counts);

    // pattern 12
    private static Integer[] pattern12Speeds = tierValues(100);
    /**
     * Five zeros; repeatedValues passes 0 through unchanged, as it does any other argument.
     */
    private static Integer[] pattern12Timings = repeatedValues(0);
    private static Integer[] pattern12Angles = scaledValues(50);
    private static Integer[] pattern12Counts = defaultValues();
    /**
     * Speeds 100, 100, 120, 120, 140; Timings 0 in every tier; Angles 30, 50, 60, 70, 90.
     */
    public static final PatternTimings pattern12 = new PatternTimings(pattern12Speeds, pattern12Timings, pattern12Angles, pattern12Counts);

    // pattern 13
    private static Integer[] pattern13Speeds = tierValues(150);
    private static Integer[] pattern13Timings = repeatedValues(1);
    private static Integer[] pattern13Angles = scaledValues(50);
    private static Integer[] pattern13Counts = defaultValues();
    /**
     * Speeds 150, 150, 180, 180, 210; Timings 1 each; Angles 30, 50, 60, 70, 90.
     */
    public static final PatternTimings pattern13 = new PatternTimings(pattern13Speeds, pattern13Timings, pattern13Angles, pattern13Counts);

    // spawn64
    public static final Integer[] spawn64 = scaledValues(1500);
    // pattern 14
    private static Integer[] pattern14Speeds = tierValues(300);
    private static Integer[] pattern14Timings = repeatedValues(2);
    private static Integer[] pattern14Angles = scaledValues(100);
    private static Integer[] pattern14Counts = defaultValues();
    /**
     * Same Speeds as pattern1 (base 300) with Timings 2 each and Angles 60, 100, 120, 140, 180.
     */
    public static final PatternTimings pattern14 = new PatternTimings(pattern14Speeds, pattern14Timings, pattern14Angles, pattern14Counts);

    // pattern 15
    private static Integer[] pattern15Speeds = tierValues(175);
    private static Integer[] pattern15Timings = repeatedValues(1);
    private static Integer[] pattern15Angles = scaledValues(100);
    private static Integer[] pattern15Counts = defaultValues();
    /**
     * Speeds 175, 175, 210, 210, 240; Timings 1 each; Angles 60, 100, 120, 140, 180.
     */
    public static final PatternTimings pattern15 = new PatternTimings(pattern15Speeds, pattern15Timings, pattern15Angles, pattern15Counts);

    // pattern 16
    private static Integer[] pattern16Speeds = tierValues(350);
    private static Integer[] pattern16Timings = repeatedValues(1);
    private static Integer[] pattern16Angles = scaledValues(75);
    private static Integer[] pattern16Counts = defaultValues();
    /**
     * Speeds 350, 350, 420, 420, 490; Timings 1 each; Angles 45, 75, 90, 105, 135, every product
     * of 75 being whole.
     */
    public static final PatternTimings pattern16 = new PatternTimings(pattern16Speeds, pattern16Timings, pattern16Angles, pattern16Counts);

    // pattern 17
    private static Integer[] pattern17Speeds = tierValues(1000);
    private static Integer[] pattern17Timings = repeatedValues(20);
    private static Integer[] pattern17Angles = scaledValues(300);
    private static Integer[] pattern17Counts = defaultValues();
    /**
     * Speeds 1000, 1000, 1200, 1200, 1400; Timings 20 each; Angles 180, 300, 360, 420, 540, as in
     * pattern6.
     */
    public static final PatternTimings pattern17 = new PatternTimings(pattern17Speeds, pattern17Timings, pattern17Angles, pattern17Counts);

    // pattern 18
    private static Integer[] pattern18Speeds = tierValues(250);
    private static Integer[] pattern18Timings = repeatedValues(1);
    private static Integer[] pattern18Angles = scaledValues(75);
    private static Integer[] pattern18Counts = defaultValues();
    /**
     * Speeds 250, 250, 300, 300, 350; Timings 1 each; Angles 45, 75, 90, 105, 135.
     */
    public static final PatternTimings pattern18 = new PatternTimings(pattern18Speeds, pattern18Timings, pattern18Angles, pattern18Counts);

    // spawn65
    public static final Integer[] spawn65 = scaledValues(2500);
    // pattern 19
    private static Integer[] pattern19Speeds = tierValues(225);
    private static Integer[] pattern19Timings = repeatedValues(2);
    private static Integer[] pattern19Angles = scaledValues(150);
    private static Integer[] pattern19Counts = defaultValues();
    /**
     * Speeds 225, 225, 270, 270, 310; Timings 2 each; Angles 90, 150, 180, 210, 270.
     */
    public static final PatternTimings pattern19 = new PatternTimings(pattern19Speeds, pattern19Timings, pattern19Angles, pattern19Counts);

    // pattern 20
    private static Integer[] pattern20Speeds = tierValues(225);
    private static Integer[] pattern20Timings = repeatedValues(2);
    private static Integer[] pattern20Angles = scaledValues(150);
    private static Integer[] pattern20Counts = defaultValues();
    /**
     * Equal in every row to pattern19, but built by its own helper calls into separate arrays.
     */
    public static final PatternTimings pattern20 = new PatternTimings(pattern20Speeds, pattern20Timings, pattern20Angles, pattern20Counts);

    // pattern 21
    private static Integer[] pattern21Speeds = tierValues(300);
    private static Integer[] pattern21Timings = repeatedValues(2);
    private static Integer[] pattern21Angles = scaledValues(200);
    private static Integer[] pattern21Counts = defaultValues();
    /**
     * Speeds 300, 300, 360, 360, 420; Timings 2 each; Angles 120, 200, 240, 280, 360.
     */
    public static final PatternTimings pattern21 = new PatternTimings(pattern21Speeds, pattern21Timings, pattern21Angles, pattern21Counts);

    // pattern 22
    private static Integer[] pattern22Speeds = tierValues(2500);
    private static Integer[] pattern22Timings = repeatedValues(20);
    private static Integer[] pattern22Angles = scaledValues(1000);
    private static Integer[] pattern22Counts = defaultValues();
    /**
     * Speeds 2500, 2500, 3000, 3000, 3500; Timings 20 each; Angles 600, 1000, 1200, 1400, 1800.
     */
    public static final PatternTimings pattern22 = new PatternTimings(pattern22Speeds, pattern22Timings, pattern22Angles, pattern22Counts);

    // pattern 23
    private static Integer[] pattern23Speeds = tierValues(400);
    private static Integer[] pattern23Timings = repeatedValues(5);
    private static Integer[] pattern23Angles = scaledValues(200);
    private static Integer[] pattern23Counts = defaultValues();
    /**
     * Speeds 400, 400, 480, 480, 560; Timings 5 each; Angles 120, 200, 240, 280, 360.
     */
    public static final PatternTimings pattern23 = new PatternTimings(pattern23Speeds, pattern23Timings, pattern23Angles, pattern23Counts);

    // spawn66
    public static final Integer[] spawn66 = scaledValues(4000);
    // pattern 24
    private static Integer[] pattern24Speeds = tierValues(450);
    private static Integer[] pattern24Timings = repeatedValues(2);
    private static Integer[] pattern24Angles = scaledValues(200);
    private static Integer[] pattern24Counts = defaultValues();
    /**
     * Speeds 450, 450, 540, 540, 630; Timings 2 each; Angles 120, 200, 240, 280, 360.
     */
    public static final PatternTimings pattern24 = new PatternTimings(pattern24Speeds, pattern24Timings, pattern24Angles, pattern24Counts);

    // pattern 25
    private static Integer[] pattern25Speeds = tierValues(450);
    private static Integer[] pattern25Timings = repeatedValues(2);
    private static Integer[] pattern25Angles = scaledValues(200);
    private static Integer[] pattern25Counts = defaultValues();
    /**
     * Same inputs as pattern24, giving a separate object with equal numbers.
     */
    public static final PatternTimings pattern25 = new PatternTimings(pattern25Speeds, pattern25Timings, pattern25Angles, pattern25Counts);

    // pattern 26
    private static Integer[] pattern26Speeds = tierValues(175);
    private static Integer[] pattern26Timings = repeatedValues(1);
    private static Integer[] pattern26Angles = scaledValues(75);
    private static Integer[] pattern26Counts = defaultValues();
    /**
     * Speeds 175, 175, 210, 210, 240; Timings 1 each; Angles 45, 75, 90, 105, 135.
     */
    public static final PatternTimings pattern26 = new PatternTimings(pattern26Speeds, pattern26Timings, pattern26Angles, pattern26Counts);

    // pattern 27
    private static Integer[] pattern27Speeds = tierValues(175);
    private static Integer[] pattern27Timings = repeatedValues(1);
    private static Integer[] pattern27Angles = scaledValues(75);
    private static Integer[] pattern27Counts = defaultValues();
    /**
     * Same inputs as pattern26; the two objects hold equal numbers but share no arrays.
     */
    public static final PatternTimings pattern27 = new PatternTimings(pattern27Speeds, pattern27Timings, pattern27Angles, pattern27Counts);

    // pattern 28
    private static Integer[] pattern28Speeds = tierValues(250);
    private static Integer[] pattern28Timings = repeatedValues(2);
    private static Integer[] pattern28Angles = scaledValues(200);
    private static Integer[] pattern28Counts = defaultValues();
    /**
     * Speeds 250, 250, 300, 300, 350; Timings 2 each; Angles 120, 200, 240, 280, 360.
     */
    public static final PatternTimings pattern28 = new PatternTimings(pattern28Speeds, pattern28Timings, pattern28Angles, pattern28Counts);

    // spawn67
    public static final Integer[] spawn67 = scaledValues(5000);
    // pattern 29
    private static Integer[] pattern29Speeds = tierValues(400);
    private static Integer[] pattern29Timings = repeatedValues(3);
    private static Integer[] pattern29Angles = scaledValues(150);
    private static Integer[] pattern29Counts = defaultValues();
    /**
     * Speeds 400, 400, 480, 480, 560; Timings 3 each; Angles 90, 150, 180, 210, 270.
     */
    public static final PatternTimings pattern29 = new PatternTimings(pattern29Speeds, pattern29Timings, pattern29Angles, pattern29Counts);

    // pattern 30
    private static Integer[] pattern30Speeds = tierValues(400);
    private static Integer[] pattern30Timings = repeatedValues(1);
    private static Integer[] pattern30Angles = scaledValues(150);
    private static Integer[] pattern30Counts = defaultValues();
    /**
     * Differs from pattern29 only in Timings, 1 in every tier instead of 3.
     */
    public static final PatternTimings pattern30 = new PatternTimings(pattern30Speeds, pattern30Timings, pattern30Angles, pattern30Counts);

    // pattern 31
    private static Integer[] pattern31Speeds = tierValues(400);
    private static Integer[] pattern31Timings = repeatedValues(3);
    private static Integer[] pattern31Angles = scaledValues(150);
    private static Integer[] pattern31Counts = defaultValues();
    /**
     * Same inputs as pattern29, so its numbers match that pattern's in all four rows.
     */
    public static final PatternTimings pattern31 = new PatternTimings(pattern31Speeds, pattern31Timings, pattern31Angles, pattern31Counts);

    // pattern 32
    private static Integer[] pattern32Speeds = tierValues(225);
    private static Integer[] pattern32Timings = repeatedValues(1);
    private static Integer[] pattern32Angles = scaledValues(120);
    private static Integer[] pattern32Counts = defaultValues();
    /**
     * Speeds 225, 225, 270, 270, 310; Timings 1 each; Angles 72, 120, 144, 168, 216.
     */
    public static final PatternTimings pattern32 = new PatternTimings(pattern32Speeds, pattern32Timings, pattern32Angles, pattern32Counts);

    // pattern 33
    private static Integer[] pattern33Speeds = tierValues(500);
    private static Integer[] pattern33Timings = repeatedValues(2);
    private static Integer[] pattern33Angles = scaledValues(200);
    private static Integer[] pattern33Counts = defaultValues();
    /**
     * Speeds 500, 500, 600, 600, 700; Timings 2 each; Angles 120, 200, 240, 280, 360.
     */
    public static final PatternTimings pattern33 = new PatternTimings(pattern33Speeds, pattern33Timings, pattern33Angles, pattern33Counts);

    // pattern 34
    private static Integer[] pattern34Speeds = tierValues(225);
    private static Integer[] pattern34Timings = repeatedValues(1);
    private static Integer[] pattern34Angles = scaledValues(120);
    private static Integer[] pattern34Counts = defaultValues();
    /**
     * Same inputs as pattern32, so its rows hold equal numbers in separate arrays.
     */
    public static final PatternTimings pattern34 = new PatternTimings(pattern34Speeds, pattern34Timings, pattern34Angles, pattern34Counts);

    // pattern 35
    private static Integer[] pattern35Speeds = tierValues(500);
    private static Integer[] pattern35Timings = repeatedValues(5);
    private static Integer[] pattern35Angles = scaledValues(350);
    private static Integer[] pattern35Counts = defaultValues();
    /**
     * Speeds 500, 500, 600, 600, 700; Timings 5 each; Angles 210, 350, 420, 490, 630.
     */
    public static final PatternTimings pattern35 = new PatternTimings(pattern35Speeds, pattern35Timings, pattern35Angles, pattern35Counts);

    // spawn68
    public static final Integer[] spawn68 = scaledValues(6000);
    // pattern 36
    private static Integer[] pattern36Speeds = tierValues(500);
    private static Integer[] pattern36Timings = repeatedValues(2);
    private static Integer[] pattern36Angles = scaledValues(200);
    private static Integer[] pattern36Counts = defaultValues();
    /**
     * Same inputs as pattern33: Speeds from 500, Timings 2, Angles from 200.
     */
    public static final PatternTimings pattern36 = new PatternTimings(pattern36Speeds, pattern36Timings, pattern36Angles, pattern36Counts);

    // pattern 37
    private static Integer[] pattern37Speeds = tierValues(100);
    private static Integer[] pattern37Timings = repeatedValues(1);
    private static Integer[] pattern37Angles = scaledValues(100);
    private static Integer[] pattern37Counts = defaultValues();
    /**
     * Speeds 100, 100, 120, 120, 140; Timings 1 each; Angles 60, 100, 120, 140, 180.
     */
    public static final PatternTimings pattern37 = new PatternTimings(pattern37Speeds, pattern37Timings, pattern37Angles, pattern37Counts);

    // pattern 38
    private static Integer[] pattern38Speeds = tierValues(800);
    private static Integer[] pattern38Timings = repeatedValues(5);
    private static Integer[] pattern38Angles = scaledValues(275);
    private static Integer[] pattern38Counts = defaultValues();
    /**
     * Speeds 800, 800, 960, 960, 1120; Timings 5 each; Angles 165, 275, 330, 385, 495.
     */
    public static final PatternTimings pattern38 = new PatternTimings(pattern38Speeds, pattern38Timings, pattern38Angles, pattern38Counts);

    // pattern 39
    private static Integer[] pattern39Speeds = tierValues(200);
    private static Integer[] pattern39Timings = repeatedValues(1);
    private static Integer[] pattern39Angles = scaledValues(200);
    private static Integer[] pattern39Counts = defaultValues();
    /**
     * Speeds 200, 200, 240, 240, 280; Timings 1 each; Angles 120, 200, 240, 280, 360.
     */
    public static final PatternTimings pattern39 = new PatternTimings(pattern39Speeds, pattern39Timings, pattern39Angles, pattern39Counts);

    // pattern 40
    private static Integer[] pattern40Speeds = tierValues(800);
    private static Integer[] pattern40Timings = repeatedValues(5);
    private static Integer[] pattern40Angles = scaledValues(275);
    private static Integer[] pattern40Counts = defaultValues();
    /**
     * Same inputs as pattern38, so equal numbers in all four rows.
     */
    public static final PatternTimings pattern40 = new PatternTimings(pattern40Speeds, pattern40Timings, pattern40Angles, pattern40Counts);

    // pattern 41
    private static Integer[] pattern41Speeds = tierValues(200);
    private static Integer[] pattern41Timings = repeatedValues(1);
    private static Integer[] pattern41Angles = scaledValues(100);
    private static Integer[] pattern41Counts = defaultValues();
    /**
     * Speeds 200, 200, 240, 240, 280; Timings 1 each; Angles 60, 100, 120, 140, 180.
     */
    public static final PatternTimings pattern41 = new PatternTimings(pattern41Speeds, pattern41Timings, pattern41Angles, pattern41Counts);

    // pattern 42
    private static Integer[] pattern42Speeds = tierValues(100);
    private static Integer[] pattern42Timings = repeatedValues(1);
    private static Integer[] pattern42Angles = scaledValues(100);
    private static Integer[] pattern42Counts = defaultValues();
    /**
     * Same inputs as pattern37 (100, 1, 100), built into separate arrays.
     */
    public static final PatternTimings pattern42 = new PatternTimings(pattern42Speeds, pattern42Timings, pattern42Angles, pattern42Counts);

    // spawn69
    public static final Integer[] spawn69 = scaledValues(8000);
    // pattern 43
    private static Integer[] pattern43Speeds = tierValues(800);
    private static Integer[] pattern43Timings = repeatedValues(5);
    private static Integer[] pattern43Angles = scaledValues(300);
    private static Integer[] pattern43Counts = defaultValues();
    /**
     * Speeds 800, 800, 960, 960, 1120; Timings 5 each; Angles 180, 300, 360, 420, 540.
     */
    public static final PatternTimings pattern43 = new PatternTimings(pattern43Speeds, pattern43Timings, pattern43Angles, pattern43Counts);

    // pattern 44
    private static Integer[] pattern44Speeds = tierValues(200);
    private static Integer[] pattern44Timings = repeatedValues(1);
    private static Integer[] pattern44Angles = scaledValues(150);
    private static Integer[] pattern44Counts = defaultValues();
    /**
     * Speeds 200, 200, 240, 240, 280; Timings 1 each; Angles 90, 150, 180, 210, 270.
     */
    public static final PatternTimings pattern44 = new PatternTimings(pattern44Speeds, pattern44Timings, pattern44Angles, pattern44Counts);

    // pattern 45
    private static Integer[] pattern45Speeds = tierValues(400);
    private static Integer[] pattern45Timings = repeatedValues(2);
    private static Integer[] pattern45Angles = scaledValues(175);
    private static Integer[] pattern45Counts = defaultValues();
    /**
     * Speeds 400, 400, 480, 480, 560; Timings 2 each; Angles 105, 175, 210, 245, 315.
     */
    public static final PatternTimings pattern45 = new PatternTimings(pattern45Speeds, pattern45Timings, pattern45Angles, pattern45Counts);

    // pattern 46
    private static Integer[] pattern46Speeds = tierValues(300);
    private static Integer[] pattern46Timings = repeatedValues(1);
    private static Integer[] pattern46Angles = scaledValues(175);
    private static Integer[] pattern46Counts = defaultValues();
    /**
     * Speeds 300, 300, 360, 360, 420; Timings 1 each; Angles 105, 175, 210, 245, 315.
     */
    public static final PatternTimings pattern46 = new PatternTimings(pattern46Speeds, pattern46Timings, pattern46Angles, pattern46Counts);

    // pattern 47
    private static Integer[] pattern47Speeds = tierValues(400);
    private static Integer[] pattern47Timings = repeatedValues(1);
    private static Integer[] pattern47Angles = scaledValues(175);
    private static Integer[] pattern47Counts = defaultValues();
    /**
     * Speeds 400, 400, 480, 480, 560; Timings 1 each; Angles as in pattern45 and pattern46.
     */
    public static final PatternTimings pattern47 = new PatternTimings(pattern47Speeds, pattern47Timings, pattern47Angles, pattern47Counts);

    // spawn70
    public static final Integer[] spawn70 = scaledValues(9000);
    // pattern 48
    private static Integer[] pattern48Speeds = tierValues(700);
    private static Integer[] pattern48Timings = repeatedValues(2);
    private static Integer[] pattern48Angles = scaledValues(400);
    private static Integer[] pattern48Counts = defaultValues();
    /**
     * Speeds 700, 700, 840, 840, 980; Timings 2 each; Angles 240, 400, 480, 560, 720.
     */
    public static final PatternTimings pattern48 = new PatternTimings(pattern48Speeds, pattern48Timings, pattern48Angles, pattern48Counts);

    // pattern 49
    private static Integer[] pattern49Speeds = tierValues(300);
    private static Integer[] pattern49Timings = repeatedValues(1);
    private static Integer[] pattern49Angles = scaledValues(250);
    private static Integer[] pattern49Counts = defaultValues();
    /**
     * Speeds 300, 300, 360, 360, 420; Timings 1 each; Angles 150, 250, 300, 350, 450.
     */
    public static final PatternTimings pattern49 = new PatternTimings(pattern49Speeds, pattern49Timings, pattern49Angles, pattern49Counts);

    // pattern 50
    private static Integer[] pattern50Speeds = tierValues(700);
    private static Integer[] pattern50Timings = repeatedValues(2);
    private static Integer[] pattern50Angles = scaledValues(320);
    private static Integer[] pattern50Counts = defaultValues();
    /**
     * Speeds 700, 700, 840, 840, 980; Timings 2 each; Angles 192, 320, 384, 448, 576.
     */
    public static final PatternTimings pattern50 = new PatternTimings(pattern50Speeds, pattern50Timings, pattern50Angles, pattern50Counts);

    // pattern 51
    private static Integer[] pattern51Speeds = tierValues(300);
    private static Integer[] pattern51Timings = repeatedValues(1);
    private static Integer[] pattern51Angles = scaledValues(220);
    private static Integer[] pattern51Counts = defaultValues();
    /**
     * Speeds 300, 300, 360, 360, 420; Timings 1 each; Angles 132, 220, 264, 308, 396.
     */
    public static final PatternTimings pattern51 = new PatternTimings(pattern51Speeds, pattern51Timings, pattern51Angles, pattern51Counts);

    // pattern 52
    private static Integer[] pattern52Speeds = tierValues(80);
    private static Integer[] pattern52Timings = repeatedValues(0);
    private static Integer[] pattern52Angles = scaledValues(50);
    private static Integer[] pattern52Counts = defaultValues();
    /**
     * Speeds 80, 80, 90, 90, 110, as 96 and 112 both lose their units digit; Timings 0 each;
     * Angles 30, 50, 60, 70, 90.
     */
    public static final PatternTimings pattern52 = new PatternTimings(pattern52Speeds, pattern52Timings, pattern52Angles, pattern52Counts);

    // spawn71
    public static final Integer[] spawn71 = scaledValues(9000);
    // pattern 53
    private static Integer[] pattern53Speeds = tierValues(300);
    private static Integer[] pattern53Timings = repeatedValues(2);
    private static Integer[] pattern53Angles = scaledValues(450);
    private static Integer[] pattern53Counts = defaultValues();
    /**
     * Speeds 300, 300, 360, 360, 420; Timings 2 each; Angles 270, 450, 540, 630, 810.
     */
    public static final PatternTimings pattern53 = new PatternTimings(pattern53Speeds, pattern53Timings, pattern53Angles, pattern53Counts);

    // pattern 54
    private static Integer[] pattern54Speeds = tierValues(250);
    private static Integer[] pattern54Timings = repeatedValues(1);
    private static Integer[] pattern54Angles = scaledValues(300);
    private static Integer[] pattern54Counts = defaultValues();
    /**
     * Speeds 250, 250, 300, 300, 350; Timings 1 each; Angles 180, 300, 360, 420, 540.
     */
    public static final PatternTimings pattern54 = new PatternTimings(pattern54Speeds, pattern54Timings, pattern54Angles, pattern54Counts);

    // pattern 55
    private static Integer[] pattern55Speeds = tierValues(700);
    private static Integer[] pattern55Timings = repeatedValues(3);
    private static Integer[] pattern55Angles = scaledValues(500);
    private static Integer[] pattern55Counts = defaultValues();
    /**
     * Speeds 700, 700, 840, 840, 980; Timings 3 each; Angles 300, 500, 600, 700, 900.
     */
    public static final PatternTimings pattern55 = new PatternTimings(pattern55Speeds, pattern55Timings, pattern55Angles, pattern55Counts);

    // pattern 56
    private static Integer[] pattern56Speeds = tierValues(700);
    private static Integer[] pattern56Timings = repeatedValues(3);
    private static Integer[] pattern56Angles = scaledValues(400);
    private static Integer[] pattern56Counts = defaultValues();
    /**
     * Like pattern55 except Angles come from 400: 240, 400, 480, 560, 720.
     */
    public static final PatternTimings pattern56 = new PatternTimings(pattern56Speeds, pattern56Timings, pattern56Angles, pattern56Counts);

    // pattern 57
    private static Integer[] pattern57Speeds = tierValues(800);
    private static Integer[] pattern57Timings = repeatedValues(3);
    private static Integer[] pattern57Angles = scaledValues(400);
    private static Integer[] pattern57Counts = defaultValues();
    /**
     * Speeds 800, 800, 960, 960, 1120; Timings 3 each; Angles 240, 400, 480, 560, 720.
     */
    public static final PatternTimings pattern57 = new PatternTimings(pattern57Speeds, pattern57Timings, pattern57Angles, pattern57Counts);

    // spawn72
    public static final Integer[] spawn72 = scaledValues(10000);
    // pattern 58
    private static Integer[] pattern58Speeds = tierValues(1000);
    private static Integer[] pattern58Timings = repeatedValues(5);
    private static Integer[] pattern58Angles = scaledValues(500);
    private static Integer[] pattern58Counts = defaultValues();
    /**
     * Speeds 1000, 1000, 1200, 1200, 1400; Timings 5 each; Angles 300, 500, 600, 700, 900.
     */
    public static final PatternTimings pattern58 = new PatternTimings(pattern58Speeds, pattern58Timings, pattern58Angles, pattern58Counts);

    // pattern 59
    private static Integer[] pattern59Speeds = tierValues(1000);
    private static Integer[] pattern59Timings = repeatedValues(5);
    private static Integer[] pattern59Angles = scaledValues(500);
    private static Integer[] pattern59Counts = defaultValues();
    /**
     * Same inputs as pattern58; pattern70 repeats them a third time.
     */
    public static final PatternTimings pattern59 = new PatternTimings(pattern59Speeds, pattern59Timings, pattern59Angles, pattern59Counts);

    // pattern 60
    private static Integer[] pattern60Speeds = tierValues(500);
    private static Integer[] pattern60Timings = repeatedValues(1);
    private static Integer[] pattern60Angles = scaledValues(250);
    private static Integer[] pattern60Counts = defaultValues();
    /**
     * Speeds 500, 500, 600, 600, 700; Timings 1 each; Angles 150, 250, 300, 350, 450.
     */
    public static final PatternTimings pattern60 = new PatternTimings(pattern60Speeds, pattern60Timings, pattern60Angles, pattern60Counts);

    // pattern 61
    private static Integer[] pattern61Speeds = tierValues(600);
    private static Integer[] pattern61Timings = repeatedValues(1);
    private static Integer[] pattern61Angles = scaledValues(300);
    private static Integer[] pattern61Counts = defaultValues();
    /**
     * Speeds 600, 600, 720, 720, 840; Timings 1 each; Angles 180, 300, 360, 420, 540.
     */
    public static final PatternTimings pattern61 = new PatternTimings(pattern61Speeds, pattern61Timings, pattern61Angles, pattern61Counts);

    // pattern 62
    private static Integer[] pattern62Speeds = tierValues(300);
    private static Integer[] pattern62Timings = repeatedValues(2);
    private static Integer[] pattern62Angles = scaledValues(300);
    private static Integer[] pattern62Counts = defaultValues();
    /**
     * Speeds 300, 300, 360, 360, 420; Timings 2 each; Angles 180, 300, 360, 420, 540.
     */
    public static final PatternTimings pattern62 = new PatternTimings(pattern62Speeds, pattern62Timings, pattern62Angles, pattern62Counts);

    // pattern 63
    private static Integer[] pattern63Speeds = tierValues(1500);
    private static Integer[] pattern63Timings = repeatedValues(5);
    private static Integer[] pattern63Angles = scaledValues(500);
    private static Integer[] pattern63Counts = defaultValues();
    /**
     * Speeds 1500, 1500, 1800, 1800, 2100; Timings 5 each; Angles 300, 500, 600, 700, 900.
     */
    public static final PatternTimings pattern63 = new PatternTimings(pattern63Speeds, pattern63Timings, pattern63Angles, pattern63Counts);

    // spawn73
    public static final Integer[] spawn73 = scaledValues(12000);
    // pattern 64
    private static Integer[] pattern64Speeds = tierValues(600);
    private static Integer[] pattern64Timings = repeatedValues(3);
    private static Integer[] pattern64Angles = scaledValues(450);
    private static Integer[] pattern64Counts = defaultValues();
    /**
     * Speeds 600, 600, 720, 720, 840; Timings 3 each; Angles 270, 450, 540, 630, 810.
     */
    public static final PatternTimings pattern64 = new PatternTimings(pattern64Speeds, pattern64Timings, pattern64Angles, pattern64Counts);

    // pattern 65
    private static Integer[] pattern65Speeds = tierValues(600);
    private static Integer[] pattern65Timings = repeatedValues(3);
    private static Integer[] pattern65Angles = scaledValues(450);
    private static Integer[] pattern65Counts = defaultValues();
    /**
     * Same inputs as pattern64, so equal numbers held in separate arrays.
     */
    public static final PatternTimings pattern65 = new PatternTimings(pattern65Speeds, pattern65Timings, pattern65Angles, pattern65Counts);

    // pattern 66
    private static Integer[] pattern66Speeds = tierValues(250);
    private static Integer[] pattern66Timings = repeatedValues(3);
    private static Integer[] pattern66Angles = scaledValues(450);
    private static Integer[] pattern66Counts = defaultValues();
    /**
     * Speeds 250, 250, 300, 300, 350; Timings 3 each; Angles 270, 450, 540, 630, 810.
     */
    public static final PatternTimings pattern66 = new PatternTimings(pattern66Speeds, pattern66Timings, pattern66Angles, pattern66Counts);

    // pattern 67
    private static Integer[] pattern67Speeds = tierValues(600);
    private static Integer[] pattern67Timings = repeatedValues(10);
    private static Integer[] pattern67Angles = scaledValues(400);
    private static Integer[] pattern67Counts = defaultValues();
    /**
     * Speeds 600, 600, 720, 720, 840; Timings 10 each; Angles 240, 400, 480, 560, 720.
     */
    public static final PatternTimings pattern67 = new PatternTimings(pattern67Speeds, pattern67Timings, pattern67Angles, pattern67Counts);

    // pattern 68
    private static Integer[] pattern68Speeds = tierValues(200);
    private static Integer[] pattern68Timings = repeatedValues(2);
    private static Integer[] pattern68Angles = scaledValues(100);
    private static Integer[] pattern68Counts = defaultValues();
    /**
     * Speeds 200, 200, 240, 240, 280; Timings 2 each; Angles 60, 100, 120, 140, 180.
     */
    public static final PatternTimings pattern68 = new PatternTimings(pattern68Speeds, pattern68Timings, pattern68Angles, pattern68Counts);

    // spawn74
    public static final Integer[] spawn74 = scaledValues(13000);
    // pattern 69
    private static Integer[] pattern69Speeds = tierValues(600);
    private static Integer[] pattern69Timings = repeatedValues(3);
    private static Integer[] pattern69Angles = scaledValues(600);
    private static Integer[] pattern69Counts = defaultValues();
    /**
     * Speeds 600, 600, 720, 720, 840; Timings 3 each; Angles 360, 600, 720, 840, 1080.
     */
    public static final PatternTimings pattern69 = new PatternTimings(pattern69Speeds, pattern69Timings, pattern69Angles, pattern69Counts);

    // pattern 70
    private static Integer[] pattern70Speeds = tierValues(1000);
    private static Integer[] pattern70Timings = repeatedValues(5);
    private static Integer[] pattern70Angles = scaledValues(500);
    private static Integer[] pattern70Counts = defaultValues();
    /**
     * Same inputs as pattern58 and pattern59: Speeds from 1000, Timings 5, Angles from 500.
     */
    public static final PatternTimings pattern70 = new PatternTimings(pattern70Speeds, pattern70Timings, pattern70Angles, pattern70Counts);

    // pattern 71
    private static Integer[] pattern71Speeds = tierValues(2000);
    private static Integer[] pattern71Timings = repeatedValues(20);
    private static Integer[] pattern71Angles = scaledValues(500);
    private static Integer[] pattern71Counts = defaultValues();
    /**
     * Speeds 2000, 2000, 2400, 2400, 2800; Timings 20 each; Angles 300, 500, 600, 700, 900.
     */
    public static final PatternTimings pattern71 = new PatternTimings(pattern71Speeds, pattern71Timings, pattern71Angles, pattern71Counts);

    // pattern 72
    private static Integer[] pattern72Speeds = tierValues(300);
    private static Integer[] pattern72Timings = repeatedValues(1);
    private static Integer[] pattern72Angles = scaledValues(120);
    private static Integer[] pattern72Counts = defaultValues();
    /**
     * Speeds 300, 300, 360, 360, 420; Timings 1 each; Angles 72, 120, 144, 168, 216.
     */
    public static final PatternTimings pattern72 = new PatternTimings(pattern72Speeds, pattern72Timings, pattern72Angles, pattern72Counts);

    // spawn75
    public static final Integer[] spawn75 = scaledValues(15000);
    // pattern 73
    private static Integer[] pattern73Speeds = tierValues(1200);
    private static Integer[] pattern73Timings = repeatedValues(5);
    private static Integer[] pattern73Angles = scaledValues(800);
    private static Integer[] pattern73Counts = defaultValues();
    /**
     * Speeds 1200, 1200, 1440, 1440, 1680; Timings 5 each; Angles 480, 800, 960, 1120, 1440.
     */
    public static final PatternTimings pattern73 = new PatternTimings(pattern73Speeds, pattern73Timings, pattern73Angles, pattern73Counts);

    // pattern 74
    private static Integer[] pattern74Speeds = tierValues(600);
    private static Integer[] pattern74Timings = repeatedValues(2);
    private static Integer[] pattern74Angles = scaledValues(400);
    private static Integer[] pattern74Counts = defaultValues();
    /**
     * Speeds 600, 600, 720, 720, 840; Timings 2 each; Angles 240, 400, 480, 560, 720.
     */
    public static final PatternTimings pattern74 = new PatternTimings(pattern74Speeds, pattern74Timings, pattern74Angles, pattern74Counts);

    // pattern 75
    private static Integer[] pattern75Speeds = tierValues(500);
    private static Integer[] pattern75Timings = repeatedValues(2);
    private static Integer[] pattern75Angles = scaledValues(500);
    private static Integer[] pattern75Counts = defaultValues();
    /**
     * Speeds 500, 500, 600, 600, 700; Timings 2 each; Angles 300, 500, 600, 700, 900.
     */
    public static final PatternTimings pattern75 = new PatternTimings(pattern75Speeds, pattern75Timings, pattern75Angles, pattern75Counts);

    // pattern 76
    private static Integer[] pattern76Speeds = tierValues(400);
    private static Integer[] pattern76Timings = repeatedValues(1);
    private static Integer[] pattern76Angles = scaledValues(450);
    private static Integer[] pattern76Counts = defaultValues();
    /**
     * Speeds 400, 400, 480, 480, 560; Timings 1 each; Angles 270, 450, 540, 630, 810.
     */
    public static final PatternTimings pattern76 = new PatternTimings(pattern76Speeds, pattern76Timings, pattern76Angles, pattern76Counts);

    // pattern 77
    private static Integer[] pattern77Speeds = tierValues(400);
    private static Integer[] pattern77Timings = repeatedValues(1);
    private static Integer[] pattern77Angles = scaledValues(450);
    private static Integer[] pattern77Counts = defaultValues();
    /**
     * Same inputs as pattern76; two objects, equal numbers.
     */
    public static final PatternTimings pattern77 = new PatternTimings(pattern77Speeds, pattern77Timings, pattern77Angles, pattern77Counts);

    // spawn76
    public static final Integer[] spawn76 = scaledValues(15000);
    // pattern 78
    private static Integer[] pattern78Speeds = tierValues(400);
    private static Integer[] pattern78Timings = repeatedValues(0);
    /**
     * scaledValues(0) gives five zeros, as 0 times any factor is 0, so this Angles row and the
     * Timings row above are both all zero.
     */
    private static Integer[] pattern78Angles = scaledValues(0);
    private static Integer[] pattern78Counts = defaultValues();
    /**
     * Speeds 400, 400, 480, 480, 560; only the Speeds and Counts rows of this pattern hold nonzero
     * entries.
     */
    public static final PatternTimings pattern78 = new PatternTimings(pattern78Speeds, pattern78Timings, pattern78Angles, pattern78Counts);

    // pattern 79
    private static Integer[] pattern79Speeds = tierValues(1400);
    private static Integer[] pattern79Timings = repeatedValues(10);
    private static Integer[] pattern79Angles = scaledValues(700);
    private static Integer[] pattern79Counts = defaultValues();
    /**
     * Speeds 1400, 1400, 1680, 1680, 1960; Timings 10 each; Angles 420, 700, 840, 980, 1260.
     */
    public static final PatternTimings pattern79 = new PatternTimings(pattern79Speeds, pattern79Timings, pattern79Angles, pattern79Counts);

    // pattern 80
    private static Integer[] pattern80Speeds = tierValues(600);
    private static Integer[] pattern80Timings = repeatedValues(1);
    private static Integer[] pattern80Angles = scaledValues(200);
    private static Integer[] pattern80Counts = defaultValues();
    /**
     * Speeds 600, 600, 720, 720, 840; Timings 1 each; Angles 120, 200, 240, 280, 360.
     */
    public static final PatternTimings pattern80 = new PatternTimings(pattern80Speeds, pattern80Timings, pattern80Angles, pattern80Counts);

    // pattern 81
    private static Integer[] pattern81Speeds = tierValues(350);
    private static Integer[] pattern81Timings = repeatedValues(1);
    private static Integer[] pattern81Angles = scaledValues(200);
    private static Integer[] pattern81Counts = defaultValues();
    /**
     * Speeds 350, 350, 420, 420, 490; Timings 1 each; Angles 120, 200, 240, 280, 360.
     */
    public static final PatternTimings pattern81 = new PatternTimings(pattern81Speeds, pattern81Timings, pattern81Angles, pattern81Counts);

    // pattern 82
    private static Integer[] pattern82Speeds = tierValues(350);
    private static Integer[] pattern82Timings = repeatedValues(1);
    private static Integer[] pattern82Angles = scaledValues(200);
    private static Integer[] pattern82Counts = defaultValues();
    /**
     * Same inputs as pattern81, built into separate arrays.
     */
    public static final PatternTimings pattern82 = new PatternTimings(pattern82Speeds, pattern82Timings, pattern82Angles, pattern82Counts);

    // pattern 83
    private static Integer[] pattern83Speeds = tierValues(200);
    private static Integer[] pattern83Timings = repeatedValues(0);
    private static Integer[] pattern83Angles = scaledValues(150);
    private static Integer[] pattern83Counts = defaultValues();
    /**
     * Speeds 200, 200, 240, 240, 280; Timings 0 each; Angles 90, 150, 180, 210, 270.
     */
    public static final PatternTimings pattern83 = new PatternTimings(pattern83Speeds, pattern83Timings, pattern83Angles, pattern83Counts);

    // pattern 84
    private static Integer[] pattern84Speeds = tierValues(350);
    private static Integer[] pattern84Timings = repeatedValues(1);
    private static Integer[] pattern84Angles = scaledValues(300);
    private static Integer[] pattern84Counts = defaultValues();
    /**
     * Speeds 350, 350, 420, 420, 490; Timings 1 each; Angles 180, 300, 360, 420, 540.
     */
    public static final PatternTimings pattern84 = new PatternTimings(pattern84Speeds, pattern84Timings, pattern84Angles, pattern84Counts);

    // pattern 85
    private static Integer[] pattern85Speeds = tierValues(400);
    private static Integer[] pattern85Timings = repeatedValues(1);
    private static Integer[] pattern85Angles = scaledValues(300);
    private static Integer[] pattern85Counts = defaultValues();
    /**
     * Speeds 400, 400, 480, 480, 560; Timings 1 each; Angles 180, 300, 360, 420, 540.
     */
    public static final PatternTimings pattern85 = new PatternTimings(pattern85Speeds, pattern85Timings, pattern85Angles, pattern85Counts);

    // spawn77
    public static final Integer[] spawn77 = scaledValues(17000);
    // pattern 86
    private static Integer[] pattern86Speeds = tierValues(600);
    private static Integer[] pattern86Timings = repeatedValues(5);
    private static Integer[] pattern86Angles = scaledValues(700);
    private static Integer[] pattern86Counts = defaultValues();
    /**
     * Speeds 600, 600, 720, 720, 840; Timings 5 each; Angles 420, 700, 840, 980, 1260.
     */
    public static final PatternTimings pattern86 = new PatternTimings(pattern86Speeds, pattern86Timings, pattern86Angles, pattern86Counts);

    // pattern 87
    private static Integer[] pattern87Speeds = tierValues(350);
    private static Integer[] pattern87Timings = repeatedValues(5);
    private static Integer[] pattern87Angles = scaledValues(500);
    private static Integer[] pattern87Counts = defaultValues();
    /**
     * Speeds 350, 350, 420, 420, 490; Timings 5 each; Angles 300, 500, 600, 700, 900.
     */
    public static final PatternTimings pattern87 = new PatternTimings(pattern87Speeds, pattern87Timings, pattern87Angles, pattern87Counts);

    // pattern 88
    private static Integer[] pattern88Speeds = tierValues(350);
    private static Integer[] pattern88Timings = repeatedValues(2);
    private static Integer[] pattern88Angles = scaledValues(300);
    private static Integer[] pattern88Counts = defaultValues();
    /**
     * Speeds 350, 350, 420, 420, 490; Timings 2 each; Angles 180, 300, 360, 420, 540.
     */
    public static final PatternTimings pattern88 = new PatternTimings(pattern88Speeds, pattern88Timings, pattern88Angles, pattern88Counts);

    // pattern 89
    private static Integer[] pattern89Speeds = tierValues(1000);
    private static Integer[] pattern89Timings = repeatedValues(5);
    private static Integer[] pattern89Angles = scaledValues(900);
    private static Integer[] pattern89Counts = defaultValues();
    /**
     * Speeds 1000, 1000, 1200, 1200, 1400; Timings 5 each; Angles 540, 900, 1080, 1260, 1620.
     */
    public static final PatternTimings pattern89 = new PatternTimings(pattern89Speeds, pattern89Timings, pattern89Angles, pattern89Counts);

    // pattern 90
    private static Integer[] pattern90Speeds = tierValues(600);
    private static Integer[] pattern90Timings = repeatedValues(5);
    private static Integer[] pattern90Angles = scaledValues(700);
    private static Integer[] pattern90Counts = defaultValues();
    /**
     * Same inputs as pattern86 (600, 5, 700).
     */
    public static final PatternTimings pattern90 = new PatternTimings(pattern90Speeds, pattern90Timings, pattern90Angles, pattern90Counts);

    // pattern 91
    private static Integer[] pattern91Speeds = tierValues(700);
    private static Integer[] pattern91Timings = repeatedValues(5);
    private static Integer[] pattern91Angles = scaledValues(900);
    private static Integer[] pattern91Counts = defaultValues();
    /**
     * Speeds 700, 700, 840, 840, 980; Timings 5 each; Angles 540, 900, 1080, 1260, 1620.
     */
    public static final PatternTimings pattern91 = new PatternTimings(pattern91Speeds, pattern91Timings, pattern91Angles, pattern91Counts);

    // spawn78
    public static final Integer[] spawn78 = scaledValues(20000);
    // pattern 92
    private static Integer[] pattern92Speeds = tierValues(600);
    private static Integer[] pattern92Timings = repeatedValues(2);
    private static Integer[] pattern92Angles = scaledValues(600);
    private static Integer[] pattern92Counts = defaultValues();
    /**
     * Speeds 600, 600, 720, 720, 840; Timings 2 each; Angles 360, 600, 720, 840, 1080.
     */
    public static final PatternTimings pattern92 = new PatternTimings(pattern92Speeds, pattern92Timings, pattern92Angles, pattern92Counts);

    // pattern 93
    private static Integer[] pattern93Speeds = tierValues(300);
    private static Integer[] pattern93Timings = repeatedValues(1);
    private static Integer[] pattern93Angles = scaledValues(300);
    private static Integer[] pattern93Counts = defaultValues();
    /**
     * Speeds 300, 300, 360, 360, 420; Timings 1 each; Angles 180, 300, 360, 420, 540.
     */
    public static final PatternTimings pattern93 = new PatternTimings(pattern93Speeds, pattern93Timings, pattern93Angles, pattern93Counts);

    // pattern 94
    private static Integer[] pattern94Speeds = tierValues(170);
    private static Integer[] pattern94Timings = repeatedValues(1);
    private static Integer[] pattern94Angles = scaledValues(200);
    private static Integer[] pattern94Counts = defaultValues();
    /**
     * Speeds 170, 170, 200, 200, 230: 1.2 × 170 = 204 and 1.4 × 170 = 238 both drop their units
     * digit; Timings 1 each; Angles 120, 200, 240, 280, 360.
     */
    public static final PatternTimings pattern94 = new PatternTimings(pattern94Speeds, pattern94Timings, pattern94Angles, pattern94Counts);

    // pattern 95
    private static Integer[] pattern95Speeds = tierValues(3000);
    private static Integer[] pattern95Timings = repeatedValues(20);
    private static Integer[] pattern95Angles = scaledValues(2000);
    private static Integer[] pattern95Counts = defaultValues();
    /**
     * Speeds 3000, 3000, 3600, 3600, 4200; Timings 20 each; Angles 1200, 2000, 2400, 2800, 3600.
     */
    public static final PatternTimings pattern95 = new PatternTimings(pattern95Speeds, pattern95Timings, pattern95Angles, pattern95Counts);

    // pattern 96
    private static Integer[] pattern96Speeds = tierValues(300);
    private static Integer[] pattern96Timings = repeatedValues(1);
    private static Integer[] pattern96Angles = scaledValues(300);
    private static Integer[] pattern96Counts = defaultValues();
    /**
     * Same inputs as pattern93, so equal numbers in separate arrays.
     */
    public static final PatternTimings pattern96 = new PatternTimings(pattern96Speeds, pattern96Timings, pattern96Angles, pattern96Counts);

    // spawn79
    public static final Integer[] spawn79 = scaledValues(22000);
    // pattern 97
    private static Integer[] pattern97Speeds = tierValues(500);
    private static Integer[] pattern97Timings = repeatedValues(2);
    private static Integer[] pattern97Angles = scaledValues(500);
    private static Integer[] pattern97Counts = defaultValues();
    /**
     * Same inputs as pattern75 (500, 2, 500).
     */
    public static final PatternTimings pattern97 = new PatternTimings(pattern97Speeds, pattern97Timings, pattern97Angles, pattern97Counts);

    // pattern 98
    private static Integer[] pattern98Speeds = tierValues(300);
    private static Integer[] pattern98Timings = repeatedValues(1);
    private static Integer[] pattern98Angles = scaledValues(400);
    private static Integer[] pattern98Counts = defaultValues();
    /**
     * Speeds 300, 300, 360, 360, 420; Timings 1 each; Angles 240, 400, 480, 560, 720.
     */
    public static final PatternTimings pattern98 = new PatternTimings(pattern98Speeds, pattern98Timings, pattern98Angles, pattern98Counts);

    // pattern 99
    private static Integer[] pattern99Speeds = tierValues(450);
    private static Integer[] pattern99Timings = repeatedValues(1);
    private static Integer[] pattern99Angles = scaledValues(300);
    private static Integer[] pattern99Counts = defaultValues();
    /**
     * Speeds 450, 450, 540, 540, 630; Timings 1 each; Angles 180, 300, 360, 420, 540.
     */
    public static final PatternTimings pattern99 = new PatternTimings(pattern99Speeds, pattern99Timings, pattern99Angles, pattern99Counts);

    // pattern 100
    private static Integer[] pattern100Speeds = tierValues(800);
    private static Integer[] pattern100Timings = repeatedValues(5);
    private static Integer[] pattern100Angles = scaledValues(1000);
    private static Integer[] pattern100Counts = defaultValues();
    /**
     * Speeds 800, 800, 960, 960, 1120; Timings 5 each; Angles 600, 1000, 1200, 1400, 1800.
     */
    public static final PatternTimings pattern100 = new PatternTimings(pattern100Speeds, pattern100Timings, pattern100Angles, pattern100Counts);

    // pattern 101
    private static Integer[] pattern101Speeds = tierValues(450);
    private static Integer[] pattern101Timings = repeatedValues(1);
    private static Integer[] pattern101Angles = scaledValues(300);
    private static Integer[] pattern101Counts = defaultValues();
    /**
     * Same inputs as pattern99.
     */
    public static final PatternTimings pattern101 = new PatternTimings(pattern101Speeds, pattern101Timings, pattern101Angles, pattern101Counts);

    // pattern 102
    private static Integer[] pattern102Speeds = tierValues(400);
    private static Integer[] pattern102Timings = repeatedValues(1);
    private static Integer[] pattern102Angles = scaledValues(300);
    private static Integer[] pattern102Counts = defaultValues();
    /**
     * Same inputs as pattern85 (400, 1, 300).
     */
    public static final PatternTimings pattern102 = new PatternTimings(pattern102Speeds, pattern102Timings, pattern102Angles, pattern102Counts);

    // spawn80
    public static final Integer[] spawn80 = scaledValues(22000);
    // pattern 103
    private static Integer[] pattern103Speeds = tierValues(1000);
    private static Integer[] pattern103Timings = repeatedValues(10);
    private static Integer[] pattern103Angles = scaledValues(1000);
    private static Integer[] pattern103Counts = defaultValues();
    /**
     * Speeds 1000, 1000, 1200, 1200, 1400; Timings 10 each; Angles 600, 1000, 1200, 1400, 1800.
     */
    public static final PatternTimings pattern103 = new PatternTimings(pattern103Speeds, pattern103Timings, pattern103Angles, pattern103Counts);

    // pattern 104
    private static Integer[] pattern104Speeds = tierValues(700);
    private static Integer[] pattern104Timings = repeatedValues(2);
    private static Integer[] pattern104Angles = scaledValues(450);
    private static Integer[] pattern104Counts = defaultValues();
    /**
     * Speeds 700, 700, 840, 840, 980; Timings 2 each; Angles 270, 450, 540, 630, 810.
     */
    public static final PatternTimings pattern104 = new PatternTimings(pattern104Speeds, pattern104Timings, pattern104Angles, pattern104Counts);

    // pattern 105
    private static Integer[] pattern105Speeds = tierValues(440);
    private static Integer[] pattern105Timings = repeatedValues(2);
    private static Integer[] pattern105Angles = scaledValues(350);
    private static Integer[] pattern105Counts = defaultValues();
    /**
     * Speeds 440, 440, 520, 520, 610, as 528 and 616 are cut down to tens; Timings 2 each; Angles
     * 210, 350, 420, 490, 630.
     */
    public static final PatternTimings pattern105 = new PatternTimings(pattern105Speeds, pattern105Timings, pattern105Angles, pattern105Counts);

    // pattern 106
    private static Integer[] pattern106Speeds = tierValues(450);
    private static Integer[] pattern106Timings = repeatedValues(2);
    private static Integer[] pattern106Angles = scaledValues(350);
    private static Integer[] pattern106Counts = defaultValues();
    /**
     * Speeds 450, 450, 540, 540, 630; otherwise the same inputs as pattern105.
     */
    public static final PatternTimings pattern106 = new PatternTimings(pattern106Speeds, pattern106Timings, pattern106Angles, pattern106Counts);

    // pattern 107
    private static Integer[] pattern107Speeds = tierValues(500);
    private static Integer[] pattern107Timings = repeatedValues(2);
    private static Integer[] pattern107Angles = scaledValues(700);
    private static Integer[] pattern107Counts = defaultValues();
    /**
     * Speeds 500, 500, 600, 600, 700; Timings 2 each; Angles 420, 700, 840, 980, 1260.
     */
    public static final PatternTimings pattern107 = new PatternTimings(pattern107Speeds, pattern107Timings, pattern107Angles, pattern107Counts);

    // spawn81
    public static final Integer[] spawn81 = scaledValues(25000);
    // pattern 108
    private static Integer[] pattern108Speeds = tierValues(2000);
    private static Integer[] pattern108Timings = repeatedValues(20);
    private static Integer[] pattern108Angles = scaledValues(2000);
    private static Integer[] pattern108Counts = defaultValues();
    /**
     * Speeds 2000, 2000, 2400, 2400, 2800; Timings 20 each; Angles 1200, 2000, 2400, 2800, 3600.
     */
    public static final PatternTimings pattern108 = new PatternTimings(pattern108Speeds, pattern108Timings, pattern108Angles, pattern108Counts);

    // pattern 109
    private static Integer[] pattern109Speeds = tierValues(800);
    private static Integer[] pattern109Timings = repeatedValues(3);
    private static Integer[] pattern109Angles = scaledValues(1500);
    private static Integer[] pattern109Counts = defaultValues();
    /**
     * Speeds 800, 800, 960, 960, 1120; Timings 3 each; Angles 900, 1500, 1800, 2100, 2700.
     */
    public static final PatternTimings pattern109 = new PatternTimings(pattern109Speeds, pattern109Timings, pattern109Angles, pattern109Counts);

    // pattern 110
    private static Integer[] pattern110Speeds = tierValues(300);
    private static Integer[] pattern110Timings = repeatedValues(2);
    private static Integer[] pattern110Angles = scaledValues(300);
    private static Integer[] pattern110Counts = defaultValues();
    /**
     * Same inputs as pattern62 (300, 2, 300).
     */
    public static final PatternTimings pattern110 = new PatternTimings(pattern110Speeds, pattern110Timings, pattern110Angles, pattern110Counts);

    // pattern 111
    private static Integer[] pattern111Speeds = tierValues(800);
    private static Integer[] pattern111Timings = repeatedValues(3);
    private static Integer[] pattern111Angles = scaledValues(1000);
    private static Integer[] pattern111Counts = defaultValues();
    /**
     * Speeds 800, 800, 960, 960, 1120; Timings 3 each; Angles 600, 1000, 1200, 1400, 1800.
     */
    public static final PatternTimings pattern111 = new PatternTimings(pattern111Speeds, pattern111Timings, pattern111Angles, pattern111Counts);

    // pattern 112
    private static Integer[] pattern112Speeds = tierValues(800);
    private static Integer[] pattern112Timings = repeatedValues(3);
    private static Integer[] pattern112Angles = scaledValues(1500);
    private static Integer[] pattern112Counts = defaultValues();
    /**
     * Same inputs as pattern109.
     */
    public static final PatternTimings pattern112 = new PatternTimings(pattern112Speeds, pattern112Timings, pattern112Angles, pattern112Counts);

    // spawn82
    public static final Integer[] spawn82 = scaledValues(25000);
    // pattern 113
    private static Integer[] pattern113Speeds = tierValues(250);
    private static Integer[] pattern113Timings = repeatedValues(1);
    private static Integer[] pattern113Angles = scaledValues(500);
    private static Integer[] pattern113Counts = defaultValues();
    /**
     * Speeds 250, 250, 300, 300, 350; Timings 1 each; Angles 300, 500, 600, 700, 900.
     */
    public static final PatternTimings pattern113 = new PatternTimings(pattern113Speeds, pattern113Timings, pattern113Angles, pattern113Counts);

    // pattern 114
    private static Integer[] pattern114Speeds = tierValues(600);
    private static Integer[] pattern114Timings = repeatedValues(2);
    private static Integer[] pattern114Angles = scaledValues(600);
    private static Integer[] pattern114Counts = defaultValues();
    /**
     * Same inputs as pattern92 (600, 2, 600).
     */
    public static final PatternTimings pattern114 = new PatternTimings(pattern114Speeds, pattern114Timings, pattern114Angles, pattern114Counts);

    // pattern 115
    private static Integer[] pattern115Speeds = tierValues(550);
    private static Integer[] pattern115Timings = repeatedValues(2);
    private static Integer[] pattern115Angles = scaledValues(600);
    private static Integer[] pattern115Counts = defaultValues();
    /**
     * Speeds 550, 550, 660, 660, 770; Timings 2 each; Angles 360, 600, 720, 840, 1080.
     */
    public static final PatternTimings pattern115 = new PatternTimings(pattern115Speeds, pattern115Timings, pattern115Angles, pattern115Counts);

    // pattern 116
    private static Integer[] pattern116Speeds = tierValues(550);
    private static Integer[] pattern116Timings = repeatedValues(2);
    private static Integer[] pattern116Angles = scaledValues(700);
    private static Integer[] pattern116Counts = defaultValues();
    /**
     * Like pattern115 except Angles come from 700: 420, 700, 840, 980, 1260.
     */
    public static final PatternTimings pattern116 = new PatternTimings(pattern116Speeds, pattern116Timings, pattern116Angles, pattern116Counts);

    // pattern 117
    private static Integer[] pattern117Speeds = tierValues(550);
    private static Integer[] pattern117Timings = repeatedValues(2);
    private static Integer[] pattern117Angles = scaledValues(600);
    private static Integer[] pattern117Counts = defaultValues();
    /**
     * Same inputs as pattern115.
     */
    public static final PatternTimings pattern117 = new PatternTimings(pattern117Speeds, pattern117Timings, pattern117Angles, pattern117Counts);

    // pattern 118
    private static Integer[] pattern118Speeds = tierValues(700);
    private static Integer[] pattern118Timings = repeatedValues(3);
    private static Integer[] pattern118Angles = scaledValues(700);
    private static Integer[] pattern118Counts = defaultValues();
    /**
     * Speeds 700, 700, 840, 840, 980; Timings 3 each; Angles 420, 700, 840, 980, 1260.
     */
    public static final PatternTimings pattern118 = new PatternTimings(pattern118Speeds, pattern118Timings, pattern118Angles, pattern118Counts);

    // spawn83
    public static final Integer[] spawn83 = scaledValues(25000);
    // spawn84
    public static final Integer[] spawn84 = PatternTimings.computeTiming( spawn63[1] / 3);
    // spawn85
    public static final Integer[] spawn85 = PatternTimings.computeTiming( spawn63[1] / 3);
    // spawn86
    public static final Integer[] spawn86 = PatternTimings.computeTiming( spawn63[1] / 3);
    // spawn87
    public static final Integer[] spawn87 = PatternTimings.computeTiming( spawn64[1] / 3);
    // spawn88
    public static final Integer[] spawn88 = PatternTimings.computeTiming( spawn64[1] / 3);
    // spawn89
    public static final Integer[] spawn89 = PatternTimings.computeTiming( spawn64[1] / 3);
    // spawn90
    public static final Integer[] spawn90 = PatternTimings.computeTiming( spawn65[1] / 3);
    // spawn91
    public static final Integer[] spawn91 = PatternTimings.computeTiming( spawn65[1] / 3);
    // spawn92
    public static final Integer[] spawn92 = PatternTimings.computeTiming( spawn65[1] / 3);
    // spawn93
    public static final Integer[] spawn93 = PatternTimings.computeTiming( spawn67[1] / 3);
    // spawn94
    public static final Integer[] spawn94 = PatternTimings.computeTiming( spawn67[1] / 3);
    // spawn95
    public static final Integer[] spawn95 = PatternTimings.computeTiming( spawn67[1] / 3);
    // spawn96
    public static final Integer[] spawn96 = PatternTimings.computeTiming( spawn66[1] / 3);
    // spawn97
    public static final Integer[] spawn97 = PatternTimings.computeTiming( spawn66[1] / 3);
    // spawn98
    public static final Integer[] spawn98 = PatternTimings.computeTiming( spawn66[1] / 3);
    // spawn99
    public static final Integer[] spawn99 = PatternTimings.computeTiming( spawn68[1] / 3);
    // spawn100
    public static final Integer[] spawn100 = PatternTimings.computeTiming( spawn68[1] / 3);
    // spawn101
    public static final Integer[] spawn101 = PatternTimings.computeTiming( spawn68[1] / 3);
    // spawn102
    public static final Integer[] spawn102 = PatternTimings.computeTiming( spawn70[1] / 3);
    // spawn103
    public static final Integer[] spawn103 = PatternTimings.computeTiming( spawn70[1] / 3);
    // spawn104
    public static final Integer[] spawn104 = PatternTimings.computeTiming( spawn70[1] / 3);
    // spawn105
    public static final Integer[] spawn105 = PatternTimings.computeTiming( spawn69[1] / 3);
    // spawn106
    public static final Integer[] spawn106 = PatternTimings.computeTiming( spawn69[1] / 3);
    // spawn107
    public static final Integer[] spawn107 = PatternTimings.computeTiming( spawn69[1] / 3);
    // spawn108
    public static final Integer[] spawn108 = PatternTimings.computeTiming( spawn71[1] / 3);
    // spawn109
    public static final Integer[] spawn109 = PatternTimings.computeTiming( spawn71[1] / 3);
    // spawn110
    public static final Integer[] spawn110 = PatternTimings.computeTiming( spawn71[1] / 3);
    // spawn111
    public static final Integer[] spawn111 = PatternTimings.computeTiming( spawn72[1] / 3);
    // spawn112
    public static final Integer[] spawn112 = PatternTimings.computeTiming( spawn72[1] / 3);
    // spawn113
    public static final Integer[] spawn113 = PatternTimings.computeTiming( spawn72[1] / 3);
    // spawn114
    public static final Integer[] spawn114 = PatternTimings.computeTiming( spawn73[1] / 3);
    // spawn115
    public static final Integer[] spawn115 = PatternTimings.computeTiming( spawn73[1] / 3);
    // spawn116
    public static final Integer[] spawn116 = PatternTimings.computeTiming( spawn73[1] / 3);
    // spawn117
    public static final Integer[] spawn117 = PatternTimings.computeTiming( spawn76[1] / 3);
    // spawn118
    public static final Integer[] spawn118 = PatternTimings.computeTiming( spawn76[1] / 3);
    // spawn119
    public static final Integer[] spawn119 = PatternTimings.computeTiming( spawn76[1] / 3);
    // spawn120
    public static final Integer[] spawn120 = PatternTimings.computeTiming( spawn77[1] / 3);
    // spawn121
    public static final Integer[] spawn121 = PatternTimings.computeTiming( spawn77[1] / 3);
    // spawn122
    public static final Integer[] spawn122 = PatternTimings.computeTiming( spawn77[1] / 3);
    // spawn123
    public static final Integer[] spawn123 = PatternTimings.computeTiming( spawn74[1] / 3);
    // spawn124
    public static final Integer[] spawn124 = PatternTimings.computeTiming( spawn74[1] / 3);
    // spawn125
    public static final Integer[] spawn125 = PatternTimings.computeTiming( spawn74[1] / 3);
    // spawn126
    public static final Integer[] spawn126 = PatternTimings.computeTiming( spawn79[1] / 3);
    // spawn127
    public static final Integer[] spawn127 = PatternTimings.computeTiming( spawn79[1] / 3);
    // spawn128
    public static final Integer[] spawn128 = PatternTimings.computeTiming( spawn79[1] / 3);
    // spawn129
    public static final Integer[] spawn129 = PatternTimings.computeTiming( spawn75[1] / 3);
    // spawn130
    public static final Integer[] spawn130 = PatternTimings.computeTiming( spawn75[1] / 3);
    // spawn131
    public static final Integer[] spawn131 = PatternTimings.computeTiming( spawn75[1] / 3);
    // spawn132
    public static final Integer[] spawn132 = PatternTimings.computeTiming( spawn80[1] / 3);
    // spawn133
    public static final Integer[] spawn133 = PatternTimings.computeTiming( spawn80[1] / 3);
    // spawn134
    public static final Integer[] spawn134 = PatternTimings.computeTiming( spawn80[1] / 3);
    // spawn135
    public static final Integer[] spawn135 = PatternTimings.computeTiming( spawn81[1] / 3);
    // spawn136
    public static final Integer[] spawn136 = PatternTimings.computeTiming( spawn81[1] / 3);
    // spawn137
    public static final Integer[] spawn137 = PatternTimings.computeTiming( spawn81[1] / 3);
    // spawn138
    public static final Integer[] spawn138 = PatternTimings.computeTiming( spawn78[1] / 3);
    // spawn139
    public static final Integer[] spawn139 = PatternTimings.computeTiming( spawn78[1] / 3);
    // spawn140
    public static final Integer[] spawn140 = PatternTimings.computeTiming( spawn78[1] / 3);
    // spawn141
    public static final Integer[] spawn141 = PatternTimings.computeTiming( spawn82[1] / 3);
    // spawn142
    public static final Integer[] spawn142 = PatternTimings.computeTiming( spawn82[1] / 3);
    // spawn143
    public static final Integer[] spawn143 = PatternTimings.computeTiming( spawn82[1] / 3);
    // spawn144
    public static final Integer[] spawn144 = PatternTimings.computeTiming( spawn83[1] / 3);
    // spawn145
    public static final Integer[] spawn145 = PatternTimings.computeTiming( spawn83[1] / 3);
    // spawn146
    public static final Integer[] spawn146 = PatternTimings.computeTiming( spawn83[1] / 3);
    /** Builds a scaled 5-tier value array from a base. */
    private static Integer[] scaledValues(int base) {
        // Multiplies in float and casts to int, which drops any fraction; for the multiples of 5
        // passed in this class every product is whole, for example 25000 gives 15000, 25000,
        // 30000, 35000, 45000. Index 1 is the base itself, unscaled, so the spawn84 to spawn146
        // rows get back the exact number passed in when they read spawnNN[1]: spawn63[1] is 1000
        // and 1000 / 3 in int division hands 333 to computeTiming, spawn65 gives 833, spawn81
        // gives 8333.
        return new Integer[] {
            (int)(base * 0.6f),
            base,
            (int)(base * 1.2f),
            (int)(base * 1.4f),
            (int)(base * 1.8f)
        };
    }

    /** Builds a repeated 5-tier value array. */
    private static Integer[] repeatedValues(int base) {
        // Every entry is the argument unchanged; 0 yields five zeros, as pattern12, pattern52,
        // pattern78 and pattern83 use for their Timings.
        return new Integer[] { base, base, base, base, base };
    }

    /** Builds a 5-tier value array of all 100. */
    private static Integer[] defaultValues() {
        // Returns a new array on each call, so the Counts rows of different patterns are separate
        // objects even though all hold five 100s.
        return new Integer[] { 100, 100, 100, 100, 100 };
    }

    /** Builds a tiered 5-tier value array: base twice, then base*1.2 twice and base*1.4, each truncated to a multiple of 10. */
    private static Integer[] tierValues(int base) {
        // Dividing by 10 before the int cast and multiplying back drops the units digit of the
        // scaled entries only: 175 gives 175, 175, 210, 210, 240, since 1.4 × 175 = 245, 245 / 10
        // = 24.5, cast to 24, times 10 is 240. Entries 0 and 1 are never rounded, so a base such
        // as 175 or 225 keeps its units digit there, and entries 2 and 3 are always equal, as are
        // 0 and 1.
        return new Integer[] {
            base,
            base,
            (int)(base * 1.2f / 10f) * 10,
            (int)(base * 1.2f / 10f) * 10,
            (int)(base * 1.4f / 10f) * 10
        };
    }

    // ---- The rows under the names the bosses and spells read them by ----

    /**
     * A boss phase's hit points and time per difficulty, read through the stage's lookup before
     * startPhase(hit points, time). They are the stage bosses' rows (ValueKey), 3000 and 10000 in
     * every tier, the values the other bosses pass as literals (startPhase(3000, 10000),
     * setPhaseTimes(3000, 10000)). boss9 reads the same rows as ATTACKn_LIFE and ATTACKn_TIME.
     */
    public static final Integer[] PHASE1_HEALTH = ValueKey.SPELL_ONE_HEALTH;
    /**
     * Copies the reference, not the numbers: PHASE1_TIME and ValueKey.SPELL_ONE_TIME name one
     * array, and reading that static field makes ValueKey initialize first if it has not already.
     */
    public static final Integer[] PHASE1_TIME = ValueKey.SPELL_ONE_TIME;
    public static final Integer[] PHASE2_HEALTH = ValueKey.SPELL_TWO_HEALTH;
    public static final Integer[] PHASE2_TIME = ValueKey.SPELL_TWO_TIME;
    public static final Integer[] PHASE3_HEALTH = ValueKey.SPELL_THREE_HEALTH;
    public static final Integer[] PHASE3_TIME = ValueKey.SPELL_THREE_TIME;
    /**
     * ATTACK1_LIFE reads PHASE1_HEALTH, already set above; placing the ATTACK rows before the
     * PHASE rows would not compile, since a static initializer cannot read a later field by its
     * simple name. The three names then share one array.
     */
    public static final Integer[] ATTACK1_LIFE = PHASE1_HEALTH;
    public static final Integer[] ATTACK1_TIME = PHASE1_TIME;
    public static final Integer[] ATTACK2_LIFE = PHASE2_HEALTH;
    public static final Integer[] ATTACK2_TIME = PHASE2_TIME;
    /**
     * ATTACK3_LIFE, PHASE3_HEALTH and ValueKey.SPELL_THREE_HEALTH are one array, so an entry
     * written through any of them is seen through the other two.
     */
    public static final Integer[] ATTACK3_LIFE = PHASE3_HEALTH;
    public static final Integer[] ATTACK3_TIME = PHASE3_TIME;

    /**
     * The first value of the closing defeat (setupSpellCard's power), which every boss that writes
     * it as a literal gives as 50 (setDefeatEffect(50, 1000, ...)); its health is looked up by
     * that power in Boss.healthTable, which holds 0 to 200.
     */
    public static final Integer[] CLEAR_BONUS = new Integer[] { 50, 50, 50, 50, 50 };
    /**
     * SPELL_BONUS and DEFEAT_TIME are the CLEAR_BONUS array itself, so all three read 50 at every
     * index and an entry written under one name shows under the others.
     */
    public static final Integer[] SPELL_BONUS = CLEAR_BONUS;
    public static final Integer[] DEFEAT_TIME = CLEAR_BONUS;

    /**
     * Each spell enemy opens its set-up by applying its pattern timings (PatternEnemy.applyTimings:
     * life, drops, aimed shot and timing per tier), each file under its own name for the call and
     * for the row. Nothing in the tree pairs a name with a numbered pattern, so each name takes its
     * own row, in the order of the names' first users' paths, from pattern1 on (pattern0, whose
     * life is ten times any other, stays unnamed). A name used by several enemies is one row.
     */
    public static final PatternTimings RING_BURST = pattern1;
    /**
     * Each name in this block is the object built above, not a copy, so RING_BURST == pattern1
     * holds and both names see the same four rows.
     */
    public static final PatternTimings CHAIN_WHEEL = pattern2;
    public static final PatternTimings SPIRAL_SCATTER = pattern3;
    public static final PatternTimings SHOT_PATTERN = pattern4;
    public static final PatternTimings RADIAL_TABLE = pattern5;
    public static final PatternTimings RING_TABLE = pattern6;
    public static final PatternTimings SPREAD_TABLE = pattern7;
    public static final PatternTimings WAVE_TABLE = pattern8;
    public static final PatternTimings RING_SHOT = pattern9;
    /**
     * SPIRAL_BURST is pattern10, while spiralBurst, differing only in case, is pattern49, with
     * Speeds from 300 and Timings 1.
     */
    public static final PatternTimings SPIRAL_BURST = pattern10;
    public static final PatternTimings WAVE_SPIN = pattern11;
    public static final PatternTimings AIMED_WAVE = pattern12;
    public static final PatternTimings ROTATION_DEFAULT = pattern13;
    public static final PatternTimings RADIAL = pattern14;
    public static final PatternTimings SCATTER = pattern15;
    public static final PatternTimings SPIRAL = pattern16;
    /**
     * AIMED_SPREAD (pattern17, Timings 20) and aimedSpread (pattern67, Timings 10) are different
     * objects despite names that differ only in case.
     */
    public static final PatternTimings AIMED_SPREAD = pattern17;
    /**
     * aimedFan is pattern18, while AIMED_FAN is pattern70; the two share none of their base
     * numbers.
     */
    public static final PatternTimings aimedFan = pattern18;
    public static final PatternTimings radialBurst = pattern19;
    public static final PatternTimings spreadShot = pattern20;
    public static final PatternTimings DELAYED_VOLLEY = pattern21;
    /**
     * RADIAL_BURST is pattern22 (Speeds from 2500), not the same object as radialBurst above,
     * which is pattern19 (Speeds from 225).
     */
    public static final PatternTimings RADIAL_BURST = pattern22;
    public static final PatternTimings RING_SPREAD = pattern23;
    public static final PatternTimings SCATTER_BURST = pattern24;
    public static final PatternTimings SPIN_STREAM = pattern25;
    public static final PatternTimings AIMED = pattern26;
    public static final PatternTimings BURST = pattern27;
    public static final PatternTimings FAN = pattern28;
    public static final PatternTimings spawnTableA = pattern29;
    public static final PatternTimings RING = pattern30;
    public static final PatternTimings SPREAD = pattern31;
    public static final PatternTimings spawnTableB = pattern32;
    public static final PatternTimings BURST_PATTERN = pattern33;
    public static final PatternTimings FLOWER_TYPE = pattern34;
    public static final PatternTimings RANDOM_TYPE = pattern35;
    public static final PatternTimings RING_PATTERN = pattern36;
    public static final PatternTimings RING_TYPE = pattern37;
    public static final PatternTimings SPIRAL_PATTERN = pattern38;
    public static final PatternTimings SPIRAL_TYPE = pattern39;
    public static final PatternTimings CHAIN_SHOT = pattern40;
    public static final PatternTimings AIMED_SPELL = pattern41;
    public static final PatternTimings RING_SPELL = pattern42;
    public static final PatternTimings SPREAD_SPELL = pattern43;
    public static final PatternTimings defaultSpawn = pattern44;
    public static final PatternTimings WAVE_SPELL = pattern45;
    public static final PatternTimings STREAM_SPELL = pattern46;
    /**
     * aimedRing is pattern47, while AIMED_RING is pattern76; Speeds from 400 in both but Angles
     * from 175 and 450.
     */
    public static final PatternTimings aimedRing = pattern47;
    public static final PatternTimings flowerBurst = pattern48;
    public static final PatternTimings spiralBurst = pattern49;
    public static final PatternTimings timedSpiral = pattern50;
    public static final PatternTimings dualStream = pattern51;
    public static final PatternTimings randomScatter = pattern52;
    public static final PatternTimings spreadRing = pattern53;
    public static final PatternTimings CROSS_SPIRAL = pattern54;
    public static final PatternTimings FAN_SPREAD = pattern55;
    public static final PatternTimings doubleSpiral = pattern56;
    public static final PatternTimings rotatingRing = pattern57;
    public static final PatternTimings sweepBarrage = pattern58;
    /**
     * sweepBarrage and RADIAL_SPELL_ID come from identical inputs yet are two objects, so they
     * hold equal numbers only while neither's arrays are written.
     */
    public static final PatternTimings RADIAL_SPELL_ID = pattern59;
    public static final PatternTimings STREAM_SPELL_ID = pattern60;
    public static final PatternTimings SWEEP_SPELL_ID = pattern61;
    public static final PatternTimings RADIAL_PATTERN = pattern62;
    public static final PatternTimings doubleSpiralStage = pattern63;
    public static final PatternTimings ringStage = pattern64;
    public static final PatternTimings spiralStage = pattern65;
    public static final PatternTimings aimedBurst = pattern66;
    public static final PatternTimings aimedSpread = pattern67;
    public static final PatternTimings spiralRing = pattern68;
    public static final PatternTimings SPIRAL_SHOOTER = pattern69;
    /**
     * AIMED_FAN is the third object built from pattern58's bases, after sweepBarrage and
     * RADIAL_SPELL_ID.
     */
    public static final PatternTimings AIMED_FAN = pattern70;
    public static final PatternTimings BURST_SHOT = pattern71;
    public static final PatternTimings directedSpawn = pattern72;

    // spellcard3's BossStage's four ring enemies, each under its own name, on the rows after the
    // last named one.
    public static final PatternTimings RING_SPIRAL = pattern73;
    /**
     * SCATTER_RING carries Speeds 600, 600, 720, 720, 840 and Angles 240, 400, 480, 560, 720.
     */
    public static final PatternTimings SCATTER_RING = pattern74;
    public static final PatternTimings DUAL_RING = pattern75;
    /**
     * AIMED_RING and FAN_BURST below name pattern76 and pattern77, which are built from identical
     * inputs but are distinct objects.
     */
    public static final PatternTimings AIMED_RING = pattern76;

    // spellcards' ShooterStage's directed, random direction and down shooters, on the next rows
    // that carry a time (pattern78's is 0).
    public static final PatternTimings FAN_BURST = pattern77;
    /**
     * pattern78 gets no name here; ROTATING_BURST takes pattern79, whose Timings are 10 in every
     * tier.
     */
    public static final PatternTimings ROTATING_BURST = pattern79;
    /**
     * RANDOM_SHOT is the last alias; pattern0, pattern78 and pattern81 to pattern118 have no
     * second name in this class.
     */
    public static final PatternTimings RANDOM_SHOT = pattern80;
}
