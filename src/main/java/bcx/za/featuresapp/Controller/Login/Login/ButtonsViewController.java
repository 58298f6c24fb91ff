/*
 * Declares an activity that adds nothing to the platform Activity.
 */
package bcx.za.featuresapp.Controller.Login.Login;

import android.app.Activity;

public class ButtonsViewController extends Activity {
}
