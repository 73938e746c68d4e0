/*
 * Shows one entry's details, read from the extras of the intent that started it. Each text extra
 * fills its own view, and an optional image URI is loaded by Glide. initializeLogic depends on
 * initialize having found every view first.
 */
package com.AE.Samadon;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one entry as ViewPubActivity's row click hands it on; "img", "phone2" and "day" are
 * optional.
 */
public class ViewActivity extends AppCompatActivity {
	
	private ImageView img;
	private TextView item;
	private TextView name;
	private TextView phone;
	private TextView phone2;
	private TextView doc;
	private TextView address;
	private TextView day;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.view);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		img = (ImageView) findViewById(R.id.img);
		item = (TextView) findViewById(R.id.item);
		name = (TextView) findViewById(R.id.name);
		phone = (TextView) findViewById(R.id.phone);
		phone2 = (TextView) findViewById(R.id.phone2);
		doc = (TextView) findViewById(R.id.doc);
		address = (TextView) findViewById(R.id.address);
		day = (TextView) findViewById(R.id.day);
	}
	
	private void initializeLogic() {
		// A missing extra comes back null, and setText(null) shows empty text, so an entry without
		// phone2 or day just leaves those views blank.
		item.setText(getIntent().getStringExtra("item"));
		name.setText(getIntent().getStringExtra("name"));
		phone.setText(getIntent().getStringExtra("phone"));
		phone2.setText(getIntent().getStringExtra("phone2"));
		doc.setText(getIntent().getStringExtra("doc"));
		address.setText(getIntent().getStringExtra("address"));
		day.setText(getIntent().getStringExtra("day"));
		// Only the image is guarded: without an "img" extra Glide is never called and the
		// ImageView keeps what the layout gives it.
		if (getIntent().hasExtra("img")) {
			// Loading with the application context ties the request to the app rather than this
			// activity, and the decode runs off the main thread.
			Glide.with(getApplicationContext()).load(Uri.parse(getIntent().getStringExtra("img"))).into(img);
		}
	}
}
