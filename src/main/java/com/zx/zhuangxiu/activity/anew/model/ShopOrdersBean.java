/*
 * Models an order reply parsed by Gson: a result code, a message, and a data tree. The tree holds
 * an address, a wallet balance, score info, cart goods grouped by shop with prices per spec, and
 * price totals. Every nested type is a non-static inner class that implements Serializable, so the
 * whole tree can go through Java serialization as one object. Fields are public and also have
 * getters and setters, so code may use either. A JSON number that is missing stays 0, and a
 * missing object, list or string stays null.
 */
package com.zx.zhuangxiu.activity.anew.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopOrdersBean implements Serializable  {

    @SerializedName("result")
    public int result;
    @SerializedName("msg")
    public String msg;
    /**
     * Null when the reply has no data key, so check getData() before going deeper.
     */
    @SerializedName("data")
    public DataDTO data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * As an inner class, each DataDTO holds a reference to its enclosing ShopOrdersBean, and Java
     * serialization writes that object as well. Every enclosing class in this tree therefore
     * implements Serializable; if one did not, serializing an inner object would throw
     * NotSerializableException.
     */
    public class DataDTO implements Serializable {
        @SerializedName("adressInfo")
        public AdressInfoDTO adressInfo;
        @SerializedName("balanceInfo")
        public BalanceInfoDTO balanceInfo;
        @SerializedName("scoreInfo")
        public ScoreInfoDTO scoreInfo;
        /**
         * Cart goods grouped by shop. Each element carries one seller value and that shop's own
         * list of cart goods.
         */
        @SerializedName("shopList")
        public List<ShopListDTO> shopList;
        /**
         * The key keeps the server's spelling "totlePrice". Renaming the Java field is harmless
         * because the annotation fixes the key, but the annotation string must stay as it is or
         * Gson leaves this null.
         */
        @SerializedName("totlePrice")
        public TotlePriceDTO totlePrice;

        public ScoreInfoDTO getScoreInfo() {
            return scoreInfo;
        }

        public void setScoreInfo(ScoreInfoDTO scoreInfo) {
            this.scoreInfo = scoreInfo;
        }

        public BalanceInfoDTO getBalanceInfo() {
            return balanceInfo;
        }

        public void setBalanceInfo(BalanceInfoDTO balanceInfo) {
            this.balanceInfo = balanceInfo;
        }

        public List<ShopListDTO> getShopList() {
            return shopList;
        }

        public void setShopList(List<ShopListDTO> shopList) {
            this.shopList = shopList;
        }

        public TotlePriceDTO getTotlePrice() {
            return totlePrice;
        }

        public void setTotlePrice(TotlePriceDTO totlePrice) {
            this.totlePrice = totlePrice;
        }

        public AdressInfoDTO getAdressInfo() {
            return adressInfo;
        }

        public void setAdressInfo(AdressInfoDTO adressInfo) {
            this.adressInfo = adressInfo;
        }

        /**
         * One shop's section of the order, with its seller value, name, store image and cart
         * goods. Being inner, it also links back to its DataDTO.
         */
        public class ShopListDTO implements Serializable  {
            @SerializedName("seller")
            public int seller;
            @SerializedName("shopName")
            public String shopName;
            @SerializedName("shopCarList")
            public List<ShopCarListDTO> shopCarList;
            @SerializedName("storeImage")
            public String storeImage;

            public String getStoreImage() {
                return storeImage;
            }

            public void setStoreImage(String storeImage) {
                this.storeImage = storeImage;
            }

            public int getSeller() {
                return seller;
            }

            public void setSeller(int seller) {
                this.seller = seller;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public List<ShopCarListDTO> getShopCarList() {
                return shopCarList;
            }

            public void setShopCarList(List<ShopCarListDTO> shopCarList) {
                this.shopCarList = shopCarList;
            }

            /**
             * One product in a shop's section. Its prices and counts are not here but in
             * specInfoList, so one product can carry several specs, each with its own count.
             */
            public class ShopCarListDTO implements Serializable  {
                @SerializedName("productId")
                public int productId;
                @SerializedName("cdname")
                public String cdname;
                @SerializedName("picture")
                public String picture;
                @SerializedName("simple")
                public String simple;
                @SerializedName("specInfoList")
                public List<SpecInfoListDTO> specInfoList;

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getCdname() {
                    return cdname;
                }

                public void setCdname(String cdname) {
                    this.cdname = cdname;
                }

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public String getSimple() {
                    return simple;
                }

                public void setSimple(String simple) {
                    this.simple = simple;
                }

                public List<SpecInfoListDTO> getSpecInfoList() {
                    return specInfoList;
                }

                public void setSpecInfoList(List<SpecInfoListDTO> specInfoList) {
                    this.specInfoList = specInfoList;
                }

                /**
                 * One spec of a product, with its prices, count, freight and score values. All
                 * money amounts are doubles, so sums follow binary floating point: 0.1 + 0.2 gives
                 * 0.30000000000000004. Totals built from these fields may therefore need rounding
                 * before display.
                 */
                public class SpecInfoListDTO implements Serializable  {
                    @SerializedName("attributeId")
                    public int attributeId;
                    @SerializedName("infoName")
                    public String infoName;
                    @SerializedName("unitPrice")
                    public double unitPrice;
                    @SerializedName("realPayUnitPrice")
                    public double realPayUnitPrice;
                    /**
                     * An int count for this spec only; a missing key leaves 0, and a fractional
                     * JSON value makes Gson throw while parsing.
                     */
                    @SerializedName("count")
                    public int count;
                    @SerializedName("originalPrice")
                    public double originalPrice;
                    @SerializedName("discountPrice")
                    public double discountPrice;
                    @SerializedName("youhui")
                    public double youhui;
                    @SerializedName("freight")
                    public double freight;
                    @SerializedName("subTotalFreight")
                    public double subTotalFreight;
                    /**
                     * An integer code chosen by the server; nothing in this class maps it to a
                     * meaning, so compare it with the server's numbers.
                     */
                    @SerializedName("freightPaymentMethod")
                    public int freightPaymentMethod;
                    /**
                     * Separate from ScoreInfoDTO.enableScore: one sits on each spec and the other
                     * once under data, and they are parsed independently.
                     */
                    @SerializedName("enableScore")
                    public int enableScore;
                    @SerializedName("goodsScore")
                    public int goodsScore;

                    public double getFreight() {
                        return freight;
                    }

                    public int getFreightPaymentMethod() {
                        return freightPaymentMethod;
                    }

                    public void setFreightPaymentMethod(int freightPaymentMethod) {
                        this.freightPaymentMethod = freightPaymentMethod;
                    }

                    public void setFreight(double freight) {
                        this.freight = freight;
                    }

                    public double getSubTotalFreight() {
                        return subTotalFreight;
                    }

                    public void setSubTotalFreight(double subTotalFreight) {
                        this.subTotalFreight = subTotalFreight;
                    }

                    public int getAttributeId() {
                        return attributeId;
                    }

                    public void setAttributeId(int attributeId) {
                        this.attributeId = attributeId;
                    }

                    public String getInfoName() {
                        return infoName;
                    }

                    public void setInfoName(String infoName) {
                        this.infoName = infoName;
                    }

                    public double getUnitPrice() {
                        return unitPrice;
                    }

                    public void setUnitPrice(double unitPrice) {
                        this.unitPrice = unitPrice;
                    }

                    public double getRealPayUnitPrice() {
                        return realPayUnitPrice;
                    }

                    public void setRealPayUnitPrice(double realPayUnitPrice) {
                        this.realPayUnitPrice = realPayUnitPrice;
                    }

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    public double getOriginalPrice() {
                        return originalPrice;
                    }

                    public void setOriginalPrice(double originalPrice) {
                        this.originalPrice = originalPrice;
                    }

                    public double getDiscountPrice() {
                        return discountPrice;
                    }

                    public void setDiscountPrice(double discountPrice) {
                        this.discountPrice = discountPrice;
                    }

                    public double getYouhui() {
                        return youhui;
                    }

                    public void setYouhui(double youhui) {
                        this.youhui = youhui;
                    }

                    public int getEnableScore() {
                        return enableScore;
                    }

                    public void setEnableScore(int enableScore) {
                        this.enableScore = enableScore;
                    }

                    public int getGoodsScore() {
                        return goodsScore;
                    }

                    public void setGoodsScore(int goodsScore) {
                        this.goodsScore = goodsScore;
                    }
                }
            }
        }

        /**
         * Unlike the other fields, id is private, so outside code reaches it only through getId
         * and setId; Gson still fills it by reflection.
         */
        public class AdressInfoDTO implements Serializable  {
            @SerializedName("id")
            private int id;
            @SerializedName("province")
            public String province;
            @SerializedName("city")
            public String city;
            @SerializedName("name")
            public String name;
            @SerializedName("county")
            public String county;
            @SerializedName("tele")
            public String tele;
            /**
             * Key spelled "detaladdress" as the server sends it, so the annotation must keep that
             * exact string.
             */
            @SerializedName("detaladdress")
            public String detaladdress;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getTele() {
                return tele;
            }

            public void setTele(String tele) {
                this.tele = tele;
            }

            public String getDetaladdress() {
                return detaladdress;
            }

            public void setDetaladdress(String detaladdress) {
                this.detaladdress = detaladdress;
            }
        }

        /**
         * The balance is a double, and isWalletPay is an int rather than a boolean. The JSON must
         * send a number for it, because a true or false value makes Gson fail with a syntax error.
         */
        public class BalanceInfoDTO implements Serializable  {
            @SerializedName("balance")
            public double balance;
            @SerializedName("isWalletPay")
            public int isWalletPay;

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public int getIsWalletPay() {
                return isWalletPay;
            }

            public void setIsWalletPay(int isWalletPay) {
                this.isWalletPay = isWalletPay;
            }
        }

        /**
         * Score is a double while needScore and enableScore are ints, so a fractional value in
         * either int key makes parsing of the whole reply fail. scoreDisable is text, not a flag.
         */
        public class ScoreInfoDTO implements Serializable  {
            @SerializedName("score")
            public double score;
            @SerializedName("needScore")
            public int needScore;
            @SerializedName("enableScore")
            public int enableScore;
            @SerializedName("scoreDisable")
            public String scoreDisable;

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getNeedScore() {
                return needScore;
            }

            public void setNeedScore(int needScore) {
                this.needScore = needScore;
            }

            public int getEnableScore() {
                return enableScore;
            }

            public void setEnableScore(int enableScore) {
                this.enableScore = enableScore;
            }

            public String getScoreDisable() {
                return scoreDisable;
            }

            public void setScoreDisable(String scoreDisable) {
                this.scoreDisable = scoreDisable;
            }
        }

        /**
         * Totals for the whole order. totalFreight has no getter or setter, so code reads the
         * public field directly. Its key is spelled "total", while the other two keys use "totle",
         * and each annotation must match the server exactly.
         */
        public class TotlePriceDTO implements Serializable  {
            @SerializedName("totleOriginalPrice")
            public double totleOriginalPrice;
            @SerializedName("totleDiscountPrice")
            public double totleDiscountPrice;
            @SerializedName("totalFreight")
            public double totalFreight;

            public double getTotleOriginalPrice() {
                return totleOriginalPrice;
            }

            public void setTotleOriginalPrice(double totleOriginalPrice) {
                this.totleOriginalPrice = totleOriginalPrice;
            }

            public double getTotleDiscountPrice() {
                return totleDiscountPrice;
            }

            public void setTotleDiscountPrice(double totleDiscountPrice) {
                this.totleDiscountPrice = totleDiscountPrice;
            }
        }
    }
}
