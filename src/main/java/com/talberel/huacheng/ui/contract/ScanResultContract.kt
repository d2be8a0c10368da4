/*
 * Declares an empty class in the contract package, with no members.
 */
package com.talberel.huacheng.ui.contract

class ScanResultContract {
}
