/*
 * Lists partner posts, optionally scoped to a chosen big and small server. onCreate resolves a
 * server list, then either loads the list at once or shows ServerSelectView in a popup, whose
 * choice calls back into loadPartnerList. The add button goes through CreatePartnerClickListener
 * to the create screen, and onActivityResult posts the returned PartnerData as a comment.
 * PartnerForm and LaunchArgs are Serializable so they can travel in intent extras.
 */
package com.jalletia.diy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.diy.SeekPartnerListLoadder.PartnerData;
import com.jalletia.diy.SeekPartnerListLoadder.SeekPartnerLineAttr;
import com.jalletia.diy.SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType;
import com.jalletia.diy.SeekPartnerServerListView.ServerListBuilder;
import com.jalletia.umeng.AnalyticsConfig;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.util.PrefUtil;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

import java.io.Serializable;
import java.util.ArrayList;

public class SeekPartnerListActivity extends MyPageActivity {
	/**
	 * Holds an ordered list of line definitions plus a title. An addLine call without readOnly
	 * treats it as false, and one without a type makes the line TEXT.
	 */
	public static class PartnerForm implements Serializable {
		private static final long serialVersionUID = 1L;
		private ArrayList<SeekPartnerLineAttr> lines = new ArrayList<SeekPartnerLineAttr>();
		private String title;

		public PartnerForm(String title) {
			this.title = title;
		}

		public void addLine(String name, boolean required) {
			lines.add(new SeekPartnerLineAttr(name, required, false));
		}

		public void addLine(String name, boolean required, boolean readOnly) {
			lines.add(new SeekPartnerLineAttr(name, required, readOnly));
		}

		public void addLine(String name, boolean required, boolean readOnly, SeekPartnerLineType type) {
			lines.add(new SeekPartnerLineAttr(name, required, readOnly, type));
		}

		public ArrayList<SeekPartnerLineAttr> getLines() {
			return lines;
		}

		public String getTitle() {
			return title;
		}
	}

	public static class LaunchArgs implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title;
		public ServerListBuilder serverList = null;
		public PartnerForm form;

		/**
		 * Only form is set here; title and serverList start as null and are left for the caller to
		 * assign.
		 */
		public LaunchArgs(String title) {
			this.form = new PartnerForm(title);
		}
	}

	public static final String SERVER_LIST_KEY = "server_list";
	public static final String BIG_SERVER_NAME_KEY = "big_server_name";
	public static final String SMALL_SERVER_NAME_KEY = "small_server_name";

	boolean serverChosen = false;
	PopupWindow serverPopup = null;
	SeekPartnerListLoadder loader;
	CommunitySDK communitySdk;
	ServerListBuilder selectedServer;
	ImageView serverButton;
	LaunchArgs launchArgs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		launchArgs = (LaunchArgs) getIntent().getSerializableExtra(UiUtils.getString(R.string.activity_data));

		loader = new SeekPartnerListLoadder(this);
		loader.setVisibility(View.INVISIBLE);
		setContentView(loader);

		communitySdk = CommunityFactory.getCommSDK(this);
		loader.setClickListener(new CreatePartnerClickListener(this));

		serverButton = addIconButton(R.drawable.server_select, new ServerButtonClickListener(this));

		// Server list sources are tried in order: remote config (which also caches the string in
		// prefs), then the cached prefs string, then launchArgs.serverList.
		selectedServer = loadSavedServer();
		if (selectedServer == null) {
			selectedServer = parseServers(PrefUtil.getString(SERVER_LIST_KEY, ""));
		}
		if (selectedServer == null) {
			selectedServer = launchArgs.serverList;
		}

		// With no server list from any source, the server button is hidden and the unscoped list
		// is loaded.
		if (selectedServer == null) {
			UiUtils.setGone(serverButton, true);
			loadPartnerList(null, null);
		} else {
			String big = PrefUtil.getString(BIG_SERVER_NAME_KEY, null);
			String small = PrefUtil.getString(SMALL_SERVER_NAME_KEY, null);
			// A saved small server counts as an earlier choice. Without one, the picker popup is
			// posted after 500 ms and nothing loads until a server is picked.
			serverChosen = !StringUtils.isEmpty(small);
			if (serverChosen == false) {
				UiUtils.postDelayed(new ShowServerPopupRunnable(this), 500L);
			} else {
				loadPartnerList(big, small);
			}
		}
	}

	void showServerPopup() {
		SeekPartnerServerListView listView = new ServerSelectView(this, this);
		listView.setServerList(selectedServer);
		// The popup spans the full width and the full height.
		int width = UiUtils.getScreenWidth();
		serverPopup = UiUtils.createPopup(listView, width, ViewGroup.LayoutParams.MATCH_PARENT);
		serverPopup.setOnDismissListener(new ServerPopupDismissListener(this));
		serverPopup.showAsDropDown(page.getHeader());
	}

	/**
	 * When smallServer is null the list key is the form title. Otherwise the key is the joined
	 * server key and the page title gains the small server name.
	 */
	void loadPartnerList(String bigServer, String smallServer) {
		loader.setVisibility(View.VISIBLE);
		String title = launchArgs.form.getTitle();
		if (smallServer != null) {
			title = joinServerKey(launchArgs.form.title, bigServer, smallServer);
			setPageTitle(getPageTitle() + "：" + smallServer);
		}
		loader.loadList(title, launchArgs.form.lines, null);
	}

	/**
	 * Builds the per-server list key: for example ("Raid", "East", "3") gives "Raid_East_3", and a
	 * null part becomes the text null.
	 */
	public static String joinServerKey(String partnerName, String serverName, String zoneName) {
		return String.format("%s_%s_%s", partnerName, serverName, zoneName);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so any OK result is read as PartnerData and sent with the
		// logged-in user's gender.
		if (resultCode == RESULT_OK) {
			PartnerData partnerData = (PartnerData) data.getSerializableExtra(UiUtils.getString(R.string.activity_data));
			UMCmtListLoadder.CommentItem commentItem = new UMCmtListLoadder.CommentItem(partnerData, communitySdk.getConfig().loginedUser.gender);
			loader.sendComment(commentItem);
		}
	}

	/**
	 * Caches the remote string in prefs only when it parses, so a bad remote value leaves the last
	 * good cache untouched.
	 */
	public static ServerListBuilder loadSavedServer() {
		String server = AnalyticsConfig.getConfigParam(SERVER_LIST_KEY, "");
		ServerListBuilder it = parseServers(server);
		if (it != null) {
			PrefUtil.putString(SERVER_LIST_KEY, server);
		}
		return it;
	}

	/**
	 * For example, "A[1,2];B[3]" adds big server A with 1 and 2, and big server B with 3. An empty
	 * string, or any exception while splitting, yields null rather than a partial list.
	 */
	public static ServerListBuilder parseServers(String servers) {
		if (!StringUtils.isEmpty(servers)) {
			ServerListBuilder builder = new ServerListBuilder();
			try {
				// servers: big1[small1,small2];big2[small1,small2]
				String[] allBigServers = servers.split(";");
				for (String it : allBigServers) {
					String bigServer = StringUtils.substringBefore(it, "[");
					String smallServerStr = StringUtils.substringBetween(it, "[", "]");
					String[] smallServers = smallServerStr.split(",");
					builder.addServer(bigServer, smallServers);
				}
				return builder;
			} catch (Exception e) {
			}
		}
		return null;
	}

	public static Bundle createArgs(LaunchArgs args) {
		// Delegates with an empty title.
		return createArgs("", args);
	}

	public static Bundle createArgs(String title, LaunchArgs args) {
		Bundle bundle = createArguments(title);
		bundle.putSerializable(UiUtils.getString(R.string.activity_data), args);
		return bundle;
	}

}
