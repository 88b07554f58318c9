/*
 * Has no members; the task classes import the XListView from the plugin package instead.
 */
package com.ralvevel.newfind.utils;

public class XListView {
}
