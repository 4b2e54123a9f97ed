/*
 * Names where the displayed content comes from, if anywhere.
 */
package app.textstyle

enum class ContentSource {
    GALLERY, NONE, API
}
