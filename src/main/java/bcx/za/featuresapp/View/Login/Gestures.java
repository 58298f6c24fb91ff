/*
 * Moves an image through a small swipe state machine. From center, a swipe shows the matching pose
 * and moves to that state, and a swipe the opposite way returns it to center. Each move out of
 * center starts a timer thread that, one second later, switches back to the center image and state
 * on the UI thread. currentState is read and written only on the UI thread, because the timer
 * posts its change through runOnUiThread.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import bcx.za.featuresapp.Model.ServiceAccess.OnSwipeTouchListener;
import bcx.za.featuresapp.R;

public class Gestures extends Activity {
	private Context context = this;
	private static final String DEBUG_TAG = "Gestures";
	Button b;

	/**
	 * center is the resting state; each of the other four records which pose is showing and so
	 * which swipe direction undoes it.
	 */
	private enum States {
		top, bottom, left, right, center
	}

	private States currentState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gestures);
		currentState = States.center;
		setTitle("Gestures");

		ImageView gestureImage = (ImageView) findViewById(R.id.gestureImage);

		gestureImage.setOnTouchListener(new OnSwipeTouchListener(this.context) {

			// One LayoutParams object is reused by every swipe handler; only the top swipe gives
			// it a non-zero margin.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
			);
			// Top margin for the swiped-up pose; setMargins takes pixels, so the image is drawn
			// 120 px above its resting place.
			Integer yAxis = -120;

			public void onSwipeTop() {
				Toast.makeText(Gestures.this, "top", Toast.LENGTH_SHORT).show();

				if (currentState == States.center) {

					currentState = States.top;
					gestureImage.setImageResource(R.drawable.hamburger_ninja_swipe_up);
					createAndStartThreadToCenterNinja();

					lp.setMargins(0, yAxis, 0, 0);
					gestureImage.setLayoutParams(lp);
				} else if (currentState == States.bottom) {
					gestureImage.setImageResource(R.drawable.hamburger_ninja_swipe_center);
					currentState = States.center;
				}
			}

			public void onSwipeRight() {
				Toast.makeText(Gestures.this, "right", Toast.LENGTH_SHORT).show();
				if (currentState == States.center) {
					gestureImage.setImageResource(R.drawable.hamburger_ninja_swipe_right);
					currentState = States.right;
					createAndStartThreadToCenterNinja();

					lp.setMargins(0, 0, 0, 0);
					gestureImage.setLayoutParams(lp);
				} else if (currentState == States.left) {
					gestureImage.setImageResource(R.drawable.hamburger_ninja_swipe_center);
					currentState = States.center;

					lp.setMargins(0, 0, 0, 0);
					gestureImage.setLayoutParams(lp);
				}
			}

			public void onSwipeLeft() {
				Toast.makeText(Gestures.this, "left", Toast.LENGTH_SHORT).show();
				if (currentState == States.center) {
					gestureImage.setImageResource(R.drawable.hamburger_ninja_swipe_left);
					currentState = States.left;
					createAndStartThreadToCenterNinja();

					lp.setMargins(0, 0, 0, 0);
					gestureImage.setLayoutParams(lp);
				} else if (currentState == States.right) {
					gestureImage.setImageResource(R.drawable.hamburger_ninja_swipe_center);
					currentState = States.center;

					lp.setMargins(0, 0, 0, 0);
					gestureImage.setLayoutParams(lp);
				}
			}

			public void onSwipeBottom() {
				Toast.makeText(Gestures.this, "bottom", Toast.LENGTH_SHORT).show();
				if (currentState == States.center) {
					gestureImage.setImageResource(R.drawable.hamburger_ninja_swipe_down);
					currentState = States.bottom;
					createAndStartThreadToCenterNinja();

					lp.setMargins(0, 0, 0, 0);
					gestureImage.setLayoutParams(lp);
				} else if (currentState == States.top) {
					gestureImage.setImageResource(R.drawable.hamburger_ninja_swipe_center);
					currentState = States.center;

					lp.setMargins(0, 0, 0, 0);
					gestureImage.setLayoutParams(lp);
				}
			}

			// Hand touch events to the swipe gesture detector
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

	}

	private void createAndStartThreadToCenterNinja() {
		final ImageView gestureImage = (ImageView) findViewById(R.id.gestureImage);
		Thread thTimer = new Thread() {
			public void run() {
				try {
					// Waits one second off the UI thread so touch handling is not blocked, then
					// hands the reset to the UI thread, which is the thread that may change views.
					sleep(1000);
					Gestures.this.runOnUiThread(new Runnable() { // runs on UI thread
						@Override
						public void run() {
							// If an opposite swipe has already returned the image to center,
							// nothing changes. A timer fires regardless of later swipes, so a new
							// pose entered soon after an earlier return is centred when the older
							// timer ends, sooner than a full second.
							if (currentState == States.top
									|| currentState == States.left
									|| currentState == States.right
									|| currentState == States.bottom) {
								gestureImage.setImageResource(R.drawable.hamburger_ninja_swipe_center);
								currentState = States.center;
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT
								);
								lp.setMargins(0, 0, 0, 0);
								gestureImage.setLayoutParams(lp);
							}
						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		thTimer.start();
	}
}
