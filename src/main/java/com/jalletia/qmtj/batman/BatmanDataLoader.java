/*
 * Row callback that copies every row it is given into the one BatmanData passed in, so the last
 * row wins.
 */
package com.jalletia.qmtj.batman;

import android.database.Cursor;

import com.jalletia.qmtj.batman.BatmanAboutActivity.BatmanData;
import com.jalletia.util.MyDBManager;

class BatmanDataLoader implements MyDBManager.RowCallback {
    private final BatmanData data;

    BatmanDataLoader(BatmanData data) {
        this.data = data;
    }

    @Override
    public void onRow(Cursor cursor) {
        data.loadFromCursor(cursor);
    }
}
