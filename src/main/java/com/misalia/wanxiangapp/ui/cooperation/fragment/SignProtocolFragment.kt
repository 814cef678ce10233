/*
 * Shows a cooperation agreement page in a WebView, built from the project name and members held in
 * the view model shared across the project-creation flow. When the page finishes loading, the
 * confirm button is enabled and recoloured. Tapping it shows a loading dialog and asks the view
 * model to create the project. On success the flow is closed. Failures reported through the view
 * model's result are shown as messages.
 */
package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.common.BaseBindingFragment
import app.ui.binding.FragmentSignProtocolBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.custom.dialog.LoadDialog
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.ui.cooperation.viewmodel.CreateProjectViewModel
import java.net.URLEncoder

class SignProtocolFragment:BaseBindingFragment<FragmentSignProtocolBinding>() {
	/**
	 * Scoped to the createProjectFragment graph destination, so this screen reads the same project
	 * data that earlier screens under it filled in.
	 */
	private val viewModel by navGraphViewModels<CreateProjectViewModel>(R.id.createProjectFragment)

	private val loadDialog by lazy { LoadDialog(requireContext()) }

	override fun initListener() {
		binding.tvSure.setOnClickListener { 
			onSubmitClick(it)
		}
	}
	
	private fun onSubmitClick(view: View) {
		loadDialog.show()
		viewModel.createProject { isSuccess ->
			loadDialog.dismiss()
			if (isSuccess) {
				findNavController()
					.popBackStack(R.id.createProjectFragment,true)
			} else {
				showMessage("创建失败")
			}
		}
	}

	override fun initData() {
		setupWebView()
		viewModel.result.observe(this) { onCreateResult(it) }
	}

	private fun onCreateResult(result: Result<*>) {
		loadDialog.dismiss()
		// Code "720" gets its own fixed message, and any server message is ignored.
		if (result.code=="720") {
			showMessage("创建失败，项目数已达")
			return
		}
		
		result.mes.let {
			// For example, mes "busy" with code "500" shows "busy[500]".
			if (!it.isNullOrEmpty()) showMessage("${it}[${result.code}]")
			else showMessage("创建失败[${result.code}]")
		}
	}

	private fun setupWebView() {
		val settings = binding.webView.settings
		settings.javaScriptEnabled = true

		binding.webView.webChromeClient = object : WebChromeClient() {
			override fun onProgressChanged(view: WebView, newProgress: Int) {
				binding.progressIndicator.setProgressCompat(newProgress, true)
			}
		}

		binding.webView.webViewClient = object : WebViewClient() {
			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)
				binding.progressIndicator.hide()
				// The confirm button is enabled here, once the page has finished loading.
				binding.tvSure.isEnabled = true
                binding.tvSure.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
			}
		}
		binding.webView.loadUrl(buildUrl())
	}

	private fun buildUrl(): String {
		// toInt truncates, so a member "Li" with proportion 60.7 becomes "Li(60%)", and entries
		// are joined with "、".
		val users = viewModel.projectMembers.joinToString("、") { "${it.nickname}(${it.proportion.toInt()}%)" }
		val project = viewModel.projectName
		// Query parameters are URL-encoded twice
		val url = UrlConstant.baseHostValue +"cooperation_protocol.html"+"?" +
				"project_name=${
					URLEncoder.encode(URLEncoder.encode(project,"UTF-8"),"UTF-8")}" +
				"&user_list=${
					URLEncoder.encode(URLEncoder.encode(users,"UTF-8"),"UTF-8")
				}"
		return url
	}

}
