/*
 * Builds a profile view model for one user by chaining session and network calls. The session
 * profile supplies the token and, when no user id is given, the id to look up. The facebookId from
 * the social API response is saved back into the session, and then the response fields are copied
 * into one ProfileAuthorModel. A second step fills in the same model by zipping two picture URLs,
 * the trophy counts and the session user's id, and its combiner relies on the author id written in
 * the first step. All work subscribes and observes on the injected schedulers.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.dtos.AppTrophyDto;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.requests.RetrieveProfileRequest;
import com.pelviria.domain.networking.social.responses.RetrieveProfileResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.exceptions.FacebookAccountNotSynchronizedException;
import com.pelviria.domain.usecases.models.ProfileAuthorModel;
import com.pelviria.domain.usecases.models.ProfileAuthorModel.TrophyDataHolder;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.List;

public class RetrieveProfileInfoUseCase {

    /**
     * Pixel size requested for the profile picture; passed as width then height to
     * getProfilePictureUrl.
     */
    private final static int HEIGHT = 200;
    private final static int WIDTH = 200;

    private FacebookServiceRx2 facebookService;
    private SessionRepository2 sessionRepository;
    private SocialApiService socialApiService;
    private ExecutionSchedulersRx2 schedulers;


    public RetrieveProfileInfoUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository,
                                      SocialApiService socialApiService, FacebookServiceRx2 facebookService) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.socialApiService = socialApiService;
        this.facebookService = facebookService;
    }

    /**
     * Wraps the RxJava 2 chain from createRxSingle in the project's own Single type; passing null
     * loads the session user's own profile.
     */
    public Single<ProfileAuthorModel> execute(final Long userId) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(userId));
    }

    public io.reactivex.Single<ProfileAuthorModel> createRxSingle(final Long userId) {
        // One model per call, captured by mapProfileInfo and filled in two stages: author fields
        // first, then the zipped picture, trophy and current-user fields.
        final ProfileAuthorModel profileAuthorModel = new ProfileAuthorModel();

        // Each step runs only after the previous one emits, so an error from the session, the API
        // call or the facebookId save ends the chain before any mapping happens.
        return sessionRepository.getProfile()
                .map(createRequest(userId))
                .flatMap(performRequest())
                .flatMap(setFacebookId())
                .flatMap(mapProfileInfo(profileAuthorModel))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * Saves the author's facebookId into the session and then re-emits the unchanged response;
     * toSingleDefault waits for the save to complete, so a failed save fails the whole profile
     * load.
     */
    private Function<RetrieveProfileResponse, io.reactivex.Single<RetrieveProfileResponse>> setFacebookId() {
        return new Function<RetrieveProfileResponse, io.reactivex.Single<RetrieveProfileResponse>>() {
            @Override
            public io.reactivex.Single<RetrieveProfileResponse> apply(final RetrieveProfileResponse response) {
                final RetrieveProfileResponse retrieveProfileResponse = response;

                return sessionRepository.setFacebookId(response.Author.FacebookId).toSingleDefault(retrieveProfileResponse);
            }
        };
    }

    private Function<Profile, RetrieveProfileRequest> createRequest(final Long userId) {
        return new Function<Profile, RetrieveProfileRequest>() {
            @Override
            public RetrieveProfileRequest apply(Profile profile) {
                RetrieveProfileRequest request = new RetrieveProfileRequest();
                request.Token = profile.getToken();
                // A null userId means the caller wants its own profile, e.g. execute(null) with
                // session id 7 asks for user 7, while execute(42L) asks for user 42.
                if (userId == null) {
                    request.AppUserId = profile.getId();
                } else {
                    request.AppUserId = userId;
                }
                return request;
            }
        };
    }

    private Function<RetrieveProfileRequest, io.reactivex.Single<RetrieveProfileResponse>> performRequest() {
        return new Function<RetrieveProfileRequest, io.reactivex.Single<RetrieveProfileResponse>>() {
            @Override
            public io.reactivex.Single<RetrieveProfileResponse> apply(RetrieveProfileRequest request) {
                return socialApiService.retrieveProfile(request);
            }
        };
    }

    /**
     * Copies the plain author fields synchronously, then returns a zipped Single for the parts
     * that need further lookups; the fields set here must be in place before the zip because its
     * combiner reads getAppUserId.
     */
    private Function<RetrieveProfileResponse, io.reactivex.Single<ProfileAuthorModel>> mapProfileInfo(final ProfileAuthorModel profileAuthorModel) {
        return new Function<RetrieveProfileResponse, io.reactivex.Single<ProfileAuthorModel>>() {
            @Override
            public io.reactivex.Single<ProfileAuthorModel> apply(RetrieveProfileResponse response) {

                final String facebookId = response.Author.FacebookId;
                final List<AppTrophyDto> trophyList = response.Trophies;

                profileAuthorModel.setAppUserId(response.Author.AppUserId);
                profileAuthorModel.setFirstName(response.Author.FirstName);
                profileAuthorModel.setLastName(response.Author.LastName);
                profileAuthorModel.setNickname(response.Author.Nickname);
                profileAuthorModel.setLevelName(response.LevelName);
                profileAuthorModel.setFollowed(response.Author.Followed);
                profileAuthorModel.setFollowersCount(response.Author.FollowersCount);
                profileAuthorModel.setFollowingCount(response.Author.FollowingCount);


                // zip emits only after all four sources succeed, and any single error fails the
                // whole result. The session user's id is passed through so the combiner can compare
                // it with the model.
                return io.reactivex.Single.zip(
                        loadFacebookPictureUrl(facebookId),
                        loadFacebookCoverPictureUrl(facebookId),
                        loadTrophyCount(trophyList),
                        sessionRepository.getProfile().map(new Function<Profile, Long>() {
                            @Override
                            public Long apply(Profile profile) {
                                return profile.getId();
                            }
                        }),
                        new Function4<String, String, TrophyDataHolder, Long, ProfileAuthorModel>() {
                            @Override
                            public ProfileAuthorModel apply(String pictureUrl, String coverPictureUrl, TrophyDataHolder dataHolder, Long appUserId) {
                                profileAuthorModel.setProfilePictureUrl(pictureUrl);
                                profileAuthorModel.setCoverPictureUrl(coverPictureUrl);
                                profileAuthorModel.setTrophyDataHolder(dataHolder);
                                // Marks the profile as the viewer's own when the session id
                                // matches the author id written above; e.g. session id 7 and
                                // author id 7 give true, author id 42 gives false.
                                profileAuthorModel.setCurrentUser(appUserId.equals(profileAuthorModel.getAppUserId()));
                                return profileAuthorModel;
                            }
                        }
                );
            }
        };
    }

    /**
     * Without a facebookId no lookup is made and an empty URL is emitted, so the zip still
     * completes.
     */
    private io.reactivex.Single<String> loadFacebookPictureUrl(final String facebookId) {
        if (facebookId != null) {
            return facebookService.getProfilePictureUrl(io.reactivex.Single.just(facebookId), WIDTH, HEIGHT)
                    .onErrorResumeNext(new Function<Throwable, io.reactivex.Single<String>>() {
                        @Override
                        public io.reactivex.Single<String> apply(Throwable throwable) throws Exception {
                            // An account that isn't synchronized yields an empty URL instead of an
                            // error, while any other failure propagates and fails the zipped
                            // profile.
                            if (throwable instanceof FacebookAccountNotSynchronizedException) {
                                return io.reactivex.Single.just("");
                            } else {
                                return io.reactivex.Single.error(throwable);
                            }
                        }
                    });
        } else {
            return io.reactivex.Single.just("");
        }
    }

    /**
     * Errors from getCoverUrl are not caught here, unlike in the picture lookup, so they fail the
     * zipped profile; a null id gives an empty URL.
     */
    private io.reactivex.Single<String> loadFacebookCoverPictureUrl(final String facebookId) {
        if (facebookId != null) {
            return facebookService.getCoverUrl(facebookId);
        } else {
            return io.reactivex.Single.just("");
        }
    }

    /**
     * Single.just rejects a null list with a NullPointerException; because this is called inside
     * mapProfileInfo's function, that exception becomes an error of the profile chain.
     */
    private io.reactivex.Single<TrophyDataHolder> loadTrophyCount(final List<AppTrophyDto> trophies) {
        return io.reactivex.Single.just(trophies).map(new Function<List<AppTrophyDto>, TrophyDataHolder>() {
            @Override
            public TrophyDataHolder apply(List<AppTrophyDto> appTrophyDtos) {
                int obtainedTrophies = 0;
                int newTrophies = 0;
                // Awarded and new are counted independently, so one trophy can add to both counts.
                for (AppTrophyDto dto : appTrophyDtos) {
                    if (dto.isAwarded()) {
                        obtainedTrophies++;
                    }
                    if (dto.isNew()) {
                        newTrophies++;
                    }
                }
                // Arguments are awarded count, total count, new count and null; e.g. three
                // trophies, two awarded of which one is new, give (2, 3, 1, null).
                return new TrophyDataHolder(obtainedTrophies, appTrophyDtos.size(), newTrophies, null);
            }
        });
    }

}
