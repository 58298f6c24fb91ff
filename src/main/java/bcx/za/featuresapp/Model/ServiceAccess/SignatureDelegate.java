/*
 * Callback that receives the finished signature as a Bitmap.
 */
package bcx.za.featuresapp.Model.ServiceAccess;

import android.graphics.Bitmap;

public interface SignatureDelegate {
	public void doneSigning(Bitmap bitmap);
}
