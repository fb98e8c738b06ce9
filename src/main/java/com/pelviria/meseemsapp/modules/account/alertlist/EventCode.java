/*
 * Holds the integer codes that alerts carry, which the adapter maps to icons and the fragment
 * compares against 5 before opening details, plus a check that picks out the sync codes.
 */
package com.pelviria.meseemsapp.modules.account.alertlist;

public class EventCode {
    public static final int Alert = 0;
    public static final int Evaluate = 1;
    public static final int NewAppNotification = 100;
    public static final int NewOrderNotification = 102;
    public static final int NewAppUserSurvey = 200;
    public static final int ExtendAppUserSurvey = 201;
    public static final int RecallAppUserSurvey = 202;
    public static final int NewAppUserTrophy = 300;
    public static final int NewReward = 400;
    public static final int NewPublication = 500;
    public static final int NewPostComment = 600;
    public static final int NewPostReply = 601;
    public static final int NewPostUpvote = 602;
    public static final int NewFollower = 610;
    public static final int NewFollowedPost = 611;
    public static final int RedirectToProfilePreferences = 700;
    public static final int RedirectToProductList = 701;
    public static final int RedirectToSurveyList = 702;
    public static final int SyncProfile = 50;
    public static final int SyncAppNotifications = 55;
    public static final int SyncAppUserSurveys = 60;

    /**
     * True only for 1, 50, 55 and 60; for example, 600 (NewPostComment) returns false, as does 0
     * (Alert).
     */
    public static boolean isSyncNotification(int eventCode) {
        return eventCode == EventCode.Evaluate ||
                eventCode == EventCode.SyncProfile ||
                eventCode == EventCode.SyncAppNotifications ||
                eventCode == EventCode.SyncAppUserSurveys;
    }
}
