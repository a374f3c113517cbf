package uikit

/**
 * Background style of hk.zenrotec.ui.button.Button. The ordinal is what the layout attribute
 * stores, so the order is fixed: 0 primary, 1 outline, 2 no background.
 */
enum class ButtonType {
    PRIMARY,
    OUTLINE,
    NO_BACKGROUND
}
