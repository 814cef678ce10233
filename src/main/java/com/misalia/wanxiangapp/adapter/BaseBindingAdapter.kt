/*
 * Base adapter for rows built from a binding class. Each row is inflated by reflection on the
 * subclass's binding type, handed to the subclass to wrap in a holder, and bound from an internal
 * list together with the first update payload, if there is one.
 */
package com.misalia.wanxiangapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingViewHolder
import java.lang.reflect.ParameterizedType

/**
 * A list whose rows are bound by B, which the adapter inflates through B's static
 * inflate(LayoutInflater, ViewGroup, boolean); the subclass makes each row's holder and binds its item.
 * The params are the subclass's, which it keeps for its rows.
 */
abstract class BaseBindingAdapter<T, B : ViewDataBinding, P>(params: P) : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Callers change rows through items() and must notify the adapter themselves.
     */
    private val items = mutableListOf<T>()

    fun items() = items

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    abstract fun createVH(binding: B): BindingViewHolder

    abstract fun onBind(binding: B, item: T, viewHolder: BindingViewHolder, payload: Any?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The type arguments are read from the class directly above the concrete adapter, so the
        // subclass must extend BaseBindingAdapter with concrete types, or this cast fails. Index 1
        // is B.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        @Suppress("UNCHECKED_CAST")
        return createVH(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as B)
    }

    /**
     * The two-argument bind goes through the payload version with an empty list, so onBind gets
     * null for a full bind.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        onBind(holder.binding as B, items[position], holder, payloads.firstOrNull())
    }
}
