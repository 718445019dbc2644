package in.pelradex.geartab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric, its Android host on these machines; run only when named.
 * With no screen it prints the launcher entries that the manifest registers. With
 * -Dscreen=GearSpur (any of the six) and -Dinput=modulev=2,teethv=20,... it starts that screen
 * through its launcher intent, types each value into the field of that id, clicks Calculate and
 * prints every result field, or the exception that the handler throws.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        if (screen == null) {
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            for (ResolveInfo entry : launcherEntries()) {
                System.out.println(entry.loadLabel(pm) + ": " + entry.activityInfo.name);
            }
            return;
        }
        Activity activity = launch(screen);
        type(activity, System.getProperty("input", ""));
        try {
            click(activity);
        } catch (RuntimeException e) {
            // The handler's exception can arrive wrapped, so the innermost cause is printed.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println(cause);
            return;
        }
        for (View view : views(activity.findViewById(android.R.id.content), new ArrayList<>())) {
            // EditText and Button are TextViews too and are left out. Labels are printed along
            // with the results.
            if (view instanceof TextView && !(view instanceof EditText) && !(view instanceof Button)) {
                System.out.println(activity.getResources().getResourceEntryName(view.getId()) + " = "
                        + ((TextView) view).getText());
            }
        }
    }

    static List<ResolveInfo> launcherEntries() {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own launcher entries.
        return app.getPackageManager().queryIntentActivities(launcherIntent().setPackage(app.getPackageName()), 0);
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Starts the screen whose launcher entry names the class {@code screen}. */
    static Activity launch(String screen) throws ClassNotFoundException {
        for (ResolveInfo entry : launcherEntries()) {
            String name = entry.activityInfo.name;
            // Matching on "." + screen keeps a name from matching a class that merely ends with
            // the same letters. The first match wins.
            if (name.endsWith("." + screen)) {
                Intent intent = launcherIntent().setClassName(entry.activityInfo.packageName, name);
                // setup() runs the activity through create, start and resume so its views exist.
                // The intent is passed so getIntent() returns the launcher intent.
                return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                        .setup().get();
            }
        }
        throw new IllegalArgumentException("no launcher entry for " + screen);
    }

    /** Types each value of {@code input}, as id=value pairs split by commas, into its field. */
    static void type(Activity activity, String input) {
        // An empty input or stray commas give empty pairs, which are skipped.
        for (String pair : input.split(",")) {
            if (!pair.isEmpty()) {
                // Limit 2 keeps any further '=' in the value. Each key must be a view id in the
                // package, since getIdentifier gives 0 otherwise.
                String[] field = pair.split("=", 2);
                int id = activity.getResources().getIdentifier(field[0].trim(), "id", activity.getPackageName());
                ((TextView) activity.findViewById(id)).setText(field[1].trim());
            }
        }
    }

    /** Clicks the screen's Calculate button. */
    static void click(Activity activity) {
        // Every Button is clicked, so this clicks only Calculate only while a screen has a single
        // button.
        for (View view : views(activity.findViewById(android.R.id.content), new ArrayList<>())) {
            if (view instanceof Button) {
                view.performClick();
            }
        }
    }

    /**
     * Depth-first, each parent added before its children.
     */
    private static List<View> views(View view, List<View> found) {
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
