/*
 * Shows the icons_button layout under the title Icon Buttons, with no behaviour of its own.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;

import bcx.za.featuresapp.R;

public class IconButton extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icons_button);

        setTitle("Icon Buttons");

    }
}
