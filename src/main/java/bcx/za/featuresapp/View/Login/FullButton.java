/*
 * Shows the full_button layout under the title Full Buttons, with no behaviour of its own.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;

import bcx.za.featuresapp.R;

public class FullButton extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_button);
        setTitle("Full Buttons");
    }
}
