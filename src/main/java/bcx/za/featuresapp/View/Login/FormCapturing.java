/*
 * Captures contact details and a drawn signature, writes them to a PDF and hands testPDF.pdf to a
 * viewer app. The user field is shared state: onCreate seeds it with default details, and the
 * autocomplete button fills the text fields from the user profile, falling back to it. The print
 * button replaces it with the typed values before passing it to PDFwriter. Tapping the signature
 * field or the sign label opens the Signature screen and clears isLoadForTheFirst, so the next
 * onResume decodes the signature bytes held in StaticInstanceObjects and shows them.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bcx.za.featuresapp.Controller.Login.Login.PDFwriter;
import bcx.za.featuresapp.Model.ServiceAccess.User;
import bcx.za.featuresapp.Model.ServiceAccess.UserProfileData.UserProfile;
import bcx.za.featuresapp.R;
import bcx.za.featuresapp.View.Shared.StaticInstanceObjects;

import com.itextpdf.text.Image;

import java.io.File;

public class FormCapturing extends Activity implements View.OnClickListener{

	LinearLayout layout;
	EditText edtName,edtSurname,edtEmail,edtCellNo,edtAddressLine1,edtAddressLine2,edtAddressCode;
	EditText edtSignature;
	ImageView imgSignature;

	String name,surname,email,cellNo,addressLine1,addressLine2,code;
	String value;
	ImageButton imgBack,btnAutoComplete;
	TextView sign;

	Context context= this;

	Bitmap signatureBitmap,bmp2;
	User user;
	MessageAlertDialogue dialogue = new MessageAlertDialogue();

	Button btnPrint;
	private LinearLayout hidden;
	Image img;
	/**
	 * Stays true until the signature screen is launched, so onResume skips reading a stored
	 * signature the first time this screen is shown.
	 */
	private boolean isLoadForTheFirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form_capturing);
		setTitle("Forms");
		initializing();

		edtSignature.setOnClickListener(this);

		btnPrint.setOnClickListener(this);
		imgBack.setOnClickListener(this);
		sign.setOnClickListener(this);
		btnAutoComplete.setOnClickListener(this);

		edtName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reveals the section with id hiddenView when the name field is tapped; nothing in
				// this class hides it again.
				hidden = (LinearLayout) findViewById(R.id.hiddenView);
				hidden.setVisibility(View.VISIBLE);
			}
		});
		// Fallback details used by the autocomplete and missing-field helpers; signatureBitmap is
		// still null here because no signature has been drawn yet.
		user= new User(1,"John","Doe","johndoe@hmail.com","0000000000","0000 6th Avenue","Durban","0000",signatureBitmap);

	}

	//Initializing variables
	public  void initializing(){
		// Must run after setContentView, because findViewById only finds views in the inflated
		// form_capturing layout, and every listener set in onCreate relies on these fields.
		edtName = (EditText) findViewById(R.id.edtName);
		edtSurname = (EditText) findViewById(R.id.edtSurname);
		edtEmail = (EditText) findViewById(R.id.edtEmail);
		edtCellNo = (EditText) findViewById(R.id.edtCellNo);
		edtAddressLine1 =  (EditText) findViewById(R.id.edtAddressLine1);
		edtAddressLine2 =  (EditText) findViewById(R.id.edtAddressLine2);
		edtAddressCode =  (EditText) findViewById(R.id.edtAddressCode);
		edtSignature = (EditText) findViewById(R.id.edtSignature);
		imgSignature = (ImageView) findViewById(R.id.imgSignature);

		imgBack = (ImageButton) findViewById(R.id.imgBack);
		sign= (TextView)findViewById(R.id.txtSign);
		btnPrint = (Button) findViewById(R.id.btnPrint);
		btnAutoComplete=(ImageButton) findViewById(R.id.imgAutoComplete);

	}
	//populate all edtText automatically 
	public void popolateEdts(){		
		
		// A profile field is used unless it is an empty string, in which case user's value is
		// used; for example, an empty profile first name puts user's name in the field. The three
		// address fields have no profile source and always come from user, which after a print
		// holds the last printed values.
		if(UserProfile.getInstance().get_firstName().equals(""))
			edtName.setText(user.getName());
		else
			edtName.setText(UserProfile.getInstance().get_firstName());
		
		if(UserProfile.getInstance().get_surname().equals(""))
			edtSurname.setText(user.getSurname());
		else
			edtSurname.setText(UserProfile.getInstance().get_surname());
		
		if(UserProfile.getInstance().get_emailAddress().equals(""))
			edtEmail.setText(user.getEmail());
		else
			edtEmail.setText(UserProfile.getInstance().get_emailAddress());
		
		if(UserProfile.getInstance().get_mobileNumber().equals(""))
			edtCellNo.setText(user.getCellNo());
		else
			edtCellNo.setText(UserProfile.getInstance().get_mobileNumber());
		
		edtAddressLine1.setText(user.getAddressLine1());
		edtAddressLine2.setText(user.getAddressLine2());
		edtAddressCode.setText(user.getCode());
	}
	//populate fields with the default user's details
	public void populateMissingFields(){
		
		// Unlike popolateEdts, the name is written only when the profile first name is empty,
		// while every other field is overwritten with user's value.
		if(UserProfile.getInstance().get_firstName().equals(""))
			edtName.setText(user.getName());
		
		edtSurname.setText(user.getSurname());
		edtEmail.setText(user.getEmail());
		edtCellNo.setText(user.getCellNo());
		edtAddressLine1.setText(user.getAddressLine1());
		edtAddressLine2.setText(user.getAddressLine2());
		edtAddressCode.setText(user.getCode());
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Only runs after the signature screen has been opened; a zero-length byte array leaves
		// the current image as it is.
		if(!isLoadForTheFirst){
			if(StaticInstanceObjects.getSignatue().length >0){
				signatureBitmap=BitmapFactory.decodeByteArray(StaticInstanceObjects.getSignatue(), 0, StaticInstanceObjects.getSignatue().length);
				imgSignature.setImageBitmap(signatureBitmap);
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()){

		case R.id.imgBack:
			onBackPressed();
			// Runs after onBackPressed has started the Forms screen, because that override does
			// not finish this activity.
			imgSignature.setImageBitmap(null);
			break;
		case R.id.imgAutoComplete:
			popolateEdts();
			break;

		case R.id.edtSignature:
			// Marks that a signature may now exist, so the next onResume reads it back.
			isLoadForTheFirst=false;
			Intent i=new Intent(context, Signature.class);
			startActivity(i);
			break;

		case R.id.txtSign:
			isLoadForTheFirst=false;
			Intent i2=new Intent(context, Signature.class);
			startActivity(i2);
			break;

		case R.id.btnPrint:
			// Each of the seven text fields must be non-empty; the signature is not checked, so
			// signatureBitmap may still be null when the User is built.
			if(edtName.getText().toString().length()>0 && edtSurname.getText().toString().length()>0 && 
			edtEmail.getText().toString().length()>0 && 	edtCellNo.getText().toString().length()>0 && 
			edtAddressLine1.getText().toString().length()>0 && edtAddressLine2.getText().toString().length()>0
			&& edtAddressCode.getText().toString().length()>0)
			{
				PDFwriter pdFwriter=new PDFwriter();
				user= new 
				User(1,edtName.getText().toString(),edtSurname.getText().toString(),
						edtEmail.getText().toString(), edtCellNo.getText().toString(),
						edtAddressLine1.getText().toString(), edtAddressLine2.getText().toString(),
						edtAddressCode.getText().toString(),signatureBitmap);

				// Runs before viewPDF, which opens testPDF.pdf from the external storage root.
				pdFwriter.writeToPdf(user);
				viewPDF();
			}else{
				dialogue.alertDialogShow(context, "", "Empty fields", "OK", "");
			}

			break;

		}
	}
 
	private static String FILE = Environment.getExternalStorageDirectory()+"/testPDF.pdf";

	//view pdfFile in external storage
	public void viewPDF(){
		// Builds a file URI for testPDF.pdf and wraps the view intent in a chooser, so the user
		// picks the app that opens it.
		File file=new File(Environment.getExternalStorageDirectory()+"/testPDF.pdf");

		Uri path = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(path, "application/pdf");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Intent chooser=Intent.createChooser(intent, "Open File");
		try {
			context.startActivity(chooser);
		} catch (ActivityNotFoundException e) {
			Log.i("Error displaying pdf", e.toString());
			Toast.makeText(context, "Could not load PDF!", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onBackPressed() {
		// Starts a new Forms activity instead of calling super, so the default back behaviour of
		// finishing this screen does not run.
		Intent intent = new Intent(this, Forms.class);
		startActivity(intent);
	}
}
