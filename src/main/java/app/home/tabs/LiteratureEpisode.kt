package app.home.tabs

/**
 * A literature chapter as read_literature_episode gives it: its number, title and text (html).
 */
class LiteratureEpisode(val episode: Int = 0, val title: String = "", val text: String = "")
