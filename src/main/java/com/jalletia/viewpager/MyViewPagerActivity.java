/*
 * Base activity that shows a MyPageViewPager of serializable items above an optional ad banner.
 * launchWithFlags packs a PageData holding the items and a start index into the intent under the
 * activity_data key. onCreate reads it back, has the subclass build the pager, opens the start
 * page and attaches a ViewPagerActivityCallback. On each resume the banner is refreshed and the
 * pager's callback fires.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.jalletia.activity.MyFragmentActivity;
import com.jalletia.advertise.banner.AdBannerView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class MyViewPagerActivity extends MyFragmentActivity {

	AdBannerView adView;
	MyPageViewPager pager;
    /**
     * Carried in the intent Bundle as a single Serializable value.
     */
    public static class PageData implements Serializable{
    	private static final long serialVersionUID = 1L;
		public ArrayList<? extends Serializable> items;
    	public int startIndex;

		public PageData(ArrayList<? extends Serializable> items, int startIndex) {
			this.items = items;
			this.startIndex = startIndex;
		}
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getIntent().getExtras();
		PageData pageData = (PageData) data.getSerializable(UiUtils.getString(R.string.activity_data));
		pager = createPager(getSupportFragmentManager(), pageData.items, pageData.startIndex);
		// The pages come in the rows' order, so the tapped item is found by its name.
		if (pageData.startIndex >= 0 && pageData.startIndex < pageData.items.size()) {
			pager.showPage(String.valueOf(pageData.items.get(pageData.startIndex)));
		}
		pager.setListener(new ViewPagerActivityCallback(this));
		MyLinearLayout contentView = new MyLinearLayout(this);
		// A height of 0 with weight 1 lets the pager take the space the banner leaves.
		contentView.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		adView = AdBannerView.create(this);
		// create may return null; then no banner is added and the pager fills the whole layout.
		if (adView != null) {
			contentView.addView(adView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		setContentView(contentView);
	}
	
	@Override
	protected void onResume() {
		if (adView != null) {
			adView.refresh();
		}
		if (pager.getListener() != null) {
			pager.getListener().onTrigger();
		}
		super.onResume();
	}
	
	public static void launch(Context context, Class<?> cls, PageData pageData) {
		// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of the target
		// in the task, so no second copy is stacked.
		launchWithFlags(context, cls, pageData, Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
	
	public static void launchWithFlags(Context context, Class<?> cls, PageData pageData, int flags) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(UiUtils.getString(R.string.activity_data), pageData);
		UiUtils.startActivity(context, cls, bundle, flags);
	}
	
	public static ArrayList<String> toStringList(ArrayList<? extends Serializable> items) {
		if (items != null) {
			ArrayList<String> list = new ArrayList<String>();
			// Each item must be a String; the copy keeps the order, and a null list gives null.
			for(String item : (ArrayList<String>)items) {
				list.add(item);
			}
			return list;
		}
		return null;
	}
	
	public static String buildNameQuery(String queryBase, ArrayList<String> names) {
		if (names != null) {
			// A null names list leaves the query unchanged; otherwise a where clause is appended
			// that matches the name column against the joined names.
			queryBase = String.format("%s where name in (%s)", queryBase, MyDBManager.joinQuoted(names));
		}
		return queryBase;
	}
	
	public interface PageCallback {
		public void onTrigger(); 
	}
	
	public abstract MyPageViewPager createPager(FragmentManager manager, ArrayList<? extends Serializable> data, int startIndex);
}
