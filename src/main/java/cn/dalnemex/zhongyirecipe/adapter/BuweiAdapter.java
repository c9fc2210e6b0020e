package cn.dalnemex.zhongyirecipe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalnemex.zhongyirecipe.fragments.TypeFragment;

import java.util.List;

/** The body parts by name; the row at x, the chosen one, is set apart by colour. */
public class BuweiAdapter extends BaseAdapter {
	public static int x = 0;
	private final Context context;
	private final List<TypeFragment.type> types;

	public BuweiAdapter(Context context, List<TypeFragment.type> types) {
		this.context = context;
		this.types = types;
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = convertView == null ? new TextView(context) : (TextView) convertView;
		tv.setPadding(16, 24, 16, 24);
		tv.setText(types.get(position).getName());
		tv.setTextColor(Color.parseColor(position == x ? "#ffffff" : "#333333"));
		tv.setBackgroundColor(Color.parseColor(position == x ? "#01bebd" : "#eeeeee"));
		return tv;
	}
}
