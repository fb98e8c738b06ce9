/*
 * Holds one notification about an order. Order id, creation date, title and message are fixed at
 * construction; only the notification id and the read flag can change afterwards.
 */
package com.pelviria.domain.entities.loyalty;

import com.pelviria.domain.entities.Entity;

public class OrderNotification extends Entity {

	private final long orderId;
	private final String creationDate;
	private final String title;
	private final String message;
	private long notificationId;
	private boolean read;

	public OrderNotification(long notificationId, long orderId, String creationDate, String title, String message,
	  boolean read) {
		this.orderId = orderId;
		this.notificationId = notificationId;
		this.creationDate = creationDate;
		this.title = title;
		this.message = message;
		this.read = read;
	}

	public long getOrderId() {
		return orderId;
	}

	/**
	 * The Entity id is the notification id, so setId never touches the order id, which is kept in
	 * its own final field.
	 */
	@Override
	public long getId() {
		return notificationId;
	}

	@Override
	public void setId(long id) {
		notificationId = id;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public boolean isRead() {
		return read;
	}

	public void setIsRead(boolean isRead) {
		read = isRead;
	}

}
