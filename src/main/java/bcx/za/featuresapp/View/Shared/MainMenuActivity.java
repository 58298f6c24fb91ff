/*
 * Base for drawer-equipped screens: receives the drawer's selected position and starts the
 * activity for that index. Indexes 0 to 5 map to Home, User Experience, Geolocation, Forms,
 * Contact Us and log out. Any other index does nothing.
 */
package bcx.za.featuresapp.View.Shared;

import android.app.Activity;
import android.content.Intent;

import bcx.za.featuresapp.NavigationDrawerFragment;
import bcx.za.featuresapp.View.Login.ContactUs;
import bcx.za.featuresapp.View.Login.Forms;
import bcx.za.featuresapp.View.Login.Geolocation;
import bcx.za.featuresapp.View.Login.HomePage;
import bcx.za.featuresapp.View.Login.LoginViewActivity;
import bcx.za.featuresapp.View.Login.UserExperience;

public class MainMenuActivity extends Activity implements NavigationDrawerFragment.NavigationDrawerCallbacks
{
	private static int flag = 0;

	@Override
	public void onNavigationDrawerItemSelected(int position)
	{
		onSectionAttached(position);
	}

	public void onSectionAttached(int number)
	{
		switch (number)
		{

		// FLAG_ACTIVITY_CLEAR_TOP reuses a HomePage already in the task, closing the activities
		// above it rather than stacking a new copy.
		case 0:
			Intent intent = new Intent(this, HomePage.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;

		case 1:
			Intent intent1 = new Intent(this, UserExperience.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent1);
			break;

		case 2:
			Intent intent2 = new Intent(this, Geolocation.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			break;

		case 3:
			Intent intent3 = new Intent(this, Forms.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent3);
			break;

		case 4:
			// No flags, so each selection stacks another ContactUs.
			Intent intent4 = new Intent(this, ContactUs.class);
			startActivity(intent4);
			break;

		case 5:
			// NEW_TASK with CLEAR_TASK empties the task before starting the login screen, so back
			// cannot reach screens opened after sign-in.
			Intent intentLogOut = new Intent(this, LoginViewActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intentLogOut);
			break;

		default:
			break;
		}
	}
}
