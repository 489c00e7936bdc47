/*
 * A horizontal row showing one app's icon, title, size, version and update lines and a download
 * icon, together with AppInfo, the serializable record it shows. The AppInfo parsers turn fetched
 * store pages into records using jsoup CSS selectors: one for Baidu, which can also read the
 * description and screenshots, and one each for Yingyongbao, 360 and Xiaomi. bind fills the row
 * from a record and wires the download icon to an AppDownloadClickListener.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import com.jalletia.topic.TopicListLoader;

public class AppMainInfoView extends MyLinearLayout {
	/**
	 * Inflates the row layout into this view and caches its children; both constructors call it,
	 * so bind can rely on the fields.
	 */
	private void initViews() {
		inflateLayout(R.layout.app_download_list_item);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(R.drawable.white_border_gray);

		icon = (ImageView) findViewById(R.id.icon);
		downloadButton = (ImageView) findViewById(R.id.download);
		titleView = (TextView) findViewById(R.id.title);
		versionView = (TextView) findViewById(R.id.version_info);
	}

	public void showDownloadButton() {
		UiUtils.setGone(downloadButton, false);
	}

	ImageView icon;
	ImageView downloadButton;
	TextView titleView;
	TextView versionView;

	public AppMainInfoView(Context context) {
		super(context);
		initViews();
	}

	public AppMainInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Called again each time a row is reused, so it sets every shown field plus the click
	 * listener.
	 */
	public void bind(final AsyncImageLoader loader, final AppInfo info) {
		loader.displayImage(icon, info.iconUrl);

		titleView.setText(info.title);

		// Prints three lines in order: size, version and update time. An unset field shows as a
		// blank line, since every AppInfo string defaults to empty.
		versionView
				.setText(String
						.format("%s\n%s\n%s", info.size, info.version,
								info.updateTime));

		downloadButton.setOnClickListener(new AppDownloadClickListener(this, info));
	}

	public static class AppInfo implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * The empty defaults stand in for the fields a parser leaves unset; e.g. the Yingyongbao
		 * parser sets no title or updateTime.
		 */
		public String sourceName = "", title = "", size = "", version = "",
				updateTime = "", iconUrl = "", downloadUrl = "",
				description = "";

		public ArrayList<String> screenshots = new ArrayList<String>();

		/**
		 * Each select(...).first() returns null when nothing matches, so a page missing a required
		 * block throws NullPointerException to the caller; AppDownloadList catches and logs it.
		 */
		static public AppInfo parseBaiduPage(String xhtml, boolean needDetailed) {
			AppInfo info = new AppInfo();
			HtmlParser parser = new HtmlParser(xhtml);
			org.jsoup.nodes.Document doc = parser.getDocument();

			info.title = doc.select("div.det-name-int").first().text();

			info.iconUrl = TopicListLoader.getImageSrc(doc.select("div.det-icon").first());
			info.size = doc.select("div.det-size").first().text();
			
			org.jsoup.select.Elements otherInfoList = doc.select("div.det-othinfo-data");
			// The first det-othinfo-data block holds the version text and the second holds the
			// publish time in seconds in a data attribute; fewer than two blocks throws
			// IndexOutOfBoundsException.
			info.version = otherInfoList.get(0).text();

			String dateString = otherInfoList.get(1).attr(
					"data-apkPublishTime");
			
			// Converts seconds to milliseconds; e.g. 1500000000 becomes 1500000000000 before it is
			// formatted.
			info.updateTime = UiUtils.formatDate(
					Long.parseLong(dateString) * 1000l);

			org.jsoup.nodes.Element element = doc.select("a.det-down-btn").first();
			info.downloadUrl = element.attr("data-apkUrl");
			
			if (needDetailed) {
				String html = doc.select("div.det-app-data-info").first()
						.html();
				// Mark line breaks so they survive the plain-text extraction
				html = html.replace("<br />", "hhhhh").replace("</br>",
						"hhhhh");
				// text() flattens the tags and whitespace, and the markers are then turned back
				// into newlines.
				info.description = Jsoup.parse(html).text()
						.replace("hhhhh", "\n");
				for (org.jsoup.nodes.Element imgElement : doc
						.select("div.pic-img-box")) {
					// A screenshot box without an img is skipped, and the rest of the parse goes
					// on.
					try {
						String imageUrl = imgElement
								.select("img").first()
								.attr("data-src");

						info.screenshots.add(imageUrl);
					} catch (Exception e) {
					}
				}
			}
			return info;
		}

		static public AppInfo parseYingyongbaoPage(String xhtml) {
			AppInfo info = new AppInfo();
			HtmlParser parser = new HtmlParser(xhtml, true);
			org.jsoup.nodes.Document doc = parser.getDocument();

			info.iconUrl = TopicListLoader.getImageSrc(doc.select("div.app-pic").first());
			info.size = doc.select("span.size").first().text();
			info.version = doc.select("span.version").first().text();
			// Takes the href of the first link in the download area that opens in a new tab.
			info.downloadUrl = doc.select("div.area-download > a[target=_blank]")
					.first().attr("href");

			return info;
		}

		static public AppInfo parseQh360Page(String xhtml) {
			AppInfo info = new AppInfo();
			HtmlParser parser = new HtmlParser(xhtml);
			org.jsoup.nodes.Document doc = parser.getDocument();

			info.iconUrl = TopicListLoader.getImageSrc(doc.select("div.icon").first());
			
			org.jsoup.nodes.Element appInfo = doc.select("ul.app-ver").first();
			// Each field is the whole li text, label included, found by its label word.
			info.size = appInfo.select("li:contains(大小)").first().text();
			info.version = appInfo.select("li:contains(版本)").first().text();
			info.updateTime = appInfo.select("li:contains(更新)").first().text();
			
			info.downloadUrl = doc.select("div.hsd-btn-con > a").first().attr("href");

			return info;
		}
		
		static public AppInfo parseXiaomiPage(String xhtml) {
			AppInfo info = new AppInfo();
			HtmlParser parser = new HtmlParser(xhtml);
			org.jsoup.nodes.Document doc = parser.getDocument();

			info.iconUrl = TopicListLoader.getImageSrc(doc.select("div.app-info").first());
			
			org.jsoup.nodes.Element detailInfoList = doc.select("div.details > ul").first();
			// On this page the label and the value are separate siblings, so the value is the
			// element after the matching li. The version gets its label added in front to match
			// the other sources.
			info.size = detailInfoList.select("li:contains(大小)").first().nextElementSibling().text();
			info.version = "版本："+detailInfoList.select("li:contains(版本)").first().nextElementSibling().text();
			info.updateTime = detailInfoList.select("li:contains(更新)").first().nextElementSibling().text();
			
			// The href is relative to the site, so the store host is put in front of it.
			info.downloadUrl = "http://app.mi.com"+doc.select("div.app-info-down > a[href]").first().attr("href");

			return info;
		}
	}

}
