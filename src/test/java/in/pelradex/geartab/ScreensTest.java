/*
 * Drives each gear screen through the helpers in Start: launch it by its launcher entry, type
 * id=value pairs into its fields, click its buttons, then read the result fields back. The worked
 * examples compare each result within 0.01, and a failing assertion names the field by its
 * resource entry name. The last two tests loop over every screen, checking that an empty input
 * leaves a result blank and that the Settings menu item is handled.
 */
package in.pelradex.geartab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** Each screen started through its launcher entry, fed a standard worked example, and checked. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * These must match the activity class names exactly, because launch picks the launcher entry
     * whose class name ends in "." plus the screen name.
     */
    private static final String[] SCREENS = {"GearSpur", "Helical_NS", "Helical_TS", "SpiralGleason",
            "StBevelGleason", "StBevelStd"};

    /**
     * Typing must come before the click, since the click runs the calculation on whatever the
     * fields hold at that moment.
     */
    private static Activity calculate(String screen, String input) throws Exception {
        Activity activity = Start.launch(screen);
        Start.type(activity, input);
        Start.click(activity);
        return activity;
    }

    /** Checks the result fields {@code ids} against {@code expected}, in order. */
    private static void check(Activity activity, int[] ids, double... expected) {
        // Only ids.length values are read, so expected must be at least that long; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ids.length; i++) {
            String text = ((TextView) activity.findViewById(ids[i])).getText().toString();
            // Float.parseFloat throws NumberFormatException on a blank field. With the 0.01 delta,
            // a field showing 37.59 passes against 37.588, a gap of 0.002.
            assertEquals(activity.getResources().getResourceEntryName(ids[i]), expected[i], Float.parseFloat(text), 0.01);
        }
    }

    @Test
    public void spurGear() throws Exception {
        Activity a = calculate("GearSpur", "modulev=2,teethv=20,pressureanglev=20,profileshiftcoefficentv=0");
        check(a, new int[] {R.id.pitchdiameterv, R.id.basediameterv, R.id.addendumv, R.id.deddendumv,
                R.id.teethdepthv, R.id.outsidediameterv, R.id.rootdiameterv, R.id.spanteethv, R.id.spanv},
                40, 37.588, 2, 2.5, 4.5, 44, 35, 3, 15.321);
        // A second spur case with a 0.4 profile shift checks the pin and over-pin measurements,
        // which the first case leaves unchecked.
        a = calculate("GearSpur", "modulev=3,teethv=24,pressureanglev=20,profileshiftcoefficentv=0.4");
        check(a, new int[] {R.id.idealpindiameterv, R.id.overpinv, R.id.overpinoddv, R.id.spanteethv, R.id.spanv},
                6, 83.649, 83.483, 4, 32.827);
    }

    @Test
    public void helicalNormalSystem() throws Exception {
        Activity a = calculate("Helical_NS", "modulev=3,pressureanglev=20,noofteethpinionv=12,noofteethgearv=60,"
                + "helixanglev=30,profilecoefficent1v=0.09809,profilecoefficent2v=0");
        check(a, new int[] {R.id.trpranglev, R.id.trworkpranglev, R.id.centerdistancev, R.id.refdiameter1v,
                R.id.refdiameter2v, R.id.workpitchdiameter1v, R.id.workpitchdiameter2v, R.id.tipdiameter1v,
                R.id.tipdiameter2v, R.id.rootdiameter1v, R.id.rootdiameter2v},
                22.796, 23.113, 125.000, 41.569, 207.846, 41.667, 208.333, 48.154, 213.842, 34.658, 200.346);
    }

    @Test
    public void helicalNormalSystemSpans() throws Exception {
        Activity a = calculate("Helical_NS", "modulev=3,pressureanglev=20,noofteethpinionv=24,noofteethgearv=24,"
                + "helixanglev=25,profilecoefficent1v=0.4,profilecoefficent2v=0.4");
        // Pinion and gear get identical teeth counts and coefficients here, so both members expect
        // the same span teeth, 5, and span, 42.008.
        check(a, new int[] {R.id.spanteeth1v, R.id.spanforpinion1v, R.id.spanteeth2v, R.id.spanforgear2v},
                5, 42.008, 5, 42.008);
    }

    @Test
    public void helicalTransverseSystem() throws Exception {
        Activity a = calculate("Helical_TS", "modulev=3,pressureanglev=20,noofteethpinionv=12,noofteethgearv=60,"
                + "helixanglev=30,profilecoefficent1v=0.34462,profilecoefficent2v=0");
        check(a, new int[] {R.id.trworkpranglev, R.id.centerdistancev, R.id.workpitchdiameter1v,
                R.id.workpitchdiameter2v, R.id.addendam1v, R.id.addendam2v, R.id.toothdepthv, R.id.tipdiameter1v,
                R.id.tipdiameter2v, R.id.rootdiameter1v, R.id.rootdiameter2v},
                21.398, 109.000, 36.333, 181.667, 4.000, 2.966, 6.716, 44.000, 185.932, 30.568, 172.500);
    }

    /**
     * This has no trailing comma, so a caller that adds a value supplies the leading comma itself,
     * as the spiral test does.
     */
    private static final String BEVEL = "shaftanglev=90,modulev=3,refpressureanglev=20,noofteethpinionv=20,"
            + "noofteethgearv=40";

    @Test
    public void spiralBevelGleason() throws Exception {
        Activity a = calculate("SpiralGleason", BEVEL + ",meanspiralanglev=35");
        check(a, new int[] {R.id.refconeangle1v, R.id.refconeangle2v, R.id.conedistancev, R.id.facewidthv,
                R.id.addendum1v, R.id.addendum2v, R.id.tipangle1v, R.id.tipangle2v, R.id.tipdiameter1v,
                R.id.tipdiameter2v, R.id.innertipdiameter1v, R.id.innertipdiameter2v, R.id.transversepressureanglev},
                26.565, 63.435, 67.082, 20.125, 3.4275, 1.6725, 29.970, 65.344, 66.131, 121.496, 45.989, 84.896,
                23.957);
    }

    @Test
    public void straightBevelGleason() throws Exception {
        Activity a = calculate("StBevelGleason", BEVEL);
        check(a, new int[] {R.id.addendum1v, R.id.addendum2v, R.id.dedendum1v, R.id.dedendum2v, R.id.tipangle1v,
                R.id.tipangle2v, R.id.rootangle1v, R.id.rootangle2v, R.id.tipdiameter1v, R.id.tipdiameter2v,
                R.id.pitchafextocrown1v, R.id.pitchafextocrown2v},
                4.035, 1.965, 2.529, 4.599, 30.487, 65.594, 24.406, 59.513, 67.218, 121.758, 58.196, 28.243);
    }

    @Test
    public void straightBevelStandard() throws Exception {
        Activity a = calculate("StBevelStd", BEVEL);
        check(a, new int[] {R.id.addendum1v, R.id.addendum2v, R.id.dedendum1v, R.id.dedendum2v, R.id.tipangle1v,
                R.id.tipangle2v, R.id.tipdiameter1v, R.id.tipdiameter2v, R.id.innertipdiameter1v,
                R.id.innertipdiameter2v},
                3, 3, 3.75, 3.75, 29.126, 65.996, 65.367, 122.683, 43.578, 81.789);
    }

    @Test
    public void everyScreenKeepsItsResultsWhenAFieldIsEmpty() throws Exception {
        for (String screen : SCREENS) {
            // GearSpur is checked on its pitch diameter field and every other screen on its first
            // reference diameter.
            int result = screen.equals("GearSpur") ? R.id.pitchdiameterv : R.id.refdiameter1v;
            // An empty string splits to one empty pair, which type skips, so no field is filled
            // before the click.
            Activity activity = calculate(screen, "");
            // The result must still be the empty string after clicking with every input blank.
            assertEquals(screen, "", ((TextView) activity.findViewById(result)).getText().toString());
        }
    }

    @Test
    public void everyScreenHandlesItsSettingsItem() throws Exception {
        for (String screen : SCREENS) {
            Activity activity = Start.launch(screen);
            // The Robolectric fake menu lets the activity populate its options menu without a real
            // window.
            RoboMenu menu = new RoboMenu(activity);
            assertTrue(activity.onCreateOptionsMenu(menu));
            // If a screen lacks this item, findItem returns null and the next line fails with a
            // NullPointerException.
            MenuItem settings = menu.findItem(R.id.action_settings);
            assertEquals("Settings", settings.getTitle().toString());
            // A true return means the screen handled the Settings selection rather than passing it
            // on.
            assertTrue(screen, activity.onOptionsItemSelected(settings));
        }
    }
}
