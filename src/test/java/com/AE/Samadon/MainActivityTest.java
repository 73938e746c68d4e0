/*
 * Robolectric tests of the main screen, reached the way the app does it. launch runs
 * SplashActivity, which fills the data preferences and finishes, and the intent it starts builds
 * MainActivity. The helpers drain the main looper before reading started intents, read tab
 * highlight colours and click rows of the menu sheet. The cases cover the two-page pager, the tab
 * highlight, the update dialog on a version mismatch, the menu's toasts and dialogs, and the two
 * list screens.
 */
package com.AE.Samadon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/** Runs the launcher and opens the activity it starts, as the app does. */
	static Intent launch() {
		// setup drives the activity through create, start and resume. SplashActivity finishes in
		// onCreate, so isFinishing shows that it handed off.
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(splash.isFinishing());
		// getNextStartedActivity removes the intent it returns, so each start can be read only
		// once.
		return shadowOf(splash).getNextStartedActivity();
	}
	
	static MainActivity main() {
		// Each call builds a new launcher and main screen from that launcher's intent, so no test
		// shares activity instances.
		return Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
	}
	
	static Intent next(Activity activity) {
		// Idling runs any posted work first, so starts triggered by that work are recorded before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}
	
	static int background(Activity activity, int id) {
		// The view's background must be a ColorDrawable, or the cast throws ClassCastException.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}
	
	@Test
	public void launcherLoadsDataAndOpensTwoPages() {
		Intent intent = launch();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// The launcher copied this version from the asset data.json.
		assertEquals("1.0", RuntimeEnvironment.getApplication().getSharedPreferences("data", Activity.MODE_PRIVATE).getString("ver", null));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager2)).getAdapter().getCount());
		// With the stored version matching, the shop view stays gone and no update dialog is
		// shown.
		assertEquals(View.GONE, activity.findViewById(R.id.shop).getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
	
	@Test
	public void tabsMoveThePagerAndTheHighlightFollows() {
		MainActivity activity = main();
		ViewPager pager = activity.findViewById(R.id.viewpager2);
		// A tab click moves the pager, and the chosen label turns opaque white (0xFFFFFFFF) while
		// the other becomes fully transparent (0x00000000).
		activity.findViewById(R.id.work).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(0xFFFFFFFF, background(activity, R.id.txtjob));
		assertEquals(0x00000000, background(activity, R.id.txthome));
		activity.findViewById(R.id.home).performClick();
		assertEquals(0, pager.getCurrentItem());
		assertEquals(0xFFFFFFFF, background(activity, R.id.txthome));
		// Moving the pager directly must also move the highlight, so the highlight follows page
		// changes and not just tab clicks.
		pager.setCurrentItem(1, true);
		assertEquals(0xFFFFFFFF, background(activity, R.id.txtjob));
	}
	
	@Test
	public void anotherVersionShowsTheUpdateDialogAgainAfterTheStore() {
		Intent intent = launch();
		// commit writes synchronously before MainActivity is built. "1.1" differs from the asset's
		// "1.0", which triggers the update dialog.
		RuntimeEnvironment.getApplication().getSharedPreferences("data", Activity.MODE_PRIVATE).edit().putString("ver", "1.1").commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("تحديث جديد", shadowOf(dialog).getTitle());
		// Because the dialog is not cancelable, back cannot dismiss it.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent store = next(activity);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.AE.Samadon", store.getDataString());
		// After the store intent, a new dialog instance is showing, so the prompt comes back.
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, again);
		assertTrue(again.isShowing());
	}
	
	static View menu(MainActivity activity, int row) {
		// The menu button opens a sheet dialog, and clicking a row must also dismiss that sheet.
		activity.findViewById(R.id.menu_btn).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		View view = sheet.findViewById(row);
		view.performClick();
		assertFalse(sheet.isShowing());
		return view;
	}
	
	@Test
	public void menuShowsComingSoonTermsAndPrivacy() {
		MainActivity activity = main();
		for (int row : new int[] {R.id.l2, R.id.l3, R.id.l5, R.id.l6, R.id.l7}) {
			// Toasts are cleared before each row, so the check sees this row's toast and not one
			// left by an earlier row.
			ShadowToast.reset();
			menu(activity, row);
			assertEquals("قريباً", ShadowToast.getTextOfLatestToast());
		}
		menu(activity, R.id.l8);
		AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("شروط الإستخدام", shadowOf(terms).getTitle());
		assertTrue(shadowOf(terms).getMessage().toString().startsWith("مرحبا بكم في سمادون بلدنا"));
		terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dismissal finish before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(terms.isShowing());
		menu(activity, R.id.l9);
		AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
		// The expected title keeps its trailing space, because the match is exact.
		assertEquals("سياسة الخصوصية ", shadowOf(policy).getTitle());
		assertTrue(shadowOf(policy).getMessage().toString().startsWith("سياسة الخصوصية\n"));
	}
	
	/** Opens a menu row's screen from the main screen and checks it lists the array's rows. */
	static void assertOpensList(int row, Class<? extends Activity> screen, int array) {
		MainActivity activity = main();
		menu(activity, row);
		Intent intent = next(activity);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
		// The expected rows come from the same array resource the screen uses, so the test follows
		// whatever the resource holds.
		String[] rows = opened.getResources().getStringArray(array);
		ListView list = opened.findViewById(R.id.listview1);
		assertEquals(rows.length, list.getAdapter().getCount());
		// A ListView creates child views only during layout, so it is measured and laid out at a
		// fixed size before getChildAt(0) can return the first row.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 2000);
		assertEquals(rows[0], ((TextView) list.getChildAt(0)).getText().toString());
	}
	
	@Test
	public void menuOpensTrainTimes() {
		assertOpensList(R.id.l1, TreanActivity.class, R.array.trains);
	}
	
	@Test
	public void menuOpensPhoneNumbers() {
		assertOpensList(R.id.l4, PhoneActivity.class, R.array.phones);
	}
}
