/*
 * Names the three result views, handed to fragments by enum name.
 */
package com.talberel.huacheng.ui.activity

enum class ScanResultType {
    ALL,
    SUCCESS,
    FAIL;
}
