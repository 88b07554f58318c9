/*
 * Extends BaseResponse with one list, result, of SiXinListResponse entries. The reference is
 * stored and returned unchanged and reads null until set.
 */
package com.ralvevel.secondphase.bean;

import java.util.List;

/**
 * 私信
 */
public class SixinResponse  extends BaseResponse{

   private List<SiXinListResponse> result;

    public List<SiXinListResponse> getResult() {
        return result;
    }

    public void setResult(List<SiXinListResponse> result) {
        this.result = result;
    }
}
