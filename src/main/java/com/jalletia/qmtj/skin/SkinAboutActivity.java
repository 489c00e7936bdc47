/*
 * Shows the detail page for one row of the skin table. onCreate looks the row up by page title
 * through SkinData.loadByName and SkinDataLoader, binds it into a SkinInfoView, and shows the view
 * with comments keyed by name and image key. SkinViewPager reuses both nested classes for pages
 * already loaded by SkinListLoader.
 */
package com.jalletia.qmtj.skin;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.model.CommentData;
import com.jalletia.qmtj.R;
import com.jalletia.util.InfoBlock;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.StringUtils;

public class SkinAboutActivity extends MyPageActivity {
	/**
	 * Holder for one skin row. The icon field is a drawable resource id, and the fields are
	 * package-private so views and pagers read them directly.
	 */
	public static class SkinData {
		int icon;
		String name, info;

		public void loadFromCursor(Cursor cursor) {
			icon = MyDBManager.parseIntColumn(cursor, "icon");
			name = MyDBManager.getStringColumn(cursor, "name");
			info = MyDBManager.getStringColumn(cursor, "info");
		}

		/**
		 * The name is quoted before it goes into the SQL. Each row the loader receives overwrites
		 * this object; with no match, icon stays 0 and the strings stay null.
		 */
		public static SkinData loadByName(String name) {
			SkinData skin = new SkinData();
			String sql = String.format("select * from skin where name = %s",
					MyDBManager.sqlQuote(name));
			MyDBManager.forEachRow(sql, new SkinDataLoader(skin));
			return skin;
		}

		/**
		 * For example, a name "A" gives "skin_A", and a null name gives "skin_null".
		 */
		public String getImageKey() {
			return "skin_" + name;
		}
	}

	public static class SkinInfoView extends MyLinearLayout {
		ImageView icon;
		InfoBlock infoBlock;

		public SkinInfoView(Context context) {
			super(context);
			inflateLayout(R.layout.skin_info);
			icon = (ImageView) findViewById(R.id.icon);
			infoBlock = (InfoBlock) findViewById(R.id.info);
			infoBlock.setTitleIcon(R.drawable.hero_story);
			infoBlock.setTitle("角色简介");
		}

		/**
		 * The info text goes through formatText before it is shown in the block.
		 */
		public void bindData(SkinData data) {
			icon.setBackgroundResource(data.icon);
			infoBlock.setContent(StringUtils.formatText(data.info));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The page title must equal a skin name, or the page shows empty fields.
		SkinData data = SkinData.loadByName(getPageTitle());
		SkinInfoView infoView = new SkinInfoView(this);
		infoView.bindData(data);
		CommentData commentData = new CommentData(data.name, data.getImageKey());
		showScrollCommentView(infoView, commentData);
	}
}
