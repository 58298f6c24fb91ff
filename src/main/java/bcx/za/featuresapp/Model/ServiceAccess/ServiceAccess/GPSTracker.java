package bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known location, from GPS or else the network; both coordinates are 0
 * when there is none.
 */
public class GPSTracker {
	private double latitude;
	private double longitude;

	/**
	 * Reads the location once here; later moves never change the getters.
	 */
	public GPSTracker(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			// GPS is preferred; the network is asked only when GPS has no cached fix.
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
			// With neither, both coordinates stay at 0.0.
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		} catch (SecurityException e) {
			// Without the location permission there is no location to read.
			e.printStackTrace();
		}
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
