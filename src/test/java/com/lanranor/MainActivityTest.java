/*
 * Checks MainActivity's input rules and the Intent it sends to Result by driving its widgets
 * directly. The static helpers type, pick, press, typeLegs and pressWithHolder are shared with
 * ResultTest, and each takes the activity it acts on. Every test starts from a freshly set-up
 * activity, and state such as the open holder panel or the chosen spinner positions carries across
 * the steps within one test.
 */
package com.lanranor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the calculator as a user does: types into the fields, picks spinner positions, presses
 * next, and reads the Result Intent or the toast.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // Idling the main looper runs any work posted during start-up before a test touches the
        // widgets.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    static void type(AppCompatEditText field, String text) {
        field.setText(text);
    }

    static void pick(AppCompatSpinner spinner, int position) {
        // Spinner selection callbacks are posted to the main looper, so idling is what delivers
        // the selection to the activity.
        spinner.setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    /** Presses next and gives the Intent it started, or null. */
    static Intent press(MainActivity activity) {
        activity.next.performClick();
        shadowOf(getMainLooper()).idle();
        // Takes the started Intent off Robolectric's queue, so each press sees only what that
        // press started, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent press() {
        return press(activity);
    }

    static void typeLegs(MainActivity activity, String... legs) {
        AppCompatEditText[] fields = {activity.legA, activity.legB, activity.legC};
        // Only as many fields as there are arguments are set, in the order A, B, C; the other
        // fields keep their earlier text.
        for (int i = 0; i < legs.length; i++) {
            type(fields[i], legs[i]);
        }
    }

    private void typeLegs(String... legs) {
        typeLegs(activity, legs);
    }

    /** Enters a total and legs, and, once the holder panel shows, the holder's figures. */
    static Intent pressWithHolder(MainActivity activity, String total, String[] legs, String holderTotal, String... holderLegs) {
        type(activity.totalBusiness, total);
        typeLegs(activity, legs);
        // The first press must start nothing, because it is the press that brings up the holder
        // panel.
        assertNull(press(activity));
        type(activity.datbus, holderTotal);
        // The holder spinner position is one less than the number of holder legs, so two legs pick
        // position 1 and three legs pick position 2.
        pick(activity.danleg, holderLegs.length - 1);
        AppCompatEditText[] fields = {activity.dalegA, activity.dalegB, activity.dalegC};
        for (int i = 0; i < holderLegs.length; i++) {
            type(fields[i], holderLegs[i]);
        }
        return press(activity);
    }

    private static void assertResult(Intent result, long nlegs, String techInc, String royalInc) {
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // A default of -1 makes a missing nlegs extra fail against any real count.
        assertEquals(nlegs, result.getLongExtra("nlegs", -1));
        // The amounts are compared as the strings MainActivity puts, so 23000 must arrive as
        // "23000.0".
        assertEquals(techInc, result.getStringExtra("techInc"));
        assertEquals(royalInc, result.getStringExtra("royalInc"));
    }

    private void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startsWithTheTotalAndTwoLegFields() {
        // The total field starts at 10000, and the starting spinner position shows leg fields
        // inside legcont.
        assertEquals("10000", activity.totalBusiness.getText().toString());
        LinearLayoutCompat legCont = activity.findViewById(R.id.legcont);
        assertEquals(4, legCont.getChildCount());
        assertEquals(legCont, activity.legB.getParent());
        assertEquals(View.VISIBLE, activity.next.getVisibility());
    }

    @Test
    public void noLegsOpensResultWithTheTotalAndResetsTheSpinner() {
        // Position 1 opens Result at once, with no press of next.
        pick(activity.nLeg, 1);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(0L, result.getLongExtra("nlegs", -1));
        assertEquals("10000", result.getStringExtra("totbus"));
        assertEquals(0, activity.nLeg.getSelectedItemPosition());
        assertEquals(View.INVISIBLE, activity.next.getVisibility());
    }

    @Test
    public void oneLegPassesTheLegAndRefusesALegAboveTheTotal() {
        type(activity.totalBusiness, "500000");
        // Position 2 gives one leg field, and position 4, used below, gives three.
        pick(activity.nLeg, 2);
        typeLegs("400000");

        Intent result = press();
        assertEquals(1L, result.getLongExtra("nlegs", -1));
        assertEquals("400000", result.getStringExtra("Abus"));
        assertEquals("500000", result.getStringExtra("totbus"));

        // One more than the 500000 total is refused, and no Intent is started.
        typeLegs("500001");
        assertNull(press());
        assertToast("Wrong Input!");
    }

    @Test
    public void twoLegsUnderTheGatesEarnNoTechnicalOrRoyalty() {
        type(activity.totalBusiness, "172000");
        typeLegs("110000", "60000");

        Intent result = press();
        // With a total of 172000 and legs of 110000 and 60000, both amounts arrive as "0.0".
        assertResult(result, 2L, "0.0", "0.0");
        assertEquals("110000", result.getStringExtra("Abus"));
        assertEquals("60000", result.getStringExtra("Bbus"));
    }

    @Test
    public void twoLegsDeductTheHolderOnTheSecondPress() {
        type(activity.totalBusiness, "3000000");
        typeLegs("2000000", "800000");

        // The first press opens the holder panel with its label and a prompt toast instead of
        // starting Result.
        assertNull(press());
        assertEquals(View.VISIBLE, activity.dalegCont.getVisibility());
        assertEquals("Leg A Technical Holder's Business", ((TextView) activity.findViewById(R.id.tvdatbus)).getText().toString());
        assertToast("Enter Leg A Technical Holder's Total Business");

        type(activity.datbus, "1800000");
        pick(activity.danleg, 1);
        type(activity.dalegA, "1200000");
        type(activity.dalegB, "300000");

        // The holder panel is now filled in, so this second press starts Result with technical
        // 23000.0 and royalty 64000.0.
        assertResult(press(), 2L, "23000.0", "64000.0");

        // A largest leg of exactly 1,000,000 deducts the technical holder too.
        type(activity.totalBusiness, "2000000");
        typeLegs("1000000", "400000");
        type(activity.datbus, "1000000");
        type(activity.dalegA, "500000");
        type(activity.dalegB, "400000");
        assertResult(press(), 2L, "12500.0", "40000.0");
    }

    @Test
    public void threeLegsAddTheSecondLegRoyalty() {
        type(activity.totalBusiness, "1000000");
        pick(activity.nLeg, 4);
        typeLegs("450000", "380000", "150000");

        Intent result = press();
        assertResult(result, 3L, "0.0", "53100.0");
        assertEquals("150000", result.getStringExtra("Cbus"));
    }

    @Test
    public void refusesMissingFiguresAndTooSmallAnOwnPurchase() {
        // An empty total and an empty leg B are each refused with their own prompt toast.
        type(activity.totalBusiness, "");
        assertNull(press());
        assertToast(activity.getString(R.string.enter_tot_business));

        type(activity.totalBusiness, "200000");
        typeLegs("100000", "");
        assertNull(press());
        assertToast(activity.getString(R.string.enter_leg_b_business));

        pick(activity.nLeg, 4);
        // The three legs total 199950 and leave only 50 of the 200000 total, which is refused.
        typeLegs("100000", "50000", "49950");
        assertNull(press());
        assertToast(activity.getString(R.string.minimum_purchase_required_performance));
    }

    @Test
    public void technicalRateTakesTheLowestSlabThatBothSidesReach() {
        // A leg of exactly 1,000,000 brings the holder steps; this holder earns nothing to deduct.
        Intent result = pressWithHolder(activity, "2000000", new String[]{"1000000", "400000"}, "100000", "10000", "10000");
        assertResult(result, 2L, "17500.0", "80000.0");

        // Lowering the total by one, with the holder figures unchanged, drops the technical amount
        // from 17500.0 to 10000.0.
        type(activity.totalBusiness, "1999999");
        assertResult(press(), 2L, "10000.0", "80000.0");
    }

    @Test
    public void royaltyRateFollowsTheBusinessBesideTheLeg() {
        type(activity.totalBusiness, "570000");
        typeLegs("400000", "100000");
        assertResult(press(), 2L, "0.0", "18000.0");

        // The same legs with a total one lower move the royalty from 18000.0 to 12000.0.
        type(activity.totalBusiness, "569999");
        assertResult(press(), 2L, "0.0", "12000.0");
    }

    @Test
    public void tiedLegsAreBothCountedInTheOwnPurchase() {
        type(activity.totalBusiness, "400099");
        // The two equal legs total 400000 and leave 99 of 400099, which is refused.
        typeLegs("200000", "200000");
        assertNull(press());
        assertToast(activity.getString(R.string.minimum_purchase_required_performance));
    }

    @Test
    public void threeLegsRateTheSecondLegAgainstWhatIsLeft() {
        pick(activity.nLeg, 4);
        // Three legs are picked before the helper runs, so the holder steps follow the three-leg
        // entry.
        Intent result = pressWithHolder(activity, "5000000", new String[]{"2500000", "1200000", "1000000"}, "100000", "10000", "10000");
        assertResult(result, 3L, "83500.0", "296000.0");
        assertEquals("1000000", result.getStringExtra("Cbus"));
    }

    @Test
    public void threeHolderLegsDeductTheLargest() {
        // These are the same holder figures as in twoLegsDeductTheHolderOnTheSecondPress, in
        // another order and with an extra 200000 leg, and the expected amounts are the same.
        Intent result = pressWithHolder(activity, "3000000", new String[]{"2000000", "800000"}, "1800000", "300000", "1200000", "200000");
        assertResult(result, 2L, "23000.0", "64000.0");
    }

    @Test
    public void refusesHolderFiguresThatDoNotFit() {
        type(activity.totalBusiness, "3000000");
        typeLegs("2000000", "800000");
        assertNull(press());
        // The holder total is one above leg A's 2000000, and the holder leg count is not yet
        // chosen, so the count prompt comes first.
        type(activity.datbus, "2000001");
        assertNull(press());
        assertToast("Select Technical Holder's No. of Legs");

        pick(activity.danleg, 1);
        type(activity.dalegA, "1200000");
        type(activity.dalegB, "300000");
        assertNull(press());
        assertToast("Wrong Input!");

        // With a holder total of 1400000 and legs of 1200000 and 100000, a different message is
        // shown; raising leg B to 300000 makes the legs sum to 1500000, above the total.
        type(activity.datbus, "1400000");
        type(activity.dalegB, "100000");
        assertNull(press());
        assertToast("Wrong Input! \nPlease Enter Down Line Technical Business");

        type(activity.dalegB, "300000");
        assertNull(press());
        assertToast("Wrong Input!");
    }

    @Test
    public void technicalPathNeedsAnOwnPurchaseOf1500() {
        type(activity.totalBusiness, "3000000");
        // The legs total 2998600 and leave 1400 of the 3000000 total, which draws the
        // technical-path minimum toast.
        typeLegs("2000000", "998600");
        assertNull(press());
        assertToast(activity.getString(R.string.minimum_purchase_required_technical));
    }
}
