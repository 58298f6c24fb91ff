package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;

import bcx.za.featuresapp.R;

/**
 * Purpose: Set the Activities Layout file to display block button.
 */
public class BlockButton extends Activity {
    @Override
    /*
     * onCreate method of the Activity
     * Set the Activities Layout file to display block buttons.
     */
    protected void onCreate(Bundle savedInstanceState) {
        // Each of these screens only sets its layout and title and has no other state.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_button);
        setTitle("Block Buttons");
    }
}
