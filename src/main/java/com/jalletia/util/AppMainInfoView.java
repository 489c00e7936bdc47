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

import com.jalletia.topic.HtmlImageUtils;

public class AppMainInfoView extends MyLinearLayout {
	private void initViews() {
		// The layout must be inflated before the lookups below.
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
		UiUtils.setGone(downloadButton, true);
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

	public void bind(final AsyncImageLoader loader, final AppInfo info) {
		loader.displayImage(icon, info.iconUrl);

		titleView.setText(info.title);

		// Always three lines. Fields a parser leaves unset stay "", which shows as a blank line.
		versionView
				.setText(String
						.format("%s\n%s\n%s", info.size, info.version,
								info.updateTime));

		downloadButton.setOnClickListener(new AppMainClickListener(this, info));
	}

	/**
	 * Fields default to "" and screenshots to an empty list, so a partial parse still binds.
	 */
	public static class AppInfo implements Serializable {
		private static final long serialVersionUID = 1L;

		public String sourceName = "", title = "", size = "", version = "",
				updateTime = "", iconUrl = "", downloadUrl = "",
				description = "";

		public ArrayList<String> screenshots = new ArrayList<String>();

		static public AppInfo parseBaiduPage(String xhtml, boolean needDetailed) {
			AppInfo info = new AppInfo();
			HtmlParser parser = new HtmlParser(xhtml);
			org.jsoup.nodes.Document doc = parser.getDocument();

			info.title = doc.f("div.det-name-int").k().E();

			info.iconUrl = HtmlImageUtils.findImageUrl(doc.f("div.det-icon").k());
			info.size = doc.f("div.det-size").k().E();
			
			org.jsoup.select.Elements otherInfoList = doc.f("div.det-othinfo-data");
			// The version comes from the first data element and the publish time from the second.
			info.version = otherInfoList.b(0).E();

			String dateString = otherInfoList.b(1).H(
					"data-apkPublishTime");
			
			// The attribute holds seconds and is multiplied to milliseconds, e.g. 1500000000
			// becomes 1500000000000. A missing or non-numeric value throws NumberFormatException
			// out of this method.
			info.updateTime = UiUtils.formatDate(
					Long.parseLong(dateString) * 1000l);

			org.jsoup.nodes.Element element = doc.f("a.det-down-btn").k();
			info.downloadUrl = element.H("data-apkUrl");
			
			if (needDetailed) {
				String html = doc.f("div.det-app-data-info").k()
						.g();
				// Mark line breaks so they survive the plain-text extraction
				html = html.replace("<br />", "hhhhh").replace("</br>",
						"hhhhh");
				info.description = Jsoup.a(html).E()
						.replace("hhhhh", "\n");
				// A box whose lookup throws is skipped, so there can be fewer screenshots than
				// boxes.
				for (org.jsoup.nodes.Element imgElement : doc
						.f("div.pic-img-box")) {
					try {
						String s = imgElement
								.f("img").k()
								.H("data-src");

						info.screenshots.add(s);
					} catch (Exception e) {
					}
				}
			}
			return info;
		}

		/**
		 * Leaves title, updateTime and description empty.
		 */
		static public AppInfo parseYingyongbaoPage(String xhtml) {
			AppInfo info = new AppInfo();
			HtmlParser parser = new HtmlParser(xhtml, true);
			org.jsoup.nodes.Document doc = parser.getDocument();

			info.iconUrl = HtmlImageUtils.findImageUrl(doc.f("div.app-pic").k());
			info.size = doc.f("span.size").k().E();
			info.version = doc.f("span.version").k().E();
			info.downloadUrl = doc.f("div.area-download > a[target=_blank]")
					.k().H("href");

			return info;
		}

		static public AppInfo parseQh360Page(String xhtml) {
			AppInfo info = new AppInfo();
			HtmlParser parser = new HtmlParser(xhtml);
			org.jsoup.nodes.Document doc = parser.getDocument();

			info.iconUrl = HtmlImageUtils.findImageUrl(doc.f("div.icon").k());
			
			org.jsoup.nodes.Element appInfo = doc.f("ul.app-ver").k();
			// Each field takes the whole text of the list item containing the label, with the
			// label included.
			info.size = appInfo.f("li:contains(大小)").k().E();
			info.version = appInfo.f("li:contains(版本)").k().E();
			info.updateTime = appInfo.f("li:contains(更新)").k().E();
			
			info.downloadUrl = doc.f("div.hsd-btn-con > a").k().H("href");

			return info;
		}
		
		static public AppInfo parseXiaomiPage(String xhtml) {
			AppInfo info = new AppInfo();
			HtmlParser parser = new HtmlParser(xhtml);
			org.jsoup.nodes.Document doc = parser.getDocument();

			info.iconUrl = HtmlImageUtils.findImageUrl(doc.f("div.app-info").k());
			
			org.jsoup.nodes.Element detailInfoList = doc.f("div.details > ul").k();
			info.size = detailInfoList.f("li:contains(大小)").k().y().E();
			// A "版本：" label is added so the version line reads like the other sources.
			info.version = "版本："+detailInfoList.f("li:contains(版本)").k().y().E();
			info.updateTime = detailInfoList.f("li:contains(更新)").k().y().E();
			
			// The href is appended to the host directly, so it must begin with "/".
			info.downloadUrl = "http://app.mi.com"+doc.f("div.app-info-down > a[href]").k().H("href");

			return info;
		}
	}

}
