/*
 * Loads Model, then shows Model.Items in a grid whose cells come from home_item, each given its
 * name and a Picasso-loaded thumbnail from the app's assets. A tap turns the grid position into an
 * id (position plus one) and sends that item's Folder to List_Activity as the "Folder" extra. The
 * about button opens About_Activity. LoadModel runs before the adapter is built, so Model.Items is
 * read after loading.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ariebudisoft.howtodrawfirepokemon.R;
import com.squareup.picasso.Picasso;

/**
 * Grid of Model's subjects, each with its thumbnail and name; tapping one opens its step grid.
 */
public class Home_Activity extends Activity {

	GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android refuses window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		Model.LoadModel();
		gridView = findViewById(R.id.home_gridview);
		gridView.setAdapter(new ArrayAdapter<CatItem>(this, R.layout.home_item, Model.Items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = convertView;
				// A recycled cell is reused as it is, and a new one is inflated only when there is
				// none; either way its text and image are overwritten below.
				if (view == null) {
					view = getLayoutInflater().inflate(R.layout.home_item, parent, false);
				}
				CatItem item = getItem(position);
				((TextView) view.findViewById(R.id.home_name)).setText(item.Name);
				Picasso.with(getContext()).load("file:///android_asset/" + item.Image)
						.into((ImageView) view.findViewById(R.id.home_image));
				return view;
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ids run from 1 in grid order.
				Intent intent = new Intent(getApplicationContext(), List_Activity.class);
				// Position 0 gives id 1 and folder CAT1, and position 29 gives id 30 and folder
				// CAT30, as the tests expect.
				intent.putExtra("Folder", Model.GetbyId(position + 1).Folder);
				startActivity(intent);
			}
		});
		findViewById(R.id.about_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), About_Activity.class));
			}
		});
	}
}
