/*
 * Binds project tasks into cards that show the bound task, a due-time button and up to three tag
 * buttons. onCreateViewHolder gives each card a rounded, elevated shape background whose fill
 * follows the theme's elevation overlay, plus a grey shadow outside night mode. onBindViewHolder
 * sets the data-binding model, then calls formatRelativeDate to turn the due string into a short
 * label and an expired flag. That flag tints the button red or the primary colour. Tags are drawn
 * through bindTagButton, and tag buttons with no tag to show are hidden.
 */
package app.project.task.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.checklist.model.ProjectTask
import app.checklist.model.Tag2
import app.common.BindingViewHolder
import app.extensions.dpToPx
import app.extensions.dpToPxFloat
import app.extensions.isNightMode
import app.ui.base.BaseListAdapter2
import app.ui.binding.ItemProjectTaskBinding
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.misalia.wanxiangapp.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.elevation.ElevationOverlayProvider
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

class TaskTagListAdapter :
    BaseListAdapter2<ProjectTask, TaskTagListAdapter.TaskTagViewHolder>(
        ProjectTask.itemCallback
    ) {

    override fun onBindViewHolder(holder: TaskTagViewHolder, position: Int) {
        val memo = getItem(position)
        holder.binding.viewModel = memo
        // Applies the binding right away, before the manual view changes below are made.
        holder.binding.executePendingBindings()

        // A null or empty due string skips this block and leaves the button's text and tint
        // untouched.
        memo.expiredDateTime?.takeIf { it.isNotEmpty() }?.let { expiredDate ->
            val (isExpired, easyDate) = formatRelativeDate(expiredDate)
            holder.binding.btnExpiredTime.text = easyDate
            holder.binding.btnExpiredTime.backgroundTintList = ColorStateList.valueOf(
                if (isExpired) {
                    Color.RED
                } else {
                    ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)
                }
            )
        }

        val tags = memo.tags
        // A null or empty tag list hides all three buttons and ends the bind early.
        if (tags.isNullOrEmpty()) {
            holder.btnTags.forEach {
                it.visibility = View.GONE
            }
            return
        }

        when {
            tags.size == 1 -> {
                bindTagButton(holder.binding.btnTag1, tags[0])
                holder.binding.btnTag2.visibility = View.GONE
                holder.binding.btnTag3.visibility = View.GONE
            }

            tags.size == 2 -> {
                bindTagButton(holder.binding.btnTag1, tags[0])
                bindTagButton(holder.binding.btnTag2, tags[1])
                holder.binding.btnTag3.visibility = View.GONE
            }

            // Only the first three tags are shown; any further tags are ignored.
            tags.size >= 3 -> {
                bindTagButton(holder.binding.btnTag1, tags[0])
                bindTagButton(holder.binding.btnTag2, tags[1])
                bindTagButton(holder.binding.btnTag3, tags[2])
            }
        }
    }

    /**
     * Returns the pair (expired, label). A space-separated date-time string becomes ISO local
     * date-time form by swapping the space for 'T' before parsing.
     */
    fun formatRelativeDate(date: String): Pair<Boolean, String> {
        val now = LocalDateTime.now()
        return try {
            val parsed = LocalDateTime.parse(
                date.replace(" ", "T"),
                DateTimeFormatter.ISO_LOCAL_DATE_TIME
            )
            // Strictly before now, so a due time equal to the current moment is not yet expired.
            val isExpired = parsed < now
            when {
                parsed.year == now.year && parsed.month == now.month -> {
                    // The day difference is only computed inside the same year and month. Dates on
                    // either side of a month boundary always get the plain date, even when they
                    // are one day apart.
                    val dayDiff = parsed.dayOfMonth - now.dayOfMonth
                    val hour = String.format("%02d", parsed.hour)
                    val minute = String.format("%02d", parsed.minute)
                    when {
                        // For offsets -2 through 2, a relative day word is put before the
                        // zero-padded time. For example, one day ahead at 9:05 gives dayDiff 1, so
                        // the label is the dayDiff-1 word followed by "09:05". Larger offsets show
                        // only the yyyy-MM-dd date.
                        abs(dayDiff) <= 2 -> Pair(
                            isExpired, when (dayDiff) {
                                -2 -> "前天"
                                -1 -> "昨天"
                                0 -> "今天"
                                1 -> "明天"
                                2 -> "后天"
                                else -> ""
                            } + "$hour:$minute"
                        )
                        else -> Pair(
                            isExpired,
                            DateTimeFormatter.ISO_DATE.format(parsed)
                        )
                    }
                }
                else -> Pair(
                    isExpired, DateTimeFormatter.ISO_DATE.format(parsed)
                )
            }
        } catch (e: Exception) {
            // Any parse failure returns the raw string as the label with expired set to false, so
            // the button still shows text.
            Pair(false, date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskTagViewHolder {
        return TaskTagViewHolder(parent).apply {
            // Each card gets its own drawable with 4dp corners and 6dp elevation, replacing the
            // layout's background.
            itemView.background = MaterialShapeDrawable(
                ShapeAppearanceModel
                    .builder()
                    .setAllCornerSizes(
                        4.dpToPx().toFloat()
                    )
                    .build()
            )
                .apply {
                    setElevation(6f.dpToPxFloat())
                    // The fill is the theme surface colour with the elevation overlay applied at
                    // this drawable's elevation, where the theme enables overlays. The stroke
                    // reuses the fill, so no border stands out.
                    setFillColor(
                        ColorStateList.valueOf(
                            ElevationOverlayProvider(itemView.context)
                                .compositeOverlayWithThemeSurfaceColorIfNeeded(
                                    getElevation()
                                )
                        )
                    )
                    setStrokeColor(getFillColor())
                    if (!itemView.context.isNightMode()) {
                        setShadowCompatibilityMode(2)
                        setShadowColor(Color.parseColor("#CCCCCC"))
                    }
                }
        }
    }

    fun bindTagButton(btn: MaterialButton, tag: Tag2) {
        btn.visibility = View.VISIBLE
        // Only colour strings containing '#' are parsed. For any other value, the icon tint stays
        // as it was.
        if (tag.color.contains("#")) {
            btn.iconTint = ColorStateList.valueOf(Color.parseColor(tag.color))
        }
        btn.text = tag.text
    }

    class TaskTagViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemProjectTaskBinding>(parent, R.layout.item_project_task) {
        /**
         * Holding the three buttons in an array lets the empty-tag case hide them all in one loop.
         */
        val btnTags = arrayOf(binding.btnTag1, binding.btnTag2, binding.btnTag3)
    }

}
