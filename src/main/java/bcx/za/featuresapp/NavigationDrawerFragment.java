package bcx.za.featuresapp;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Navigation drawer listing the main sections; a tapped row closes the drawer and hands its
 * position to the activity, which maps it to a screen.
 */
public class NavigationDrawerFragment extends Fragment {

	/**
	 * Implemented by the activities that host the drawer.
	 */
	public interface NavigationDrawerCallbacks {
		void onNavigationDrawerItemSelected(int position);
	}

	private NavigationDrawerCallbacks mCallbacks;
	private DrawerLayout mDrawerLayout;
	private View mFragmentContainerView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must implement NavigationDrawerCallbacks, or this cast throws
		// ClassCastException.
		mCallbacks = (NavigationDrawerCallbacks) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView drawerListView = new ListView(getActivity());
		drawerListView.setBackgroundColor(Color.WHITE);
		// Row positions follow navigation_drawer_items; the host maps positions to screens, so
		// both must change together.
		drawerListView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.navigation_drawer_items)));
		drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// setUp must have run before a tap, or mDrawerLayout is null here.
				mDrawerLayout.closeDrawer(mFragmentContainerView);
				mCallbacks.onNavigationDrawerItemSelected(position);
			}
		});
		return drawerListView;
	}

	/*
	 * Keeps the drawer layout and the fragment's own view so a row tap can close the drawer.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// fragmentId must be this fragment's id in the activity layout; closeDrawer closes that
		// view.
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;
	}
}
