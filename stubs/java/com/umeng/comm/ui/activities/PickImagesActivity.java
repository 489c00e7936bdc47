// Stand-in for the Umeng community SDK (not the real SDK): the image picker screen. It lists the
// pictures on the device's storage; tapping marks up to 9, "完成" returns them.
package com.umeng.comm.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.comm.ui.adapters.u_2;

import java.io.File;
import java.util.ArrayList;

public class PickImagesActivity extends Activity {
	public static final String EXTRA_SELECTED = "umeng_comm_selected_images";

	final ArrayList<String> selected = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
		if (given != null) {
			for (String path : given) {
				if (new File(path).isFile()) {
					selected.add(path);
				}
			}
		}
		// A marked picture is shown faded.
		final u_2 adapter = new u_2(this) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				view.setAlpha(selected.contains(getItem(position)) ? 0.4f : 1f);
				return view;
			}
		};
		ArrayList<String> all = new ArrayList<String>();
		collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), all, 2);
		collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), all, 2);
		adapter.b(all);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = (String) adapter.getItem(position);
				if (selected.contains(path)) {
					selected.remove(path);
				} else if (selected.size() >= 9) {
					Toast.makeText(PickImagesActivity.this, "最多只能选择9张图片", Toast.LENGTH_SHORT).show();
				} else {
					selected.add(path);
				}
				adapter.notifyDataSetChanged();
			}
		});
		Button done = new Button(this);
		done.setText("完成");
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, selected));
				finish();
			}
		});
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(done);
		root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	private static void collect(File dir, ArrayList<String> out, int depth) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			String name = f.getName().toLowerCase(java.util.Locale.US);
			if (f.isDirectory() && depth > 0) {
				collect(f, out, depth - 1);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				out.add(f.getAbsolutePath());
			}
		}
	}
}
