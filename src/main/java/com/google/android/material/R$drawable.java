/*
 * Maps each of a fixed set of names to a distinct int identifier, held in public static fields of
 * one class that has no methods, only a private constructor. Nothing is computed: every value is a
 * literal assigned when the class is initialized, and a reader gets it simply by naming the field.
 * The values rise strictly as the names run in alphabetical order, so no two fields share a
 * number. Because the fields are not final, they are not compile-time constants. Code that reads
 * one therefore sees the field's current value at run time, rather than a copy baked in when that
 * code was compiled.
 */
package com.google.android.material;

/**
 * Declared final, so no subclass can add to or hide these fields; all members are static, so
 * callers go through the class name and never through an instance.
 */
public final class R$drawable {

    /**
     * First of 79 fields whose values run without a break, one per field, from 0x7f0801bc here to
     * 0x7f08020a at abc_vector_test; 0x20a minus 0x1bc is 78, so 78 steps cover the 79 fields.
     * Each value in the class is distinct, and changing one inside this run would make it equal a
     * neighbour's.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f0801bc;
    /**
     * The first read of any field here initializes the class, which assigns every literal in one
     * pass; other threads wait until that finishes, so no reader sees a field still at its default
     * of 0.
     */
    public static int abc_action_bar_item_background_material = 0x7f0801bd;
    public static int abc_btn_borderless_material = 0x7f0801be;
    public static int abc_btn_check_material = 0x7f0801bf;
    public static int abc_btn_check_material_anim = 0x7f0801c0;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f0801c1;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f0801c2;
    public static int abc_btn_colored_material = 0x7f0801c3;
    public static int abc_btn_default_mtrl_shape = 0x7f0801c4;
    public static int abc_btn_radio_material = 0x7f0801c5;
    public static int abc_btn_radio_material_anim = 0x7f0801c6;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f0801c7;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f0801c8;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f0801c9;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f0801ca;
    public static int abc_cab_background_internal_bg = 0x7f0801cb;
    public static int abc_cab_background_top_material = 0x7f0801cc;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f0801cd;
    public static int abc_control_background_material = 0x7f0801ce;
    public static int abc_dialog_material_background = 0x7f0801cf;
    public static int abc_edit_text_material = 0x7f0801d0;
    public static int abc_ic_ab_back_material = 0x7f0801d1;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f0801d2;
    public static int abc_ic_clear_material = 0x7f0801d3;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0801d4;
    public static int abc_ic_go_search_api_material = 0x7f0801d5;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0801d6;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0801d7;
    public static int abc_ic_menu_overflow_material = 0x7f0801d8;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0801d9;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0801da;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f0801db;
    public static int abc_ic_search_api_material = 0x7f0801dc;
    public static int abc_ic_voice_search_api_material = 0x7f0801dd;
    public static int abc_item_background_holo_dark = 0x7f0801de;
    public static int abc_item_background_holo_light = 0x7f0801df;
    public static int abc_list_divider_material = 0x7f0801e0;
    public static int abc_list_divider_mtrl_alpha = 0x7f0801e1;
    public static int abc_list_focused_holo = 0x7f0801e2;
    public static int abc_list_longpressed_holo = 0x7f0801e3;
    public static int abc_list_pressed_holo_dark = 0x7f0801e4;
    public static int abc_list_pressed_holo_light = 0x7f0801e5;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f0801e6;
    public static int abc_list_selector_background_transition_holo_light = 0x7f0801e7;
    public static int abc_list_selector_disabled_holo_dark = 0x7f0801e8;
    public static int abc_list_selector_disabled_holo_light = 0x7f0801e9;
    public static int abc_list_selector_holo_dark = 0x7f0801ea;
    public static int abc_list_selector_holo_light = 0x7f0801eb;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0801ec;
    public static int abc_popup_background_mtrl_mult = 0x7f0801ed;
    public static int abc_ratingbar_indicator_material = 0x7f0801ee;
    public static int abc_ratingbar_material = 0x7f0801ef;
    public static int abc_ratingbar_small_material = 0x7f0801f0;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0801f1;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0801f2;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0801f3;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f0801f4;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f0801f5;
    public static int abc_seekbar_thumb_material = 0x7f0801f6;
    public static int abc_seekbar_tick_mark_material = 0x7f0801f7;
    public static int abc_seekbar_track_material = 0x7f0801f8;
    public static int abc_spinner_mtrl_am_alpha = 0x7f0801f9;
    public static int abc_spinner_textfield_background_material = 0x7f0801fa;
    public static int abc_star_black_48dp = 0x7f0801fb;
    public static int abc_star_half_black_48dp = 0x7f0801fc;
    public static int abc_switch_thumb_material = 0x7f0801fd;
    public static int abc_switch_track_mtrl_alpha = 0x7f0801fe;
    public static int abc_tab_indicator_material = 0x7f0801ff;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080200;
    public static int abc_text_cursor_material = 0x7f080201;
    public static int abc_text_select_handle_left_mtrl = 0x7f080202;
    public static int abc_text_select_handle_middle_mtrl = 0x7f080203;
    public static int abc_text_select_handle_right_mtrl = 0x7f080204;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080205;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080206;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080207;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080208;
    public static int abc_textfield_search_material = 0x7f080209;
    public static int abc_vector_test = 0x7f08020a;
    /**
     * The value jumps by 9 from abc_vector_test's 0x7f08020a, so the eight numbers between them
     * belong to no field in this class; ordering by name still holds across the jump.
     */
    public static int avd_hide_password = 0x7f080213;
    public static int avd_show_password = 0x7f080214;
    /**
     * A larger jump comes next: 0x7f08029b minus 0x7f080214 is 0x87, or 135, so 134 values in
     * between are used by no field here.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f08029b;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08029c;
    public static int btn_checkbox_unchecked_mtrl = 0x7f08029d;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08029e;
    /**
     * Skips 0x7f08029f: the checkbox run ends at 0x7f08029e, and this radio run starts two values
     * later rather than one.
     */
    public static int btn_radio_off_mtrl = 0x7f0802a0;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0802a1;
    public static int btn_radio_on_mtrl = 0x7f0802a2;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0802a3;
    public static int design_fab_background = 0x7f0802ce;
    public static int design_ic_visibility = 0x7f0802cf;
    public static int design_ic_visibility_off = 0x7f0802d0;
    public static int design_password_eye = 0x7f0802d1;
    public static int design_snackbar_background = 0x7f0802d2;
    /**
     * The values grow sparse from here through ic_search_black_24, with wide steps between most
     * neighbours. For example, 0x7f0802fc here is followed by 0x7f080328 for ic_call_answer, a
     * step of 0x2c, or 44, while the names still rise alphabetically with the values.
     */
    public static int ic_arrow_back_black_24 = 0x7f0802fc;
    public static int ic_call_answer = 0x7f080328;
    public static int ic_call_answer_low = 0x7f080329;
    public static int ic_call_answer_video = 0x7f08032a;
    public static int ic_call_answer_video_low = 0x7f08032b;
    public static int ic_call_decline = 0x7f08032c;
    public static int ic_call_decline_low = 0x7f08032d;
    public static int ic_clear_black_24 = 0x7f08033f;
    public static int ic_clock_black_24dp = 0x7f080340;
    public static int ic_keyboard_black_24dp = 0x7f080393;
    public static int ic_m3_chip_check = 0x7f0803a3;
    public static int ic_m3_chip_checked_circle = 0x7f0803a4;
    public static int ic_m3_chip_close = 0x7f0803a5;
    public static int ic_mtrl_checked_circle = 0x7f0803bb;
    public static int ic_mtrl_chip_checked_black = 0x7f0803bc;
    public static int ic_mtrl_chip_checked_circle = 0x7f0803bd;
    public static int ic_mtrl_chip_close_circle = 0x7f0803be;
    public static int ic_search_black_24 = 0x7f080408;
    /**
     * indeterminate_static's 0x7f080449 is followed by 0x7f080451 on the next field, a step of 8,
     * so seven values fall between them.
     */
    public static int indeterminate_static = 0x7f080449;
    /**
     * Shares name stems with avd_hide_password and avd_show_password but carries the m3_ prefix,
     * and the values 0x7f080451 and 0x7f080452 differ from their 0x7f080213 and 0x7f080214, so
     * each name keeps its own entry.
     */
    public static int m3_avd_hide_password = 0x7f080451;
    public static int m3_avd_show_password = 0x7f080452;
    public static int m3_bottom_sheet_drag_handle = 0x7f080453;
    public static int m3_password_eye = 0x7f080454;
    public static int m3_popupmenu_background_overlay = 0x7f080455;
    public static int m3_radiobutton_ripple = 0x7f080456;
    public static int m3_selection_control_ripple = 0x7f080457;
    public static int m3_tabs_background = 0x7f080458;
    public static int m3_tabs_line_indicator = 0x7f080459;
    public static int m3_tabs_rounded_line_indicator = 0x7f08045a;
    public static int m3_tabs_transparent_background = 0x7f08045b;
    public static int material_cursor_drawable = 0x7f08045c;
    public static int material_ic_calendar_black_24dp = 0x7f08045d;
    public static int material_ic_clear_black_24dp = 0x7f08045e;
    public static int material_ic_edit_black_24dp = 0x7f08045f;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080460;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080461;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080462;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080463;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f080464;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f080465;
    /**
     * Skips 0x7f080466 after material_ic_menu_arrow_up_black_24dp's 0x7f080465. From this field
     * the run is unbroken down to notify_panel_notification_icon_bg at 0x7f080499: 51 fields
     * across 0x499 minus 0x467, which is 50 steps.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f080467;
    public static int mtrl_checkbox_button = 0x7f080468;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f080469;
    public static int mtrl_checkbox_button_icon = 0x7f08046a;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08046b;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08046c;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08046d;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08046e;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08046f;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080470;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f080471;
    public static int mtrl_dialog_background = 0x7f080472;
    public static int mtrl_dropdown_arrow = 0x7f080473;
    public static int mtrl_ic_arrow_drop_down = 0x7f080474;
    public static int mtrl_ic_arrow_drop_up = 0x7f080475;
    public static int mtrl_ic_cancel = 0x7f080476;
    public static int mtrl_ic_check_mark = 0x7f080477;
    public static int mtrl_ic_checkbox_checked = 0x7f080478;
    public static int mtrl_ic_checkbox_unchecked = 0x7f080479;
    public static int mtrl_ic_error = 0x7f08047a;
    public static int mtrl_ic_indeterminate = 0x7f08047b;
    public static int mtrl_navigation_bar_item_background = 0x7f08047c;
    public static int mtrl_popupmenu_background = 0x7f08047d;
    public static int mtrl_popupmenu_background_overlay = 0x7f08047e;
    /**
     * These thumb names pair states in both orders, such as checked_unchecked at 0x7f080482 and
     * unchecked_checked at 0x7f080487, and each order has its own distinct value.
     */
    public static int mtrl_switch_thumb = 0x7f08047f;
    public static int mtrl_switch_thumb_checked = 0x7f080480;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f080481;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f080482;
    public static int mtrl_switch_thumb_pressed = 0x7f080483;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f080484;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080485;
    public static int mtrl_switch_thumb_unchecked = 0x7f080486;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f080487;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080488;
    public static int mtrl_switch_track = 0x7f080489;
    public static int mtrl_switch_track_decoration = 0x7f08048a;
    public static int mtrl_tabs_default_indicator = 0x7f08048b;
    public static int navigation_empty_icon = 0x7f08048c;
    public static int notification_action_background = 0x7f08048d;
    public static int notification_bg = 0x7f08048e;
    public static int notification_bg_low = 0x7f08048f;
    public static int notification_bg_low_normal = 0x7f080490;
    public static int notification_bg_low_pressed = 0x7f080491;
    public static int notification_bg_normal = 0x7f080492;
    public static int notification_bg_normal_pressed = 0x7f080493;
    public static int notification_icon_background = 0x7f080494;
    public static int notification_oversize_large_icon_bg = 0x7f080495;
    public static int notification_template_icon_bg = 0x7f080496;
    public static int notification_template_icon_low_bg = 0x7f080497;
    public static int notification_tile_bg = 0x7f080498;
    public static int notify_panel_notification_icon_bg = 0x7f080499;
    /**
     * The closing run of three consecutive values starts 62 above the previous field: 0x7f0804d7
     * minus 0x7f080499 is 0x3e, so 61 numbers are skipped.
     */
    public static int test_level_drawable = 0x7f0804d7;
    public static int tooltip_frame_dark = 0x7f0804d8;
    public static int tooltip_frame_light = 0x7f0804d9;

    /**
     * Private and empty, so no code outside this class can create an instance; every field is
     * static, so an instance would hold no data of its own.
     */
    private R$drawable() {
    }
}
