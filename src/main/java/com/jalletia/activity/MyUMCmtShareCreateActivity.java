/*
 * Abstract screen for composing a post with CommunitySDK. onCreate builds a layout with a weighted
 * scroll area and a publish button below it, which gets a PublishClickListener built with this
 * activity. Subclasses implement onPublish, fill the scroll area through addContentView (for
 * example with a ShareCreateView of title and info fields), and return the finished item through
 * submitResult. submitResult stores the item as a serializable result and finishes.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

public abstract class MyUMCmtShareCreateActivity extends MyDoubleKeyBackActivity{
	CommunitySDK communitySdk;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		communitySdk =CommunityFactory.getCommSDK(this);
		setExitPrompt("再按一次退出编辑");
		setDoubleBackEnabled(false);
		MyLinearLayout mainLayout = new MyLinearLayout(this);
		setContentView(mainLayout);
		
		// Height 0 with weight 1 is the LinearLayout idiom for giving this child all the space the
		// button does not use.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		params.weight = 1;
		contentScroll = new ScrollView(this);
		contentScroll.setFillViewport(true);
		mainLayout.addView(contentScroll, params);
		
		BtnAdd btn = new BtnAdd(this);
		btn.setLabel("发布");
		btn.setOnClickListener(new PublishClickListener(this));
		mainLayout.addView(btn);
		
	}
	
	ScrollView contentScroll;
	
	/**
	 * A ScrollView accepts only one direct child, so call this once and nest further content
	 * inside that view.
	 */
	public void addContentView(View contentView){
		contentScroll.addView(contentView);
	}
	
	public abstract void onPublish(); 
	public static class ShareCreateView extends MyLinearLayout{
		public EditText titleEdit;
		public EditText infoEdit;
		
		/**
		 * findViewById searches this view after inflateLayout, so the layout must contain views
		 * with the ids title and info.
		 */
		public ShareCreateView(Context context) {
			super(context);
			this.setOrientation(VERTICAL);
			this.setBackgroundResource(R.drawable.white_border_gray);
			inflateLayout(R.layout.umcmt_share_create_view);
			titleEdit = (EditText) findViewById(R.id.title);
			titleEdit.setHint("命名...");
			infoEdit = (EditText) findViewById(R.id.info);
			infoEdit.setHint("用法解析...");
		}

		public void setTitleText(String title){
			titleEdit.setText(title);
		}
		
		public String getTitleText() {
			return titleEdit.getText().toString();
		}
		
		public void setTitleHint(String title){
			titleEdit.setHint(title);
		}

		public void setInfoText(String info){
			infoEdit.setText(info);
		}
		
		public void setInfoHint(String info){
			infoEdit.setHint(info); 
		}
		
		public String getInfoText() {
			return infoEdit.getText().toString();
		}

		public void addCustomView(View customView){
			// The index getChildCount()-2 places custom views before the last two children. With
			// children A, B, C the index is 1, so the new view lands between A and B.
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			addView(customView, getChildCount()-2, params);
		}
		
		public void addCustomLayout(int layoutId){
			addCustomView(UiUtils.inflate(layoutId));
		}
		
		public void setInfoHeight(int vgapDimenId){
			// Width matches parent; the height is the dimension resource's size.
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.getDimension(vgapDimenId));
			infoEdit.setLayoutParams(params);
		}
		
	}
	
	public void submitResult(UMCmtListLoadder.JsonCodec data){
		Bundle bundle = new Bundle();
		// The data goes under the activity_data string key as a Serializable, so the caller reads
		// it back with that key before this screen finishes.
		bundle.putSerializable(UiUtils.getString(R.string.activity_data), data);
		UiUtils.setResult(this, Activity.RESULT_OK, bundle);
		finish();
	}
	
}
