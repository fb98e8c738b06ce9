/*
 * Serializable loyalty product: id, name, description, photo URL, category, price, quantity, and
 * the form fields a buyer fills in when ordering. Every field has both a getter and a setter, so
 * an instance can be built in code as well as read from a response.
 */
package com.pelviria.domain.networking.loyalty.dtos;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a product also serializes each AppFormFieldDto in Form, which is why that class
 * implements Serializable too.
 */
public class AppProductDto implements Serializable
{
    private long Id;
    private String Name;
    private String Description;
    private String PhotoUrl;
    private String Category;
    /**
     * Price and Quantity are longs, unlike the int Price in AppOrderDto.
     */
    private long Price;
    private long Quantity;
    /**
     * Order-form field definitions, each with index, name, type code and required flag; null until
     * setForm is called or a value is filled in.
     */
    private List<AppFormFieldDto> Form;

    public long getId()
    {
        return Id;
    }

    public String getName()
    {
        return Name;
    }

    public void setId(long id)
    {
        Id = id;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public void setDescription(String description)
    {
        Description = description;
    }

    public void setPhotoUrl(String photoUrl)
    {
        PhotoUrl = photoUrl;
    }

    public void setCategory(String category)
    {
        Category = category;
    }

    public void setPrice(long price)
    {
        Price = price;
    }

    public void setQuantity(long quantity)
    {
        Quantity = quantity;
    }

    public void setForm(List<AppFormFieldDto> form)
    {
        Form = form;
    }

    public String getDescription()
    {
        return Description;
    }

    public String getPhotoUrl()
    {
        return PhotoUrl;
    }

    public String getCategory()
    {
        return Category;
    }

    public long getPrice()
    {
        return Price;
    }

    public long getQuantity()
    {
        return Quantity;
    }

    public List<AppFormFieldDto> getForm()
    {
        return Form;
    }
}
