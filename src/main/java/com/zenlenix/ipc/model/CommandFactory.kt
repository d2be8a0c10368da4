package com.zenlenix.ipc.model

/**
 * Commands the IPC tool sends: the command code travels in ContentDataModel.data.operate.cmd and
 * its switch in operate.data under the command's name.
 */
object CommandFactory {
    enum class Command(val value: Int) {
        EnableLog(1),
        EnableRnIp(2)
    }
}
