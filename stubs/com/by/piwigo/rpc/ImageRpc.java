package com.by.piwigo.rpc;

import com.by.piwigo.entity.Image;

import java.util.List;

/** Replacement for the maker's page of images. */
public class ImageRpc {
	private List<Image> datas;

	public List<Image> getDatas() {
		return datas;
	}

	public void setDatas(List<Image> datas) {
		this.datas = datas;
	}
}
