package com.opencms.rpc.entity;

import java.io.Serializable;

/** Replacement for the content service's article. */
public class ContentForTag implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;
	private Integer channelId;
	private String title;
	private String txt;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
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
}
