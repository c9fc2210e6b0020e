package com.iflytek.speech;

import com.iflytek.speech.entity.VoiceBack;

/**
 * Stand-in for the microphone and the cloud speech service: it hears only what the run or the
 * test hands it with hear(), once, and says nothing of its own.
 */
public final class SpeechUnderstander {
	private static VoiceBack heard;

	/** The next listen() hears text, understood as service (null: not understood). */
	public static synchronized void hear(String text, String service) {
		heard = new VoiceBack();
		heard.setText(text);
		heard.setService(service);
	}

	/** What was heard, or null when nothing was. */
	public static synchronized VoiceBack listen() {
		VoiceBack v = heard;
		heard = null;
		return v;
	}
}
