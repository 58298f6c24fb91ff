/*
 * Runs one backend call off the main thread and reports its outcome to a delegate. onPreExecute
 * shows a non-cancelable progress dialog. doInBackground calls ServiceClient with the method and
 * parameters given to the constructor. onPostExecute dismisses the dialog and chooses between a
 * timeout alert, the delegate's error handler or its result handler. The background step records
 * timeouts and other failures in fields instead of throwing, and the main-thread step reads those
 * fields.
 */
package bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

public class AsyncServiceLoader extends AsyncTask<String, Void, JSONObject> {

	/* Variables */
	private String method = null;
	private String[] paramNames;
	private String[] paramValues;

	private Boolean isPost;

	private ServiceClientDelegate serviceClientDelegate;
	private ServiceCalls serviceCalls;

	private ProgressDialog progressDialog;
	/**
	 * Set by doInBackground on a connect or read timeout; checked before error in onPostExecute.
	 */
	private boolean timeOutStatus = false;
	/**
	 * Holds any failure other than a timeout; passed to the delegate's handleError.
	 */
	private Exception error;

	public AsyncServiceLoader(ServiceClientDelegate serviceClientDelegate,
			String method, String[] paramNames, String[] paramValues,
			Boolean isPost, ServiceCalls serviceCalls) {

		this.method = method;
		this.paramNames = paramNames;
		this.paramValues = paramValues;
		this.isPost = isPost;
		this.serviceClientDelegate = serviceClientDelegate;
		this.serviceCalls = serviceCalls;
		// isNetworkConnected always returns true here, so this dialog is never shown.
		if (!isNetworkConnected()) {
			displayMessageDialog("No Network Connection", true);
		}
	}

	@Override
	protected void onPostExecute(final JSONObject result) {
		super.onPostExecute(result);
		this.progressDialog.dismiss();
		// A timeout leaves the result null, so it is handled first and never reaches
		// doServiceCallHandler.
		if (timeOutStatus) {
			try {

				new AlertDialog.Builder(this.serviceClientDelegate.getContext()).setMessage("Service timeout please try again.")
						.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).show();
			} catch (Exception ex) {

			}
		} else if (this.error != null) {
			this.serviceClientDelegate.handleError(this.error);
		} else {
			// Failures inside the delegate's handler, such as a JSONException, also go to
			// handleError.
			try {
				this.serviceClientDelegate.doServiceCallHandler(result, this.serviceCalls);
			} catch (Exception ex) {
				this.serviceClientDelegate.handleError(ex);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		// The delegate must be an Activity or a support Fragment: an Activity supplies the context
		// through getContext, a Fragment through its host activity.
		if (this.serviceClientDelegate instanceof Activity) {
			this.progressDialog = new ProgressDialog(this.serviceClientDelegate.getContext());
		} else if (this.serviceClientDelegate instanceof Fragment) {
			Context context = ((Fragment) this.serviceClientDelegate).getActivity();
			progressDialog = new ProgressDialog(context);
		}
		this.progressDialog.setCancelable(false);
		this.progressDialog.setMessage("Please wait...");
		this.progressDialog.show();
		super.onPreExecute();
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		ServiceClient client = new ServiceClient();
		JSONObject results = null;
		try {
			results = client.doServiceCall(this.method, this.paramNames, this.paramValues, this.isPost);
		} catch (SocketTimeoutException e) {
			this.timeOutStatus = true;
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			this.timeOutStatus = true;
			e.printStackTrace();
		} catch (IOException e) {
			this.error = e;
			e.printStackTrace();
		} catch (Exception ex) {
			this.error = ex;
			ex.printStackTrace();
		}
		// Stays null whenever any exception was caught.
		return results;
	}

	private boolean isNetworkConnected() {
		return true;
	}

	/**
	 * Shows a non-cancelable alert whose single Ok button dismisses it.
	 */
	private void displayMessageDialog(String Message, boolean shouldFinish) {

		AlertDialog ad = new AlertDialog.Builder(this.serviceClientDelegate.getContext()).create();
		ad.setCancelable(false);
		ad.setTitle("Alert!");

		if (Message == "")
			ad.setMessage("Please choose one of the listed options");
		else
			ad.setMessage(Message);

		ad.setButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		ad.show();
	}
}
