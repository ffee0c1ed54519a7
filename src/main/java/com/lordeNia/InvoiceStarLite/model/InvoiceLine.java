/*
 * Holds one invoice line: a description, a quantity and a unit price, plus a product id and an
 * Article reference. Invoice.getSubtotal multiplies quantity by unit price for each line, so 2.5 ×
 * 4.0 adds 10.0.
 */
package com.lordeNia.InvoiceStarLite.model;

import java.io.Serializable;

public class InvoiceLine implements Serializable {
    private int id;
    private String description;
    private double unitPrice;
    private double quantity;
    /**
     * Stored independently of article; setting one does not update the other.
     */
    private int productId;
    private Article article;

    public int getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getProductId() {
        return productId;
    }

    public Article getArticle() {
        return article;
    }

}
