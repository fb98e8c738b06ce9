package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelviria.domain.networking.account.dtos.AppNotificationDto;
import com.pelviria.domain.networking.loyalty.dtos.AppOrderDto;
import com.pelviria.domain.networking.loyalty.dtos.AppProductDto;
import com.pelviria.domain.networking.loyalty.dtos.AppUserTransactionDto;
import com.pelviria.domain.networking.loyalty.requests.GetOrdersRequest;
import com.pelviria.domain.networking.loyalty.requests.GetTransactionsRequest;
import com.pelviria.domain.networking.loyalty.requests.PurchaseProductRequest;
import com.pelviria.domain.networking.loyalty.responses.GetAllProductsResponse;
import com.pelviria.domain.networking.loyalty.responses.GetAvailableProductsResponse;
import com.pelviria.domain.networking.loyalty.responses.GetOrdersResponse;
import com.pelviria.domain.networking.loyalty.responses.GetTransactionsResponse;
import com.pelviria.domain.networking.loyalty.responses.PurchaseProductResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend, Loyalty controller: the prize catalogue, purchases paid with
 * points (stock, balance and the purchase form are checked), orders with their notifications, and
 * the points statement.
 */
final class LoyaltyEndpoints {

    private static final int STATUS_PROCESSING = 0;

    private final Store store;

    LoyaltyEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> endpoints) {
        String controller = "Loyalty/";
        endpoints.put(controller + "GetAllProducts", this::getAllProducts);
        endpoints.put(controller + "GetAvailableProducts", this::getAvailableProducts);
        endpoints.put(controller + "PurchaseProduct", this::purchaseProduct);
        endpoints.put(controller + "GetOrders", this::getOrders);
        endpoints.put(controller + "GetTransactions", this::getTransactions);
    }

    private AppProductDto product(JsonObject product) {
        return store.gson.fromJson(product, AppProductDto.class);
    }

    private Object getAllProducts(Call call) throws ApiError {
        call.user();
        GetAllProductsResponse response = new GetAllProductsResponse();
        response.Products = new ArrayList<>();
        for (JsonObject product : store.products) {
            response.Products.add(product(product));
        }
        return response;
    }

    /**
     * The products in stock.
     */
    private Object getAvailableProducts(Call call) throws ApiError {
        call.user();
        GetAvailableProductsResponse response = new GetAvailableProductsResponse();
        response.Products = new ArrayList<>();
        for (JsonObject product : store.products) {
            if (Json.lng(product, "Quantity") > 0) {
                response.Products.add(product(product));
            }
        }
        return response;
    }

    private AppOrderDto order(JsonObject order) {
        JsonObject json = order.deepCopy();
        JsonArray notifications = new JsonArray();
        for (JsonObject notification : store.notifications) {
            if (Json.lng(notification, "OrderId") == Json.lng(order, "Id") && Json.lng(notification, "AppUserId") == Json.lng(order, "AppUserId")) {
                notifications.add(store.gson.toJsonTree(store.gson.fromJson(notification, AppNotificationDto.class)));
            }
        }
        json.add("Notifications", notifications);
        return store.gson.fromJson(json, AppOrderDto.class);
    }

    private Object purchaseProduct(Call call) throws ApiError {
        JsonObject user = call.user();
        PurchaseProductRequest request = call.as(PurchaseProductRequest.class);
        JsonObject product = store.product(request.ProductId);
        if (product == null) {
            throw ApiError.of(ApiError.LOYALTY, "ProductNotFoundException", "Prêmio não encontrado.");
        }
        long quantity = request.Quantity <= 0 ? 1 : request.Quantity;
        if (Json.lng(product, "Quantity") < quantity) {
            throw ApiError.of(ApiError.LOYALTY, "ProductUnavailableException", "Este prêmio esgotou.");
        }
        long cost = Json.lng(product, "Price") * quantity;
        if (cost > Json.lng(user, "Points")) {
            throw ApiError.of(ApiError.LOYALTY, "UnaffordableOrderException", "Você não tem pontos suficientes.");
        }
        for (com.google.gson.JsonElement field : Json.arr(product, "Form")) {
            JsonObject f = field.getAsJsonObject();
            String value = request.Form == null ? null : request.Form.get(Json.str(f, "Name"));
            if (Json.bool(f, "Required") && Json.empty(value)) {
                throw ApiError.of(ApiError.LOYALTY, "InvalidPurchaseFormException", "Preencha " + Json.str(f, "Name") + ".");
            }
        }
        product.addProperty("Quantity", Json.lng(product, "Quantity") - quantity);
        JsonObject order = new JsonObject();
        long orderId = store.nextId();
        order.addProperty("Id", orderId);
        order.addProperty("AppUserId", Store.id(user));
        order.addProperty("ProductId", request.ProductId);
        order.addProperty("Quantity", quantity);
        order.addProperty("Status", STATUS_PROCESSING);
        order.addProperty("Price", cost);
        order.addProperty("CreationDate", Store.now());
        order.addProperty("LastModified", Store.now());
        order.add("Form", store.gson.toJsonTree(request.Form));
        store.orders.add(order);
        store.credit(user, -cost, Store.REASON_ORDER, "Troca: " + Json.str(product, "Name"), 0, orderId);
        store.notify(Store.id(user), "Pedido recebido", "Seu pedido de " + Json.str(product, "Name") + " está sendo processado.",
                Store.EVENT_ORDER, orderId);

        PurchaseProductResponse response = new PurchaseProductResponse();
        response.UpdatedUserPoints = Json.lng(user, "Points");
        response.SubmittedOrder = order(order);
        return response;
    }

    private Object getOrders(Call call) throws ApiError {
        JsonObject user = call.user();
        GetOrdersRequest request = call.as(GetOrdersRequest.class);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : store.orders) {
            if (Json.lng(order, "AppUserId") == Store.id(user)) {
                mine.add(order);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "Id")).reversed());
        GetOrdersResponse response = new GetOrdersResponse();
        response.Orders = new ArrayList<>();
        Set<Long> productIds = new LinkedHashSet<>();
        for (JsonObject order : mine) {
            if ((request.OffsetOrderId <= 0 || Json.lng(order, "Id") < request.OffsetOrderId)
                    && (request.Length <= 0 || response.Orders.size() < request.Length)) {
                response.Orders.add(order(order));
                productIds.add(Json.lng(order, "ProductId"));
                response.OldestOrderId = Json.lng(order, "Id");
            }
        }
        response.Products = new ArrayList<>();
        for (long productId : productIds) {
            JsonObject product = store.product(productId);
            if (product != null) {
                response.Products.add(product(product));
            }
        }
        return response;
    }

    private Object getTransactions(Call call) throws ApiError {
        JsonObject user = call.user();
        GetTransactionsRequest request = call.as(GetTransactionsRequest.class);
        long before = Json.empty(request.OffsetDate) ? Long.MAX_VALUE : Store.millis(request.OffsetDate);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject transaction : store.transactions) {
            if (Json.lng(transaction, "AppUserId") == Store.id(user) && Store.millis(Json.str(transaction, "Date")) < before) {
                mine.add(transaction);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject t) -> Store.millis(Json.str(t, "Date"))).reversed());
        GetTransactionsResponse response = new GetTransactionsResponse();
        response.Points = (int) Json.lng(user, "Points");
        response.Transactions = new ArrayList<>();
        for (JsonObject transaction : SocialEndpoints.slice(mine, 0, request.Length)) {
            response.Transactions.add(store.gson.fromJson(transaction, AppUserTransactionDto.class));
        }
        return response;
    }
}
