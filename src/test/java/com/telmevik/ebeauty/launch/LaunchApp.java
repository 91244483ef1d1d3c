/*
 * Runs the app's launcher screen once under Robolectric with native graphics and reports what it
 * shows; main can also run it outside a test runner. launch finds the launcher activity through
 * the package manager and idles the main looper so work posted at startup runs. It then prints the
 * view tree with print and renders it with draw into a bitmap saved as a PNG. A dialog showing at
 * that point is printed too and drawn over the screen.
 */
package com.telmevik.ebeauty.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevik.ebeauty.testing.TestHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The host's part of starting the app: starts the backend stand-in, launches the manifest's launcher activity (with the manifest's
 * application class) in Robolectric, lets the main looper run, prints the visible view tree (and a dialog shown over
 * it) and writes a screenshot to target/launch.png. Not named *Test, so `mvn test` leaves it out; the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		// The backend must be running before the activity starts, because the activity may send
		// requests.
		TestHost.start();
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (intent == null) throw new AssertionError("the manifest declares no launcher activity");
		// asSubclass throws a ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		// Runs the tasks queued during startup, so dialogs and started activities appear before
		// anything is printed.
		shadowOf(Looper.getMainLooper()).idle();
		Activity shown = activity;
		// The started intent is taken off the queue and only reported; it is never launched.
		Intent next = shadowOf(activity).getNextStartedActivity();
		System.out.println("[launch] " + cls.getSimpleName() + " resumed; screen:");
		View decor = shown.getWindow().getDecorView();
		print(decor, "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("[launch] dialog:");
			print(dialog.getWindow().getDecorView(), "  ");
		}
		if (next != null) System.out.println("[launch] it started " + next.getComponent().getClassName());
		// The screen is laid out to exactly 480 by 800 pixels, the bitmap's size.
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		draw(decor, canvas, 480, 800, View.MeasureSpec.EXACTLY);
		if (dialog != null && dialog.isShowing()) {
			// The dialog is drawn 24 pixels in and 200 down, 432 wide (480 less 24 on each side)
			// and at most 400 high.
			canvas.translate(24, 200);
			draw(dialog.getWindow().getDecorView(), canvas, 432, 400, View.MeasureSpec.AT_MOST);
		}
		File png = new File("target/launch.png");
		try (OutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("[launch] screenshot: " + png.getPath());
	}

	/** Lays the view out width wide and height high (at most, for a dialog) and draws it. */
	private static void draw(View view, Canvas canvas, int width, int height, int heightMode) {
		// The width is always exact; only the height mode comes from the caller.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, heightMode));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.draw(canvas);
	}

	private static void print(View view, String indent) {
		// A view that is invisible or gone is skipped together with its children.
		if (view.getVisibility() != View.VISIBLE) return;
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		// Views without an id are left unnamed; an id with no resource entry makes
		// getResourceEntryName throw, and then the number is printed.
		if (view.getId() > 0) {
			try {
				line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (RuntimeException e) {
				line.append(" #").append(view.getId());
			}
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			line.append(" \"").append(((TextView) view).getText()).append('"');
		System.out.println(line);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}

	/**
	 * Runs the test through JUnitCore and prints each failure's trace; it then throws if anything
	 * failed, so the program ends with an error.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(LaunchApp.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		if (!result.wasSuccessful()) throw new IllegalStateException("launch failed");
	}
}
