package com.application.imagestorybook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.ariebudisoft.howtodrawfirepokemon.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid cells of one asset folder's images, each loaded from that folder with Picasso.
 */
public class ListView_Adapter extends ArrayAdapter<List_Item> {
	private int row;
	private String Foldername;

	public ListView_Adapter(Context context, int resource, ArrayList<List_Item> arrayList, String folder) {
		super(context, resource, arrayList);
		// Kept here because getView inflates this layout itself.
		row = resource;
		Foldername = folder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// The inflated view is not attached to parent, because the grid adds the returned view
			// itself; parent only supplies its layout params.
			view = LayoutInflater.from(getContext()).inflate(row, parent, false);
		}
		ImageView image = view.findViewById(R.id.list_image);
		Picasso.with(getContext()).load("file:///android_asset/" + Foldername + "/" + getItem(position).getimg()).into(image);
		return view;
	}
}
