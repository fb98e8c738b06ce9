package com.pelviria.core.datamodel;

import java.util.Date;

/**
 * An order of the user for a prize, as GetOrders returns it. Fields are set directly by Gson.
 */
public class AppOrder {

    public long Id;
    public long ProductId;
    public long Quantity;
    public long Price;
    /**
     * 0: being processed, 1: converted; any other code: cancelled.
     */
    public int Status;
    public Date CreationDate;

    public long getId() {
        return Id;
    }

    public long getProductId() {
        return ProductId;
    }

    public long getPrice() {
        return Price;
    }

    public Date getCreationDate() {
        return CreationDate;
    }

    /**
     * The status as the order history shows it.
     */
    public String getStatusString() {
        switch (Status) {
            case 0:
                return "Processando";
            case 1:
                return "Convertido";
            default:
                return "Cancelado";
        }
    }
}
