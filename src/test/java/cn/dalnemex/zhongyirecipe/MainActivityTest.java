/*
 * Seeds six articles in channels 255, 256, 300, 267 and 268 before each test, then drives
 * MainActivity's tabs, hot list, tag drawer, body-part lists and buttons. The tests check
 * highlight colours, which rows each list shows and what a tap opens. Clicks are followed by
 * draining the main looper so that handlers posted by the views run before the checks.
 */
package cn.dalnemex.zhongyirecipe;

import static cn.dalnemex.zhongyirecipe.Fixtures.content;
import static cn.dalnemex.zhongyirecipe.Fixtures.ids;
import static cn.dalnemex.zhongyirecipe.Fixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.change.anmo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Selected and normal text colours of the three tab labels.
	 */
	private static final int SEL = Color.parseColor("#01bebd"), NOR = Color.parseColor("#333333");

	@Before
	public void rows() {
		// The txt values carry the tag words the tag grid matches. Channels 267 and 268 serve as
		// two body parts for the category tab.
		content(1, 255, "按摩【合谷】", "头疼");
		content(2, 256, "保健法", "保健");
		content(3, 300, "其他", "头疼 保健");
		content(4, 267, "头部【百会】", "疲劳");
		content(5, 267, "太阳穴", "疲劳");
		content(6, 268, "面部【迎香】", "五官");
	}

	private MainActivity start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private void click(MainActivity main, int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int color(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void tabsShowTheirPagesAndHighlights() {
		MainActivity main = start();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// typeitemf is the third page (index 2), newitemf the second and hotf the first; each time
		// only the matching label gets SEL.
		click(main, R.id.typeitemf);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(Arrays.asList(NOR, NOR, SEL), Arrays.asList(color(main, R.id.sbtv1), color(main, R.id.sbtv2), color(main, R.id.sbtv3)));
		click(main, R.id.newitemf);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(Arrays.asList(NOR, SEL, NOR), Arrays.asList(color(main, R.id.sbtv1), color(main, R.id.sbtv2), color(main, R.id.sbtv3)));
		click(main, R.id.hotf);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(Arrays.asList(SEL, NOR, NOR), Arrays.asList(color(main, R.id.sbtv1), color(main, R.id.sbtv2), color(main, R.id.sbtv3)));
	}

	@Test
	public void hotListShowsChannels255And256WithOrWithoutTheirChannelRows() {
		ListView hot = (ListView) start().findViewById(R.id.lv_lv);
		// Only channels 255 and 256 appear, giving ids 1 and 2. Adding channel rows for them
		// leaves the list the same.
		assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L)), new HashSet<Long>(ids(hot)));
		Fixtures.channel(255, "热门", 0);
		Fixtures.channel(256, "推荐", 0);
		hot = (ListView) start().findViewById(R.id.lv_lv);
		assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L)), new HashSet<Long>(ids(hot)));
	}

	@Test
	public void tagOpensDrawerWithMatchesNewestFirstAndClosingHidesIt() {
		MainActivity main = start();
		GridView tags = (GridView) main.findViewById(R.id.gv_lv);
		ListView list = (ListView) main.findViewById(R.id.allApps);
		SlidingDrawer drawer = (SlidingDrawer) main.findViewById(R.id.sliding);
		// Articles 2 and 3 carry this tag in their txt, so they are listed, 3 before 2.
		tags.performItemClick(null, 1, 1); // 保健
		assertEquals(Arrays.asList(3L, 2L), ids(list));
		assertTrue(drawer.isOpened());
		assertEquals(View.VISIBLE, main.findViewById(R.id.sbyanse).getVisibility());
		// Position 3 matches no article's txt, so the list is emptied.
		tags.performItemClick(null, 3, 3); // 牙齿
		assertEquals(Collections.emptyList(), ids(list));
		// Closing sets the drawer, the icon and sbyanse to GONE.
		drawer.close();
		assertEquals(View.GONE, drawer.getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.imageViewIcon).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.sbyanse).getVisibility());
	}

	@Test
	public void categoriesShowEachPartsPointsByTheirNames() {
		MainActivity main = start();
		click(main, R.id.typeitemf);
		ListView parts = (ListView) main.findViewById(R.id.type_buwei);
		ListView points = (ListView) main.findViewById(R.id.type_xuewei);
		// Part 0 is checked at start. Its points come as 太阳穴 (id 5) then 百会 (id 4), the latter
		// taken from the brackets of 头部【百会】.
		assertEquals(0, parts.getCheckedItemPosition());
		assertEquals("太阳穴", ((TextView) points.getAdapter().getView(0, null, points)).getText().toString());
		assertEquals("百会", ((TextView) points.getAdapter().getView(1, null, points)).getText().toString());
		// Choosing part 1 replaces the points with the single article in channel 268, shown as 迎香.
		tap(parts, 1);
		assertEquals(1, points.getAdapter().getCount());
		assertEquals("迎香", ((TextView) points.getAdapter().getView(0, null, points)).getText().toString());
		tap(points, 0);
		assertEquals(Long.valueOf(6), Fixtures.opened(main).getId());
		// Opening from this list counts one view.
		assertEquals(Integer.valueOf(1), Fixtures.views(6));
	}

	@Test
	public void hotTapOpensArticleAndCountsAView() {
		MainActivity main = start();
		ListView hot = (ListView) main.findViewById(R.id.lv_lv);
		tap(hot, 0);
		// The first row's id is read from the list rather than assumed, since the test does not
		// fix the hot list's order.
		long id = ids(hot).get(0);
		assertEquals(Long.valueOf(id), Fixtures.opened(main).getId());
		assertEquals(Integer.valueOf(1), Fixtures.views(id));
	}

	@Test
	public void buttonsOpenSearchAndSavedAndBackWarnsOnce() {
		MainActivity main = start();
		click(main, R.id.main_searchbtn);
		assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		click(main, R.id.main_save);
		assertEquals(saveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.onBackPressed();
		// The first back press only shows this toast; the test does not press a second time.
		assertEquals("再次点击返回键退出软件", ShadowToast.getTextOfLatestToast());
	}
}
