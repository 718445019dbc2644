/*
 * Computes the dimensions of a helical gear pair with profile shift, and shows them on screen.
 * onCreate sets the layout and loads an ad into it. The click handler looks up its views by id,
 * parses seven numbers, and finds the transverse and working pressure angles. From these it
 * derives the center distance, the diameters, the tooth depth, and the span measurement for each
 * gear, then writes 21 result views. No values are kept between clicks, and each lookup in the
 * handler relies on onCreate having set the layout first.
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

/**
 * n1 is the module, and n2 and n5 are the normal pressure angle and the helix angle in degrees. n3
 * and n4 are the tooth counts, and n6 and n7 are the profile shift coefficients, pinion first in
 * each pair. These roles follow from how the formulas use them.
 */
public class Helical_NS extends Activity {
	
	private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// findViewById in onCreate and in the click handler returns views only after this layout
		// is set.
		setContentView(R.layout.helical_ns);
		
		// The ad view is found by id in the layout just set, and one request built with default
		// options is loaded into it.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The same menu resource is inflated here, and returning true makes the menu show.
		getMenuInflater().inflate(R.menu.my, menu);
		return true;
	}

	/**
	 * Runs on the button click. An empty or non-numeric field makes parseFloat throw, and the
	 * results then stay as they were. Zero tooth counts divide by zero.
	 */
	public void onButtonClickhelicalns(View v) {
		// Retrieve references to the views from the XML:
		TextView t1 = (TextView) findViewById(R.id.trpranglev);
		TextView t2 = (TextView) findViewById(R.id.trworkpranglev);
		TextView t3 = (TextView) findViewById(R.id.centerdistancev);
		TextView t4 = (TextView) findViewById(R.id.refdiameter1v);
		TextView t5 = (TextView) findViewById(R.id.refdiameter2v);
		TextView t6 = (TextView) findViewById(R.id.basediameter1v);
		TextView t7 = (TextView) findViewById(R.id.basediameter2v);
		TextView t8 = (TextView) findViewById(R.id.workpitchdiameter1v);
		TextView t9 = (TextView) findViewById(R.id.workpitchdiameter2v);
		TextView t10 = (TextView) findViewById(R.id.addendam1v);
		TextView t11 = (TextView) findViewById(R.id.addendam2v);
		TextView t12 = (TextView) findViewById(R.id.toothdepthv);
		TextView t13 = (TextView) findViewById(R.id.tipdiameter1v);
		TextView t14 = (TextView) findViewById(R.id.tipdiameter2v);
		TextView t15 = (TextView) findViewById(R.id.rootdiameter1v);
		TextView t16 = (TextView) findViewById(R.id.rootdiameter2v);
		TextView t17 = (TextView) findViewById(R.id.centerdistancecoefficientv);
		TextView t18 = (TextView) findViewById(R.id.spanteeth1v);
		TextView t19 = (TextView) findViewById(R.id.spanforpinion1v);
		TextView t20 = (TextView) findViewById(R.id.spanteeth2v);
		TextView t21 = (TextView) findViewById(R.id.spanforgear2v);
		// The input fields are looked up after the outputs, and all seven must parse before any
		// result is written.
		EditText e1 = (EditText) findViewById(R.id.modulev);
		TextView e2 = (TextView) findViewById(R.id.pressureanglev);
		EditText e3 = (EditText) findViewById(R.id.noofteethpinionv);
		EditText e4 = (EditText) findViewById(R.id.noofteethgearv);
		TextView e5 = (TextView) findViewById(R.id.helixanglev);
		TextView e6 = (TextView) findViewById(R.id.profilecoefficent1v);
		TextView e7 = (TextView) findViewById(R.id.profilecoefficent2v);

		try {
		// All parsing happens before any setText, so one bad field leaves every output from the
		// last good click unchanged.
		float n1 = Float.parseFloat(e1.getText().toString());
		float n2 = Float.parseFloat(e2.getText().toString());
		float n3 = Float.parseFloat(e3.getText().toString());
		float n4 = Float.parseFloat(e4.getText().toString());
		float n5 = Float.parseFloat(e5.getText().toString());
		float n6 = Float.parseFloat(e6.getText().toString());
		float n7 = Float.parseFloat(e7.getText().toString());

		// Do all the CALCULATIONS

		float Transversepressureangle = (float) Math
				.toDegrees(Math.atan(Math.tan(Math.toRadians(n2))
						/ Math.cos(Math.toRadians(n5))));

		// This is twice tan(normal angle) times the summed shift over the summed teeth. Added to
		// the transverse involute, it gives the involute of the working angle.
		float d2 = (float) (2 * (Math.tan(Math.toRadians(n2)) * ((n6+n7) / (n3+n4))));
		// degrees to radians with a rounded pi
		double involutetransverseangle 
        		= (Math.tan(Math.toRadians(Transversepressureangle)) - Transversepressureangle * 0.017453292522222223);
		
		float involuteworkingangle = (float) (d2 + involutetransverseangle); 
		 // Newton steps for tan a - a = involuteworkingangle, starting from 1 radian, with a
		 // fixed count and no convergence check. x6H is the working transverse pressure angle in
		 // degrees.
		 float x6A=(( float) Math.toDegrees(1+(  involuteworkingangle-Math.tan(1)+1)/(Math.tan(1)*Math.tan(1))));
		//2nd iteration
		float x6B=((float) Math.toDegrees(Math.toRadians(x6A)
						+(  involuteworkingangle
									-Math.tan(Math.toRadians(x6A))+Math.toRadians(x6A))
												/(Math.tan(Math.toRadians(x6A))*Math.tan(Math.toRadians(x6A)))));
	//3rd itearation
		float x6C=((float) Math.toDegrees(Math.toRadians(x6B)
				+(  involuteworkingangle
							-Math.tan(Math.toRadians(x6B))+Math.toRadians(x6B))
										/(Math.tan(Math.toRadians(x6B))*Math.tan(Math.toRadians(x6B)))));
   //4th itearation
		float x6D=((float) Math.toDegrees(Math.toRadians(x6C)
					+(  involuteworkingangle
						-Math.tan(Math.toRadians(x6C))+Math.toRadians(x6C))
									/(Math.tan(Math.toRadians(x6C))*Math.tan(Math.toRadians(x6C)))));

		//5th
				float x6E=((float) Math.toDegrees(Math.toRadians(x6D)
							+(  involuteworkingangle
								-Math.tan(Math.toRadians(x6D))+Math.toRadians(x6D))
											/(Math.tan(Math.toRadians(x6D))*Math.tan(Math.toRadians(x6D)))));
   //6th
				float x6F=((float) Math.toDegrees(Math.toRadians(x6E)
							+(  involuteworkingangle
								-Math.tan(Math.toRadians(x6E))+Math.toRadians(x6E))
											/(Math.tan(Math.toRadians(x6E))*Math.tan(Math.toRadians(x6E)))));
   //7th
				float x6G=((float) Math.toDegrees(Math.toRadians(x6F)
							+(  involuteworkingangle
								-Math.tan(Math.toRadians(x6F))+Math.toRadians(x6F))
											/(Math.tan(Math.toRadians(x6F))*Math.tan(Math.toRadians(x6F)))));

				// x6H is shown as the working transverse pressure angle. Its cosine also feeds the
				// center distance coefficient and both working pitch diameters.
				float x6H=((float) Math.toDegrees(Math.toRadians(x6G)
						+(  involuteworkingangle
							-Math.tan(Math.toRadians(x6G))+Math.toRadians(x6G))
										/(Math.tan(Math.toRadians(x6G))*Math.tan(Math.toRadians(x6G)))));

		// d3 is half the summed teeth over cos(helix). For 20 and 40 teeth at 0 degrees helix, d3
		// is 30.
		float d3 = (float) ((n3 + n4) / (2.0f * (Math.cos(Math
				.toRadians(n5)))));
		
		// With no profile shift, the working angle equals the transverse angle, so the cosine
		// ratio is 1 and the coefficient is about 0.
		float centerdistancecoefficient=(float) ((d3)*((Math.cos(Math.toRadians(Transversepressureangle)))/(Math.cos(Math.toRadians(x6H)))-1));
		// The coefficient is added to d3 before scaling by the module. For module 2 with the
		// example above and no shift, the center distance is 60.
		float centerdistance= (float) ((n3 + n4) / (2.0f * (Math.cos(Math.toRadians(n5))))+centerdistancecoefficient)*n1;
		
		// The reference diameter is module times teeth over cos(helix). For module 2 and 20 teeth,
		// it is 40 at 0 degrees and about 46.19 at 30 degrees.
		float refrance_diameter_pinion=(float) (n1*n3/Math.cos(Math.toRadians(n5)));
		float refrance_diameter_gear=(float) (n1*n4/Math.cos(Math.toRadians(n5)));
		float base_diamter_pinion=(float) (refrance_diameter_pinion*(Math.cos(Math.toRadians(Transversepressureangle))));
		float base_diamter_gear=(float) (refrance_diameter_gear*(Math.cos(Math.toRadians(Transversepressureangle))));
		
		// Dividing the base diameter by cos(working angle) gives the diameter at which the pair
		// rolls at the computed center distance.
		float workpitchdiameter_pinion=(float) (base_diamter_pinion/(Math.cos(Math.toRadians(x6H))));
		float workpitchdiameter_gear=(float) (base_diamter_gear/(Math.cos(Math.toRadians(x6H))));
		
		// Each addendum subtracts the other gear's shift coefficient. The pinion uses n7 and the
		// gear uses n6, with both adding the center distance coefficient.
		float addendum_pinion=(float) (n1*(1+centerdistancecoefficient-n7));
		float addendum_gear=(float) (n1*(1+centerdistancecoefficient-n6));
		// One shared depth of 2.25 modules is corrected by the coefficient and both shifts. For
		// module 2 with no shift, it is 4.5, giving tip 44 and root 35 for a 40 reference
		// diameter.
		float toothdepth=(float) (2.25+centerdistancecoefficient-(n6+n7))*n1;

		float tipdiameter_pinion =(float) (refrance_diameter_pinion+2.f*addendum_pinion);
		float tipdiameter_gear=(float) (refrance_diameter_gear+2.f*addendum_gear);
		
		float rootdiameter_pinion=(float) (tipdiameter_pinion-2.f*toothdepth);
		float rootdiameter_gear=(float) (tipdiameter_gear-2.f*toothdepth);
		
		// The pinion shift is divided by its tooth count, and it enters the span tooth count terms
		// C and E.
		float shiftpertooth_pinion=(n6/n3); 
		
		// This repeats the transverse pressure angle, but it is computed from the view text in
		// double precision. D takes its involute.
		float Transversepressureanglex=(float) (Math.toDegrees(Math.atan(Math.tan (Math.toRadians(Double.parseDouble(e2.getText().toString())))/ Math.cos(Math.toRadians(Double.parseDouble(e5.getText().toString()))))));
		// A and B depend only on the two angles. E folds in the shift per tooth, and C adds twice
		// that shift times tan(normal angle).
		float A=(float) ((Math.pow(Math.cos(Math.toRadians(Double.parseDouble(e5.getText().toString()))),2))+(Math.pow(Math.tan(Math.toRadians(Double.parseDouble(e2.getText().toString()))),2)));
		float B=(float) (1 +(Math.pow(Math.sin(Math.toRadians(Double.parseDouble(e5.getText().toString()))),2)) / (Math.pow(Math.cos(Math.toRadians(Double.parseDouble(e5.getText().toString()))),2)+(Math.pow(Math.tan(Math.toRadians(Double.parseDouble(e2.getText().toString()))),2))));
		float C=(float) (2.0f*shiftpertooth_pinion*(Math.tan(Math.toRadians(Double.parseDouble(e2.getText().toString())))));
		float D=(float) ((Math.tan(Math.toRadians(Transversepressureanglex))-((Math.toRadians(Transversepressureanglex)))));
		
		float E=(float) ((1/Math.cos(Math.toRadians(Double.parseDouble(e5.getText().toString())))+2.0f*shiftpertooth_pinion)*(1/Math.cos(Math.toRadians(Double.parseDouble(e5.getText().toString())))+2.0f*shiftpertooth_pinion));
		// F is a fraction of a turn. For 20 pinion teeth at 20 degrees, with no helix and no
		// shift, A is about 1.1325 and E and B are 1. F is then about (0.364 - 0.0149) / pi, or
		// 0.111, so G is about 2.72 and k2 is 3.
		float  F=(float)( ((Math.sqrt((A*E-1))*(B)-D-C))*(1/(Math.PI)));

		// Pinion span tooth count: F times the pinion teeth, plus 0.5, then rounded to the
		// nearest whole number. It is kept as a whole number in a float for display.
		float G=(float)( F*n3+0.5);
		
		// The whole number from Math.round is stored back as a float.
		float  k2= Math.round(G);
		
		// The span is the normal shift term plus pi times (k2 - 0.5) plus teeth times the
		// transverse involute, all scaled by module times cos(normal angle). With the example
		// above and module 2, it is about 15.32.
		float spanforpinion=(float) (2.f*n6*n1*Math.sin(Math.toRadians(Double.parseDouble(e2.getText().toString())))+(Math.PI*(k2-0.5)+n3*D)*n1*Math.cos( Math.toRadians( Double.parseDouble( e2.getText().toString()))));

		
		
		// The gear path repeats the pinion steps with n4 and n7. H to M match A to F, and K is the
		// same involute as D.
		float  shiftpertooth_gear= n7/n4;
		float Transversepressureangle2=(float) Math.toDegrees(Math.atan( Math.tan (Math.toRadians(Double.parseDouble(e2.getText().toString())))/ Math.cos(Math.toRadians(Double.parseDouble(e5.getText().toString())))));
		
		float  H=(float)  (Math.pow(Math.cos((Math.toRadians(Double.parseDouble(e5.getText().toString())))),2)+(Math.pow(Math.tan(Math.toRadians(Double.parseDouble(e2.getText().toString()))),2)));
		float  I=(float) (1 + (Math.pow(Math.sin((Math.toRadians(Double.parseDouble(e5.getText().toString())))),2)) / (Math.pow(Math.cos((Math.toRadians( Double.parseDouble(e5.getText().toString())))),2)+(Math.pow(Math.tan(Math.toRadians(Double.parseDouble(e2.getText().toString()))),2))));
		float  J=(float) (2.0f*shiftpertooth_gear*(Math.tan(Math.toRadians(Double.parseDouble(e2.getText().toString())))));
		float  K=(float) ((Math.tan(Math.toRadians(Transversepressureangle2))-(Math.toRadians(Transversepressureangle2))));
		float  L=(float)  ((1/Math.cos(Math.toRadians(Double.parseDouble(e5.getText().toString())))+2.0f*shiftpertooth_gear)*(1/Math.cos(Math.toRadians( Double.parseDouble(e5.getText().toString())))+2.0f* shiftpertooth_gear));
		float  M=(float) (((Math.sqrt((H*L-1))*(I)-K-J))*(1/(Math.PI)));	
		
		// N is M times the gear teeth plus 0.5. Rounding it gives the gear's span tooth count k4.
		float N=(float) ( M*n4+0.5);
		
		// Gear span tooth count, rounded like k2.
		float  k4= Math.round(N);
		// This uses the same span formula as the pinion, with the gear's shift n7, tooth count n4
		// and count k4.
		float spanforgear=(float) (2.f*n7*n1*Math.sin(Math.toRadians(Double.parseDouble(e2.getText().toString())))+(Math.PI*(k4-0.5)+n4*K)*n1*Math.cos( Math.toRadians(Double.parseDouble(e2.getText().toString()))));


		// The outputs are written only after every value is computed. Infinity or NaN from a zero
		// divisor is shown as text, not caught.
		t1.setText(Float.toString(Transversepressureangle));
		t2.setText(Float.toString(x6H));
		t3.setText(Float.toString(centerdistance));
		t4.setText(Float.toString(refrance_diameter_pinion));
		t5.setText(Float.toString(refrance_diameter_gear));
		t6.setText(Float.toString(base_diamter_pinion));
		t7.setText(Float.toString(base_diamter_gear));
		t8.setText(Float.toString(workpitchdiameter_pinion));
		t9.setText(Float.toString(workpitchdiameter_gear));
		t10.setText(Float.toString(addendum_pinion));
		t11.setText(Float.toString(addendum_gear));
		t12.setText(Float.toString(toothdepth));
		t13.setText(Float.toString(tipdiameter_pinion));
		t14.setText(Float.toString(tipdiameter_gear));
		t15.setText(Float.toString(rootdiameter_pinion));
		t16.setText(Float.toString(rootdiameter_gear));
		t17.setText(Float.toString(centerdistancecoefficient));
		t18.setText(Float.toString(k2));
		t19.setText(Float.toString(spanforpinion));
		t20.setText(Float.toString(k4));
		t21.setText(Float.toString(spanforgear));
		} catch (NumberFormatException e) {
			// An empty or non-numeric field: the results stay as they were.
		}
		
		
	}

		/**
		 * The settings item is consumed here without any further action. Other items go to the
		 * default handling.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			int id = item.getItemId();
			// Handle action bar item clicks here.
			if (id == R.id.action_settings) {
				return true;
			}
			return super.onOptionsItemSelected(item);
		}
		
		
			}
