/*
 * Declares WorksTag, a class with no members or constructor parameters.
 */
package com.misalia.wanxiangapp.entitiy

class WorksTag
