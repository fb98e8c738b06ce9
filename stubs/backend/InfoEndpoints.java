package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelviria.domain.networking.faq.dtos.FaqContentDto;
import com.pelviria.domain.networking.faq.dtos.FaqItemDto;
import com.pelviria.domain.networking.faq.responses.RetrieveContentResponse;
import com.pelviria.domain.networking.faq.responses.RetrieveItemResponse;
import com.pelviria.domain.networking.geolocation.requests.SubmitCoordinateRequest;
import com.pelviria.domain.networking.ranking.dtos.AppUserRankDto;
import com.pelviria.domain.networking.system.responses.RetrieveAndroidAppVersionResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, the smaller controllers: Faq (items, contents and their votes),
 * Ranking (ranks worked out from the points earned, all time and in the last month and quarter,
 * among all users or among the people one follows), System (the app version) and Geolocation (the
 * user's last position).
 */
final class InfoEndpoints {

    private static final int ITEM = 1;
    private static final int CONTENT = 2;
    private static final long DAY = 86400000L;

    private final Store store;

    InfoEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> endpoints) {
        endpoints.put("Faq/RetrieveFaqItem", this::retrieveItem);
        endpoints.put("Faq/RetrieveFaqContent", this::retrieveContent);
        endpoints.put("Faq/VoteContent", call -> vote(call, true));
        endpoints.put("Faq/UnvoteContent", call -> vote(call, false));
        endpoints.put("Ranking/GetUserRank", call -> rank(Store.id(call.user()), store.users));
        endpoints.put("Ranking/GetFriendsLeaderboard", this::friendsLeaderboard);
        endpoints.put("System/RetrieveAndroidAppVersion",
                call -> store.gson.fromJson(store.seed.get("AppVersion"), RetrieveAndroidAppVersionResponse.class));
        endpoints.put("Geolocation/SubmitCoordinate", this::submitCoordinate);
    }

    // ---------------------------------------------------------------- FAQ

    private JsonObject faq(String id) {
        for (JsonObject item : store.faq) {
            if (id != null && id.equals(Json.str(item, "Id"))) {
                return item;
            }
        }
        return null;
    }

    /** The app reads every Id and ParentId as a UUID: the top of the help is the empty one. */
    private static final String TOP = "00000000-0000-0000-0000-000000000000";

    private FaqItemDto item(JsonObject item, boolean withChildren) {
        FaqItemDto dto = new FaqItemDto();
        dto.Id = item == null ? TOP : Json.str(item, "Id");
        String ownParent = item == null ? null : Json.str(item, "ParentId");
        dto.ParentId = ownParent == null ? TOP : ownParent;
        JsonObject parent = ownParent == null ? null : faq(ownParent);
        dto.ParentTitle = parent == null ? null : Json.str(parent, "Title");
        dto.Title = item == null ? "Ajuda" : Json.str(item, "Title");
        dto.Type = item == null ? ITEM : (int) Json.lng(item, "Type");
        dto.Children = new ArrayList<>();
        if (withChildren) {
            for (JsonObject child : store.faq) {
                String parentId = Json.str(child, "ParentId");
                if (item == null ? parentId == null : dto.Id.equals(parentId)) {
                    dto.Children.add(item(child, false));
                }
            }
        }
        return dto;
    }

    /**
     * An item with its children; no Id gives the top of the help.
     */
    private Object retrieveItem(Call call) throws ApiError {
        call.user();
        String id = call.str("Id");
        JsonObject item = Json.empty(id) ? null : faq(id);
        if (!Json.empty(id) && (item == null || Json.lng(item, "Type") != ITEM)) {
            throw ApiError.of(ApiError.FAQ, "FaqItemNotFoundException", "Item de ajuda não encontrado.");
        }
        RetrieveItemResponse response = new RetrieveItemResponse();
        response.Item = item(item, true);
        return response;
    }

    private Map<String, Integer> votes(long userId) {
        return store.faqVotes.computeIfAbsent(userId, k -> new HashMap<>());
    }

    private JsonObject content(String id) throws ApiError {
        JsonObject content = faq(id);
        if (content == null || Json.lng(content, "Type") != CONTENT) {
            throw ApiError.of(ApiError.FAQ, "FaqContentNotFoundException", "Conteúdo de ajuda não encontrado.");
        }
        return content;
    }

    private Object retrieveContent(Call call) throws ApiError {
        long userId = Store.id(call.user());
        JsonObject content = content(call.str("Id"));
        FaqContentDto dto = new FaqContentDto();
        dto.Id = Json.str(content, "Id");
        dto.ParentId = Json.str(content, "ParentId");
        JsonObject parent = faq(dto.ParentId);
        dto.ParentTitle = parent == null ? null : Json.str(parent, "Title");
        dto.Title = Json.str(content, "Title");
        dto.Content = Json.str(content, "Content");
        dto.UserVote = votes(userId).getOrDefault(dto.Id, 0);
        RetrieveContentResponse response = new RetrieveContentResponse();
        response.Content = dto;
        return response;
    }

    private Object vote(Call call, boolean vote) throws ApiError {
        long userId = Store.id(call.user());
        String id = Json.str(content(call.str("ContentId")), "Id");
        if (vote) {
            votes(userId).put(id, (int) call.lng("VoteType"));
        } else {
            votes(userId).remove(id);
        }
        return null;
    }

    // ---------------------------------------------------------------- ranking

    /**
     * Rank 1 is the most points in the period among the users given; progress is the share of the
     * leader's points.
     */
    private AppUserRankDto rank(long userId, List<JsonObject> among) {
        JsonObject rank = new JsonObject();
        rank.addProperty("AppUserId", userId);
        long now = System.currentTimeMillis();
        String[] periods = {"AllTime", "Monthly", "Trimestral"};
        long[] since = {0, now - 30 * DAY, now - 90 * DAY};
        for (int p = 0; p < periods.length; p++) {
            long mine = store.earned(userId, since[p]);
            long position = 1;
            long best = mine;
            for (JsonObject other : among) {
                long theirs = store.earned(Store.id(other), since[p]);
                if (Store.id(other) != userId && theirs > mine) {
                    position++;
                }
                best = Math.max(best, theirs);
            }
            rank.addProperty(periods[p] + "Rank", position);
            rank.addProperty(periods[p] + "Points", mine);
            rank.addProperty(periods[p] + "Progress", best == 0 ? 0f : (float) mine / best);
        }
        return store.gson.fromJson(rank, AppUserRankDto.class);
    }

    /**
     * The user and the people the user follows, ranked among themselves. (Friends from Facebook
     * can't be looked up here, so the follows stand for them.)
     */
    private Object friendsLeaderboard(Call call) throws ApiError {
        JsonObject user = call.user();
        List<JsonObject> friends = new ArrayList<>();
        friends.add(user);
        for (JsonObject other : store.users) {
            if (other != user && !Json.bool(other, "Blocked") && store.follows(Store.id(user), Store.id(other))) {
                friends.add(other);
            }
        }
        JsonArray infos = new JsonArray();
        JsonArray ranks = new JsonArray();
        for (JsonObject friend : friends) {
            JsonObject info = new JsonObject();
            info.addProperty("Id", Store.id(friend));
            info.addProperty("FacebookId", Json.str(friend, "FacebookId"));
            info.addProperty("FirstName", Json.str(friend, "FirstName"));
            info.addProperty("LastName", Json.str(friend, "LastName"));
            info.addProperty("Nickname", Json.str(friend, "Nickname"));
            info.addProperty("IsSelf", friend == user);
            infos.add(info);
            ranks.add(store.gson.toJsonTree(rank(Store.id(friend), friends)));
        }
        // AppUserInfoDto is out of the build while its StringUtils is missing, so the infos are
        // written in its shape here.
        JsonObject response = new JsonObject();
        response.add("AppUserInfos", infos);
        response.add("AppUserRanks", ranks);
        return response;
    }

    // ---------------------------------------------------------------- geolocation

    private Object submitCoordinate(Call call) throws ApiError {
        long userId = Store.id(call.user());
        SubmitCoordinateRequest request = call.as(SubmitCoordinateRequest.class);
        JsonObject coordinate = new JsonObject();
        coordinate.addProperty("AppUserId", userId);
        coordinate.addProperty("Latitude", request.Latitude);
        coordinate.addProperty("Longitude", request.Longitude);
        coordinate.addProperty("Accuracy", request.Accuracy);
        coordinate.addProperty("Date", Store.now());
        store.coordinates.removeIf(c -> Json.lng(c, "AppUserId") == userId);
        store.coordinates.add(coordinate);
        return null;
    }
}
