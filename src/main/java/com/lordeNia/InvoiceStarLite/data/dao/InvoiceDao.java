package com.lordeNia.InvoiceStarLite.data.dao;

import com.lordeNia.InvoiceStarLite.model.Invoice;

import java.util.List;

/**
 * These are the persistence operations for invoices. getByTypeAndYear lists the documents of one
 * type, of one year unless the year is 0, and getYears the years that a type has.
 */
public interface InvoiceDao {
    int count();

    void insert(Invoice invoice);

    Invoice getById(int key);

    List getByTypeAndYear(int type, int year);

    void update(Invoice invoice);

    void delete(int invoiceId);

    List getYears(int type);
}
