/*
 * Filters navigation in the topic web view of RWTTopicContentActivity. Only numbered article pages
 * are passed to the activity's loadUrl.
 */
package com.jalletia.qmtj.topic;

import com.jalletia.util.MyWebView;

class RWTTopicUrlInterceptor implements MyWebView.UrlInterceptor {
    final RWTTopicContentActivity activity;

    RWTTopicUrlInterceptor(RWTTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverride(String url) {
        // Only qmtj.appgame.com/<n>.html links are loaded in place. true is returned for every
        // URL.
        if (url.matches("http://qmtj\\.appgame\\.com/[\\d]+\\.html")) {
            activity.loadUrl(url);
        }
        return true;
    }
}
