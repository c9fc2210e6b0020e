package com.by.baseapps.entity;

import com.activeandroid.Model;

/** Replacement for the maker's channel row: table channel. */
public class ChannelEntity extends Model {
	public static final String TABLE = "channel";
	private Integer channel_id;
	private String channel_name;
	private Integer parent_id;

	public Integer getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(Integer channel_id) {
		this.channel_id = channel_id;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public Integer getParent_id() {
		return parent_id;
	}

	public void setParent_id(Integer parent_id) {
		this.parent_id = parent_id;
	}
}
