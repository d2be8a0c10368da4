/*
 * Empty class existing only to carry the BindingBuildInfo annotation.
 */
package com.talberel.huacheng;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {

}
