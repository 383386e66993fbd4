/*
 * Maps Android layout resource ids and view tag strings to the matching ViewDataBinding subclasses
 * for this package's layouts. A static table first turns a layout resource id into a small private
 * number from 1 to 47, and getDataBinder switches on that number, checks the root view's tag
 * against the one accepted string for that layout, and constructs the binding. getLayoutId runs
 * the other way, from a tag string back to a layout resource id, and convertBrIdToString turns a
 * binding variable number into its name. collectDependencies hands the data binding library two
 * further mappers, so their layouts and variables can be resolved as well.
 */
package com.elrino.bookreader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.databinding.ActivityLanguageBindingImpl;
import com.elrino.bookreader.databinding.ActivityMainBindingImpl;
import com.elrino.bookreader.databinding.ActivityOnboardingBindingImpl;
import com.elrino.bookreader.databinding.ActivityReaderBindingImpl;
import com.elrino.bookreader.databinding.ActivitySplashBindingImpl;
import com.elrino.bookreader.databinding.ActivityUploadBookBindingImpl;
import com.elrino.bookreader.databinding.BottomSheetDialogSettingReaderBindingImpl;
import com.elrino.bookreader.databinding.DialogAboutUsBindingImpl;
import com.elrino.bookreader.databinding.DialogRateAppBindingImpl;
import com.elrino.bookreader.databinding.DialogStatusUploadBindingImpl;
import com.elrino.bookreader.databinding.DialogSubBindingImpl;
import com.elrino.bookreader.databinding.FragmentAllCollectionBindingImpl;
import com.elrino.bookreader.databinding.FragmentBookmarksBindingImpl;
import com.elrino.bookreader.databinding.FragmentBrowserBindingImpl;
import com.elrino.bookreader.databinding.FragmentContentBindingImpl;
import com.elrino.bookreader.databinding.FragmentDropboxBindingImpl;
import com.elrino.bookreader.databinding.FragmentGoogleDriveBindingImpl;
import com.elrino.bookreader.databinding.FragmentHomeBindingImpl;
import com.elrino.bookreader.databinding.FragmentLibraryBindingImpl;
import com.elrino.bookreader.databinding.FragmentListBookBindingImpl;
import com.elrino.bookreader.databinding.FragmentLocalBindingImpl;
import com.elrino.bookreader.databinding.FragmentLocalManualUploadBindingImpl;
import com.elrino.bookreader.databinding.FragmentMoreBindingImpl;
import com.elrino.bookreader.databinding.FragmentNoteBindingImpl;
import com.elrino.bookreader.databinding.FragmentSearchBindingImpl;
import com.elrino.bookreader.databinding.FragmentSettingsBindingImpl;
import com.elrino.bookreader.databinding.FragmentUploadBindingImpl;
import com.elrino.bookreader.databinding.FragmentUploadOnPhoneBindingImpl;
import com.elrino.bookreader.databinding.ItemAccountSimpleBindingImpl;
import com.elrino.bookreader.databinding.ItemAccountsBindingImpl;
import com.elrino.bookreader.databinding.ItemBookUploadBindingImpl;
import com.elrino.bookreader.databinding.ItemBookmarksBindingImpl;
import com.elrino.bookreader.databinding.ItemFontBindingImpl;
import com.elrino.bookreader.databinding.ItemLanguageBindingImpl;
import com.elrino.bookreader.databinding.ItemLoadmoreBindingImpl;
import com.elrino.bookreader.databinding.ItemNotesBindingImpl;
import com.elrino.bookreader.databinding.LayoutAccessDropboxBindingImpl;
import com.elrino.bookreader.databinding.LayoutAccessGoogleDriveBindingImpl;
import com.elrino.bookreader.databinding.LayoutAutoUploadFileBindingImpl;
import com.elrino.bookreader.databinding.LayoutChooseAccountBindingImpl;
import com.elrino.bookreader.databinding.LayoutHeaderContentUploadBindingImpl;
import com.elrino.bookreader.databinding.LayoutRequestAccessGoogleDriveBindingImpl;
import com.elrino.bookreader.databinding.PartialFilterUploadBindingImpl;
import com.elrino.bookreader.databinding.PartialTutorialUpload1BindingImpl;
import com.elrino.bookreader.databinding.PartialTutorialUpload2BindingImpl;
import com.elrino.bookreader.databinding.PopupWindowSortBindingImpl;
import com.elrino.bookreader.databinding.ViewListFontBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper is asked by layout resource id. A null result from the lookups here means
 * "not mine", so every layout this class does not list must end in null rather than in an
 * exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These private numbers are only switch labels for getDataBinder. They must stay distinct and
   * above zero, because SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0
   * as "layout unknown". A constant set to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYONBOARDING = 3;

  private static final int LAYOUT_ACTIVITYREADER = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYUPLOADBOOK = 6;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSETTINGREADER = 7;

  private static final int LAYOUT_DIALOGABOUTUS = 8;

  private static final int LAYOUT_DIALOGRATEAPP = 9;

  private static final int LAYOUT_DIALOGSTATUSUPLOAD = 10;

  private static final int LAYOUT_DIALOGSUB = 11;

  private static final int LAYOUT_FRAGMENTALLCOLLECTION = 12;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 13;

  private static final int LAYOUT_FRAGMENTBROWSER = 14;

  private static final int LAYOUT_FRAGMENTCONTENT = 15;

  private static final int LAYOUT_FRAGMENTDROPBOX = 16;

  private static final int LAYOUT_FRAGMENTGOOGLEDRIVE = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTLIBRARY = 19;

  private static final int LAYOUT_FRAGMENTLISTBOOK = 20;

  private static final int LAYOUT_FRAGMENTLOCAL = 21;

  private static final int LAYOUT_FRAGMENTLOCALMANUALUPLOAD = 22;

  private static final int LAYOUT_FRAGMENTMORE = 23;

  private static final int LAYOUT_FRAGMENTNOTE = 24;

  private static final int LAYOUT_FRAGMENTSEARCH = 25;

  private static final int LAYOUT_FRAGMENTSETTINGS = 26;

  private static final int LAYOUT_FRAGMENTUPLOAD = 27;

  private static final int LAYOUT_FRAGMENTUPLOADONPHONE = 28;

  /**
   * This value is declared out of numeric order: ITEMACCOUNTS is 30 and ITEMACCOUNTSIMPLE below is
   * 29, as with the two bookmark/upload constants after them. Only distinctness matters, because
   * every use goes through the constant name, so the order of declaration has no effect.
   */
  private static final int LAYOUT_ITEMACCOUNTS = 30;

  private static final int LAYOUT_ITEMACCOUNTSIMPLE = 29;

  private static final int LAYOUT_ITEMBOOKMARKS = 32;

  private static final int LAYOUT_ITEMBOOKUPLOAD = 31;

  private static final int LAYOUT_ITEMFONT = 33;

  private static final int LAYOUT_ITEMLANGUAGE = 34;

  private static final int LAYOUT_ITEMLOADMORE = 35;

  private static final int LAYOUT_ITEMNOTES = 36;

  private static final int LAYOUT_LAYOUTACCESSDROPBOX = 37;

  private static final int LAYOUT_LAYOUTACCESSGOOGLEDRIVE = 38;

  private static final int LAYOUT_LAYOUTAUTOUPLOADFILE = 39;

  private static final int LAYOUT_LAYOUTCHOOSEACCOUNT = 40;

  private static final int LAYOUT_LAYOUTHEADERCONTENTUPLOAD = 41;

  private static final int LAYOUT_LAYOUTREQUESTACCESSGOOGLEDRIVE = 42;

  private static final int LAYOUT_PARTIALFILTERUPLOAD = 43;

  private static final int LAYOUT_PARTIALTUTORIALUPLOAD1 = 44;

  private static final int LAYOUT_PARTIALTUTORIALUPLOAD2 = 45;

  private static final int LAYOUT_POPUPWINDOWSORT = 46;

  private static final int LAYOUT_VIEWLISTFONT = 47;

  /**
   * Keyed by R.layout resource ids, which are large and sparse, so a SparseIntArray avoids boxing.
   * The capacity of 47 matches the 47 put calls below. Any layout added to the switch must also be
   * added here, or its case is never reached.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once when the class is initialised, before any method can use the table, so
    // getDataBinder never sees a partly filled map.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reader, LAYOUT_ACTIVITYREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_book, LAYOUT_ACTIVITYUPLOADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_setting_reader, LAYOUT_BOTTOMSHEETDIALOGSETTINGREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_about_us, LAYOUT_DIALOGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_status_upload, LAYOUT_DIALOGSTATUSUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sub, LAYOUT_DIALOGSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_collection, LAYOUT_FRAGMENTALLCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dropbox, LAYOUT_FRAGMENTDROPBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_drive, LAYOUT_FRAGMENTGOOGLEDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_book, LAYOUT_FRAGMENTLISTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local, LAYOUT_FRAGMENTLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_manual_upload, LAYOUT_FRAGMENTLOCALMANUALUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_on_phone, LAYOUT_FRAGMENTUPLOADONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_simple, LAYOUT_ITEMACCOUNTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accounts, LAYOUT_ITEMACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_upload, LAYOUT_ITEMBOOKUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookmarks, LAYOUT_ITEMBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font, LAYOUT_ITEMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loadmore, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notes, LAYOUT_ITEMNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_access_dropbox, LAYOUT_LAYOUTACCESSDROPBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_access_google_drive, LAYOUT_LAYOUTACCESSGOOGLEDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auto_upload_file, LAYOUT_LAYOUTAUTOUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_account, LAYOUT_LAYOUTCHOOSEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_content_upload, LAYOUT_LAYOUTHEADERCONTENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_request_access_google_drive, LAYOUT_LAYOUTREQUESTACCESSGOOGLEDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_filter_upload, LAYOUT_PARTIALFILTERUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_tutorial_upload_1, LAYOUT_PARTIALTUTORIALUPLOAD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_tutorial_upload_2, LAYOUT_PARTIALTUTORIALUPLOAD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_sort, LAYOUT_POPUPWINDOWSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_font, LAYOUT_VIEWLISTFONT);
  }

  /**
   * Single-root form. If layoutId is not in the table, it returns null without touching the view.
   * For a known layout, it requires a non-null tag equal to that layout's exact tag string, and it
   * throws on anything else.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, because that is SparseIntArray's default for a missing
    // key. That 0 is what the next check relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for known layouts, so views from other modules' layouts are not
      // rejected just for lacking a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown as a plain RuntimeException before the switch, so a missing tag is reported the
        // same way for every layout, with no layout name in the message.
        throw new RuntimeException("view must have a tag");
      }
      // There is one case per private constant, with no default. Every number the table can return
      // has a case, so the closing return null is reached only when the lookup gives 0.
      switch(localizedLayoutId) {
        // Each case has the same shape: compare one fixed tag string, construct the matching
        // *BindingImpl with the caller's component and view, and otherwise throw
        // IllegalArgumentException naming the layout and the tag it actually received.
        case  LAYOUT_ACTIVITYLANGUAGE: {
          // The comparison is called on the literal, so the Object tag is passed as the argument.
          // A tag that is not a String, even one whose text looks the same, never equals the
          // literal and ends in the throw below.
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          // The message appends the received tag with string concatenation, so a non-String tag
          // shows its toString() value. This helps tell a wrong layout apart from a tag
          // overwritten by other code.
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADER: {
          if ("layout/activity_reader_0".equals(tag)) {
            return new ActivityReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADBOOK: {
          if ("layout/activity_upload_book_0".equals(tag)) {
            return new ActivityUploadBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_book is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGSETTINGREADER: {
          if ("layout/bottom_sheet_dialog_setting_reader_0".equals(tag)) {
            return new BottomSheetDialogSettingReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_setting_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGABOUTUS: {
          if ("layout/dialog_about_us_0".equals(tag)) {
            return new DialogAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEAPP: {
          if ("layout/dialog_rate_app_0".equals(tag)) {
            return new DialogRateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTATUSUPLOAD: {
          if ("layout/dialog_status_upload_0".equals(tag)) {
            return new DialogStatusUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_status_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUB: {
          if ("layout/dialog_sub_0".equals(tag)) {
            return new DialogSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLCOLLECTION: {
          if ("layout/fragment_all_collection_0".equals(tag)) {
            return new FragmentAllCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARKS: {
          if ("layout/fragment_bookmarks_0".equals(tag)) {
            return new FragmentBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new FragmentBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENT: {
          if ("layout/fragment_content_0".equals(tag)) {
            return new FragmentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDROPBOX: {
          if ("layout/fragment_dropbox_0".equals(tag)) {
            return new FragmentDropboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dropbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLEDRIVE: {
          if ("layout/fragment_google_drive_0".equals(tag)) {
            return new FragmentGoogleDriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_drive is invalid. Received: " + tag);
        }
        // Worked trace: getDataBinder(c, v, R.layout.fragment_home) looks up 18, lands here, and
        // returns a new FragmentHomeBindingImpl when v's tag is "layout/fragment_home_0". A tag of
        // "layout/fragment_more_0" would throw with "The tag for fragment_home is invalid".
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTBOOK: {
          if ("layout/fragment_list_book_0".equals(tag)) {
            return new FragmentListBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCAL: {
          if ("layout/fragment_local_0".equals(tag)) {
            return new FragmentLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALMANUALUPLOAD: {
          if ("layout/fragment_local_manual_upload_0".equals(tag)) {
            return new FragmentLocalManualUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_manual_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTE: {
          if ("layout/fragment_note_0".equals(tag)) {
            return new FragmentNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOAD: {
          if ("layout/fragment_upload_0".equals(tag)) {
            return new FragmentUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADONPHONE: {
          if ("layout/fragment_upload_on_phone_0".equals(tag)) {
            return new FragmentUploadOnPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_on_phone is invalid. Received: " + tag);
        }
        // This case handles private number 29, although it comes after 28 in source order to match
        // the table above. A switch's behaviour does not depend on the order of its cases.
        case  LAYOUT_ITEMACCOUNTSIMPLE: {
          if ("layout/item_account_simple_0".equals(tag)) {
            return new ItemAccountSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_simple is invalid. Received: " + tag);
        }
        // This is private number 30. Keep it separate from item_account_simple's 29, because two
        // cases with the same constant value would not compile.
        case  LAYOUT_ITEMACCOUNTS: {
          if ("layout/item_accounts_0".equals(tag)) {
            return new ItemAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKUPLOAD: {
          if ("layout/item_book_upload_0".equals(tag)) {
            return new ItemBookUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKMARKS: {
          if ("layout/item_bookmarks_0".equals(tag)) {
            return new ItemBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONT: {
          if ("layout/item_font_0".equals(tag)) {
            return new ItemFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADMORE: {
          if ("layout/item_loadmore_0".equals(tag)) {
            return new ItemLoadmoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loadmore is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTES: {
          if ("layout/item_notes_0".equals(tag)) {
            return new ItemNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCESSDROPBOX: {
          if ("layout/layout_access_dropbox_0".equals(tag)) {
            return new LayoutAccessDropboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_access_dropbox is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCESSGOOGLEDRIVE: {
          if ("layout/layout_access_google_drive_0".equals(tag)) {
            return new LayoutAccessGoogleDriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_access_google_drive is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTOUPLOADFILE: {
          if ("layout/layout_auto_upload_file_0".equals(tag)) {
            return new LayoutAutoUploadFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_upload_file is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOOSEACCOUNT: {
          if ("layout/layout_choose_account_0".equals(tag)) {
            return new LayoutChooseAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERCONTENTUPLOAD: {
          if ("layout/layout_header_content_upload_0".equals(tag)) {
            return new LayoutHeaderContentUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_content_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREQUESTACCESSGOOGLEDRIVE: {
          if ("layout/layout_request_access_google_drive_0".equals(tag)) {
            return new LayoutRequestAccessGoogleDriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_request_access_google_drive is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALFILTERUPLOAD: {
          if ("layout/partial_filter_upload_0".equals(tag)) {
            return new PartialFilterUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_filter_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALTUTORIALUPLOAD1: {
          if ("layout/partial_tutorial_upload_1_0".equals(tag)) {
            return new PartialTutorialUpload1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_tutorial_upload_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALTUTORIALUPLOAD2: {
          if ("layout/partial_tutorial_upload_2_0".equals(tag)) {
            return new PartialTutorialUpload2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_tutorial_upload_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWSORT: {
          if ("layout/popup_window_sort_0".equals(tag)) {
            return new PopupWindowSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_sort is invalid. Received: " + tag);
        }
        // This is the last table entry, number 47. Its tag string must stay identical to the key
        // for view_list_font in InnerLayoutIdLookup, or the two lookup directions disagree.
        case  LAYOUT_VIEWLISTFONT: {
          if ("layout/view_list_font_0".equals(tag)) {
            return new ViewListFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_font is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not list. Returning null instead of throwing
    // lets the data binding library try the other mappers it holds, such as the ones from
    // collectDependencies.
    return null;
  }

  /**
   * Multi-root form, taking an array of root views for one layout. None of this package's layouts
   * has a case here, so after the shared checks it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same 0-means-unknown lookup as the single-view overload, and unknown layouts
    // again return null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other elements of the array are not inspected by
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout, a missing tag on views[0] still throws, even though the empty switch
        // below would otherwise return null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known layout with a tagged first view falls through to
      // the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to an R.layout id. It returns 0 both for a null tag and
   * for a tag it does not know, so callers must treat 0 as "not found". Example:
   * "layout/item_font_0" returns R.layout.item_font, and passing that id to getDataBinder with a
   * view tagged the same string yields an ItemFontBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because HashMap allows a null key, and the result should read as
    // plainly unknown rather than depend on a map lookup.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup triggers its class initialisation, so the 47-entry map is
    // only built if some caller asks for a layout id by tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Auto-unboxing a missing entry would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable number, or null when the number is not 0 or 1, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding new mapper instances, with capacity 2 for the two entries
   * added. Layouts and variable numbers unknown to this class can then be answered by the base
   * adapters' mapper or by the mapper of the com.ltl.elrino.languageopen package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ltl.elrino.languageopen.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class keeps the name table out of the outer class's initialiser, so it is filled
   * only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Number 0 maps to "_all" and number 1 maps to "viewModel". These are the only two variable
      // numbers this mapper can name.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * This holder class is initialised lazily on first use by getLayoutId. Its keys are the same tag
   * strings that getDataBinder compares, and its values are the same R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 47 entries, matching the 47 puts below and the 47 entries in
     * INTERNAL_LAYOUT_ID_LOOKUP. A layout added in one table but not the other would work in one
     * lookup direction only.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key is "layout/", then the layout name, then "_0". It must match, character for
      // character, the literal tested in that layout's getDataBinder case, because both methods
      // compare the same tag text.
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_reader_0", R.layout.activity_reader);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_upload_book_0", R.layout.activity_upload_book);
      sKeys.put("layout/bottom_sheet_dialog_setting_reader_0", R.layout.bottom_sheet_dialog_setting_reader);
      sKeys.put("layout/dialog_about_us_0", R.layout.dialog_about_us);
      sKeys.put("layout/dialog_rate_app_0", R.layout.dialog_rate_app);
      sKeys.put("layout/dialog_status_upload_0", R.layout.dialog_status_upload);
      sKeys.put("layout/dialog_sub_0", R.layout.dialog_sub);
      sKeys.put("layout/fragment_all_collection_0", R.layout.fragment_all_collection);
      sKeys.put("layout/fragment_bookmarks_0", R.layout.fragment_bookmarks);
      sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
      sKeys.put("layout/fragment_content_0", R.layout.fragment_content);
      sKeys.put("layout/fragment_dropbox_0", R.layout.fragment_dropbox);
      sKeys.put("layout/fragment_google_drive_0", R.layout.fragment_google_drive);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_list_book_0", R.layout.fragment_list_book);
      sKeys.put("layout/fragment_local_0", R.layout.fragment_local);
      sKeys.put("layout/fragment_local_manual_upload_0", R.layout.fragment_local_manual_upload);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_note_0", R.layout.fragment_note);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_upload_0", R.layout.fragment_upload);
      sKeys.put("layout/fragment_upload_on_phone_0", R.layout.fragment_upload_on_phone);
      sKeys.put("layout/item_account_simple_0", R.layout.item_account_simple);
      sKeys.put("layout/item_accounts_0", R.layout.item_accounts);
      sKeys.put("layout/item_book_upload_0", R.layout.item_book_upload);
      sKeys.put("layout/item_bookmarks_0", R.layout.item_bookmarks);
      sKeys.put("layout/item_font_0", R.layout.item_font);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_loadmore_0", R.layout.item_loadmore);
      sKeys.put("layout/item_notes_0", R.layout.item_notes);
      sKeys.put("layout/layout_access_dropbox_0", R.layout.layout_access_dropbox);
      sKeys.put("layout/layout_access_google_drive_0", R.layout.layout_access_google_drive);
      sKeys.put("layout/layout_auto_upload_file_0", R.layout.layout_auto_upload_file);
      sKeys.put("layout/layout_choose_account_0", R.layout.layout_choose_account);
      sKeys.put("layout/layout_header_content_upload_0", R.layout.layout_header_content_upload);
      sKeys.put("layout/layout_request_access_google_drive_0", R.layout.layout_request_access_google_drive);
      sKeys.put("layout/partial_filter_upload_0", R.layout.partial_filter_upload);
      sKeys.put("layout/partial_tutorial_upload_1_0", R.layout.partial_tutorial_upload_1);
      sKeys.put("layout/partial_tutorial_upload_2_0", R.layout.partial_tutorial_upload_2);
      sKeys.put("layout/popup_window_sort_0", R.layout.popup_window_sort);
      // This is the final entry. Its key pairs with the LAYOUT_VIEWLISTFONT case, so changing
      // either string alone would break the round trip from tag to layout id to binding.
      sKeys.put("layout/view_list_font_0", R.layout.view_list_font);
    }
  }
}
