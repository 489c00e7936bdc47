/*
 * An input view with an optional title, an edit field and an OK button; clicking OK calls
 * whichever ActionListener was set last. EditTextContainer wraps one of these inputs in a panel
 * shown through ResUtil. Each of its show and listener methods replaces that ActionListener first,
 * so only the most recent caller gets the click.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyEditText extends LinearLayout {
	/**
	 * Panel wrapper whose layout must contain a MyEditText with id input, since the constructor
	 * casts it.
	 */
	public static class EditTextContainer extends MyLinearLayout {
		public interface ResultListener {
			void onResult(String value);
		}
		protected MyEditText input;
		boolean footerMode = false;
		
		public EditTextContainer(Context context) {
			super(context);
			setContentLayout(R.layout.container_with_edittext);
			input = (MyEditText) findViewById(R.id.input);
		}
		
		/**
		 * Also makes showPanel use ResUtil.showPanelAt with position 0 instead of showPanel.
		 */
		public void setFooterMode() {
			footerMode = true;
			input.setBackgroundResource(R.drawable.foot_bar_bg);
		}
		
		public MyEditText getInput() {
			return input;
		}
		
		private void showPanel(View oneButton) {
			if (footerMode) {
				ResUtil.showPanelAt(this, 0, oneButton);
			} else {
				ResUtil.showPanel(this, oneButton);
			}
		}
		
		public void showInput(String hint, View oneButton, ActionListener listener) {
			input.setOkVisible(true);
			input.setActionListener(listener);
			showWithHint(hint, oneButton);
		}
		
		public void showWithHint(String hint, View oneButton) {
			input.setHintText(hint);
			showPanel(oneButton);
		}
		
		/**
		 * Reads the text when OK is clicked, not when the panel is shown.
		 */
		public void showWithCallback(String hint, View oneButton, final TextCallback callback) {
			input.setOkVisible(true);
			input.setActionListener(new ActionListener() {
				@Override
				public void onAction() {
					callback.onText(getInput().getText());
				}
			});
			showWithHint(hint, oneButton);
		}
		
		/**
		 * Hides the OK button and replaces the action listener, but does not show the panel.
		 */
		public void setResultListener(final ResultListener listener) {
			input.setOkVisible(false);
			input.setActionListener(new ActionListener() {
				@Override
				public void onAction() {
					listener.onResult(getInput().getText());
				}
			});
		}
	}

	public interface ActionListener {
		void onAction();
	}

	public interface TextCallback {
		public void onText(String text);
	}

	/**
	 * Stays null until set; OK clicks are ignored until then.
	 */
	ActionListener listener;

	private TextView titleView;
	private TextView okButton;
	EditText editText;

	void initViews(Context context) {
		// Inflated without a parent and then added with MATCH_PARENT in both directions, so the
		// inner layout fills this view.
		View root = inflate(getContext(), R.layout.my_edit_text, null);
		addView(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		titleView = (TextView) root.findViewById(R.id.title);
		okButton = (TextView) root.findViewById(R.id.edit_ok);
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onAction();
				}
			}
		});
		editText = (EditText) root.findViewById(R.id.edit_text);
		editText.setOnFocusChangeListener(new EditTextFocusListener(this));
	}
	public void setDigitsOnly() {
		// Accepts digits and a decimal point but no sign.
		editText.setKeyListener(new DigitsKeyListener(false, true));
	}
	public TextView getOkButton() {
		return okButton;
	}
	public MyEditText(Context context) {
		super(context);
		initViews(context);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public void addTextWatcher(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}

	public void setTitle(String title) {
		// The title view stays as inflated until a title is set here.
		ResUtil.updateVisibility(titleView, true);
		titleView.setText(title);
	}

	public String getText() {
		return editText.getText().toString();
	}

	public String getInputText() {
		return getText();
	}

	public void setInputText(String text) {
		setText(text);
	}

	public void setText(String text) {
		editText.setText(text);
	}

	public void requestInput() {
		editText.requestFocus();
		ResUtil.setKeyboardVisible(getContext(), true);
	}

	public void addChangeWatcher(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}

	public void setHintText(String hint) {
		editText.setHint(hint);
	}

	public void clearPlaceholder(String hint) {
	}

	public void setActionListener(ActionListener listener) {
		this.listener = listener;
	}

	public void setSingleLineMode(boolean singleLine) {
	    editText.setSingleLine(singleLine);
	    // Single-line text is centred vertically; multi-line text is aligned left.
	    editText.setGravity(singleLine ? Gravity.CENTER_VERTICAL : Gravity.LEFT);
	}

	public void setOkVisible(boolean visible) {
	    ResUtil.updateVisibility(okButton, visible);
	}

}
