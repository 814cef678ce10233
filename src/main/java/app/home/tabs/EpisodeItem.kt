package app.home.tabs

/**
 * An episode of the episode list that the works details carry; no caller reads a field of it yet.
 */
class EpisodeItem
