package com.wj.ps.bean.CarSticker;

import java.io.Serializable;
import java.util.List;

/**
 * Car sticker upload notices and the result of an upload.
 */
public class CarStickerDataBean implements Serializable {
    private List<String> notices;

    public List<String> getNotices() {
        return notices;
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }
}
