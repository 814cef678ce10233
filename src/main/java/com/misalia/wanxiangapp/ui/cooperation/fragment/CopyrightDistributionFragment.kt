package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.common.BaseBindingFragment
import app.extensions.foregroundColor
import app.extensions.toSpannable
import app.project.task.adapter.MemberSplitAdapter
import app.ui.binding.FragmentCopyrightDistributionBinding
import com.misalia.wanxiangapp.util.ext.showActionSnackbar
import com.misalia.wanxiangapp.util.ext.showSnackbar
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember
import com.misalia.wanxiangapp.ui.cooperation.viewmodel.CreateProjectViewModel
import com.misalia.wanxiangapp.ui.user.activity.WebViewActivity
import java.net.URLEncoder

class CopyrightDistributionFragment : BaseBindingFragment<FragmentCopyrightDistributionBinding>() {
  private val viewModel: CreateProjectViewModel by navGraphViewModels(R.id.createProjectFragment)
  /**
   * Share still unassigned out of 90. Members totalling 70 leave 20, and members totalling 95
   * leave -5.
   */
  private var overValue = 90
  /**
   * Lazy because requireContext only works once the fragment is attached.
   */
  private val colorPrimary by lazy { ContextCompat.getColor(requireContext(), R.color.colorPrimary) }
  private fun onSubmitClick(){
    val checkboxChecked = binding.protocolCheckBox.isChecked
    if(checkboxChecked.not()){
      // The snackbar action ticks the box, but this tap still returns, so the user must submit
      // again.
      binding.root.showActionSnackbar("请阅读并勾选同意《版权协议》", "去勾选"){
        binding.protocolCheckBox.isChecked = true
      }
      return
    }
    // The check sums the view model's members directly rather than trusting overValue.
    val overShare = viewModel.projectMembers.sumOf { it.share }
    if(overShare != 90){
      // A positive remainder means shares are left unassigned. Otherwise the total went over the
      // limit.
      if(overValue > 0){

        binding.root.showSnackbar("版权份额未全部分配", "我知道了" )
      }
      else{
        binding.root.showSnackbar("版权份额分配已超出限额", "我知道了" )
      }
      return
    }
    findNavController().navigate(R.id.signProtocolFragment)
  }

  override fun reset() {

  }

  override fun initListener() {
    binding.appbar.setBackOnClickListener {
      findNavController().navigateUp()
    }
    binding.sureButton.setOnClickListener{
      onSubmitClick()
    }
  }

  override fun initView() {
    val protocolSpanText = "《版权协议》".toSpannable()
      .foregroundColor(colorPrimary).apply {
        setSpan(CopyrightDistributionFragment.ProtocolSpan(false, this@CopyrightDistributionFragment),
          0,
          this.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    binding.protocolCheckBox.append(protocolSpanText)
    binding.protocolCheckBox.movementMethod = LinkMovementMethod.getInstance()
    val tipOriginText = requireContext().getString(R.string.copyright_distribution_tip)
    binding.tipText.text = tipOriginText
    val overValueText = "$overValue%".toSpannable().foregroundColor(colorPrimary)
    binding.tipText.append(overValueText)
    binding.recyclerView.adapter = MemberSplitAdapter(this, viewModel.projectMembers) { shareTotal ->
      overValue = 90 - shareTotal
      // The text is reset before appending so the percentages don't pile up. A shareTotal of 100
      // shows -10% in red.
      binding.tipText.text = tipOriginText
      val text = "$overValue%".toSpannable().foregroundColor(if (overValue >= 0) colorPrimary else Color.RED)
      binding.tipText.append(text)
    }
  }
  /**
   * Keeps the fragment so it can read the shared view model when clicked.
   */
  private class ProtocolSpan(private val underline: Boolean, private val fragment: CopyrightDistributionFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
      val usernameList = fragment.viewModel.projectMembers.joinToString("、"){ it.nickname }
      // The project name and member names are each URL-encoded twice before being added as query
      // parameters.
      val s = UrlConstant.baseHostValue + "cooperation_protocol.html" +
          "?project_name=" + URLEncoder.encode(URLEncoder.encode(fragment.viewModel.projectName, "UTF-8"), "UTF-8") +
          "&user_list=" + URLEncoder.encode(URLEncoder.encode(usernameList, "UTF-8"), "UTF-8")
      val bundle = WebViewActivity.createArguments(s, "万象创作协同创作工具使用协议")
      val intent = Intent(fragment.activity, WebViewActivity::class.java)
      // Extras are attached only when createArguments returns a bundle.
      if (bundle != null) {
        intent.putExtras(bundle)
      }
      fragment.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
      super.updateDrawState(ds)
      // Applied after super so the flag decides the underline.
      ds.isUnderlineText = underline
    }
  }
  companion object{
    const val PROJECT_MEMBER_LIST = "project_member_list"
  }
}
