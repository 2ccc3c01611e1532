/*
 * Holds one deposit or order record and derives display text from it: a formatted creation time, a
 * status label and a phone label. getStatus combines orderstatus with whether relate_payer_no is
 * null and whether sellerId is set. getphoneText uses the same sellerId test, so together these
 * three fields decide the texts shown. The other accessors store and return fields unchanged.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

import java.text.SimpleDateFormat;

public class DepositBean {
    private int userId;
    private int id;
    private String orderno;
    private int parentId;
    /**
     * Boxed, so this can be null. getStatus then falls back to 未支付, as for 0.
     */
    private Integer orderstatus;
    private int deliverstatus;
    private long addtime;
    private double totalprice;
    private String remark;
    private int postage;
    private String sellerId;
    private int paystatus;
    private String relate_payer_no;
    private int paytype;
    private int isDel;
    private int order_type;
    private String receiverphone;

    public int getDeliverstatus() {
        return deliverstatus;
    }

    public void setDeliverstatus(int deliverstatus) {
        this.deliverstatus = deliverstatus;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public Integer getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(Integer orderstatus) {
        this.orderstatus = orderstatus;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPostage() {
        return postage;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRelate_payer_no() {
        return relate_payer_no;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    /**
     * addtime is read as milliseconds since the epoch, because SimpleDateFormat formats a Number
     * as the Date at that instant, in the device's default time zone. Zero or a negative value
     * gives an empty string, as does any exception during formatting. A new formatter is built on
     * each call, so no formatter instance is shared between callers.
     */
    public String getCreateTimeText() {
        String dateStr = "";
        try {
            if (getAddtime() > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateStr = sdf.format(getAddtime());
            } else {
                dateStr = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            dateStr = "";
        }
        return dateStr;
    }

    /**
     * Returns the same field as getRelate_payer_no.
     */
    public String getRelatepayno() {
        return this.relate_payer_no;
    }

    /**
     * Only a null relate_payer_no counts; an empty string counts as set and gives false.
     */
    public boolean isfukuan() {
        //真为付款
        return this.relate_payer_no == null;
    }

    /**
     * Tests only for null, so an empty sellerId still counts as present.
     */
    public boolean hasSellerIdFukuan() {
        return this.sellerId != null;
    }

    public void setRelate_payer_no(String relate_payer_no) {
        this.relate_payer_no = relate_payer_no;
    }

    /**
     * The null check before the switch is needed because switching on a null Integer would unbox
     * it and throw NullPointerException. Example: orderstatus 2 with relate_payer_no null gives
     * 已支付, with any non-null value 未提取; orderstatus 8 with sellerId set gives 交易完成, otherwise 已提取.
     */
    public String getStatus() {
        String status = "未支付";
        // 1 and 9 to 10 map directly. 2 depends on relate_payer_no and 8 on sellerId. Any other
        // value, including 0 and none, falls back to 未支付.
        switch (getOrderstatus() == null ? 0 : getOrderstatus()) {
            case 1:
                status = "待支付";
                break;
            case 2:
                status = isfukuan() ? "已支付" : "未提取";
                break;
            case 8:
                status = hasSellerIdFukuan() ? "交易完成" : "已提取";
                break;
            case 9:
                status = "已冻结";
                break;
            case 10:
                status = "已退回";
                break;
            default:
                status = "未支付";
                break;
        }
        return status;
    }

    public String getReceiverphone() {
        return receiverphone;
    }

    public void setReceiverphone(String receiverphone) {
        this.receiverphone = receiverphone;
    }

    /**
     * Uses the same sellerId test as case 8 of getStatus, so a record with a sellerId shows 收款手机号
     * and one without shows 付款手机号.
     */
    public String getphoneText() {

        return hasSellerIdFukuan() ? "收款手机号:" : "付款手机号:";
    }
}
