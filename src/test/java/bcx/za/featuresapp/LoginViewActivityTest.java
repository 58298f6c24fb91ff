/*
 * Robolectric tests for sign-in. They cover a good login filling UserProfile and opening HomePage,
 * a wrong password, an invalid email, an unexpected Success value, a silent server that times out,
 * and an unreachable server. Service calls run inline against stub servers. Tests that change
 * ServiceClient's static BASE_URL put it back in a finally block.
 */
package bcx.za.featuresapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess.ServiceCalls;
import bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess.ServiceClient;
import bcx.za.featuresapp.Model.ServiceAccess.UserProfileData.UserProfile;
import bcx.za.featuresapp.View.Login.HomePage;
import bcx.za.featuresapp.View.Login.LoginViewActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServers;

@RunWith(RobolectricTestRunner.class)
public class LoginViewActivityTest {

	/** The login screen, noting which of its service callbacks the loader calls. */
	public static class RecordingLoginActivity extends LoginViewActivity {
		boolean handlerCalled;
		Exception error;

		@Override
		public void doServiceCallHandler(JSONObject data, ServiceCalls servicecall) throws JSONException {
			handlerCalled = true;
			super.doServiceCallHandler(data, servicecall);
		}

		@Override
		public void handleError(Exception ex) {
			error = ex;
			super.handleError(ex);
		}
	}

	private LoginViewActivity activity;

	@Before
	public void startLoginScreen() throws Exception {
		StubServers.start();
		// Running AsyncTask bodies inline means the service call has finished by the time the
		// looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.setupActivity(LoginViewActivity.class);
	}

	private void signIn(String email, String password) {
		((EditText) activity.findViewById(R.id.edtUsername)).setText(email);
		((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
		activity.findViewById(R.id.btnSignIn).performClick();
		// Idling delivers the results posted to the main thread, such as dialogs, toasts and
		// started screens.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String latestDialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void startShowsTheLoginFields() {
		assertTrue(activity.findViewById(R.id.edtUsername) instanceof EditText);
		assertTrue(activity.findViewById(R.id.edtPassword) instanceof EditText);
		assertEquals("Sign In", ((Button) activity.findViewById(R.id.btnSignIn)).getText().toString());
	}

	@Test
	public void goodCredentialsFillTheProfileAndOpenHome() {
		// The spaces around the email still give a successful login, so the address must be
		// trimmed before it is sent.
		signIn(" jane.smith@example.com ", "Secret123");
		assertEquals("Jane", UserProfile.getInstance().get_firstName());
		assertEquals(Integer.valueOf(7), UserProfile.getInstance().get_userId());
		assertEquals("E1007", UserProfile.getInstance().get_employeeNumber());
		assertTrue(activity.isFinishing());
		TestScreens.assertStarted(activity, HomePage.class);
	}

	@Test
	public void wrongPasswordShowsTheServiceErrorInInfo() {
		signIn("jane.smith@example.com", "wrong");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Info", shadowOf(dialog).getTitle().toString());
		assertEquals("The email address or password is incorrect.", latestDialogMessage());
		// A failed login must not start any screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void invalidEmailSendsNothing() {
		signIn("", "Secret123");
		assertEquals("The email provided is invalid", ShadowToast.getTextOfLatestToast());
		// An empty email shows only a toast, and no dialog of any kind appears.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void otherSuccessValueShowsTheError() throws Exception {
		// The handler is called directly with a Success value that is neither of the usual ones,
		// and the Error text from the reply is what the dialog shows.
		activity.doServiceCallHandler(new JSONObject("{\"Result\":{\"Success\":\"locked\",\"Error\":\"Account locked\"}}"), ServiceCalls.Login);
		assertEquals("Account locked", latestDialogMessage());
	}

	@Test
	public void noReplyInTimeShowsTheTimeoutDialog() throws Exception {
		String baseUrl = ServiceClient.getBASE_URL();
		// A socket that is bound but never accepted still completes the TCP connection but never
		// replies, so the client's read times out.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// BASE_URL is a static field, so it is swapped through reflection and restored in
			// finally; otherwise later tests would hit this port.
			ReflectionHelpers.setStaticField(ServiceClient.class, "BASE_URL", "http://127.0.0.1:" + silent.getLocalPort() + "/api/");
			signIn("jane.smith@example.com", "Secret123");
		} finally {
			ReflectionHelpers.setStaticField(ServiceClient.class, "BASE_URL", baseUrl);
		}
		// The check runs after the restore because the dialog has already been shown.
		assertEquals("Service timeout please try again.", latestDialogMessage());
	}

	@Test
	public void unreachableServiceGoesToHandleErrorAndShowsAMessage() throws Exception {
		String baseUrl = ServiceClient.getBASE_URL();
		activity = Robolectric.setupActivity(RecordingLoginActivity.class);
		try {
			int closedPort;
			// The socket only reserves a free port and is closed at the end of this block, so a
			// connection to that port is refused.
			try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
				closedPort = closed.getLocalPort();
			}
			ReflectionHelpers.setStaticField(ServiceClient.class, "BASE_URL", "http://127.0.0.1:" + closedPort + "/api/");
			signIn("jane.smith@example.com", "Secret123");
		} finally {
			ReflectionHelpers.setStaticField(ServiceClient.class, "BASE_URL", baseUrl);
		}
		// A failed connection must skip the reply handler and reach handleError with an
		// IOException.
		assertFalse(((RecordingLoginActivity) activity).handlerCalled);
		assertTrue(((RecordingLoginActivity) activity).error instanceof IOException);
		assertEquals("Sign in failed, please try again.", latestDialogMessage());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void getSendsTheParametersAsTheQueryString() throws Exception {
		// ServiceClient is called directly, bypassing the screen; the test name treats a last
		// argument of false as a GET.
		JSONObject reply = new ServiceClient().doServiceCall("api/Account/Login", new String[] { "EmailAddress", "Password" },
				new String[] { "sipho.dlamini@example.com", "Pass4321" }, false);
		assertEquals("true", reply.getJSONObject("Result").getString("Success"));
		assertEquals("Dlamini", reply.getJSONObject("Data").getString("Surname"));
		// A reserved character in a value stays inside that value.
		JSONObject wrong = new ServiceClient().doServiceCall("api/Account/Login", new String[] { "EmailAddress", "Password" },
				new String[] { "sipho.dlamini@example.com", "Pass4321&x y" }, false);
		// If "&" were not encoded, the server would read the password as "Pass4321" and the login
		// would succeed. Failure shows that the whole value arrived.
		assertEquals("false", wrong.getJSONObject("Result").getString("Success"));
	}
}
