/*
 * Robolectric tests for the Gestures screen. They check that a large, fast drag counts as a swipe,
 * which shows a toast with the direction and swaps the image, and that a short drag does not. From
 * a side position only the opposite swipe brings the image back to the centre. The image also
 * returns to the centre by itself after a top swipe.
 */
package bcx.za.featuresapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bcx.za.featuresapp.View.Login.Gestures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GesturesTest {

	private ImageView image;

	@Before
	public void openGestures() {
		image = (ImageView) Robolectric.setupActivity(Gestures.class).findViewById(R.id.gestureImage);
	}

	/**
	 * Each swipe starts at (300,300), moves halfway at 10 ms and lifts at the full offset at 20
	 * ms. A 300 px drag therefore travels at about 15000 px/s.
	 */
	private void swipe(float dx, float dy) {
		long down = SystemClock.uptimeMillis();
		float x = 300, y = 300;
		image.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	private int shownImage() {
		// getCreatedFromResId identifies which drawable resource the image is showing.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void swipesMoveTheImageAndItReturnsToTheCentre() throws InterruptedException {
		swipe(0, -300);
		assertEquals("top", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.hamburger_ninja_swipe_up, shownImage());
		// After a top swipe the image is moved up by a top margin of -120.
		assertEquals(-120, ((LinearLayout.LayoutParams) image.getLayoutParams()).topMargin);

		// The wait uses real time: up to 5 s in 50 ms steps, idling the main looper each time,
		// until the image shows the centre drawable again.
		long deadline = System.currentTimeMillis() + 5000;
		while (shownImage() != R.drawable.hamburger_ninja_swipe_center && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(R.drawable.hamburger_ninja_swipe_center, shownImage());
		assertEquals(0, ((LinearLayout.LayoutParams) image.getLayoutParams()).topMargin);
	}

	@Test
	public void fromASideOnlyTheOppositeSwipeReturnsToTheCentre() {
		swipe(-300, 0);
		assertEquals("left", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.hamburger_ninja_swipe_left, shownImage());
		swipe(0, 300);
		assertEquals("bottom", ShadowToast.getTextOfLatestToast());
		// The bottom swipe still shows its toast, but the image stays on the left drawable.
		assertEquals(R.drawable.hamburger_ninja_swipe_left, shownImage());
		swipe(300, 0);
		// Swiping right from the left position brings the image back to the centre, and a bottom
		// swipe then moves it down.
		assertEquals(R.drawable.hamburger_ninja_swipe_center, shownImage());
		swipe(0, 300);
		assertEquals(R.drawable.hamburger_ninja_swipe_down, shownImage());
	}

	@Test
	public void aShortDragIsNoSwipe() {
		// A 40 px drag must give no toast and leave the image at the centre.
		swipe(40, 0);
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.hamburger_ninja_swipe_center, shownImage());
	}
}
