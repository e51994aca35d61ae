/*
 * Holds a flat table of named int constants with no methods, state or logic of its own. Each field
 * is a public static final int set from a literal, so Java treats it as a compile-time constant:
 * the compiler copies the number into every class that reads it, and the field may be used as a
 * switch case label. Values rise strictly down the list in the same order as the names sort by
 * character code, in consecutive runs broken by a few gaps. Because callers hold inlined copies,
 * changing a number here only reaches code that is recompiled against the new class.
 */
package app.res.dimens;

/**
 * Declared final so it cannot be subclassed; every member is static, so code reads them as
 * DimenIds.name and never needs an instance.
 */
public final class DimenIds {
  /**
   * Opens the first consecutive run: from here through action_bar_size each value is exactly one
   * more than the one above, 2131099652 up to 2131099730, which is 79 entries since 2131099730 −
   * 2131099652 + 1 = 79.
   */
  public static final int abc_action_bar_content_inset_material = 2131099652;
  
  /**
   * No two fields share a value, because the list rises strictly. A new field that reused a number
   * would make two names equal to any map or comparison keyed on them, and a switch listing both
   * as case labels would fail to compile.
   */
  public static final int abc_action_bar_content_inset_with_nav = 2131099653;
  
  public static final int abc_action_bar_default_height_material = 2131099654;
  
  public static final int abc_action_bar_default_padding_end_material = 2131099655;
  
  public static final int abc_action_bar_default_padding_start_material = 2131099656;
  
  public static final int abc_action_bar_elevation_material = 2131099657;
  
  public static final int abc_action_bar_icon_vertical_padding_material = 2131099658;
  
  public static final int abc_action_bar_overflow_padding_end_material = 2131099659;
  
  public static final int abc_action_bar_overflow_padding_start_material = 2131099660;
  
  public static final int abc_action_bar_stacked_max_height = 2131099661;
  
  public static final int abc_action_bar_stacked_tab_max_width = 2131099662;
  
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099663;
  
  public static final int abc_action_bar_subtitle_top_margin_material = 2131099664;
  
  public static final int abc_action_button_min_height_material = 2131099665;
  
  public static final int abc_action_button_min_width_material = 2131099666;
  
  public static final int abc_action_button_min_width_overflow_material = 2131099667;
  
  public static final int abc_alert_dialog_button_bar_height = 2131099668;
  
  public static final int abc_alert_dialog_button_dimen = 2131099669;
  
  public static final int abc_button_inset_horizontal_material = 2131099670;
  
  public static final int abc_button_inset_vertical_material = 2131099671;
  
  public static final int abc_button_padding_horizontal_material = 2131099672;
  
  public static final int abc_button_padding_vertical_material = 2131099673;
  
  public static final int abc_cascading_menus_min_smallest_width = 2131099674;
  
  public static final int abc_config_prefDialogWidth = 2131099675;
  
  public static final int abc_control_corner_material = 2131099676;
  
  public static final int abc_control_inset_material = 2131099677;
  
  public static final int abc_control_padding_material = 2131099678;
  
  public static final int abc_dialog_corner_radius_material = 2131099679;
  
  public static final int abc_dialog_fixed_height_major = 2131099680;
  
  public static final int abc_dialog_fixed_height_minor = 2131099681;
  
  public static final int abc_dialog_fixed_width_major = 2131099682;
  
  public static final int abc_dialog_fixed_width_minor = 2131099683;
  
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099684;
  
  public static final int abc_dialog_list_padding_top_no_title = 2131099685;
  
  public static final int abc_dialog_min_width_major = 2131099686;
  
  public static final int abc_dialog_min_width_minor = 2131099687;
  
  public static final int abc_dialog_padding_material = 2131099688;
  
  public static final int abc_dialog_padding_top_material = 2131099689;
  
  public static final int abc_dialog_title_divider_material = 2131099690;
  
  public static final int abc_disabled_alpha_material_dark = 2131099691;
  
  public static final int abc_disabled_alpha_material_light = 2131099692;
  
  public static final int abc_dropdownitem_icon_width = 2131099693;
  
  public static final int abc_dropdownitem_text_padding_left = 2131099694;
  
  public static final int abc_dropdownitem_text_padding_right = 2131099695;
  
  public static final int abc_edit_text_inset_bottom_material = 2131099696;
  
  public static final int abc_edit_text_inset_horizontal_material = 2131099697;
  
  public static final int abc_edit_text_inset_top_material = 2131099698;
  
  public static final int abc_floating_window_z = 2131099699;
  
  public static final int abc_list_item_height_large_material = 2131099700;
  
  public static final int abc_list_item_height_material = 2131099701;
  
  public static final int abc_list_item_height_small_material = 2131099702;
  
  public static final int abc_list_item_padding_horizontal_material = 2131099703;
  
  public static final int abc_panel_menu_list_width = 2131099704;
  
  public static final int abc_progress_bar_height_material = 2131099705;
  
  public static final int abc_search_view_preferred_height = 2131099706;
  
  public static final int abc_search_view_preferred_width = 2131099707;
  
  public static final int abc_seekbar_track_background_height_material = 2131099708;
  
  public static final int abc_seekbar_track_progress_height_material = 2131099709;
  
  public static final int abc_select_dialog_padding_start_material = 2131099710;
  
  public static final int abc_switch_padding = 2131099711;
  
  public static final int abc_text_size_body_1_material = 2131099712;
  
  public static final int abc_text_size_body_2_material = 2131099713;
  
  public static final int abc_text_size_button_material = 2131099714;
  
  public static final int abc_text_size_caption_material = 2131099715;
  
  public static final int abc_text_size_display_1_material = 2131099716;
  
  public static final int abc_text_size_display_2_material = 2131099717;
  
  public static final int abc_text_size_display_3_material = 2131099718;
  
  public static final int abc_text_size_display_4_material = 2131099719;
  
  public static final int abc_text_size_headline_material = 2131099720;
  
  public static final int abc_text_size_large_material = 2131099721;
  
  public static final int abc_text_size_medium_material = 2131099722;
  
  public static final int abc_text_size_menu_header_material = 2131099723;
  
  public static final int abc_text_size_menu_material = 2131099724;
  
  public static final int abc_text_size_small_material = 2131099725;
  
  public static final int abc_text_size_subhead_material = 2131099726;
  
  public static final int abc_text_size_subtitle_material_toolbar = 2131099727;
  
  public static final int abc_text_size_title_material = 2131099728;
  
  public static final int abc_text_size_title_material_toolbar = 2131099729;
  
  /**
   * Last entry of the first run. The ascending order is a property of how the list is written, not
   * something Java enforces, so a new field placed anywhere still compiles whatever number it
   * gets.
   */
  public static final int action_bar_size = 2131099730;
  
  /**
   * After a gap of three (2131099730 to 2131099733), the second run covers 11 values, 2131099733
   * through 2131099743. Because gaps like this exist, adding an offset to one field's value can
   * land on a number that no field here holds.
   */
  public static final int appcompat_dialog_background_inset = 2131099733;
  
  public static final int cardview_compat_inset_shadow = 2131099734;
  
  public static final int cardview_default_elevation = 2131099735;
  
  public static final int cardview_default_radius = 2131099736;
  
  public static final int compat_button_inset_horizontal_material = 2131099737;
  
  public static final int compat_button_inset_vertical_material = 2131099738;
  
  public static final int compat_button_padding_horizontal_material = 2131099739;
  
  public static final int compat_button_padding_vertical_material = 2131099740;
  
  public static final int compat_control_corner_material = 2131099741;
  
  public static final int compat_notification_large_icon_max_height = 2131099742;
  
  public static final int compat_notification_large_icon_max_width = 2131099743;
  
  /**
   * After a gap of six (2131099743 to 2131099749), the third run starts and holds 49 consecutive
   * values. It ends at disabled_alpha_material_light with 2131099797.
   */
  public static final int default_dimension = 2131099749;
  
  public static final int design_appbar_elevation = 2131099750;
  
  public static final int design_bottom_navigation_active_item_max_width = 2131099751;
  
  public static final int design_bottom_navigation_active_item_min_width = 2131099752;
  
  public static final int design_bottom_navigation_active_text_size = 2131099753;
  
  public static final int design_bottom_navigation_elevation = 2131099754;
  
  public static final int design_bottom_navigation_height = 2131099755;
  
  public static final int design_bottom_navigation_icon_size = 2131099756;
  
  public static final int design_bottom_navigation_item_max_width = 2131099757;
  
  public static final int design_bottom_navigation_item_min_width = 2131099758;
  
  public static final int design_bottom_navigation_margin = 2131099759;
  
  public static final int design_bottom_navigation_shadow_height = 2131099760;
  
  public static final int design_bottom_navigation_text_size = 2131099761;
  
  public static final int design_bottom_sheet_elevation = 2131099762;
  
  public static final int design_bottom_sheet_modal_elevation = 2131099763;
  
  public static final int design_bottom_sheet_peek_height_min = 2131099764;
  
  public static final int design_fab_border_width = 2131099765;
  
  public static final int design_fab_elevation = 2131099766;
  
  public static final int design_fab_image_size = 2131099767;
  
  public static final int design_fab_size_mini = 2131099768;
  
  public static final int design_fab_size_normal = 2131099769;
  
  public static final int design_fab_translation_z_hovered_focused = 2131099770;
  
  public static final int design_fab_translation_z_pressed = 2131099771;
  
  public static final int design_navigation_elevation = 2131099772;
  
  public static final int design_navigation_icon_padding = 2131099773;
  
  public static final int design_navigation_icon_size = 2131099774;
  
  public static final int design_navigation_item_horizontal_padding = 2131099775;
  
  public static final int design_navigation_item_icon_padding = 2131099776;
  
  public static final int design_navigation_max_width = 2131099777;
  
  public static final int design_navigation_padding_bottom = 2131099778;
  
  public static final int design_navigation_separator_vertical_padding = 2131099779;
  
  public static final int design_snackbar_action_inline_max_width = 2131099780;
  
  public static final int design_snackbar_action_text_color_alpha = 2131099781;
  
  public static final int design_snackbar_background_corner_radius = 2131099782;
  
  public static final int design_snackbar_elevation = 2131099783;
  
  public static final int design_snackbar_extra_spacing_horizontal = 2131099784;
  
  public static final int design_snackbar_max_width = 2131099785;
  
  public static final int design_snackbar_min_width = 2131099786;
  
  public static final int design_snackbar_padding_horizontal = 2131099787;
  
  public static final int design_snackbar_padding_vertical = 2131099788;
  
  public static final int design_snackbar_padding_vertical_2lines = 2131099789;
  
  public static final int design_snackbar_text_size = 2131099790;
  
  public static final int design_tab_max_width = 2131099791;
  
  public static final int design_tab_scrollable_min_width = 2131099792;
  
  public static final int design_tab_text_size = 2131099793;
  
  public static final int design_tab_text_size_2line = 2131099794;
  
  public static final int design_textinput_caption_translate_y = 2131099795;
  
  public static final int disabled_alpha_material_dark = 2131099796;
  
  public static final int disabled_alpha_material_light = 2131099797;
  
  /**
   * Largest jump in the class: 2131099797 to 2131100193, a difference of 396. It is followed by
   * three consecutive values, 2131100193 through 2131100195.
   */
  public static final int fastscroll_default_thickness = 2131100193;
  
  public static final int fastscroll_margin = 2131100194;
  
  public static final int fastscroll_minimum_range = 2131100195;
  
  /**
   * Skips 2131100196 after fastscroll_minimum_range. This run covers the 10 values 2131100197
   * through 2131100206.
   */
  public static final int highlight_alpha_material_colored = 2131100197;
  
  public static final int highlight_alpha_material_dark = 2131100198;
  
  public static final int highlight_alpha_material_light = 2131100199;
  
  public static final int hint_alpha_material_dark = 2131100200;
  
  public static final int hint_alpha_material_light = 2131100201;
  
  public static final int hint_pressed_alpha_material_dark = 2131100202;
  
  public static final int hint_pressed_alpha_material_light = 2131100203;
  
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100204;
  
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131100205;
  
  public static final int item_touch_helper_swipe_escape_velocity = 2131100206;
  
  /**
   * Skips three numbers (2131100207 to 2131100209). The longest run starts here: 183 consecutive
   * values from 2131100210 up to notification_top_pad_large_text at 2131100392, since 2131100392 −
   * 2131100210 + 1 = 183.
   */
  public static final int material_emphasis_disabled = 2131100210;
  
  public static final int material_emphasis_high_type = 2131100211;
  
  public static final int material_emphasis_medium = 2131100212;
  
  public static final int material_text_view_test_line_height = 2131100213;
  
  public static final int material_text_view_test_line_height_override = 2131100214;
  
  public static final int mtrl_alert_dialog_background_inset_bottom = 2131100215;
  
  public static final int mtrl_alert_dialog_background_inset_end = 2131100216;
  
  public static final int mtrl_alert_dialog_background_inset_start = 2131100217;
  
  public static final int mtrl_alert_dialog_background_inset_top = 2131100218;
  
  public static final int mtrl_alert_dialog_picker_background_inset = 2131100219;
  
  public static final int mtrl_badge_horizontal_edge_offset = 2131100220;
  
  public static final int mtrl_badge_long_text_horizontal_padding = 2131100221;
  
  public static final int mtrl_badge_radius = 2131100222;
  
  public static final int mtrl_badge_text_horizontal_edge_offset = 2131100223;
  
  public static final int mtrl_badge_text_size = 2131100224;
  
  public static final int mtrl_badge_with_text_radius = 2131100225;
  
  /**
   * Sorts ahead of mtrl_bottomappbar_fab_bottom_margin because uppercase O (0x4F) comes before
   * underscore (0x5F) in character order. Its value 2131100226 is one less than the next, so the
   * numbering follows that byte-wise order rather than a case-folded one.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131100226;
  
  public static final int mtrl_bottomappbar_fab_bottom_margin = 2131100227;
  
  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131100228;
  
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131100229;
  
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131100230;
  
  public static final int mtrl_bottomappbar_height = 2131100231;
  
  public static final int mtrl_btn_corner_radius = 2131100232;
  
  public static final int mtrl_btn_dialog_btn_min_width = 2131100233;
  
  public static final int mtrl_btn_disabled_elevation = 2131100234;
  
  public static final int mtrl_btn_disabled_z = 2131100235;
  
  public static final int mtrl_btn_elevation = 2131100236;
  
  public static final int mtrl_btn_focused_z = 2131100237;
  
  public static final int mtrl_btn_hovered_z = 2131100238;
  
  public static final int mtrl_btn_icon_btn_padding_left = 2131100239;
  
  public static final int mtrl_btn_icon_padding = 2131100240;
  
  public static final int mtrl_btn_inset = 2131100241;
  
  public static final int mtrl_btn_letter_spacing = 2131100242;
  
  public static final int mtrl_btn_padding_bottom = 2131100243;
  
  public static final int mtrl_btn_padding_left = 2131100244;
  
  public static final int mtrl_btn_padding_right = 2131100245;
  
  public static final int mtrl_btn_padding_top = 2131100246;
  
  public static final int mtrl_btn_pressed_z = 2131100247;
  
  public static final int mtrl_btn_stroke_size = 2131100248;
  
  public static final int mtrl_btn_text_btn_icon_padding = 2131100249;
  
  public static final int mtrl_btn_text_btn_padding_left = 2131100250;
  
  public static final int mtrl_btn_text_btn_padding_right = 2131100251;
  
  public static final int mtrl_btn_text_size = 2131100252;
  
  public static final int mtrl_btn_z = 2131100253;
  
  public static final int mtrl_calendar_action_height = 2131100254;
  
  public static final int mtrl_calendar_action_padding = 2131100255;
  
  public static final int mtrl_calendar_bottom_padding = 2131100256;
  
  public static final int mtrl_calendar_content_padding = 2131100257;
  
  public static final int mtrl_calendar_day_corner = 2131100258;
  
  public static final int mtrl_calendar_day_height = 2131100259;
  
  public static final int mtrl_calendar_day_horizontal_padding = 2131100260;
  
  public static final int mtrl_calendar_day_today_stroke = 2131100261;
  
  public static final int mtrl_calendar_day_vertical_padding = 2131100262;
  
  public static final int mtrl_calendar_day_width = 2131100263;
  
  public static final int mtrl_calendar_days_of_week_height = 2131100264;
  
  public static final int mtrl_calendar_dialog_background_inset = 2131100265;
  
  public static final int mtrl_calendar_header_content_padding = 2131100266;
  
  public static final int mtrl_calendar_header_content_padding_fullscreen = 2131100267;
  
  public static final int mtrl_calendar_header_divider_thickness = 2131100268;
  
  public static final int mtrl_calendar_header_height = 2131100269;
  
  public static final int mtrl_calendar_header_height_fullscreen = 2131100270;
  
  public static final int mtrl_calendar_header_selection_line_height = 2131100271;
  
  public static final int mtrl_calendar_header_text_padding = 2131100272;
  
  public static final int mtrl_calendar_header_toggle_margin_bottom = 2131100273;
  
  public static final int mtrl_calendar_header_toggle_margin_top = 2131100274;
  
  public static final int mtrl_calendar_landscape_header_width = 2131100275;
  
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131100276;
  
  public static final int mtrl_calendar_month_horizontal_padding = 2131100277;
  
  public static final int mtrl_calendar_month_vertical_padding = 2131100278;
  
  public static final int mtrl_calendar_navigation_bottom_padding = 2131100279;
  
  public static final int mtrl_calendar_navigation_height = 2131100280;
  
  public static final int mtrl_calendar_navigation_top_padding = 2131100281;
  
  public static final int mtrl_calendar_pre_l_text_clip_padding = 2131100282;
  
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131100283;
  
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131100284;
  
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131100285;
  
  public static final int mtrl_calendar_selection_text_baseline_to_top = 2131100286;
  
  public static final int mtrl_calendar_text_input_padding_top = 2131100287;
  
  public static final int mtrl_calendar_title_baseline_to_top = 2131100288;
  
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131100289;
  
  public static final int mtrl_calendar_year_corner = 2131100290;
  
  public static final int mtrl_calendar_year_height = 2131100291;
  
  public static final int mtrl_calendar_year_horizontal_padding = 2131100292;
  
  public static final int mtrl_calendar_year_vertical_padding = 2131100293;
  
  public static final int mtrl_calendar_year_width = 2131100294;
  
  public static final int mtrl_card_checked_icon_margin = 2131100295;
  
  public static final int mtrl_card_checked_icon_size = 2131100296;
  
  public static final int mtrl_card_corner_radius = 2131100297;
  
  public static final int mtrl_card_dragged_z = 2131100298;
  
  public static final int mtrl_card_elevation = 2131100299;
  
  public static final int mtrl_card_spacing = 2131100300;
  
  public static final int mtrl_chip_pressed_translation_z = 2131100301;
  
  public static final int mtrl_chip_text_size = 2131100302;
  
  public static final int mtrl_edittext_rectangle_top_offset = 2131100303;
  
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131100304;
  
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131100305;
  
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131100306;
  
  public static final int mtrl_extended_fab_bottom_padding = 2131100307;
  
  public static final int mtrl_extended_fab_corner_radius = 2131100308;
  
  public static final int mtrl_extended_fab_disabled_elevation = 2131100309;
  
  public static final int mtrl_extended_fab_disabled_translation_z = 2131100310;
  
  public static final int mtrl_extended_fab_elevation = 2131100311;
  
  public static final int mtrl_extended_fab_end_padding = 2131100312;
  
  public static final int mtrl_extended_fab_end_padding_icon = 2131100313;
  
  public static final int mtrl_extended_fab_icon_size = 2131100314;
  
  public static final int mtrl_extended_fab_icon_text_spacing = 2131100315;
  
  public static final int mtrl_extended_fab_min_height = 2131100316;
  
  public static final int mtrl_extended_fab_min_width = 2131100317;
  
  public static final int mtrl_extended_fab_start_padding = 2131100318;
  
  public static final int mtrl_extended_fab_start_padding_icon = 2131100319;
  
  public static final int mtrl_extended_fab_top_padding = 2131100320;
  
  public static final int mtrl_extended_fab_translation_z_base = 2131100321;
  
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131100322;
  
  public static final int mtrl_extended_fab_translation_z_pressed = 2131100323;
  
  public static final int mtrl_fab_elevation = 2131100324;
  
  public static final int mtrl_fab_min_touch_target = 2131100325;
  
  public static final int mtrl_fab_translation_z_hovered_focused = 2131100326;
  
  public static final int mtrl_fab_translation_z_pressed = 2131100327;
  
  public static final int mtrl_high_ripple_default_alpha = 2131100328;
  
  public static final int mtrl_high_ripple_focused_alpha = 2131100329;
  
  public static final int mtrl_high_ripple_hovered_alpha = 2131100330;
  
  public static final int mtrl_high_ripple_pressed_alpha = 2131100331;
  
  public static final int mtrl_large_touch_target = 2131100332;
  
  public static final int mtrl_low_ripple_default_alpha = 2131100333;
  
  public static final int mtrl_low_ripple_focused_alpha = 2131100334;
  
  public static final int mtrl_low_ripple_hovered_alpha = 2131100335;
  
  public static final int mtrl_low_ripple_pressed_alpha = 2131100336;
  
  public static final int mtrl_min_touch_target_size = 2131100337;
  
  public static final int mtrl_navigation_elevation = 2131100338;
  
  public static final int mtrl_navigation_item_horizontal_padding = 2131100339;
  
  public static final int mtrl_navigation_item_icon_padding = 2131100340;
  
  public static final int mtrl_navigation_item_icon_size = 2131100341;
  
  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131100342;
  
  public static final int mtrl_navigation_item_shape_vertical_margin = 2131100343;
  
  public static final int mtrl_shape_corner_size_large_component = 2131100344;
  
  public static final int mtrl_shape_corner_size_medium_component = 2131100345;
  
  public static final int mtrl_shape_corner_size_small_component = 2131100346;
  
  public static final int mtrl_slider_halo_radius = 2131100347;
  
  public static final int mtrl_slider_label_padding = 2131100348;
  
  public static final int mtrl_slider_label_radius = 2131100349;
  
  public static final int mtrl_slider_label_square_side = 2131100350;
  
  public static final int mtrl_slider_thumb_elevation = 2131100351;
  
  public static final int mtrl_slider_thumb_radius = 2131100352;
  
  public static final int mtrl_slider_track_height = 2131100353;
  
  public static final int mtrl_slider_track_side_padding = 2131100354;
  
  public static final int mtrl_slider_track_top = 2131100355;
  
  public static final int mtrl_slider_widget_height = 2131100356;
  
  public static final int mtrl_snackbar_action_text_color_alpha = 2131100357;
  
  public static final int mtrl_snackbar_background_corner_radius = 2131100358;
  
  public static final int mtrl_snackbar_background_overlay_color_alpha = 2131100359;
  
  public static final int mtrl_snackbar_margin = 2131100360;
  
  public static final int mtrl_switch_thumb_elevation = 2131100361;
  
  public static final int mtrl_textinput_box_corner_radius_medium = 2131100362;
  
  public static final int mtrl_textinput_box_corner_radius_small = 2131100363;
  
  public static final int mtrl_textinput_box_label_cutout_padding = 2131100364;
  
  public static final int mtrl_textinput_box_stroke_width_default = 2131100365;
  
  public static final int mtrl_textinput_box_stroke_width_focused = 2131100366;
  
  public static final int mtrl_textinput_counter_margin_start = 2131100367;
  
  public static final int mtrl_textinput_end_icon_margin_start = 2131100368;
  
  public static final int mtrl_textinput_outline_box_expanded_padding = 2131100369;
  
  public static final int mtrl_textinput_start_icon_margin_end = 2131100370;
  
  public static final int mtrl_toolbar_default_height = 2131100371;
  
  /**
   * From here to mtrl_tooltip_padding the names mix camelCase into the underscore scheme, and they
   * still sort by raw character code. That gives arrowSize, cornerSize, minHeight, minWidth,
   * padding, and minHeight precedes minWidth because H (0x48) is below W (0x57).
   */
  public static final int mtrl_tooltip_arrowSize = 2131100372;
  
  public static final int mtrl_tooltip_cornerSize = 2131100373;
  
  public static final int mtrl_tooltip_minHeight = 2131100374;
  
  public static final int mtrl_tooltip_minWidth = 2131100375;
  
  public static final int mtrl_tooltip_padding = 2131100376;
  
  public static final int mtrl_transition_shared_axis_slide_distance = 2131100377;
  
  public static final int notification_action_icon_size = 2131100378;
  
  public static final int notification_action_text_size = 2131100379;
  
  public static final int notification_big_circle_margin = 2131100380;
  
  public static final int notification_content_margin_start = 2131100381;
  
  public static final int notification_large_icon_height = 2131100382;
  
  public static final int notification_large_icon_width = 2131100383;
  
  public static final int notification_main_column_padding_top = 2131100384;
  
  public static final int notification_media_narrow_margin = 2131100385;
  
  public static final int notification_right_icon_size = 2131100386;
  
  public static final int notification_right_side_padding_top = 2131100387;
  
  public static final int notification_small_icon_background_padding = 2131100388;
  
  public static final int notification_small_icon_size_as_large = 2131100389;
  
  public static final int notification_subtext_size = 2131100390;
  
  public static final int notification_top_pad = 2131100391;
  
  public static final int notification_top_pad_large_text = 2131100392;
  
  /**
   * After 2131100392 the next value is 2131100431, a jump of 39. This entry stands alone in its
   * run, since the following field is 2131100434.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 2131100431;
  
  /**
   * Final run of 8 consecutive values, 2131100434 through 2131100441. The highest of these is
   * still well below Integer.MAX_VALUE (2147483647), so every literal in the class fits an int
   * with no long suffix.
   */
  public static final int tooltip_corner_radius = 2131100434;
  
  public static final int tooltip_horizontal_padding = 2131100435;
  
  public static final int tooltip_margin = 2131100436;
  
  public static final int tooltip_precise_anchor_extra_offset = 2131100437;
  
  public static final int tooltip_precise_anchor_threshold = 2131100438;
  
  public static final int tooltip_vertical_padding = 2131100439;
  
  public static final int tooltip_y_offset_non_touch = 2131100440;
  
  /**
   * Last field. The class has 344 constants in all, matching the run sizes 79 + 11 + 49 + 3 + 10 +
   * 183 + 1 + 8 = 344.
   */
  public static final int tooltip_y_offset_touch = 2131100441;
}
