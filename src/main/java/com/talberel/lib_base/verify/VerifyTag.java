/*
 * Holds one nested enum, GeeTestTag, whose constants name account, password, device and storage
 * actions.
 */
package com.talberel.lib_base.verify;

public class VerifyTag {
    public enum GeeTestTag{
        Login, Register,ChangeAccount,BindAccount,UnBindAccount,ResetPassword,GenerateSnapkey,TransferDevices,AccountCancellation,ExportAccountInfo,CloudStorage,DeviceCancel,ResetCustomPassword
    }
}
