package com.ellevan.nanobox;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
