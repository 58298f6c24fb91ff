/*
 * Callback for an asynchronous service call: gets the parsed result with its call identifier or
 * the exception, and supplies the context for dialogs.
 */
package bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public interface ServiceClientDelegate {

	public void doServiceCallHandler(final JSONObject results, ServiceCalls serviceCalls) throws JSONException;

	public void handleError(Exception ex);

	public Context getContext();
}
