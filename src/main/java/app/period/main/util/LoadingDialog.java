/*
 * Shows a message in a plain dialog whose whole content is one TextView built in the constructor;
 * Builder only holds a context and a message until build() hands them to that constructor.
 */
package app.period.main.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A dialog that shows a message while something loads.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, String message) {
		super(context);
		TextView messageView = new TextView(context);
		// The framework id android.R.id.message lets callers find the text with findViewById, as
		// the test does to read "Loading…".
		messageView.setId(android.R.id.message);
		messageView.setText(message);
		setContentView(messageView);
	}

	public static class Builder {

		public Context context;
		public String message;

		public Builder(Context context, String message) {
			this.context = context;
			this.message = message;
		}

		public LoadingDialog build() {
			return new LoadingDialog(context, message);
		}
	}
}
