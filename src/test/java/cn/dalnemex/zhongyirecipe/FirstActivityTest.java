/*
 * Drives FirstActivity under Robolectric against the stub server, with AsyncTask work held in a
 * paused executor so each test chooses when background work runs. Tests seed the "path" preference
 * and the ImageLoader disk cache to cover three cases: first launch, a launch with a good cached
 * splash, and a launch with a path but no usable cached file. The loader singleton is destroyed
 * after each test so that a cache set up in one does not reach the next.
 */
package cn.dalnemex.zhongyirecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.by.baseapps.service.LoadDataService;
import com.change.anmo.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
	/**
	 * The URL the stub server serves the splash from; tests use it both as the saved "path" value
	 * and as the disk cache key.
	 */
	private static final String SPLASH = "http://media.example:8999/piwigo/515/splash.png";
	/**
	 * Holds AsyncTask work until runAll, so checks made right after setup see only what ran on the
	 * main thread.
	 */
	private final PausedExecutorService bg = new PausedExecutorService();
	private Application app;

	@Before
	public void serverUp() throws Exception {
		StubServer.start(new File("stubs/data"));
		// Must come before any activity is built, so that its tasks land in bg.
		ShadowPausedAsyncTask.overrideExecutor(bg);
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void dropLoader() {
		ImageLoader.getInstance().destroy();
	}

	private void savePath() {
		// Same preference file and key that the first-launch test reads back after the background
		// work.
		app.getSharedPreferences("path", 0).edit().putString("path", SPLASH).commit();
	}

	private void cache(byte[] image) throws Exception {
		// The disk cache is reachable only through an initialised loader, so init comes before
		// save; the entry is keyed by the splash URL.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		ImageLoader.getInstance().getDiskCache().save(SPLASH, new ByteArrayInputStream(image), null);
	}

	private static void idleFor(long ms) throws InterruptedException {
		// Sleeps in 50 ms steps and drains the main looper after each one until ms of wall-clock
		// time have passed, so work posted to the main thread in that time is run.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void assertStartsMain(FirstActivity first) {
		Intent next = shadowOf(first).getNextStartedActivity();
		// FirstActivity must both start MainActivity and finish itself.
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(first.isFinishing());
	}

	@Test
	public void firstLaunchOpensMainSavesAndCachesTheSplashAndStartsLoading() throws Exception {
		FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
		assertStartsMain(first);
		// On first launch the app also starts LoadDataService; Robolectric records the intent
		// without running the service.
		assertEquals(LoadDataService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Runs the held background work, after which the path is saved. The image reaches the disk
		// cache later, on the loader's own threads, hence the polling below.
		bg.runAll();
		assertEquals(SPLASH, app.getSharedPreferences("path", 0).getString("path", null));
		File cached = ImageLoader.getInstance().getDiskCache().get(SPLASH);
		// Polls up to 100 times at idleFor(100) each, about ten seconds in all, for the cached
		// file to appear.
		for (int i = 0; i < 100 && !cached.exists(); i++) {
			idleFor(100);
		}
		// Equal sizes with the stub file show that the whole image was cached.
		assertEquals(new File("stubs/data/piwigo/515/splash.png").length(), cached.length());
	}

	@Test
	public void nextLaunchShowsTheCachedSplashForThreeSeconds() throws Exception {
		savePath();
		byte[] image = new byte[(int) new File("stubs/data/piwigo/515/splash.png").length()];
		try (FileInputStream in = new FileInputStream("stubs/data/piwigo/515/splash.png")) {
			in.read(image);
		}
		cache(image);
		FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
		// At two seconds the image is shown and MainActivity has not yet been started.
		idleFor(2000);
		assertNotNull(((ImageView) first.findViewById(R.id.firstpic)).getDrawable());
		assertNull(shadowOf(first).getNextStartedActivity());
		assertFalse(first.isFinishing());
		// A further 1.5 s, 3.5 s in total, passes the three-second mark, by which time
		// MainActivity has been started.
		idleFor(1500);
		assertStartsMain(first);
	}

	@Test
	public void savedPathWithoutAGoodCachedFileGoesStraightToMain() throws Exception {
		savePath();
		// With the path saved but nothing cached, FirstActivity goes straight to MainActivity.
		assertStartsMain(Robolectric.buildActivity(FirstActivity.class).setup().get());
		// A cached file of 500 zero bytes under the key is not a usable image, and leads to the
		// same result.
		cache(new byte[500]);
		assertStartsMain(Robolectric.buildActivity(FirstActivity.class).setup().get());
	}
}
