package app.home.tabs

/**
 * Response of HomeApi; no caller reads a field of it yet.
 */
class CartoonEpisode
