package splash;

import android.app.Activity;

import com.lanranor.R;

/**
 * Ends the launch splash. The manifest starts MainActivity on SplashTheme, whose window background
 * is the splash colour; install puts the activity on AppTheme before its content is set.
 */
public final class SplashInstaller {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public void install(Activity activity) {
            activity.setTheme(R.style.AppTheme);
        }
    }
}
