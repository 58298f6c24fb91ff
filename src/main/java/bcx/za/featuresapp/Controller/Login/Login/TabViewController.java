/*
 * Declares an activity that adds nothing to the platform Activity.
 */
package bcx.za.featuresapp.Controller.Login.Login;

import android.app.Activity;

@SuppressWarnings("static-access")
public class TabViewController extends Activity{
}
