package com.misalia.wanxiangapp.db.dao

import app.dao.EpisodeDao

/**
 * The older name of EpisodeDao, which keeps this version's method names beside its own.
 */
typealias IEpisodeDao = EpisodeDao
