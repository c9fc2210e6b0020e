package cn.dalnemex.zhongyirecipe;

import android.support.v4.app.FragmentActivity;

import com.iflytek.speech.SpeechUnderstander;
import com.iflytek.speech.entity.VoiceBack;

/**
 * Voice understanding for the screens: show() listens once, keeps the heard text in voicetext,
 * and hands on the understood answer, or the bare text when it was not understood.
 */
public abstract class UnderstanderActivity extends FragmentActivity {
	protected String voicetext;

	protected abstract void setVoiceText(String text);

	public abstract void setVoiceBack(VoiceBack voice);

	public void show() {
		VoiceBack heard = SpeechUnderstander.listen();
		// When nothing is heard, voicetext keeps its earlier value and neither callback runs.
		if (heard == null) {
			return;
		}
		voicetext = heard.getText();
		// A null service means the text was not understood, so only the bare text is passed on.
		if (heard.getService() != null) {
			setVoiceBack(heard);
		} else {
			setVoiceText(voicetext);
		}
	}
}
