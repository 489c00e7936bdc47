package com.jalletia.options;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.advertise.AdManager;
import com.jalletia.options.OptionsPage.OptionItemView;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;

/**
 * About page. It stacks settings, feedback and rating, version info, recommendation banner and
 * sponsor notice, in that order.
 */
public class OptionsAboutActivity extends MyPageActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideOptionsMenu();
		// The layout must be set before findViewById can locate the container.
		setContentView(R.layout.options_container);
		setPageTitle(UiUtils.getString(R.string.about));
		LinearLayout optionsContainer = (LinearLayout) findViewById(R.id.options_container);
		// The settings group comes from OptionsSettings and is added ahead of the groups built
		// here.
		optionsContainer.addView(OptionsSettings.createOptionsGroup(this), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		{//意见反馈
			OptionsGroup group = new OptionsGroup(this);
			group.addTitle(R.string.feedback);
			OptionItemView feedBack = new OptionItemView(this, "意见反馈", "分享您的意见，让软件更易用、实用");
			group.addItem(feedBack);
			feedBack.setOnClickListener(new FeedbackClickListener(this));
			// On the "xm" channel the rating item is left out, so this group holds only feedback.
			if(!UiUtils.isChannel("xm")) {
				OptionItemView grade = new OptionItemView(OptionsAboutActivity.this, UiUtils.getString(R.string.grade), "您的支持是我们最大的惊喜");
				group.addItem(grade);
				grade.setOnClickListener(new RateAppClickListener(this));
			}
			optionsContainer.addView(group, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		}

		{//版本信息 
			OptionsGroup versionGrp = new OptionsGroup(this);
			versionGrp.addTitle("版本信息");
			// The item's title is the app's version name. Tapping it runs
			// CheckUpdateClickListener.
			OptionItemView version = new OptionItemView(this, UiUtils.getVersionName(
					OptionsAboutActivity.this), "点击获取最新版本");
			versionGrp.addItem(version); 
			version.setOnClickListener(new CheckUpdateClickListener(this));
			// With a null subtitle, the item shows only its title.
			OptionItemView updateInfo = new OptionItemView(this, "版本更新记录", null);
			updateInfo.setOnClickListener(new VersionHistoryClickListener(this));
			versionGrp.addItem(updateInfo);
			optionsContainer.addView(versionGrp,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		}
		
		// On the "mopo" channel no banner is created. Elsewhere Recommend.create may return null,
		// and then nothing is added.
		if(!UiUtils.isChannel("mopo")) {
			com.jalletia.util.Recommend.RecommendView adBanner = com.jalletia.util.Recommend.create(this);
			if(adBanner != null)
				optionsContainer.addView(adBanner,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT); 
		}
		
		{//广告说明 
			OptionsGroup sponsorGrp = createSponsorGroup(this);
			// The group is null when ads are off, and is then skipped.
			if(sponsorGrp != null)
				optionsContainer.addView(sponsorGrp,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		}
		
	}
	/**
	 * Static and takes any Context. It returns a group only when an AdManager instance exists and
	 * ads are enabled, and returns null otherwise.
	 */
	public static OptionsGroup createSponsorGroup(Context context) {
		if (AdManager.getInstance() != null && AdManager.AdBannerView.isAdEnabled()){
			OptionsGroup sponsorOG = new OptionsGroup(context);
			sponsorOG.addTitle("致亲爱的用户：");
			// The notice is a single item with no subtitle. It is added with addView rather than
			// addItem, so it does not get addItem's fixed row height and can grow with the long
			// text.
			sponsorOG.addView(new OptionItemView(context, 
					StringUtils.toDisplayText("软件有广告，向大家致以歉意！我们深知加入广告的不好..." +
							"\n但，团队不断改进的唯一收入来源，就是广告。" +
							"我们承诺软件不会加入积分，或是广告推送等流氓圈钱的行为，只求资金足够支撑团队对软件的不断改进。" +
							"\n希望大家多多体谅，多多支持！"),null));
			return sponsorOG;
		}
		return null;
	}
	}
