/*
 * Bean-style holder with private fields and plain getter/setter pairs, nesting two static entry
 * types: per-deduction records, each carrying its own list of payment lines, and per-goods
 * records. Monetary values are kept as Strings and are never parsed or summed here, so a total
 * such as deductTotalAmount is whatever was assigned and is not checked against the detail
 * entries. Accessors only read or replace fields, and list getters hand back the stored reference
 * itself, so changes made through it show up in this object.
 */
package com.wj.ps.bean;

import java.util.List;

public class ReceivablesDataNewBean {

        private String orderNo;
        /**
         * The four int fields from here to deductFlag default to 0 until set; nothing in this
         * class restricts or interprets their values.
         */
        private int rcvMoneyFlag;
        private int collectMoneySwitch;
        private int goodsPriceType;
        private int deductFlag;
        /**
         * The four String amount fields from here down are stored verbatim; callers must parse
         * them, and a null or non-numeric value is not rejected here.
         */
        private String weChatCollectMoney;
        private String payTreasureCollectMoney;
        private String deductTotalAmount;
        private String collectionGoodsMoneyTotal;
        /**
         * Both lists start null, not empty, so a caller iterating them must check for null first.
         */
        private List<DeductDetailListBean> deductDetailList;
        private List<OrderGoodsBean> orderGoods;

    /**
     * Returns the stored flag unchanged, 0 if setRcvMoneyFlag was never called.
     */
    public int getRcvMoneyFlag() {
        return rcvMoneyFlag;
    }

    public void setRcvMoneyFlag(int rcvMoneyFlag) {
        this.rcvMoneyFlag = rcvMoneyFlag;
    }

    /**
     * Returns the text exactly as assigned; no formatting or trimming is applied.
     */
    public String getWeChatCollectMoney() {
        return weChatCollectMoney;
    }

    public void setWeChatCollectMoney(String weChatCollectMoney) {
        this.weChatCollectMoney = weChatCollectMoney;
    }

    public String getPayTreasureCollectMoney() {
        return payTreasureCollectMoney;
    }

    public void setPayTreasureCollectMoney(String payTreasureCollectMoney) {
        this.payTreasureCollectMoney = payTreasureCollectMoney;
    }

    /**
     * Order number text, also held per goods line in OrderGoodsBean.orderNo; nothing here keeps
     * the two in step.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Outer deduction total; each DeductDetailListBean has its own deductTotalAmount, and this
     * getter does not add those up, so any sum must be computed by the caller.
     */
    public String getDeductTotalAmount() {
        return deductTotalAmount;
    }

    public void setDeductTotalAmount(String deductTotalAmount) {
        this.deductTotalAmount = deductTotalAmount;
    }

    /**
     * Returns the raw int switch; with no setter call it reads 0.
     */
    public int getCollectMoneySwitch() {
        return collectMoneySwitch;
    }

    public void setCollectMoneySwitch(int collectMoneySwitch) {
        this.collectMoneySwitch = collectMoneySwitch;
    }

    public int getGoodsPriceType() {
        return goodsPriceType;
    }

    public void setGoodsPriceType(int goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
    }

    public int getDeductFlag() {
        return deductFlag;
    }

    public void setDeductFlag(int deductFlag) {
        this.deductFlag = deductFlag;
    }

    /**
     * Returns the stored total text, null if it was never assigned.
     */
    public String getCollectionGoodsMoneyTotal() {
            return collectionGoodsMoneyTotal;
        }

        public void setCollectionGoodsMoneyTotal(String collectionGoodsMoneyTotal) {
            this.collectionGoodsMoneyTotal = collectionGoodsMoneyTotal;
        }

        /**
         * Returns the list object itself, not a copy, so adding or removing goods through it
         * changes this bean's contents.
         */
        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        /**
         * Stores the given reference; passing null makes getOrderGoods return null afterwards.
         */
        public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
            this.orderGoods = orderGoods;
        }

        /**
         * Same reference semantics as getOrderGoods: the live list, or null if never set.
         */
        public List<DeductDetailListBean> getDeductDetailList() {
            return deductDetailList;
        }

        public void setDeductDetailList(List<DeductDetailListBean> deductDetailList) {
            this.deductDetailList = deductDetailList;
        }

        /**
         * Static nested type, so instances can be created without an enclosing
         * ReceivablesDataNewBean; each one describes a single deduction with audit fields, picture
         * lists and a payment breakdown.
         */
        public static class DeductDetailListBean {
            /**
             * Field named isBoolean but exposed through isBoolean()/setBoolean(), so
             * accessor-based tools following the getter/setter naming convention see a property
             * named boolean rather than isBoolean.
             */
            private boolean isBoolean;
            /**
             * driverId and orderId are ints, so they read 0 when never assigned, which callers
             * cannot tell apart from a real 0.
             */
            private int driverId;
            private int orderId;
            private String totalGoodsPrice;
            private String deductRemark;
            /**
             * Per-deduction total kept as text; it is not derived from deductPaymentList, so
             * payment lines of 10 and 5 do not make this 15 unless it is assigned that way.
             */
            private String deductTotalAmount;
            /**
             * auditState holds a raw int and auditStateDesc separate text; setting one does not
             * update the other.
             */
            private int auditState;
            private String auditStateDesc;
            private String auditRemark;
            /**
             * Display text for the total, independent of deductTotalAmount; the two can disagree
             * since each has its own setter.
             */
            private String deductTotalAmountDesc;
            /**
             * The three lists start null and are both returned and stored by reference.
             */
            private List<DeductPaymentListBean> deductPaymentList;
            private List<String> deductPicList;
            private List<String> auditPicList;

            public String getDeductTotalAmountDesc() {
                return deductTotalAmountDesc;
            }

            public void setDeductTotalAmountDesc(String deductTotalAmountDesc) {
                this.deductTotalAmountDesc = deductTotalAmountDesc;
            }

            /**
             * Follows the boolean is-prefix getter form and returns false until setBoolean(true)
             * is called.
             */
            public boolean isBoolean() {
                return isBoolean;
            }

            /**
             * Sets the flag that isBoolean() reads back.
             */
            public void setBoolean(boolean aBoolean) {
                isBoolean = aBoolean;
            }

            public int getDriverId() {
                return driverId;
            }

            public void setDriverId(int driverId) {
                this.driverId = driverId;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getTotalGoodsPrice() {
                return totalGoodsPrice;
            }

            public void setTotalGoodsPrice(String totalGoodsPrice) {
                this.totalGoodsPrice = totalGoodsPrice;
            }

            /**
             * Returns this entry's own total text, separate from the outer bean's
             * deductTotalAmount.
             */
            public String getDeductTotalAmount() {
                return deductTotalAmount;
            }

            public void setDeductTotalAmount(String deductTotalAmount) {
                this.deductTotalAmount = deductTotalAmount;
            }

            public String getDeductRemark() {
                return deductRemark;
            }

            public void setDeductRemark(String deductRemark) {
                this.deductRemark = deductRemark;
            }

            public int getAuditState() {
                return auditState;
            }

            public void setAuditState(int auditState) {
                this.auditState = auditState;
            }

            public String getAuditStateDesc() {
                return auditStateDesc;
            }

            public void setAuditStateDesc(String auditStateDesc) {
                this.auditStateDesc = auditStateDesc;
            }

            public String getAuditRemark() {
                return auditRemark;
            }

            public void setAuditRemark(String auditRemark) {
                this.auditRemark = auditRemark;
            }

            public List<String> getDeductPicList() {
                return deductPicList;
            }

            public void setDeductPicList(List<String> deductPicList) {
                this.deductPicList = deductPicList;
            }

            public List<String> getAuditPicList() {
                return auditPicList;
            }

            public void setAuditPicList(List<String> auditPicList) {
                this.auditPicList = auditPicList;
            }

            /**
             * Returns the live list, so mutating it alters this deduction's breakdown directly.
             */
            public List<DeductPaymentListBean> getDeductPaymentList() {
                return deductPaymentList;
            }

            public void setDeductPaymentList(List<DeductPaymentListBean> deductPaymentList) {
                this.deductPaymentList = deductPaymentList;
            }

            /**
             * Static nested line item of a deduction: an amount kept as text, an int type code and
             * a description text, each set independently with no check that the description
             * matches the code.
             */
            public static class DeductPaymentListBean {
                private String deductAmount;
                /**
                 * deductType defaults to 0 when unset.
                 */
                private int deductType;
                private String deductTypeDesc;

                public String getDeductTypeDesc() {
                    return deductTypeDesc;
                }

                public void setDeductTypeDesc(String deductTypeDesc) {
                    this.deductTypeDesc = deductTypeDesc;
                }

                public int getDeductType() {
                    return deductType;
                }

                public void setDeductType(int deductType) {
                    this.deductType = deductType;
                }

                public String getDeductAmount() {
                    return deductAmount;
                }

                public void setDeductAmount(String deductAmount) {
                    this.deductAmount = deductAmount;
                }
            }
        }

        /**
         * Static nested per-goods record; its orderNo and orderId repeat order data that nothing
         * here links back to the outer orderNo.
         */
        public static class OrderGoodsBean {

            private int orderId;
            private int orderDetailId;
            private String goodsName;
            /**
             * goodsSum is an int count while goodsUnitSum below is text; they are separate fields
             * and neither is computed from the other.
             */
            private int goodsSum;
            /**
             * Weight and price are kept as text and never parsed here.
             */
            private String goodsWeight;
            private String goodsPrice;
            /**
             * companyId is a String, unlike the int ids elsewhere in this class.
             */
            private String companyId;
            private String endAddress;
            private String endLinkman;
            private String endAddressRemark;
            private String endPhone;
            /**
             * The two collectionGoodsPrice int fields default to 0 and are raw codes with no
             * descriptions attached in this class.
             */
            private int collectionGoodsPriceState;
            private int collectionGoodsPricePayType;
            private int clientId;
            private String orderNo;
            private String goodsUnitSum;

            public String getGoodsUnitSum() {
                return goodsUnitSum;
            }

            public void setGoodsUnitSum(String goodsUnitSum) {
                this.goodsUnitSum = goodsUnitSum;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getClientId() {
                return clientId;
            }

            public void setClientId(int clientId) {
                this.clientId = clientId;
            }

            public int getOrderDetailId() {
                return orderDetailId;
            }

            public void setOrderDetailId(int orderDetailId) {
                this.orderDetailId = orderDetailId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsSum() {
                return goodsSum;
            }

            public void setGoodsSum(int goodsSum) {
                this.goodsSum = goodsSum;
            }

            /**
             * Reads goodsUnit, which is declared further down; Java allows a field to be declared
             * after the methods that use it, so its placement does not change behaviour.
             */
            public String getGoodsUnit() {
                return goodsUnit;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            /**
             * Declared after its accessors but still an ordinary instance field, null until
             * setGoodsUnit is called.
             */
            private String goodsUnit;

            public String getGoodsWeight() {
                return goodsWeight;
            }

            public void setGoodsWeight(String goodsWeight) {
                this.goodsWeight = goodsWeight;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getEndAddressRemark() {
                return endAddressRemark;
            }

            public void setEndAddressRemark(String endAddressRemark) {
                this.endAddressRemark = endAddressRemark;
            }

            public String getEndLinkman() {
                return endLinkman;
            }

            public void setEndLinkman(String endLinkman) {
                this.endLinkman = endLinkman;
            }

            public String getEndPhone() {
                return endPhone;
            }

            public void setEndPhone(String endPhone) {
                this.endPhone = endPhone;
            }

            /**
             * Raw state code returned unchanged, 0 if never set.
             */
            public int getCollectionGoodsPriceState() {
                return collectionGoodsPriceState;
            }

            public void setCollectionGoodsPriceState(int collectionGoodsPriceState) {
                this.collectionGoodsPriceState = collectionGoodsPriceState;
            }

            public int getCollectionGoodsPricePayType() {
                return collectionGoodsPricePayType;
            }

            public void setCollectionGoodsPricePayType(int collectionGoodsPricePayType) {
                this.collectionGoodsPricePayType = collectionGoodsPricePayType;
            }

        }



    }
