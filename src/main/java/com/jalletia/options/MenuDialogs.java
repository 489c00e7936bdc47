/*
 * Builds the options menu dialog. A grid inflated from a layout is filled by a SimpleAdapter with
 * one title per string resource and set as the dialog's view with no spacing.
 * MenuDialogKeyListener handles keys and MenuItemClickListener handles item taps.
 */
package com.jalletia.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuDialogs {
	static final String ITEM_NAME_KEY = "itemName";

	/**
	 * Each title becomes a one-entry map keyed by ITEM_NAME_KEY, which SimpleAdapter binds to the
	 * menu_item view.
	 */
	private static SimpleAdapter createMenuAdapter(Activity activity,
			int[] titleResIds) {
		List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < titleResIds.length; ++i) {
			HashMap<String, String> dataMap = new HashMap<String, String>();
			dataMap.put(ITEM_NAME_KEY, UiUtils.getString(titleResIds[i]));
			data.add(dataMap);
		}
		return new SimpleAdapter(activity, data,
				R.layout.my_option_menu_item, new String[] { ITEM_NAME_KEY },
				new int[] { R.id.menu_item });
	}

	public static AlertDialog createMenuDialog(final Activity activity) {
		// Order matters: MenuItemClickListener switches on positions 0, 1 and 2 in this same
		// order. Reordering or adding titles needs a matching change there.
		final int[] titleResIds = new int[] { R.string.snapshot_and_share,R.string.grade,R.string.about };
		final GridView menuList = (GridView) UiUtils.inflate(R.layout.my_option_menu);
		menuList.setAdapter(createMenuAdapter(activity, titleResIds));
		menuList.setSelector(R.drawable.list_item_bg_selecotr);
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		// The four zeros remove the spacing around the grid.
		dialog.setView(menuList, 0, 0, 0, 0);
		dialog.setOnKeyListener(new MenuDialogKeyListener(dialog));
		menuList.setOnItemClickListener(new MenuItemClickListener(dialog,activity));
		return dialog;
	}

}
