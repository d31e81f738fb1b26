/*
 * Shows a list of pizzas read from the "pizza_table" SQLite table and opens a detail screen when a
 * row is tapped. onCreate opens the database, and fillPizzas fills parallel static lists with each
 * pizza's name, ingredients, method and id. pizza_cook then turns each index into a map row for
 * the SimpleAdapter, pairing it with the drawable at the same index of pizza_image. On a tap, the
 * row's texts are copied into the static strings pizzaname, pizza_ingredi and pizzadesc, which
 * Pi_thrd reads, and the row image is passed along as a bitmap extra.
 */
package com.syvimex.pizzacooking;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class Pi_Sec extends Activity{
	ListView lst_item;
	SimpleAdapter adp_item;
	/**
	 * Registered with the ad request builder as a test device, alongside the emulator.
	 */
	private static final String TEST_DEVICE_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String DB_NAME = "pizzacooking";
	private SQLiteDatabase database;
	private static final String TABLE_NAME = "pizza_table";
	private static final String PIZZA_ID = "pizza_id";
	private static final String PIZZA_NAME = "pizza_name";
	private static final String PIZZA_INGREDI = "pizza_ingredi";
	private static final String PIZZA_DESC = "pizza_method";
	/**
	 * Static so that Pi_thrd can read the selection. Each tap overwrites these values before the
	 * next screen starts.
	 */
	public static String pizzaname="";
	public static String pizza_ingredi="";
	public static String pizzadesc="";
	public static String aratiname="";
	/**
	 * Parallel lists: index i of each one describes the same pizza, in the order of the query's
	 * PIZZA_ID sort. pizza_image is filled by hand here, not from the database.
	 */
	public static ArrayList<Integer> pizza_id;
	public static ArrayList<String> pizza_name;
	public static ArrayList<String> pizza_ingrd;
	public static ArrayList<String> pizza_desc;
	public static ArrayList<Integer> pizza_image;
	TextView txt_title;
	public static ArrayList<String> array_item=new ArrayList<String>();
	/**
	 * Holds one map per pizza, keyed by the adapter's from-names. The adapter reads from this same
	 * list object, which pizza_cook fills after the adapter is created.
	 */
	ArrayList<HashMap<String, Object>> Pizza_templist=new ArrayList<HashMap<String, Object>>();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pi_sec);
		final AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice(TEST_DEVICE_ID).build();
		adView.loadAd(adRequest);
		txt_title=findViewById(R.id.txt_title);
		txt_title.setText("Pizza Category");
		
		ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();
		// The lists are recreated here, so the database rows must be loaded after this point;
		// fillPizzas appends to them.
		pizza_id=new ArrayList<Integer>();
		pizza_name=new ArrayList<String>();
		pizza_ingrd=new ArrayList<String>();
		pizza_desc=new ArrayList<String>();
		pizza_image=new ArrayList<Integer>();
		// Images are matched to rows by position in the PIZZA_ID sort, not by the id value itself.
		// The first row gets margrita, the second newyorkstyle, and so on through 27 entries.
		pizza_image.add(R.drawable.margrita);
		pizza_image.add(R.drawable.newyorkstyle);
		pizza_image.add(R.drawable.cheezepizza);
		pizza_image.add(R.drawable.spicychiken);
		pizza_image.add(R.drawable.italian);
		pizza_image.add(R.drawable.minimashroom);
		pizza_image.add(R.drawable.maxican);
		pizza_image.add(R.drawable.sconebase);
		pizza_image.add(R.drawable.wholegrain);
		pizza_image.add(R.drawable.kebabpaneer);
		pizza_image.add(R.drawable.meatpizza);
		pizza_image.add(R.drawable.cheezepizza);
		pizza_image.add(R.drawable.maxicangrrenwave);
		pizza_image.add(R.drawable.peppypneerpizza);
		pizza_image.add(R.drawable.beef);
		pizza_image.add(R.drawable.olivepizza);
		pizza_image.add(R.drawable.pizzacazlone);
		pizza_image.add(R.drawable.cheezepizza);
		pizza_image.add(R.drawable.veganpoonpng);
		pizza_image.add(R.drawable.rostedgarlic);
		pizza_image.add(R.drawable.stawberypizza);
		pizza_image.add(R.drawable.vegiwhite);
		pizza_image.add(R.drawable.grilledpizza);
		pizza_image.add(R.drawable.monocananpizza);
		pizza_image.add(R.drawable.applestructure);
		pizza_image.add(R.drawable.dominoscheezebrust);
		pizza_image.add(R.drawable.oniancapsicum);
		
		// Must run before pizza_cook, which sizes its loop by pizza_name.
		fillPizzas();
		lst_item=findViewById(R.id.lst_item);
		// The key "pizza_name" must match the key written in pizza_cook, or the name view stays
		// blank.
		adp_item=new SimpleAdapter(this, Pizza_templist, R.layout.item_custome, new String[]{"pizza_name", "pizza_ingrd", "pizza_desc", "pizza_image"}, new int[]{R.id.txt_itemname, R.id.txt_ingredi, R.id.txt_desc,  R.id.img_pizza});
		lst_item.setAdapter(adp_item);
		pizza_cook();
		lst_item.setOnItemClickListener(new AdapterView.OnItemClickListener () {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The values are read back from the row's views, so they are the trimmed strings
				// pizza_cook put in the map, not the raw list entries.
				TextView txt_pizzaname=view.findViewById(R.id.txt_itemname); 
				pizzaname=txt_pizzaname.getText().toString();
				TextView txt_pizza_ingrd=view.findViewById(R.id.txt_ingredi); 
				pizza_ingredi=txt_pizza_ingrd.getText().toString();
				TextView txt_pizzadesc=view.findViewById(R.id.txt_desc); 
				pizzadesc=txt_pizzadesc.getText().toString();
				ImageView img_pizza=view.findViewById(R.id.img_pizza);
				
				// The bitmap comes from the image view's drawing cache, so it is the image as
				// drawn on screen. It travels as a Parcelable extra under the key "image", which
				// Pi_thrd reads back.
				img_pizza.buildDrawingCache();
				Bitmap bitmap = img_pizza.getDrawingCache();
				Intent shiftscreen=new Intent(Pi_Sec.this,Pi_thrd.class);
				shiftscreen.putExtra("image",  bitmap);
				startActivity(shiftscreen);
			}
		});
	}
	private void fillPizzas() {

		// Columns are requested as method, ingredients, name, id, so indexes 0 to 3 below follow
		// that order.
		Cursor pizzaCursor = database.query(TABLE_NAME,new String[]{PIZZA_DESC,PIZZA_INGREDI,PIZZA_NAME,PIZZA_ID}, null, null, null, null,PIZZA_ID);
		// On an empty table the cursor is already after the last row, so the loop is skipped and
		// the lists stay empty.
		pizzaCursor.moveToFirst();
		if (!pizzaCursor.isAfterLast()) {
			do {
				pizza_name.add(pizzaCursor.getString(2));
				pizza_ingrd.add(pizzaCursor.getString(1));
				pizza_desc.add(pizzaCursor.getString(0));
				pizza_id.add(pizzaCursor.getInt(3));
				Log.v("pizza_name", pizzaCursor.getString(2));
				Log.v("pizza_ingrd", pizzaCursor.getString(1));
				Log.v("pizza_desc", pizzaCursor.getString(0));
			} while (pizzaCursor.moveToNext());
		}
		pizzaCursor.close();
	}
	/**
	 * Builds one map per pizza name. Each put has its own try block, so a field that throws only
	 * leaves that key out and the row is still added. A null column makes trim throw, and so does
	 * an index past pizza_image's 27 entries; for example, the thirtieth row gets no
	 * "pizza_image".
	 */
	public void pizza_cook(){
		for(int i=0;i<pizza_name.size();i++){
			HashMap<String, Object> pi_temp=new HashMap<String, Object>();
			try {
				pi_temp.put("pizza_name", pizza_name.get(i).trim());
				} catch (Exception e) {
			}
			try {
				pi_temp.put("pizza_ingrd", pizza_ingrd.get(i).trim());
				} catch (Exception e) {
			}
			try {
				pi_temp.put("pizza_desc", pizza_desc.get(i).trim());
				} catch (Exception e) {
			}
			try {
				pi_temp.put("pizza_image", pizza_image.get(i));
				} catch (Exception e) {
			}
			
			
			Pizza_templist.add(pi_temp);
		}
		
		
	}
	
}
