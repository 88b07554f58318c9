/*
 * Extends BaseResponse to carry one list of SiXinFriendListResponse entries. The setter stores the
 * caller's list reference, the getter returns that same reference, and the list reads null until
 * set.
 */
package com.ralvevel.secondphase.bean;

import java.util.List;

/**
 * 私信好友
 */
public class SiXinFrientResponse extends BaseResponse{

    /**
     * 存放好友列表
     */
    private List<SiXinFriendListResponse> friend_list;

    public List<SiXinFriendListResponse> getFriend_list() {
        return friend_list;
    }

    public void setFriend_list(List<SiXinFriendListResponse> friend_list) {
        this.friend_list = friend_list;
    }
}
