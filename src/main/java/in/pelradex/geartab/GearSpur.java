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
 * Activity that computes spur gear dimensions from four inputs: module, tooth count, pressure
 * angle in degrees and profile shift coefficient.
 */
public class GearSpur extends Activity {
	
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spur_gear);
		
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	}

	@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.menu.my, menu);
			return true;
		}
	 /**
	  * Runs on the button click. Float.parseFloat throws NumberFormatException on an empty or
	  * non-numeric field, and the results then stay as they were. A tooth count of zero divides
	  * by zero, and the results then show as Infinity or NaN.
	  */
	 public void onButtonClick(View v) {
	        // Retrieve references to the views from the XML:
			EditText e1 = (EditText) findViewById(R.id.modulev);
			EditText e2= (EditText) findViewById(R.id.teethv);
			TextView e3= (TextView) findViewById(R.id.pressureanglev);
			
			TextView e4=(TextView) findViewById(R.id.profileshiftcoefficentv);
			TextView t1 = (TextView) findViewById(R.id.pitchdiameterv);
			TextView t2 = (TextView) findViewById(R.id.basediameterv);
			TextView t3 = (TextView) findViewById(R.id.addendumv);
			TextView t4 = (TextView) findViewById(R.id.deddendumv);
			TextView t5 = (TextView) findViewById(R.id.teethdepthv);
			TextView t6 = (TextView) findViewById(R.id.outsidediameterv);
			TextView t7 = (TextView) findViewById(R.id.rootdiameterv);
			TextView t8=(TextView) findViewById(R.id.idealpindiameterv);
			TextView t9 = (TextView) findViewById(R.id.overpinv);
			TextView t10=(TextView) findViewById(R.id.overpinoddv);
			TextView t11=(TextView) findViewById(R.id.spanteethv);
			TextView t12=(TextView) findViewById(R.id.spanv);
			

			
			// Get the text and store as floats
		try {
			float n1=Float.parseFloat(e1.getText().toString());
			float n2=Float.parseFloat(e2.getText().toString());
			float n3=Float.parseFloat(e3.getText().toString());
			double n4=Float.parseFloat(e4.getText().toString());
			
			// x1 is the cosine of the pressure angle, and the base diameter is the pitch diameter
			// times x1. For module 2, 20 teeth and 20 degrees, the pitch diameter is 40 and the
			// base diameter is about 37.588.
			double x1 = (float) Math.cos(Math.toRadians(Double.parseDouble(e3.getText().toString())));
			float x2=(float)	((float)(3.141592654/(2.f*n2))-(Math.tan(Math.toRadians(Double.parseDouble(e3.getText().toString())))-Math.toRadians(Double.parseDouble(e3.getText().toString())))-(2*n4*Math.tan(Math.toRadians(Double.parseDouble(e3.getText().toString()))))/n2); // involute angle
			float x2A=(float)Math.toDegrees(Math.acos(Math.cos(Math.toRadians(Double.parseDouble(e3.getText().toString())))*n1*n2/((n2+2.*n4)*n1)));
			float x3=(float)Math.tan(Math.toRadians(x2A))+x2;
			float x4=(float) ((float) (Math.tan(x3)-x3+x2)*Math.cos(Math.toRadians(Double.parseDouble(e3.getText().toString())))*n1*n2);
			// x4 is rounded to a whole number here, the ideal pin diameter, which x5 and both over-pin
			// measurements use.
			double idealPinDiameter=Math.round(x4);
			float x5=((float) ((float) (2*n4*Math.tan(Math.toRadians(Double.parseDouble(e3.getText().toString()))))/n2+(Math.tan(Math.toRadians(Double.parseDouble(e3.getText().toString())))-Math.toRadians(Double.parseDouble(e3.getText().toString())))-3.141592654/(2*n2)+idealPinDiameter/(Math.cos(Math.toRadians(Double.parseDouble(e3.getText().toString())))*n1*n2)));
			// Starting angle for the iteration below, 1 radian.
			float x6=1;
			//1st
			float x6A=(( float) Math.toDegrees(1+(  x5-Math.tan(x6)+1)/(Math.tan(x6)*Math.tan(x6))));
			//2nd iteration
			float x6B=(( float) Math.toDegrees(Math.toRadians(x6A)+(   x5-Math.tan(Math.toRadians(x6A))+Math.toRadians(x6A))/(Math.tan(Math.toRadians(x6A))*Math.tan(Math.toRadians(x6A)))));
			float x6C=(( float) Math.toDegrees(Math.toRadians(x6B)+(   x5-Math.tan(Math.toRadians(x6B))+Math.toRadians(x6B))/(Math.tan(Math.toRadians(x6B))*Math.tan(Math.toRadians(x6B))))); //3rd itearation
			float x6D=(( float) Math.toDegrees(Math.toRadians(x6C)+(   x5-Math.tan(Math.toRadians(x6C))+Math.toRadians(x6C))/(Math.tan(Math.toRadians(x6C))*Math.tan(Math.toRadians(x6C))))); //4th
			float x6E=(( float) Math.toDegrees(Math.toRadians(x6D)+(   x5-Math.tan(Math.toRadians(x6D))+Math.toRadians(x6D))/(Math.tan(Math.toRadians(x6D))*Math.tan(Math.toRadians(x6D)))));  //5th
			float x6F=(( float) Math.toDegrees(Math.toRadians(x6E)+(   x5-Math.tan(Math.toRadians(x6E))+Math.toRadians(x6E))/(Math.tan(Math.toRadians(x6E))*Math.tan(Math.toRadians(x6E))))); //6th
			float x6G=(( float) Math.toDegrees(Math.toRadians(x6F)+(   x5-Math.tan(Math.toRadians(x6F))+Math.toRadians(x6F))/(Math.tan(Math.toRadians(x6F))*Math.tan(Math.toRadians(x6F)))));
			float x6H=(( float) Math.toDegrees(Math.toRadians(x6G)+(   x5-Math.tan(Math.toRadians(x6G))+Math.toRadians(x6G))/(Math.tan(Math.toRadians(x6G))*Math.tan(Math.toRadians(x6G)))));
			// The over-pin measurement takes the angle from the last step, x6H, through its cosine.
			float overPin=(( float) (Math.cos(Math.toRadians(Double.parseDouble(e3.getText().toString())))*n1*n2/(Math.cos(Math.toRadians(x6H)))+idealPinDiameter));
			// Same as overPin, but scaled by cos(90/n2 degrees), which is used for an odd tooth count.
			float overPinOdd=((  float) (Math.cos(Math.toRadians(Double.parseDouble(e3.getText().toString())))*n1*n2/(Math.cos(Math.toRadians(x6H)))*(Math.cos(Math.toRadians(90.f/n2)))+idealPinDiameter));	
			float x9=( float)( n4/n2);
			float x10=(  float) ((Math.sqrt((1+2.f*x9)*(1+2.f*x9)-Math.cos(Math.toRadians(n3))*Math.cos(Math.toRadians(n3)))*(1/Math.cos(Math.toRadians(n3)))-(Math.tan(Math.toRadians(n3))-Math.toRadians(n3))-2.f*x9*(Math.tan(Math.toRadians(n3))))/3.141592654);
			// Number of teeth spanned: x10 times the tooth count, plus 0.5, then rounded. For 20
			// teeth, 20 degrees and no shift, x10 is about 0.111, x11 is about 2.72, and spanTeeth is 3.
			float x11=(float) (x10*n2+0.5);
			double spanTeeth=Math.round(x11);
			float span=(float) ((3.141592654*(spanTeeth-0.5)+n2*(Math.tan(Math.toRadians(Double.parseDouble(e3.getText().toString())))-Math.toRadians(Double.parseDouble(e3.getText().toString()))))*(n1*Math.cos(Math.toRadians(Double.parseDouble(e3.getText().toString()))))+2.f*n4*n1*Math.sin(Math.toRadians(n3)));
			float pitchDiameter=n1*n2;
			
			double baseDiameter=(pitchDiameter*x1);
			
			float addendum=(n1*1);
			// Addendum, dedendum and whole depth are 1, 1.25 and 2.25 times the module. For module
			// 2 they are 2, 2.5 and 4.5. The outside diameter is 44 and the root diameter 35 for a
			// pitch diameter of 40.
			float dedendum=(float) (n1*1.25);
			float wholeDepth=(float) (n1*2.25);
			float outsideDiameter=pitchDiameter+2.f*n1;
			
			float rootDiameter=pitchDiameter-2.f*dedendum;
			
			// Set the text in the TextView to the result
			t1.setText(Float.toString(pitchDiameter));
			t2.setText(Float.toString((float) baseDiameter));
			t3.setText(Float.toString(addendum));
			t4.setText(Float.toString(dedendum));
			t5.setText(Float.toString(wholeDepth));
			t6.setText(Float.toString(outsideDiameter));
			t7.setText(Float.toString(rootDiameter));
			
			
			// ideal pin diameter
			// Over pin measurement
			// over pin measurement for odd no of teeth
			// span measurement
			t8.setText(Float.toString((float) idealPinDiameter));
			t9.setText(Float.toString(overPin));
			t10.setText(Float.toString(overPinOdd));
			t11.setText(Float.toString((float) spanTeeth));
			t12.setText(Float.toString(span));
		} catch (NumberFormatException e) {
			// An empty or non-numeric field: the results stay as they were.
		}
			
			
			
	    }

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
