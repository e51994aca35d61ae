/*
 * Holds integer identifiers for individual views and named options, one public static final int
 * per name, read by other code through the field names. Most fields carry constant initializers,
 * so their values get copied into the code that reads them. The fields declared blank near the end
 * are set in the static initializer and read from the field at run time. Across all fields shown
 * no value repeats, and each value's place matches where its name sorts.
 */
package app.resources;

/**
 * Has no methods and no instance fields; every member is a class-level constant, so all readers
 * share one set of values.
 */
public final class ViewIds {
    /**
     * From here to wrap_content each value is larger than the one before, and the order follows a
     * character-by-character comparison of the names, so a new name's value can be placed among
     * its neighbours.
     */
    public static final int accelerate = 2131230743;

    public static final int accessibility_action_clickable_span = 2131230744;

    public static final int accessibility_custom_action_0 = 2131230745;

    public static final int accessibility_custom_action_1 = 2131230746;

    /**
     * Because names compare character by character, accessibility_custom_action_1 (2131230746) is
     * followed by _10 (2131230747) through _19, and _2 comes only at 2131230757, after all of
     * them.
     */
    public static final int accessibility_custom_action_10 = 2131230747;

    public static final int accessibility_custom_action_11 = 2131230748;

    public static final int accessibility_custom_action_12 = 2131230749;

    public static final int accessibility_custom_action_13 = 2131230750;

    public static final int accessibility_custom_action_14 = 2131230751;

    public static final int accessibility_custom_action_15 = 2131230752;

    public static final int accessibility_custom_action_16 = 2131230753;

    public static final int accessibility_custom_action_17 = 2131230754;

    public static final int accessibility_custom_action_18 = 2131230755;

    public static final int accessibility_custom_action_19 = 2131230756;

    /**
     * The same pattern repeats for each later digit: _2 is followed by _20 to _29, then _3 by _30
     * and _31, after which _4 to _9 follow one by one up to 2131230776.
     */
    public static final int accessibility_custom_action_2 = 2131230757;

    public static final int accessibility_custom_action_20 = 2131230758;

    public static final int accessibility_custom_action_21 = 2131230759;

    public static final int accessibility_custom_action_22 = 2131230760;

    public static final int accessibility_custom_action_23 = 2131230761;

    public static final int accessibility_custom_action_24 = 2131230762;

    public static final int accessibility_custom_action_25 = 2131230763;

    public static final int accessibility_custom_action_26 = 2131230764;

    public static final int accessibility_custom_action_27 = 2131230765;

    public static final int accessibility_custom_action_28 = 2131230766;

    public static final int accessibility_custom_action_29 = 2131230767;

    public static final int accessibility_custom_action_3 = 2131230768;

    public static final int accessibility_custom_action_30 = 2131230769;

    public static final int accessibility_custom_action_31 = 2131230770;

    public static final int accessibility_custom_action_4 = 2131230771;

    public static final int accessibility_custom_action_5 = 2131230772;

    public static final int accessibility_custom_action_6 = 2131230773;

    public static final int accessibility_custom_action_7 = 2131230774;

    public static final int accessibility_custom_action_8 = 2131230775;

    public static final int accessibility_custom_action_9 = 2131230776;

    /**
     * The values jump from 2131230776 to 2131230779 here, and no field in this class holds either
     * value in between.
     */
    public static final int action_bar = 2131230779;

    public static final int action_bar_activity_content = 2131230780;

    public static final int action_bar_container = 2131230781;

    public static final int action_bar_root = 2131230782;

    public static final int action_bar_spinner = 2131230783;

    public static final int action_bar_subtitle = 2131230784;

    public static final int action_bar_title = 2131230785;

    public static final int action_container = 2131230786;

    public static final int action_context_bar = 2131230787;

    public static final int action_divider = 2131230788;

    public static final int action_image = 2131230789;

    public static final int action_menu_divider = 2131230790;

    public static final int action_menu_presenter = 2131230791;

    public static final int action_mode_bar = 2131230792;

    public static final int action_mode_bar_stub = 2131230793;

    public static final int action_mode_close_button = 2131230794;

    public static final int action_text = 2131230795;

    /**
     * The value 2131230796 belongs to no field of this class, so adjacent fields do not always
     * have adjacent values.
     */
    public static final int actions = 2131230797;

    public static final int activity_chooser_view_content = 2131230798;

    /**
     * Shares its name with LayoutIds.activity_files but not its value (2131230799 here, 2131427388
     * there). Putting one in place of the other still compiles but refers to a different
     * identifier.
     */
    public static final int activity_files = 2131230799;

    public static final int add = 2131230805;

    public static final int alertTitle = 2131230806;

    public static final int aligned = 2131230814;

    public static final int animateToEnd = 2131230818;

    public static final int animateToStart = 2131230819;

    public static final int asConfigured = 2131230822;

    public static final int async = 2131230824;

    public static final int autoComplete = 2131230826;

    public static final int autoCompleteToEnd = 2131230827;

    public static final int autoCompleteToStart = 2131230828;

    public static final int baseline = 2131230837;

    public static final int blocking = 2131230840;

    public static final int bottom = 2131230841;

    public static final int bounce = 2131230844;

    public static final int buttonPanel = 2131230853;

    public static final int center = 2131230859;

    public static final int chain = 2131230862;

    public static final int checkbox = 2131230864;

    public static final int checked = 2131230865;

    public static final int chronometer = 2131230872;

    public static final int content = 2131230885;

    public static final int contentPanel = 2131230886;

    public static final int cos = 2131230890;

    public static final int custom = 2131230895;

    public static final int customPanel = 2131230896;

    public static final int decelerate = 2131230901;

    public static final int decelerateAndComplete = 2131230902;

    public static final int decor_content_parent = 2131230903;

    public static final int default_activity_button = 2131230904;

    public static final int deltaRelative = 2131230906;

    public static final int dialog_button = 2131230914;

    public static final int dragDown = 2131230923;

    public static final int dragEnd = 2131230924;

    public static final int dragLeft = 2131230925;

    public static final int dragRight = 2131230926;

    public static final int dragStart = 2131230927;

    public static final int dragUp = 2131230928;

    public static final int easeIn = 2131230930;

    public static final int easeInOut = 2131230931;

    public static final int easeOut = 2131230932;

    public static final int edit_query = 2131230933;

    public static final int end = 2131230936;

    /**
     * After end at 2131230936 the next value is 2131231019, a gap of 83 with no field of this
     * class inside it.
     */
    public static final int expand_activities_button = 2131231019;

    public static final int expanded_menu = 2131231022;

    public static final int flip = 2131231041;

    public static final int forever = 2131231044;

    public static final int gone = 2131231052;

    public static final int group_divider = 2131231056;

    public static final int home = 2131231068;

    public static final int honorRequest = 2131231070;

    public static final int icon = 2131231072;

    public static final int icon_group = 2131231073;

    public static final int ignore = 2131231075;

    public static final int ignoreRequest = 2131231076;

    public static final int image = 2131231077;

    public static final int info = 2131231081;

    public static final int invisible = 2131231082;

    public static final int italic = 2131231083;

    public static final int jumpToEnd = 2131231146;

    public static final int jumpToStart = 2131231147;

    public static final int layout = 2131231152;

    public static final int left = 2131231157;

    public static final int line1 = 2131231159;

    public static final int line3 = 2131231160;

    public static final int linear = 2131231163;

    public static final int listMode = 2131231164;

    public static final int list_item = 2131231166;

    public static final int message = 2131231344;

    public static final int middle = 2131231345;

    public static final int motion_base = 2131231354;

    public static final int multiply = 2131231376;

    public static final int none = 2131231385;

    public static final int normal = 2131231386;

    public static final int notification_background = 2131231387;

    public static final int notification_main_column = 2131231388;

    public static final int notification_main_column_container = 2131231389;

    public static final int off = 2131231393;

    public static final int on = 2131231394;

    public static final int packed = 2131231396;

    public static final int parent = 2131231399;

    public static final int parentPanel = 2131231400;

    public static final int parentRelative = 2131231401;

    public static final int path = 2131231404;

    public static final int pathRelative = 2131231405;

    public static final int percent = 2131231407;

    public static final int position = 2131231413;

    public static final int postLayout = 2131231414;

    public static final int progress_circular = 2131231418;

    public static final int progress_horizontal = 2131231419;

    public static final int radio = 2131231454;

    public static final int rectangles = 2131231493;

    public static final int reverseSawtooth = 2131231499;

    public static final int right = 2131231511;

    public static final int right_icon = 2131231512;

    public static final int right_side = 2131231513;

    public static final int sawtooth = 2131231545;

    public static final int scan_from_picture = 2131231547;

    public static final int scan_view = 2131231548;

    public static final int screen = 2131231549;

    public static final int scrollIndicatorDown = 2131231552;

    public static final int scrollIndicatorUp = 2131231553;

    public static final int scrollView = 2131231554;

    public static final int search_badge = 2131231557;

    public static final int search_bar = 2131231558;

    public static final int search_button = 2131231559;

    public static final int search_close_btn = 2131231560;

    public static final int search_edit_frame = 2131231561;

    public static final int search_go_btn = 2131231562;

    public static final int search_mag_icon = 2131231563;

    public static final int search_plate = 2131231564;

    public static final int search_src_text = 2131231565;

    public static final int search_voice_btn = 2131231566;

    public static final int select_dialog_listview = 2131231567;

    public static final int shortcut = 2131231574;

    public static final int sin = 2131231579;

    public static final int spacer = 2131231590;

    public static final int spline = 2131231591;

    public static final int split_action_bar = 2131231592;

    public static final int spread = 2131231593;

    public static final int spread_inside = 2131231594;

    public static final int square = 2131231595;

    public static final int src_atop = 2131231596;

    public static final int src_in = 2131231597;

    public static final int src_over = 2131231598;

    public static final int standard = 2131231601;

    public static final int start = 2131231602;

    public static final int startHorizontal = 2131231603;

    public static final int startVertical = 2131231604;

    public static final int staticLayout = 2131231605;

    public static final int staticPostLayout = 2131231606;

    public static final int stop = 2131231610;

    public static final int submenuarrow = 2131231613;

    public static final int submit_area = 2131231614;

    public static final int surface = 2131231615;

    public static final int tabMode = 2131231623;

    /**
     * The tag_ fields run without a gap from 2131231626 to 2131231633, and tabs, set in the static
     * block to 2131231625, sits just before them.
     */
    public static final int tag_accessibility_actions = 2131231626;

    public static final int tag_accessibility_clickable_spans = 2131231627;

    public static final int tag_accessibility_heading = 2131231628;

    public static final int tag_accessibility_pane_title = 2131231629;

    public static final int tag_screen_reader_focusable = 2131231630;

    public static final int tag_transition_group = 2131231631;

    public static final int tag_unhandled_key_event_manager = 2131231632;

    public static final int tag_unhandled_key_listeners = 2131231633;

    public static final int text = 2131231638;

    public static final int text2 = 2131231639;

    public static final int textSpacerNoButtons = 2131231643;

    public static final int textSpacerNoTitle = 2131231644;

    public static final int time = 2131231665;

    public static final int title = 2131231666;

    public static final int titleDividerNoCustom = 2131231667;

    public static final int title_template = 2131231668;

    public static final int tool_bar = 2131231671;

    public static final int top = 2131231673;

    public static final int topPanel = 2131231674;

    public static final int triangle = 2131231683;

    /**
     * tv is 2131231684 and tv_title jumps to 2131232024. The static block fills part of this span
     * with tv_confirm, tv_filename and tv_right, whose names sort between these two.
     */
    public static final int tv = 2131231684;

    public static final int tv_title = 2131232024;

    public static final int unchecked = 2131232106;

    public static final int uniform = 2131232107;

    public static final int up = 2131232109;

    public static final int visible = 2131232128;

    public static final int web_content = 2131232134;

    public static final int wrap = 2131232140;

    /**
     * At 2131232141 this is the largest value in the class.
     */
    public static final int wrap_content = 2131232141;

    /**
     * Fields in this group without an initializer are not compile-time constants. A read such as
     * ViewIds.listView loads the field and first triggers class initialization, so their values
     * can change here without recompiling the readers.
     */
    public static final int listView;
    public static final int tv_confirm;
    public static final int iv_back;
    public static final int viewPager;
    public static final int iv_file;
    public static final int tabs;
    public static final int sub_layout;
    public static final int tv_filename;
    public static final int rb_tag;
    /**
     * These upper-case names sit below accelerate (2131230743) because capitals compare before
     * lower-case letters: NO_DEBUG 2131230733, SHOW_ALL 2131230735, SHOW_PATH 2131230736,
     * SHOW_PROGRESS 2131230737.
     */
    public static final int SHOW_PATH = 2131230736;
    public static final int SHOW_PROGRESS = 2131230737;
    public static final int SHOW_ALL = 2131230735;
    public static final int NO_DEBUG = 2131230733;
    /**
     * A constant, unlike the blank finals around it; its 2131231526 falls between right_side
     * (2131231513) and sawtooth (2131231545), which matches where its name sorts.
     */
    public static final int rl_title = 2131231526;
    public static final int tv_right;
    public static final int tv_top;
    public static final int progress;

    static {
        // Each blank final above must be assigned exactly once here, or the class does not
        // compile. The assignments go in name order, which need not match declaration order.
        iv_back = 2131231089;
        // iv_back (2131231089) and iv_file (2131231110) fall between the constants italic
        // (2131231083) and jumpToEnd (2131231146), matching where their names sort.
        iv_file = 2131231110;
        // Takes 2131231165, the one value between listMode (2131231164) and list_item
        // (2131231166), so name order holds across both kinds of field.
        listView = 2131231165;
        // Sits between postLayout (2131231414) and progress_circular (2131231418), because a name
        // that is a prefix of another sorts first.
        progress = 2131231415;
        // Lies between radio (2131231454) and rectangles (2131231493), as its name does.
        rb_tag = 2131231462;
        // Sorts just before submenuarrow (2131231613) because the underscore compares lower than
        // the letter m.
        sub_layout = 2131231612;
        tabs = 2131231625;
        tv_confirm = 2131231749;
        tv_filename = 2131231796;
        tv_right = 2131231956;
        tv_top = 2131232028;
        // Falls between up (2131232109) and visible (2131232128), matching its name's position.
        viewPager = 2131232122;
    }
}
