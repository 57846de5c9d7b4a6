package com.obnerix.toyrepair;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
