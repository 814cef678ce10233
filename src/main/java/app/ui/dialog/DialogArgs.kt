/*
 * Declares the argument key for dialog lists, private to this file.
 */
package app.ui.dialog

private const val LIST_PARAMS = "list_params"
