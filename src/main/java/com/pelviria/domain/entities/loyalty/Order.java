package com.pelviria.domain.entities.loyalty;

import com.pelviria.domain.entities.Entity;

/**
 * An order of a product paid in points. Dates stay the server's text. The product is joined in
 * after construction from the products of the same response, and is null when it was not among
 * them.
 */
public class Order extends Entity {

    private long orderId;
    private final String creationDate;
    private final String lastModified;
    private final long productId;
    private final long appUserId;
    private final long quantity;
    private final int status;
    private final int price;
    private Product product;

    public Order(long orderId, String creationDate, String lastModified, long productId,
                 long appUserId, long quantity, int status, int price) {
        this.orderId = orderId;
        this.creationDate = creationDate;
        this.lastModified = lastModified;
        this.productId = productId;
        this.appUserId = appUserId;
        this.quantity = quantity;
        this.status = status;
        this.price = price;
    }

    @Override
    public long getId() {
        return orderId;
    }

    @Override
    public void setId(long id) {
        this.orderId = id;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public long getProductId() {
        return productId;
    }

    /**
     * 0 is processing, 1 converted; any other code is a cancelled order.
     */
    public int getStatus() {
        return status;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
