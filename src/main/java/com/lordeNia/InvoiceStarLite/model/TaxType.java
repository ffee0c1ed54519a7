/*
 * Describes a tax by name, rate, priority and a taxable flag. In Invoice, taxable 1 marks a
 * cascading tax whose base includes earlier taxes in priority order, and 0 marks a tax on the
 * plain subtotal.
 */
package com.lordeNia.InvoiceStarLite.model;

public class TaxType extends Item {
	private int id;
	private String name;
	private int taxable;
	private double rate;
	private int priority;

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTaxable(int taxable) {
		this.taxable = taxable;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public String getTitle() {
		return this.name;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	@Override
	public String getDescription() {
		// Rate followed by a percent sign: 16.0 gives "16.0%".
		return this.rate + "%";
	}

	@Override
	public int getId() {
		return this.id;
	}

	public String getName() {
		return name;
	}

	public int getIdValue() {
		return id;
	}

	public int getTaxable() {
		return taxable;
	}

	public int getPriority() {
		return priority;
	}

	public double getRate() {
		return rate;
	}

	/**
	 * Cascading types add their priority; priority 2 appends " (Casc, prioridad 2)" to the name.
	 */
	public String toString() {
		String name = getTitle();
		if (getTaxable() == 1) {
			name += " (Casc, prioridad " + getPriority() + ")";
		}
		return (name);
	}
}
