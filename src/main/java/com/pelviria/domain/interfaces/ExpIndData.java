/*
 * Tree node contract for data that can act as a group with children, carrying a group size and an
 * indentation level.
 */
package com.pelviria.domain.interfaces;

import java.util.List;

public interface ExpIndData {

    List<? extends ExpIndData> getChildren();

    void setGroupSize(int size);

    boolean isGroup();

    void setIsGroup(boolean isGroup);

    void setIndentation(int ident);

    int getIdentation();

}
