package com.norledor.model;

/**
 * Answer of GetEventCategories. No screen makes that call, so nothing is read from it.
 */
public class CategoryResponse {
}
