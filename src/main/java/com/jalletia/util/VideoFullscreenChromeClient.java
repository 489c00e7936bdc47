package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalletia.activity.MyPageActivity;

/**
 * This class serves as a WebChromeClient to be set to a WebView, allowing it to play video in fullscreen.
 */
public class VideoFullscreenChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener
{
    /**
     * The custom view passed to onShowCustomView while fullscreen; null otherwise.
     */
    private FrameLayout fullscreenView;

    /** Notified when fullscreen mode is entered or left. May be null. */
    private FullscreenListener fullscreenListener;

    /** The non-video view and a view that will be shown while the video loads (may be null). */
    private View contentView, loadingView;

    /** A container to put fullscreenView in. */
    private VideoContainerLayout containerView;

    /** The original system UI visibility, -1 if not set. Used for restoring the original system UI visibility. */
    static int originalSystemUiVisibility = -1;
    
    /** Whether the video is currently shown in fullscreen. */
    private boolean fullscreen;
    
    /** The callback passed with the custom view, notified when the view is hidden. */
    private CustomViewCallback customViewCallback;

    /**
     * Runs the video-end script; when null, a SurfaceView video leaves fullscreen only through
     * onHideCustomView or exitFullscreen.
     */
    private VideoEnabledWebView webView;

    /**
     * Leaves every view null, so onShowCustomView would fail on contentView; use another
     * constructor for a client that can enter fullscreen.
     */
    public VideoFullscreenChromeClient()
    {
    }

    public VideoFullscreenChromeClient(View content, VideoContainerLayout container)
    {
        this.contentView = content;
        this.containerView = container;
        this.loadingView = null;
        this.webView = null;
        this.fullscreen = false;
    }

    public VideoFullscreenChromeClient(View content, VideoContainerLayout container, View loading)
    {
        this.contentView = content;
        this.containerView = container;
        this.loadingView = loading;
        this.webView = null;
        this.fullscreen = false;
    }

    /**
     * @param content The view that is hidden while the video is shown in fullscreen
     * @param container The container the video view is placed in
     * @param loading A View to be shown while the video is loading. May be null.
     * @param web The WebView handling the video. Used to run the Javascript that detects the video end. May be null.
     */
    public VideoFullscreenChromeClient(View content, VideoContainerLayout container, View loading, VideoEnabledWebView web)
    {
        this.contentView = content;
        this.containerView = container;
        this.loadingView = loading;
        this.webView = web;
        this.fullscreen = false;
    }

    public boolean isFullscreen()
    {
        return fullscreen;
    }

    public void setFullscreenListener(FullscreenListener listener)
    {
        this.fullscreenListener = listener;
    }

    /**
     * Only a FrameLayout custom view is handled; any other view is ignored, its callback is not
     * kept and fullscreen stays false.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback)
    {
        if (view instanceof FrameLayout)
        {
            FrameLayout frameLayout = (FrameLayout) view;
            // Read before the frame is moved into the container; its type decides which
            // end-of-video mechanism is used.
            View focusedChild = frameLayout.getFocusedChild();

            // Save video related variables
            this.fullscreen = true;
            this.fullscreenView = frameLayout;
            this.customViewCallback = callback;

            // Hide the non-video view, add the video view, and show it
            contentView.setVisibility(View.GONE);
            // Inserted at index 1, between the container's two placeholders.
            containerView.addVideoView(fullscreenView);
            containerView.setVisibility(View.VISIBLE);
            
            // For a VideoView, onPrepared hides the loading view, and completion or an unhandled
            // error leaves fullscreen.
            if (focusedChild instanceof VideoView)
            {
                // android.widget.VideoView
                VideoView videoView = (VideoView) focusedChild;
                
                // Handle all the required events
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            }
            else
            {
                // A video shown in a SurfaceView
                if (webView != null && webView.getSettings().getJavaScriptEnabled() && focusedChild instanceof SurfaceView)
                {
                    // Run javascript code that detects the video end and notifies the Javascript interface
                	String js = "javascript:";
                	// The script keeps the last hooked video in a page global, so entering
                	// fullscreen again on the same element adds the ended listener only once.
                	js += "var _ytrp_html5_video_last;";
                	js += "var _ytrp_html5_video = document.getElementsByTagName('video')[0];";
                	js += "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {";
                	{
	                	js += "_ytrp_html5_video_last = _ytrp_html5_video;";
	                	js += "function _ytrp_html5_video_ended() {";
	                	{
		                	js += "_VideoEnabledWebView.notifyVideoEnd();"; // Must match the Javascript interface name and method of VideoEnabledWebView
	                	}
	                	js += "}";
	                	js += "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
                	}
                	js += "}";
                	// A javascript: URL runs the script in the page already loaded.
                	webView.loadUrl(js);
                }
            }

            // Notify full-screen change
            if (fullscreenListener != null)
            	fullscreenListener.onFullscreenChanged(true);
        }
    }
    
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
    {
        // The requested orientation is ignored.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView()
    {
        // The flag turns later calls from onCompletion or exitFullscreen into no-ops once
        // fullscreen has been left.
        if (fullscreen)
        {
        	// Hide the video view, remove it, and show the non-video view
            containerView.setVisibility(View.GONE);
            // Removes child 1, which the fullscreen check ensures is the video view added in
            // onShowCustomView.
            containerView.removeVideoView();
            contentView.setVisibility(View.VISIBLE);

            // Call back, except for chromium callbacks
            if (customViewCallback != null && !customViewCallback.getClass().getName().contains(".chromium."))
            	customViewCallback.onCustomViewHidden();

            // Reset local video-related variables
            this.fullscreen = false;
            this.fullscreenView = null;
            this.customViewCallback = null;

            // Notify full-screen change
            if (fullscreenListener != null)
            	fullscreenListener.onFullscreenChanged(false);
        }
    }
    
    @Override
    public View getVideoLoadingProgressView()
    {
    	View view;
    	
        // Made visible each time the web view asks; only the VideoView path hides it again, in
        // onPrepared.
        if (loadingView != null)
        {
            loadingView.setVisibility(View.VISIBLE);
            view = loadingView;
        }
        else
        	view = super.getVideoLoadingProgressView();

        return view;
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        // The video is starting
        if (loadingView != null)
        	loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // Hide the full-screen view and show the embedded view
        onHideCustomView();
    }
    
    /**
     * Returning false marks the error as unhandled, so MediaPlayer then calls onCompletion, which
     * leaves fullscreen.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        return false;
    }
    
    /**
     * Leaves fullscreen mode if it is active.
     * @return Returns true if fullscreen mode was left, and false if it was not active
     */
    public boolean exitFullscreen()
    {
    	boolean result;
    	
        if (fullscreen)
        {
        	onHideCustomView();
        	result = true;
        }
        else
        	result = false;

        return result;
    }

    /**
     * Snapshots bar state, window flags and, above SDK 10, system UI visibility before any
     * fullscreen change, so leaving fullscreen restores the state at this call and drops changes
     * made in between.
     */
    @SuppressLint("NewApi")
    public static VideoFullscreenChromeClient create(MyPageActivity activity, View contentView, VideoContainerLayout containerView, VideoEnabledWebView webView, FullscreenListener fullscreenListener)
    {
    	VideoFullscreenChromeClient videoFullscreenChromeClient;
    	
    	boolean barShown = UiUtils.isBarShown(activity);
    	int originalWindowFlags = activity.getWindow().getAttributes().flags;
    	
        if (UiUtils.getSdkVersion()>Build.VERSION_CODES.GINGERBREAD_MR1)
        {
            // Static, so the latest create call sets the value every listener restores; stays -1
            // at SDK 10 and below, where it is also never applied.
            originalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        }
	    
	    // A plain ProgressBar is the loading view.
	    ProgressBar progressBar = new ProgressBar(activity);
	    videoFullscreenChromeClient = new DefaultVideoChromeClient(contentView, containerView, progressBar, webView);
	    
	    // The window listener changes the window first, then forwards to the caller's listener,
	    // which may be null.
	    videoFullscreenChromeClient.setFullscreenListener(new WindowFlagsFullscreenListener(barShown, activity, originalWindowFlags, fullscreenListener));
	    return videoFullscreenChromeClient;
    }

    public interface FullscreenListener
    {
    	public void onFullscreenChanged(boolean fullscreen);
    }
    
    /**
     * A horizontal container that shows the video view between two placeholder views.
     */
    public static class VideoContainerLayout extends MyLinearLayout
    {
    	/**
    	 * The two "." text views are placeholders; the video view goes between them at index 1.
    	 */
    	public VideoContainerLayout(Context context)
    	{
    		super(context);
    		
			setOrientation(LinearLayout.HORIZONTAL);
			
			// Two placeholder views; the video view is inserted between them
			TextView tv;
			
			tv = new TextView(getContext()); tv.setText("."); addView(tv);
			tv = new TextView(getContext()); tv.setText("."); addView(tv);
    	}
    	
    	/**
    	 * Width 0 with weight 1 gives the video all width the placeholders leave over.
    	 */
    	public void addVideoView(View view)
    	{
    		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( 0, FrameLayout.LayoutParams.MATCH_PARENT );
		    layoutParams.weight = 1;
    		
    		addView(view, 1, layoutParams);
    	}
    	
    	/**
    	 * Precondition: a video view was added; otherwise this removes the second placeholder.
    	 */
    	public void removeVideoView()
    	{
    		removeViewAt(1);
    	}
    }
}
