/*
 * Holds integer identifiers as public static final constants, one per name, with no methods and no
 * state beyond the constants, so callers only read fields such as app_name or abc_search_hint and
 * pass the number on. Every value in this table starts with the same 0x7f12 upper half, and the
 * values rise strictly in the order the fields are declared.
 */
package com.allen.library;

/**
 * Declared final with a private constructor, so the class can be neither extended nor instantiated
 * and serves only as a namespace for its static fields.
 */
public final class R$string {
    /**
     * Each initializer is a constant expression, so the Java compiler copies the number into any
     * class that reads it; changing a value here does not reach code already compiled against the
     * old value until that code is rebuilt.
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
     * Values are not contiguous: the previous field is 0x7f12002b and this one is 0x7f120049, a
     * gap of 30, so no code should derive an identifier by adding an offset to a neighbouring
     * field.
     */
    public static final int app_name = 0x7f120049;
    public static final int appbar_scrolling_view_behavior = 0x7f12004b;
    public static final int bottom_sheet_behavior = 0x7f120058;
    public static final int character_counter_content_description = 0x7f12005e;
    public static final int character_counter_overflowed_content_description = 0x7f12005f;
    public static final int character_counter_pattern = 0x7f120060;
    public static final int chip_text = 0x7f120061;
    public static final int clear_text_end_icon_content_description = 0x7f120062;
    public static final int error_icon_content_description = 0x7f12006c;
    public static final int exposed_dropdown_menu_content_description = 0x7f120077;
    public static final int fab_transformation_scrim_behavior = 0x7f120078;
    public static final int fab_transformation_sheet_behavior = 0x7f120079;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f120083;
    public static final int icon_content_description = 0x7f120084;
    public static final int item_view_role_description = 0x7f120088;
    /**
     * The table is sparse across its range as well, jumping from 0x7f120088 above to 0x7f1200f2
     * here; only the names listed in this class are defined by it.
     */
    public static final int material_slider_range_end = 0x7f1200f2;
    public static final int material_slider_range_start = 0x7f1200f3;
    /**
     * From here the values run without gaps: this field is 0x7f120228 and each following field
     * adds one, up to mtrl_picker_toggle_to_year_selection at 0x7f12024a, which makes 35
     * consecutive values.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f120228;
    public static final int mtrl_chip_close_icon_content_description = 0x7f120229;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f12022a;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f12022b;
    public static final int mtrl_picker_a11y_next_month = 0x7f12022c;
    public static final int mtrl_picker_a11y_prev_month = 0x7f12022d;
    public static final int mtrl_picker_announce_current_selection = 0x7f12022e;
    public static final int mtrl_picker_cancel = 0x7f12022f;
    public static final int mtrl_picker_confirm = 0x7f120230;
    public static final int mtrl_picker_date_header_selected = 0x7f120231;
    public static final int mtrl_picker_date_header_title = 0x7f120232;
    public static final int mtrl_picker_date_header_unselected = 0x7f120233;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f120234;
    public static final int mtrl_picker_invalid_format = 0x7f120235;
    public static final int mtrl_picker_invalid_format_example = 0x7f120236;
    public static final int mtrl_picker_invalid_format_use = 0x7f120237;
    public static final int mtrl_picker_invalid_range = 0x7f120238;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f120239;
    public static final int mtrl_picker_out_of_range = 0x7f12023a;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f12023b;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f12023c;
    public static final int mtrl_picker_range_header_selected = 0x7f12023d;
    public static final int mtrl_picker_range_header_title = 0x7f12023e;
    public static final int mtrl_picker_range_header_unselected = 0x7f12023f;
    public static final int mtrl_picker_save = 0x7f120240;
    public static final int mtrl_picker_text_input_date_hint = 0x7f120241;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120242;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120243;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f120244;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f120245;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f120246;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120247;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f120248;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120249;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f12024a;
    /**
     * Another gap follows that run: after 0x7f12024a comes 0x7f120251, and the four path_password
     * fields below take 0x7f120252 through 0x7f120255 in declaration order.
     */
    public static final int password_toggle_content_description = 0x7f120251;
    public static final int path_password_eye = 0x7f120252;
    public static final int path_password_eye_mask_strike_through = 0x7f120253;
    public static final int path_password_eye_mask_visible = 0x7f120254;
    public static final int path_password_strike_through = 0x7f120255;
    /**
     * The last two fields jump to 0x7f1202c3 and then 0x7f1202d7, which is the highest value in
     * this table.
     */
    public static final int search_menu_title = 0x7f1202c3;
    public static final int status_bar_notification_info_overflow = 0x7f1202d7;

    /**
     * The private constructor blocks instances, including from subclasses, because every field is
     * static and an object would carry nothing.
     */
    private R$string() {
    }
}
