/*
 * Checks the list and details screens through Launch's helpers. Some tests first create the
 * database file themselves with their own rows, so the helper, finding the file present, opens it
 * instead of copying the shipped one.
 */
package com.syvimex.pizzacooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PizzaCookingTest {
	private static ListView startList() throws Exception {
		return Launch.start(Launch.launchIntent()).findViewById(R.id.lst_item);
	}

	private static String shown(ListView list, int position, int id) {
		return Launch.text(list.getAdapter().getView(position, null, list), id);
	}

	/** Puts an empty pizza_table where the helper looks before it copies the shipped one. */
	private static SQLiteDatabase ownDatabase() {
		File file = RuntimeEnvironment.getApplication().getDatabasePath("pizzacooking");
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		// The table has no key, so each test supplies the ids itself.
		db.execSQL("CREATE TABLE pizza_table (pizza_id INTEGER, pizza_name TEXT, pizza_ingredi TEXT, pizza_method TEXT)");
		return db;
	}

	@Test
	public void listsShippedRowsInIdOrder() throws Exception {
		ListView list = startList();
		// The shipped table lists 27 rows.
		assertEquals(27, list.getCount());
		assertEquals("Margherita", shown(list, 0, R.id.txt_itemname));
		assertEquals("Onion Capsicum", shown(list, 26, R.id.txt_itemname));
		assertEquals(R.drawable.margrita, ((Map<?, ?>) list.getItemAtPosition(0)).get("pizza_image"));
	}

	@Test
	public void tapShowsThatRowsDetails() throws Exception {
		ListView list = startList();
		Activity details = Launch.start(Launch.tap(list, 3));
		View screen = details.getWindow().getDecorView();
		assertEquals("Spicy Chicken", Launch.text(screen, R.id.txt_title));
		// The details screen repeats the tapped row's ingredients and description.
		assertEquals(shown(list, 3, R.id.txt_ingredi), Launch.text(screen, R.id.txt_ingredi));
		assertEquals(shown(list, 3, R.id.txt_desc), Launch.text(screen, R.id.txt_method));
		assertNotNull(Launch.picture(details));
	}

	@Test
	public void rowsWithNullOrPastThePicturesAreListedTrimmed() throws Exception {
		SQLiteDatabase db = ownDatabase();
		// Rows go in with descending ids, so row 0 being id 1 shows the list is sorted by id and
		// not by insertion order. Names carry padding to check trimming, and id 1 has null
		// ingredients.
		for (int id = 28; id >= 1; id--) {
			db.execSQL("INSERT INTO pizza_table VALUES (?, ?, ?, ?)", new Object[]{id, " Pizza " + id + " ", id == 1 ? null : "dough", "bake"});
		}
		// Closed so that the app can open the file.
		db.close();
		ListView list = startList();
		assertEquals(28, list.getCount());
		Map<?, ?> first = (Map<?, ?>) list.getItemAtPosition(0);
		assertEquals("Pizza 1", first.get("pizza_name"));
		// A null ingredient leaves that key out of the row's map rather than storing null.
		assertFalse(first.containsKey("pizza_ingrd"));
		assertEquals(R.drawable.oniancapsicum, ((Map<?, ?>) list.getItemAtPosition(26)).get("pizza_image"));
		// With 28 rows, row 27 gets the last picture and row 28 gets none.
		assertFalse(((Map<?, ?>) list.getItemAtPosition(27)).containsKey("pizza_image"));
	}

	@Test
	public void emptyTableListsNothing() throws Exception {
		ownDatabase().close();
		assertEquals(0, startList().getCount());
	}

	@Test
	public void detailsWithoutTapShowNothing() {
		// Static fields outlive a single test in the same JVM, so they are cleared to keep values
		// from an earlier tap out of this one.
		Pi_Sec.pizzaname = Pi_Sec.pizza_ingredi = Pi_Sec.pizzadesc = "";
		Activity details = Robolectric.buildActivity(Pi_thrd.class).setup().get();
		assertEquals("", Launch.text(details.getWindow().getDecorView(), R.id.txt_title));
		assertNull(Launch.picture(details));
	}
}
