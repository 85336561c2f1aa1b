/*
 * Saves and reads Categories rows; saving a category with an id already stored replaces that row.
 */
package com.norledor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CategoriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCategory(Categories categories);

    /**
     * Only rows with active = 1 are listed, sorted by name from A to Z.
     */
    @Query("select * from Categories where active = 1  ORDER BY eventCategoryName ASC")
    List<Categories> getAllActiveCategories();

    @Query("SELECT * FROM Categories WHERE eventCategoryId = :id")
    Categories findByCategoryId(int id);
}
