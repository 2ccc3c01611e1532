/*
 * Holds the result code, the message and a cart whose rows sit one level down, at
 * getData().getData(). Each row's selection flag and count have setters and can change in memory;
 * the other fields are read-only.
 */
package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * The user's shopping cart.
 */
public class MyShopCarBeanNew {
    private int result;
    private String msg;
    private DetailDTO data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DetailDTO getData() {
        return data;
    }

    /**
     * Wraps the row list, which the answer nests one level below data.
     */
    public static class DetailDTO {
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        /** One cart row: a spec of a goods item and its count. */
        public static class DataDTO {
            private int id;
            /**
             * Whether the row is ticked; the getter is named getIsChoosed, not isChoosed.
             */
            private boolean isChoosed;
            private String cdname;
            private String simple;
            private String infoName;
            private String picture;
            /**
             * Price of one unit; no row total is stored, so 12.5 with a count of 4 gives 50.0 only
             * when the caller multiplies them.
             */
            private double unitPrice;
            private int count;

            public int getId() {
                return id;
            }

            public boolean getIsChoosed() {
                return isChoosed;
            }

            public void setIsChoosed(boolean isChoosed) {
                this.isChoosed = isChoosed;
            }

            public String getCdname() {
                return cdname;
            }

            public String getSimple() {
                return simple;
            }

            public String getInfoName() {
                return infoName;
            }

            public String getPicture() {
                return picture;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
