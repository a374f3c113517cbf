/*
 * Binds one segment of a segmented control, setting its text, corner radii, text size, typeface,
 * padding, margins and selection colors. The constructor used picks a mode, and the mode fixes the
 * touch listener and the styling routine (applyStyleWithAnimation or applyStyle) that updateState
 * calls. A click selects an unselected segment through setSelected, which updates item.selected
 * and then restyles. Restyling animates the background color when the label already has a
 * background, and otherwise builds a new GradientDrawable. bind must run before any touch, click
 * or setSelected, since those read item and radius.
 */
package app.segment

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.ShapeFactory
import android.animation.ArgbEvaluator
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder as BindableViewHolder
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentData
import app.touch.SegmentTouchListener
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.SegmentItemBinding

class SegmentViewHolder : BindableViewHolder {
  /**
   * Set only by bind. Reading it earlier, including through the color getters or listeners,
   * throws.
   */
  lateinit var item: SegmentData

  private val clickListener = ClickListener()
  /**
   * Shared by every animator this holder starts. It recolors the label background only when that
   * background is a GradientDrawable; any other drawable is left as it is.
   */
  private lateinit var animatorListener :  ValueAnimator.AnimatorUpdateListener
  /**
   * The last color animation started, kept so the next restyle can end it before starting another.
   */
  private var animator: ValueAnimator? = null
  var label: TextView? = null

  // 0: created from SegmentItemBinding, 1: created from an inflated view
  private var mode = 0
  /**
   * Eight values, one x and y radius pair per corner, filled by bind. The styling routines read it
   * when they build a background.
   */
  var radius: FloatArray? = null
  private var location: IntArray? = null

  constructor(binding: SegmentItemBinding) : super(binding.root) {
    mode = 0
    this.animatorListener = ValueAnimator.AnimatorUpdateListener { animation ->
      (label?.background as? GradientDrawable)?.setColor(animation.animatedValue as Int)
    }

    // Presses show the selected look right away, without waiting for a click.
    val touchListener = TouchListener()
    label = binding.itemSegmentTv
    binding.root.setOnTouchListener(touchListener)
  }

  constructor(bindingView: View) : super(bindingView) {
    mode = 1
    this.animatorListener = ValueAnimator.AnimatorUpdateListener { animation ->
      (label?.background as? GradientDrawable)?.setColor(animation.animatedValue as Int)
    }

    val touchListener = SegmentTouchListener(this)
    // If the view has no item_segment_tv, label stays null and bind fails at label!!.
    label = bindingView.findViewById(R.id.item_segment_tv)
    bindingView.setOnTouchListener(touchListener)
  }

  val strokeColor get() = item.style.strokeColor
  val borderColor get() = item.style.borderColor
  val fillColor get() = item.style.fillColor
  val selectedFillColor get() = item.style.selectedFillColor

  /**
   * The cast throws if anything other than SegmentData is passed.
   */
  override fun bind(item: Any) {
    this@SegmentViewHolder.item = item as SegmentData
    itemView.setOnClickListener(clickListener)
    val text = item.text
    when (mode) {
      0 -> {
        location = IntArray(2)
        itemView.getLocationOnScreen(location)
        label?.text = text

        // Each corner radius is repeated as its x and y value, in the pair order GradientDrawable
        // corner radii use. For example, radii 4, 0, 0, 4 give [4, 4, 0, 0, 0, 0, 4, 4].
        radius = if (item.style.uniformCorners) {
          val radius1 = item.style.radius1
          val radius2 = item.style.radius2
          val radius3 = item.style.radius3
          val radius4 = item.style.radius4
          floatArrayOf(
            radius1, radius1,
            radius2, radius2,
            radius3, radius3,
            radius4, radius4
          )
        } else {
          ShapeFactory.cornerRadiiFor(
            item.width,
            item.strokeWidth,
            item.height,
            item.style.radius1,
            item.style.radius2,
            item.style.radius3,
            item.style.radius4,
          )
        }
        // radius is assigned above so the drawable branch can use it. Every bind first styles the
        // segment as unselected, whatever item.selected holds.
        applyStyleWithAnimation(false, false)

        // textSize is read as pixels, not sp.
        label?.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.style.textSize)
        item.style.typeface?.let { typef -> label?.typeface = typef }
        label?.setPadding(
          item.style.paddingHorizontal,
          item.style.paddingVertical,
          item.style.paddingHorizontal,
          item.style.paddingVertical
        )
        // Throws if label is null or its layout params are not margin params.
        val layoutParams = label?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
          item.style.marginHorizontal,
          item.style.marginVertical,
          item.style.marginHorizontal,
          item.style.marginVertical
        )
      }
      else -> {
        location = IntArray(2)
        itemView.getLocationOnScreen(location)
        label!!.text = text

        radius = if (item.style.uniformCorners) {
          val radius1 = item.style.radius1
          val radius2 = item.style.radius2
          val radius3 = item.style.radius3
          val radius4 = item.style.radius4
          floatArrayOf(
            radius1, radius1,
            radius2, radius2,
            radius3, radius3,
            radius4, radius4
          )
        } else {
          ShapeFactory.cornerRadiiFor(
            item.width,
            item.strokeWidth,
            item.height,
            item.style.radius1,
            item.style.radius2,
            item.style.radius3,
            item.style.radius4,
          )
        }

        // As in mode 0, radius must be set first, and the segment starts in the unselected look.
        applyStyle(false, false)

        label?.let {
          it.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, item.style.textSize)
          if (item.style.typeface != null) {
            it.setTypeface(item.style.typeface)
          }
          it.setPadding(
            item.style.paddingHorizontal,
            item.style.paddingVertical,
            item.style.paddingHorizontal,
            item.style.paddingVertical
          )
          val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
          layoutParams.setMargins(
            item.style.marginHorizontal,
            item.style.marginVertical,
            item.style.marginHorizontal,
            item.style.marginVertical
          )
        }
      }
    }
  }

  // TouchListener
  private inner class TouchListener: View.OnTouchListener {
    /**
     * Down shows the selected look; any other action, move included, restores the look matching
     * item.selected without changing it.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          updateState(true, false)
        }
        else -> {
          updateState(item.selected, false)
        }
      }
      // Returning false leaves the event unconsumed, so the view still handles it and the click
      // listener can fire.
      return false
    }
  }

  private inner class ClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
      // Clicking an already selected segment does nothing, so a click never deselects.
      if (!item.selected)setSelected(true)
    }
  }

  /**
   * Asking to select an already selected segment calls updateState(true, true). Both styling
   * routines return early when isAnimation is true, so nothing is restyled. For any other request,
   * item.selected is set first and the look is then redrawn.
   */
  override fun setSelected(isSelected: Boolean) {
    if (item.selected && isSelected) {
      item.selected = true
      updateState(true, true)
    } else if (isSelected) {
      item.selected = true
      updateState(true, false)
    } else {
      item.selected = false
      updateState(false, false)
    }
  }

  /**
   * Mode 0 holders use applyStyleWithAnimation and all others use applyStyle. Both routines follow
   * the same color logic, but applyStyle requires label to be non-null.
   */
  fun updateState(isSelected: Boolean, isAnimation: Boolean) {
    when (mode) {
      0 -> applyStyleWithAnimation(isSelected, isAnimation)
      else -> applyStyle(isSelected, isAnimation)
    }
  }

  private fun applyStyleWithAnimation(isSelected: Boolean, isAnimation: Boolean) {
    if (isAnimation) {
      return
    }

    // Selecting animates from highlightColor to strokeColor, and deselecting animates from
    // strokeColor to restingColor.
    if (label?.background != null) {
      animator?.let {
        // end() jumps the previous animation to its final color before its listener is detached,
        // so two animators never write the same background.
        it.end()
        it.removeUpdateListener(animatorListener)
      }
      val startColor = if (isSelected) {
        item.style.highlightColor
      } else {
        strokeColor
      }
      val endColor = if (isSelected) {
        strokeColor
      } else {
        item.style.restingColor
      }
      // ArgbEvaluator blends the two ints as ARGB colors over the style's duration.
      animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
        addUpdateListener(animatorListener)
        duration = item.style.duration
        start()
      }
    } else {
      // Throws if bind has not yet set radius.
      val target: GradientDrawable = if (isSelected) {
        ShapeFactory.getBackground(
          borderColor,
          fillColor,
          strokeColor,
          radius ?: throw UninitializedPropertyAccessException("lateinit property radius has not been initialized")
        )
      } else {
        ShapeFactory.getBackground(
          borderColor,
          selectedFillColor,
          item.style.restingColor,
          radius ?: throw UninitializedPropertyAccessException("lateinit property radius has not been initialized")
        )
      }
      // Once a background is assigned here, later calls, including rebinds of this view, take the
      // animated branch.
      label?.background = target
    }

    // Text color switches at once and is not animated.
    label?.setTextColor(
      if (isSelected) {
        item.style.selectedTextColor
      } else {
        item.style.textColor
      }
    )
  }

  private fun applyStyle(isSelected: Boolean, isAnimation: Boolean) {
    if (isAnimation) return

    // Throws if label is null.
    label!!.run {
      if (background != null) {
        animator?.let {
          it.end()
          it.removeUpdateListener(animatorListener)
        }
        val startColor: Int = if (isSelected) {
          item.style.highlightColor
        } else {
          strokeColor
        }
        val endColor: Int = if (isSelected) {
          strokeColor
        } else {
          item.style.restingColor
        }
        animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
          addUpdateListener(animatorListener)
          duration = item.style.duration
          start()
        }
      } else {
        val drawable: GradientDrawable =
          if (isSelected)
            ShapeFactory.getBackground(
              borderColor,
              fillColor,
              strokeColor,
              radius
            )
          else
            ShapeFactory.getBackground(
              borderColor,
              selectedFillColor,
              item.style.restingColor,
              radius
            )
        // After this assignment, later calls take the animated branch above.
        background = drawable
      }
      setTextColor(
        if (isSelected)
          item.style.selectedTextColor
        else
          item.style.textColor
      )
    }
  }
}
