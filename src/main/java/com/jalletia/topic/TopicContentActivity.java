/*
 * A base page that shows one topic as HTML in a TopicPageView, together with a comment view, video
 * fullscreen support and a back-stack of visited urls. initPage builds the layout, wires the page
 * view to a UrlPageLoadder and calls loadUrl. The loader calls fetchData, which delegates to the
 * subclass's loadContent. The result comes back through TopicPageView.loadContent, which applies
 * comments, the save toggle, HTML preparation, processContent and the title. A back press first
 * leaves video fullscreen, then pops the history, and only then closes the page.
 */
package com.jalletia.topic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.model.CommentData;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;
import com.jalletia.util.UrlPageLoadder;
import com.jalletia.util.VideoFullscreenChromeClient;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 子类可以改写的函数: onCreate, onKeyDown, onResume, onPause
 */
public abstract class TopicContentActivity extends MyPageActivity{
	protected TopicPageView contentView;
	protected UrlPageLoadder pageLoader;
	MyCommentView commentView;
	String topicId; 
	TopicHtml.TopicData topicData;
	TopicSaveItem saveItem;
	VideoFullscreenChromeClient backHandler;
	/**
	 * Cleared on the first non-null load, so the save toggle header is created once per activity.
	 */
	boolean firstLoad = true;
	/**
	 * Urls replaced by loadUrl, most recent last. The back key pops them.
	 */
	protected ArrayList<String> history = new ArrayList<String>();
	/**
	 * Empty means nothing has loaded yet, so the first loadUrl pushes nothing to history.
	 */
	String currentUrl = "";
	/**
	 * Set through setNavVisible. When false, the page title is not replaced with the topic title.
	 */
	boolean showTitle = true;
	
	public void setNavVisible(boolean isVisible){
		this.showTitle = isVisible;
	}
	
	/**
	 * Pushes the previous url before replacing it. For example, loading A and then B leaves
	 * history as [A] and currentUrl as B, and a back press reloads A.
	 */
	public void loadUrl(String url){
		pageLoader.loadUrl(url);
		if (currentUrl.length() != 0){
			history.add(currentUrl);
		}
		currentUrl = url;
	}

	@Override
	public void finish() {
		super.finish();
		// Posts a PostFinishTask to run 100 ms after finishing.
		UiUtils.postDelayed(new PostFinishTask(this), 100L);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK){
			// Fullscreen video consumes the back press first.
			if (backHandler.exitFullscreen()){
				return true;
			}
			if (history.size() != 0){
				// Reloads through pageLoader directly rather than loadUrl, so the popped url is
				// not pushed back onto history.
				currentUrl = history.remove(history.size() - 1);
				pageLoader.loadUrl(currentUrl);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		// Fullscreen is exited before the superclass pause runs, and the page view's pause hook
		// runs after it.
		backHandler.exitFullscreen();
		super.onPause();
		contentView.invokeOnPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		contentView.invokeOnResume();
	}
	
	public abstract TopicHtml.TopicData loadContent(String url, int page) throws Exception;
	public abstract String processContent(String content);
	
	public void setWebViewListener(MyWebView.UrlInterceptor listener){
		contentView.setUrlInterceptor(listener);
	}
	
	public void setZoomEnabled(boolean enabled){
		contentView.setZoomEnabled(enabled);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Subclasses that need autoLoad true call initPage directly, as LocalTopicContentActivity
		// does. super.onCreate runs inside initPage.
		initPage(savedInstanceState, false);
	}
	
	/**
	 * Reads url, topic_type (default empty) and show_html_title (default true) from the extras
	 * written by startTopicPage. The order matters: the comment view and video container join the
	 * layout before the chrome client is created from them, the loader gets its page view before
	 * commentView attaches to it, and loadUrl comes last.
	 */
	protected void initPage(Bundle savedInstanceState, boolean autoLoad){
		super.onCreate(savedInstanceState);
		Bundle arguments = getIntent().getExtras();
		String url = arguments.getString(UiUtils.getString(R.string.url));
		topicId = UiUtils.getString(arguments, UiUtils.getString(R.string.topic_type), "");
		MyLinearLayout pageLayout = new MyLinearLayout(this); 
		setContentView(pageLayout);
		commentView = new MyCommentView(this);
		VideoFullscreenChromeClient.VideoContainerLayout flashLayout = new VideoFullscreenChromeClient.VideoContainerLayout(this);
		pageLayout.addView(commentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pageLayout.addView(flashLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentView = new TopicPageView(this);
		contentView.setShowTitle(arguments.getBoolean(UiUtils.getString(R.string.show_html_title), true));
		backHandler = VideoFullscreenChromeClient.create(this, commentView, flashLayout, 
				contentView, createFullscreenListener());
		contentView.setWebChromeClient(backHandler);
		pageLoader = new UrlPageLoadder(this);
		pageLoader.setPageView(contentView);
		pageLoader.setAutoLoad(autoLoad);
		commentView.attachLoader(pageLoader);
		loadUrl(url);
	}
	
	protected VideoFullscreenChromeClient.FullscreenListener createFullscreenListener(){
		return new CommentFullscreenListener(this);
	}
	
	public MyCommentView getCommentView(){
		return commentView;
	}
	
	public void setCommentVisible(boolean isVisible){
		commentView.setCommentHidden(!isVisible);
	}
	
	public void setFirstLoad(boolean first){
		firstLoad = first;
	}
	
	public class TopicPageView extends TopicPageLoader.TopicContentView{
		final TopicContentActivity activity = TopicContentActivity.this;

		public TopicPageView(Context context) {
			super(context);
		}

		@Override
		public boolean loadContent(Object data){
			// A null fetch result reports failure without touching any view.
			if (data == null){
				return false;
			}
			topicData = (TopicHtml.TopicData) data;
			// The comment tag is derived from the title. For example, the title abc gives
			// tiezi_abc.
			CommentData commentData = new CommentData(topicData.title, getTopicTag(topicData.title));
			commentView.showComment(commentData);
			
			// The save toggle is built only on the first loaded page. Later loads keep it, and its
			// saved state is not recomputed.
			if (firstLoad){
				firstLoad = false;
				saveItem = new SaveToggleItem(this, getContext());
				int padding = UiUtils.getDimen(R.dimen.dp8);
				saveItem.setPadding(0, padding, 0, padding);
				saveItem.setSaved(TopicSaveManager.isSaved(topicData));
				TopicContentActivity.this.setHeaderView(saveItem);
			}

			// StringUtils prepares the HTML first, and then the subclass's processContent runs,
			// both before the superclass renders it.
			topicData.content = StringUtils.prepareHtml(TopicContentActivity.this, topicData.content);
			topicData.content = TopicContentActivity.this.processContent(topicData.content);
			if (TopicContentActivity.this.showTitle){
				TopicContentActivity.this.setPageTitle(topicData.title);
			}
			return super.loadContent(data);
		}
		
		@Override
		public boolean hasHtmlContent(){
			return true;
		}
		
		@Override
		public Object fetchData(String url, int page) throws Exception{
			// Called by the page loader. It forwards to the activity's loadContent, and any
			// exception from there propagates.
			return TopicContentActivity.this.loadContent(url, page);
		}
	}
	
	public void setSaveItemHidden(boolean isHidden){
		// saveItem exists only after the first page has loaded.
		UiUtils.setGone(saveItem, isHidden);
	}
	
	public void setLoadImages(boolean enabled){
		contentView.getSettings().setLoadsImagesAutomatically(enabled);
	}
	
	public void setShowHtmlTitle(boolean show){
		contentView.setShowTitle(show);
	}
	
	public interface NodeTransformer{
		String transform(Element e);
	}
	
	public static String getTopicTag(String id){
		return String.format("tiezi_%s", id);
	}
	
	/**
	 * replaceAll treats href as a pattern, which matches the literal word everywhere in the
	 * string, including visible text. Anchor tags therefore no longer carry an href attribute.
	 * Null is returned unchanged.
	 */
	public static String replaceHref(String content){
		if (content != null){
			return content.replaceAll("href", "hxrxexf");
		}else{
			return content;
		}
	}
	
	/**
	 * Null, empty, or input without the segment is returned as is.
	 */
	public static String removeSegment(String s, String segment){
		if (!StringUtils.isEmpty(s)){
			if (s.contains(segment)){
				return StringUtils.remove(s, segment);
			}
		}
		return s;
	}
	
	/**
	 * Each element matched by selector goes to transformer. A non-empty result replaces that
	 * element's inner HTML with the video markup for videoType. An exception from one element
	 * skips it, and the loop continues. The serialized HTML goes through prepareHtml again only if
	 * at least one element changed.
	 */
	public static String replaceNodes(Activity activity, Element html, 
			VideoTopicContentActivity.VideoNodeType videoType, 
			String selector, NodeTransformer transformer){
		Iterator<Element> itr = html.select(selector).iterator();
		boolean isDirty = false;
		while(itr.hasNext()){
			Element element = itr.next();
			try{
				String src = transformer.transform(element);
				if (!StringUtils.isEmpty(src)){
					element.html(VideoTopicContentActivity.buildVideoHtml(videoType, src));
					isDirty = true;
				}
			}catch(Exception e){}
		}
		String content = html.html();
		if (isDirty){
			content = StringUtils.prepareHtml(activity, content);
		}
		return content;
	}
	
	public interface LoadCallback{
		void onLoaded(TopicHtml.TopicData data, boolean success);
	}
	
	public static void startTopicPage(Context context, String title, String url, Class<?> cls){
		startTopicPage(context, title, "", url, cls);
	}
	
	/**
	 * The shorter overloads default showTitle to true and topicType to empty.
	 */
	public static void startTopicPage(Context context, String title, String topicType, String url, Class<?> cls){
		startTopicPage(context, title, true, topicType, url, cls);
	}
	
	public static void startTopicPage(Context context, String title, boolean showTitle, String topicType, String url, Class<?> cls){
		// title is passed to createArguments. The other keys are read back in initPage.
		Bundle arguments = createArguments(title);
		arguments.putString(UiUtils.getString(R.string.url), url);
		arguments.putBoolean(UiUtils.getString(R.string.show_html_title), showTitle);
		arguments.putString(UiUtils.getString(R.string.topic_type), topicType);
		UiUtils.startActivity(context, cls, arguments);
	}
}
