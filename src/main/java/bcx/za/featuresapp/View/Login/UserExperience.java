/*
 * Lists three user-experience topics and opens the matching screen when one is tapped. Drawer
 * selections are handled by the inherited MainMenuActivity. onCreate must set the layout before
 * initializing and the drawer lookup, since both find views in it. initializing must run before
 * addExperienceList, which fills the list that initializing creates.
 */
package bcx.za.featuresapp.View.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import bcx.za.featuresapp.NavigationDrawerFragment;
import bcx.za.featuresapp.R;
import bcx.za.featuresapp.View.Shared.MainMenuActivity;

import java.util.ArrayList;

public class UserExperience extends MainMenuActivity implements View.OnClickListener 
{
	ListView userExperienceList;
	ArrayList<String> userExperiences;
	ArrayAdapter adapter;
	Context context = this;
	
	/*
	 * Navigation Drawer
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_experience);
		setTitle("User Experience");

		initializing();
		// The fragment is looked up in the layout set above, and setUp links it to the layout's
		// DrawerLayout.
		mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);

		// Set up the drawer.
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));

		addExperienceList();

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, userExperiences);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		userExperienceList.setAdapter(adapter);
		userExperienceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// ArrayAdapter uses the position as the row id, so ids 0, 1 and 2 follow the order
				// in addExperienceList. An id outside those starts nothing.
				if (id == 0)
				{
					Intent i = new Intent(context, Menus.class);
					startActivity(i);
				}
				if (id == 1)
				{
					Intent i = new Intent(context, Buttons.class);
					startActivity(i);
				}
				if (id == 2)
				{
					Intent i = new Intent(context, Gestures.class);
					startActivity(i);
				}
			}
		});

	}

	public void initializing()
	{
		userExperienceList = (ListView) findViewById(R.id.listUserExperience);
		userExperiences = new ArrayList<String>();
	}

	/**
	 * The order here must match the id checks in the click listener.
	 */
	public void addExperienceList()
	{
		userExperiences.add("Menu Types");
		userExperiences.add("Button Types");
		userExperiences.add("Gestures");
	}

	@Override
	public void onClick(View v)
	{
	}
	
	@Override
	public void onBackPressed()
	{
		// Back starts HomePage without flags, so it opens on top of this screen instead of closing
		// it.
		Intent intent = new Intent(this, HomePage.class);
		startActivity(intent);
	}
	
}
