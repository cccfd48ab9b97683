package com.wj.ps.utils.luban;

import java.io.IOException;
import java.io.InputStream;

/**
 * ProviderMethod to InputStream For Luban
 */
public interface InputStreamProvider {
  /**
   * Supplies an image stream together with its path and whether it gets a watermark.
   */
  InputStream open() throws IOException;
  boolean isWatermark();
  String getPath();
}
