/*
 * Shows two linked lists: body-area names and the content of the selected area's channel. The area
 * list starts on its first row with channel 267 loaded. Tapping an area requeries that channel,
 * swaps in a new XueweiAdapter, stores the position in the static BuweiAdapter.x and refreshes the
 * area list. Tapping a content row raises and saves its view count and opens it in WebActivity.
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
import cn.dalnemex.zhongyirecipe.adapter.BuweiAdapter;
import cn.dalnemex.zhongyirecipe.adapter.XueweiAdapter;
import cn.dalnemex.zhongyirecipe.util.ContentUtils;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ContentEntity;
import com.change.anmo.R;
import com.opencms.rpc.entity.ContentForTag;

import java.util.ArrayList;
import java.util.List;

public class TypeFragment extends Fragment {
	private ListView xueweilv;
	private ListView buwelv;
	private List<type> types;
	private BuweiAdapter buweiAdapter;
	List<ContentEntity> contents = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_type, container, false);
		buwelv = (ListView) view.findViewById(R.id.type_buwei);
		xueweilv = (ListView) view.findViewById(R.id.type_xuewei);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Each label is paired with its channel id. The click handler finds the id by list
		// position, so this order must match the rows of the area list.
		types = new ArrayList<type>();
		types.add(new type("头部", 267));
		types.add(new type("面部", 268));
		types.add(new type("颈部", 269));
		types.add(new type("肩部", 270));
		types.add(new type("胳膊", 271));
		types.add(new type("手部", 272));
		types.add(new type("胸部", 273));
		types.add(new type("腹部", 274));
		types.add(new type("腰部", 275));
		types.add(new type("背部", 276));
		types.add(new type("臀部", 277));
		types.add(new type("腿部", 278));
		types.add(new type("脚部", 279));
		types.add(new type("足底", 280));
		buweiAdapter = new BuweiAdapter(getActivity(), types);
		buwelv.setAdapter(buweiAdapter);
		// The first row is marked selected and checked, and channel 267 is loaded straight away,
		// so the screen opens on 头部 with its content shown.
		buwelv.setSelected(true);
		buwelv.setSelection(0);
		buwelv.setItemChecked(0, true);
		contents = new Select().from(ContentEntity.class).where("channel_id=" + 267).orderBy("id desc").execute();
		xueweilv.setAdapter(new XueweiAdapter(getActivity(), contents));
		
		buwelv.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// For example, tapping position 2 queries channel 269, 颈部.
				contents = new Select().from(ContentEntity.class).where("channel_id=" + types.get(position).getId()).orderBy("id desc").execute();
				xueweilv.setAdapter(new XueweiAdapter(getActivity(), contents));
				// The position is written to the static BuweiAdapter.x before
				// notifyDataSetChanged, so the area rows redraw after the choice changes.
				BuweiAdapter.x = position;
				buweiAdapter.notifyDataSetChanged();
			}
		});
		xueweilv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), WebActivity.class);
				// contents is reassigned on each area tap and backs the current XueweiAdapter, so
				// position indexes the rows on screen.
				ContentEntity e = contents.get(position);
				// A null count is treated as 0, so the first open stores 1.
				if(e.getViews()==null){
					e.setViews(0);
				}
				e.setViews(e.getViews()+1);
				e.save();
				ContentForTag cc = ContentUtils.getContent(e);
				intent.putExtra("content",cc);
				startActivity(intent);
			}
		});
	}

	/**
	 * Pairs an area's display name with its channel id. As a non-static inner class, each instance
	 * holds a reference to the fragment.
	 */
	public class type {
		String name;
		int id;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public type(String name, int id) {
			super();
			this.name = name;
			this.id = id;
		}

		public type() {
			super();
		}

	}
}
