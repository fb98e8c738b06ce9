/*
 * Network shape of a loyalty order: ids for the order, product and user, quantity, a numeric
 * status code, price, two dates kept as unparsed strings, and the order's notifications. Only Id
 * has a setter; every other field can only be read here.
 */
package com.pelviria.domain.networking.loyalty.dtos;

import com.pelviria.domain.networking.account.dtos.AppNotificationDto;

import java.util.List;

public class AppOrderDto
{
    private long Id;
    /**
     * OrderDtoMapper does not copy this list; OrderNotificationDtoMapper converts one entry at a
     * time when given the order id.
     */
    private List<AppNotificationDto> Notifications;
    private String CreationDate;
    private String LastModified;
    private long ProductId;
    private long AppUserId;
    private long Quantity;
    private int Status;
    /**
     * Price is an int here, while AppProductDto keeps price as a long.
     */
    private int Price;

    public long getId()
    {
        return Id;
    }

    public void setId(long id)
    {
        Id = id;
    }

    public List<AppNotificationDto> getNotifications()
    {
        return Notifications;
    }

    public String getCreationDate()
    {
        return CreationDate;
    }

    public String getLastModified()
    {
        return LastModified;
    }

    public long getProductId()
    {
        return ProductId;
    }

    public long getAppUserId()
    {
        return AppUserId;
    }

    public long getQuantity()
    {
        return Quantity;
    }

    public int getStatus()
    {
        return Status;
    }

    public int getPrice()
    {
        return Price;
    }
}
