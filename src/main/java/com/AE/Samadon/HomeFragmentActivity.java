package com.AE.Samadon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The home page: one card per service category, each opening ViewPubActivity on its entries.
 */
public class HomeFragmentActivity extends Fragment {
	
	private TextView clinics;
	private TextView pharmacies;
	private TextView labs;
	
	/**
	 * attachToRoot stays false because the fragment manager adds the returned view to the
	 * container itself.
	 */
	@Override
	public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
		View _view = _inflater.inflate(R.layout.home_fragment, _container, false);
		initialize(_savedInstanceState, _view);
		return _view;
	}
	
	private void initialize(Bundle _savedInstanceState, View _view) {
		clinics = (TextView) _view.findViewById(R.id.clinics);
		pharmacies = (TextView) _view.findViewById(R.id.pharmacies);
		labs = (TextView) _view.findViewById(R.id.labs);
		
		// Each title is both the heading ViewPubActivity shows and the category key it filters on,
		// so it must match the entries' text exactly.
		clinics.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_open(HomeFragmentActivity.this, "العيادات", "clinics.png");
			}
		});
		
		pharmacies.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_open(HomeFragmentActivity.this, "الصيدليات", "pharmacies.png");
			}
		});
		
		labs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_open(HomeFragmentActivity.this, "معامل التحاليل", "labs.png");
			}
		});
	}
	
	/**
	 * Shared by both pages. "tag" is the category as stored in the entries, "ico" its icon under assets/ico/category/,
	 * and an empty "i" keeps the list and its search within the category.
	 */
	public static void _open(final Fragment _page, final String _tag, final String _ico) {
		// This runs only from click handlers, while the fragment is attached, so getContext is not
		// null.
		Intent _i = new Intent(_page.getContext(), ViewPubActivity.class);
		_i.putExtra("tag", _tag);
		_i.putExtra("ico", _ico);
		_i.putExtra("i", "");
		_page.startActivity(_i);
	}
}
