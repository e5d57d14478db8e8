package org.cylavo.clean.classes

/**
 * One sensitive permission as shown in the app permission details: a readable name and its
 * description.
 */
data class SensitivePermission(val name: String, val description: String)
