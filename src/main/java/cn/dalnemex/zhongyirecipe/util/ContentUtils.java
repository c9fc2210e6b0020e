package cn.dalnemex.zhongyirecipe.util;

import com.by.baseapps.entity.ContentEntity;
import com.opencms.rpc.entity.ContentForTag;

public class ContentUtils {
	/** The article that the lists hand to WebActivity in its "content" extra. */
	public static ContentForTag getContent(ContentEntity e) {
		// Only id, channel, title and txt are copied, which is all WebActivity and the save key
		// use.
		ContentForTag c = new ContentForTag();
		c.setId(e.getId());
		c.setChannelId(e.getChannel_id());
		c.setTitle(e.getTitle());
		c.setTxt(e.getTxt());
		return c;
	}
}
