/*
 * Literature works details screen: it supplies type "literature" and category id "3", and when
 * tabs are hidden it also turns off swiping in the pager.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.view.View

class LiteratureDetailsActivity : BaseWorksDetailsActivity() {
  override fun initView() {
    binding.tabs.visibility = if (isTabsHidden()) View.GONE else View.VISIBLE
    super.initView()

    if (isTabsHidden()) {
      // 隐藏标签栏时禁止左右滑动
      binding.viewPager.setCanScroll(false)
    }
  }

  override fun initData() {
  }

  override fun getWorksType(): String {
    return "literature"
  }

  override fun getCateId(): String {
    return "3"
  }
}
