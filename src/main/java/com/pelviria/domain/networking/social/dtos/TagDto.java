package com.pelviria.domain.networking.social.dtos;

/**
 * A post tag as the web API sends and receives it: its name, kind, description and how many posts
 * carry it.
 */
public class TagDto {

    public String Name;
    public int Type;
    public String Description;
    public int PostCount;
}
