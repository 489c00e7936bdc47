/*
 * A title-less dialog on the application context that shows a message in one of three forms.
 * DIALOG_INPUT makes the message the title of an editable field; the other types show it as
 * centered text, and DIALOG_TIP also hides the button row. The yes and no buttons get the stored
 * labels and listener objects that receive this dialog. setInputText must be called before the
 * dialog is first shown, because onCreate reads it once to prefill the field.
 */
package com.jalletia.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.base.AppContext;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/**
 * 弹出对话框基础类
 */
@SuppressLint("ResourceAsColor")
public class MyDialog extends Dialog 
{
	public interface OnDialogListener {
		void onConfirm();
		void onConfirmWithInput(String input);
	}
	
	/**对话框类型*/
	public enum DialogType {
		/**提示*/
		DIALOG_TIP,
		/**输入*/
		DIALOG_INPUT,
		/**选择*/
		DIALOG_CHOOSE,
	}
	
	/**
	 * This is package-private, so MyDialogYesListener and the other classes in this package can
	 * read it.
	 */
	OnDialogListener listener;
	private DialogType type;
	private String message;
	private String confirmText = "确定";	// 确定的自定义名字
	private String cancelText = "取消";		// 取消的自定义名字
	/**
	 * Created only in onCreate, and only for DIALOG_INPUT; it stays null for the other types and
	 * before the dialog is created.
	 */
	MyEditText editText;
	private String inputText;				// 预设input文本
	
	/**
	 * 构造
	 * @param message 显示在中央的信息提示
	 * @param type 对话框类型
	 * @param listener 监听
	 */
	public MyDialog(String message, DialogType type, OnDialogListener listener) 
	{
		// Uses the application context rather than an activity.
		super(AppContext.getContext());
		this.listener = listener;
		this.type = type;
		this.message = message;
		// Requested in the constructor so it comes before onCreate calls setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * 构造, 自定义文本
	 * @param message 显示在中央的信息提示
	 * @param type 对话框类型
	 * @param listener 监听
	 * @param confirmText 肯定文本
	 * @param cancelText 否定文本
	 * @param touchOutsideCancelable 外部点击可取消
	 */
	public MyDialog(String message, DialogType type, OnDialogListener listener, 
			String confirmText, String cancelText, boolean touchOutsideCancelable) 
	{
		this(message, type, listener);
		// These replace the 确定 and 取消 defaults that the fields were given at declaration.
		this.confirmText = confirmText;
		this.cancelText = cancelText;
		this.setCanceledOnTouchOutside(touchOutsideCancelable);
	}

	public void setInputText(String text) {
		inputText = text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_dialog);
		
		LinearLayout container = (LinearLayout) findViewById(R.id.content_container);
		View v;
		// The same message serves as the field's title for input dialogs and as the centered text
		// for the other types.
		if (type == DialogType.DIALOG_INPUT) {
			editText = new MyEditText(getContext());
			editText.setTitle(message);
			if (inputText != null) {
				editText.setText(inputText);
			}
			v = editText;
		} else {
			TextView tv = new TextView(getContext());
			v = tv;
			tv.setText(message);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
					UiUtils.getDimension(R.dimen.normal_font_size));
			tv.setTextColor(UiUtils.getColor(R.color.c555555));
			tv.setGravity(Gravity.CENTER);
			// Only DIALOG_TIP hides the button container; DIALOG_CHOOSE keeps both buttons.
			if (type == DialogType.DIALOG_TIP) {
				UiUtils.setGone(findViewById(R.id.btn_container), true);
			}
		}
		// The chosen view fills the container's width and takes its own height.
		container.addView(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// “确定”按钮
		Button ok = (Button) findViewById(R.id.yes);
		ok.setText(confirmText);
		// The buttons are wired even for DIALOG_TIP, where their container is hidden.
		ok.setOnClickListener(new MyDialogYesListener(this));
		// “取消”按钮
		Button cancel = (Button) findViewById(R.id.no);
		cancel.setText(cancelText);
		cancel.setOnClickListener(new MyDialogNoListener(this));
		
	}

	/**
	 * Sets a hint, not text. It needs onCreate to have run on a DIALOG_INPUT dialog, since
	 * editText is null otherwise.
	 */
	public void fillInput(String text) {
		editText.setHintText(text);
	}
	
}
