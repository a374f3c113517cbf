package app.selection

import A.b1_2
import A.x_2
import Ri.A_2
import Ri.Y
import Ri.w_2
import android.content.Context
import android.view.View
import android.view.ViewGroup
import bi.U_2
import bi.f_2
import com.google.android.material.chip.ChipGroup
import com.snatik.polygon.PolygonRuntimeException
import app.binding2.c7_2
import ki.v_2
import kotlin.jvm.internal.K_2
import oi.E_2
import r1.n_2
import si.g_2
import si.h_2
import yh.k_2

/**
 * State holder whose fields are used differently depending on the constructor: a polygon
 * builder (points, lines and bounding box), a selection of checkable chips, a container for
 * type nullability resolution, or a context/name/callback configuration.
 */
@Suppress("UNCHECKED_CAST")
class SelectionTracker {
	/**
	 * In polygon mode this is the point list, in chip mode a map looked up by chip id.
	 */
	var points: Any? = null
	/**
	 * Assigned once per constructor: the line list, the set of checked ids, a name or a container
	 * context.
	 */
	val lines: Any?
	var bounds: Any? = null
	var isNew = false
	var isDirty = false

	/**
	 * Container mode: points holds the container and lines holds the context read by
	 * collectTypeParts.
	 */
	constructor(
		container: ci.a_2?,
		isNew: Boolean,
		containerContext: M7.b_2,
		containerApplicabilityType: ki.a_2,
		isDirty: Boolean
	) {
		points = container
		this.isNew = isNew
		lines = containerContext
		bounds = containerApplicabilityType
		this.isDirty = isDirty
	}

	/**
	 * Adds a point, growing the bounding box and adding a line from the previous point.
	 */
	fun addPoint(point: Ld.b_2) {
		val y = point.b
		val x = point.a

		// After closePolygon the next point starts a new point list, but lines and bounds carry
		// over.
		if (isDirty) {
			points = ArrayList<Any?>()
			isDirty = false
		}

		// The first point seeds the box as a = max x, b = min x, c = max y, d = min y.
		if (isNew) {
			val newBounds = Ld.c_2()
			bounds = newBounds
			newBounds.a = x
			newBounds.b = x
			newBounds.c = y
			newBounds.d = y
			isNew = false
		} else {
			val current = bounds as Ld.c_2
			// Else-if is enough because max is never below min; points (2,5) then (4,1) give a=4,
			// b=2, c=5, d=1.
			if (x > current.a) {
				current.a = x
			} else if (x < current.b) {
				current.b = x
			}
			if (y > current.c) {
				current.c = y
			} else if (y < current.d) {
				current.d = y
			}
		}
		(points as ArrayList<Any?>).add(point)
		// A line needs two points, so none is added for the first point.
		if ((points as ArrayList<Any?>).size > 1) {
			val line = Ld.a_2(ob.a_2.d(2, points as ArrayList<Any?>) as Ld.b_2, point)
			(lines as ArrayList<Any?>).add(line)
		}
	}

	/**
	 * Checks the given chip, unchecking the previously checked one in single selection mode.
	 */
	fun checkChip(chip: T9.i_2): Boolean {
		val id = chip.id
		val checkedIds = lines as HashSet<Any?>
		if (checkedIds.contains(id)) {
			return false
		}
		// Outside single selection mode the lookup key is -1.
		val previous = (points as HashMap<Any?, Any?>)[getSingleCheckedId()] as T9.i_2?
		if (previous != null) {
			// keepLast is false, so the previous chip is unchecked even when it is the only
			// checked one.
			uncheckChip(previous, false)
		}
		val added = checkedIds.add(id)
		if (!chip.isChecked) {
			chip.isChecked = true
		}
		return added
	}

	/**
	 * Closes the polygon by adding a line from the last point back to the first one.
	 *
	 * @throws PolygonRuntimeException If fewer than 3 points were added.
	 */
	fun closePolygon() {
		if ((points as ArrayList<Any?>).size < 3) {
			throw PolygonRuntimeException("Polygon must have at least 3 points")
		}
		(lines as ArrayList<Any?>).add(
			Ld.a_2(
				ob.a_2.d(1, points as ArrayList<Any?>) as Ld.b_2,
				(points as ArrayList<Any?>)[0] as Ld.b_2
			)
		)
		// Marks the polygon closed so the next addPoint starts a fresh point list.
		isDirty = true
	}

	/**
	 * Returns the ids of the checked checkable children of [group], in child order.
	 */
	fun getCheckedChildIds(group: ViewGroup): ArrayList<Int> {
		// Works on a copy of the checked ids; ids with no matching checkable child are left out.
		val checkedIds = HashSet<Any?>(lines as HashSet<Any?>)
		val result = ArrayList<Int>()
		for (i in 0 until group.childCount) {
			val child: View = group.getChildAt(i)
			if (child is T9.i_2 && checkedIds.contains((child as View).id)) {
				result.add((child as View).id)
			}
		}
		return result
	}

	/**
	 * Returns the checked id in single selection mode, or -1.
	 */
	fun getSingleCheckedId(): Int {
		val checkedIds = lines as HashSet<Any?>
		// checkChip clears the previous id first, so in single selection mode the set holds at
		// most one id.
		if (isNew && !checkedIds.isEmpty()) {
			return checkedIds.iterator().next() as Int
		}
		return -1
	}

	fun notifyCheckedStateChanged() {
		val listener = bounds as x_2?
		if (listener != null) {
			HashSet<Any?>(lines as HashSet<Any?>)
			val chipGroup = listener.b as ChipGroup
			val checkedListener = chipGroup.g
			if (checkedListener != null) {
				chipGroup.h.getCheckedChildIds(chipGroup)
				val ownerGroup = (checkedListener as b1_2).b as ChipGroup
				if (ownerGroup.h.isNew) {
					ownerGroup.checkedChipId
					throw NullPointerException()
				}
			}
		}
	}

	/**
	 * Collects the given type and all of its nested parts, with the qualifiers resolved from
	 * the container context.
	 */
	fun collectTypeParts(type: Vi.d_2): ArrayList<Any?> {
		val context = lines as M7.b_2
		val defaultQualifiers = (context.e as k_2).value as v_2
		val qualifierResolver = (context.c as ni.a_2).q
		val qualifiers = qualifierResolver.b(defaultQualifiers, (type as w_2).annotations)
		val root = si.a_2(type, qualifiers, null)
		val children = n_2(this, 2)
		val result = ArrayList<Any?>(1)
		flatten(root, result, children)
		return result
	}

	/**
	 * Unchecks the given chip. When [keepLast] is set, the only checked chip stays checked.
	 */
	fun uncheckChip(chip: T9.i_2, keepLast: Boolean): Boolean {
		val id = chip.id
		val checkedIds = lines as HashSet<Any?>
		if (!checkedIds.contains(id)) {
			return false
		}
		// Re-checks the chip so the last checked chip cannot be cleared.
		if (keepLast && checkedIds.size == 1 && checkedIds.contains(id)) {
			chip.isChecked = true
			return false
		}
		val removed = checkedIds.remove(id)
		if (chip.isChecked) {
			chip.isChecked = false
		}
		return removed
	}

	/**
	 * Kind 1 sets up chip mode; any other kind sets up polygon mode, where isNew makes the first
	 * point seed the box.
	 */
	constructor(kind: Int) {
		when (kind) {
			1 -> {
				points = HashMap<Any?, Any?>()
				lines = HashSet<Any?>()
			}
			else -> {
				points = ArrayList<Any?>()
				lines = ArrayList<Any?>()
				bounds = null
				isNew = true
				isDirty = false
			}
		}
	}

	/**
	 * Configuration mode: points holds the context, lines the name and bounds the callback.
	 */
	constructor(context: Context, name: String?, callback: B2.d_2, isNew: Boolean, isDirty: Boolean) {
		points = context
		lines = name
		bounds = callback
		this.isNew = isNew
		this.isDirty = isDirty
	}

	companion object {

		/**
		 * Adds [node] and, recursively, everything [children] returns for it to [result].
		 */
		@JvmStatic
		fun flatten(node: Any?, result: ArrayList<Any?>, children: n_2) {
			// Pre-order: each node comes before its children, and a null child list ends the
			// recursion.
			result.add(node)
			val nested = children.invoke(node) as Iterable<*>?
			if (nested != null) {
				for (child in nested) {
					flatten(child, result, children)
				}
			}
		}

		/**
		 * Derives a nullability qualifier from the upper bounds of a type parameter.
		 */
		@JvmStatic
		fun boundsNullability(typeParameter: U_2): h_2? {
			if (typeParameter is E_2) {
				if (typeParameter == null) {
					val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeParameter)
						.append(", ")
					val message = ob.a_2.k(K_2.a, typeParameter.javaClass, builder)
					throw IllegalArgumentException(message.toString())
				}
				val upperBounds = (typeParameter as ei.i_2).upperBounds
				if (upperBounds.any { !c7_2.A(it as Vi.d_2) }) {
					// Bounds are used as given if any has a nullability; otherwise only their
					// Ri.c_2.e results are kept.
					val checkedBounds: List<*> = if (upperBounds.any { nullability(it as Vi.d_2) != null }) {
						upperBounds
					} else {
						if (upperBounds.none { Ri.c_2.e(it as w_2) != null }) {
							return null
						}
						val enhanced = ArrayList<Any?>()
						for (bound in upperBounds) {
							val candidate = Ri.c_2.e(bound as w_2)
							if (candidate != null) {
								enhanced.add(candidate)
							}
						}
						enhanced
					}
					val qualifier = if (checkedBounds.any { !c7_2.G(it as Vi.d_2) }) g_2.NOT_NULL else g_2.NULLABLE
					// The flag is true only when the replaced bounds were used.
					return h_2(qualifier, checkedBounds !== upperBounds)
				}
			}
			return null
		}

		/**
		 * Returns the name of the class behind [type], or null if it does not denote a class.
		 */
		@JvmStatic
		fun classDescriptorName(type: A_2): Ai.e_2? {
			val marker: Ti.g_2 = Y.a
			val descriptor: bi.i_2? = type.k0().g()
			// Only f_2 descriptors yield a name; any other descriptor gives null.
			val classDescriptor = if (descriptor is f_2) descriptor else null
			if (classDescriptor != null) {
				return Di.d_2.g(classDescriptor)
			}
			return null
		}

		/**
		 * Returns the nullability of [type] when both of its bounds agree, else null.
		 */
		@JvmStatic
		fun nullability(type: Vi.d_2): g_2? {
			val flexible = c7_2.h(type)
			// A type that is not flexible serves as both its lower and upper bound.
			val lowerBound: A_2 = (if (flexible != null) c7_2.M(flexible) else null) ?: c7_2.i(type)!!
			// The lower bound is checked first, so if E holds for it the result is NULLABLE
			// whatever the upper bound is.
			if (c7_2.E(lowerBound)) {
				return g_2.NULLABLE
			}
			val flexibleAgain = c7_2.h(type)
			val upperBound: A_2 = (if (flexibleAgain != null) c7_2.X(flexibleAgain) else null) ?: c7_2.i(type)!!
			if (!c7_2.E(upperBound)) {
				return g_2.NOT_NULL
			}
			return null
		}
	}
}
