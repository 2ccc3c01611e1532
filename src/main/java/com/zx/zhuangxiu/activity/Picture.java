/*
 * Holds one picture string and is Serializable, so it can go into a Bundle.
 */
package com.zx.zhuangxiu.activity;

import java.io.Serializable;

public class Picture implements Serializable {

    private final String picture;

    public Picture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }
}
