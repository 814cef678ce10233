package com.misalia.wanxiangapp.db.dao

import app.dao.WorksDataDao

/**
 * The older name of WorksDataDao, which keeps this version's method names beside its own.
 */
typealias IWorksDao = WorksDataDao
