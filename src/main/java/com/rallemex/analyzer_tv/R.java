package com.rallemex.analyzer_tv;

public final class R {
    public static final class anim {
        public static final int load_animation=0x7f040000;
        public static final int move_down=0x7f040001;
        public static final int move_down_short=0x7f040002;
        public static final int move_up=0x7f040003;
        public static final int move_up_short=0x7f040004;
        public static final int rotate=0x7f040005;
    }
    public static final class array {
        public static final int plantes=0x7f050000;
    }
    public static final class attr {
        public static final int animationDuration=0x7f01000b;
        public static final int entries=0x7f010008;
        public static final int galleryStyle=0x7f01000a;
        public static final int gravity=0x7f010009;
        public static final int max=0x7f010005;
        public static final int roundColor=0x7f010000;
        public static final int roundProgressColor=0x7f010001;
        public static final int roundWidth=0x7f010002;
        public static final int spacing=0x7f01000c;
        public static final int style=0x7f010007;
        public static final int textColor=0x7f010003;
        public static final int textIsDisplayable=0x7f010006;
        public static final int textSize=0x7f010004;
        public static final int unselectedAlpha=0x7f01000d;
    }
    public static final class color {
        public static final int bColor=0x7f070008;
        public static final int back_login=0x7f07000c;
        public static final int black=0x7f070001;
        public static final int blue=0x7f070004;
        public static final int btn_login=0x7f07000e;
        public static final int btn_login_se=0x7f07000f;
        public static final int detailsbgCol=0x7f070011;
        public static final int fColor=0x7f070006;
        public static final int gallery_color=0x7f070010;
        public static final int mColor=0x7f070009;
        public static final int oColor=0x7f07000a;
        public static final int orange=0x7f070005;
        public static final int rColor=0x7f07000b;
        public static final int red=0x7f070000;
        public static final int text_color_default=0x7f070012;
        public static final int text_color_pressed=0x7f070013;
        public static final int top_login=0x7f07000d;
        public static final int transparent=0x7f070014;
        public static final int trendCol=0x7f070015;
        public static final int wColor=0x7f070007;
        public static final int white=0x7f070003;
        public static final int yellow=0x7f070002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int ageView_right=0x7f080003;
        public static final int bmi_value_top=0x7f080009;
        public static final int dialog_text1_size=0x7f080045;
        public static final int dialog_text_size=0x7f08000b;
        public static final int fat_bottom=0x7f080036;
        public static final int fat_left=0x7f080035;
        public static final int grid_padding=0x7f080021;
        public static final int heightView_right=0x7f080004;
        public static final int horizontalSpacing=0x7f080025;
        public static final int item_margin_top=0x7f08000a;
        public static final int iv_left=0x7f080030;
        public static final int iv_top=0x7f080031;
        public static final int login_text_size=0x7f080027;
        public static final int main_top=0x7f080028;
        public static final int moiView_left=0x7f080007;
        public static final int moi_left=0x7f080032;
        public static final int mus_left=0x7f080033;
        public static final int mus_top=0x7f080034;
        public static final int pbleft=0x7f080029;
        public static final int pbtop=0x7f08002a;
        public static final int portrait=0x7f08003c;
        public static final int record_dsize=0x7f080042;
        public static final int record_item=0x7f08003f;
        public static final int record_item_hei=0x7f080040;
        public static final int record_size=0x7f080041;
        public static final int result_left=0x7f08002e;
        public static final int result_top=0x7f08002f;
        public static final int role_hei=0x7f080044;
        public static final int role_text=0x7f080043;
        public static final int role_text_maginbottom=0x7f080022;
        public static final int role_text_magintop=0x7f080023;
        public static final int role_text_magintop2=0x7f080024;
        public static final int score_left=0x7f08002b;
        public static final int score_size=0x7f08002d;
        public static final int score_top=0x7f08002c;
        public static final int sexView_right=0x7f080002;
        public static final int test_bmi_iv_maginleft=0x7f08001f;
        public static final int test_bmi_maginbottom=0x7f080020;
        public static final int test_bmi_text1_maginleft=0x7f08001b;
        public static final int test_bmi_text2_maginleft=0x7f08001c;
        public static final int test_bmi_text_maginleft=0x7f08001a;
        public static final int test_bmi_value1_maginleft=0x7f08001e;
        public static final int test_bmi_value_maginleft=0x7f08001d;
        public static final int test_fat_maginbottom=0x7f080019;
        public static final int test_fat_text1_maginleft=0x7f080015;
        public static final int test_fat_text2_maginleft=0x7f080016;
        public static final int test_fat_text_maginleft=0x7f080014;
        public static final int test_fat_value1_maginleft=0x7f080018;
        public static final int test_fat_value_maginleft=0x7f080017;
        public static final int test_moi_magintop=0x7f080012;
        public static final int test_moi_text1_maginleft=0x7f08000e;
        public static final int test_moi_text2_maginleft=0x7f08000f;
        public static final int test_moi_text_maginleft=0x7f08000d;
        public static final int test_moi_value1_maginleft=0x7f080011;
        public static final int test_moi_value_maginleft=0x7f080010;
        public static final int test_mus_magintop=0x7f080013;
        public static final int test_size=0x7f08000c;
        public static final int textView_top=0x7f080005;
        public static final int tv_left=0x7f08003d;
        public static final int tv_left2=0x7f08003e;
        public static final int tv_moi_size=0x7f080039;
        public static final int tv_moi_top=0x7f080038;
        public static final int tv_right=0x7f08003a;
        public static final int tv_right2=0x7f08003b;
        public static final int typeView_right=0x7f080006;
        public static final int verticalSpacing=0x7f080026;
        public static final int weiView_left=0x7f080008;
        public static final int wei_left=0x7f080037;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int bt_page_fu=0x7f020002;
        public static final int bt_page_se=0x7f020003;
        public static final int bt_page_un=0x7f020004;
        public static final int bt_role_fu=0x7f020005;
        public static final int bt_role_se=0x7f020006;
        public static final int bt_role_un=0x7f020007;
        public static final int bt_sele=0x7f020008;
        public static final int btn_chart_fu=0x7f020009;
        public static final int btn_chart_se=0x7f02000a;
        public static final int btn_chart_un=0x7f02000b;
        public static final int btn_delete=0x7f02000c;
        public static final int btn_guide_selector=0x7f02000d;
        public static final int btn_help_selector=0x7f02000e;
        public static final int btn_page=0x7f02000f;
        public static final int btn_selector=0x7f020010;
        public static final int btn_user=0x7f020011;
        public static final int buy0=0x7f020012;
        public static final int buy00=0x7f020013;
        public static final int buy01=0x7f020014;
        public static final int buy02=0x7f020015;
        public static final int buy1=0x7f020016;
        public static final int buy2=0x7f020017;
        public static final int buy_back=0x7f020018;
        public static final int center_back=0x7f020019;
        public static final int center_bg=0x7f02001a;
        public static final int circle=0x7f02001b;
        public static final int day=0x7f02001c;
        public static final int delete_fu=0x7f02001d;
        public static final int delete_se=0x7f02001e;
        public static final int delete_un=0x7f02001f;
        public static final int down=0x7f020020;
        public static final int down_se=0x7f020021;
        public static final int down_selector=0x7f020022;
        public static final int edit_input=0x7f020023;
        public static final int exit_dialog_bg=0x7f020024;
        public static final int frag_role_selector=0x7f020025;
        public static final int gallery_back=0x7f020026;
        public static final int guide1=0x7f020027;
        public static final int guide2=0x7f020028;
        public static final int guide3=0x7f020029;
        public static final int guide4=0x7f02002a;
        public static final int help0=0x7f02002b;
        public static final int help1=0x7f02002c;
        public static final int help2=0x7f02002d;
        public static final int help3=0x7f02002e;
        public static final int help4=0x7f02002f;
        public static final int help5=0x7f020030;
        public static final int help_bg=0x7f020031;
        public static final int help_bg_fu=0x7f020032;
        public static final int help_bg_se=0x7f020033;
        public static final int help_left=0x7f020034;
        public static final int help_right=0x7f020035;
        public static final int highligh=0x7f020036;
        public static final int ic_launcher=0x7f020037;
        public static final int icon=0x7f020038;
        public static final int iv_bmi=0x7f020039;
        public static final int iv_fat=0x7f02003a;
        public static final int iv_moi=0x7f02003b;
        public static final int iv_mon_no=0x7f02003c;
        public static final int iv_mus=0x7f02003d;
        public static final int left_bg=0x7f02003e;
        public static final int left_bg_un=0x7f02003f;
        public static final int left_bottom=0x7f020040;
        public static final int left_top_bg=0x7f020041;
        public static final int left_top_bg_sele=0x7f020042;
        public static final int left_top_selector=0x7f020043;
        public static final int letv_icon=0x7f020044;
        public static final int line_four=0x7f020045;
        public static final int line_three=0x7f020046;
        public static final int load_dialog_bg=0x7f020047;
        public static final int loading_bg1=0x7f020048;
        public static final int login_click1=0x7f020049;
        public static final int login_click2=0x7f02004a;
        public static final int login_click3=0x7f02004b;
        public static final int login_edit1=0x7f02004c;
        public static final int login_edit2=0x7f02004d;
        public static final int logo=0x7f02004e;
        public static final int logout=0x7f02004f;
        public static final int main_bt_bg=0x7f020050;
        public static final int main_btn_selector=0x7f020051;
        public static final int right_bottom=0x7f020052;
        public static final int right_top_bg=0x7f020053;
        public static final int role_bg=0x7f020054;
        public static final int role_dialog_bg=0x7f020055;
        public static final int role_dialog_bg1=0x7f020056;
        public static final int role_dialog_bg2=0x7f020057;
        public static final int role_diaolg_selector=0x7f020058;
        public static final int stand_bmi=0x7f020059;
        public static final int stand_fat=0x7f02005a;
        public static final int stand_fat1=0x7f02005b;
        public static final int stand_heigh=0x7f02005c;
        public static final int stand_heigher=0x7f02005d;
        public static final int stand_low=0x7f02005e;
        public static final int stand_lower=0x7f02005f;
        public static final int stand_moi=0x7f020060;
        public static final int stand_moi1=0x7f020061;
        public static final int stand_mus=0x7f020062;
        public static final int stand_mus1=0x7f020063;
        public static final int stand_stand=0x7f020064;
        public static final int stand_vis=0x7f020065;
        public static final int stand_wei=0x7f020066;
        public static final int stand_wei1=0x7f020067;
        public static final int time_back=0x7f020068;
        public static final int today=0x7f020069;
        public static final int top_bg=0x7f02006a;
        public static final int touxiang=0x7f02006b;
        public static final int tv_icon=0x7f02006c;
        public static final int up=0x7f02006d;
        public static final int up_se=0x7f02006e;
        public static final int up_selector=0x7f02006f;
        public static final int user_bg=0x7f020070;
        public static final int user_bj=0x7f020071;
        public static final int user_bj_sele=0x7f020072;
        public static final int user_head=0x7f020073;
        public static final int user_select1=0x7f020074;
        public static final int user_select2=0x7f020075;
        public static final int user_select3=0x7f020076;
        public static final int user_selector=0x7f020077;
        public static final int user_selector1=0x7f020078;
        public static final int wheel_val=0x7f020079;
        public static final int xiaomi=0x7f02007a;
        public static final int yuan=0x7f02007b;
        public static final int yuan1=0x7f02007c;
        public static final int yuan2=0x7f02007d;
    }
    public static final class id {
        public static final int FILL=0x7f060001;
        public static final int STROKE=0x7f060000;
        public static final int action_settings=0x7f06007d;
        public static final int bottom=0x7f060003;
        public static final int bt_add=0x7f06005e;
        public static final int bt_adi=0x7f060056;
        public static final int bt_back=0x7f060024;
        public static final int bt_buy=0x7f06002a;
        public static final int bt_cancle=0x7f06004e;
        public static final int bt_change=0x7f06004d;
        public static final int bt_chart=0x7f06003a;
        public static final int bt_delete=0x7f06005d;
        public static final int bt_edit=0x7f06005c;
        public static final int bt_exit=0x7f06002b;
        public static final int bt_help=0x7f060029;
        public static final int bt_moi=0x7f060057;
        public static final int bt_mus=0x7f060058;
        public static final int bt_next=0x7f060053;
        public static final int bt_pre=0x7f060051;
        public static final int bt_record=0x7f060039;
        public static final int bt_register=0x7f06001d;
        public static final int bt_role=0x7f06003b;
        public static final int bt_share=0x7f06006c;
        public static final int bt_test=0x7f060038;
        public static final int bt_wei=0x7f060055;
        public static final int btn_test=0x7f06006d;
        public static final int center=0x7f06000a;
        public static final int center_horizontal=0x7f060008;
        public static final int center_vertical=0x7f060006;
        public static final int chart=0x7f060054;
        public static final int check_num=0x7f060026;
        public static final int clip_horizontal=0x7f06000d;
        public static final int clip_vertical=0x7f06000c;
        public static final int dialog_button_cancle=0x7f06007c;
        public static final int dialog_button_ok=0x7f06007b;
        public static final int dialog_message=0x7f06007a;
        public static final int dialog_standard=0x7f06006e;
        public static final int dialog_title_image=0x7f060078;
        public static final int dialog_view=0x7f060075;
        public static final int et_confirm_pwd=0x7f060022;
        public static final int et_login_phone=0x7f06001a;
        public static final int et_login_pwd=0x7f06001b;
        public static final int et_name=0x7f06003e;
        public static final int et_register_phone=0x7f06001f;
        public static final int et_register_pwd=0x7f060021;
        public static final int fatView=0x7f060068;
        public static final int fill=0x7f06000b;
        public static final int fill_horizontal=0x7f060009;
        public static final int fill_vertical=0x7f060007;
        public static final int get_check_ok=0x7f060028;
        public static final int gridview=0x7f06005b;
        public static final int img=0x7f060076;
        public static final int img0=0x7f060011;
        public static final int img1=0x7f060012;
        public static final int img2=0x7f060013;
        public static final int img3=0x7f060014;
        public static final int img4=0x7f060015;
        public static final int img5=0x7f060016;
        public static final int img_left=0x7f060017;
        public static final int img_right=0x7f060018;
        public static final int iv=0x7f060061;
        public static final int iv_circle=0x7f060060;
        public static final int iv_down=0x7f060035;
        public static final int iv_portrait=0x7f060030;
        public static final int iv_up=0x7f06002d;
        public static final int left=0x7f060004;
        public static final int linear=0x7f060050;
        public static final int linearlayout=0x7f06004f;
        public static final int ll_bottom=0x7f060059;
        public static final int ll_choose=0x7f060037;
        public static final int ll_dots=0x7f06000f;
        public static final int ll_main=0x7f060019;
        public static final int ll_no=0x7f06004a;
        public static final int ll_ok0=0x7f06004c;
        public static final int ll_perinfo=0x7f06002f;
        public static final int ll_person=0x7f06002c;
        public static final int ll_register=0x7f06001e;
        public static final int ly_bj=0x7f06006f;
        public static final int main_getcheck_num=0x7f060025;
        public static final int main_info1=0x7f060036;
        public static final int moiView=0x7f060064;
        public static final int musView=0x7f060066;
        public static final int pager=0x7f060010;
        public static final int pick_age=0x7f060040;
        public static final int pick_height=0x7f060042;
        public static final int pick_sex=0x7f060044;
        public static final int pick_type=0x7f060046;
        public static final int progressBar=0x7f06005f;
        public static final int right=0x7f060005;
        public static final int rl_age=0x7f06003f;
        public static final int rl_content=0x7f06003c;
        public static final int rl_height=0x7f060041;
        public static final int rl_sex=0x7f060043;
        public static final int rl_type=0x7f060045;
        public static final int role_dialog_title=0x7f060079;
        public static final int tableLayout=0x7f06005a;
        public static final int text2=0x7f06004b;
        public static final int textView=0x7f06002e;
        public static final int tipTextView=0x7f060077;
        public static final int title=0x7f060049;
        public static final int title0=0x7f060048;
        public static final int top=0x7f060002;
        public static final int tv_adi=0x7f060072;
        public static final int tv_bmi=0x7f060073;
        public static final int tv_delete=0x7f060070;
        public static final int tv_exit=0x7f060047;
        public static final int tv_fat=0x7f060069;
        public static final int tv_height=0x7f060032;
        public static final int tv_login=0x7f06001c;
        public static final int tv_moi=0x7f060065;
        public static final int tv_mus=0x7f060067;
        public static final int tv_name=0x7f060031;
        public static final int tv_page=0x7f060052;
        public static final int tv_portrait=0x7f06003d;
        public static final int tv_register=0x7f060023;
        public static final int tv_resend=0x7f060027;
        public static final int tv_result=0x7f060063;
        public static final int tv_score=0x7f060062;
        public static final int tv_show=0x7f060020;
        public static final int tv_time=0x7f060071;
        public static final int tv_type=0x7f060034;
        public static final int tv_vis=0x7f060074;
        public static final int tv_wei=0x7f06006b;
        public static final int tv_weight=0x7f060033;
        public static final int viewPager=0x7f06000e;
        public static final int weiView=0x7f06006a;
    }
    public static final class layout {
        public static final int activity_buy=0x7f030000;
        public static final int activity_help=0x7f030001;
        public static final int activity_login=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_roleinfo=0x7f030004;
        public static final int dialog_test_standard=0x7f030005;
        public static final int exit_dialog=0x7f030006;
        public static final int fragment_chart=0x7f030007;
        public static final int fragment_main_info=0x7f030008;
        public static final int fragment_record=0x7f030009;
        public static final int fragment_role=0x7f03000a;
        public static final int fragment_test=0x7f03000b;
        public static final int grid_item=0x7f03000c;
        public static final int guide1=0x7f03000d;
        public static final int guide2=0x7f03000e;
        public static final int guide3=0x7f03000f;
        public static final int guide4=0x7f030010;
        public static final int help0=0x7f030011;
        public static final int help1=0x7f030012;
        public static final int help2=0x7f030013;
        public static final int help3=0x7f030014;
        public static final int help4=0x7f030015;
        public static final int help5=0x7f030016;
        public static final int item_record=0x7f030017;
        public static final int item_record_last=0x7f030018;
        public static final int loading_dialog=0x7f030019;
        public static final int role_dialog=0x7f03001a;
        public static final int type_shuxing=0x7f03001b;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int account_manage=0x7f090084;
        public static final int action_settings=0x7f09005d;
        public static final int ageHei=0x7f09003f;
        public static final int ageLineX=0x7f09003c;
        public static final int ageLineY=0x7f09003d;
        public static final int ageWid=0x7f09003e;
        public static final int app_name=0x7f09005c;
        public static final int birthday=0x7f090075;
        public static final int bmi=0x7f0900ce;
        public static final int bmiHeight=0x7f090024;
        public static final int bmiLeft=0x7f090023;
        public static final int bmiValueHeight=0x7f090026;
        public static final int bmiValueLeft=0x7f090025;
        public static final int bmiXLeft=0x7f090027;
        public static final int bmiXRight=0x7f090028;
        public static final int bmiYBottom=0x7f09002a;
        public static final int bmiYTop=0x7f090029;
        public static final int bmi_detail=0x7f090089;
        public static final int circle_width=0x7f090059;
        public static final int cm=0x7f0900a0;
        public static final int douban=0x7f0900bb;
        public static final int email=0x7f0900b6;
        public static final int enter_homepage=0x7f090076;
        public static final int evernote=0x7f0900bd;
        public static final int exit=0x7f090083;
        public static final int facebook=0x7f0900b2;
        public static final int fat=0x7f0900cb;
        public static final int fatHei=0x7f090053;
        public static final int fatHeight=0x7f09001c;
        public static final int fatLeft=0x7f09001b;
        public static final int fatLineX=0x7f090050;
        public static final int fatValueHeight=0x7f09001e;
        public static final int fatValueLeft=0x7f09001d;
        public static final int fatWid=0x7f090052;
        public static final int fatXLeft=0x7f09001f;
        public static final int fatXRight=0x7f090020;
        public static final int fatYBottom=0x7f090022;
        public static final int fatYTop=0x7f090021;
        public static final int fat_content=0x7f09007b;
        public static final int fat_detail=0x7f090088;
        public static final int fatlineY=0x7f090051;
        public static final int forty=0x7f09007e;
        public static final int foursquare=0x7f0900c0;
        public static final int google_plus_client_inavailable=0x7f0900a6;
        public static final int googleplus=0x7f0900bf;
        public static final int height=0x7f090070;
        public static final int heightHei=0x7f090043;
        public static final int heightLineX=0x7f090040;
        public static final int heightLineY=0x7f090041;
        public static final int heightWid=0x7f090042;
        public static final int hello_world=0x7f09005e;
        public static final int help=0x7f0900c9;
        public static final int hopeNumber=0x7f090096;
        public static final int in=0x7f0900a1;
        public static final int index_size=0x7f09005b;
        public static final int instagram_client_inavailable=0x7f0900a9;
        public static final int kaixin=0x7f0900b5;
        public static final int kg=0x7f09009e;
        public static final int lableTextSize=0x7f090001;
        public static final int lb=0x7f09009f;
        public static final int lineWidth=0x7f090000;
        public static final int line_client_inavailable=0x7f0900ab;
        public static final int linkedin=0x7f0900be;
        public static final int litter_fat=0x7f090079;
        public static final int litter_more=0x7f090080;
        public static final int loading=0x7f090062;
        public static final int login=0x7f0900c8;
        public static final int login_in=0x7f090065;
        public static final int login_name=0x7f090063;
        public static final int login_pass=0x7f090064;
        public static final int mingdao_share_content=0x7f0900c4;
        public static final int moi=0x7f0900cc;
        public static final int moiHei=0x7f09004b;
        public static final int moiHeight=0x7f090003;
        public static final int moiLeft=0x7f090002;
        public static final int moiLineX=0x7f090048;
        public static final int moiLineY=0x7f090049;
        public static final int moiValueHeight=0x7f090005;
        public static final int moiValueLeft=0x7f090004;
        public static final int moiWid=0x7f09004a;
        public static final int moiXLeft=0x7f090007;
        public static final int moiXRight=0x7f090008;
        public static final int moiYBottom=0x7f09000a;
        public static final int moiYTop=0x7f090009;
        public static final int moi_detail=0x7f090085;
        public static final int moi_textSize=0x7f090006;
        public static final int mus=0x7f0900cd;
        public static final int musHei=0x7f09004f;
        public static final int musHeight=0x7f09000c;
        public static final int musLeft=0x7f09000b;
        public static final int musLineX=0x7f09004c;
        public static final int musLineY=0x7f09004d;
        public static final int musValueHeight=0x7f09000e;
        public static final int musValueLeft=0x7f09000d;
        public static final int musWid=0x7f09004e;
        public static final int musXLeft=0x7f09000f;
        public static final int musXRight=0x7f090010;
        public static final int musYBottom=0x7f090012;
        public static final int musYTop=0x7f090011;
        public static final int mus_detail=0x7f090086;
        public static final int neteasemicroblog=0x7f0900ba;
        public static final int newpassword=0x7f090073;
        public static final int normal=0x7f09007f;
        public static final int pinterest_client_inavailable=0x7f0900a8;
        public static final int qq=0x7f0900c1;
        public static final int qq_client_inavailable=0x7f0900a7;
        public static final int qzone=0x7f0900ae;
        public static final int radius=0x7f090033;
        public static final int record=0x7f090094;
        public static final int recordbmi_detail=0x7f09008a;
        public static final int recordfat_detail=0x7f090091;
        public static final int recordmoi_detail=0x7f09008d;
        public static final int recordmus_detail=0x7f09008e;
        public static final int recordvis_detail=0x7f09008f;
        public static final int recordweight2_detail=0x7f09008c;
        public static final int recordweight_detail=0x7f09008b;
        public static final int register=0x7f09006d;
        public static final int register_email=0x7f09006a;
        public static final int register_info=0x7f09006e;
        public static final int register_name=0x7f090069;
        public static final int register_pass=0x7f09006b;
        public static final int register_success=0x7f090068;
        public static final int register_title=0x7f090067;
        public static final int renren=0x7f0900b4;
        public static final int score=0x7f090093;
        public static final int score_move=0x7f090034;
        public static final int score_move_left=0x7f090035;
        public static final int sex=0x7f09006f;
        public static final int sexHei=0x7f09003b;
        public static final int sexLineX=0x7f090038;
        public static final int sexLineY=0x7f090039;
        public static final int sexWei=0x7f09003a;
        public static final int share_to_mingdao=0x7f0900c5;
        public static final int share_to_qq=0x7f0900c3;
        public static final int share_to_qzone=0x7f0900c2;
        public static final int share_to_qzone_default=0x7f0900c6;
        public static final int shortmessage=0x7f0900b7;
        public static final int sinaweibo=0x7f0900ac;
        public static final int sohumicroblog=0x7f0900b8;
        public static final int sohusuishenkan=0x7f0900b9;
        public static final int standard=0x7f090078;
        public static final int surenewpassword=0x7f090074;
        public static final int tencentweibo=0x7f0900ad;
        public static final int test_Bmi=0x7f09009c;
        public static final int test_Moi=0x7f09009d;
        public static final int test_Mus=0x7f09009b;
        public static final int test_fat=0x7f090099;
        public static final int test_vis=0x7f090098;
        public static final int test_wei=0x7f09009a;
        public static final int textS=0x7f090037;
        public static final int textSize=0x7f090036;
        public static final int theheight_role=0x7f090058;
        public static final int thin=0x7f090077;
        public static final int thirty=0x7f09007d;
        public static final int time=0x7f0900ca;
        public static final int timeout=0x7f090060;
        public static final int times=0x7f090097;
        public static final int title_login=0x7f090066;
        public static final int title_test=0x7f09005f;
        public static final int too_fat=0x7f09007a;
        public static final int too_more=0x7f090081;
        public static final int trend=0x7f090095;
        public static final int tv_size=0x7f09005a;
        public static final int twenty=0x7f09007c;
        public static final int twitter=0x7f0900b3;
        public static final int typeHei=0x7f090047;
        public static final int typeLineX=0x7f090044;
        public static final int typeLineY=0x7f090045;
        public static final int typeWid=0x7f090046;
        public static final int unknown=0x7f090061;
        public static final int unknown_characteristic=0x7f090092;
        public static final int unknown_service=0x7f090090;
        public static final int updatepassword=0x7f09006c;
        public static final int use_login_button=0x7f0900c7;
        public static final int visHeight=0x7f090014;
        public static final int visLeft=0x7f090013;
        public static final int visValueHeight=0x7f090016;
        public static final int visValueLeft=0x7f090015;
        public static final int visXLeft=0x7f090017;
        public static final int visXRight=0x7f090018;
        public static final int visYBottom=0x7f09001a;
        public static final int visYTop=0x7f090019;
        public static final int vis_content=0x7f090082;
        public static final int vis_detail=0x7f090087;
        public static final int website=0x7f0900a3;
        public static final int wechat=0x7f0900af;
        public static final int wechat_client_inavailable=0x7f0900a5;
        public static final int wechatfavorite=0x7f0900b1;
        public static final int wechatmoments=0x7f0900b0;
        public static final int weiHei=0x7f090057;
        public static final int weiHeight=0x7f09002c;
        public static final int weiLeft=0x7f09002b;
        public static final int weiLineX=0x7f090054;
        public static final int weiLineY=0x7f090055;
        public static final int weiValueHeight=0x7f09002e;
        public static final int weiValueLeft=0x7f09002d;
        public static final int weiWid=0x7f090056;
        public static final int weiXLeft=0x7f09002f;
        public static final int weiXRight=0x7f090030;
        public static final int weiYBottom=0x7f090032;
        public static final int weiYTop=0x7f090031;
        public static final int weibo_oauth_regiseter=0x7f0900a2;
        public static final int weibo_upload_content=0x7f0900a4;
        public static final int weight=0x7f090071;
        public static final int weight1=0x7f090072;
        public static final int yixin_client_inavailable=0x7f0900aa;
        public static final int youdao=0x7f0900bc;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int ExitDialog=0x7f0a0009;
        public static final int LoadDialog=0x7f0a000a;
        public static final int RoleDialog=0x7f0a0008;
        public static final int dialog_full_notitle=0x7f0a0007;
        public static final int main_button=0x7f0a0002;
        public static final int record_gallery=0x7f0a0006;
        public static final int record_textView=0x7f0a0005;
        public static final int standard_textView=0x7f0a0003;
        public static final int test_textView=0x7f0a0004;
    }
    public static final class styleable {
        public static final int[] AbsSpinner = {
            0x7f010008
        };
        /** Attributes that can be used with a AbsSpinner.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AbsSpinner_entries com.rallemex.analyzer_tv:entries}</code></td><td></td></tr>
           </table>
           @see #AbsSpinner_entries
         */
        public static final int AbsSpinner_entries = 0;
        public static final int[] Gallery = {
            0x7f010009, 0x7f01000b, 0x7f01000c, 0x7f01000d
        };
        /** Attributes that can be used with a Gallery.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Gallery_animationDuration com.rallemex.analyzer_tv:animationDuration}</code></td><td></td></tr>
           <tr><td><code>{@link #Gallery_gravity com.rallemex.analyzer_tv:gravity}</code></td><td></td></tr>
           <tr><td><code>{@link #Gallery_spacing com.rallemex.analyzer_tv:spacing}</code></td><td></td></tr>
           <tr><td><code>{@link #Gallery_unselectedAlpha com.rallemex.analyzer_tv:unselectedAlpha}</code></td><td></td></tr>
           </table>
           @see #Gallery_animationDuration
           @see #Gallery_gravity
           @see #Gallery_spacing
           @see #Gallery_unselectedAlpha
         */
        public static final int Gallery_animationDuration = 1;
        public static final int Gallery_gravity = 0;
        public static final int Gallery_spacing = 2;
        public static final int Gallery_unselectedAlpha = 3;
        public static final int[] RoundProgressBar = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
        };
        /** Attributes that can be used with a RoundProgressBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundProgressBar_max com.rallemex.analyzer_tv:max}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_roundColor com.rallemex.analyzer_tv:roundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_roundProgressColor com.rallemex.analyzer_tv:roundProgressColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_roundWidth com.rallemex.analyzer_tv:roundWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_style com.rallemex.analyzer_tv:style}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_textColor com.rallemex.analyzer_tv:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_textIsDisplayable com.rallemex.analyzer_tv:textIsDisplayable}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_textSize com.rallemex.analyzer_tv:textSize}</code></td><td></td></tr>
           </table>
           @see #RoundProgressBar_max
           @see #RoundProgressBar_roundColor
           @see #RoundProgressBar_roundProgressColor
           @see #RoundProgressBar_roundWidth
           @see #RoundProgressBar_style
           @see #RoundProgressBar_textColor
           @see #RoundProgressBar_textIsDisplayable
           @see #RoundProgressBar_textSize
         */
        public static final int RoundProgressBar_max = 5;
        public static final int RoundProgressBar_roundColor = 0;
        public static final int RoundProgressBar_roundProgressColor = 1;
        public static final int RoundProgressBar_roundWidth = 2;
        public static final int RoundProgressBar_style = 7;
        public static final int RoundProgressBar_textColor = 3;
        public static final int RoundProgressBar_textIsDisplayable = 6;
        public static final int RoundProgressBar_textSize = 4;
    };
}
