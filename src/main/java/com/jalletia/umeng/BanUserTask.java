/*
 * Sends a ban request for one user off the main thread and then toasts the user name.
 * doInBackground delegates to sendBanRequest and onPostExecute delegates to showResult, which runs
 * on the main thread. The toast appears whether or not the request succeeded, because the HTTP
 * result is discarded.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.os.AsyncTask;

import com.jalletia.util.HttpUtil;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;

class BanUserTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final String userName;
    private final String userId;

    BanUserTask(Context context, String userName, String userId) {
        this.context = context;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return sendBanRequest(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }

    protected void showResult(Void result) {
        super.onPostExecute(result);
        String msg = "kill " + userName;
        ToastUtils.show(context, msg);
    }

    protected Void sendBanRequest(Void... params) {
        // The app key comes from the UMENG_APPKEY meta-data and fills the first path segment. The
        // user id fills the second; the query string is fixed text.
        String url = String.format("http://api.umsns.com/users/update/%s/%s/?ban=1&jsoncallback=jQuery17103933047065511346_1421669012371&_=1421669123307",
                UiUtils.getMetaString("UMENG_APPKEY"), userId);
        // The return value of HttpUtil.get is not read, so the task always completes with a null
        // result.
        HttpUtil.get(url, null);
        return null;
    }
}
