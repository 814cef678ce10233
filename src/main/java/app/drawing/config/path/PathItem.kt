package app.drawing.config.path

/**
 * One icon of a tool popup.
 */
class PathItem(val icon: Int)
