/*
 * Callback that FlowerAdapter's button handler invokes with the index of an unread row.
 */
package com.ralvevel.secondphase.adapter.grade;

/**
 * 送花item点击监听
 *
 */
public interface OnFlowerReadListener {

    public void onFlowerRead(int index);

}
