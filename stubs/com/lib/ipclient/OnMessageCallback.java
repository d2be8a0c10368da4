// Stand-in for the IPC debug tool's client SDK (com.lib.ipclient, not served by any registry): gets
// each message the tool sends.
package com.lib.ipclient;

import com.zenlenix.ipc.model.ContentDataModel;

public interface OnMessageCallback {
    void onRecvMessage(ContentDataModel msg);
}
