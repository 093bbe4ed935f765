/*
 * Fires off a sound from a raw resource: each call creates its own player, starts it, and releases
 * it from the completion callback.
 */
package com.braranix.base.tools;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaManager {

	/**
	 * 播放 raw 中的声音，播完释放；无法播放时不出声
	 */
	public static void makeSound(Context context, int rawId) {
		MediaPlayer player = MediaPlayer.create(context, rawId);
		if (player == null) {
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
	}
}
