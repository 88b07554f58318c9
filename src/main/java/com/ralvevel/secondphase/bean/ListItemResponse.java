package com.ralvevel.secondphase.bean;

/**
 * One entry of a ListResponse list.
 */
public class ListItemResponse {
}
