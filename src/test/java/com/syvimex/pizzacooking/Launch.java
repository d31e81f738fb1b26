/*
 * Runs the app's launch activity under Robolectric, prints each list row's shown texts and whether
 * it has a picture, and saves a PNG of the screen under target/. If the system property tap holds
 * a row index, it taps that row, starts the activity the tap launched, prints its title,
 * ingredients, method and picture size, and saves a second PNG. The static helpers for starting,
 * tapping and reading views are shared with PizzaCookingTest.
 */
package com.syvimex.pizzacooking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as the device: mvn -q test -Dtest=Launch [-Dtap=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		Activity list = start(launchIntent());
		ListView lst_item = list.findViewById(R.id.lst_item);
		for (int i = 0; i < lst_item.getCount(); i++) {
			// Passing a null convertView builds a fresh row for every position, so rows that are
			// not on screen are read too.
			View row = lst_item.getAdapter().getView(i, null, lst_item);
			System.out.println(i + " | " + text(row, R.id.txt_itemname) + " | " + text(row, R.id.txt_ingredi) + " | "
					+ text(row, R.id.txt_desc) + " | picture: " + (((ImageView) row.findViewById(R.id.img_pizza)).getDrawable() != null));
		}
		screenshot(list, "pi_sec");
		String tap = System.getProperty("tap");
		// Without -Dtap the run ends after the list screenshot; a value that is not a number makes
		// parseInt throw.
		if (tap == null) return;
		Activity details = start(tap(lst_item, Integer.parseInt(tap)));
		View screen = details.getWindow().getDecorView();
		Bitmap picture = picture(details);
		System.out.println("title: " + text(screen, R.id.txt_title) + "\ningredients: " + text(screen, R.id.txt_ingredi)
				+ "\nmethod: " + text(screen, R.id.txt_method)
				+ "\npicture: " + (picture == null ? "none" : picture.getWidth() + "x" + picture.getHeight()));
		screenshot(details, "pi_thrd");
	}

	static Intent launchIntent() {
		Context context = RuntimeEnvironment.getApplication();
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	/** Starts the activity that the intent names, as the device does. */
	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws ClassNotFoundException {
		// Relies on the intent naming an explicit component; its class name is loaded by
		// reflection.
		Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() drives create, start and resume, so the views are laid out and can be read and
		// drawn.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Scrolls row n into view, taps it and returns the intent that the tap started. */
	static Intent tap(ListView list, int n) {
		list.setSelection(n);
		// Idling the main looper lets the layout pass from setSelection run, so row n exists as a
		// child view before the click.
		shadowOf(Looper.getMainLooper()).idle();
		// getChildAt counts only visible children, so the position is offset by the first visible
		// one: for n = 20 with row 15 at the top, child 5 is clicked.
		list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
		// Robolectric records started intents instead of launching them; the result is null if the
		// tap started nothing.
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static Bitmap picture(Activity details) {
		// Casts assume the image view's drawable is a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) details.findViewById(R.id.img_pizza)).getDrawable()).getBitmap();
	}

	private static void screenshot(Activity activity, String name) throws Exception {
		View view = activity.getWindow().getDecorView();
		// Uses the laid-out decor view's size; with native graphics mode, draw fills real pixels.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so target/ must already exist or the
		// stream throws.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
