/*
 * Computes bevel gear dimensions for a pinion and gear from the shaft angle, module, reference
 * pressure angle, tooth counts and mean spiral angle, and writes them to text views on one screen.
 * onCreate sets the layout and requests a banner ad, and onButtonClick does the whole calculation.
 * The handler parses the inputs, derives cone angles and cone distance, builds the tooth heights
 * from the module, turns them into angles and diameters, and only then looks up and fills the
 * output views.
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

public class SpiralGleason extends Activity {

    private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById here or in onButtonClick, since those ids belong to
		// this layout.
		setContentView(R.layout.spiral_gleason);

        // Load ad
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.my, menu);
		return true;
	}

	/**
	 * Ignores the View argument and reads every value from the screen on each click, keeping
	 * nothing between clicks.
	 */
	public void onButtonClick(View v) {

		TextView shaftangle = (TextView) findViewById(R.id.shaftanglev);//...Shaft angle Variable with respect to Object on Screen

		EditText module = (EditText) findViewById(R.id.modulev);

		TextView RefPressureAngle = (TextView)findViewById(R.id.refpressureanglev);

		EditText NoOfTeethPinion = (EditText) findViewById(R.id.noofteethpinionv);

		EditText NoOfTeethGear = (EditText) findViewById(R.id.noofteethgearv);

		TextView MeanSpiraAngle = (TextView) findViewById(R.id.meanspiralanglev);

		// A parse failure in any input, including the spiral angle read later at Beta, jumps to
		// the catch before any output is written.
		try {
			float Sshaftangle = Float.parseFloat(shaftangle.getText().toString());
			
			float SModule = Float.parseFloat(module.getText().toString());
			
			float SRefPressureAngle = Float.parseFloat(RefPressureAngle.getText().toString());

			float SNoOfTeethPinion = Float.parseFloat(NoOfTeethPinion.getText().toString());//...Converting Datatype 
																							// and retrieving
																							// values....

			float SNoOfTeethGear = Float.parseFloat(NoOfTeethGear.getText().toString());

			
			float RDPinion = SModule * SNoOfTeethPinion;
			
			float RDGear = SModule * SNoOfTeethGear;
			
			// Pinion pitch cone angle δ1 = atan(sin Σ / (z2/z1 + cos Σ)), reading the shaft angle
			// text again. Example: Σ = 90°, z1 = 20, z2 = 40 gives atan(1/2) ≈ 26.565°, so δ2 =
			// 63.435°.
			float NSigmaPinion = (float)Math.toDegrees(Math.atan(Math.sin(Math.toRadians(Double.parseDouble(shaftangle.getText().toString())))/((SNoOfTeethGear/SNoOfTeethPinion) + Math.cos(Math.toRadians(Double.parseDouble(shaftangle.getText().toString()))))));
			
			float NSigmaGear = Sshaftangle - NSigmaPinion;
			
			// Outer cone distance R = d2 / (2 sin δ2). Example: m = 2, z2 = 40 gives 80 / (2 ·
			// 0.89443) ≈ 44.72, and the face width is 0.3R ≈ 13.42.
			float RAConeDistance = (float) (RDGear/(2*Math.sin(Math.toRadians(NSigmaGear))));
			
			float FWidth = (float) (0.3 * RAConeDistance);
			
			// Working depth, whole depth and clearance are fixed multiples of the module (1.7,
			// 1.888 and 0.188). With m = 2 they are 3.4, 3.776 and 0.376, and the whole depth
			// equals working depth plus clearance.
			float Hk = (float) (1.7 * SModule);
			
			float H = (float) (1.888 * SModule);
			
			float Ck = (float) (0.188 * SModule);
			
			float Hakg = (float)(0.46 * SModule);
			
			// The gear addendum is 0.46m plus 0.39m divided by the ratio (cos δ1 · z2)/(cos δ2 ·
			// z1). For the example that ratio is 35.777/8.944 = 4, so Hag = 0.92 + 0.195 = 1.115.
			float Hag = (float)(Hakg + (0.39*SModule)/(((Math.cos(Math.toRadians(NSigmaPinion))*SNoOfTeethGear)/(Math.cos(Math.toRadians(NSigmaGear))*SNoOfTeethPinion))));
			
			// The pinion takes the rest of the working depth: 3.4 − 1.115 = 2.285.
			float Hap = (float) (1.7 * SModule - Hag);
			
			// Each dedendum is the whole depth less its own addendum: 3.776 − 2.285 = 1.491 for
			// the pinion and 3.776 − 1.115 = 2.661 for the gear.
			float Hfp = (float) (1.888 * SModule) - Hap;
			
			float Hfg = (float) (1.888 * SModule) - Hag;
			
			// Dedendum angles atan(hf / R), with both measured against the same cone distance.
			float Deltafp = (float) Math.toDegrees((Math.atan(Hfp/RAConeDistance)));
	
			float Deltafg = (float) Math.toDegrees((Math.atan(Hfg/RAConeDistance)));
			
			// Tip angles: each addendum angle equals the mating gear's dedendum angle
			float DeltaKP = NSigmaPinion + Deltafg;
			
			float DeltaKG = NSigmaGear + Deltafp;
			
			float DeltaPP = Deltafg;
			
			float DeltaPG = Deltafp;
			
			// Root angles subtract each part's own dedendum angle from its pitch cone angle.
			float GammapP = NSigmaPinion - Deltafp;
			
			float GammapG = NSigmaGear - Deltafg;
			
			
			// The outside diameter adds the addendum projected onto the diameter, 2 · cos δ · ha.
			// For the example pinion: 40 + 2 · 0.89443 · 2.285 ≈ 44.09.
			float D_KP = RDPinion + (float) (2 * (Math.cos(Math.toRadians(NSigmaPinion))* Hap));
			
			float D_KG = RDGear + (float) (2 * (Math.cos(Math.toRadians(NSigmaGear))* Hag));
			
			// Distance from the pitch apex to the crown: R cos δ minus the addendum's axial part
			// ha sin δ.
			float L_PP = (float) ((Math.cos(Math.toRadians(NSigmaPinion)) * RAConeDistance) - (Math.sin(Math.toRadians(NSigmaPinion))*Hap));
			
			float L_PG = (float) ((Math.cos(Math.toRadians(NSigmaGear)) * RAConeDistance) - (Math.sin(Math.toRadians(NSigmaGear))*Hag));
			
			// The axial face width is the face width projected by the tip angle and scaled by
			// 1/cos of the addendum angle.
			float B_BP = (float) (((Math.cos(Math.toRadians(DeltaKP)))* FWidth)/(Math.cos(Math.toRadians(DeltaPP))));
			
			float B_BG = (float) (((Math.cos(Math.toRadians(DeltaKG)))* FWidth)/(Math.cos(Math.toRadians(DeltaPG))));
			
			// The inner tip diameter removes the radial drop along the face, 2b · sin δa / cos θa,
			// from the outside diameter.
			float D_IP = (float) (D_KP -((2 * FWidth)* (Math.sin(Math.toRadians(DeltaKP)))/Math.cos(Math.toRadians(DeltaPP))));
			
			float D_IG = (float) (D_KG -((2 * FWidth)* (Math.sin(Math.toRadians(DeltaKG)))/Math.cos(Math.toRadians(DeltaPG))));
			
			float Beta = Float.parseFloat(MeanSpiraAngle.getText().toString());
			
			// Transverse pressure angle atan(tan α / cos β). Example: 20° and a 35° spiral give
			// atan(0.36397/0.81915) ≈ 23.96°.
			float RPressureAngle = (float) Math.toDegrees(Math.atan(Math.tan(Math.toRadians(SRefPressureAngle))/Math.cos(Math.toRadians(Beta))));
			
			// Output views are looked up only after every value is computed, so the lookups and
			// writes come after all parsing.
			TextView RefDiameter1 = (TextView)findViewById(R.id.refdiameter1v);
			
			TextView RefDiameter2 = (TextView)findViewById(R.id.refdiameter2v);
			
			TextView RefConeAngle1 = (TextView)findViewById(R.id.refconeangle1v);
			
			TextView RefConeAngle2 = (TextView)findViewById(R.id.refconeangle2v);
			
			TextView ConeDistance = (TextView)findViewById(R.id.conedistancev);
			
			TextView FaceWidth	 = (TextView)findViewById(R.id.facewidthv);
			
			TextView WrkDepth = (TextView)findViewById(R.id.workingdepthv);
			
			TextView WDepth = (TextView)findViewById(R.id.wholedepthv);
			
			TextView Clearance = (TextView)findViewById(R.id.clearancev);
			
			TextView Addendum1 = (TextView)findViewById(R.id.addendum1v);
			
			TextView Addendum2 = (TextView)findViewById(R.id.addendum2v);
			
			TextView Dedendum1 = (TextView)findViewById(R.id.dedendum1v);
			
			TextView Dedendum2 = (TextView)findViewById(R.id.dedendum2v);
			
			TextView DedendumAngle1 = (TextView)findViewById(R.id.dedendumangle1v);
					
			TextView DedendumAngle2 = (TextView)findViewById(R.id.dedendumangle2v);

			TextView AddendumAngle1 = (TextView)findViewById(R.id.addendumangle1v);
			
			TextView AddendumAngle2 = (TextView)findViewById(R.id.addendumangle2v);
			
			TextView TipAngle1 = (TextView)findViewById(R.id.tipangle1v);
			
			TextView TipAngle2 = (TextView)findViewById(R.id.tipangle2v);
			
			TextView RootAngle1 = (TextView)findViewById(R.id.rootangle1v);
			
			TextView RootAngle2 = (TextView)findViewById(R.id.rootangle2v);
						
			
			TextView TipDiameter1 = (TextView)findViewById(R.id.tipdiameter1v);
			
			TextView TipDiameter2 = (TextView)findViewById(R.id.tipdiameter2v);
			
			TextView PitchApextoCrown1 = (TextView)findViewById(R.id.pitchafextocrown1v);
			
			TextView PitchApextoCrown2 = (TextView)findViewById(R.id.pitchafextocrown2v);
			
			TextView AxialFaceWidth1 = (TextView)findViewById(R.id.axialfacewidth1v);
			
			TextView AxialFaceWidth2 = (TextView)findViewById(R.id.axialfacewidth2v);
			
			TextView InnerTipDiameter1 = (TextView)findViewById(R.id.innertipdiameter1v);
			
			TextView InnerTipDiameter2 = (TextView)findViewById(R.id.innertipdiameter2v);
						
			TextView TransversePressureAngle = (TextView)findViewById(R.id.transversepressureanglev);
						
			// Side 1 fields take pinion values and side 2 fields take gear values throughout.
			RefDiameter1.setText(Float.toString(RDPinion));
			
			RefDiameter2.setText(Float.toString(RDGear));
			
			RefConeAngle1.setText(Float.toString(NSigmaPinion));
			
			RefConeAngle2.setText(Float.toString(NSigmaGear));
			
			ConeDistance.setText(Float.toString(RAConeDistance));
			
			FaceWidth.setText(Float.toString(FWidth));
			
			WrkDepth.setText(Float.toString(Hk));
			
			WDepth.setText(Float.toString(H));
			
			Clearance.setText(Float.toString(Ck));
			
			Addendum1.setText(Float.toString(Hap));
			
			Addendum2.setText(Float.toString(Hag));
			
			Dedendum1.setText(Float.toString(Hfp));
			
			Dedendum2.setText(Float.toString(Hfg));
			
			DedendumAngle1.setText(Float.toString(Deltafp));
			
			DedendumAngle2.setText(Float.toString(Deltafg));
			
			AddendumAngle1.setText(Float.toString(DeltaPP));
			
			AddendumAngle2.setText(Float.toString(DeltaPG));
			
			TipAngle1.setText(Float.toString(DeltaKP));
			
			TipAngle2.setText(Float.toString(DeltaKG));
			
			RootAngle1.setText(Float.toString(GammapP));
			
			RootAngle2.setText(Float.toString(GammapG));
			
			TipDiameter1.setText(Float.toString(D_KP));
			
			TipDiameter2.setText(Float.toString(D_KG));
			
			PitchApextoCrown1.setText(Float.toString(L_PP));
			
			PitchApextoCrown2.setText(Float.toString(L_PG));
			
			AxialFaceWidth1.setText(Float.toString(B_BP));
			
			AxialFaceWidth2.setText(Float.toString(B_BG));
			
			InnerTipDiameter1.setText(Float.toString(D_IP));

			InnerTipDiameter2.setText(Float.toString(D_IG));
			
			TransversePressureAngle.setText(Float.toString(RPressureAngle));
		} catch (NumberFormatException e) {
			// An empty or non-numeric field: the results stay as they were.
		}
			
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Consumes the settings item without doing anything, and passes every other item to the
		// default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
