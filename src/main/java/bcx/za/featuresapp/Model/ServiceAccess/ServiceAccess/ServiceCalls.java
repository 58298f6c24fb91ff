/*
 * Identifies which call finished; handed back to the delegate with the result.
 */
package bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess;

public enum ServiceCalls {
	Login,	ForgotPassword
}
