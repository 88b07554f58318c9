package com.ralvevel.newfind.utils;

public interface MessageListener {  
    public void onStart();  
  
    public void onResult(Object result);  
}
