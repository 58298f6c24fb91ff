/*
 * Exposes the custom maps permission name as a compile-time string constant.
 */
package bcx.za.featuresapp;

public final class Manifest {
	public static final class permission {
		public static final String MAPS_RECEIVE = "com.bcx.engen.permission.MAPS_RECEIVE";
	}
}
