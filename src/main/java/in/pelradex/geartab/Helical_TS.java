/*
 * Computes the dimensions of a helical gear pair from the module, the two tooth counts, the helix
 * angle, the normal pressure angle and two profile shift coefficients, and shows them as text on
 * one screen. onCreate sets the layout and requests a banner ad, and the calculation runs in
 * onButtonClickhelicalts. That handler reads the inputs, finds the working pressure angle by
 * repeated Newton steps, derives the center distance and all diameters from it, and writes every
 * output only after all of them are computed.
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

public class Helical_TS extends Activity {

    private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first: every findViewById in this class, including those in the
		// click handler, looks up views in this layout.
		setContentView(R.layout.helical_ts);
		
		// Load ad
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.my, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	/**
	 * Uses only the views found by id, so the View argument is ignored. Every click parses and
	 * computes from scratch.
	 */
	public void onButtonClickhelicalts(View v) {

		TextView TrPrAngle = (TextView) findViewById(R.id.trpranglev);

		TextView TrWorkPrAngle = (TextView) findViewById(R.id.trworkpranglev);

		TextView CenterDistance = (TextView) findViewById(R.id.centerdistancev);

		TextView RefDiameter1 = (TextView) findViewById(R.id.refdiameter1v);//.. Variables which stores the Values of the Objects on Screen

		TextView RefDiameter2 = (TextView) findViewById(R.id.refdiameter2v);

		TextView BaseDiameter1 = (TextView) findViewById(R.id.basediameter1v);

		TextView BaseDiameter2 = (TextView) findViewById(R.id.basediameter2v);

		TextView WorkPitchDiameter1 = (TextView) findViewById(R.id.workpitchdiameter1v);

		TextView WorkPitchDiameter2 = (TextView) findViewById(R.id.workpitchdiameter2v);

		TextView Addendam1 = (TextView) findViewById(R.id.addendam1v);

		TextView Addendam2 = (TextView) findViewById(R.id.addendam2v);

		TextView ToothDepth = (TextView) findViewById(R.id.toothdepthv);

		TextView TipDiameter1 = (TextView) findViewById(R.id.tipdiameter1v);

		TextView TipDiameter2 = (TextView) findViewById(R.id.tipdiameter2v);

		TextView RootDiameter1 = (TextView) findViewById(R.id.rootdiameter1v);

		TextView RootDiameter2 = (TextView) findViewById(R.id.rootdiameter2v);

		TextView CenterDistanceCoefficient = (TextView) findViewById(R.id.centerdistancecoefficientv);

		EditText Module = (EditText) findViewById(R.id.modulev);

		TextView PrAngle = (TextView) findViewById(R.id.pressureanglev);

		EditText NoOfTeethPinion = (EditText) findViewById(R.id.noofteethpinionv);

		
		EditText NoOfTeethGear = (EditText) findViewById(R.id.noofteethgearv);

		TextView HelixAngle = (TextView) findViewById(R.id.helixanglev);

		// Inputs are mixed EditText and TextView lookups, and getText works on either kind.
		TextView ProfileCoefficient1 = (TextView)findViewById(R.id.profilecoefficent1v);

		TextView ProfileCoefficient2 = (TextView)findViewById(R.id.profilecoefficent2v);

			
		// No setText runs until every field has parsed and every value is computed, so one bad
		// field leaves all outputs unchanged. Float division by zero throws nothing: zero total
		// teeth gives Infinity or NaN, and those are shown.
		try {
			float SpNoOfTeethPinion = Float.parseFloat(NoOfTeethPinion.getText().toString());//...Converting Datatype 
																							// and retrieving
																							// values....

			float SpNoOfTeethGear = Float.parseFloat(NoOfTeethGear.getText()
					.toString());

			float SpHelixAngle = Float.parseFloat(HelixAngle.getText().toString());

			float SpModule = Float.parseFloat(Module.getText().toString());

			float SpPrAngle = Float.parseFloat(PrAngle.getText().toString());
			
			float SpProfileCoefficient1 = Float.parseFloat(ProfileCoefficient1.getText().toString());
			
			float SpProfileCoefficient2 = Float.parseFloat(ProfileCoefficient2.getText().toString());

			// Transverse pressure angle atan(tan αn / cos β), in degrees. Example: 20° normal and
			// 15° helix give atan(0.36397/0.96593) ≈ 20.647°, and a 0° helix leaves 20° unchanged.
			float Alpha = (float)Math.toDegrees(Math.atan(Math.tan(Math.toRadians(SpPrAngle))/Math.cos(Math.toRadians(SpHelixAngle))));
			
			// Involute of the working pressure angle; 0.017453292522222223 converts degrees to radians
			float Crhs = (float)((float)(2 * Math.tan(Math.toRadians(SpPrAngle)) * ((SpProfileCoefficient1+SpProfileCoefficient2)/(SpNoOfTeethPinion+SpNoOfTeethGear))) + (Math.tan(Math.toRadians(SpPrAngle))-SpPrAngle*0.017453292522222223));
			
			// Newton iterations solving tan(a) - a = Crhs, starting from 1 radian
			float RAlpha1 = (float)Math.toDegrees(1 + (Crhs- Math.tan(1)+ 1)/(Math.tan(1)*Math.tan(1)));
			
			// Each step is a − f/f' with f(a) = tan a − a − Crhs and f'(a) = tan²a, rewritten as a
			// + (Crhs − tan a + a)/tan²a. The angle is kept in degrees between steps and turned
			// back into radians inside each one.
			float RAlpha2 = (float)Math.toDegrees(Math.toRadians(RAlpha1)+ (Crhs- Math.tan(Math.toRadians(RAlpha1))+ Math.toRadians(RAlpha1))/(Math.tan(Math.toRadians(RAlpha1))*Math.tan(Math.toRadians(RAlpha1))));
			
			float RAlpha3 = (float)Math.toDegrees(Math.toRadians(RAlpha2)+ (Crhs- Math.tan(Math.toRadians(RAlpha2))+ Math.toRadians(RAlpha2))/(Math.tan(Math.toRadians(RAlpha2))*Math.tan(Math.toRadians(RAlpha2))));
			
			float RAlpha4 = (float)Math.toDegrees(Math.toRadians(RAlpha3)+ (Crhs- Math.tan(Math.toRadians(RAlpha3))+ Math.toRadians(RAlpha3))/(Math.tan(Math.toRadians(RAlpha3))*Math.tan(Math.toRadians(RAlpha3))));
			
			float RAlpha5 = (float)Math.toDegrees(Math.toRadians(RAlpha4)+ (Crhs- Math.tan(Math.toRadians(RAlpha4))+ Math.toRadians(RAlpha4))/(Math.tan(Math.toRadians(RAlpha4))*Math.tan(Math.toRadians(RAlpha4))));
			
			float RAlpha6 = (float)Math.toDegrees(Math.toRadians(RAlpha5)+ (Crhs- Math.tan(Math.toRadians(RAlpha5))+ Math.toRadians(RAlpha5))/(Math.tan(Math.toRadians(RAlpha5))*Math.tan(Math.toRadians(RAlpha5))));
		
			float RAlpha7 = (float)Math.toDegrees(Math.toRadians(RAlpha6)+ (Crhs- Math.tan(Math.toRadians(RAlpha6))+ Math.toRadians(RAlpha6))/(Math.tan(Math.toRadians(RAlpha6))*Math.tan(Math.toRadians(RAlpha6))));
		
			// The eighth and last step. The loop count is fixed, with no tolerance test. Example:
			// with x1 + x2 = 0, Crhs is inv 20° = 0.363970 − 0.349066 = 0.014904, and the steps
			// approach 20°.
			float Alpha1 = (float)Math.toDegrees(Math.toRadians(RAlpha7)+ (Crhs- Math.tan(Math.toRadians(RAlpha7))+ Math.toRadians(RAlpha7))/(Math.tan(Math.toRadians(RAlpha7))*Math.tan(Math.toRadians(RAlpha7))));
		
			// Center distance modification coefficient y = (z1 + z2)/2 · (cos α / cos αw − 1). It
			// is 0 when the working angle equals the field angle and grows as αw grows.
			float XAndXp = (float)(((SpNoOfTeethPinion + SpNoOfTeethGear)/2) * ((Math.cos(Math.toRadians(SpPrAngle))/Math.cos(Math.toRadians(Alpha1))) -1));
			
			float XAndXpPlus1 = 1 + XAndXp;
			
			// Example: z1 = 20, z2 = 40, m = 2, y = 0 gives (30 + 0) · 2 = 60.
			float C = ((SpNoOfTeethPinion+SpNoOfTeethGear)/2 + XAndXp) * SpModule;
			
			float D1 = SpNoOfTeethPinion * SpModule;
			
			float D2 = SpNoOfTeethGear * SpModule;
			
			// Base diameters use the pressure angle field directly, not the transverse value
			// Alpha.
			float BD1 = (float)(D1 * Math.cos(Math.toRadians(SpPrAngle)));
			
			float BD2 = (float)(D2 * Math.cos(Math.toRadians(SpPrAngle)));
			
			// The working pitch diameter is the base diameter divided by cos αw. For αw = 20° and
			// a 20° field it equals D1.
			float WD1 = (float)(BD1/ Math.cos(Math.toRadians(Alpha1)));
			
			float WD2 = (float)(BD2/ Math.cos(Math.toRadians(Alpha1)));
			
			// Each addendum subtracts the other gear's profile coefficient: hap1 = (1 + y − x2) ·
			// m. Example: y = 0, x2 = 0, m = 2 gives 2.
			float hap1 = (XAndXpPlus1 - SpProfileCoefficient2)* SpModule;
			
			float hap2 = (XAndXpPlus1 - SpProfileCoefficient1)* SpModule;
			
			// One tooth depth (2.25 + y − x1 − x2) · m serves both gears. With zero shifts and m =
			// 2 it is 4.5.
			float hep = (float) (2.25 + XAndXp - (SpProfileCoefficient1 + SpProfileCoefficient2)) * SpModule;
			
			float AD1 = (D1 + 2 * hap1);
			
			float AD2 = (D2 + 2 * hap2);
			
			// Root diameter is the tip diameter less twice the depth. Example: AD1 = 40 + 4 = 44,
			// so RD1 = 44 − 9 = 35.
			float RD1 = AD1 - (2 * hep);
			
			float RD2 = AD2 - (2 * hep);
			
		TrPrAngle.setText(Float.toString(Alpha));

		TrWorkPrAngle.setText(Float.toString(Alpha1));

		CenterDistance.setText(Float.toString(C));

		RefDiameter1.setText(Float.toString(D1));

		RefDiameter2.setText(Float.toString(D2));

		BaseDiameter1.setText(Float.toString(BD1));

		BaseDiameter2.setText(Float.toString(BD2));

		WorkPitchDiameter1
				.setText(Float.toString(WD1));

		WorkPitchDiameter2
				.setText(Float.toString(WD2));

		Addendam1.setText(Float.toString(hap1));

		Addendam2.setText(Float.toString(hap2));

		ToothDepth.setText(Float.toString(hep));

		TipDiameter1.setText(Float.toString(AD1));

		TipDiameter2.setText(Float.toString(AD2));

		RootDiameter1.setText(Float.toString(RD1));

		RootDiameter2.setText(Float.toString(RD2));

		CenterDistanceCoefficient.setText(Float.toString(XAndXp));
		} catch (NumberFormatException e) {
			// An empty or non-numeric field: the results stay as they were.
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed here with no further action, and any other item goes to
		// the default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
