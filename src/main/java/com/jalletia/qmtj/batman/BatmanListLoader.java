/*
 * Row callback that creates a new BatmanData for each row and appends it to the caller's list, so
 * the list follows the order in which rows arrive.
 */
package com.jalletia.qmtj.batman;

import android.database.Cursor;

import com.jalletia.qmtj.batman.BatmanAboutActivity.BatmanData;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class BatmanListLoader implements MyDBManager.RowCallback {
    /**
     * Raw-typed list owned by the caller, which passes it to the pager once loading ends.
     */
    private final ArrayList pages;

    BatmanListLoader(BatmanViewPagerActivity activity, ArrayList pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void onRow(Cursor cursor) {
        BatmanData page = new BatmanData();
        page.loadFromCursor(cursor);
        pages.add(page);
    }

    final BatmanViewPagerActivity activity;
}
