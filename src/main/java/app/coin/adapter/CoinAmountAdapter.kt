/*
 * Shows coin amounts as checkable cards in either withdraw or recharge mode, and treats the row at
 * the last position as a custom-amount entry. Clicking any card toggles its check state. Clicking
 * the last card also opens a dialog that is created on first use and then cached. The dialog
 * validates the typed amount, passes it to onRechargeListener, writes it onto the last entity and
 * rebinds that row. While the last entity's amount is -1, onBindViewHolder draws that row as a
 * placeholder label. Otherwise it binds the row like any other.
 */
package app.coin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.app.feature.coin.model.CoinAmount
import app.ui.adapter.CheckableAdapter
import app.ResourceIds.ViewIds
import app.ui.dialog.DialogBuilder
import app.util.ext.getTrimmedText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.misalia.wanxiangapp.R

class CoinAmountAdapter(
    arrayList: ArrayList<CoinAmount>,
    val withDraw : Boolean = false
) : CheckableAdapter<CoinAmount>(arrayList) {
    /**
     * Built on the first custom-row click and reused afterwards, so the dialog keeps the Context
     * and views it was inflated with.
     */
    private var customAmountDialog: AlertDialog? = null
    /**
     * Called with the validated custom amount before that amount is stored on the last entity.
     * When null, the amount is only stored and shown.
     */
    var onRechargeListener : ((Long)->Unit)?=null
    private fun createCustomAmountDialog(context: Context): AlertDialog {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_costom_count, null)
                val etCustomAmount =
            view.findViewById<TextInputEditText>(ViewIds.etCount)
                val tilCustomAmount =
            view.findViewById<TextInputLayout>(ViewIds.tilCount)
        // The mode chooses the hint, and a failed parse reuses the same hint as the error text.
        if (withDraw) {
            tilCustomAmount.hint = "请输入提现象币数"
        }else{
            tilCustomAmount.hint = "请输入充值象币数"
        }
        val dialogBuilder = DialogBuilder(context)
            .setTitle("自定义金额")
            .setContentView(view)
            .setNegativeButton("取消")
            .setPositiveButton("确定")
        val dialog = dialogBuilder.build()
        // The code calls dismiss only at the end of the success path, so each early return leaves
        // the dialog open with its error shown.
        dialogBuilder.buttonPositive?.setOnClickListener {
            // toLongOrNull gives null for empty text, non-digit text or a number too large for
            // Long.
            val amount =
                etCustomAmount.getTrimmedText().toLongOrNull()
            if (amount == null) {
                tilCustomAmount.error = tilCustomAmount.hint
                return@setOnClickListener
            }
            if (withDraw){
                // In withdraw mode, 90 fails the minimum, 150 fails the multiple-of-10 rule and
                // 120 passes.
                if (amount < 100) {
                    tilCustomAmount.error = "单次提现不能低于100个象币"
                    return@setOnClickListener
                }
                if (amount % 10 != 0L) {
                    tilCustomAmount.error = "提现数量必须是10的倍数"
                    return@setOnClickListener
                }
            }else{
                // In recharge mode only the minimum applies, so 15 passes and 9 fails.
                if (amount < 10) {
                    tilCustomAmount.error = "单次象币充值数量不能低于10枚"
                    return@setOnClickListener
                }
            }
            tilCustomAmount.error = null
            onRechargeListener?.invoke(amount)
            // Replacing the -1 on the last entity makes the next bind show the number instead of
            // the placeholder label.
            getEntity(itemCount - 1).amount = amount
            notifyItemChanged(itemCount - 1)
            dialog.dismiss()
        }
        return dialog
    }


    private fun getOrCreateCustomAmountDialog(context: Context): AlertDialog {
        var dialog = customAmountDialog
        if (dialog == null) {
            dialog = createCustomAmountDialog(context)
            customAmountDialog = dialog
        }
        return dialog
    }

    private fun onItemClicked(holder: CheckViewHolder<CoinAmount>,view: View) {
        // The check toggles for every row, the custom row included, before the dialog is
        // considered.
        holder.toggleCheck()
        // 处理自定义金额点击
        if (holder.adapterPosition == itemCount - 1) {
            // 如果点击的是自定义金额项
            val dialog = getOrCreateCustomAmountDialog(view.context)
            // adapterPosition is read at click time, so the check still follows the row after the
            // list changes.
            dialog.show()
        }
    }

    override fun createViewHolder(parent: ViewGroup): CheckViewHolder<CoinAmount> {
        return object : CheckViewHolder<CoinAmount>(parent, R.layout.item_coin_amount) {
            val tvCount = itemView.findViewById<TextView>(ViewIds.tvCount)
            val tvInfo = itemView.findViewById<TextView>(ViewIds.tvInfo)
            /**
             * The background swap is the only visual sign of the checked state.
             */
            override fun setChecked2(checked: Boolean) {
                if (checked) {
                    itemView.setBackgroundResource(R.drawable.select_pay_stype)
                } else {
                    itemView.setBackgroundResource(R.drawable.un_select_pay_style)
                }
            }

            override fun bindData(data: CoinAmount) {
                if (withDraw){
                    tvCount.text = "${data.amount}象币"
                    // Withdraw rows hide the price line, because a price only applies to
                    // recharging.
                    tvInfo.visibility = View.GONE
                }else{
                    tvCount.text = "${data.amount}象币"
                    // Price is the amount divided by 10 as a float, so 15 coins shows 1.5.
                    tvInfo.text = "售价：${data.amount/10f}元"
                }
            }


        }
    }

    override fun onBindViewHolder(holder: CheckViewHolder<CoinAmount>, position: Int) {
        if (position == itemCount - 1) {
            // 如果是自定义金额项
            val amountText = if (getEntity(position).amount == -1L) {
                "自定义"
            } else {
                "${getEntity(position).amount}"
            }
            // The placeholder path skips super, so it sets the texts and the check background
            // itself.
            if (amountText == "自定义") {
                holder.itemView.findViewById<TextView>(ViewIds.tvCount).text = amountText
                holder.itemView.findViewById<TextView>(ViewIds.tvInfo).visibility = View.GONE
                holder.setChecked2(getEntity(position).checked)

            }else{
                // A recycled holder may have hidden this line in the placeholder path, so it is
                // restored before bindData runs.
                holder.itemView.findViewById<TextView>(ViewIds.tvInfo).visibility = View.VISIBLE
                super.onBindViewHolder(holder, position)
            }
        } else {
            // 如果不是自定义金额项，则按照基类的方式绑定
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckViewHolder<CoinAmount> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Each holder gets its listener once at creation and passes itself, so the position is
        // resolved at click time.
        holder.itemView.setOnClickListener { onItemClicked(holder,it) }
        return holder
    }


}
