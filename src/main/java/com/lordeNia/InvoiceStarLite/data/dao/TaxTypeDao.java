/*
 * Declares the tax type operations; TaxTypeSqliteDao implements update and throws its checked
 * IllegalAccessException when the database rejects a change.
 */
package com.lordeNia.InvoiceStarLite.data.dao;

import com.lordeNia.InvoiceStarLite.model.TaxType;

import java.util.List;

public interface TaxTypeDao {
    List getAll();

    void delete(int id);

    void insert(TaxType taxType);

    TaxType getById(int key);

    void update(TaxType taxType) throws IllegalAccessException;
}
