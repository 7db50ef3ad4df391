package com.cydevan.angrybirds.chinatelecom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build's own job: aapt's R and resource apk reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void testScreenLayoutInflatesWithItsButtons() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View screen = activity.getLayoutInflater().inflate(R.layout.abc_list_menu_item_radio, null);
		assertEquals("Init", ((Button) screen.findViewById(R.id.twoffline_init)).getText().toString());
		assertEquals("Exit", ((Button) screen.findViewById(R.id.twoffline_exit)).getText().toString());
	}
}
