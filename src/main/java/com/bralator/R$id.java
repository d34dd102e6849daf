package com.bralator;

/**
 * Each field is an Android resource ID for a view or id entry. Layouts, findViewById and
 * View.setTag(int, Object) keys compare against these exact numbers. A value must match its entry
 * in the packaged resource table, or a lookup finds nothing or the wrong view. Java treats these
 * fields as constant variables, so classes that read them keep their own copy of each number until
 * they are rebuilt. Changing a value here alone leaves those copies stale.
 */
public final class R$id {
    /**
     * Worked split of one value: 0x7f0f0163 is package byte 0x7f, type byte 0x0f and entry index
     * 0x0163, which is 355. Every field in this class shares the 0x7f0f prefix, so only the low 16
     * bits tell them apart. A new field needs an entry index that no other field here uses.
     */
    public static final int action0 = 0x7f0f0163;
    public static final int action_bar = 0x7f0f0071;
    /**
     * This is entry 0x0000, the lowest. The highest is 0x01ac on menu_message, so the 429 fields
     * fall within entries 0 to 428. Fields are sorted by name, not by value, so where a name sits
     * says nothing about its number.
     */
    public static final int action_bar_activity_content = 0x7f0f0000;
    public static final int action_bar_container = 0x7f0f0070;
    public static final int action_bar_root = 0x7f0f006c;
    public static final int action_bar_spinner = 0x7f0f0001;
    public static final int action_bar_subtitle = 0x7f0f004f;
    public static final int action_bar_title = 0x7f0f004e;
    public static final int action_container = 0x7f0f0160;
    public static final int action_context_bar = 0x7f0f0072;
    public static final int action_divider = 0x7f0f0167;
    public static final int action_image = 0x7f0f0161;
    public static final int action_menu_divider = 0x7f0f0002;
    public static final int action_menu_presenter = 0x7f0f0003;
    public static final int action_mode_bar = 0x7f0f006e;
    public static final int action_mode_bar_stub = 0x7f0f006d;
    public static final int action_mode_close_button = 0x7f0f0050;
    public static final int action_text = 0x7f0f0162;
    public static final int actions = 0x7f0f0170;
    public static final int activity_chooser_view_content = 0x7f0f0051;
    public static final int adLinearLayout = 0x7f0f013b;
    public static final int add = 0x7f0f0029;
    public static final int alertTitle = 0x7f0f0065;
    public static final int all = 0x7f0f0041;
    /**
     * always, never, ifRoom and withText hold ids, not the MenuItem show-as-action flags of the
     * same names. SHOW_AS_ACTION_ALWAYS is 2, while always here is 0x7f0f0047.
     */
    public static final int always = 0x7f0f0047;
    public static final int auto = 0x7f0f0030;
    public static final int back = 0x7f0f0020;
    public static final int beginning = 0x7f0f0045;
    public static final int bmob_update_content = 0x7f0f0096;
    public static final int bmob_update_id_cancel = 0x7f0f0099;
    public static final int bmob_update_id_check = 0x7f0f0097;
    public static final int bmob_update_id_close = 0x7f0f0095;
    public static final int bmob_update_id_ignore = 0x7f0f009a;
    public static final int bmob_update_id_ok = 0x7f0f0098;
    public static final int bmob_update_wifi_indicator = 0x7f0f0094;
    public static final int bottom = 0x7f0f0031;
    /**
     * button1 and button2 carry package byte 0x7f, so they never equal android.R.id.button1 or
     * android.R.id.button2, whose package byte is 0x01. A lookup has to use whichever one the
     * layout declares.
     */
    public static final int button1 = 0x7f0f015e;
    public static final int button2 = 0x7f0f015f;
    public static final int buttonPanel = 0x7f0f0058;
    public static final int cancel_action = 0x7f0f0164;
    /**
     * Gravity-like names such as center, left, top and bottom are ids. Gravity.CENTER is 17, while
     * center here is 0x7f0f0032, so these cannot stand in for gravity values.
     */
    public static final int center = 0x7f0f0032;
    public static final int center_horizontal = 0x7f0f0033;
    public static final int center_vertical = 0x7f0f0034;
    public static final int challengeDailyButton = 0x7f0f0136;
    public static final int changeDicButton = 0x7f0f011f;
    public static final int changeExamModelButton = 0x7f0f0122;
    public static final int changeSizeButton = 0x7f0f0120;
    public static final int changeWordTypeButton = 0x7f0f0121;
    public static final int checkbox = 0x7f0f0068;
    public static final int chronometer = 0x7f0f016c;
    public static final int circleView = 0x7f0f010b;
    public static final int clip_horizontal = 0x7f0f003d;
    public static final int clip_vertical = 0x7f0f003e;
    public static final int close = 0x7f0f0021;
    public static final int cloudDownloadBtn = 0x7f0f0093;
    public static final int cloudDownloadId = 0x7f0f0092;
    public static final int cloudUploadBtn = 0x7f0f008f;
    public static final int cloudUploadPartlyBtn = 0x7f0f0090;
    public static final int cloudUploadPartlyPanel = 0x7f0f0091;
    public static final int cloudUserId = 0x7f0f008d;
    public static final int cloudUserName = 0x7f0f008c;
    public static final int cloudWordNum = 0x7f0f008e;
    public static final int collapseActionView = 0x7f0f0048;
    public static final int communityButtonTagsGroup = 0x7f0f0131;
    public static final int communityFunctionLayout = 0x7f0f0130;
    public static final int communityMenuCredits = 0x7f0f00c9;
    public static final int communityMenuInteract = 0x7f0f00c8;
    public static final int communityMenuRank = 0x7f0f00c7;
    public static final int communityMenuTagsGroup = 0x7f0f00c6;
    public static final int contact_qrcode = 0x7f0f0139;
    public static final int contact_text = 0x7f0f013a;
    public static final int container = 0x7f0f0080;
    public static final int contentPanel = 0x7f0f005b;
    public static final int creaditsNum = 0x7f0f00cd;
    public static final int creaditsTotalButton = 0x7f0f0135;
    public static final int creditsInfoButton = 0x7f0f012f;
    public static final int custom = 0x7f0f0062;
    public static final int customPanel = 0x7f0f0061;
    public static final int decor_content_parent = 0x7f0f006f;
    public static final int default_activity_button = 0x7f0f0054;
    public static final int design_bottom_sheet = 0x7f0f00e7;
    public static final int design_menu_item_action_area = 0x7f0f00ee;
    public static final int design_menu_item_action_area_stub = 0x7f0f00ed;
    public static final int design_menu_item_text = 0x7f0f00ec;
    public static final int design_navigation_view = 0x7f0f00eb;
    public static final int diclist_checkbox = 0x7f0f00a4;
    public static final int diclist_name = 0x7f0f00a3;
    public static final int disableHome = 0x7f0f0019;
    public static final int discroll_linear_1 = 0x7f0f0142;
    public static final int discroll_linear_2 = 0x7f0f0145;
    public static final int discroll_linear_3 = 0x7f0f014b;
    public static final int discroll_linear_5 = 0x7f0f0150;
    public static final int drawer = 0x7f0f0022;
    public static final int edit_query = 0x7f0f0073;
    public static final int empty_text = 0x7f0f0178;
    public static final int empty_view = 0x7f0f0177;
    public static final int end = 0x7f0f0035;
    public static final int end_padder = 0x7f0f0176;
    public static final int enterAlways = 0x7f0f0024;
    public static final int enterAlwaysCollapsed = 0x7f0f0025;
    public static final int examModel = 0x7f0f011c;
    public static final int exitUntilCollapsed = 0x7f0f0026;
    public static final int expand_activities_button = 0x7f0f0052;
    public static final int expanded_menu = 0x7f0f0067;
    public static final int fast_scroller = 0x7f0f0129;
    public static final int fast_scroller_bar = 0x7f0f0158;
    public static final int fast_scroller_bubble = 0x7f0f0159;
    public static final int fast_scroller_handle = 0x7f0f015a;
    public static final int fill = 0x7f0f003f;
    public static final int fill_horizontal = 0x7f0f0040;
    public static final int fill_large_indicator = 0x7f0f000f;
    public static final int fill_vertical = 0x7f0f0036;
    public static final int fixed = 0x7f0f004c;
    public static final int flash = 0x7f0f011e;
    public static final int fromBottom = 0x7f0f0012;
    public static final int fromLeft = 0x7f0f0013;
    public static final int fromRight = 0x7f0f0014;
    public static final int fromTop = 0x7f0f0015;
    public static final int front_view = 0x7f0f017c;
    public static final int funExamButton = 0x7f0f00a6;
    public static final int funRankButton = 0x7f0f00a8;
    public static final int funTaskButton = 0x7f0f00a7;
    public static final int functionBar = 0x7f0f00a5;
    /**
     * android.R.id.home uses package byte 0x01, so an item id reported as android.R.id.home never
     * equals this home at 0x7f0f0004.
     */
    public static final int home = 0x7f0f0004;
    public static final int homeAsUp = 0x7f0f001a;
    public static final int icon = 0x7f0f0056;
    public static final int icon_group = 0x7f0f0171;
    public static final int ifRoom = 0x7f0f0049;
    public static final int image = 0x7f0f0053;
    public static final int imageview_front = 0x7f0f012a;
    public static final int imageview_rear = 0x7f0f012b;
    public static final int info = 0x7f0f016d;
    public static final int info_about = 0x7f0f014e;
    public static final int info_credit = 0x7f0f0141;
    public static final int info_declare = 0x7f0f013f;
    public static final int info_dic_rate = 0x7f0f0144;
    public static final int info_feedback_btn = 0x7f0f014f;
    public static final int info_head = 0x7f0f013c;
    public static final int info_head_btn = 0x7f0f013d;
    public static final int info_history = 0x7f0f0143;
    public static final int info_icon_img = 0x7f0f0151;
    public static final int info_name = 0x7f0f013e;
    public static final int info_qrcode_btn = 0x7f0f0148;
    public static final int info_record_btn = 0x7f0f0149;
    public static final int info_set_btn = 0x7f0f0140;
    public static final int info_setting_btn = 0x7f0f0146;
    public static final int info_share_btn = 0x7f0f0147;
    public static final int info_title = 0x7f0f014c;
    public static final int info_update_btn = 0x7f0f014a;
    public static final int info_version = 0x7f0f014d;
    public static final int interactIndex = 0x7f0f009b;
    public static final int interactItem = 0x7f0f009e;
    public static final int interactListButton = 0x7f0f0138;
    public static final int interactUserIcon = 0x7f0f009c;
    public static final int interactUserName = 0x7f0f009d;
    public static final int interludeBackgroudLayout = 0x7f0f0152;
    /**
     * As an application resource ID with top byte 0x7f, this is accepted as a View.setTag(int,
     * Object) key. The platform rejects keys whose top byte is below 2, and that includes platform
     * ids.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0f0005;
    public static final int iv_background = 0x7f0f0181;
    public static final int iv_icon = 0x7f0f0187;
    public static final int iv_shadow = 0x7f0f0182;
    public static final int largeLabel = 0x7f0f00e5;
    public static final int layout_left_menu = 0x7f0f0184;
    public static final int layout_right_menu = 0x7f0f0186;
    public static final int layout_top = 0x7f0f0081;
    public static final int left = 0x7f0f0037;
    public static final int left_image = 0x7f0f017e;
    public static final int leftdayText = 0x7f0f008a;
    public static final int leftdays = 0x7f0f008b;
    public static final int line1 = 0x7f0f0172;
    public static final int line3 = 0x7f0f0174;
    public static final int listMode = 0x7f0f0016;
    public static final int list_item = 0x7f0f0055;
    public static final int m2chinese = 0x7f0f00f2;
    public static final int m2chronometer = 0x7f0f0109;
    public static final int m2english = 0x7f0f00f0;
    public static final int m2englishLetters = 0x7f0f00f1;
    public static final int m2finishButton = 0x7f0f0108;
    public static final int m2letterLayout = 0x7f0f0107;
    public static final int m2moreInfoButton = 0x7f0f00f3;
    public static final int m2nextButton = 0x7f0f00f6;
    public static final int m2preChinese = 0x7f0f0105;
    public static final int m2preEnglish = 0x7f0f0106;
    public static final int m2previousButton = 0x7f0f0104;
    public static final int m2resetButton = 0x7f0f00f5;
    public static final int m2rightNum = 0x7f0f010a;
    public static final int m2soundButton = 0x7f0f00f4;
    public static final int m2style = 0x7f0f00f7;
    public static final int m3chronometer = 0x7f0f0111;
    public static final int m3finishButton = 0x7f0f0115;
    public static final int m3moreInfoButton = 0x7f0f010c;
    public static final int m3rightNum = 0x7f0f0112;
    public static final int m3score = 0x7f0f0114;
    public static final int m3soundButton = 0x7f0f010d;
    public static final int m3wrongNum = 0x7f0f0113;
    public static final int m4Bandage = 0x7f0f00f8;
    public static final int m4Chinese = 0x7f0f00fe;
    public static final int m4EditEnglish = 0x7f0f00fc;
    public static final int m4Function = 0x7f0f00f9;
    public static final int m4Search = 0x7f0f00fb;
    public static final int m4ShowEnglish = 0x7f0f00fd;
    public static final int m4Sound = 0x7f0f00fa;
    public static final int m4chronometer = 0x7f0f0117;
    public static final int m4finishTest = 0x7f0f011b;
    public static final int m4headerButton = 0x7f0f0101;
    public static final int m4headerCenter = 0x7f0f0100;
    public static final int m4headerIndex = 0x7f0f00ff;
    public static final int m4headerRight = 0x7f0f0102;
    public static final int m4rightNum = 0x7f0f0118;
    public static final int m4testListView = 0x7f0f0116;
    public static final int m4toggleTest = 0x7f0f011a;
    public static final int m4wrongNum = 0x7f0f0119;
    public static final int main = 0x7f0f015b;
    public static final int masked = 0x7f0f01ab;
    public static final int media_actions = 0x7f0f0166;
    public static final int menu_message = 0x7f0f01ac;
    public static final int message = 0x7f0f015d;
    public static final int messageClearButton = 0x7f0f00ae;
    public static final int messageConfirmButton = 0x7f0f00ad;
    public static final int messageDetailInfo = 0x7f0f00b3;
    public static final int messageDetailTime = 0x7f0f00b2;
    public static final int messageDetailType = 0x7f0f00b1;
    public static final int messageDetailUser = 0x7f0f00b0;
    public static final int messageEditorContent = 0x7f0f00b5;
    public static final int messageEditorReader = 0x7f0f00b4;
    public static final int messageFunction = 0x7f0f00a9;
    public static final int messageListItemContent = 0x7f0f00bb;
    public static final int messageListItemIcon = 0x7f0f00b8;
    public static final int messageListItemSendTime = 0x7f0f00ba;
    public static final int messageListItemSender = 0x7f0f00b9;
    public static final int messageListUser = 0x7f0f00b6;
    public static final int messageListView = 0x7f0f00b7;
    public static final int messageRaceButton = 0x7f0f00aa;
    public static final int messageReplyButton = 0x7f0f00ac;
    public static final int messageSendButton = 0x7f0f00ab;
    public static final int messageTabhost = 0x7f0f00af;
    public static final int messageTabwidget = 0x7f0f00bc;
    public static final int middle = 0x7f0f0046;
    public static final int mini = 0x7f0f0042;
    public static final int multiply = 0x7f0f002a;
    public static final int navigation_header_container = 0x7f0f00ea;
    public static final int never = 0x7f0f004a;
    public static final int no_fill_large_indicator = 0x7f0f0010;
    public static final int none = 0x7f0f001b;
    public static final int normal = 0x7f0f0017;
    public static final int notification_background = 0x7f0f016e;
    public static final int notification_main_column = 0x7f0f0169;
    public static final int notification_main_column_container = 0x7f0f0168;
    public static final int oval = 0x7f0f0043;
    public static final int parallax = 0x7f0f003b;
    public static final int parentPanel = 0x7f0f005a;
    public static final int pin = 0x7f0f003c;
    public static final int plus = 0x7f0f0023;
    public static final int progress_circular = 0x7f0f0006;
    public static final int progress_horizontal = 0x7f0f0007;
    public static final int raceDate = 0x7f0f00ca;
    public static final int raceHandleButton = 0x7f0f00cc;
    public static final int raceIndex = 0x7f0f009f;
    public static final int raceItem = 0x7f0f00a2;
    public static final int raceListButton = 0x7f0f0137;
    public static final int raceUserIcon = 0x7f0f00a0;
    public static final int raceUserName = 0x7f0f00a1;
    public static final int raceWordNum = 0x7f0f00cb;
    public static final int radio = 0x7f0f006a;
    public static final int rankDateButton = 0x7f0f0133;
    public static final int rankDeclaration = 0x7f0f00cf;
    public static final int rankDetailText = 0x7f0f00d0;
    public static final int rankDetailUser = 0x7f0f00d1;
    public static final int rankExtra = 0x7f0f00d6;
    public static final int rankExtraMore = 0x7f0f00d7;
    public static final int rankHeaderView = 0x7f0f012d;
    public static final int rankIndex = 0x7f0f00d2;
    public static final int rankInfoButton = 0x7f0f012c;
    public static final int rankItem = 0x7f0f00d5;
    public static final int rankListView = 0x7f0f012e;
    public static final int rankName = 0x7f0f00ce;
    public static final int rankTotalButton = 0x7f0f0134;
    public static final int rankUserIcon = 0x7f0f00d3;
    public static final int rankUserName = 0x7f0f00d4;
    public static final int rankWeekButton = 0x7f0f0132;
    public static final int rear_left_view = 0x7f0f017d;
    public static final int rear_right_view = 0x7f0f017f;
    public static final int recordAllButton = 0x7f0f019c;
    public static final int recordChinese = 0x7f0f0194;
    public static final int recordDailyButton = 0x7f0f019e;
    public static final int recordDailyDate = 0x7f0f018a;
    public static final int recordDailyNum = 0x7f0f018b;
    public static final int recordDailyTime = 0x7f0f018c;
    public static final int recordDicName = 0x7f0f018d;
    public static final int recordDicRate = 0x7f0f0190;
    public static final int recordDicRecords = 0x7f0f018e;
    public static final int recordDicSum = 0x7f0f0191;
    public static final int recordDicTimes = 0x7f0f018f;
    public static final int recordEnglish = 0x7f0f0193;
    public static final int recordFunction = 0x7f0f0155;
    public static final int recordIndex = 0x7f0f0192;
    public static final int recordRateButton = 0x7f0f019f;
    public static final int recordReport = 0x7f0f0156;
    public static final int recordSelectButton = 0x7f0f01a0;
    public static final int recordTime = 0x7f0f0195;
    public static final int recordWrongButton = 0x7f0f019d;
    public static final int record_recycler_view = 0x7f0f0179;
    public static final int record_tabs = 0x7f0f0153;
    public static final int record_view_pager = 0x7f0f0154;
    public static final int recordlist = 0x7f0f0157;
    public static final int rect = 0x7f0f0044;
    public static final int retest = 0x7f0f0110;
    public static final int rewardIndex = 0x7f0f00d8;
    public static final int rewardItem = 0x7f0f00db;
    public static final int rewardUserIcon = 0x7f0f00d9;
    public static final int rewardUserName = 0x7f0f00da;
    public static final int right = 0x7f0f0038;
    public static final int rightRate = 0x7f0f010f;
    public static final int rightRateText = 0x7f0f010e;
    public static final int right_icon = 0x7f0f016f;
    public static final int right_image = 0x7f0f0180;
    public static final int right_side = 0x7f0f016a;
    public static final int row_handle = 0x7f0f017b;
    public static final int screen = 0x7f0f002b;
    public static final int scroll = 0x7f0f0027;
    public static final int scrollIndicatorDown = 0x7f0f0060;
    public static final int scrollIndicatorUp = 0x7f0f005c;
    public static final int scrollView = 0x7f0f005d;
    public static final int scrollable = 0x7f0f004d;
    public static final int search_badge = 0x7f0f0075;
    public static final int search_bar = 0x7f0f0074;
    public static final int search_button = 0x7f0f0076;
    public static final int search_close_btn = 0x7f0f007b;
    public static final int search_edit_frame = 0x7f0f0077;
    public static final int search_go_btn = 0x7f0f007d;
    public static final int search_mag_icon = 0x7f0f0078;
    public static final int search_plate = 0x7f0f0079;
    public static final int search_src_text = 0x7f0f007a;
    public static final int search_voice_btn = 0x7f0f007e;
    public static final int select_dialog_listview = 0x7f0f007f;
    public static final int selectorFunctions = 0x7f0f00c1;
    public static final int selectorList = 0x7f0f00c0;
    public static final int selectorMessage = 0x7f0f00be;
    public static final int selectorNeutralButton = 0x7f0f00c3;
    public static final int selectorPositiveButton = 0x7f0f00c2;
    public static final int selectorTitle = 0x7f0f00bd;
    public static final int selectorView = 0x7f0f00bf;
    public static final int shortcut = 0x7f0f0069;
    public static final int showCustom = 0x7f0f001c;
    public static final int showHome = 0x7f0f001d;
    public static final int showTitle = 0x7f0f001e;
    public static final int smallLabel = 0x7f0f00e4;
    public static final int small_indicator = 0x7f0f0011;
    public static final int snackbar_action = 0x7f0f00e9;
    public static final int snackbar_text = 0x7f0f00e8;
    public static final int snap = 0x7f0f0028;
    public static final int spacer = 0x7f0f0059;
    public static final int split_action_bar = 0x7f0f0008;
    public static final int src_atop = 0x7f0f002c;
    public static final int src_in = 0x7f0f002d;
    public static final int src_over = 0x7f0f002e;
    public static final int start = 0x7f0f0039;
    public static final int startBackground = 0x7f0f011d;
    public static final int startButton = 0x7f0f0123;
    public static final int status_bar_latest_event_content = 0x7f0f0165;
    public static final int sticky_header_container = 0x7f0f0189;
    public static final int submenuarrow = 0x7f0f006b;
    public static final int submit_area = 0x7f0f007c;
    public static final int subtitle = 0x7f0f00c4;
    public static final int sv_left_menu = 0x7f0f0183;
    public static final int sv_right_menu = 0x7f0f0185;
    public static final int tabMode = 0x7f0f0018;
    /**
     * The number in a tag_ name is not its value: tag_425 is 0x7f0f0086, not 425. Entry order also
     * runs opposite to the suffix, with tag_600 lowest at 0x0084, so one value cannot be derived
     * from another.
     */
    public static final int tag_425 = 0x7f0f0086;
    public static final int tag_500 = 0x7f0f0085;
    public static final int tag_600 = 0x7f0f0084;
    public static final int taskButtonGroup = 0x7f0f0199;
    public static final int taskDailyButton = 0x7f0f019a;
    public static final int taskGeneralButton = 0x7f0f019b;
    public static final int taskMenuGroup = 0x7f0f0196;
    public static final int taskMenuRecord = 0x7f0f0198;
    public static final int taskMenuTask = 0x7f0f0197;
    public static final int taskTypeExtra = 0x7f0f01a4;
    public static final int taskTypeName = 0x7f0f01a1;
    public static final int taskTypeReward = 0x7f0f01a2;
    public static final int taskTypeTakeTask = 0x7f0f01a5;
    public static final int taskTypeTarget = 0x7f0f01a3;
    public static final int testEditEnglishEditText = 0x7f0f0125;
    public static final int testHeaderTextView = 0x7f0f0124;
    public static final int testModel2 = 0x7f0f0103;
    public static final int testShowChineseBandage = 0x7f0f0128;
    public static final int testShowChineseTextView = 0x7f0f0127;
    public static final int testShowEnglishTextView = 0x7f0f0126;
    public static final int text = 0x7f0f0175;
    public static final int text2 = 0x7f0f0173;
    public static final int textSpacerNoButtons = 0x7f0f005f;
    public static final int textSpacerNoTitle = 0x7f0f005e;
    public static final int text_input_password_toggle = 0x7f0f00ef;
    public static final int textinput_counter = 0x7f0f0009;
    public static final int textinput_error = 0x7f0f000a;
    public static final int time = 0x7f0f016b;
    public static final int title = 0x7f0f0057;
    public static final int titleDivider = 0x7f0f015c;
    public static final int titleDividerNoCustom = 0x7f0f0066;
    public static final int titleVersionName = 0x7f0f0089;
    public static final int title_bar_left_menu = 0x7f0f0082;
    public static final int title_bar_right_text = 0x7f0f0083;
    public static final int title_container = 0x7f0f017a;
    public static final int title_template = 0x7f0f0064;
    public static final int title_version = 0x7f0f0088;
    public static final int toast = 0x7f0f00c5;
    public static final int top = 0x7f0f003a;
    public static final int topPanel = 0x7f0f0063;
    public static final int touch_outside = 0x7f0f00e6;
    public static final int transition_current_scene = 0x7f0f000b;
    public static final int transition_scene_layoutid_cache = 0x7f0f000c;
    public static final int tv_title = 0x7f0f0188;
    public static final int up = 0x7f0f000d;
    public static final int useLogo = 0x7f0f001f;
    public static final int userExtra = 0x7f0f00df;
    public static final int userIcon = 0x7f0f00dd;
    public static final int userLevel = 0x7f0f00dc;
    public static final int userMessageButton = 0x7f0f00e0;
    public static final int userName = 0x7f0f00de;
    public static final int view_offset_helper = 0x7f0f000e;
    /**
     * visible is an id, not View.VISIBLE, which is 0.
     */
    public static final int visible = 0x7f0f01aa;
    public static final int welcome = 0x7f0f0087;
    public static final int withText = 0x7f0f004b;
    public static final int wordChinese = 0x7f0f01a8;
    public static final int wordDic = 0x7f0f01a6;
    public static final int wordEnglish = 0x7f0f01a7;
    public static final int wordItemChinese = 0x7f0f00e2;
    public static final int wordItemEnglish = 0x7f0f00e1;
    public static final int wordItemNum = 0x7f0f00e3;
    public static final int wordRecitedtime = 0x7f0f01a9;
    /**
     * wrap_content here is 0x7f0f002f, unrelated to ViewGroup.LayoutParams.WRAP_CONTENT, which is
     * -2, so it must not be used as a layout size.
     */
    public static final int wrap_content = 0x7f0f002f;
}
