/*
 * Lists the download sources for one app. A DownloadRequest collects AppDownloadData entries, each
 * a source type with either a page URL or a ready AppInfo, all tagged with the request's tag.
 * setRequest stores the request and starts loading. loadPage then fetches each entry with the
 * parser for its source type, skips entries that fail or yield nothing, and relabels the rest by
 * source name. castList returns the result as one last page, and getView binds each AppInfo to a
 * reused AppMainInfoView.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppDownloadList.AppDownloadData.SourceType;
import com.jalletia.util.AppMainInfoView.AppInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class AppDownloadList extends UrlListLoadder {

	public static class DownloadRequest implements Serializable {

		public DownloadRequest(String tag) {
			super();
			this.tag = tag;
		}

		private static final long serialVersionUID = 1L;

		String tag;

		ArrayList<AppDownloadData> items = new ArrayList<AppDownloadList.AppDownloadData>();

		/**
		 * Adds an entry that loadPage will parse from url according to sourceType; it returns this
		 * so calls can be chained.
		 */
		public DownloadRequest addUrl(SourceType sourceType, String url) {
			AppDownloadData item = new AppDownloadData();
			items.add(item);
			item.requestTag = tag;
			item.url = url;
			item.sourceType = sourceType;
			return this;
		}

		/**
		 * Adds an entry with a ready AppInfo; loadPage uses that info only for OTHER, since the
		 * four named types are parsed from url instead.
		 */
		public DownloadRequest addInfo(SourceType sourceType, AppInfo info) {
			AppDownloadData item = new AppDownloadData();
			items.add(item);
			item.requestTag = tag;
			item.info = info;
			item.sourceType = sourceType;

			return this;
		}

	}

	public static class AppDownloadData implements Serializable {

		public enum SourceType {
			BAIDU, YINGYONGBAO, QH360, XIAOMI, OTHER,
		}

		private static final long serialVersionUID = 1L;

		String requestTag;

		String url;

		AppInfo info = null;
		
		SourceType sourceType;

		/**
		 * An attached AppInfo wins over the type's label; with no info, OTHER matches no case and
		 * yields the empty string.
		 */
		public String getSourceName() {
			String sourceName = "";

			if (info != null) {
				sourceName = info.sourceName;
			} else {
				switch (sourceType) {
				case BAIDU:
					sourceName = "百度";
					break;

				case YINGYONGBAO:
					sourceName = "应用宝";
					break;

				case QH360:
					sourceName = "360";
					break;

				case XIAOMI:
					sourceName = "小米";
					break;

				}
			}
			return sourceName;
		}
	}

	AppDownloadList.DownloadRequest request;

	public AppDownloadList(Context context) {
		super(context);
		// Sets the gap between rows.
		listView.setDividerHeight(UiUtils.getDimension(R.dimen.dp7));
	}

	public void setRequest(AppDownloadList.DownloadRequest request) {
		this.request = request;
		// The URL is ignored by loadPage. The request must be set before this call starts loading.
		super.loadUrl("");
	}

	@Override
	public ArrayList<Object> castList(Object data) {
		// data is the ArrayList that loadPage returns.
		ArrayList<Object> items = (ArrayList<Object>) data;

		// All sources come in one page.
		markLastPage();
		return items;
	}

	@Override
	public Object loadPage(String url, int page) {
		ArrayList<AppInfo> items = new ArrayList<AppInfo>();
		// Entries are handled in request order, so the list keeps that order minus any entries
		// that were skipped.
		for (AppDownloadData requestData : request.items) {

			AppInfo info = null;

			try {

				switch (requestData.sourceType) {
				case BAIDU:
					info = AppInfo.parseBaiduPage(requestData.url, false);
					break;
				case YINGYONGBAO:
					info = AppInfo.parseYingyongbaoPage(requestData.url);
					break;
				case QH360:
					info = AppInfo.parseQh360Page(requestData.url);
					break;
				case XIAOMI:
					info = AppInfo.parseXiaomiPage(requestData.url);
					break;
				default:
					info = requestData.info;
				}

			} catch (Exception e) {
				// A failing source is logged and left out, and the remaining sources still load.
				UiUtils.logException("app_download", e);
			}

			if (info == null) {
				continue;
			}

			// Overwrites any parsed title; e.g. a BAIDU entry without info becomes 百度版本. For OTHER
			// entries this changes the attached AppInfo object itself.
			info.sourceName = requestData.getSourceName();
			info.title = info.sourceName + "版本";
			items.add(info);
		}

		return items;
	}

	AsyncImageLoader imageLoader = new AsyncImageLoader(
			R.drawable.umeng_comm_not_found);

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		// Reuses the recycled row when there is one, and bind then resets all of its content.
		AppMainInfoView infoView = null;
		if (convertView == null) {
			infoView = new AppMainInfoView(getContext());
		} else {
			infoView = (AppMainInfoView) convertView;
		}
		
		AppInfo info = (AppInfo) getItemAt(position);
		infoView.bind(imageLoader, info);

		return infoView;
	}

	/**
	 * Row taps do nothing; each row's download icon has its own listener, set in bind.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
