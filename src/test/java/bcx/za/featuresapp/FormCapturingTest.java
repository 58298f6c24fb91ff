/*
 * Robolectric tests for the form capture screen. They cover tapping a field to reveal a view,
 * signing through the Signature activity, printing to testPDF.pdf and offering a viewer, refusing
 * to print while a field is empty, autocomplete from UserProfile, and the back button. The helpers
 * fill the seven fields in FIELDS order, and sign() walks the full round trip to the signature
 * pad.
 */
package bcx.za.featuresapp;

import static bcx.za.featuresapp.TestScreens.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import bcx.za.featuresapp.Model.ServiceAccess.UserProfileData.UserProfile;
import bcx.za.featuresapp.View.Login.FormCapturing;
import bcx.za.featuresapp.View.Login.Forms;
import bcx.za.featuresapp.View.Login.Signature;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FormCapturingTest {

	private static final int[] FIELDS = { R.id.edtName, R.id.edtSurname, R.id.edtEmail, R.id.edtCellNo, R.id.edtAddressLine1,
			R.id.edtAddressLine2, R.id.edtAddressCode };

	private ActivityController<FormCapturing> controller;
	private FormCapturing form;
	private File pdf;

	@Before
	public void openForm() {
		controller = Robolectric.buildActivity(FormCapturing.class).setup();
		form = controller.get();
		pdf = new File(Environment.getExternalStorageDirectory(), "testPDF.pdf");
		// Removing any earlier PDF means the exists and read checks see only this test's output.
		pdf.delete();
	}

	private String field(int id) {
		return ((EditText) form.findViewById(id)).getText().toString();
	}

	/**
	 * values needs at least seven entries, one for each FIELDS id in order; fewer throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void fill(String... values) {
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
		}
	}

	private void sign() {
		form.findViewById(R.id.txtSign).performClick();
		// assertStarted checks that the form launched Signature and returns that Intent, which is
		// used to build a real Signature activity.
		Signature signature = Robolectric.buildActivity(Signature.class, assertStarted(form, Signature.class)).setup().get();
		View pad = signature.findViewById(R.id.signaturePad);
		long down = SystemClock.uptimeMillis();
		// These three events give the pad a two-segment stroke, so the saved image is not blank.
		pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 140, 30, 0));
		signature.findViewById(R.id.btnDone).performClick();
		// isFinishing confirms that Done stored the signature and closed the pad.
		assertTrue(signature.isFinishing());
		// Cycling the form through pause, stop, restart and resume mimics coming back from the
		// pad. That is when imgSignature is expected to show the stored signature.
		controller.pause().stop().restart().start().resume();
	}

	@Test
	public void signedFormPrintsToPdfAndOffersAViewer() throws Exception {
		form.findViewById(R.id.edtName).performClick();
		// Tapping a field is expected to make hiddenView visible.
		assertEquals(View.VISIBLE, form.findViewById(R.id.hiddenView).getVisibility());
		fill("Thandi", "Nkosi", "thandi@example.com", "0831112222", "5 Palm Road", "Umhlanga", "4319");
		sign();
		ImageView shown = (ImageView) form.findViewById(R.id.imgSignature);
		assertTrue(shown.getDrawable() instanceof BitmapDrawable);

		form.findViewById(R.id.btnPrint).performClick();
		PdfReader reader = new PdfReader(pdf.getPath());
		String text = PdfTextExtractor.getTextFromPage(reader, 1);
		// The extracted text is the assertion message, so a failure prints the whole page.
		assertTrue(text, text.contains("Name: Thandi") && text.contains("Cell No: 0831112222") && text.contains("Code: 4319"));
		// An XObject dictionary in the page resources shows that an object such as the signature
		// image was embedded.
		assertNotNull(reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT));
		reader.close();

		// The chooser is titled "Open File" and wraps a view intent for application/pdf that
		// points at the same file.
		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Open File", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", view.getType());
		assertEquals(pdf.getPath(), view.getData().getPath());
	}

	@Test
	public void emptyFieldGivesTheDialogAndNoFile() {
		// Only the cell number is blank here.
		fill("Thandi", "Nkosi", "thandi@example.com", "", "5 Palm Road", "Umhlanga", "4319");
		form.findViewById(R.id.btnPrint).performClick();
		assertEquals("Empty fields", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No file may be written while a field is empty.
		assertFalse(pdf.exists());
	}

	@Test
	public void autocompleteFillsFromTheProfileAndTheFallbackUser() {
		UserProfile.setInstance("Jane", "", 7, "0821234567", "JS", "jane.smith@example.com", 3, "Mobility", "Developer", 2, "Durban",
				"", true, false, true, "E1007", "", null, null, "");
		form.findViewById(R.id.imgAutoComplete).performClick();
		assertEquals("Jane", field(R.id.edtName));
		// "Doe", "0000 6th Avenue" and "0000" do not appear in the profile, so those values must
		// come from the form's fallback user. Name, email, cell number and city come from the
		// profile.
		assertEquals("Doe", field(R.id.edtSurname));
		assertEquals("jane.smith@example.com", field(R.id.edtEmail));
		assertEquals("0821234567", field(R.id.edtCellNo));
		assertEquals("0000 6th Avenue", field(R.id.edtAddressLine1));
		assertEquals("Durban", field(R.id.edtAddressLine2));
		assertEquals("0000", field(R.id.edtAddressCode));
	}

	@Test
	public void backButtonOpensForms() {
		form.findViewById(R.id.imgBack).performClick();
		assertStarted(form, Forms.class);
	}
}
