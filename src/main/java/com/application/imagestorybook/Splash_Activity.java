/*
 * Shows the splash layout for about two seconds on a background thread, then finishes this screen
 * and opens Home_Activity.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.ariebudisoft.howtodrawfirepokemon.R;

public class Splash_Activity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				int waited = 0;
				try {
					// Twenty 100 ms sleeps add up to the 2000 ms wait.
					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
					// interrupted: go on to the home screen right away
				} finally {
					// Because this sits in finally, the home screen opens whether the wait
					// completes or is interrupted.
					finish();
	        		    Intent intent = new Intent(getApplicationContext(),Home_Activity.class);
		        		startActivity(intent);
				}
				
	        }
		};
		splashThread.start();
	}

	
}
