package com.misalia.wanxiangapp.entitiy

/**
 * One feedback the user sent, as the feedback list shows it.
 */
class FeedBack
