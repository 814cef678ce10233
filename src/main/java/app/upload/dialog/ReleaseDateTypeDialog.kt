/*
 * Lets the user pick a release time on a NumberPicker. Its first entry means at once, and the next
 * 30 are the coming days. The confirmed choice lives in the dialog instance, so reopening the
 * dialog preselects it, and cancel leaves it unchanged. hasSelection reports whether sure was ever
 * pressed.
 */
package app.upload.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogReleaseDateBinding
import java.time.LocalDate

/**
 * When a new chapter comes out: at once, or on one of the next 30 days. The choice stays until it
 * is made again; onSelected gets the day ("yyyy-MM-dd"), or null for at once.
 */
class ReleaseDateTypeDialog : DialogFragment() {

    private var selected: String? = null

    private var hasSelected = false

    var onSelected: ((releaseDate: String?) -> Unit)? = null

    fun hasSelection() = hasSelected

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogReleaseDateBinding.inflate(inflater, container, false)
        // The days are today plus 1 to 30, rebuilt each time the view is made, in LocalDate's ISO
        // form yyyy-MM-dd.
        val days = (1..30L).map { LocalDate.now().plusDays(it).toString() }
        val labels = (listOf("立即发布") + days).toTypedArray()
        binding.datePicker.minValue = 0
        binding.datePicker.maxValue = labels.size - 1
        binding.datePicker.displayedValues = labels
        // Index 0 is at once, and a stored day maps to its index plus 1. A stored day that has
        // fallen out of the window gives indexOf -1, which becomes 0, at once.
        binding.datePicker.value = selected?.let { days.indexOf(it) + 1 } ?: 0
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSure.setOnClickListener {
            // For any index of 1 or more, labels holds the day string itself, so selected keeps
            // yyyy-MM-dd.
            selected = if (binding.datePicker.value == 0) null else labels[binding.datePicker.value]
            hasSelected = true
            onSelected?.invoke(selected)
            dismiss()
        }
        return binding.root
    }
}
