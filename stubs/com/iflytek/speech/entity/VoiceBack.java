package com.iflytek.speech.entity;

/** Stand-in for the speech service's answer: the text and the service it was understood as. */
public class VoiceBack {
	private String text;
	private String service;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}
}
