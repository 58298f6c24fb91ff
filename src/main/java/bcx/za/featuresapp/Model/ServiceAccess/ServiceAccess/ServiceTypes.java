/*
 * Lists the kinds of service request as enum constants.
 */
package bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess;

public enum ServiceTypes {
	PostService, GetService, ApiService
}
