package com.baidu.frontia;

import com.baidu.frontia.api.FrontiaStatistics;

/** Stand-in for Baidu's Frontia services: only statistics. */
public class Frontia {
	public static FrontiaStatistics getStatistics() {
		return new FrontiaStatistics();
	}
}
