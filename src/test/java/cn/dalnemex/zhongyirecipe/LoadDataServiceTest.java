/*
 * Runs LoadDataService twice against the stub server and checks after each run that the database
 * holds the same 7 channels and 8 articles, so the second load adds no duplicates. It then
 * spot-checks article 4 and checks that MainActivity's hot list shows ids 1, 2 and 3 from the
 * loaded data.
 */
package cn.dalnemex.zhongyirecipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.by.baseapps.service.LoadDataService;
import com.change.anmo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoadDataServiceTest {
	@Test
	public void loadsTheServersChannelsAndArticlesOnceEach() throws Exception {
		StubServer.start(new File("stubs/data"));
		PausedExecutorService bg = new PausedExecutorService();
		// The service's AsyncTask work waits in bg until runAll. The main looper is then drained
		// so that results posted back are handled before the counts.
		ShadowPausedAsyncTask.overrideExecutor(bg);
		for (int i = 0; i < 2; i++) {
			Robolectric.buildService(LoadDataService.class).create().startCommand(0, i);
			bg.runAll();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(7, new Select().from(ChannelEntity.class).execute().size());
			assertEquals(8, new Select().from(ContentEntity.class).execute().size());
		}
		ContentEntity e = new Select().from(ContentEntity.class).where("id = 4").executeSingle();
		assertEquals("头部按摩【百会】", e.getTitle());
		assertEquals(Integer.valueOf(267), e.getChannel_id());
		ListView hot = (ListView) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.lv_lv);
		// Compared as sets, because only which ids appear is checked, not their order.
		assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L, 3L)), new HashSet<Long>(Fixtures.ids(hot)));
	}
}
