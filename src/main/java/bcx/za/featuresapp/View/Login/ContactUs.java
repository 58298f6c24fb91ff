/*
 * Shows the contact_us layout under the title "Contact Us", with no other behaviour.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;

import bcx.za.featuresapp.R;

public class ContactUs extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us);
		setTitle("Contact Us");
	}
}
