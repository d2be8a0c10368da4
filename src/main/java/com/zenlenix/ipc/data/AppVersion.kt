package com.zenlenix.ipc.data

/**
 * The app as it introduces itself to the IPC tool: package, shared secret, version.
 */
class AppVersion(val packageName: String, val secret: String, val version: String)
