/*
 * Declares the persistence operations for customers, including a count and a listing filtered by
 * the customer's int type.
 */
package com.lordeNia.InvoiceStarLite.data.dao;

import com.lordeNia.InvoiceStarLite.model.Customer;

import java.util.List;

public interface CustomerDao {
    List getAll();
    void delete(int id);
    void insert(Customer customer);
    int count();
    void update(Customer customer) throws IllegalAccessException;
    Customer getById(int key);
    List getByType(int type);
}
