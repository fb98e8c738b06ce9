/*
 * Translates products between the domain entity and its Realm model. Each direction copies the
 * same nine fields (id, category, creation date, description, last-modified time, name, photo URL,
 * price and quantity), so a round trip keeps every one of them. A field added to only one of
 * mapToEntity or mapToRealm would be lost on a round trip. The Func1 factories expose both
 * conversions to RxJava operators.
 */
package com.pelviria.library.storage.realm.mappers;

import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.library.storage.realm.models.RealmProduct;

import rx.functions.Func1;

public class RealmProductMapper implements RealmMapper<Product, RealmProduct> {

    @Override
    public Product mapToEntity(RealmProduct realmProduct) {
        // The entity is built with its no-argument constructor and then filled through setters, so
        // the order of these calls does not matter.
        Product product = new Product();
        product.setId(realmProduct.getId());
        product.setCategory(realmProduct.getCategory());
        product.setCreationDate(realmProduct.getCreationDate());
        product.setDescription(realmProduct.getDescription());
        product.setLastModified(realmProduct.getLastModified());
        product.setName(realmProduct.getName());
        product.setPhotoUrl(realmProduct.getPhotoUrl());
        product.setPrice(realmProduct.getPrice());
        product.setQuantity(realmProduct.getQuantity());
        return product;
    }

    @Override
    public RealmProduct mapToRealm(Product product) {
        // The result is a new Realm object that this method does not store; saving it is left to
        // the caller.
        RealmProduct realmProduct = new RealmProduct();
        realmProduct.setId(product.getId());
        realmProduct.setCategory(product.getCategory());
        realmProduct.setCreationDate(product.getCreationDate());
        realmProduct.setDescription(product.getDescription());
        realmProduct.setLastModified(product.getLastModified());
        realmProduct.setName(product.getName());
        realmProduct.setPhotoUrl(product.getPhotoUrl());
        realmProduct.setPrice(product.getPrice());
        realmProduct.setQuantity(product.getQuantity());
        return realmProduct;
    }

    @Override
    public Func1<RealmProduct, Product> mapToEntity() {
        // Returns a fresh wrapper on every call that forwards to mapToEntity(RealmProduct).
        return new Func1<RealmProduct, Product>() {
            @Override
            public Product call(RealmProduct realmProduct) {
                return mapToEntity(realmProduct);
            }
        };
    }

    @Override
    public Func1<Product, RealmProduct> mapToRealm() {
        return new Func1<Product, RealmProduct>() {
            @Override
            public RealmProduct call(Product product) {
                return mapToRealm(product);
            }
        };
    }
}
