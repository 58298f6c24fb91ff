package bcx.za.featuresapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

/**
 * Steps the screen tests share: what a screen started, and a tap on a list row.
 */
final class TestScreens {

	private TestScreens() {
	}

	/**
	 * Each call takes the next unchecked start off Robolectric's queue; when none is left, the
	 * intent is null and this line throws.
	 */
	static Intent assertStarted(Activity from, Class<?> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}
}
