// Stand-in for the zBar scanner library's ScanResult: the content of one scanned code.
package cn.bertsir.zbar.Qr;

public class ScanResult {
    private final String content;

    public ScanResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
