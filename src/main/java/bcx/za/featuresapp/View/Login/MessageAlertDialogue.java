package bcx.za.featuresapp.View.Login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Shows a message dialog whose positive button closes it; the negative button is added only when
 * its text is given.
 */
public class MessageAlertDialogue {

	/**
	 * Both buttons only dismiss. A null or empty negativeText leaves out the negative button. The
	 * context must be able to show a window, such as an activity.
	 */
	public static void alertDialogShow(Context context, String title, String message, String positiveText, String negativeText) {
		DialogInterface.OnClickListener close = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(positiveText, close);
		if (!TextUtils.isEmpty(negativeText)) {
			builder.setNegativeButton(negativeText, close);
		}
		builder.show();
	}
}
