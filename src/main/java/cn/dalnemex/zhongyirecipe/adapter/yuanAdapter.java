package cn.dalnemex.zhongyirecipe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The tag grid: a cell a tag. */
public class yuanAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> tags;

	public yuanAdapter(Context context, List<String> tags) {
		this.context = context;
		this.tags = tags;
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = convertView == null ? new TextView(context) : (TextView) convertView;
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(8, 32, 8, 32);
		tv.setTextColor(Color.WHITE);
		tv.setBackgroundColor(Color.parseColor("#01bebd"));
		tv.setText(tags.get(position));
		return tv;
	}
}
