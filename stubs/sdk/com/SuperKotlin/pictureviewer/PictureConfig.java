// Stand-in for PictureViewer's PictureConfig: which pictures to show, from which index, and how.
package com.SuperKotlin.pictureviewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureConfig implements Serializable {
    public ArrayList<String> list = new ArrayList<>();
    public int position;
    public String downloadPath;
    public boolean isShowNumber;
    public boolean needDownload;
    public int placeHolder;

    public static class Builder {
        private final PictureConfig config = new PictureConfig();

        public Builder setListData(List<String> list) {
            config.list = new ArrayList<>(list);
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String path) {
            config.downloadPath = path;
            return this;
        }

        public Builder setIsShowNumber(boolean show) {
            config.isShowNumber = show;
            return this;
        }

        public Builder needDownload(boolean need) {
            config.needDownload = need;
            return this;
        }

        public Builder setPlacrHolder(int resId) {
            config.placeHolder = resId;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
