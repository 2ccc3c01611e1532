package com.zx.zhuangxiu.model;

/**
 * The body of creating a transfer to a chat peer.
 */
public class PostSendMoneyBean {
    private String receiverId;
    private String remark;
    private String money;
    private String userId;

    public PostSendMoneyBean(String receiverId, String remark, String money, String userId) {
        this.receiverId = receiverId;
        this.remark = remark;
        this.money = money;
        this.userId = userId;
    }
}
