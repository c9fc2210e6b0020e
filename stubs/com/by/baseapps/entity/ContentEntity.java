package com.by.baseapps.entity;

import com.activeandroid.Model;

/** Replacement for the maker's article row: table content. */
public class ContentEntity extends Model {
	public static final String TABLE = "content";
	private Integer channel_id;
	private String title;
	private String txt;
	private Integer views;

	public Integer getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(Integer channel_id) {
		this.channel_id = channel_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public Integer getViews() {
		return views;
	}

	public void setViews(Integer views) {
		this.views = views;
	}
}
