/*
 * Keeps titles and fragments in two lists that add fills together, so index i of one always
 * matches index i of the other. FragmentPagerAdapter asks for pages and titles by those same
 * positions.
 */
package cn.dalnemex.zhongyirecipe.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages in the order added, each with its title. */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {
	private final List<String> titles = new ArrayList<String>();
	private final List<Fragment> fragments = new ArrayList<Fragment>();

	public FragmentsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void add(String title, Fragment fragment) {
		titles.add(title);
		fragments.add(fragment);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
