// Stand-in for the zBar scanner library's QrConfig: keeps the scan screen settings the app builds.
// Nothing reads them back except the stand-in QrManager, which has no camera.
package cn.bertsir.zbar;

public class QrConfig {
    public String desText;
    public boolean showDes;
    public boolean showLight;
    public boolean showTitle;
    public boolean showAlbum;
    public int cornerColor;
    public int lineColor;
    public int lineSpeed;
    public int scanType;
    public int scanViewType;
    public int customBarcodeFormat;
    public boolean playSound;
    public boolean needCrop;
    public boolean onlyCenter;
    public String titleText;
    public int titleBackgroundColor;
    public int titleTextColor;
    public boolean showZoom;
    public boolean autoZoom;
    public boolean fingerZoom;
    public int screenOrientation;
    public boolean doubleEngine;
    public String openAlbumText;
    public boolean looperScan;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setDesText(String text) { config.desText = text; return this; }
        public Builder setShowDes(boolean show) { config.showDes = show; return this; }
        public Builder setShowLight(boolean show) { config.showLight = show; return this; }
        public Builder setShowTitle(boolean show) { config.showTitle = show; return this; }
        public Builder setShowAlbum(boolean show) { config.showAlbum = show; return this; }
        public Builder setCornerColor(int color) { config.cornerColor = color; return this; }
        public Builder setLineColor(int color) { config.lineColor = color; return this; }
        public Builder setLineSpeed(int speed) { config.lineSpeed = speed; return this; }
        public Builder setScanType(int type) { config.scanType = type; return this; }
        public Builder setScanViewType(int type) { config.scanViewType = type; return this; }
        public Builder setCustombarcodeformat(int format) { config.customBarcodeFormat = format; return this; }
        public Builder setPlaySound(boolean play) { config.playSound = play; return this; }
        public Builder setNeedCrop(boolean crop) { config.needCrop = crop; return this; }
        public Builder setIsOnlyCenter(boolean onlyCenter) { config.onlyCenter = onlyCenter; return this; }
        public Builder setTitleText(String text) { config.titleText = text; return this; }
        public Builder setTitleBackgroudColor(int color) { config.titleBackgroundColor = color; return this; }
        public Builder setTitleTextColor(int color) { config.titleTextColor = color; return this; }
        public Builder setShowZoom(boolean show) { config.showZoom = show; return this; }
        public Builder setAutoZoom(boolean auto) { config.autoZoom = auto; return this; }
        public Builder setFingerZoom(boolean finger) { config.fingerZoom = finger; return this; }
        public Builder setScreenOrientation(int orientation) { config.screenOrientation = orientation; return this; }
        public Builder setDoubleEngine(boolean doubleEngine) { config.doubleEngine = doubleEngine; return this; }
        public Builder setOpenAlbumText(String text) { config.openAlbumText = text; return this; }
        public Builder setLooperScan(boolean looper) { config.looperScan = looper; return this; }

        public QrConfig create() {
            return config;
        }
    }
}
