package app.home.tabs

/**
 * A chapter of a work's directory as get_episode_title gives it.
 */
class EpisodeTitle(val episode: Int = 0, val title: String = "")
