/*
 * Shows the strings of the phones array resource, one plain text row each. onCreate sets the
 * layout before initialize, because the list is looked up in that content view.
 */
package com.AE.Samadon;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class PhoneActivity extends AppCompatActivity {
	
	private ListView listview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.phone);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		listview1 = (ListView) findViewById(R.id.listview1);
	}
	
	private void initializeLogic() {
		// The adapter reads the array once here, and rows keep the resource's order.
		listview1.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.phones)));
	}
}
