/*
 * Filters navigation in the topic web view of YBYBSTopicContentActivity. Only numbered qmfk
 * article pages are passed to the activity's loadUrl.
 */
package com.jalletia.qmtj.topic;

import com.jalletia.util.MyWebView;

class YBYBSTopicUrlInterceptor implements MyWebView.UrlInterceptor {
    final YBYBSTopicContentActivity activity;

    YBYBSTopicUrlInterceptor(YBYBSTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverride(String url) {
        // Only .../qmfk/<n>/<n>.html links are loaded in place. true is returned for every URL.
        if (url.matches("http://www.18183.com/qmfk/[\\d]+/[\\d]+\\.html")) {
            activity.loadUrl(url);
        }
        return true;
    }
}
