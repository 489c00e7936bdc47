/*
 * A BaseListener that only holds its WebImageShowActivity.
 */
package com.jalletia.util;

class WebImageShowBase extends BaseListener
{
    final WebImageShowActivity activity;

    WebImageShowBase(WebImageShowActivity activity)
    {
        super();
        this.activity = activity;
    }
}
