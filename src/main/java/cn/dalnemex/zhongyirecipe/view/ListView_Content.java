package cn.dalnemex.zhongyirecipe.view;

import android.content.Context;

/** A channel page's row: the article's title, as in the hot list. */
public class ListView_Content extends HotItem {

	/**
	 * Adds nothing to HotItem, so both lists' rows look the same.
	 */
	public ListView_Content(Context context) {
		super(context);
	}
}
