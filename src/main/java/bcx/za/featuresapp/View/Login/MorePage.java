/*
 * Shows a fixed menu of four rows, each a label with a drawable, through MoreBase_Adapter with
 * this activity as its context.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import bcx.za.featuresapp.BaseAdapter.MoreBase_Adapter;
import bcx.za.featuresapp.R;
import bcx.za.featuresapp.View.Shared.More_Row;

import java.util.ArrayList;

public class MorePage extends Activity 
{
	ArrayAdapter adapter;
	ListView listView;
	ArrayList<More_Row> moreData;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_page);
		listView = (ListView) findViewById(R.id.lvMore);

		moreData = new ArrayList<More_Row>();
		More_Row home = new More_Row("Home", R.drawable.home_selected);
		More_Row profile = new More_Row("Profile", R.drawable.myprofile_selected);
		More_Row info = new More_Row("Info", R.drawable.info_selected);
		More_Row photos = new More_Row("Photos", R.drawable.photo_selected);

		// Rows appear in the order added, not the order built: Home, Profile, Photos, Info.
		moreData.add(home);
		moreData.add(profile);
		moreData.add(photos);
		moreData.add(info);

		 MoreBase_Adapter moreBase_Adapter = new MoreBase_Adapter(moreData,this);
		 
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		listView.setAdapter(moreBase_Adapter);
	
	}
}
