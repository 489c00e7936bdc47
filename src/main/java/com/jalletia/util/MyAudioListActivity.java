/*
 * Lists one AudioGroup, received as a serialized intent extra, and shows each entry with either a
 * download control or setup, play and pause controls. MyAudioList chooses between these by
 * checking the audio cache directory for a file at groupName/name.extension. The list owns one
 * AudioPlayer shared by every row, and onDestroy releases it. Groups and items are Serializable so
 * a whole group can travel inside the intent.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyAudioListActivity extends MyPageActivity {

	MyAudioList audioList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AudioGroup group = (AudioGroup) getIntent().getSerializableExtra(
				ResUtil.getString(R.string.activity_data));
		audioList = new MyAudioList(this);
		audioList.setItems(group.items);
		setContentView(audioList);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player when the page is destroyed, finished or not.
		audioList.release();
	}

	public static class AudioItem implements Serializable {

		private static final long serialVersionUID = 1L;

		String name;
		String url;
		/**
		 * 歌曲所在的分组，同时也是存放文件的目录的名字
		 */
		String groupName;

		public AudioItem(String name, String url, String groupName) {
			super();
			this.name = name;
			this.groupName = groupName;
			this.url = url;
		}

		/**
		 * Keeps the item name and takes only the URL's last dot-separated token as the extension:
		 * name song with a URL ending in x.mp3 gives song.mp3. A URL with no dot yields the whole
		 * URL as the extension.
		 */
		String getFileName() {
			String[] tokens = url.split("\\.");
			return String.format("%s.%s", name, tokens[tokens.length - 1]);
		}
	}

	public static class AudioGroup implements Serializable {

		private static final long serialVersionUID = 1L;

		ArrayList<AudioItem> items = new ArrayList<AudioItem>();
		/**
		 * 分组的名称，同时也是存放文件的目录的名字
		 */
		String groupName;

		public AudioGroup(String groupName) {
			super();
			this.groupName = groupName;
		}

		/**
		 * Each added item inherits this group's name, which is also its cache subdirectory;
		 * returning this lets calls be chained.
		 */
		public AudioGroup addItem(String name, String url) {
			items.add(new AudioItem(name, url, groupName));
			return this;
		}

	}

	public static class MyAudioList extends MyListView {

		/**
		 * Position of the row whose setup panel is shown; -1 means no row, because bind shows the
		 * panel only where playingIndex equals the row's position.
		 */
		int playingIndex = -1;
		AudioPlayer player;

		public MyAudioList(Context context) {
			super(context);
			setLoadMoreEnabled(true);
			player = new AudioPlayer();
		}

		public void release() {
			player.release();
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view,
				int position, long id) {

		}

		@Override
		public View getItemView(int position, View convertView,
				LayoutInflater inflater) {
			AudioItemView itemView;
			// Rows are recycled, so bind must reset all row state from the newly bound item.
			if (convertView == null) {
				itemView = new AudioItemView(getContext());
			} else {
				itemView = (AudioItemView) convertView;
			}
			itemView.bind((AudioItem) getItem(position), position);
			return itemView;
		}

		class AudioItemView extends MyLinearLayout {

			TextView titleView;
			LinearLayout setupContainer;
			ImageView setupButton;
			ImageView playButton;
			ImageView pauseButton;
			ProgressBar loadingBar;
			ImageView downloadButton;
			Button phoneButton;
			Button notificationButton;
			Button alarmButton;

			AudioItem audio = null;
			/**
			 * 该子项的位置，初始为-2
			 */
			int position = -2;

			public AudioItemView(Context context) {
				super(context);
				inflateLayout(R.layout.my_audio_list_item);
				titleView = (TextView) findViewById(R.id.name);
				setupContainer = (LinearLayout) findViewById(R.id.setup_container);
				setupButton = (ImageView) findViewById(R.id.setup);
				setupButton.setOnClickListener(new SetupClickListener(this));
				playButton = (ImageView) findViewById(R.id.play);
				playButton.setOnClickListener(new PlayClickListener(this));
				pauseButton = (ImageView) findViewById(R.id.pause);
				pauseButton.setOnClickListener(new PauseClickListener(this));
				loadingBar = (ProgressBar) findViewById(R.id.loading);
				downloadButton = (ImageView) findViewById(R.id.download);
				downloadButton
						.setOnClickListener(new DownloadClickListener(this));

				phoneButton = (Button) findViewById(R.id.phone);
				phoneButton.setOnClickListener(new PhoneClickListener(this));
				notificationButton = (Button) findViewById(R.id.notification);
				notificationButton
						.setOnClickListener(new NotificationClickListener(this));
				alarmButton = (Button) findViewById(R.id.alarm);
				alarmButton.setOnClickListener(new AlarmClickListener(this));
			}

			void play() {
				player.play(getKey());
			}

			public void bind(AudioItem audio, int position) {
				// audio is assigned first because isDownloaded builds its path from getKey, which
				// reads audio. Button visibility is checked against the file system on every bind,
				// so a newly downloaded file is reflected the next time the row is bound.
				this.audio = audio;
				titleView.setText(this.audio.name);
				updateButtons(isDownloaded());
				this.position = position;
				setupContainer
						.setVisibility(playingIndex == position ? VISIBLE
								: GONE);
			}

			void updateButtons(boolean isDownloaded) {
				ResUtil.setGone(setupButton, !isDownloaded);
				ResUtil.setGone(playButton, !isDownloaded);
				ResUtil.setGone(pauseButton, !isDownloaded);
				ResUtil.setGone(downloadButton, isDownloaded);
			}

			boolean isDownloaded() {
				// The key is appended to the cache directory string with no separator added
				// between them.
				return FileUtils.fileExists(CacheDirs.getAudioCacheDir() + getKey());
			}

			/**
			 * A relative key such as "g/a.mp3" under the audio cache dir. It is an empty string when
			 * nothing is bound.
			 */
			String getKey() {
				return audio == null ? "" : audio.groupName + '/'
						+ audio.getFileName();
			}

		}

	}

}
