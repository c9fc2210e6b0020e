/*
 * Lists every stored content item of one channel, newest id first, and opens a tapped item in
 * WebActivity. The channel arrives through newInstance. Its id is kept across recreation by
 * onSaveInstanceState and restored in onCreate. onActivityCreated then queries the local database
 * by that id and fills a Content_List_Adapter, so the query always runs after any restore.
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
import cn.dalnemex.zhongyirecipe.adapter.Content_List_Adapter;
import cn.dalnemex.zhongyirecipe.util.ContentUtils;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.change.anmo.R;
import com.opencms.rpc.entity.ContentForTag;

import java.util.ArrayList;
import java.util.List;

public final class TestFragment extends Fragment implements OnItemClickListener {
	private static final String KEY_CONTENT = "TestFragment:Content";
	private Content_List_Adapter adapter;
	ListView list;
	/**
	 * Starts as an empty ChannelEntity, so ce is not null when newInstance gets null or when the
	 * system builds the fragment through its default constructor.
	 */
	public ChannelEntity ce = new ChannelEntity();
	private String mContent = "";
	List<ContentEntity> contents = new ArrayList<ContentEntity>();

	/**
	 * Takes the channel as a field; onSaveInstanceState keeps its id for a fragment the system
	 * recreates.
	 */
	public static TestFragment newInstance(ChannelEntity cEntity) {
		TestFragment fragment = new TestFragment();
		if (cEntity != null) {
			fragment.ce = cEntity;
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Only the id is restored into ce; the query in onActivityCreated needs nothing else
			// from the channel.
			ce.setChannel_id((Integer) savedInstanceState.getSerializable(KEY_CONTENT));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The id goes in with putSerializable, matching the Integer cast when onCreate reads it
		// back.
		outState.putSerializable(KEY_CONTENT, ce.getChannel_id());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View root = getView();
		if (root == null) {
			return;
		}
		adapter = new Content_List_Adapter(getActivity());
		list = (ListView) root.findViewById(R.id.test_lv);
		contents.clear();
		adapter.clear();
		// The channel id is appended to the where text, and results come newest id first.
		contents = new Select().from(ContentEntity.class).where("channel_id=" + ce.getChannel_id()).orderBy("id desc").execute();
		if (contents != null) {
			for (ContentEntity contentEntity : contents) {
				adapter.add(contentEntity);
			}
		}
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		adapter.notifyDataSetChanged();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_test, container, false);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), WebActivity.class);
		// Unlike the other content lists here, this tap neither changes nor saves the view count.
		ContentForTag cc = ContentUtils.getContent(adapter.getData(position));
		intent.putExtra("content", cc);
		startActivity(intent);
	}

}
