package com.lanrafen.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean FORCE_DEBUG_ENV = false;
  public static final String APPLICATION_ID = "com.lanrafen.chat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rdy";
  public static final int VERSION_CODE = 138;
  public static final String VERSION_NAME = "2.7.3";
  public static final String MULTIPLE_HTTP_BASE = "LmNJSdMYMnDfSj3T1sLowm4C+cDp114oO0NOjtIPDU47b2ldhksg1tJxMHz/EHqyXlyEZ6FTHS66PstIBoK27cGs/azLbRBqqSjHC9ma8Zk7b2ldhksg1tJxMHz/EHqyXlyEZ6FTHS66PstIBoK27Q/ySTdKDP2vjhVPMWdw1acrWDD1axrQqWxybAdRhmnEpPhQwXuvNEdf9oXvMURVyib4qhlNNDKflRkMW8vrt0MrWDD1axrQqWxybAdRhmnE7ZluZMDs6wYSyBvhJ2rNn6fJjm0A7jBnCAeX/UCDOZGcKFoKLerocffCBk8TjfCaPWPE9/BVq+QIHBbfKEzCBHcjpS/gfkAaMOEnCIL8/Cr6gz/IxTW2l3iVOA9wIi5OiXmrmbQmAGKsWemUf1QMT9IavpiIwKD6jgAuh+l4L8wAHRS6jn9kMi3v19vlio9yALQ3svrcKXYWMvjKMgzyxfAS2EdWahtEfBDWwIy7nI6NhOV8Ba6Fanz2XDCbgc+W";
  public static final String OFFICIAL_DOWNLOAD_URL = "https://download.example/";
  public static final String CHANNEL_NAME = "channelDef";
}
