package com.talberel.usermodule.contract

/**
 * Declares no members, and has no View or Presenter like the other contracts.
 */
interface RegisterConstract
