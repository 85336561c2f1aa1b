/*
 * Room row for one event category, keyed by its id.
 */
package com.norledor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Categories {

    @PrimaryKey
    public int eventCategoryId;

    public int active;

    public String eventCategoryImage;

    public String eventCategoryName;
}
