/*
 * Holds a list of integer ids, set from the constructor, as its only field.
 */
package com.zx.zhuangxiu.activity.anew.model;

import java.util.ArrayList;
import java.util.List;

public class PostShoucangIds {
    private List<Integer> ids=new ArrayList<>();

    public PostShoucangIds(List<Integer> ids) {
        this.ids = ids;
    }
}
