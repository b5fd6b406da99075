/*
 * Plain data holder: Name and Image fill one home grid cell, and Folder is what a tap passes on to
 * List_Activity.
 */
package com.application.imagestorybook;

/**
 * One subject of the catalogue: its id, thumbnail file, shown name and the asset folder of its
 * steps.
 */
public class CatItem {
	public int Id;
	public String Image;
	public String Name;
	public String Folder;

	public CatItem(int id, String image, String name, String folder) {
		Id = id;
		Image = image;
		Name = name;
		Folder = folder;
	}
}
