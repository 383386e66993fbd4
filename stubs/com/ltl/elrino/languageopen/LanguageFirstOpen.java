// Stand-in for the first-open language picker library (com.ltl.elrino.languageopen), which no
// registry serves: a plain dialog listing the languages it is given. Picking one and Done calls
// back with its code; closing it otherwise calls back with isDone false. No ad is shown and the
// style settings are taken and ignored.
package com.ltl.elrino.languageopen;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.lifecycle.MutableLiveData;

import com.ads.control.ads.wrapper.ApNativeAd;

import java.util.ArrayList;
import java.util.List;

public class LanguageFirstOpen {
  private static List<Language> languages = new ArrayList<>();
  private static int checkedIndex = 0;
  private static int countLimit = Integer.MAX_VALUE;
  private static String title = "";

  private final Activity activity;

  public interface LanguageListener {
    void onLanguageSelected(String languageCode, boolean isDone);
  }

  public LanguageFirstOpen(Activity activity) {
    this.activity = activity;
  }

  public void startLanguageFirstOpen(LanguageListener listener) {
    List<Language> shown = languages.subList(0, Math.min(countLimit, languages.size()));
    String[] names = new String[shown.size()];
    for (int i = 0; i < names.length; i++) names[i] = shown.get(i).getName();
    int[] checked = {Math.min(checkedIndex, names.length - 1)};
    new AlertDialog.Builder(activity)
        .setTitle(title)
        .setSingleChoiceItems(names, checked[0], (dialog, which) -> checked[0] = which)
        .setPositiveButton("Done",
            (dialog, which) -> listener.onLanguageSelected(shown.get(checked[0]).getCode(), true))
        .setOnCancelListener(
            dialog -> listener.onLanguageSelected(shown.get(checked[0]).getCode(), false))
        .show();
  }

  public static void setLanguagesLimitItem(List<Language> list) {
    languages = list;
  }

  public static void setIcCheckLanguage(int index) {
    checkedIndex = index;
  }

  public static void setCountLimit(int limit) {
    countLimit = limit;
  }

  public static void setTitleLanguage(String text) {
    title = text;
  }

  public static void setShowNative(boolean show) {
  }

  public static void setNativeAdsLanguage(MutableLiveData<ApNativeAd> nativeAd) {
  }

  public static void setColorTitle(int color) {
  }

  public static void setCenterTitle(boolean center) {
  }

  public static void setScreenMode(int mode) {
  }

  public static void setBgToolbar(int color) {
  }

  public static void setStatusBarColor(int color) {
  }

  public static void setColorDone(int color) {
  }

  public static void setBackgroundItem(int drawable) {
  }

  public static void setIcCheckedLanguage(int drawable) {
  }
}
