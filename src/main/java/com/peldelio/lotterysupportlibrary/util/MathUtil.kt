package com.peldelio.lotterysupportlibrary.util

import kotlin.jvm.JvmStatic

object MathUtil {

    /**
     * Computes n choose k as permutation(n, k) / k!. For example, combination(6, 2) = 30 / 2 = 15.
     */
    @JvmStatic
    fun combination(n: Int, choose: Int): Int {
        return permutation(n, choose) / factorial(choose)
    }

    /**
     * Computes the factorial of an int
     * @param n [Int] to get a factorial from
     * @return [Int] The factorial of n
     */
    @JvmStatic
    fun factorial(n: Int): Int {
        // Products are Int and wrap past Int.MAX_VALUE. 12! is the largest factorial that fits,
        // and n <= 0 gives 1.
        var ret = 1
        (1..n).forEach { ret *= it }
        return ret
    }

    /**
     * Returns the value of a permutation with n elements with picks amount of choices
     * @param n [Int] collection size
     * @param k Permutation pick size
     * @return [Int] result of permutation
     */
    @JvmStatic
    fun permutation(n: Int, k: Int): Int {
        // Multiplies n down k factors. For example, permutation(6, 2) = 6 * 5 = 30.
        var ret = n
        (1..k - 1).forEach {
            val decrease = n - it
            ret *= decrease
        }
        return ret
    }

}
