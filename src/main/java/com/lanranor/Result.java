/*
 * Turns the figures in the starting Intent into a bonus statement. onCreate parses the total and
 * the first nlegs leg amounts from strings, prices the performance bonus through
 * calculatePerformanceRate, and takes the technical and royalty amounts as given. Every line then
 * goes through showFigure, which fills one text view and makes it visible.
 */
package com.lanranor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/**
 * Shows the month's statement from the figures MainActivity puts: the total and each leg given,
 * the performance bonus worked out here, the technical and royalty amounts as received, and their
 * sum.
 */
public final class Result extends AppCompatActivity {

    /**
     * Prints at most two decimals and no grouping, so 1150.0 shows as 1150 and 80499.77 stays as
     * it is.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("0.##");

    // Rate of the performance slab that the business reaches
    private double calculatePerformanceRate(Double bus) {
        // Thresholds are checked from the top down and each is inclusive: 10000 gets .115 while
        // 9999 falls to .10, and 350000 or more gets .25.
        if (bus >= 350_000) return .25;
        else if (bus >= 260_000) return .23;
        else if (bus >= 170_000) return .21;
        else if (bus >= 115_000) return .19;
        else if (bus >= 70_000) return .17;
        else if (bus >= 40_000) return .15;
        else if (bus >= 20_000) return .13;
        else if (bus >= 10_000) return .115;
        else return .10;
    }

    /**
     * The performance bonus is the total's slab rate times the total, less each given leg's slab
     * rate times that leg.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);

        Intent intent = getIntent();

        // MainActivity puts nlegs as a long.
        long nlegs = intent.getLongExtra("nlegs", 0L);

        // Amounts arrive as decimal strings and are parsed here; a total of 10000 starts the bonus
        // at .115 × 10000 = 1150.
        Double tbus = Double.valueOf(intent.getStringExtra("totbus"));
        showFigure(R.id.totbus, R.string.total_business, tbus);

        double performanceBonus = calculatePerformanceRate(tbus) * tbus;

        String[] legKeys = {"Abus", "Bbus", "Cbus"};
        int[] legViews = {R.id.abus, R.id.bbus, R.id.cbus};
        int[] legLabels = {R.string.leg_a_business, R.string.leg_b_business, R.string.leg_c_business};

        // Legs are read in the order A, B, C, and only as many as nlegs. For a total of 1000000
        // with legs 450000, 380000 and 150000, the bonus is 250000 − 112500 − 95000 − 28500 =
        // 14000.
        for (int i = 0; i < nlegs; i++) {
            Double leg = Double.valueOf(intent.getStringExtra(legKeys[i]));
            showFigure(legViews[i], legLabels[i], leg);
            performanceBonus -= calculatePerformanceRate(leg) * leg;
        }

        // techInc and royalInc are put only for two and three legs.
        double techBonus = intent.hasExtra("techInc") ? Double.valueOf(intent.getStringExtra("techInc")) : 0;
        double royalityBonus = intent.hasExtra("royalInc") ? Double.valueOf(intent.getStringExtra("royalInc")) : 0;

        showFigure(R.id.performance, R.string.performance_bonus, performanceBonus);
        showFigure(R.id.technical, R.string.technical_bonus, techBonus);
        showFigure(R.id.royalty, R.string.royalty_bonus, royalityBonus);
        // The total line is the plain sum of the three amounts, and an absent technical or royalty
        // extra counts as zero.
        showFigure(R.id.total, R.string.total_bonus, performanceBonus + techBonus + royalityBonus);
    }

    private void showFigure(int viewId, int labelId, double value) {
        AppCompatTextView figure = findViewById(viewId);
        // The figure string joins the label and the formatted amount, as in Performance Bonus:
        // 1150. Views of legs that are not read are never made visible here.
        figure.setText(getString(R.string.figure, getString(labelId), amountFormat.format(value)));
        figure.setVisibility(View.VISIBLE);
    }
}
