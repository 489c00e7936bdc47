/*
 * Calls onHideCustomView on the bridge's web view chrome client to leave fullscreen video; it is
 * skipped when that client is null.
 */
package com.jalletia.util;

class HideCustomViewRunnable implements Runnable
{
    final VideoEnabledWebView.JavascriptBridge owner;

    HideCustomViewRunnable(VideoEnabledWebView.JavascriptBridge bridge)
    {
        owner = bridge;
    }

    @Override
    public void run()
    {
        if (owner.webView.chromeClient != null)
        	owner.webView.chromeClient.onHideCustomView();
    }
}
