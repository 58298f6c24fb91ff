/*
 * Holds the form's values, set once through the constructor; it has getters and no setters, so the
 * PDF writer reads back exactly what was passed in. The id is stored but has no getter.
 */
package bcx.za.featuresapp.Model.ServiceAccess;

import android.graphics.Bitmap;

/**
 * Details captured on the form, with the drawn signature (null when none was drawn).
 */
public class User {
	private int id;
	private String name;
	private String surname;
	private String email;
	private String cellNo;
	private String addressLine1;
	private String addressLine2;
	private String code;
	private Bitmap signature;

	public User(int id, String name, String surname, String email, String cellNo, String addressLine1,
			String addressLine2, String code, Bitmap signature) {
		this.id = id;
		this.name = name;
		this.surname = surname;
		this.email = email;
		this.cellNo = cellNo;
		this.addressLine1 = addressLine1;
		this.addressLine2 = addressLine2;
		this.code = code;
		// The reference to the given Bitmap is kept, not a copy, so later drawing on that bitmap
		// changes what gets printed.
		this.signature = signature;
	}

	public String getName() {
		return name;
	}

	public String getSurname() {
		return surname;
	}

	public String getEmail() {
		return email;
	}

	public String getCellNo() {
		return cellNo;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getCode() {
		return code;
	}

	public Bitmap getSignature() {
		return signature;
	}
}
