/*
 * Feeds a ViewPager with one TestFragment per ChannelEntity in the given list, titles each page
 * with the channel name and gives no tab icons.
 */
package cn.dalnemex.zhongyirecipe.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalnemex.zhongyirecipe.fragments.TestFragment;

import com.by.baseapps.entity.ChannelEntity;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.List;

public class MFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter{
	
	protected List<ChannelEntity> l = null;
	public MFragmentAdapter(FragmentManager fm,List<ChannelEntity> channels) {
		super(fm);
		this.l = channels;
	}

	@Override
	public Fragment getItem(int position) {
		// The modulo maps any position into the list; with 3 channels, position 4 gives channel 1.
		return  TestFragment.newInstance(l.get(position % l.size()));
	}

	@Override
	public int getCount() {
		return l.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return l.get(position % l.size()).getChannel_name();
	}

	@Override
	public int getIconResId(int index) {
		// Returns 0 for every index, so no tab gets an icon resource id.
		return 0;
	}

}
