/*
 * Shows the detail page for one row of the batman table. onCreate looks the row up by the page
 * title through BatmanData.loadByName, which hands a BatmanDataLoader to MyDBManager.forEachRow.
 * It then binds the result into a BatmanInfoView and shows that view scrollable with comments
 * keyed by the name and image key. BatmanViewPager reuses both nested classes to build its pages
 * from rows that BatmanListLoader has already loaded.
 */
package com.jalletia.qmtj.batman;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.model.CommentData;
import com.jalletia.qmtj.R;
import com.jalletia.util.InfoBlock;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;

public class BatmanAboutActivity extends MyPageActivity {
	/**
	 * Holder for one row. Its fields are package-private so the views and pagers in this package
	 * read them directly. The icon field is a drawable resource id parsed from the icon column.
	 */
	public static class BatmanData {
        int icon;
        String name, skill, obtain, life, critRate, reloadSpeed, dodgeRate, hitRate, attackInterval, defense, description, totalPower;

        /**
         * Reads columns by name from the cursor's current row, so the cursor must already be
         * positioned. The column "get" feeds obtain, "describe" feeds description and "total"
         * feeds totalPower.
         */
        public void loadFromCursor(Cursor cursor) {
            icon = MyDBManager.parseIntColumn(cursor, "icon");
            name = MyDBManager.getStringColumn(cursor, "name");
            skill = MyDBManager.getStringColumn(cursor, "skill");
            obtain = MyDBManager.getStringColumn(cursor, "get");
            life = MyDBManager.getStringColumn(cursor, "life");
            critRate = MyDBManager.getStringColumn(cursor, "crit");
            reloadSpeed = MyDBManager.getStringColumn(cursor, "reload");
            dodgeRate = MyDBManager.getStringColumn(cursor, "dodge");
            hitRate = MyDBManager.getStringColumn(cursor, "hit");
            attackInterval = MyDBManager.getStringColumn(cursor, "attack_interval");
            defense = MyDBManager.getStringColumn(cursor, "defense");
            description = MyDBManager.getStringColumn(cursor, "describe");
            totalPower = MyDBManager.getStringColumn(cursor, "total");
        }

        /**
         * The name is quoted through sqlQuote before it is formatted into the SQL. The loader
         * copies any row it receives into this same object, so with several matches the last one
         * wins. With no match, the object comes back with icon 0 and every string null.
         */
        public static BatmanData loadByName(String name) {
            BatmanData data = new BatmanData();
            String sql = String.format("select * from batman where name = %s", MyDBManager.sqlQuote(name));
            MyDBManager.forEachRow(sql, new BatmanDataLoader(data));
            return data;
        }

        /**
         * Plain concatenation: a name "A" gives "batman_A", and a null name gives "batman_null".
         */
        public String getImageKey() {
            return "batman_" + name;
        }
	}

    /**
     * Layout with the icon, two stat columns and the skill and story blocks. Construct it first,
     * then call bindData; the view can be bound again with other data.
     */
    public static class BatmanInfoView extends MyLinearLayout {
        ImageView icon;
        TextView statsLeft;
        TextView statsRight;
        InfoBlock skillBlock;
        InfoBlock storyBlock;

        public BatmanInfoView(Context context) {
            super(context);
            inflateLayout(R.layout.batman_info);
            icon = (ImageView) findViewById(R.id.icon);
            InfoBlock gameData = (InfoBlock) findViewById(R.id.game_data);
            gameData.setTitle("满级满阶属性");
            gameData.setTitleIcon(R.drawable.attr);
            // The two stat text views are looked up on gameData only after its content layout is
            // set.
            gameData.setContentResource(R.layout.gamedata);
            statsLeft = (TextView) gameData.findViewById(R.id.data1);
            statsRight = (TextView) gameData.findViewById(R.id.data2);
            skillBlock = (InfoBlock) findViewById(R.id.skill);
            skillBlock.setTitle("佣兵技能");
            storyBlock = (InfoBlock) findViewById(R.id.info);
            storyBlock.setTitleIcon(R.drawable.hero_story);
            storyBlock.setTitle("佣兵简介");
        }

        /**
         * Each stat is wrapped by fontText in the colour from font_black_3, and the rows are
         * joined with br tags. Html.fromHtml then renders each column. The skill text is shown as
         * is, while the description goes through formatText first.
         */
        public void bindData(BatmanData data) {
            icon.setBackgroundResource(data.icon);
            String black = UiUtils.getString(R.string.font_black_3);
            skillBlock.setContent(data.skill);
            // The labels are padded with full-width spaces to four characters, so the values line
            // up down each column.
            String stats = "总战力　：%s<br />生命　　：%s<br />防御　　：%s<br />暴击率　：%s";
            stats = String.format(stats,
                    StringUtils.fontText(data.totalPower, black),
                    StringUtils.fontText(data.life, black),
                    StringUtils.fontText(data.defense, black),
                    StringUtils.fontText(data.critRate, black));
            statsLeft.setText(Html.fromHtml(stats));
            stats = "命中率　：%s<br />受伤躲闪：%s<br />换弹加速：%s<br />攻击间隔：%s";
            stats = String.format(stats,
                    StringUtils.fontText(data.hitRate, black),
                    StringUtils.fontText(data.dodgeRate, black),
                    StringUtils.fontText(data.reloadSpeed, black),
                    StringUtils.fontText(data.attackInterval, black));
            statsRight.setText(Html.fromHtml(stats));
            storyBlock.setContent(StringUtils.formatText(data.description));
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The page title doubles as the lookup key, so it must equal a name in the table.
		BatmanData data = BatmanData.loadByName(getPageTitle());
        BatmanInfoView infoView = new BatmanInfoView(this);
        infoView.bindData(data);
        CommentData commentData = new CommentData(data.name, data.getImageKey());
        showScrollCommentView(infoView, commentData);
	}
}
