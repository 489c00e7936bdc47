/*
 * A dialog that wraps a caller-supplied view in a LinearLayout root, with a stored width and
 * height, a page background and optional click handling on the root. The content must be set
 * before the dialog is first shown, because onCreate adds contentView to the root at the stored
 * size. The two factories build yes/no and text-input dialogs five sixths of the screen wide, and
 * wire their buttons to listener objects that receive the caller's listener and the dialog.
 */
package com.jalletia.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.base.AppContext;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/**
 * 弹出对话框基础类 用于自行设置主界面
 */
@SuppressLint("ResourceAsColor")
public class ViewDialog extends Dialog {
	LinearLayout root;
	View contentView;
	int height, width;
  View.OnClickListener containerClickListener;

  /**
   * Uses the given activity as the dialog's context.
   */
  public ViewDialog(Activity activity) {
    super(activity);
    this.containerClickListener = null;
    // WRAP_CONTENT unless setContent gives explicit dimensions.
    this.height = LayoutParams.WRAP_CONTENT;
    this.width = LayoutParams.WRAP_CONTENT;

    setupWindow();
	}

  /**
   * Uses the application context instead of an activity.
   */
  public ViewDialog() {
    super(AppContext.getContext());
    this.containerClickListener = null;
    this.height = LayoutParams.WRAP_CONTENT;
    this.width = LayoutParams.WRAP_CONTENT;

    setupWindow();
  }
  
  private void setupWindow() {
    // The feature has to be requested before setContentView in onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Touching outside cancels the dialog by default; setTouchOutsideCancelable can change this.
    setCanceledOnTouchOutside(true);
  }

  public void setTouchOutsideCancelable(boolean cancelable)
  {
    setCanceledOnTouchOutside(cancelable);
  }

  public View inflateView(int layoutId)
  {
    return setContent(UiUtils.inflate(layoutId));
  }

  /**
   * Replaces any earlier content and size, and sets the page_bg background on the view itself.
   */
  public View setContent(View view, int contentWidth, int contentHeight)
  {
    this.contentView = view;
    this.contentView.setBackgroundResource(R.drawable.page_bg);
    this.height = contentHeight;
    this.width = contentWidth;
    return view;
  }

  public View setContent(View view)
  {
    // The one-argument form makes the content fill the root in both directions.
    return setContent(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.root = new LinearLayout(getContext());
    // Adds the content at the width and height stored by the last setContent call.
    this.root.addView(this.contentView, this.width, this.height);
    // A listener is attached only if it was given before onCreate; a later
    // setOnContainerClickListener call does not reach the root.
    if (this.containerClickListener != null)
      this.root.setOnClickListener(this.containerClickListener);
    setContentView(this.root);
  }

  public void setOnContainerClickListener(View.OnClickListener listener)
  {
    this.containerClickListener = listener;
  }

  public static ViewDialog createYesNoDialog(String title, final MyNewDialog.OnYesNoListener listener)
  {
    final ViewDialog dialog = new ViewDialog();
    View view = UiUtils.inflate(R.layout.dialog_yes_no);
    // On a 1080-pixel-wide screen this gives 5 * 1080 / 6 = 900 pixels; integer division drops any
    // remainder, so 5 * 1000 / 6 = 833.
    dialog.setContent(view, 5 * UiUtils.getScreenWidth() / 6, LayoutParams.WRAP_CONTENT);
    ((TextView)view.findViewById(R.id.yes)).setOnClickListener(new ConfirmClickListener(listener, dialog));
    ((TextView)view.findViewById(R.id.no)).setOnClickListener(new CancelClickListener(listener, dialog));
    ((TextView)view.findViewById(R.id.title)).setText(title);
    return dialog;
  }
  
  public static ViewDialog createInputDialog(String hint, final MyNewDialog.OnInputListener listener)
  {
    final ViewDialog dialog = new ViewDialog();
    View view = UiUtils.inflate(R.layout.dialog_text_input);
    // Same width rule as the yes/no dialog, with a height that wraps the layout.
    dialog.setContent(view, 5 * UiUtils.getScreenWidth() / 6, LayoutParams.WRAP_CONTENT);
    // The field is handed to the confirm listener so that it can reach the typed text.
    final EditText editText = (EditText)view.findViewById(R.id.edit_text);
    editText.setHint(hint);
    ((TextView)view.findViewById(R.id.yes)).setOnClickListener(new InputConfirmClickListener(editText, listener, dialog));
    ((TextView)view.findViewById(R.id.no)).setOnClickListener(new InputCancelClickListener(listener, dialog));
    return dialog;
  }
}
