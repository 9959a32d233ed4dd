package com.ellevan.nanobox;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int mediacontroller_bg=0x7f040002;
        public static final int mediacontroller_bg_pressed=0x7f040001;
        public static final int transparent=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int bg_tabhost_bg=0x7f020000;
        public static final int bgimage=0x7f020001;
        public static final int bgimage_color=0x7f020002;
        public static final int home_btn_bg=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int icon_home_nor=0x7f020006;
        public static final int icon_home_sel=0x7f020007;
        public static final int icon_meassage_nor=0x7f020008;
        public static final int icon_meassage_sel=0x7f020009;
        public static final int icon_more_nor=0x7f02000a;
        public static final int icon_more_sel=0x7f02000b;
        public static final int icon_selfinfo_nor=0x7f02000c;
        public static final int icon_selfinfo_sel=0x7f02000d;
        public static final int icon_square_nor=0x7f02000e;
        public static final int icon_square_sel=0x7f02000f;
        public static final int mediacontroller_button=0x7f020010;
        public static final int mediacontroller_pause=0x7f020011;
        public static final int mediacontroller_play=0x7f020012;
        public static final int scrubber_control_disabled_holo=0x7f020013;
        public static final int scrubber_control_focused_holo=0x7f020014;
        public static final int scrubber_control_normal_holo=0x7f020015;
        public static final int scrubber_control_pressed_holo=0x7f020016;
        public static final int scrubber_control_selector_holo=0x7f020017;
        public static final int scrubber_primary_holo=0x7f020018;
        public static final int scrubber_progress_horizontal_holo_dark=0x7f020019;
        public static final int scrubber_secondary_holo=0x7f02001a;
        public static final int scrubber_track_holo_dark=0x7f02001b;
        public static final int selector_tab_background=0x7f02001c;
        public static final int splash=0x7f02001d;
        public static final int tab_home_btn=0x7f02001e;
        public static final int tab_message_btn=0x7f02001f;
        public static final int tab_more_btn=0x7f020020;
        public static final int tab_selfinfo_btn=0x7f020021;
        public static final int tab_square_btn=0x7f020022;
        public static final int title_bar=0x7f020023;
        public static final int titlepic=0x7f020024;
    }
    public static final class id {
        public static final int ItemText=0x7f080015;
        public static final int ItemTitle=0x7f080014;
        public static final int MyListItem=0x7f080013;
        public static final int MyListView=0x7f080003;
        public static final int MyListView2=0x7f080005;
        public static final int MyListView3=0x7f080007;
        public static final int MyListView4=0x7f080009;
        public static final int MyListView5=0x7f08000b;
        public static final int barTitle1=0x7f080002;
        public static final int barTitle2=0x7f080004;
        public static final int barTitle3=0x7f080006;
        public static final int barTitle4=0x7f080008;
        public static final int barTitle5=0x7f08000a;
        public static final int imageView1=0x7f080001;
        public static final int imageview=0x7f080016;
        public static final int itemImageNetWork=0x7f08000c;
        public static final int itemText=0x7f08000e;
        public static final int itemTitle=0x7f08000d;
        public static final int mediacontroller_play_pause=0x7f08000f;
        public static final int mediacontroller_seekbar=0x7f080012;
        public static final int mediacontroller_time_current=0x7f080010;
        public static final int mediacontroller_time_total=0x7f080011;
        public static final int pb_loading=0x7f08001b;
        public static final int realtabcontent=0x7f080000;
        public static final int surface_view=0x7f080019;
        public static final int textview=0x7f080017;
        public static final int videoview=0x7f080018;
        public static final int web_view=0x7f08001a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int fragment1=0x7f030001;
        public static final int fragment2=0x7f030002;
        public static final int fragment3=0x7f030003;
        public static final int fragment4=0x7f030004;
        public static final int fragment5=0x7f030005;
        public static final int item=0x7f030006;
        public static final int mediacontroller=0x7f030007;
        public static final int my_listitem=0x7f030008;
        public static final int splash=0x7f030009;
        public static final int tab_item_view=0x7f03000a;
        public static final int titlebar=0x7f03000b;
        public static final int videoview=0x7f03000c;
        public static final int web_item=0x7f03000d;
    }
    public static final class string {
        public static final int VideoView_error_button=0x7f05000b;
        public static final int VideoView_error_text_invalid_progressive_playback=0x7f050009;
        public static final int VideoView_error_text_unknown=0x7f05000a;
        public static final int VideoView_error_title=0x7f050008;
        public static final int action_settings=0x7f05000e;
        public static final int app_name=0x7f05000d;
        public static final int hello_world=0x7f05000f;
        public static final int mediacontroller_play_pause=0x7f05000c;
        public static final int permission_group_tools_description=0x7f050003;
        public static final int permission_group_tools_label=0x7f050002;
        public static final int permission_receive_messages_description=0x7f050005;
        public static final int permission_receive_messages_label=0x7f050004;
        public static final int permission_write_providers_description=0x7f050007;
        public static final int permission_write_providers_label=0x7f050006;
        public static final int vitamio_init_decoders=0x7f050001;
        public static final int vitamio_library_app_name=0x7f050000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060002;
        public static final int AppTheme=0x7f060003;
        public static final int CustomWindowTitleBackground=0x7f060004;
        public static final int MediaController_SeekBar=0x7f060000;
        public static final int MediaController_Text=0x7f060001;
        public static final int test=0x7f060005;
    }
}
