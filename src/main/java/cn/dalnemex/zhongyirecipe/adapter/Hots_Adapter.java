/*
 * Binds ContentEntity items to HotItem rows for ItemListAdapter; both creatView and updateView
 * fill the row from getData(position) rather than from the t argument.
 */
package cn.dalnemex.zhongyirecipe.adapter;

import android.content.Context;
import android.view.View;

import cn.dalnemex.zhongyirecipe.view.HotItem;

import com.by.baseapps.entity.ContentEntity;

public class Hots_Adapter extends ItemListAdapter<ContentEntity> {

	public Hots_Adapter(Context activity) {
		super(activity);
	}

	@Override
	protected View updateView(int position, View view, ContentEntity t) {
		// The cast holds because creatView in this adapter builds only HotItem rows.
		HotItem v = (HotItem) view;

		ContentEntity content = getData(position);
		v.setContentEntity(content);
		return v;
	}

	@Override
	protected View creatView(int position, ContentEntity t) {
		HotItem v = new HotItem(context);
		ContentEntity content = getData(position);
		v.setContentEntity(content);
		return v;
	}

}
