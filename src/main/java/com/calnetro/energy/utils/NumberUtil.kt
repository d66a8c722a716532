/*
 * Converts values of unknown type to Int or Double without throwing, falling back to 0 or null.
 */
package com.calnetro.energy.utils

class NumberUtil {

    companion object{

        //解析数字为int
        fun parseToInt(any: Any?): Int {
            return when (any) {
                is Int -> any
                is Number -> any.toInt()
                is String -> any.toDoubleOrNull()?.toInt() ?: 0
                else -> 0
            }
        }

        //解析数字double
        fun parseToDoubleOrNull(any: Any?): Double? {
            return when (any) {
                is Int -> {
                    any.toDouble()
                }

                is Double -> {
                    any
                }

                is Number -> {
                    any.toDouble()
                }

                is String -> {
                    any.toDoubleOrNull()
                }

                else -> {
                    null
                }
            }
        }

    }
}
