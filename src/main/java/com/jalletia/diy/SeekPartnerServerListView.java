/*
 * Shows a server picker. setServerList fills a column of big-server labels and selects the first.
 * Tapping a label runs selectBig, which highlights it, stores its index in selected, and loads its
 * zone names into the grid. A grid tap uses that index and the tapped position to report both
 * names through onServerChosen.
 */
package com.jalletia.diy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Server picker: the big servers on the left, the zones of the selected one in a grid on the
 * right; a tap on a zone reports the choice.
 */
public abstract class SeekPartnerServerListView extends MyLinearLayout {
	/** Big servers in order, each with its zone names. */
	public static class ServerListBuilder implements Serializable {
		/**
		 * The two lists are parallel: addServer("A", "a1", "a2") puts A and {a1, a2} at the same
		 * index.
		 */
		private static final long serialVersionUID = 1L;
		final ArrayList<String> bigServers = new ArrayList<String>();
		final ArrayList<String[]> smallServers = new ArrayList<String[]>();

		public ServerListBuilder addServer(String bigServer, String... smalls) {
			bigServers.add(bigServer);
			smallServers.add(smalls);
			return this;
		}
	}

	LinearLayout bigList;
	SeekPartnerServerGridView grid;
	ServerListBuilder servers;
	/**
	 * -1 until setServerList selects the first server.
	 */
	int selected = -1;

	public SeekPartnerServerListView(Context context) {
		super(context);
		inflateContent(R.layout.diy_server_list);
		bigList = (LinearLayout) findViewById(R.id.big_servers);
		grid = (SeekPartnerServerGridView) findViewById(R.id.server_grid);
		grid.setSpacing(UiUtils.getDimension(R.dimen.normal_spacing));
		// Tall enough for a line of text inside the cell padding.
		grid.setItemHeight(UiUtils.getDimension(R.dimen.dp40));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// selected says which zone array is shown, so position indexes into that server's
				// zones.
				onServerChosen(servers.bigServers.get(selected), servers.smallServers.get(selected)[position]);
			}
		});
	}

	abstract void onServerChosen(String bigServer, String smallServer);

	public void setServerList(ServerListBuilder servers) {
		this.servers = servers;
		bigList.removeAllViews();
		for (int i = 0; i < servers.bigServers.size(); i++) {
			TextView tv = (TextView) UiUtils.inflate(R.layout.textview_normal_font);
			int p = UiUtils.getDimension(R.dimen.dp10);
			tv.setPadding(p, p, p, p);
			tv.setText(servers.bigServers.get(i));
			tv.setTextColor(Color.WHITE);
			// A final copy lets each label's listener keep its own index.
			final int index = i;
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectBig(index);
				}
			});
			bigList.addView(tv);
		}
		// Index 0 is read at once, so the builder needs at least one big server.
		selectBig(0);
	}

	/** Shows the zones of big server i and marks it. */
	void selectBig(int i) {
		selected = i;
		for (int k = 0; k < bigList.getChildCount(); k++) {
			// The selected label gets a solid background and the rest become transparent.
			bigList.getChildAt(k).setBackgroundColor(k == i ? Color.parseColor("#FF5e5e5e") : Color.TRANSPARENT);
		}
		// The zones are copied into a new ArrayList, since Arrays.asList is a fixed-size view of
		// the array.
		grid.setItems(new ArrayList<String>(Arrays.asList(servers.smallServers.get(i))), 1);
	}
}
