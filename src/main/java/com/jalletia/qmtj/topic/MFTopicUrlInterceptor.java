/*
 * Filters navigation in the topic web view of MFTopicContentActivity. Only article links that
 * match the pattern are passed to the activity's loadUrl.
 */
package com.jalletia.qmtj.topic;

import com.jalletia.util.MyWebView;

class MFTopicUrlInterceptor implements MyWebView.UrlInterceptor {
    final MFTopicContentActivity activity;

    MFTopicUrlInterceptor(MFTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverride(String url) {
        // Only URLs shaped like .../qmtj/<n>_<n>.html are loaded in place. true is returned for
        // every URL.
        if (url.matches("http://www\\.mofang\\.com/qmtj/[\\d]+_[\\d]+\\.html")) {
            activity.loadUrl(url);
        }
        return true;
    }
}
