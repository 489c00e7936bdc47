/*
 * Builds settings screens. createGroup swaps the activity's content for the frame_page layout,
 * sets its title and back button, adds the options container, and returns the OptionsGroup inside
 * it so callers can fill it with rows. OptionItemView is one such row: a padded outer layout
 * around an inflated name-and-instruction layout, whose click handling and text updates all go
 * through that inner layout.
 */
package com.jalletia.options;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.MyPage;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class OptionsPage {

	/**
	 * Looks up the string resource for the title and hands it to the String overload, so both
	 * paths build the page the same way.
	 */
	public static OptionsGroup createGroup(Activity activity, int title) {
		return createGroup(activity, UiUtils.getString(title));
	}

	public static OptionsGroup createGroup(Activity activity, String title) {
		// setContentView throws away whatever content the activity showed before, so this should
		// run once per page, before anything else is added to the activity.
		activity.setContentView(R.layout.frame_page);
		MyPage page = (MyPage) activity.findViewById(R.id.frame_page);
		page.setTitle(title);
		page.showBackButton();
		View view = page.addLayout(R.layout.options_container);
		// The group is looked up inside the newly added layout rather than the whole activity, and
		// the cast assumes the view with id setup in options_container is an OptionsGroup.
		return (OptionsGroup) view.findViewById(R.id.setup);
	}

	public static class OptionItemView extends LinearLayout {
		LinearLayout contentLayout;
		TextView nameView;
		TextView instructionView;

		public OptionItemView(Context context, int name, String instruction) {
			this(context, UiUtils.getString(name), instruction);
		}

		@Override
		public void setOnClickListener(View.OnClickListener listener) {
			// Routes the listener to the inner layout rather than this outer view, so a tap on the
			// outer padding does not fire it.
			contentLayout.setOnClickListener(listener);
		}

		public void resetLayout() {
			// Drops the normal_spacing padding the constructor set and centres the inner content,
			// for rows shown without the usual inset.
			setPadding(0, 0, 0, 0);
			contentLayout.setGravity(Gravity.CENTER);
		}

		public void setNameAndInstruction(String name, String instruction) {
			// A null argument leaves that text as it was, so callers such as showCacheSize pass a
			// null name to change only the instruction line; a null instruction never hides a line
			// already shown.
			if (name != null) {
				nameView.setText(name);
			}
			if (instruction != null) {
				instructionView.setText(instruction);
				UiUtils.setGone(instructionView, false);
			}
		}

		public TextView getInstructionView() {
			return instructionView;
		}

		/**
		 * Order matters: contentLayout and both text views must exist before setNameAndInstruction
		 * or setOnClickListener is called, since both use these fields.
		 */
		public OptionItemView(Context context, String name, String instruction) {
			super(context);
			int padding = UiUtils.getDimension(R.dimen.normal_spacing);
			setPadding(padding, padding, padding, padding);
			contentLayout = (LinearLayout) UiUtils
					.inflate(R.layout.text_with_instruction);
			this.addView(contentLayout, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			nameView = (TextView) contentLayout.findViewById(R.id.option_name);
			instructionView = (TextView) contentLayout
					.findViewById(R.id.option_instruction);
			setNameAndInstruction(name, instruction);
		}
	}
}
