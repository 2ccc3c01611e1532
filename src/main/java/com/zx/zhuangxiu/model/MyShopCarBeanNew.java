package com.zx.zhuangxiu.model;

/**
 * The user's shopping cart.
 */
public class MyShopCarBeanNew {

    public static class DetailDTO {

        /** One cart row: a spec of a goods item and its count. */
        public static class DataDTO {
            private boolean isChoosed;
            private String cdname;
            private String simple;
            private String infoName;
            private String picture;
            private double unitPrice;
            private int count;

            public boolean getIsChoosed() {
                return isChoosed;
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
        }
    }
}
