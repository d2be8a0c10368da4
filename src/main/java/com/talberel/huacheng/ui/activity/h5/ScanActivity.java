package com.talberel.huacheng.ui.activity.h5;

/**
 * The single scanner, under the name CommonTitleWebActivity opens it by: it hands the code back
 * as "result".
 */
public class ScanActivity extends DeviceSingleScanActivity {
}
