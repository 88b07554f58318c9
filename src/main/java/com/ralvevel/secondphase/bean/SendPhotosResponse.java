/*
 * Extends BaseResponse with one int, pCont, read by getpCont and written by setpCont; it reads 0
 * until set.
 */
package com.ralvevel.secondphase.bean;

public class SendPhotosResponse extends BaseResponse{
    private int pCont;

    public int getpCont() {
        return pCont;
    }

    public void setpCont(int pCont) {
        this.pCont = pCont;
    }
}
