package obterix.shmupu;

/**
 * Android string resource IDs for this package. A field with an initializer is a compile-time
 * constant, so javac copies its value into every class that reads it, and changing one means
 * recompiling all of those classes. A field assigned in the static block below is not a constant:
 * callers read it at run time, and it cannot be used as a case label in a switch.
 */
public final class R$string {

	/**
	 * Blank final: Java requires the static block to assign it exactly once, or the class does not
	 * compile.
	 */
	public static final int LEVEL;

	public static final int big_shots;

	public static final int congrats;

	public static final int end_msg;

	public static final int level;

	public static final int life;

	public static final int loadable_shot;

	public static final int loading;

	public static final int next;

	public static final int quit;

	public static final int score;

	public static final int shield;

	public static final int shield_power;

	public static final int shoot;

	public static final int you_lose;

	public static final int retry_bt;

	public static final int CREDITS;

	public static final int MORE_GAMES;

	public static final int PLAY;

	public static final int yes;

	public static final int no;

	public static final int del_ads;

	/**
	 * The IDs here run from 2131099648 (hello, 0x7F060000) to 2131099753 (0x7F060069). The top
	 * byte 0x7F marks the app package and the next byte marks the string type. Each value must be
	 * unique and must match the compiled resource table, or a lookup returns a different string or
	 * throws Resources.NotFoundException.
	 */
	public static final int abc_action_bar_home_description = 2131099742;

	public static final int abc_action_bar_up_description = 2131099743;

	public static final int abc_action_menu_overflow_description = 2131099744;

	public static final int abc_action_mode_done = 2131099741;

	public static final int abc_activitychooserview_choose_application = 2131099750;

	public static final int abc_activity_chooser_view_see_all = 2131099751;

	public static final int abc_searchview_description_clear = 2131099747;

	public static final int abc_searchview_description_query = 2131099746;

	public static final int abc_searchview_description_search = 2131099745;

	public static final int abc_searchview_description_submit = 2131099748;

	public static final int abc_searchview_description_voice = 2131099749;

	public static final int abc_shareactionprovider_share_with = 2131099753;

	public static final int abc_shareactionprovider_share_with_application = 2131099752;

	public static final int confirm_quit;

	public static final int rights;

	public static final int credits;

	public static final int IDS_SAPPS_POP_SAMSUNG_IN_APP_PURCHASE = 2131099656;

	public static final int IDS_SAPPS_POP_SAMSUNG_IN_APP_PURCHASE_NEEDS_TO_BE_UPDATED = 2131099657;

	public static final int IDS_SAPPS_BODY_WAITING_ING = 2131099660;

	/**
	 * This is the ID of a string entry, not a retry count; used as a number it is 2131099669.
	 */
	public static final int maxRetries = 2131099669;

	public static final int retryBtStr = 2131099672;

	public static final int cancelBtStr = 2131099673;

	public static final int licVerifTitle = 2131099671;

	public static final int hello = 2131099648;

	public static final int app_name = 2131099649;

	public static final int IDS_SAPPS_POP_UNKNOWN_ERROR_OCCURRED = 2131099655;

	public static final int IDS_SAPPS_POP_AN_ERROR_OCCURRED_WHILE_RESETTING_SAMSUNG_IN_APP_PURCHASE = 2131099651;

	public static final int IDS_SAPPS_POP_AN_INVALID_VALUE_HAS_BEEN_PROVIDED_FOR_SAMSUNG_IN_APP_PURCHASE = 2131099652;

	public static final int IDS_SAPPS_POP_AN_UNEXPECTED_ERROR_HAS_OCCURRED_SAMSUNG_ACCOUNT_AUTHENTICATION_HAS_BEEN_CANCELLED = 2131099653;

	public static final int IDS_SAPPS_POP_TO_PURCHASE_ITEMS_YOU_NEED_TO_INSTALL_SAMSUNG_IN_APP_PURCHASE_INSTALL_Q = 2131099658;

	public static final int IDS_SAPPS_POP_A_NEW_VERSION_OF_SAMSUNG_IN_APP_PURCHASE_IS_AVAILABLE_UPDATE_Q = 2131099659;

	public static final int IDS_SAPPS_POP_PRODUCT_DOES_NOT_EXIST_IN_THIS_STORE = 2131099661;

	public static final int IDS_SAPPS_POP_ALREADY_PURCHASED = 2131099662;

	public static final int IDS_SAPPS_POP_PAYMENT_CANCELLED = 2131099663;

	public static final int IDS_SAPPS_POP_NETWORK_UNAVAILABLE = 2131099664;

	public static final int IDS_SAPPS_HEADER_ITEM_PURCHASED = 2131099665;

	public static final int IDS_SAPPS_POP_YOUR_PURCHASE_VIA_SAMSUNG_IN_APP_PURCHASE_IS_INVALID_A_FAKE_APPLICATION_HAS_BEEN_DETECTED_CHECK_THE_APP_MSG = 2131099654;

	public static final int dlg_msg_payment_success = 2131099650;

	public static final int allow = 2131099667;

	public static final int dont_allow = 2131099666;

	public static final int LicVerifMsg = 2131099670;

	public static final int retry = 2131099668;

	public static final int auth_client_needs_enabling_title = 2131099675;

	public static final int auth_client_needs_installation_title = 2131099676;

	public static final int auth_client_needs_update_title = 2131099677;

	public static final int auth_client_play_services_err_notification_msg = 2131099678;

	public static final int auth_client_requested_by_msg = 2131099679;

	public static final int auth_client_using_bad_version_title = 2131099674;

	public static final int common_google_play_services_enable_button = 2131099691;

	public static final int common_google_play_services_enable_text = 2131099690;

	public static final int common_google_play_services_enable_title = 2131099689;

	public static final int common_google_play_services_error_notification_requested_by_msg = 2131099684;

	public static final int common_google_play_services_install_button = 2131099688;

	public static final int common_google_play_services_install_text_phone = 2131099686;

	public static final int common_google_play_services_install_text_tablet = 2131099687;

	public static final int common_google_play_services_install_title = 2131099685;

	public static final int common_google_play_services_invalid_account_text = 2131099697;

	public static final int common_google_play_services_invalid_account_title = 2131099696;

	public static final int common_google_play_services_needs_enabling_title = 2131099683;

	public static final int common_google_play_services_network_error_text = 2131099695;

	public static final int common_google_play_services_network_error_title = 2131099694;

	public static final int common_google_play_services_notification_needs_installation_title = 2131099681;

	public static final int common_google_play_services_notification_needs_update_title = 2131099682;

	public static final int common_google_play_services_notification_ticker = 2131099680;

	public static final int common_google_play_services_unknown_issue = 2131099698;

	public static final int common_google_play_services_unsupported_date_text = 2131099701;

	public static final int common_google_play_services_unsupported_text = 2131099700;

	public static final int common_google_play_services_unsupported_title = 2131099699;

	public static final int common_google_play_services_update_button = 2131099702;

	public static final int common_google_play_services_update_text = 2131099693;

	public static final int common_google_play_services_update_title = 2131099692;

	public static final int common_signin_button_text = 2131099703;

	public static final int common_signin_button_text_long = 2131099704;

	public static final int wallet_buy_button_place_holder = 2131099705;
	
	/**
	 * Fields do not have to be listed in ID order: lib_name (2131099708) is listed before
	 * please_wait (2131099707).
	 */
	public static final int lib_name = 2131099708;
	public static final int please_wait = 2131099707;
	
	/**
	 * Despite their names, both are string-type IDs like every other field in this class.
	 */
	public final static int games_json = 2131099709;
	public final static int game_icon = 2131099710;
	
	public static final int sam_app_not_found = 2131099711;
	public static final int gp_not_found = 2131099712;
	public static final int more_games_proposal = 2131099713;
	public static final int disabling_proposal_dial = 2131099714;
    public final static int ok = 2131099715;
    public final static int before_you_leave = 2131099716;

    static {
        // The order of assignments here does not matter, because each field is set once and class
        // initialization finishes before a caller reads it. For example, life is 2131099717,
        // offset 69 (0x45) from 0x7F060000. These values span 2131099706 to 2131099740 and do not
        // clash with the constants above.
        life = 2131099717;
        shield = 2131099718;
        shield_power = 2131099719;
        shoot = 2131099721;
        loadable_shot = 2131099720;
        big_shots = 2131099722;
        LEVEL = 2131099723;
        level = 2131099724;
        congrats = 2131099725;
        end_msg = 2131099726;
        next = 2131099727;
        quit = 2131099728;
        score = 2131099729;
        you_lose = 2131099730;
        retry_bt = 2131099731;
        PLAY = 2131099732;
        CREDITS = 2131099733;
        MORE_GAMES = 2131099734;
        yes = 2131099738;
        no = 2131099739;
        del_ads = 2131099740;
        confirm_quit = 2131099737;
        rights = 2131099735;
        credits = 2131099736;
        loading = 2131099706;
    }
}
