/*
 * Shows stored entries, each a map parsed from the JSON under "info" in the "data" preferences,
 * narrowed at start to those whose "tag" equals the starting Intent's "tag" extra. initializeLogic
 * builds the first list. The search box, and for one tag a spinner of specialties, rebuild it.
 * Each handler parses "info" afresh, removes non-matching entries from the last index down, and
 * hands the result to a new Recyclerview1Adapter. A search and a spinner choice therefore don't
 * combine: the later one replaces the list. Tapping a row opens ViewActivity with that entry's
 * fields as extras.
 */
package com.AE.Samadon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ViewPubActivity extends AppCompatActivity {
	
	private String assets = "";
	private String ico = "";
	/**
	 * Scratch map for _aeCreate; a new map is made per specialty so each entry in lmp is a
	 * distinct object.
	 */
	private HashMap<String, Object> mp = new HashMap<>();
	/**
	 * n, r1 and searchIndex are descending indexes for the removal loops, while length and lenght1
	 * fix each loop's iteration count before any removal; all are doubles cast to int at each use.
	 */
	private double n = 0;
	private double length = 0;
	/**
	 * Empty while the search box is hidden, "x" while it shows; flipped by imageview2.
	 */
	private String searchClick = "";
	private String search_txt = "";
	private double r1 = 0;
	private double lenght1 = 0;
	private double searchIndex = 0;
	private String job = "";
	
	/**
	 * listmap is what the RecyclerView shows; lmp holds the spinner's specialty rows, index 0
	 * being the prompt row.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> lmp = new ArrayList<>();
	
	private Intent i = new Intent();
	private SharedPreferences data;
	private AlertDialog.Builder dialog;
	
	private LinearLayout bg;
	private LinearLayout linear2;
	private LinearLayout linspenner;
	private RecyclerView recyclerview1;
	private ImageView imageview2;
	private LinearLayout linear3;
	private ImageView imageview1;
	private EditText edittext1;
	private TextView textview1;
	private Spinner sp;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.view_pub);
		// Views and listeners are bound first because initializeLogic fills recyclerview1 and
		// calls _aeCreate, which touch them.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		bg = (LinearLayout) findViewById(R.id.bg);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linspenner = (LinearLayout) findViewById(R.id.linspenner);
		recyclerview1 = (RecyclerView) findViewById(R.id.recyclerview1);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		edittext1 = (EditText) findViewById(R.id.edittext1);
		textview1 = (TextView) findViewById(R.id.textview1);
		sp = (Spinner) findViewById(R.id.sp);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each tap flips visibility; hiding the box keeps its text and the list it
				// produced.
				if (searchClick.equals("")) {
					searchClick = "x";
					edittext1.setVisibility(View.VISIBLE);
				}
				else {
					searchClick = "";
					edittext1.setVisibility(View.GONE);
				}
			}
		});
		
		edittext1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				// Runs on every edit, so the list is rebuilt per keystroke from the stored JSON,
				// not from the previous result.
				search_txt = _charSeq.toString();
				if (!search_txt.equals("")) {
					listmap.clear();
					listmap = new Gson().fromJson(data.getString("info", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					// The caller must supply both "i" and "tag", since equals is called on them
					// directly. With an empty "i" the list is cut to the screen's tag first;
					// otherwise the search covers every stored entry.
					if (getIntent().getStringExtra("i").equals("")) {
						lenght1 = listmap.size();
						r1 = listmap.size() - 1;
						// Walking from the last index down keeps a removal from shifting entries
						// not yet checked. With 3 entries, r1 runs 2, 1, 0, and removing index 2
						// leaves indexes 0 and 1 in place.
						for(int _repeat12 = 0; _repeat12 < (int)(lenght1); _repeat12++) {
							if (!getIntent().getStringExtra("tag").equals(listmap.get((int)r1).get("tag").toString())) {
								listmap.remove((int)(r1));
							}
							r1 = r1 - 1;
						}
					}
					// walk backwards and drop entries whose item and phone both fail to match the search text
					searchIndex = listmap.size() - 1;
					length = listmap.size();
					for(int _repeat16 = 0; _repeat16 < (int)(length); _repeat16++) {
						// A field fails when the text is longer than it, or when, ignoring case,
						// the text is neither contained in it nor equal to it after trimming.
						// Example: text "55" against item "Pharmacy" and phone "0155" fails on the
						// item but passes on the phone, so the entry stays.
						if ((search_txt.length() > listmap.get((int)searchIndex).get("item").toString().length() && search_txt.length() != listmap.get((int)searchIndex).get("item").toString().length() || !listmap.get((int)searchIndex).get("item").toString().toLowerCase().contains(search_txt.toLowerCase()) && !listmap.get((int)searchIndex).get("item").toString().toLowerCase().trim().equals(search_txt.toLowerCase().trim()))
						&& (search_txt.length() > listmap.get((int)searchIndex).get("phone").toString().length() && search_txt.length() != listmap.get((int)searchIndex).get("phone").toString().length() || !listmap.get((int)searchIndex).get("phone").toString().toLowerCase().contains(search_txt.toLowerCase()) && !listmap.get((int)searchIndex).get("phone").toString().toLowerCase().trim().equals(search_txt.toLowerCase().trim())))
						 {
							listmap.remove((int)(searchIndex));
						}
						searchIndex = searchIndex - 1;
					}
					// A new adapter per rebuild, since listmap is replaced by a fresh list rather
					// than changed in place.
					recyclerview1.setAdapter(new Recyclerview1Adapter(listmap));
					recyclerview1.setLayoutManager(new LinearLayoutManager(ViewPubActivity.this));
					// Toast when no entry matched.
					if (listmap.size() == 0) {
						SketchwareUtil.showMessage(getApplicationContext(), "لا يوجد بيانات");
					}
				}
				else {
					// Clearing the text reloads the full list, cut to the screen's "tag" as the
					// search does, and shows it in a fresh adapter.
					listmap = new Gson().fromJson(data.getString("info", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					if (getIntent().getStringExtra("i").equals("")) {
						lenght1 = listmap.size();
						r1 = listmap.size() - 1;
						for(int _repeat12 = 0; _repeat12 < (int)(lenght1); _repeat12++) {
							if (!getIntent().getStringExtra("tag").equals(listmap.get((int)r1).get("tag").toString())) {
								listmap.remove((int)(r1));
							}
							r1 = r1 - 1;
						}
					}
					recyclerview1.setAdapter(new Recyclerview1Adapter(listmap));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _charSeq) {
				
			}
		});
		
		sp.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Position 0 is the prompt row, so choosing it, including the spinner's own first
				// selection, leaves the list as it is.
				if (job.equals("") && _position != 0) {
					listmap.clear();
					listmap = new Gson().fromJson(data.getString("info", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					n = listmap.size() - 1;
					length = listmap.size();
					for(int _repeat7 = 0; _repeat7 < (int)(length); _repeat7++) {
						// Keeps entries whose "tag2" equals the chosen specialty name. The
						// screen's "tag" is not checked here, so matches come from all stored
						// entries.
						if (!lmp.get(_position).get("name").toString().equals(listmap.get((int)n).get("tag2").toString())) {
							listmap.remove((int)(n));
						}
						n = n - 1;
					}
					recyclerview1.setAdapter(new Recyclerview1Adapter(listmap));
					recyclerview1.setLayoutManager(new LinearLayoutManager(ViewPubActivity.this));
					if (listmap.size() == 0) {
						SketchwareUtil.showMessage(getApplicationContext(), "لا يوجد طبيب فى هذا التخصص");
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
	}
	
	private void initializeLogic() {
		// Expects "info" to hold a JSON array of objects, each with a "tag" key.
		listmap = new Gson().fromJson(data.getString("info", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		length = listmap.size();
		n = listmap.size() - 1;
		for(int _repeat9 = 0; _repeat9 < (int)(length); _repeat9++) {
			// Unlike the search handler, this cut to the screen's tag does not depend on the "i"
			// extra.
			if (!getIntent().getStringExtra("tag").equals(listmap.get((int)n).get("tag").toString())) {
				listmap.remove((int)(n));
			}
			n = n - 1;
		}
		recyclerview1.setAdapter(new Recyclerview1Adapter(listmap));
		recyclerview1.setLayoutManager(new LinearLayoutManager(ViewPubActivity.this));
		// Runs after the list is shown; it hides the search box and the spinner row, and builds
		// the spinner only for one tag.
		_aeCreate();
		textview1.setText(getIntent().getStringExtra("tag"));
		// An anonymous GradientDrawable whose getIns sets corner radius 12 and opaque white, then
		// returns itself so it can be built inline.
		edittext1.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(12, 0xFFFFFFFF));
	}
	
	
	public void _aeCreate() {
		edittext1.setVisibility(View.GONE);
		linspenner.setVisibility(View.GONE);
		// Base path for row icons; onBindViewHolder appends the Intent's "ico" extra to it.
		assets = "file:///android_asset/ico/category/";
		// Only this tag shows the spinner. The first row, added next, is the prompt that
		// onItemSelected skips, so specialties start at position 1.
		if (getIntent().getStringExtra("tag").equals("العيادات")) {
			linspenner.setVisibility(View.VISIBLE);
			mp = new HashMap<>();
			mp.put("name", "التخصص الطبى");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "أطفال");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "جراحة أطفال ");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "باطنه");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "عيون");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "قلب");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "اسنان");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "عظام");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "حميات");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "غدد");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "تجميل");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "صدر");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "انف واذن");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "نساء وتوليد");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "علاج طبيعى");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "أمراض الكلى");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "جراحة عامة");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "مسالك بولية");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "جلدية وتناسلية");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "المخ والأعصاب");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "كبد وجهاز الهضمى");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "جراحة المخ والأعصاب");
			lmp.add(mp);
			mp = new HashMap<>();
			mp.put("name", "تخاطب");
			lmp.add(mp);
			// The spinner's positions match lmp's indexes, which onItemSelected relies on to read
			// the chosen name.
			sp.setAdapter(new SpAdapter(lmp));
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Index 0 of the window coordinates is x; getLocationY reads index 1.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: min 1, max 3 gives nextInt(3) + 1, so 1, 2 or 3.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions() ;
		// The sparse array can hold unchecked positions as false, so only true values are
		// collected, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the current display density.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Spinner rows showing the "name" of each map in lmp.
	 */
	public class SpAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public SpAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			// Reuses a recycled row when given one and inflates spi only otherwise.
			if (_v == null) {
				_v = _inflater.inflate(R.layout.spi, null);
			}
			final LinearLayout linear1 = (LinearLayout) _v.findViewById(R.id.linear1);
			final TextView textview1 = (TextView) _v.findViewById(R.id.textview1);
			
			textview1.setText(_data.get(_position).get("name").toString());
			
			return _v;
		}
	}
	
	/**
	 * Rows for listmap. The adapter keeps the list it was given, so each filter passes in a new
	 * list and a new adapter.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// Inflated without a parent, so layout params are set here to make each row full width
			// and as tall as its content.
			View _v = _inflater.inflate(R.layout.list, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final androidx.cardview.widget.CardView cardview1 = (androidx.cardview.widget.CardView) _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView tag2 = (TextView) _view.findViewById(R.id.tag2);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final ImageView ico = (ImageView) _view.findViewById(R.id.ico);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final TextView name = (TextView) _view.findViewById(R.id.name);
			final TextView address = (TextView) _view.findViewById(R.id.address);
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			
			// Tints the row's second image with a fixed blue.
			imageview2.setColorFilter(0xFF008DCD, PorterDuff.Mode.MULTIPLY);
			tag2.setBackground(new GradientDrawable() {
				public GradientDrawable getIns(int a, int b) {
					this.setCornerRadius(a);
					this.setColor(b);
					return this;
				}
			}.getIns(20, 0xFF000000));
			// Every entry must have "item", "address" and "tag2", since toString is called on each
			// without a check.
			name.setText(_data.get(_position).get("item").toString());
			address.setText(_data.get(_position).get("address").toString());
			tag2.setText(_data.get(_position).get("tag2").toString());
			// Every row gets the same icon, picked by the Intent's "ico" extra under the asset
			// path, not by the entry.
			Glide.with(getApplicationContext()).load(Uri.parse(assets.concat(getIntent().getStringExtra("ico")))).into(ico);
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// A fresh Intent each click, so that "img", "phone2" or "day" of an earlier
					// entry is not shown for one that lacks them.
					i = new Intent();
					i.setClass(getApplicationContext(), ViewActivity.class);
					// "item", "name", "phone", "doc" and "address" are required for a tap, while
					// the three keys below are optional.
					i.putExtra("item", _data.get(_position).get("item").toString());
					i.putExtra("name", _data.get(_position).get("name").toString());
					i.putExtra("phone", _data.get(_position).get("phone").toString());
					i.putExtra("doc", _data.get(_position).get("doc").toString());
					i.putExtra("address", _data.get(_position).get("address").toString());
					if (_data.get(_position).containsKey("img")) {
						i.putExtra("img", _data.get(_position).get("img").toString());
					}
					if (_data.get(_position).containsKey("phone2")) {
						i.putExtra("phone2", _data.get(_position).get("phone2").toString());
					}
					if (_data.get(_position).containsKey("day")) {
						i.putExtra("day", _data.get(_position).get("day").toString());
					}
					startActivity(i);
				}
			});
		}
		
		@Override
		public int getItemCount() {
			// Counts the list given to the constructor, so later changes to listmap by
			// reassignment don't reach this adapter.
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
