/*
 * Grid of stage videos built from every row of the stage_video table; tapping a cell opens
 * TXVideoActivity with the video id that StageVideoRowMapper stored in the item's type field.
 */
package com.jalletia.qmtj.stage;

import android.content.Context;

import com.jalletia.grid_view.IconTextGridView;
import com.jalletia.video.TXVideoActivity;

public class StageVideoGridView extends IconTextGridView {
    public StageVideoGridView(Context context) {
        super(context);
        super.loadQuery("select * from stage_video", 2,
                new StageVideoRowMapper(this));
    }

    @Override
    public void onItemSelected(Item item) {
        TXVideoActivity.start(getContext(), TXVideoActivity.class,
                item.type);
    }
}
