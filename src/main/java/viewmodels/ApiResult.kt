package viewmodels

/**
 * A screen that shows the results of the app's API calls (PasswordResetActivity: the reset steps'
 * toasts and dialogs). Nothing calls through this type, so it declares no members.
 */
interface ApiResult
