package com.jalletia.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera app into a new file of the cache; getPickedPath then names it.
 */
public class ImagePathPicker {
	final Activity activity;
	String pickedPath;

	public ImagePathPicker(Activity activity) {
		this.activity = activity;
	}

	public void takePhoto(int requestCode) {
		File file = new File(activity.getCacheDir(), "camera/" + System.currentTimeMillis() + ".jpg");
		file.getParentFile().mkdirs();
		pickedPath = file.getPath();
		Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
				.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		try {
			activity.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showToast(activity, "没有可用的相机");
		}
	}

	public String getPickedPath() {
		return pickedPath;
	}
}
