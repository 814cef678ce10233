package app.drawing.core.path

/**
 * One cell of the brush grid: a brush slot with its icon, or, with index -1 and a name, a section title.
 */
class BrushData(val index: Int, val icon: Int, val name: String = "")
