/*
 * Like button that shows a count and a like or unlike icon for one social service. bindShareUrl
 * obtains the service for a URL and passes it, with a LikeStatusCallback, to
 * UmengHelper.ensureLoggedIn. bindService reuses an existing service and draws its current entity
 * at once. Both make a click go through LikeClickListener, and ServiceCache shares one service per
 * URL across views.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.util.ImageText;
import com.jalletia.util.R;
import com.jalletia.util.ResUtil;
import com.umeng.socialize.bean.LIKESTATUS;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;

public class UMLikeView extends ImageText {

    public enum ImageType {
        IMAGE_HEART, IMAGE_THUMBS_DOWN, IMAGE_THUMBS_UP
    }
    
    UMSocialService socialService;
    ImageType imageType;
    boolean loaded;
    
    public UMLikeView(Context context) {
        super(context);
    }

    public UMLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLiked(ar entity) {
        return entity.i() == LIKESTATUS.LIKE;
    }

    /**
     * Needs a bound service; loaded stays false until onLikeUpdated accepts a result.
     */
    public void toggleLike() {
        loaded=false;
        socialService.a(getContext(), new LikeStatusCallback(this));
    }

    /**
     * Accepts only the same object that socialService.f() currently returns (a reference
     * comparison), so an entity from any other source leaves the view unchanged.
     */
    public void onLikeUpdated(ar item) {
        if (item == socialService.f()) {
            loaded=true;
            setText(String.format("%d", item.g()));
            this.setIconResource(getIconRes(imageType, isLiked(item)));
        }
    }

    /**
     * Every image type reaches the same pair of drawables, so only like decides the icon.
     */
    int getIconRes(ImageType type, boolean like) {
        switch (type) {
        case IMAGE_HEART:
            break;
        case IMAGE_THUMBS_DOWN:
            break;
        case IMAGE_THUMBS_UP:
            break;
        }

        return like ? R.drawable.like : R.drawable.unlike;
    }

    public void bindShareUrl(String shareUrl, ImageType imageType) {
        this.imageType = imageType;
        socialService = com.umeng.socialize.controller.a.a(shareUrl);
        UmengHelper.ensureLoggedIn(socialService, getContext(),
                new LikeStatusCallback(this));
        setOnClickListener(new LikeClickListener(this));
    }

    /**
     * Draws from the service's current entity without a new request, so a cached service shows its
     * count immediately.
     */
    public void bindService(UMSocialService service, ImageType imageType) {
        this.socialService = service;
        this.imageType = imageType;
        onLikeUpdated(socialService.f());
        setOnClickListener(new LikeClickListener(this));
    }

    /** 0 = horizontal (list rows), 1 = vertical (comment bar). */
    public void setMode(int mode) {
        setDirection(mode);
    }

    public UMSocialService getSocialService() {
        return socialService;
    }

    public static UMLikeView createLargeLike(Context context, String shareUrl,
            ImageType imageType) {
        UMLikeView like = new UMLikeView(context);
        like.bindShareUrl(shareUrl, imageType);
        like.setDirection(VERTICAL);
        int iconSize = ResUtil.getDimensionPixelSize(R.dimen.dp35);
        like.setIconSize(iconSize, iconSize);

        like.setTextColor(ResUtil.getColor(R.color.font_zheng_wen2));
        like.setTextSize(ResUtil.getDimensionPixelSize(R.dimen.sp14));
        return like;
    }

    public static UMLikeView createSmallLike(Context context, String shareUrl,
            ImageType imageType) {
        UMLikeView like = new UMLikeView(context);
        like.bindShareUrl(shareUrl, imageType);
        like.setDirection(HORIZONTAL);
        int iconSize = ResUtil.getDimensionPixelSize(R.dimen.dp25);
        like.setIconSize(iconSize, iconSize);

        like.setTextColor(ResUtil.getColor(R.color.white));
        like.setTextSize(ResUtil.getDimensionPixelSize(R.dimen.sp14));


        // A fifth of the icon size by integer division, so a 50 px icon gets 10 px padding on
        // every side.
        int padding = iconSize / 5;
        like.setPadding(padding, padding, padding, padding);
        return like;
    }

    public static class ServiceCache {
        HashMap<String, UMSocialService> socialCache = new HashMap<>();
        ImageType imageType;

        public ServiceCache(ImageType imageType) {
            this.imageType = imageType;
        }

        /**
         * Keyed by the exact URL string. The first view for a URL creates and stores its service,
         * and later views reuse it through bindService. Entries are never removed, and every view
         * gets the cache's one image type.
         */
        public void bind(UMLikeView shareLikeView, String shareUrl) {
            if (!socialCache.containsKey(shareUrl)) {
                shareLikeView.bindShareUrl(shareUrl, imageType);
                socialCache.put(shareUrl,
                        shareLikeView.getSocialService());
            } else {
                shareLikeView
                        .bindService(socialCache.get(shareUrl), imageType);
            }
        }
    }
}
