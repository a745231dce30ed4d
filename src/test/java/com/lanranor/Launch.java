/*
 * Runs the app's entry screen inside Robolectric without a device. It asks the package manager
 * which activity answers the launcher Intent, builds that class through its full start-up, and
 * walks the window's view tree to print one line per view. It then draws the window into a bitmap
 * and writes it out as a PNG.
 */
package com.lanranor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (mvn -B test -Dtest=Launch): starts the launcher activity that the manifest
 * names, prints its views and saves a screenshot of its window to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package restriction keeps resolution to this app's own launcher activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // The resolved name is loaded by reflection, so the test keeps working if the manifest
        // moves the launcher to another activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);

        // setup() takes the activity through creation, start, resume and becoming visible, so the
        // views are laid out and have sizes before they are drawn.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        System.out.println("Started " + type.getName());
        View window = activity.getWindow().getDecorView();
        print(window, "");

        // The bitmap takes the decor view's laid-out size; native graphics mode is what makes the
        // drawing produce real pixels.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launch.png");
    }

    private static void print(View view, String indent) {
        // Views without an id print as "-", and others print their resource entry name, such as
        // totbus.
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Text that is present wins over the hint, and a field that has neither prints no text
            // part.
            text = textView.getText().length() > 0 ? " text=\"" + textView.getText() + "\""
                    : textView.getHint() != null ? " hint=\"" + textView.getHint() + "\"" : "";
        }
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text + " " + visibility);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces, so the printed indentation mirrors the view
                // hierarchy.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
