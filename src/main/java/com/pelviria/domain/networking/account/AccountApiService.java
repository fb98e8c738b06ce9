package com.pelviria.domain.networking.account;

import com.pelviria.domain.networking.account.requests.GetUserTrophiesRequest;
import com.pelviria.domain.networking.account.requests.MarkTrophiesAsReceivedRequest;
import com.pelviria.domain.networking.account.requests.RetrieveAlertsRequest;
import com.pelviria.domain.networking.account.responses.GetUserTrophiesResponse;
import com.pelviria.domain.networking.account.responses.RetrieveAlertsResponse;

import mo.Body;
import mo.POST;

import qj.Completable;
import qj.Single;

/**
 * Endpoints are relative paths built from CONTROLLER and an action name, e.g.
 * "Account/RetrieveAlerts". Renaming a constant changes the URL that is called.
 */
public interface AccountApiService {

    String CONTROLLER = "Account";
    String GET_USER_TROPHIES = "GetUserTrophies";
    String MARK_TROPHIES_AS_RECEIVED = "MarkTrophiesAsReceived";
    String RETRIEVE_ALERTS = "RetrieveAlerts";
    String UPDATE_MOBILE_PHONE = "UpdateMobilePhone";

    @POST(CONTROLLER + "/" + GET_USER_TROPHIES)
    Single<GetUserTrophiesResponse> getUserTrophies(@Body GetUserTrophiesRequest request);

    /**
     * The method says Read but posts to MarkTrophiesAsReceived. The path, not the method name,
     * chooses the endpoint.
     */
    @POST(CONTROLLER + "/" + MARK_TROPHIES_AS_RECEIVED)
    Completable markTrophiesAsRead(@Body MarkTrophiesAsReceivedRequest request);

    @POST(CONTROLLER + "/" + RETRIEVE_ALERTS)
    Single<RetrieveAlertsResponse> retrieveAlerts(@Body RetrieveAlertsRequest request);

}
