/*
 * Shows the point_of_interest layout under the title "Point of Interest", with no other behaviour.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;

import bcx.za.featuresapp.R;

public class PointOfInterest extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.point_of_interest);
		setTitle("Point of Interest");
	}
}
