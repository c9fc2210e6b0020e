package com.by.baseapps.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import cn.dalnemex.zhongyirecipe.RpcUtils;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.opencms.rpc.api.ContentForTagApi;
import com.opencms.rpc.entity.ContentForTag;

/**
 * Replacement for the maker's data service: loads the channels and their articles from the
 * content services and saves them, one row per channel id and per article id.
 */
public class LoadDataService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					load();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				stopSelf(startId);
			}
		}.execute();
		return START_NOT_STICKY;
	}

	private void load() {
		ContentForTagApi contentApi = RpcUtils.getContentApi();
		for (ChannelEntity c : RpcUtils.getChannelApi().getChannels()) {
			c.setId((long) c.getChannel_id());
			c.save();
			for (ContentForTag t : contentApi.getContents(c.getChannel_id())) {
				ContentEntity e = new Select().from(ContentEntity.class).where("id = ?", t.getId()).executeSingle();
				if (e == null) {
					e = new ContentEntity();
					e.setId(t.getId());
				}
				e.setChannel_id(t.getChannelId());
				e.setTitle(t.getTitle());
				e.setTxt(t.getTxt());
				e.save();
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
