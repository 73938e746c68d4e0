/*
 * Builds the job page, whose two cards each call HomeFragmentActivity._open with this fragment, a
 * category label and an icon file name, so that ViewPubActivity starts on that category.
 * initialize can only run once the layout is inflated, because it looks the cards up inside that
 * view.
 */
package com.AE.Samadon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The job page: job offers and craftsmen, each opening ViewPubActivity on its entries.
 */
public class JobFragmentActivity extends Fragment {
	
	private TextView jobs;
	private TextView crafts;
	
	@Override
	public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
		View _view = _inflater.inflate(R.layout.job_fragment, _container, false);
		// initialize runs on each new view, so the listeners are set again whenever the page's
		// view is recreated.
		initialize(_savedInstanceState, _view);
		return _view;
	}
	
	private void initialize(Bundle _savedInstanceState, View _view) {
		jobs = (TextView) _view.findViewById(R.id.jobs);
		crafts = (TextView) _view.findViewById(R.id.crafts);
		
		jobs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The label becomes the "tag" extra and is matched against the entries' category,
				// so it must be spelled exactly as stored.
				HomeFragmentActivity._open(JobFragmentActivity.this, "وظائف خالية", "jobs.png");
			}
		});
		
		crafts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				HomeFragmentActivity._open(JobFragmentActivity.this, "حرفيين", "crafts.png");
			}
		});
	}
}
