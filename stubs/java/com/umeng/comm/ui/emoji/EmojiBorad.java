// Stand-in for the Umeng community SDK (not the real SDK): the emoji board: a grid of emoji and a
// delete key (spelled as the callers spell it).
package com.umeng.comm.ui.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

public class EmojiBorad extends GridView {
	public interface OnEmojiSelectedListener {
		void onEmojiSelected(String emoji);

		void onDeleteSelected();
	}

	static final String DELETE = "\u232B";
	static final String EMOJI = "\uD83D\uDE00 \uD83D\uDE01 \uD83D\uDE02 \uD83D\uDE03 \uD83D\uDE04 \uD83D\uDE09 "
			+ "\uD83D\uDE0A \uD83D\uDE0B \uD83D\uDE0E \uD83D\uDE0D \uD83D\uDE18 \uD83D\uDE1C \uD83D\uDE14 "
			+ "\uD83D\uDE22 \uD83D\uDE2D \uD83D\uDE31 \uD83D\uDE21 \uD83D\uDE34 \uD83D\uDC4D \uD83D\uDC4E "
			+ "\uD83D\uDC4F \uD83D\uDE4F \uD83D\uDCAA \u2764 " + DELETE;

	OnEmojiSelectedListener listener;

	public EmojiBorad(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(7);
		setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJI.split(" ")));
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String emoji = (String) parent.getItemAtPosition(position);
				if (listener == null) {
					return;
				}
				if (DELETE.equals(emoji)) {
					listener.onDeleteSelected();
				} else {
					listener.onEmojiSelected(emoji);
				}
			}
		});
	}

	public void setOnEmojiSelectedListener(OnEmojiSelectedListener listener) {
		this.listener = listener;
	}

	/** The same setter under its other name. */
	public void a(OnEmojiSelectedListener listener) {
		setOnEmojiSelectedListener(listener);
	}
}
