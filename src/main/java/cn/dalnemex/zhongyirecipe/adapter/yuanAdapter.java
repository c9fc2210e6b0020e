/*
 * Fills from the tag list in order. creatView sets the fixed look once (centred white text on
 * #01bebd), and both paths set the text in updateView, so a recycled cell only has its text
 * replaced.
 */
package cn.dalnemex.zhongyirecipe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/** The tag grid: a cell a tag. */
public class yuanAdapter extends ItemListAdapter<String> {

	public yuanAdapter(Context context, List<String> tags) {
		super(context);
		for (String tag : tags) {
			add(tag);
		}
	}

	@Override
	protected View creatView(int position, String tag) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(8, 32, 8, 32);
		tv.setTextColor(Color.WHITE);
		tv.setBackgroundColor(Color.parseColor("#01bebd"));
		return updateView(position, tv, tag);
	}

	@Override
	protected View updateView(int position, View view, String tag) {
		((TextView) view).setText(tag);
		return view;
	}
}
