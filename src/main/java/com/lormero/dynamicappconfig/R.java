package com.lormero.dynamicappconfig;

/**
 * Internal resources file
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_config_action_add = 2131886205;
        public static final int app_config_action_cancel = 2131886206;
        public static final int app_config_action_confirm = 2131886207;
        public static final int app_config_action_delete = 2131886208;
        public static final int app_config_action_deny = 2131886209;
        public static final int app_config_action_ok = 2131886210;
        public static final int app_config_action_ok_edit = 2131886211;
        public static final int app_config_action_ok_edit_new = 2131886212;
        public static final int app_config_action_restore = 2131886213;
        public static final int app_config_edited_value_empty = 2131886214;
        public static final int app_config_field_api_level = 2131886215;
        public static final int app_config_field_build = 2131886216;
        public static final int app_config_header_choose_custom_copy = 2131886217;
        public static final int app_config_header_choose_enum = 2131886218;
        public static final int app_config_header_edit_actions = 2131886219;
        public static final int app_config_header_edit_name = 2131886220;
        public static final int app_config_header_edit_new = 2131886221;
        public static final int app_config_header_edit_other = 2131886222;
        public static final int app_config_header_global_prefix = 2131886223;
        public static final int app_config_header_list = 2131886224;
        public static final int app_config_header_list_build_info = 2131886225;
        public static final int app_config_header_list_custom = 2131886226;
        public static final int app_config_header_list_last_selection = 2131886227;
        public static final int app_config_header_list_plugins = 2131886228;
        public static final int app_config_item_edited = 2131886229;
        public static final int app_config_item_none = 2131886230;
        public static final int app_config_loading = 2131886231;
        public static final int app_config_menu_create = 2131886232;
        public static final int app_config_menu_save = 2131886233;
        public static final int app_config_modifier_copy = 2131886234;
        public static final int app_config_title_choose_custom_copy = 2131886235;
        public static final int app_config_title_choose_enum_prefix = 2131886236;
        public static final int app_config_title_dialog_confirm_save_changes = 2131886237;
        public static final int app_config_title_dialog_edit_value = 2131886238;
        public static final int app_config_title_edit = 2131886239;
        public static final int app_config_title_edit_new = 2131886240;
        public static final int app_config_title_list = 2131886241;
    }

    public static final class id {
        private id() {
        }

        public static final int app_config_activity_edit_cancel = 2131361869;
        public static final int app_config_activity_edit_clear = 2131361870;
        public static final int app_config_activity_edit_save = 2131361871;
        public static final int app_config_activity_manage_new_custom = 2131361872;
        public static final int app_config_activity_manage_select_current = 2131361873;
        public static final int app_config_dialog_input = 2131361874;
        public static final int app_config_toolbar_title = 2131361875;
    }

    public static final class color {
        private color() {
        }

        public static final int app_config_background = 2131099719;
        public static final int app_config_cell_background = 2131099720;
        public static final int app_config_list_divider_line = 2131099721;
        public static final int app_config_section_divider_line = 2131099722;
        public static final int app_config_section_gradient_end = 2131099723;
        public static final int app_config_section_gradient_start = 2131099724;
        public static final int app_config_text = 2131099725;
        public static final int app_config_text_additional = 2131099726;
        public static final int app_config_toolbar_highlight_dark = 2131099727;
        public static final int app_config_toolbar_highlight_light = 2131099728;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int app_config_back_arrow = 2131230808;
        public static final int app_config_highlight_circle_dark = 2131230809;
        public static final int app_config_highlight_circle_light = 2131230810;
        public static final int app_config_oval_shape = 2131230811;
        public static final int app_config_toolbar_highlight_dark = 2131230812;
        public static final int app_config_toolbar_highlight_light = 2131230813;
    }
}
