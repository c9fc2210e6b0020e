package com.baidu.frontia.api;

import android.content.Context;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;

/**
 * Stand-in for Frontia's statistics: calls that the served StatService has are handed on to it,
 * the others do nothing.
 */
public class FrontiaStatistics {
	public void setAppDistributionChannel(String channel, boolean withVersion) {
		StatService.setAppChannel(channel);
	}

	public void setSessionTimeout(int seconds) {
		StatService.setSessionTimeOut(seconds);
	}

	public void enableExceptionLog() {
	}

	public void setReportId(String reportId) {
	}

	public void start(SendStrategyEnum strategy, int delay, int interval, boolean wifiOnly) {
	}

	public void pageviewStart(Context context, String name) {
		StatService.onPageStart(context, name);
	}

	public void pageviewEnd(Context context, String name) {
		StatService.onPageEnd(context, name);
	}
}
