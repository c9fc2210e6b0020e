/*
 * Shows one tab per child channel of the category id passed in the intent, read from the local
 * ActiveAndroid database, with a title indicator above the pager. The options menu opens
 * SelectActivity.
 */
package cn.dalnemex.zhongyirecipe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import cn.dalnemex.zhongyirecipe.adapter.FragmentsPagerAdapter;
import cn.dalnemex.zhongyirecipe.adapter.MFragmentAdapter;
import cn.dalnemex.zhongyirecipe.fragments.TestFragment;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ChannelEntity;
import com.change.anmo.R;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ListsActivity extends BaseActivity {
	
	ViewPager mPager;
	PageIndicator mIndicator;
	MFragmentAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_titles);
		// 0 is the default when the extra is absent; then no query runs and the pager has no
		// pages.
		int categoryid = getIntent().getIntExtra("id", 0);
		FragmentsPagerAdapter fadapter = new FragmentsPagerAdapter(getSupportFragmentManager());
		List<String> t = new ArrayList<String>();
		List<ChannelEntity> entities = new ArrayList<ChannelEntity>();
		if (categoryid != 0) {
			// Children are matched on parent_id; each gets a TestFragment holding its
			// ChannelEntity and is titled with its channel name.
			entities = new Select().from(ChannelEntity.class)
					.where("parent_id =" + categoryid).execute();
			for (ChannelEntity c : entities) {
				t.add(c.getChannel_name());
				TestFragment f = new TestFragment();
				f.ce = c;
				fadapter.add("" + c.getChannel_name(), f);
			}
		}
		// The pager is bound to fadapter below; mAdapter is only built over the same entity list.
		mAdapter = new MFragmentAdapter(getSupportFragmentManager(), entities);
		
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(fadapter);
		mIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returning true marks the selects item as handled; any other id goes to the superclass.
		switch (item.getItemId()) {
		case R.id.selects:

			Intent intent = new Intent(ListsActivity.this,
					SelectActivity.class);
			startActivity(intent);

			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
