package com.zenlenix.ipc.model

/**
 * A message from the IPC tool (parsed from JSON): data.operate holds a command code and its data.
 */
class ContentDataModel(var data: Data? = null) {
    class Data(var operate: Operate? = null)

    class Operate(var cmd: Int? = null, var data: Any? = null)
}
