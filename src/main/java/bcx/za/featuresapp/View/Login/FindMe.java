/*
 * Shows the find_me layout under the title "Find Me", with no other behaviour.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;

import bcx.za.featuresapp.R;

public class FindMe extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_me);
		setTitle("Find Me");
	}
}
