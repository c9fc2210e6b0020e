package com.by.update;

import android.content.Context;

/** Stand-in for the maker's update check: there is never an update. */
public class UmsAgent {
	public static void update(Context context) {
	}
}
