/*
 * Holds an article's sale data and shows it in lists through the Item title and description. The
 * title is the name. The description formats the price and an optional cost with a currency symbol
 * chosen by a stored preference, which is why the object keeps a Context.
 */
package com.lordeNia.InvoiceStarLite.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lordeNia.InvoiceStarLite.R;

public class Article extends Item {
	private int id;
	private String name;
	private double price;
	/**
	 * The cost is boxed and may be null, and then getDescription leaves it out.
	 */
	private Double cost;
	/**
	 * Boxed, so an article may have no code and getCode may return null.
	 */
	private Long code;
	private boolean taxable;
	private Context context;

	public Article(Context context){
		this.context = context;
	}

	@Override
	public String getTitle() {
		return name;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCost(Double cost) {
		this.cost = cost;
	}

	public void setCode(Long code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTaxable(boolean taxable) {
		this.taxable = taxable;
	}

	@Override
	public String getDescription() {
		// The preference stores the currency as an index string and defaults to "0"; for example,
		// "2" selects the third entry of simbolos_monedas. Amounts are printed unrounded with
		// Double.toString, so 12.5 prints as "12.5".
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String currencyPos = prefs.getString("documentacion_moneda", "0");
		String[] currencies = context.getResources().getStringArray(R.array.simbolos_monedas);
		String symbol = currencies[Integer.parseInt(currencyPos)];
		return context.getText(R.string.etiqueta_precio) 
		+ " " +  symbol + Double.toString(price) + (cost == null ? "" : " [" + context.getText(R.string.etiqueta_costo) + " " + symbol + Double.toString(cost) + "]");
	}

	@Override
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the same id as getId.
	 */
	public int getIdValue() {
		return id;
	}

	public Double getCost() {
		return cost;
	}

	public double getPrice() {
		return price;
	}

	public Long getCode() {
		return code;
	}

	public boolean isTaxable() {
		return taxable;
	}
}
