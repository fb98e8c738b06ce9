/*
 * Keeps all backend data in memory as Gson JsonObject records, loaded once from the seed resource,
 * which must be on the class path or construction throws IllegalStateException. The constructor
 * first prefixes every string value starting with /media/ with the base address, then copies each
 * seed array into its own list and fills in missing question flags and lists. The endpoint classes
 * read and change these lists and maps directly. New ids come from one counter that starts at
 * 100000. Each credit call adds a transaction and then checks trophies, which can add
 * notifications.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stand-in for the app's backend: all its data, in memory. Built from backend/seed.json (users,
 * surveys with places and media, publications, products, orders, transactions, notifications,
 * alerts, trophies, topics, posts, votes, FAQ, texts, app version); every change the endpoints make
 * stays here until the server stops or is reset. Records are JSON objects named as the web API
 * names its fields, so they turn into the app's DTO classes as they are.
 */
final class Store {

    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Points credited for a feedback message, a share and an invitation that someone used. */
    static final int FEEDBACK_POINTS = 5;
    static final int SHARE_POINTS = 10;
    static final int INVITATION_POINTS = 20;

    /** Transaction reasons. */
    static final int REASON_SURVEY = 1;
    static final int REASON_ORDER = 2;
    static final int REASON_FEEDBACK = 3;
    static final int REASON_INVITATION = 4;
    static final int REASON_SHARE = 5;

    static final int EVENT_ORDER = 102;
    static final int EVENT_TROPHY = 103;
    static final int EVENT_INVITATION = 104;

    final Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .create();
    final String base;
    final JsonObject seed;

    final List<JsonObject> users;
    final List<JsonObject> follows;
    final List<JsonObject> surveys;
    final List<JsonObject> publications;
    final List<JsonObject> products;
    final List<JsonObject> orders;
    final List<JsonObject> transactions;
    final List<JsonObject> notifications;
    final List<JsonObject> alerts;
    final List<JsonObject> trophies;
    final List<JsonObject> awarded;
    final List<JsonObject> topics;
    final List<JsonObject> subscriptions;
    final List<JsonObject> posts;
    final List<JsonObject> votes;
    final List<JsonObject> faq;

    final Map<String, Long> sessions = new HashMap<>();
    /** Stored answers: AppUserId, SurveyContextId, QuestionId, OptionIds, Text, Link, MediaId. */
    final List<JsonObject> answers = new ArrayList<>();
    final Map<Long, Set<Long>> answeredSurveys = new HashMap<>();
    final Map<Long, Set<Long>> ignoredSurveys = new HashMap<>();
    /** User id to the feedback surveys that the user fetched by code: they join the user's scheduled list. */
    final Map<Long, Set<Long>> feedbackSurveys = new HashMap<>();
    /** Survey id to the user holding its reservation and until when. */
    final Map<Long, JsonObject> reservations = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<JsonObject> mediaAnswers = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> coordinates = new ArrayList<>();
    /** User id to FAQ content id to vote. */
    final Map<Long, Map<String, Integer>> faqVotes = new HashMap<>();
    final List<String> outbox = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;

    Store(String base) {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json is not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        linkMedia(seed);
        users = list("Users");
        follows = list("Follows");
        surveys = list("Surveys");
        publications = list("Publications");
        products = list("Products");
        orders = list("Orders");
        transactions = list("Transactions");
        notifications = list("Notifications");
        alerts = list("Alerts");
        trophies = list("Trophies");
        awarded = list("AwardedTrophies");
        topics = list("Topics");
        subscriptions = list("Subscriptions");
        posts = list("Posts");
        votes = list("Votes");
        faq = list("Faq", "Items");
        for (JsonObject survey : surveys) {
            for (JsonElement question : Json.arr(survey, "Questions")) {
                completeQuestion(question.getAsJsonObject());
            }
        }
    }

    private List<JsonObject> list(String... path) {
        JsonObject at = seed;
        for (int i = 0; i < path.length - 1; i++) {
            at = at.getAsJsonObject(path[i]);
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : Json.arr(at, path[path.length - 1])) {
            records.add(element.getAsJsonObject());
        }
        return records;
    }

    /**
     * The seed names its media by path (/media/...); they are served here, so the links get this
     * server's address.
     */
    private void linkMedia(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("/media/")) {
                    entry.setValue(new JsonPrimitive(base + value.getAsString()));
                } else {
                    linkMedia(value);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                linkMedia(item);
            }
        }
    }

    /**
     * The app maps every list of a question without null checks, so each one is sent, empty when
     * the question has none, and each option names its question. The two flags the app reads as
     * objects are sent too, false when the seed gives none, as the web API writes every property:
     * the app reads them without null checks.
     */
    private static void completeQuestion(JsonObject question) {
        for (String flag : new String[]{"AllowMultipleSelection", "ShowCaptions"}) {
            if (!question.has(flag)) {
                question.addProperty(flag, false);
            }
        }
        for (String key : new String[]{"Options", "Rules", "Rows", "Branches", "Media"}) {
            Json.arr(question, key);
        }
        for (JsonElement option : Json.arr(question, "Options")) {
            if (!option.getAsJsonObject().has("QuestionId")) {
                option.getAsJsonObject().addProperty("QuestionId", Json.lng(question, "QuestionId"));
            }
        }
        for (JsonElement row : Json.arr(question, "Rows")) {
            Json.arr(row.getAsJsonObject(), "Columns");
            Json.arr(row.getAsJsonObject(), "Rules");
        }
    }

    long nextId() {
        return ++nextId;
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    /**
     * A phone validation code: six digits, as the app's code field and SMS reader take them.
     */
    int newCode() {
        return 100000 + random.nextInt(900000);
    }

    // ---------------------------------------------------------------- dates

    static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    static String now() {
        return format(new Date());
    }

    static String inHours(double hours) {
        return format(new Date(System.currentTimeMillis() + (long) (hours * 3600000)));
    }

    /**
     * Reads the web API's date text (UTC, seconds, anything after them ignored); null or
     * unreadable text gives null.
     */
    static Date parse(String text) {
        if (Json.empty(text)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static long millis(String text) {
        Date date = parse(text);
        return date == null ? 0 : date.getTime();
    }

    static boolean inFuture(String text) {
        return millis(text) > System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- lookups

    static JsonObject find(List<JsonObject> records, String key, long id) {
        for (JsonObject record : records) {
            if (Json.lng(record, key) == id) {
                return record;
            }
        }
        return null;
    }

    JsonObject user(long id) {
        return find(users, "AppUserId", id);
    }

    JsonObject userByEmail(String email) {
        for (JsonObject user : users) {
            if (email != null && email.trim().equalsIgnoreCase(Json.str(user, "Email"))) {
                return user;
            }
        }
        return null;
    }

    JsonObject survey(long id) {
        return find(surveys, "SurveyContextId", id);
    }

    JsonObject product(long id) {
        return find(products, "Id", id);
    }

    JsonObject post(long id) {
        return find(posts, "PostId", id);
    }

    JsonObject topic(long id) {
        return find(topics, "Id", id);
    }

    static long id(JsonObject user) {
        return Json.lng(user, "AppUserId");
    }

    static <T> Set<T> setOf(Map<Long, Set<T>> map, long key) {
        return map.computeIfAbsent(key, k -> new HashSet<>());
    }

    boolean follows(long from, long to) {
        for (JsonObject follow : follows) {
            if (Json.lng(follow, "From") == from && Json.lng(follow, "To") == to) {
                return true;
            }
        }
        return false;
    }

    int countFollows(String side, long id) {
        int count = 0;
        for (JsonObject follow : follows) {
            if (Json.lng(follow, side) == id && user(Json.lng(follow, side.equals("To") ? "From" : "To")) != null) {
                count++;
            }
        }
        return count;
    }

    boolean subscribed(long userId, long topicId) {
        for (JsonObject subscription : subscriptions) {
            if (Json.lng(subscription, "AppUserId") == userId && Json.lng(subscription, "TopicId") == topicId) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- points, trophies, messages

    /**
     * Adds (or with a negative amount takes) points and keeps the transaction that explains them.
     */
    void credit(JsonObject user, long points, int reason, String description, long surveyId, long orderId) {
        user.addProperty("Points", Json.lng(user, "Points") + points);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("AppUserId", id(user));
        transaction.addProperty("SurveyId", surveyId);
        transaction.addProperty("OrderId", orderId);
        transaction.addProperty("Date", now());
        transaction.addProperty("Description", description);
        transaction.addProperty("Points", points);
        transaction.addProperty("Reason", reason);
        transactions.add(transaction);
        checkTrophies(user);
    }

    /**
     * Points earned (not spent) since the given time.
     */
    long earned(long userId, long sinceMillis) {
        long sum = 0;
        for (JsonObject transaction : transactions) {
            long points = Json.lng(transaction, "Points");
            if (Json.lng(transaction, "AppUserId") == userId && points > 0 && millis(Json.str(transaction, "Date")) >= sinceMillis) {
                sum += points;
            }
        }
        return sum;
    }

    String levelName(long userId) {
        long earned = earned(userId, 0);
        String name = null;
        for (JsonElement level : Json.arr(seed, "Levels")) {
            if (earned >= Json.lng(level.getAsJsonObject(), "MinPoints")) {
                name = Json.str(level.getAsJsonObject(), "Name");
            }
        }
        return name;
    }

    JsonObject award(long userId, long trophyId) {
        for (JsonObject award : awarded) {
            if (Json.lng(award, "AppUserId") == userId && Json.lng(award, "TrophyId") == trophyId) {
                return award;
            }
        }
        return null;
    }

    /**
     * Awards each trophy whose goal the user has reached: answered surveys (every survey that
     * paid points) or orders placed.
     */
    void checkTrophies(JsonObject user) {
        long userId = id(user);
        Set<Long> surveysPaid = new HashSet<>();
        for (JsonObject transaction : transactions) {
            if (Json.lng(transaction, "AppUserId") == userId && Json.lng(transaction, "Reason") == REASON_SURVEY) {
                surveysPaid.add(Json.lng(transaction, "SurveyId"));
            }
        }
        int ordersPlaced = 0;
        for (JsonObject order : orders) {
            if (Json.lng(order, "AppUserId") == userId) {
                ordersPlaced++;
            }
        }
        for (JsonObject trophy : trophies) {
            long count = "orders".equals(Json.str(trophy, "Rule")) ? ordersPlaced : surveysPaid.size();
            long trophyId = Json.lng(trophy, "TrophyId");
            if (count >= Json.lng(trophy, "Goal") && award(userId, trophyId) == null) {
                JsonObject award = new JsonObject();
                award.addProperty("AppUserId", userId);
                award.addProperty("TrophyId", trophyId);
                award.addProperty("DateAwarded", now());
                award.addProperty("IsNew", true);
                awarded.add(award);
                notify(userId, "Novo troféu", "Você ganhou o troféu " + Json.str(trophy, "Name") + ".", EVENT_TROPHY, 0);
            }
        }
    }

    JsonObject notify(long userId, String title, String message, int eventCode, long orderId) {
        JsonObject notification = new JsonObject();
        notification.addProperty("NotificationId", nextId());
        notification.addProperty("AppUserId", userId);
        if (orderId > 0) {
            notification.addProperty("OrderId", orderId);
        }
        notification.addProperty("CreationDate", now());
        notification.addProperty("Title", title);
        notification.addProperty("Message", message);
        notification.addProperty("Read", false);
        notification.addProperty("EventCode", eventCode);
        notifications.add(notification);
        return notification;
    }

    void send(String to, String text) {
        outbox.add("Para " + to + ": " + text);
    }

    /**
     * Writes dates as the web API does (UTC, "yyyy-MM-ddTHH:mm:ssZ") and reads them back.
     */
    private static final class DateAdapter extends TypeAdapter<Date> {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(format(value));
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return parse(in.nextString());
        }
    }

    static JsonArray ids(Iterable<Long> values) {
        JsonArray array = new JsonArray();
        for (Long value : values) {
            array.add(value);
        }
        return array;
    }
}
