/*
 * Holds one order's picture, name, id, count and price through plain getters and setters, filled
 * field by field, with no logic or checks of its own.
 */
package com.zx.zhuangxiu.model;

/**
 * An order as the chat's order card carries it: sent as this bean's JSON and listed by ItemOrderChangeListAdapter.
 */
public class OrderChangeBean {
    private String picUrl;
    private String infoName;
    private int id;
    private int totalcount;
    private double totalprice;
    /**
     * A boxed Double, unlike totalprice, so it can be null and "no changed price" stays distinct
     * from a changed price of zero.
     */
    private Double modifyPrice;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public Double getModifyPrice() {
        return modifyPrice;
    }

    public void setModifyPrice(Double modifyPrice) {
        this.modifyPrice = modifyPrice;
    }
}
