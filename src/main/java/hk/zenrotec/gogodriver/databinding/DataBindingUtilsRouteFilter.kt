@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar

/*
 * The route filter's start-point controls (part of DataBindingUtilsKt, with DataBindingUtils.kt):
 * the radius options of an immediate order's start and the location level slider.
 */

/**
 * One tag (layout_filter_tag) a radius of [options] (in km), written as setRadiusFilterText
 * writes a radius; the tag of [selected] is marked selected. A tap hands the tag's radius to
 * [onPick] (the view model's radius action).
 */
fun setRadiusOptions(layout: LinearLayout, options: List<*>?, selected: Double, onPick: Function1<Any?, Any?>?) {
    layout.removeAllViews()
    val inflater = LayoutInflater.from(layout.context)
    options?.forEach { option ->
        val radius = (option as? Number)?.toDouble() ?: return@forEach
        val tag = LayoutFilterTagBinding.inflate(inflater, layout, false).root
        setRadiusFilterText(tag, radius)
        tag.isSelected = radius == selected
        tag.setOnClickListener { onPick?.invoke(radius) }
        layout.addView(tag)
    }
}

/** Hands each level the user drags the slider to (its progress) to [onChange] (the view model's level action). */
fun setSliderOnChange(slider: SeekBar, onChange: Function1<Any?, Any?>?) {
    if (onChange == null) {
        slider.setOnSeekBarChangeListener(null)
        return
    }
    slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) onChange.invoke(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}
