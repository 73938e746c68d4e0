/*
 * Runs the app's main screen: a two-page pager driven by a bottom bar, a banner ad, a search
 * button, and a bottom-sheet menu that opens other screens or shows the terms and privacy texts.
 * onCreate binds views and listeners first, initializes Firebase and the ad SDK, and then runs the
 * startup logic. That logic sets up the pager and bar styling, compares the installed version with
 * a stored one, loads the ad and starts OneSignal push. One AlertDialog builder and one Intent are
 * shared by several handlers, so each handler sets the fields it needs again before use.
 */
package com.AE.Samadon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.InstanceIdResult;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity {



	private LinearLayout linear1;
	private LinearLayout bg;
	private LinearLayout bottom_menu;
	private LinearLayout navbar;
	private LinearLayout snk;
	private ViewPager viewpager2;
	private AdView adview1;
	private ImageView search;
	private TextView name_app;
	private LinearLayout navresize;
	private LinearLayout linear3;
	private LinearLayout home;
	private ImageView img_home;
	private TextView txthome;
	private LinearLayout work;
	private ImageView img_job;
	private TextView txtjob;
	private LinearLayout shop;
	private ImageView imageview1;
	private TextView textshop;
	private LinearLayout menu_btn;
	private ImageView img_list;
	
	private AlertDialog.Builder dialog;
	/**
	 * Supplies the pager's pages; its page count stays 0 until _onCreat calls setTabCount.
	 */
	private FragmentFragmentAdapter pagerAdapter;
	/**
	 * Shared builder for the update, terms and privacy dialogs. A builder keeps every setting
	 * between uses, so setCancelable(false) from the update check also applies to terms and
	 * privacy dialogs built afterwards.
	 */
	private AlertDialog.Builder vdialog;
	/**
	 * Reused by the search button and the menu entries; each click calls setClass again, but
	 * extras added by the search button stay on this object for later launches.
	 */
	private Intent intent = new Intent();
	private SharedPreferences ADS;
	/**
	 * Preference file read by _checkVersion for the string stored under "ver".
	 */
	private SharedPreferences data;
	/**
	 * Separate from intent so the store-page action and data don't mix with the screen-launch
	 * extras.
	 */
	private Intent viewIntent = new Intent();
	
	/**
	 * Filled with fixed text by _onCreat and shown by the menu's privacy entry.
	 */
	private String policy = "";
	private String terms = "";
	/**
	 * Set by _checkVersion from the installed package's version name.
	 */
	private String versionName = "";
	private OSSubscriptionObserver subscriptionObserver;
	private OnCompleteListener FMC_onCompleteListener;

	/**
	 * Order matters: initialize must bind the views and preferences before initializeLogic uses
	 * them, and the SDKs are initialized before that logic loads an ad.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		initializeLogic();
	}
	
	/**
	 * Binds every view, creates the dialog builders, the pager adapter and both preference files,
	 * then attaches all click and page listeners; no data is loaded here.
	 */
	private void initialize(Bundle _savedInstanceState) {

		linear1 = (LinearLayout) findViewById(R.id.linear1);
		bg = (LinearLayout) findViewById(R.id.bg);
		bottom_menu = (LinearLayout) findViewById(R.id.bottom_menu);
		navbar = (LinearLayout) findViewById(R.id.navbar);
		snk = (LinearLayout) findViewById(R.id.snk);
		viewpager2 = (ViewPager) findViewById(R.id.viewpager2);
		adview1 = (AdView) findViewById(R.id.adview1);
		search = (ImageView) findViewById(R.id.search);
		name_app = (TextView) findViewById(R.id.name_app);
		navresize = (LinearLayout) findViewById(R.id.navresize);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		home = (LinearLayout) findViewById(R.id.home);
		work = (LinearLayout) findViewById(R.id.work);
		shop = (LinearLayout) findViewById(R.id.shop);
		menu_btn = (LinearLayout) findViewById(R.id.menu_btn);
		img_home = (ImageView) findViewById(R.id.img_home);
		txthome = (TextView) findViewById(R.id.txthome);
		img_job = (ImageView) findViewById(R.id.img_job);
		txtjob = (TextView) findViewById(R.id.txtjob);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textshop = (TextView) findViewById(R.id.textshop);
		img_list = (ImageView) findViewById(R.id.img_list);
		dialog = new AlertDialog.Builder(this);
		pagerAdapter = new FragmentFragmentAdapter(getApplicationContext(), getSupportFragmentManager());
		vdialog = new AlertDialog.Builder(this);
		ADS = getSharedPreferences("ADS", Activity.MODE_PRIVATE);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		// Keeps the bottom bar's labels in step with the page, including swipes that never touch
		// the bar.
		viewpager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int _position, float _positionOffset, int _positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageSelected(int _position) {
				// Position 0 paints the home label white and clears the job label; position 1 does
				// the reverse. No other position changes either label.
				if (_position == 0) {
					txthome.setBackgroundColor(0xFFFFFFFF);
					txtjob.setBackgroundColor(0x00000000);
				}
				if (_position == 1) {
					txthome.setBackgroundColor(0x00000000);
					txtjob.setBackgroundColor(0xFFFFFFFF);
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int _scrollState) {
				
			}
		});
		
		name_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Opens ViewPubActivity on a title that no entry carries, so its list starts empty, with a
		// non-empty "i" so that its search runs over every entry.
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), ViewPubActivity.class);
				intent.putExtra("tag", "بحث");
				intent.putExtra("ico", "search.png");
				intent.putExtra("i", "x");
				startActivity(intent);
			}
		});
		
		// Index 0 is the home fragment in FragmentFragmentAdapter.getItem.
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viewpager2.setCurrentItem(0);
			}
		});
		
		// Index 1 is the job fragment.
		work.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viewpager2.setCurrentItem(1);
			}
		});
		
		// The adapter reports two pages, and initializeLogic hides this button with View.GONE.
		shop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viewpager2.setCurrentItem(2);
			}
		});
		
		menu_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Builds a new sheet on every tap; this local dialog hides the field of the same
				// name, so each entry's dismiss closes this sheet.
				final BottomSheetDialog dialog = new BottomSheetDialog(MainActivity.this); 
				View sheetView = getLayoutInflater().inflate(R.layout.public_cus, null);
				dialog.setContentView(sheetView);
				// Clears the sheet container's default background so the inflated layout's own
				// background and corners show through.
				dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
				
				LinearLayout l1 = (LinearLayout)sheetView.findViewById(R.id.l1);
				LinearLayout l2 = (LinearLayout)sheetView.findViewById(R.id.l2);
				LinearLayout l3 = (LinearLayout)sheetView.findViewById(R.id.l3);
				LinearLayout l4 = (LinearLayout)sheetView.findViewById(R.id.l4);
				LinearLayout l5 = (LinearLayout)sheetView.findViewById(R.id.l5);
				LinearLayout l6 = (LinearLayout)sheetView.findViewById(R.id.l6);
				LinearLayout l7 = (LinearLayout)sheetView.findViewById(R.id.l7);
				LinearLayout l8 = (LinearLayout)sheetView.findViewById(R.id.l8);
				LinearLayout l9 = (LinearLayout)sheetView.findViewById(R.id.l9);
				
				// Each entry closes the sheet before acting, so the sheet isn't left open under
				// the new screen or dialog.
				l1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) 
					{
						dialog.dismiss();
						intent.setClass(getApplicationContext(), TreanActivity.class);
						startActivity(intent);
					}
				});
				
				// Opens PhoneActivity through the shared intent.
				l4.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) 
					{
						dialog.dismiss();
						intent.setClass(getApplicationContext(), PhoneActivity.class);
						startActivity(intent);
					}
				});
				
				// Entries l2, l3, l5, l6 and l7 only close the sheet and show the same short
				// message.
				l2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) 
					{
						dialog.dismiss();
						SketchwareUtil.showMessage(getApplicationContext(), "قريباً");
					}
				});
				
				l3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) 
					{
						dialog.dismiss();
						SketchwareUtil.showMessage(getApplicationContext(), "قريباً");
					}
				});
				
				l5.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) 
					{
						dialog.dismiss();
						SketchwareUtil.showMessage(getApplicationContext(), "قريباً");
					}
				});
				
				l6.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) 
					{
						dialog.dismiss();
						SketchwareUtil.showMessage(getApplicationContext(), "قريباً");
					}
				});
				
				l7.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) 
					{
						dialog.dismiss();
						SketchwareUtil.showMessage(getApplicationContext(), "قريباً");
					}
				});
				
				l8.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) 
					{
						// Resets title, message and button on the shared builder so no text from
						// an earlier dialog remains; the OK button only closes the dialog.
						dialog.dismiss();
						vdialog.setTitle("شروط الإستخدام");
						vdialog.setMessage(terms);
						vdialog.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
									
							}
						});
						// create() builds a new dialog from the builder's current settings,
						// including a cancelable flag left by _checkVersion.
						vdialog.create().show();
					}
				});
				
				// Same steps as the terms entry, using the privacy text instead.
				l9.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) 
					{
						dialog.dismiss();
						vdialog.setTitle("سياسة الخصوصية ");
						vdialog.setMessage(policy);
						vdialog.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
									
							}
						});
						vdialog.create().show();
					}
				});
				
				dialog.show();
			}
		});
		
		FMC_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> task) {
				final boolean _success = task.isSuccessful();
				final String _token = task.getResult().getToken();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
	}
	
	/**
	 * Runs after initialize. _onCreat must come first because it gives the pager its adapter and
	 * fills the texts the menu shows.
	 */
	private void initializeLogic() {
		_onCreat();
		// The stored "ver" string is parsed as a double and handed to the version check; e.g.
		// "1.0" becomes 1.0.
		_checkVersion(Double.parseDouble(data.getString("ver", "")));
		// The banner request goes out only after MobileAds.initialize in onCreate.
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adview1.loadAd(adRequest1);
		
		// Starts OneSignal so that notifications arriving while the app is in front still show as
		// system notifications, and the device unsubscribes when the user turns notifications off.
		// The state reads that follow discard their results.
		OneSignal.startInit(MainActivity.this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
		 status.getPermissionStatus().getEnabled();
		 status.getSubscriptionStatus().getSubscribed();
		 status.getSubscriptionStatus().getUserSubscriptionSetting();
		 status.getSubscriptionStatus().getUserId();
		 status.getSubscriptionStatus().getPushToken();
		// Hides the shop entry, leaving only the two buttons whose pages the adapter provides.
		shop.setVisibility(View.GONE);
	}
	
	/**
	 * Releases the banner's resources with the activity; the null check covers an activity
	 * destroyed before initialize bound the view.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adview1 != null) {
		   adview1.destroy();
		}
	}
	
	/**
	 * Pauses the banner while the screen isn't in front.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (adview1 != null) {
		   adview1.pause();
		}
	}
	
	/**
	 * Resumes the banner paused in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (adview1 != null) {
		   adview1.resume();
		}
	}
	/**
	 * A FragmentStatePagerAdapter whose page count is set from outside. With a count of 2 the
	 * pager asks only for positions 0 and 1, the two cases that build fragments.
	 */
	public class FragmentFragmentAdapter extends FragmentStatePagerAdapter {
		int tabCount;
		Context context;
		
		public FragmentFragmentAdapter(Context c, FragmentManager fm) {
			super(fm);
			this. context = c;
		}
		
		/**
		 * Has to be called before the adapter is attached to the pager, because the pager reads
		 * getCount when setAdapter runs.
		 */
		public void setTabCount(int number) {
			this.tabCount = number;
		}
		
		@Override
		public int getCount() {
			return tabCount;
		}
		
		/**
		 * Returns null for every position, so pages have no titles.
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
				case 0: return (null);
				case 1: return (null);
			}
			return null;
		}
		
		/**
		 * Creates a new fragment each time the pager asks; a state adapter may drop off-screen
		 * pages and later rebuild them through this method.
		 */
		@Override
		public Fragment getItem(int position) {
			switch (position) {
				case 0: return new HomeFragmentActivity();
				case 1: return new JobFragmentActivity();
			}
			return null;
		}
	}
	
	/**
	 * Attaches the pager adapter, sets the bar's starting colors, fills the terms and privacy
	 * texts and styles the two bars.
	 */
	public void _onCreat() {
		// Must come before setAdapter, because the pager reads the page count when the adapter is
		// attached.
		pagerAdapter.setTabCount(2);
		viewpager2.setAdapter(pagerAdapter);
		// Only the job and shop labels are cleared; the home label keeps its layout color until a
		// page is selected.
		txtjob.setBackgroundColor(0x00000000);
		textshop.setBackgroundColor(0x00000000);
		// Plain Arabic text shown as the privacy dialog's message; the dialog shows it as written.
		policy = "سياسة الخصوصية\n\nقام Nova Labs ببناء سمادون بلدنا | تطبيق خدمة عامة | تطبيق Android مع تطبيق Android لوحة الإدارة التفاعلية مع لوحة المسؤول التفاعلية كتطبيق تجاري. هذه الخدمة مقدمة من Nova Labs وهي مخصصة للاستخدام كما هي. \n\nتُستخدم هذه الصفحة لإعلام الزائرين بشأن سياساتنا بجمع المعلومات الشخصية واستخدامها والكشف عنها إذا قرر أي شخص استخدام خدمتنا.\n\nإذا اخترت استخدام خدمتنا ، فأنت توافق على جمع واستخدام المعلومات المتعلقة بهذه السياسة. تُستخدم المعلومات الشخصية التي نجمعها لتوفير الخدمة وتحسينها. لن نستخدم أو نشارك معلوماتك مع أي شخص باستثناء ما هو موضح في سياسة الخصوصية هذه.\n\n\nالمصطلحات المستخدمة في سياسة الخصوصية هذه لها نفس المعاني الواردة في الشروط والأحكام الخاصة بنا ، والتي يمكن الوصول إليها في سمادون بلدنا| تطبيق خدمة عامة | تطبيق Android مع لوحة المسؤول التفاعلية ما لم ينص على خلاف ذلك في سياسة الخصوصية هذه.\n\n\n\nجمع المعلومات واستخدامها\n\n\n\nللحصول على تجربة أفضل ، أثناء استخدام خدمتنا ، قد نطلب منك تزويدنا بمعلومات تعريف شخصية معينة. سيتم الاحتفاظ بالمعلومات التي نطلبها من قبلنا واستخدامها كما هو موضح في سياسة الخصوصية هذه.\n\nيستخدم التطبيق خدمات الجهات الخارجية التي قد تجمع المعلومات المستخدمة لتحديد هويتك.\n\nرابط لسياسة الخصوصية لموفري خدمات الطرف الثالث التي يستخدمها التطبيق\n\nخدمات جوجل بلاي\nخدمات جوجل فايربيز\nخدمات إعلانات جوجل \n\nتسجيل البيانات\n\nنود إبلاغك أنه كلما استخدمت خدمتنا ، في حالة حدوث خطأ في التطبيق ، نقوم بجمع البيانات والمعلومات (من خلال منتجات الجهات الخارجية) على هاتفك تسمى Log Data. قد تتضمن بيانات السجل هذه معلومات مثل عنوان بروتوكول الإنترنت (\"IP\") الخاص بجهازك ، واسم الجهاز ، وإصدار نظام التشغيل ، وتكوين التطبيق عند استخدام خدمتنا ، ووقت وتاريخ استخدامك للخدمة ، وإحصاءات أخرى .\n\n\nCookies\n\nملفات تعريف الارتباط هي ملفات تحتوي على كمية صغيرة من البيانات التي يتم استخدامها بشكل شائع كمعرفات فريدة مجهولة الهوية. يتم إرسالها إلى متصفحك من مواقع الويب التي تزورها ويتم تخزينها على الذاكرة الداخلية لجهازك.\n\nلا تستخدم هذه الخدمة \"ملفات تعريف الارتباط\" بشكل صريح. ومع ذلك ، قد يستخدم التطبيق رموز ومكتبات جهة خارجية تستخدم \"ملفات تعريف الارتباط\" لجمع المعلومات وتحسين خدماتهم. لديك خيار إما قبول أو رفض ملفات تعريف الارتباط هذه ومعرفة متى يتم إرسال ملف تعريف ارتباط إلى جهازك. إذا اخترت رفض ملفات تعريف الارتباط الخاصة بنا ، فقد لا تتمكن من استخدام بعض أجزاء هذه الخدمة.\n\n\n\nمقدمي الخدمة\n\nيجوز لنا توظيف شركات وأفراد تابعين لجهات خارجية للأسباب التالية:\n\nلتسهيل خدمتنا ؛\nلتقديم الخدمة نيابة عنا ؛\nلأداء الخدمات المتعلقة بالخدمة ؛ أو\nلمساعدتنا في تحليل كيفية استخدام خدمتنا.\nنريد إبلاغ مستخدمي هذه الخدمة أن هذه الأطراف الثالثة لديها حق الوصول إلى معلوماتك الشخصية. والسبب هو أداء المهام الموكلة إليهم نيابة عنا. ومع ذلك ، فهم ملزمون بعدم الكشف عن المعلومات أو استخدامها لأي غرض آخر.\n\n\n\nحماية\n\nنحن نقدر ثقتك في تزويدنا بمعلوماتك الشخصية ، وبالتالي فإننا نسعى جاهدين لاستخدام وسائل مقبولة تجاريًا لحمايتها. لكن تذكر أنه لا توجد وسيلة نقل عبر الإنترنت أو طريقة تخزين إلكتروني آمنة وموثوقة بنسبة 100٪ ، ولا يمكننا ضمان أمانها المطلق.\n\n\n\nروابط لمواقع أخرى\n\nقد تحتوي هذه الخدمة على روابط لمواقع أخرى. إذا قمت بالنقر فوق ارتباط جهة خارجية ، فسيتم توجيهك إلى هذا الموقع. لاحظ أن هذه المواقع الخارجية لا يتم تشغيلها بواسطتنا. لذلك ، ننصحك بشدة بمراجعة سياسة الخصوصية الخاصة بهذه المواقع. ليس لدينا أي سيطرة ولا نتحمل أي مسؤولية عن المحتوى أو سياسات الخصوصية أو الممارسات الخاصة بأي مواقع أو خدمات تابعة لجهات خارجية.\n\n\n\nخصوصية الأطفال\n\nلا تخاطب هذه الخدمات أي شخص يقل عمره عن 13 عامًا. نحن لا نجمع عن قصد معلومات تعريف شخصية من الأطفال دون سن 13 عامًا. في حالة اكتشافنا أن طفلًا أقل من 13 عامًا قد زودنا بمعلومات شخصية ، فإننا نحذفها على الفور من خوادمنا. إذا كنت والدًا أو وصيًا وكنت تعلم أن طفلك قد زودنا بمعلومات شخصية ، فيرجى الاتصال بنا حتى نتمكن من القيام بالإجراءات اللازمة.\n\n\nالتغييرات على سياسة الخصوصية هذه\n\nقد نقوم بتحديث سياسة الخصوصية الخاصة بنا من وقت لآخر. وبالتالي ، يُنصح بمراجعة هذه الصفحة بشكل دوري لمعرفة أي تغييرات. سنخطرك بأي تغييرات عن طريق نشر سياسة الخصوصية الجديدة على هذه الصفحة.\n\nهذه السياسة سارية اعتبارًا من 2020-10-01\n\n\n\nاتصل بنا\n\nإذا كانت لديك أي أسئلة أو اقتراحات حول سياسة الخصوصية الخاصة بنا ، فلا تتردد في الاتصال بنا على contact@apps.example.";
		terms = "مرحبا بكم في سمادون بلدنا، باستعمالك لهذا التطبيق، فإنك توافق على أن تتقيد وتلتزم بالشروط والأحكام التالية لذا، يرجى منك الاطلاع على هذه الأحكام بدقة. أن كنت لا توافق على هذه الأحكام، فعليك ألا تتطلع على المعلومات المتوفرة في التطبيق.\n\nجميع البيانات الموجودة في التطبيق معروضه \"كما هي\" بدون أى ضمانات واستخدامك لتطبيق على مسؤوليتك الشخصيه فقط كما لا يلتزم التطبيق أو ادارته بأي مسؤوليه أو تعويض عن أيه أخطاء ناتجه من استخدامك لتطبيق، أو احدى خدماته أو محتوياته ويخلي مسؤوليته من أي عقود أو اتفاقات جرت بشكل مستقل بين مستخدميه أو أي جهة أخرى.\n\nيوفر التطبيق إمكانية التعليق على المحتوى المنشور فيها.\nيحق لك كما لكل المستخدمين المشاركة في التعليق، على ألا تقوم بنشر أي محتوى يمكن أن يكون ضارًا، غير مشروع، تشهيري، مخالف، مسيء، محرض، قذر، مضايق أو ما شابه ذلك. أنت وحدك المسؤول عن التعليقات التي تشارك بها. \nحقوق الملكية الفكرية للتعليقات تبقى مسجلة لك. لكن يحق لصاحب التطبيق إعادة استخدام التعليقات في أي نشاط متعلق بالتطبيق دون الحاجة إلى طلب إذن مسبق من صاحب التعليق، بشرط أن يقوم بذكر إسم صاحب التعليق ولا يعدل على التعليق بشكل يؤدي إلى التحريف في معناه. \nللتعليق في التطبيق يفضل ذكر اسمك الشخصي. يمكنك استخدام اسم مستعار، لكن لا يسمح أبدًا بانتحال اسم أي شخص أو هيئة. \nيفضل ذكر بريدك الإلكتروني الحقيقي عند التعليق. التطبيق يلتزم بعدم استخدام هذا البريد في أي نشاط سوى المراسلات الشخصية. وتلتزم بألا تسلم بريدك إلى أي طرف ثالث دون إذن مسبق منك. \nيجب عليك ألا تعدل أو تكيف التطبيق ولا استخدامه بطرق غير مشروعة أو بأي طرق أخرى يمكن أن تضر أو تعطل التطبيق. \nيقوم التطبيق بجمع بعض البيانات الخاصة بك، مثل نوع المتصفح، نظام التشغيل، رقم IP… إلخ. الهدف من جمع هذه البيانات هو تحسين مستوى الخدمة. \nيحق لتطبيق مشاركة هذه البيانات مع طرف ثالث دون أن تقوم بالربط بين هذه البيانات وهويتك الشخصية. \n\nقد تتغيّر هذه الاتفاقية من فترة لأخرى بما نراه مناسباً لهدف التطبيق، لذا أرجو منك مراجعتها والتقيّد بما فيها.\n\nإخلاء المسؤولية\nنشر إعلانات المنتجات أو الخدمات والروابط الدعائية لا يعني تزكيتي لها، ولا أقدم أي ضمانات جودة بخصوصها.\n\nأعرض بالتطبيق مراجعات لخدمات ومحلات ومؤسسات. قد تكون تلك المراجعات مدفوعة الأجر وقد تكون مجانية وبعضها الآخر قد أستخدم فيه روابط affiliate تتيح لي تحصيل عمولة معينة في حالة اشتراكك أو شرائك من ذلك الرابط. أدوّن هذه المراجعات مستندا إلى المعلومات التي أحصل عليها من مدراء تسويق هذه المواقع والمؤسسات، أو من تجربة خاصة أو من خلال معلومات عامة، ومنه فلا أقدم لك أي ضمانات خاصة بخصوص جودة المنتجات أو الخدمات.\n\nأعرض كذلك بيانات تحمل في مضمونها سيرا ذاتية لأشخاص،  مستندا إلى المراسلات أو المقابلات التي تتم بيننا، ورغم أني سأطلع على الشهادات والوثائق التي تبين المستوى والكفاءات إلا أني لا أضمن صحتها 100%، ومنه فإن أي مغالطات تقع على مسؤولية أصحابها.\n\nلا نتحمل مسؤولية الاضرار التي قد تكون ناتجة عن عدم حسن تطبيق بعض البيانات\n\nاستعمالك وتصفحك للتطبيق تعنى موافقتك الكامله على جميع الشروط الوارده فى هذه الصفحه، اذا كنت لا توافق على الشروط الموجوده فى هذه الصفحه لا يسمح لك تصفح التطبيق ومشاهدة محتوياته ويجب عليك التوقف عن استخدامه الان. ";
		// Both gradient stops use the same color, so the navigation bar gets a solid fill shaped
		// by the corner radii below.
		GradientDrawable gd = new GradientDrawable(
		GradientDrawable.Orientation.TOP_BOTTOM,
		new int [] {0xFF008DCD,0xFF008DCD});
		// Corner radii come in x,y pairs in the order top-left, top-right, bottom-right,
		// bottom-left, so only the bottom corners are rounded, by 25 raw pixels each.
		gd.setCornerRadii(new float[]{ 0,0,0,0,25,25,25,25});
		gd.setStroke(0, 0xFF000000);
		// Raw value in pixels, not dp, so the shadow looks smaller on denser screens.
		navbar.setElevation(5);
		navbar.setBackground(gd);
		GradientDrawable gradientDrawable = new GradientDrawable();
		// Casting to int truncates the density, e.g. 2.75 becomes 2 and 1.5 becomes 1.
		int pixel = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		gradientDrawable.setColor(0xFF008DCD);
		// Rounds only the top corners of the bottom menu: at density 2 each top radius is 15 × 2 =
		// 30 px, and the bottom corners stay square.
		gradientDrawable.setCornerRadii(new float[]{pixel*15, pixel*15, pixel*15, pixel*15, pixel*0, pixel*0, pixel*0, pixel*0});
		bottom_menu.setBackground(gradientDrawable);
	}
	
	/**
	 * Shows a non-cancelable update prompt whenever the installed version name, parsed as a
	 * double, differs from the given value. Any difference triggers it, whether the stored value
	 * is higher or lower; e.g. installed "1.2" against 1.3 shows the prompt, and against 1.2 shows
	 * nothing.
	 */
	public void _checkVersion(final double _ver) {
		try {
			// Reads the version name of this app's own package; if the lookup fails, versionName
			// keeps its previous value.
			versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (Double.parseDouble(versionName) != _ver) {
			vdialog.setTitle("تحديث جديد");
			vdialog.setMessage("أصبح الإصدار الحالى قديم ، \nيمكن تحديث التطبيق من المتجر");
			// The button opens the app's store page through viewIntent. It then rebuilds and shows
			// the same non-cancelable prompt, so the prompt is back on screen when the user
			// returns to the app.
			vdialog.setPositiveButton("تحميل التحديث", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					viewIntent.setAction(Intent.ACTION_VIEW);
					viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.AE.Samadon"));
					startActivity(viewIntent);
					vdialog.setTitle("تحديث جديد");
					vdialog.setMessage("أصبح الإصدار الحالى قديم ، \nيمكن تحديث التطبيق من المتجر");
					// The inner dialog's button only opens the store page; it doesn't show the
					// prompt again.
					vdialog.setPositiveButton("تحميل التحديث", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							viewIntent.setAction(Intent.ACTION_VIEW);
							viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.AE.Samadon"));
							startActivity(viewIntent);
						}
					});
					vdialog.setCancelable(false);
					vdialog.create().show();
				}
			});
			// Non-cancelable, so back and outside taps don't close it; the only way out is the
			// update button.
			vdialog.setCancelable(false);
			vdialog.create().show();
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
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
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can also keep entries for rows that were unchecked, with the value
			// false, so only entries whose value is true are added.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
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
	
}
