/*
 * Fills the base adapter from the given list in order and builds each row as a padded TextView.
 * The row's colours come from comparing its position with the static x. Because x is static, every
 * instance shares one chosen row, and a new x shows only once the list redraws its rows.
 */
package cn.dalnemex.zhongyirecipe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.dalnemex.zhongyirecipe.fragments.TypeFragment;

import java.util.List;

/** The body parts by name; the row at x, the chosen one, is set apart by colour. */
public class BuweiAdapter extends ItemListAdapter<TypeFragment.type> {
	/**
	 * Position of the highlighted row, shared across instances; 0 highlights the first row.
	 */
	public static int x = 0;

	public BuweiAdapter(Context context, List<TypeFragment.type> types) {
		super(context);
		for (TypeFragment.type t : types) {
			add(t);
		}
	}

	@Override
	protected View creatView(int position, TypeFragment.type t) {
		TextView tv = new TextView(context);
		tv.setPadding(16, 24, 16, 24);
		return updateView(position, tv, t);
	}

	@Override
	protected View updateView(int position, View view, TypeFragment.type t) {
		TextView tv = (TextView) view;
		tv.setText(t.getName());
		tv.setTextColor(Color.parseColor(position == x ? "#ffffff" : "#333333"));
		tv.setBackgroundColor(Color.parseColor(position == x ? "#01bebd" : "#eeeeee"));
		return tv;
	}
}
