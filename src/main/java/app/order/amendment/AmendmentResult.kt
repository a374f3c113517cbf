/*
 * Carries one amendment chosen on an amendment screen back to its collector: a type that is always
 * set, plus whichever optional fields that type fills in, each null by default.
 */
package app.order.amendment

import android.net.Uri
import hk.zenrotec.gogodriver.data.net.models.NumberListCount
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.RemoveNet
import java.math.BigDecimal

data class AmendmentResult(
    val type: AmendmentType,
    val amount: BigDecimal? = null,
    val quantity: BigDecimal? = null,
    val numberListCount: NumberListCount? = null,
    val image: Uri? = null,
    val removeNet: RemoveNet? = null,
    val name: String? = null,
    val keyIndex: Int? = null,
    val booleanValue: Boolean? = null,
    val moveDoorToDoorType: MoveDoorToDoorType? = null,
    val movingHelpType: MovingHelp? = null
) {
    /**
     * Written by hand so the text starts with "Result(" instead of the class name; it lists every
     * field in declaration order.
     */
    override fun toString(): String =
        "Result(type=" + type + ", amount=" + amount + ", quantity=" + quantity +
            ", numberListCount=" + numberListCount + ", image=" + image + ", removeNet=" + removeNet +
            ", name=" + name + ", keyIndex=" + keyIndex + ", booleanValue=" + booleanValue +
            ", moveDoorToDoorType=" + moveDoorToDoorType + ", movingHelpType=" + movingHelpType + ")"
}
