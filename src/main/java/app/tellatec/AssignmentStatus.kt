package app.tellatec

/**
 * The driver's state in order assignment. TellaTecViewModel maps the server's operating status and
 * oaStatus onto the DRIVER_STATUS_* steps; the status card (TellaTecInfoUpdater) and its buttons
 * (TellaTecClickListener) show and act on the card states.
 */
enum class AssignmentStatus {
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
    BREAK,
    OFFLINE,
    OFFLINE_BEFORE_START,
    OFFLINE_WHEN_END_TIME,
    START_WITHOUT_TASK
}
