/*
 * Shows a navigation drawer and a list of three geolocation screens, and opens FindMe, Directions
 * or PointOfInterest for the tapped row. The drawer fragment is looked up in the geolocation
 * layout, so setContentView must run before it is set up. The back key starts HomePage.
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

public class Geolocation extends MainMenuActivity {

	ListView geolocationList;
	Context context= this;

	ArrayAdapter adapter;
	ArrayList<String> geolocation;

	private NavigationDrawerFragment mNavigationDrawerFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geolocation);
		setTitle("Geolocation");
		// Creates the backing list, which addGeolocationList then fills before the adapter is
		// built.
		initializing();
		// findFragmentById returns the fragment declared in the layout inflated above; setUp then
		// ties it to drawer_layout.
		mNavigationDrawerFragment = (NavigationDrawerFragment)
				getFragmentManager().findFragmentById(R.id.navigation_drawer);
		mNavigationDrawerFragment.setUp(
				R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));
		addGeolocationList();


		adapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, geolocation);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		geolocationList.setAdapter(adapter);
		// ArrayAdapter uses each row's position as its id; the checks are separate ifs, but only
		// one can match a given id.
		geolocationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ids match the positions of the entries added in addGeolocationList, so order
				// there must match these checks.
				if(id==0){ // Find Me
					Intent intent = new Intent(context, FindMe.class);
					startActivity(intent);
				}
				if(id==1){ //Directions
					Intent intent = new Intent(context, Directions.class);
					startActivity(intent);
				}
				if(id==2){ //Point of Interest
					Intent intent = new Intent(context, PointOfInterest.class);
					startActivity(intent);
				}
			}
		});
	}
	public void addGeolocationList(){
		geolocation.add("Find Me");
		geolocation.add("Directions");
		geolocation.add("Point of Interest");

	}
	//Initializing variables
	public  void initializing(){
		geolocationList = (ListView) findViewById(R.id.geolocationList);
		geolocation=new ArrayList<String>();
	}

	@Override
	public void onBackPressed() {
		// Starts HomePage instead of calling super, so the back key does not finish this screen.
		Intent intent = new Intent(this, HomePage.class);
		startActivity(intent);
	}
}
