package app.tellatec

/**
 * The driver's state in order assignment. TellaTecViewModel maps the server's operating status and
 * oaStatus onto the DRIVER_STATUS_* steps; the status card (TellaTecInfoUpdater) and its buttons
 * (TellaTecClickListener) show and act on the card states. TellaTecFragment reads it as DriverStatus
 * (its first-commit import app.tellatec.DriverStatus).
 */
enum class AssignmentStatus(
    /**
     * The oaStatus string that TellaTecViewModel.setStatus sends to move the driver into this
     * state (TellaTecFragment sends BREAK's and CHECKED_OUT's); empty for states the driver does
     * not request.
     */
    val value: String = ""
) {
    DRIVER_STATUS_PREPARE,
    DRIVER_STATUS_CHECK_IN,
    DRIVER_STATUS_NOT_START,
    DRIVER_STATUS_ONLINE,
    DRIVER_STATUS_ONLINE_SEARCH,
    DRIVER_STATUS_ONLINE_WAITING,
    DRIVER_STATUS_BREAK,
    DRIVER_STATUS_OFFLINE,
    DRIVER_STATUS_ACCEPTED_ORDER,
    DRIVER_STATUS_END,
    COMPLETED,
    IDLE,
    TAKING,
    TIMEOUT,
    WAITING,
    BREAK("break"),
    OFFLINE,
    OFFLINE_BEFORE_START,
    OFFLINE_WHEN_END_TIME,
    START_WITHOUT_TASK,
    /** Checked out of order assignment (the fragment's checkout dialog); sent as "offline". */
    CHECKED_OUT("offline")
}
