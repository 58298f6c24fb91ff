/*
 * Shows the header_and_footer_button layout, titled Header and Footer Buttons, as a
 * MainMenuActivity subclass with no behaviour of its own.
 */
package bcx.za.featuresapp.View.Login;

import android.os.Bundle;

import bcx.za.featuresapp.R;
import bcx.za.featuresapp.View.Shared.MainMenuActivity;

public class HeaderAndFooter extends MainMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_and_footer_button);
        setTitle("Header and Footer Buttons");
    }
}
