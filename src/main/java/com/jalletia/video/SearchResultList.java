/*
 * A VideoList that keeps a reference to the VideoSearchView it belongs to.
 */
package com.jalletia.video;

import android.content.Context;

/** The result list of a VideoSearchView. */
class SearchResultList extends VideoList {
	final VideoSearchView searchView;

	SearchResultList(VideoSearchView searchView, Context context) {
		super(context);
		this.searchView = searchView;
	}
}
