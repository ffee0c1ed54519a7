package com.lordeNia.InvoiceStarLite.data.dao;

import com.lordeNia.InvoiceStarLite.model.Invoice;

import java.util.List;

/**
 * These are the persistence operations for invoices. getPage splits the results into pages of
 * pageSize entries.
 */
public interface InvoiceDao {
    int count();

    void insert(Invoice invoice);

    Invoice getById(int key);

    List getPage(int pageSize, int page);

    void update(Invoice invoice);

    void delete(int invoiceId);

    List getByCustomer(int customerId);
}
