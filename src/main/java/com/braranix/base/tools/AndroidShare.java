/*
 * Sends plain text through ACTION_SEND, either straight to startActivity or wrapped in a system
 * chooser with no title.
 */
package com.braranix.base.tools;

import android.content.Context;
import android.content.Intent;

/**
 * 通过系统分享发送文字
 */
public class AndroidShare {
	private final Context context;
	private final String text;
	private final boolean useChooser;

	public AndroidShare(Context context, String text, boolean useChooser) {
		this.context = context;
		this.text = text;
		this.useChooser = useChooser;
	}

	public void show() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// With a chooser the started intent's action is ACTION_CHOOSER, and the send intent
		// travels inside it.
		context.startActivity(useChooser ? Intent.createChooser(intent, null) : intent);
	}
}
