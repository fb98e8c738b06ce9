/*
 * A mutable bean whose constructor sets nothing. A fresh Product therefore has null text fields,
 * zero id, price and quantity, and a null form field list until its setters run. Two derived
 * checks read those fields: isAvailable looks at quantity and hasFormFields at the list.
 */
package com.pelviria.domain.entities.loyalty;

import com.pelviria.domain.entities.Entity;

import java.util.List;

/**
 * A prize of the points shop. Filled field by field, from the server's product or from storage.
 */
public class Product extends Entity {

    private long id;
    private String name;
    private String description;
    private String category;
    private String photoUrl;
    private String creationDate;
    private String lastModified;
    /**
     * Both are long, and no setter rejects negative values.
     */
    private long price;
    private long quantity;
    /**
     * May stay null: getFormFieldList returns it as is, while hasFormFields treats null and empty
     * alike.
     */
    private List<FormField> formFieldList;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * How many units are left to buy.
     */
    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public List<FormField> getFormFieldList() {
        return formFieldList;
    }

    public void setFormFieldList(List<FormField> formFieldList) {
        // Stores the caller's list by reference, so later changes the caller makes to that list
        // show here.
        this.formFieldList = formFieldList;
    }

    /**
     * Available while at least one unit is left.
     */
    public boolean isAvailable() {
        // Example: a quantity of 1 gives true, while 0 or -2 gives false.
        return quantity > 0;
    }

    /**
     * True when a purchase needs a form filled in first.
     */
    public boolean hasFormFields() {
        // The null check comes first, so a product whose list was never set returns false instead
        // of throwing.
        return formFieldList != null && !formFieldList.isEmpty();
    }
}
