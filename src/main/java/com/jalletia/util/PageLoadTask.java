/*
 * Loads one page of data off the UI thread through the loader's page view, then reports the
 * outcome. parsePage runs in the background, records a ParseResult on the shared loader and
 * returns the fetched data or null. onPostExecute reads that result on the UI thread to show a
 * failure toast and set the loader's status.
 */
package com.jalletia.util;

import android.os.AsyncTask;

import java.util.concurrent.TimeoutException;

class PageLoadTask extends AsyncTask<Void, Void, Object>{
    final UrlPageLoadder loader;
    
    PageLoadTask(UrlPageLoadder loader){
        this.loader = loader;
    }

    @Override
    final protected Object doInBackground(Void... params) {
        return this.parsePage(params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        String failHint = null;
        // PARSE_OK falls to default, so no toast is shown.
        switch (loader.parseResult) {
        case PARSE_ERROR:
            failHint = UiUtils.getString(R.string.parse_error);
            break;
        case PARSE_TIMEOUT:
            failHint = "下载超时，请重试!";
            break;
        case PARSE_NO_NETWORK:
            failHint = UiUtils.getString(R.string.no_network);
            break;
        default:
            break;
        }
        if(failHint != null)
            ToastUtils.show(loader.getContext(), failHint);
        // A false loadContent still gives normal status for any page above 0, so only page 0 marks
        // the data empty.
        if(loader.pageView.loadContent(result) || loader.page > 0)
            loader.setStatus(UrlPageLoadder.DataStatus.DATA_STATUS_NORMAL);
        else
            loader.setStatus(UrlPageLoadder.DataStatus.DATA_STATUS_EMPTY);
    }
    
    /**
     * 异步请求页面内容
     */
    protected Object parsePage(Void... params)
    {
        try{
            if(loader.ignoreNetwork || NetworkUtil.isConnected()){
                // Set before fetching, so an exception from fetchData replaces it in a catch
                // below.
                loader.parseResult = UrlPageLoadder.ParseResult.PARSE_OK;
                return loader.pageView.fetchData(loader.url, loader.page);
            }else{
                loader.parseResult = UrlPageLoadder.ParseResult.PARSE_NO_NETWORK;
            }
        } catch (TimeoutException e) {
            loader.parseResult = UrlPageLoadder.ParseResult.PARSE_TIMEOUT;
        } catch (Exception e){
            loader.parseResult = UrlPageLoadder.ParseResult.PARSE_ERROR;
            UiUtils.logError("error_url="+ loader.url, e);
        }
        // Null is returned when there is no network or the fetch throws.
        return null;
    }

}
