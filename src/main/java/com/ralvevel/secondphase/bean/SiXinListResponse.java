/*
 * Holds one list entry: time, content, signature, nickname, a read marker, user id, icon and entry
 * id, each with a getter and a setter. It can be built empty and filled later through setters, or
 * filled at once by the eight-argument constructor. It extends nothing and is the element type of
 * SixinResponse's result list.
 */
package com.ralvevel.secondphase.bean;

/**
 * 私信好友列表
 */
public class SiXinListResponse {

    public SiXinListResponse() {
        super();
    }
    /**
     * The parameter order is in_time, content, signature, nickname, isread, user_id, icon, id.
     * Four Strings come first, then two ints, a String and an int. Mixing up content and
     * signature, or isread, user_id and id, compiles without any error.
     */
    public SiXinListResponse(String in_time, String content, String signature,
                             String nickname, int isread, int user_id, String icon, int id) {
        super();
        this.in_time = in_time;
        this.content = content;
        this.signature = signature;
        this.nickname = nickname;
        this.isread = isread;
        this.user_id = user_id;
        this.icon = icon;
        this.id = id;
    }
    /**
     * 存放好友时间
     */
    private String in_time;

    /**
     * 存放好友私信内容
     */
    private String content;

    /**
     * 好友的签名
     */
    private String signature;

    /**
     * 好友的昵称
     */
    private String nickname;

    /**
     * 判断私信是否已读
     */
    private int isread;

    /**
     * 用户标识
     */
    private int user_id;

    public String getIn_time() {
        return in_time;
    }

    /**
     * 用户头像
     */
    private String icon;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * 私信标识
     */
    private int id;

    /**
     * The read marker is an int, not a boolean. This class gives no meaning to its values, and an
     * object built with the empty constructor reads 0.
     */
    public int getIsread() {
        return isread;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }



}
