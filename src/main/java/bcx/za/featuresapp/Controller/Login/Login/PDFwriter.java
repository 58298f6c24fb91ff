/*
 * Turns a User into a PDF file: the Document is bound to a file stream, opened, given one labelled
 * paragraph per field in a fixed order, then the signature image if there is one, and closed in
 * the finally block whether or not a step failed.
 */
package bcx.za.featuresapp.Controller.Login.Login;

import android.graphics.Bitmap;
import android.os.Environment;

import bcx.za.featuresapp.Model.ServiceAccess.User;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

/**
 * Writes the captured details and the signature to testPDF.pdf in external storage.
 */
public class PDFwriter {

	public void writeToPdf(User user) {
		Document document = new Document();
		try {
			// The writer has to be attached before open() and before any content is added, and
			// FileOutputStream replaces any earlier file of that name.
			PdfWriter.getInstance(document, new FileOutputStream(Environment.getExternalStorageDirectory() + "/testPDF.pdf"));
			document.open();
			document.add(new Paragraph("Name: " + user.getName()));
			document.add(new Paragraph("Surname: " + user.getSurname()));
			document.add(new Paragraph("Email: " + user.getEmail()));
			document.add(new Paragraph("Cell No: " + user.getCellNo()));
			document.add(new Paragraph("Address Line 1: " + user.getAddressLine1()));
			document.add(new Paragraph("Address Line 2: " + user.getAddressLine2()));
			document.add(new Paragraph("Code: " + user.getCode()));
			// A form with no drawing carries a null signature, so the whole signature section is
			// left out.
			if (user.getSignature() != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				user.getSignature().compress(Bitmap.CompressFormat.PNG, 100, stream);
				Image signature = Image.getInstance(stream.toByteArray());
				// scaleToFit keeps the aspect ratio: a 400x200 bitmap becomes 200x100, and a
				// 600x200 one becomes 200x66.7.
				signature.scaleToFit(200, 100);
				document.add(new Paragraph("Signature:"));
				document.add(signature);
			}
		} catch (Exception e) {
			// A storage or I/O failure is only logged, and the caller gets no signal.
			e.printStackTrace();
		} finally {
			document.close();
		}
	}
}
