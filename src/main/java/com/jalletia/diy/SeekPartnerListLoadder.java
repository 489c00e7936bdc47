/*
 * Partner-post list built on UMCmtListLoadder, plus the types that describe and carry a post.
 * SeekPartnerLineAttr defines one form line. PartnerListLayout renders these lines as EditLine
 * rows and collects their values into PartnerData, which converts the name-value pairs to and from
 * JSON and checks the required lines. loadList stores the line definitions and binds
 * partnerListView.
 */
package com.jalletia.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SeekPartnerListLoadder extends UMCmtListLoadder {

	/**
	 * values holds name-value pairs; attrs supplies the names to read and the required flags.
	 */
	public static class PartnerData extends UMCmtListLoadder.JsonCodec implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<UiUtils.PictureItem> values = new ArrayList<UiUtils.PictureItem>();
		ArrayList<SeekPartnerLineAttr> attrs;
		boolean modified = false;

		public PartnerData(ArrayList<SeekPartnerLineAttr> attrs) {
			this.attrs = attrs;
		}

		@Override
		public void fromJson(JSONObject jObj) {
			try {
				values.clear();
				// Values follow attrs order and keys absent from the JSON are skipped, so later
				// values move up a position; setValues maps them to rows by position.
				for (SeekPartnerLineAttr it : attrs) {
					if (jObj.has(it.name)) {
						UiUtils.PictureItem line = new UiUtils.PictureItem(it.name, jObj.getString(it.name));
						values.add(line);
					}
				}
			} catch (JSONException e) {
				UiUtils.logError("SeekPartnerData parseJsonObject", e);
			}
		}

		@Override
		public JSONObject toJson() {
			JSONObject jObj = new JSONObject();
			try {
				// Entries are keyed by name, so a repeated name keeps only its last value.
				for (UiUtils.PictureItem it : values) {
					jObj.put(it.name, it.value);
				}
			} catch (JSONException e) {
				UiUtils.logError("DiyCombineData toJsonObject", e);
			}
			return jObj;
		}

		public String firstMissingRequired() {
			for (SeekPartnerLineAttr it : attrs) {
				if (it.required && isMissing(it.name)) {
					return it.name;
				}
			}
			return null;
		}

		/**
		 * A key counts as present only if some item with that name has a non-empty value; for
		 * example, name "QQ" with value "" is missing.
		 */
		boolean isMissing(String key) {
			for (UiUtils.PictureItem it : values) {
				if (key.equals(it.name) && !it.value.equals("")) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Serializable so a PartnerForm holding these can ride in intent extras; the type changes
	 * EditLine input only for NUM.
	 */
	public static class SeekPartnerLineAttr implements Serializable {
		public enum SeekPartnerLineType {
			TEXT, NUM
		}

		private static final long serialVersionUID = 1L;
		String name = "";
		boolean required = false;
		boolean readOnly = false;
		SeekPartnerLineType type;

		public SeekPartnerLineAttr(String name, boolean required, boolean readOnly, SeekPartnerLineType type) {
			this.name = name;
			this.required = required;
			this.readOnly = readOnly;
			this.type = type;
		}

		public SeekPartnerLineAttr(String name, boolean required, boolean readOnly) {
			this(name, required, readOnly, SeekPartnerLineType.TEXT);
		}
	}

	public static class PartnerListLayout extends MyLinearLayout {
		ArrayList<SeekPartnerLineAttr> lineAttrs;
		private boolean changed = false;

		public PartnerListLayout(Context context, ArrayList<SeekPartnerLineAttr> lines, boolean editable) {
			super(context);
			int p = UiUtils.getDimension(R.dimen.dp10);
			setPadding(p, p, p, p);
			lineAttrs = lines;
			addLines(lines, new EditLineFactory(this, editable));
		}

		/**
		 * Value i goes to row i. Rows beyond the value count are hidden through setGone, and
		 * values beyond the row count are ignored.
		 */
		public void setValues(ArrayList<UiUtils.PictureItem> values) {
			int itemsCount = values.size();
			int linesCount = getChildCount();
			for (int i = 0; i < linesCount; i++) {
				EditLine editLine = (EditLine) getChildAt(i);
				if (i < itemsCount) {
					UiUtils.setGone(editLine, false);
					editLine.setValue(values.get(i).value);
				} else {
					UiUtils.setGone(editLine, true);
				}
			}
		}

		/**
		 * Each name is taken from the row's title, and firstMissingRequired then matches these
		 * names against the attr names.
		 */
		PartnerData collectData() {
			PartnerData partnerData = new PartnerData(lineAttrs);
			int linesCount = getChildCount();
			for (int i = 0; i < linesCount; i++) {
				EditLine editLine = (EditLine) getChildAt(i);
				UiUtils.PictureItem data = new UiUtils.PictureItem(editLine.getTitle(), editLine.getValue());
				partnerData.values.add(data);
			}
			return partnerData;
		}

		public boolean isChanged() {
			return changed;
		}
	}
	/**
	 * Creates partnerListView, which setClickListener and getListView rely on; both constructors
	 * call this.
	 */
	void createListView() {
		partnerListView = new PartnerListView(this, getContext());
	}
	public void setClickListener(View.OnClickListener l) {
		partnerListView.setAddClickListener(l);
	}

	ArrayList<SeekPartnerLineAttr> lineAttrs;
	PartnerListView partnerListView;

	public SeekPartnerListLoadder(Context context) {
		super(context);
		createListView();
	}

	public SeekPartnerListLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		createListView();
	}

	/**
	 * Stores lineAttrs before binding partnerListView under listTitle.
	 */
	public void loadList(String listTitle, ArrayList<SeekPartnerLineAttr> lineAttrs, UMCmtListLoadder.ScrollCallback callback) {
		this.lineAttrs = lineAttrs;
		bindListView(partnerListView, listTitle, callback);
	}

	public UMCmtListView getListView() {
		return partnerListView;
	}
}
