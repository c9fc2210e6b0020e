/*
 * Splash screen that reads a saved image URL from the "path" preference. If the image loader has a
 * disk-cached file for that URL larger than 1000 bytes, it shows the image for three seconds and
 * then opens MainActivity; otherwise it opens MainActivity at once. Each branch also starts
 * LoadDataService and a background task that fetches a category's first image over RPC, prefetches
 * it into the loader's caches and saves its URL. So the splash image shown comes from what an
 * earlier launch prepared.
 */
package cn.dalnemex.zhongyirecipe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.by.baseapps.service.LoadDataService;
import com.by.piwigo.dao.ImageDao;
import com.by.piwigo.entity.Image;
import com.by.piwigo.rpc.ImageRpc;
import com.change.anmo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.util.List;

public class FirstActivity extends BaseActivity {
	/**
	 * Category id passed to findImagesByCategory; the first image it returns becomes the next
	 * launch's splash.
	 */
	private static final int imageid=515;
	private ImageView pic;
	private ImageDao imageDao;
	/**
	 * Prefix joined to each image's relative path, forming the URL that is both prefetched and
	 * stored in preferences.
	 */
	private String SERVERPATH="http://media.example:8999/piwigo/";
	DisplayImageOptions options;
	ImageLoader imageLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		pic=(ImageView) findViewById(R.id.firstpic);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		options = new DisplayImageOptions.Builder()
		.resetViewBeforeLoading(false)
		.delayBeforeLoading(1000)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(false)
		.bitmapConfig(Bitmap.Config.ARGB_8888)
		.displayer(new SimpleBitmapDisplayer())
		.handler(new Handler())
		.build();
		//读取数据
		SharedPreferences pref = this.getSharedPreferences("path", MODE_PRIVATE);
		String sdcar_url = pref.getString("path", "");
		//判断，0-5，表示没有图片路径
		if(sdcar_url!=null&&sdcar_url.length()>5){
			// Looks up the local cached file for the saved URL; null means it was never downloaded
			// or is no longer in the cache.
			File file=imageLoader.getDiskCache().get(sdcar_url);
			//判断，1000字节，表示图片太小，没有加载下来，或超出大小，不合法
			if(file!=null&&file.length()>1000){
				imageLoader.displayImage(sdcar_url, pic, options);
				//三秒后跳转
				new Thread(){
					@Override
					public void run() {
						try {
							sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}finally{
							tomain();
						}
					}
				}.start();
				new getDatas().execute();
				startService(new Intent(FirstActivity.this,LoadDataService.class));
			}else{
				Log.i("ada", "第二次使用程序 ");
				tomain();
				new getDatas().execute();
				startService(new Intent(FirstActivity.this,LoadDataService.class));
			}
		}else{
			Log.i("ada", "first use app");
			tomain();
			new getDatas().execute();
			startService(new Intent(FirstActivity.this,LoadDataService.class));
		}

		
		
	}
	/**
	 * Calling finish removes the splash, so Back from MainActivity does not return here.
	 */
	private void tomain(){
		startActivity(new Intent(FirstActivity.this,MainActivity.class));
		finish();
	}
	class getDatas extends AsyncTask<Integer, Void, ImageRpc>{

		@Override
		protected ImageRpc doInBackground(Integer... params) {
			ImageRpc rpc=null;
			imageDao=RpcUtils.getDao("imageDao",ImageDao.class);
			if(imageDao!=null){
				rpc=imageDao.findImagesByCategory(imageid, 2, 0);
				if(rpc!=null){
					List<Image> images=rpc.getDatas();
					if(images!=null&&!images.isEmpty()){
						// A null listener means the bitmap is only fetched into the memory and
						// disk caches, not shown.
						imageLoader.loadImage(SERVERPATH+images.get(0).getPath(), options,
								null);
						
						SharedPreferences preferences = getSharedPreferences("path",  MODE_PRIVATE);
				
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("path", SERVERPATH+images.get(0).getPath());
						editor.commit();
					}
				}
			}
			return rpc;
		}
		
	}

}
