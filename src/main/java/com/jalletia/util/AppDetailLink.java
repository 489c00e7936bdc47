/*
 * Holds only a url, and AppListView.AppItem subclasses it so its items travel as the same extra.
 */
package com.jalletia.util;

import java.io.Serializable;

/**
 * Link to an app store detail page, the extra of AppDetailInfoActivity.
 */
public class AppDetailLink {
	public static class Data implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url;
	}
}
