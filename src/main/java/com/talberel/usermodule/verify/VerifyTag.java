/*
 * Holds the GeeTestTag enum, which lists thirteen operation tags from Login to
 * ResetCustomPassword.
 */
package com.talberel.usermodule.verify;

public class VerifyTag {
    public enum GeeTestTag {
        Login, Register, ChangeAccount, BindAccount, UnBindAccount,
        ResetPassword, GenerateSnapkey, TransferDevices, AccountCancellation, ExportAccountInfo, CloudStorage, DeviceCancel, ResetCustomPassword
    }
}
