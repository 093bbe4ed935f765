/*
 * Builds a titleless dialog from dialog_note_layout, puts msg in its text view, and returns it
 * unshown; callers show it.
 */
package com.braranix.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.braranix.xiehouyu.R;

public class NoteDialog {

	/**
	 * 未显示的提示框；是、否按钮在布局中调用 onAnimClick
	 */
	public static Dialog getNoteDialog(Context ctx, String msg) {
		Dialog dialog = new Dialog(ctx);
		// Must come before setContentView, since Android requires window features to be requested
		// first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(ctx, R.layout.dialog_note_layout, null);
		((TextView) view.findViewById(R.id.dialog_note_msg)).setText(msg);
		dialog.setContentView(view);
		return dialog;
	}
}
