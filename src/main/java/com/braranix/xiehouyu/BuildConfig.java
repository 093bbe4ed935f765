package com.braranix.xiehouyu;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
