package dialogs

/** Holds the item [mAlert] of a list row; DispatchingClickListener kind 2 reads the tapped coupon from it. */
class AlertDialogBuilder<T>(@JvmField val mAlert: T)
