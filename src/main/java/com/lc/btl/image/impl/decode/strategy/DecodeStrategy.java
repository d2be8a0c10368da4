package com.lc.btl.image.impl.decode.strategy;

/**
 * How image bytes are to be decoded (carried by LCByteArray for the image loader).
 */
public interface DecodeStrategy {
}
