/*
 * Runs MainActivity's input steps through MainActivityTest's helpers, takes the Intent they start,
 * builds Result from it, and compares the statement lines on the screen. Figures of views that are
 * not visible read as empty strings, so absent legs can be checked with "". Each test uses a fresh
 * MainActivity.
 */
package com.lanranor;

import static com.lanranor.MainActivityTest.pick;
import static com.lanranor.MainActivityTest.press;
import static com.lanranor.MainActivityTest.pressWithHolder;
import static com.lanranor.MainActivityTest.type;
import static com.lanranor.MainActivityTest.typeLegs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Builds Result with the Intent that MainActivity started and reads the statement on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Result show(Intent started) {
        // setup() runs Result's onCreate on the given Intent, so every figure is filled in before
        // the views are read.
        return Robolectric.buildActivity(Result.class, started).setup().get();
    }

    private static String figure(Result result, int id) {
        TextView view = result.findViewById(id);
        // Hidden views give "", which tells a line that was not shown apart from one that was
        // shown empty.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static void assertBonuses(Result result, String performance, String technical, String royalty, String total) {
        assertEquals("Performance Bonus: " + performance, figure(result, R.id.performance));
        assertEquals("Technical Bonus: " + technical, figure(result, R.id.technical));
        assertEquals("Royalty Bonus: " + royalty, figure(result, R.id.royalty));
        assertEquals("Total Bonus: " + total, figure(result, R.id.total));
    }

    private Result showWithNoLegs(String total) {
        type(main.totalBusiness, total);
        // Picking position 1 opens Result directly, so the Intent is taken from the queue without
        // pressing next.
        pick(main.nLeg, 1);
        return show(shadowOf(main).getNextStartedActivity());
    }

    private String performanceWithNoLegs(String total) {
        return figure(showWithNoLegs(total), R.id.performance);
    }

    @Test
    public void noLegsPaysTheTotalsSlab() {
        Result result = showWithNoLegs("10000");

        assertEquals("Total Business: 10000", figure(result, R.id.totbus));
        assertEquals("", figure(result, R.id.abus));
        // 10000 sits in the .115 slab, so the performance bonus is 1150 and the total bonus equals
        // it.
        assertBonuses(result, "1150", "0", "0", "1150");
    }

    @Test
    public void oneLegTakesTheLegsSlabOff() {
        type(main.totalBusiness, "500000");
        pick(main.nLeg, 2);
        typeLegs(main, "400000");
        Result result = show(press(main));

        assertEquals("Leg A Business: 400000", figure(result, R.id.abus));
        assertEquals("", figure(result, R.id.bbus));
        // Both figures sit in the .25 slab: 125000 − 100000 = 25000.
        assertBonuses(result, "25000", "0", "0", "25000");
    }

    @Test
    public void twoLegsAddTheTechnicalAndRoyaltyAmounts() {
        Result result = show(pressWithHolder(main, "3000000", new String[]{"2000000", "800000"}, "1800000", "1200000", "300000"));

        assertEquals("Leg B Business: 800000", figure(result, R.id.bbus));
        // Performance is 750000 − 500000 − 200000 = 50000, and adding 23000 and 64000 gives
        // 137000.
        assertBonuses(result, "50000", "23000", "64000", "137000");
    }

    @Test
    public void threeLegsTakeEachLegsSlabOff() {
        type(main.totalBusiness, "1000000");
        pick(main.nLeg, 4);
        typeLegs(main, "450000", "380000", "150000");
        Result result = show(press(main));

        assertEquals("Leg C Business: 150000", figure(result, R.id.cbus));
        // Performance is 14000, technical is 0 and royalty is 53100, which sum to 67100.
        assertBonuses(result, "14000", "0", "53100", "67100");
    }

    @Test
    public void performanceSlabsStartAtTheirThresholds() {
        // One below each threshold uses the lower slab: 9999 × .10 = 999.9 and 349999 × .23 =
        // 80499.77.
        assertEquals("Performance Bonus: 999.9", performanceWithNoLegs("9999"));
        assertEquals("Performance Bonus: 1150", performanceWithNoLegs("10000"));
        assertEquals("Performance Bonus: 80499.77", performanceWithNoLegs("349999"));
        assertEquals("Performance Bonus: 87500", performanceWithNoLegs("350000"));
    }
}
