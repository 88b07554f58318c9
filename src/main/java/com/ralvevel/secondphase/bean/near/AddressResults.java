/*
 * Describes one address entry: address text, name, uid, street_id, an int detail and a lacation
 * list of AddressLocation, each read and written through a plain getter and setter pair.
 */
package com.ralvevel.secondphase.bean.near;

import java.util.List;

public class AddressResults {

	private String address;
	private int detail;
	/**
	 * The accessors follow this spelling as getLacation and setLacation, so renaming the field
	 * alone leaves them reaching it under the old name.
	 */
	private List<AddressLocation> lacation;
	private String name;
	/**
	 * Kept as a String, unlike the int detail, so it is null rather than 0 until set.
	 */
	private String street_id;
	private String uid;

	public String getAddress() {
		return address;
	}

	public int getDetail() {
		return detail;
	}

	public List<AddressLocation> getLacation() {
		return lacation;
	}

	public String getName() {
		return name;
	}

	public String getStreet_id() {
		return street_id;
	}

	public String getUid() {
		return uid;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDetail(int detail) {
		this.detail = detail;
	}

	public void setLacation(List<AddressLocation> lacation) {
		this.lacation = lacation;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStreet_id(String street_id) {
		this.street_id = street_id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
