package com.baoyi.ad_client.util;

import android.content.Context;
import android.os.AsyncTask;

/** Stand-in for the maker's ad client: the ad tasks fetch and show nothing. */
public class Utils {
	public static class getCP extends AsyncTask<Context, Void, Void> {
		@Override
		protected Void doInBackground(Context... params) {
			return null;
		}
	}

	public static class getBanner extends AsyncTask<Context, Void, Void> {
		@Override
		protected Void doInBackground(Context... params) {
			return null;
		}
	}
}
