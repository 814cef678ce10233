/*
 * Holds a log tag constant that is visible only within this file.
 */
package app.richeditor

private const val TAG ="CropEditView"
