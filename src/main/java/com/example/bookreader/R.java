package com.example.bookreader;

public final class R {
  private R() {}

  public static final class attr {
    public static final int metaButtonBarButtonStyle = 0x7f04037e;

    public static final int metaButtonBarStyle = 0x7f04037f;

    public static final int side_nav_bar = 0x7f040470;

    private attr() {}
  }

  public static final class array {
    public static final int viewmode_text = 0x7f030008;

    public static final int viewmode_value = 0x7f030009;

    private array() {}
  }

  public static final class color {
    public static final int black = 0x7f06003b;

    public static final int color_opacity_40 = 0x7f060063;

    public static final int purple_200 = 0x7f0602cd;

    public static final int white = 0x7f0602ee;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f07034a;

    public static final int activity_vertical_margin = 0x7f07034b;

    public static final int fab_margin = 0x7f0703e1;

    public static final int image_size = 0x7f070407;

    public static final int nav_header_height = 0x7f07059a;

    public static final int nav_header_vertical_spacing = 0x7f07059b;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_gray_corner_4dp = 0x7f080156;

    public static final int ic_add_black_24dp = 0x7f0801c7;

    public static final int ic_arrow_back_black_24dp = 0x7f0801ce;

    public static final int ic_arrow_forward_black_24dp = 0x7f0801d4;

    public static final int ic_arrow_left_popup = 0x7f0801d8;

    public static final int ic_arrow_right_popup = 0x7f0801da;

    public static final int ic_baseline_folder_open_24 = 0x7f0801e1;

    public static final int ic_battery_std_24 = 0x7f0801e2;

    public static final int ic_bookmark_white_24dp = 0x7f0801ed;

    public static final int ic_brightness_day_white_24dp = 0x7f0801ef;

    public static final int ic_brightness_night_white_24dp = 0x7f0801f0;

    public static final int ic_bug_report_black_24dp = 0x7f0801f1;

    public static final int ic_check_black_24dp = 0x7f0801f4;

    public static final int ic_copy = 0x7f08020c;

    public static final int ic_expand_less_black_24dp = 0x7f080215;

    public static final int ic_expand_more_black_24dp = 0x7f080216;

    public static final int ic_fiber_new_black_24dp = 0x7f080218;

    public static final int ic_format_size_white_24dp = 0x7f080226;

    public static final int ic_gesture_black_24dp = 0x7f080227;

    public static final int ic_highlight = 0x7f080251;

    public static final int ic_home_white_24dp = 0x7f080255;

    public static final int ic_launcher_background = 0x7f08026a;

    public static final int ic_launcher_foreground = 0x7f08026b;

    public static final int ic_menu_gallery = 0x7f080295;

    public static final int ic_note = 0x7f08032b;

    public static final int ic_outline_pause_24 = 0x7f080330;

    public static final int ic_outline_play_arrow_24 = 0x7f080331;

    public static final int ic_remove_black_24dp = 0x7f08033a;

    public static final int ic_search_black_24dp = 0x7f080340;

    public static final int ic_search_white_24dp = 0x7f080343;

    public static final int ic_share = 0x7f08034e;

    public static final int ic_star_black_24dp = 0x7f080358;

    public static final int ic_stop_black_24dp = 0x7f08035e;

    public static final int ic_toc_black_24dp = 0x7f080364;

    public static final int ic_toc_white_24dp = 0x7f080365;

    public static final int ic_translate = 0x7f080366;

    public static final int ic_trash_black_20dp = 0x7f08036b;

    public static final int ic_view_carousel_black_24dp = 0x7f080371;

    public static final int ic_view_day_black_24dp = 0x7f080372;

    public static final int ic_view_list_black_24dp = 0x7f080373;

    public static final int ic_view_module_black_24dp = 0x7f080374;

    public static final int ic_wrap_text_white_24dp = 0x7f08037d;

    public static final int library_rating_bg = 0x7f08039f;

    public static final int library_rating_bg_round_light = 0x7f0803a0;

    public static final int side_nav_bar_dark = 0x7f080418;

    public static final int side_nav_bar_light = 0x7f080419;

    private drawable() {}
  }

  public static final class id {
    public static final int action_about = 0x7f0a0048;

    public static final int action_bm = 0x7f0a0051;

    public static final int action_debug = 0x7f0a0054;

    public static final int action_delete = 0x7f0a0055;

    public static final int action_edit = 0x7f0a0057;

    public static final int action_file = 0x7f0a0058;

    public static final int action_fontsize = 0x7f0a0059;

    public static final int action_grid = 0x7f0a005a;

    public static final int action_home = 0x7f0a005b;

    public static final int action_mode = 0x7f0a0065;

    public static final int action_open = 0x7f0a0069;

    public static final int action_original = 0x7f0a006a;

    public static final int action_original_all = 0x7f0a006b;

    public static final int action_reflow = 0x7f0a006c;

    public static final int action_rename = 0x7f0a006d;

    public static final int action_rtl = 0x7f0a006e;

    public static final int action_search = 0x7f0a006f;

    public static final int action_settings = 0x7f0a0070;

    public static final int action_share = 0x7f0a0071;

    public static final int action_sort = 0x7f0a0072;

    public static final int action_theme = 0x7f0a0074;

    public static final int action_toc = 0x7f0a0075;

    public static final int action_tts = 0x7f0a0076;

    public static final int action_zoom = 0x7f0a0077;

    public static final int action_zoom_all = 0x7f0a0078;

    public static final int author = 0x7f0a0119;

    public static final int book_authors = 0x7f0a0133;

    public static final int book_cover = 0x7f0a0134;

    public static final int book_progress = 0x7f0a0144;

    public static final int book_title = 0x7f0a0148;

    public static final int checkbox = 0x7f0a0199;

    public static final int color = 0x7f0a01ab;

    public static final int colorBlue = 0x7f0a01ac;

    public static final int colorGreen = 0x7f0a01ad;

    public static final int colorPurple = 0x7f0a01ae;

    public static final int colorRed = 0x7f0a01af;

    public static final int colorYellow = 0x7f0a01b0;

    public static final int csLeft = 0x7f0a01ca;

    public static final int csRight = 0x7f0a01cb;

    public static final int expand = 0x7f0a022c;

    public static final int fab = 0x7f0a0232;

    public static final int fonts_browse = 0x7f0a0254;

    public static final int fonts_frame = 0x7f0a0255;

    public static final int fonts_list = 0x7f0a0256;

    public static final int fonts_text = 0x7f0a0257;

    public static final int fontsize_minus = 0x7f0a0258;

    public static final int fontsize_plus = 0x7f0a0259;

    public static final int fontsize_seek = 0x7f0a025a;

    public static final int fontsize_text = 0x7f0a025b;

    public static final int grid = 0x7f0a0270;

    public static final int ignore_embedded_fonts = 0x7f0a0297;

    public static final int image = 0x7f0a0298;

    public static final int imageView = 0x7f0a0299;

    public static final int imvBack = 0x7f0a02d7;

    public static final int imvLeft = 0x7f0a02d8;

    public static final int imvRight = 0x7f0a02da;

    public static final int imvTrash = 0x7f0a02db;

    public static final int layoutColor = 0x7f0a02f4;

    public static final int library_footer = 0x7f0a0306;

    public static final int library_header = 0x7f0a0307;

    public static final int lnSelection = 0x7f0a031e;

    public static final int main_content = 0x7f0a033b;

    public static final int main_view = 0x7f0a033c;

    public static final int name = 0x7f0a03ad;

    public static final int nav_library = 0x7f0a03c6;

    public static final int nav_version = 0x7f0a03c7;

    public static final int recent_controls = 0x7f0a043f;

    public static final int recent_fbview = 0x7f0a0440;

    public static final int recent_json = 0x7f0a0441;

    public static final int recent_pages = 0x7f0a0442;

    public static final int search_footer_buttons = 0x7f0a0477;

    public static final int search_footer_next = 0x7f0a0478;

    public static final int search_footer_progress = 0x7f0a0479;

    public static final int search_footer_stop = 0x7f0a047a;

    public static final int search_header_toolbar = 0x7f0a047c;

    public static final int search_header_toolbar_favs = 0x7f0a047d;

    public static final int search_header_toolbar_favs_name = 0x7f0a047e;

    public static final int search_header_toolbar_news = 0x7f0a047f;

    public static final int search_header_toolbar_parent = 0x7f0a0480;

    public static final int search_header_toolbar_search = 0x7f0a0481;

    public static final int sort_add_ask = 0x7f0a04b1;

    public static final int sort_add_desc = 0x7f0a04b2;

    public static final int sort_name_ask = 0x7f0a04b3;

    public static final int sort_name_desc = 0x7f0a04b4;

    public static final int sort_open_ask = 0x7f0a04b5;

    public static final int sort_open_desc = 0x7f0a04b6;

    public static final int text = 0x7f0a04f8;

    public static final int title = 0x7f0a0515;

    public static final int toolbar = 0x7f0a051c;

    public static final int tts_close = 0x7f0a052d;

    public static final int tts_left = 0x7f0a052e;

    public static final int tts_play = 0x7f0a052f;

    public static final int tts_right = 0x7f0a0530;

    public static final int txtCopy = 0x7f0a0558;

    public static final int txtHighlight = 0x7f0a0572;

    public static final int txtNote = 0x7f0a058e;

    public static final int txtShare = 0x7f0a05ad;

    public static final int txtTranslate = 0x7f0a05c4;

    private id() {}
  }

  public static final class layout {
    public static final int app_bar_main = 0x7f0d0032;

    public static final int bm_color = 0x7f0d0044;

    public static final int bm_item = 0x7f0d0045;

    public static final int book_item = 0x7f0d0048;

    public static final int book_list_item = 0x7f0d0049;

    public static final int content_main = 0x7f0d005e;

    public static final int cover_generate = 0x7f0d005f;

    public static final int dialog_loading_search = 0x7f0d007f;

    public static final int font_popup = 0x7f0d0095;

    public static final int fragment_library = 0x7f0d00a0;

    public static final int fragment_reader = 0x7f0d00a6;

    public static final int library_footer = 0x7f0d00cc;

    public static final int library_header = 0x7f0d00cd;

    public static final int nav_header_main = 0x7f0d0135;

    public static final int popup_selection = 0x7f0d014f;

    public static final int recent = 0x7f0d0161;

    public static final int recent_item = 0x7f0d0162;

    public static final int toc_item = 0x7f0d018e;

    public static final int tts_popup = 0x7f0d0191;

    private layout() {}
  }

  public static final class menu {
    public static final int activity_main_drawer = 0x7f0e0000;

    public static final int bookitem_menu = 0x7f0e0002;

    public static final int bookmark_menu = 0x7f0e0003;

    public static final int image_menu = 0x7f0e0004;

    public static final int main = 0x7f0e0005;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int add_more_fonts_to = 0x7f130021;

    public static final int app_name = 0x7f1300a1;

    public static final int book_delete = 0x7f1300ac;

    public static final int book_font = 0x7f1300ae;

    public static final int book_open = 0x7f1300af;

    public static final int book_rename = 0x7f1300b1;

    public static final int book_toc = 0x7f1300b2;

    public static final int bookmark_edit = 0x7f1300b4;

    public static final int bookmarks = 0x7f1300b5;

    public static final int catalog_home = 0x7f1300c2;

    public static final int charter = 0x7f1300c6;

    public static final int close = 0x7f1300cb;

    public static final int continue_reading = 0x7f130107;

    public static final int controls_brightness = 0x7f130108;

    public static final int controls_fullscreen = 0x7f130109;

    public static final int controls_navigate = 0x7f13010a;

    public static final int controls_nextpage = 0x7f13010b;

    public static final int controls_prevpage = 0x7f13010c;

    public static final int copy = 0x7f13010e;

    public static final int delete_bookmark = 0x7f130114;

    public static final int georgia = 0x7f130144;

    public static final int highlight = 0x7f130152;

    public static final int ignore_embedded_fonts = 0x7f13015a;

    public static final int image_fit_to_screen = 0x7f13015b;

    public static final int image_fit_to_screen_all_images = 0x7f13015c;

    public static final int image_original_size = 0x7f13015d;

    public static final int image_original_size_all_images = 0x7f13015e;

    public static final int keep_reading_position = 0x7f130166;

    public static final int loading_book = 0x7f13017e;

    public static final int mess_no_found_result = 0x7f1301aa;

    public static final int my_readings = 0x7f1301f1;

    public static final int new_york = 0x7f1301fa;

    public static final int note = 0x7f130206;

    public static final int open_file = 0x7f130218;

    public static final int per_second = 0x7f13022a;

    public static final int pref_rotate_summary = 0x7f130230;

    public static final int pref_rotate_title = 0x7f130231;

    public static final int pref_storagepath_summary = 0x7f130233;

    public static final int pref_storagepath_title = 0x7f130234;

    public static final int pref_theme_title = 0x7f130235;

    public static final int pref_tts_title = 0x7f130236;

    public static final int pref_volume_summary = 0x7f130237;

    public static final int pref_volume_title = 0x7f130238;

    public static final int san_serif = 0x7f130259;

    public static final int sans_francisco = 0x7f13025a;

    public static final int search = 0x7f13025b;

    public static final int search_book = 0x7f13025c;

    public static final int search_local = 0x7f130262;

    public static final int share = 0x7f13026d;

    public static final int sort_by = 0x7f130275;

    public static final int sort_by_added_asc = 0x7f130276;

    public static final int sort_by_added_desc = 0x7f130277;

    public static final int sort_by_name_a_z = 0x7f130278;

    public static final int sort_by_name_z_a = 0x7f130279;

    public static final int sort_by_opened_asc = 0x7f13027a;

    public static final int sort_by_opened_desc = 0x7f13027b;

    public static final int sync_conflict = 0x7f130283;

    public static final int times_new_roman = 0x7f13028c;

    public static final int translate = 0x7f130292;

    public static final int view_mode = 0x7f1302a7;

    public static final int view_mode_continuous = 0x7f1302a8;

    public static final int view_mode_paging = 0x7f1302a9;

    private string() {}
  }

  public static final class style {
    public static final int Theme_TestBookReader = 0x7f14032f;

    public static final int Theme_TestBookReader_ = 0x7f140330;

    public static final int toolbar_bottom_icon_text = 0x7f14051b;

    private style() {}
  }

  public static final class styleable {
    public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;

    public static final int ButtonBarContainerTheme_metaButtonBarStyle = 1;

    public static final int[] ButtonBarContainerTheme = {
      0x7f04037e, 0x7f04037f
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int network_security_config = 0x7f160005;

    private xml() {}
  }
}
