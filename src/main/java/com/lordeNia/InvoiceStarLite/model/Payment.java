/*
 * Holds a payment's amount and date; Invoice adds up the amounts of its payments to get the paid
 * total.
 */
package com.lordeNia.InvoiceStarLite.model;

import java.io.Serializable;
import java.util.Date;

public class Payment implements Serializable {
    private double amount;
    private Date date;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return(date);
    }

}
