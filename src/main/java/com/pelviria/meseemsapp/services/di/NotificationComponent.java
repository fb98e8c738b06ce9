/*
 * Declares the injector for the push notification classes, with seventeen inject overloads, one
 * per notification type, each filling that object's injected members. Bindings come from
 * NotificationModule plus whatever AppComponent exposes. A type that a module method needs but
 * that neither source supplies makes the Dagger graph check fail at build time. The @PerActivity
 * scope ties this component to the scoped methods in NotificationModule: within one component
 * instance, each scoped binding is created at most once and shared by every inject call.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncAlertsDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncEvaluateDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncNotificationsDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncProfileDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncSurveyDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncTrophiesDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.loyalty.NewOrderNotification;
import com.pelviria.meseemsapp.services.messaging.notification.loyalty.NewRewardNotification;
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAlertNotification;
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAppNotification;
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAppUserTrophyNotification;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewFollowerNotification;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostCommentNotification;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostReplyNotification;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostUpvoteNotification;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPublicationNotification;
import com.pelviria.meseemsapp.services.messaging.notification.survey.NewAppUserSurveyNotification;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class},
        modules = {NotificationModule.class})
public interface NotificationComponent {
    // Overloads are chosen by the argument's compile-time type, so the caller must hold a
    // reference typed as the concrete notification class for the right overload to be selected.
    void inject(SyncAlertsDataNotification syncAlertsDataNotification);
    void inject(SyncEvaluateDataNotification syncEvaluateDataNotification);
    void inject(SyncNotificationsDataNotification syncNotificationsDataNotification);
    void inject(SyncProfileDataNotification syncProfileDataNotification);
    void inject(SyncSurveyDataNotification syncSurveyDataNotification);
    // The six data-sync overloads above differ from the loyalty, profile, social and survey groups
    // below only in argument type. A new notification class needs its own overload added here
    // before it can be injected.
    void inject(SyncTrophiesDataNotification syncTrophiesDataNotification);
    void inject(NewOrderNotification newOrderNotification);
    void inject(NewRewardNotification newRewardNotification);
    void inject(NewAlertNotification newAlertNotification);
    void inject(NewAppNotification newAppNotification);
    void inject(NewAppUserTrophyNotification newAppUserTrophyNotification);
    void inject(NewFollowerNotification newFollowerNotification);
    void inject(NewPostCommentNotification newPostCommentNotification);
    void inject(NewPostReplyNotification newPostReplyNotification);
    void inject(NewPostUpvoteNotification newPostUpvoteNotification);
    void inject(NewPublicationNotification newPublicationNotification);
    // Injection fills only members declared for injection on the given class; calling it twice on
    // the same object sets those members again from the same scoped bindings.
    void inject(NewAppUserSurveyNotification newAppUserSurveyNotification);
}
