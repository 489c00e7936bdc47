/*
 * Shows the version history: an optional intro paragraph followed by one view per version. The
 * versions are read from a raw text resource whose id arrives in the intent extras.
 * readVersionEntries groups the lines into entries, and onCreate lays them out with horizontal
 * padding, styling the first entry differently.
 */
package com.jalletia.options;

import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.FileUtils;
import com.jalletia.util.LogTag;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class VersionUpdateInfoActivity extends MyPageActivity{

	/**
	 * Chooses between showing the intro paragraph and hiding the word view.
	 */
	boolean showIntro = true;
	class VersionEntry {
		String title = "";
		String body = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		// The extras are read before super.onCreate. The id is the raw resource that
		// VersionHistoryClickListener put there.
		int versionFile = bundle.getInt(UiUtils.getString(R.string.version_file));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.version_update_info);
		TextView word = (TextView) findViewById(R.id.word);
		if(showIntro)
			word.setText("　　感谢亲对" + UiUtils.getAppName() + "的关注与使用，希望它能对您有所帮助。" +
					"如果您喜欢它，请务必把它介绍给您的亲朋好友，让它继续发展。我们渴望您的意见，你的支持是我们最大的动力，让我们一起把"+UiUtils.getAppName()+"做到最好。");
		else
			UiUtils.setGone(word, true);
		LinearLayout container = (LinearLayout) findViewById(R.id.container);
		ArrayList<VersionEntry> versionEntries = readVersionEntries(versionFile);
		int size = versionEntries.size();
		int padding = UiUtils.getDimen(R.dimen.dp20);
		for(int i = 0;i < size;i++){
			VersionEntry versionEntry = versionEntries.get(i);
			VersionRecordsView versionView = new VersionRecordsView(this);
			versionView.setVersionAndRecords(versionEntry.title,versionEntry.body);
			versionView.setContainerPadding(padding, 0, padding, 0);
			// Only the first entry, the one at the top of the file, gets styleVersion.
			if(i == 0)
				versionView.styleVersion();
			container.addView(versionView, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		}
	}

	// Lines starting with a bullet are records of the preceding version title
	private ArrayList<VersionEntry> readVersionEntries(int versionFile) {
		InputStream file = FileUtils.openRawStream(versionFile);
		BufferedReader reader = null;
		try {
			// The raw file is decoded as GB2312 text.
			reader = new BufferedReader(new InputStreamReader(file,"gb2312"));
		} catch (UnsupportedEncodingException e) {
			UiUtils.logError(LogTag.get(), e);
		}
        ArrayList<VersionEntry> entries = new ArrayList<VersionEntry>();
        String line = null;
        VersionEntry currentVersionEntry = null;
        try{
	        while((line = reader.readLine()) != null){
	        	// Lines are trimmed, so indentation is ignored and whitespace-only lines are
	        	// skipped.
	        	line = line.trim();
	            if(line.length() == 0)
	                continue;
	            if(line.startsWith("●")){
	            	// For example, a title "v2.0" followed by "●A" and "●B" gives the body
	            	// "●A\n●B". The bullet is kept in the text.
	            	currentVersionEntry.body +=(currentVersionEntry.body.length()==0?"":"\n") + line;
	            }else{
	            	// A non-bullet line closes the current entry and starts a new one, with this
	            	// line as its title.
	            	if(currentVersionEntry != null)
	            		entries.add(currentVersionEntry);
	            	currentVersionEntry = new VersionEntry();
	            	currentVersionEntry.title = line;
	            }
	        }
	        // The last entry has no following title to close it, so it is added after the loop.
	        if(currentVersionEntry != null)
        		entries.add(currentVersionEntry);
            reader.close();
            file.close();
        }catch(IOException e){
            UiUtils.logError(LogTag.get(), e);
        }
        // Entries completed before an IOException are still returned.
        return entries;
    }
	
}
