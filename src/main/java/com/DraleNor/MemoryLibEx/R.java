package com.DraleNor.MemoryLibEx;

public final class R {
    public static final class drawable {
        public static final int ic_menu_close = 0x7f020000;
        public static final int ic_menu_info_details = 0x7f020001;
        public static final int ic_menu_more = 0x7f020002;
        public static final int ic_menu_refresh = 0x7f020003;
        public static final int ic_menu_restart = 0x7f020004;
        public static final int ic_menu_settings = 0x7f020005;
        public static final int icon = 0x7f020006;
        public static final int splash = 0x7f020007;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int main = 0x7f030001;
        public static final int nextlevel = 0x7f030002;
    }
    public static final class xml {
        public static final int settings = 0x7f040000;
        public static final int theme = 0x7f040001;
    }
    public static final class menu {
        public static final int menu = 0x7f080000;
    }
    public static final class style {
        public static final int CustomAlert=0x7f060000;
    }
    public static final class id {
        public static final int about_content = 0x7f090001;
        public static final int about_title = 0x7f090000;
        public static final int button_heyzap = 0x7f090004;
        public static final int checkBoxEndlessMode = 0x7f090005;
        public static final int checkBoxMatchPoints = 0x7f090006;
        public static final int checkBoxMusic = 0x7f090008;
        public static final int checkBoxSound = 0x7f090007;
        public static final int gameabout = 0x7f09000b;
        public static final int gamemoreapps = 0x7f09000c;
        public static final int gamequit = 0x7f09000d;
        public static final int gamerestart = 0x7f09000a;
        public static final int gamesettings = 0x7f090009;
        public static final int layout_root = 0x7f090002;
        public static final int nextlevel_title = 0x7f090003;
    }
    public static final class string {
        public static final int about_label = 0x7f070007;
        public static final int about_text = 0x7f07000c;
        public static final int about_title = 0x7f07000b;
        public static final int action_moreapps = 0x7f07000a;
        public static final int action_quit = 0x7f070025;
        public static final int action_restart = 0x7f070026;
        public static final int app_name = 0x7f070000;
        public static final int continue_label = 0x7f070005;
        public static final int easy_label = 0x7f07001f;
        public static final int endless_mode = 0x7f07000d;
        public static final int endless_mode_summary = 0x7f07000e;
        public static final int exit_label = 0x7f070008;
        public static final int game_title = 0x7f070022;
        public static final int hard_label = 0x7f070021;
        public static final int heyzap = 0x7f07002a;
        public static final int hints_summary = 0x7f07001c;
        public static final int hints_title = 0x7f07001b;
        public static final int keypad_title = 0x7f070024;
        public static final int label_gameplay = 0x7f07001d;
        public static final int label_level = 0x7f070027;
        public static final int label_next_level = 0x7f070029;
        public static final int label_time_left = 0x7f070028;
        public static final int label_version = 0x7f070002;
        public static final int main_title = 0x7f070004;
        public static final int match_points_mode = 0x7f07000f;
        public static final int match_points_summary = 0x7f070010;
        public static final int medium_label = 0x7f070020;
        public static final int music_select = 0x7f070018;
        public static final int music_style = 0x7f070017;
        public static final int music_summary = 0x7f070016;
        public static final int music_title = 0x7f070015;
        public static final int new_game_label = 0x7f070006;
        public static final int new_game_title = 0x7f07001e;
        public static final int no_moves_label = 0x7f070023;
        public static final int none = 0x7f070009;
        public static final int publisher_name = 0x7f070001;
        public static final int settings_label = 0x7f070011;
        public static final int settings_shortcut = 0x7f070013;
        public static final int settings_title = 0x7f070012;
        public static final int sound_settings = 0x7f070014;
        public static final int sound_summary = 0x7f07001a;
        public static final int sound_title = 0x7f070019;
        public static final int splash_screen = 0x7f070003;
    }
}
