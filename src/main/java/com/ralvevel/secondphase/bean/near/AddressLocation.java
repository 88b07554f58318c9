package com.ralvevel.secondphase.bean.near;

/**
 * Location of a place found by the address search.
 */
public class AddressLocation {
}
