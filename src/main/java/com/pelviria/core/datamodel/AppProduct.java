/*
 * Holds the data of one product in public fields that are read through getters. The class declares
 * no constructor or setters, so a new instance has zero numbers and null strings and dates until
 * its fields are assigned directly.
 */
package com.pelviria.core.datamodel;

import java.util.Date;

public class AppProduct {

    public long Id;
    public String Name;
    public String Description;
    public String PhotoUrl;
    public String Category;
    public long Price;
    public long Quantity;
    public Date CreationDate;
    public Date LastModified;

    public long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public String getCategory() {
        return Category;
    }

    public long getPrice() {
        return Price;
    }

    public long getQuantity() {
        return Quantity;
    }

    public Date getLastModified() {
        return LastModified;
    }

    public Date getCreationDate() {
        return CreationDate;
    }
}
