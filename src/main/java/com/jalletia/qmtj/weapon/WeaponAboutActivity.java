/*
 * Shows one weapon's details. WeaponInfo holds one row of the weapon table: fillFromCursor fills
 * it from row callbacks, and findByName looks it up by exact name. WeaponInfoLayout renders a
 * WeaponInfo as attribute texts, text blocks and star icons. The activity wraps this layout in a
 * comment area keyed by the weapon's name and image name, and WeaponAboutView does the same inside
 * a pager tab.
 */
package com.jalletia.qmtj.weapon;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.model.CommentData;
import com.jalletia.qmtj.R;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.InfoBlock;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyScrollView;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;

import java.io.Serializable;

public class WeaponAboutActivity extends MyPageActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The page title is taken as the weapon name. bind needs non-null text fields, which holds
		// only if a row with exactly that name exists.
		WeaponInfo weaponInfo = WeaponInfo.findByName(getPageTitle());
		WeaponInfoLayout infoLayout = new WeaponInfoLayout(this);
		infoLayout.bind(weaponInfo);
		showScrollCommentView(infoLayout, new CommentData(weaponInfo.name, weaponInfo.getImageName()));
	}

	/**
	 * Holds one weapon row. Most stats are kept as the column text as read; only icon and star are
	 * numbers.
	 */
	public static class WeaponInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Parsed from the icon column and used directly as a drawable resource id by bind.
		 */
		int icon;
		public String name;
		public String attack;
		public String comment;
		public String hurt;
		public String level;
		public String pass;
		public String crit;
		public String speed;

		public String bulletAdd;
		public String bulletNum;
		public String hit;
		public String kick;
		public String info;

		public String background;
		public String skill;
		public String type;
		public String attackRange;
		int star;

		/**
		 * Copies the cursor's current row by column name. The star column goes through
		 * Integer.parseInt, so a missing or non-numeric value throws NumberFormatException and the
		 * fields after it stay unfilled.
		 */
		public static void fillFromCursor(WeaponInfo weaponInfo, Cursor cursor) {
			weaponInfo.icon = MyDBManager.parseIntColumn(cursor, "icon");
			weaponInfo.name = MyDBManager.getStringColumn(cursor, "name");
			weaponInfo.comment = MyDBManager.getStringColumn(cursor, "comment");

			weaponInfo.background = MyDBManager.getStringColumn(cursor, "bg");
			weaponInfo.level = MyDBManager.getStringColumn(cursor, "level");
			weaponInfo.star = Integer.parseInt(MyDBManager.getStringColumn(cursor, "star"));

			weaponInfo.attack = MyDBManager.getStringColumn(cursor, "attack");
			weaponInfo.hurt = MyDBManager.getStringColumn(cursor, "hurt");
			weaponInfo.pass = MyDBManager.getStringColumn(cursor, "pass");
			weaponInfo.crit = MyDBManager.getStringColumn(cursor, "crit");
			weaponInfo.speed = MyDBManager.getStringColumn(cursor, "speed");
			weaponInfo.bulletAdd = MyDBManager.getStringColumn(cursor, "bullet_add");
			weaponInfo.bulletNum = MyDBManager.getStringColumn(cursor, "bullet_num");
			weaponInfo.kick = MyDBManager.getStringColumn(cursor, "kick");
			weaponInfo.info = MyDBManager.getStringColumn(cursor, "info");
			weaponInfo.skill= MyDBManager.getStringColumn(cursor, "skill");

			weaponInfo.type = MyDBManager.getStringColumn(cursor, "type");
			weaponInfo.hit = MyDBManager.getStringColumn(cursor, "hit");
			weaponInfo.attackRange = MyDBManager.getStringColumn(cursor, "attack_range");
		}

		/**
		 * sqlQuote inserts the name into the statement. Every row passed to the callback
		 * overwrites the same object, so among duplicate names the last row wins. With no match
		 * the result keeps null strings and a zero icon and star.
		 */
		public static WeaponInfo findByName(String weaponName)
		{
			WeaponInfo weaponInfo = new WeaponInfo();
			String sql = String.format("select * from weapon where name = %s", MyDBManager.sqlQuote(weaponName));
			MyDBManager.forEachRow(sql, new WeaponInfoCallback(weaponInfo));
			return weaponInfo;
		}
		
		/**
		 * For a weapon named X this gives weapon_X. Together with the name, it keys the comment
		 * data.
		 */
		public String getImageName()
		{
			return "weapon_" + name;
		}
	}

	/**
	 * Tab form of the page: the layout sits in a scroll view inside a comment view, and showWeapon
	 * must be called to fill both.
	 */
	public static class WeaponAboutView extends MyCommentView
	{
		/**
		 * Field initializers run after super(context) returns, so getContext() is already valid
		 * here and the layout exists before the constructor body adds it.
		 */
		WeaponInfoLayout infoLayout = new WeaponInfoLayout(getContext());
		public WeaponAboutView(Context context) {
			super(context);
			MyScrollView scrollView = new MyScrollView(getContext());
			scrollView.addContentView(infoLayout);
			addChildView(scrollView);
		}

		public void showWeapon(WeaponInfo weaponInfo) {
			infoLayout.bind(weaponInfo);
			showComment(new CommentData(weaponInfo.name, weaponInfo.getImageName()));
		}
	}

	/**
	 * Inflates the weapon_info layout and keeps its child views. The block titles are set once
	 * here; bind only fills content.
	 */
	public static class WeaponInfoLayout extends MyLinearLayout
	{
		ImageView icon;
		TextView attr1;
		TextView attr2;
		InfoBlock storyBlock;
		InfoBlock skillBlock;
		InfoBlock commentBlock;
		InfoBlock backgroundBlock;
		LinearLayout starContainer;

		public WeaponInfoLayout(Context context) {
			super(context);
			inflateLayout(R.layout.weapon_info);
			setGravity(Gravity.CENTER);

			icon = (ImageView) findViewById(R.id.icon);
			attr1 = (TextView)findViewById(R.id.attr1);
			attr2 = (TextView)findViewById(R.id.attr2);

			storyBlock = (InfoBlock)findViewById(R.id.info);
			storyBlock.setTitleIcon(R.drawable.hero_story);
			storyBlock.setTitle("\u7b80\u4ecb");

			skillBlock = (InfoBlock)findViewById(R.id.skill);
			skillBlock.setTitle("\u67aa\u6280\u80fd");

			commentBlock = (InfoBlock)findViewById(R.id.comment);
			commentBlock.setTitleIcon(R.drawable.cmt);
			commentBlock.setTitle("\u70b9\u8bc4");

			backgroundBlock = (InfoBlock)findViewById(R.id.bg);
			backgroundBlock.setTitle("\u80cc\u666f");

			starContainer = (LinearLayout)findViewById(R.id.attr_title_container);
		}

		/**
		 * The comment, info, skill and background fields must be non-null, because their length
		 * decides whether each block is hidden. Calling bind again replaces the comment text and
		 * the star icons.
		 */
		public void bind(WeaponInfo weaponInfo) {
			icon.setBackgroundResource(weaponInfo.icon);

			String black = UiUtils.getString(R.string.font_black_3);
			// Each label is padded with full-width spaces to four characters so the colons line
			// up. The five placeholders are filled in order, and Html.fromHtml turns each br into
			// a line break.
			String attrFormat = "火力　　：%s<br />" + 
					"穿透　　：%s<br />" + 
					"弹夹　　：%s<br />" + 
					"射速　　：%s<br />" + 
					"后座力　：%s";
			String attrText1 = String.format(attrFormat, 
					StringUtils.colored(weaponInfo.attack, black),
					StringUtils.colored(weaponInfo.pass, black),
					StringUtils.colored(weaponInfo.bulletNum, black),
					StringUtils.colored(weaponInfo.speed, black),
					StringUtils.colored(weaponInfo.kick, black));
			attr1.setText(Html.fromHtml(attrText1));

			attrFormat = "伤害　　：%s<br />" + 
					"暴击　　：%s<br />" + 
					"填弹　　：%s<br />" + 
					"精准　　：%s<br />" + 
					"射程　　：%s";
			String attrText2 = String.format(attrFormat, 
					StringUtils.colored(weaponInfo.hurt, black),
					StringUtils.colored(weaponInfo.crit, black),
					StringUtils.colored(weaponInfo.bulletAdd, black),
					StringUtils.colored(weaponInfo.hit, black),
					StringUtils.colored(weaponInfo.attackRange, black));
			attr2.setText(Html.fromHtml(attrText2));

			// bracketed 【...】 terms in the comment are highlighted
			String commentText = weaponInfo.comment
					.replace("【", String.format("<font color=\"%s\">【", StringUtils.highlightColor))
					.replace("】", "】</font>")
					.replace("\n", "<br />");
			// Example: a【b】c becomes a<font color="...">【b】</font>c. Newlines become br tags
			// because Html.fromHtml treats raw newlines as plain whitespace.
			commentBlock.addTextView(Html.fromHtml(commentText));
			// Each block's visibility follows only its own text, so an empty column hides just
			// that block.
			UiUtils.setGone(commentBlock, weaponInfo.comment.length() == 0);

			// info and background go through StringUtils.formatText, while skill is set as is.
			storyBlock.setContent(StringUtils.formatText(weaponInfo.info));
			UiUtils.setGone(storyBlock, weaponInfo.info.length() == 0);

			skillBlock.setContent(weaponInfo.skill);
			UiUtils.setGone(skillBlock, weaponInfo.skill.length() == 0);

			backgroundBlock.setContent(StringUtils.formatText(weaponInfo.background));
			UiUtils.setGone(backgroundBlock, weaponInfo.background.length() == 0);

			// One moon icon per star, each a dp15 square. Inserting at index 0 places them ahead
			// of the container's label, after the stars of an earlier bind are removed.
			starContainer.removeViews(0, starContainer.getChildCount() - 1);
			// Example: a rebind on a container holding three moons and the label calls
			// removeViews(0, 3), leaving only the label. With star 2, two moons are then inserted.
			int starSize = UiUtils.getDimen(R.dimen.dp15);
			for(int i = 0; i < weaponInfo.star; i++)
			{
				ImageView iv = new ImageView(getContext());
				iv.setBackgroundResource(R.drawable.moon);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(starSize, starSize);
				starContainer.addView(iv, 0, lp);
			}
		}
	}
}
