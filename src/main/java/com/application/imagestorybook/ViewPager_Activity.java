/*
 * Shows the images of one asset folder in a swipeable pager, starting at the position passed in
 * the intent. Prev and next buttons wrap around at both ends. The share and save buttons each
 * render the pager's current view into a PNG in an external-storage folder named after the app,
 * and sharing then sends that file. The folder listing sits in a static array read by the inner
 * adapter, so it has to be filled before the adapter is attached.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ariebudisoft.howtodrawfirepokemon.R;
import com.example.util.ExtendedViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {
	static Dialog d;

	/**
	 * Filled in onCreate and read by TouchImageAdapter for both the page count and each page's
	 * file name.
	 */
	private static String[] arrImagesStrings;

	ExtendedViewPager mViewPager;
	TextView tv;
	ImageView imagprev,imageshare,imagenext,imgdown;
	String Foldername;
	int pos;

	TouchImage_Activity img;

	/**
	 * Index of the last image, not the count: with 5 images it holds 4.
	 */
	private static int TOTAL_IMAGES;
	private int currentPosition = 0;

	/**
	 * Save directory path, built once in onCreate as the external storage root, a separator and
	 * the app name.
	 */
	StringBuilder sb;
	
	private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory().toString()).append(File.separator).append(getString(R.string.app_name));
		
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mViewPager = findViewById(R.id.view_pager);
		imagprev = findViewById(R.id.prev_image);
		imageshare = findViewById(R.id.share_image);
		imagenext = findViewById(R.id.next_image);
		imgdown = findViewById(R.id.setwall_down);

		Intent i = getIntent();
		pos = i.getIntExtra("position", 0);
		Foldername = i.getStringExtra("Folder");
		arrImagesStrings = listAssetFiles(Foldername);
		// The adapter reads arrImagesStrings, so the listing on the line above must come first.
		mViewPager.setAdapter(new TouchImageAdapter());
		
		// Called after setAdapter so the pager has pages to select; pos is the grid index from
		// List_Activity, defaulting to 0.
		mViewPager.setCurrentItem(pos);
		
		
		TOTAL_IMAGES = arrImagesStrings.length - 1;
		Picasso.with(getApplicationContext()).load(Uri.parse("file:///android_asset/"+Foldername+"/"+mViewPager));

		
		 
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
			
		
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		imagprev.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the live page so swipes and button presses share one position.
				currentPosition=mViewPager.getCurrentItem();
				int positionToMoveTo =currentPosition;
				--positionToMoveTo;
				// Stepping back from 0 wraps to the last image: with 5 images, prev on page 0
				// moves to page 4.
				if(positionToMoveTo < 0) {
					positionToMoveTo = TOTAL_IMAGES;
				}
				mViewPager.setCurrentItem(positionToMoveTo);

			}
		});
				
			
			imagenext.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPosition=mViewPager.getCurrentItem();
					int positionToMoveTo = currentPosition;
					++positionToMoveTo;
					// The test uses the page before stepping, so with 5 images next on page 4
					// wraps to 0 and next on page 3 moves to 4.
					if(currentPosition == TOTAL_IMAGES) {
						positionToMoveTo = 0;
					}
					mViewPager.setCurrentItem(positionToMoveTo);

				}
			});
			imageshare.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String path = SaveBackground();
					// SaveBackground returns null when the file cannot be opened, and in that case
					// nothing is shared.
					if (path == null) {
						return;
					}
					File imageFileToShare = new File(path);
					
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/png");
					// The chooser receives a file URI that points at the PNG just written.
					Uri uri = Uri.fromFile(imageFileToShare);
					share.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(share, "Share Image"));

				}

			});
			imgdown.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The toast appears only when a path comes back, i.e. when the output file
					// could be opened.
					if (SaveBackground() != null) {
						Toast.makeText(ViewPager_Activity.this, "Image Save Sucessfull", Toast.LENGTH_SHORT).show();
					}
				}
			});

	}


	private String[] listAssetFiles(String path) {               
		try {
			//Fill the array from the Assets Directory
			String [] list = getAssets().list(path); 
			if (list.length > 0) {
				System.out.println(list.length);
				return list;
			} 	
		} catch (IOException e) {
		} 	
		return null;
	}
	/**
	 * Renders the pager into a bitmap, scales it to the display size, writes it as PNG into the
	 * save folder and asks the media scanner to index it; returns the file's full path, or null
	 * when the file cannot be opened.
	 */
	public String SaveBackground() {
		mViewPager.invalidate();
		// Enabling and building the drawing cache makes getDrawingCache below return a bitmap of
		// what the pager currently shows.
		mViewPager.setDrawingCacheEnabled(true);
		mViewPager.buildDrawingCache();
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		int displayHeight = displayMetrics.heightPixels;
		int displayWidth = displayMetrics.widthPixels;

		Bitmap bitmap = mViewPager.getDrawingCache();
		// The captured bitmap is stretched to the full display width and height, which can change
		// its aspect ratio if the pager is smaller than the screen.
		bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap),displayWidth, displayHeight, true);
		// Disabling the cache releases the cached bitmap, so this comes after the scaled bitmap
		// has been made.
		mViewPager.setDrawingCacheEnabled(false);

		File file = new File(sb.toString());
		if (!file.isDirectory()) 
		{
			// mkdir creates only the last path level, so the external storage root must already
			// exist.
			file.mkdir();
		} 

		FileOutputStream out = null;
		// Names look like Story_Images_ followed by the current milliseconds and .png, so
		// successive saves get distinct files.
		String fileName = new StringBuilder("Story").append("_Images_").append(System.currentTimeMillis())
				.append(".png").toString();	

		try {
			out = new FileOutputStream(new File(file, fileName));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return null;
		}

		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

		StringBuilder imagePath=new StringBuilder();
		imagePath.append(sb.toString()).append(File.separator).append(fileName);

		// A failure to flush or close is only logged, and the path is still returned.
		try {
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// broadcast when images add
		final String[] paths = new String[] {imagePath.toString()};
		// Asks the media scanner to index the new file so gallery apps can find it; the completion
		// callback does nothing.
		MediaScannerConnection.scanFile(this, paths, null, new MediaScannerConnection.OnScanCompletedListener() {

			@Override
			public void onScanCompleted(String path, Uri uri) {
			}
		});

		// Returns the directory path plus separator plus file name, the same file written above.
		return imagePath+"";
	}

	

	
	public class TouchImageAdapter extends PagerAdapter {


		@Override
		public int getCount() {
			// One page per file in the folder.
			return arrImagesStrings.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {

			// The field ends up holding the most recently built page, which may be a
			// neighbour rather than the page on screen.
			img = new TouchImage_Activity(container.getContext());
			AssetManager assetManager = getAssets();
			InputStream inputStream = null;
			try {
				// Opens the asset at folder/name, the same relative path the grid listed.
				inputStream = assetManager.open(Foldername+"/"+arrImagesStrings[position]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Drawable d = Drawable.createFromStream(inputStream, null);
			try {
				// The stream is closed once the drawable has been decoded from it.
				if (inputStream != null) inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			img.setImageDrawable(d);
			// Each page fills the whole pager.
			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return img;
		}

		


		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key object, so identity is
			// enough to match a view to its key.
			return view == object;
		}


		
	}


	
}
