/*
 * A catalog product model built from a loyalty Product and made Serializable. Its natural ordering
 * groups products by category, then puts cheaper ones first, then orders by name. The Builder
 * exposes only withProduct, which copies every field through a chain of private setters, and
 * withCategory, which can override the category afterwards. build returns the same held instance.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.loyalty.FormField;
import com.pelviria.domain.entities.loyalty.Product;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, every stored object, including each FormField in the list,
 * must also be serializable for the model to serialize.
 */
public class ProductModel implements Comparable<ProductModel>, Serializable {
    public static final long EMPTY_ID = -1;

    private long id;
    private String name;
    private String description;
    private String category;
    private String photoUrl;
    private long price;
    private long quantity;
    private List<FormField> formFieldList;
    private boolean isAvailable;
    private boolean hasFormFields;

    /**
     * The defaults give empty strings so that compareTo can run on an unfilled model;
     * formFieldList stays null.
     */
    public ProductModel() {
        this.id = EMPTY_ID;
        this.name = "";
        this.category = "";
        this.description = "";
        this.photoUrl = "";
        this.price = 0;
        this.isAvailable = false;
        this.hasFormFields = false;
        this.quantity = 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getQuantity() { return quantity; }

    public List<FormField> getFormFieldList() {
        return formFieldList;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getCategory() {
        return category;
    }

    public long getPrice() {
        return price;
    }

    public boolean hasFormFields() { return hasFormFields; }

    public boolean isAvailable() {
        return isAvailable;
    }

    @Override
    public int compareTo(ProductModel other) {
        int result = this.getCategory().compareTo( other.getCategory() );
        if ( result == 0 ) {
            // The cast boxes the primitive price so that Long.compareTo can be used; equal prices
            // give 0.
            result = ((Long) this.getPrice()).compareTo(other.getPrice());
            if ( result == 0 )
                result = this.getName().compareTo(other.getName());
        }

        return result;
    }

    public static class Builder {
        private ProductModel productModel;

        public Builder() { productModel = new ProductModel(); }

        /**
         * product must be non-null. Its values are copied as they are, so a null name or category
         * from it replaces the empty default.
         */
        public Builder withProduct(Product product) {
            return withId( product.getId() )
                    .withName( product.getName() )
                    .withDescription( product.getDescription() )
                    .withCategory( product.getCategory() )
                    .withPhotoUrl( product.getPhotoUrl() )
                    .withPrice( product.getPrice() )
                    .withQuantity( product.getQuantity() )
                    .withFormFieldList( product.getFormFieldList() )
                    .isAvailable( product.isAvailable() )
                    .withFormFields( product.hasFormFields() );
        }

        /**
         * This setter is public, unlike the others, so a caller can override the category after
         * withProduct.
         */
        public Builder withCategory(String category) {
            productModel.category = category;
            return this;
        }

        private Builder withId(long id) {
            productModel.id = id;
            return this;
        }

        private Builder withName(String name) {
            productModel.name = name;
            return this;
        }

        private Builder withDescription(String description) {
            productModel.description = description;
            return this;
        }

        private Builder withPhotoUrl(String photoUrl) {
            productModel.photoUrl = photoUrl;
            return this;
        }

        private Builder withPrice(long price) {
            productModel.price = price;
            return this;
        }

        private Builder withQuantity(long quantity) {
            productModel.quantity = quantity;
            return this;
        }

        private Builder withFormFieldList(List<FormField> formFieldList) {
            productModel.formFieldList = formFieldList;
            return this;
        }

        private Builder isAvailable(boolean isAvailable) {
            productModel.isAvailable = isAvailable;
            return this;
        }

        private Builder withFormFields(boolean hasFormFields) {
            productModel.hasFormFields = hasFormFields;
            return this;
        }

        public ProductModel build() {
            return productModel;
        }
    }
}
