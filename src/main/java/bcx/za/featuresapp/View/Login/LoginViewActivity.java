/*
 * Sign-in screen that checks the typed email's format locally, then starts an AsyncServiceLoader
 * request to "api/Account/Login" with this activity as its ServiceClientDelegate. The loader
 * reports back through doServiceCallHandler with the JSON reply, or through handleError when the
 * call fails. A "Success" of "true" passes the reply's "Data" fields to UserProfile.setInstance
 * and swaps this screen for HomePage. Any other outcome shows the reply's "Error" text in a
 * dialog.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess.AsyncServiceLoader;
import bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess.ServiceCalls;
import bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess.ServiceClientDelegate;
import bcx.za.featuresapp.Model.ServiceAccess.UserProfileData.UserProfile;
import bcx.za.featuresapp.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewActivity extends Activity implements View.OnClickListener, ServiceClientDelegate
{

	EditText username;
	EditText password;
	/**
	 * Filled once in onCreate, before the user can type, so they hold the fields' initial text;
	 * onClick reads the EditTexts again rather than these.
	 */
	String usernameInput;
	String passwordInput;
	Button btnLogin;
	Context context = this;

	/**
	 * KEY names the SharedPreferences file opened after a successful login, and EMAIL_KEY is the
	 * entry read from it.
	 */
	private static String KEY = "c2dmPref";
	private static String REGISTRATION_KEY = "registrationKey";
	private static String EMAIL_KEY = "UsernameEmail";
	private static String PASSWORD = "password";

	List<String> listMyClients;
	List<String> listMyProducts;
	MessageAlertDialogue dialogue = new MessageAlertDialogue();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_page);

		btnLogin = (Button) findViewById(R.id.btnSignIn);
		username = (EditText) findViewById(R.id.edtUsername);
		password = (EditText) findViewById(R.id.edtPassword);
		usernameInput = username.getText().toString();
		passwordInput = password.getText().toString();

		btnLogin.setOnClickListener(this);
	}

	/**
	 * Finishes, sends the task to the background, then System.exit(0) ends the whole process, so
	 * back from this screen leaves the app.
	 */
	@Override
	public void onBackPressed()
	{
		finish();
		moveTaskToBack(true);
		System.exit(0);
	}

	/**
	 * The empty check rejects null and "" before matching; matches() requires the entire trimmed
	 * string to be one address, not merely contain one.
	 */
	private static final boolean isValidEmail(CharSequence target)
	{
		return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// The two field cases only run if those views get this listener, and onCreate registers it
		// on the sign-in button alone.
		case R.id.edtUsername:

			v.requestFocus();

			break;

		case R.id.edtPassword:
			v.requestFocus();
			break;

		case R.id.btnSignIn:

			// Trimmed so stray spaces around the email do not fail validation; the password is
			// sent exactly as typed.
			String email = username.getText().toString().trim();

			if (isValidEmail(email))
			{
				String passwordString = password.getText().toString();

				try
				{

					// The name and value arrays pair up by index, so EmailAddress gets email,
					// Password gets passwordString, DeviceToken gets "test" and DeviceType gets
					// "0". The reply comes back tagged ServiceCalls.Login.
					new AsyncServiceLoader(this, "api/Account/Login", new String[] { "EmailAddress", "Password", "DeviceToken", "DeviceType" }, new String[] { email, passwordString, "test", "0" }, true, ServiceCalls.Login).execute();

				} catch (Exception e)
				{
					// An exception while creating or starting the loader is only printed, so the
					// user sees no message.
					e.printStackTrace();
				}
			}else{
				Toast.makeText(getApplicationContext(), "The email provided is invalid", Toast.LENGTH_LONG).show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void doServiceCallHandler(JSONObject data, ServiceCalls servicecall) throws JSONException
	{
		// getJSONObject throws JSONException when "Result" is absent, so such a reply leaves this
		// method before any branch runs.
		JSONObject Result = data.getJSONObject("Result");
		switch (servicecall)
		{
		case Login:

			String error = Result.optString("Error");
			String success = Result.optString("Success");

			// "Success" is compared as text. optString gives "" when it is missing, which sends
			// the reply to the last branch.
			if (success.equals("true"))
			{
				JSONObject Data = data.getJSONObject("Data");
				String emailAddress = Data.optString("EmailAddress");
				String firstName = Data.optString("FirstName");
				// The optInt and optBoolean reads fall back to 0 and false for missing keys.
				// EmployeeNumber uses getString, so its absence throws and skips the profile, the
				// finish and the navigation.
				Integer userId = Data.optInt("UserId");
				String surName = Data.optString("Surname");
				String mobileNumber = Data.optString("MobileNumber");
				String initials = Data.optString("Initials");
				Integer businessUnitId = Data.optInt("BusinessUnitId");
				String businessUnit = Data.optString("BusinessUnit");
				String jobTitle = Data.optString("JobTitle");
				Integer locationId = Data.optInt("LocationId");
				String location = Data.optString("Location");
				String aboutMe = Data.optString("AboutMe");
				Boolean emailNofity = Data.optBoolean("EmailNotify");
				Boolean smsNotify = Data.optBoolean("SmsNotify");
				Boolean mobileAppNotify = Data.optBoolean("MobileAppNotify");
				String EmployeeNumber = Data.getString("EmployeeNumber");

				UserProfile.setInstance(firstName, surName, userId, mobileNumber, initials, emailAddress, businessUnitId, businessUnit, jobTitle, locationId, location, aboutMe, emailNofity, smsNotify, mobileAppNotify, EmployeeNumber, "", null, null, "");

				SharedPreferences preferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
				String preferencesEmails = preferences.getString(EMAIL_KEY, null);

				/*
				 * Finish the login page so going back from the home page does not return to it
				 */
				finish();

				Intent intent = new Intent(context, HomePage.class);
				startActivity(intent);

			} else if (success.equals("false"))
			{
				MessageAlertDialogue.alertDialogShow(this, "Info", error, "OK", null);

			} else
			{

				// Reached when "Success" is neither "true" nor "false", for example missing. The
				// message is then the "Error" text, which is "" if that key is also missing.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				// set message to display
				alertDialogBuilder.setMessage(error);
				alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();

			}
			break;

		default:
			break;
		}
	}

	@Override
	public void handleError(Exception ex)
	{
		// Every failure shows the same message, whatever the exception.
		MessageAlertDialogue.alertDialogShow(this, "Error", "Sign in failed, please try again.", "OK", null);
	}

	/**
	 * Gives the loader this activity as the Context for its work.
	 */
	@Override
	public Context getContext()
	{
		return this;
	}

}
