package com.easefun.polyvsdk.marquee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The marquee shows an added item as a stroked text view over the player. */
@RunWith(RobolectricTestRunner.class)
public class PolyvMarqueeViewTest {
	@Test
	public void addedItemIsShown() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PolyvMarqueeView marquee = new PolyvMarqueeView(activity);
		activity.setContentView(marquee);
		ShadowLooper.idleMainLooper();

		PolyvMarqueeItem item = new PolyvMarqueeItem().setStyle(PolyvMarqueeItem.STYLE_ROLL_FLICK)
				.setText("user 13800000000").setHasStroke(true).setStrokeColor(Color.BLACK);
		assertTrue(marquee.addItem(item));

		// the roll and fade run as a view animation (not idled here: it repeats without end)
		PolyvMarqueeTextView text = (PolyvMarqueeTextView) marquee.getChildAt(0);
		assertEquals("user 13800000000", text.getText().toString());
		assertEquals(View.VISIBLE, text.getVisibility());
		assertNotNull(text.getAnimation());
		Bitmap bitmap = Bitmap.createBitmap(text.getMeasuredWidth(), text.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		text.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
		text.draw(new Canvas(bitmap));
	}
}
