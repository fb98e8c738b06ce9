package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviria.domain.networking.account.dtos.AppTrophyDto;
import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.networking.social.dtos.PostFiltersDto;
import com.pelviria.domain.networking.social.dtos.PostSummaryDto;
import com.pelviria.domain.networking.social.dtos.SocialProfileDto;
import com.pelviria.domain.networking.social.dtos.TagDto;
import com.pelviria.domain.networking.social.dtos.TopicDto;
import com.pelviria.domain.networking.social.dtos.TopicSearchResultDto;
import com.pelviria.domain.networking.social.dtos.TopicSummaryDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.domain.networking.social.requests.RetrievePostRequest;
import com.pelviria.domain.networking.social.requests.RetrievePostsRequest;
import com.pelviria.domain.networking.social.requests.RetrieveProfileRequest;
import com.pelviria.domain.networking.social.requests.RetrieveTopicsRequest;
import com.pelviria.domain.networking.social.requests.SubmitPostRequest;
import com.pelviria.domain.networking.social.requests.SubmitReplyRequest;
import com.pelviria.domain.networking.social.requests.VoteRequest;
import com.pelviria.domain.networking.social.responses.PostSearchResponse;
import com.pelviria.domain.networking.social.responses.ProfileSearchResponse;
import com.pelviria.domain.networking.social.responses.RetrieveFollowersResponse;
import com.pelviria.domain.networking.social.responses.RetrieveFollowingResponse;
import com.pelviria.domain.networking.social.responses.RetrievePostResponse;
import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.domain.networking.social.responses.RetrieveProfileResponse;
import com.pelviria.domain.networking.social.responses.RetrieveTopicsResponse;
import com.pelviria.domain.networking.social.responses.SubmitPostResponse;
import com.pelviria.domain.networking.social.responses.SubmitReplyResponse;
import com.pelviria.domain.networking.social.responses.SummarySearchResponse;
import com.pelviria.domain.networking.social.responses.TopicSearchResponse;
import com.pelviria.domain.networking.social.responses.TypeAheadSearchResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, Social controller: profiles, posts and replies, votes, follows,
 * topics and subscriptions, and the searches over users, posts and topics.
 */
final class SocialEndpoints {

    /** Sorting codes of the feed filters. */
    private static final int NEWEST = 10;
    private static final int POPULAR = 20;
    private static final int BEST = 30;
    private static final int DEFAULT_LENGTH = 20;
    /** How long after posting a post may still be edited. */
    private static final double EDITION_HOURS = 0.5;

    private final Store store;

    SocialEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> endpoints) {
        String controller = "Social/";
        endpoints.put(controller + "RetrieveProfile", this::retrieveProfile);
        endpoints.put(controller + "RetrievePosts", this::retrievePosts);
        endpoints.put(controller + "RetrievePost", this::retrievePost);
        endpoints.put(controller + "SubmitPost", this::submitPost);
        endpoints.put(controller + "SubmitReply", this::submitReply);
        endpoints.put(controller + "DeletePost", this::deletePost);
        endpoints.put(controller + "SubmitVote", this::submitVote);
        endpoints.put(controller + "UndoVote", this::undoVote);
        endpoints.put(controller + "Follow", call -> follow(call, true));
        endpoints.put(controller + "Unfollow", call -> follow(call, false));
        endpoints.put(controller + "RetrieveFollowers", call -> follows(call, true));
        endpoints.put(controller + "RetrieveFollowing", call -> follows(call, false));
        endpoints.put(controller + "RetrieveTopics", this::retrieveTopics);
        endpoints.put(controller + "SubscribeToTopic", call -> subscribe(call, true));
        endpoints.put(controller + "UnsubscribeFromTopic", call -> subscribe(call, false));
        endpoints.put(controller + "ProfileSearch", this::profileSearch);
        endpoints.put(controller + "PostSearch", this::postSearch);
        endpoints.put(controller + "TopicSearch", this::topicSearch);
        endpoints.put(controller + "SummarySearch", this::summarySearch);
        endpoints.put(controller + "TypeAheadSearch", this::typeAheadSearch);
    }

    // ---------------------------------------------------------------- people

    private AuthorDto author(JsonObject user) {
        AuthorDto author = new AuthorDto();
        author.AppUserId = Store.id(user);
        author.FirstName = Json.str(user, "FirstName");
        author.LastName = Json.str(user, "LastName");
        author.Nickname = Json.str(user, "Nickname");
        author.FacebookId = Json.str(user, "FacebookId");
        return author;
    }

    private SocialProfileDto socialProfile(JsonObject user, long viewerId) {
        SocialProfileDto profile = new SocialProfileDto();
        profile.AppUserId = Store.id(user);
        profile.FirstName = Json.str(user, "FirstName");
        profile.LastName = Json.str(user, "LastName");
        profile.Nickname = Json.str(user, "Nickname");
        profile.FacebookId = Json.str(user, "FacebookId");
        profile.Followed = store.follows(viewerId, Store.id(user));
        profile.FollowersCount = store.countFollows("To", Store.id(user));
        profile.FollowingCount = store.countFollows("From", Store.id(user));
        return profile;
    }

    private JsonObject existingUser(long id) throws ApiError {
        JsonObject user = store.user(id);
        if (user == null || Json.bool(user, "Blocked")) {
            throw ApiError.of(ApiError.SOCIAL, "UserNotFoundException", "Usuário não encontrado.");
        }
        return user;
    }

    private Object retrieveProfile(Call call) throws ApiError {
        JsonObject viewer = call.user();
        RetrieveProfileRequest request = call.as(RetrieveProfileRequest.class);
        JsonObject user = existingUser(request.AppUserId == 0 ? Store.id(viewer) : request.AppUserId);
        RetrieveProfileResponse response = new RetrieveProfileResponse();
        response.Author = socialProfile(user, Store.id(viewer));
        response.LevelName = store.levelName(Store.id(user));
        response.Trophies = new ArrayList<>();
        AccountEndpoints account = new AccountEndpoints(store);
        for (JsonObject trophy : store.trophies) {
            if (store.award(Store.id(user), Json.lng(trophy, "TrophyId")) != null) {
                response.Trophies.add(store.gson.fromJson(account.trophyOf(trophy, Store.id(user)), AppTrophyDto.class));
            }
        }
        return response;
    }

    private Object follow(Call call, boolean follow) throws ApiError {
        JsonObject viewer = call.user();
        JsonObject user = existingUser(call.lng("AppUserId"));
        if (user == viewer) {
            throw ApiError.of(ApiError.SOCIAL, "InvalidFollowException", "Você não pode seguir a si mesmo.");
        }
        boolean following = store.follows(Store.id(viewer), Store.id(user));
        if (follow && !following) {
            JsonObject record = new JsonObject();
            record.addProperty("From", Store.id(viewer));
            record.addProperty("To", Store.id(user));
            store.follows.add(record);
            store.notify(Store.id(user), "Novo seguidor", Json.str(viewer, "FirstName") + " começou a seguir você.", 105, 0);
        } else if (!follow && following) {
            store.follows.removeIf(r -> Json.lng(r, "From") == Store.id(viewer) && Json.lng(r, "To") == Store.id(user));
        }
        return null;
    }

    /**
     * Followers (or followed users) of AppUserId, filtered by Term, from Offset, at most Length.
     */
    private Object follows(Call call, boolean followers) throws ApiError {
        JsonObject viewer = call.user();
        long userId = call.lng("AppUserId") == 0 ? Store.id(viewer) : call.lng("AppUserId");
        existingUser(userId);
        String term = call.str("Term");
        List<SocialProfileDto> found = new ArrayList<>();
        for (JsonObject record : store.follows) {
            long other = followers ? (Json.lng(record, "To") == userId ? Json.lng(record, "From") : -1)
                    : (Json.lng(record, "From") == userId ? Json.lng(record, "To") : -1);
            JsonObject user = other < 0 ? null : store.user(other);
            if (user != null && !Json.bool(user, "Blocked") && (Json.empty(term) || matchesUser(term, user) >= 0)) {
                found.add(socialProfile(user, Store.id(viewer)));
            }
        }
        List<SocialProfileDto> page = slice(found, (int) call.lng("Offset"), (int) call.lng("Length"));
        if (followers) {
            RetrieveFollowersResponse response = new RetrieveFollowersResponse();
            response.Followers = page.toArray(new SocialProfileDto[0]);
            return response;
        }
        RetrieveFollowingResponse response = new RetrieveFollowingResponse();
        response.Following = page.toArray(new SocialProfileDto[0]);
        return response;
    }

    private static int matchesUser(String terms, JsonObject user) {
        return Json.match(terms, Json.str(user, "FirstName") + " " + Json.str(user, "LastName"), Json.str(user, "Nickname"));
    }

    // ---------------------------------------------------------------- posts

    private List<JsonObject> replies(long postId) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject post : store.posts) {
            if (Json.lng(post, "ParentPostId") == postId) {
                replies.add(post);
            }
        }
        replies.sort(Comparator.comparingLong(p -> Store.millis(Json.str(p, "CreationDate"))));
        return replies;
    }

    private int countVotes(long postId, int type) {
        int count = 0;
        for (JsonObject vote : store.votes) {
            if (Json.lng(vote, "PostId") == postId && Json.lng(vote, "VoteType") == type) {
                count++;
            }
        }
        return count;
    }

    private double score(JsonObject post) {
        long id = Json.lng(post, "PostId");
        return countVotes(id, VoteDto.Type.UPVOTE) - countVotes(id, VoteDto.Type.DOWNVOTE);
    }

    /**
     * The post as the app reads it, its counts worked out from the votes and replies kept.
     */
    private PostDto postDto(JsonObject post, boolean withReplies, int index) {
        long id = Json.lng(post, "PostId");
        JsonObject dto = new JsonObject();
        dto.addProperty("PostId", id);
        if (Json.lng(post, "ParentPostId") != 0) {
            dto.addProperty("ParentPostId", Json.lng(post, "ParentPostId"));
        }
        dto.addProperty("CreationDate", Json.str(post, "CreationDate"));
        dto.addProperty("AppUserId", Json.lng(post, "AppUserId"));
        dto.addProperty("Body", Json.str(post, "Body"));
        dto.addProperty("UpvoteCount", countVotes(id, VoteDto.Type.UPVOTE));
        dto.addProperty("DownvoteCount", countVotes(id, VoteDto.Type.DOWNVOTE));
        dto.addProperty("FavoriteCount", countVotes(id, VoteDto.Type.FAVORITE));
        dto.addProperty("FlagCount", countVotes(id, VoteDto.Type.FLAG));
        dto.addProperty("Score", score(post));
        dto.addProperty("Index", index);
        dto.addProperty("MaxEditionTime", Store.format(new java.util.Date(
                Store.millis(Json.str(post, "CreationDate")) + (long) (EDITION_HOURS * 3600000))));
        List<JsonObject> replies = replies(id);
        JsonArray replyDtos = new JsonArray();
        if (withReplies) {
            for (int i = 0; i < replies.size(); i++) {
                replyDtos.add(store.gson.toJsonTree(postDto(replies.get(i), false, i)));
            }
        }
        dto.add("Replies", replyDtos);
        dto.addProperty("CommentCount", replies.size());
        dto.addProperty("TopicId", Json.lng(post, "TopicId"));
        JsonObject topic = store.topic(Json.lng(post, "TopicId"));
        dto.addProperty("TopicName", topic == null ? null : Json.str(topic, "Name"));
        dto.addProperty("IsHighlighted", Json.bool(post, "IsHighlighted"));
        dto.addProperty("WasBoosted", Json.bool(post, "WasBoosted"));
        return store.gson.fromJson(dto, PostDto.class);
    }

    private boolean visible(JsonObject post, long viewerId) {
        JsonObject topic = store.topic(Json.lng(post, "TopicId"));
        return topic == null || !Json.bool(topic, "IsPrivate") || store.subscribed(viewerId, Json.lng(topic, "Id"));
    }

    private List<VoteDto> votesOf(long viewerId, List<Long> postIds) {
        List<VoteDto> votes = new ArrayList<>();
        for (JsonObject vote : store.votes) {
            if (Json.lng(vote, "AppUserId") == viewerId && postIds.contains(Json.lng(vote, "PostId"))) {
                votes.add(store.gson.fromJson(vote, VoteDto.class));
            }
        }
        return votes;
    }

    private List<AuthorDto> authorsOf(List<JsonObject> posts) {
        Map<Long, AuthorDto> authors = new LinkedHashMap<>();
        for (JsonObject post : posts) {
            JsonObject user = store.user(Json.lng(post, "AppUserId"));
            if (user != null) {
                authors.putIfAbsent(Store.id(user), author(user));
            }
        }
        return new ArrayList<>(authors.values());
    }

    private boolean tagged(JsonObject post, String[] tags) {
        if (tags == null || tags.length == 0) {
            return true;
        }
        for (String tag : tags) {
            for (JsonElement own : Json.arr(post, "Tags")) {
                if (Json.fold(own.getAsString()).equals(Json.fold(tag))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean votedBy(long viewerId, long postId, int type) {
        for (JsonObject vote : store.votes) {
            if (Json.lng(vote, "AppUserId") == viewerId && Json.lng(vote, "PostId") == postId && Json.lng(vote, "VoteType") == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * The feed: top-level posts that pass the filters (topic, author, tags, the viewer's vote of a
     * type, age in days), sorted newest, popular or best, one page of them.
     */
    private Object retrievePosts(Call call) throws ApiError {
        long viewerId = Store.id(call.user());
        RetrievePostsRequest request = call.as(RetrievePostsRequest.class);
        PostFiltersDto filters = request.Filters == null ? new PostFiltersDto() : request.Filters;
        long since = filters.Interval == null ? 0 : System.currentTimeMillis() - (long) (filters.Interval * 86400000L);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : store.posts) {
            long id = Json.lng(post, "PostId");
            if (Json.lng(post, "ParentPostId") == 0 && visible(post, viewerId)
                    && (filters.TopicId == null || Json.lng(post, "TopicId") == filters.TopicId)
                    && (filters.AppUserId == null || Json.lng(post, "AppUserId") == filters.AppUserId)
                    && (filters.VoteType == null || votedBy(viewerId, id, filters.VoteType))
                    && Store.millis(Json.str(post, "CreationDate")) >= since
                    && tagged(post, filters.Tags)) {
                found.add(post);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject p) -> Store.millis(Json.str(p, "CreationDate"))).reversed();
        if (filters.Sorting == BEST) {
            found.sort(Comparator.comparingDouble((JsonObject p) -> -score(p)).thenComparing(newest));
        } else if (filters.Sorting == POPULAR) {
            found.sort(Comparator.comparingInt((JsonObject p) -> -(replies(Json.lng(p, "PostId")).size()
                    + countVotes(Json.lng(p, "PostId"), VoteDto.Type.UPVOTE)
                    + countVotes(Json.lng(p, "PostId"), VoteDto.Type.FAVORITE))).thenComparing(newest));
        } else {
            found.sort(newest);
        }
        List<JsonObject> page = slice(found, filters.Offset, filters.Length == 0 ? DEFAULT_LENGTH : filters.Length);
        RetrievePostsResponse response = new RetrievePostsResponse();
        response.Posts = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < page.size(); i++) {
            response.Posts.add(postDto(page.get(i), false, filters.Offset + i));
            ids.add(Json.lng(page.get(i), "PostId"));
        }
        response.Votes = votesOf(viewerId, ids);
        response.Authors = authorsOf(page);
        return response;
    }

    private JsonObject existingPost(long id, long viewerId) throws ApiError {
        JsonObject post = store.post(id);
        if (post == null || !visible(post, viewerId)) {
            throw ApiError.of(ApiError.SOCIAL, "PostNotFoundException", "Esta publicação não existe mais.");
        }
        return post;
    }

    private Object retrievePost(Call call) throws ApiError {
        long viewerId = Store.id(call.user());
        JsonObject post = existingPost(call.as(RetrievePostRequest.class).PostId, viewerId);
        List<JsonObject> all = new ArrayList<>();
        all.add(post);
        all.addAll(replies(Json.lng(post, "PostId")));
        List<Long> ids = new ArrayList<>();
        for (JsonObject p : all) {
            ids.add(Json.lng(p, "PostId"));
        }
        RetrievePostResponse response = new RetrievePostResponse();
        response.Post = postDto(post, true, 0);
        response.Votes = votesOf(viewerId, ids);
        response.Authors = authorsOf(all);
        return response;
    }

    private void checkWords(String... texts) throws ApiError {
        for (JsonElement word : Json.arr(store.seed, "BadWords")) {
            for (String text : texts) {
                if (Json.match(word.getAsString(), text) >= 0) {
                    throw ApiError.of(ApiError.SOCIAL, "PostBodyContainsBadWordException", "O texto tem palavras não permitidas.");
                }
            }
        }
    }

    /**
     * A new post, or with PostId an edit of one's own post while its edition time lasts.
     */
    private Object submitPost(Call call) throws ApiError {
        JsonObject user = call.user();
        SubmitPostRequest request = call.as(SubmitPostRequest.class);
        if (Json.empty(request.Body)) {
            throw ApiError.of(ApiError.SOCIAL, "EmptyPostException", "Escreva o texto da publicação.");
        }
        checkWords(request.Title, request.Body);
        if (request.TopicId != null) {
            JsonObject topic = store.topic(request.TopicId);
            if (topic == null || (Json.bool(topic, "IsPrivate") && !store.subscribed(Store.id(user), request.TopicId))) {
                throw ApiError.of(ApiError.SOCIAL, "TopicNotFoundException", "Tópico não encontrado.");
            }
        }
        JsonObject post;
        if (request.PostId != null && request.PostId > 0) {
            post = existingPost(request.PostId, Store.id(user));
            PostDto current = postDto(post, false, 0);
            if (Json.lng(post, "AppUserId") != Store.id(user) || Store.millis(current.getMaxEditionTime()) < System.currentTimeMillis()) {
                throw ApiError.of(ApiError.SOCIAL, "PostCannotBeModifiedException", "Esta publicação não pode mais ser alterada.");
            }
        } else {
            post = new JsonObject();
            post.addProperty("PostId", store.nextId());
            post.addProperty("AppUserId", Store.id(user));
            post.addProperty("CreationDate", Store.now());
            store.posts.add(post);
        }
        post.addProperty("Title", request.Title);
        post.addProperty("Body", request.Body);
        if (request.TopicId != null) {
            post.addProperty("TopicId", request.TopicId);
        }
        JsonArray tags = new JsonArray();
        if (request.Tags != null) {
            for (TagDto tag : request.Tags) {
                tags.add(tag.Name);
            }
        }
        post.add("Tags", tags);
        SubmitPostResponse response = new SubmitPostResponse();
        response.Post = postDto(post, true, 0);
        response.Author = author(user);
        return response;
    }

    private Object submitReply(Call call) throws ApiError {
        JsonObject user = call.user();
        SubmitReplyRequest request = call.as(SubmitReplyRequest.class);
        JsonObject parent = existingPost(request.PostId, Store.id(user));
        if (Json.lng(parent, "ParentPostId") != 0) {
            parent = existingPost(Json.lng(parent, "ParentPostId"), Store.id(user));
        }
        if (Json.empty(request.Comment)) {
            throw ApiError.of(ApiError.SOCIAL, "EmptyPostException", "Escreva o comentário.");
        }
        checkWords(request.Comment);
        JsonObject reply = new JsonObject();
        reply.addProperty("PostId", store.nextId());
        reply.addProperty("ParentPostId", Json.lng(parent, "PostId"));
        reply.addProperty("AppUserId", Store.id(user));
        reply.addProperty("TopicId", Json.lng(parent, "TopicId"));
        reply.addProperty("Body", request.Comment);
        reply.addProperty("CreationDate", Store.now());
        store.posts.add(reply);
        if (Json.lng(parent, "AppUserId") != Store.id(user)) {
            JsonObject alert = new JsonObject();
            alert.addProperty("AlertId", store.nextId());
            alert.addProperty("AppUserId", Json.lng(parent, "AppUserId"));
            alert.addProperty("CreationDate", Store.now());
            alert.addProperty("Message", Json.str(user, "FirstName") + " comentou a sua publicação.");
            alert.addProperty("EventCode", 8);
            alert.addProperty("Read", false);
            JsonObject properties = new JsonObject();
            properties.addProperty("PostId", String.valueOf(Json.lng(parent, "PostId")));
            alert.add("Properties", properties);
            store.alerts.add(alert);
        }
        SubmitReplyResponse response = new SubmitReplyResponse();
        response.Reply = postDto(reply, false, replies(Json.lng(parent, "PostId")).size() - 1);
        response.Author = author(user);
        return response;
    }

    private Object deletePost(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject post = existingPost(call.lng("PostId"), Store.id(user));
        if (Json.lng(post, "AppUserId") != Store.id(user)) {
            throw ApiError.of(ApiError.SOCIAL, "PostCannotBeModifiedException", "Só quem publicou pode apagar.");
        }
        long id = Json.lng(post, "PostId");
        List<Long> gone = new ArrayList<>();
        gone.add(id);
        for (JsonObject reply : replies(id)) {
            gone.add(Json.lng(reply, "PostId"));
        }
        store.posts.removeIf(p -> gone.contains(Json.lng(p, "PostId")));
        store.votes.removeIf(v -> gone.contains(Json.lng(v, "PostId")));
        return null;
    }

    /**
     * Up and down votes exclude each other and can't be given to one's own post; a vote is given
     * once.
     */
    private Object submitVote(Call call) throws ApiError {
        JsonObject user = call.user();
        VoteRequest request = call.as(VoteRequest.class);
        JsonObject post = existingPost(request.PostId, Store.id(user));
        int type = request.VoteType;
        boolean rating = type == VoteDto.Type.UPVOTE || type == VoteDto.Type.DOWNVOTE;
        if ((!rating && type != VoteDto.Type.FAVORITE && type != VoteDto.Type.FLAG)
                || (rating && Json.lng(post, "AppUserId") == Store.id(user))
                || votedBy(Store.id(user), request.PostId, type)) {
            throw ApiError.of(ApiError.SOCIAL, "InvalidVoteException", "Não foi possível registrar o voto.");
        }
        if (rating) {
            int opposite = type == VoteDto.Type.UPVOTE ? VoteDto.Type.DOWNVOTE : VoteDto.Type.UPVOTE;
            store.votes.removeIf(v -> Json.lng(v, "AppUserId") == Store.id(user) && Json.lng(v, "PostId") == request.PostId
                    && Json.lng(v, "VoteType") == opposite);
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("AppUserId", Store.id(user));
        vote.addProperty("PostId", request.PostId);
        vote.addProperty("VoteType", type);
        store.votes.add(vote);
        return null;
    }

    private Object undoVote(Call call) throws ApiError {
        JsonObject user = call.user();
        VoteRequest request = call.as(VoteRequest.class);
        existingPost(request.PostId, Store.id(user));
        if (!store.votes.removeIf(v -> Json.lng(v, "AppUserId") == Store.id(user) && Json.lng(v, "PostId") == request.PostId
                && Json.lng(v, "VoteType") == request.VoteType)) {
            throw ApiError.of(ApiError.SOCIAL, "InvalidVoteException", "Não há voto para desfazer.");
        }
        return null;
    }

    // ---------------------------------------------------------------- topics

    private TopicDto topicDto(JsonObject topic) {
        return store.gson.fromJson(topic, TopicDto.class);
    }

    private Object retrieveTopics(Call call) throws ApiError {
        long viewerId = Store.id(call.user());
        RetrieveTopicsRequest request = call.as(RetrieveTopicsRequest.class);
        List<JsonObject> sorted = new ArrayList<>(store.topics);
        sorted.sort(Comparator.comparingLong(t -> Json.lng(t, "Id")));
        RetrieveTopicsResponse response = new RetrieveTopicsResponse();
        response.Topics = new ArrayList<>();
        response.Subscriptions = new ArrayList<>();
        for (JsonObject topic : sorted) {
            long id = Json.lng(topic, "Id");
            if (id > request.OffsetId && (request.Length <= 0 || response.Topics.size() < request.Length)) {
                response.Topics.add(topicDto(topic));
            }
            if (store.subscribed(viewerId, id)) {
                response.Subscriptions.add((int) id);
            }
        }
        return response;
    }

    private Object subscribe(Call call, boolean subscribe) throws ApiError {
        long viewerId = Store.id(call.user());
        long topicId = call.lng("TopicId");
        if (store.topic(topicId) == null) {
            throw ApiError.of(ApiError.SOCIAL, "TopicNotFoundException", "Tópico não encontrado.");
        }
        if (subscribe && !store.subscribed(viewerId, topicId)) {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("AppUserId", viewerId);
            subscription.addProperty("TopicId", topicId);
            store.subscriptions.add(subscription);
        } else if (!subscribe) {
            store.subscriptions.removeIf(s -> Json.lng(s, "AppUserId") == viewerId && Json.lng(s, "TopicId") == topicId);
        }
        return null;
    }

    // ---------------------------------------------------------------- searches

    private List<JsonObject> searchUsers(String terms) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : store.users) {
            if (!Json.bool(user, "Blocked") && matchesUser(terms, user) >= 0) {
                found.add(user);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject u) -> matchesUser(terms, u)).thenComparing(u -> Json.fold(Json.str(u, "FirstName"))));
        return found;
    }

    private List<JsonObject> searchTopics(String terms) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : store.topics) {
            if (Json.match(terms, Json.str(topic, "Name"), Json.str(topic, "Description")) >= 0) {
                found.add(topic);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject t) -> Json.match(terms, Json.str(t, "Name"), Json.str(t, "Description")))
                .thenComparing(t -> Json.fold(Json.str(t, "Name"))));
        return found;
    }

    private List<JsonObject> searchPosts(String terms, long viewerId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : store.posts) {
            StringBuilder tags = new StringBuilder();
            for (JsonElement tag : Json.arr(post, "Tags")) {
                tags.append(tag.getAsString()).append(' ');
            }
            if (Json.lng(post, "ParentPostId") == 0 && visible(post, viewerId)
                    && Json.match(terms, Json.str(post, "Title"), Json.str(post, "Body"), tags.toString()) >= 0) {
                found.add(post);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject p) -> Store.millis(Json.str(p, "CreationDate"))).reversed());
        return found;
    }

    private PostSummaryDto summary(JsonObject post) {
        PostSummaryDto summary = new PostSummaryDto();
        summary.Id = Json.lng(post, "PostId");
        summary.AppUserId = Json.lng(post, "AppUserId");
        summary.Title = Json.str(post, "Title");
        summary.Body = Json.str(post, "Body");
        summary.CreationDate = Json.str(post, "CreationDate");
        summary.Tags = new ArrayList<>();
        for (JsonElement tag : Json.arr(post, "Tags")) {
            summary.Tags.add(tag.getAsString());
        }
        JsonObject topic = store.topic(Json.lng(post, "TopicId"));
        summary.TopicName = topic == null ? null : Json.str(topic, "Name");
        return summary;
    }

    private static TopicSummaryDto topicSummary(JsonObject topic) {
        TopicSummaryDto summary = new TopicSummaryDto();
        summary.Id = Json.lng(topic, "Id");
        summary.Name = Json.str(topic, "Name");
        summary.IconUrl = Json.str(topic, "IconUrl");
        return summary;
    }

    private Object profileSearch(Call call) throws ApiError {
        call.user();
        ProfileSearchResponse response = new ProfileSearchResponse();
        for (JsonObject user : slice(searchUsers(call.str("SearchTerms")), (int) call.lng("Offset"), (int) call.lng("Length"))) {
            response.Profiles.add(author(user));
        }
        return response;
    }

    private Object postSearch(Call call) throws ApiError {
        long viewerId = Store.id(call.user());
        List<JsonObject> page = slice(searchPosts(call.str("SearchTerms"), viewerId), (int) call.lng("Offset"), (int) call.lng("Length"));
        PostSearchResponse response = new PostSearchResponse();
        response.Posts = new ArrayList<>();
        for (JsonObject post : page) {
            response.Posts.add(summary(post));
        }
        response.PostsAuthors = authorsOf(page);
        return response;
    }

    private Object topicSearch(Call call) throws ApiError {
        call.user();
        int offset = (int) call.lng("Offset");
        List<JsonObject> found = searchTopics(call.str("SearchTerms"));
        List<JsonObject> page = slice(found, offset, (int) call.lng("Length"));
        TopicSearchResponse response = new TopicSearchResponse();
        response.Result = new TopicSearchResultDto();
        response.Result.Topics = new ArrayList<>();
        for (JsonObject topic : page) {
            response.Result.Topics.add(topicSummary(topic));
        }
        response.Result.NextOffset = offset + page.size() < found.size() ? offset + page.size() : -1;
        return response;
    }

    private Object summarySearch(Call call) throws ApiError {
        long viewerId = Store.id(call.user());
        String terms = call.str("SearchTerms");
        SummarySearchResponse response = new SummarySearchResponse();
        List<JsonObject> posts = slice(searchPosts(terms, viewerId), 0, (int) call.lng("PostLength"));
        for (JsonObject post : posts) {
            response.Posts.add(summary(post));
        }
        response.PostsAuthors.addAll(authorsOf(posts));
        for (JsonObject topic : slice(searchTopics(terms), 0, (int) call.lng("TopicLength"))) {
            response.Topics.add(topicSummary(topic));
        }
        for (JsonObject user : slice(searchUsers(terms), 0, (int) call.lng("UserLength"))) {
            response.AppUsers.add(author(user));
        }
        return response;
    }

    /**
     * Users and topics whose names start nearest to the typed text come first; ResultsOrdering
     * tells the app which list each place takes from (1 topic, 2 user).
     */
    private Object typeAheadSearch(Call call) throws ApiError {
        long viewerId = Store.id(call.user());
        String terms = call.str("SearchTerms");
        int length = (int) call.lng("Length");
        List<JsonObject> users = slice(searchUsers(terms), 0, length);
        List<JsonObject> topics = slice(searchTopics(terms), 0, length);
        TypeAheadSearchResponse response = new TypeAheadSearchResponse();
        response.AppUsers = new ArrayList<>();
        response.Topics = new ArrayList<>();
        response.Posts = new ArrayList<>();
        response.ResultsOrdering = new ArrayList<>();
        int u = 0;
        int t = 0;
        while (u < users.size() || t < topics.size()) {
            boolean takeUser = t >= topics.size() || (u < users.size()
                    && matchesUser(terms, users.get(u)) <= Json.match(terms, Json.str(topics.get(t), "Name"), Json.str(topics.get(t), "Description")));
            if (takeUser) {
                response.AppUsers.add(author(users.get(u++)));
                response.ResultsOrdering.add(2);
            } else {
                response.Topics.add(topicSummary(topics.get(t++)));
                response.ResultsOrdering.add(1);
            }
        }
        for (JsonObject post : slice(searchPosts(terms, viewerId), 0, length)) {
            response.Posts.add(summary(post));
        }
        return response;
    }

    /**
     * From offset, at most length items (0 or less: all the rest).
     */
    static <T> List<T> slice(List<T> items, int offset, int length) {
        int from = Math.min(Math.max(offset, 0), items.size());
        int to = length <= 0 ? items.size() : Math.min(items.size(), from + length);
        return new ArrayList<>(items.subList(from, to));
    }
}
