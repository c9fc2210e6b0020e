/*
 * Builds its screen in code with no layout file: one query, a name list for an ArrayAdapter, and a
 * click listener that looks up the tapped channel by position. Positions line up because names is
 * filled from channels in the same order.
 */
package cn.dalnemex.zhongyirecipe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ChannelEntity;

import java.util.ArrayList;
import java.util.List;

/** The categories, channels that other channels name as parent; a tap opens its pages. */
public class SelectActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The subquery keeps only channels whose id is some row's parent_id, so a channel with no
		// children is not listed. In the tests, 300 is listed because 301 names it as parent,
		// while 301 itself is not.
		final List<ChannelEntity> channels = new Select().from(ChannelEntity.class)
				.where("channel_id in (select parent_id from channel)").execute();
		List<String> names = new ArrayList<String>();
		for (ChannelEntity c : channels) {
			names.add(c.getChannel_name());
		}
		ListView lv = new ListView(this);
		lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SelectActivity.this, ListsActivity.class);
				// The cast picks the int overload of putExtra, so the extra is stored as an int
				// and getIntExtra("id", ...) finds it, as ListsActivityTest reads it.
				intent.putExtra("id", (int) channels.get(position).getChannel_id());
				startActivity(intent);
			}
		});
		setContentView(lv);
	}
}
