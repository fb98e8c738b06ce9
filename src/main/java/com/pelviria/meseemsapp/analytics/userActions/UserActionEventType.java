/*
 * Declares a source-only marker annotation whose body is a flat list of string constants, grouped
 * by line comments into areas such as search, groups, posts, registration, profile and invites.
 * There are no methods, elements or mutable state: callers read the constants directly, and
 * because each one is a compile-time constant its literal is copied into the calling class. The
 * values are short abbreviated lowercase tokens, most ending in "_tppd". The strings, not the Java
 * names, are what leave this type.
 */
package com.pelviria.meseemsapp.analytics.userActions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention, any use of this annotation on a field, parameter or return type is seen
 * only by the compiler and source tools. It is dropped from the class file, so reflection at
 * runtime cannot find it. Since no elements are declared, uses take no arguments.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UserActionEventType {

    /**
     * Fields in an annotation type are implicitly public, static and final, and string literals
     * make them compile-time constants. After a value is edited, every class that reads it must be
     * recompiled, or stale callers keep using the old literal.
     */
    String TYPEAHEAD_SEARCH_BAR_TAPPED = "typhd_search_bar_tppd";
    String TYPEAHEAD_SEARCH_BAR_CANCEL_TAPPED = "typhd_srch_bar_cancel_tppd";
    String TYPEAHEAD_SEARCH_BAR_CLEAN_TEXT_TAPPED = "typhd_srch_bar_cln_txt_tppd";
    /**
     * Names and values follow no mechanical mapping. Renaming a constant alone leaves the emitted
     * string unchanged, while editing the literal changes it for every caller once recompiled.
     */
    String NAVIGATE_TO_MORE_SEARCH_RESULTS_TAPPED = "nvgt_to_more_srch_rslts_tppd";
    String OPEN_SEARCH_TAPPED = "open_search_tppd";
    String NAVIGATE_TO_SEARCH_PROFILES_TAPPED = "nvgt_to_srch_prfls_tppd";
    String NAVIGATE_TO_SEARCH_GROUPS_TAPPED = "nvgt_to_srch_grps_tppd";



    //Groups
    String SUBSCRIBE_TO_GROUP_TAPPED = "sbscrb_to_grp_tppd";
    String UNSUBSCRIBE_TO_GROUP_TAPPED = "unsbscrb_to_grp_tppd";
    String SUBSCRIBE_AND_CREATE_POST_TAPPED = "sbscrb_and_crt_pst_tppd";
    String NAVIGATE_TO_GROUP_SCREEN_TAPPED = "nvgt_to_grp_scrn_tppd";
    /**
     * Nothing in this type makes values distinct. Two constants sharing a literal would compile
     * and could not be told apart wherever only the string is kept, so a new value has to be
     * checked by hand against the whole list.
     */
    String NEXT_TAPPED_WITHOUT_MINIMUM_TOPICS_SELECTED = "nxt_tppd_wtht_mnmm_tpcs_slctd";
    String DESELECT_GROUP_TO_FIRST_SUBSCRIBE_TAPPED = "dlct_grp_to_frst_sbcrb_tppd";
    String SELECT_GROUP_TO_FIRST_SUBSCRIBE_TAPPED = "slct_grp_to_frst_sbcrb_tppd";
    String FIRST_TOPICS_SUBSCRIBE_NEXT_TAPPED = "frst_tpcs_sbscrb_nxt_tppd";
    /**
     * The line comments only group entries for readers; this feedback-related constant sits in the
     * Groups block while FEEDBACK_TYPE_SELECTED sits under Feedback, and placement has no effect
     * on compilation or values.
     */
    String FEEDBACK_TYPE_SWITCH_TAPPED = "fdbck_type_switch_tppd";

    /**
     * Blank lines and block headings carry no meaning to the compiler, so reordering or regrouping
     * constants changes nothing a caller sees.
     */
    String NAVIGATE_TO_GROUP_SELECTION_SCREEN_TAPPED = "nvigt_to_grp_slctn_scrn_tppd";


    //Posts
    String CREATE_POST_TAPPED = "crt_pst_tppd";
    String SUBMIT_POST_TAPPED = "sbmt_pst_tppd";
    String EDIT_POST_TAPPED = "edit_pst_tppd";
    String DELETE_POST_TAPPED = "dlt_pst_tppd";
    String CREATE_COMMENT_TAPPED = "crt_cmmnt_tppd";
    String POST_TYPE_SPINNER_TAPPED = "pst_type_spnner_tppd";
    /**
     * Values do not all end in "_tppd"; selection entries such as this one end in "_slctd". Code
     * that splits these strings on their ending therefore sees several different suffixes.
     */
    String POST_TYPE_SELECTED = "pst_type_slctd";
    String UPVOTE_POST_TAPPED = "upvt_pst_tppd";
    String DOWNVOTE_POST_TAPPED = "dwnvt_pst_tppd";
    String REMOVE_UPVOTE_TAPPED = "rmv_upvt_tppd";
    String REMOVE_DOWNVOTE_TAPPED = "rmv_dwnvt_tppd";
    String EXPAND_POST_COMMENTS_TAPPED = "xpnd_pst_cmmnts_tppd";
    String COLLAPSE_POST_COMMENTS_TAPPED = "cllps_pst_cmmnts_tppd";
    String URL_LINK_TAPPED = "rl_lnk_tppd";

    //Registration
    String TUTORIAL_VIEW_SWIPPED = "tutorial_view_swppd";
    String REGISTER_WITH_FACEBOOK_TAPPED = "rgstr_with_fcbk_tppd";
    String USER_REGISTER_BUTTON_TAPPED = "usr_rgstr_bttn_tppd";
    String REGISTER_WITH_EMAIL_TAPPED = "rgstr_with_email_tppd";
    String ENTER_WITH_FACEBOOK_TAPPED = "enter_with_fcbk_tppd";
    String USER_ENTER_BUTTON_TAPPED = "usr_entr_bttn_tppd";
    String RECOVER_PASSWORD_TAPPED = "rcver_psswrd_tppd";
    String SUBMIT_RECOVER_PASSWORD_REQUEST_TAPPED ="sbmt_rcvr_psswrd_rqst_tppd";
    /**
     * Not every constant ends in a tap suffix: this one ends in "_fld", and the paging error
     * entries and RECEIVE_EMPTY_USER_ID likewise name a failure or state rather than a tap.
     */
    String AUTOMATIC_SMS_VALIDATION_CODE_FAILED ="autmtc_sms_vldtn_cd_fld";
    String ENTER_WITH_EMAIL_TAPPED = "enter_with_email_tppd";

    //Notifications
    String MESSAGE_LIST_ITEM_TAPPED = "msg_lst_item_tppd";
    String NOTIFICATION_DETAIL_MESSAGE_TAPPED = "ntfctn_dtl_mssg_tppd";
    String MARK_ALL_MESSAGES_AS_READ_TAPPED = "mark_all_msgs_as_read_tppd";
    String ALERT_LIST_ITEM_TAPPED = "alrt_lst_item_tppd";
    String MARK_ALL_ALERTS_AS_READ_TAPPED = "mrk_all_alrts_as_read_tppd";
    String MORE_OPTIONS_IN_MESSAGES_LIST_TAPPED = "more_optns_in_msgs_lst_tppd";
    String MORE_OPTIONS_IN_ALERT_LIST_TAPPED = "more_opts_in_alrt_lst_tppd";


    //Favorite Groups
    String SELECT_GROUP_TO_POST_TAPPED = "slct_grp_to_pst_tppd";

    //Survey Discovery
    String SURVEY_DISCOVERY_DISTANCE_SET = "srvy_dscvry_dstnc_set";

    //FAQ
    String NAVIGATE_TO_FAQ_SCREEN_TAPPED = "nvgt_to_faq_tppd";
    String NAVIGATE_TO_FAQ_CATEGORY_TAPPED = "nvgt_to_faq_ctgry_tppd";
    String NAVIGATE_TO_FAQ_CONTENT_TAPPED = "nvgt_to_faq_cntnt_tppd";
    String FAQ_FEEDBACK_SENT = "faq_fdbck_sent_tppd";
    String FAQ_FEEDBACK_BLANK = "faq_fdbck_blnk_tppd";
    String FAQ_FEEDBACK_NOT_AVAILABLE = "faq_fdbck_not_available_tppd";
    String FAQ_ERROR_CONNECTION_TAPPED = "faq_error_connection_tppd";

    //Feedback
    String NAVIGATE_TO_FEEDBACK_TAPPED = "nvgt_to_faq_fdbck_tppd";
    String SUBMIT_FEEDBACK_TAPPED = "sbmt_fdbck_tppd";
    String FEEDBACK_TYPE_SELECTED = "fdbck_type_slctd";

    //Change Password
    String CHANGE_PASSWORD_BUTTON_TAPPED = "chng_psswrd_bttn_tppd";

    //Set Password
    String SET_PASSWORD_BUTTON_TAPPED = "st_psswrd_bttn_tppd";
    String CONFIRM_SET_PASSWORD_TAPPED = "cnfrm_st_psswrd_tppd";
    /**
     * The double space before the literal is only whitespace in the source; the value itself is
     * unaffected, as with the other double-spaced entries below.
     */
    String CANCEL_NAVIGATE_TO_SET_PASSWORD_SCREEN_TAPPED =  "cncl_nvgt_to_st_psswrd_scrn_tppd";
    String CONFIRM_NAVIGATE_TO_SET_PASSWORD_SCREEN_TAPPED = "cnfrm_nvgt_to_st_psswrd_scrn_tppd";

    //Logout
    String LOGOUT_BUTTON_TAPPED = "lgt_bttn_tppd";
    String CONFIRM_LOGOUT_TAPPED = "cnfrm_lgt_tppd";
    String CANCEL_LOGOUT_TAPPED =  "cncl_lgt_tppd";

    //Post Details
    String NAVIGATE_TO_POST_DETAILS_SCREEN_TAPPED = "nvigt_to_pst_dtls_scrn_tppd";
    String MORE_OPTIONS_FOR_POST_TAPPED = "more_optns_for_pst_tppd";
    String REPORT_POST_TAPPED = "rprt_pst_tppd";
    String CONFIRM_REPORT_POST_TAPPED = "cnfrm_rprt_pst_tppd";
    String CANCEL_REPORT_POST_TAPPED = "cncl_rprt_pst_tppd";
    String UNREPORT_POST_TAPPED = "unrprt_pst_tppd";

    /**
     * These confirm and cancel entries follow the Post Details block without a heading of their
     * own, and pair by name with DELETE_POST_TAPPED in the Posts block.
     */
    String CONFIRM_DELETE_POST_TAPPED =  "cnfrm_dlt_pst_tppd";
    String CANCEL_DELETE_POST_TAPPED =  "cncl_dlt_pst_tppd";
    String SHORT_COMMENT_ERROR_TAPPED = "shrt_cmment_err_tppd";
    String SUBMIT_COMMENT_TAPPED = "sbmt_cmmnt_tppd";

//Post filter
    String POST_FILTER_SPINNER_TAPPED = "pst_fltr_spnnr_tppd";
    String POST_FILTER_SELECTED = "pst_fltr_slctd";


//Social Profile
    String SYNC_FACEBOOK_ACCOUNT_TAPPED = "sync_fcbk_accnt_tppd";
    String UPDT_SYNC_FACEBOOK_ACCOUNT_TAPPED = "updt_sync_fcbk_accnt_tppd";
    String UNSYNC_FACEBOOK_ACCOUNT_TAPPED = "unsync_fcbk_accnt_tppd";
    String ENABLE_ALERTS_TAPPED = "enbl_alrts_tppd";

//Edit Profile
    String NAVIGATE_TO_AUTHOR_SCREEN_TAPPED = "nvgt_to_authr_scrn_tppd";
    String NAVIGATE_TO_USER_TERMS_SCREEN_TAPPED = "nvgt_to_usr_terms_scrn_tppd";
    String NAVIGATE_TO_PRIVACY_POLICY_SCREEN_TAPPED = "nvgt_to_privacy_plcy_scrn_tppd";
    String NAVIGATE_TO_SETTINGS_SCREEN_TAPPED = "nvgt_to_sttngs_scrn_tppd";
    String NAVIGATE_TO_TROPHIES_SCREEN_TAPPED = "nvgt_to_trophies_scrn_tppd";
    String ENABLE_SOUNDS_TAPPED = "enbl_snds_tppd";
 
    String NAVIGATE_TO_SEND_FEEDBACK_SCREEN_TAPPED = "nvgt_to_snd_fdbck_scrn_tppd";

    /**
     * Unlike the EDIT_PROFILE_*_TAPPED entries further down, this value carries no tap suffix, so
     * the two forms are distinct strings.
     */
    String EDIT_PROFILE_MOBILE_NUMBER = "edit_prfl_mbl_nmbr";
//Paging errors
    String SEARCH_GROUPS_ERROR_LOADING_SCROLL = "srch_grps_error_ldng_scrll";
    String SEARCH_PROFILES_ERROR_LOADING_SCROLL = "srch_prfls_error_ldng_scrll";
    /**
     * Here the value joins two words without an underscore, mirroring the joined word in the
     * constant name.
     */
    String SUMMARYSEARCH_ERROR_LOADING_SCROLL = "smmrysrch_error_ldng_scrll";

    String NAVIGATE_TO_GROUP_SELECTION_TO_POST_TAPPED = "nvgt_to_grp_slctn_to_pst_tppd";
    String CONFIRM_GROUP_TO_POST_SELECTION_TAPPED = "cnfrm_grp_to_pst_slctn_tppd";
    String CANCEL_SUBSCRIBE_AND_POST_TAPPED = "cncl_sbscrb_and_pst_tppd";
    String DESELECT_TAG_IN_POST_CREATION_TAPPED = "dslct_tag_in_pst_crtn_tppd";
    String SELECT_TAG_IN_POST_CREATION_TAPPED = "slct_tag_in_pst_crtn_tppd";

    //Edit Profile Data
    String EDIT_PROFILE_SAVE_TAPPED = "edit_prfl_save_tppd";

  //Surveys
    String SURVEY_RESULT_ITEM_TAPPED = "srvy_rslt_item_tppd";
    String SURVEY_RESULT_FILTER_TAPPED= "srvy_rslt_fltr_tppd";

    String EDIT_PROFILE_FULLNAME_TAPPED = "edit_prfl_fullname_tppd";
    String EDIT_PROFILE_NICKNAME_TAPPED = "edit_prfl_ncknm_tppd";
    String EDIT_PROFILE_BIRTH_TAPPED = "edit_prfl_birth_tppd";
    String EDIT_PROFILE_CPF_TAPPED = "edit_prfl_cpf_tppd";
    String EDIT_PROFILE_RG_TAPPED = "edit_prfl_rg_tppd";
    String EDIT_PROFILE_EMAIL_TAPPED = "edit_prfl_email_tppd";
    String EDIT_PROFILE_CITY_TAPPED = "edit_prfl_city_tppd";
    String EDIT_PROFILE_STATE_TAPPED = "edit_prfl_state_tppd";
    String EDIT_PROFILE_GENDER_TAPPED = "edit_prfl_gender_tppd";
    String EDIT_PROFILE_ZIPCODE_TAPPED = "edit_prfl_zipcode_tppd";

    /**
     * This value is spelled in full words rather than the abbreviated form used elsewhere. The
     * abbreviation style is a convention only, and nothing checks it.
     */
    String SUBMIT_POST_ERROR_DIALOG_DISMISSED = "submit_post_error_dialog_dismissed";

    /**
     * This entry has no heading and ends in neither "_tppd" nor "_slctd", so it groups with
     * nothing around it by either position or suffix.
     */
    String RECEIVE_EMPTY_USER_ID = "rcv_mpty_usr_id";

    //Invite
    String SUBMIT_INVITATION_CODE_TAPPED = "sbmt_invtn_code_tppd";
    String COPY_INVITATION_CODE_TO_CLIPBOARD_TAPPED = "copy_invtn_code_to_clpbrd_tppd";
    String ALREADY_ENTERED_INVITATION_CODE_TAPPED = "alrdy_entrd_invtn_code_tppd";
    String NAVIGATE_TO_ENTER_INVITATION_CODE_SCREEN_TAPPED = "nvgt_to_entr_invtn_code_scrn_tppd";
    String INVITE_FRIENDS_BUTTON_TAPPED = "invt_frnds_btn_tppd";

    //Profile
    String PROFILE_FEED_TAB_TAPPED = "prfl_feed_tab_tppd";
    String PROFILE_POINTS_TAB_TAPPED = "prfl_pts_tab_tppd";
    String PRODUCT_LIST_ITEM_TAPPED = "prdct_lst_item_tppd";
    String POINTS_HISTORY_ITEM_TAPPED = "pnts_hstry_item_tppd";
    String NAVIGATE_TO_ORDER_LIST_SCREEN_TAPPED = "nvgt_to_order_lst_scrn_tppd";
    String ORDER_LIST_ITEM_TAPPED = "order_lst_item_tppd";
    String TROPHY_LIST_ITEM_TAPPED = "trphy_lst_item_tppd";
    /**
     * Long names are kept as one token. At 37 characters, this is among the longest values in the
     * list, which matters to any consumer that limits identifier length.
     */
    String PRODUCT_PURCHASE_MANDATORY_FIELDS_NOT_FILLED_TAPPED = "prdct_prchs_mndtry_flds_not_flld_tppd";
    String INSUFFICIENT_FUNDS_FOR_PURCHASE_TAPPED = "insffcnt_fnds_for_prchs_tppd";
    String PRODUCT_NOT_AVAILABLE_FOR_PURCHASE_TAPPED = "prdct_not_available_for_prchs_tppd";
    String PRODUCT_PURCHASE_BUTTON_TAPPED = "prdct_prchs_btn_tppd";
    String CANCEL_PRODUCT_PURCHASE_TAPPED = "cncl_prdct_prchs_tppd";
    String CONFIRM_PRODUCT_PURCHASE_TAPPED = "cnfrm_prdct_prchs_tppd";
    String CONFIRM_ADDITIONAL_FIELDS_PURCHASE_TAPPED = "cnfrm_addtnl_flds_prchs_tppd";
    String NAVIGATE_TO_EDIT_PROFILE_SCREEN_TAPPED = "nvgt_to_edit_profile_scrn_tppd";

    String NAVIGATE_TO_INVITE_FRIENDS_SCREEN_TAPPED = "nvgt_to_invite_friends_scrn_tppd";
    String NAVIGATE_TO_FOLLOWERS_SCREEN_TAPPED = "nvgt_to_followers_scrn_tppd";
    String NAVIGATE_TO_FOLLOWING_SCREEN_TAPPED = "nvgt_to_fllwng_scrn_tppd";
    String NAVIGATE_TO_MESSAGES_SCREEN_TAPPED = "nvgt_to_msgs_scrn_tppd";

    String ADD_POST_TO_FAVORITES_TAPPED = "add_pst_to_fvrts_tppd";
    String REMOVE_POST_FROM_FAVORITES_TAPPED = "rmv_pst_frm_fvrts_tppd";
    /**
     * Entries in this run of the Profile block cover favorites, browser navigation and following,
     * so the heading above describes only part of what follows it.
     */
    String NAVIGATE_EXTERNAL_BROWSER_TAPPED = "nvgt_xtrnl_brwsr_tppd";

    String UNFOLLOW_USER_BUTTON_TAPPED = "unfllw_user_btn_tppd";
    String FOLLOW_USER_BUTTON_TAPPED = "fllw_user_btn_tppd";

    String CANCEL_UNFOLLOW_TAPPED = "cncl_unfllw_tppd";
    String CONFIRM_UNFOLLOW_TAPPED = "cnfrm_unfllw_tppd";

    String BLOCK_BUTTON_TAPPED = "blck_bttn_tppd";
    String CANCEL_BLOCK_TAPPED = "cncl_blck_tppd";
    String CONFIRM_BLOCK_TAPPED = "cnfrm_blck_tppd";

    /**
     * All values in this file use only lowercase ASCII letters and underscores. A new entry that
     * keeps to that pattern stays consistent with the existing strings.
     */
    String CANCEL_INAPP_BROWSER_OPTIONS_TAPPED = "cncl_npp_brwsr_ptns_tppd";

}
