/*
 * Computes the same straight bevel gear pair dimensions as the Gleason screen, from the same
 * inputs and into views with the same ids. Here the tooth proportions are fixed: both pinion
 * (suffix 1) and gear (suffix 2) get addendum m and dedendum 1.25 m. onCreate sets the layout and
 * loads an ad. onButtonClick re-reads every field on each press and overwrites each result view,
 * and the menu methods inflate and route the options menu. No state carries between clicks.
 */
package in.pelradex.geartab;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StBevelStd extends Activity {

    private AdView mAdView;

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_bevel_gear_std);

        // Builds a default ad request and loads it into the layout's ad view; it must come after
        // setContentView so that R.id.adView resolves.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu){

        // Inflates the shared menu resource; returning true lets the menu show.
        getMenuInflater().inflate(R.menu.my, menu);
        return true;
    }

    /**
     * Same inputs and outputs as the Gleason screen, but the tooth depths are not split by ratio.
     * An empty or non-numeric field throws NumberFormatException, and the results stay as they
     * were.
     */
    public void onButtonClick (View v){

        // The two angle fields are cast only to TextView, which EditText extends, since only
        // getText is used.
        TextView shaftanglev = (TextView) findViewById(R.id.shaftanglev);
        EditText modulev = (EditText) findViewById(R.id.modulev);
        TextView refpressureanglev = (TextView) findViewById(R.id.refpressureanglev);
        EditText noofteethpinionv = (EditText) findViewById(R.id.noofteethpinionv);
        EditText noofteethgearv = (EditText) findViewById(R.id.noofteethgearv);

        try {
        float shaftanglevar = Float.parseFloat(shaftanglev.getText().toString());
        float modulevar = Float.parseFloat(modulev.getText().toString());
        float refpressureanglevar = Float.parseFloat(refpressureanglev.getText().toString());
        float noofteethpinionvar = Float.parseFloat(noofteethpinionv.getText().toString());
        float noofteethgearvar = Float.parseFloat(noofteethgearv.getText().toString());

        // Module 2 with 20 and 40 teeth gives reference diameters 40 and 80.
        float refdiameter1 = modulevar * noofteethpinionvar;
        float refdiameter2 = modulevar * noofteethgearvar;
        // Same cone-angle formula as the Gleason screen: for Σ = 90 it gives atan(1/2) = 26.565°
        // for the pinion and 63.435° for the gear. Zero tooth counts yield Infinity or NaN rather
        // than an exception.
        float refconeangle1 = (float) Math.toDegrees(Math.atan(Math.sin(Math.toRadians(Double.parseDouble(
                shaftanglev.getText().toString()))) / ((noofteethgearvar / noofteethpinionvar) +
                Math.cos(Math.toRadians(Double.parseDouble(shaftanglev.getText().toString()))))));
        float refconeangle2 = shaftanglevar - refconeangle1;
        // R = 80 / (2 sin 63.435°) = 44.72, and the face width is R / 3 = 14.91. A shaft angle of
        // 0 makes R infinite.
        float conedistance = (float) (refdiameter2 / (2 * Math.sin(Math.toRadians(refconeangle2))));
        float facewidth = conedistance / 3;
        float workingdepth = modulevar * 2;
        // Whole depth and clearance keep the 2.188 m and 0.188 m multiples and are computed apart
        // from the addendum and dedendum set below.
        float wholedepth = (float) (modulevar * 2.188);
        float clearance = (float) (modulevar * 0.188);
        // Addendum and dedendum are the same for both members whatever the tooth ratio: module 2
        // gives 2 and 2.5.
        float addendum1 = modulevar * 1;
        float addendum2 = modulevar * 1;
        float dedendum1 = (float) (modulevar * 1.25);
        float dedendum2 = (float) (modulevar * 1.25);
        // atan(2.5 / 44.72) = 3.20° for both members in the example.
        float dedendumangle1 = (float) Math.toDegrees(Math.atan(dedendum1/conedistance));
        float dedendumangle2 = (float) Math.toDegrees(Math.atan(dedendum2/conedistance));
        // Each addendum angle uses the mating member's addendum over R: atan(2 / 44.72) = 2.56°.
        // These angles are not tied to the dedendum angles, so tipangle1 + rootangle2 comes to Σ −
        // 0.64° in the example.
        float addendumangle1 = (float) Math.toDegrees(Math.atan(addendum2/conedistance));
        float addendumangle2 = (float) Math.toDegrees(Math.atan(addendum1/conedistance));
        // Tip and root angles shift the reference cone angle, giving 26.565 + 2.56 = 29.13° and
        // 26.565 − 3.20 = 23.36° for the pinion.
        float tipangle1 = refconeangle1 + addendumangle1;
        float tipangle2 = refconeangle2 + addendumangle2;
        float rootangle1 = refconeangle1 - dedendumangle1;
        float rootangle2 = refconeangle2 - dedendumangle2;
        // 40 + 2 × 2 × cos 26.565° = 43.58 for the pinion tip diameter.
        float tipdiameter1 = refdiameter1 + (float) ((Math.cos(Math.toRadians(refconeangle1)))*addendum1*2);
        float tipdiameter2 = refdiameter2 + (float) ((Math.cos(Math.toRadians(refconeangle2)))*addendum2*2);
        // R cos δ minus the addendum's axial part: 40.0 − 2 × 0.4472 = 39.11 for the pinion.
        float pitchafextocrown1 = (float) ((conedistance * Math.cos(Math.toRadians(refconeangle1))) -
                (addendum1 * Math.sin(Math.toRadians(refconeangle1))));
        float pitchafextocrown2 = (float) ((conedistance * Math.cos(Math.toRadians(refconeangle2))) -
                (addendum2 * Math.sin(Math.toRadians(refconeangle2))));
        // The face width is taken along the tip cone by dividing by cos of the addendum angle. It
        // is then projected onto the axis with cos of the tip angle, and onto the diameter with 2
        // sin of the tip angle.
        float axialfacewidth1 = (float) ((Math.cos(Math.toRadians(tipangle1))) * facewidth/
                (Math.cos(Math.toRadians(addendumangle1))));
        float axialfacewidth2 = (float) ((Math.cos(Math.toRadians(tipangle2))) * facewidth/
                (Math.cos(Math.toRadians(addendumangle2))));
        float innertipdiameter1 = (float) (tipdiameter1 - ((Math.sin(Math.toRadians(tipangle1)))*facewidth*2)/
                (Math.cos(Math.toRadians(addendumangle1))));
        float innertipdiameter2 = (float) (tipdiameter2 - ((Math.sin(Math.toRadians(tipangle2)))*facewidth*2)/
                (Math.cos(Math.toRadians(addendumangle2))));


        // Views are looked up only after all values are computed, so a parse failure leaves every
        // result as it was.
        TextView refdiameter1v = (TextView) findViewById(R.id.refdiameter1v);
        TextView refdiameter2v = (TextView) findViewById(R.id.refdiameter2v);
        TextView refconeangle1v = (TextView) findViewById(R.id.refconeangle1v);
        TextView refconeangle2v = (TextView) findViewById(R.id.refconeangle2v);
        TextView conedistancev = (TextView) findViewById(R.id.conedistancev);
        TextView facewidthv = (TextView) findViewById(R.id.facewidthv);
        TextView workingdepthv = (TextView) findViewById(R.id.workingdepthv);
        TextView wholedepthv = (TextView) findViewById(R.id.wholedepthv);
        TextView clearancev = (TextView) findViewById(R.id.clearancev);
        TextView addendum1v = (TextView) findViewById(R.id.addendum1v);
        TextView addendum2v = (TextView) findViewById(R.id.addendum2v);
        TextView dedendum1v = (TextView) findViewById(R.id.dedendum1v);
        TextView dedendum2v = (TextView) findViewById(R.id.dedendum2v);
        TextView dedendumangle1v = (TextView) findViewById(R.id.dedendumangle1v);
        TextView dedendumangle2v = (TextView) findViewById(R.id.dedendumangle2v);
        TextView addendumangle1v = (TextView) findViewById(R.id.addendumangle1v);
        TextView addendumangle2v = (TextView) findViewById(R.id.addendumangle2v);
        TextView tipangle1v = (TextView) findViewById(R.id.tipangle1v);
        TextView tipangle2v = (TextView) findViewById(R.id.tipangle2v);
        TextView rootangle1v = (TextView) findViewById(R.id.rootangle1v);
        TextView rootangle2v = (TextView) findViewById(R.id.rootangle2v);
        TextView tipdiameter1v = (TextView) findViewById(R.id.tipdiameter1v);
        TextView tipdiameter2v = (TextView) findViewById(R.id.tipdiameter2v);
        TextView pitchafextocrown1v = (TextView) findViewById(R.id.pitchafextocrown1v);
        TextView pitchafextocrown2v = (TextView) findViewById(R.id.pitchafextocrown2v);
        TextView axialfacewidth1v = (TextView) findViewById(R.id.axialfacewidth1v);
        TextView axialfacewidth2v = (TextView) findViewById(R.id.axialfacewidth2v);
        TextView innertipdiameter1v = (TextView) findViewById(R.id.innertipdiameter1v);
        TextView innertipdiameter2v = (TextView) findViewById(R.id.innertipdiameter2v);

        // Float.toString gives unrounded values and switches to exponent form outside 0.001 to 10
        // million.
        refdiameter1v.setText(java.lang.Float.toString(refdiameter1));
        refdiameter2v.setText(java.lang.Float.toString(refdiameter2));
        refconeangle1v.setText(java.lang.Float.toString(refconeangle1));
        refconeangle2v.setText(java.lang.Float.toString(refconeangle2));
        conedistancev.setText(java.lang.Float.toString(conedistance));
        facewidthv.setText(java.lang.Float.toString(facewidth));
        workingdepthv.setText(java.lang.Float.toString(workingdepth));
        wholedepthv.setText(java.lang.Float.toString(wholedepth));
        clearancev.setText(java.lang.Float.toString(clearance));
        addendum1v.setText(java.lang.Float.toString(addendum1));
        addendum2v.setText(java.lang.Float.toString(addendum2));
        dedendum1v.setText(java.lang.Float.toString(dedendum1));
        dedendum2v.setText(java.lang.Float.toString(dedendum2));

        dedendumangle1v.setText(java.lang.Float.toString(dedendumangle1));
        dedendumangle2v.setText(java.lang.Float.toString(dedendumangle2));
        addendumangle1v.setText(java.lang.Float.toString(addendumangle1));
        addendumangle2v.setText(java.lang.Float.toString(addendumangle2));
        tipangle1v.setText(java.lang.Float.toString(tipangle1));
        tipangle2v.setText(java.lang.Float.toString(tipangle2));
        rootangle1v.setText(java.lang.Float.toString(rootangle1));
        rootangle2v.setText(java.lang.Float.toString(rootangle2));
        tipdiameter1v.setText(java.lang.Float.toString(tipdiameter1));
        tipdiameter2v.setText(java.lang.Float.toString(tipdiameter2));
        pitchafextocrown1v.setText(java.lang.Float.toString(pitchafextocrown1));
        pitchafextocrown2v.setText(java.lang.Float.toString(pitchafextocrown2));
        axialfacewidth1v.setText(java.lang.Float.toString(axialfacewidth1));
        axialfacewidth2v.setText(java.lang.Float.toString(axialfacewidth2));
        innertipdiameter1v.setText(java.lang.Float.toString(innertipdiameter1));
        innertipdiameter2v.setText(java.lang.Float.toString(innertipdiameter2));
        } catch (NumberFormatException e) {
            // An empty or non-numeric field: the results stay as they were.
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){

        int id = item.getItemId();

        // The settings item is consumed with no action, and every other item goes to the base
        // class.
        if(id == R.id.action_settings){

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
