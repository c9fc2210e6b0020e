package cn.dalnemex.zhongyirecipe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

/**
 * Starts the app as Android's launcher does, under Robolectric, with the stand-in server up.
 * It does only the host's part that Robolectric leaves undone, starting the activities and the
 * service that the app asks for, and prints what lands on screen. Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void launch() throws Exception {
		StubServer.start(new File("stubs/data"));
		Activity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
		// 40 rounds of 100 ms give the app about four seconds to move through its screens.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			// Robolectric records a started service without running it, so each one is built and
			// started here.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			if (next != null && next.getComponent() != null) {
				System.out.println("service: " + next.getComponent().getShortClassName());
				Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
				Service service = Robolectric.buildService(cls, next).create().startCommand(0, 1).get();
				// Waits up to 100 rounds of 100 ms, about ten seconds, for the service to stop
				// itself.
				for (int j = 0; j < 100 && !shadowOf(service).isStoppedBySelf(); j++) {
					Thread.sleep(100);
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
			// Only the current activity's starts are followed, and each started activity becomes
			// the current one.
			next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				System.out.println("activity: " + next.getComponent().getShortClassName());
				activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
			}
		}
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View v, String indent) {
		// An invisible view is skipped together with all its children.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			System.out.println(indent + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				// Rows inside a ListView get a "- " added to their indent.
				print(((ViewGroup) v).getChildAt(i), indent + (v instanceof ListView ? "- " : ""));
			}
		}
	}
}
