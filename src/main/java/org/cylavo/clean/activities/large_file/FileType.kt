/*
 * Lists the file categories a large-file filter can choose between.
 */
package org.cylavo.clean.activities.large_file

enum class FileType {
    all,
    apk,
    audio,
    image,
    video,
    document,
    archive,
    other;
}
