/*
 * Gives a ViewPager fixed fragments, their count and their titles by index. Pages off screen stay
 * started but are not resumed.
 */
package com.misalia.wanxiangapp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages over fixed fragments, each titled by the title at its index, for a TabLayout set up with
 * the pager.
 */
class TitleFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: Array<out Fragment>,
    private val titles: Array<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Every fragment index must have a title, or getPageTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
