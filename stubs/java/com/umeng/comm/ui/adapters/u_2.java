// Stand-in for the Umeng community SDK (not the real SDK): the grid adapter of the picked images
// (name as the callers call it). The entry "add_image_path_sample" is the add cell.
package com.umeng.comm.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.umeng.comm.core.sdkmanager.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

public class u_2 extends BaseAdapter {
	private final Context context;
	private final ArrayList<String> paths = new ArrayList<String>();

	public u_2(Context context) {
		this.context = context;
	}

	/** The live list. */
	public List<String> d() {
		return paths;
	}

	public void b(List<String> list) {
		paths.clear();
		paths.addAll(list);
		notifyDataSetChanged();
	}

	public void c(String path) {
		paths.add(path);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(context);
			int size = (int) (80 * context.getResources().getDisplayMetrics().density);
			view.setLayoutParams(new AbsListView.LayoutParams(size, size));
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		String path = paths.get(position);
		if ("add_image_path_sample".equals(path)) {
			view.setTag(path);
			view.setImageResource(android.R.drawable.ic_input_add);
		} else {
			ImageLoaderManager.getInstance().getCurrentSDK().displayImage(path, view, null, null);
		}
		return view;
	}
}
