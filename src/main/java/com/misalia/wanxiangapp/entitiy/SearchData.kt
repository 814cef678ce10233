package com.misalia.wanxiangapp.entitiy

/**
 * Answer of the works search: the page of users found, and the works found by kind ("cartoon",
 * "literature", ...), each kind's name a key of resource.
 */
class SearchData(val user: PageEntity<User>?, val resource: Map<String, Any?>?)
