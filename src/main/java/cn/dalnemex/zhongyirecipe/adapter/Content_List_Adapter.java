/*
 * Binds ContentEntity items to ListView_Content rows for ItemListAdapter; both creatView and
 * updateView fill the row from getData(position) rather than from the t argument.
 */
package cn.dalnemex.zhongyirecipe.adapter;

import android.content.Context;
import android.view.View;

import cn.dalnemex.zhongyirecipe.view.ListView_Content;

import com.by.baseapps.entity.ContentEntity;

public class Content_List_Adapter extends ItemListAdapter<ContentEntity> {

	public Content_List_Adapter(Context activity) {
		super(activity);
	}

	@Override
	protected View updateView(int position, View view, ContentEntity t) {
		// The cast holds because creatView in this adapter builds only ListView_Content rows.
		ListView_Content v = (ListView_Content) view;

		ContentEntity content = getData(position);
		v.setContentEntity(content);
		return v;
	}

	@Override
	protected View creatView(int position, ContentEntity t) {
		ListView_Content v = new ListView_Content(context);
		ContentEntity content = getData(position);
		v.setContentEntity(content);
		return v;
	}

}
