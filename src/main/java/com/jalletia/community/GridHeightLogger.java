/*
 * Runnable that toasts the album grid view's current height in pixels. View.getHeight is 0 before
 * layout, so the value means something only when run after layout.
 */
package com.jalletia.community;

import com.jalletia.util.ToastUtils;

class GridHeightLogger implements Runnable {
    final MyCommunityUserAlbumActivity.AlbumLoader.AlbumGridView albumView;

    GridHeightLogger(MyCommunityUserAlbumActivity.AlbumLoader.AlbumGridView albumView) {
        this.albumView = albumView;
    }

    @Override
    public void run() {
        ToastUtils.showToast(albumView.getContext(), "gridview高度是"+albumView.getHeight());
    }
}
