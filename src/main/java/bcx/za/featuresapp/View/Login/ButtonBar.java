package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;

import bcx.za.featuresapp.R;

/**
 * Purpose: Set the Activities Layout file to display button bar.
 */
public class ButtonBar extends Activity {
    @Override
    /*
     * onCreate method of the Activity
     * Set the Activities Layout file to display the button bar.
     */
    protected void onCreate(Bundle savedInstanceState) {
        // Shows the button bar layout under a fixed title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.button_bar_);
        setTitle("Button Bar");
    }
}
