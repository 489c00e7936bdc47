/*
 * Wraps the Umeng community SDK for the app. init registers UmengLoginProvider as the active login
 * provider and then asks the factory for the SDK. loginIfNeeded, fetchTopics and the delete
 * helpers each hand an SDK call a listener object, and those listeners report back through the two
 * small callback interfaces. handleErrorCode turns SDK status codes into toasts, using
 * getErrorMessage for the text, and the two response helpers reduce its integer result to a
 * boolean. ContentSplitter packs two strings into a body of at most 140 characters plus a tag that
 * holds the split point and any overflow, and restoreContent reverses that packing.
 */
package com.jalletia.community;

import android.app.Activity;
import android.content.Context;

import com.jalletia.util.NetworkUtil;
import com.jalletia.util.StringUtils;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.imageloader.cache.ImageCache;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.AbsResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.nets.uitls.NetworkUtils;
import com.umeng.comm.core.sdkmanager.ImageLoaderManager;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.socialize.utils.j;

import java.util.List;

/**
 * 友盟 community 相关的辅助工具类
 *
 */
public class CommunityHelper {

    /**
     * The provider is added and selected before the factory call. The SDK instance returned here
     * is not kept; later helpers such as getLoginedUserGender fetch it again from the same
     * factory.
     */
    public static void init(Activity activity) {
        LoginSDKManager.getInstance().addAndUse(new UmengLoginProvider());
        CommunityFactory.getCommSDK(activity);
    }

    /**
     * Invoked either at once from loginIfNeeded, or by LoginResultListener after a successful SDK
     * login.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * 未登录时登录至友盟社区, 否则直接回调成功
     */
    public static void loginIfNeeded(Context context, CommunitySDK sdk, boolean bothLogin,
                                     SuccessCallback callback) {
        // Login runs only when the SDK reports no logged-in user and either bothLogin is false or
        // j.e(context) returns false. In every other case the callback fires synchronously on the
        // caller's thread.
        boolean isLogined = sdk.isLogined(context);
        if (!isLogined && (!bothLogin || !j.e(context))) {
            // LoginResultListener calls back only for a success status with a non-null user.
            // Otherwise the user sees a toast and the callback never runs.
            sdk.login(context, new LoginResultListener(context, callback));
        } else {
            callback.onSuccess();
        }

    }

    /**
     * 根据状态判断feed是否可见
     */
    public static boolean isFeedVisible(FeedItem item) {
        // Null items and status values of 2 or more (deleted) count as hidden.
        return item != null && item.status < 2;
    }

    /**
     * onResult receives an untyped Object, so receivers must cast it to whatever the fetch
     * listener delivers.
     */
    public interface ResultCallback {
        void onError();

        void onResult(Object result);
    }

    public static void fetchTopics(Context context, final CommunitySDK sdk, final String topic,
                                   final ResultCallback callback) {
        // The fetched topics reach callback through TopicIdFetchListener, which is also given the
        // context and the topic string.
        sdk.fetchTopics(new TopicIdFetchListener(callback, context, topic));
    }

    /**
     * 根据错误码获取错误描述, 未知错误码返回 null
     */
    static String getErrorMessage(int code) {
        // Stays null for any code without a case, including 0 and 200. handleErrorCode relies on
        // that null to report an unknown code as -1.
        String errorMsg = null;
        switch (code) {
            // Going by the message texts, the negative codes are network and client failures. The
            // five-digit codes are grouped by area: 1xxxx users and favourites, 2xxxx feeds, 3xxxx
            // topics, 4xxxx reports.
            case -103:
                errorMsg = "没有网络连接";
                break;
            case -102:
                errorMsg = "网络请求超时";
                break;
            case -101:
                errorMsg = "连接错误";
                break;
            case -1:
                errorMsg = "未知错误";
                break;
            case 10002:
                errorMsg = "用户不存在";
                break;
            case 10003:
                errorMsg = "用户未登录";
                break;
            case 10004:
                errorMsg = "用户没有执行操作的权限";
                break;
            case 10005:
                errorMsg = "用户的id无效";
                break;
            case 10006:
                errorMsg = "用户已经被创建";
                break;
            case 10007:
                errorMsg = "已经关注过该用户";
                break;
            case 10008:
                errorMsg = "注册时用户信息不完整";
                break;
            case 10009:
                errorMsg = "用户不能关注自己";
                break;
            case 10010:
                errorMsg = "用户名长度超出范围，用户名为2~20个字符";
                break;
            case 10011:
                errorMsg = "用户不可用";
                break;
            case 10012:
                errorMsg = "用户名存在敏感词";
                break;
            case 10013:
                errorMsg = "用户已经存在";
                break;
            case 10014:
                errorMsg = "用户自定义字段从长度超出范围";
                break;
            case 10015:
                errorMsg = "该操作一次只能被一个用户操作";
                break;
            case 10016:
                errorMsg = "用户名存在非法字符";
                break;
            case 10017:
                errorMsg = "用户设备在黑名单中";
                break;
            case 10018:
                errorMsg = "用户收藏feed的数量最多为50条";
                break;
            case 10019:
                errorMsg = "该feed已经被收藏";
                break;
            case 10020:
                errorMsg = "该feed还未被收藏";
                break;
            case 20001:
                errorMsg = "feed不可获取";
                break;
            case 20002:
                errorMsg = "feed不存在";
                break;
            case 20003:
                errorMsg = "feed已经被当前用户点赞";
                break;
            case 20004:
                errorMsg = "feed关联的用户id无效";
                break;
            case 20005:
                errorMsg = "feed不能被转发";
                break;
            case 20006:
                errorMsg = "feed中的话题id无效";
                break;
            case 20007:
                errorMsg = "feed中评论长度超出限制";
                break;
            case 20008:
                errorMsg = "feed中的文本内容长度超出限制";
                break;
            case 20009:
                errorMsg = "feed类型无效";
                break;
            case 20010:
                errorMsg = "feed自定义字段长度超出限制";
                break;
            case 20011:
                errorMsg = "feed分享后在统计信息时设置的平台无效";
                break;
            case 30001:
                errorMsg = "用户已经关注过该话题";
                break;
            case 30002:
                errorMsg = "该话题不存在";
                break;
            case 30003:
                errorMsg = "该话题不能被创建";
                break;
            case 30004:
                errorMsg = "无效的话题排序";
                break;
            case 30005:
                errorMsg = "该话题还未被关注";
                break;
            case 40001:
                errorMsg = "举报动作无效";
                break;
            case 40002:
                errorMsg = "该资源已经被举报";
                break;
            case 40003:
                errorMsg = "举报的类型无效";
                break;

        }
        return errorMsg;
    }

    /**
     * 处理返回码
     *
     * @return 0: 请求成功; 1: 已提示错误信息; -1: 未知错误码
     */
    public static int handleErrorCode(Context context, String errPrefixLabel, int errCode) {
        // Starts at 1 (a message was shown) and is lowered to -1 only when no text is known for
        // the code.
        int result = 1;
        // Both 0 and 200 count as success and return before any toast is shown.
        if (errCode == 0 || errCode == 200) {
            return 0;
        }

        // Code -103 goes to NetworkUtil.checkNetwork instead of a toast, but still returns 1, so
        // callers treat it as already reported.
        if (errCode == -103) { // 网络不可用
            NetworkUtil.checkNetwork();
        } else if (errCode == 10011) { // 用户被删除
            // Code 10011 gets this wording instead of the text that getErrorMessage holds for the
            // same code.
            ToastUtils.showToast(context, errPrefixLabel + "，" + "用户被删除或者禁言");
        } else {
            // Example: prefix "帐号登录失败" with code 10003 shows "帐号登录失败，用户未登录" and returns 1. Code
            // 99999 shows nothing and returns -1.
            String msg = getErrorMessage(errCode);
            if (msg != null) { // 显示错误提示类型
                ToastUtils.showToast(context, errPrefixLabel + "，" + msg);
            } else {
                result = -1;
            }
        }

        return result;
    }

    /**
     * 处理SimpleResponse的错误码
     *
     * @param prefix 显示的错误信息前缀
     * @return 已提示错误信息时返回 true, 否则返回 false
     */
    public static boolean handleSimpleResponse(Context context, String prefix,
                                               SimpleResponse simpleResponse) {
        // Success (0) and an unknown code (-1) both map to false, so false does not mean success
        // here.
        return handleErrorCode(context, prefix, simpleResponse.errCode) > 0;
    }

    /**
     * 处理AbsResponse的错误码
     *
     * @param prefix 显示的错误信息前缀
     * @return 请求成功返回 false, 已提示错误信息返回 true, 其余交由 NetworkUtils 处理
     */
    public static boolean handleAbsResponse(Context context, String prefix, AbsResponse<?> response) {
        int result = handleErrorCode(context, prefix, response.errCode);
        if (result == 0) {
            return false;
        } else if (result > 0) {
            return true;
        }

        // Only unknown codes (-1) get this far, and the NetworkUtils result becomes the return
        // value.
        return NetworkUtils.handleResponse(context, response);
    }

    public static String getNextPageUrl(AbsResponse<?> response) {
        // The result is cast to a raw List, so response.result must be a List or a
        // ClassCastException is thrown. nextPageUrl is returned only when that list has items;
        // otherwise the method returns null.
        return !CommonUtils.isListEmpty((List) response.result) ? response.nextPageUrl : null;
    }

    public static void clearImageCache() {
        // Two caches are cleared in turn: the LRU entries of the shared ImageCache, then the state
        // of the image-loader SDK currently selected in ImageLoaderManager.
        ImageCache.getInstance().clearLruCache();

        ImageLoaderManager.getInstance().getCurrentSDK().reset();
    }

    /**
     * 获得登录用户的性别
     */
    public static CommUser.Gender getLoginedUserGender(Context context) {
        CommunitySDK sdk = CommunityFactory.getCommSDK(context);
        // Precondition: a user must be logged in, because the gender field of loginedUser is read
        // without a null check.
        CommUser user = sdk.getConfig().loginedUser;
        return user.gender;
    }

    public static void deleteComment(final Context context, CommunitySDK sdk,
                                     String commentId, String feedId) {
        // With no network the request is skipped silently: no toast is shown and no listener is
        // called.
        if (UiUtils.isNetworkAvailable()) {
            sdk.deleteComment(commentId, feedId, new DeleteCommentListener(context));
        }
    }

    public static void deleteFeed(final Context context, CommunitySDK sdk, String feedId) {
        // Uses the same network guard as deleteComment. The outcome is reported through
        // DeletePostListener.
        if (UiUtils.isNetworkAvailable()) {
            sdk.deleteFeed(feedId, new DeletePostListener(context));
        }
    }

    /**
     * 提取评论、回复中的内容信息
     */
    public static class ContentSplitter {
        /**
         * leading and trailing are filled only by restoreContent, and chunk and lengthTag only by
         * splitContent. Fields a method doesn't set keep their "" default.
         */
        public String leading = ""; // 拆分后的前半部分
        public String trailing = ""; // 拆分后的后半部分

        public String chunk = ""; // 用于存储前两个字串的合并集
        public String lengthTag = ""; // 用于存储分割点的标记

        /**
         * Example: "abc" + "de" gives chunk "abcde" and tag "3". A 100-char leading part plus a
         * 60-char trailing part gives the first 140 chars as chunk and a tag of "100_" followed by
         * the last 20 chars.
         */
        public static ContentSplitter splitContent(String leadingSub, String trailingSub) {
            ContentSplitter spliter = new ContentSplitter();

            // An empty trailing part yields an empty tag, which restoreContent reads back as
            // all-leading. Past this check leadingSub must be non-null, because its length is
            // read.
            if (StringUtils.isEmpty(trailingSub)) {
                spliter.chunk = leadingSub;
                spliter.lengthTag = "";
                return spliter;
            }

            // All lengths are Java char counts, so the 140 limit counts UTF-16 units.
            int leadingLength = leadingSub.length(); // 分界点
            StringBuilder chunkSB = new StringBuilder(leadingSub).append(trailingSub);
            int totalLength = chunkSB.length();
            // 总长不超过140
            if (totalLength <= 140) {
                spliter.chunk = chunkSB.toString();
                spliter.lengthTag = String.valueOf(leadingLength);
                return spliter;
            }

            // 超出140的部分记录在标记中
            spliter.chunk = chunkSB.substring(0, 140);
            // The overflow is appended raw after the first "_". The numeric split point contains
            // no underscore, so restoreContent splits at the first one and any underscores inside
            // the overflow survive.
            spliter.lengthTag = String.format("%d_%s", leadingLength, chunkSB.substring(140, totalLength));
            return spliter;
        }

        /**
         * Reverses splitContent. A parse failure is logged and leaves both parts empty.
         */
        public static ContentSplitter restoreContent(String chunk, String lengthTag) {
            ContentSplitter spliter = new ContentSplitter();

            // An empty tag means the content had no trailing part, so the whole chunk becomes
            // leading.
            if (StringUtils.isEmpty(lengthTag)) {
                spliter.leading = chunk;
                spliter.trailing = "";
                return spliter;
            }

            // Only the first underscore counts; everything after it is overflow text.
            int sepIdx = lengthTag.indexOf("_");
            if (sepIdx == -1) { // 标记中只有分界点
                try {
                    int leadingLength = Integer.parseInt(lengthTag);
                    // A negative length leaves both parts "" without logging. A non-numeric tag,
                    // or a length past the end of chunk, throws and is logged by the catch.
                    if (leadingLength >= 0) {
                        spliter.leading = chunk.substring(0, leadingLength);
                        spliter.trailing = chunk.substring(leadingLength, chunk.length());
                    }
                } catch (Exception ex) {
                    UiUtils.logError("community comment parse 1", ex);
                }
            } else {
                // 分界点与超出部分都存在
                try {
                    int leadingLength = Integer.parseInt(lengthTag.substring(0, sepIdx));
                    if (leadingLength >= 0) {
                        // With overflow present the chunk is the first 140 characters; the tag
                        // text after the "_" completes it, and leadingLength splits the whole (it
                        // may pass 140).
                        String whole = new StringBuilder(chunk)
                                .append(lengthTag.substring(sepIdx + 1, lengthTag.length())).toString();
                        // Example: tag "100_" plus 20 chars with a 140-char chunk rebuilds a
                        // 160-char whole. leading gets the first 100 chars and trailing the last
                        // 60.
                        spliter.leading = whole.substring(0, leadingLength);
                        spliter.trailing = whole.substring(leadingLength);
                    }
                } catch (Exception ex) {
                    UiUtils.logError("community comment parse 2", ex);
                }
            }
            return spliter;
        }
    }
}
