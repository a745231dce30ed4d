/*
 * Turns a total business figure and up to three per-leg business figures into technical and
 * royalty bonus amounts, then opens the Result activity with those amounts and the raw inputs as
 * intent extras. The leg-count spinner's listener builds the leg input fields at runtime into
 * legCont, and calculate, run by the Next button, reads them back. When a largest leg passes a
 * holder threshold, calculate sets holderType, reveals the holder section and returns until the
 * user fills the holder total, picks a holder leg count, whose listener builds the holder leg
 * fields, and presses Next again. The options menu opens help, sharing and a store page.
 */
package com.lanranor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MainActivity extends AppCompatActivity {

    /**
     * Labels for the main leg fields. The leg-count listener creates fresh instances each time it
     * rebuilds legCont, so these hold the most recently built copies; calculate never reads them.
     */
    private AppCompatTextView tvLegA;
    private AppCompatTextView tvLegB;
    private AppCompatTextView tvLegC;
    /**
     * Labels above the holder leg fields, built by the holder leg-count listener. Their text is
     * holderType plus a leg name, taken when the labels are created, so a later change of
     * holderType does not reach them until the holder leg count is picked again.
     */
    private AppCompatTextView tvDalegA;
    public AppCompatTextView tvDalegB;
    public AppCompatTextView tvDalegC;
    /**
     * Label from the layout above the holder total field; calculate rewrites it to name the
     * technical or the royalty holder each time it reveals the holder section.
     */
    private AppCompatTextView tvDatbus;

    /**
     * Total business field from the layout. onCreate prefills it, calculate reads nothing else
     * while it is empty, and the leg-count listener will not build leg fields or open the no-leg
     * result while it is empty.
     */
    public AppCompatEditText totalBusiness;
    /**
     * Main leg fields, created by the leg-count listener rather than the layout, so each stays
     * null until a case that builds it has run. calculate reads only the ones that match
     * nLegChoice: legA alone for one leg, legA and legB for two, all three for three.
     */
    public AppCompatEditText legA;
    public AppCompatEditText legB;
    public AppCompatEditText legC;
    /**
     * Holder total field from the layout. calculate demands it before any holder leg is checked,
     * and the holder leg-count listener refuses to build holder leg fields while it is empty.
     */
    public AppCompatEditText datbus;
    /**
     * Holder leg fields built by the holder leg-count listener. dalegC is created only in its
     * three-leg case, and calculate reads dalegC only when downlineLegChoice is 2, which that same
     * case sets.
     */
    public AppCompatEditText dalegA;
    public AppCompatEditText dalegB;
    public AppCompatEditText dalegC;

    /**
     * Spinner for the number of main legs. Its listener maps position 0 to a reset, 1 to a result
     * with no legs, and 2, 3 and 4 to one, two and three leg fields.
     */
    public AppCompatSpinner nLeg;
    /**
     * Spinner for the holder's number of legs: position 0 means none chosen, 1 builds two holder
     * leg fields and 2 builds three. calculate stops with a prompt while it sits at position 0.
     */
    public AppCompatSpinner danleg;

    /**
     * Container for the main leg label and field pairs; each building case of the leg-count
     * listener clears it first, so fields from an earlier choice are replaced rather than appended
     * to.
     */
    private LinearLayoutCompat legCont;
    /**
     * Holder section. The leg-count listener hides it in case 0 and, when a total is present, in
     * cases 2 to 4; only calculate makes it visible, at the point where a holder's figures become
     * required.
     */
    public LinearLayoutCompat dalegCont;
    /**
     * Container for the holder leg label and field pairs, emptied by both spinners so stale holder
     * legs disappear whenever either leg count changes.
     */
    private LinearLayoutCompat dallCont;

    /**
     * Next button; the one-, two- and three-leg cases enable and show it, cases 0 and 1 hide and
     * disable it, and onCreate wires it to calculate.
     */
    public AppCompatButton next;

    /**
     * Leg count chosen on nLeg: null before the first callback, -1 after a reset, 0 for the no-leg
     * entry, 1 to 3 for the leg cases. calculate acts only on 1, 2 and 3 and does nothing for
     * other values once a total is present.
     */
    private Long nLegChoice;

    /**
     * Text sizes here are handed to setTextSize as sp; the margins and padding are dp values
     * turned into pixels with TypedValue.applyDimension at each use. At a density of 2.0, for
     * example, labelMarginTop of 32 becomes 64 pixels and editTextPadding of 10 becomes 20.
     */
    private int editTextSize = 24;
    private int editTextMarginTop = 8;
    private int labelMarginTop = 32;
    private int editTextPadding = 10;
    /**
     * Smaller text size used only for the holder leg labels, against 20 sp for the main leg
     * labels.
     */
    private int downlineTextSize = 16;

    /**
     * Holder kind shown in labels: empty until calculate reaches a holder section, then the
     * technical or the royalty wording. The holder leg-count listener copies it into its labels,
     * which is why calculate sets it before revealing the section.
     */
    private String holderType = "";
    /**
     * Holder leg count as stored by the holder leg-count listener: 1 stands for two holder legs
     * and 2 for three. Choosing position 0 does not reset it, so calculate checks the spinner
     * position before reading it.
     */
    private Long downlineLegChoice = 0L;

    // Rate applied to the leg business, chosen by the lowest slab that both values reach
    private double calculateTechnicalBonus(Double tbus, Double dbus) {
        // Slabs are tested from the highest down, so the first row that both figures reach gives
        // the rate, and that rate is applied to tbus alone. For tbus 3,000,000 and dbus 1,500,000
        // the 4,800,000 and 2,200,000 rows fail because dbus is too small, the 1,000,000 row
        // passes, and the result is 0.0175 × 3,000,000 = 52,500. If either figure is under 500,000
        // the result is 0. The Double parameters are unboxed for each comparison.
        if (tbus >= 250_000_000 && dbus >= 250_000_000) return .05 * tbus;
        else if (tbus >= 100_000_000 && dbus >= 100_000_000) return .0475 * tbus;
        else if (tbus >= 50_000_000 && dbus >= 50_000_000) return .045 * tbus;
        else if (tbus >= 20_000_000 && dbus >= 20_000_000) return .04 * tbus;
        else if (tbus >= 10_000_000 && dbus >= 10_000_000) return .035 * tbus;
        else if (tbus >= 4_800_000 && dbus >= 4_800_000) return .03 * tbus;
        else if (tbus >= 2_200_000 && dbus >= 2_200_000) return .025 * tbus;
        else if (tbus >= 1_000_000 && dbus >= 1_000_000) return .0175 * tbus;
        else if (tbus >= 500_000 && dbus >= 500_000) return .01 * tbus;
        else return 0.0;
    }

    // Rate depends on the remaining business; the leg itself must reach 350000
    private double calculateRoyaltyBonus(Double tbus, Double dbus) {
        // Every row needs tbus of at least 350,000; dbus then picks the rate from the highest row
        // it reaches, down to 115,000. For tbus 500,000 and dbus 200,000 the 350,000 and 260,000
        // rows fail, the 170,000 row passes, and the result is 0.045 × 500,000 = 22,500. A tbus of
        // 349,999 gives 0 whatever dbus is.
        if (dbus >= 350_000 && tbus >= 350_000) return .08 * tbus;
        else if (dbus >= 260_000 && tbus >= 350_000) return .06 * tbus;
        else if (dbus >= 170_000 && tbus >= 350_000) return .045 * tbus;
        else if (dbus >= 115_000 && tbus >= 350_000) return .03 * tbus;
        else return 0.0;
    }

    /**
     * Runs on each Next press. Each branch checks the fields for the chosen leg count in a fixed
     * order and stops at the first failure with a toast; a passing path computes the two bonus
     * amounts and starts Result. When a holder section is needed, a press may only reveal it and
     * return; the user fills it and presses again, and the whole calculation is then redone from
     * the current field values.
     */
    public final void calculate() {

        // Both amounts are locals starting at zero, so nothing carries over from an earlier press;
        // a path that sends bonus extras without passing a bonus test sends "0.0" for that bonus.
        double techBonus = 0;
        double royalityBonus = 0;

        // Only emptiness is checked here; the text then goes straight to Double.valueOf.
        if (totalBusiness.getText().toString().length() != 0) {
            Double tbus = Double.valueOf(totalBusiness.getText().toString());

            // nLegChoice is a Long, so comparing it with an int literal unboxes it; the null test
            // keeps that unboxing from running before the leg-count listener has ever set the
            // field.
            if ((nLegChoice != null) && (nLegChoice == 1)) {
                if (legA.getText().toString().length() != 0) {
                    Double laBus = Double.valueOf(legA.getText().toString());

                    // One leg only needs the total to be at least the leg: total 50,000 with leg
                    // 50,000 passes, leg 50,001 fails. No bonus is computed on this path, so
                    // Result receives just the leg count, the leg and the total.
                    if (!(tbus < laBus)) {
                        Intent goResult = new Intent(this, Result.class);

                        // The leg count travels as a long extra; across this class the values sent
                        // are 0L (from the spinner listener), 1L, 2L and 3L.
                        goResult.putExtra("nlegs", 1L);

                        goResult.putExtra("Abus", legA.getText().toString());
                        goResult.putExtra("totbus", totalBusiness.getText().toString());
                        startActivity(goResult);
                    } else {
                        // Reached when the total is below the single leg, for example total 40,000
                        // with leg 50,000.
                        Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty leg A ends the press; the total was already confirmed present.
                    Toast.makeText(this, R.string.enter_leg_a_business, Toast.LENGTH_SHORT).show();
                }
            } else if ((nLegChoice != null) && (nLegChoice == 2)) {
                if (legA.getText().toString().length() == 0) {
                    Toast.makeText(this, R.string.enter_leg_a_business, Toast.LENGTH_SHORT).show();
                } else {
                    if (legB.getText().toString().length() == 0) {
                        Toast.makeText(this, R.string.enter_leg_b_business, Toast.LENGTH_SHORT).show();
                    } else {
                        Double Abus = Double.valueOf(legA.getText().toString());
                        Double Bbus = Double.valueOf(legB.getText().toString());

                        List<Double> al = new ArrayList<>();

                        al.add(Abus);
                        al.add(Bbus);

                        // maxLeg1 becomes the larger leg. al.remove is given a Double, so it
                        // removes that value by equality rather than by index, leaving the smaller
                        // leg for maxLeg2.
                        Double maxLeg1 = Collections.max(al);

                        al.remove(maxLeg1);

                        // With equal legs, say 600,000 and 600,000, only one copy was removed, so
                        // both maxima are 600,000.
                        Double maxLeg2 = Collections.max(al);

                        // The legs cannot add up to more than the total: legs of 1,000,000 and
                        // 600,000 with a total of 1,500,000 fail with Wrong Input, while a total
                        // of 1,600,000 passes.
                        if (!(tbus < (maxLeg2 + maxLeg1))) {

                            // Technical eligibility needs a total of at least 1,000,000, a largest
                            // leg of at least 500,000 and at least 500,000 outside that leg. Total
                            // 4,500,000 with legs 3,000,000 and 1,000,000 leaves 1,500,000 outside
                            // the largest leg and qualifies; input that fails skips straight to
                            // the royalty test.
                            if (tbus >= 1000000 && maxLeg1 >= 500000 && (tbus - maxLeg1) >= 500000) {

                                // The bonus is taken on the largest leg against everything else in
                                // the total, including the smaller leg and any business beyond the
                                // two legs. It is set before the margin check below, but that
                                // check returns on failure, so the value is used only when the
                                // margin holds.
                                techBonus = calculateTechnicalBonus(maxLeg1, (tbus - maxLeg1));

                                // The total must exceed the two legs by at least 1,500: legs of
                                // 3,000,000 and 1,000,000 need a total of 4,001,500 or more.
                                if (tbus >= (maxLeg1 + maxLeg2 + 1500)) {

                                    // A largest leg of at least 1,000,000 with at least 500,000
                                    // beside it requires the leg A holder entries, and that
                                    // holder's technical bonus is subtracted below.
                                    if (maxLeg1 >= 1000000 && (tbus - maxLeg1) >= 500000) {

                                        // The kind is stored before the section becomes visible so
                                        // that the holder leg labels, built later by the holder
                                        // leg-count listener, carry the right prefix.
                                        holderType = "Technical Holder's";
                                        tvDatbus.setText("Leg A " + holderType + " Business");

                                        dalegCont.setVisibility(View.VISIBLE);

                                        // If the holder total is still empty the press ends here,
                                        // with the section now on screen; a later press comes back
                                        // to this point and continues.
                                        if (datbus.getText().toString().length() == 0) {
                                            Toast.makeText(this, "Enter Leg A Technical Holder's Total Business", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            // Position 0 of the holder spinner means no leg count
                                            // chosen yet. This check is also what keeps a stale
                                            // downlineLegChoice from being read below, since that
                                            // field keeps its old value when the spinner returns
                                            // to 0.
                                            if (danleg.getSelectedItemPosition() == 0) {
                                                Toast.makeText(this, "Select Technical Holder's No. of Legs", Toast.LENGTH_SHORT).show();
                                                return;
                                            } else {

                                                // Value 2 means the holder has three legs, dalegA to
                                                // dalegC. The datbus and position checks inside
                                                // repeat the ones just passed.
                                                if (downlineLegChoice == 2) {
                                                    if (datbus.getText().toString().length() == 0) {
                                                        Toast.makeText(this, "Enter Leg A Technical Holder's Total Business", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    } else {

                                                        if (danleg.getSelectedItemPosition() == 0) {
                                                            Toast.makeText(this, "Select Technical Holder's No. of Legs", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        } else {

                                                            Double dAtbus = Double.valueOf(datbus.getText().toString());

                                                            if (dalegA.getText().toString().length() == 0) {
                                                                Toast.makeText(this, "Enter Technical Holder's Leg A Business", Toast.LENGTH_SHORT).show();
                                                                return;
                                                            } else {

                                                                if (dalegB.getText().toString().length() == 0) {
                                                                    Toast.makeText(this, "Enter Technical Holder's Leg B Business", Toast.LENGTH_SHORT).show();
                                                                    return;
                                                                } else {
                                                                    if (dalegC.getText().toString().length() == 0) {
                                                                        Toast.makeText(this, "Enter Technical Holder's Leg C Business", Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else {

                                                                        // All three holder legs must be present before any
                                                                        // of them is parsed, so a missing one ends the press
                                                                        // with its own prompt.
                                                                        Double dAlega = Double.valueOf(dalegA.getText().toString());
                                                                        Double dAlegb = Double.valueOf(dalegB.getText().toString());
                                                                        Double dAlegc = Double.valueOf(dalegC.getText().toString());

                                                                        List<Double> dal = new ArrayList<>();

                                                                        dal.add(dAlega);
                                                                        dal.add(dAlegb);
                                                                        dal.add(dAlegc);

                                                                        // The largest holder leg is tested and deducted.
                                                                        Double mdAleg1 = Collections.max(dal);

                                                                        // The holder total may not exceed the main largest
                                                                        // leg: with a largest leg of 3,000,000, a holder
                                                                        // total of 3,000,001 is rejected.
                                                                        if (maxLeg1 < dAtbus) {
                                                                            Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        } else {
                                                                            // Holder legs may not add up to more than the holder
                                                                            // total; equality passes.
                                                                            if (((dAlega + dAlegb + dAlegc) > dAtbus)) {
                                                                                Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                                return;
                                                                            } else {

                                                                                // A largest holder leg of 1,000,000 or more with
                                                                                // under 500,000 beside it stops the press with a
                                                                                // request for more figures. Otherwise the holder's
                                                                                // own technical bonus comes off: holder total
                                                                                // 2,000,000 with legs 1,200,000, 500,000 and 200,000
                                                                                // leaves 800,000 beside the largest, which misses
                                                                                // the 1,000,000 row and hits the 500,000 row, so
                                                                                // 0.01 × 1,200,000 = 12,000 comes off 52,500,
                                                                                // leaving 40,500.
                                                                                if ((mdAleg1 >= 1000000 && (dAtbus - mdAleg1) < 500000)) {
                                                                                    Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Technical Business", Toast.LENGTH_LONG).show();
                                                                                    return;
                                                                                } else {
                                                                                    // No result starts here. Control leaves the
                                                                                    // technical block and reaches the royalty test
                                                                                    // below, which every input that got this far also
                                                                                    // passes, so the same holder total and holder legs
                                                                                    // are read again there for the royalty deduction.
                                                                                    techBonus -= calculateTechnicalBonus(mdAleg1, (dAtbus - mdAleg1));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (downlineLegChoice == 1) {
                                                    // Value 1 means the holder has two legs, so only
                                                    // dalegA and dalegB are required and dalegC is not
                                                    // read.
                                                    if (datbus.getText().toString().length() == 0) {
                                                        Toast.makeText(this, "Enter Leg A Technical Holder's Total Business", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    } else {

                                                        if (danleg.getSelectedItemPosition() == 0) {
                                                            Toast.makeText(this, "Select Technical Holder's No. of Legs", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        } else {
                                                            Double dAtbus = Double.valueOf(datbus.getText().toString());

                                                            if (dalegA.getText().toString().length() == 0) {
                                                                Toast.makeText(this, "Enter Technical Holder's Leg A Business", Toast.LENGTH_SHORT).show();
                                                                return;
                                                            } else {

                                                                if (dalegB.getText().toString().length() == 0) {
                                                                    Toast.makeText(this, "Enter Technical Holder's Leg B Business", Toast.LENGTH_SHORT).show();
                                                                    return;
                                                                } else {

                                                                    Double dAlega = Double.valueOf(dalegA.getText().toString());
                                                                    Double dAlegb = Double.valueOf(dalegB.getText().toString());

                                                                    // Same bounds as the three-leg branch: the holder
                                                                    // total within the main largest leg, and the holder
                                                                    // legs within the holder total.
                                                                    if (maxLeg1 < dAtbus) {
                                                                        Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else {
                                                                        if ((dAlega + dAlegb) > dAtbus) {
                                                                            Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        } else {
                                                                            // The larger holder leg is the one tested and
                                                                            // deducted; on a tie !(a > b) picks leg B, which
                                                                            // holds the same value.
                                                                            if (!(dAlega > dAlegb)) {
                                                                                // Example: legs 1,100,000 and 300,000 of a 1,500,000
                                                                                // holder total go to the else branch, since A is
                                                                                // larger; 1,100,000 reaches 1,000,000 with only
                                                                                // 400,000 beside it, so the press stops with the
                                                                                // down-line prompt.
                                                                                if (!((dAlegb >= 1000000) && ((dAtbus - dAlegb) < 500000))) {
                                                                                    techBonus -= calculateTechnicalBonus(dAlegb, (dAtbus - dAlegb));
                                                                                } else {
                                                                                    Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Technical Business", Toast.LENGTH_LONG).show();
                                                                                    return;
                                                                                }
                                                                            } else {
                                                                                if (!((dAlega >= 1000000) && ((dAtbus - dAlega) < 500000))) {
                                                                                    techBonus -= calculateTechnicalBonus(dAlega, (dAtbus - dAlega));
                                                                                } else {
                                                                                    Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Technical Business", Toast.LENGTH_LONG).show();
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A total within 1,500 of the two legs ends the press here,
                                    // before the royalty test runs.
                                    Toast.makeText(this, R.string.minimum_purchase_required_technical, Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }

                            // Royalty eligibility: total at least 465,000, largest leg at least
                            // 350,000 and at least 115,000 outside it. Every input that met the
                            // technical test meets this one too, since those thresholds are all
                            // higher; a total of 620,000 with legs of 400,000 and 200,000 passes
                            // only this one.
                            if (tbus >= 465000 && maxLeg1 >= 350000 && (tbus - maxLeg1) >= 115000) {

                                // For the 620,000 example, 220,000 lies outside the 400,000 leg
                                // and reaches the 170,000 row, giving 0.045 × 400,000 = 18,000.
                                royalityBonus = calculateRoyaltyBonus(maxLeg1, (tbus - maxLeg1));

                                // Same 1,500 margin as the technical path; in the example 620,000
                                // is at least 601,500 and passes.
                                if (tbus >= (maxLeg1 + maxLeg2 + 1500)) {

                                    // A largest leg of 465,000 or more needs the holder's royalty
                                    // figures; the second condition repeats the outer test. If the
                                    // technical holder section already ran in this press,
                                    // holderType and the label switch to the royalty wording here,
                                    // while holder leg labels already built keep the technical
                                    // prefix until the holder leg count is picked again.
                                    if ((maxLeg1 >= 465000) && (tbus - maxLeg1) >= 115000) {

                                        holderType = "Royalty Holder's";
                                        tvDatbus.setText("Leg A " + holderType + " Business");

                                        dalegCont.setVisibility(View.VISIBLE);

                                        if (datbus.getText().toString().length() == 0) {
                                            Toast.makeText(this, "Enter Royalty Holder's Total Business", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            if (danleg.getSelectedItemPosition() == 0) {
                                                Toast.makeText(this, "Select Royalty Holder's No. of legs", Toast.LENGTH_SHORT).show();
                                                return;
                                            } else {

                                                // In this block 1 (two holder legs) is tested first
                                                // and 2 (three holder legs) second, the reverse of
                                                // the technical block; the values mean the same.
                                                if (downlineLegChoice == 1) {
                                                    if (datbus.getText().toString().length() == 0) {
                                                        Toast.makeText(this, "Enter Royalty Holder's Total Business", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    } else {

                                                        if (danleg.getSelectedItemPosition() == 0) {
                                                            Toast.makeText(this, "Select Royalty Holder's No. of legs", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        } else {
                                                            Double dtbus = Double.valueOf(datbus.getText().toString());

                                                            if (dalegA.getText().toString().length() == 0) {
                                                                Toast.makeText(this, "Enter Royalty Holder's Leg A Business", Toast.LENGTH_SHORT).show();
                                                                return;
                                                            } else {

                                                                // This branch tests for a filled leg B directly and
                                                                // keeps its prompt in the else at the end.
                                                                if (dalegB.getText().toString().length() != 0) {

                                                                    Double dlega = Double.valueOf(dalegA.getText().toString());
                                                                    Double dlegb = Double.valueOf(dalegB.getText().toString());

                                                                    // The holder total may not exceed the main largest
                                                                    // leg; 700,000 against a largest leg of 620,000 is
                                                                    // rejected.
                                                                    if (maxLeg1 < dtbus) {
                                                                        Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else {

                                                                        // When the two holder legs fit inside the holder
                                                                        // total, the larger one is tested and its royalty
                                                                        // deducted; otherwise the else at the end shows
                                                                        // Wrong Input.
                                                                        if (!((dlega + dlegb) > dtbus)) {

                                                                            // Example with a main largest leg of at least
                                                                            // 480,000: holder total 480,000 with legs 360,000
                                                                            // and 100,000 goes to the else branch; 360,000 is
                                                                            // under 465,000 so it is not rejected, and
                                                                            // calculateRoyaltyBonus(360,000, 120,000) reaches
                                                                            // the 115,000 row, so 0.03 × 360,000 = 10,800 is
                                                                            // deducted.
                                                                            if (!(dlega > dlegb)) {
                                                                                if (!((dlegb >= 465000) && ((dtbus - dlegb) < 115000))) {
                                                                                    royalityBonus -= calculateRoyaltyBonus(dlegb, (dtbus - dlegb));

                                                                                } else {
                                                                                    Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Royalty Business", Toast.LENGTH_LONG).show();
                                                                                    return;
                                                                                }
                                                                            } else {
                                                                                if (!((dlega >= 465000) && ((dtbus - dlega) < 115000))) {
                                                                                    royalityBonus -= calculateRoyaltyBonus(dlega, (dtbus - dlega));

                                                                                } else {
                                                                                    Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Royalty Business", Toast.LENGTH_LONG).show();
                                                                                    return;
                                                                                }
                                                                            }
                                                                            // Amounts go as strings built by concatenation, so a
                                                                            // bonus of 18,000 arrives as "18000.0"; the legs and
                                                                            // total are passed as the user typed them.
                                                                            Intent goResult = new Intent(this, Result.class);

                                                                            goResult.putExtra("nlegs", 2L);

                                                                            goResult.putExtra("techInc", "" + techBonus);
                                                                            goResult.putExtra("royalInc", "" + royalityBonus);

                                                                            goResult.putExtra("Abus", legA.getText().toString());
                                                                            goResult.putExtra("Bbus", legB.getText().toString());

                                                                            goResult.putExtra("totbus", totalBusiness.getText().toString());
                                                                            startActivity(goResult);

                                                                        } else {
                                                                            Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        }
                                                                    }
                                                                } else {
                                                                    Toast.makeText(this, "Enter Royalty Holder's Leg B Business", Toast.LENGTH_SHORT).show();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (downlineLegChoice == 2) {
                                                    // Three holder legs for royalty: same bounds as the
                                                    // technical three-leg branch, then the largest
                                                    // holder leg is tested with the royalty thresholds
                                                    // 465,000 and 115,000.
                                                    if (datbus.getText().toString().length() == 0) {
                                                        Toast.makeText(this, "Enter Leg A Royalty Holder's Total Business", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    } else {

                                                        if (danleg.getSelectedItemPosition() == 0) {
                                                            Toast.makeText(this, "Select Royalty Holder's No. of Legs", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        } else {
                                                            Double dAtbus = Double.valueOf(datbus.getText().toString());

                                                            if (dalegA.getText().toString().length() == 0) {
                                                                Toast.makeText(this, "Enter Royalty Holder's Leg A Business", Toast.LENGTH_SHORT).show();
                                                                return;
                                                            } else {

                                                                if (dalegB.getText().toString().length() == 0) {
                                                                    Toast.makeText(this, "Enter Royalty Holder's Leg B Business", Toast.LENGTH_SHORT).show();
                                                                    return;
                                                                } else {
                                                                    if (dalegC.getText().toString().length() == 0) {
                                                                        Toast.makeText(this, "Enter Royalty Holder's Leg C Business", Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else {

                                                                        Double dalega = Double.valueOf(dalegA.getText().toString());
                                                                        Double dalegb = Double.valueOf(dalegB.getText().toString());
                                                                        Double dalegc = Double.valueOf(dalegC.getText().toString());

                                                                        List<Double> dal = new ArrayList<>();

                                                                        dal.add(dalega);
                                                                        dal.add(dalegb);
                                                                        dal.add(dalegc);

                                                                        // Only this largest holder leg is compared and
                                                                        // deducted; the other two holder legs enter only
                                                                        // through the sum check and the holder total.
                                                                        Double mdAleg1 = Collections.max(dal);

                                                                        if (maxLeg1 < dAtbus) {
                                                                            Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        } else {
                                                                            if (((dalega + dalegb + dalegc) > dAtbus)) {
                                                                                Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                                return;
                                                                            } else {

                                                                                // Example with a main largest leg of at least
                                                                                // 600,000: holder total 600,000 with legs 500,000,
                                                                                // 50,000 and 40,000 passes both bounds, but 500,000
                                                                                // reaches 465,000 with only 100,000 beside it, so
                                                                                // the press stops.
                                                                                if ((mdAleg1 >= 465000 && (dAtbus - mdAleg1) < 115000)) {
                                                                                    Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Technical Business", Toast.LENGTH_LONG).show();
                                                                                    return;
                                                                                } else {
                                                                                    // The holder's royalty on its largest leg is
                                                                                    // subtracted from the amount computed on the main
                                                                                    // largest leg before the result starts.
                                                                                    royalityBonus -= calculateRoyaltyBonus(mdAleg1, (dAtbus - mdAleg1));

                                                                                    Intent goResult = new Intent(this, Result.class);

                                                                                    goResult.putExtra("nlegs", 2L);

                                                                                    goResult.putExtra("techInc", "" + techBonus);
                                                                                    goResult.putExtra("royalInc", "" + royalityBonus);

                                                                                    goResult.putExtra("Abus", legA.getText().toString());
                                                                                    goResult.putExtra("Bbus", legB.getText().toString());
                                                                                    goResult.putExtra("totbus", totalBusiness.getText().toString());
                                                                                    startActivity(goResult);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Any other stored holder leg count ends the press
                                                    // without a result.
                                                    return;
                                                }
                                            }
                                        }

                                    } else {
                                        // Largest leg below 465,000: no holder figures are needed,
                                        // so the result starts at once; the technical amount sent
                                        // is 0.0, because the technical test needs a largest leg
                                        // of 500,000.
                                        Intent goResult = new Intent(this, Result.class);

                                        goResult.putExtra("nlegs", 2L);

                                        goResult.putExtra("techInc", "" + techBonus);
                                        goResult.putExtra("royalInc", "" + royalityBonus);

                                        goResult.putExtra("Abus", legA.getText().toString());
                                        goResult.putExtra("Bbus", legB.getText().toString());
                                        goResult.putExtra("totbus", totalBusiness.getText().toString());
                                        startActivity(goResult);
                                    }
                                } else {
                                    // A total within 1,500 of the two legs stops here with the
                                    // royalty minimum message.
                                    Toast.makeText(this, " minimum purchase of RCM Products is equivalent to 1500 B.V for Royalty Bonus", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } else {
                                // An input that fails the royalty test cannot have passed the
                                // technical one, so both amounts go as "0.0" on this path. The
                                // total must still exceed the legs by 100: legs of 300,000 and
                                // 100,000 need at least 400,100.
                                if (!(tbus >= (maxLeg1 + maxLeg2 + 100))) {
                                    Toast.makeText(this, " minimum purchase of RCM Products is 100 B.V. for Performance Bonus", Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    Intent goResult = new Intent(this, Result.class);

                                    goResult.putExtra("nlegs", 2L);

                                    goResult.putExtra("techInc", "" + techBonus);
                                    goResult.putExtra("royalInc", "" + royalityBonus);

                                    goResult.putExtra("Abus", legA.getText().toString());
                                    goResult.putExtra("Bbus", legB.getText().toString());
                                    goResult.putExtra("totbus", totalBusiness.getText().toString());
                                    startActivity(goResult);
                                }
                            }

                        } else {
                            // Reached when the two legs add up to more than the total.
                            Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }

            } else if ((nLegChoice != null) && (nLegChoice == 3)) {

                if (legA.getText().toString().length() == 0) {
                    Toast.makeText(this, "Enter Leg A Business", Toast.LENGTH_SHORT).show();
                } else {
                    if (legB.getText().toString().length() == 0) {
                        Toast.makeText(this, "Enter Leg B Business", Toast.LENGTH_SHORT).show();
                    } else {
                        if (legC.getText().toString().length() == 0) {
                            Toast.makeText(this, "Enter Leg C Business", Toast.LENGTH_SHORT).show();
                        } else {
                            // All three legs are parsed only after each field was found non-empty,
                            // in the order A, B, C.
                            Double lA = Double.valueOf(legA.getText().toString());
                            Double lB = Double.valueOf(legB.getText().toString());
                            Double lC = Double.valueOf(legC.getText().toString());

                            List<Double> al = new ArrayList<>();

                            al.add(lA);
                            al.add(lB);
                            al.add(lC);

                            Double maxLeg1 = Collections.max(al);

                            // Collections.max is taken again on the unchanged list, so the removed
                            // element equals maxLeg1 and maxLeg2 becomes the second largest. For
                            // legs 3,000,000, 1,000,000 and 600,000 the maxima are 3,000,000 and
                            // 1,000,000; with 1,000,000, 1,000,000 and 500,000 both are 1,000,000.
                            al.remove(Collections.max(al));

                            Double maxLeg2 = Collections.max(al);

                            // All three legs together may not exceed the total; the smallest leg
                            // is not tested on its own anywhere below and enters only through sums
                            // and remainders.
                            if ((tbus < (lA + lB + lC))) {
                                Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                            } else {

                                // Same technical thresholds as with two legs, applied to the
                                // largest leg and everything outside it.
                                if (tbus >= 1000000 && maxLeg1 >= 500000 && (tbus - maxLeg1) >= 500000) {

                                    // Here the 1,500 margin is checked before any bonus is
                                    // computed, and it covers all three legs: legs totalling
                                    // 4,600,000 need a total of 4,601,500.
                                    if (tbus >= (lA + lB + lC + 1500)) {

                                        double maxLeg2BV = 0;

                                        // The second largest leg earns its own bonus against what
                                        // remains after both large legs are taken out. For a total
                                        // of 5,200,000 and legs 3,000,000, 1,000,000 and 600,000,
                                        // 1,200,000 remains; both reach the 1,000,000 row, giving
                                        // 0.0175 × 1,000,000 = 17,500.
                                        if (maxLeg2 >= 500000 && (tbus - maxLeg1 - maxLeg2) >= 500000) {
                                            maxLeg2BV = calculateTechnicalBonus(maxLeg2, (tbus - maxLeg1 - maxLeg2));
                                        }

                                        // In the same example the largest leg against 2,200,000
                                        // reaches the 2,200,000 row, 0.025 × 3,000,000 = 75,000,
                                        // so techBonus becomes 92,500.
                                        techBonus += calculateTechnicalBonus(maxLeg1, (tbus - maxLeg1)) + maxLeg2BV;

                                        // As with two legs, 1,000,000 itself is enough.
                                        if (maxLeg1 >= 1000000 && (tbus - maxLeg1) >= 500000) {

                                            // From here the technical holder handling matches the
                                            // two-leg path, with the same holder fields and
                                            // bounds; 2 again means three holder legs and 1 means
                                            // two.
                                            holderType = "Technical Holder's";
                                            tvDatbus.setText("Leg A " + holderType + " Business");

                                            dalegCont.setVisibility(View.VISIBLE);

                                            if (datbus.getText().toString().length() == 0) {
                                                Toast.makeText(this, "Enter Leg A Technical Holder's Total Business", Toast.LENGTH_SHORT).show();
                                                return;
                                            } else {
                                                if (danleg.getSelectedItemPosition() == 0) {
                                                    Toast.makeText(this, "Select Technical Holder's No. of Legs", Toast.LENGTH_SHORT).show();
                                                    return;
                                                } else {

                                                    if (downlineLegChoice == 2) {
                                                        if (datbus.getText().toString().length() == 0) {
                                                            Toast.makeText(this, "Enter Leg A Technical Holder's Total Business", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        } else {
                                                            if (danleg.getSelectedItemPosition() == 0) {
                                                                Toast.makeText(this, "Select Technical Holder's No. of Legs", Toast.LENGTH_SHORT).show();
                                                                return;
                                                            } else {
                                                                Double dAtbus = Double.valueOf(datbus.getText().toString());

                                                                if (dalegA.getText().toString().length() == 0) {
                                                                    Toast.makeText(this, "Enter Technical Holder's Leg A Business", Toast.LENGTH_SHORT).show();
                                                                    return;
                                                                } else {

                                                                    if (dalegB.getText().toString().length() == 0) {
                                                                        Toast.makeText(this, "Enter Technical Holder's Leg B Business", Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else {
                                                                        if (dalegC.getText().toString().length() == 0) {
                                                                            Toast.makeText(this, "Enter Technical Holder's Leg C Business", Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        } else {
                                                                            Double dAlega = Double.valueOf(dalegA.getText().toString());
                                                                            Double dAlegb = Double.valueOf(dalegB.getText().toString());
                                                                            Double dAlegc = Double.valueOf(dalegC.getText().toString());

                                                                            List<Double> dal = new ArrayList<>();

                                                                            dal.add(dAlega);
                                                                            dal.add(dAlegb);
                                                                            dal.add(dAlegc);

                                                                            Double mdAleg1 = Collections.max(dal);

                                                                            // The holder total is bounded by the largest of the
                                                                            // three main legs.
                                                                            if (maxLeg1 < dAtbus) {
                                                                                Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                                return;
                                                                            } else {
                                                                                if (((dAlega + dAlegb + dAlegc) > dAtbus)) {
                                                                                    Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                                    return;
                                                                                } else {

                                                                                    if ((mdAleg1 >= 1000000 && (dAtbus - mdAleg1) < 500000)) {
                                                                                        Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Technical Business", Toast.LENGTH_LONG).show();
                                                                                        return;
                                                                                    } else {
                                                                                        // After the deduction control falls out of the
                                                                                        // technical block to the royalty test, which any
                                                                                        // input reaching here also passes, so the holder
                                                                                        // fields are read again there.
                                                                                        techBonus -= calculateTechnicalBonus(mdAleg1, (dAtbus - mdAleg1));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else if (downlineLegChoice == 1) {
                                                        // Two holder legs: dalegC is not required or read on
                                                        // this branch.
                                                        if (datbus.getText().toString().length() == 0) {
                                                            Toast.makeText(this, "Enter Leg A Technical Holder's Total Business", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        } else {
                                                            if (danleg.getSelectedItemPosition() == 0) {
                                                                Toast.makeText(this, "Select Technical Holder's No. of Legs", Toast.LENGTH_SHORT).show();
                                                                return;
                                                            } else {
                                                                Double dAtbus = Double.valueOf(datbus.getText().toString());

                                                                if (dalegA.getText().toString().length() == 0) {
                                                                    Toast.makeText(this, "Enter Technical Holder's Leg A Business", Toast.LENGTH_SHORT).show();
                                                                    return;
                                                                } else {

                                                                    if (dalegB.getText().toString().length() == 0) {
                                                                        Toast.makeText(this, "Enter Technical Holder's Leg B Business", Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else {
                                                                        Double dAlega = Double.valueOf(dalegA.getText().toString());
                                                                        Double dAlegb = Double.valueOf(dalegB.getText().toString());

                                                                        if (maxLeg1 < dAtbus) {
                                                                            Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        } else {
                                                                            if ((dAlega + dAlegb) > dAtbus) {
                                                                                Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                                return;
                                                                            } else {
                                                                                // Ties pick leg B, whose value is the same; the
                                                                                // larger holder leg is then tested against 1,000,000
                                                                                // and 500,000.
                                                                                if (!(dAlega > dAlegb)) {
                                                                                    if (!((dAlegb >= 1000000) && ((dAtbus - dAlegb) < 500000))) {
                                                                                        techBonus -= calculateTechnicalBonus(dAlegb, (dAtbus - dAlegb));
                                                                                    } else {
                                                                                        Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Technical Business", Toast.LENGTH_LONG).show();
                                                                                        return;
                                                                                    }
                                                                                } else {
                                                                                    if (!((dAlega >= 1000000) && ((dAtbus - dAlega) < 500000))) {
                                                                                        techBonus -= calculateTechnicalBonus(dAlega, (dAtbus - dAlega));
                                                                                    } else {
                                                                                        Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Technical Business", Toast.LENGTH_LONG).show();
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // The total must exceed all three legs by 1,500 for the
                                        // technical path; failing ends the press before the
                                        // royalty test.
                                        Toast.makeText(this, " minimum purchase of RCM Products is equivalent to 1500 B.V for Technical Bonus", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                                // This test sits outside the technical block, so it runs after the
                                // technical path finishes, or at once when the technical test
                                // failed.
                                if (tbus >= 465000 && maxLeg1 >= 350000 && (tbus - maxLeg1) >= 115000) {
                                    if (tbus >= (lA + lB + lC + 1500)) {

                                        double maxLeg2BV = 0;

                                        // Second largest leg royalty. For a total of 1,100,000 and
                                        // legs 400,000, 360,000 and 150,000, 340,000 remains after
                                        // the two large legs, so 360,000 reaches the 260,000 row:
                                        // 0.06 × 360,000 = 21,600; the largest leg against 700,000
                                        // gives 0.08 × 400,000 = 32,000, for 53,600.
                                        if (maxLeg2 >= 350000 && (tbus - maxLeg1 - maxLeg2) >= 115000) {
                                            maxLeg2BV = calculateRoyaltyBonus(maxLeg2, (tbus - maxLeg1 - maxLeg2));
                                        }

                                        royalityBonus += calculateRoyaltyBonus(maxLeg1, (tbus - maxLeg1)) + maxLeg2BV;

                                        // In the 400,000 example the largest leg is under 465,000,
                                        // so the result starts at once; a largest leg of 465,000
                                        // or more requires the royalty holder figures.
                                        if ((maxLeg1 >= 465000) && (tbus - maxLeg1) >= 115000) {

                                            holderType = "Royalty Holder's";
                                            tvDatbus.setText("Leg A " + holderType + " Business");

                                            dalegCont.setVisibility(View.VISIBLE);

                                            if (datbus.getText().toString().length() == 0) {
                                                // These prompts come from string resources, while
                                                // the two-leg path writes the same kind of prompts
                                                // inline.
                                                Toast.makeText(this, R.string.enter_royalty_holder_tot_business, Toast.LENGTH_SHORT).show();
                                                return;
                                            } else {
                                                if (danleg.getSelectedItemPosition() == 0) {
                                                    Toast.makeText(this, R.string.select_royalty_holder_no_of_legs, Toast.LENGTH_SHORT).show();
                                                    return;
                                                } else {

                                                    if (downlineLegChoice == 1) {
                                                        if (datbus.getText().toString().length() == 0) {
                                                            Toast.makeText(this, R.string.enter_royalty_holder_tot_business, Toast.LENGTH_SHORT).show();
                                                            return;
                                                        } else {
                                                            if (danleg.getSelectedItemPosition() == 0) {
                                                                Toast.makeText(this, R.string.select_royalty_holder_no_of_legs, Toast.LENGTH_SHORT).show();
                                                                return;
                                                            } else {
                                                                Double dtbus = Double.valueOf(datbus.getText().toString());

                                                                if (dalegA.getText().toString().length() == 0) {
                                                                    Toast.makeText(this, R.string.enter_royalty_holder_leg_a_business, Toast.LENGTH_SHORT).show();
                                                                    return;
                                                                } else {

                                                                    if (dalegB.getText().toString().length() == 0) {
                                                                        Toast.makeText(this, R.string.enter_royalty_holder_leg_b_business, Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else {

                                                                        Double dlega = Double.valueOf(dalegA.getText().toString());
                                                                        Double dlegb = Double.valueOf(dalegB.getText().toString());

                                                                        // Same bound as the other holder branches, with a
                                                                        // message that names it: the holder total may not
                                                                        // exceed the main largest leg.
                                                                        if (maxLeg1 < dtbus) {
                                                                            Toast.makeText(this, "Downline Total B.V. should not greater then max leg B.V.", Toast.LENGTH_LONG).show();
                                                                            return;
                                                                        } else {

                                                                            // When the two holder legs fit inside the holder
                                                                            // total, the larger one is tested and its royalty
                                                                            // deducted; otherwise the else at the end explains
                                                                            // the sum rule.
                                                                            if (!((dlega + dlegb) > dtbus)) {

                                                                                if (!(dlega > dlegb)) {
                                                                                    if (!((dlegb >= 465000) && ((dtbus - dlegb) < 115000))) {
                                                                                        royalityBonus -= calculateRoyaltyBonus(dlegb, (dtbus - dlegb));

                                                                                    } else {
                                                                                        Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Royalty Business", Toast.LENGTH_LONG).show();
                                                                                        return;
                                                                                    }
                                                                                } else {
                                                                                    if (!((dlega >= 465000) && ((dtbus - dlega) < 115000))) {
                                                                                        royalityBonus -= calculateRoyaltyBonus(dlega, (dtbus - dlega));

                                                                                    } else {
                                                                                        Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Royalty Business", Toast.LENGTH_LONG).show();
                                                                                        return;
                                                                                    }
                                                                                }

                                                                                // Three-leg results add leg C to the extras; the
                                                                                // return leaves calculate right after starting
                                                                                // Result.
                                                                                Intent goResult = new Intent(this, Result.class);

                                                                                goResult.putExtra("nlegs", 3L);

                                                                                goResult.putExtra("techInc", "" + techBonus);
                                                                                goResult.putExtra("royalInc", "" + royalityBonus);

                                                                                goResult.putExtra("Abus", legA.getText().toString());
                                                                                goResult.putExtra("Bbus", legB.getText().toString());

                                                                                goResult.putExtra("Cbus", legC.getText().toString());

                                                                                goResult.putExtra("totbus", totalBusiness.getText().toString());

                                                                                startActivity(goResult);
                                                                                return;


                                                                            } else {
                                                                                // Shown when the two holder legs add up to more than
                                                                                // the holder total.
                                                                                Toast.makeText(this, "Downline total B.V. must be greater then downline (leg A + leg B)", Toast.LENGTH_LONG).show();
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else if (downlineLegChoice == 2) {
                                                        // Three holder legs: the largest of dalegA to dalegC
                                                        // is tested and deducted, with the same bounds as
                                                        // the two-leg royalty branch.
                                                        if (datbus.getText().toString().length() == 0) {
                                                            Toast.makeText(this, "Enter Leg A Royalty Holder's Total Business", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        } else {

                                                            if (danleg.getSelectedItemPosition() == 0) {
                                                                Toast.makeText(this, "Select Royalty Holder's No. of Legs", Toast.LENGTH_SHORT).show();
                                                                return;
                                                            } else {
                                                                Double dAtbus = Double.valueOf(datbus.getText().toString());

                                                                if (dalegA.getText().toString().length() == 0) {
                                                                    Toast.makeText(this, "Enter Royalty Holder's Leg A Business", Toast.LENGTH_SHORT).show();
                                                                    return;
                                                                } else {

                                                                    if (dalegB.getText().toString().length() == 0) {
                                                                        Toast.makeText(this, "Enter Royalty Holder's Leg B Business", Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else {
                                                                        if (dalegC.getText().toString().length() == 0) {
                                                                            Toast.makeText(this, "Enter Royalty Holder's Leg C Business", Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        } else {

                                                                            Double dalega = Double.valueOf(dalegA.getText().toString());
                                                                            Double dalegb = Double.valueOf(dalegB.getText().toString());
                                                                            Double dalegc = Double.valueOf(dalegC.getText().toString());

                                                                            List<Double> dal = new ArrayList<>();

                                                                            dal.add(dalega);
                                                                            dal.add(dalegb);
                                                                            dal.add(dalegc);

                                                                            // Only the largest holder leg is compared against
                                                                            // 465,000 and 115,000 and deducted.
                                                                            Double mdAleg1 = Collections.max(dal);

                                                                            if (maxLeg1 < dAtbus) {
                                                                                Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                                return;
                                                                            } else {
                                                                                if (((dalega + dalegb + dalegc) > dAtbus)) {
                                                                                    Toast.makeText(this, "Wrong Input!", Toast.LENGTH_SHORT).show();
                                                                                    return;
                                                                                } else {

                                                                                    // A largest holder leg of 465,000 or more with under
                                                                                    // 115,000 beside it stops the press; otherwise its
                                                                                    // royalty is subtracted and Result starts.
                                                                                    if ((mdAleg1 >= 465000 && (dAtbus - mdAleg1) < 115000)) {
                                                                                        Toast.makeText(this, "Wrong Input! \nPlease Enter Down Line Technical Business", Toast.LENGTH_LONG).show();
                                                                                        return;
                                                                                    } else {
                                                                                        royalityBonus -= calculateRoyaltyBonus(mdAleg1, (dAtbus - mdAleg1));

                                                                                        Intent goResult = new Intent(this, Result.class);

                                                                                        goResult.putExtra("nlegs", 3L);

                                                                                        goResult.putExtra("techInc", "" + techBonus);
                                                                                        goResult.putExtra("royalInc", "" + royalityBonus);

                                                                                        goResult.putExtra("Abus", legA.getText().toString());
                                                                                        goResult.putExtra("Bbus", legB.getText().toString());
                                                                                        goResult.putExtra("Cbus", legC.getText().toString());
                                                                                        goResult.putExtra("totbus", totalBusiness.getText().toString());
                                                                                        startActivity(goResult);
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        return;
                                                    }
                                                }
                                            }
                                        } else {
                                            // Largest leg under 465,000: no holder figures, so the
                                            // result starts with both amounts; the technical
                                            // amount is 0.0 here because the technical test needs
                                            // a largest leg of 500,000.
                                            Intent goResult = new Intent(this, Result.class);

                                            goResult.putExtra("nlegs", 3L);

                                            goResult.putExtra("techInc", "" + techBonus);
                                            goResult.putExtra("royalInc", "" + royalityBonus);

                                            goResult.putExtra("Abus", legA.getText().toString());
                                            goResult.putExtra("Bbus", legB.getText().toString());
                                            goResult.putExtra("Cbus", legC.getText().toString());
                                            goResult.putExtra("totbus", totalBusiness.getText().toString());
                                            startActivity(goResult);
                                        }
                                    } else {
                                        // A total within 1,500 of the three legs stops here with
                                        // the royalty minimum message.
                                        Toast.makeText(this, " minimum purchase of RCM Products is equivalent to 1500 B.V for Royalty Bonus", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                } else {
                                    // No royalty means no technical bonus either, so both amounts
                                    // go as "0.0"; the total must still exceed the three legs by
                                    // at least 100.
                                    if (!(tbus >= (lA + lB + lC + 100))) {
                                        Toast.makeText(this, R.string.minimum_purchase_required_performance, Toast.LENGTH_LONG).show();
                                        return;
                                    } else {
                                        Intent goResult = new Intent(this, Result.class);

                                        goResult.putExtra("nlegs", 3L);

                                        goResult.putExtra("techInc", "" + techBonus);
                                        goResult.putExtra("royalInc", "" + royalityBonus);

                                        goResult.putExtra("Abus", legA.getText().toString());
                                        goResult.putExtra("Bbus", legB.getText().toString());
                                        goResult.putExtra("Cbus", legC.getText().toString());
                                        goResult.putExtra("totbus", totalBusiness.getText().toString());
                                        startActivity(goResult);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Every leg count reaches this prompt when the total is empty, before any leg field is
            // looked at.
            Toast.makeText(this, R.string.enter_tot_business, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Lint's SetTextI18n warning is suppressed because the listeners below build label text by
     * joining holderType with fixed English words.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashScreen.Companion.installSplashScreen(this);

        // The layout must be set before the findViewById calls below, which return null for views
        // not yet in the content view.
        setContentView(R.layout.activity_main);

        // Only views declared in the layout are looked up here; the main leg and holder leg fields
        // come from the spinner listeners.
        totalBusiness = findViewById(R.id.totalBus);
        nLeg = findViewById(R.id.nleg);

        legCont = findViewById(R.id.legcont);

        dalegCont = findViewById(R.id.dalegcont);
        tvDatbus = findViewById(R.id.tvdatbus);
        datbus = findViewById(R.id.datbus);

        dallCont = findViewById(R.id.dallcont);

        danleg = findViewById(R.id.danleg);

        next = findViewById(R.id.next);

        // Every press reruns the full calculation from the fields' current text.
        next.setOnClickListener(v -> {
            calculate();
        });

        // Entries come from array resources; the listeners below act on positions, so reordering
        // an array changes which case each entry triggers.
        ArrayAdapter<CharSequence> nLegAdapter = ArrayAdapter.createFromResource(this, R.array.nleg, R.layout.spinner_item);
        ArrayAdapter<CharSequence> danLegAdapter = ArrayAdapter.createFromResource(this, R.array.dnleg, R.layout.spinner_item);

        nLeg.setAdapter(nLegAdapter);
        danleg.setAdapter(danLegAdapter);

        // Prefills the total and puts the cursor after its five characters.
        totalBusiness.setText("10000");
        totalBusiness.setSelection(5);

        // Preselects position 3, which the listener below treats as two legs.
        nLeg.setSelection(3);

        // Builds the leg inputs for the chosen number of legs
        nLeg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 resets the screen, 1 opens Result with no legs, 2 to 4 build one to
                // three leg fields. Each building case clears both containers before adding
                // anything.
                switch (position) {
                    case 0:
                        // Hides the holder section and empties both containers, leaving only the
                        // total and the spinner usable.
                        dalegCont.setVisibility(View.GONE);
                        dallCont.removeAllViews();

                        legCont.removeAllViews();

                        next.setEnabled(false);
                        next.setVisibility(View.INVISIBLE);

                        nLegChoice = -1L;
                        break;
                    // No-leg case: with a total present, Result opens with nlegs 0 and the total
                    // only. The spinner is then put back to position 0, since a spinner does not
                    // report a selection of the entry it already shows, and this lets the entry be
                    // chosen again.
                    case 1: {
                        if (totalBusiness.getText().toString().length() == 0) {
                            Toast.makeText(MainActivity.this, R.string.enter_tot_business, Toast.LENGTH_SHORT).show();
                        } else {

                            dallCont.removeAllViews();

                            legCont.removeAllViews();

                            Intent goResult = new Intent(MainActivity.this, Result.class);

                            goResult.putExtra("nlegs", 0L);

                            goResult.putExtra("totbus", totalBusiness.getText().toString());
                            startActivity(goResult);
                        }

                        // Runs whether or not Result was started, so this entry acts like a button
                        // rather than a lasting choice.
                        nLeg.setSelection(0);

                        next.setVisibility(View.INVISIBLE);
                        next.setEnabled(false);

                        nLegChoice = 0L;
                    }
                    break;
                    // One leg: with an empty total the spinner goes back to 0 and no field is
                    // built; the button and nLegChoice lines after the if/else run in both
                    // outcomes.
                    case 2:
                        if (totalBusiness.getText().toString().length() == 0) {
                            Toast.makeText(MainActivity.this, R.string.enter_tot_business, Toast.LENGTH_SHORT).show();
                            nLeg.setSelection(0);
                        } else {
                            // A new leg count voids any holder entries, so the section is hidden
                            // and its legs removed. Unlike the two- and three-leg cases, the
                            // holder spinner keeps its position; calculate's one-leg path never
                            // reads it.
                            dalegCont.setVisibility(View.GONE);
                            dallCont.removeAllViews();

                            legCont.removeAllViews();

                            if (legCont != null) {

                                tvLegA = new AppCompatTextView(MainActivity.this);
                                tvLegA.setText(R.string.leg_a_business);
                                // Typeface.create with a family name; sans-serif-medium is one of
                                // the platform's built-in font families.
                                tvLegA.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvLegA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                                // ContextCompat.getColor chooses the themed lookup on newer API
                                // levels itself; the other cases reach the same result with an
                                // explicit version check.
                                tvLegA.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));

                                LinearLayout.LayoutParams labelParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                // The 32 dp top margin separates each label from the field above
                                // it; applyDimension turns it into pixels for the current display.
                                labelParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);

                                tvLegA.setLayoutParams(labelParams);

                                // The field is created in code, so its size, background, margins,
                                // padding and input type are all set here; none come from the
                                // layout.
                                legA = new AppCompatEditText(MainActivity.this);
                                legA.setHint(R.string.enter_leg_a_business);
                                legA.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                legA.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams.gravity = Gravity.CENTER;

                                // Padding of 10 dp on every side, converted once per side.
                                legA.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                legA.setLayoutParams(legEditParams);

                                // TYPE_CLASS_NUMBER without flags limits entry to digits, with no
                                // decimal point or sign; the field can still be left empty, which
                                // calculate checks.
                                legA.setInputType(InputType.TYPE_CLASS_NUMBER);

                                // Label first, then field, so each pair reads top to bottom in
                                // legCont.
                                legCont.addView(tvLegA);
                                legCont.addView(legA);

                            }
                        }
                        next.setEnabled(true);
                        next.setVisibility(View.VISIBLE);

                        nLegChoice = 1L;
                        break;
                    // Two legs: the one-leg steps plus a leg B pair, and the holder spinner also
                    // returns to position 0.
                    case 3:
                        if (totalBusiness.getText().toString().length() == 0) {
                            Toast.makeText(MainActivity.this, R.string.enter_tot_business, Toast.LENGTH_SHORT).show();
                            nLeg.setSelection(0);
                        } else {
                            dalegCont.setVisibility(View.GONE);
                            // Returning the holder spinner to 0 means calculate will ask for a
                            // holder leg count again if a holder section is needed.
                            danleg.setSelection(0);

                            dallCont.removeAllViews();

                            legCont.removeAllViews();

                            if (legCont != null) {

                                tvLegA = new AppCompatTextView(MainActivity.this);
                                tvLegA.setText(R.string.leg_a_business);
                                tvLegA.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvLegA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                                // getColor(int, Theme) exists from API 23 (M); older devices use
                                // the one-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tvLegA.setTextColor(getResources().getColor(R.color.orange, getTheme()));

                                } else {

                                    tvLegA.setTextColor(getResources().getColor(R.color.orange));

                                }


                                LinearLayout.LayoutParams labelParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                labelParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                tvLegA.setLayoutParams(labelParams);

                                legA = new AppCompatEditText(MainActivity.this);
                                legA.setHint(R.string.enter_leg_a_business);
                                legA.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                legA.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams.gravity = Gravity.CENTER;

                                legA.setLayoutParams(legEditParams);

                                legA.setInputType(InputType.TYPE_CLASS_NUMBER);

                                legA.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                legCont.addView(tvLegA);
                                legCont.addView(legA);

                                // The leg B pair is built exactly as leg A, with its own
                                // LayoutParams objects.
                                tvLegB = new AppCompatTextView(MainActivity.this);
                                tvLegB.setText(R.string.leg_b_business);
                                tvLegB.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvLegB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tvLegB.setTextColor(getResources().getColor(R.color.orange, getTheme()));
                                } else {
                                    tvLegB.setTextColor(getResources().getColor(R.color.orange));
                                }

                                LinearLayout.LayoutParams labelParams2 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                labelParams2.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);

                                tvLegB.setLayoutParams(labelParams2);

                                legB = new AppCompatEditText(MainActivity.this);
                                legB.setHint(R.string.enter_leg_b_business);
                                legB.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                legB.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams2 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams2.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams2.gravity = Gravity.CENTER;

                                legB.setLayoutParams(legEditParams2);

                                legB.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                legB.setInputType(InputType.TYPE_CLASS_NUMBER);

                                legCont.addView(tvLegB);
                                legCont.addView(legB);

                            }
                        }
                        next.setEnabled(true);
                        next.setVisibility(View.VISIBLE);

                        nLegChoice = 2L;
                        break;
                    // Three legs: the two-leg steps plus a leg C pair.
                    case 4: {
                        if (totalBusiness.getText().toString().length() == 0) {
                            Toast.makeText(MainActivity.this, R.string.enter_tot_business, Toast.LENGTH_SHORT).show();
                            nLeg.setSelection(0);
                        } else {
                            dalegCont.setVisibility(View.GONE);
                            danleg.setSelection(0);

                            dallCont.removeAllViews();

                            legCont.removeAllViews();

                            if (legCont != null) {

                                tvLegA = new AppCompatTextView(MainActivity.this);
                                tvLegA.setText(R.string.leg_a_business);
                                tvLegA.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvLegA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tvLegA.setTextColor(getResources().getColor(R.color.orange, getTheme()));
                                } else {
                                    tvLegA.setTextColor(getResources().getColor(R.color.orange));
                                }

                                LinearLayout.LayoutParams labelParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                labelParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);

                                tvLegA.setLayoutParams(labelParams);

                                legA = new AppCompatEditText(MainActivity.this);
                                legA.setHint(R.string.leg_a_business);
                                legA.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                legA.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams.gravity = Gravity.CENTER;

                                legA.setLayoutParams(legEditParams);

                                legA.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                legA.setInputType(InputType.TYPE_CLASS_NUMBER);

                                legCont.addView(tvLegA);
                                legCont.addView(legA);

                                tvLegB = new AppCompatTextView(MainActivity.this);
                                tvLegB.setText(R.string.leg_b_business);
                                tvLegB.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvLegB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tvLegB.setTextColor(getResources().getColor(R.color.orange, getTheme()));
                                } else {
                                    tvLegB.setTextColor(getResources().getColor(R.color.orange));
                                }

                                LinearLayout.LayoutParams labelParams2 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                labelParams2.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);

                                tvLegB.setLayoutParams(labelParams2);

                                legB = new AppCompatEditText(MainActivity.this);
                                legB.setHint(R.string.enter_leg_b_business);
                                legB.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                legB.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams2 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams2.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams2.gravity = Gravity.CENTER;

                                legB.setLayoutParams(legEditParams2);

                                legB.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                legB.setInputType(InputType.TYPE_CLASS_NUMBER);

                                legCont.addView(tvLegB);
                                legCont.addView(legB);

                                // Leg C pair; calculate reads legC only when nLegChoice is 3.
                                tvLegC = new AppCompatTextView(MainActivity.this);
                                tvLegC.setText(R.string.leg_c_business);
                                tvLegC.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvLegC.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tvLegC.setTextColor(getResources().getColor(R.color.orange, getTheme()));
                                } else {
                                    tvLegC.setTextColor(getResources().getColor(R.color.orange));
                                }

                                LinearLayout.LayoutParams labelParams3 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);

                                labelParams3.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);

                                tvLegC.setLayoutParams(labelParams3);

                                legC = new AppCompatEditText(MainActivity.this);
                                legC.setHint(R.string.enter_leg_c_business);
                                legC.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                legC.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams3 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams3.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams3.gravity = Gravity.CENTER;

                                legC.setLayoutParams(legEditParams3);

                                legC.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                legC.setInputType(InputType.TYPE_CLASS_NUMBER);

                                legCont.addView(tvLegC);
                                legCont.addView(legC);

                            }
                        }
                        // These lines run whether or not the total was present, after any reset to
                        // position 0 above has been requested.
                        next.setEnabled(true);
                        next.setVisibility(View.VISIBLE);

                        nLegChoice = 3L;
                    }
                    break;
                }
            }

            // Nothing changes when the selection disappears; the fields and nLegChoice of the last
            // case stay as they were.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Builds the downline leg inputs for the holder's number of legs
        danleg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 clears the holder legs, 1 builds two holder leg pairs and 2 builds
                // three; the stored leg count is set only after the holder total check passes.
                switch (position) {
                    // Clearing leaves downlineLegChoice at its last value; calculate's position
                    // check keeps that value from being used.
                    case 0:
                        dallCont.removeAllViews();
                        break;
                    case 1:
                        // No holder leg fields are built without a holder total. The spinner is
                        // put back to 0 and the early return skips setting downlineLegChoice, so
                        // the previous value stays.
                        if (datbus.getText().toString().length() == 0) {
                            Toast.makeText(MainActivity.this, R.string.enter_tot_business, Toast.LENGTH_SHORT).show();
                            danleg.setSelection(0);
                            return;
                        } else {
                            dallCont.removeAllViews();

                            if (dallCont != null) {

                                tvDalegA = new AppCompatTextView(MainActivity.this);
                                // The label prefix is holderType as it stands now; calculate sets
                                // it before revealing the holder section, so it names the holder
                                // kind current at that time.
                                tvDalegA.setText(holderType + " Leg A Business");
                                tvDalegA.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvDalegA.setTextSize(TypedValue.COMPLEX_UNIT_SP, downlineTextSize);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tvDalegA.setTextColor(getResources().getColor(R.color.orange, getTheme()));
                                } else {
                                    tvDalegA.setTextColor(getResources().getColor(R.color.orange));
                                }

                                LinearLayout.LayoutParams labelParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                labelParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);

                                tvDalegA.setLayoutParams(labelParams);

                                dalegA = new AppCompatEditText(MainActivity.this);
                                // Holder fields reuse the main leg hint strings; only their labels
                                // mark them as the holder's.
                                dalegA.setHint(R.string.enter_leg_a_business);
                                dalegA.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                dalegA.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams.gravity = Gravity.CENTER;

                                dalegA.setLayoutParams(legEditParams);

                                dalegA.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                // Digit-only entry, as for the main legs.
                                dalegA.setInputType(InputType.TYPE_CLASS_NUMBER);

                                dallCont.addView(tvDalegA);
                                dallCont.addView(dalegA);

                                tvDalegB = new AppCompatTextView(MainActivity.this);
                                tvDalegB.setText(holderType + " Leg B Business");
                                tvDalegB.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvDalegB.setTextSize(TypedValue.COMPLEX_UNIT_SP, downlineTextSize);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tvDalegB.setTextColor(getResources().getColor(R.color.orange, getTheme()));
                                } else {
                                    tvDalegB.setTextColor(getResources().getColor(R.color.orange));
                                }

                                LinearLayout.LayoutParams labelParams2 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                labelParams2.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);

                                tvDalegB.setLayoutParams(labelParams2);

                                dalegB = new AppCompatEditText(MainActivity.this);
                                dalegB.setHint(R.string.enter_leg_b_business);
                                dalegB.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                dalegB.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams2 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams2.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams2.gravity = Gravity.CENTER;

                                dalegB.setLayoutParams(legEditParams2);

                                dalegB.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                dalegB.setInputType(InputType.TYPE_CLASS_NUMBER);

                                dallCont.addView(tvDalegB);
                                dallCont.addView(dalegB);

                            }
                        }
                        // 1 stands for two holder legs; the empty-total case returned above, so
                        // this is reached only with a holder total present.
                        downlineLegChoice = 1L;
                        break;
                    // Three holder legs: the two-leg build plus a leg C pair, stored as 2.
                    case 2:
                        if (datbus.getText().toString().length() == 0) {
                            Toast.makeText(MainActivity.this, R.string.enter_tot_business, Toast.LENGTH_SHORT).show();
                            danleg.setSelection(0);
                            return;
                        } else {
                            dallCont.removeAllViews();

                            if (dallCont != null) {

                                tvDalegA = new AppCompatTextView(MainActivity.this);
                                tvDalegA.setText(holderType + " Leg A Business");
                                tvDalegA.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvDalegA.setTextSize(TypedValue.COMPLEX_UNIT_SP, downlineTextSize);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tvDalegA.setTextColor(getResources().getColor(R.color.orange, getTheme()));
                                } else {
                                    tvDalegA.setTextColor(getResources().getColor(R.color.orange));
                                }

                                LinearLayout.LayoutParams labelParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                labelParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);

                                tvDalegA.setLayoutParams(labelParams);

                                dalegA = new AppCompatEditText(MainActivity.this);
                                dalegA.setHint(R.string.enter_leg_a_business);
                                dalegA.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                dalegA.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams.gravity = Gravity.CENTER;

                                dalegA.setLayoutParams(legEditParams);

                                dalegA.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                dalegA.setInputType(InputType.TYPE_CLASS_NUMBER);

                                dallCont.addView(tvDalegA);
                                dallCont.addView(dalegA);

                                tvDalegB = new AppCompatTextView(MainActivity.this);
                                tvDalegB.setText(holderType + " Leg B Business");
                                tvDalegB.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvDalegB.setTextSize(TypedValue.COMPLEX_UNIT_SP, downlineTextSize);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tvDalegB.setTextColor(getResources().getColor(R.color.orange, getTheme()));
                                } else {
                                    tvDalegB.setTextColor(getResources().getColor(R.color.orange));
                                }

                                LinearLayout.LayoutParams labelParams2 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                labelParams2.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);

                                tvDalegB.setLayoutParams(labelParams2);

                                dalegB = new AppCompatEditText(MainActivity.this);
                                dalegB.setHint(R.string.enter_leg_b_business);
                                dalegB.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                dalegB.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams2 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams2.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams2.gravity = Gravity.CENTER;

                                dalegB.setLayoutParams(legEditParams2);

                                dalegB.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                dalegB.setInputType(InputType.TYPE_CLASS_NUMBER);

                                dallCont.addView(tvDalegB);
                                dallCont.addView(dalegB);

                                // Leg C pair for the holder; calculate reads dalegC only when
                                // downlineLegChoice is 2.
                                tvDalegC = new AppCompatTextView(MainActivity.this);
                                tvDalegC.setText(holderType + " Leg C Business");
                                tvDalegC.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                tvDalegC.setTextSize(TypedValue.COMPLEX_UNIT_SP, downlineTextSize);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tvDalegC.setTextColor(getResources().getColor(R.color.orange, getTheme()));
                                } else {
                                    tvDalegC.setTextColor(getResources().getColor(R.color.orange));
                                }

                                LinearLayout.LayoutParams labelParams3 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                labelParams3.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelMarginTop, getResources().getDisplayMetrics()), 0, 0);

                                tvDalegC.setLayoutParams(labelParams3);

                                dalegC = new AppCompatEditText(MainActivity.this);
                                dalegC.setHint(R.string.enter_leg_c_business);
                                dalegC.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
                                dalegC.setBackgroundResource(R.drawable.edit_text_bg);

                                LinearLayout.LayoutParams legEditParams3 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                                legEditParams3.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextMarginTop, getResources().getDisplayMetrics()), 0, 0);
                                legEditParams3.gravity = Gravity.CENTER;

                                dalegC.setLayoutParams(legEditParams2);

                                dalegC.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextPadding, getResources().getDisplayMetrics()));

                                dalegC.setInputType(InputType.TYPE_CLASS_NUMBER);

                                dallCont.addView(tvDalegC);
                                dallCont.addView(dalegC);

                            }
                        }
                        // 2 stands for three holder legs.
                        downlineLegChoice = 2L;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource whose help, share and rating items are handled below.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intent intent;

        // Items with other ids start nothing; every item then goes through the superclass call.
        switch (item.getItemId()) {
            case R.id.help:
                intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.share:
                // Sends a plain-text message through whatever app the user picks; wrapping it in
                // createChooser shows the picker each time instead of reusing a default app.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "RCM Monthly Statement Calculator \nhttps://play.google.com/store/apps/details?id=com.lanranor");
                intent = Intent.createChooser(intent, "Share Via");
                startActivity(intent);
                break;
            case R.id.rating:
                // Opens the app's store page in whatever activity handles that link.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanranor"));
                startActivity(intent);
                break;
        }
        // Each handled item still falls through to the superclass call, and its return value is
        // what the framework receives.
        return super.onOptionsItemSelected(item);
    }

}
