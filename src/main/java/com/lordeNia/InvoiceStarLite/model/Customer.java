package com.lordeNia.InvoiceStarLite.model;

/**
 * Equality comes from Item and compares only the id. Two customers with the same id are equal even
 * if every other field differs.
 */
public class Customer extends Item {
	private int id;
	private int type;
	private String name;
	private String taxId;
	private String description;
	private String address;
	private String postalCode;
	private String city;
	private String province;
	private String country;
	private String phone;
	private String fax;
	private String email;
	private String web;
	private String bank;
	private String contact;
	private String notes;
	private String logo;

	/**
	 * The name is used as the title, so toString shows the name.
	 */
	@Override
	public String getTitle() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	@Override
	public int getId() {
		return id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the id itself, because there is no separate code field.
	 */
	public int getCode() {
		return id;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getType() {
		return type;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getName() {
		return name;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getTaxId() {
		return taxId;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * Returns the same field as getDescription.
	 */
	public String getDetails() {
		return description;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getAddress() {
		return address;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getCity() {
		return city;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getProvince() {
		return province;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public String getCountry() {
		return country;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getPhone() {
		return phone;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getFax() {
		return fax;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getEmail() {
		return email;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getWeb() {
		return web;
	}

	public String getBank() {
		return bank;
	}

	public String getContact() {
		return contact;
	}

	public String getNotes() {
		return notes;
	}

	public String getLogo() {
		return logo;
	}

}
