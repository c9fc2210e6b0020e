/*
 * Base screen for the app's activities: it stubs out the inherited voice callbacks and ties
 * page-view statistics to the lifecycle. onCreate configures and starts the statistics object, and
 * onResume/onPause mark each visible period with pageviewStart and pageviewEnd, so stat must be
 * set in onCreate before they run.
 */
package cn.dalnemex.zhongyirecipe;

import android.os.Bundle;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaStatistics;
import com.baidu.mobstat.SendStrategyEnum;
import com.iflytek.speech.entity.VoiceBack;

public class BaseActivity extends UnderstanderActivity {
	private static final String TAG = "ada";
	private FrontiaStatistics stat;

	/**
	 * Empty defaults; SearchActivity overrides both to search with recognised speech.
	 */
	@Override
	protected void setVoiceText(String text) {

	}

	@Override
	public void setVoiceBack(VoiceBack voice) {

		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		stat = Frontia.getStatistics();
		stat.setAppDistributionChannel("weixin", true);// 开启应用分发渠道统计
		stat.setSessionTimeout(50);// Session时延为50秒
		stat.enableExceptionLog();// 打开异常捕获
		stat.setReportId("YOUR_REPORT_ID");
		stat.start(SendStrategyEnum.SET_TIME_INTERVAL,10,10, true);
        
	}

	@Override
	protected void onResume() {
		super.onResume();
		stat.pageviewStart(this,null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		stat.pageviewEnd(this, null);
	}

}
