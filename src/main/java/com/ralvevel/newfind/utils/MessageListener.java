/*
 * Request callback where only onResult must be implemented; onRequestStart and onFailure default
 * to doing nothing.
 */
package com.ralvevel.newfind.utils;

/**
 * Result of a list request. The start hook is not named onStart, which would clash with the
 * lifecycle method of the activities that implement it.
 */
public interface MessageListener {  
    public default void onRequestStart() {
    }
  
    public void onResult(Object result);  

    public default void onFailure() {
    }
}
