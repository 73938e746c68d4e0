package com.AE.Samadon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The launcher: loads assets/data.json into the "data" preferences ("ver" and the "info" entries
 * as JSON text), which MainActivity and ViewPubActivity read, then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		try (InputStream _in = getAssets().open("data.json")) {
			// The \\A delimiter makes next() read the whole file as one token; an empty file
			// throws instead.
			JSONObject _json = new JSONObject(new Scanner(_in, "UTF-8").useDelimiter("\\A").next());
			getSharedPreferences("data", Activity.MODE_PRIVATE).edit()
			.putString("ver", _json.getString("ver"))
			.putString("info", _json.getJSONArray("info").toString())
			.apply();
		} catch (Exception _e) {
			throw new RuntimeException(_e);
		}
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		// The launcher finishes here so that back from MainActivity leaves the app instead of
		// returning to it.
		finish();
	}
}
