/*
 * Home screen with a three-page ViewPager (hot list, new list, categories) and a tab bar of three
 * image and text pairs kept in step with it. Tapping a tab calls setCurrentItem, and both swiping
 * and tapping end in onPageSelected, which recolours the tabs, so the page index 0 to 2 is the
 * only link between pager and tab bar. The search and save buttons open their own screens, and
 * Back must be pressed twice within EXIT_TIME to quit.
 */
package cn.dalnemex.zhongyirecipe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dalnemex.zhongyirecipe.adapter.FragmentsPagerAdapter;
import cn.dalnemex.zhongyirecipe.fragments.HotListFragment;
import cn.dalnemex.zhongyirecipe.fragments.ListFragment;
import cn.dalnemex.zhongyirecipe.fragments.TypeFragment;

import com.baidu.mobstat.StatService;
import com.baoyi.ad_client.util.Utils;
import com.by.update.UmsAgent;
import com.change.anmo.R;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	FragmentsPagerAdapter adapter;
	private ViewPager viewPager;
	Button search, save;
	ImageView img1, img2, img3;
	TextView tv1, tv2, tv3;

	/**
	 * Window in milliseconds within which a second Back press exits.
	 */
	private final static int EXIT_TIME = 2000;
	/**
	 * Time of the last Back press that only showed the toast; starting at 0 means the first press
	 * can never exit.
	 */
	private long firstExitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		UmsAgent.update(getApplicationContext());
		search = (Button) findViewById(R.id.main_searchbtn);
		save = (Button) findViewById(R.id.main_save);
		viewPager = (ViewPager) findViewById(R.id.pager);
		adapter = new FragmentsPagerAdapter(getSupportFragmentManager());
		tv1 = (TextView) findViewById(R.id.sbtv1);
		tv2 = (TextView) findViewById(R.id.sbtv2);
		tv3 = (TextView) findViewById(R.id.sbtv3);
		img1 = (ImageView) findViewById(R.id.sbimg1);
		img2 = (ImageView) findViewById(R.id.sbimg2);
		img3 = (ImageView) findViewById(R.id.sbimg3);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MainActivity.this.startActivity(new Intent(MainActivity.this, saveActivity.class));//直接跳转
			}
		});
		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MainActivity.this.startActivity(new Intent(MainActivity.this, SearchActivity.class));
			}
		});
		
		// Fragments are added in page order, index 0 hot, 1 new, 2 categories, the same indices
		// that onClick and onPageSelected rely on.
		HotListFragment hot = new HotListFragment();
		Bundle ba = new Bundle();
		// Each list fragment gets its own type value in its arguments bundle: 1 for the hot page,
		// 2 for the new page.
		ba.putInt("type", 1);
		hot.setArguments(ba);
		adapter.add("hot", hot);
		ListFragment newitem = new ListFragment();
		Bundle aa = new Bundle();
		aa.putInt("type", 2);
		newitem.setArguments(aa);
		adapter.add("newitem", newitem);
		TypeFragment typeFragment = new TypeFragment();
		adapter.add("分类", typeFragment);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
		findViewById(R.id.hotf).setOnClickListener(this);
		findViewById(R.id.newitemf).setOnClickListener(this);
		findViewById(R.id.typeitemf).setOnClickListener(this);
		new Utils.getCP().execute(this);
		new Utils.getBanner().execute(this);
	}

	@Override
	public void onBackPressed() {
		// 1.两次点击事件的时间间隔是否小于指定时间
		// 2.是，则退出；否，则提示用户操作，同时记录第一次点击事件的时间
		long curTime = System.currentTimeMillis();
		// 如果两次时间间隔不小于EXIT_TIME，则Toast提示并且将第二次时间认定为第一次时间
		if (curTime - firstExitTime < EXIT_TIME) {
			// Example: presses at 10,000 ms and 11,500 ms are 1,500 apart, under 2,000, so the
			// second ends the process; a press at 12,500 ms instead would be 2,500 apart and only
			// show the toast.
			System.exit(0);
		} else {
			Toast.makeText(MainActivity.this, "再次点击返回键退出软件", Toast.LENGTH_SHORT).show();
			// Each press that does not exit restarts the window from its own time.
			firstExitTime = curTime;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int postion) {
		// Each branch follows one pattern: the selected tab gets its "sel" drawable and the accent
		// colour, the other two their "nor" drawable and dark grey; a position outside 0 to 2
		// changes nothing.
		if (postion == 0) {
			img1.setBackgroundResource(R.drawable.newhotsel);
			img2.setBackgroundResource(R.drawable.newgongxiaonor);
			img3.setBackgroundResource(R.drawable.newxuenor);
			tv1.setTextColor(Color.parseColor("#01bebd"));
			tv2.setTextColor(Color.parseColor("#333333"));
			tv3.setTextColor(Color.parseColor("#333333"));
		}
		if (postion == 1) {
			img1.setBackgroundResource(R.drawable.newhotnor);
			img2.setBackgroundResource(R.drawable.newgongxiaosel);
			img3.setBackgroundResource(R.drawable.newxuenor);
			tv1.setTextColor(Color.parseColor("#333333"));
			tv2.setTextColor(Color.parseColor("#01bebd"));
			tv3.setTextColor(Color.parseColor("#333333"));
		}
		if (postion == 2) {
			img1.setBackgroundResource(R.drawable.newhotnor);
			img2.setBackgroundResource(R.drawable.newgongxiaonor);
			img3.setBackgroundResource(R.drawable.newxuesel);
			tv1.setTextColor(Color.parseColor("#333333"));
			tv2.setTextColor(Color.parseColor("#333333"));
			tv3.setTextColor(Color.parseColor("#01bebd"));

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports to StatService as well, alongside the page-view tracking done in the superclass.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.web, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Maps each tab container id to its page index; onPageSelected then updates the tab look.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.hotf) {
			viewPager.setCurrentItem(0);
		} else if (v.getId() == R.id.newitemf) {
			viewPager.setCurrentItem(1);
		} else if (v.getId() == R.id.typeitemf) {
			viewPager.setCurrentItem(2);
		}
	}
}
