/*
 * Feed list loader whose click handler opens MyCommunityFeedDetailActivity titled 话题详情, passing
 * the clicked FeedItem as a parcelable under the activity_data key.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.beans.FeedItem;

class FeedItemClickLoader extends MyCommunityFeedListLoader {
    final MyCommunityActivity activity;

    FeedItemClickLoader(MyCommunityActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFeedClicked(int location, final FeedItem item) {
        // Stores the clicked position on the activity before the detail screen opens.
        activity.feedPosition = location;
        Bundle args = MyCommunityFeedDetailActivity.createArguments("话题详情");
        args.putParcelable(UiUtils.getString(R.string.activity_data), item);
        // The detail screen is started for a result, so the outcome returns to activity under
        // DETAIL_REQUEST_CODE. feedPosition, set beforehand, is the only record of which item was
        // opened.
        UiUtils.startActivity(activity, MyCommunityFeedDetailActivity.class, args, MyCommunityActivity.DETAIL_REQUEST_CODE);
    }
}
