package fee

/**
 * The standard mover fee screen's "update fee" link (MoveDoorToDoorViewModel.feeInfo): tapping it
 * runs [onUpdateFee], which opens the misc amendment screen with the standard fee.
 */
class StandardMoverFeeInfo(@JvmField val onUpdateFee: () -> Any?)
