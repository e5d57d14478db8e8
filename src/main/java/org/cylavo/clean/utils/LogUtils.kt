package org.cylavo.clean.utils

// Debug logging is disabled; the message is never built.
fun Any.logD(message: () -> String) {
}
