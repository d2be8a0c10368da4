package com.lc.btl.image.impl.util;

/**
 * Options for an image request, filled in by the block given to LCImageUtil.imageConfig.
 */
public class LcImageConfigDsl {
}
