/*
 * Shows the content layout under the title "Content", with no other behaviour.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.os.Bundle;

import bcx.za.featuresapp.R;

public class Content extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		setTitle("Content");
	}
}
