/*
 * Holds integer constants named after layout entries, one field per name, for code that needs
 * these IDs as plain ints; nothing here reads or checks them at run time.
 */
package com.brirerel.tbs;

/**
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the value into every class that reads it; after a change here, those classes
 * must be recompiled to pick up the new number.
 */
public final class LayoutIds {
    /**
     * The abc_ entries run in steps of one from here to abc_tooltip, in the same order in which
     * their names sort.
     */
    public static final int abc_action_bar_title_item = 2131427336;
    public static final int abc_action_bar_up_container = 2131427337;
    public static final int abc_action_menu_item_layout = 2131427338;
    public static final int abc_action_menu_layout = 2131427339;
    public static final int abc_action_mode_bar = 2131427340;
    public static final int abc_action_mode_close_item_material = 2131427341;
    public static final int abc_activity_chooser_view = 2131427342;
    public static final int abc_activity_chooser_view_list_item = 2131427343;
    public static final int abc_alert_dialog_button_bar_material = 2131427344;
    public static final int abc_alert_dialog_material = 2131427345;
    public static final int abc_alert_dialog_title_material = 2131427346;
    public static final int abc_cascading_menu_item_layout = 2131427347;
    public static final int abc_dialog_title_material = 2131427348;
    public static final int abc_expanded_menu_layout = 2131427349;
    public static final int abc_list_menu_item_checkbox = 2131427350;
    public static final int abc_list_menu_item_icon = 2131427351;
    public static final int abc_list_menu_item_layout = 2131427352;
    public static final int abc_list_menu_item_radio = 2131427353;
    public static final int abc_popup_menu_header_item_layout = 2131427354;
    public static final int abc_popup_menu_item_layout = 2131427355;
    public static final int abc_screen_content_include = 2131427356;
    public static final int abc_screen_simple = 2131427357;
    public static final int abc_screen_simple_overlay_action_mode = 2131427358;
    public static final int abc_screen_toolbar = 2131427359;
    public static final int abc_search_dropdown_item_icons_2line = 2131427360;
    public static final int abc_search_view = 2131427361;
    public static final int abc_select_dialog_material = 2131427362;
    public static final int abc_tooltip = 2131427363;
    /**
     * The values jump after abc_tooltip and again between later groups, so the numbers are not one
     * unbroken run and one ID cannot be derived from another by adding an offset.
     */
    public static final int activity_file_display = 2131427386;
    public static final int activity_main = 2131427401;
    public static final int custom_dialog = 2131427437;
    public static final int item = 2131427534;
    /**
     * The notification_ entries are consecutive again, from notification_action through
     * notification_template_part_time, fifteen values in all.
     */
    public static final int notification_action = 2131427628;
    public static final int notification_action_tombstone = 2131427629;
    public static final int notification_media_action = 2131427630;
    public static final int notification_media_cancel_action = 2131427631;
    public static final int notification_template_big_media = 2131427632;
    public static final int notification_template_big_media_custom = 2131427633;
    public static final int notification_template_big_media_narrow = 2131427634;
    public static final int notification_template_big_media_narrow_custom = 2131427635;
    public static final int notification_template_custom_big = 2131427636;
    public static final int notification_template_icon_group = 2131427637;
    public static final int notification_template_lines_media = 2131427638;
    public static final int notification_template_media = 2131427639;
    public static final int notification_template_media_custom = 2131427640;
    public static final int notification_template_part_chronometer = 2131427641;
    public static final int notification_template_part_time = 2131427642;
    /**
     * The three select_dialog_ entries are consecutive; support_simple_spinner_dropdown_item
     * follows after another gap.
     */
    public static final int select_dialog_item_material = 2131427677;
    public static final int select_dialog_multichoice_material = 2131427678;
    public static final int select_dialog_singlechoice_material = 2131427679;
    public static final int support_simple_spinner_dropdown_item = 2131427684;
}
