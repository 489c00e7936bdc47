package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/** A video search page for the SearchInfo extra. */
public class VideoSearchActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoSearchView searchView = new VideoSearchView(this);
		setContentView(searchView);
		searchView.setSearch((VideoSearchView.SearchInfo) getIntent().getSerializableExtra(UiUtils.getString(R.string.activity_data)));
	}

	public static void start(Context context, VideoSearchView.SearchInfo info) {
		Bundle arguments = createArguments(info.keyword);
		arguments.putSerializable(UiUtils.getString(R.string.activity_data), info);
		UiUtils.startActivity(context, VideoSearchActivity.class, arguments);
	}
}
