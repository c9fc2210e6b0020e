/*
 * Shows content titles as single-text rows. A row view is inflated from item_xuewei only when no
 * recycled view is passed, and its TextView is cached in a ViewHolder stored as the view's tag.
 */
package cn.dalnemex.zhongyirecipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.by.baseapps.entity.ContentEntity;
import com.change.anmo.R;

import java.util.List;

public class XueweiAdapter extends BaseAdapter {
	public Context mcontext;
	public List<ContentEntity> al;
	LayoutInflater layout;

	public XueweiAdapter(Context context, List<ContentEntity> types) {
		super();
		mcontext = context;
		al = types;
		layout = LayoutInflater.from(mcontext);

	}

	@Override
	public int getCount() {
		return al.size();
	}

	@Override
	public Object getItem(int position) {
		return al.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the list position, not a database id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = layout.inflate(R.layout.item_xuewei, null);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(R.id.item_xuewei_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String title = al.get(position).getTitle();
		try {
			// Keeps only the text between the first 【 and the last 】, so 【合谷】穴 shows 合谷; with no 【
			// it keeps the text before the last 】.
			title = title.substring(title.indexOf("【")+1, title.lastIndexOf("】"));

		} catch (Exception e) {
			// If there is no 】, or it comes before the first 【, substring throws; the trace is
			// printed and the full title is shown.
			e.printStackTrace();
		}
		holder.textView.setText(title);

		return convertView;
	}

	private class ViewHolder {
		private TextView textView;

	}
}
