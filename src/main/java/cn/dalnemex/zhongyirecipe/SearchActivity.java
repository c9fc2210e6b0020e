/*
 * Searches the locally stored content entities for a substring of their txt field and lists the
 * matches, highest id first. Three inputs feed the same query: each text change, the keyboard send
 * or Enter action, and recognised speech passed through the voice callbacks into toediter. Tapping
 * a result increments its view count, saves it, and opens WebActivity with a ContentForTag built
 * from it.
 */
package cn.dalnemex.zhongyirecipe;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dalnemex.zhongyirecipe.adapter.Hots_Adapter;
import cn.dalnemex.zhongyirecipe.util.ContentUtils;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ContentEntity;
import com.change.anmo.R;
import com.iflytek.speech.entity.VoiceBack;
import com.opencms.rpc.entity.ContentForTag;

import java.util.List;

public class SearchActivity extends BaseActivity {
	private Button back, del, voice;
	private EditText edit;
	private RelativeLayout r2;
	private ListView lv;
	private Hots_Adapter adapter;
	/**
	 * Last query result, shared by the text watcher, the editor action and toediter.
	 */
	List<ContentEntity> contents=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_search);
		adapter=new Hots_Adapter(this);
		back=(Button) findViewById(R.id.search_back);
		del=(Button) findViewById(R.id.search_del);
		voice=(Button)findViewById(R.id.search_voice);
		edit=(EditText) findViewById(R.id.search_edit);
		r2=(RelativeLayout) findViewById(R.id.search_r2);
		lv=(ListView) findViewById(R.id.search_lv);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(SearchActivity.this,WebActivity.class);//直接跳转
				ContentEntity data = adapter.getData(position);
				// A null count is treated as 0, so the first tap stores 1.
				if(data.getViews()==null) data.setViews(0);
				data.setViews(data.getViews()+1);
				data.save();
				ContentForTag content = ContentUtils.getContent(data);
				i.putExtra("content",content);
				startActivity(i);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		voice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				show();
			}
		});
		// Clearing the text also fires the watcher, which shows r2 again and hides del.
		del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				edit.setText("");
				adapter.clear();
				adapter.notifyDataSetChanged();
			}
		});
		edit.addTextChangedListener(mTextWatcher);
		edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean flag = false;
				// Handles both the IME send action and a hardware Enter key; event can be null for
				// IME actions, hence the check.
				if (actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					if(edit.getText().toString().length()>0){
						// The keyword is bound as a parameter and wrapped in %, so "ab" matches
						// any txt that contains ab anywhere.
						contents = new Select()
						.from(ContentEntity.class).where("txt like ?", "%"+edit.getText().toString()+"%").orderBy("id desc").execute();
						if(contents.size()>0){
							adapter.clear();
							if (contents != null) {
								for (ContentEntity c : contents) {
									adapter.add(c);
								}
							}
							lv.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}else{
							Toast.makeText(SearchActivity.this, "没有搜到相关信息，请更换关键字搜索！", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(SearchActivity.this, "请输入关键字搜索！", Toast.LENGTH_SHORT).show();
					}
					// Returning true consumes the action even when only a toast was shown.
					flag = true;
				}
				return flag;
			}
		});
	}
	/**
	 * Live search that refreshes the list as the user types.
	 */
	TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Runs the query on every keystroke; an empty field instead restores r2 and hides the
			// clear button.
			if(edit.getText().length()>0){
				r2.setVisibility(View.GONE);
				del.setVisibility(View.VISIBLE);			
				contents = new Select()
				.from(ContentEntity.class).where("txt like ?", "%"+edit.getText().toString()+"%").orderBy("id desc").execute();
				adapter.clear();
				if (contents != null) {
					for (ContentEntity c : contents) {
						adapter.add(c);
					}
				}
				lv.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}else{
				r2.setVisibility(View.VISIBLE);
				del.setVisibility(View.GONE);				
			}
		}
	};
	
	
	@Override
	protected void setVoiceText(String text) {
		
		// Results shorter than two characters are ignored; for example a one-character result
		// leaves the field untouched.
		if(text!=null&&text.length()>=2){
			VoiceBack voice=new VoiceBack();
			voice.setText(text);
			toediter(voice);
		}
	}
	@Override
	public void setVoiceBack(VoiceBack voice) {
		// Only the schedule service passes its own text on; any other result searches with the
		// inherited voicetext, which becomes empty when null.
		if("schedule".equals(voice.getService()))
			toediter(voice);
			
			else {
			if (voicetext == null)
				voicetext = "";
			VoiceBack vv = new VoiceBack();
			vv.setText(voicetext);
			toediter(vv);
		}
	}
	/**
	 * Setting the text also triggers the watcher's search; this method then runs the query again
	 * and shows a toast when nothing matches.
	 */
	private void toediter(VoiceBack voice){
		edit.setText(voice.getText());
		contents = new Select()
		.from(ContentEntity.class).where("txt like ?", "%"+edit.getText().toString()+"%").orderBy("id desc").execute();
		if(contents.size()>0){
			adapter.clear();
			if (contents != null) {
				for (ContentEntity c : contents) {
					adapter.add(c);
				}
			}
			lv.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}else{
			Toast.makeText(SearchActivity.this, "没有搜到相关信息，请更换关键字搜索！", Toast.LENGTH_SHORT).show();
		}
	}
}
