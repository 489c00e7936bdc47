/*
 * Converts each row of a stage query cursor into a StageTypeView.StageInfo, the item type that
 * StageList's row views later cast back to.
 */
package com.jalletia.qmtj.stage;

import android.database.Cursor;

import com.jalletia.util.MyGridView;

class StageRowMapper implements MyGridView.RowMapper {
	final StageTypeView.StageList stageList;

	StageRowMapper(StageTypeView.StageList stageList) {
		this.stageList = stageList;
	}

	@Override
	public Object map(Cursor cursor) {
		return StageTypeView.StageInfo.fromCursor(cursor);
	}
}
