/*
 * Maps string-resource names to fixed integer identifiers, which callers pass wherever a string
 * resource ID is expected. Each field holds only an integer identifier, not the text itself. Every
 * field is a public static final int. All but one are compile-time constants, which the Java
 * compiler copies into any class that reads them. The exception, live_in_loading_failed, has no
 * value in its declaration and is set by a static initializer when the class loads. The private
 * constructor keeps the class a holder of values with no instances or mutable state.
 */
package com.bytedance.gromore;

public final class R$string {
    /**
     * The abc_ entries form one consecutive block, rising by one per field from 0x7f120011 here to
     * 0x7f12002b at abc_toolbar_collapse_description, which is 27 values in name order. Because
     * each is a compile-time constant, a changed value reaches calling classes only after they are
     * recompiled.
     */
    public static final int abc_action_bar_home_description = 0x7f120011;
    public static final int abc_action_bar_up_description = 0x7f120012;
    public static final int abc_action_menu_overflow_description = 0x7f120013;
    public static final int abc_action_mode_done = 0x7f120014;
    public static final int abc_activity_chooser_view_see_all = 0x7f120015;
    public static final int abc_activitychooserview_choose_application = 0x7f120016;
    public static final int abc_capital_off = 0x7f120017;
    public static final int abc_capital_on = 0x7f120018;
    public static final int abc_menu_alt_shortcut_label = 0x7f120019;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12001a;
    public static final int abc_menu_delete_shortcut_label = 0x7f12001b;
    public static final int abc_menu_enter_shortcut_label = 0x7f12001c;
    public static final int abc_menu_function_shortcut_label = 0x7f12001d;
    public static final int abc_menu_meta_shortcut_label = 0x7f12001e;
    public static final int abc_menu_shift_shortcut_label = 0x7f12001f;
    public static final int abc_menu_space_shortcut_label = 0x7f120020;
    public static final int abc_menu_sym_shortcut_label = 0x7f120021;
    public static final int abc_prepend_shortcut_label = 0x7f120022;
    public static final int abc_search_hint = 0x7f120023;
    public static final int abc_searchview_description_clear = 0x7f120024;
    public static final int abc_searchview_description_query = 0x7f120025;
    public static final int abc_searchview_description_search = 0x7f120026;
    public static final int abc_searchview_description_submit = 0x7f120027;
    public static final int abc_searchview_description_voice = 0x7f120028;
    public static final int abc_shareactionprovider_share_with = 0x7f120029;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12002a;
    public static final int abc_toolbar_collapse_description = 0x7f12002b;
    /**
     * The jump from 0x7f12002b to 0x7f120049 shows that identifiers are not dense across the
     * class. Code should read each field by name rather than compute one identifier from another.
     */
    public static final int app_name = 0x7f120049;
    /**
     * Pairs with live_in_loading_failed, whose value 0x7f1200c8 is one above this field's
     * 0x7f1200c7.
     */
    public static final int live_in_loading = 0x7f1200c7;
    /**
     * A blank final, which Java requires to be assigned exactly once before class initialization
     * ends; the static block supplies that assignment. It is not a constant expression, so readers
     * fetch it at run time after initialization, and it cannot serve as a switch case label.
     */
    public static final int live_in_loading_failed;
    /**
     * This entry and status_bar_notification_info_overflow sit between the live_ and tt_ entries,
     * keeping the class in alphabetical order with ascending values.
     */
    public static final int search_menu_title = 0x7f1202c3;
    public static final int status_bar_notification_info_overflow = 0x7f1202d7;
    /**
     * The tt_appdownloader_ entries run consecutively from 0x7f1202de to 0x7f12030e, which is 49
     * values.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f1202de;
    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f1202df;
    public static final int tt_appdownloader_button_start_now = 0x7f1202e0;
    public static final int tt_appdownloader_download_percent = 0x7f1202e1;
    public static final int tt_appdownloader_download_remaining = 0x7f1202e2;
    public static final int tt_appdownloader_download_unknown_title = 0x7f1202e3;
    /**
     * The three duration entries take adjacent values, 0x7f1202e4 through 0x7f1202e6, one each for
     * hours, minutes and seconds.
     */
    public static final int tt_appdownloader_duration_hours = 0x7f1202e4;
    public static final int tt_appdownloader_duration_minutes = 0x7f1202e5;
    public static final int tt_appdownloader_duration_seconds = 0x7f1202e6;
    public static final int tt_appdownloader_jump_unknown_source = 0x7f1202e7;
    public static final int tt_appdownloader_label_cancel = 0x7f1202e8;
    public static final int tt_appdownloader_label_cancel_directly = 0x7f1202e9;
    public static final int tt_appdownloader_label_ok = 0x7f1202ea;
    public static final int tt_appdownloader_label_reserve_wifi = 0x7f1202eb;
    public static final int tt_appdownloader_notification_download = 0x7f1202ec;
    public static final int tt_appdownloader_notification_download_complete_open = 0x7f1202ed;
    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f1202ee;
    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f1202ef;
    public static final int tt_appdownloader_notification_download_continue = 0x7f1202f0;
    public static final int tt_appdownloader_notification_download_delete = 0x7f1202f1;
    public static final int tt_appdownloader_notification_download_failed = 0x7f1202f2;
    public static final int tt_appdownloader_notification_download_install = 0x7f1202f3;
    public static final int tt_appdownloader_notification_download_open = 0x7f1202f4;
    public static final int tt_appdownloader_notification_download_pause = 0x7f1202f5;
    public static final int tt_appdownloader_notification_download_restart = 0x7f1202f6;
    public static final int tt_appdownloader_notification_download_resume = 0x7f1202f7;
    public static final int tt_appdownloader_notification_download_space_failed = 0x7f1202f8;
    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f1202f9;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f1202fa;
    public static final int tt_appdownloader_notification_downloading = 0x7f1202fb;
    public static final int tt_appdownloader_notification_install_finished_open = 0x7f1202fc;
    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1202fd;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1202fe;
    public static final int tt_appdownloader_notification_no_internet_error = 0x7f1202ff;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f120300;
    public static final int tt_appdownloader_notification_paused_in_background = 0x7f120301;
    public static final int tt_appdownloader_notification_pausing = 0x7f120302;
    public static final int tt_appdownloader_notification_prepare = 0x7f120303;
    public static final int tt_appdownloader_notification_request_btn_no = 0x7f120304;
    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f120305;
    public static final int tt_appdownloader_notification_request_message = 0x7f120306;
    public static final int tt_appdownloader_notification_request_title = 0x7f120307;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f120308;
    public static final int tt_appdownloader_resume_in_wifi = 0x7f120309;
    public static final int tt_appdownloader_tip = 0x7f12030a;
    public static final int tt_appdownloader_wifi_recommended_body = 0x7f12030b;
    public static final int tt_appdownloader_wifi_recommended_title = 0x7f12030c;
    public static final int tt_appdownloader_wifi_required_body = 0x7f12030d;
    public static final int tt_appdownloader_wifi_required_title = 0x7f12030e;

    static {
        // Runs once, when the class is first initialized. Without this assignment, the blank final
        // declaration above would fail to compile.
        live_in_loading_failed = 0x7f1200c8;
    }

    /**
     * Private and empty, so no instance can be made. Every field is static and is read through the
     * class name.
     */
    private R$string() {
    }
}
