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

/**
 * Purpose: Displays options to select the type of Button.
 */
public class Buttons extends MainMenuActivity implements AdapterView.OnItemClickListener {
    /**
     * The list rows come from buttons in addMenuList order, and onItemClick maps row ids to
     * screens by that same order.
     */
    ListView buttonsListView;
    ArrayList<String> buttons;
    ArrayAdapter adapter;
    Context context = this;
    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    @Override
    /*
     * onCreate() is where you initialize your activity.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buttons);
        setTitle("Button Types");
        // Assumes the layout contains the navigation_drawer fragment; if it is absent the setUp
        // call throws.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getFragmentManager().findFragmentById(R.id.navigation_drawer);
        // Set up the drawer.
        mNavigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
        // initializing must run before addMenuList, which appends to the list it creates, and both
        // before the adapter wraps it.
        initializing();
        addMenuList();
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, buttons);
        // Keeps the soft keyboard hidden when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        buttonsListView.setAdapter(adapter);
        buttonsListView.setOnItemClickListener(this);
    }

    /*
     * Initialize the variables.
     */
    public void initializing() {
        buttonsListView = (ListView) findViewById(R.id.buttonsList);
        buttons = new ArrayList<String>();
    }

    /*
     * Adds the values to the main menu items for a list view.
     */
    public void addMenuList() {
        // The order here fixes each row's position; adding or moving an entry needs the matching
        // branch in onItemClick changed too.
        buttons.add("Block Buttons");
        buttons.add("Full Buttons");
        buttons.add("Outlined Buttons");
        buttons.add("Clear Buttons");
        buttons.add("Icon Buttons");
        buttons.add("Header and Footer Buttons");
        buttons.add("Clear Header and Footer Buttons");
        buttons.add("Button Bar");
    }

    /*
     * Opens the activity for the selected button type.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // For an ArrayAdapter the id equals the row position, so id 0 is the first entry, "Block
        // Buttons", and so on up to 7; any other id opens nothing.
        if (id == 0) {
            // Load Block Buttons Activity
            Intent i = new Intent(this, BlockButton.class);
            startActivity(i);
        }
        if (id == 1) {
            // Load Full Buttons Activity
            Intent i = new Intent(this, FullButton.class);
            startActivity(i);
        }
        if (id == 2) {
            // Load Outlined Buttons Activity
            Intent i = new Intent(this, OutlinedButton.class);
            startActivity(i);
        }
        if (id == 3) {
            // Load Clear Buttons Activity
            Intent i = new Intent(this, ClearButton.class);
            startActivity(i);
        }
        if (id == 4) {
            // Load Icon Buttons Activity
            Intent i = new Intent(this, IconButton.class);
            startActivity(i);
        }
        if (id == 5) {
            // Load Header and Footer Buttons Activity
            Intent i = new Intent(this, HeaderAndFooter.class);
            startActivity(i);
        }
        if (id == 6) {
            // Load Clear Header and Footer Buttons Activity
            Intent i = new Intent(this, ClearHeaderAndFooter.class);
            startActivity(i);
        }
        if (id == 7) {
            // Load Button Bar Activity
            Intent i = new Intent(this, ButtonBar.class);
            startActivity(i);
        }
    }

}
