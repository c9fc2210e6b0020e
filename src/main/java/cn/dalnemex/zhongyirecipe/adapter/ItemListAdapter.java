/*
 * Stores items in an ArrayList and answers the BaseAdapter calls from it. getView hands a row to
 * creatView when the list has no view to recycle, and to updateView when it does.
 */
package cn.dalnemex.zhongyirecipe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list of items whose rows the subclass creates (creatView) and rebinds (updateView). */
public abstract class ItemListAdapter<T> extends BaseAdapter {
	protected Context context;
	private final List<T> data = new ArrayList<T>();

	public ItemListAdapter(Context context) {
		this.context = context;
	}

	public void add(T t) {
		data.add(t);
	}

	public void clear() {
		data.clear();
	}

	public T getData(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return getData(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so a row's id changes when items are cleared or added in a different
		// order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView was built by this adapter's creatView, so updateView can cast it
		// to the row type it made.
		return convertView == null ? creatView(position, getData(position))
				: updateView(position, convertView, getData(position));
	}

	protected abstract View creatView(int position, T t);

	protected abstract View updateView(int position, View view, T t);
}
