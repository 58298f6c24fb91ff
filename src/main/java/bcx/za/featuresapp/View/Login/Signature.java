/*
 * Collects a finger signature on a Pad view. On Done it renders the pad into a bitmap of the pad's
 * size, encodes that as PNG, and stores the bytes through StaticInstanceObjects for the screen
 * that started it to read back. Then it finishes.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import bcx.za.featuresapp.Model.ServiceAccess.SignatureDelegate;
import bcx.za.featuresapp.R;
import bcx.za.featuresapp.View.Shared.StaticInstanceObjects;

import java.io.ByteArrayOutputStream;

/**
 * Pad to sign on with a finger; Done stores the drawing as PNG bytes for the form and closes.
 */
public class Signature extends Activity implements SignatureDelegate {

	Pad pad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signature);
		setTitle("Signature");
		pad = (Pad) findViewById(R.id.signaturePad);
		findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// createBitmap needs a width and height above zero, so this only works once the
				// pad has been laid out.
				Bitmap bitmap = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
				// draw() paints the pad's background and its path onto the bitmap, which captures
				// what is on screen.
				pad.draw(new Canvas(bitmap));
				doneSigning(bitmap);
			}
		});
	}

	@Override
	public void doneSigning(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		StaticInstanceObjects.setSignatue(stream.toByteArray());
		finish();
	}

	/**
	 * Draws the finger's strokes as one path.
	 */
	public static class Pad extends View {
		/**
		 * One Path holds every stroke and is never reset, so the strokes build up for the life of
		 * the view.
		 */
		private final Path path = new Path();
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		public Pad(Context context, AttributeSet attrs) {
			super(context, attrs);
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5f);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawPath(path, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// DOWN starts a stroke with no joining line, and any other action (MOVE, UP) adds a
			// straight segment. For example, DOWN(20,20), MOVE(80,60), UP(140,30) gives two
			// segments.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				path.moveTo(event.getX(), event.getY());
			} else {
				path.lineTo(event.getX(), event.getY());
			}
			// invalidate() schedules onDraw so each new segment appears straight away.
			invalidate();
			// Returning true claims the gesture, so the view keeps getting the MOVE and UP events.
			return true;
		}
	}
}
