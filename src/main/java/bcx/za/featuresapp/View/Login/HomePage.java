/*
 * Shows a home screen with nine image buttons and a navigation drawer. onCreate looks up the
 * buttons and registers this activity as click listener for four of them. It then sets up the
 * drawer fragment from the inflated layout. onClick maps the tapped view's id to the activity it
 * opens, and the back key starts LoginViewActivity.
 */
package bcx.za.featuresapp.View.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;

import bcx.za.featuresapp.NavigationDrawerFragment;
import bcx.za.featuresapp.R;
import bcx.za.featuresapp.View.Shared.MainMenuActivity;

public class HomePage extends MainMenuActivity implements View.OnClickListener{
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private CharSequence mTitle;

    ImageButton userExperience, geolocation,
            content, security,forms,
            pages, documentHandling , workflow, contactUs;

    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page);
        setTitle("Mobile Ninjas");
        // Must follow setContentView so that findViewById finds the buttons in home_page;
        // otherwise the fields are null and the listener calls below throw.
        initializing();

        // Only these four buttons send clicks to onClick; the other five cases in the switch run
        // only for views that have this activity as their listener.
        userExperience.setOnClickListener(this);
        geolocation.setOnClickListener(this);
        forms.setOnClickListener(this);
        contactUs.setOnClickListener(this);

        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getFragmentManager().findFragmentById(R.id.navigation_drawer);
        // Captures the title set above, Mobile Ninjas.
        mTitle = getTitle();

        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));
    }

    //Initializing variables
    public  void initializing(){

        userExperience = (ImageButton) findViewById(R.id.imgUserExperience);
        geolocation = (ImageButton) findViewById(R.id.imgGeolocation);
        content = (ImageButton) findViewById(R.id.imgContent);
        security =(ImageButton)  findViewById(R.id.imgSecurity);
        forms = (ImageButton)  findViewById(R.id.imgForms);
        pages =(ImageButton)  findViewById(R.id.imgPages);
        documentHandling = (ImageButton)  findViewById(R.id.imgDocument);
        workflow = (ImageButton) findViewById(R.id.imgWorkflow);
        contactUs = (ImageButton) findViewById(R.id.imgContactUs);
    }

    @Override
    public void onClick(View v) {

        // Each case maps one button id to its screen and starts a new instance of it; an id with
        // no case is ignored.
        switch (v.getId()){
            case R.id.imgGeolocation:
                Intent GeolocationIntent = new Intent(this, Geolocation.class);
                startActivity(GeolocationIntent);
                break;
            case R.id.imgForms:
                Intent FormsIntent = new Intent(this, Forms.class);
                startActivity(FormsIntent);
                break;
            case R.id.imgSecurity:
                Intent SecurityIntent = new Intent(this, Security.class);
                startActivity(SecurityIntent);
                break;
            case R.id.imgContent:
                Intent ContentIntent = new Intent(this, Content.class);
                startActivity(ContentIntent);
                break;
            case R.id.imgPages:
                Intent PagesIntent = new Intent(this, Pages.class);
                startActivity(PagesIntent);
                break;
            case R.id.imgUserExperience:
                Intent UserExperienceIntent = new Intent(this, UserExperience.class);
                startActivity(UserExperienceIntent);
                break;
            case R.id.imgContactUs:
                Intent ContactUsIntent = new Intent(this, ContactUs.class);
                startActivity(ContactUsIntent);
                break;
            case R.id.imgDocument:
                Intent DocumentIntent = new Intent(this, DocumentHandling.class);
                startActivity(DocumentIntent);
                break;
            case R.id.imgWorkflow:
                Intent WorkflowIntent = new Intent(this, Workflow.class);
                startActivity(WorkflowIntent);
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Starts the login screen instead of calling super, so the home screen stays in the back
        // stack beneath it.
        Intent intent = new Intent(this, LoginViewActivity.class);
        startActivity(intent);
    }
}
