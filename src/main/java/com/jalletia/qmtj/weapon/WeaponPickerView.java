/*
 * Two-slot comparison of weapons. Clicking a slot opens a dialog with a searchable weapon grid.
 * submitCompare then loads both chosen names with findByName and shows their stats side by side.
 * The slots start with placeholder labels, which submitCompare checks to tell that a slot has not
 * been picked yet.
 */
package com.jalletia.qmtj.weapon;

import android.app.Activity;
import android.content.Context;

import com.jalletia.dialog.ViewDialog;
import com.jalletia.qmtj.R;
import com.jalletia.qmtj.weapon.WeaponAboutActivity.WeaponInfo;
import com.jalletia.util.CompareLayout;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.util.UiUtils;

public class WeaponPickerView extends CompareLayout
{
	ViewDialog dialog;

	public WeaponPickerView(Context context) {
		super(context);

		int itemWidth = UiUtils.getDimen(R.dimen.dp117);
		getFirstItem().setIconSize(itemWidth, 0);
		getFirstItem().setIconBackgroundResource(R.drawable.transparent);
		getSecondItem().setIconSize(itemWidth, 0);
		getSecondItem().setIconBackgroundResource(R.drawable.transparent);

		// These two labels are the exact strings that submitCompare compares against, so changing
		// one here means changing it there too.
		getFirstItem().bindItem(new ImageText.ImageTextItem("枪械1", R.drawable.gun, null));
		getSecondItem().bindItem(new ImageText.ImageTextItem("枪械2", R.drawable.gun, null));
	}

	@Override
	public void onItemClicked(ImageText view, int position) {
		WeaponChoiceContainer.WeaponGridView gridView = new WeaponPickGridView(this, getContext(), view);
		// Lists every weapon except the one named by the clicked slot's current text. Typing in
		// the search box replaces this query through SearchTextListener.
		gridView.search("select * from weapon where name != " + MyDBManager.sqlQuote(view.getText()));

		MyEditText.EditTextContainer searchBox = new MyEditText.EditTextContainer(getContext());
		searchBox.showWithCallback("输入名字或拼音首字母以搜索",
				gridView, 
				new SearchTextListener(this, gridView));

		// The view's context must be an Activity, or this cast throws ClassCastException. The
		// dialog is kept in the field.
		dialog = new ViewDialog((Activity) getContext());
		dialog.setContent(searchBox);
		dialog.show();
	}

	// compares only once both placeholder names have been replaced
	public void submitCompare() {
		String leftName = getFirstItem().getText();
		String rightName = getSecondItem().getText();
		if(leftName.equals("枪械1") || rightName.equals("枪械2"))
			return;

		WeaponInfo leftInfo = WeaponInfo.findByName(leftName);
		WeaponInfo rightInfo = WeaponInfo.findByName(rightName);

		CompareData compareData = new CompareData();
		compareData.addItem("类型", leftInfo.type, rightInfo.type);
		// Star counts are shown as the number followed by a fixed suffix, the same for both sides.
		compareData.addItem("星级", String.valueOf(leftInfo.star) +"月亮", String.valueOf(rightInfo.star) +"月亮");

		compareData.addItem("火力", leftInfo.attack, rightInfo.attack);
		compareData.addItem("伤害", leftInfo.hurt, rightInfo.hurt);
		compareData.addItem("穿透", leftInfo.pass, rightInfo.pass);
		compareData.addItem("暴击", leftInfo.crit, rightInfo.crit);
		compareData.addItem("弹夹", leftInfo.bulletNum, rightInfo.bulletNum);
		compareData.addItem("填弹", leftInfo.bulletAdd, rightInfo.bulletAdd);
		compareData.addItem("射速", leftInfo.speed, rightInfo.speed);
		compareData.addItem("精准", leftInfo.hit, rightInfo.hit);
		compareData.addItem("后座力", leftInfo.kick, rightInfo.kick);
		compareData.addItem("射程", leftInfo.attackRange, rightInfo.attackRange);
		showCompareData(compareData);
	}
}
