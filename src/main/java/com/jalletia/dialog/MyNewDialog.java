/*
 * A title-less dialog on the application context whose body is any view the caller supplies, shown
 * above yes and no buttons with adjustable labels. Callers set the content, labels and
 * OnYesNoListener after construction and before the dialog is first shown, since onCreate reads
 * them then. createTypeSearchDialog builds one such dialog around a search field and a
 * single-choice type group, preselecting the index stored under default_search_type.
 */
package com.jalletia.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalletia.base.AppContext;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.SingleCheckedGroup;
import com.jalletia.util.PrefUtil;
import com.jalletia.util.UiUtils;

/**
 * 弹出对话框基础类 用于自行设置主界面
 */
@SuppressLint("ResourceAsColor")
public class MyNewDialog extends Dialog {

	private String confirmText = "确定"; // 确定的自定义名字
	private String cancelText = "取消"; // 取消的自定义名字
	View contentView;
	/**
	 * This is package-private and is set only through setListener; it stays null until then.
	 */
	OnYesNoListener listener;

	public void setListener(OnYesNoListener listener) {
		this.listener = listener;
	}

	/**
	 * Content must be supplied through inflateView or setContent before showing, because
	 * onCreate adds contentView to the container.
	 */
	public MyNewDialog(DialogType type) {
		super(AppContext.getContext());
		// Requested before onCreate calls setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setConfirmText(String confirmText) {
		this.confirmText = confirmText;
	}

	public void setCancelText(String cancelText) {
		this.cancelText = cancelText;
	}

	public void setTouchOutsideCancelable(boolean touchOutsideCancelable) {
		this.setCanceledOnTouchOutside(touchOutsideCancelable);
	}

	public View inflateView(int layoutId) {
		// Inflates the layout, stores it as the content and returns it, so callers can look up
		// child views, as createTypeSearchDialog does.
		return setContent(UiUtils.inflate(layoutId));
	}

	/**
	 * Only the last call before onCreate takes effect, because onCreate adds contentView once.
	 */
	public View setContent(View view) {
		contentView = view;
		return contentView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_dialog);
		LinearLayout container = (LinearLayout) findViewById(R.id.content_container);
		// Unlike MyDialog, the content fills the container in both directions.
		container.addView(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		// “确定”按钮
		Button ok = (Button) findViewById(R.id.yes);
		ok.setText(confirmText);
		ok.setOnClickListener(new MyNewDialogYesListener(this));
		// “取消”按钮
		Button cancel = (Button) findViewById(R.id.no);
		cancel.setText(cancelText);
		cancel.setOnClickListener(new MyNewDialogNoListener(this));
	}

	/** 对话框类型 */
	public enum DialogType {
		DIALOG_YES_NO, DIALOG_YES,
	}

	public interface OnYesNoListener {
		void onYes();

		void onNo();
	}

	public interface OnInputListener {
		boolean onInput(String input);

		void onCancel();
	}

	public interface OnSearchListener {
		void onSearch(String input, String type);
	}

	/**
	 * 创建带类型分组的搜索对话框
	 */
	public static MyNewDialog createTypeSearchDialog(Context context,
			UiUtils.PictureItem[] types, final OnSearchListener listener) {
		MyNewDialog dialog = new MyNewDialog(DialogType.DIALOG_YES_NO);
		View view = dialog.inflateView(R.layout.type_search);
		final MyEditText input = (MyEditText) view.findViewById(R.id.input);
		input.setHintText("我想搜索...");
		final LinearLayout typeGroupContainer = (LinearLayout) view.findViewById(R.id.type_group_container);
		// The context passed in is used only for the option group; the dialog itself uses the
		// application context.
		final SingleCheckedGroup radioGroup = SingleCheckedGroup.createOptionGroup(context, types);
		// 获取默认选择
		int checkType = PrefUtil.getInt("default_search_type", 0);
		radioGroup.checkChild(checkType);
		typeGroupContainer.addView(radioGroup);
		// The input field, the option group and the caller's OnSearchListener are handed to
		// TypeSearchYesNoListener, which becomes this dialog's yes/no listener.
		dialog.setListener(new TypeSearchYesNoListener(input, radioGroup, listener));
		return dialog;
	}

}
