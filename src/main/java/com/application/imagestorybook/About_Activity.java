/*
 * Shows the about screen's layout with no window title bar, which must be requested before
 * setContentView runs.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.ariebudisoft.howtodrawfirepokemon.R;

public class About_Activity extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
		
	}
}
