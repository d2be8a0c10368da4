package com.talberel.lib_base.utlis;

/**
 * The password field's filter: the pattern names the characters a password may not hold, and
 * they are dropped as WordInputFilter does.
 */
public class PasswordInputFilter extends WordInputFilter {

    public PasswordInputFilter(String regex) {
        super(regex);
    }
}
