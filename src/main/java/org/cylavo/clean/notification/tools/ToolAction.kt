/*
 * Names the four tool-panel buttons, each sent as an intent action.
 */
package org.cylavo.clean.notification.tools

enum class ToolAction {
    boost,
    clean,
    cool,
    battery
}
