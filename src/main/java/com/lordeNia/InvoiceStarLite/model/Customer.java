/*
 * Holds a customer's identity, three billing address lines, contact details and shipping details
 * as plain fields with accessors. As an Item, it shows the name as its title and the first address
 * line as its description. The type is a plain int that CustomerDao.getByType filters on.
 */
package com.lordeNia.InvoiceStarLite.model;

public class Customer extends Item {
	private int id;
	/**
	 * Plain int category; this class gives it no fixed set of values.
	 */
	private int type;
	private String name;
	private String email;
	/**
	 * Free-text billing lines; only address1 is shown, through getDescription.
	 */
	private String address1;
	private String address2;
	private String address3;
	private String contactName;
	private String contactPhone;
	private String contactMobile;
	private String contactFax;
	private String contactEmail;
	private String contactWeb;
	/**
	 * Shipping details are kept apart from the billing address, and no other method here reads
	 * them.
	 */
	private String shipName;
	private String shipAddress1;
	private String shipAddress2;
	private String shipAddress3;
	private String shipNotes;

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
		// Null when no first address line was set, since no field is given a default.
		return address1;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public int getId() {
		return id;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	/**
	 * Returns the id; the class has no separate code field.
	 */
	public int getCode() {
		return id;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public int getType() {
		return type;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public String getName() {
		return name;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getEmail() {
		return email;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getAddress1() {
		return address1;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public String getAddress2() {
		return address2;
	}

	public void setContactFax(String contactFax) {
		this.contactFax = contactFax;
	}

	public String getAddress3() {
		return address3;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactWeb(String contactWeb) {
		this.contactWeb = contactWeb;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setShipName(String shipName) {
		this.shipName = shipName;
	}

	public String getContactMobile() {
		return contactMobile;
	}

	public void setShipAddress1(String shipAddress1) {
		this.shipAddress1 = shipAddress1;
	}

	public String getContactFax() {
		return contactFax;
	}

	public void setShipAddress2(String shipAddress2) {
		this.shipAddress2 = shipAddress2;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setShipAddress3(String shipAddress3) {
		this.shipAddress3 = shipAddress3;
	}

	public String getContactWeb() {
		return contactWeb;
	}

	public void setShipNotes(String shipNotes) {
		this.shipNotes = shipNotes;
	}

	public String getShipName() {
		return shipName;
	}

	public String getShipAddress1() {
		return shipAddress1;
	}

	public String getShipAddress2() {
		return shipAddress2;
	}

	public String getShipAddress3() {
		return shipAddress3;
	}

	public String getShipNotes() {
		return shipNotes;
	}

}
