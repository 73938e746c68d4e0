/*
 * Robolectric tests of ViewPubActivity, opened from the main screen's cards and search button and
 * run against the entries the launcher loads from the asset data. The helpers start the screen
 * from a click, lay out the RecyclerView so its rows exist, read row texts, wait for Glide images,
 * and clear toasts before changing the search text or the specialty. The cases cover a category
 * list, search by name or phone, the clinic specialty spinner, search across all categories, and a
 * row opening ViewActivity with its extras.
 */
package com.AE.Samadon;

import static com.AE.Samadon.MainActivityTest.main;
import static com.AE.Samadon.MainActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewPubActivityTest {
	
	/** Clicks a view of the main screen and opens the ViewPubActivity it starts. */
	static ViewPubActivity open(int id) {
		// This reuses MainActivityTest's launcher path, so the preferences already hold the asset
		// data when ViewPubActivity reads them.
		MainActivity activity = main();
		// Cards from both pager pages are found through the activity, so the job page's views are
		// attached as well.
		activity.findViewById(id).performClick();
		Intent intent = next(activity);
		assertEquals(ViewPubActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ViewPubActivity.class, intent).setup().get();
	}
	
	static RecyclerView rows(ViewPubActivity activity) {
		// Filtering may post work, so the looper is idled first. Measure and layout then make the
		// RecyclerView bind its rows, and 4000 pixels is tall enough for every row in these cases.
		shadowOf(Looper.getMainLooper()).idle();
		RecyclerView list = activity.findViewById(R.id.recyclerview1);
		list.measure(0, 0);
		list.layout(0, 0, 1000, 4000);
		return list;
	}
	
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
	
	/** Glide decodes off the main thread: waits for it, up to five seconds. */
	static Drawable drawn(View image) throws InterruptedException {
		// Fifty tries of 100 ms give the five seconds. The loop stops as soon as a drawable
		// appears, and on timeout it returns null, so the caller's assertNotNull fails.
		for (int wait = 0; wait < 50 && ((ImageView) image).getDrawable() == null; wait++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		return ((ImageView) image).getDrawable();
	}
	
	static void type(ViewPubActivity activity, String text) {
		// Clearing toasts first means a later toast check sees only what this text change
		// produced.
		ShadowToast.reset();
		((EditText) activity.findViewById(R.id.edittext1)).setText(text);
	}
	
	@Test
	public void homeCardListsItsCategory() throws InterruptedException {
		ViewPubActivity activity = open(R.id.pharmacies);
		assertEquals("الصيدليات", text(activity.findViewById(R.id.linear2), R.id.textview1));
		// A non-clinic category hides the specialty spinner row.
		assertEquals(View.GONE, activity.findViewById(R.id.linspenner).getVisibility());
		RecyclerView list = rows(activity);
		assertEquals(2, list.getAdapter().getItemCount());
		View row = list.getChildAt(0);
		assertEquals("صيدلية النور", text(row, R.id.name));
		assertEquals("شارع المحطة", text(row, R.id.address));
		assertEquals("24 ساعة", text(row, R.id.tag2));
		// The row icon is loaded by Glide, so the test waits for it to be drawn.
		assertNotNull(drawn(row.findViewById(R.id.ico)));
	}
	
	@Test
	public void jobCardListsItsCategory() {
		ViewPubActivity activity = open(R.id.crafts);
		assertEquals("حرفيين", text(activity.findViewById(R.id.linear2), R.id.textview1));
		RecyclerView list = rows(activity);
		assertEquals(2, list.getAdapter().getItemCount());
		// The second row's tag2 shows that rows keep the entries' order within the category.
		assertEquals("كهربائى", text(list.getChildAt(1), R.id.tag2));
	}
	
	@Test
	public void searchFiltersTheCategoryByItemOrPhone() {
		ViewPubActivity activity = open(R.id.labs);
		View box = activity.findViewById(R.id.edittext1);
		// The search box starts hidden, and the search icon toggles it both ways.
		assertEquals(View.GONE, box.getVisibility());
		activity.findViewById(R.id.imageview2).performClick();
		assertEquals(View.VISIBLE, box.getVisibility());
		// Uppercase "LIFE" matches the Latin "Life" in an entry name, so matching ignores case.
		type(activity, "LIFE");
		RecyclerView list = rows(activity);
		assertEquals(1, list.getAdapter().getItemCount());
		assertEquals("معمل الحياة Life Lab", text(list.getChildAt(0), R.id.name));
		// A phone number finds its lab, so search covers the phone field as well as the name.
		type(activity, "0965330022");
		assertEquals("معمل الثقة", text(rows(activity).getChildAt(0), R.id.name));
		// A number that matches no lab empties the list and shows the no-data toast.
		type(activity, "0965220011");
		assertEquals(0, rows(activity).getAdapter().getItemCount());
		assertEquals("لا يوجد بيانات", ShadowToast.getTextOfLatestToast());
		type(activity, "");
		// Clearing the text brings back both entries of the category, and an empty search shows no
		// toast.
		assertEquals(2, rows(activity).getAdapter().getItemCount());
		activity.findViewById(R.id.imageview2).performClick();
		assertEquals(View.GONE, box.getVisibility());
	}
	
	static RecyclerView specialty(ViewPubActivity activity, int position) {
		ShadowToast.reset();
		((Spinner) activity.findViewById(R.id.sp)).setSelection(position);
		return rows(activity);
	}
	
	@Test
	public void clinicSpinnerKeepsTheChosenSpecialty() {
		ViewPubActivity activity = open(R.id.clinics);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linspenner).getVisibility());
		// Right after opening, all four clinic rows show.
		assertEquals(4, rows(activity).getAdapter().getItemCount());
		RecyclerView list = specialty(activity, 2);
		assertEquals(1, list.getAdapter().getItemCount());
		assertEquals("عيادة الشفاء", text(list.getChildAt(0), R.id.name));
		// Position 0 is a specialty too: it leaves one row and no toast.
		assertEquals(1, specialty(activity, 0).getAdapter().getItemCount());
		assertNull(ShadowToast.getTextOfLatestToast());
		// A specialty with no clinic gives an empty list and a toast saying so.
		assertEquals(0, specialty(activity, 5).getAdapter().getItemCount());
		assertEquals("لا يوجد طبيب فى هذا التخصص", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void mainSearchLooksThroughEveryCategory() {
		ViewPubActivity activity = open(R.id.search);
		// Opened from search, the screen has no category, so the list is empty until text is
		// typed.
		assertEquals(0, rows(activity).getAdapter().getItemCount());
		activity.findViewById(R.id.imageview2).performClick();
		type(activity, "النور");
		RecyclerView list = rows(activity);
		// One search text matches entries in two categories, a clinic first and then a pharmacy.
		assertEquals(2, list.getAdapter().getItemCount());
		assertEquals("أطفال", text(list.getChildAt(0), R.id.tag2));
		assertEquals("24 ساعة", text(list.getChildAt(1), R.id.tag2));
	}
	
	@Test
	public void rowOpensItsDetails() throws InterruptedException {
		ViewPubActivity activity = open(R.id.clinics);
		RecyclerView list = rows(activity);
		// The click listener is on linear1 inside the row, not on the row's root view.
		list.getChildAt(0).findViewById(R.id.linear1).performClick();
		Intent intent = next(activity);
		ViewActivity details = Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
		// Idling lets Glide's request start before the test waits for the image.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("عيادة النور للأطفال", ((TextView) details.findViewById(R.id.item)).getText().toString());
		assertEquals("د. أحمد سالم", ((TextView) details.findViewById(R.id.name)).getText().toString());
		assertEquals("01001100110", ((TextView) details.findViewById(R.id.phone2)).getText().toString());
		assertEquals("السبت والثلاثاء", ((TextView) details.findViewById(R.id.day)).getText().toString());
		assertNotNull(drawn(details.findViewById(R.id.img)));
		list.getChildAt(1).findViewById(R.id.linear1).performClick();
		intent = next(activity);
		assertEquals("عيادة الشفاء", intent.getStringExtra("item"));
		// The second clinic has no image or day, so those extras are absent and the details screen
		// skips Glide.
		assertFalse(intent.hasExtra("img"));
		assertNull(intent.getStringExtra("day"));
	}
}
