/*
 * Convert unit counts to byte counts as Long in binary 1024 steps; for example, 2.mb is 2,097,152.
 */
package org.cylavo.clean.utils

/**
 * Byte size unit extensions
 */
val Int.gb: Long
  get() = toLong() * 1024 * 1024 * 1024

val Long.gb: Long
  get() = this * 1024 * 1024 * 1024

val Int.mb: Long
  get() = toLong() * 1024 * 1024

val Long.mb: Long
  get() = this * 1024 * 1024

val Int.kb: Long
  get() = this * 1024L

val Long.kb: Long
  get() = this * 1024
