/*
 * Lays out a vertical LinearLayout in code, with a title TextView above a WebView fed the
 * article's HTML string. The article is kept in a field so that the menu handler can read its id
 * later.
 */
package cn.dalnemex.zhongyirecipe;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.change.anmo.R;
import com.opencms.rpc.entity.ContentForTag;

/**
 * Shows the article of the "content" extra: its title, and its txt as HTML. The save item keeps
 * its id in the "save" preferences, which saveActivity lists.
 */
public class WebActivity extends BaseActivity {
	/**
	 * Set in onCreate from the "content" extra, which onCreate requires, and read again when the
	 * save item is chosen.
	 */
	private ContentForTag content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		content = (ContentForTag) getIntent().getSerializableExtra("content");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setTextSize(20);
		title.setPadding(24, 24, 24, 24);
		title.setText(content.getTitle());
		layout.addView(title);
		WebView web = new WebView(this);
		// The HTML is passed as a string with no base or history URL, so nothing is fetched to
		// show it.
		web.loadDataWithBaseURL(null, content.getTxt(), "text/html", "utf-8", null);
		layout.addView(web);
		setContentView(layout);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.web, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.save) {
			// The key is the id as a string: id 1 gives key "1". saveActivity reads only the key
			// set, never the value. Saving again rewrites the same key, so an article is listed
			// once.
			getSharedPreferences("save", MODE_PRIVATE).edit().putBoolean("" + content.getId(), true).commit();
			Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
			return true;
		}
		// Any other item goes to the default handling.
		return super.onOptionsItemSelected(item);
	}
}
