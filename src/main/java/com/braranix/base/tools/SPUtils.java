/*
 * Reads and writes Boolean or Integer values in one private preferences file, share_data; the
 * stored type follows the default or the written value.
 */
package com.braranix.base.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，类型由默认值或写入的值决定
 */
public class SPUtils {
	private static final String FILE_NAME = "share_data";

	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		}
		// Any default that is not a Boolean must be an Integer: other types fail the cast, and
		// null fails when it is unboxed.
		return sp.getInt(key, (Integer) defaultObject);
	}

	public static void put(Context context, String key, Object object) {
		SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
		if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else {
			editor.putInt(key, (Integer) object);
		}
		// commit writes synchronously before returning.
		editor.commit();
	}
}
