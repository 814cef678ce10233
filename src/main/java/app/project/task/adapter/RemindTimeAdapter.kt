/*
 * Feeds a list of RemindTime entries to a Spinner. Both the closed spinner and each dropdown row
 * are a single TextView showing the entry's displayValue. An entry's position doubles as its id.
 */
package app.project.task.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.checklist.model.RemindTime

/** The task reminder spinner's entries, each shown by its display value. */
class RemindTimeAdapter(private val items: List<RemindTime>) : BaseAdapter() {

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    /**
     * The closed spinner uses simple_spinner_item.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        show(position, convertView, parent, android.R.layout.simple_spinner_item)

    /**
     * The dropdown uses simple_spinner_dropdown_item, and both paths go through show.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        show(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

    private fun show(position: Int, convertView: View?, parent: ViewGroup, layout: Int): View {
        // convertView is reused when given. The cast to TextView holds because the root of both
        // platform layouts is a TextView.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
        (view as TextView).text = items[position].displayValue
        return view
    }
}
