/*
 * Runs a prize-draw screen: eight cells in a grid, plus a ninth cell for the prize, are filled
 * from lottery info that the view model publishes through LiveData, while recent wins cycle in a
 * text line. Pressing the start image asks the view model for a draw result and maps it to a cell
 * index. It then animates a highlight in two stages that stop on that cell, shows the prize in a
 * reusable dialog and fetches the info again. The isLoading flag ties these steps together: it
 * stays true until info or an error arrives, and startDraw refuses to run while it is set.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.extensions.foregroundColor
import app.extensions.toSpannable
import app.glide.ImageLoader
import app.ui.base.BaseViewBindActivity
import app.module.core.vip.lottery.model.LotteryInfo
import app.module.core.vip.lottery.model.LotteryRecord
import app.ui.binding.LotteryActivityBinding
import app.ui.binding.LotteryPrizeBinding
import app.ui.binding.LotteryRuleDialogBinding
import app.util.ext.showToast
import app.ui.dialog.DialogBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.ui.user.viewmodel.LotteryVewModel
import com.misalia.wanxiangapp.ui.user.widget.LotteryItemView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LotteryActivity : BaseViewBindActivity<LotteryActivityBinding>() {

    /**
     * Set by the first showRecord call and never cleared, so the record ticker starts at most once
     * per activity.
     */
    private var showRecordJob: Job? = null
    private val viewModel by viewModels<LotteryVewModel>()

    /**
     * Starts true and is set back to true after each draw, so a draw waits for the next
     * onLotteryLoaded or onLoadFailed.
     */
    private var isLoading: Boolean = true

    /**
     * Inflated once with no parent and shared by the binding and prizeDialog, so every draw
     * overwrites the same image and text.
     */
    private val dialogLotteryPrizeView by lazy {
        layoutInflater.inflate(R.layout.dialog_lottery_prize, null)
    }

    private val dialogLotteryPrizeViewBinding by lazy {
        LotteryPrizeBinding.bind(dialogLotteryPrizeView)
    }

    private val prizeDialog: AlertDialog by lazy {
        DialogBuilder(this)
                .apply {
                    setContentView(dialogLotteryPrizeView)
                }.build()
    }

    /**
     * Built on first use; the message is the rule text with a coloured span appended, and the
     * button only dismisses the dialog.
     */
    private val roleDialog: AlertDialog by lazy {
        val contentDialog = LotteryRuleDialogBinding.bind(
            layoutInflater.inflate(R.layout.dialog_lottery_rule, null)
        )

        contentDialog
            .messageText
            .text = "\n"+
        "1.每发布一次新作品， 获得一次免费的机会。\n" +
        "2.一次抽奖扣除5象币。\n" +
        "3.点击“获奖记录”可查看已中奖品。\n" +
        "4.抽中奖品请当天发送完整收货地址信息到邮箱"

        contentDialog
            .messageText
            .append(
                "lottery@mail.example。"
                    .toSpannable()
                    .foregroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            )

        contentDialog
            .messageText
            .append("(如未发送收货信息，则视为放弃领奖资格)")

        val dialog = DialogBuilder(this)
            .apply {
                setContentView(contentDialog.root)
            }.build()

        contentDialog
            .sureButton
            .setOnClickListener {
                dialog.dismiss()
        }

        dialog
    }

    /**
     * The eight animated cells in the order the highlight visits them; item9 is kept apart and
     * shows the prize.
     */
    private lateinit var itemViews: Array<LotteryItemView>

    override fun onPrepare() {

    }

    override fun initListener() {
        binding
            .toolbar
            .setBackOnClickListener {
                finish()
            }

        binding
            .tvGoRecharge
            .setOnClickListener(this::openWallet)

        binding
            .btnRule
            .setOnClickListener(this::showRoleDialog)

        binding
            .tvRecord
            .setOnClickListener(this::openRecord)

        binding
            .imgStart
            .setOnClickListener(this::startDraw)
    }

    override fun initViews() {
        itemViews = arrayOf(
            binding.item1,
            binding.item2,
            binding.item3,

            binding.item4,
            binding.item5,

            binding.item6,
            binding.item7,
            binding.item8
        )

        binding
            .gridLayout
            .run {
                // Every grid child is cast to LotteryItemView, so the grid may hold no other view
                // type; even and odd positions get alternating selectors.
                for (index in 0 until childCount) {
                    val item = getChildAt(index) as LotteryItemView

                    item.setBg(
                        if (index % 2 == 0) {
                            R.drawable.lottery_item1_selector
                        } else {
                            R.drawable.lottery_item2_selector
                        }
                    )
                }
            }

        // Each emission, both the first and every refetch after a draw, goes through
        // onLotteryLoaded.
        viewModel
            .lotteryInfo
            .observe(
                this,
                androidx.lifecycle.Observer {
                    onLotteryLoaded(it)
                }
            )

        viewModel
            .loadError
            .observe(
                this,
                androidx.lifecycle.Observer{
                    onLoadFailed(it)
                }
            )

        // The loading dialog stays up until onLotteryLoaded or onLoadFailed dismisses it.
        loadDialog.show()

        viewModel
            .fetchLotteryInfo()
    }

    override fun initData() {}

    private fun openWallet(view: View) {
        kotlin.run {
            Intent(this, UserWalletActivity::class.java)
        }.apply {
            if(this@LotteryActivity !is Activity) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            startActivity(this)
        }
    }

    private fun showRoleDialog(view: View) {
        roleDialog.show()
    }

    private fun openRecord(view: View) {
        kotlin.run {
            Intent(this, LotteryRecordActivity::class.java)
        }.apply {
            if(this@LotteryActivity !is Activity) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            startActivity(this)
        }
    }
    private fun startDraw(view: View) {
        // Disabling the button first blocks a second draw while one is running; every exit path
        // below enables it again.
        view.isEnabled = false

        if(isLoading) {
            showToast(this, "加载中，请稍后")

            view.isEnabled = true

            return
        }

        // If the coroutine throws, the handler only enables the button again; no toast is shown.
        lifecycleScope
            .launch(
                CoroutineExceptionHandler { _, _ ->
                    view.isEnabled = true
                }
            ) {
                val result = viewModel
                    .fetchLottery()

                if(!result.isSuccess) {
                    showToast(this@LotteryActivity, "操作失败")

                    view.isEnabled = true

                    return@launch
                }

                val item = result.info
                // The view model maps the drawn prize to a cell, and any index outside the eight
                // cells counts as a failure.
                val index = viewModel.findLotteryItemIndex(result.info)

                if(index !in itemViews.indices) {
                    showToast(this@LotteryActivity, "操作失败")

                    view.isEnabled = true

                    return@launch
                }

                // Clears the highlight left on the final cell of the previous draw.
                itemViews
                    .forEach { item ->
                        item.setChecked(false)
                    }

                // Stage 1 always returns the last cell index, and stage 2 depends on that start to
                // stop exactly on index.
                lotteryStage2(
                    lotteryStage1(),
                    index
                )

                dialogLotteryPrizeViewBinding
                    .img
                    .run {
                        // Image loading is skipped for a destroyed activity, while the text and
                        // the dialog are still set.
                        if(context is Activity && (context as Activity).isDestroyed) {
                            return@run
                        }

                        ImageLoader
                            .getManager(context)
                            .load(item.imageUrl)
                            .placeholder(R.drawable.img_load)
                            .error(R.drawable.error_img)
                            .dontAnimate()
                            .apply {
                                diskCacheStrategy(DiskCacheStrategy.DATA)
                            }
                            .into(this)
                    }

                dialogLotteryPrizeViewBinding
                    .tvDesc
                    .text = item.description

                prizeDialog.show()

                dialogLotteryPrizeViewBinding
                    .btn
                    .setOnClickListener {
                        prizeDialog.dismiss()
                    }

                dialogLotteryPrizeViewBinding
                    .btnClose
                    .setOnClickListener {
                        prizeDialog
                            .dismiss()
                    }

                view.isEnabled = true
                // Setting isLoading and fetching again refreshes the coins and free count; draws
                // stay blocked until that result arrives.
                isLoading = true

                viewModel
                    .fetchLotteryInfo()
            }
    }

    private fun showLottery(lotteryInfo: LotteryInfo) {
        // With no free draws the line shows the cost per draw; otherwise it shows the remaining
        // free count.
        if(lotteryInfo.freeCount == 0) {
            binding
                .tvTipCount
                .text = "${lotteryInfo.cost}象币/次"
        } else {
            binding
                .tvTipCount
                .text = "剩余免费抽奖次数：${lotteryInfo.freeCount}次"
        }

        binding
            .item9
            .setData(
                lotteryInfo.prize
            )

        // Null or empty items leave the eight cells as they were.
        if(lotteryInfo.items.isNullOrEmpty()) {
            return
        }

        lotteryInfo.items!!.indices.forEach {
            // Because forEach is inline, this return leaves showLottery itself, so items past the
            // eighth are dropped.
            if(it >= itemViews.size) {
                return
            }

            "item: ${lotteryInfo.items!![it]}"

            itemViews[it]
                .setData(
                    lotteryInfo.items!![it]
                )
        }
    }

    private fun onLotteryLoaded(lotteryInfo: LotteryInfo) {
        loadDialog.dismiss()

        binding
            .tvUserWxCoin
            .text = "我的象币：${lotteryInfo.coins}"

        showLottery(lotteryInfo)
        // Only the first records list reaches the ticker; see showRecord.
        showRecord(lotteryInfo.records)

        isLoading = false
    }

    private fun onLoadFailed(result: Result<*>) {
        loadDialog.dismiss()
        // Clearing isLoading on failure lets the user draw even though no info was shown.
        isLoading = false
        showToast(this, "加载失败")
    }

    /**
     * Sweeps the highlight over all cells for ten laps at 10 ms per step. With 8 cells that is 80
     * steps; the last i is 79, so it returns 79 % 8 = 7, the last cell. The first step clears cell
     * 0 and checks it again.
     */
    private suspend fun lotteryStage1(): Int {
        val count = itemViews.size
        val repeatCount = count * 10
        var index = 0

        repeat(repeatCount) { i ->
            itemViews[index]
                .setChecked(false)

            index = i % count

            itemViews[index]
                .setChecked(true)

            delay(10)
        }

        return index
    }

    /**
     * Moves the highlight index0 cells forward from startIndex and ends at (startIndex + index0) %
     * count, which equals endIndex when startIndex is count - 1, the value stage 1 returns.
     * Example with 8 cells and endIndex 2: index0 = 11, so starting from 7 it lands on 18 % 8 = 2.
     */
    private suspend fun lotteryStage2(startIndex: Int, endIndex: Int) {
        val count = itemViews.size
        // targets near the start get one extra full lap
        val index0 = if(endIndex >= 6) (endIndex + 1) else (endIndex + 1 + count)
        // Step delays are index * time2 + 10 for index 0 to index0 - 1, so time2 spreads
        // TOTAL_TIME over the sum 1..index0. For index0 = 11 the sum is 66, time2 = 6000 / 66 = 90
        // by integer division, and the waits run 10, 100 … 910 ms, about 5.06 s in all.
        val repeatCount = (1..index0).sum()
        val time2 = TOTAL_TIME / repeatCount
        val time3 = 10
        var current = startIndex

        // each step waits longer than the one before, so the highlight slows down
        return repeat(index0) {index ->
            itemViews[current].setChecked(false)

            // Stepping past the last cell wraps back to cell 0.
            if(++current >= count) {
                current %= count
            }

            itemViews[current].setChecked(true)

            delay((index * time2 + time3).toLong())
        }
    }

    private fun showRecord(data: List<LotteryRecord>) {
        // Only the first call launches the ticker; later records lists, such as those from the
        // refetch after a draw, are ignored.
        if(showRecordJob != null) {
            return
        }

        showRecordJob = lifecycleScope.launch {
            showRecordLoop(data, this@LotteryActivity)
        }
    }

    /**
     * Shows the recent prizes one after another under the board, round and round while the screen
     * lives.
     */
    private suspend fun showRecordLoop(data: List<LotteryRecord>, activity: LotteryActivity) {
        // An empty list ends the job at once, yet showRecordJob stays set, so no ticker starts
        // later.
        if (data.isEmpty()) {
            return
        }

        while (true) {
            for (record in data) {
                // A null date or prize name is left out of the line, and each record stays on
                // screen for RECORD_TIME.
                activity.binding.tvUserPrize.text = "${record.date ?: ""} 抽中 ${record.prize?.name ?: ""}"
                delay(RECORD_TIME)
            }
        }
    }

    companion object {
        private const val RECORD_TIME = 3000L //ms
        /**
         * Time budget that stage 2 divides among its steps; the real waits add up to somewhat
         * less, as in the 11-step example.
         */
        private const val TOTAL_TIME = 6000 //ms
    }
}
