/*
 * Loads a list page by page. loadUrl resets the state and starts a PageTask, which calls loadPage
 * off the UI thread and passes the result back to onPageLoaded on the UI thread. Each non-empty
 * page is appended to items, page is advanced and the view is refreshed. The view's load listener
 * calls loadNextPage again when the end is reached. The task field both blocks overlapping loads
 * and marks which task's result is still wanted.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Paged list: loadPage(url, n) runs off the UI thread for n = 0, 1, 2 ... each time the list is
 * scrolled to its end, until a page calls markLastPage() or brings no items.
 */
public abstract class UrlListLoadder extends DataStatusIndicator implements AdapterView.OnItemClickListener {
	protected MyListView listView;
	ArrayList<Object> items = new ArrayList<Object>();
	String url;
	int page;
	/**
	 * Volatile because loadPage may call markLastPage on the background thread while the UI thread
	 * reads the flag in loadNextPage.
	 */
	volatile boolean lastPage;
	PageTask task;

	public UrlListLoadder(Context context) {
		super(context);
		dataContainer.addView(createItemsView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadUrl(url);
			}
		});
	}

	View createItemsView() {
		listView = new MyListView(getContext()) {
			@Override
			public View getItemView(int position, View convertView, LayoutInflater inflater) {
				return UrlListLoadder.this.getView(position, convertView, inflater);
			}

			@Override
			public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
				UrlListLoadder.this.onItemClick(parent, view, position, id);
			}
		};
		listView.setLoadListener(new MyListView.LoadListener() {
			@Override
			public void onLoad() {
				loadNextPage();
			}
		});
		return listView;
	}

	void showItems() {
		// Passes a copy, so later appends to items leave the list the view holds unchanged until
		// showItems runs again.
		listView.setItems(new ArrayList<Object>(items));
	}

	public abstract View getView(int position, View convertView, LayoutInflater inflater);

	/** Runs off the UI thread; page is 0 for the first page. */
	public abstract Object loadPage(String url, int page) throws Exception;

	@SuppressWarnings("unchecked")
	public ArrayList<Object> castList(Object result) {
		// The result must be an ArrayList; any other type makes this cast throw in onPageLoaded,
		// on the UI thread.
		return (ArrayList<Object>) result;
	}

	public Object getItemAt(int position) {
		return items.get(position);
	}

	public void markLastPage() {
		lastPage = true;
	}

	/** Starts again from the first page of url. */
	public void loadUrl(String url) {
		this.url = url;
		page = 0;
		lastPage = false;
		// Dropping the running task means onPostExecute ignores that task's result, and
		// loadNextPage can start a new task right away.
		task = null;
		items.clear();
		showItems();
		loadNextPage();
	}

	void loadNextPage() {
		if (task == null && !lastPage && url != null) {
			// The loading state is shown only for the first page; later pages load while the
			// existing items stay visible.
			if (items.isEmpty()) {
				setStatus(DataStatus.DATA_STATUS_LOADING);
			}
			task = new PageTask(this, url, page);
			task.execute();
		}
	}

	void onPageLoaded(Object result) {
		task = null;
		ArrayList<Object> pageItems = result == null ? null : castList(result);
		// A failed or empty page ends the paging.
		if (pageItems == null || pageItems.isEmpty()) {
			lastPage = true;
		} else {
			items.addAll(pageItems);
			// page advances only on a non-empty result, so the next call asks for the page after
			// the last one that brought items.
			page++;
			showItems();
		}
		setStatus(items.isEmpty() ? DataStatus.DATA_STATUS_EMPTY : DataStatus.DATA_STATUS_NORMAL);
	}

	static class PageTask extends AsyncTask<Void, Void, Object> {
		final UrlListLoadder loader;
		final String url;
		final int page;

		PageTask(UrlListLoadder loader, String url, int page) {
			this.loader = loader;
			this.url = url;
			this.page = page;
		}

		@Override
		protected Object doInBackground(Void... params) {
			try {
				return loader.loadPage(url, page);
			} catch (Exception e) {
				UiUtils.logError("error_url=" + url, e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			// A task left behind by a newer loadUrl is dropped.
			if (loader.task == this) {
				loader.onPageLoaded(result);
			}
		}
	}
}
