/*
 * Converts dp to pixels, rounding half up: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
 */
package com.braranix.base.tools;

import android.content.Context;

public class AppUtils {

	/**
	 * dp 转 px
	 */
	public static int getDipFromInt(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
