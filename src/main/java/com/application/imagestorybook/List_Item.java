/*
 * Mutable holder: img stays null until setimg, and the adapter appends it to the folder path.
 */
package com.application.imagestorybook;

/**
 * One image file name of an asset folder.
 */
public class List_Item {
	private String img;

	public String getimg() {
		return img;
	}

	public void setimg(String img) {
		this.img = img;
	}
}
