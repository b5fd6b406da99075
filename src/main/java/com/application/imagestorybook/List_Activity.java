/*
 * Shows every file in an asset folder as a grid cell, where the folder name comes from the
 * launching intent's "Folder" extra. It also loads a banner ad and an interstitial that appears as
 * soon as it has loaded. Tapping a cell opens ViewPager_Activity with the tapped index and the
 * same folder name, so the pager starts on that image. Grid order follows the asset listing order,
 * which is what makes that index line up with the pager's own listing of the folder.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ariebudisoft.howtodrawfirepokemon.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity {
	
	GridView gridView;
	ListView_Adapter objAdapter;
	ArrayList<List_Item> arritem;
	/**
	 * Asset subfolder being listed; it is also forwarded to the pager so both screens read the
	 * same folder.
	 */
	String Foldername;
	private AdView mAdView;
	private String[] arrImagesStrings;
	private InterstitialAd mInterstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// initInters has to run first, since reqInters loads into the mInterstitial object it
		// creates.
		initInters();
		reqInters();
		gridView = findViewById(R.id.home_gridview);
		arritem = new ArrayList<List_Item>();
		Intent i = getIntent();
		Foldername = i.getStringExtra("Folder");
		// Each name returned here becomes one List_Item, so grid position f matches
		// arrImagesStrings[f].
		arrImagesStrings = listAssetFiles(Foldername);
		for (int f = 0; f < arrImagesStrings.length; f++) {
			List_Item item = new List_Item();
			item.setimg(arrImagesStrings[f]);
			arritem.add(item);
		}
		objAdapter = new ListView_Adapter(this, R.layout.list_item, arritem,Foldername);
		gridView.setAdapter(objAdapter);
	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			Intent intentdraw = new Intent(getApplicationContext(),ViewPager_Activity.class);
			// The pager lists the same folder again, so this grid position selects the same file
			// there.
			intentdraw.putExtra("position", position);
			intentdraw.putExtra("Folder", Foldername);
			Log.e("id",""+Foldername);
			startActivity(intentdraw);
					}
				});
		}
	private void reqInters(){
		AdRequest adRequest2 = new AdRequest.Builder().build();
		mInterstitial.loadAd(adRequest2);
	}

	//AdView Interstital
	private void initInters(){
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
		
		// As soon as the ad finishes loading it is shown, so it appears without any user action
		// while this screen is open.
		AdListener showWhenLoaded = new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitial.show();
			}
		};
		mInterstitial.setAdListener(showWhenLoaded);
	}

	/**
	 * Returns the asset names under path, or null when the folder lists nothing or the listing
	 * throws IOException.
	 */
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

}
