/*
 * Listener with one method, onSelect, that receives a string named cityName.
 */
package com.ralvevel.secondphase.listener;

public interface StringListener
{
	void onSelect(String cityName);
}
