/*
 * Drives SearchActivity under Robolectric against three stored articles and checks what the user
 * sees: the result list, which panels show, the toasts, finishing, and what a voice result or a
 * tap does. Each test starts from the same rows and a freshly set-up activity, and works the
 * widgets looked up in open(). Voice input comes from the SpeechUnderstander stub, which must be
 * given text with hear() before every click because listen() hands each text out only once.
 */
package cn.dalnemex.zhongyirecipe;

import static cn.dalnemex.zhongyirecipe.Fixtures.content;
import static cn.dalnemex.zhongyirecipe.Fixtures.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.change.anmo.R;
import com.iflytek.speech.SpeechUnderstander;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	private SearchActivity search;
	private EditText edit;
	private ListView list;

	@Before
	public void open() {
		// The arguments are the row's id, channel id, title and text, as StoreTest's queries bear
		// out. Rows 1 and 2 both have 头疼 in their text, only row 1 has 按摩 and only row 3 has 保健.
		// The rows are stored before the activity is built, so they exist when it starts.
		content(1, 255, "合谷", "头疼 按摩");
		content(2, 256, "太阳", "头疼");
		content(3, 267, "足三里", "保健");
		search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		edit = (EditText) search.findViewById(R.id.search_edit);
		list = (ListView) search.findViewById(R.id.search_lv);
	}

	@Test
	public void typingListsMatchesNewestFirstAndSwapsThePanels() {
		edit.setText("头疼");
		// Both rows whose text contains 头疼 match, and they are listed by descending id, so 2 comes
		// before 1.
		assertEquals(Arrays.asList(2L, 1L), ids(list));
		assertEquals(View.GONE, search.findViewById(R.id.search_r2).getVisibility());
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_del).getVisibility());
		edit.setText("");
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_r2).getVisibility());
		assertEquals(View.GONE, search.findViewById(R.id.search_del).getVisibility());
	}

	@Test
	public void sendActionSearchesOrSaysWhyNot() {
		// An empty field gives the prompt to enter a keyword; a word that no row contains gives
		// the nothing-found toast instead.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals("请输入关键字搜索！", ShadowToast.getTextOfLatestToast());
		edit.setText("无此词");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals("没有搜到相关信息，请更换关键字搜索！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteEmptiesFieldAndListAndBackCloses() {
		edit.setText("头疼");
		search.findViewById(R.id.search_del).performClick();
		assertEquals("", edit.getText().toString());
		assertEquals(Collections.emptyList(), ids(list));
		search.findViewById(R.id.search_back).performClick();
		assertTrue(search.isFinishing());
	}

	@Test
	public void voiceFillsTheFieldWithWhatWasHeard() {
		View voice = search.findViewById(R.id.search_voice);
		SpeechUnderstander.hear("保健", null);
		voice.performClick();
		assertEquals("保健", edit.getText().toString());
		assertEquals(Arrays.asList(3L), ids(list));
		// With no service named, 头 must leave the field as it was, although 保健 with no service was
		// taken; once a service is named, 头 is taken and lists 2 then 1.
		SpeechUnderstander.hear("头", null);
		voice.performClick();
		assertEquals("保健", edit.getText().toString());
		SpeechUnderstander.hear("头", "weather");
		voice.performClick();
		assertEquals("头", edit.getText().toString());
		assertEquals(Arrays.asList(2L, 1L), ids(list));
		SpeechUnderstander.hear("按摩", "schedule");
		voice.performClick();
		assertEquals(Arrays.asList(1L), ids(list));
	}

	@Test
	public void tapOpensTheResultAndCountsAView() {
		edit.setText("保健");
		Fixtures.tap(list, 0);
		assertEquals(Long.valueOf(3), Fixtures.opened(search).getId());
		// Tapping the result must also raise row 3's view count to one.
		assertEquals(Integer.valueOf(1), Fixtures.views(3));
	}
}
