/*
 * Shows images through the shared Universal Image Loader. Each call builds display options with
 * memory and disk caching, EXIF orientation handling and a plain bitmap displayer.
 */
package com.jalleto.carcare.session;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ImageHelper {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Rebuilt on every display call, so it holds the options of the latest call.
	 */
	private DisplayImageOptions options = null;
	public ImageHelper() {}
	
	public void displayImage(String uri, ImageView imageView,int loadingDrawable) {
		// Only the empty-URI placeholder is configured here.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(loadingDrawable).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
		imageLoader.displayImage(uri, imageView, options);
	}
	public void displayImageWithFallback(String uri, ImageView imageView,int loadingDrawable,int defaultDrawable,int cancelDrawable){
		// loadingDrawable is shown both while loading and on failure, and cancelDrawable when the
		// URI is empty.
		options = new DisplayImageOptions.Builder().showImageOnLoading(loadingDrawable).showImageForEmptyUri(cancelDrawable).showImageOnFail(loadingDrawable)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
		imageLoader.displayImage(uri, imageView, options);
	}
}
