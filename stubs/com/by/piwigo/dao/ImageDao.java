package com.by.piwigo.dao;

import com.by.piwigo.rpc.ImageRpc;

/** Replacement for the maker's image service (handle imageDao). */
public interface ImageDao {
	ImageRpc findImagesByCategory(int categoryId, int pageSize, int page);
}
