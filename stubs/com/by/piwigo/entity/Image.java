package com.by.piwigo.entity;

/** Replacement for the maker's image: its path under the image server. */
public class Image {
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
