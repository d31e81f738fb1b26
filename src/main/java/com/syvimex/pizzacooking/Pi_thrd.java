/*
 * Detail screen that shows the name, ingredients and method Pi_Sec stored in its static fields
 * just before starting this activity. It also shows the image bitmap passed in the "image" extra
 * and loads a banner ad with the same test devices.
 */
package com.syvimex.pizzacooking;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Pi_thrd extends Activity{
	TextView txt_title,txt_ingredi,txt_method;
	private static final String TEST_DEVICE_ID = "ca-app-pub-0000000000000000/0000000000";
	ImageView img_pizza;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pi_thir);
		final AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice(TEST_DEVICE_ID).build();
		adView.loadAd(adRequest);
		txt_ingredi=findViewById(R.id.txt_ingredi);
		// These come from Pi_Sec's statics, so they hold the last tapped row's values.
		txt_ingredi.setText(Pi_Sec.pizza_ingredi);
		txt_method=findViewById(R.id.txt_method);
		txt_method.setText(Pi_Sec.pizzadesc);
		txt_title=findViewById(R.id.txt_title);
		
		txt_title.setText(Pi_Sec.pizzaname);
		// This is the bitmap Pi_Sec took from the tapped row's drawing cache.
		Bitmap bitmap = getIntent().getParcelableExtra("image");
		img_pizza=findViewById(R.id.img_pizza);
		img_pizza.setImageBitmap(bitmap);
		
	}
}
