package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Return-basket data of an order: basket lines with counts and the attached photos.
 */
public class FrameDataBean implements Serializable {
    private String[] orderIds;
    private String returnBasketBatchId;
    private List<DetailsBean> details;
    private List<ImageBean> images;

    public String[] getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String[] orderIds) {
        this.orderIds = orderIds;
    }

    public String getReturnBasketBatchId() {
        return returnBasketBatchId;
    }

    public void setReturnBasketBatchId(String returnBasketBatchId) {
        this.returnBasketBatchId = returnBasketBatchId;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public static class DetailsBean implements Serializable {
        private String returnBasketName;
        private String num;

        public String getReturnBasketName() {
            return returnBasketName;
        }

        public void setReturnBasketName(String returnBasketName) {
            this.returnBasketName = returnBasketName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * idBd is 1 for a photo taken on this device and not yet uploaded.
     */
    public static class ImageBean implements Serializable {
        private String imagePrefix;
        private String imageUrl;
        private int idBd;

        public String getImagePrefix() {
            return imagePrefix;
        }

        public void setImagePrefix(String imagePrefix) {
            this.imagePrefix = imagePrefix;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getIdBd() {
            return idBd;
        }

        public void setIdBd(int idBd) {
            this.idBd = idBd;
        }
    }
}
