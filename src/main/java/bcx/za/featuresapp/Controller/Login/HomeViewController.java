/*
 * Declares an activity that adds nothing to the platform Activity.
 */
package bcx.za.featuresapp.Controller.Login;

import android.app.Activity;

public class HomeViewController extends Activity {
}
