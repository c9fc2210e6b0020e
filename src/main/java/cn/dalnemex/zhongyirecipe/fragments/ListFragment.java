/*
 * Shows a grid of fixed keyword labels. Tapping one searches stored content whose txt contains
 * that keyword, fills the list inside a sliding drawer with the matches, newest id first, and
 * opens the drawer. Tapping a match raises and saves its view count and opens it in WebActivity.
 * The drawer listeners show or hide the icon, drawer and panel together, so all three disappear
 * when it closes and return when it opens.
 */
package cn.dalnemex.zhongyirecipe.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;

import cn.dalnemex.zhongyirecipe.WebActivity;
import cn.dalnemex.zhongyirecipe.adapter.Hots_Adapter;
import cn.dalnemex.zhongyirecipe.adapter.yuanAdapter;
import cn.dalnemex.zhongyirecipe.util.ContentUtils;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ContentEntity;
import com.change.anmo.R;
import com.opencms.rpc.entity.ContentForTag;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends Fragment {
	private GridView gView;
	private ListView appList;

	private yuanAdapter yuanAdapter;
	private Hots_Adapter adapter;
	private List<String> allstr;
	List<ContentEntity> contents = null;
	private ImageView iconView;
	private SlidingDrawer drawer;
	private View panel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		gView = (GridView) view.findViewById(R.id.gv_lv);
		adapter = new Hots_Adapter(getActivity());
		appList = (ListView) view.findViewById(R.id.allApps);
		drawer = (SlidingDrawer) view.findViewById(R.id.sliding);
		iconView = (ImageView) view.findViewById(R.id.imageViewIcon);
		panel = view.findViewById(R.id.sbyanse);
		// The grid click handler maps a cell position back to its label by index, so adding or
		// reordering labels here changes which search each cell runs.
		allstr = new ArrayList<String>();
		allstr.add("瘦身");
		allstr.add("保健");
		allstr.add("头部");
		allstr.add("牙齿");
		allstr.add("胃病");
		allstr.add("关节");
		allstr.add("神经");
		allstr.add("其他");
		allstr.add("面瘫");
		allstr.add("戒烟");
		allstr.add("增高");
		allstr.add("止痛");
		allstr.add("脚底");
		allstr.add("五官");
		allstr.add("疲劳");
		allstr.add("头疼");
		allstr.add("劳损");
		allstr.add("免疫");
		// A transparent selector removes the default highlight drawn on a pressed grid cell.
		gView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		yuanAdapter = new yuanAdapter(getActivity(), allstr);
		gView.setAdapter(yuanAdapter);
		
		gView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The label is placed inside a LIKE '%…%' pattern, so 头部 matches any txt
				// containing it anywhere.
				contents = new Select().from(ContentEntity.class).where("txt like '%" +allstr.get(position)+"%'").orderBy("id desc").execute();
				// One adapter is reused across searches, so it is cleared first or earlier results
				// would stay in the list.
				adapter.clear();
				if(contents!=null){
					for (ContentEntity contentEntity : contents) {
						adapter.add(contentEntity);
					}
				}
				appList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// All three views are made visible before open() because the close listener set
				// them to GONE.
				iconView.setVisibility(View.VISIBLE);
				drawer.setVisibility(View.VISIBLE);
				panel.setVisibility(View.VISIBLE);
				// 把抽屉打开
				drawer.open();
			}
		
		});
		appList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), WebActivity.class);
				// The adapter holds only the latest search's results, so position indexes the rows
				// on screen.
				ContentEntity e = adapter.getData(position);
				// A null count is treated as 0, so the first open stores 1.
				if(e.getViews()==null){
					e.setViews(0);
				}
				e.setViews(e.getViews()+1);
				e.save();
				ContentForTag cc = ContentUtils.getContent(e);
				intent.putExtra("content", cc);
				startActivity(intent);
			}
		});
		drawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {
			@Override
			public void onDrawerOpened() {
				iconView.setVisibility(View.VISIBLE);
				drawer.setVisibility(View.VISIBLE);
				panel.setVisibility(View.VISIBLE);
			}
		});
		drawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {
			@Override
			public void onDrawerClosed() {
				// GONE rather than INVISIBLE, so the closed drawer and its panel take no layout
				// space.
				iconView.setVisibility(View.GONE);
				drawer.setVisibility(View.GONE);
				panel.setVisibility(View.GONE);
			}
		});
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
