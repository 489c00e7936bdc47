/*
 * When a chapter tab is chosen, runs a query on the stage table for rows whose stage column equals
 * that tab's label, and reloads the shared StageList with the result.
 */
package com.jalletia.qmtj.stage;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.TypeChoiceView;

class StageTypeClickListener implements TypeChoiceView.ChoiceListener {
	final StageTypeView stageTypeView;

	StageTypeClickListener(StageTypeView stageTypeView) {
		this.stageTypeView = stageTypeView;
	}

	@Override
	public void onChoiceSelected(int position, TypeChoiceView.ChoiceTextView view,
			TypeChoiceView.ChoiceItem choice) {
		// The label is passed through MyDBManager.sqlQuote before it goes into the SQL; e.g.
		// choosing 第2章 selects only rows stored under that label.
		String sql = String.format("select * from stage where stage = %s",
				MyDBManager.sqlQuote(choice.label));
		stageTypeView.stageList.loadStage(sql);
	}
}
