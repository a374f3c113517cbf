/*
 * Shows a modal dialog with an image, a centred bold title, an optional message, a filled main
 * button and an optional outlined second button. The caller passes in the text, a drawable id and
 * the callbacks. Back presses and taps outside the dialog go to onDismiss. The main button calls
 * onConfirm, or onDismiss when onConfirm is null. The second button calls onCancel. Nothing here
 * removes the dialog, so the caller's callbacks must change the state that keeps it composed.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import hk.zenrotec.gogodriver.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import components.StyledText as TextComposable
import app.compose.ui.TextStyleSpec as TextAppearance
import kotlin.text.isNullOrBlank

/**
 * The footer string is also the label of the second button, so that button appears only when
 * footer has non-blank text; passing onCancel without a footer shows no cancel button.
 */
@Composable
fun CommonDialog(
    title: String,
    message: String? = null,
    buttonText: String,
    footer: String? = null,
    @DrawableRes imageRes: Int,
    onDismiss: () -> Unit,
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    // onDismissRequest only reports a back press or an outside tap; the dialog stays on screen
    // until the caller stops composing it.
    Dialog(onDismissRequest = onDismiss) {
        // The padding sits in the modifier before the Surface draws its shape, so the visible card
        // is 280dp minus twice space_normal wide, with the shadow drawn around that smaller card.
        Surface(
            modifier = Modifier
                .width(280.dp)
                .padding(dimensionResource(R.dimen.space_normal)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_small)),
            color = Color.White,
            shadowElevation = dimensionResource(R.dimen.margin_small),
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.space_normal)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
                // A null contentDescription makes screen readers skip the image; the fixed 144dp
                // height keeps the layout the same whatever the drawable's own size.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .height(144.dp)
                        .fillMaxWidth(),
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.space_large)))
                // The title is capped at three lines and ends with an ellipsis, so a long title
                // cannot push the buttons off the card.
                TextComposable(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    style = TextAppearance(
                        20.sp,
                        colorResource(R.color.dark_black),
                        FontWeight.Bold,
                        24.sp,
                        TextStyle(textAlign = TextAlign.Center),
                    ),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
                // isNullOrBlank treats null, empty and whitespace-only text the same way and
                // smart-casts message to String inside the block; the spacer is inside the check
                // so no empty gap is left when there is no message.
                if (!message.isNullOrBlank()) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.space_normal)))
                    TextComposable(
                        modifier = Modifier.fillMaxWidth(),
                        text = message,
                        style = TextAppearance(
                            17.sp,
                            colorResource(R.color.dark_black),
                            FontWeight.Medium,
                            24.sp,
                            TextStyle(textAlign = TextAlign.Center),
                        ),
                        maxLines = 5,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.space_large)))
                // The 99999dp corner radius is clamped to half the button's height, so this 56dp
                // button gets 28dp corners, which gives a pill shape.
                Button(
                    // Falls back to dismissing when no confirm action is given
                    onClick = {
                        if (onConfirm != null) onConfirm() else onDismiss()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    shape = RoundedCornerShape(99999.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.button_primary),
                        contentColor = colorResource(R.color.dark_black),
                    ),
                ) {
                    // The label sets its own dark_black colour in its style.
                    TextComposable(
                        text = buttonText,
                        style = TextAppearance(17.sp, colorResource(R.color.dark_black), FontWeight.Bold, 24.sp),
                    )
                }
                // The same blank check as for the message applies to the footer, so a
                // whitespace-only footer shows no second button.
                if (!footer.isNullOrBlank()) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
                    // When onCancel is null the click does nothing and the dialog stays open;
                    // unlike the main button, it does not fall back to onDismiss.
                    Button(
                        onClick = {
                            onCancel?.invoke()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        shape = RoundedCornerShape(99999.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = colorResource(R.color.primary),
                        ),
                        border = BorderStroke(2.dp, colorResource(R.color.primary)),
                    ) {
                        // The transparent fill and the 2dp primary-colour border make this an
                        // outlined button, with its label in the same primary colour.
                        TextComposable(
                            text = footer,
                            style = TextAppearance(17.sp, colorResource(R.color.primary), FontWeight.Bold, 24.sp),
                        )
                    }
                }
            }
        }
    }
}
