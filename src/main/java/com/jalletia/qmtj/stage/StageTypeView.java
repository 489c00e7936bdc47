/*
 * Shows the stages of a chapter. A tab row of five fixed chapter labels sits above a StageList,
 * and picking a tab makes StageTypeClickListener run a query on the stage table and hand it to
 * StageList.loadStage. StageList maps each cursor row to a StageInfo through StageRowMapper.
 * getItemView then binds that StageInfo into a reusable StageItemView, which renders the star
 * conditions, skills and rewards as HTML text.
 */
package com.jalletia.qmtj.stage;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.qmtj.R;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.StringUtils;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.util.TypeChoiceView.ChoiceItem;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

public class StageTypeView extends TypeChoiceContainer {
    /**
     * Field initialisers run after the TypeChoiceContainer constructor, so getContext() already
     * returns the passed context here; the constructor body adds this list as the content below
     * the tabs.
     */
    StageList stageList = new StageList(getContext());

    public StageTypeView(Context context) {
        super(context);
        // These labels must match the values stored in the stage column, because the click
        // listener compares them for equality in SQL.
        ArrayList<ChoiceItem> choices = new ArrayList<TypeChoiceView.ChoiceItem>();
        choices.add(new ChoiceItem("第1章", null));
        choices.add(new ChoiceItem("第2章", null));
        choices.add(new ChoiceItem("第3章", null));
        choices.add(new ChoiceItem("第4章", null));
        choices.add(new ChoiceItem("第5章", null));
        // The listener keeps this view and reaches stageList through it; stageList is set by field
        // initialisation, so it exists before any tab can be picked.
        setChoices(choices, new StageTypeClickListener(this));
        addContent(stageList);
    }

    /**
     * Row view for one stage, inflated from R.layout.stage_item; the four TextViews are looked up
     * once here and reused each time the row is rebound.
     */
    public static class StageItemView extends MyLinearLayout {
        TextView nameView;
        TextView starView;
        TextView infoView;
        TextView rewardView;

        public StageItemView(Context context) {
            super(context);
            inflateLayout(R.layout.stage_item);

            nameView = (TextView) findViewById(R.id.name);
            starView = (TextView) findViewById(R.id.star);
            infoView = (TextView) findViewById(R.id.info);
            rewardView = (TextView) findViewById(R.id.reward);
        }

        /**
         * Sets every view from info, so a recycled row shows nothing of its previous stage, apart
         * from the reward view, which is hidden when both reward strings are empty.
         */
        public void bindInfo(StageInfo info) {
            nameView.setText(info.name);

            // 三星星
            String zhengWenFont = UiUtils.getString(R.string.font_zheng_wen);
            // The three star conditions are joined with <br /> and run through Html.fromHtml, so
            // each one sits on its own line in a single TextView.
            String starTxt = String.format(
                    "一星通关：%s<br />二星通关：%s<br />三星通关：%s",
                    StringUtils.wrapFont(info.star1, zhengWenFont),
                    StringUtils.wrapFont(info.star2, zhengWenFont),
                    StringUtils.wrapFont(info.star3, zhengWenFont));
            starView.setText(Html.fromHtml(starTxt));

            // 技能信息
            infoView.setText(info.skills);

            // 奖励
            String rewardTxt = "";
            // The reward text is built in order: the normal section, a blank-line separator only
            // when both sections exist, then the difficult section. E.g. normal 'A' with an empty
            // difficult reward gives just the normal heading and 'A'; two non-empty rewards give
            // two sections split by <br /><br />. Both fields must be non-null, since length() is
            // called on them.
            if (info.normalReward.length() != 0) {
                rewardTxt += String.format("普通通关奖励<br />%s",
                        StringUtils.wrapFont(info.normalReward, zhengWenFont));
            }
            if (info.difficultReward.length() != 0) {
                if (rewardTxt.length() != 0) {
                    rewardTxt += "<br /><br />";
                }
                rewardTxt += String.format("困难通关奖励<br />%s",
                        StringUtils.wrapFont(info.difficultReward, zhengWenFont));
            }
            // Newlines inside the stored rewards become <br />, so they survive Html.fromHtml,
            // which would otherwise treat them as plain whitespace.
            if (rewardTxt.length() != 0) {
                rewardView.setText(Html
                        .fromHtml(rewardTxt.replace("\n", "<br />")));
                UiUtils.setGone(rewardView, false);
            } else {
                // This branch sets no text, so a recycled row keeps its old reward text, but the
                // view is hidden through UiUtils.setGone.
                UiUtils.setGone(rewardView, true);
            }
        }
    }

    /**
     * One stage row, filled by fromCursor from the columns of the same meaning; StageItemView
     * reads the fields directly.
     */
    public static class StageInfo {
        String name;
        String star1;
        String star2;
        String star3;
        String normalReward;
        String difficultReward;
        String skills;

        /**
         * Reads only the current cursor row and never moves the cursor, so the caller must
         * position it before each call.
         */
        public static StageInfo fromCursor(Cursor cursor) {
            StageInfo info = new StageInfo();
            info.name = MyDBManager.getStringColumn(cursor, "name");
            info.star1 = MyDBManager.getStringColumn(cursor, "star1");
            info.star2 = MyDBManager.getStringColumn(cursor, "star2");
            info.star3 = MyDBManager.getStringColumn(cursor, "star3");
            info.normalReward = MyDBManager.getStringColumn(cursor,
                    "normal_reward");
            info.difficultReward = MyDBManager.getStringColumn(cursor,
                    "difficult_reward");
            info.skills = MyDBManager.getStringColumn(cursor, "skills");
            return info;
        }
    }

    /**
     * List of StageInfo rows for one chapter; each loadStage call runs a new query through
     * queryItems.
     */
    public static class StageList extends MyListView {
        public StageList(Context context) {
            super(context);
            setDivider(null);
            // Load-more is switched off, so this list is not paged here.
            setLoadMoreEnabled(false);
        }

        /**
         * A fresh StageRowMapper is made for each query; it maps rows to StageInfo, which
         * getItemView then casts back.
         */
        public void loadStage(String sql) {
            super.queryItems(sql, new StageRowMapper(this));
        }

        /**
         * Rows are for reading only, so a tap does nothing.
         */
        @Override
        public void onItemClicked(AdapterView<?> parent, View view,
                                  int position, long id) {
        }

        @Override
        public View getItemView(int position, View convertView,
                                LayoutInflater inflater) {
            // Views handed back for reuse were created here as StageItemView, so the cast holds; a
            // null convertView means a new row has to be inflated.
            StageItemView view = null;
            if (convertView != null) {
                view = (StageItemView) convertView;
            } else {
                view = new StageItemView(getContext());
            }

            // getItem returns what StageRowMapper produced for that row, so the cast to StageInfo
            // matches.
            StageInfo info = (StageInfo) getItem(position);
            view.bindInfo(info);

            return view;
        }
    }
}
