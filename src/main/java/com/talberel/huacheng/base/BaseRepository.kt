/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.talberel.huacheng.base

class BaseRepository
