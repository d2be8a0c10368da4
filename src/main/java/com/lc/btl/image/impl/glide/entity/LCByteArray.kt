/*
 * Carries image bytes with a key and an optional DecodeStrategy; since the overrides ignore bytes
 * and decoder, two instances that differ only in contents count as equal.
 */
package com.lc.btl.image.impl.glide.entity

import com.lc.btl.image.impl.decode.strategy.DecodeStrategy

/**
 * @Description: 供Glide使用的字节数据封装类，相等性、哈希和字符串形式只取决于cacheKey
 */
data class LCByteArray(val bytes: ByteArray, val cacheKey: String, val decoder: DecodeStrategy? = null) {
    override fun equals(other: Any?): Boolean {
        return if (other is LCByteArray) {
            cacheKey == other.cacheKey
        } else false
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    override fun toString(): String {
        return cacheKey
    }
}
