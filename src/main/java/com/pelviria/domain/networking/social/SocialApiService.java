package com.pelviria.domain.networking.social;

import com.pelviria.domain.networking.social.requests.RetrieveProfileRequest;
import com.pelviria.domain.networking.social.responses.RetrieveProfileResponse;

import mo.Body;
import mo.POST;

import qj.ExtraHostSetup;

public interface SocialApiService {

    String CONTROLLER = "Social";
    String RETRIEVE_PROFILE = "RetrieveProfile";

    /**
     * The path is built as "Social/RetrieveProfile". Changing either constant changes the
     * endpoint.
     */
    @POST(CONTROLLER + "/" + RETRIEVE_PROFILE)
    ExtraHostSetup<RetrieveProfileResponse> retrieveProfile(@Body RetrieveProfileRequest param);

}
