package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;

import bcx.za.featuresapp.R;

/**
 * Purpose: Set the Activities Layout file to display clear buttons.
 */
public class ClearButton extends Activity {
    @Override
    /*
     * onCreate method of the Activity
     * Set the Activities Layout file to display clear buttons.
     */
    protected void onCreate(Bundle savedInstanceState) {
        // Shows the clear button layout under a fixed title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_button);
        setTitle("Clear Buttons");
    }
}
