package com.calnetro.energy.base.utils

/**
 * True when the text holds only letters, digits and spaces (the characters a plant name may use);
 * an empty text also passes, so callers check emptiness separately.
 */
fun String.isTextDigit(): Boolean = all { it.isLetterOrDigit() || it == ' ' }
