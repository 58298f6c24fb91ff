/*
 * Robolectric tests for moving between screens. They cover the home page buttons and back key, the
 * drawer rows in several host screens, log out clearing the task, each list screen's rows, the
 * More page rows and icons, and the titles of the plain screens. Two helpers check row lists and
 * title pairs, and each started screen is checked through TestScreens.assertStarted.
 */
package bcx.za.featuresapp;

import static bcx.za.featuresapp.TestScreens.assertStarted;
import static bcx.za.featuresapp.TestScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import bcx.za.featuresapp.View.Login.BlockButton;
import bcx.za.featuresapp.View.Login.ButtonBar;
import bcx.za.featuresapp.View.Login.Buttons;
import bcx.za.featuresapp.View.Login.ClearButton;
import bcx.za.featuresapp.View.Login.ClearHeaderAndFooter;
import bcx.za.featuresapp.View.Login.ContactUs;
import bcx.za.featuresapp.View.Login.Content;
import bcx.za.featuresapp.View.Login.Directions;
import bcx.za.featuresapp.View.Login.DocumentHandling;
import bcx.za.featuresapp.View.Login.FindMe;
import bcx.za.featuresapp.View.Login.FormCapturing;
import bcx.za.featuresapp.View.Login.Forms;
import bcx.za.featuresapp.View.Login.FullButton;
import bcx.za.featuresapp.View.Login.Geolocation;
import bcx.za.featuresapp.View.Login.Gestures;
import bcx.za.featuresapp.View.Login.HeaderAndFooter;
import bcx.za.featuresapp.View.Login.HomePage;
import bcx.za.featuresapp.View.Login.IconButton;
import bcx.za.featuresapp.View.Login.LoginViewActivity;
import bcx.za.featuresapp.View.Login.Menus;
import bcx.za.featuresapp.View.Login.MorePage;
import bcx.za.featuresapp.View.Login.OutlinedButton;
import bcx.za.featuresapp.View.Login.Pages;
import bcx.za.featuresapp.View.Login.PointOfInterest;
import bcx.za.featuresapp.View.Login.Security;
import bcx.za.featuresapp.View.Login.UserExperience;
import bcx.za.featuresapp.View.Login.Workflow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * The list must have exactly as many rows as screens given. Each row is then tapped in order
	 * and must start the screen at the same index.
	 */
	private static void assertRowsOpen(Activity activity, int listId, Class<?>... screens) {
		ListView list = (ListView) activity.findViewById(listId);
		assertEquals(screens.length, list.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			tapRow(list, i);
			assertStarted(activity, screens[i]);
		}
	}

	/**
	 * Arguments alternate between a screen class and its expected title; an odd count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void assertTitles(Object... screensAndTitles) {
		for (int i = 0; i < screensAndTitles.length; i += 2) {
			Activity screen = Robolectric.setupActivity((Class<? extends Activity>) screensAndTitles[i]);
			assertEquals(screensAndTitles[i + 1], screen.getTitle().toString());
		}
	}

	@Test
	public void homePageButtonsOpenTheirScreensAndBackOpensLogin() {
		HomePage home = Robolectric.setupActivity(HomePage.class);
		assertEquals("Mobile Ninjas", home.getTitle().toString());
		// Creating the home page must not start another screen by itself.
		assertNull(shadowOf(home).getNextStartedActivity());
		int[] buttons = { R.id.imgUserExperience, R.id.imgGeolocation, R.id.imgForms, R.id.imgContactUs };
		Class<?>[] screens = { UserExperience.class, Geolocation.class, Forms.class, ContactUs.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertStarted(home, screens[i]);
		}
		home.onBackPressed();
		assertStarted(home, LoginViewActivity.class);
	}

	@Test
	public void drawerRowsOpenTheirSections() {
		// Drawer positions 0 to 5 map in this order, so position 5 is log out and leads to the
		// login screen.
		Class<?>[] sections = { HomePage.class, UserExperience.class, Geolocation.class, Forms.class, ContactUs.class, LoginViewActivity.class };
		// The same drawer is hosted by four different screens, and each must map the positions the
		// same way.
		for (Class<? extends Activity> screen : new Class[] { HomePage.class, UserExperience.class, Geolocation.class, Buttons.class }) {
			Activity activity = Robolectric.setupActivity(screen);
			// The drawer fragment's view is the ListView itself, so it can be cast directly.
			ListView drawer = (ListView) activity.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
			for (int i = 0; i < sections.length; i++) {
				tapRow(drawer, i);
				assertStarted(activity, sections[i]);
			}
		}
	}

	@Test
	public void logOutClearsTheTask() {
		HomePage home = Robolectric.setupActivity(HomePage.class);
		home.onNavigationDrawerItemSelected(5);
		int flags = shadowOf(home).getNextStartedActivity().getFlags();
		// Masking with the flag checks that CLEAR_TASK is set whatever other flags are present.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, flags & Intent.FLAG_ACTIVITY_CLEAR_TASK);
	}

	@Test
	public void userExperienceRowsOpenTheirScreens() {
		assertRowsOpen(Robolectric.setupActivity(UserExperience.class), R.id.listUserExperience, Menus.class, Buttons.class, Gestures.class);
	}

	@Test
	public void buttonTypeRowsOpenTheEightButtonScreens() {
		assertRowsOpen(Robolectric.setupActivity(Buttons.class), R.id.buttonsList, BlockButton.class, FullButton.class, OutlinedButton.class,
				ClearButton.class, IconButton.class, HeaderAndFooter.class, ClearHeaderAndFooter.class, ButtonBar.class);
		assertTitles(BlockButton.class, "Block Buttons", FullButton.class, "Full Buttons", OutlinedButton.class, "Outlined Buttons",
				ClearButton.class, "Clear Buttons", IconButton.class, "Icon Buttons", HeaderAndFooter.class, "Header and Footer Buttons",
				ClearHeaderAndFooter.class, "Clear Header and Footer Buttons", ButtonBar.class, "Button Bar");
		ImageView clear = (ImageView) Robolectric.setupActivity(ClearHeaderAndFooter.class).findViewById(R.id.imageView11);
		// The clear header and footer screen must show the btn_clear drawable in imageView11.
		assertEquals(R.drawable.btn_clear, shadowOf(clear.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void geolocationRowsOpenTheirScreens() {
		assertRowsOpen(Robolectric.setupActivity(Geolocation.class), R.id.geolocationList, FindMe.class, Directions.class, PointOfInterest.class);
	}

	@Test
	public void formsRowOpensFormCapture() {
		assertRowsOpen(Robolectric.setupActivity(Forms.class), R.id.listForms, FormCapturing.class);
	}

	@Test
	public void morePageListsItsRowsWithIcons() {
		ListView list = (ListView) Robolectric.setupActivity(MorePage.class).findViewById(R.id.lvMore);
		String[] options = { "Home", "Profile", "Photos", "Info" };
		int[] icons = { R.drawable.home_selected, R.drawable.myprofile_selected, R.drawable.photo_selected, R.drawable.info_selected };
		assertEquals(options.length, list.getAdapter().getCount());
		for (int i = 0; i < options.length; i++) {
			// Passing a null convertView makes the adapter build a new row, so the text and icon
			// read come from that row alone.
			android.view.View row = list.getAdapter().getView(i, null, list);
			assertEquals(options[i], ((TextView) row.findViewById(R.id.txt_option)).getText().toString());
			ImageView icon = (ImageView) row.findViewById(R.id.image_option);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void plainScreensOpenWithTheirTitles() {
		assertTitles(Content.class, "Content", Security.class, "Security", Pages.class, "Pages", DocumentHandling.class, "Document Handling",
				Workflow.class, "Workflow", ContactUs.class, "Contact Us", Menus.class, "Menu Types", FindMe.class, "Find Me",
				PointOfInterest.class, "Point of Interest");
	}
}
