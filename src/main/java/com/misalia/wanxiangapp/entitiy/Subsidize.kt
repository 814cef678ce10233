/*
 * Declares an empty Subsidize class with no members.
 */
package com.misalia.wanxiangapp.entitiy

class Subsidize
