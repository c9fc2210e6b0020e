/*
 * Reads the keys of the "save" preferences as ids and loads the matching ContentEntity rows in
 * descending id order into a Hots_Adapter. A tap counts a view, saves the row and opens it in
 * WebActivity.
 */
package cn.dalnemex.zhongyirecipe;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.dalnemex.zhongyirecipe.adapter.Hots_Adapter;
import cn.dalnemex.zhongyirecipe.util.ContentUtils;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ContentEntity;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The articles saved from WebActivity, newest first. */
public class saveActivity extends BaseActivity {
	private Hots_Adapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView lv = new ListView(this);
		adapter = new Hots_Adapter(this);
		Set<String> ids = getSharedPreferences("save", MODE_PRIVATE).getAll().keySet();
		// One "?" per saved key, joined with commas, with the keys bound as arguments: two keys
		// give "id in (?,?)". With nothing saved the clause is "id in ()", which
		// nothingSavedListsNothing expects to yield an empty list.
		List<ContentEntity> contents = new Select().from(ContentEntity.class)
				.where("id in (" + TextUtils.join(",", Collections.nCopies(ids.size(), "?")) + ")", ids.toArray())
				.orderBy("id desc").execute();
		for (ContentEntity c : contents) {
			adapter.add(c);
		}
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ContentEntity e = adapter.getData(position);
				// A row never opened has null views, so it is set to 0 before the increment; null
				// becomes 1 after one tap.
				if (e.getViews() == null) {
					e.setViews(0);
				}
				e.setViews(e.getViews() + 1);
				e.save();
				Intent intent = new Intent(saveActivity.this, WebActivity.class);
				// ContentUtils.getContent turns the entity into the serializable article that
				// WebActivity reads.
				intent.putExtra("content", ContentUtils.getContent(e));
				startActivity(intent);
			}
		});
		setContentView(lv);
	}
}
