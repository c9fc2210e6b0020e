/*
 * Fills a list with a random sample of stored content from channels 255 and 256, read through
 * ActiveAndroid, and opens a tapped item in WebActivity after raising its view count. The layout
 * is inflated in onCreateView, while the queries and adapter setup wait for onActivityCreated,
 * when getView() returns that layout. If channel rows exist, each row's channel is sampled
 * separately; otherwise one query samples both channels at once.
 */
package cn.dalnemex.zhongyirecipe.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import cn.dalnemex.zhongyirecipe.WebActivity;
import cn.dalnemex.zhongyirecipe.adapter.Hots_Adapter;
import cn.dalnemex.zhongyirecipe.util.ContentUtils;

import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;
import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.change.anmo.R;
import com.opencms.rpc.entity.ContentForTag;

import java.util.ArrayList;
import java.util.List;

public class HotListFragment extends Fragment implements OnItemClickListener {
	private ListView mListView;
	private Hots_Adapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list_list, container, false);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View root = getView();
		// A null view means onCreateView produced no layout, so there is nothing to fill.
		if (root == null) {
			return;
		}
		Bundle bundle = getArguments();
		bundle.getInt("type", 1);
		mListView = (ListView) root.findViewById(R.id.lv_lv);
		List<ContentEntity> ms = new ArrayList<ContentEntity>();
		adapter = new Hots_Adapter(getActivity());

		// The channel rows decide which query runs below, and each row's channel is queried.
		List<ChannelEntity> css = new Select().from(ChannelEntity.class).where(" channel_id = 255 or channel_id = 256").execute();
		if(css!=null&&css.size()>0){
			for (ChannelEntity c : css ) {
				// Each matching channel row adds up to 20 random items of its own channel, so the
				// rows of 255 and 256 give up to 40 items, one batch per channel.
				String sql = "select content.* from content where content.channel_id=?";
				sql = sql + " Order by random() limit " + 20 + "  ";
				// The channel id is bound to the ? placeholder as a string argument.
				List<ContentEntity> mss = SQLiteUtils.rawQuery(ContentEntity.class, sql, new String[] { "" + c.getChannel_id() });
				if(mss!=null){
					ms.addAll(mss);
				}
				
			}
		}else{
			// With no channel rows, one query takes up to 50 items from both channels in random
			// order, so each visit can show a different set.
			ms = new Select().from(ContentEntity.class).where("content.channel_id=255 or content.channel_id = 256").limit(50).orderBy(" RANDOM()  desc").execute();
		}
		

		// ms is replaced only in the fallback branch, so this check covers that query's result.
		if (ms != null) {
			for (ContentEntity contentEntity : ms) {
				adapter.add(contentEntity);
			}
		}
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), WebActivity.class);
		ContentEntity e = adapter.getData(position);
		// A row never opened may have a null count; it is treated as 0, so the first tap stores 1.
		if(e.getViews()==null){
			e.setViews(0);
		}
		e.setViews(e.getViews()+1);
		// The raised count is written to the database before the detail screen starts.
		e.save();
		ContentForTag cc = ContentUtils.getContent(e);
		// WebActivity receives the item as a ContentForTag under the "content" extra.
		intent.putExtra("content", cc);
		startActivity(intent);
	}

}
