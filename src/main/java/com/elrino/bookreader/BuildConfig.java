package com.elrino.bookreader;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.book.reader.ebook.pdf.reader.elrino";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "appProduct";

  public static final int VERSION_CODE = 4056;

  public static final String VERSION_NAME = "2.0.3";

  public static final String banner_main = "YOUR_AD_UNIT_ID_BANNER_MAIN";

  public static final String banner_reader = "YOUR_AD_UNIT_ID_BANNER_READER";

  public static final String inter_read_file = "YOUR_AD_UNIT_ID_INTER_READ_FILE";

  public static final String native_language = "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE";

  public static final String inter_splash_other_app = "YOUR_AD_UNIT_ID_INTER_SPLASH_OTHER_APP";

  public static final String ad_interstitial_splash = "YOUR_AD_UNIT_ID_APPOPEN_RESUME";

  public static final String ads_appopen_splash = "YOUR_AD_UNIT_ID_APPOPEN_SPLASH";

  public static final String ad_appopen_resume = "YOUR_AD_UNIT_ID_APPOPEN_RESUME";

  public static final String DROPBOX_KEY = "YOUR_DROPBOX_APP_KEY";

  public static final boolean is_debug = false;
}
