/*
 * Generic response holder pairing an integer code and message with a typed result and a total.
 */
package com.example.testkoltin.net

class BaseResponse<T>(
                      var code: Int,
                      var message: String,
                      var result: T,
                      var total: Int
)
