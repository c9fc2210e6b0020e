/*
 * A TextView given its padding, size and dark grey text in the constructor. setContentEntity only
 * replaces the text, so a reused row keeps its style and shows the new title.
 */
package cn.dalnemex.zhongyirecipe.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.by.baseapps.entity.ContentEntity;

/** A list row showing an article's title. */
public class HotItem extends TextView {

	public HotItem(Context context) {
		super(context);
		setPadding(24, 24, 24, 24);
		setTextSize(16);
		setTextColor(Color.parseColor("#333333"));
	}

	public void setContentEntity(ContentEntity content) {
		setText(content.getTitle());
	}
}
