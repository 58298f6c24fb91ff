/*
 * Robolectric tests for the Directions screen: place search, closing of the please-wait dialog,
 * filling From from the device location, and the maps link it opens. Setup runs AsyncTask work
 * inline and gives the device a fixed GPS fix. A shadow geocoder makes every address result
 * predictable.
 */
package bcx.za.featuresapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import bcx.za.featuresapp.View.Login.Directions;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServers;

/**
 * The shadow replaces Geocoder for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DirectionsTest.ShadowStreetGeocoder.class)
public class DirectionsTest {

	/** The device's geocoder: names a street for the coordinates it is asked about. */
	@Implements(Geocoder.class)
	public static class ShadowStreetGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.getDefault());
			address.setFeatureName("12");
			// The coordinates are written into the street name, so an assertion can see which
			// point was looked up: -29.85, 31.02 gives "Smith Street -29.85 31.02".
			address.setThoroughfare("Smith Street " + latitude + " " + longitude);
			address.setLocality("Durban");
			address.setPostalCode("4001");
			address.setCountryName("South Africa");
			return Collections.singletonList(address);
		}
	}

	private Directions directions;
	private AutoCompleteTextView from;

	@Before
	public void openDirections() throws Exception {
		StubServers.start();
		// Running AsyncTask bodies inline on the calling thread means a single looper idle is
		// enough to deliver their results.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(-29.85);
		location.setLongitude(31.02);
		LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// This fix is seeded before the activity is built, so it exists from the screen's first
		// moment.
		shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		directions = Robolectric.setupActivity(Directions.class);
		from = (AutoCompleteTextView) directions.findViewById(R.id.autocomplete_FromLocation);
	}

	private ListAdapter searchFrom(String text) {
		from.setText(text);
		directions.findViewById(R.id.btnSearchFrom).performClick();
		// Idling runs the work posted to the main thread, such as the task's result handling,
		// before the adapter is read.
		shadowOf(Looper.getMainLooper()).idle();
		return from.getAdapter();
	}

	@Test
	public void searchShowsTheMatchingPlaces() {
		// The query holds a comma and mixed case, yet it still gives exactly one place.
		ListAdapter places = searchFrom("durban, north");
		assertEquals(1, places.getCount());
		assertEquals("Durban North, Durban, South Africa", places.getItem(0));
		assertEquals(0, searchFrom("Nowhere").getCount());
		// With the quote characters included, the query no longer matches "Durban North".
		assertEquals(0, searchFrom("\"Durban North\"").getCount());
	}

	@Test
	public void aReplyWithoutPredictionsClosesThePleaseWaitDialog() {
		// The field is redirected through reflection to a path whose reply has no predictions, so
		// the dialog must still be closed on that branch.
		ReflectionHelpers.setField(directions, "placesUrl", System.getProperty("featuresapp.baseUrl") + "Places?input=");
		searchFrom("Durban");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void findCurrentLocationFillsFromWithTheAddress() {
		directions.findViewById(R.id.btnFindCurrentLocation).performClick();
		// The expected text is feature, street, city, postal code and country joined as "12,Smith
		// Street -29.85 31.02,Durban, 4001, South Africa"; the street part proves the GPS fix was
		// used.
		assertEquals("12,Smith Street -29.85 31.02,Durban, 4001, South Africa", from.getText().toString());
	}

	@Test
	public void directionsOpensTheMapsLink() {
		from.setText("Durban");
		((AutoCompleteTextView) directions.findViewById(R.id.autocomplete_ToLocation)).setText("Cape Town");
		directions.findViewById(R.id.btnDirections).performClick();
		Intent intent = shadowOf(directions).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The space in "Cape Town" must reach the link encoded as %20.
		assertEquals("http://maps.google.com/maps?saddr=Durban&daddr=Cape%20Town", intent.getDataString());
	}
}
