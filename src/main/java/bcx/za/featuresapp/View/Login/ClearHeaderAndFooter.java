package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import bcx.za.featuresapp.R;

/**
 * Purpose: Set the Activities Layout file to display clear header and footer buttons.
 */
public class ClearHeaderAndFooter extends Activity {
    @Override
    /*
     * onCreate method of the Activity
     * Set the Activities Layout file to display clear header and footer buttons.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_header_and_footer);
        // The image is set in code; if imageView11 is missing the cast fails on null and the
        // exception is only printed, so the screen still opens.
        try {
            ((ImageView) findViewById(R.id.imageView11)).setImageResource(R.drawable.btn_clear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle("Clear Header and Footer Buttons");
    }
}
