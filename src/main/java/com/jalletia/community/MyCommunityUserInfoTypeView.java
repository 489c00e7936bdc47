/*
 * Forwards a tapped cell's label to the TypeSelectListener stored in the cell's tag. Every item's
 * tag must be such a listener, or the cast fails.
 */
package com.jalletia.community;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.util.ImageText;
import com.jalletia.util.SudokuView;

/**
 * Menu grid of the user center; a cell hands its label to the TypeSelectListener in its tag.
 */
public class MyCommunityUserInfoTypeView extends SudokuView {
	public interface TypeSelectListener {
		void onTypeSelected(String label);
	}

	public MyCommunityUserInfoTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onItemSelected(ImageText.ImageTextItem item) {
		((TypeSelectListener) item.tag).onTypeSelected(item.label);
	}
}
