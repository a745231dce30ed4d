/*
 * Opens MainActivity and presses each action bar menu item through the toolbar's Menu, then checks
 * the Intent that the item started. Help is also followed into HelpActivity to check the text it
 * shows. The share and rate items must both point to the same store page.
 */
package com.lanranor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Presses the items of the menu that MainActivity puts in its action bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.lanranor";

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private Intent press(int item) {
        // The action bar is found by the AppCompat toolbar id, and its Menu holds the items that
        // MainActivity inflated.
        Toolbar actionBar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        Menu menu = actionBar.getMenu();
        // performIdentifierAction runs the same handler that a tap on the item would run.
        menu.performIdentifierAction(item, 0);
        // Returns null if the item started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void helpOpensTheHelpText() {
        Intent intent = press(R.id.help);
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

        // The Intent from the menu is reused to build HelpActivity, which checks that the text
        // view shows the help_text string.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        TextView text = help.findViewById(R.id.helptext);
        assertEquals(help.getString(R.string.help_text), text.getText().toString());
    }

    @Test
    public void shareSendsTheStorePageThroughAChooser() {
        Intent chooser = press(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));

        // The chooser wraps the actual send Intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the end of the shared text is fixed; whatever precedes the newline is free.
        assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + STORE_PAGE));
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent intent = press(R.id.rating);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
    }
}
