/*
 * Base for listable models: subclasses supply the title, description and id, and equality and
 * toString build on them.
 */
package com.lordeNia.InvoiceStarLite.model;

import java.io.Serializable;

public abstract class Item implements Serializable {
	public abstract String getTitle();

	public abstract String getDescription();

	public abstract int getId();

	/**
	 * Compares ids only, so items of different subclasses with the same id are equal.
	 */
	public boolean equals(Object obj) {
		return((obj instanceof Item) && this.getId() == ((Item)obj).getId());	
	}
	
	public String toString() {
		return getTitle();
	}
}
