/*
 * Mutable holder for the address picked for an order. The name, tele and detailAddress fields have
 * both getters and setters, while id only has a setter.
 */
package com.zx.zhuangxiu.activity.anew.shop;

/**
 * The delivery address chosen for the order at hand.
 */
public class CurrentAdress {
    /**
     * Written with setId, and this class has no getter for it.
     */
    private int id;
    private String name;
    /**
     * Phone number, held as a string.
     */
    private String tele;
    private String detailAddress;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTele() {
        return tele;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
