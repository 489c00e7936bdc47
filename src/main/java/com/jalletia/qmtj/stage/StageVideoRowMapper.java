/*
 * Maps one stage_video row to a grid item: the name column becomes the title, video_id is kept in
 * type for StageVideoGridView to pass to the player, and every cell gets the same video icon.
 */
package com.jalletia.qmtj.stage;

import android.database.Cursor;

import com.jalletia.grid_view.IconTextGridView;
import com.jalletia.qmtj.R;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class StageVideoRowMapper implements MyGridView.RowMapper {
	final StageVideoGridView videoGrid;

	StageVideoRowMapper(StageVideoGridView videoGrid) {
		this.videoGrid = videoGrid;
	}

	@Override
	public Object map(Cursor cursor) {
		IconTextGridView.Item item = new IconTextGridView.Item();
		item.title = MyDBManager.getStringColumn(cursor, "name");
		item.iconRes = R.drawable.video;
		item.type = MyDBManager.getStringColumn(cursor, "video_id");
		return item;
	}
}
