/*
 * Turns a loyalty Order and its Product into a list row. The row holds display text, a status enum
 * and an unread count, and it also sets the row's sort order. The Builder creates one instance
 * when it is constructed and fills it through withOrder, copyOf and withUnreadNotificationCount.
 * build hands back that same instance, so any builder call made after build still changes it.
 * Sorting puts Cancelled rows first, then Processing, then Converted, then older dates first, then
 * names alphabetically.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.loyalty.Order;
import com.pelviria.domain.entities.loyalty.Product;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class OrderListModel implements Comparable<OrderListModel>
{
  /**
   * The declared order matters because compareTo ranks by ordinal with the larger ordinal first,
   * so reordering these constants changes list order.
   */
  public enum OrderStatus
  {
    Converted,
    Processing,
    Cancelled
  }

  public static final long EMPTY_ID = -1;
  
  /**
   * The defaults leave productName and conversionDate null, which compareTo handles separately,
   * and mark the row as Processing.
   */
  public OrderListModel() {
    this.orderId = EMPTY_ID;
    this.productCategory = "";
    this.price = 0L;
    this.code = "";
    this.statusString = "";
    this.thumbnailURL = "";
    this.unreadCount=0;
    this.status = OrderStatus.Processing;
  }

  private long orderId;
  private String productName;
  private String productCategory;
  private Long price;
  private String code;
  private String conversionDate;
  private String statusString;
  private String thumbnailURL;
  private OrderStatus status;
  private long unreadCount;

  public long getOrderId() {
    return orderId;
  }

  public String getProductName() {
    return productName;
  }

  public String getProductCategory() {
    return productCategory;
  }

  public Long getPrice() {
    return price;
  }

  public String getCode() {
    return code;
  }

  public String getConversionDate() {
    return conversionDate;
  }

  public String getStatusString() {
    return statusString;
  }

  public String getThumbnailURL() {
    return thumbnailURL;
  }

  public long getUnreadCount() {
    return unreadCount;
  }

  public OrderStatus getStatus() {
    return status;
  }

  @Override
  public int compareTo(OrderListModel other) {
    if ( this.status.ordinal() < other.status.ordinal() )
      return 1;

    if ( this.status.ordinal() > other.status.ordinal() )
      return -1;

    // When both dates are present, they are parsed with a new formatter on each call and compared
    // ascending, so the earlier date sorts first. A tie falls through to the name check, and a
    // parse failure puts this row after the other.
    if ( this.conversionDate != null && other.conversionDate != null ) {
      SimpleDateFormat text = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ");
      try {
        int byDate = text.parse(this.conversionDate).compareTo( text.parse(other.conversionDate) );
        if ( byDate != 0 )
          return byDate;
      } catch (ParseException e) {
        return 1;
      }
    } else if ( "".equals(this.conversionDate) )
      return -1;
    else if ( "".equals(other.conversionDate) )
      return 1;

    // Case is ignored because both names are lowercased, so "apple" against "Banana" gives a
    // negative result. A null name on this row sorts it first.
    if ( this.productName != null && other.productName != null )
      return this.productName.toLowerCase().compareTo( other.productName.toLowerCase() );
    else if ( this.productName == null )
      return -1;
    else
      return 1;
  }

  public static long getEmptyId() {
    return EMPTY_ID;
  }

  public static class Builder {
    private OrderListModel orderListModel;

    public Builder() { orderListModel = new OrderListModel(); }

    /**
     * Copies every field of model onto the held instance. The price box and the strings are shared
     * references, which is harmless because they are immutable.
     */
    public Builder copyOf(OrderListModel model) {
      orderListModel.orderId = model.orderId;
      orderListModel.code = model.code;
      orderListModel.productName = model.productName;
      orderListModel.productCategory = model.productCategory;
      orderListModel.price = model.price;
      orderListModel.thumbnailURL = model.thumbnailURL;
      orderListModel.conversionDate = model.conversionDate;
      orderListModel.status = model.status;
      orderListModel.statusString = model.statusString;
      orderListModel.unreadCount = model.unreadCount;

      return this;
    }

    /**
     * Fills the id and code, the product fields, the date and the status in one chain, so order
     * must be non-null.
     */
    public Builder withOrder(Order order) {
      return withId( order.getId() )
              .withProduct( order.getProduct() )
              .withData( order.getCreationDate() )
              .withStatus( order.getStatus() );
    }

    public Builder withUnreadNotificationCount(long unreadCount) {
      orderListModel.unreadCount = unreadCount;
      return this;
    }

    private Builder withId(long orderId) {
      orderListModel.orderId = orderId;
      // The code label embeds the id, so id 42 yields "Código: 42".
      orderListModel.code = String.format("Código: %d", orderId);
      return this;
    }

    /**
     * A null product gets placeholder text for name and category and a zero price, while
     * thumbnailURL keeps its empty default.
     */
    private Builder withProduct(Product product) {
      if ( product != null ) {
        orderListModel.productName = product.getName();
        orderListModel.productCategory = product.getCategory();
        orderListModel.price = product.getPrice();
        orderListModel.thumbnailURL = product.getPhotoUrl();
      } else {
        orderListModel.productName = "Indisponível";
        orderListModel.productCategory = "Indisponível";
        orderListModel.price = 0L;
      }
      return this;
    }

    private Builder withData(String creationDate) {
      orderListModel.conversionDate = creationDate;
      return this;
    }

    /**
     * Codes 0 and 1 map to Processing and Converted. Every other value, such as 2 or -1, falls
     * into default and becomes Cancelled.
     */
    private Builder withStatus(int code) {
      switch ( code ) {
        default:
          orderListModel.status = OrderStatus.Cancelled;
          orderListModel.statusString = "Cancelado";
          break;

        case 0:
          orderListModel.status = OrderStatus.Processing;
          orderListModel.statusString = "Processando";
          break;

        case 1:
          orderListModel.status = OrderStatus.Converted;
          orderListModel.statusString = "Convertido";
          break;
      }

      return this;
    }

    public OrderListModel build() { return orderListModel; }
  }
}
