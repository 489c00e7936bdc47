/*
 * Resolves a topic name to its id from a topic fetch response and hands the callback either that
 * id or null. Null is sent when no topic matches or when the response failed. With no callback
 * set, nothing is done at all, not even the response check.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.TopicResponse;

class TopicIdFetchListener implements Listeners.FetchListener<TopicResponse> {
  private final CommunityHelper.ResultCallback callback;
  private final Context context;
  private final String topicName;

  TopicIdFetchListener(CommunityHelper.ResultCallback callback, Context context, String topicName) {
    this.callback = callback;
    this.context = context;
    this.topicName = topicName;
  }

  public void onComplete(TopicResponse response) {
    findTopicId(response);
  }

  public void onStart() {
    // Nothing to report before the request runs; findTopicId reports the one result.
  }

  public void findTopicId(TopicResponse response) {
    if (this.callback != null) {
      if (!CommunityHelper.handleAbsResponse(this.context,
          UiUtils.getString(R.string.loaded_failed), response)) {
        // The first topic whose name matches wins. String.equals is case-sensitive, so a topic
        // named "Run" does not match "run".
        for (Topic topic : response.result) {
          if (topic.name.equals(this.topicName)) {
            this.callback.onResult(topic.id);
            return;
          }
        }

        // An empty result list also ends here: the name is logged and null is reported.
        UiUtils.log("not exist topic : " + this.topicName);
        this.callback.onResult(null);
        return;
      }

      // A failed response reports null as well, without the log line.
      this.callback.onResult(null);
    }
  }
}
