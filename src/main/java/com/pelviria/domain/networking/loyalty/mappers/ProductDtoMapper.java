/*
 * Converts loyalty products between the web API's DTO and the domain types. mapDtoToEntity turns
 * an AppProductDto into a Product entity, and mapEntityToDto turns a ProductModel into an
 * AppProductDto. Both hand each form field to FormFieldDtoMapper, keep the fields in their
 * original order, and are static and hold no state.
 */
package com.pelviria.domain.networking.loyalty.mappers;

import com.pelviria.domain.entities.loyalty.FormField;
import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.networking.loyalty.dtos.AppFormFieldDto;
import com.pelviria.domain.networking.loyalty.dtos.AppProductDto;
import com.pelviria.domain.usecases.models.ProductModel;

import java.util.ArrayList;
import java.util.List;

public class ProductDtoMapper
{
    /**
     * Copies the product and its purchase form; a product without a form gets an empty list.
     */
    public static Product mapDtoToEntity(AppProductDto dto)
    {
        // A null dto throws NullPointerException at its first getter.
        Product product = new Product();
        product.setId(dto.getId());
        product.setName(dto.getName());
        product.setDescription(dto.getDescription());
        product.setPhotoUrl(dto.getPhotoUrl());
        product.setCategory(dto.getCategory());
        product.setPrice(dto.getPrice());
        product.setQuantity(dto.getQuantity());

        // A fresh list is built, so the entity never shares the DTO's list object.
        List<FormField> formFields = new ArrayList<>();
        if (dto.getForm() != null) {
            for (AppFormFieldDto formFieldDto : dto.getForm()) {
                // Each field is converted on its own, and a null element is passed to
                // FormFieldDtoMapper as is.
                formFields.add(FormFieldDtoMapper.mapToEntity(formFieldDto));
            }
        }
        product.setFormFieldList(formFields);
        return product;
    }

    /**
     * Builds the DTO that the product detail screen receives, form fields included.
     */
    public static AppProductDto mapEntityToDto(ProductModel model)
    {
        // A null model throws NullPointerException at its first getter.
        AppProductDto dto = new AppProductDto();
        dto.setId(model.getId());
        dto.setName(model.getName());
        dto.setDescription(model.getDescription());
        dto.setPhotoUrl(model.getPhotoUrl());
        dto.setCategory(model.getCategory());
        dto.setPrice(model.getPrice());
        dto.setQuantity(model.getQuantity());

        // A null field list on the model becomes an empty form, so the DTO's receivers can iterate
        // it without a null check.
        List<AppFormFieldDto> form = new ArrayList<>();
        if (model.getFormFieldList() != null) {
            for (FormField formField : model.getFormFieldList()) {
                form.add(FormFieldDtoMapper.mapToDto(formField));
            }
        }
        dto.setForm(form);
        return dto;
    }
}
