/*
 * Static helpers shared by the test classes: two save rows through the entities' save(), and the
 * rest read screens. The readers turn a list's adapter into article ids, tap a row, take the
 * article from the last started WebActivity intent, or look up a row's view count. The id readers
 * expect adapter items to be ContentEntity objects.
 */
package cn.dalnemex.zhongyirecipe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.opencms.rpc.entity.ContentForTag;

import java.util.ArrayList;
import java.util.List;

/** Rows for the tests, and what they read off the screens. */
final class Fixtures {
	static ContentEntity content(long id, int channel, String title, String txt) {
		ContentEntity e = new ContentEntity();
		e.setId(id);
		e.setChannel_id(channel);
		e.setTitle(title);
		e.setTxt(txt);
		// Saved with the given id, so tests can refer to rows by known ids.
		e.save();
		return e;
	}

	static void channel(int id, String name, int parent) {
		ChannelEntity c = new ChannelEntity();
		c.setChannel_id(id);
		c.setChannel_name(name);
		c.setParent_id(parent);
		c.save();
	}

	/** The article ids that a list shows, in order. */
	static List<Long> ids(ListView lv) {
		List<ContentEntity> rows = new ArrayList<ContentEntity>();
		// A list with no adapter yields an empty id list.
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
			rows.add((ContentEntity) lv.getAdapter().getItem(i));
		}
		return ids(rows);
	}

	static List<Long> ids(List<ContentEntity> rows) {
		List<Long> ids = new ArrayList<Long>();
		for (ContentEntity e : rows) {
			ids.add(e.getId());
		}
		return ids;
	}

	static void tap(ListView lv, int position) {
		// performItemClick needs a row view, so one is built first. The looper is drained
		// afterwards so that posted click work runs before the checks.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The article that the activity opened last in WebActivity. */
	static ContentForTag opened(Activity activity) {
		// getNextStartedActivity removes the intent it returns from Robolectric's queue, so a
		// second call sees the next one.
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (!WebActivity.class.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("not WebActivity: " + next);
		}
		return (ContentForTag) next.getSerializableExtra("content");
	}

	static Integer views(long id) {
		// Null means the row was never counted, as after a tap in ListsActivity.
		return new com.activeandroid.query.Select().from(ContentEntity.class).where("id = ?", id)
				.<ContentEntity>executeSingle().getViews();
	}
}
