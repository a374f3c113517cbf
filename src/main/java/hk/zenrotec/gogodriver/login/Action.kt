package hk.zenrotec.gogodriver.login

/**
 * Navigation actions of the sign-in screen: LoginFragment collects them from
 * LoginViewModel.homeViewAction and navigates accordingly.
 */
sealed class Action {
    /** Leave the sign-in screen for the home screen (LoginFragmentDirections' home action). */
    object NavigateToHome : Action()
}
