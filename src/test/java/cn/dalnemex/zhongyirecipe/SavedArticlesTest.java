/*
 * Follows the save path across screens: opens article 1 from the hot list, saves it twice from
 * WebActivity's menu, then opens the saved list from MainActivity and taps the entry. shown
 * returns the first child of the content frame, which is the root view that setContentView set,
 * and other tests reuse list for activities whose root is a ListView.
 */
package cn.dalnemex.zhongyirecipe;

import static cn.dalnemex.zhongyirecipe.Fixtures.content;
import static cn.dalnemex.zhongyirecipe.Fixtures.ids;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.change.anmo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SavedArticlesTest {
	static View shown(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static ListView list(Activity activity) {
		return (ListView) shown(activity);
	}

	@Test
	public void articleSavedFromItsScreenIsListedOnceAndOpens() {
		content(1, 255, "合谷", "头疼");
		content(2, 255, "太阳", "头疼");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView hot = (ListView) main.findViewById(R.id.lv_lv);
		// Taps by id rather than position, since the hot list's order is not assumed.
		Fixtures.tap(hot, ids(hot).indexOf(1L));
		Intent open = shadowOf(main).getNextStartedActivity();
		WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
		// WebActivity's root is a LinearLayout whose first child is the title.
		assertEquals("合谷", ((TextView) ((ViewGroup) shown(web)).getChildAt(0)).getText().toString());
		shadowOf(web).clickMenuItem(R.id.save);
		// Both saves write the same key, so the saved list still has one entry.
		shadowOf(web).clickMenuItem(R.id.save);
		assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.main_save).performClick();
		saveActivity saved = Robolectric.buildActivity(saveActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(Arrays.asList(1L), ids(list(saved)));
		Fixtures.tap(list(saved), 0);
		assertEquals(Long.valueOf(1), Fixtures.opened(saved).getId());
		// Views is 2: one from the hot list tap and one from the saved list tap.
		assertEquals(Integer.valueOf(2), Fixtures.views(1));
	}

	@Test
	public void nothingSavedListsNothing() {
		content(1, 255, "合谷", "头疼");
		// With no saved keys the query gets an empty id list and shows nothing.
		assertEquals(Collections.emptyList(), ids(list(Robolectric.buildActivity(saveActivity.class).setup().get())));
	}
}
