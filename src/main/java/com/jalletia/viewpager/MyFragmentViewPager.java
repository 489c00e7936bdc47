/*
 * Base pager whose pages are fragments made from a list of data items. setup installs a
 * FragmentPagerAdapter over the items, the adapter builds one MyFragment for each position it is
 * asked for, and each fragment gets its view from the pager's createView. Every fragment the
 * adapter builds is also added to the fragments list. showNext and showPrevious move one page at a
 * time and show a toast at either end.
 */
package com.jalletia.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;

import java.util.ArrayList;

public abstract class MyFragmentViewPager extends ViewPager {

	/**
	 * Callback kept for the host activity; this class only stores it and returns it.
	 */
	MyViewPagerActivity.PageCallback listener = null;

	public MyFragmentViewPager(Context context) {
		super(context);
		// FragmentPagerAdapter names its fragments by the container's id, so a pager made in code
		// needs an id.
		setId(R.id.viewPager);
		initFragments();
	}

	public MyFragmentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFragments();
	}
	
	public void setListener(MyViewPagerActivity.PageCallback listener) {
		this.listener = listener;
	}

	public MyViewPagerActivity.PageCallback getListener() {
		return listener;
	}

	ArrayList<MyFragment> fragments;
	private void initFragments() {
		fragments = new ArrayList<>();
	}
	
	private class FragmentAdapter extends FragmentPagerAdapter {

		ArrayList<? extends Object> items;
		public FragmentAdapter(FragmentManager fm, ArrayList<? extends Object> items) {
			super(fm);
			this.items = items;
		}

		@Override
		public Fragment getItem(int position) {
			MyFragment fragment = new MyFragment(MyFragmentViewPager.this, items.get(position));
			// The position outlives a recreation, when the system builds the fragment again.
			Bundle args = new Bundle();
			args.putInt("position", position);
			fragment.setArguments(args);
			fragments.add(fragment);
			return fragment;
		}

		@Override
		public int getCount() {
			return items.size();
		}
		
        @Override
        public int getItemPosition(Object object){
            // POSITION_NONE marks every page as removed, so notifyDataSetChanged makes the pager
            // rebuild all of its pages.
            return PagerAdapter.POSITION_NONE;
        }
		
	}
	
	/**
	 * The lint check is suppressed because this fragment takes its pager and data through its
	 * constructor. The fragment manager takes only public static fragment classes, and builds them
	 * again after a recreation with the no-argument constructor: such a fragment finds its pager as
	 * its container and its data by the position in its arguments.
	 */
	@SuppressLint("ValidFragment")
	public static class MyFragment extends Fragment {
		
		private MyFragmentViewPager pager;
		private Object data;

		public MyFragment(MyFragmentViewPager pager, Object data) {
			this.pager = pager;
			this.data = data;
		}

		public MyFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			if (pager == null) {
				pager = (MyFragmentViewPager) container;
				// A restored fragment reads its data from the adapter's items, so setup must have
				// run on the pager before the fragment's view is made.
				data = ((FragmentAdapter) pager.getAdapter()).items.get(getArguments().getInt("position"));
			}
			return pager.createView(inflater, container, data);
		}
		
	}

	public void setup(FragmentManager fm, ArrayList<? extends Object> items, int index) {
		setAdapter(new FragmentAdapter(fm, items));
		// An index outside 0 to size minus 1 is ignored, and setCurrentItem is not called.
		if (items.size() > index && index >= 0) {
			setCurrentItem(index);
		}
	}
	
	public void showNext() {
		int index = getCurrentItem();
		// With 5 pages, index 4 is the last one, so a toast is shown instead of moving.
		if (index == getAdapter().getCount() - 1) {
			ToastUtils.show(getContext(), R.string.tip_no_behind);
		} else {
			setCurrentItem(index + 1);
		}
	}
	
	public void showPrevious() {
		int index = getCurrentItem();
		if (index == 0) {
			ToastUtils.show(getContext(), R.string.tip_no_front);
		} else {
			setCurrentItem(index - 1);
		}
	}

	public abstract View createView(LayoutInflater inflater, ViewGroup container, Object data);

}
