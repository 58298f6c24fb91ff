package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;

import bcx.za.featuresapp.R;

/**
 * Purpose: Set the Activities Layout file to display document handling.
 */
public class DocumentHandling extends Activity {
    @Override
    /*
     * onCreate method of the Activity
     * Set the Activities Layout file to display document handling.
     */
    protected void onCreate(Bundle savedInstanceState) {
        // Shows the document handling layout under a fixed title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_handling);
        setTitle("Document Handling");
    }
}
