/*
 * Checks the ActiveAndroid-style persistence the app relies on. save() must insert a row and then
 * update that same row. Select and SQLiteUtils.rawQuery must build and run SQL with bound
 * parameters and map the rows back to ContentEntity.
 */
package cn.dalnemex.zhongyirecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;
import com.by.baseapps.entity.ContentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	@Test
	public void saveInsertsThenUpdatesTheSameRow() {
		ContentEntity e = new ContentEntity();
		e.setTitle("a");
		// The first save has no id, so it inserts and takes the new row's id. The second save
		// finds that id and updates the row in place, which keeps the title.
		e.save();
		e.setViews(3);
		e.save();
		List<ContentEntity> all = new Select().from(ContentEntity.class).execute();
		assertEquals(1, all.size());
		assertEquals(e.getId(), all.get(0).getId());
		assertEquals(Integer.valueOf(3), all.get(0).getViews());
		assertEquals("a", all.get(0).getTitle());
	}

	@Test
	public void selectPutsClausesInSqlOrderAndTakesParameters() {
		Fixtures.content(1, 255, "a", "x");
		Fixtures.content(2, 255, "b", "x'y");
		Fixtures.content(3, 256, "c", "x");
		// limit() is called before orderBy(), yet the sort must happen before the limit: of rows 1
		// and 2 in channel 255, the highest id is 2.
		List<ContentEntity> l = new Select().from(ContentEntity.class).where("channel_id = ?", 255).limit(1)
				.orderBy("id desc").execute();
		assertEquals(Arrays.asList(2L), Fixtures.ids(l));
		// The quote is passed as a bound argument, so it needs no escaping. It matches only x'y,
		// the text of row 2, which is titled b.
		assertEquals("b", new Select().from(ContentEntity.class).where("txt like ?", "%'%")
				.<ContentEntity>executeSingle().getTitle());
		// No row has channel 9, so executeSingle gives null rather than throwing.
		assertNull(new Select().from(ContentEntity.class).where("channel_id = 9").executeSingle());
		assertEquals(Arrays.asList(3L), Fixtures.ids(SQLiteUtils.rawQuery(ContentEntity.class,
				"select content.* from content where channel_id = ?", new String[] { "256" })));
	}
}
