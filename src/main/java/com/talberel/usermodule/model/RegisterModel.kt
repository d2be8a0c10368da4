package com.talberel.usermodule.model

/**
 * Holds no calls; registration requests are not made through this class.
 */
class RegisterModel {
}
