package com.talberel.lib_base.extensions

import androidx.fragment.app.FragmentTransaction

/**
 * The standard open/close animation for a fragment step.
 */
fun FragmentTransaction.setDefaultAnim(): FragmentTransaction =
    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
