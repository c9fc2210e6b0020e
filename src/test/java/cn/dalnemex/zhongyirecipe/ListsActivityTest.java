/*
 * Starts ListsActivity with an int "id" extra naming a parent channel and checks its pager: one
 * page per child channel, titled by the child's name, each listing that channel's articles with
 * the highest id first. Further tests check that a recreated activity restores its page, and that
 * the selects menu item leads through SelectActivity back to ListsActivity for the chosen
 * category. Rows are saved through Fixtures before the activity starts, because the pages read
 * them when built.
 */
package cn.dalnemex.zhongyirecipe;

import static cn.dalnemex.zhongyirecipe.Fixtures.channel;
import static cn.dalnemex.zhongyirecipe.Fixtures.content;
import static cn.dalnemex.zhongyirecipe.Fixtures.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.change.anmo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import cn.dalnemex.zhongyirecipe.adapter.FragmentsPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class ListsActivityTest {
	/**
	 * setup takes the activity through create, start and resume, so the pages exist when the tests
	 * read them.
	 */
	private static ActivityController<ListsActivity> started(int id) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ListsActivity.class).putExtra("id", id);
		return Robolectric.buildActivity(ListsActivity.class, i).setup();
	}

	private static ListsActivity open(int id) {
		return started(id).get();
	}

	private static ListView page(ListsActivity lists, int position) {
		FragmentsPagerAdapter pages = (FragmentsPagerAdapter) ((ViewPager) lists.findViewById(R.id.pager)).getAdapter();
		// Reaches a page's list through the fragment's view, which exists only after the pager has
		// created that page.
		return (ListView) pages.getItem(position).getView().findViewById(R.id.test_lv);
	}

	@Test
	public void onePagePerChildChannelWithItsArticlesNewestFirst() {
		// 300 has parent 0; 301 and 302 name 300 as parent, so each becomes a page.
		channel(300, "按摩手法", 0);
		channel(301, "推拿", 300);
		channel(302, "点穴", 300);
		content(7, 301, "肩井", "");
		content(8, 302, "涌泉", "");
		content(9, 301, "风池", "");
		ListsActivity lists = open(300);
		PagerAdapter pages = ((ViewPager) lists.findViewById(R.id.pager)).getAdapter();
		assertEquals(2, pages.getCount());
		assertEquals(Arrays.asList("推拿", "点穴"), Arrays.asList(pages.getPageTitle(0), pages.getPageTitle(1)));
		// Channel 301 holds 7 and 9, shown as 9 then 7; channel 302 holds only 8.
		assertEquals(Arrays.asList(9L, 7L), ids(page(lists, 0)));
		assertEquals(Arrays.asList(8L), ids(page(lists, 1)));
		// Tapping row 1 of the first page opens article 7 but leaves its views null, unlike the
		// main screen's lists, which count a view.
		Fixtures.tap(page(lists, 0), 1);
		assertEquals(Long.valueOf(7), Fixtures.opened(lists).getId());
		assertNull(Fixtures.views(7));
		// Opening with id 0 gives an empty pager, even though 300 names 0 as its parent.
		assertEquals(0, ((ViewPager) open(0).findViewById(R.id.pager)).getAdapter().getCount());
	}

	@Test
	public void aPageRecreatedByTheSystemKeepsItsChannel() {
		channel(301, "推拿", 300);
		content(7, 301, "肩井", "");
		// recreate destroys and rebuilds the activity, so the page fragment is restored rather
		// than newly added, and must still show channel 301. Only the child row is saved; no row
		// for 300 is needed.
		ListsActivity lists = started(300).recreate().get();
		// With a single page, findViewById finds its list directly.
		assertEquals(Arrays.asList(7L), ids((ListView) lists.findViewById(R.id.test_lv)));
	}

	@Test
	public void selectsOpensTheCategoriesAndACategoryOpensItsPages() {
		channel(300, "按摩手法", 0);
		channel(301, "推拿", 300);
		ListsActivity lists = open(0);
		shadowOf(lists).clickMenuItem(R.id.selects);
		Intent next = shadowOf(lists).getNextStartedActivity();
		assertEquals(SelectActivity.class.getName(), next.getComponent().getClassName());
		SelectActivity select = Robolectric.buildActivity(SelectActivity.class, next).setup().get();
		// SelectActivity's content view is the ListView itself, so SavedArticlesTest.list finds
		// it.
		ListView categories = SavedArticlesTest.list(select);
		// Only 300 is a category: 301 names it as parent, and nothing names 301.
		assertEquals(1, categories.getAdapter().getCount());
		assertEquals("按摩手法", categories.getAdapter().getItem(0));
		// A null view is enough, since SelectActivity's listener uses only the position.
		categories.performItemClick(null, 0, 0);
		next = shadowOf(select).getNextStartedActivity();
		assertEquals(ListsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(300, next.getIntExtra("id", 0));
	}
}
