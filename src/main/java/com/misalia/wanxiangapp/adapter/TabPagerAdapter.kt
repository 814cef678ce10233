/*
 * Serves a fixed array of fragments and a matching array of titles to a ViewPager. Only the page
 * in view is resumed.
 */
package com.misalia.wanxiangapp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The pages of a ViewPager with a TabLayout: one fragment and one tab title a page, in order.
 */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: Array<out Fragment>,
    private val titles: Array<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * titles needs an entry for every fragment, or this throws for the positions that lack one.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
