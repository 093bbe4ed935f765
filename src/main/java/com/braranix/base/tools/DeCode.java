/*
 * decode returns the very reference it is given, null included, so callers see the stored text
 * unchanged.
 */
package com.braranix.base.tools;

/**
 * Not the original decoder: the hiding of the answers is not rebuilt here, and no decoder is
 * written. decode hands its argument back as it is; the bundled database stores the sayings as
 * XieUtils gives them.
 */
public class DeCode {

	public static String decode(String str) {
		return str;
	}
}
