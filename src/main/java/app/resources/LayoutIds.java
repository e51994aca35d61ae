/*
 * Holds integer identifiers for layouts, one public static final int per name, read by other code
 * through the field names. Fields with a value at their declaration are compile-time constants and
 * get copied into the code that reads them. The five declared blank at the end get their values in
 * the static initializer instead.
 */
package app.resources;

/**
 * Holds only class-level constants and no instance state, so every reader sees the same values.
 */
public final class LayoutIds {
    /**
     * A constant's value is copied into each class that reads it, so changing a number here
     * reaches those classes only after they are recompiled too.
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

    public static final int support_simple_spinner_dropdown_item = 2131427684;

    public static final int notification_action = 2131427628;

    public static final int notification_action_tombstone = 2131427629;

    public static final int custom_dialog = 2131427437;

    public static final int layout_activity_scanner = 2131427568;

    public static final int layout_activity_show_result = 2131427569;

    public static final int select_dialog_item_material = 2131427677;

    public static final int select_dialog_multichoice_material = 2131427678;

    public static final int select_dialog_singlechoice_material = 2131427679;

    public static final int notification_template_custom_big = 2131427636;

    public static final int notification_template_icon_group = 2131427637;

    public static final int notification_template_part_chronometer = 2131427641;

    public static final int notification_template_part_time = 2131427642;

    /**
     * These blank finals are not compile-time constants. Each read loads the field, which first
     * runs class initialization and with it the static block below.
     */
    public static final int activity_files;
    public static final int activity_file_sort;
    public static final int fragment_file_list;
    public static final int item_files;
    public static final int view_path;

    static {
        // Assignment order differs from declaration order, which is allowed as long as each field
        // is assigned exactly once. activity_file_sort gets 2131427387, one below activity_files,
        // because the underscore in its name compares lower than the letter s.
        activity_file_sort = 2131427387;
        // This layout identifier shares its name with ViewIds.activity_files but not its value, so
        // the class named at the call decides which one is meant.
        activity_files = 2131427388;
        fragment_file_list = 2131427491;
        item_files = 2131427543;
        view_path = 2131427707;
    }
}
