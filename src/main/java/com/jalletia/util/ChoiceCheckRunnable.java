/*
 * The view's listener and index are read when the runnable runs, not when it is built, so the
 * listener in place at that moment is the one told.
 */
package com.jalletia.util;

/**
 * Reports a choice selection to the view's listener once the selection has been drawn.
 */
class ChoiceCheckRunnable implements Runnable {
	final TypeChoiceView.ChoiceTextView view;
	final Object value;

	ChoiceCheckRunnable(TypeChoiceView.ChoiceTextView view, Object value) {
		this.view = view;
		this.value = value;
	}

	@Override
	public void run() {
		if (view.listener != null) {
			// value has to be a ChoiceItem or the cast throws.
			view.listener.onChoiceSelected(view.index, view, (TypeChoiceView.ChoiceItem) value);
		}
	}
}
