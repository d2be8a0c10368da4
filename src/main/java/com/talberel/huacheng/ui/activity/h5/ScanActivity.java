package com.talberel.huacheng.ui.activity.h5;

/**
 * The single scanner, under the name CommonTitleWebActivity opens it by: opened by a web page, it
 * hands the code back as "result" (DeviceSingleScanActivity.returnCode).
 */
public class ScanActivity extends DeviceSingleScanActivity {
}
